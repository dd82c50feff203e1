// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: a checked or unchecked state.
package fr.pcsoft.wdjava.ui.champs;

public abstract class BooleanState
{
	public abstract void setChecked(boolean checked);

	public abstract boolean isChecked();
}
