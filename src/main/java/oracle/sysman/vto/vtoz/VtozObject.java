package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Base object that keeps a VtzApplication reference. Removal from the data source runs as this
 * Runnable on a separate thread.
 */
abstract public class VtozObject extends VtoDBObject implements Runnable, VtzAppComponent
{

	static MessageBundle m_vtoMsgBundle =
		MessageBundle.getMessageBundle ("Vto");

	/**
	 * Stays null with the no-argument constructor, and getVtzApp needs it set.
	 */
	private VtzApplication m_theApp;

	//constructors are duplicated to add theApp reference.
	public VtozObject ()
	{}

	/**
	 * @param name
	 * @param identifier
	 * @param creds
	 * @param creatorId
	 * @param db
	 * @param theApp
	 * @throws VtoCreationFailureException
	 */
	public VtozObject (String name, String identifier,
		VxxTargetCredentials creds, int creatorId, VboDBServer db,
						   VtzApplication theApp)
		throws VtoCreationFailureException
	{
		super (name, identifier, creds, creatorId, db);
		m_theApp = theApp;
	}

	/**
	 * @param name
	 * @param creds
	 * @param db
	 * @param theApp
	 * @throws VtoCreationFailureException
	 */
	public VtozObject (String name,
		VxxTargetCredentials creds, VboDBServer db,
			VtzApplication theApp)
		throws VtoCreationFailureException
	{
		super (name, creds, db);
		m_theApp = theApp;
	}

	/**
	 * @param name
	 * @param parent
	 * @param creds
	 * @param db
	 * @param theApp
	 * @throws VtoCreationFailureException
	 */
	public VtozObject (String name, VtoObject parent,
		VxxTargetCredentials creds, VboDBServer db,
			VtzApplication theApp)
		throws VtoCreationFailureException
	{
		super (name, parent, creds, db);
		m_theApp = theApp;
	}

	/**
	 * @param name
	 * @param identifier
	 * @param idl
	 * @param creatorId
	 * @param db
	 * @param theApp
	 * @throws VtoCreationFailureException
	 */
	public VtozObject (String name, String identifier,
		VdbIDLSession idl, int creatorId, VboDBServer db,
						   VtzApplication theApp)
		throws VtoCreationFailureException
	{
		super (name, identifier, idl, creatorId, db);
		m_theApp = theApp;
	}

	/**
	 * @param name
	 * @param idl
	 * @param db
	 * @param theApp
	 * @throws VtoCreationFailureException
	 */
	public VtozObject (String name, VdbIDLSession idl,
		VboDBServer db, VtzApplication theApp)
		throws VtoCreationFailureException
	{
		super (name, idl, db);
		m_theApp = theApp;
	}

	/**
	 * @param name
	 * @param parent
	 * @param idl
	 * @param db
	 * @param theApp
	 * @throws VtoCreationFailureException
	 */
	public VtozObject (String name, VtoObject parent,
		VdbIDLSession idl, VboDBServer db,
					   VtzApplication theApp)
		throws VtoCreationFailureException
	{
		super (name, parent, idl, db);
		m_theApp = theApp;
	}

	public String getPropertySheetDialogTitle ()
	{
		Object[] msgArgs = null;
		String msgId;
		String propertyTitle;

		// Creating uses message 3009 with the display name. Otherwise message 3010 is used with
		// the display name and the backend object's name.
		if (isCreating ())
		{
			msgId = "3009";
			msgArgs = new Object[1];
			msgArgs [0] = getDisplayName ();
			propertyTitle = m_vtoMsgBundle.getMessage (msgId, false, msgArgs);
		}
		else
		{
			msgId = "3010";
			VboObject backendObj = getBackendObj ();
			msgArgs = new Object[2];
			msgArgs [0] = getDisplayName ();
			msgArgs [1] = backendObj.getName ();
			propertyTitle = m_vtoMsgBundle.getMessage (msgId, false, msgArgs);
		}

		return propertyTitle;
	}

	/**
	 * @throws VboDataSourceUpdateException
	 */
	public boolean removeFromDataSourceMaybe ()
		throws VboDataSourceUpdateException
	{
		// Returns false only when the user answers 2. Otherwise it starts the removal thread and
		// returns true before removal finishes, so the caller never sees removal errors.
		String whatToDelete = getBackendObj ().getRemoveWarning ();
		// only need to display the dialog if the backend object returns a
		// valid deletion warning. otherwise, if we display an empty
		// confirmation dialog the user won't know what they're agreeing
		// to.
		if (!whatToDelete.equals ("")) {
			AppAlert warning = getVtzApp ().getEwtAlert (
				whatToDelete,
				1,
				3);
			warning.setDefaultButton (1);

			int result = warning.runAlert ();
			if (result == 2)
			{
				return false;
			}
		}

		// A new thread is started per call, and objectRemoved runs on that thread, not the
		// caller's.
		Thread removerThread = new Thread (this);
		removerThread.start ();

		return true;
	}

	public void run ()
	{
		try // to remove the vtoobject that's backed by this postentry
		{
			// objectRemoved runs only if the backend removal did not throw. A failure is only
			// traced.
			getBackendObj().removeFromDataSource ();
			objectRemoved ();
		}
		catch (VboDataSourceUpdateException dsue)
		{
			VxxtTRACE.out ("Caught data source update exception in remover thread.");
			VxxtTRACE.stackTrace (dsue);
		}
	}

	public VtzApplication getApp ()
	{
		return m_theApp;
	}

	//////////////////////////////////////////////////////////
	//VtzApp comp
	public VtzApp getVtzApp ()
	{
		// Requires m_theApp set through a constructor that takes theApp.
		return m_theApp.getVtzApp();
	}

}
