// Stand-in for the fr.pcsoft.wdjava runtime: a collection of values, indexed from 0.
package fr.pcsoft.wdjava.core.types.collection;

import fr.pcsoft.wdjava.core.WDObjet;

public interface IWDCollection
{
	long getNbElementTotal();

	WDObjet getElementByIndice(long indice);
}
