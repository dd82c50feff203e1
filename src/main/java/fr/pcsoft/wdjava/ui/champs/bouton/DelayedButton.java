/*
 * Extends ChampInterface with setDelai and an isOnOff query.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampInterface;

public interface DelayedButton extends ChampInterface
{
	public void setDelai( int p_nDelai );
	
	public boolean isOnOff();
}
