// Stand-in for the fr.pcsoft.wdjava runtime: a variable holding an object; it acts as that object.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet
{
	private final WDObjet objet;

	public WDInstance(WDObjet objet)
	{
		this.objet = objet;
	}

	@Override
	public Object getValeur()
	{
		return objet.getValeur();
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		objet.setValeur(valeur);
	}

	@Override
	public WDObjet get(String nom)
	{
		return objet.get(nom);
	}

	@Override
	public WDObjet get(int indice)
	{
		return objet.get(indice);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return objet.getProp(propriete);
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		T t = super.checkType(classe);
		return t != null ? t : objet.checkType(classe);
	}
}
