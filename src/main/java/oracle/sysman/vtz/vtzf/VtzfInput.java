/*
 * Holds the inputs of a find operation: service name, search string, read-only flag bits, a diff
 * object and, when built from a navigator selection, a context scope spec. The selection
 * constructor derives the service and that scope through initScope, deciding which object types
 * are marked and which names and parent names narrow the search. doFindNow opens a session for the
 * service, alerts and returns false when none is available, otherwise reads the scope from the
 * diff object, creates a results component, hands it to the component's client and runs it on a
 * new thread. getSessionSource caches the session and credentials built from it in fields.
 */
package oracle.sysman.vtz.vtzf;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public
class
    VtzfInput
   extends
      VtzfBase
{
    private VdbIDLSession       m_vdbIDLSessionSource;
    private VxxTargetCredentials m_vxxCredSource;
	
    private VtzApplication      m_theApp;
    /**
     * Bit mask tested against DATABASE_READONLY and TYPES_READONLY; a value of 3 makes both
     * read-only.
     */
    private int                 m_nFlags;
    private String              m_svcName;
    private String              m_searchText;
    public static int DATABASE_READONLY = 0x01;
    public static int TYPES_READONLY = 0x02;
    private VbzuScopeSpec       m_vbzuScopeSpec;
    /**
     * Set only by initScope, so it stays null for the first two constructors and again after
     * destroyContext.
     */
    private VbzuScopeSpec		m_vbzuContext;
    private EMSelection[]		m_context;
    private VtzDiffWizardObject	m_diffObject;
    private VtzfResultsComponent        m_vtzfResultsComponent; 

    public
    VtzfInput(
        VdbIDLSession sess,
        String service,
        int nFlags,
        VtzApplication theApp
        )
    {
        // No scope spec is built here; getScopeObj and getContextSpec return null for objects made
        // this way.
        m_diffObject  = new VtzDiffWizardObject( theApp );
        m_svcName     = service;
        m_nFlags      = nFlags;
        m_searchText  = new String("");
        m_theApp      = theApp;
    }
	
    public
    VtzfInput(
        VdbIDLSession sess,
        String service,
        int nFlags,
        VtzApplication theApp,
	    VbzuScopeSpec scopespec
        )
    {
        m_svcName     = service;
        m_nFlags      = nFlags;
        m_searchText  = new String("");
        m_theApp      = theApp;
        m_vbzuScopeSpec = scopespec;
        m_diffObject  = new VtzDiffWizardObject( theApp );
    }

	public
    VtzfInput(
        VdbIDLSession sess,
        String service,
        int nFlags,
        VtzApplication theApp,
		EMSelection[] selectionArray
        )
    {		
		m_svcName     = service;
        m_nFlags      = nFlags;
        m_searchText  = new String("");
        m_theApp      = theApp;
		m_context     = selectionArray;
		m_diffObject  = new VtzDiffWizardObject( theApp );
		// Must come after m_context is set, and it replaces m_svcName with the first selection's
		// target name, overriding the service argument.
		initScope();
		
	}
	
	public
    String getService() 
    { 
       // Never returns null; a missing service yields an empty string.
       if ( m_svcName != null )
          return m_svcName; 
        else
            return new String("");
    }

    public
    void setService( String svcName ) 
    {
       m_svcName = svcName;
    }


	public
    String getSearchStr() 
    { 
       // Never returns null, so callers can compare with equals directly.
       if ( m_searchText != null )
          return m_searchText; 
       else
          return new String( "" );
    }
    
    public 
    void setSearchStr( String searchText)
    {
        this.m_searchText = searchText;
    }
    
	public
    int getFlags() 
    {
       return m_nFlags;
    }

    public
    boolean
    isDatabaseReadonly()
    {
        // Any set bit counts, so flags 2 gives false here and true from isTypesReadonly.
        return (getFlags() & DATABASE_READONLY) > 0;
    }

    public
    boolean
    isTypesReadonly()
    {
        return (getFlags() & TYPES_READONLY) > 0;
    }

    public
    VtzApplication
    getApp()
    {
       return m_theApp;
    }
	
	public
    VtzApp
    getVtzApp()
    {
       return m_theApp.getVtzApp();
    }
	
	public
	VtzDiffWizardObject
	getDiffObj()
	{
		return m_diffObject;
	}
	

	public
	VbzuScopeSpec
	getScopeObj() 
	{
		
		return m_vbzuScopeSpec;
	}
	
	public
	VbzuScopeSpec
	getScopeSpec( VtzfAdvComponent comp )
	{				
		 // The component is dereferenced before the diff object's first scope spec is read, so it
		 // must not be null.
		 comp.setDiffObject();				
		 return m_diffObject.getScopeSpec( 0 );
	}
	
	public
	VbzuScopeSpec
	getContextSpec()
        {
              return m_vbzuContext;
        }
	
	 public
    VdbIDLSession
    getSourceSess()
   {
       return m_vdbIDLSessionSource;
   }
	
	
	
    VdbIDLSession
    getSessionSource()
   {
        // Looks the session up by service name each call; when none comes back the method returns
        // null and leaves credentials from an earlier successful call in place.
        m_vdbIDLSessionSource = (getVtzApp()).getServiceSession( m_svcName, true );
        VxxtTRACE.out( "VtzApp.getServiceSession returned: " + m_vdbIDLSessionSource );
        if (m_vdbIDLSessionSource == null)
            return null;

            // Credentials copy the session's user, password, service and role and add the default
            // locale as a string.
            m_vxxCredSource     = new VxxTargetCredentials(
                                        m_vdbIDLSessionSource.getUsername(),
                                        m_vdbIDLSessionSource.getPassword(),
                                        m_vdbIDLSessionSource.getService(),
                                        m_vdbIDLSessionSource.getRole(),
                                        Locale.getDefault().toString() );


            VxxtTRACE.out( "Initialized New Source Session " );

            return m_vdbIDLSessionSource;
      
   }
	
	 public
    VxxTargetCredentials
    getSourceCredentials()
   {
        return m_vxxCredSource;
   }

	
	public boolean 
	doFindNow( VtzfAdvComponent comp , VtzfGenComponent gencomp) 
	{
	
		// The return value is not used; the result is read from the field the call just set.
		getSessionSource();
		VxxtTRACE.out( "Source Session: " + m_vdbIDLSessionSource );
		
		if ( m_vdbIDLSessionSource == null )
		{
		   Object[] args = new Object[1];
		   args[0] = getService();
		   AppAlert alert =
		        getVtzApp().
		            getEwtAlert( getMessageBundle().getMessage("9761", false), 
                               1, 1 );
         alert.runAlert();
         alert.dispose();
         // Returning false tells the caller no search was started, after the user has seen and
         // closed the alert.
         return false;
		}
				
		VbzuScopeSpec scopeSpec = getScopeSpec( comp );
		VxxtTRACE.out( scopeSpec.toString() );
		
		m_vtzfResultsComponent = new VtzfResultsComponent( comp, scopeSpec );
		
		VtzfCompClient vtzfc = comp.getClient();
        
		if ( vtzfc!= null )
		{
			vtzfc.setResultsComponent( m_vtzfResultsComponent );
		}
				
		
		// The search runs on its own thread, so true means it was started, not that it finished.
		Thread t = new Thread( m_vtzfResultsComponent );			
		t.start();
		
		return true;
		
	}
	private void 
	initScope()
	{
		// Reads only the first selection. iNames has one slot per type code, all cleared first;
		// each branch below marks the types to compare, and anyName stays true unless a name or
		// parent name is recorded.
		Vector    namesToCompare  = new Vector();
                Vector    parentNames  = new Vector();
      
		boolean namesReadonly     = false;
		boolean isCandidates      = false;
		boolean anyName           = true;
		boolean iNames[]          = null;
		VxxtTRACE.out( m_context[0] );
		
		// Start with no types selected
		
		iNames = new boolean[167];
		
		for ( int i = 0; i < iNames.length; ++i )
			iNames[i] = false;
		
		m_svcName = m_context[0].getTargetName();		
		
		String selectedNodeType = m_context[0].getType();
		
		// Check whether the selected node is one of the non-schema folders
		
		if (isNonSchemaFolder(m_context[0].getVxxType()) )
                {
                	// A non-schema folder marks only its own type, and an instance node also adds
                	// its ID as the one name to compare.
                	iNames[m_context[0].getVxxType()] = true;
			if (m_context[0].isNodeTypeInstance())
	                {
	                	namesToCompare.addElement( m_context[0].getID());
	                }

		}		
		
		else if ( selectedNodeType.equals("oracle.sysman.vty.VtySecurityCategory") )
		{
			for( int i = 0; i < iNames.length; ++i )
			{
				if ((VxxTypeConstants.isSecurityType(i)))
				{
					// All security types except codes 38 and 39 are marked.
					if ( i != 38 &&
						 i != 39 )
					{
						iNames[i] = true;
					}
				}
			}
		}
		
		else if ( selectedNodeType.equals("oracle.sysman.vts.VtsSchemaCategory") )
		{
			for( int i = 0; i < iNames.length; ++i )
			{
				if ((VxxTypeConstants.isSchemaType(i)))
				{
					// Schema types are marked except the four listed codes.
					if (( i != 18 ) &&
						( i != 36 ) &&
                        ( i != 37 ) &&
						( i != 19 ))
					{
						iNames[i] = true;
					}
				}
			}
		}

                else if ( selectedNodeType.equals("oracle.sysman.vtg.VtgStorageCategory") )
                {
                        for( int i = 0; i < iNames.length; ++i )
                        {
                                if ((VxxTypeConstants.isStorageType(i)))
                                {
                                                // Storage types are marked except the three listed
                                                // codes.
                                                if (( i != 124 ) &&
                                                ( i != 40 ) &&
                                                ( i != 70 ))
                                {
                                        iNames[i] = true;
                                }
                                }
                        }
                }
		
		else if ( selectedNodeType.equals("oracle.sysman.vtl.DistributedCategory") )
		{
			// The distributed category marks a fixed set of seven types.
			iNames[112] = true;
                        iNames[33] = true;
                        iNames[31] = true;
                        iNames[1] = true;
                        iNames[26] = true;
                        iNames[27] = true;
                        iNames[32] = true;
		}
		
		else if ( selectedNodeType.equals("oracle.sysman.vt.olap.WarehouseCategory") )
		{
			iNames[32] = true;
                        iNames[33] = true;
                        iNames[31] = true;
		}
		
		else if ( selectedNodeType.equals("oracle.sysman.vt.xdb.XDBCategory") )
		{
			// no types are preselected for the XDB category
		}
		
               	else if ( (selectedNodeType.equalsIgnoreCase("oracle_sysman_database") ) || (selectedNodeType.equalsIgnoreCase( "oracle_sysman_ops" ) ) || (selectedNodeType.equalsIgnoreCase( "oracle_sysman_opsinst" ) ) )
                {
			// Database, ops and ops-instance nodes, matched ignoring case, mark every type.
			for( int i = 0; i < iNames.length; ++i )
                        {
				iNames[i] = true;
			}

                }
		
                // The selected node is a single object instance
		
		else
		{
			// A single object marks its own type and narrows names by its ID.
			iNames[m_context[0].getVxxType()] = true;  
			
                        // A qualified id is split into its parent and the object name
			String contextname = m_context[0].getID();
                        // Split at the first dot only: "SCOTT.EMP" gives parent "SCOTT" and name
                        // "EMP", and "A.B.C" gives parent "A" and name "B.C".
                        int indexOfSep = contextname.indexOf( "." );
                        if (indexOfSep != -1)
                        {
                        	parentNames.addElement(contextname.substring(0, indexOfSep));
                                namesToCompare.addElement(contextname.substring(indexOfSep+1));
				anyName = false;
                        }
			else
                        {
				// Without a dot, the whole ID becomes the parent name unless the type ends in
				// "container" (checked on its last 9 characters, ignoring case), which keeps
				// anyName true.
				if (!(selectedNodeType.substring(selectedNodeType.length()-9)).equalsIgnoreCase(("container")))
                                {
               				parentNames.addElement(contextname);
                                        anyName = false;
				}
				//else any name equal to true allows any container to be selected
				
                        }

	
		}

		 // The gathered names, type flags and parent names are packed into the context spec
		 // returned by getContextSpec.
		 m_vbzuContext = new VbzuScopeSpec( namesToCompare, iNames, parentNames, namesReadonly, null, anyName, isCandidates, false, true );
		                

	}

	private boolean
	isSchemaFolder( String selectedNodeType )
        {
		// Exact, case-sensitive match against the listed type names.
		if (       selectedNodeType.equals("oracle_sysman_cluster") ||
                           selectedNodeType.equals("oracle_sysman_dblink") ||
                           selectedNodeType.equals("oracle_sysman_function") ||
                                selectedNodeType.equals("oracle_sysman_dimension")||
                                selectedNodeType.equals("oracle_sysman_index") ||
                                selectedNodeType.equals("oracle_sysman_package") ||
                                selectedNodeType.equals("oracle_sysman_packageBody") ||
                                selectedNodeType.equals("oracle_sysman_procedure") ||
                                selectedNodeType.equals("oracle_sysman_queue") ||
                                selectedNodeType.equals("oracle_sysman_queueTable") ||
                                selectedNodeType.equals("oracle_sysman_refreshGroup") ||
                                selectedNodeType.equals("oracle_sysman_snapshot") ||
                                selectedNodeType.equals("oracle_sysman_snapshotLog") ||
                                selectedNodeType.equals("oracle_sysman_synonym") ||
                                selectedNodeType.equals("oracle_sysman_table") ||
                                selectedNodeType.equals("oracle_sysman_arrayType") ||
                                selectedNodeType.equals("oracle_sysman_objectType") ||
                                selectedNodeType.equals("oracle_sysman_tableType") ||
                                selectedNodeType.equals("oracle_sysman_trigger") ||
                                selectedNodeType.equals("oracle_sysman_view") ||
                                selectedNodeType.equals("oracle_sysman_java_source") ||
                                selectedNodeType.equals("oracle_sysman_java_class") ||
                                selectedNodeType.equals("oracle_sysman_sequence")
                )
                        return true;
                else
                        return false;

	}

	private boolean
	isNonSchemaFolder( int selectedNodeType )
	{
		 // True only for the eight listed type codes; initScope uses it to pick the single-type
		 // folder branch.
		 if (       selectedNodeType == 10 ||
                            selectedNodeType == 8 ||
                            selectedNodeType == 2 ||
                            selectedNodeType == 71 ||
                            selectedNodeType == 41 ||
                                selectedNodeType == 9 ||
                                selectedNodeType == 14 ||
                                selectedNodeType == 16)
		{
		return true;			

		}

		else
		{
			return false;			
		}
		
	}

        public void
        destroyContext()
        {
              // Later getContextSpec calls return null until a new context spec is built.
              m_vbzuContext = null;
        }

}
