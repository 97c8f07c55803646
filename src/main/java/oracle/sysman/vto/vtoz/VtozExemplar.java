/*
 * Wraps a backend exemplar object as a front-end object that the application can show and edit.
 * Every constructor hands the superclass the same backend class name, followed by its own mix of
 * session, credential, server and application arguments. The exemplar offers one property page and
 * names a property sheet class. Two builder methods turn the exemplar's database object into a
 * VtoObject linked back to this exemplar and its backend. The read-only builder only attaches
 * objects. The updatable builder also opens a service session and creates a directive holding the
 * applied diffs. Both builders show an alert and return null when the backend raises an error.
 */
package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtt.vttz.VttzAttributesProxy;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;

public class VtozExemplar extends VtozPropagule
{
	/**
	 * Shared with VtozPropertySheet's static bundle; messages are fetched by key for the display
	 * name and for the alert texts.
	 */
	private   static           MessageBundle                 m_vtozMsgBundle   = VtozPropertySheet.m_vtozMsgBundle;  
	/**
	 * Change plan type, stored and returned exactly as given; it starts at 0 and nothing else in
	 * this class reads it.
	 */
	private   int                                            m_cptype  = 0;
	/**
	 * Starts true and is only reported back by isPlanUpdateable; no logic in this class checks it.
	 */
	private   boolean                                        m_planUpdateable  = true;
	/**
	 * Assigned only by getObjectAsUpdatableExemplar, after the service session is found; if a
	 * later step throws, the field keeps the new directive while that method returns null.
	 */
	VtoObject                                                m_dirVtoObject = null; // For displaying related diff objects in ASM
	
	public VtozExemplar()
	{
		super();
	}
	
	public VtozExemplar (String p_vboSessionId,
                       VxxTargetCredentials p_vxxCreds,
                       int p_vboServerId,
                       VboDBServer p_vboDBServer,
                       VtzApplication p_vtzApp) throws VtoCreationFailureException
	{
		// The same backend class name string leads in every overload, so each one produces the
		// same kind of backend object.
		super ("oracle.sysman.vbo.vboz.VbozExemplar", 
		       p_vboSessionId, p_vxxCreds, p_vboServerId, p_vboDBServer, p_vtzApp);
	}
	
	public VtozExemplar (VxxTargetCredentials p_vxxCreds,
                       VboDBServer p_vboDBServer,
                       VtzApplication p_vtzApp) throws VtoCreationFailureException
	{
		super ("oracle.sysman.vbo.vboz.VbozExemplar", 
		       p_vxxCreds, p_vboDBServer, p_vtzApp);
	}
	
	public VtozExemplar (VtoObject p_vtoExObj,
                       VxxTargetCredentials p_vxxCreds,
                       VboDBServer p_vboDBServer,
                       VtzApplication p_vtzApp) throws VtoCreationFailureException
	{
		super ("oracle.sysman.vbo.vboz.VbozExemplar",
		       p_vtoExObj, p_vxxCreds, p_vboDBServer, p_vtzApp);
	}

	public VtozExemplar (String p_vboSessionId,
                       VdbIDLSession p_vboSession,
                       int p_vboServerId,
                       VboDBServer p_vboDBServer,
                       VtzApplication p_vtzApp) throws VtoCreationFailureException
	{
		super ("oracle.sysman.vbo.vboz.VbozExemplar", 
		       p_vboSessionId, p_vboSession, p_vboServerId, p_vboDBServer, p_vtzApp);
	}
	
	public VtozExemplar (String p_vboSessionId,
                       VdbIDLSession p_vboSession,
                       int p_vboServerId,
                       VboDBServer p_vboDBServer) throws VtoCreationFailureException
	{
		// Same as the overload above but passes null where the application would go.
		super ("oracle.sysman.vbo.vboz.VbozExemplar", 
		       p_vboSessionId, p_vboSession, p_vboServerId, p_vboDBServer, null);
	}
	
	public VtozExemplar (VdbIDLSession p_vboSession,
                       VboDBServer p_vboDBServer,
                       VtzApplication p_vtzApp) throws VtoCreationFailureException
	{
		super ("oracle.sysman.vbo.vboz.VbozExemplar", 
		       p_vboSession, p_vboDBServer, p_vtzApp);
	}
	
