/*
 * Adds help books to the inherited EMACHelp support and returns the owning application on request.
 * addHelpBook adds one book from a doc class loaded by name and titled with the caller's text. It
 * then adds a second book titled from the VtaDB message bundle and hides it by nickname. If the
 * first doc class is missing, the error is traced and shown in an alert; if the second is missing,
 * it is only traced.
 */
package oracle.sysman.vtz;

import oracle.sysman.emSDK.client.appContainer.EMACHelp;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This extends EMACHelp; it provides a root-level for the Vtz app help
 * subsystem.
 */

public	class	VtzHelp
	extends	EMACHelp
	implements VtzAppComponent	{

	private VtzApplication m_theApp;

	public VtzHelp
	( VtzApplication aApp)	{ super();
		m_theApp = aApp;
	}

	/**
	 * Both books use the same master spec and master name; only the doc class and title differ.
	 */
	public	void	addHelpBook
	( String aDidHelpPre)	{ try { Class doc_class = Class.forName("oracle.sysman.help.vtz.VtzusDoc");
			String book_spec = "/oracle/sysman/help/master{0}";
		        String master_name = "master";
		        String book_name = aDidHelpPre;

			super.addBook(doc_class,book_spec,master_name,book_name);
		}
		catch (ClassNotFoundException cnf) {
			VxxtTRACE.stackTrace(cnf);

			// The alert runs with the exception message and is disposed once it returns.
			AppAlert error_alert =
				getVtzApp().getEwtAlert(cnf.getMessage(),0,4);

			error_alert.runAlert();
			error_alert.dispose(); }

		// The second book is tried whether or not the first one was added.
		MessageBundle l_bundle = MessageBundle.getMessageBundle("VtaDB");

		try {
			Class doc_class = Class.forName("oracle.sysman.help.vtc.VtcDoc");
			String book_spec = "/oracle/sysman/help/master{0}";
                        String master_name = "master";
			String book_name = l_bundle.getMessage("3005",false);
			String book_id_spec = "vtc{0}";
			String book_nickname = "vtc";

			super.addBook(doc_class,book_spec,master_name,book_name);

			// The second book is registered but hidden under its nickname.
			super.setVisible(book_nickname,false);
		}
		catch (ClassNotFoundException cnf) {
			VxxtTRACE.stackTrace(cnf); }

		return;
	}

	/***********************
	* VtzAppComponent Implementation Methods *
	***********************/

	public	VtzApplication
	getApp
	( )	{ return m_theApp; }

	/**
	 * Requires a non-null application passed to the constructor.
	 */
	public	VtzApp
	getVtzApp
	( )	{ return m_theApp.getVtzApp(); }

}
