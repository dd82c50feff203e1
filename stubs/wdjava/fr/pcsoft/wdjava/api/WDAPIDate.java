// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: date functions.
package fr.pcsoft.wdjava.api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIDate
{
	/** Today, as AAAAMMJJ. */
	public static WDObjet dateSys()
	{
		return new WDChaineU(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()));
	}
}
