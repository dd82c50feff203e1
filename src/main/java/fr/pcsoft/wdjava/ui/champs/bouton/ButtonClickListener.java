package fr.pcsoft.wdjava.ui.champs.bouton;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.thread.ThreadUtils;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;
import fr.pcsoft.wdjava.ui.utils.ViewUtils;

class ButtonClickListener implements android.view.View.OnClickListener {

    final WDBouton button;

    @Override
    public void onClick(View view) {
        // only process if the button isn't flagged as blocked
        if (button.isBloqueTouchEvent()) {
            return;
        }
        // first step -> take the focus if needed, the click is then executed later
        boolean	l_bExecutionBloque	= false;
        if (button.focusOnClick && !button.buttonView.hasFocus()) {
            ViewUtils.requestFocus(button.buttonView);
            l_bExecutionBloque = true;
        }
        // second step -> swap the On/Off values if needed
        if (button.onOffMode) {
            // The toggle flips before the click code runs, on both the immediate and the posted
            // path, so that code sees the new value.
            button.onOffValue = !button.onOffValue;
            button.buttonView.invalidate();
        }
        // third step -> if the click must be delayed, post the runnable to the queue, otherwise execute it immediately
        if (button.delayed || l_bExecutionBloque) {
            ThreadUtils.post(new ClickRunnable(this));
        } else {
            button.appelPCode_TLM(18, 1);
        }
        // fourth step -> if needed, give the focus back to the previous field
        if (!button.isReleased()) {
            if (button.buttonView.isFocused() && !button.keepFocus) {
                // Assumes the parent is a window; a null or empty previous field name leaves focus
                // where it is.
                Fenetre parentWindow = (Fenetre) button.parent;
                String sChampPrecedent = parentWindow.getChampPrecedent();
                if (sChampPrecedent != null && !sChampPrecedent.equals("")) {
                    WDObjet wdObjet = button.parent.getFils(sChampPrecedent);
                    if (wdObjet != null && wdObjet.isChamp()) {
                        ((Champ) wdObjet).prendreFocus();
                    }
                }
            }
        }
    }

    ButtonClickListener(WDBouton wdBouton) {
        button = wdBouton;
    }
}
