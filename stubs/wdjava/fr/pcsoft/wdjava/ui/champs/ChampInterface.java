// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: what every control is.
package fr.pcsoft.wdjava.ui.champs;

public interface ChampInterface
{
}
