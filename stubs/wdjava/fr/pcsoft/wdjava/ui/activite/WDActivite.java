// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the Android activity that shows a window.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity
{
	protected abstract WDFenetre getFenetre();

	public WDFenetre getFenetreActivite()
	{
		return getFenetre();
	}

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDContexte.setActivite(this);
		WDFenetre fenetre = getFenetre();
		setContentView(fenetre.ouvrir(this));
		setTitle(fenetre.getTitre());
		if (getActionBar() != null)
			getActionBar().setDisplayHomeAsUpEnabled(fenetre.isAvecBoutonRetour());
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		WDContexte.setActivite(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getFenetre().creerMenu(menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == android.R.id.home)
		{
			getFenetre().fermer(null);
			return true;
		}
		return getFenetre().selectionMenu(item.getItemId()) || super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Closing the first window ends the program.
		if (isFinishing() && WDAbstractLanceur.isPremiereFenetre(getFenetre()))
			WDContexte.getProjet().terminaisonCollections();
	}
}
