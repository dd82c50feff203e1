// Stand-in for the fr.pcsoft.wdjava runtime, written for this project: dialogs, shown as Android alert dialogs.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayDeque;
import java.util.Deque;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDAPIDialogue
{
	private static final Deque<Boolean> reponses = new ArrayDeque<>();

	/** Queues the user's answer to the next Yes/No question, which can't wait for a tap. */
	public static void repondreOuiNon(boolean oui)
	{
		reponses.add(oui);
	}

	public static WDBooleen ouiNon(String message)
	{
		return ouiNon(null, new String[] {message});
	}

	/** Shows the question; the answer is the one queued, else No. */
	public static WDBooleen ouiNon(WDObjet defaut, String[] messages)
	{
		afficher(String.join("\n", messages), true);
		Boolean reponse = reponses.poll();
		return new WDBooleen(reponse != null && reponse);
	}

	/** Shows the failure of the last call. */
	public static void erreur()
	{
		erreur(WDAPIVM.erreurInfo().getString());
	}

	public static void erreur(String message)
	{
		afficher(message, false);
	}

	private static void afficher(String message, boolean question)
	{
		Activity activite = WDContexte.getActivite();
		if (activite == null || activite.isFinishing())
			return;
		AlertDialog.Builder dialogue = new AlertDialog.Builder(activite).setMessage(message);
		if (question)
			dialogue.setPositiveButton(android.R.string.yes, null).setNegativeButton(android.R.string.no, null);
		else
			dialogue.setPositiveButton(android.R.string.ok, null);
		dialogue.show();
	}
}
