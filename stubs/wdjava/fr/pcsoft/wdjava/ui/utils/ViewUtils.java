// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: view helpers.
package fr.pcsoft.wdjava.ui.utils;

import android.view.View;

public class ViewUtils
{
	public static void requestFocus(View vue)
	{
		vue.setFocusableInTouchMode(true);
		vue.requestFocus();
	}

	public static boolean isPointInView(int x, int y, View vue)
	{
		return x >= 0 && y >= 0 && x < vue.getWidth() && y < vue.getHeight();
	}
}
