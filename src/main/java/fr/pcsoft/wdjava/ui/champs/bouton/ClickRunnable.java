/*
 * ButtonClickListener posts this when a click is delayed, and running it makes the same
 * appelPCode_TLM(18, 1) call as an immediate click.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

class ClickRunnable implements Runnable {

    final ButtonClickListener listener;

    @Override
    public void run() {
        listener.button.appelPCode_TLM(18, 1);
    }

    ClickRunnable(ButtonClickListener buttonClickListener) {
        listener = buttonClickListener;
    }
}
