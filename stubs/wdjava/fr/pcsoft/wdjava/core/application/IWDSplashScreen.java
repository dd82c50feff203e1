// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: what the start screen shows.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public interface IWDSplashScreen
{
	int getCouleurFond();

	int getCouleurLibelle();

	int getIdImageFond();

	int getIdLogo();

	int getIdMessageChargement();

	int getIdInfoVersion();

	int getIdNomApplication();

	int getModeAffichageImageFond();

	boolean isAvecAnimationChargement();

	IWDDegrade getFondDegrade();
}
