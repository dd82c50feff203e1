/*
 * Checks the launch path. A launcher built here shows the splash texts. Appli.demarrer then
 * reaches WIN_Menu, whose title, three ButtonViews with their state drawables, and captions are
 * checked.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.calnovio.sigemorders.Appli;
import com.calnovio.sigemorders.wdgen.GWDFWIN_Menu;
import com.calnovio.sigemorders.wdgen.GWDPSigemOrders;

/** From the launcher, through the splash, to WIN_Menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Test
	public void launcherShowsSplashThenMenuWithItsButtonsAndLabels()
	{
		// This launcher is read right after setup, before any looper time passes, so its views are
		// the splash; demarrer below builds its own launcher.
		Activity lanceur = Robolectric.buildActivity(GWDPSigemOrders.WDLanceur.class).setup().get();
		List<String> splash = new ArrayList<>();
		for (TextView t : Appli.vues(lanceur.getWindow().getDecorView(), TextView.class))
			splash.add(t.getText().toString());
		assertTrue(splash.toString(), splash.containsAll(List.of("SigemOrders", "Cargando...", "Versión 0.0.8.0")));

		Activity menu = Appli.demarrer();
		assertTrue(menu instanceof GWDFWIN_Menu.WDActiviteFenetre);
		assertEquals("PRE-VENTA SIGEM ", menu.getTitle().toString());
		List<ButtonView> boutons = Appli.vues(menu.getWindow().getDecorView(), ButtonView.class);
		// Exactly three ButtonViews: products sync, customers sync and orders.
		assertEquals(3, boutons.size());
		for (ButtonView bouton : boutons)
		{
			// Each menu image is a strip of five states, one of which is shown.
			assertTrue(bouton.owner.imageDrawable instanceof ButtonStateDrawable);
			assertEquals(80, bouton.owner.imageDrawable.getBounds().width());
			assertTrue(bouton.getBackground() instanceof ButtonStateDrawable);
		}
		List<String> libelles = new ArrayList<>();
		for (TextView t : Appli.vues(menu.getWindow().getDecorView(), TextView.class))
			libelles.add(t.getText().toString());
		assertTrue(libelles.toString(), libelles.containsAll(List.of("Sicronizar Productos", "Sicronizar Clientes", "Pre Ventas")));
	}
}
