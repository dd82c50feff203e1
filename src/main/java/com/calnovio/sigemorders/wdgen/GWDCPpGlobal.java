/*
 * Registers the "pGlobal" procedure collection with the runtime and ties it to the SigemOrders
 * project singleton; the project's initCollections and terminaisonCollections call its static init
 * and term.
 */
package com.calnovio.sigemorders.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDCPpGlobal extends WDCollProcAndroid
{
	/**
	 * Eager singleton created when the class loads, so getInstance never returns null.
	 */
	private static final GWDCPpGlobal ms_instance = new GWDCPpGlobal();
	@Override
	protected String getNomCollection()
	{
		return "pGlobal";
	}
	@Override
	public WDProjet getProjet()
	{
		return GWDPSigemOrders.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPSigemOrders.getInstance();
	}
	public static final GWDCPpGlobal getInstance()
	{
		return ms_instance;
	}
	public static void init()
	{
		ms_instance.initDeclarationCollection();
		finDeclarationCollection();
	}
	public static void term()
	{
		ms_instance.initTerminaisonCollection();
		finTerminaisonCollection();
	}
}
