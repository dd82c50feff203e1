// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an attribute of a looper; as a value it is the current row's.
package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDAttributZR extends WDObjet
{
	WDZoneRepetee zoneRepetee;
	private String nom = "";
	private Champ champ;

	@Override
	public Object getValeur()
	{
		WDVariant cellule = zoneRepetee.getCellule(this);
		return cellule == null ? null : cellule.getValeur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		zoneRepetee.getCellule(this).setValeur(valeur);
	}

	public String getNom()
	{
		return nom;
	}

	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public Champ getChampAssocie()
	{
		return champ;
	}

	/** The control that shows the attribute in each row. */
	public void setChampAssocie(Champ champ)
	{
		this.champ = champ;
	}

	public void initialiserObjet() {}
	public void setProprieteAssocie(EWDPropriete propriete) {}
	public void terminerInitialisation() {}
}
