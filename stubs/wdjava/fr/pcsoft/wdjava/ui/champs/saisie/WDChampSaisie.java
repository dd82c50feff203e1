// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an edit field.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.graphics.drawable.ClippedBitmapDrawable;

public class WDChampSaisie extends Champ
{
	private String valeur = "", imageFond = "";
	private boolean ecouteModification;

	/** Runs on each change of the text by the user, once activerEcouteurModification was called. */
	public void modification()
	{
	}

	protected void activerEcouteurModification()
	{
		ecouteModification = true;
	}

	@Override
	public Object getValeur()
	{
		return valeur;
	}

	@Override
	protected void affecter(Object valeur)
	{
		this.valeur = texte(valeur);
		if (vue != null)
			((EditText) vue).setText(this.valeur);
	}

	/** An EditText holding the value; the caption shows as its hint, the first state of its image behind it. */
	@Override
	public View creerVue(Context contexte)
	{
		EditText texte = new EditText(contexte);
		texte.setSingleLine(true);
		texte.setHint(libelle);
		texte.setText(valeur);
		int id = imageFond.isEmpty() ? 0 : WDContexte.getProjet().getIdFichierAssocie(imageFond);
		if (id != 0)
		{
			ClippedBitmapDrawable fond = new ClippedBitmapDrawable(BitmapFactory.decodeResource(contexte.getResources(), id));
			Matcher etats = Pattern.compile("\\?E(\\d+)").matcher(imageFond);
			fond.setClip(0, 0, fond.getBitmapWidth() / (etats.find() ? Integer.parseInt(etats.group(1)) : 1), fond.getBitmapHeight());
			texte.setBackground(fond);
		}
		texte.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int debut, int avant, int n)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int debut, int avant, int n)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				// A value given by code is already held: only the user's changes run the hook.
				if (s.toString().equals(valeur))
					return;
				valeur = s.toString();
				if (ecouteModification)
					modification();
			}
		});
		return vue = texte;
	}

	public void setImageFond(String chemin, int a, int b, int c, int d)
	{
		imageFond = chemin;
	}
}
