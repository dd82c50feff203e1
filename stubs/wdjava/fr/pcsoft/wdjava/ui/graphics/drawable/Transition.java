// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an animation that tells a listener when it ends.
package fr.pcsoft.wdjava.ui.graphics.drawable;

public interface Transition
{
	void setRunning(boolean running);

	void setListener(TransitionListener listener);
}
