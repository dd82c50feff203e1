// Stand-in for the fr.pcsoft.wdjava runtime: a value of any simple type.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDVariant extends WDObjet
{
	private Object valeur;

	public WDVariant(Object valeur)
	{
		affecter(valeurJava(valeur));
	}

	@Override
	public Object getValeur()
	{
		return valeur;
	}

	@Override
	protected void affecter(Object valeur)
	{
		this.valeur = valeurJava(valeur);
	}
}
