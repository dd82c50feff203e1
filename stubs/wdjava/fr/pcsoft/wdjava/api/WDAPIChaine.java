// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: string functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIChaine
{
	/** The format with %1..%n replaced by the parameters' texts. */
	public static WDObjet chaineConstruit(WDObjet format, WDObjet[] parametres)
	{
		String texte = format.getString();
		for (int i = parametres.length; i >= 1; i--)
			texte = texte.replace("%" + i, parametres[i - 1].getString());
		return new WDChaineU(texte);
	}
}
