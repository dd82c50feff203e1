/*
 * Drives the orders list window under Robolectric. Before each test the app is started to its
 * menu, and one customer, two orders and three order lines are seeded through the app's data
 * layer. Each test then opens the list with the menu's Orders button. A row is a child of the
 * looper view's first child, and its texts are its visible TextViews in drawing order. The tests
 * cover the list's title and back navigation, the row contents in date order, and swipe-to-delete
 * behind a yes/no question.
 */
package com.calnovio.sigemorders.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.calnovio.sigemorders.Appli;

import fr.pcsoft.wdjava.api.WDAPIDialogue;

/** The orders list, from the menu's button. */
@RunWith(RobolectricTestRunner.class)
public class ListOrdersTest
{
	/**
	 * WIN_Menu's activity from demarrer; abrirLista needs it because suivante builds whatever
	 * activity this one started last.
	 */
	private Activity menu;
	/**
	 * Local ids that ajouter returns for the two orders: conCliente's personaid 101 matches the
	 * seeded customer's idservidor, while sinCliente's 999 matches no persona.
	 */
	private long conCliente, sinCliente;

	@Before
	public void ordenes()
	{
		menu = Appli.demarrer();
		// idservidor 101 is what order conCliente points at through personaid, which is how row 0
		// gets this ruc, name, phone and address.
		Appli.ajouter("persona", "idservidor", 101, "codigointerno", "CLI001", "ruc", "80012345-6", "razonsocial", "Despensa San Juan", "telefono", "0981 123456", "direccion", "Av. Lopez 123");
		// Order 8 is added before order 7 but dated a day later, so the rows coming out as #7 then
		// #8 shows the list follows the date, not insertion.
		sinCliente = Appli.ajouter("venta", "numerodocumento", 8, "fechadocumento", "20261216", "personaid", 999, "totalimporte", 7500.0);
		conCliente = Appli.ajouter("venta", "numerodocumento", 7, "fechadocumento", "20261215", "personaid", 101, "totalimporte", 42500.0, "codigointerno", "CLI001");
		// Two lines for conCliente and one for sinCliente, so the swipe test can check that
		// deleting one order takes only its own lines.
		Appli.ajouter("venta_detalle", "ventaid", conCliente, "articulocodigo", "ART001", "cantidad", 2.0, "preciounitario", 15000.0);
		Appli.ajouter("venta_detalle", "ventaid", conCliente, "articulocodigo", "ART003", "cantidad", 1.0, "preciounitario", 12500.0);
		Appli.ajouter("venta_detalle", "ventaid", sinCliente, "articulocodigo", "ART003", "cantidad", 1.0, "preciounitario", 7500.0);
	}

	private Activity abrirLista()
	{
		// The click on the button's Android view runs the app's handler, which starts the list
		// activity; suivante then builds that activity and runs its lifecycle.
		GWDPSigemOrders.getInstance().mWD_WIN_Menu.mWD_BTN_Orders.getVue().performClick();
		return Appli.suivante(menu);
	}

	private static ViewGroup filas()
	{
		// The looper's view holds one container at index 0 whose children are the rows; every row
		// lookup here depends on that layout.
		return (ViewGroup) ((ViewGroup) GWDPSigemOrders.getInstance().mWD_WIN_List_Orders.mWD_LOOP_Order.getVue()).getChildAt(0);
	}

	/** The texts that a row shows, labels and buttons, in their order. */
	private static List<String> textos(View fila)
	{
		List<String> textos = new ArrayList<>();
		// Only VISIBLE views count, but a visible label with no text still adds "", as row 1's
		// customer label does for personaid 999.
		for (TextView t : Appli.vues(fila, TextView.class))
			if (t.getVisibility() == View.VISIBLE)
				textos.add(t.getText().toString());
		return textos;
	}

	@Test
	public void ordersButtonOpensTheListAndBackClosesIt()
	{
		Activity lista = abrirLista();
		// The list opens as its own window activity, titled from the window.
		assertTrue(lista instanceof GWDFWIN_List_Orders.WDActiviteFenetre);
		assertEquals("Preventas", lista.getTitle().toString());
		// android.R.id.home is the action bar's home item; choosing it closes the list window.
		shadowOf(lista).clickMenuItem(android.R.id.home);
		assertTrue(lista.isFinishing());
	}

	@Test
	public void listShowsOneRowPerOrderByDate()
	{
		abrirLista();
		assertEquals(2, filas().getChildCount());
		// Order 7 of 20261215: the customer label joins ruc and name, then phone and address, with
		// CRLF. The date is written out in full, the total has no decimals, and the last two texts
		// are the captions of the row's buttons, "Crear " with its trailing space.
		assertEquals(List.of("80012345-6 Despensa San Juan\r\n0981 123456\r\nAv. Lopez 123", "NRO FAC: #7", "Tuesday 15 December 2026", "Total Pedido: GS.42500", "Actualizar", "Crear "), textos(filas().getChildAt(0)));
		// Order 8's personaid 999 finds no customer, so its label is empty while the other texts
		// still show.
		assertEquals(List.of("", "NRO FAC: #8", "Wednesday 16 December 2026", "Total Pedido: GS.7500", "Actualizar", "Crear "), textos(filas().getChildAt(1)));
	}

	private static void deslizar(View fila)
	{
		// All three events share downTime t and travel left from x 300 to x 10 within 200 ms; this
		// leftward drag is the swipe the tests use.
		long t = SystemClock.uptimeMillis();
		fila.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 40, 0));
		fila.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 150, 42, 0));
		fila.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, 45, 0));
	}

	@Test
	public void swipeAsksThenDeletesTheOrderAndOnlyItsLines()
	{
		abrirLista();
		// With no answer set beforehand, the swipe only raises the question; the order, its two
		// lines and both rows are checked to be still there.
		deslizar(filas().getChildAt(0));
		assertEquals("Eliminar Esa Preventa?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(List.of("7"), Appli.lire("venta", "ventaid", conCliente, "numerodocumento"));
		assertEquals(2, Appli.lire("venta_detalle", "ventaid", conCliente, "articulocodigo").size());
		assertEquals(2, filas().getChildCount());

		// After repondreOuiNon(true), the second swipe on the same row deletes: order 7 and both
		// its lines go, sinCliente's ART003 line stays, and only row #8 is left.
		WDAPIDialogue.repondreOuiNon(true);
		deslizar(filas().getChildAt(0));
		assertEquals(List.of(), Appli.lire("venta", "ventaid", conCliente, "numerodocumento"));
		assertEquals(List.of(), Appli.lire("venta_detalle", "ventaid", conCliente, "articulocodigo"));
		assertEquals(List.of("ART003"), Appli.lire("venta_detalle", "ventaid", sinCliente, "articulocodigo"));
		assertEquals(1, filas().getChildCount());
		assertEquals("NRO FAC: #8", textos(filas().getChildAt(0)).get(1));
	}
}
