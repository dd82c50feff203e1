/*
 * Lists the sales orders stored in the local venta file in a looper, and lets the user open,
 * delete or send each one to the SiGemWS web service. fWD_orderList rebuilds every row from the
 * venta and persona files. It runs on init, after a swipe delete, and when a child window closes
 * returning true. Row selection and the menu option open WIN_NewOrder, passing the row's ventaid
 * or 0. The two row buttons read the venta record keyed by the row's ATT_OrderNum, send its header
 * with AnadirVenta or ModificarVenta, store the returned number in ventaservidor, then send all
 * its venta_detalle lines in one AnadirVentaDetalles call. creerChamps must run before
 * initialiserObjet, which configures the controls it created.
 */
package com.calnovio.sigemorders.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;
import fr.pcsoft.wdjava.ws.WDWSManager;
import fr.pcsoft.wdjava.ws.WDWSReponseJNI;
import fr.pcsoft.wdjava.ws.WDXSDEntiteJNI;

/**
 * Window WIN_List_Orders; besides the three control fields, its handlers share and move the
 * current records of the venta, persona and venta_detalle files.
 */
public class GWDFWIN_List_Orders extends WDFenetre
{
	/**
	 * Rebuilds the looper from scratch: it empties all rows, then walks every venta record keyed
	 * on fechadocumento and appends one row per record, so row order follows that key and an empty
	 * file leaves the looper empty. Row text is built here rather than bound to the file, so
	 * changes to venta show only after this runs again; init, fermetureFenetreFille and
	 * apresSuppressionParSwipe are its callers.
	 */
	public void fWD_orderList()
	{
		// Paired with finExecProcLocale in the outer finally, so the local-procedure context is
		// closed even when a data call throws.
		this.initExecProcLocale("OrderList");
		try
		{
			// Initialisations des variables locales
			WDObjet vWD_cpt = new WDEntier4();
			
			// Début du code
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_LOOP_Order);
			
			IWDParcours step_0 = null;
			try
			{
				// Traversal of venta keyed on fechadocumento; the step object must be ended with
				// finParcours, which the finally below does.
				step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("fechadocumento"), false);
				while(step_0.testParcours())
				{
					// Adds a row whose only supplied value is ventaid. The values follow the order
					// in which attributes are registered in GWDLOOP_Order.initialiserSousObjets,
					// so it lands in ATT_OrderNum, the key that row selection, swipe delete and
					// both buttons search on. Reordering those registrations changes which
					// attribute receives it.
					vWD_cpt.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_LOOP_Order, new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaid")}));
					// Finds the customer whose idservidor equals the order's personaid; this moves
					// the persona file's current record, which the next lines read.
					WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("persona"), WDAPIHF.getRubriqueSansCasseNiAccent("idservidor"), WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("personaid"));
					// Without a match, ATT_CustomerInfo is not written and the row keeps its
					// new-row value.
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("persona")).getBoolean() == true)
					{
						// First part of the customer text: ruc, a space, razonsocial, a line
						// break, then telefono. For example, ruc R1 and razonsocial Tienda give
						// "R1 Tienda", with the phone on the next line.
						mWD_LOOP_Order.get(vWD_cpt).get("ATT_CustomerInfo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("persona").getRubriqueSansCasseNiAccent("ruc").opPlus(new WDChaineOptionnelle(" ")).opPlus(WDAPIHF.getFichierSansCasseNiAccent("persona").getRubriqueSansCasseNiAccent("razonsocial")).opPlus("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("persona").getRubriqueSansCasseNiAccent("telefono")));
						// Appends a line break and direccion, so the customer label shows three
						// lines.
						mWD_LOOP_Order.get(vWD_cpt).get("ATT_CustomerInfo").setValeur(mWD_LOOP_Order.get(vWD_cpt).get("ATT_CustomerInfo").opPlus(new WDChaineOptionnelle("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("persona").getRubriqueSansCasseNiAccent("direccion"))));
					}
					// Raw fechadocumento value; STC_OrderDate's stored format and display mask
					// decide how it appears.
					mWD_LOOP_Order.get(vWD_cpt).get("ATT_OrderDate").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("fechadocumento"));
					// chaineConstruit replaces %1 with numerodocumento; for example, 125 gives
					// "NRO FAC: #125".
					mWD_LOOP_Order.get(vWD_cpt).get("ATT_OrderNumInClear").setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("NRO FAC: #%1"), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("numerodocumento")}));
					// Same substitution for totalimporte; for example, 150000 gives "Total Pedido:
					// GS.150000".
					mWD_LOOP_Order.get(vWD_cpt).get("ATT_TotalIOT").setValeur(WDAPIChaine.chaineConstruit(new WDChaineU("Total Pedido: GS.%1"), new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("totalimporte")}));
				}
			}
			finally
			{
				// step_0 stays null if pourTout itself threw, so only a traversal that actually
				// started is ended.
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
	 * Déclaration de la fenêtre globale.
	 * 
	 * @param param
	 *          paramètres globaux
	 */
	@Override
	public void declarerGlobale(final WDObjet[] param)
	{
		super.declarerGlobale(param,0,0);
	}
	
	/**
	 * Fills the looper only after the base window has initialised, so the controls exist when
	 * fWD_orderList writes to them.
	 */
	@Override
	public void init()
	{
		super.init();
		this.fWD_orderList();
	}
	
	/**
	 * Runs when a child window of this one closes. The list is rebuilt only when that child's
	 * returned value equals true; any other returned value leaves the rows as they were.
	 */
	@Override
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		if(WDContexte.getMaFenetreFille().getProp(EWDPropriete.PROP_VALEURRENVOYEE).opEgal(true, 0))
		{
			this.fWD_orderList();
		}
	}
	
	/**
	 * Repeating list of orders; fWD_orderList writes its rows, and its nested handlers act on the
	 * selected row.
	 */
	public GWDLOOP_Order mWD_LOOP_Order;
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	/**
	 * Main menu whose single option opens WIN_NewOrder with the argument 0.
	 */
	public GWDM_Menu mWD__Menu;

	/**
	 * Only constructs the three controls; initialiserObjet configures them, so it must run after
	 * this or its calls hit null fields.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_LOOP_Order= new GWDLOOP_Order();
		mWD_ACTB_ActionBar= new GWDACTB_ActionBar();
		mWD__Menu= new GWDM_Menu();
	}

	/**
	 * Configures the window, then initialises each control and registers it: the looper by name,
	 * the action bar, then the main menu. terminerInitialisation comes last, after every child is
	 * attached.
	 */
	public void initialiserObjet()
	{
		// Two layouts are declared. The layout index selects a case in appliquerAgencement, whose
		// sizes repeat the 320 by 256 and 320 by 247 given here.
		this.declarerAgencement(128 ,320 ,256 ,360 ,650 ,160 ,2);
		this.declarerAgencement(64 ,320 ,247 ,360 ,650 ,160 ,2);
		super.setQuid(2817167344969445876L);
		super.setChecksum("1560222515");
		super.setNom("WIN_List_Orders");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		super.setAgencementEnEdition(1);
		// Applies the current layout's initial size before the remaining window properties;
		// getIndexAgencement decides whether case 0 or case 1 runs.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Preventas");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(65536);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setCopieEcranAutorisee(true);
		// activerEcoute is empty in this class, so this call registers no window-level listener.
		activerEcoute();
		// Each control is configured before it is added, so the window receives a fully
		// initialised child.
		mWD_LOOP_Order.initialiserObjet();
		super.ajouter("LOOP_Order",mWD_LOOP_Order);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD__Menu.initialiserObjet();
		super.ajouterMenuPrincipal(mWD__Menu);
		super.terminerInitialisation();
	}

	/**
	 * Runs the base layout handling first, then sets the window's initial size for layout 0 or 1;
	 * any other index gets only the base handling.
	 */
	public void appliquerAgencement(int index)
	{
		super.appliquerAgencement(index);
		switch(index)
		{
			case 0 :
				super.setTailleInitiale(320, 256);
				break;
			case 1 :
				super.setTailleInitiale(320, 247);
				break;
		}
	}

	@Override
	public WDProjet getProjet()
	{
		// Returns the project singleton, which also holds the WIN_NewOrder and WIN_List_Orders
		// instances that this file opens and resolves.
		return GWDPSigemOrders.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		// Same singleton as getProjet; both views of the window's owner resolve to one object.
		return GWDPSigemOrders.getInstance();
	}
	
	@Override
	public String getNomGabarit()
	{
		return "200 ACTIVFOX#WM";
	}
	
	/**
	 * This getter and the ones that follow return constants, so these display options of the
	 * window cannot change at run time.
	 */
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	public boolean isMaximisee()
	{
		return true;
	}
	
	public int getModeActionBar()
	{
		return 1;
	}
	
	public boolean isGabaritSombre()
	{
		return false;
	}

	public int getModeContexteHF()
	{
		return 1;
	}
	
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return false;
	}
	/**
	 * No window-level listeners; the nested controls override their own activerEcoute.
	 */
	public void activerEcoute()
	{
	}
	
	/**
	 * Activity bound to this window. It resolves the window through the project singleton on each
	 * call instead of keeping a reference, so it returns whatever instance mWD_WIN_List_Orders
	 * currently holds.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPSigemOrders.getInstance().mWD_WIN_List_Orders;
		}
	}

	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the action bar to this window instance; the same call appears in each control's
			// initialiserObjet.
			super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 1, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 2967230, true);
			super.setImageFond("");
			super.setStyleBarreNavigation(-16777215, 8421504);
			super.terminerInitialisation();
		}
	}

	class GWDM_Menu extends WDMenuPrincipal
	{
		/**
		 * The option is built together with the menu and attached in initialiserSousObjets, which
		 * initialiserObjet calls after configuring the menu.
		 */
		public GWDMOPT_Option mWD_OPT_Option= new GWDMOPT_Option(true);

		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
			super.setQuid(2817167344970953204L);
			super.setNom("_Menu");
			super.setType(40001);
			super.setStyleOptionRepos(-150994944, -16777215, GWDFWIN_List_Orders.this.creerPolice_GEN("Tahoma", -11.0, 0));
			super.setStyleOptionSurvol(-150994944, -16777215, GWDFWIN_List_Orders.this.creerPolice_GEN("Tahoma", -11.0, 0));
			// Calls the outer window's activerEcoute, which registers nothing.
			GWDFWIN_List_Orders.this.activerEcoute();
			initialiserSousObjets();
		}

		public void initialiserSousObjets()
		{
			// The option is initialised before ajouterMenu, so the menu receives it fully
			// configured.
			mWD_OPT_Option.initialiserObjet();
			super.ajouterMenu(mWD_OPT_Option);
		}

		class GWDMOPT_Option extends WDOptionMenu
		{
			public GWDMOPT_Option(boolean bVisible)
			{
				super(bVisible, true);
			}

			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				// Links the option to the enclosing menu instance, in addition to the window set
				// just above.
				super.setConteneurMenu(GWDM_Menu.this );
				super.setQuid(2817167344971018740L);
				super.setNom("OPT_Option");
				super.setType(40001);
				super.setLibelle("");
				super.setEtat(0);
				super.setImage("");
				super.setVisible(true);
				super.setCochee(false);
				super.setNumero(1);
				// Shown in the action bar as well as the menu, so this is the action-bar entry
				// that opens WIN_NewOrder.
				super.setAffichageDansActionBar(true);
				super.setIconePredefinie(4);
				activerEcoute();
			}

			/**
			 * hRaz resets the venta record buffer, and then WIN_NewOrder opens with 0 as its
			 * argument, where row selection passes a ventaid. The child therefore does not start
			 * from the last venta record this window read.
			 */
			public void selectionOptionMenu()
			{
				super.selectionOptionMenu();
				{
					WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("venta"));
					WDAPIFenetre.ouvreFille(GWDPSigemOrders.getInstance().mWD_WIN_NewOrder, new WDObjet[]{new WDEntier4(0)});
				}
			}

			/**
			 * Registers only the menu-selection listener, which is what routes a tap on the option
			 * to selectionOptionMenu.
			 */
			public void activerEcoute()
			{
				activerEcouteurSelectionMenu();
			}
		}
	}

	/**
	 * Order looper: eight attributes carry per-row values, seven labels and two buttons form each
	 * row, and the selection listener and swipe hooks drive navigation and deletion.
	 */
	class GWDLOOP_Order extends WDZoneRepetee
	{
		/**
		 * ATT_OrderNum: the row's ventaid, which every row action uses as its venta search key.
		 */
		public GWDATT_OrderNum mWD_ATT_OrderNum= new GWDATT_OrderNum();
		public GWDATT_OrderNumInClear mWD_ATT_OrderNumInClear= new GWDATT_OrderNumInClear();
		public GWDATT_OrderDate mWD_ATT_OrderDate= new GWDATT_OrderDate();
		public GWDATT_CustomerInfo mWD_ATT_CustomerInfo= new GWDATT_CustomerInfo();
		public GWDATT_DeliveryAddress mWD_ATT_DeliveryAddress= new GWDATT_DeliveryAddress();
		public GWDATT_TotalIOT mWD_ATT_TotalIOT= new GWDATT_TotalIOT();
		public GWDATT_InvoiceInfo mWD_ATT_InvoiceInfo= new GWDATT_InvoiceInfo();
		public GWDATT_InvoicingPossible mWD_ATT_InvoicingPossible= new GWDATT_InvoicingPossible();
		public GWDSTC_Customer mWD_STC_Customer= new GWDSTC_Customer();
		public GWDSTC_OrderNumber mWD_STC_OrderNumber= new GWDSTC_OrderNumber();
		public GWDSTC_OrderDate mWD_STC_OrderDate= new GWDSTC_OrderDate();
		public GWDSTC_CaptionInvoicingAddress mWD_STC_CaptionInvoicingAddress= new GWDSTC_CaptionInvoicingAddress();
		public GWDSTC_DeliveryAddress mWD_STC_DeliveryAddress= new GWDSTC_DeliveryAddress();
		public GWDSTC_CaptionDeliveryAddress mWD_STC_CaptionDeliveryAddress= new GWDSTC_CaptionDeliveryAddress();
		public GWDSTC_Amount mWD_STC_Amount= new GWDSTC_Amount();
		public GWDBTN_ActualizarServer mWD_BTN_ActualizarServer= new GWDBTN_ActualizarServer();
		/**
		 * Each of the two buttons acts on the venta record of the row it sits in, found through
		 * mWD_ATT_OrderNum.
		 */
		public GWDBTN_CrearNueva mWD_BTN_CrearNueva= new GWDBTN_CrearNueva();

		/**
		 * Opens the child window with the row's ATT_OrderNum, its ventaid. When the child closes,
		 * the window's fermetureFenetreFille decides whether to reload.
		 */
		public void selectionLigne()
		{
			super.selectionLigne();
			{
				WDAPIFenetre.ouvreFille(GWDPSigemOrders.getInstance().mWD_WIN_NewOrder, new WDObjet[]{mWD_ATT_OrderNum});
			}
		}

		/**
		 * Called before a swipe removes a row. After confirmation, it finds the venta record whose
		 * ventaid equals the row's ATT_OrderNum, deletes that order's venta_detalle lines, then
		 * deletes the header. If no record matches, nothing is deleted. Both the refusal path and
		 * the normal path return the same empty value.
		 */
		public WDObjet avantSuppressionParSwipe()
		{
			super.avantSuppressionParSwipe();
			// A reply equal to 0 means the user refused, so the method returns before touching any
			// data.
			if(WDAPIDialogue.ouiNon(new WDEntier4(0), new String[]{"Eliminar Esa Preventa?"}).opEgal(0, 0))
			{
				return new WDVoid("avantSuppressionParSwipe");
			}
			// Makes the row's order the current venta record, so the detail filter and the final
			// hSupprime act on it.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), mWD_ATT_OrderNum);
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("venta")).getBoolean() == true)
			{
				// The order lines are deleted before the order itself
				IWDParcours step_0 = null;
				try
				{
					// Visits only venta_detalle records whose ventaid equals the current order's
					// ventaid; hSupprime inside the loop removes each visited line.
					step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaid"), 1, true);
					while(step_0.testParcours())
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"));
					}
				}
				finally
				{
					if(null != step_0)
					{
						step_0.finParcours();
					}
				}
				// The header is deleted after its lines. If this delete fails, exceptionDeclenche
				// aborts with "VENTA NO ELIMINADA" plus erreurInfo, and the lines are already gone
				// by then.
				if(!WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("venta")).getBoolean())
				{
					WDAPIVM.exceptionDeclenche(1, new WDChaineU("VENTA NO ELIMINADA\r\n").opPlus(WDAPIVM.erreurInfo()).getString());
				}
			}
			return new WDVoid("avantSuppressionParSwipe");
		}

		/**
		 * Rebuilds the whole list after the swipe, so the rows again mirror the venta file.
		 */
		public void apresSuppressionParSwipe()
		{
			super.apresSuppressionParSwipe();
			GWDFWIN_List_Orders.this.fWD_orderList();
		}

		/**
		 * Properties are set first, then activerEcoute and initialiserSousObjets;
		 * terminerInitialisation runs only once every attribute and child control is attached.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
			super.setRectCompPrincipal(1, 1, 317, 254);
			super.setQuid(2817167344969642484L);
			super.setChecksum("1557642794");
			super.setNom("LOOP_Order");
			super.setType(30);
			super.setBulle("");
			super.setLibelle("Looper");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(1, 1);
			super.setTailleInitiale(319, 246);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(10 ,1000 ,1000 ,1000 ,1000 ,0);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 0, 1, 317, 254);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(2, "", false, false, "", false, false);
			super.setRecyclageChamp(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(0, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), -1, 0, 0);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, 15198183, 6776679, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(true, 15198183);
			super.setStyleSeparateurHorizontaux(3, 15198183);
			super.setDessinerLigneVide(false);
			super.setCadreCelluleSelection(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Select.png?E5_3NP_4_4_4_4", new int[]{1 ,4 ,1 ,2 ,2 ,2 ,1 ,4 ,1} , new int[]{4 ,4 ,4 ,4} , 16775120, 1, 5));
			super.setCouleurCellule(16777215, 16053492, 10064234, 16775120, 16777215);
			super.setCadreFondLigne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN("", new int[]{1 ,4 ,1 ,2 ,2 ,2 ,1 ,4 ,1} , new int[]{4 ,4 ,4 ,4} , -1, 0, 5));
			super.setImagePlusMoins("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Break_Pict@dpi1x.png?E2_4O");
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		/**
		 * Attributes are registered first and in this order, which fixes the value positions that
		 * zoneRepeteeAjouteLigne in fWD_orderList relies on. The labels and buttons are then added
		 * under their names, and creerAttributAuto runs last, once every explicit attribute and
		 * control exists.
		 */
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			mWD_ATT_OrderNum.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_OrderNum);
			mWD_ATT_OrderNumInClear.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_OrderNumInClear);
			mWD_ATT_OrderDate.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_OrderDate);
			mWD_ATT_CustomerInfo.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_CustomerInfo);
			mWD_ATT_DeliveryAddress.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_DeliveryAddress);
			mWD_ATT_TotalIOT.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_TotalIOT);
			mWD_ATT_InvoiceInfo.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_InvoiceInfo);
			mWD_ATT_InvoicingPossible.initialiserObjet();
			super.ajouterAttributZR(mWD_ATT_InvoicingPossible);
			mWD_STC_Customer.initialiserObjet();
			super.ajouterChamp("STC_Customer", mWD_STC_Customer);
			mWD_STC_OrderNumber.initialiserObjet();
			super.ajouterChamp("STC_OrderNumber", mWD_STC_OrderNumber);
			mWD_STC_OrderDate.initialiserObjet();
			super.ajouterChamp("STC_OrderDate", mWD_STC_OrderDate);
			mWD_STC_CaptionInvoicingAddress.initialiserObjet();
			super.ajouterChamp("STC_CaptionInvoicingAddress", mWD_STC_CaptionInvoicingAddress);
			mWD_STC_DeliveryAddress.initialiserObjet();
			super.ajouterChamp("STC_DeliveryAddress", mWD_STC_DeliveryAddress);
			mWD_STC_CaptionDeliveryAddress.initialiserObjet();
			super.ajouterChamp("STC_CaptionDeliveryAddress", mWD_STC_CaptionDeliveryAddress);
			mWD_STC_Amount.initialiserObjet();
			super.ajouterChamp("STC_Amount", mWD_STC_Amount);
			mWD_BTN_ActualizarServer.initialiserObjet();
			super.ajouterChamp("BTN_ActualizarServer", mWD_BTN_ActualizarServer);
			mWD_BTN_CrearNueva.initialiserObjet();
			super.ajouterChamp("BTN_CrearNueva", mWD_BTN_CrearNueva);
			creerAttributAuto();
		}

		/**
		 * Registers the row-selection listener behind selectionLigne; each attribute's
		 * initialiserObjet calls this again.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurSelection();
		}
	
		/**
		 * Has no associated control, so the ventaid it holds is not shown; row actions read it to
		 * locate the venta record.
		 */
		class GWDATT_OrderNum extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_OrderNum");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to STC_OrderNumber's value, so writing this attribute changes that label's text in
		 * the row.
		 */
		class GWDATT_OrderNumInClear extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_OrderNumInClear");
				super.setChampAssocie(mWD_STC_OrderNumber);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to STC_OrderDate's value; fWD_orderList writes the raw fechadocumento into it.
		 */
		class GWDATT_OrderDate extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_OrderDate");
				super.setChampAssocie(mWD_STC_OrderDate);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to STC_Customer; it keeps its new-row value when no persona record matches the
		 * order.
		 */
		class GWDATT_CustomerInfo extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_CustomerInfo");
				super.setChampAssocie(mWD_STC_Customer);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to STC_DeliveryAddress, which is hidden in both layouts; fWD_orderList does not
		 * write this attribute.
		 */
		class GWDATT_DeliveryAddress extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_DeliveryAddress");
				super.setChampAssocie(mWD_STC_DeliveryAddress);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to STC_Amount; fWD_orderList writes the "Total Pedido" text into it.
		 */
		class GWDATT_TotalIOT extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_TotalIOT");
				super.setChampAssocie(mWD_STC_Amount);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Has no associated control, and fWD_orderList does not set it.
		 */
		class GWDATT_InvoiceInfo extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_InvoiceInfo");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Bound to the visibility property instead of a value, with no associated control here;
		 * fWD_orderList does not set it.
		 */
		class GWDATT_InvoicingPossible extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ATT_InvoicingPossible");
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDLOOP_Order.this.activerEcoute();
				super.terminerInitialisation();
			}
		}

		/**
		 * Shows the multi-line customer text from ATT_CustomerInfo; its label text is a
		 * design-time placeholder that row values replace.
		 */
		class GWDSTC_Customer extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970297844L);
				super.setChecksum("1558285842");
				super.setNom("STC_Customer");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Nombre Apellido\r\nEmpresa\r\nDireccion\r\nComplement\r\nCiudad\r\nCountry");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				// Position and size come from the current layout, before the common properties
				// below are set.
				appliquerAgencement(GWDFWIN_List_Orders.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(10 ,500 ,1000 ,1000 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Per-layout placement: layouts 0 and 1 differ only in x offset and width, 3 and 318
			 * against 0 and 317.
			 */
			public void appliquerAgencement(int index)
			{
				super.appliquerAgencement(index);
				switch(index)
				{
					case 0 :
						super.setPositionInitiale(3, 71);
						super.setTailleInitiale(318, 116);
						break;
					case 1 :
						super.setPositionInitiale(0, 71);
						super.setTailleInitiale(317, 116);
						break;
				}
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Order-number label, with a fixed position and size that do not depend on the layout.
		 */
		class GWDSTC_OrderNumber extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970428916L);
				super.setChecksum("1558416914");
				super.setNom("STC_OrderNumber");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Order #9999");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(-1, 2);
				super.setTailleInitiale(318, 19);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0 ,1000 ,1000 ,1000 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 1), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Displays ATT_OrderDate. Values are held in the AAAAMMJJ form and shown through the Dddd
		 * DD Mmmm YYYY mask.
		 */
		class GWDSTC_OrderDate extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970494452L);
				super.setChecksum("1558482450");
				super.setNom("STC_OrderDate");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(2);
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("Dddd DD Mmmm YYYY"));
				super.setLibelle("20120123");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				appliquerAgencement(GWDFWIN_List_Orders.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(4 ,1000 ,1000 ,1000 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * The two layouts place the date at different offsets but keep the same 318 by 26
			 * size.
			 */
			public void appliquerAgencement(int index)
			{
				super.appliquerAgencement(index);
				switch(index)
				{
					case 0 :
						super.setPositionInitiale(1, 22);
						super.setTailleInitiale(318, 26);
						break;
					case 1 :
						super.setPositionInitiale(-5, 20);
						super.setTailleInitiale(318, 26);
						break;
				}
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Caption label that is hidden in both layouts.
		 */
		class GWDSTC_CaptionInvoicingAddress extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970559988L);
				super.setChecksum("1558547986");
				super.setNom("STC_CaptionInvoicingAddress");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Order by the name of:");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 65);
				super.setTailleInitiale(366, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// Called after the other geometry, with no setVisibleInitial after it, so the
				// false set for both layouts is the visibility that takes effect. A later
				// setVisibleInitial(true) would show the caption again.
				appliquerAgencement(GWDFWIN_List_Orders.this.getIndexAgencement());
				super.setAltitude(4);
				super.setAncrageInitial(0 ,1000 ,1000 ,1000 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void appliquerAgencement(int index)
			{
				super.appliquerAgencement(index);
				switch(index)
				{
					case 0 :
						super.setVisibleInitial(false);
						break;
					case 1 :
						super.setVisibleInitial(false);
						break;
				}
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Address label that is hidden in both layouts; no attribute writes reach it from
		 * fWD_orderList.
		 */
		class GWDSTC_DeliveryAddress extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970625524L);
				super.setChecksum("1558613522");
				super.setNom("STC_DeliveryAddress");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Address\r\nComplement\r\nZC City\r\nCountry");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(179, 90);
				super.setTailleInitiale(142, 116);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// The hiding from appliquerAgencement holds only because no later call here sets
				// visibility.
				appliquerAgencement(GWDFWIN_List_Orders.this.getIndexAgencement());
				super.setAltitude(5);
				super.setAncrageInitial(14 ,500 ,1000 ,500 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 1), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void appliquerAgencement(int index)
			{
				super.appliquerAgencement(index);
				switch(index)
				{
					case 0 :
						super.setVisibleInitial(false);
						break;
					case 1 :
						super.setVisibleInitial(false);
						break;
				}
			}

			public void activerEcoute()
			{
			}
		}

		class GWDSTC_CaptionDeliveryAddress extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970691060L);
				super.setChecksum("1558679058");
				super.setNom("STC_CaptionDeliveryAddress");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Delivered at this address");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(166, 65);
				super.setTailleInitiale(366, 20);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				// As with the other hidden labels, this layout call must stay after any visibility
				// setting for the caption to remain hidden.
				appliquerAgencement(GWDFWIN_List_Orders.this.getIndexAgencement());
				super.setAltitude(6);
				super.setAncrageInitial(4 ,1000 ,1000 ,500 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void appliquerAgencement(int index)
			{
				super.appliquerAgencement(index);
				switch(index)
				{
					case 0 :
						super.setVisibleInitial(false);
						break;
					case 1 :
						super.setVisibleInitial(false);
						break;
				}
			}

			public void activerEcoute()
			{
			}
		}

		/**
		 * Shows ATT_TotalIOT, the formatted order total.
		 */
		class GWDSTC_Amount extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2817167344970822132L);
				super.setChecksum("1558810130");
				super.setNom("STC_Amount");
				super.setType(3);
				super.setBulle("");
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("Total : $999.99");
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 43);
				super.setTailleInitiale(313, 19);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(8 ,1000 ,1000 ,1000 ,1000 ,0);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(0, -1, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 3, 0, 0, 0);
				super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 15198183, 6776679, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
				super.setParamAnimationChamp(42, 1, 200);
				super.setMiseABlancSiZero(true);
				activerEcoute();
				super.terminerInitialisation();
			}

			public void activerEcoute()
			{
			}
		}

		class GWDBTN_ActualizarServer extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2386546016236641590L);
				super.setChecksum("856120139");
				super.setNom("BTN_ActualizarServer");
				super.setType(4);
				super.setBulle("Actualiza El Orden En el Servidor");
				super.setLibelle("Actualizar");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(16, 194);
				super.setTailleInitiale(113, 40);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(1 ,0 ,1000 ,1000 ,1000 ,0);
				super.setNumTab(4);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(3355443, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 0, 0);
				super.setStyleLibelleSurvol(3355443, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 0, 0);
				super.setStyleLibelleEnfonce(3355443, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 0, 0);
				super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1));
				super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1));
				super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1));
				super.setImageFond9Images(new int[]{1 ,4 ,1 ,2 ,2 ,2 ,1 ,4 ,1} , 10, 10, 8, 8);
				super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", 1, 0, 1, 6);
				super.setParamAnimationChamp(41, 32, 300);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Resends an order the server already knows. After confirmation, it reads this row's
			 * venta record; a missing record ends silently, and a ventaservidor of 0 or less ends
			 * with an error and points the user at BTN_CrearNueva. Otherwise the header goes to
			 * ModificarVenta, the response value replaces ventaservidor locally, and all lines go
			 * out in one AnadirVentaDetalles call. The toast appears only when neither call
			 * reports an error.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				{
					// 64-bit integer that receives the response value; it becomes both the stored
					// ventaservidor and each line's m_VentaID.
					WDObjet NumVenta = new WDEntier8();
					
					if(WDAPIDialogue.ouiNon("Quiere Actualizar la Preventa en el SERVIDOR?").getBoolean() == true)
					{
						IWDParcours step_0 = null;
						
						// Request structures from the SiGemWS service description: one header,
						// plus one line structure refilled for each detail record.
						WDObjet STVenta = new WDInstance(new WDXSDEntiteJNI("SiGemWS" , "urn:SiGemWS" , null, "STVenta"));
						WDObjet STVenta_Detalle = new WDInstance(new WDXSDEntiteJNI("SiGemWS" , "urn:SiGemWS" , null, "STVenta_Detalle"));
						// Array of STVenta_Detalle entities, filled by tableauAjoute in the loop
						// below; its allocator builds each new element as that same service type.
						WDTableauSimple VentaDetalles = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur()
						{
							public WDObjet creerInstance()
							{
								// Element factory: each new slot of the array is an
								// STVenta_Detalle entity of SiGemWS.
								return new WDXSDEntiteJNI("SiGemWS" , "urn:SiGemWS" , null, "STVenta_Detalle");
							}
							
							public Class getClasseWD()
							{
								return WDXSDEntiteJNI.class;
							}
							
							public int getTypeWL()
							{
								return 111;
							}
							
							public boolean isDynamique()
							{
								return false;
							}
						}
						);
						
						// The search key is the row's ATT_OrderNum; when no record is found, the
						// else branch returns without a message.
						if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), mWD_ATT_OrderNum).getBoolean() == true)
						{
							// An order that was never sent has to be created first
							if(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaservidor").opInfEgal(0))
							{
								WDAPIDialogue.erreur("Venta Todavia no existe en el servidor");
								// ecranPremier names BTN_CrearNueva, the control that registers
								// the order as new.
								WDAPIDivers.ecranPremier(mWD_BTN_CrearNueva);
								return;
							}
							// Header fields are copied from the current venta record;
							// m_VentaServidor identifies the server-side order to change.
							STVenta.get("m_PersonaID").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("personaid"));
							STVenta.get("m_FechaDocumento").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("fechadocumento"));
							STVenta.get("m_TotalImporte").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("totalimporte"));
							STVenta.get("m_CodigoInterno").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("codigointerno"));
							STVenta.get("m_VentaServidor").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaservidor"));
							
							{
								// The response object's value is copied into NumVenta before the
								// error flag is checked, but NumVenta is used only on the success
								// path.
								WDObjet Reponse = new WDInstance(new WDWSReponseJNI());Reponse.setValeur(WDWSManager.getClientWS("SiGemWS" , "SiGemWS").invoquerMethode("ModificarVenta" , STVenta));
								NumVenta.setValeur(Reponse.getProp(EWDPropriete.PROP_VALEUR));
								// ErreurDetectee reports whether the service call failed. At this
								// point nothing local has changed, so returning leaves venta
								// untouched.
								if(WDObjet.ErreurDetectee.getBoolean() == true)
								{
									WDAPIDialogue.erreur();
									return;
								}
								else
								{
									// Stores the returned number and writes the current venta
									// record with hModifie before the lines are sent, so this
									// local update remains even if the lines call fails.
									WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaservidor").setValeur(NumVenta);
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("venta"));
									
									try
									{
										// Visits only the venta_detalle lines of the current
										// order, matched on the local ventaid.
										step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaid"), 1, true);
										while(step_0.testParcours())
										{
											// Each line carries the server number, not the local
											// ventaid.
											STVenta_Detalle.get("m_VentaID").setValeur(NumVenta);
											STVenta_Detalle.get("m_ArticuloCodigo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("articulocodigo"));
											STVenta_Detalle.get("m_DescipcionArticulo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("descipcionarticulo"));
											STVenta_Detalle.get("m_Cantidad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("cantidad"));
											STVenta_Detalle.get("m_PrecioUnitario").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("preciounitario"));
											// Appends the line structure's current field values to
											// VentaDetalles.
											WDAPITableau.tableauAjoute(VentaDetalles, STVenta_Detalle);
										}
									}
									finally
									{
										if(null != step_0)
										{
											step_0.finParcours();
										}
									}
									
									// Sends every line in one request; for an order with no
									// venta_detalle records, the array has no added elements.
									WDWSManager.getClientWS("SiGemWS" , "SiGemWS").invoquerMethode("AnadirVentaDetalles" , VentaDetalles);
									if(WDObjet.ErreurDetectee.getBoolean() == true)
									{
										WDAPIDialogue.erreur();
										return;
									}
								}
							}
						}
						else
						{
							return;
						}
						
						// Closing message of the update handler, reached only when both calls
						// succeeded.
						WDAPIToast.toastAffiche(new WDChaineU("Venta Enviada al Servidor"));
					}
				}
			}

			/**
			 * Registers the click listener through which clicSurBoutonGauche is reached.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}

		/**
		 * Button that registers the row's order on the server as a new order.
		 */
		class GWDBTN_CrearNueva extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFWIN_List_Orders.this.getWDFenetreThis() );
				super.setQuid(2386546329772800496L);
				super.setChecksum("859666510");
				super.setNom("BTN_CrearNueva");
				super.setType(4);
				super.setBulle("Crea Una nueva venta en el servidor");
				super.setLibelle("Crear ");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setCurseurSouris(0);
				super.setNavigable(true);
				super.setEtatInitial(0);
				super.setPositionInitiale(189, 194);
				super.setTailleInitiale(120, 40);
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(5);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(1 ,0 ,1000 ,1000 ,1000 ,0);
				super.setNumTab(5);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(5);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setStyleLibelleRepos(3355443, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 0, 0);
				super.setStyleLibelleSurvol(3355443, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 0, 0);
				super.setStyleLibelleEnfonce(3355443, GWDFWIN_List_Orders.this.creerPolice_GEN("Arial", -8.0, 0), 0, 0);
				super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1));
				super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1));
				super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -1, 12566463, -1, 2.0, 2.0, 1, 1));
				super.setImageFond9Images(new int[]{1 ,4 ,1 ,2 ,2 ,2 ,1 ,4 ,1} , 10, 10, 8, 8);
				super.setImageFond("C:\\My Mobile Projects\\SigemOrders\\Templates\\WM\\200 ActivFox\\ActivFox_Btn_Std.png?E5_A1A6A1A6A1_3NP_8_8_10_10", 1, 0, 1, 6);
				super.setParamAnimationChamp(41, 32, 300);
				super.setParamAnimationChamp(42, 1, 200);
				activerEcoute();
				super.terminerInitialisation();
			}

			/**
			 * Sends this row's order to AnadirVenta as a new order. The header goes without
			 * m_VentaServidor, the response value is stored in ventaservidor, and the lines
			 * follow, tagged with that number. The handler does not read the current
			 * ventaservidor, so each confirmed press calls AnadirVenta and replaces the stored
			 * number with the new response. A missing venta record ends silently.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				{
					WDObjet NumVenta = new WDEntier8();
					
					if(WDAPIDialogue.ouiNon(new WDEntier4(1), new String[]{"Crear nueva PreVenta en el Servidor?"}).getBoolean() == true)
					{
						IWDParcours step_0 = null;
						
						WDObjet STVenta = new WDInstance(new WDXSDEntiteJNI("SiGemWS" , "urn:SiGemWS" , null, "STVenta"));
						WDObjet STVenta_Detalle = new WDInstance(new WDXSDEntiteJNI("SiGemWS" , "urn:SiGemWS" , null, "STVenta_Detalle"));
						WDTableauSimple VentaDetalles = new WDTableauSimple(1,new int[]{0},0,new IWDAllocateur()
						{
							public WDObjet creerInstance()
							{
								// Same element factory as in the update button: new array slots
								// are STVenta_Detalle entities.
								return new WDXSDEntiteJNI("SiGemWS" , "urn:SiGemWS" , null, "STVenta_Detalle");
							}
							
							public Class getClasseWD()
							{
								return WDXSDEntiteJNI.class;
							}
							
							public int getTypeWL()
							{
								return 111;
							}
							
							public boolean isDynamique()
							{
								return false;
							}
						}
						);
						
						// Positions venta on the row's order; every field read below comes from
						// that record.
						if(WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("venta"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), mWD_ATT_OrderNum).getBoolean() == true)
						{
							// Same header fields as the update button except m_VentaServidor,
							// whose value comes back in the response instead.
							STVenta.get("m_PersonaID").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("personaid"));
							STVenta.get("m_FechaDocumento").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("fechadocumento"));
							STVenta.get("m_TotalImporte").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("totalimporte"));
							STVenta.get("m_CodigoInterno").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("codigointerno"));
							{
								WDObjet Reponse = new WDInstance(new WDWSReponseJNI());Reponse.setValeur(WDWSManager.getClientWS("SiGemWS" , "SiGemWS").invoquerMethode("AnadirVenta" , STVenta));
								NumVenta.setValeur(Reponse.getProp(EWDPropriete.PROP_VALEUR));
								// On failure the error is shown and the method ends, because all
								// the remaining work sits in the else branch.
								if(WDObjet.ErreurDetectee.getBoolean() == true)
								{
									WDAPIDialogue.erreur();
								}
								else
								{
									// Saves the server-assigned number on the current venta record
									// before the lines are sent; a later failure of the lines call
									// does not undo it.
									WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaservidor").setValeur(NumVenta);
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("venta"));
									
									try
									{
										// Filters venta_detalle on the local ventaid of the order
										// just sent.
										step_0 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle"), WDAPIHF.getRubriqueSansCasseNiAccent("ventaid"), WDAPIHF.getFichierSansCasseNiAccent("venta").getRubriqueSansCasseNiAccent("ventaid"), 1, true);
										while(step_0.testParcours())
										{
											// Lines are tagged with the number AnadirVenta
											// returned, tying them to the new server-side order.
											STVenta_Detalle.get("m_VentaID").setValeur(NumVenta);
											STVenta_Detalle.get("m_ArticuloCodigo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("articulocodigo"));
											STVenta_Detalle.get("m_DescipcionArticulo").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("descipcionarticulo"));
											STVenta_Detalle.get("m_Cantidad").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("cantidad"));
											STVenta_Detalle.get("m_PrecioUnitario").setValeur(WDAPIHF.getFichierSansCasseNiAccent("venta_detalle").getRubriqueSansCasseNiAccent("preciounitario"));
											WDAPITableau.tableauAjoute(VentaDetalles, STVenta_Detalle);
										}
									}
									finally
									{
										if(null != step_0)
										{
											step_0.finParcours();
										}
									}
									
									// One request carries all of the order's lines; its error
									// check decides whether the closing toast is shown.
									WDWSManager.getClientWS("SiGemWS" , "SiGemWS").invoquerMethode("AnadirVentaDetalles" , VentaDetalles);
									if(WDObjet.ErreurDetectee.getBoolean() == true)
									{
										WDAPIDialogue.erreur();
										return;
									}
									// Reached only when AnadirVenta and the details call reported
									// no error.
									WDAPIToast.toastAffiche(new WDChaineU("Venta Enviada al Servidor"));
								}
							}
						}
					}
				}
			}

			/**
			 * Registers the click listener through which clicSurBoutonGauche is reached.
			 */
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
		}
	}
}
