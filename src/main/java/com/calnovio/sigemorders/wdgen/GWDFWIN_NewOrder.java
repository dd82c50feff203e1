/*
 * Builds an order-entry window whose state lives in four window globals and three looper controls.
 * At open, init loads an existing venta record and its venta_detalle rows into LOOP_Line, then
 * fills both search loopers, and the two edit fields rerun their queries on every change. Picking
 * a customer row sets the globals, while tapping a product row or its add button goes through
 * fWD_addProduct, which merges lines by product code. Every change to the lines ends in fWD_total,
 * which redraws STC_Total. BTN_OK checks the globals and lines, writes venta and rewrites its
 * venta_detalle rows, while BTN_Cancel closes without writing.
 */
package com.calnovio.sigemorders.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisie;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * Takes an order: a customer picked from QRY_FindCustomer, lines added from QRY_SearchProduct.
 * The rows of LOOP_Line are the order's lines. Opened with a ventaid, 0 for a new order.
 */
public class GWDFWIN_NewOrder extends WDFenetre
{
	// ------GLOBALES
	public WDObjet vWD_pVentaID = WDVarNonAllouee.ref;
	/**
	 * True once a customer is chosen, either from the loaded order in init or by a tap in
	 * LOOP_Customer; BTN_OK refuses to save while it is False.
	 */
	public WDObjet vWD_gbCliente = WDVarNonAllouee.ref;
	/**
	 * Customer's server id, copied from ATT_IDServidor or from venta.personaid, and written back
	 * to venta.personaid on save.
	 */
	public WDObjet vWD_gnIDServidor = WDVarNonAllouee.ref;
	/**
	 * Customer's code as shown in LOOP_Customer or stored in venta.codigointerno; it is saved back
	 * to venta.codigointerno.
	 */
	public WDObjet vWD_gsCodigoInterno = WDVarNonAllouee.ref;

