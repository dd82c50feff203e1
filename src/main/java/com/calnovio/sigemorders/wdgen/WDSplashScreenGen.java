/*
 * Supplies fixed splash-screen settings: background and label colours, string resource ids for the
 * title, the loading message and the version, and no background image, logo, loading animation or
 * gradient.
 */
package com.calnovio.sigemorders.wdgen;

import com.calnovio.sigemorders.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen {
	@Override
	public int getCouleurFond() {
		return 0x2D46BE;
	}

	@Override
	public int getCouleurLibelle() {
		return 0xFFFFFF;
	}

	@Override
	public int getIdImageFond() {
		// 0 is not a valid Android resource id, so no background image resource is named here;
		// getIdLogo does the same for the logo.
		return 0;
	}

	@Override
	public int getIdLogo() {
		return 0;
	}

	@Override
	public int getIdMessageChargement() {
		return R.string.splashscreen_message;
	}

	@Override
	public int getIdInfoVersion() {
		return R.string.splashscreen_version;
	}

	@Override
	public int getIdNomApplication() {
		return R.string.splashscreen_title;
	}

	@Override
	public int getModeAffichageImageFond() {
		return 0;
	}

	@Override
	public boolean isAvecAnimationChargement() {
		return false;
	}

	@Override
	public IWDDegrade getFondDegrade() {
		return null;
	}
}
