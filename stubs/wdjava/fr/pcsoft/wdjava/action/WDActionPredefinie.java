// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the predefined actions of buttons.
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

public class WDActionPredefinie
{
	/** Action 3 opens the window named by the first parameter. */
	public static void executeActionPredefinie(int action, WDObjet[] parametres)
	{
		if (action == 3)
			WDAPIFenetre.ouvre(WDContexte.getProjet().getFenetre(parametres[0].getString()), null);
	}
}