	public VtozExemplar (VtoObject p_vtoExObj, VdbIDLSession p_vboSession,
                       VboDBServer p_vboDBServer,
                       VtzApplication p_vtzApp) throws VtoCreationFailureException
	{
		super ("oracle.sysman.vbo.vboz.VbozExemplar",
		       p_vtoExObj, p_vboSession, p_vboDBServer, p_vtzApp);
	}

	public void setPlanUpdateable(boolean p_plan)
	{
		m_planUpdateable = p_plan;
	}

	public boolean isPlanUpdateable()
	{
		return m_planUpdateable;
	}
	
	public String getType()
	{
		return ("oracle_sysman_exemplar");
	}

	public String getDisplayName ()
	{
		return (m_vtozMsgBundle.getMessage("1000", false));
	}

	/**
	 * Only index 0 yields a page, built over the backend exemplar; any other index returns null,
	 * although the backend exemplar is still fetched first.
	 */
	public VtoPropertyPage getPageAt(int p_pageIndex)
	{
		VtoPropertyPage vtopPage = null;
		
		VbozExemplar vboExemplar = getBackendExemplarObj();
		switch (p_pageIndex)
		{
		case 0:
			vtopPage = new VtozExemplarGenPage (vboExemplar);
		    break;
		default:   
		}
		return (vtopPage);
	}

	public VbozExemplar getBackendExemplarObj()
	{
	   	// Narrows the superclass's generic backend object to the exemplar type through the helper.
	   	return (VbozExemplarHelper.narrow(getBackendObj()));		
	}

	public String getPropertySheetClassName()
	{
		return ("oracle.sysman.vto.vtoz.VtozASMPropertySheet");
	}

	public void setChangePlanType(int p_cType)
	{
		m_cptype = p_cType;
	}

	public int getChangePlanType()
	{
		return m_cptype;
	}

	public VtoObject getObjectAsUpdatableExemplar()
	{
		VbozExemplar vboEx = null;
		String       dbObjSchema = null;
		String       dbObjName = null;
		VtoObject    vtoObject = null;

		try 
		{
			final VtozExemplar vtoEx = this;
			vboEx = getBackendExemplarObj();
			dbObjSchema = vboEx.getDbObjSchema();
			dbObjName = vboEx.getDbObjName();
			final int planId = vboEx.getPlanId();
			// Puts this exemplar into writable mode before any session work, so it stays writable
			// even if the method later returns null.
			vtoEx.setReadOnlyMode(false);
			// The plan id selects a service name in the repository, and a session is opened for
			// that name; a null session ends the method with null, shows no alert and leaves the
			// directive field unchanged.
			final String connect = VtozPlan.getServiceName(vtoEx.getVtzApp().getVboRepositorySession(), planId);
			final VdbIDLSession vdbSession = vtoEx.getVtzApp().getServiceSession(connect, true);
			if (vdbSession == null)
				return null;
			
			// The directive is named after the exemplar and is given id -1, the repository session
			// and the application.
			m_dirVtoObject = new VtozDirective(vboEx.getName(), 
					                           vtoEx.getVtzApp().getVboRepositorySession(),
							                   -1,
							                   VtzApp.getVboDBServer(),
							                   vtoEx.getApp());
			((VtozDirective)m_dirVtoObject).setSourceSession(vdbSession);
			m_dirVtoObject.setASMMode(true);
			m_dirVtoObject.setReadOnlyMode(false);
			
			int vboTypeId = vboEx.getDbObjTypeId();
			// The numeric type id goes to the proxy as a decimal string, for example 42 becomes
			// "42".
			String vboType = (new Integer(vboTypeId)).toString();
			String instanceName =  vboEx.getDbObjName();
			vtoObject = VttzAttributesProxy.getEmptyVtoObject(instanceName, vtoEx.getVtzApp().getVboRepositorySession(),	VtzApp.getVboDBServer(), vboType, vboEx.getDbObjSchema());
			vtoObject.setASMMode(true);
			vtoObject.setReadOnlyMode(false);
			vtoObject.setBackendObj(vboEx.getVboObject());
			vtoObject.setPropaguleFrontendObj(vtoEx);
			vtoObject.setPropaguleBackendObj(vboEx);
			// Rebinds the backend database object to the service session's CORBA session, and this
			// happens before the diffs are applied.
			vboEx.getVboDBObject().setSession(VtzApp.getVboDBServer(),vdbSession.getCORBASession());
			// applyDiffs takes the exemplar's diff collection and returns bytes; these are parsed
			// back into a collection and stored on the directive as its exception diffs.
			VbzuDiffCollection vbzuDiffs =	VbzuDiffCollection.fromByteArray(vtoObject.getBackendObj().applyDiffs(vboEx.getDiffCollection()));
			((VtozDirective)m_dirVtoObject).setExceptionDiffs(vbzuDiffs);
		}
		catch (VboInsufficientInitException vidie)
		{
			 // Insufficient-init and SQL errors both show message 9109 with no arguments, and the
			 // method returns null.
			 showAlert(m_vtozMsgBundle.getMessage("9109", false));
			 vtoObject = null;
		}				
		catch(VdbSQLException vse)
		{
			 showAlert(m_vtozMsgBundle.getMessage("9109", false));
			 vtoObject = null;
		}
		catch(VtoCreationFailureException vcfe)
		{
	        // Builds the name for message 9110: the name alone when there is no schema, otherwise
	        // schema and name joined by a dot, so "HR" and "EMP" give "HR.EMP"; if the failure
	        // comes before either value is read, the argument is null.
	        String toDisplay = null;
	        if (dbObjSchema == null)
	        	toDisplay = dbObjName;
	        else
	            toDisplay = (new StringBuffer(dbObjSchema)).append(".").append(dbObjName).toString();
	        showAlert(m_vtozMsgBundle.getMessage("9110", true,
	                                             new Object[]{toDisplay}));
			vtoObject = null;
		}		
		return (vtoObject);		
	}
	
