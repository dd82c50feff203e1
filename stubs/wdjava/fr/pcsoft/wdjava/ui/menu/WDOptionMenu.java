// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a menu option, an item of the activity's options menu.
package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDOptionMenu extends Champ
{
	private int numero, iconePredefinie;
	private boolean dansActionBar;

	public WDOptionMenu(boolean visible, boolean a)
	{
		this.visible = visible;
	}

	public void selectionOptionMenu()
	{
	}

	/** Adds the option; with no caption, predefined icon 4 ("add") shows as "+". */
	public void ajouterA(Menu menu)
	{
		MenuItem item = menu.add(0, numero, numero, libelle.isEmpty() && iconePredefinie == 4 ? "+" : libelle);
		item.setShowAsAction(dansActionBar ? MenuItem.SHOW_AS_ACTION_ALWAYS : MenuItem.SHOW_AS_ACTION_NEVER);
	}

	public int getNumero()
	{
		return numero;
	}

	public void setNumero(int numero)
	{
		this.numero = numero;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void setAffichageDansActionBar(boolean dansActionBar)
	{
		this.dansActionBar = dansActionBar;
	}

	public void setIconePredefinie(int icone)
	{
		iconePredefinie = icone;
	}

	public void setConteneurMenu(WDMenuPrincipal menu) {}
	public void setEtat(int etat) {}
	public void setImage(String image) {}
	public void setCochee(boolean cochee) {}
	protected void activerEcouteurSelectionMenu() {}

	@Override
	public View creerVue(Context contexte)
	{
		return null;
	}
}
