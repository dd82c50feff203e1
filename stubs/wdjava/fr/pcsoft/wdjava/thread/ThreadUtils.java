// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: runs code later on the UI thread.
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils
{
	public static void post(Runnable action)
	{
		new Handler(Looper.getMainLooper()).post(action);
	}
}
