/*
 * Tests the app's web service calls against a local SOAP server started by SiGemWS.start on port
 * 8088. That server answers the product and customer lists from the text files in stubs/sigemws
 * and keeps the sales it is sent in SiGemWS.SALES. Each test clears SALES, starts the server, then
 * the app, and stops the server afterwards. The sync tests press menu buttons and read the tables
 * back. The order tests seed one order, then press a row button in the orders list with yes
 * answered in advance.
 */
package com.calnovio.sigemorders.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.calnovio.sigemorders.Appli;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import sigemws.SiGemWS;

/** The calls to SiGemWS, against its stand-in on the WSDL's address. */
@RunWith(RobolectricTestRunner.class)
public class SiGemWSTest
{
	private HttpServer servicio;
	private Activity menu;

	@Before
	public void iniciar() throws Exception
	{
		// The server numbers a new sale as the highest key plus 1, so clearing first makes the
		// first sale of each test number 1, as the assertions expect.
		SiGemWS.SALES.clear();
		servicio = SiGemWS.start(8088, Path.of("stubs/sigemws"));
		menu = Appli.demarrer();
	}

	@After
	public void detener()
	{
		// stop(0) waits for no exchange, so port 8088 is free for the next test's start.
		servicio.stop(0);
	}

	private static String dialogo()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void productSyncUpdatesByCodeAndAddsTheNewOnes()
	{
		// ART001 already exists locally with old values. After sync lire finds a single record
		// holding the served values, so it was updated in place, not duplicated.
		Appli.ajouter("articulo", "articulocodigo", "ART001", "descripcion", "Vieja", "costopromedio", 1.0);
		GWDPSigemOrders.getInstance().mWD_WIN_Menu.mWD_BTN_Products.getVue().performClick();
		assertEquals("Sincronización de Productos Terminado", ShadowToast.getTextOfLatestToast());
		// Expected values are those in the served articulos.txt: ART001 updated, ART003 added,
		// ART002's barcode stored.
		assertEquals(List.of("Yerba Mate 500 g"), Appli.lire("articulo", "articulocodigo", "ART001", "descripcion"));
		assertEquals(List.of("15000"), Appli.lire("articulo", "articulocodigo", "ART001", "costopromedio"));
		assertEquals(List.of("Azúcar Blanca 1 kg"), Appli.lire("articulo", "articulocodigo", "ART003", "descripcion"));
		assertEquals(List.of("7840000000028"), Appli.lire("articulo", "articulocodigo", "ART002", "codigobarra"));
	}

	@Test
	public void customerSyncKeepsTheServerIdAndUpdatesByCode()
	{
		// A local customer with code CLI002 and no idservidor; sync must overwrite it by code.
		Appli.ajouter("persona", "codigointerno", "CLI002", "razonsocial", "Vieja");
		GWDPSigemOrders.getInstance().mWD_WIN_Menu.mWD_BTN_Customers.getVue().performClick();
		assertEquals("Sincronización de Personas Terminado", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("Almacén María"), Appli.lire("persona", "codigointerno", "CLI002", "razonsocial"));
		// Records are found by idservidor 103 and 101, so the server's customer id is stored
		// there.
		assertEquals(List.of("CLI003"), Appli.lire("persona", "idservidor", 103, "codigointerno"));
		assertEquals(List.of("80012345-6"), Appli.lire("persona", "idservidor", 101, "ruc"));
	}

	@Test
	public void serviceDownShowsTheErrorAndWritesNothing()
	{
		// The server is stopped before the click, so the call fails; the message must be non-empty
		// and is used as the failure text. No product is written.
		servicio.stop(0);
		GWDPSigemOrders.getInstance().mWD_WIN_Menu.mWD_BTN_Products.getVue().performClick();
		assertTrue(dialogo(), !dialogo().isEmpty());
		assertEquals(List.of(), Appli.lire("articulo", "articulocodigo", "ART001", "descripcion"));
	}

