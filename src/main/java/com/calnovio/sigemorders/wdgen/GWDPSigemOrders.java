/*
 * Defines the SigemOrders project object for the wdjava runtime. Its constructor first publishes
 * itself as the static instance, then registers the language settings, the pGlobal procedure
 * collection, four windows, two queries and the SiGemWS web service. Each window getter calls
 * checkOuverture on a shared window field before returning it. The rest of the class answers fixed
 * configuration values the WDProjet base asks for: names, package, platform metrics and flags.
 * Collection start-up and shutdown are forwarded to GWDCPpGlobal, and the nested launcher names
 * this class as the project to build.
 */
package com.calnovio.sigemorders.wdgen;

import com.calnovio.sigemorders.R;

import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ws.WDWSManager;

public class GWDPSigemOrders extends WDProjet
{
	/**
	 * Set only by the constructor, so getInstance returns null until a project has been built;
	 * GWDCPpGlobal's getProjet and getEnsemble both read it.
	 */
	private static GWDPSigemOrders ms_instance;
	public static GWDPSigemOrders getInstance()
	{
		return ms_instance;
	}
	// Déclaration globale (membre)
	public GWDFWIN_List_Orders mWD_WIN_List_Orders = new GWDFWIN_List_Orders();
	public GWDFWIN_Menu mWD_WIN_Menu = new GWDFWIN_Menu();
	public GWDFWIN_NewOrder mWD_WIN_NewOrder = new GWDFWIN_NewOrder();
	public GWDFWIN_Login mWD_WIN_Login = new GWDFWIN_Login();
	
	public GWDPSigemOrders()
	{
		super();
		// Assigned before every registration below; if the constructor runs again, the static
		// field points to the newest project.
		ms_instance = this;
		setLangueProjet(new int[] {2}, new int[] {0}, 2, false);
		// Registers the same shared instance that GWDCPpGlobal's static init and term act on.
		ajouterCollectionProcedures(GWDCPpGlobal.getInstance());
		setPaletteCouleurGabarit(new int[] { 3754721, 2531578, 7191649, 8759296, 13806676, 13206059, 11099384, 12084626, 12012126, 6639172, 10855829 });
		// The window objects already exist here, because field initialisers run before this
		// constructor body; each one is registered under the name string passed alongside it.
		ajouterFenetre("WIN_List_Orders", mWD_WIN_List_Orders);
		ajouterFenetre("WIN_Menu", mWD_WIN_Menu);
		ajouterFenetre("WIN_NewOrder", mWD_WIN_NewOrder);
		ajouterFenetre("WIN_Login", mWD_WIN_Login);
		// The query descriptors are created inline rather than kept in fields, so this class holds
		// no reference to them after registration.
		ajouterRequeteWDR(new GWDRQRY_FindCustomer());
		ajouterRequeteWDR(new GWDRQRY_SearchProduct());
		 // The description file declared here is the same one that declarerRessources binds to
		 // R.raw.sigemws_.
		 WDWSManager.declarerWebService("SiGemWS", "C:\\My Mobile Projects\\SigemOrders\\SiGemWS_.wdsdl");
	}
	
	public GWDFWIN_List_Orders getWIN_List_Orders()
	{
		// checkOuverture runs on every access before the shared window is handed back; each call
		// returns the same field object.
		mWD_WIN_List_Orders.checkOuverture();
		return mWD_WIN_List_Orders;
	}
	public GWDFWIN_Menu getWIN_Menu()
	{
		mWD_WIN_Menu.checkOuverture();
		return mWD_WIN_Menu;
	}
	public GWDFWIN_NewOrder getWIN_NewOrder()
	{
		mWD_WIN_NewOrder.checkOuverture();
		return mWD_WIN_NewOrder;
	}
	public GWDFWIN_Login getWIN_Login()
	{
		mWD_WIN_Login.checkOuverture();
		return mWD_WIN_Login;
	}
	
	/**
	 * Returns fixed screen metrics. For example, LARGEUR_ECRAN gives 360 and HAUTEUR_ECRAN gives
	 * 650, while any enum value without a case falls out of the switch and yields 0.
	 */
	public int getInfoPlateforme(EWDInfoPlateforme pInfo)
	{
		switch(pInfo)
		{
			case DPI_ECRAN :
				return 160;
			case HAUTEUR_BARRE_BAS :
				return 0;
			case HAUTEUR_BARRE_SYSTEME :
				return 25;
			case HAUTEUR_ACTION_BAR :
				return 56;
			case HAUTEUR_BARRE_TITRE :
				return 25;
			case HAUTEUR_ECRAN :
				return 650;
			case LARGEUR_ECRAN :
				return 360;
		}
		return 0;
	}
	
