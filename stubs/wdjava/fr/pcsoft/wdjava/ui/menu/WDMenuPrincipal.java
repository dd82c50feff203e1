// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a window's menu; the activity's options menu shows it.
package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDMenuPrincipal extends Champ
{
	private final List<WDOptionMenu> options = new ArrayList<>();

	protected void ajouterMenu(WDOptionMenu option)
	{
		options.add(option);
	}

	public List<WDOptionMenu> getOptions()
	{
		return options;
	}

	public void setStyleOptionRepos(int couleur, int couleurFond, Typeface police) {}
	public void setStyleOptionSurvol(int couleur, int couleurFond, Typeface police) {}

	@Override
	public View creerVue(Context contexte)
	{
		return null;
	}
}