	/** Opens the orders list and clicks the button with that caption in the order's row. */
	private static void pulsar(Activity menu, String boton)
	{
		GWDPSigemOrders.getInstance().mWD_WIN_Menu.mWD_BTN_Orders.getVue().performClick();
		Appli.suivante(menu);
		// Yes is answered in advance, before the click that may ask.
		WDAPIDialogue.repondreOuiNon(true);
		// Clicks every visible TextView whose text equals the caption exactly, trailing space of
		// "Crear " included; with one order only one row's button matches.
		for (TextView t : Appli.vues(GWDPSigemOrders.getInstance().mWD_WIN_List_Orders.mWD_LOOP_Order.getVue(), TextView.class))
			if (t.getText().toString().equals(boton) && t.getVisibility() == View.VISIBLE)
				t.performClick();
	}

	private long orden()
	{
		// ventaservidor 0 marks the order as not yet created on the server, which Actualizar
		// checks.
		long id = Appli.ajouter("venta", "numerodocumento", 1, "fechadocumento", "20261216", "personaid", 101, "totalimporte", 37500.0, "codigointerno", "CLI001", "ventaservidor", 0);
		Appli.ajouter("venta_detalle", "ventaid", id, "articulocodigo", "ART001", "descipcionarticulo", "Yerba Mate 500 g", "cantidad", 2.0, "preciounitario", 15000.0);
		Appli.ajouter("venta_detalle", "ventaid", id, "articulocodigo", "ART003", "descipcionarticulo", "Azúcar Blanca 1 kg", "cantidad", 1.0, "preciounitario", 7500.0);
		return id;
	}

	@Test
	public void createSendsTheOrderAndEachOfItsLines()
	{
		long id = orden();
		// Creating stores the server's sale number 1 in ventaservidor, and both lines reach sale 1
		// in their local order.
		pulsar(menu, "Crear ");
		assertEquals("Venta Enviada al Servidor", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("1"), Appli.lire("venta", "ventaid", id, "ventaservidor"));
		SiGemWS.Sale venta = SiGemWS.SALES.get(1);
		assertEquals("CLI001", venta.fields().get("m_CodigoInterno"));
		assertEquals(2, venta.lines().size());
		Map<String, String> segunda = venta.lines().get(1);
		// Each line is sent with m_VentaID set to the server number 1, not the local id; the
		// values come back as text, quantity "1" and price "7500".
		assertEquals(List.of("1", "ART003", "Azúcar Blanca 1 kg", "1", "7500"), List.of(segunda.get("m_VentaID"), segunda.get("m_ArticuloCodigo"), segunda.get("m_DescipcionArticulo"), segunda.get("m_Cantidad"), segunda.get("m_PrecioUnitario")));
		assertEquals("ART001", venta.lines().get(0).get("m_ArticuloCodigo"));
	}

	@Test
	public void updateNeedsTheServerNumberThenUpdatesTheSale()
	{
		long id = orden();
		pulsar(menu, "Actualizar");
		// With ventaservidor still 0 the update is refused with this message and nothing reaches
		// the server.
		assertEquals("Venta Todavia no existe en el servidor", dialogo());
		assertTrue(SiGemWS.SALES.isEmpty());

		pulsar(menu, "Crear ");
		// A third line is added locally after creation.
		Appli.ajouter("venta_detalle", "ventaid", id, "articulocodigo", "ART002", "cantidad", 1.0, "preciounitario", 12500.0);
		pulsar(menu, "Actualizar");
		// Still one sale, carrying m_VentaServidor "1", and it now has all three lines, since the
		// server replaces a sale's lines with those it is sent.
		assertEquals(1, SiGemWS.SALES.size());
		assertEquals("1", SiGemWS.SALES.get(1).fields().get("m_VentaServidor"));
		assertEquals(3, SiGemWS.SALES.get(1).lines().size());
		assertEquals(List.of("1"), Appli.lire("venta", "ventaid", id, "ventaservidor"));
	}
}
