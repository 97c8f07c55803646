package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxProfileDepend;
import oracle.sysman.vbo.vboy.VboyProfileImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Work item for a profile. It extends VbztWorkItem directly and queries dependents with an empty
 * schema, because profiles have no schema.
 */
public class VbztProfileWorkItem extends VbztWorkItem
{
    /****************************************************************
     *  getWorkItemStats
     *      return this objects count holder in the work item stats
     */
    VbztWorkItemStats getWorkItemStats()
	{
		return m_wist.profileStats;
	}
	
	/****************************************************************
	 *	getAlterHash
	 *	    return the static hash that governs what to do when the
	 *	diff entries show that we should alter an old object to conform
	 *	with the characteristics of the object in the other db
	 **************************************************************/
    protected VbzuRuleHash getAlterHash()
    {
        return m_alterHash;
    }


    /*--------------------------------------------------------------
     * getValidityHash
     *	    returns the hash that knows what to do when the entries
     *      in the diff requests a validity check
     ***************************************************************/
    protected VbzuRuleHash getValidityHash()
    {
        return m_validityHash;
    }
	
	/****************************************************************
	 * checkAndAddDependency
     *  drops the attributes that a database older than 8.0 does
     *  not support and logs the impact
	 *	params:	translator	- the current translator
     *          entry		- the current diff entry
	 *	return: always false
	 **************************************************************/
	protected boolean checkAndAddDependency( VbztTranslator translator, VbzuDiffEntry entry)
	{

        // Attribute types 123 to 129 are the only ones checked here. Every other type falls
        // through, and false is returned.
        switch(entry.getAttributeType().getAttributeType())
		{
			case 123:
			case 124:
			case 125:
			case 126:
			case 127:
			case 128:
			case 129:
			{
			    try
			    {
			        VboDBObjectImpl obj = getVboDBObjectImpl();			        
                    // With no built object there is no version to compare, so the entry stays in
                    // the diff.
                    if ( obj != null )
                    {		        
                        if ( obj.compareDBVersionTo( "8.0" ) < 0 )    // bad request to old server
                        {
                            // The entry is moved to the deleted diffs, and the impact is logged
                            // with the attribute type's name.
                            insertDeletedDiffs(entry);
                            translator.logImpact("0009","0003"  ,
                                                 new VbztComment("2151",entry.getAttributeType().toString() ),
                                                 new VbztComment("1047"),
                                                 getVxxObjectType(),
                                                 getEntryKey());
                        }
                    }
			    }
			    catch( VdbLostConnectionException lce )
			    {
			        // A lost connection or SQL error while reading the version is only traced. The
			        // entry then stays in the diff, and false is still returned.
			        VxxtTRACE.stackTrace( lce );
			    }   
			    catch( VdbSQLException vse )
			    {
			        VxxtTRACE.stackTrace( vse );
			    }   			                    
			}
		}
		// always return false, nothing propagates up for these dependencies
		return false;

    }

    /*--------------------------------------------------------------
     * getNewDBOjbect
     *  used to create a derived class
     **************************************************************/
    public VboDBObjectImpl getNewDBObjectImpl()
    {
    	// Returns a new VboyProfileImpl on every call, never a shared instance.
        return new VboyProfileImpl();
    }

    public int getVxxObjectType()
    {
    	// Type index 8 identifies this work item kind.
    	return 8;
    }	

	/****************************************************************
	 * queryDependents
	 *  	the dependents of this work item
	 *	params: translator - supplies the session to query with
	 *	returns: query - the query holding the dependents
	 **************************************************************/  
	protected VboxDependQuery queryDependents( VbztTranslator translator  )
	throws VdbSQLException,VdbLostConnectionException
	{
		VboxProfileDepend query = new VboxProfileDepend(translator.getSession() );

		query.getDependents( getObjectName(), ""); // user profiles do not have a schema
		return query;
	} 

	/**
	 * Always false, whatever the referencing row or new item.
	 */
	protected boolean dropCreateHierarchy(VboxDependRow ref, VbztWorkItem newItem) 
    {
		return false;
	}

    /*--------------------------------------------------------------
     * getDropText
     *  return the "drop profile" command
     **************************************************************/
	protected String getDropText(boolean renaming)
	{
		// a work item has an object name, it should be accurate
	
		String objName =this.getObjectName();
		
		// however, if we are getting a drop request and have built an object already,
		// that shows how it is really named and should include in the drop
		VboDBObjectImpl obj  = getVboDBObjectImpl();
		// Same rule as for procedures: while renaming, the work item's name is kept. Otherwise the
		// built object's name takes precedence.
		if (!renaming && obj != null)
			objName = obj.getName();
		

        // The name is quoted, so its case is kept. CASCADE lets Oracle drop a profile still
        // assigned to users. For example, name P1 gives DROP PROFILE "P1" CASCADE.
        return "DROP PROFILE \"" + objName +"\" CASCADE";
	}	

	
	
	/**
	 * Static initializers run in textual order, so this field must come before the block that
	 * fills it. NAME maps to False, and every resource and password limit maps to True.
	 */
	private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
    static
    {
        m_alterHash.put(VbzuDiffAttribute.NAME,   	VbztDiffRule.False);
		m_alterHash.put(VbzuDiffAttribute.CPU_PER_SESS,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.SESS_PER_USER,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.CPU_PER_CALL,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.CONNECT_TIME,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.IDLE_TIME, 		VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.LOG_READ_P_SESS, 	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.LOG_READ_P_CALL, 	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.COMPOSITE_LIMIT, 	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PRIVATE_SGA,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PWD_FAIL,  		VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.LOCK_TIME, 		VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.GRACE_TIME,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PWD_EXPIRE,   	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PWD_RMBR_NUM, 	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PWD_RMBR_FOR,  	VbztDiffRule.True);
		m_alterHash.put(VbzuDiffAttribute.PWD_COMPLEX,   	VbztDiffRule.True);
    }  
    
    
	/**
	 * Must also come before its static block. NAME gets its own VbztProfileNameVC instance, and
	 * every limit maps to True.
	 */
	private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
    static
    {
        m_validityHash.put(VbzuDiffAttribute.NAME,   new VbztProfileNameVC());
        m_validityHash.put(VbzuDiffAttribute.CPU_PER_SESS,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.SESS_PER_USER,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.CPU_PER_CALL,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.CONNECT_TIME,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.IDLE_TIME, 		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.LOG_READ_P_SESS,	 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.LOG_READ_P_CALL,	 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.COMPOSITE_LIMIT,	 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PRIVATE_SGA,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PWD_FAIL,			 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.LOCK_TIME,			 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.GRACE_TIME,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PWD_EXPIRE, 		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PWD_RMBR_NUM,		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PWD_RMBR_FOR, 		 VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.PWD_COMPLEX,		 VbztDiffRule.True);
        
    }

}
