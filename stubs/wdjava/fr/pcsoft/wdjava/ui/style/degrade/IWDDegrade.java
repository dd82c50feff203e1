// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a gradient fill.
package fr.pcsoft.wdjava.ui.style.degrade;

public interface IWDDegrade
{
}
