/*
 * Forwards a drawable's invalidate and scheduling requests to the button's current buttonView, so
 * the drawable redraws and animates on that view.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.graphics.drawable.Drawable;

class DrawableCallback implements Drawable.Callback {

    final WDBouton button;

    @Override
    public void scheduleDrawable(Drawable drawable, Runnable callback, long interval) {
        // Each callback checks buttonView for null, so a request that arrives while the button has
        // no view is dropped instead of throwing.
        if (button.buttonView != null) {
            button.buttonView.scheduleDrawable(drawable, callback, interval);
        }
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        if (button.buttonView != null) {
            button.buttonView.invalidate();
        }
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable callback) {
        if (button.buttonView != null) {
            button.buttonView.unscheduleDrawable(drawable, callback);
        }
    }

    DrawableCallback(WDBouton wdBouton) {
        button = wdBouton;
    }
}
