// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: toasts.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;

public class WDAPIToast
{
	/**
	 * Ignores both alignment arguments, unlike WinDev, which positions toasts.
	 */
	public static void toastAffiche(String message, int duree, int cadrageH, int cadrageV)
	{
		Toast.makeText(WDContexte.getContexte(), message, duree == 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void toastAffiche(WDObjet message)
	{
		toastAffiche(message.getString(), 1, 1, 1);
	}
}
