/*
 * When a transition ends, passes the view and the finished transition to
 * ButtonView.startAnimation. The start callback does nothing.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.graphics.drawable.Transition;
import fr.pcsoft.wdjava.ui.graphics.drawable.TransitionListener;

class ButtonStateListener implements TransitionListener {

    final ButtonView	view;

    @Override public void onTransitionEnd(Transition state) {
        ButtonView.startAnimation(view, state);
    }

    ButtonStateListener(ButtonView buttonView) {
        view = buttonView;
    }

    @Override public void onTransitionStart(Transition state) {
    }
}
