package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbos.VbosProcedureImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxProcedureDepend;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Work item for a procedure. The owner is always a hard dependency on the user work item, and the
 * alter and validity rules come from the two static hashes below.
 */
public class VbztProcedureWorkItem extends VbztSchemaWorkItem
{
    /****************************************************************
     *  getWorkItemStats
     *      return this objects count holder in the work item stats
     */
    VbztWorkItemStats getWorkItemStats()
	{
		return m_wist.procedureStats;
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
     *  goes through an entry and if it is interdependent with another
     *  work item, have this WorkItem depend on it
	 *	params:	translator	- the current translator
     *          entry		- the current diff entry
	 *	return: always false
	 **************************************************************/
	protected boolean checkAndAddDependency( VbztTranslator translator, VbzuDiffEntry entry)
	{

        String depName = null;
		
		String depClass = null;
		String schema = null;
		String fkName = null;
		String reason = null;
		boolean hard = false;

		// Only attribute type 31 adds a dependency. Any other type leaves reason null, so nothing
		// is added and false is still returned.
		switch(entry.getAttributeType().getAttributeType())
		{
			case 31:
				depClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
                // the owner is mapped unless it came from the exemplar
                depName =  ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
				if (!m_wasExemplar)
					depName = translator.getSchemaMap().applyMap(depName);
				// Writes the owner name back into the entry, so later steps see the mapped name,
				// not the source one.
				entry.setNewValue( new VbzuStringDiffValue(depName));
				hard = true;
				reason = "OWNER";
				break;
				
		}
		// if we needed to add a dependency, do it
		if (reason != null)
		{
		    // Type index 7 is the value getVxxObjectType returns, so this procedure is named as
		    // the dependent side.
		    addDependentElement( depClass, 
							schema, 
							depName,
                            VxxTypeConstants.typeIndextoName(7),
                            getSchemaName(),
                            getObjectName(),
							hard,fkName,reason, translator);
		}
		// always return false, nothing propagates up for these dependencies
		return false;

    }

    /*--------------------------------------------------------------
     * checkAndAddDependency
     *  the procedure with no diff entries or part in the hierachy
     *	needs to depend on its owner and on the dependencies
     *	recorded for its object
     **************************************************************/

	protected void checkAndAddDependency( VbztTranslator translator )
	{
		VboDBObjectImpl obj = getVboDBObjectImpl();
		
		//if obj is null, work is at the delete phase
		if (obj == null)
			return;
			
		
		// The superclass dependencies are added first. This item then adds its owner and the
		// recorded dependencies.
		super.checkAndAddDependency(translator);
		
		String depName = null;
		
		String depClass = null;
		String schema = null;
		String fkName = null;
		String reason = null;
		boolean hard = false;
		
		depClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
		
		// The owner dependency is added on every call, with or without an owner diff entry, and it
		// is always hard.
		addDependentElement(
				        depClass,
						schema,
						getSchemaName(),
						VxxTypeConstants.typeIndextoName(7), 
						getSchemaName(),
						getObjectName(),
						true,
						fkName,
						"OWNER",
                        translator);
						
		
		// put on the dependents from the database
		Enumeration enumeration = obj.getDependencies().elements();
		
		//put all dependents on our list
		while(enumeration.hasMoreElements())
		{
			
			VboxDependRow entry = (VboxDependRow )enumeration.nextElement();
			
			// The recorded type string of the row selects the work item class the dependency
			// points to.
			depClass = VbztWorkItem.objectStringToClassString(entry.getType());
			
			// The referenced schema goes through the schema map. An empty mapped name becomes
			// null, so the dependency is added with no schema.
			schema = translator.getSchemaMap().applyMap(entry.getSchema());
			depName = entry.getName();
			if (schema.equals(""))
				schema = null;
		
			hard = entry.isHard();
			
			fkName =entry.getFKName();
			reason = entry.getReason();
			
			
			// The hard flag, key name and reason are copied from the recorded row. Unlike the
			// owner call, this call passes the extra "0003" argument.
			addDependentElement(depClass,
								schema,
								depName,
								VxxTypeConstants.typeIndextoName(7), 
								getSchemaName(),
								getObjectName(),
								hard,
								fkName,
								reason,
								translator,
								"0003");
		}
	}


    /*--------------------------------------------------------------
     * getNewDBOjbect
     *  used to create a derived class
     **************************************************************/
    public VboDBObjectImpl getNewDBObjectImpl()
    {
    	// Returns a new VbosProcedureImpl on every call, never a shared instance.
        return new VbosProcedureImpl();
    }

    public int getVxxObjectType()
    {
    	// Type index 7. This is the same value passed as the dependent type in the
    	// addDependentElement calls above.
    	return 7;
    }	

	/****************************************************************
	 * queryDependents
	 *  	the dependents of this work item
	 *	params: translator - supplies the session to query with
	 *	returns: query - the query holding the dependents
	 **************************************************************/  
	protected VboxDependQuery queryDependents( VbztTranslator translator)
	throws VdbSQLException,VdbLostConnectionException
	{
		// Dependents are looked up by this item's object and schema name on the translator's
		// session. VdbSQLException and VdbLostConnectionException pass to the caller.
		VboxProcedureDepend query = new VboxProcedureDepend( translator.getSession() );

		query.getDependents( getObjectName(), getSchemaName());
		return query;
	} 



    /*--------------------------------------------------------------
     * getDropText
     *  return the "drop xx owner.object" command
     **************************************************************/
	protected String getDropText(boolean renaming)
	{
		// a work item has a schema name and an object name,
		// they should be accurate
	
		String schName =this.getSchemaName();
		String objName =this.getObjectName();
		
		// however, if we are getting a drop request and have built an object already,
		// that shows how it is really named and should include in the drop
		VbosSchemaObjectImpl obj = (VbosSchemaObjectImpl) getVboDBObjectImpl();
		// While renaming, the work item's own names are kept. Otherwise the names of an already
		// built object take precedence.
		if (!renaming && obj != null)
		{
			schName = obj.getSchemaName();
			objName = obj.getObjectName();
		}

 
		// Both names are quoted, so their case is kept exactly. For example, schema SCOTT and name
		// P1 give DROP PROCEDURE "SCOTT"."P1".
		return "DROP PROCEDURE \"" + schName +"\".\"" + objName + "\"";
	}	

	/***************************************************************
	 * renameMsg
	 *	logs the rename; an owner rename is handled as a schema
	 *	rename, any other rename is logged as an impact
	 **************************************************************/
    protected void renameMsg(VbzuDBObjectId oldName, VbzuDBObjectId newName, String value, String key,VbztTranslator translator)
    {
        VbzuDiffEntry entry = null;
        
        // The rename is logged first, for every value.
        translator.writeLogLine(
            new VbztComment("3201",getEntryKey(),oldName.toString(),newName.toString() ));
         if (value == "OWNER")
            entry = handleSchemaRename(oldName, newName, translator);
         else if (value == "REFERENCED")
	    {
	        translator.logImpact("0010","0003"  ,
	            new VbztComment("2077",oldName.toString(),newName.toString()),
	            new VbztComment("1033"),
	            getVxxObjectType(),
	            getEntryKey());
	    }
	    else
	    {
	        translator.logImpact("0009","0002"  , 
	            new VbztComment("2002",oldName.toString(),newName.toString() ),
	            new VbztComment("1005"),
	            getVxxObjectType(),
	            getEntryKey());
	    }
		
		// Only the schema rename branch can set entry. The impact branches leave it null, so no
		// diffs are inserted for them.
		if (entry != null)
		    insertRightDiffs( entry );

        
    }

	/**
	 * Java runs static initializers in textual order. This field must be initialized before the
	 * block below fills it, or the block would see null.
	 */
	private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
    static
    {
        // Name and schema differences map to VbztDiffRule.False, while body and status differences
        // map to VbztDiffRule.True.
        m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME,   VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME,   VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.BODY,  	    VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.STATUS,        VbztDiffRule.True);
    }  
    
    /**
     * Like the alter hash, this field must come before its static block. Name, schema and body
     * each have their own check rule, and status maps to True.
     */
    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
    static
    {
        m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME,   VbztDiffRule.ObjectNameVC);
        m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME,   VbztDiffRule.SchemaNameVC);
        m_validityHash.put(VbzuDiffAttribute.BODY,  	    VbztDiffRule.PLSqlBodyVC);
        m_validityHash.put(VbzuDiffAttribute.STATUS,        VbztDiffRule.True);
    }    

}
