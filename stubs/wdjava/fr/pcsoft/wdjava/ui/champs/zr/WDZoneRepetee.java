// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a looper, rows of attribute values shown through its controls.
package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

public class WDZoneRepetee extends Champ
{
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final Map<String, Champ> champs = new LinkedHashMap<>();
	private final List<Ligne> lignes = new ArrayList<>();
	private int ligneCourante, hauteurLigne;
	private boolean ecouteSelection, swipe;
	private LinearLayout liste;

	/** A row: one cell per attribute, in the declared order; a cell bound to a label shows in it. */
	public class Ligne extends WDObjet
	{
		private final WDVariant[] cellules = new WDVariant[attributs.size()];
		private final TextView[] textes = new TextView[attributs.size()];

		Ligne(WDObjet[] valeurs)
		{
			for (int i = 0; i < cellules.length; i++)
			{
				final int n = i;
				cellules[i] = new WDVariant(i < valeurs.length ? valeurs[i] : null)
				{
					@Override
					protected void affecter(Object valeur)
					{
						super.affecter(valeur);
						afficher(n);
					}
				};
			}
		}

		private void afficher(int i)
		{
			if (textes[i] != null)
				textes[i].setText(((WDLibelle) attributs.get(i).getChampAssocie()).formater(cellules[i].getValeur()));
		}

		@Override
		public WDObjet get(String nom)
		{
			for (int i = 0; i < cellules.length; i++)
				if (attributs.get(i).getNom().equalsIgnoreCase(nom))
					return cellules[i];
			return null;
		}
	}

	protected void ajouterAttributZR(WDAttributZR attribut)
	{
		attributs.add(attribut);
		attribut.zoneRepetee = this;
	}

	protected void ajouterChamp(String nom, Champ champ)
	{
		champs.put(nom, champ);
		champ.zoneRepetee = this;
	}

	protected void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	public void setSwipe(int mode, String a, boolean b, boolean c, String d, boolean e, boolean f)
	{
		swipe = mode != 0;
	}

	public void setParamAffichage(int a, int b, int c, int largeurLigne, int hauteurLigne)
	{
		this.hauteurLigne = hauteurLigne;
	}

	/** Runs when a row is tapped; it is then the current row. */
	public void selectionLigne()
	{
	}

	public WDObjet avantSuppressionParSwipe()
	{
		return null;
	}

	public void apresSuppressionParSwipe()
	{
	}

	/** The value of an attribute in the current row (0 when there is none). */
	WDVariant getCellule(WDAttributZR attribut)
	{
		return ligneCourante > 0 ? lignes.get(ligneCourante - 1).cellules[attributs.indexOf(attribut)] : null;
	}

	/** Makes the row holding the view current. */
	public void setLigneCourante(View vue)
	{
		for (View v = vue; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
			if (lignes.contains(v.getTag()))
				ligneCourante = lignes.indexOf(v.getTag()) + 1;
	}

	@Override
	public WDObjet get(int indice)
	{
		return lignes.get(indice - 1);
	}

	/** Adds a row of values given in the attributes' order; returns its index, from 1. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		Ligne ligne = new Ligne(valeurs);
		lignes.add(ligne);
		if (liste != null)
			afficherLigne(ligne);
		return lignes.size();
	}

	public void supprimer(int indice)
	{
		lignes.remove(indice - 1);
		if (liste != null)
			liste.removeViewAt(indice - 1);
		ligneCourante = 0;
	}

	public void supprimerTout()
	{
		lignes.clear();
		if (liste != null)
			liste.removeAllViews();
		ligneCourante = 0;
	}

	public int getNbLignes()
	{
		return lignes.size();
	}

	@Override
	public View creerVue(Context contexte)
	{
		ScrollView defilement = new ScrollView(contexte);
		liste = new LinearLayout(contexte);
		liste.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(liste);
		for (Ligne ligne : lignes)
			afficherLigne(ligne);
		return vue = defilement;
	}

	private void afficherLigne(Ligne ligne)
	{
		Context contexte = liste.getContext();
		FrameLayout rangee = new FrameLayout(contexte);
		rangee.setTag(ligne);
		for (Champ champ : champs.values())
		{
			View v = champ.creerVue(contexte);
			WDFenetre.placer(rangee, champ, v);
			for (int i = 0; i < attributs.size(); i++)
				if (attributs.get(i).getChampAssocie() == champ)
				{
					ligne.textes[i] = (TextView) v;
					ligne.afficher(i);
				}
		}
		if (ecouteSelection)
			rangee.setOnClickListener(v -> {
				setLigneCourante(v);
				selectionLigne();
			});
		if (swipe)
			rangee.setOnTouchListener(new View.OnTouchListener()
			{
				private float x0, y0;

				@Override
				public boolean onTouch(View v, MotionEvent e)
				{
					float seuil = 50 * v.getResources().getDisplayMetrics().density;
					if (e.getActionMasked() == MotionEvent.ACTION_DOWN)
					{
						x0 = e.getX();
						y0 = e.getY();
					}
					else if (e.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(e.getX() - x0) > Math.max(seuil, Math.abs(e.getY() - y0)))
					{
						// A horizontal swipe deletes the row.
						setLigneCourante(v);
						avantSuppressionParSwipe();
						supprimer(ligneCourante);
						apresSuppressionParSwipe();
						return true;
					}
					return false;
				}
			});
		float d = contexte.getResources().getDisplayMetrics().density;
		liste.addView(rangee, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(hauteurLigne * d)));
	}

	protected void initialiserSousObjets() {}
	protected void creerAttributAuto() {}
	public void setRectCompPrincipal(int x, int y, int largeur, int hauteur) {}
	public void setValeurInitiale(String valeur) {}
	public void setModeAscenseur(int a, int b) {}
	public void setModeSelection(int mode) {}
	public void setSaisieEnCascade(boolean cascade) {}
	public void setEnregistrementSortieLigne(boolean enregistrement) {}
	public void setBtnEnrouleDeroule(boolean bouton) {}
	public void setScrollRapide(boolean rapide, Object a) {}
	public void setDeplacementParDnd(int mode) {}
	public void setRecyclageChamp(boolean recyclage) {}
	public void setStyleLibelle(int couleur, Object police, int a, int b, int c) {}
	public void setStyleSeparateurVerticaux(boolean visible, int couleur) {}
	public void setStyleSeparateurHorizontaux(int type, int couleur) {}
	public void setDessinerLigneVide(boolean dessiner) {}
	public void setCadreCelluleSelection(Frame cadre) {}
	public void setCouleurCellule(int a, int b, int c, int d, int e) {}
	public void setCadreFondLigne(Frame cadre) {}
	public void setImagePlusMoins(String image) {}
}
