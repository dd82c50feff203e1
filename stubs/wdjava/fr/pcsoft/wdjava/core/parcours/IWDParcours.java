// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a browse of the records of a file.
package fr.pcsoft.wdjava.core.parcours;

public interface IWDParcours
{
	/** Loads the next record into the file's buffer and makes it current; false at the end. */
	boolean testParcours();

	void finParcours();
}
