// Stand-in for the fr.pcsoft.wdjava runtime: the properties that the project reads.
package fr.pcsoft.wdjava.core;

public enum EWDPropriete
{
	PROP_VALEUR, PROP_VISIBLE, PROP_OCCURRENCE, PROP_NOUVELENREGISTREMENT, PROP_VALEURRENVOYEE
}
