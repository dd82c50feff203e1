// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a window: its controls, shown at their places in its activity.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

public abstract class WDFenetre extends Champ implements Fenetre
{
	private static final Map<String, Typeface> polices = new HashMap<>();
	private final Map<String, Champ> champs = new LinkedHashMap<>();
	private final Map<String, WDObjet> globales = new HashMap<>();
	private WDActionBar actionBar;
	private WDMenuPrincipal menu;
	private String titre = "";
	private int couleurFond = 0xFFFFFF;
	private WDObjet[] parametres;
	private WDFenetre mere;
	private Activity activite;
	private WDObjet valeurRenvoyee = new WDVariant(null);

	protected abstract void creerChamps();

	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	protected void declarerGlobale(WDObjet[] parametres, int nbMin, int nbMax)
	{
	}

	public void init()
	{
	}

	/** Runs when a child window closes; WDContexte.getMaFenetreFille() is that child. */
	public void fermetureFenetreFille()
	{
	}

	/** Done before the window's activity starts: who opens it, with which parameters. */
	public void preparerOuverture(WDFenetre mere, WDObjet[] parametres)
	{
		this.mere = mere;
		this.parametres = parametres;
	}

	/** Opens the window afresh in its activity and returns its view. */
	public View ouvrir(Activity activite)
	{
		this.activite = activite;
		champs.clear();
		globales.clear();
		actionBar = null;
		menu = null;
		valeurRenvoyee = new WDVariant(null);
		creerChamps();
		declarerGlobale(parametres);
		initialiserObjet();
		init();
		return vue = creerVue(activite);
	}

	@Override
	public View creerVue(Context contexte)
	{
		FrameLayout racine = new FrameLayout(contexte);
		racine.setBackgroundColor(0xFF000000 | couleurFond);
		for (Champ champ : champs.values())
			placer(racine, champ, champ.creerVue(contexte));
		return racine;
	}

	/** Adds a control's view to a container at the control's place and size. */
	public static void placer(ViewGroup conteneur, Champ champ, View vue)
	{
		float d = conteneur.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Math.round(champ.getLargeur() * d), Math.round(champ.getHauteur() * d));
		lp.leftMargin = Math.round(champ.getX() * d);
		lp.topMargin = Math.round(champ.getY() * d);
		vue.setVisibility(champ.isVisible() ? View.VISIBLE : View.GONE);
		conteneur.addView(vue, lp);
	}

	/** Closes the window with the value it returns; its parent, if any, is told. */
	public void fermer(WDObjet valeur)
	{
		valeurRenvoyee = new WDVariant(valeur);
		if (activite != null)
			activite.finish();
		if (mere != null)
		{
			WDContexte.setActivite(mere.activite);
			WDContexte.setMaFenetreFille(this);
			try
			{
				mere.fermetureFenetreFille();
			}
			finally
			{
				WDContexte.setMaFenetreFille(null);
			}
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_VALEURRENVOYEE ? valeurRenvoyee : super.getProp(propriete);
	}

	protected void ajouter(String nom, Champ champ)
	{
		champs.put(nom.toUpperCase(), champ);
	}

	@Override
	public WDObjet getFils(String nom)
	{
		return champs.get(nom.toUpperCase());
	}

	protected void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		globales.put(nom, variable);
	}

	protected void ajouterActionBar(WDActionBar actionBar)
	{
		this.actionBar = actionBar;
	}

	public boolean isAvecBoutonRetour()
	{
		return actionBar != null && actionBar.isBoutonGauche();
	}

	protected void ajouterMenuPrincipal(WDMenuPrincipal menu)
	{
		this.menu = menu;
	}

	/** Puts the window's menu options in the activity's options menu. */
	public void creerMenu(Menu menuActivite)
	{
		if (menu != null)
			for (WDOptionMenu option : menu.getOptions())
				if (option.isVisible())
					option.ajouterA(menuActivite);
	}

	public boolean selectionMenu(int numero)
	{
		if (menu != null)
			for (WDOptionMenu option : menu.getOptions())
				if (option.getNumero() == numero)
				{
					option.selectionOptionMenu();
					return true;
				}
		return false;
	}

	public String getTitre()
	{
		return titre;
	}

	protected void setTitre(String titre)
	{
		this.titre = titre;
	}

	protected void setCouleurFond(int couleur)
	{
		couleurFond = couleur;
	}

	@Override
	public String getChampPrecedent()
	{
		return "";
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public Typeface creerPolice_GEN(String nom, double taille, int style)
	{
		String cle = nom + style;
		if (!polices.containsKey(cle))
			polices.put(cle, Typeface.create(Typeface.createFromAsset(WDContexte.getContexte().getAssets(), nom + ".ttf"), (style & 1) != 0 ? Typeface.BOLD : Typeface.NORMAL));
		return polices.get(cle);
	}

	public int getIndexAgencement()
	{
		return 0;
	}

	public void checkOuverture() {}
	protected void declarerAgencement(int a, int largeur, int hauteur, int largeurEcran, int hauteurEcran, int dpi, int b) {}
	protected void setAgencementEnEdition(int indice) {}
	protected void setCouleur(int couleur) {}
	protected void setPositionFenetre(int position) {}
	protected void setGFI(boolean gfi) {}
	protected void setAnimationFenetre(int animation) {}
	protected void setImageFond(String image, int a, int b, int c) {}
	protected void setCouleurTexteAutomatique(int couleur) {}
	protected void setCouleurBarreSysteme(int couleur) {}
	protected void setCopieEcranAutorisee(boolean autorisee) {}
	protected void initExecProcLocale(String procedure) {}
	protected void finExecProcLocale() {}
	public abstract WDProjet getProjet();
	public abstract IWDEnsembleElement getEnsemble();
	public String getNomGabarit() { return ""; }
	public boolean isUniteAffichageLogique() { return false; }
	public int getModeContexteHF() { return 0; }
	public int getModeActionBar() { return 0; }
	public int getModeBarreSysteme() { return 0; }
	public boolean isIgnoreModeNuit() { return false; }
	public boolean isAvecBarreDeTitre() { return true; }
	public boolean isAvecAscenseurAuto() { return false; }
	public boolean isMaximisee() { return true; }
	public boolean isGabaritSombre() { return false; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }
}
