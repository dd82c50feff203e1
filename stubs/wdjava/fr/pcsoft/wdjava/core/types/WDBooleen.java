// Stand-in for the fr.pcsoft.wdjava runtime: a boolean.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen(boolean valeur)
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
		this.valeur = new WDVariant(valeur).getBoolean();
	}

	public void setValeur(boolean valeur)
	{
		this.valeur = valeur;
	}
}