	/**
	 * Refills LOOP_Customer with the customers whose code, name or RUC contain the search text.
	 */
	public void fWD_searchCustomer()
	{
		// Paired with finExecProcLocale in the outer finally, which runs on every exit, including
		// a throw from the query or the browse.
		this.initExecProcLocale("searchCustomer");
		try
		{
			IWDParcours step_0 = null;
			// Cleared first so rows from the previous search text never stay mixed with the new
			// results; an empty result leaves the looper empty.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Customer);
			// The edit field itself is passed as the query's only parameter, so its current text
			// drives the search.
			WDAPIHF.hExecuteRequete(WDAPIHF.getFichierSansCasseNiAccent("QRY_FindCustomer"), new WDObjet[]{mWD_EDT_SearchCustomer});
			try
			{
				step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("QRY_FindCustomer"), null, false);
				while(step_0.testParcours())
				{
					// The four values follow the order in which LOOP_Customer registers its
					// attributes (CodigoInterno, RazonSocial, Ruc, IDServidor), so reordering
					// either side swaps columns.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Customer, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("QRY_FindCustomer").getRubriqueSansCasseNiAccent("CodigoInterno"), WDAPIHF.getFichierSansCasseNiAccent("QRY_FindCustomer").getRubriqueSansCasseNiAccent("RazonSocial"), WDAPIHF.getFichierSansCasseNiAccent("QRY_FindCustomer").getRubriqueSansCasseNiAccent("Ruc"), WDAPIHF.getFichierSansCasseNiAccent("QRY_FindCustomer").getRubriqueSansCasseNiAccent("IDServidor")});
				}
			}
			finally
			{
				// The null check covers a throw from pourTout before step_0 is assigned; otherwise
				// finParcours releases the browse both on normal end and on a throw inside the
				// loop.
				if(null != step_0)
				{
					step_0.finParcours();
				}
			}
		}
		finally
		{
			this.finExecProcLocale();
		}
	}

	/**
	 * Refills LOOP_Product with the products whose code or description contain the search text.
	 */
	public void fWD_searchProduct()
	{
		this.initExecProcLocale("searchProduct");
		try
		{
			IWDParcours step_0 = null;
			// Cleared first, as in fWD_searchCustomer, so only the rows of the new search remain.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Product);
			WDAPIHF.hExecuteRequete(WDAPIHF.getFichierSansCasseNiAccent("QRY_SearchProduct"), new WDObjet[]{mWD_EDT_SearchProduct});
			try
			{
				step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("QRY_SearchProduct"), null, false);
				while(step_0.testParcours())
				{
					// Values go in LOOP_Product attribute order (ArticuloCodigo, Descripcion,
					// CostoPromedio); the cost later becomes the unit price of a line added by
					// fWD_addProduct.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Product, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("QRY_SearchProduct").getRubriqueSansCasseNiAccent("ArticuloCodigo"), WDAPIHF.getFichierSansCasseNiAccent("QRY_SearchProduct").getRubriqueSansCasseNiAccent("Descripcion"), WDAPIHF.getFichierSansCasseNiAccent("QRY_SearchProduct").getRubriqueSansCasseNiAccent("CostoPromedio")});
				}
			}
			finally
			{
				// Same release of the browse as in fWD_searchCustomer, on every exit from the
				// loop.
				if(null != step_0)
				{
					step_0.finParcours();
				}
			}
		}
		finally
		{
			this.finExecProcLocale();
		}
	}

	/**
	 * Adds the current product of LOOP_Product as a line of quantity 1 at its CostoPromedio, or
	 * adds 1 to the line that already holds that product.
	 */
	public void fWD_addProduct()
	{
		this.initExecProcLocale("addProduct");
		try
		{
			// Row indices start at 1 and run up to the current row count, so an empty LOOP_Line
			// skips the loop and goes straight to adding a row.
			WDObjet vWD_i = new WDEntier4(1);
			while(vWD_i.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Line)))
			{
				// Lines are merged by product code: with line A at quantity 2, adding A again
				// makes it 3 instead of creating a second A row.
				if(mWD_LOOP_Line.get(vWD_i).get("ATT_LineCode").opEgal(mWD_LOOP_Product.mWD_ATT_ArticuloCodigo, 0))
				{
					mWD_LOOP_Line.get(vWD_i).get("ATT_Cantidad").setValeur(mWD_LOOP_Line.get(vWD_i).get("ATT_Cantidad").opPlus(1));
					this.fWD_total();
					// Returning here still runs the finally, so finExecProcLocale is called on
					// both the merge path and the add path.
					return;
				}
				vWD_i.opInc();
			}
			// Values follow LOOP_Line attribute order: code, description, quantity 1, then the
			// product's CostoPromedio as the unit price.
			WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Line, new WDObjet[]{mWD_LOOP_Product.mWD_ATT_ArticuloCodigo, mWD_LOOP_Product.mWD_ATT_Descripcion, new WDEntier4(1), mWD_LOOP_Product.mWD_ATT_CostoPromedio});
			// Recomputed after each change so STC_Total always matches the lines shown.
			this.fWD_total();
		}
		finally
		{
			this.finExecProcLocale();
		}
	}

	/**
	 * Shows the sum of quantity x price of the lines in STC_Total and returns it.
	 */
	public WDObjet fWD_total()
	{
		this.initExecProcLocale("total");
		try
		{
			// Starts at 0, so an empty LOOP_Line gives 0 and the label "Total: GS.0", the same
			// text STC_Total starts with.
			WDObjet vWD_nTotal = new WDVariant(0);
			WDObjet vWD_i = new WDEntier4(1);
			while(vWD_i.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Line)))
			{
				// Example: lines of 2 × 1500 and 1 × 3000 sum to 6000.
				vWD_nTotal.setValeur(vWD_nTotal.opPlus(mWD_LOOP_Line.get(vWD_i).get("ATT_Cantidad").opMult(mWD_LOOP_Line.get(vWD_i).get("ATT_Precio"))));
				vWD_i.opInc();
			}
			// %1 is replaced by the sum, giving "Total: GS.6000" for the example above.
			mWD_STC_Total.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Total: GS.%1"), new WDObjet[]{vWD_nTotal}));
			// The sum is returned as well as shown, so BTN_OK can store it in venta.totalimporte.
			return vWD_nTotal;
		}
		finally
		{
			this.finExecProcLocale();
		}
	}

	/**
	 * Déclaration de la fenêtre globale.
	 *
	 * @param param
	 *          paramètres globaux
	 */
	@Override
	public void declarerGlobale(final WDObjet[] param)
	{
		// One parameter: the ventaid of the order to edit, 0 for a new order.
		super.declarerGlobale(param,1,1);
		// Created before the parameter is read; with no parameter or a null array it keeps its
		// initial WDEntier8 value.
		vWD_pVentaID = new WDEntier8();
		if (param!=null)
		{
			final int nb=param.length;
			if(nb>0)
			{
				// Only the first parameter is read; any further ones are ignored here.
				vWD_pVentaID.setValeur(param[0]);
			}
		}
		// Each global is created first and then registered under its own name; the same holds for
		// the three below.
		super.ajouterVariableGlobale("pVentaID",vWD_pVentaID);
		// No customer until init finds the order or a LOOP_Customer row is tapped.
		vWD_gbCliente = new WDBooleen(false);
		super.ajouterVariableGlobale("gbCliente",vWD_gbCliente);
		vWD_gnIDServidor = new WDEntier8();
		super.ajouterVariableGlobale("gnIDServidor",vWD_gnIDServidor);
		vWD_gsCodigoInterno = new WDChaineU("");
		super.ajouterVariableGlobale("gsCodigoInterno",vWD_gsCodigoInterno);
	}

	/**
	 * An existing order brings its customer and its lines; then both searches are filled.
	 */
	@Override
	public void init()
	{
		super.init();
		IWDParcours step_0 = null;
		// Looks venta up by ventaid = pVentaID; when no record matches, the window opens with no
		// customer and no lines.
		if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), vWD_pVentaID).getBoolean() == true)
		{
			vWD_gbCliente.setValeur(new WDBooleen(true));
			// Customer id and code come from the venta record just read and stay set as if the
			// customer had been tapped, so BTN_OK accepts the order without a new pick.
			vWD_gnIDServidor.setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("personaid"));
			vWD_gsCodigoInterno.setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("codigointerno"));
			// The bare code is shown first, so it stays on screen when no persona record has this
			// idservidor.
			mWD_STC_Customer.setValeur(vWD_gsCodigoInterno);
			if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("persona"), WDAPIHF.getRubriqueSansCasseNiAccent("idservidor"), vWD_gnIDServidor).getBoolean() == true)
			{
				// With a matching persona the label becomes "code - name", the same format a
				// LOOP_Customer row tap uses.
				mWD_STC_Customer.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("%1 - %2"), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("persona").getRubriqueSansCasseNiAccent("codigointerno"), WDAPIHF.getFichierSansCasseNiAccent("persona").getRubriqueSansCasseNiAccent("razonsocial")}));
			}
			try
			{
				// Browses only the venta_detalle rows whose ventaid equals pVentaID.
				step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), vWD_pVentaID, 1, true);
				while(step_0.testParcours())
				{
					// Values follow LOOP_Line attribute order: code, description, quantity, unit
					// price.
					WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Line, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("articulocodigo"), WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("descipcionarticulo"), WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("cantidad"), WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("preciounitario")});
				}
			}
			finally
			{
				if(null != step_0)
				{
					step_0.finParcours();
				}
			}
		}
		// Run after the lines are loaded so STC_Total shows the loaded order's sum, or 0 when
		// nothing was loaded.
		this.fWD_total();
		// Both loopers are filled at open from the current text of their edit fields.
		this.fWD_searchCustomer();
		this.fWD_searchProduct();
	}

	/**
	 * Control fields created in creerChamps and set up in initialiserObjet; initialiserObjet
	 * dereferences every one of them, so creerChamps must have run first.
	 */
	public GWDSTC_Customer mWD_STC_Customer;
	public GWDEDT_SearchCustomer mWD_EDT_SearchCustomer;
	public GWDLOOP_Customer mWD_LOOP_Customer;
	public GWDEDT_SearchProduct mWD_EDT_SearchProduct;
	public GWDLOOP_Product mWD_LOOP_Product;
	public GWDLOOP_Line mWD_LOOP_Line;
	public GWDSTC_Total mWD_STC_Total;
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;

	@Override
	protected void creerChamps()
	{
		mWD_STC_Customer= new GWDSTC_Customer();
		mWD_EDT_SearchCustomer= new GWDEDT_SearchCustomer();
		mWD_LOOP_Customer= new GWDLOOP_Customer();
		mWD_EDT_SearchProduct= new GWDEDT_SearchProduct();
		mWD_LOOP_Product= new GWDLOOP_Product();
		mWD_LOOP_Line= new GWDLOOP_Line();
		mWD_STC_Total= new GWDSTC_Total();
		mWD_BTN_Cancel= new GWDBTN_Cancel();
		mWD_BTN_OK= new GWDBTN_OK();
		mWD_ACTB_ActionBar= new GWDACTB_ActionBar();
	}

	public void initialiserObjet()
	{
		super.setNom("WIN_NewOrder");
		super.setTitre("Preventa");
		// The window's own activerEcoute has an empty body.
		activerEcoute();
		// Each control is initialised before it is added under its name; the action bar is
		// attached through ajouterActionBar instead of ajouter.
		mWD_STC_Customer.initialiserObjet();
		super.ajouter("STC_Customer",mWD_STC_Customer);
		mWD_EDT_SearchCustomer.initialiserObjet();
		super.ajouter("EDT_SearchCustomer",mWD_EDT_SearchCustomer);
		mWD_LOOP_Customer.initialiserObjet();
		super.ajouter("LOOP_Customer",mWD_LOOP_Customer);
		mWD_EDT_SearchProduct.initialiserObjet();
		super.ajouter("EDT_SearchProduct",mWD_EDT_SearchProduct);
		mWD_LOOP_Product.initialiserObjet();
		super.ajouter("LOOP_Product",mWD_LOOP_Product);
		mWD_LOOP_Line.initialiserObjet();
		super.ajouter("LOOP_Line",mWD_LOOP_Line);
		mWD_STC_Total.initialiserObjet();
		super.ajouter("STC_Total",mWD_STC_Total);
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK",mWD_BTN_OK);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// terminerInitialisation comes last, after every control has been added.
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPSigemOrders.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPSigemOrders.getInstance();
	}

	public void activerEcoute()
	{
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity reaches this window through the project singleton's mWD_WIN_NewOrder
			// field.
			return GWDPSigemOrders.getInstance().mWD_WIN_NewOrder;
		}
	}

	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("ACTB_ActionBar");
			super.setParamBoutonGauche(true, 1, "", "");
			super.terminerInitialisation();
		}
	}

	class GWDSTC_Customer extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("STC_Customer");
			// This placeholder text stays until a customer is loaded in init or tapped in
			// LOOP_Customer.
			super.setLibelle("Elija un cliente");
			super.setPositionInitiale(8, 4);
			super.setTailleInitiale(344, 24);
			super.terminerInitialisation();
		}
	}

	class GWDEDT_SearchCustomer extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("EDT_SearchCustomer");
			super.setLibelle("Buscar cliente (código, nombre o RUC)");
			super.setPositionInitiale(8, 30);
			super.setTailleInitiale(344, 40);
			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Edt.png?E5_3NP_8_8_8_8", 1, 0, 1, 4);
			// Turns on the modification listener that modification() below depends on.
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Each change of the text runs QRY_FindCustomer again with pSearch = the text.
		 */
		public void modification()
		{
			super.modification();
			GWDFWIN_NewOrder.this.fWD_searchCustomer();
		}

		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}
	}

	/**
	 * One row per customer found. A tap on a row picks that customer for the order.
	 */
	class GWDLOOP_Customer extends WDZoneRepetee
	{
		public GWDATT_CodigoInterno mWD_ATT_CodigoInterno= new GWDATT_CodigoInterno();
		public GWDATT_RazonSocial mWD_ATT_RazonSocial= new GWDATT_RazonSocial();
		public GWDATT_Ruc mWD_ATT_Ruc= new GWDATT_Ruc();
		public GWDATT_IDServidor mWD_ATT_IDServidor= new GWDATT_IDServidor();
		public GWDSTC_CodigoInterno mWD_STC_CodigoInterno= new GWDSTC_CodigoInterno();
		public GWDSTC_RazonSocial mWD_STC_RazonSocial= new GWDSTC_RazonSocial();
		public GWDSTC_Ruc mWD_STC_Ruc= new GWDSTC_Ruc();

		/**
		 * Reads the attributes of the selected row; the three globals set here are the ones BTN_OK
		 * checks and writes to venta.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			vWD_gbCliente.setValeur(new WDBooleen(true));
			vWD_gnIDServidor.setValeur(mWD_ATT_IDServidor);
			vWD_gsCodigoInterno.setValeur(mWD_ATT_CodigoInterno);
			// Uses the same "code - name" format that init uses for a loaded order.
			mWD_STC_Customer.setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("%1 - %2"), new WDObjet[]{mWD_ATT_CodigoInterno, mWD_ATT_RazonSocial}));
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("LOOP_Customer");
			super.setPositionInitiale(8, 72);
			super.setTailleInitiale(344, 100);
			super.setParamAffichage(0, 0, 1, 344, 32);
			// Turns on the selection listener so that selectionLigne fires on a tap.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Attributes are added in the order CodigoInterno, RazonSocial, Ruc, IDServidor, which is
		 * the order fWD_searchCustomer passes its values in.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_CodigoInterno.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_CodigoInterno);
			mWD_ATT_RazonSocial.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_RazonSocial);
			mWD_ATT_Ruc.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Ruc);
			mWD_ATT_IDServidor.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_IDServidor);
			mWD_STC_CodigoInterno.initialiserObjet();
			super.ajouterChamp("STC_CodigoInterno", mWD_STC_CodigoInterno);
			mWD_STC_RazonSocial.initialiserObjet();
			super.ajouterChamp("STC_RazonSocial", mWD_STC_RazonSocial);
			mWD_STC_Ruc.initialiserObjet();
			super.ajouterChamp("STC_Ruc", mWD_STC_Ruc);
			creerAttributAuto();
		}

		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}

		class GWDATT_CodigoInterno extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CodigoInterno");
				// The attribute's value is displayed in its associated label.
				super.setChampAssocie(mWD_STC_CodigoInterno);
			}
		}

		class GWDATT_RazonSocial extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_RazonSocial");
				super.setChampAssocie(mWD_STC_RazonSocial);
			}
		}

		class GWDATT_Ruc extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Ruc");
				super.setChampAssocie(mWD_STC_Ruc);
			}
		}

		/**
		 * Not shown: the customer's server id, which the order stores as its personaid.
		 */
		class GWDATT_IDServidor extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_IDServidor");
			}
		}

		class GWDSTC_CodigoInterno extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_CodigoInterno");
				// Labels sit side by side in the 344-wide row: 4+70=74 ends before 78, 78+170=248
				// ends before 252, and 252+88=340 stays inside the width.
				super.setPositionInitiale(4, 6);
				super.setTailleInitiale(70, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_RazonSocial extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_RazonSocial");
				super.setPositionInitiale(78, 6);
				super.setTailleInitiale(170, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_Ruc extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_Ruc");
				super.setPositionInitiale(252, 6);
				super.setTailleInitiale(88, 20);
				super.terminerInitialisation();
			}
		}
	}

	class GWDEDT_SearchProduct extends WDChampSaisie
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("EDT_SearchProduct");
			super.setLibelle("Buscar producto (código o descripción)");
			super.setPositionInitiale(8, 176);
			super.setTailleInitiale(344, 40);
			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Edt.png?E5_3NP_8_8_8_8", 1, 0, 1, 4);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Each change of the text runs QRY_SearchProduct again with pSearch = the text.
		 */
		public void modification()
		{
			super.modification();
			GWDFWIN_NewOrder.this.fWD_searchProduct();
		}

		public void activerEcoute()
		{
			// Turns on the modification listener that modification() above depends on.
			super.activerEcouteurModification();
		}
	}

	/**
	 * One row per product found. A tap on a row, or its add button, puts the product in the order.
	 */
	class GWDLOOP_Product extends WDZoneRepetee
	{
		public GWDATT_ArticuloCodigo mWD_ATT_ArticuloCodigo= new GWDATT_ArticuloCodigo();
		public GWDATT_Descripcion mWD_ATT_Descripcion= new GWDATT_Descripcion();
		public GWDATT_CostoPromedio mWD_ATT_CostoPromedio= new GWDATT_CostoPromedio();
		public GWDSTC_ArticuloCodigo mWD_STC_ArticuloCodigo= new GWDSTC_ArticuloCodigo();
		public GWDSTC_Descripcion mWD_STC_Descripcion= new GWDSTC_Descripcion();
		public GWDSTC_CostoPromedio mWD_STC_CostoPromedio= new GWDSTC_CostoPromedio();
		public GWDBTN_Add mWD_BTN_Add= new GWDBTN_Add();

		/**
		 * A tap on any product row adds that product, exactly as its add button does.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			GWDFWIN_NewOrder.this.fWD_addProduct();
		}

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("LOOP_Product");
			super.setPositionInitiale(8, 218);
			super.setTailleInitiale(344, 100);
			super.setParamAffichage(0, 0, 1, 344, 32);
			// Turns on the selection listener so that selectionLigne fires on a tap.
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Attribute order ArticuloCodigo, Descripcion, CostoPromedio matches the values
		 * fWD_searchProduct adds for each row.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_ArticuloCodigo.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_ArticuloCodigo);
			mWD_ATT_Descripcion.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Descripcion);
			mWD_ATT_CostoPromedio.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_CostoPromedio);
			mWD_STC_ArticuloCodigo.initialiserObjet();
			super.ajouterChamp("STC_ArticuloCodigo", mWD_STC_ArticuloCodigo);
			mWD_STC_Descripcion.initialiserObjet();
			super.ajouterChamp("STC_Descripcion", mWD_STC_Descripcion);
			mWD_STC_CostoPromedio.initialiserObjet();
			super.ajouterChamp("STC_CostoPromedio", mWD_STC_CostoPromedio);
			mWD_BTN_Add.initialiserObjet();
			super.ajouterChamp("BTN_Add", mWD_BTN_Add);
			creerAttributAuto();
		}

		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}

		class GWDATT_ArticuloCodigo extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_ArticuloCodigo");
				super.setChampAssocie(mWD_STC_ArticuloCodigo);
			}
		}

		class GWDATT_Descripcion extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Descripcion");
				super.setChampAssocie(mWD_STC_Descripcion);
			}
		}

		class GWDATT_CostoPromedio extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CostoPromedio");
				super.setChampAssocie(mWD_STC_CostoPromedio);
			}
		}

		class GWDSTC_ArticuloCodigo extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_ArticuloCodigo");
				// Row layout: 4+60=64, then 66+180=246, then 248+60=308, with BTN_Add from 312 to
				// 340, all inside the 344 width.
				super.setPositionInitiale(4, 6);
				super.setTailleInitiale(60, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_Descripcion extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_Descripcion");
				super.setPositionInitiale(66, 6);
				super.setTailleInitiale(180, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_CostoPromedio extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_CostoPromedio");
				super.setPositionInitiale(248, 6);
				super.setTailleInitiale(60, 20);
				super.terminerInitialisation();
			}
		}

		class GWDBTN_Add extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
				super.setNom("BTN_Add");
				super.setPositionInitiale(312, 2);
				super.setTailleInitiale(28, 28);
				super.setImage("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Pict_Add_16_5.png?E5", 0, 2, 1, null, null, null);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Same call as the row tap, so both routes merge by product code.
				GWDFWIN_NewOrder.this.fWD_addProduct();
			}

			public void activerEcoute()
			{
				// Click listener that makes clicSurBoutonGauche fire.
				super.activerEcouteurClic();
			}
		}
	}

	/**
	 * The order's lines: code, description, quantity, unit price and amount, with a plus and a
	 * minus button on each row.
	 */
	class GWDLOOP_Line extends WDZoneRepetee
	{
		public GWDATT_LineCode mWD_ATT_LineCode= new GWDATT_LineCode();
		public GWDATT_LineDescripcion mWD_ATT_LineDescripcion= new GWDATT_LineDescripcion();
		public GWDATT_Cantidad mWD_ATT_Cantidad= new GWDATT_Cantidad();
		public GWDATT_Precio mWD_ATT_Precio= new GWDATT_Precio();
		public GWDSTC_LineCode mWD_STC_LineCode= new GWDSTC_LineCode();
		public GWDSTC_LineDescripcion mWD_STC_LineDescripcion= new GWDSTC_LineDescripcion();
		public GWDSTC_Cantidad mWD_STC_Cantidad= new GWDSTC_Cantidad();
		public GWDSTC_Precio mWD_STC_Precio= new GWDSTC_Precio();
		public GWDBTN_Minus mWD_BTN_Minus= new GWDBTN_Minus();
		public GWDBTN_Plus mWD_BTN_Plus= new GWDBTN_Plus();

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("LOOP_Line");
			super.setPositionInitiale(8, 322);
			super.setTailleInitiale(344, 170);
			// Rows are 48 high and hold two text lines, at y 2 and y 24.
			super.setParamAffichage(0, 0, 1, 344, 48);
			// LOOP_Line turns on no selection listener, so its rows change only through init,
			// fWD_addProduct and the two row buttons.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Attribute order LineCode, LineDescripcion, Cantidad, Precio must match the values passed
		 * by init and fWD_addProduct; fWD_total and BTN_OK read these attributes by name.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_LineCode.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_LineCode);
			mWD_ATT_LineDescripcion.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_LineDescripcion);
			mWD_ATT_Cantidad.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Cantidad);
			mWD_ATT_Precio.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_Precio);
			mWD_STC_LineCode.initialiserObjet();
			super.ajouterChamp("STC_LineCode", mWD_STC_LineCode);
			mWD_STC_LineDescripcion.initialiserObjet();
			super.ajouterChamp("STC_LineDescripcion", mWD_STC_LineDescripcion);
			mWD_STC_Cantidad.initialiserObjet();
			super.ajouterChamp("STC_Cantidad", mWD_STC_Cantidad);
			mWD_STC_Precio.initialiserObjet();
			super.ajouterChamp("STC_Precio", mWD_STC_Precio);
			mWD_BTN_Minus.initialiserObjet();
			super.ajouterChamp("BTN_Minus", mWD_BTN_Minus);
			mWD_BTN_Plus.initialiserObjet();
			super.ajouterChamp("BTN_Plus", mWD_BTN_Plus);
			creerAttributAuto();
		}

		class GWDATT_LineCode extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_LineCode");
				super.setChampAssocie(mWD_STC_LineCode);
			}
		}

		class GWDATT_LineDescripcion extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_LineDescripcion");
				super.setChampAssocie(mWD_STC_LineDescripcion);
			}
		}

		class GWDATT_Cantidad extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Cantidad");
				super.setChampAssocie(mWD_STC_Cantidad);
			}
		}

		class GWDATT_Precio extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_Precio");
				super.setChampAssocie(mWD_STC_Precio);
			}
		}

		class GWDSTC_LineCode extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_LineCode");
				super.setPositionInitiale(4, 2);
				super.setTailleInitiale(70, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_LineDescripcion extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_LineDescripcion");
				super.setPositionInitiale(76, 2);
				super.setTailleInitiale(186, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_Cantidad extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_Cantidad");
				super.setPositionInitiale(4, 24);
				super.setTailleInitiale(50, 20);
				super.terminerInitialisation();
			}
		}

		class GWDSTC_Precio extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("STC_Precio");
				super.setPositionInitiale(56, 24);
				super.setTailleInitiale(90, 20);
				super.terminerInitialisation();
			}
		}

		/**
		 * Takes 1 from the quantity of its row; at 1 the line is removed.
		 */
		class GWDBTN_Minus extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
				super.setNom("BTN_Minus");
				// Minus and plus buttons fit the row: 266+36=302 ends before 304, and 304+36=340
				// stays inside the width.
				super.setPositionInitiale(266, 6);
				super.setTailleInitiale(36, 36);
				super.setImage("C:\\My Mobile Projects\\SigemOrders\\Minus.png?E5", 0, 2, 1, null, null, null);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// A quantity of 1 or less removes the line instead of dropping to 0: 3 becomes 2,
				// while 1 removes the row.
				if(mWD_ATT_Cantidad.opInfEgal(1))
				{
					// The row is found again by its code; for lines built by fWD_addProduct each
					// code has one row, so the first match is that product's line.
					WDObjet vWD_i = new WDEntier4(1);
					while(vWD_i.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Line)))
					{
						if(mWD_LOOP_Line.get(vWD_i).get("ATT_LineCode").opEgal(mWD_ATT_LineCode, 0))
						{
							WDAPIZoneRepetee.zoneRepeteeSupprime(mWD_LOOP_Line, vWD_i);
							// Only the first matching row is removed.
							break;
						}
						vWD_i.opInc();
					}
				}
				else
				{
					mWD_ATT_Cantidad.setValeur(mWD_ATT_Cantidad.opMoins(1));
				}
				// Recomputed on both paths so STC_Total follows the change.
				GWDFWIN_NewOrder.this.fWD_total();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		class GWDBTN_Plus extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
				super.setNom("BTN_Plus");
				super.setPositionInitiale(304, 6);
				super.setTailleInitiale(36, 36);
				super.setImage("C:\\My Mobile Projects\\SigemOrders\\Plus.png?E5", 0, 2, 1, null, null, null);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// No upper bound is applied; each click adds 1, so 2 becomes 3.
				mWD_ATT_Cantidad.setValeur(mWD_ATT_Cantidad.opPlus(1));
				GWDFWIN_NewOrder.this.fWD_total();
			}

			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
	}

	class GWDSTC_Total extends WDLibelle
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("STC_Total");
			// The same text fWD_total builds for a sum of 0.
			super.setLibelle("Total: GS.0");
			super.setPositionInitiale(8, 496);
			super.setTailleInitiale(344, 24);
			super.terminerInitialisation();
		}
	}

	class GWDBTN_Cancel extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("BTN_Cancel");
			super.setLibelle("Cancelar");
			super.setPositionInitiale(8, 524);
			super.setTailleInitiale(168, 40);
			super.setImage("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Pict_Cancel_16_5.png?E5", 0, 2, 1, null, null, null);
			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Cancel.png?E5_A1A6A1A6A1_3NP_8_8_10_10", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Closes returning False and writes nothing to venta or venta_detalle.
			WDAPIFenetre.ferme(GWDFWIN_NewOrder.this, new WDBooleen(false));
		}

		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}

	/**
	 * Writes the order: the venta record (added, or modified keeping its number, date and server
	 * number), then its venta_detalle lines replaced by the shown lines; closes returning True.
	 */
	class GWDBTN_OK extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_NewOrder.this.getWDFenetreThis() );
			super.setNom("BTN_OK");
			super.setLibelle("Aceptar");
			super.setPositionInitiale(184, 524);
			super.setTailleInitiale(168, 40);
			super.setImage("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Pict_OK_16_5.png?E5", 0, 2, 1, null, null, null);
			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", 1, 0, 1, 6);
			activerEcoute();
			super.terminerInitialisation();
		}

		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				IWDParcours step_0 = null;
				IWDParcours step_1 = null;
				// nNumero stays 0 when venta has no records, so the first order gets number 1.
				WDObjet vWD_nNumero = new WDEntier8();
				// Row index for the final loop over LOOP_Line, starting at the first row.
				WDObjet vWD_i = new WDEntier4(1);

				// Both checks return before any record is read or written, so a refused order
				// leaves the files untouched.
				if(vWD_gbCliente.opEgal(false, 0))
				{
					WDAPIDialogue.erreur("Elija un cliente para la preventa");
					return;
				}
				if(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Line).opEgal(0, 0))
				{
					WDAPIDialogue.erreur("Agregue al menos un producto a la preventa");
					return;
				}
				// A successful read loads the existing record into the venta buffer, and the field
				// assignments below then change that record.
				if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), vWD_pVentaID).getBoolean() == false)
				{
					// A new order takes the number after the highest one: the browse by
					// numerodocumento ends on it.
					try
					{
						step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("numerodocumento"), false);
						while(step_0.testParcours())
						{
							// Each step overwrites nNumero, so when 41 is the highest number it
							// ends at 41 and the new order gets 42.
							vWD_nNumero.setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("numerodocumento"));
						}
					}
					finally
					{
						if(null != step_0)
						{
							step_0.finParcours();
						}
					}
					// Clears the buffer the browse left on the last record, so the new order
					// starts from blank fields instead of that record's values.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("venta"));
					WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("numerodocumento").setValeur(vWD_nNumero.opPlus(1));
					WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("fechadocumento").setValeur(WDAPIDate.dateSys());
					// ventaservidor starts at 0 for a new order.
					WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaservidor").setValeur(new WDEntier4(0));
				}
				// These three fields are set on both paths; totalimporte takes fWD_total's return
				// value, which also refreshes STC_Total.
				WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("personaid").setValeur(vWD_gnIDServidor);
				WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("codigointerno").setValeur(vWD_gsCodigoInterno);
				WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("totalimporte").setValeur(GWDFWIN_NewOrder.this.fWD_total());
				// The new-record property of the venta buffer selects hAjoute after hRaz and
				// hModifie when an existing record was read.
				if(WDAPIHF.getFichierSansCasseNiAccent("venta").getProp(EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean())
				{
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("venta"));
				}
				else
				{
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("venta"));
				}

				// The order's old lines are replaced by the rows of LOOP_Line.
				try
				{
					// The filter uses the ventaid now in the venta buffer, that is, the record
					// just added or modified.
					step_1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaid"), 1, true);
					while(step_1.testParcours())
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"));
					}
				}
				finally
				{
					if(null != step_1)
					{
						step_1.finParcours();
					}
				}
				// Writes one record per LOOP_Line row, in row order starting at 1.
				while(vWD_i.opInfEgal(WDAPIZoneRepetee.zoneRepeteeOccurrence(mWD_LOOP_Line)))
				{
					// Cleared for each row so no field from the previous line carries into the
					// next record.
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"));
					WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("ventaid").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaid"));
					WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("articulocodigo").setValeur(mWD_LOOP_Line.get(vWD_i).get("ATT_LineCode"));
					WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("descipcionarticulo").setValeur(mWD_LOOP_Line.get(vWD_i).get("ATT_LineDescripcion"));
					WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("cantidad").setValeur(mWD_LOOP_Line.get(vWD_i).get("ATT_Cantidad"));
					WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("preciounitario").setValeur(mWD_LOOP_Line.get(vWD_i).get("ATT_Precio"));
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"));
					vWD_i.opInc();
				}
				// Reached only after both checks passed and venta plus every line were written;
				// the window closes returning True.
				WDAPIFenetre.ferme(GWDFWIN_NewOrder.this, new WDBooleen(true));
			}
		}

		public void activerEcoute()
		{
			// Click listener that makes clicSurBoutonGauche fire.
			super.activerEcouteurClic();
		}
	}
}
