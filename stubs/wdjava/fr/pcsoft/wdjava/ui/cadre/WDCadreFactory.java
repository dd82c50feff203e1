// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: makes control frames.
package fr.pcsoft.wdjava.ui.cadre;

public class WDCadreFactory
{
	public static Frame creerCadre_GEN(int type, int couleurExterieur, int couleurBord, int couleurFond, double epaisseur, double arrondi, int a, int b)
	{
		return new Frame(couleurBord, couleurFond, epaisseur);
	}

	/** A frame drawn from an image: the stand-in keeps its colour only. */
	public static Frame creerCadre_GEN(String image, int[] decoupe, int[] marges, int couleurFond, int a, int b)
	{
		return new Frame(-1, couleurFond, 0);
	}
}
