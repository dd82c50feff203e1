// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: window functions.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre
{
	/** Opens a child of the window in front; its closing is told to that window. */
	public static void ouvreFille(WDObjet fenetre, WDObjet[] parametres)
	{
		ouvre((WDFenetre) fenetre, parametres);
	}

	/** Starts the window's activity, from the activity in front. */
	public static void ouvre(WDFenetre fenetre, WDObjet[] parametres)
	{
		Activity activite = WDContexte.getActivite();
		fenetre.preparerOuverture(activite instanceof WDActivite ? ((WDActivite) activite).getFenetreActivite() : null, parametres);
		Context contexte = activite != null ? activite : WDContexte.getContexte();
		try
		{
			Intent intent = new Intent(contexte, Class.forName(fenetre.getClass().getName() + "$WDActiviteFenetre"));
			if (activite == null)
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			contexte.startActivity(intent);
		}
		catch (ClassNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/** Closes the window, which returns the value to the window that opened it. */
	public static void ferme(WDObjet fenetre, WDObjet valeurRenvoyee)
	{
		((WDFenetre) fenetre).fermer(valeurRenvoyee);
	}

	/** The title of the next window; the stand-in shows none. */
	public static void titreSuivant(String titre)
	{
	}
}