	/**
	 * Maps each source file path, with its options after "?", to a packaged Android resource ID.
	 * The frame image is listed twice with different suffixes and two different drawable IDs, so
	 * the suffix is part of what distinguishes the entries.
	 */
	protected void declarerRessources()
	{
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_PICT_CANCEL_16_5.PNG?E5", R.drawable.activfox_pict_cancel_16_5_23_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_PICT_ADD_16_5.PNG?E5", R.drawable.activfox_pict_add_16_5_22_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_FRAME.PNG?_3NP_18_18_18_18", R.drawable.activfox_frame_21_np3_18_18_18_18, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_FRAME.PNG?_3NP_10_10_10_10", R.drawable.activfox_frame_21_np3_10_10_10_10, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_CANCEL.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.activfox_btn_cancel_20_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\PLUS.PNG?E5", R.drawable.plus_19_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\MINUS.PNG?E5", R.drawable.minus_18_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\IOS_LPR_ARROW.PNG", R.drawable.ios_lpr_arrow_17, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\IOS_DISCLOSURE_PUCE_64_1.PNG", R.drawable.ios_disclosure_puce_64_1_16, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\IOS15220.PNG?E5", R.drawable.ios15220_15_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\IOS07330.PNG?E5", R.drawable.ios07330_14_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\IOS02120.PNG?E5", R.drawable.ios02120_13_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_PICT_OK_16_5.PNG?E5", R.drawable.activfox_pict_ok_16_5_12_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.activfox_edt_11_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_CBOX_TABLE.PNG?E12_A1A6A1A6A1A6A1A6A1A6A1A6_8O", R.drawable.activfox_cbox_table_10_selector_animh1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150h1t0h6t150, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_APP_MAIN.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.activfox_btn_app_main_9_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_SELECT.PNG?E5_3NP_4_4_4_4", R.drawable.activfox_select_8_np3_4_4_4_4_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_ROLLOVER.PNG", R.drawable.activfox_rollover_7, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_BTN_STD.PNG?E5_A1A6A1A6A1_3NP_8_8_10_10", R.drawable.activfox_btn_std_6_np3_8_8_10_10_selector_animh1t0h6t150h1t0h6t150h1t0, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_BREAK_PICT.PNG?E2_4O", R.drawable.activfox_break_pict_5_selector, "");
		super.ajouterFichierAssocie("C:\\MY MOBILE PROJECTS\\SIGEMORDERS\\TEMPLATES\\WM\\200 ACTIVFOX\\ACTIVFOX_BREAK.PNG", R.drawable.activfox_break_4, "");
		// Binds the web service description declared in the constructor to a raw resource.
		super.ajouterFichierAssocie("C:\\My Mobile Projects\\SigemOrders\\SiGemWS_.wdsdl", R.raw.sigemws_, "");
	}
	
	public void initCollections()
	{
		// Runs the declaration start and end steps on GWDCPpGlobal's shared collection instance.
		GWDCPpGlobal.init();
	}
	
	public void terminaisonCollections()
	{
		// Runs the termination start and end steps on that same collection instance.
		GWDCPpGlobal.term();
	}
	
	/**
	 * Gives the launcher base the project class through getClasseProjet rather than a built
	 * instance.
	 */
	public static class WDLanceur extends WDAbstractLanceur
	{
		
		@Override
		public Class<? extends WDProjet> getClasseProjet()
		{
			return GWDPSigemOrders.class;
		}
	}
	/**
	 * Returns false, so the flag that would ignore HTTPS certificate errors is off.
	 */
	public boolean isIgnoreErreurCertificatHTTPS()
	{
		return false;
	}
	
	/**
	 * The icon and name IDs come from the R class imported above; renaming either resource breaks
	 * compilation here.
	 */
	public int getIdIconeApplication()
	{
		return R.drawable.i_c_o_n_e________2;
	}
	
	public int getIdNomApplication()
	{
		return R.string.app_name;
	}
	
	public String getMotDePasseAnalyse()
	{
		return "";
	}
	
	/**
	 * The APK name and the configuration name return the same string.
	 */
	public String getNomAPK()
	{
		return "PREVENTA-SIGEM";
	}
	
	public String getNomAnalyse()
	{
		return "wm_managing_orders";
	}
	
	public String getNomConfiguration()
	{
		return "PREVENTA-SIGEM";
	}
	
	public String getNomProjet()
	{
		return "SigemOrders";
	}
	
	public String getNomSociete()
	{
		return "Example Software";
	}
	
	/**
	 * Matches the package of the R class imported at the top of the file.
	 */
	public String getPackageRacine()
	{
		return "com.calnovio.sigemorders";
	}
	
	public String getVersionApplication()
	{
		return "0.0.8.0";
	}
	
	public boolean isActiveThemeMaterialDesign()
	{
		return true;
	}
	
	public boolean isCreationAutoFichierDonnees()
	{
		return true;
	}
	
	public boolean isAssistanceAutoHFActive()
	{
		return true;
	}
	
	public boolean isAffectationTableauParCopie()
	{
		return false;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	public boolean isModeGestionFichierMultiUtilisateur()
	{
		return true;
	}
	
	public boolean isModeAnsi()
	{
		return false;
	}
	
	public String getAdresseEmail()
	{
		return "";
	}
	
	public String getFichierWDM()
	{
		return null;
	}
}
