/*
 * Holds the checked flag for BooleanState in a plain field, which starts unchecked and changes
 * only through setChecked.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.BooleanState;

public class CheckableState extends BooleanState {

    private boolean checked;

    @Override
    public void setChecked(boolean checked) {
		this.checked = checked;
	}

    public CheckableState() {
        checked = false;
    }

    @Override public boolean isChecked() {
        return checked;
    }
}
