package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbos.VbosFunctionImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxFunctionDepend;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The Function Work Item is responsible for the copying of functions
 * from the c -> c_prime and c_prime -> c directions.
 */

public class VbztFunctionWorkItem extends VbztSchemaWorkItem 
{
    //
    // The Alter Rule Hash is included here as a member.
    //

    private static VbzuRuleHash m_alterHash = new VbzuRuleHash();     
    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();     

    // Static block: sets up the rule hashes for this work item

    static {

	// Function Alter rules go here.

	m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
	// Name and schema differences never lead to an alter, while body and status differences do.
	m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
	m_alterHash.put(VbzuDiffAttribute.BODY, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.STATUS, VbztDiffRule.True);

	// Function validity rules go here.

	m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME,
			   VbztDiffRule.ObjectNameVC);
	m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME,
			   VbztDiffRule.SchemaNameVC);
	m_validityHash.put(VbzuDiffAttribute.BODY, 
			   VbztDiffRule.PLSqlBodyVC);
	// STATUS is the only attribute here whose validity rule is unconditionally True.
	m_validityHash.put(VbzuDiffAttribute.STATUS,
			   VbztDiffRule.True);
    }


    // Essential work item methods and information goes here.

    VbztWorkItemStats getWorkItemStats() { return m_wist.functionStats; }
    

    //
    // Abstract method implementations:
    //

    protected VbzuRuleHash getAlterHash() {
	return m_alterHash;
	
    }

    protected VbzuRuleHash getValidityHash() {
	return m_validityHash;
	
    }

    protected boolean checkAndAddDependency(VbztTranslator translator,
					    VbzuDiffEntry entry) {
	String destname = null;
	String type = null;
	String reason=null;
	boolean hard= false;
	String fkname=null;
	
	switch (entry.getAttributeType().getAttributeType())
	    {
	    case 31:
		// add dependency info regarding owner, if so required
		type="oracle.sysman.vbz.vbzt.VbztUserWorkItem";
		destname = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
		// Only a non-exemplar owner is passed through the schema map. The entry's new value is
		// rewritten on the next line so later steps see the same mapped owner the dependency
		// names.
		if (!m_wasExemplar)
		    destname = translator.getSchemaMap().applyMap(destname);
		entry.setNewValue(new VbzuStringDiffValue(destname));
		hard=true;
		fkname=null;
		reason="OWNER";
		break;
	    default:
		break;
	    } // End switch

	if (reason!=null)
	    addDependentElement(type, 
				null, destname,
				VxxTypeConstants.typeIndextoName(3), 
				getSchemaName(), getObjectName(), hard, 
				fkname, reason, translator);
	// This always returns false, even after an owner dependency has been added.
	return false;
    }

    /**
     *
     * Insert list of dependent objects
     */
    protected void checkAndAddDependency(VbztTranslator translator) {

	VboDBObjectImpl myimpl = getVboDBObjectImpl();
	// Without an impl there is no dependency list, so this returns before the superclass
	// dependencies are added as well.
	if (myimpl == null)
	    return;

	super.checkAndAddDependency(translator);

	String type = null;
	String destname = null;
	String reason=null;
	String fkname=null;
	boolean hard = false;

	//Insert owner user dependency

        type = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
	// The owner dependency is always added and is always hard, ahead of the queried dependencies.
	addDependentElement(
		type, null, getSchemaName(),
		VxxTypeConstants.typeIndextoName(3), 
		getSchemaName(), getObjectName(), true, null, "OWNER", translator);

	//Insert other object dependencies

	Enumeration deps = myimpl.getDependencies().elements();
	VboxDependRow row;

	while (deps.hasMoreElements())
	{   
	    row = (VboxDependRow) deps.nextElement();
	    type = VbztWorkItem.objectStringToClassString(row.getType());
	    // The referenced schema goes through the schema map, but the referenced object name is
	    // passed unchanged.
	    destname = translator.getSchemaMap().applyMap(row.getSchema());	
	    String desttable = row.getName();
	    if (destname.equals(""))
	    	destname = null;    	// schema referenced is public

	    hard=row.isHard();
	    fkname=row.getFKName();
	    reason=row.getReason();

	    addDependentElement(
		type, destname, desttable,
		VxxTypeConstants.typeIndextoName(3), 
		getSchemaName(), getObjectName(), 
		hard, fkname, reason, translator, "0003");

	} // End while

    } // End method (no return value)

    //
    // Unimplemented methods from superclass and interface:
    //

    public VboDBObjectImpl getNewDBObjectImpl() {
    	return new VbosFunctionImpl();
    }

    /**
     * This value matches the index passed to typeIndextoName(3) in the dependency calls above.
     */
    public int getVxxObjectType() {
    	return 3;
    }

    /**
     * Query the objects that depend on this function
     */

    protected VboxDependQuery queryDependents(VbztTranslator translator) 
	throws VdbSQLException, VdbLostConnectionException {

	VboxFunctionDepend func_query = new VboxFunctionDepend(translator.getSession());
	func_query.getDependents(getObjectName(), getSchemaName());
	return func_query;

    }

    protected String getDropText(boolean cprime) {
    	String usrname = getSchemaName();
	String oName = getObjectName();
	VbosSchemaObjectImpl fImpl = (VbosSchemaObjectImpl)getVboDBObjectImpl();

	// On the c side, when an object impl exists, its schema and object names are used instead of
	// this work item's own names. The c_prime side always uses the work item's names.
	if (!cprime && fImpl != null)
		{
			usrname = fImpl.getSchemaName();
			oName = fImpl.getObjectName();
		}
	    
    	// Each name is wrapped in double quotes so case and special characters survive, e.g.
    	// "HR"."CALC" gives DROP FUNCTION "HR"."CALC".
    	return ("DROP FUNCTION "+"\""+usrname+"\""+"."+"\""+oName+"\"");
    	}
    protected void renameMsg(VbzuDBObjectId oldObjId,
                             VbzuDBObjectId newObjId,
                             String reason, String ruleApplied,
                             VbztTranslator translator)
    {
	translator.writeLogLine(new VbztComment("3201", getEntryKey(),
						oldObjId.toString(),
						newObjId.toString()));

	// Context-dependent handling. 

	VbzuDiffEntry tempEntry = null;

	if ("OWNER".equals(reason)) {
	    tempEntry = handleSchemaRename(oldObjId, newObjId, translator);
	}

	else if ("REFERENCED".equals(reason)) {
	    
	    translator.logImpact("0010", "0003",
				 new VbztComment("2079", oldObjId.toString(),
						 newObjId.toString()),
				 new VbztComment("1033"),
				 getVxxObjectType(), getEntryKey());

	}

	else {

	    translator.logImpact("0009", "0002",
				 new VbztComment("2002", oldObjId.toString(),
						 newObjId.toString()),
				 new VbztComment("1005"),
				 getVxxObjectType(), getEntryKey());
        
	}

	// If we created new right side rule diffentries, insert them

	if (tempEntry != null) {
		
		// Only the OWNER branch sets tempEntry, so the other branches never insert right side
		// diffs.
		insertRightDiffs(tempEntry);
		
	    } // End code supporting dependent renames

	} // End method

    }  // End class
