// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a control of a window: its place and view. Cosmetic setters keep nothing.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.Frame;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

public abstract class Champ extends WDObjet implements ChampInterface
{
	/** The window that holds the control. */
	public Champ parent;
	protected String libelle = "";
	protected int x, y, largeur, hauteur;
	protected boolean visible = true;
	/** The looper whose rows repeat this control, if any. */
	public WDZoneRepetee zoneRepetee;
	protected View vue;

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void appliquerAgencement(int indice)
	{
	}

	public void activerEcoute()
	{
	}

	public void setFenetre(WDFenetre fenetre)
	{
		parent = fenetre;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public void setPositionInitiale(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur)
	{
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public int getLargeur()
	{
		return largeur;
	}

	public int getHauteur()
	{
		return hauteur;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/** Makes a new view of the control (a looper makes one per row). */
	public abstract View creerVue(Context contexte);

	public View getVue()
	{
		return vue;
	}

	public WDObjet getFils(String nom)
	{
		return null;
	}

	@Override
	public boolean isChamp()
	{
		return true;
	}

	public void prendreFocus()
	{
		if (vue != null)
			vue.requestFocus();
	}

	public boolean isReleased()
	{
		return false;
	}

	public void setNom(String nom) {}
	public void setQuid(long quid) {}
	public void setChecksum(String checksum) {}
	public void setType(int type) {}
	public void setBulle(String bulle) {}
	public void setNote(String note, String noteTraduite) {}
	public void setCurseurSouris(int curseur) {}
	public void setEtatInitial(int etat) {}
	public void setPlan(int plan) {}
	public void setTailleMin(int largeur, int hauteur) {}
	public void setTailleMax(int largeur, int hauteur) {}
	public void setAltitude(int altitude) {}
	public void setAncrageInitial(int ancrage, int a, int b, int c, int d, int e) {}
	public void setNumTab(int numero) {}
	public void setLettreAppel(int lettre) {}
	public void setTauxParallaxe(int x, int y) {}
	public void setPresenceLibelle(boolean presence) {}
	public void setParamAnimationChamp(int type, int a, int duree) {}
	public void setMenuContextuelSysteme() {}
	public void setNavigable(boolean navigable) {}
	public void setPersistant(boolean persistant) {}
	public void setCadreExterieur(Frame cadre, int a, int b, int c, int d) {}
	public void setImageFond(String image) {}
}
