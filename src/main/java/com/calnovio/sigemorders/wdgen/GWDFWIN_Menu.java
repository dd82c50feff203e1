/*
 * Builds the app's main menu window on the fr.pcsoft.wdjava runtime: three buttons with captions
 * beside them, and an action bar. The products and customers buttons call the SiGemWS web service
 * methods ListaProductos and ListaPersonas. Each stores the response in a window global and then
 * inserts or updates every returned entry in the local HF files "articulo" or "persona", matched
 * by code. The orders button only runs predefined action 3 with "WIN_List_Orders". The runtime is
 * expected to call declarerGlobale, creerChamps and initialiserObjet before any click, because
 * each depends on state set by the one before.
 */
package com.calnovio.sigemorders.wdgen;

import fr.pcsoft.wdjava.action.WDActionPredefinie;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

public class GWDFWIN_Menu
	extends WDFenetre
{

	// ------GLOBALES
	public WDObjet vWD_gStListaProductos=WDVarNonAllouee.ref;

	/**
	 * Holds the ListaPersonas response in the same way. The customers click handler fills it and
	 * then walks its "ListaPersonasResult" member.
	 */
	public WDObjet vWD_gStListaPersonas=WDVarNonAllouee.ref;

	// ------PUBLIQUES
	public GWDACTB_ActionBar	mWD_ACTB_ActionBar;

	public GWDBTN_Customers	mWD_BTN_Customers;

	public GWDBTN_Orders		mWD_BTN_Orders;

	public GWDBTN_Products	mWD_BTN_Products;

	public GWDSTC_CustomersMenu	mWD_STC_CustomersMenu;

	public GWDSTC_OrdersMenu	mWD_STC_OrdersMenu;

	public GWDSTC_ProductsMenu	mWD_STC_ProductsMenu;

	/**
	 * Activity for this window. Instead of keeping its own reference, it resolves the window on
	 * each call through the project singleton's mWD_WIN_Menu field.
	 */
	public static class WDActiviteFenetre
		extends
			WDActivite
	{

		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPSigemOrders.getInstance().mWD_WIN_Menu;
		}
	}

	/**
	 * Replaces both placeholders with instances typed from the SiGemWS schema (namespace
	 * urn:SiGemWS, types ListaProductosResponse and ListaPersonasResponse). It also registers each
	 * one under a global name. The parameter array is not read.
	 */
	@Override
	public void declarerGlobale( WDObjet[] pArrWDJParams )
	{
		vWD_gStListaProductos=new WDInstance(new WDXSDEntiteJNI("SiGemWS",
				"urn:SiGemWS",null,"ListaProductosResponse"));
		// Registration happens after the assignment, so the name "gStListaProductos" refers to the
		// same instance that the click handler later fills.
		super.ajouterVariableGlobale("gStListaProductos",vWD_gStListaProductos);
		vWD_gStListaPersonas=new WDInstance(new WDXSDEntiteJNI("SiGemWS",
				"urn:SiGemWS",null,"ListaPersonasResponse"));
		super.ajouterVariableGlobale("gStListaPersonas",vWD_gStListaPersonas);
	}

	/**
	 * Only instantiates the seven controls; every property is set later in initialiserObjet. The
	 * control classes are inner (non-static) classes, so each keeps GWDFWIN_Menu.this and can
	 * reach the window and its layout index.
	 */
	@Override
	protected void creerChamps()
	{

		mWD_BTN_Products=new GWDBTN_Products();
		mWD_BTN_Customers=new GWDBTN_Customers();
		mWD_BTN_Orders=new GWDBTN_Orders();
		mWD_STC_ProductsMenu=new GWDSTC_ProductsMenu();
		mWD_STC_CustomersMenu=new GWDSTC_CustomersMenu();
		mWD_STC_OrdersMenu=new GWDSTC_OrdersMenu();
		mWD_ACTB_ActionBar=new GWDACTB_ActionBar();

	}

	@Override
	public void initialiserObjet()
	{

		// Declares two layouts whose order matches the case indexes in appliquerAgencement. The
		// first (320, 256) is the size case 0 sets, and the second (320, 247) is the size case 1
		// sets.
		declarerAgencement(128,320,256,360,650,160,2);
		declarerAgencement(64,320,247,360,650,160,2);
		super.setQuid(2817167323428282042L);
		super.setChecksum("1493985156");
		super.setNom("WIN_Menu");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(0xffffff);
		super.setPositionInitiale(0,0);
		// The window's layout is applied before any control is added. Each control then calls
		// appliquerAgencement with the same window index during its own initialiserObjet, so the
		// window and its controls use matching layouts.
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("PRE-VENTA SIGEM ");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);

		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);

		super.setAnimationFenetre(196608);

		super.setImageFond("",1,0,1);

		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setCopieEcranAutorisee(true);
		// This window's activerEcoute is empty, so this call registers no window-level listeners.
		activerEcoute();

		// Each control is fully initialised before it is added. The name passed to ajouter is the
		// same string the control gives itself through setNom, so lookups by name and the
		// control's own name agree.
		mWD_BTN_Products.initialiserObjet();
		super.ajouter("BTN_Products",mWD_BTN_Products);
		mWD_BTN_Customers.initialiserObjet();
		super.ajouter("BTN_Customers",mWD_BTN_Customers);
		mWD_BTN_Orders.initialiserObjet();
		super.ajouter("BTN_Orders",mWD_BTN_Orders);
		mWD_STC_ProductsMenu.initialiserObjet();
		super.ajouter("STC_ProductsMenu",mWD_STC_ProductsMenu);
		mWD_STC_CustomersMenu.initialiserObjet();
		super.ajouter("STC_CustomersMenu",mWD_STC_CustomersMenu);
		mWD_STC_OrdersMenu.initialiserObjet();
		super.ajouter("STC_OrdersMenu",mWD_STC_OrdersMenu);

		mWD_ACTB_ActionBar.initialiserObjet();
		// The action bar is attached through ajouterActionBar rather than ajouter, so it is not
		// registered under a control name like the buttons and captions.
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		// terminerInitialisation runs last, after every control and the action bar have been
		// attached.
		super.terminerInitialisation();

	}

	@Override
	public void appliquerAgencement( int pWDJParam_iIndexAgencement )
	{
		// Runs the base layout first, then overrides the initial size for the two known indexes.
		// Any other index keeps whatever the base call set.
		super.appliquerAgencement(pWDJParam_iIndexAgencement);
		switch(pWDJParam_iIndexAgencement)
		{
			case 0 :
				super.setTailleInitiale(320,256);
				break;
			case 1 :
				super.setTailleInitiale(320,247);
				break;
		}
	}

	@Override
	public void activerEcoute()
	{

	}

	/**
	 * Products button. A click downloads the product list from the web service and mirrors it into
	 * the local "articulo" file.
	 */
	class GWDBTN_Products
		extends
			WDBouton
	{

		@Override
		public void initialiserObjet()
		{

			// The same order applies in all three buttons: base initialisation, then binding to
			// the outer window (needed before the layout is applied), then properties, then
			// activerEcoute, and finally terminerInitialisation.
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2817167323428347578L);
			super.setChecksum("1491172507");
			super.setNom("BTN_Products");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Uses the window's current layout index, so the button's position matches the layout
			// the window chose.
			appliquerAgencement(GWDFWIN_Menu.this.getIndexAgencement());

			super.setPlan(0);

			super.setImageEtat(5);
			super.setImageFondEtat(5);

			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

			super.setVisibleInitial(true);

			// Altitude and tab number run 1, 2 and 3 across the products, customers and orders
			// buttons, so keyboard tab order follows that sequence whichever layout is active. The
			// captions take altitudes 4 to 6.
			super.setAltitude(1);

			super.setAncrageInitial(5,1000,1000,500,500,0);

			super.setNumTab(1);

			super.setLettreAppel(65535);

			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);

			super.setImage("C:\\My Mobile Projects\\SigemOrders\\IOS07330.png?E5",0,2,5,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,-1,2.0,2.0,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,15255216,2.0,2.0,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,16775120,2.0,2.0,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);

			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
			1,
			0,
			1,
			6);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void appliquerAgencement( int pWDJParam_iIndexAgencement )
		{
			// All buttons are 80x80 at x = 8. In layout 0 they stack downward: products at y = 6
			// (ends at 86), customers at 88, orders at 170, each separated by a 2-pixel gap.
			// Layout 1 reverses the order: orders at 3, customers at 84, products at 165.
			super.appliquerAgencement(pWDJParam_iIndexAgencement);
			switch(pWDJParam_iIndexAgencement)
			{
				case 0 :
					super.setPositionInitiale(8,6);
					super.setTailleInitiale(80,80);
					break;
				case 1 :
					super.setPositionInitiale(8,165);
					super.setTailleInitiale(80,80);
					break;
			}
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the synchronisation starts.
			super.clicSurBoutonGauche();

			// A single STArticulo instance is reused for every row. Each setValeur in the loop
			// overwrites its contents, so it only ever holds the current entry.
			WDObjet wDVarst_ArticuloActual=new WDInstance(new WDXSDEntiteJNI("SiGemWS","urn:SiGemWS",null,"STArticulo"));
			{
				// The "Sincronizando..." title and the hourglass are set here and cleared after
				// the loop, or when the call fails, so both stay shown for the whole sync.
				WDAPIFenetre.titreSuivant("Sincronizando...");
				WDAPIDivers.sablier();
				// Appel de la méthode du WS
				vWD_gStListaProductos.setValeur(WDWSManager.getClientWS("SiGemWS","SiGemWS")
						.invoquerMethode("ListaProductos",null));
				// On failure the method shows the error, restores the cursor and title, and
				// returns before the loop, so nothing is written to "articulo".
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIDialogue.erreur();
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIFenetre.titreSuivant("");
					return;
				}
				// Exploitation du résultat du WS
				{

					// This reference is used only to read the occurrence count. The loop body
					// fetches "ListaProductosResult" again on every pass.
					WDObjet ListaProductosResultExploitRes = vWD_gStListaProductos.get("ListaProductosResult"); // Pointeur sur la structure resultat du WS
					WDEntier4 wDVarOcc4; // Occurrences de la table
					WDObjet wDVarIndice; // Index de parcours des occurrences
					// The count is read once, before the loop. Indexes are 1-based and run while
					// index <= count, so a count of 3 visits entries 1, 2 and 3. A count of 0
					// writes nothing, but the completion toast still appears.
					wDVarOcc4=
						new WDEntier4(
							ListaProductosResultExploitRes.getProp(EWDPropriete.PROP_OCCURRENCE));
					wDVarIndice=new WDEntier4(1);
					while (wDVarIndice.opInfEgal(wDVarOcc4))
					{
						wDVarst_ArticuloActual.setValeur(
							vWD_gStListaProductos
								.get("ListaProductosResult")
								.get(wDVarIndice));
						// Searches "articulo" on articulocodigo using the returned
						// m_ArticuloCodigo. When a match is found, the record buffer already holds
						// the existing row, so the empty branch needs no action. When no match is
						// found, hRaz clears the buffer so it can become a new row.
						if (WDAPIHF.hLitRecherchePremier(
								WDAPIHF.getFichierSansCasseNiAccent("articulo"),
								WDAPIHF.getRubriqueSansCasseNiAccent("articulocodigo"),
								wDVarst_ArticuloActual.get("m_ArticuloCodigo"))
							.getBoolean())
						{}
						else
						{
							WDAPIHF.hRaz(
								WDAPIHF.getFichierSansCasseNiAccent("articulo"));
						}

						// Five fields are copied from the response. On an existing row, any other
						// field keeps the value loaded by the search. articuloid takes the
						// server's m_ARTICULOID.
						WDAPIHF.getFichierSansCasseNiAccent("articulo")
							.getRubriqueSansCasseNiAccent("articuloid")
							.setValeur(
								wDVarst_ArticuloActual.get("m_ARTICULOID"));
						WDAPIHF.getFichierSansCasseNiAccent("articulo")
							.getRubriqueSansCasseNiAccent("articulocodigo")
							.setValeur(
								wDVarst_ArticuloActual.get("m_ArticuloCodigo"));
						WDAPIHF.getFichierSansCasseNiAccent("articulo")
							.getRubriqueSansCasseNiAccent("descripcion")
							.setValeur(
								wDVarst_ArticuloActual.get("m_Descripcion"));
						WDAPIHF.getFichierSansCasseNiAccent("articulo")
							.getRubriqueSansCasseNiAccent("codigobarra")
							.setValeur(
								wDVarst_ArticuloActual.get("m_CodigoBarra"));
						WDAPIHF.getFichierSansCasseNiAccent("articulo")
							.getRubriqueSansCasseNiAccent("costopromedio")
							.setValeur(
								wDVarst_ArticuloActual.get("m_CostoPromedio"));
						// Choix l'enregistrement
						if (WDAPIHF.getFichierSansCasseNiAccent("articulo")
							.getProp(
								EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean())
						{
							// The new-record flag is set when the search failed and the buffer was
							// cleared, so unknown codes are added. A code that appears twice in
							// one response is added the first time and modified the second time,
							// so the later entry's values remain.
							WDAPIHF.hAjoute(
								WDAPIHF.getFichierSansCasseNiAccent("articulo"));
						}
						else
						{
							// A successful search positioned the buffer on the existing row, so
							// hModifie updates that row rather than creating a duplicate.
							WDAPIHF.hModifie(
								WDAPIHF.getFichierSansCasseNiAccent("articulo"));
						}

						// Without this increment the loop condition never changes and the loop
						// never ends.
						wDVarIndice.opInc();
					}
				}
				WDAPIVM.multitache(new WDEntier4(-1));
				// Restores the cursor and clears the title on the success path, mirroring the
				// failure branch. The toast appears only after every row has been written.
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIFenetre.titreSuivant("");
				// Affichage du résultat
				WDAPIToast.toastAffiche(
					"Sincronización de Productos Terminado",
					1,
					1,
					1);
			}

		}
		@Override
		public void activerEcoute()
		{
			// Registers the click listener that routes taps to clicSurBoutonGauche. The captions
			// leave activerEcoute empty and define no click handler.
			super.activerEcouteurClic();

		}
	}

	/**
	 * Customers button. It mirrors the products button but calls ListaPersonas and writes into the
	 * local "persona" file.
	 */
	class GWDBTN_Customers
		extends
			WDBouton
	{

		@Override
		public void initialiserObjet()
		{

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2817167323428413114L);
			super.setChecksum("1491238043");
			super.setNom("BTN_Customers");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFWIN_Menu.this.getIndexAgencement());

			super.setPlan(0);

			super.setImageEtat(5);
			super.setImageFondEtat(5);

			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

			super.setVisibleInitial(true);

			super.setAltitude(2);

			super.setAncrageInitial(5,1000,1000,500,500,0);

			super.setNumTab(2);

			super.setLettreAppel(65535);

			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);

			super.setImage("C:\\My Mobile Projects\\SigemOrders\\IOS15220.png?E5",0,2,5,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,-1,2.0,2.0,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,15255216,2.0,2.0,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,16775120,2.0,2.0,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);

			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
			1,
			0,
			1,
			6);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void appliquerAgencement( int pWDJParam_iIndexAgencement )
		{
			super.appliquerAgencement(pWDJParam_iIndexAgencement);
			switch(pWDJParam_iIndexAgencement)
			{
				case 0 :
					super.setPositionInitiale(8,88);
					super.setTailleInitiale(80,80);
					break;
				case 1 :
					super.setPositionInitiale(8,84);
					super.setTailleInitiale(80,80);
					break;
			}
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// A single STPersona instance is reused as the current entry on every pass of the loop
			// below.
			WDObjet wDVarst_PersonaActual=new WDInstance(new WDXSDEntiteJNI("SiGemWS","urn:SiGemWS",null,"STPersona"));
			{
				WDAPIFenetre.titreSuivant("Sincronizando...");
				WDAPIDivers.sablier();
				// Appel de la méthode du WS
				vWD_gStListaPersonas.setValeur(
					WDWSManager.getClientWS("SiGemWS","SiGemWS")
						.invoquerMethode("ListaPersonas",null));
				// Same failure path as the products sync: show the error, restore the cursor and
				// title, and return with "persona" untouched.
				if (WDObjet.ErreurDetectee.getBoolean())
				{
					WDAPIDialogue.erreur();
					WDAPIDivers.sablier(new WDBooleen(false).getInt());
					WDAPIFenetre.titreSuivant("");
					return;
				}
				// Exploitation du résultat du WS
				{

					WDObjet ListaPersonasResultExploitRes = vWD_gStListaPersonas.get("ListaPersonasResult"); // Pointeur sur la structure resultat du WS
					WDEntier4 wDVarOcc3; // Occurrences de la table
					WDObjet wDVarIndice; // Index de parcours des occurrences
					// The count is read once and the index starts at 1. With a count of 2, entries
					// 1 and 2 are copied, and then the loop stops when the index reaches 3.
					wDVarOcc3=
						new WDEntier4(
							ListaPersonasResultExploitRes.getProp(EWDPropriete.PROP_OCCURRENCE));
					wDVarIndice=new WDEntier4(1);
					while (wDVarIndice.opInfEgal(wDVarOcc3))
					{
						wDVarst_PersonaActual.setValeur(
							vWD_gStListaPersonas
								.get("ListaPersonasResult")
								.get(wDVarIndice));
						// Persons are matched on codigointerno using the returned m_CodigoInterno.
						// A missing code clears the buffer so a new row is created; a found code
						// keeps the loaded row so it is updated.
						if (WDAPIHF.hLitRecherchePremier(
								WDAPIHF.getFichierSansCasseNiAccent("persona"),
								WDAPIHF.getRubriqueSansCasseNiAccent("codigointerno"),
								wDVarst_PersonaActual.get("m_CodigoInterno"))
							.getBoolean())
						{}
						else
						{
							WDAPIHF.hRaz(
								WDAPIHF.getFichierSansCasseNiAccent("persona"));
						}

						// Six fields are copied. The server's m_PersonaID goes into idservidor,
						// and codigointerno is rewritten with the same value it was searched by.
						WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getRubriqueSansCasseNiAccent("idservidor")
							.setValeur(
								wDVarst_PersonaActual.get("m_PersonaID"));
						WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getRubriqueSansCasseNiAccent("codigointerno")
							.setValeur(
								wDVarst_PersonaActual.get("m_CodigoInterno"));
						WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getRubriqueSansCasseNiAccent("nombre")
							.setValeur(
								wDVarst_PersonaActual.get("m_Nombre"));
						WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getRubriqueSansCasseNiAccent("apellido")
							.setValeur(
								wDVarst_PersonaActual.get("m_Apellido"));
						WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getRubriqueSansCasseNiAccent("ruc")
							.setValeur(
								wDVarst_PersonaActual.get("m_Ruc"));
						WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getRubriqueSansCasseNiAccent("razonsocial")
							.setValeur(
								wDVarst_PersonaActual.get("m_RazonSocial"));
						// Choix l'enregistrement
						if (WDAPIHF.getFichierSansCasseNiAccent("persona")
							.getProp(
								EWDPropriete.PROP_NOUVELENREGISTREMENT).getBoolean())
						{
							// Reached only when the search found nothing and hRaz prepared a new
							// record, so each unknown code adds exactly one row.
							WDAPIHF.hAjoute(
								WDAPIHF.getFichierSansCasseNiAccent("persona"));
						}
						else
						{
							// Reached after a successful search, so the row found by codigointerno
							// is overwritten with the six copied fields.
							WDAPIHF.hModifie(
								WDAPIHF.getFichierSansCasseNiAccent("persona"));
						}

						wDVarIndice.opInc();
					}
				}
				WDAPIVM.multitache(new WDEntier4(-1));
				WDAPIDivers.sablier(new WDBooleen(false).getInt());
				WDAPIFenetre.titreSuivant("");
				// Affichage du résultat
				WDAPIToast.toastAffiche(
					"Sincronización de Personas Terminado",
					1,
					1,
					1);
			}

		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();

		}
	}

	/**
	 * Orders button. It makes no web service call and only opens a window through the
	 * predefined-action mechanism.
	 */
	class GWDBTN_Orders
		extends
			WDBouton
	{

		@Override
		public void initialiserObjet()
		{

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2817167323428478650L);
			super.setChecksum("1491303579");
			super.setNom("BTN_Orders");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFWIN_Menu.this.getIndexAgencement());

			super.setPlan(0);

			super.setImageEtat(5);
			super.setImageFondEtat(5);

			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

			super.setVisibleInitial(true);

			super.setAltitude(3);

			super.setAncrageInitial(5,1000,1000,500,500,0);

			super.setNumTab(3);

			super.setLettreAppel(65535);

			super.setTypeBouton(0);
			// Predefined action type 3 is the same code the click handler passes to
			// executeActionPredefinie. The other two buttons use 0 and do their work in code.
			super.setTypeActionPredefinie(3);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);

			super.setImage("C:\\My Mobile Projects\\SigemOrders\\IOS02120.png?E5",0,2,5,null,null,null);
			super.setStyleLibelleRepos(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setStyleLibelleSurvol(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setStyleLibelleEnfonce(0x333333,creerPolice_GEN("Arial",-11.0,0),0,0);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,-1,2.0,2.0,1,1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,15255216,2.0,2.0,1,1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,-1,0xbfbfbf,16775120,2.0,2.0,1,1));
			super.setImageFond9Images(new int[]{1,4,1,2,2,2,1,4,1},10,10,8,8);

			super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10",
			1,
			0,
			1,
			6);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void appliquerAgencement( int pWDJParam_iIndexAgencement )
		{
			// Orders sits at the bottom in layout 0 (y = 170) and at the top in layout 1 (y = 3),
			// the reverse of the products button.
			super.appliquerAgencement(pWDJParam_iIndexAgencement);
			switch(pWDJParam_iIndexAgencement)
			{
				case 0 :
					super.setPositionInitiale(8,170);
					super.setTailleInitiale(80,80);
					break;
				case 1 :
					super.setPositionInitiale(8,3);
					super.setTailleInitiale(80,80);
					break;
			}
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			// Predefined action 3 opens the orders list window
			WDActionPredefinie.executeActionPredefinie(3,new WDObjet[]{new WDChaineU("WIN_List_Orders")}
			);

		}
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();

		}
	}

	/**
	 * Non-clickable caption shown to the right of the products button. Its activerEcoute is empty
	 * and it has no click handler.
	 */
	class GWDSTC_ProductsMenu
		extends
			WDLibelle
	{

		@Override
		public void initialiserObjet()
		{

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2817167323428544186L);
			super.setChecksum("1491368659");
			super.setNom("STC_ProductsMenu");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Sicronizar Productos");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			// The layout sets only the position. The size of 214x20 is set just after and is the
			// same in both layouts.
			appliquerAgencement(GWDFWIN_Menu.this.getIndexAgencement());

			super.setTailleInitiale(214,20);

			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);

			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

			super.setVisibleInitial(true);
			super.setAltitude(4);

			super.setAncrageInitial(5,1000,1000,500,500,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);

			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,-1,creerPolice_GEN("Arial",-8.0,1),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,2.0,2.0,0,1),0,0,0,0);

			super.setParamAnimationChamp(42,1,200);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void appliquerAgencement( int pWDJParam_iIndexAgencement )
		{
			// The caption's x = 98 leaves a 10-pixel gap after the button, which ends at 8 + 80 =
			// 88. Its y centres it on the button: in layout 0, 36 + 20/2 = 46 = 6 + 80/2, and in
			// layout 1, 195 + 10 = 205 = 165 + 40.
			super.appliquerAgencement(pWDJParam_iIndexAgencement);
			switch(pWDJParam_iIndexAgencement)
			{
				case 0 :
					super.setPositionInitiale(98,36);
					break;
				case 1 :
					super.setPositionInitiale(98,195);
					break;
			}
		}

		@Override
		public void activerEcoute()
		{

		}
	}

	/**
	 * Caption for the customers button, laid out like the products caption.
	 */
	class GWDSTC_CustomersMenu
		extends
			WDLibelle
	{

		@Override
		public void initialiserObjet()
		{

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2817167323428609722L);
			super.setChecksum("1491434195");
			super.setNom("STC_CustomersMenu");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Sicronizar Clientes");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFWIN_Menu.this.getIndexAgencement());

			super.setTailleInitiale(214,20);

			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);

			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

			super.setVisibleInitial(true);
			super.setAltitude(5);

			super.setAncrageInitial(5,1000,1000,500,500,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);

			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,-1,creerPolice_GEN("Arial",-8.0,1),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,2.0,2.0,0,1),0,0,0,0);

			super.setParamAnimationChamp(42,1,200);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void appliquerAgencement( int pWDJParam_iIndexAgencement )
		{
			// Centred on the customers button: in layout 0, 118 + 10 = 128 = 88 + 40, and in
			// layout 1, 114 + 10 = 124 = 84 + 40.
			super.appliquerAgencement(pWDJParam_iIndexAgencement);
			switch(pWDJParam_iIndexAgencement)
			{
				case 0 :
					super.setPositionInitiale(98,118);
					break;
				case 1 :
					super.setPositionInitiale(98,114);
					break;
			}
		}

		@Override
		public void activerEcoute()
		{

		}
	}

	/**
	 * Caption for the orders button. It keeps the same 214x20 size and the x = 98 offset.
	 */
	class GWDSTC_OrdersMenu
		extends
			WDLibelle
	{

		@Override
		public void initialiserObjet()
		{

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setQuid(2817167323428675258L);
			super.setChecksum("1491499731");
			super.setNom("STC_OrdersMenu");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Pre Ventas");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFWIN_Menu.this.getIndexAgencement());

			super.setTailleInitiale(214,20);

			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);

			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);

			super.setVisibleInitial(true);
			super.setAltitude(6);

			super.setAncrageInitial(5,1000,1000,500,500,0);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0);

			super.setPresenceLibelle(true);
			super.setStyleLibelle(0,-1,creerPolice_GEN("Arial",-8.0,1),3,0,0,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0,0,-1,2.0,2.0,0,1),0,0,0,0);

			super.setParamAnimationChamp(42,1,200);
			super.setMiseABlancSiZero(true);
			activerEcoute();
			super.terminerInitialisation();

		}

		@Override
		public void appliquerAgencement( int pWDJParam_iIndexAgencement )
		{
			// Centred on the orders button: in layout 0, 200 + 10 = 210 = 170 + 40, and in layout
			// 1, 33 + 10 = 43 = 3 + 40.
			super.appliquerAgencement(pWDJParam_iIndexAgencement);
			switch(pWDJParam_iIndexAgencement)
			{
				case 0 :
					super.setPositionInitiale(98,200);
					break;
				case 1 :
					super.setPositionInitiale(98,33);
					break;
			}
		}

		@Override
		public void activerEcoute()
		{

		}
	}

	/**
	 * Action bar of the window. It is configured here and attached in the window's
	 * initialiserObjet through ajouterActionBar, not through ajouter.
	 */
	class GWDACTB_ActionBar
		extends
			WDActionBar
	{

		@Override
		public void initialiserObjet()
		{

			super.initialiserObjet();
			super.setFenetre(GWDFWIN_Menu.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("","");
			// Both the left and right action bar buttons are passed false with empty texts.
			super.setParamBoutonGauche(false,1,"","");
			super.setParamBoutonDroit(false,0,"","");
			super.setStyleActionBar(0xffffff,2967230,true);

			super.setImageFond("");
			super.setStyleBarreNavigation(-16777215,0x808080);

			// The action bar defines no activerEcoute, so this method is the whole of its setup.
			super.terminerInitialisation();

		}
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	/**
	 * Returns the same project singleton that WDActiviteFenetre uses to find this window, so the
	 * window and its activity resolve through one shared object.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPSigemOrders.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		// The element set is that same project singleton, so both overrides return one object.
		return GWDPSigemOrders.getInstance();
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	/**
	 * Each of these getters returns a fixed value and reads no state, so the window's
	 * configuration is the same in every layout.
	 */
	@Override
	public String getNomGabarit()
	{
		return "200 ACTIVFOX#WM";
	}

}
