// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: an animation played when a control changes state.
package fr.pcsoft.wdjava.ui.image.anim;

import android.graphics.drawable.AnimationDrawable;

import fr.pcsoft.wdjava.ui.graphics.drawable.Transition;
import fr.pcsoft.wdjava.ui.graphics.drawable.TransitionListener;

public class StateAnimationDrawable extends AnimationDrawable implements Transition
{
	private TransitionListener listener;
	private boolean transitionPlayed, suspended;

	public boolean isSuspended()
	{
		return suspended;
	}

	public boolean isTransitionPlayed()
	{
		return transitionPlayed;
	}

	public void setTransitionPlayed(boolean played)
	{
		transitionPlayed = played;
	}

	public TransitionListener getAnimationListener()
	{
		return listener;
	}

	public void setAnimationListener(TransitionListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void setListener(TransitionListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void setRunning(boolean running)
	{
		if (!running)
			stop();
	}

}
