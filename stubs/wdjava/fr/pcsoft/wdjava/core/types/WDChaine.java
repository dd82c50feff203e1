// Stand-in for the fr.pcsoft.wdjava runtime: a string.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaine extends WDObjet
{
	private String valeur;

	public WDChaine()
	{
		this("");
	}

	WDChaine(String valeur)
	{
		this.valeur = valeur;
	}

	@Override
	public Object getValeur()
	{
		return valeur;
	}

	@Override
	protected void affecter(Object valeur)
	{
		this.valeur = texte(valeur);
	}
}
