// Stand-in for the fr.pcsoft.wdjava runtime: what the running program shares (context, project, windows).
package fr.pcsoft.wdjava.core.context;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;

public final class WDContexte
{
	private static Context contexte;
	private static WDProjet projet;
	private static Activity activite;
	private static WDObjet fenetreFille;

	public static Context getContexte()
	{
		return contexte;
	}

	public static WDProjet getProjet()
	{
		return projet;
	}

	public static void setProjet(Context contexteApplication, WDProjet projetCourant)
	{
		contexte = contexteApplication;
		projet = projetCourant;
	}

	/** The activity in front, which shows dialogs and opens windows. */
	public static Activity getActivite()
	{
		return activite;
	}

	public static void setActivite(Activity activiteCourante)
	{
		activite = activiteCourante;
	}

	/** The child window that is closing, while its parent's fermetureFenetreFille runs. */
	public static WDObjet getMaFenetreFille()
	{
		return fenetreFille;
	}

	public static void setMaFenetreFille(WDObjet fenetre)
	{
		fenetreFille = fenetre;
	}
}
