/*
 * Declares a window that creates no controls and only sets its name and title before finishing
 * initialisation. Its project and element set are both the GWDPSigemOrders singleton, and its
 * nested activity reaches the window through that singleton.
 */
package com.calnovio.sigemorders.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Login window: registered with the project, with no controls and no code; nothing opens it.
 */
public class GWDFWIN_Login extends WDFenetre
{
	@Override
	protected void creerChamps()
	{
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_Login");
		super.setTitre("WIN_Login");
		super.terminerInitialisation();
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

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity resolves its window from the project singleton's mWD_WIN_Login field.
			return GWDPSigemOrders.getInstance().mWD_WIN_Login;
		}
	}
}
