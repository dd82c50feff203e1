// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the HFSQL functions, over Android SQLite.
package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public class WDAPIHF
{
	private static SQLiteDatabase base;
	private static final Map<String, WDFichierHF> fichiers = new HashMap<>();

	/** Opens the analysis' database (closing the one before) and creates its tables from the raw schema when asked. */
	public static void initialiser(Context contexte, WDProjet projet)
	{
		if (base != null)
			base.close();
		fichiers.clear();
		String nom = projet.getNomAnalyse();
		base = contexte.openOrCreateDatabase(nom, Context.MODE_PRIVATE, null);
		int id = contexte.getResources().getIdentifier(nom, "raw", contexte.getPackageName());
		if (projet.isCreationAutoFichierDonnees() && id != 0)
			try (InputStream schema = contexte.getResources().openRawResource(id))
			{
				for (String ordre : new String(schema.readAllBytes(), StandardCharsets.UTF_8).split(";"))
					if (!ordre.trim().isEmpty())
						base.execSQL(ordre);
			}
			catch (Exception e)
			{
				WDAPIVM.setErreur(e.getMessage());
			}
	}

	/** The data file or registered query of that name, without case nor accents; one object per name. */
	public static WDFichierHF getFichierSansCasseNiAccent(String nom)
	{
		return fichiers.computeIfAbsent(WDFichierHF.cle(nom), cle -> {
			if (WDContexte.getProjet() != null)
				for (WDDescRequeteWDR requete : WDContexte.getProjet().getRequetes())
					if (WDFichierHF.cle(requete.getNomLogique()).equals(cle))
						return new WDFichierHF(base, requete.getNomLogique(), requete);
			return new WDFichierHF(base, nom, null);
		});
	}

	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaineU(nom);
	}

	private static WDBooleen resultat(Callable<Boolean> action)
	{
		try
		{
			return new WDBooleen(action.call());
		}
		catch (Exception e)
		{
			WDAPIVM.setErreur(e.getMessage());
			return new WDBooleen(false);
		}
	}

	public static WDBooleen hLitRecherchePremier(WDObjet fichier, WDObjet rubrique, WDObjet valeur)
	{
		return resultat(() -> ((WDFichierHF) fichier).lireRecherche(rubrique.getString(), valeur));
	}

	public static WDBooleen hTrouve(WDObjet fichier)
	{
		return new WDBooleen(((WDFichierHF) fichier).isTrouve());
	}

	public static WDBooleen hRaz(WDObjet fichier)
	{
		((WDFichierHF) fichier).raz();
		return new WDBooleen(true);
	}

	public static WDBooleen hAjoute(WDObjet fichier)
	{
		return resultat(((WDFichierHF) fichier)::ajoute);
	}

	public static WDBooleen hModifie(WDObjet fichier)
	{
		return resultat(((WDFichierHF) fichier)::modifie);
	}

	public static WDBooleen hSupprime(WDObjet fichier)
	{
		return resultat(((WDFichierHF) fichier)::supprime);
	}

	/** Runs a registered query with its parameters, in the order of their distinct names; browse it with pourTout. */
	public static WDBooleen hExecuteRequete(WDObjet requete, WDObjet[] parametres)
	{
		WDFichierHF f = (WDFichierHF) requete;
		return resultat(() -> {
			f.executer(parametres);
			f.selectionner(null, null);
			return true;
		});
	}
}
