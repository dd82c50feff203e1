// Stand-in for the fr.pcsoft.wdjava runtime: error information and the event loop.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIVM
{
	private static String erreur = "";

	/** Records the failure of the last call (null: it succeeded) and sets ErreurDetectee. */
	public static void setErreur(String message)
	{
		erreur = message == null ? "" : message;
		WDObjet.ErreurDetectee.setValeur(message != null);
	}

	public static WDObjet erreurInfo()
	{
		return new WDChaineU(erreur);
	}

	public static void exceptionDeclenche(int code, String message)
	{
		throw new RuntimeException(message);
	}

	/** Gives the display a turn; the stand-in's calls already run on the UI thread. */
	public static void multitache(WDObjet duree)
	{
	}
}
