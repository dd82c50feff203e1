// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: image helpers.
package fr.pcsoft.wdjava.ui.graphics;

public class GraphicsUtils
{
	/** The number of images side by side in a multi-state image: its flags hold it, at most max. */
	public static int getImageCount(int flags, int max)
	{
		return Math.max(1, Math.min(flags, max));
	}
}
