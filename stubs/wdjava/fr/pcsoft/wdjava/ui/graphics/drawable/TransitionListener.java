// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: listens to a transition.
package fr.pcsoft.wdjava.ui.graphics.drawable;

public interface TransitionListener
{
	void onTransitionStart(Transition transition);

	void onTransitionEnd(Transition transition);
}
