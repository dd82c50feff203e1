package com.calnovio.sigemorders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import com.calnovio.sigemorders.wdgen.GWDPSigemOrders;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

/** Runs the app as the Android host does: from its launcher, following each started activity. */
public final class Appli
{
	/** Starts the app and returns the activity of its first window, once the splash has passed. */
	public static Activity demarrer()
	{
		Activity lanceur = Robolectric.buildActivity(GWDPSigemOrders.WDLanceur.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return suivante(lanceur);
	}

	/** Creates and shows the activity that the given one started last. */
	public static Activity suivante(Activity activite)
	{
		Intent intent = shadowOf(activite).getNextStartedActivity();
		try
		{
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new AssertionError(e);
		}
	}

	/** The views of that type under the root, in drawing order. */
	public static <T extends View> List<T> vues(View racine, Class<T> type)
	{
		List<T> trouvees = new ArrayList<>();
		if (type.isInstance(racine))
			trouvees.add(type.cast(racine));
		if (racine instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) racine).getChildCount(); i++)
				trouvees.addAll(vues(((ViewGroup) racine).getChildAt(i), type));
		return trouvees;
	}

	/** Adds a record through the app's data layer: item names and values by pairs. Returns its id (the automatic one, if any). */
	public static long ajouter(String fichier, Object... rubriquesValeurs)
	{
		WDFichierHF f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		WDAPIHF.hRaz(f);
		for (int i = 0; i < rubriquesValeurs.length; i += 2)
			f.getRubriqueSansCasseNiAccent((String) rubriquesValeurs[i]).setValeur(new WDVariant(rubriquesValeurs[i + 1]));
		if (!WDAPIHF.hAjoute(f).getBoolean())
			throw new AssertionError("not added to " + fichier);
		return f.getRubriqueSansCasseNiAccent(fichier + "id").getLong();
	}

	/** The values of an item in the records whose key item equals the value. */
	public static List<String> lire(String fichier, String cle, Object valeur, String rubrique)
	{
		WDFichierHF f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
		List<String> valeurs = new ArrayList<>();
		IWDParcours parcours = WDParcoursFichier.pourTout(f, WDAPIHF.getRubriqueSansCasseNiAccent(cle), new WDVariant(valeur), 1, true);
		while (parcours.testParcours())
			valeurs.add(f.getRubriqueSansCasseNiAccent(rubrique).getString());
		parcours.finParcours();
		return valeurs;
	}
}
