/*
 * Shows one slice of a horizontal strip bitmap for a WDBouton and moves the clip as the view's
 * drawable state changes. The slice count comes from the button's imageFlags. With one slice or
 * fewer, the drawable is not stateful and never reclips. The clip changes, and a redraw is
 * requested, only when the chosen rectangle differs from the current one.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.graphics.Bitmap;
import android.graphics.Rect;

import fr.pcsoft.wdjava.ui.graphics.GraphicsUtils;
import fr.pcsoft.wdjava.ui.graphics.drawable.ClippedBitmapDrawable;

final class ButtonStateDrawable extends ClippedBitmapDrawable {

    final WDBouton button;

    // the bitmap holds one image per state side by side: normal, pressed, disabled, focused
    @Override
    protected boolean onStateChange(int[] aStates) {
        int nNbImagesParEtat = GraphicsUtils.getImageCount(button.imageFlags, 32);
        if (nNbImagesParEtat <= 1) {
            return false;
        }
        // Example: a 400-pixel-wide bitmap with 4 images gives 100-pixel slices, so pressed is
        // 100..200, disabled 200..300 and focused 300..400.
        int nLargeurImage = getBitmapWidth() / nNbImagesParEtat;
        int l_nHauteurImage = getBitmapHeight();
        Rect rect = new Rect(0, 0, nLargeurImage, l_nHauteurImage);
        // A disabled button shows slice 2 only when the strip has at least 3 images; with 2, it
        // keeps the normal or pressed slice. Pressed wins over focused, because it breaks the loop
        // and overwrites any focused slice set earlier.
        if (button.buttonView.isEnabled() || nNbImagesParEtat < 3) {
            for (int i = 0; i < aStates.length; i++) {
                if (aStates[i] == android.R.attr.state_pressed && nNbImagesParEtat >= 2) {
                    rect.set(nLargeurImage, 0, nLargeurImage * 2, l_nHauteurImage);
                    break;
                }
                if (aStates[i] == android.R.attr.state_focused && nNbImagesParEtat >= 4) {
                    rect.set(nLargeurImage * 3, 0, nLargeurImage * 4, l_nHauteurImage);
                }
            }
        } else {
            rect.set(nLargeurImage * 2, 0, nLargeurImage * 3, l_nHauteurImage);
        }
        if (!clipRect.equals(rect)) {
            setClip(rect.left, rect.top, rect.right, rect.bottom);
            invalidateSelf();
            return true;
        }
        return false;
    }

    public ButtonStateDrawable(WDBouton wdBouton, Bitmap bitmap) {
        super(bitmap);
        button = wdBouton;
    }

    @Override
    public boolean isStateful() {
        return GraphicsUtils.getImageCount(button.imageFlags, 32) > 1;
    }
}
