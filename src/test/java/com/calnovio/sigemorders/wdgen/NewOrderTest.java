/*
 * Tests the order window WIN_NewOrder, both for a new order and for editing one. Before each test
 * the app is started and three customers, two products and order 7 with two lines are seeded, plus
 * an order numbered 3; the orders list is then opened. Windows are reached through the fields of
 * the GWDPSigemOrders singleton. Looper rows are read as in the list test: row i is child i of the
 * looper view's first child, and column k is that row's k-th TextView, hidden ones included. The
 * tests cover building a new order, editing and cancelling from a row tap, the search filters and
 * the two checks that stop OK.
 */
package com.calnovio.sigemorders.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.calnovio.sigemorders.Appli;

import fr.pcsoft.wdjava.ui.champs.Champ;

/** WIN_NewOrder, opened from WIN_List_Orders. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderTest
{
	/**
	 * The orders list activity; nueva and the row taps start from it, and suivante finds the
	 * activity it started.
	 */
	private Activity lista;
	/**
	 * Id of order 7, whose lines add up to 2 × 15000 + 1 × 7500 = 37500, the stored total.
	 */
	private long venta7;

	@Before
	public void datos()
	{
		Activity menu = Appli.demarrer();
		// Seeded as CLI002, CLI001, X9, yet the unfiltered customer looper lists CLI001 first, so
		// its order is not insertion order.
		Appli.ajouter("persona", "idservidor", 101, "codigointerno", "CLI002", "ruc", "80012345-6", "razonsocial", "Despensa San Juan");
		Appli.ajouter("persona", "idservidor", 102, "codigointerno", "CLI001", "ruc", "4455667-1", "razonsocial", "Almacen Norte");
		Appli.ajouter("persona", "idservidor", 103, "codigointerno", "X9", "ruc", "123", "razonsocial", "Kiosko despensita");
		Appli.ajouter("articulo", "articulocodigo", "ART001", "descripcion", "Yerba Mate 500 g", "costopromedio", 15000.0);
		Appli.ajouter("articulo", "articulocodigo", "ART002", "descripcion", "Azucar 1 kg", "costopromedio", 7500.0);
		// ventaservidor 55 lets the edit test check that saving keeps the order's server number.
		venta7 = Appli.ajouter("venta", "numerodocumento", 7, "fechadocumento", "20261215", "personaid", 101, "totalimporte", 37500.0, "codigointerno", "CLI002", "ventaservidor", 55);
		Appli.ajouter("venta_detalle", "ventaid", venta7, "articulocodigo", "ART001", "descipcionarticulo", "Yerba Mate 500 g", "cantidad", 2.0, "preciounitario", 15000.0);
		Appli.ajouter("venta_detalle", "ventaid", venta7, "articulocodigo", "ART002", "descipcionarticulo", "Azucar 1 kg", "cantidad", 1.0, "preciounitario", 7500.0);
		// Added last but numbered lower: the next number comes from the highest one.
		Appli.ajouter("venta", "numerodocumento", 3, "fechadocumento", "20261220", "personaid", 102, "totalimporte", 0.0);
		// Same path as in ListOrdersTest: the Orders button starts the list and suivante builds
		// it.
		GWDPSigemOrders.getInstance().mWD_WIN_Menu.mWD_BTN_Orders.getVue().performClick();
		lista = Appli.suivante(menu);
	}

	private static GWDFWIN_NewOrder w()
	{
		return GWDPSigemOrders.getInstance().mWD_WIN_NewOrder;
	}

	private Activity nueva()
	{
		// Options menu item id 1 of the list opens a blank order window.
		shadowOf(lista).clickMenuItem(1);
		return Appli.suivante(lista);
	}

	private static View fila(Champ looper, int i)
	{
		// Relies on the looper layout: the rows are the children of the container at index 0.
		return ((ViewGroup) ((ViewGroup) looper.getVue()).getChildAt(0)).getChildAt(i);
	}

	/** The k-th text of each row of a looper. */
	private static List<String> col(Champ looper, int k)
	{
		List<String> textos = new ArrayList<>();
		// The row count comes from the container; each row must hold at least k + 1 TextViews or
		// get(k) throws.
		for (int i = 0; i < ((ViewGroup) ((ViewGroup) looper.getVue()).getChildAt(0)).getChildCount(); i++)
			textos.add(Appli.vues(fila(looper, i), TextView.class).get(k).getText().toString());
		return textos;
	}

	private static String texto(Champ c)
	{
		// Works only on fields whose view is a TextView, such as the STC labels.
		return ((TextView) c.getVue()).getText().toString();
	}

	private static void buscar(Champ campo, String texto)
	{
		((EditText) campo.getVue()).setText(texto);
	}

	/** Clicks the minus (0) or plus (1) button of a line. */
	private static void boton(int linea, int b)
	{
		// Only Button views count here, so index 0 and 1 are the line's minus and plus whatever
		// TextViews surround them.
		Appli.vues(fila(w().mWD_LOOP_Line, linea), Button.class).get(b).performClick();
	}

	private static String error()
	{
		// Reads the newest AlertDialog, so after two errors it gives the second message.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private List<String> venta(String rubrique)
	{
		return Appli.lire("venta", "ventaid", venta7, rubrique);
	}

	@Test
	public void newOrderOneLinePerProductSavedWithNextNumberAndListed()
	{
		Activity nueva = nueva();
		// "norte" matches only Almacen Norte, so customer row 0 is CLI001 with idservidor 102.
		buscar(w().mWD_EDT_SearchCustomer, "norte");
		fila(w().mWD_LOOP_Customer, 0).performClick();
		assertEquals("CLI001 - Almacen Norte", texto(w().mWD_STC_Customer));
		// Product rows come as Azucar (ART002) then Yerba (ART001). Picking Yerba, Azucar, Yerba
		// gives ART001 × 2 and ART002 × 1: a repeated pick raises the quantity instead of adding a
		// line.
		fila(w().mWD_LOOP_Product, 1).performClick();
		fila(w().mWD_LOOP_Product, 0).performClick();
		fila(w().mWD_LOOP_Product, 1).performClick();
		// Column 0 is the article code and column 2 the quantity; 2 × 15000 + 1 × 7500 = 37500.
		assertEquals(List.of("ART001", "ART002"), col(w().mWD_LOOP_Line, 0));
		assertEquals(List.of("2", "1"), col(w().mWD_LOOP_Line, 2));
		assertEquals("Total: GS.37500", texto(w().mWD_STC_Total));

		// OK saves and closes the window. The new number is 8, one above the highest existing
		// number 7, even though order 3 was added last.
		w().mWD_BTN_OK.getVue().performClick();
		assertTrue(nueva.isFinishing());
		// Exactly one order must carry number 8.
		List<String> ids = Appli.lire("venta", "numerodocumento", 8, "ventaid");
		assertEquals(1, ids.size());
		long id = Long.parseLong(ids.get(0));
		assertEquals(List.of("37500"), Appli.lire("venta", "ventaid", id, "totalimporte"));
		// personaid takes the customer's idservidor 102, not its local record id, and
		// codigointerno is copied from the customer.
		assertEquals(List.of("102"), Appli.lire("venta", "ventaid", id, "personaid"));
		assertEquals(List.of("CLI001"), Appli.lire("venta", "ventaid", id, "codigointerno"));
		// A new order starts with ventaservidor 0, the value for which SiGemWSTest's update
		// refuses to send.
		assertEquals(List.of("0"), Appli.lire("venta", "ventaid", id, "ventaservidor"));
		// BASIC_ISO_DATE gives yyyyMMdd, the same form as the seeded "20261215".
		assertEquals(List.of(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)), Appli.lire("venta", "ventaid", id, "fechadocumento"));
		assertEquals(List.of("ART001", "ART002"), Appli.lire("venta_detalle", "ventaid", id, "articulocodigo"));
		assertEquals(List.of("Yerba Mate 500 g", "Azucar 1 kg"), Appli.lire("venta_detalle", "ventaid", id, "descipcionarticulo"));
		assertEquals(List.of("2", "1"), Appli.lire("venta_detalle", "ventaid", id, "cantidad"));
		assertEquals(List.of("15000", "7500"), Appli.lire("venta_detalle", "ventaid", id, "preciounitario"));
		// Back on the list, the looper already holds the new order's row.
		assertTrue(col(GWDPSigemOrders.getInstance().mWD_WIN_List_Orders.mWD_LOOP_Order, 1).contains("NRO FAC: #8"));
	}

	@Test
	public void rowTapEditsTheOrderAndCancelLeavesItAsSaved()
	{
		// List row 0 is order 7 (15 Dec, earlier than order 3's 20 Dec). Tapping it opens the
		// window filled with that order's customer and lines.
		fila(GWDPSigemOrders.getInstance().mWD_WIN_List_Orders.mWD_LOOP_Order, 0).performClick();
		Activity edicion = Appli.suivante(lista);
		assertEquals("CLI002 - Despensa San Juan", texto(w().mWD_STC_Customer));
		assertEquals(List.of("2", "1"), col(w().mWD_LOOP_Line, 2));
		boton(1, 0);
		boton(0, 1);
		assertEquals(List.of("ART001"), col(w().mWD_LOOP_Line, 0));
		assertEquals(List.of("3"), col(w().mWD_LOOP_Line, 2));
		assertEquals("Total: GS.45000", texto(w().mWD_STC_Total));
		// OK on an edit rewrites the same order: the total and lines change, while its number,
		// date and ventaservidor 55 stay.
		w().mWD_BTN_OK.getVue().performClick();
		assertTrue(edicion.isFinishing());
		assertEquals(List.of("45000"), venta("totalimporte"));
		assertEquals(List.of("7"), venta("numerodocumento"));
		assertEquals(List.of("20261215"), venta("fechadocumento"));
		assertEquals(List.of("55"), venta("ventaservidor"));
		assertEquals(List.of("3"), Appli.lire("venta_detalle", "ventaid", venta7, "cantidad"));
		// Index 6 counts hidden TextViews too; among visible texts the total is the fourth.
		assertEquals("Total Pedido: GS.45000", col(GWDPSigemOrders.getInstance().mWD_WIN_List_Orders.mWD_LOOP_Order, 6).get(0));

		// A second edit raises ART001 to 4, then Cancel closes the window; the stored total 45000
		// and quantity 3 must be unchanged.
		fila(GWDPSigemOrders.getInstance().mWD_WIN_List_Orders.mWD_LOOP_Order, 0).performClick();
		Activity otra = Appli.suivante(lista);
		boton(0, 1);
		w().mWD_BTN_Cancel.getVue().performClick();
		assertTrue(otra.isFinishing());
		assertEquals(List.of("45000"), venta("totalimporte"));
		assertEquals(List.of("3"), Appli.lire("venta_detalle", "ventaid", venta7, "cantidad"));
	}

	@Test
	public void searchesMatchCodeNameOrRucIgnoringCaseInQueryOrder()
	{
		nueva();
		// With no search text all three customers show, in code order.
		assertEquals(List.of("CLI001", "CLI002", "X9"), col(w().mWD_LOOP_Customer, 0));
		// Upper-case "DESPENS" matches "Despensa" and "despensita": case is ignored and the match
		// may sit anywhere in the name.
		buscar(w().mWD_EDT_SearchCustomer, "DESPENS");
		assertEquals(List.of("Despensa San Juan", "Kiosko despensita"), col(w().mWD_LOOP_Customer, 1));
		buscar(w().mWD_EDT_SearchCustomer, "cli00");
		assertEquals(List.of("CLI001", "CLI002"), col(w().mWD_LOOP_Customer, 0));
		// Column 2 is the ruc; "4455" matches only 4455667-1.
		buscar(w().mWD_EDT_SearchCustomer, "4455");
		assertEquals(List.of("4455667-1"), col(w().mWD_LOOP_Customer, 2));

		// The product search is still empty: both products show, Azucar first.
		assertEquals(List.of("Azucar 1 kg", "Yerba Mate 500 g"), col(w().mWD_LOOP_Product, 1));
		// Lower-case "art001" finds the code ART001, and "MATE" finds Yerba Mate by description,
		// priced 15000 in column 2.
		buscar(w().mWD_EDT_SearchProduct, "art001");
		assertEquals(List.of("ART001"), col(w().mWD_LOOP_Product, 0));
		buscar(w().mWD_EDT_SearchProduct, "MATE");
		assertEquals(List.of("15000"), col(w().mWD_LOOP_Product, 2));
	}

	@Test
	public void okWithoutCustomerOrWithoutLineWritesNothing()
	{
		Activity nueva = nueva();
		// A line but no customer: OK only shows the customer error.
		fila(w().mWD_LOOP_Product, 0).performClick();
		w().mWD_BTN_OK.getVue().performClick();
		assertEquals("Elija un cliente para la preventa", error());

		fila(w().mWD_LOOP_Customer, 0).performClick();
		// Minus on a line of quantity 1 removes it, leaving no line at all.
		boton(0, 0);
		assertEquals(0, col(w().mWD_LOOP_Line, 0).size());
		w().mWD_BTN_OK.getVue().performClick();
		assertEquals("Agregue al menos un producto a la preventa", error());
		// After both errors the window is still open.
		assertFalse(nueva.isFinishing());
		assertEquals(List.of(), Appli.lire("venta", "numerodocumento", 8, "ventaid"));
		// Order 3 took id venta7 + 1, so venta7 + 2 would be the next id if ids go up by one; no
		// lines may exist under it.
		assertEquals(List.of(), Appli.lire("venta_detalle", "ventaid", venta7 + 2, "articulocodigo"));
	}
}
