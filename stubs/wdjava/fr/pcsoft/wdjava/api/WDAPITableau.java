// Stand-in for the fr.pcsoft.wdjava runtime: array functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class WDAPITableau
{
	/** Appends a copy of the element, so a reused element keeps each line apart. */
	public static void tableauAjoute(WDObjet tableau, WDObjet element)
	{
		tableau.checkType(WDTableauSimple.class).ajouter(element);
	}
}
