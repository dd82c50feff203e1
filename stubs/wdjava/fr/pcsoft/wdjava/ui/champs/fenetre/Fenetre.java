// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: what a window offers its controls.
package fr.pcsoft.wdjava.ui.champs.fenetre;

public interface Fenetre
{
	/** The name of the control that had the focus before the current one. */
	String getChampPrecedent();
}
