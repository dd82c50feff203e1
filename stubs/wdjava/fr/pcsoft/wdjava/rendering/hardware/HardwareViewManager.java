// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: keeps the views drawn with hardware acceleration.
package fr.pcsoft.wdjava.rendering.hardware;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class HardwareViewManager
{
	private static final HardwareViewManager instance = new HardwareViewManager();
	private final List<View> vues = new ArrayList<>();

	public static HardwareViewManager getInstance()
	{
		return instance;
	}

	public void addView(View vue)
	{
		vues.add(vue);
	}
}
