// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: looper functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public class WDAPIZoneRepetee
{
	public static void zoneRepeteeSupprimeTout(WDObjet zoneRepetee)
	{
		((WDZoneRepetee) zoneRepetee).supprimerTout();
	}

	/** Adds a row of values in the attributes' order and returns its index, from 1. */
	public static WDObjet zoneRepeteeAjouteLigne(WDObjet zoneRepetee, WDObjet[] valeurs)
	{
		return new WDEntier4(((WDZoneRepetee) zoneRepetee).ajouterLigne(valeurs));
	}

	/** Removes the row of that index, from 1. */
	public static void zoneRepeteeSupprime(WDObjet zoneRepetee, WDObjet indice)
	{
		((WDZoneRepetee) zoneRepetee).supprimer(indice.getInt());
	}

	/** The number of rows. */
	public static WDObjet zoneRepeteeOccurrence(WDObjet zoneRepetee)
	{
		return new WDEntier4(((WDZoneRepetee) zoneRepetee).getNbLignes());
	}
}
