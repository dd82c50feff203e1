// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the launcher activity: builds the project, shows the start screen, opens the first window.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDAbstractLanceur extends Activity
{
	private static String premiereFenetre;

	public abstract Class<? extends WDProjet> getClasseProjet();

	public static boolean isPremiereFenetre(WDFenetre fenetre)
	{
		return WDContexte.getProjet() != null && premiereFenetre != null && WDContexte.getProjet().getFenetre(premiereFenetre) == fenetre;
	}

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		WDContexte.setActivite(this);
		Context application = getApplicationContext();
		try
		{
			// The project is built once for the running application.
			if (WDContexte.getContexte() != application)
			{
				// The project's code calls its web service from the UI thread.
				StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
				WDProjet projet = getClasseProjet().newInstance();
				WDContexte.setProjet(application, projet);
				projet.declarerRessources();
				projet.initCollections();
				WDAPIHF.initialiser(application, projet);
			}
			premiereFenetre = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData.getString("premiere_fenetre");
			WDProjet projet = WDContexte.getProjet();
			IWDSplashScreen splash = (IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen").newInstance();
			LinearLayout ecran = new LinearLayout(this);
			ecran.setOrientation(LinearLayout.VERTICAL);
			ecran.setGravity(Gravity.CENTER);
			ecran.setBackgroundColor(0xFF000000 | splash.getCouleurFond());
			for (int id : new int[] {splash.getIdNomApplication(), splash.getIdMessageChargement(), splash.getIdInfoVersion()})
			{
				TextView texte = new TextView(this);
				texte.setText(id);
				texte.setTextColor(0xFF000000 | splash.getCouleurLibelle());
				ecran.addView(texte);
			}
			setContentView(ecran);
			new Handler(Looper.getMainLooper()).postDelayed(() -> {
				WDAPIFenetre.ouvre(projet.getFenetre(premiereFenetre), null);
				finish();
			}, 1000);
		}
		catch (ReflectiveOperationException | PackageManager.NameNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
