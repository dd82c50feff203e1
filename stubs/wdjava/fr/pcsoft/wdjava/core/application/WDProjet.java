// Stand-in for the fr.pcsoft.wdjava runtime: the project, holding its windows, queries and associated files.
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDProjet implements IWDEnsembleElement
{
	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final List<WDDescRequeteWDR> requetes = new ArrayList<>();
	private final Map<String, Integer> fichiersAssocies = new LinkedHashMap<>();

	protected void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean unicode)
	{
	}

	protected void setPaletteCouleurGabarit(int[] palette)
	{
	}

	protected void ajouterCollectionProcedures(WDCollProcAndroid collection)
	{
	}

	protected void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		fenetres.put(nom.toUpperCase(), fenetre);
	}

	public WDFenetre getFenetre(String nom)
	{
		return fenetres.get(nom.toUpperCase());
	}

	protected void ajouterRequeteWDR(WDDescRequeteWDR requete)
	{
		requetes.add(requete);
	}

	public List<WDDescRequeteWDR> getRequetes()
	{
		return requetes;
	}

	protected void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		fichiersAssocies.put(chemin.toUpperCase(), idRessource);
	}

	/** The resource of an associated file, by its path with its "?" suffix, case-insensitively; 0 when none. */
	public int getIdFichierAssocie(String chemin)
	{
		Integer id = fichiersAssocies.get(chemin.toUpperCase());
		return id == null ? 0 : id;
	}

	protected abstract void declarerRessources();

	public abstract void initCollections();

	public abstract void terminaisonCollections();

	public abstract String getNomAnalyse();

	public abstract String getPackageRacine();

	public abstract boolean isCreationAutoFichierDonnees();
}
