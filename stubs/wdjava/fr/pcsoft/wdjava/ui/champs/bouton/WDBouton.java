// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a button, shown by ButtonView, its images resolved through the project's associated files.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDBouton extends Champ
{
	private static final Pattern ETATS = Pattern.compile("\\?E(\\d+)");
	static int textImageGap = 4;
	static int imageTextGap = 4;

	ButtonView buttonView;
	Drawable imageDrawable;
	int imageFlags = 1;
	String caption = "";
	boolean textVisible = true;
	boolean imageRelativeToText, keyUpInProgress, forcedPressed, toggleMode;
	boolean focusOnClick, keepFocus, delayed, onOffMode, onOffValue;
	int imagePosition, lastInternalState = -1, frameFlags;
	Frame normalFrame, hoverFrame, pressedFrame;
	Path shapePath;
	private String image = "", imageFond = "";
	private int couleurTexte;
	private Typeface police;
	private boolean ecouteClic;

	public void clicSurBoutonGauche()
	{
	}

	protected void activerEcouteurClic()
	{
		ecouteClic = true;
	}

	/** Runs the code of an event; 18 is the click. */
	void appelPCode_TLM(int evenement, int option)
	{
		if (evenement == 18)
			clicSurBoutonGauche();
	}

	@Override
	public View creerVue(Context contexte)
	{
		buttonView = new ButtonView(this, contexte);
		buttonView.setText(caption);
		buttonView.setAllCaps(false);
		buttonView.setTextColor(0xFF000000 | couleurTexte);
		if (police != null)
			buttonView.setTypeface(police);
		Drawable fond = charger(contexte, imageFond);
		if (fond != null)
			buttonView.setBackground(fond);
		imageDrawable = charger(contexte, image);
		if (imageDrawable != null)
			imageDrawable.setCallback(new DrawableCallback(this));
		if (ecouteClic)
		{
			ButtonClickListener ecouteur = new ButtonClickListener(this);
			// A button repeated in a looper acts on its own row.
			buttonView.setOnClickListener(v -> {
				if (zoneRepetee != null)
					zoneRepetee.setLigneCourante(v);
				ecouteur.onClick(v);
			});
		}
		return vue = buttonView;
	}

	/** The image of an associated file; "?En" in its path: a strip of n state images. */
	private Drawable charger(Context contexte, String chemin)
	{
		int id = chemin.isEmpty() ? 0 : WDContexte.getProjet().getIdFichierAssocie(chemin);
		if (id == 0)
			return null;
		Matcher etats = ETATS.matcher(chemin);
		imageFlags = etats.find() ? Integer.parseInt(etats.group(1)) : 1;
		ButtonStateDrawable image = new ButtonStateDrawable(this, BitmapFactory.decodeResource(contexte.getResources(), id));
		image.setState(new int[] {android.R.attr.state_enabled});
		image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		return image;
	}

	@Override
	public void setLibelle(String libelle)
	{
		super.setLibelle(libelle);
		caption = libelle;
	}

	public void setImage(String chemin, int a, int b, int c, Object d, Object e, Object f)
	{
		image = chemin;
	}

	public void setImageFond(String chemin, int a, int b, int c, int d)
	{
		imageFond = chemin;
	}

	public void setStyleLibelleRepos(int couleur, Typeface police, int a, int b)
	{
		couleurTexte = couleur;
		this.police = police;
	}

	public void setCadreRepos(Frame cadre)
	{
		normalFrame = cadre;
	}

	public void setCadreSurvol(Frame cadre)
	{
		hoverFrame = cadre;
	}

	public void setCadreEnfonce(Frame cadre)
	{
		pressedFrame = cadre;
	}

	public void setBoutonOnOff(boolean onOff)
	{
		onOffMode = onOff;
	}

	boolean isBloqueTouchEvent()
	{
		return false;
	}

	int _getEtat()
	{
		return 0;
	}

	int calculerEtatInterne(int etat)
	{
		return etat;
	}

	boolean isMaterialDesign()
	{
		return true;
	}

	boolean hasCustomShape()
	{
		return false;
	}

	void updateShapePath()
	{
	}

	public void setStyleLibelleSurvol(int couleur, Typeface police, int a, int b) {}
	public void setStyleLibelleEnfonce(int couleur, Typeface police, int a, int b) {}
	public void setImageEtat(int etats) {}
	public void setImageFondEtat(int etats) {}
	public void setImageFond9Images(int[] decoupe, int a, int b, int c, int d) {}
	public void setTypeBouton(int type) {}
	public void setTypeActionPredefinie(int action) {}
	public void setLibelleVAlign(int cadrage) {}
	public void setLibelleHAlign(int cadrage) {}
}
