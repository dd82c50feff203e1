// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the browse of a data file or query result (FOR EACH).
package fr.pcsoft.wdjava.core.parcours.hf;

import java.util.Iterator;
import java.util.List;

import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.hf.WDFichierHF;

public class WDParcoursFichier implements IWDParcours
{
	private final WDFichierHF fichier;
	private final Iterator<Object> suite;

	private WDParcoursFichier(WDFichierHF fichier, List<Object> elements)
	{
		this.fichier = fichier;
		this.suite = elements.iterator();
	}

	/** All records, ordered by the key item (null on a query: its result in order). */
	public static IWDParcours pourTout(WDObjet fichier, WDObjet cle, boolean b)
	{
		return pourTout(fichier, cle, null, 0, b);
	}

	/** The records whose key equals the value, taken at the start so that deleting the visited one is safe. */
	public static IWDParcours pourTout(WDObjet fichier, WDObjet cle, WDObjet valeur, int option, boolean b)
	{
		WDFichierHF f = (WDFichierHF) fichier;
		try
		{
			return new WDParcoursFichier(f, f.selectionner(cle == null ? null : cle.getString(), valeur));
		}
		catch (RuntimeException e)
		{
			WDAPIVM.setErreur(e.getMessage());
			return new WDParcoursFichier(f, List.of());
		}
	}

	@Override
	public boolean testParcours()
	{
		while (suite.hasNext())
			if (fichier.charger(suite.next()))
				return true;
		return false;
	}

	@Override
	public void finParcours()
	{
	}
}
