// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: the running Android version.
package fr.pcsoft.wdjava.core.utils;

import android.os.Build;

import fr.pcsoft.wdjava.core.system.SdkVersion;

public class SdkUtils
{
	public static boolean isAtLeast(SdkVersion version)
	{
		return Build.VERSION.SDK_INT >= version.api;
	}
}
