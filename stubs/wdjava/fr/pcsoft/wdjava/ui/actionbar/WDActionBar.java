// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a window's action bar; the activity's own bar shows it.
package fr.pcsoft.wdjava.ui.actionbar;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDActionBar extends Champ
{
	private boolean boutonGauche;

	public void setParamBoutonGauche(boolean visible, int type, String image, String libelle)
	{
		boutonGauche = visible;
	}

	public boolean isBoutonGauche()
	{
		return boutonGauche;
	}

	public void setParamBoutonDroit(boolean visible, int type, String image, String libelle) {}
	public void setStyleActionBar(int couleurTexte, int couleurFond, boolean a) {}
	public void setStyleBarreNavigation(int couleur, int couleurBoutons) {}

	@Override
	public View creerVue(Context contexte)
	{
		return null;
	}
}
