// Stand-in for the fr.pcsoft.wdjava runtime: an 8-byte integer.
package fr.pcsoft.wdjava.core.types;

public class WDEntier8 extends WDEntier4
{
}
