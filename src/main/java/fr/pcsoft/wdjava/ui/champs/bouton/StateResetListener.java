/*
 * Once a transition ends, marks it as no longer running and detaches this listener from it. It
 * then has ButtonView.updateImageState refresh the view's image.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.graphics.drawable.Transition;
import fr.pcsoft.wdjava.ui.graphics.drawable.TransitionListener;

class StateResetListener implements TransitionListener {

    final ButtonView view;

    StateResetListener(ButtonView buttonView) {
        view = buttonView;
    }

    @Override public void onTransitionEnd(Transition state) {
        state.setRunning(false);
        state.setListener(null);
        ButtonView.updateImageState(view);
    }

    @Override public void onTransitionStart(Transition state) {
    }
}
