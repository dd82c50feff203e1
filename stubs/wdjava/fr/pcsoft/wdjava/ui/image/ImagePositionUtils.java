// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: where an image stands beside a caption.
package fr.pcsoft.wdjava.ui.image;

import android.view.Gravity;

public class ImagePositionUtils
{
	/** The gravity of an image position: 1 above, 3 left, 5 right, 7 below, else the default. */
	public static byte getPosition(int position, int defaut)
	{
		switch (position)
		{
			case 1: case 7:
				return (byte) position;
			case 3:
				return (byte) Gravity.LEFT;
			case 5:
				return (byte) Gravity.RIGHT;
			default:
				return (byte) defaut;
		}
	}
}
