// Stand-in for the fr.pcsoft.wdjava runtime: a one-dimension array whose elements its allocator makes.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

public class WDTableauSimple extends WDObjet implements IWDCollection
{
	private final List<WDObjet> elements = new ArrayList<>();
	private final IWDAllocateur allocateur;

	public WDTableauSimple(int nbDimensions, int[] tailles, int typeElement, IWDAllocateur allocateur)
	{
		this.allocateur = allocateur;
		for (int i = 0; i < tailles[0]; i++)
			elements.add(allocateur.creerInstance());
	}

	/** Appends a copy of the value, made through the allocator. */
	public void ajouter(WDObjet valeur)
	{
		WDObjet copie = allocateur.creerInstance();
		copie.setValeur(valeur);
		elements.add(copie);
	}

	@Override
	public long getNbElementTotal()
	{
		return elements.size();
	}

	@Override
	public WDObjet getElementByIndice(long indice)
	{
		return elements.get((int) indice);
	}

	@Override
	public WDObjet get(int indice)
	{
		return elements.get(indice - 1);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_OCCURRENCE ? new WDEntier4(elements.size()) : super.getProp(propriete);
	}
}
