// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a label, showing its caption, or its value through its mask.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

public class WDLibelle extends Champ
{
	private static final Pattern JETONS_DATE = Pattern.compile("Dddd|DD|JJ|Mmmm|MM|YYYY|AAAA");
	private Object valeur;
	private boolean avecValeur, blancSiZero;
	private int typeSaisie;
	private String masque = "";
	private Typeface police;

	@Override
	public Object getValeur()
	{
		return avecValeur ? valeur : libelle;
	}

	@Override
	protected void affecter(Object valeur)
	{
		this.valeur = valeur;
		avecValeur = true;
		if (vue != null)
			((TextView) vue).setText(formater(valeur));
	}

	/** The text shown for a value: blank for zero when asked, a date through the mask. */
	public String formater(Object valeur)
	{
		String texte = texte(valeur);
		if (blancSiZero && (texte.isEmpty() || (valeur instanceof Number && ((Number) valeur).doubleValue() == 0)))
			return "";
		if (typeSaisie != 2 || !texte.matches("\\d{8}"))
			return texte;
		try
		{
			Date date = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(texte);
			Matcher m = JETONS_DATE.matcher(masque);
			StringBuffer sb = new StringBuffer();
			while (m.find())
			{
				String jeton = m.group();
				String format = jeton.startsWith("Dddd") ? "EEEE" : jeton.startsWith("Mmmm") ? "MMMM" : jeton.equals("MM") ? "MM" : jeton.length() == 4 ? "yyyy" : "dd";
				String partie = new SimpleDateFormat(format, Locale.getDefault()).format(date);
				m.appendReplacement(sb, Matcher.quoteReplacement(partie.substring(0, 1).toUpperCase(Locale.getDefault()) + partie.substring(1)));
			}
			return m.appendTail(sb).toString();
		}
		catch (ParseException e)
		{
			return texte;
		}
	}

	@Override
	public View creerVue(Context contexte)
	{
		TextView texte = new TextView(contexte);
		texte.setText(avecValeur ? formater(valeur) : libelle);
		if (police != null)
			texte.setTypeface(police);
		return vue = texte;
	}

	public void setTypeSaisie(int type)
	{
		typeSaisie = type;
	}

	public void setMasqueSaisie(WDObjet masque)
	{
		this.masque = masque.getString();
	}

	public void setMiseABlancSiZero(boolean blanc)
	{
		blancSiZero = blanc;
	}

	public void setStyleLibelle(int couleur, int couleurFond, Typeface police, int a, int b, int c, int d)
	{
		this.police = police;
	}

	public void setFormatMemorise(String format) {}
	public void setCadrageHorizontal(int cadrage) {}
	public void setCadrageVertical(int cadrage) {}
	public void setEllipse(int ellipse) {}
}