	/**
	 * Read-only counterpart of getObjectAsUpdatableExemplar: it builds and links the same
	 * VtoObject but opens no service session, creates no directive, applies no diffs and marks
	 * both objects read-only.
	 */
	public VtoObject getObjectAsExemplar()
	{
		VbozExemplar vboEx = null;
		String       dbObjSchema = null;
		String       dbObjName = null;
		VtoObject    vtoObject = null;

		try
		{
			final VtozExemplar vtoEx = this;			
			vboEx = getBackendExemplarObj();
			dbObjSchema = vboEx.getDbObjSchema();
			dbObjName = vboEx.getDbObjName();
			vtoEx.setReadOnlyMode(true);			
			int vboType = vboEx.getDbObjTypeId();
			String vboTypeStr = (new Integer(vboType)).toString();
			String instanceName =  vboEx.getDbObjName();
			vtoObject = VttzAttributesProxy.getEmptyVtoObject(instanceName, vtoEx.getVtzApp().getVboRepositorySession(), VtzApp.getVboDBServer(), vboTypeStr, vboEx.getDbObjSchema());
			vtoObject.setASMMode(true);
			vtoObject.setReadOnlyMode(true);
			vtoObject.setBackendObj(vboEx.getVboObject());
			vtoObject.setPropaguleFrontendObj(vtoEx);
			vtoObject.setPropaguleBackendObj(vboEx);
		}
		catch (VboInsufficientInitException vidie)
		{
			 showAlert(m_vtozMsgBundle.getMessage("9109", false));
			 vtoObject = null;
		}				
		catch(VdbSQLException vse)
		{
			 showAlert(m_vtozMsgBundle.getMessage("9109", false));
			 vtoObject = null;
		}
		catch(VtoCreationFailureException vcfe)
		{
	        String toDisplay = null;
	        if (dbObjSchema == null)
	        	toDisplay = dbObjName;
	        else
	            toDisplay = (new StringBuffer(dbObjSchema)).append(".").append(dbObjName).toString();
	        showAlert(m_vtozMsgBundle.getMessage("9110", true,
	                                             new Object[]{toDisplay}));
			vtoObject = null;
		}
		return (vtoObject);
	}
	
	/**
	 * Returns the directive from the latest call of getObjectAsUpdatableExemplar that got a
	 * session, or null if there was none.
	 */
	public VtoObject getDirectiveObject()
	{
		return m_dirVtoObject;
	}

	private void showAlert(String p_msg)
	{
		// The alert is run and then disposed, so each call shows a fresh modal message and keeps
		// no alert object.
		AppAlert alert = getVtzApp().getEwtAlert(p_msg, 0, 4);        
		alert.runAlert();
		alert.dispose();
	}
}
