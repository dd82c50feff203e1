// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: miscellaneous functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDAPIDivers
{
	/** The hourglass; the stand-in shows none. */
	public static void sablier()
	{
	}

	public static void sablier(int actif)
	{
	}

	/** Gives the focus to the control. */
	public static void ecranPremier(WDObjet champ)
	{
		((Champ) champ).prendreFocus();
	}
}
