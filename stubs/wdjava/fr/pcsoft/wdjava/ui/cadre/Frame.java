// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the frame of a control: a background colour and a border.
package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class Frame
{
	private final int couleurBord, couleurFond;
	private final float epaisseur;

	Frame(int couleurBord, int couleurFond, double epaisseur)
	{
		this.couleurBord = couleurBord;
		this.couleurFond = couleurFond;
		this.epaisseur = (float) epaisseur;
	}

	public boolean isTextured()
	{
		return false;
	}

	public void drawBackground(Canvas canvas, View vue, Path forme)
	{
		if (couleurFond != -1)
		{
			Paint p = new Paint();
			p.setColor(0xFF000000 | couleurFond);
			canvas.drawRect(0, 0, vue.getWidth(), vue.getHeight(), p);
		}
	}

	public void drawBorder(Canvas canvas, View vue)
	{
		if (couleurBord != -1)
		{
			Paint p = new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setStrokeWidth(epaisseur);
			p.setColor(0xFF000000 | couleurBord);
			canvas.drawRect(0, 0, vue.getWidth(), vue.getHeight(), p);
		}
	}
}
