/*
 * Controls which explorer commands run on the current selection. Removal is refused with an alert
 * while any selected object's application is still open; otherwise the superclass removes it.
 * Quick edit picks an edit-plan, view-baseline or view-comparison action from the first
 * selection's type and sends it to the explorer handler given through setCommandHandler. Some
 * selection types block all commands, or command 911, before the superclass sees them.
 */
package oracle.sysman.vto.vtoz;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vtaDbApp.VTADbApp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozExplorerObjectCommandHandler extends DbappCmdHandler
{
	/**
	 * Stays null until setCommandHandler is called; doQuickEdit only dispatches when it is set.
	 */
	private VttziCommandHandler m_explorerCommandHandler;

	private static MessageBundle m_msgBundle =
		MessageBundle.getMessageBundle("Vtz");

	public VtozExplorerObjectCommandHandler(BufferedFrame appFrame,
		ImageLoader imgLoader, EMSelectionManager selectionManager,
		VtaDbSessionManager sessionManager, VtoApp app, VboDBServer dbServer,
		EMClient parentEMClient)
	{
		super(appFrame, imgLoader, selectionManager, sessionManager, app,
			dbServer, parentEMClient);
		m_explorerCommandHandler = null;
	}

	public void setCommandHandler(
		VttziCommandHandler explorerCommandHandler_)
	{
		m_explorerCommandHandler = explorerCommandHandler_;
	}

	// the object's application must be closed before it can be removed
	public boolean _doRemove()
	{
		int index;
		// Stays empty when the object id has no dot, so the alert then shows an empty name.
		String sId = "";
		boolean result = true;

		EMSelection emselection[] =
			m_selectionManager.getAllSelections();
		if (emselection == null || emselection.length == 0) 
		{
			return false;
		}
		for (index = 0; index < emselection.length; index++)
		{
			String objectId = emselection[index].getID();
			VTADbApp openApp = VtziExplorerApp.isAppOpen(objectId);
			if (openApp != null)
			{
				// Drops the second dot-separated segment: "A.B.C" becomes "A.C", "A.B.C.D" becomes
				// "A.C.D", and an id with one dot such as "A.B" is kept whole.
				int firstDot = objectId.indexOf('.');
				if (firstDot != -1) 
				{
					int secondDot = objectId.indexOf('.', firstDot + 1);
					sId = (secondDot == -1) ? objectId :
						objectId.substring(0, firstDot) + "." + objectId.substring(
							secondDot + 1);
				}
				// Parameters are 
				// 0:  Object name
				Object msg_params[] = new Object[1];
				msg_params[0] = sId;
				String alertMsg =
					m_msgBundle.getMessage("10076", false, msg_params);
				AppAlert customiseAlert =
					new AppAlert(openApp.getFrame(), alertMsg, 0, 4);
				customiseAlert.runAlert();
				customiseAlert.dispose();
				result = false;
				// The first open application stops the scan, so at most one alert is shown and the
				// superclass removal is skipped.
				break;
			}
		}

		if (result)
		{
			result = super._doRemove();
		}
		return result;
	}

	protected boolean doQuickEdit()
	{
		boolean result = false;

		EMSelection emselection[] =
			m_selectionManager.getAllSelections();
		if (emselection == null || emselection.length == 0) 
		{
			return false;
		}
		// Only the first selection's type decides the action, even when several objects are
		// selected.
		int selType =
			(VxxTypeConstants.typeNameToIndex(emselection[0].getType()));
		if (m_explorerCommandHandler != null)
		{
			switch (selType)
			{
				case 60 :
				case 68 :
				case 90 :
				case 92 :
					m_explorerCommandHandler.doEditPlan();
					result = true;
					break;
				case 62 :
				case 67 :
				case 89 :
				case 93 :
					m_explorerCommandHandler.doViewBaseline();
					result = true;
					break;
				case 74 :
				case 77 :
				case 91 :
				case 94 :
					m_explorerCommandHandler.doViewComparison(false);
					result = true;
					break;
				// Unlisted types do nothing and report false.
				default :
					result = false;
					break;
			}
		}
		else
		{
			// Without an explorer handler, the stack is only traced and the method reports false.
			VxxtTRACE.stackTrace();
		}
		return result;
	}

	public boolean commandIssued(SystemEvent systemEvent)
	{
		boolean result;
		EMSelection emselection[] =
			m_selectionManager.getAllSelections();
		if (emselection == null || emselection.length == 0) 
		{
			return false;
		}
		// Reads the numeric type directly, while doQuickEdit converts the type name with
		// typeNameToIndex.
		switch (emselection[0].getVxxType())
		{
			// these types accept no commands here
			case 85 :
			case 86 :
			case 87 :
			case 88 :
			case 95 :
			case 96 :
			case 97 :
				return false;

			// these types accept every command except 911
			case 89 :
			case 90 :
			case 91 :
			case 92 :
			case 93 :
			case 94 :
				// Any other command leaves the switch and reaches the superclass.
				if (systemEvent.getCommandId() == 911)
				{
					return false;
				}
		}

		// Reached for every type not blocked above and for any command other than 911 on types
		// 89–94.
		result = super.commandIssued(systemEvent);
		return result;
	}

}
