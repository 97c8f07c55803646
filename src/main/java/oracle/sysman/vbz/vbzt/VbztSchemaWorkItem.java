package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;

import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuGrant;
import oracle.sysman.vbz.vbzu.VbzuGrantId;
import oracle.sysman.vbz.vbzu.VbzuGrants;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxBugCheckException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Abstract class for all schema object workitems.
 *
 */
public abstract class VbztSchemaWorkItem extends VbztWorkItem
{
    /**
     * Property that stores the schema name of the object in the CP.
     * This is set when opening the collections of directives, exemplars
     * and dependent objects.
     */
    String m_schemaName;

    /**
     * Schema name used for searching within intra-schema 
     * rules.  When a schema is getting renamed, set this
     * field to oldSchemaName and the (new) properties will
     * be set to the new schema name.
     */
    String m_preMapSchemaName;

    /**
     * Set the entry key.  This routine is called when opening 
     * the collections of directives, exemplars and dependent objects.
     * Format is SCHEMA.OBJECT-NAME
     * <P>
     *
     * @param aKey The entry key (database object key)
     */
    public void setEntryKey( String aKey )
    {
        // Set the key and associated fields
        try
        {
            // The key is split at the first dot, so "SCOTT.EMP.X" gives schema SCOTT and object
            // "EMP.X". With no dot, substring(0, -1) throws, and no field is changed.
            int i = aKey.indexOf( '.' );
            String schema = aKey.substring( 0, i );
            setSchemaName( schema );
            // Both schema names start equal. A later setSchemaName leaves the pre-map name for
            // intra-schema lookups.
            setPreMapSchemaName( schema );
	        setObjectName( aKey.substring( i + 1 ) );
        }
        catch( StringIndexOutOfBoundsException e )
        {
            // Ignore
        }
    }

    /**
     * Set the schema name for this work item;
     *
     * @param aName The schema name
     */
    public void setSchemaName( String aName )
    {
        m_schemaName = aName;
    }

    /**
     * Accessor function for the pre-map schema name.
     * <P>
     *
     * @param aName The pre-map schema name of the work item
     */
    public void setPreMapSchemaName( String aName )
    {
        m_preMapSchemaName = aName;
    }

    /**
     * Get the new SCHEMA  name from the proper place.  If there is a
     * pending alter, get the name from the RightDiffs collection;
     * otherwise, get accessor properties.
     *
     * @param aAttr The attribute name for the rename ( e.g. SCHEMA_NAME )
     * @return The new schema name
     */
    public String getNewSchemaName( VbzuDiffAttribute aAttr )
    {
        // A pending right-diff value takes precedence over the stored schema name.
        VbzuDiffValue lValue = null;
  
        // See if we have a pending alter
        if( getRightDiffs() != null )
            lValue = getRightDiffs().getScalarAttribute( aAttr );
 
        // If not, get it from the class cache
        if( lValue == null )
            return getSchemaName();

        // Otherwise, return the new value from right diffs
        VbzuStringDiffValue lNewValue = (VbzuStringDiffValue) lValue;
        // The cast assumes the attribute holds a string diff value.
        return lNewValue.stringValue();
    }

    /**
     * @return The original schema name
     */
    public String getSchemaName()
    {
        return m_schemaName;
    }

    /**
     * @return The schema name used for intra-schema comparisons
     */
    public String getPreMapSchemaName()
    {
        return m_preMapSchemaName;
    }

    /**
     * @return The concatenated schema name and object name that represents
     *         the entry key to the collection
     */
    public String getEntryKey()
    {
        // The key is rebuilt from the current names on every call, in the SCHEMA.OBJECT-NAME form
        // that setEntryKey parses. Changing the schema name changes the key.
        return getSchemaName() + "." + getObjectName();
    }

    /**
     * @Property m_ownerRenamed indicates that the schema is being renamed.  This
     * property is used by intra-schema rules that are triggered by object renames.
     */
    private boolean m_ownerRenamed = false;

    /***
     * Store the original name of the renamed schema
     */
    private String  m_oldOwnerName = null;


    /**
     * Boolean function that returns true if the workitem has been
     * renamed to a new schema.
     *
     * @return true if the owner has been renamed otherwise false.
     */
    protected boolean ownerWasRenamed()
    {
        return m_ownerRenamed;
    }

    /***
     * Returns the original name of the renamed schema.
     *
     * @return The original name of the renamed schema
     */
    protected String getOldOwnerName()
    {
        return m_oldOwnerName;
    }

    /**
     *
     *  Hook for subclasses that add the grants on the current schema
     *  dbobj to the plan.  Does nothing here.
     * 
     *  @param aTrans - translator to use
     */
    protected void checkAndAddDependency( VbztTranslator aTrans )
    {
        // Virtual
    }

    /**
     * Create an old ID based on the original workitem
     * <P>
     *
     * @return VbzuDBObjectId built from the current name and type
     */
    protected VbzuDBObjectId getOldDBObjectId()
    {
        // This uses the stored names only and ignores pending right diffs.
        return new VbzuDBObjectId( getVxxObjectType(), getSchemaName(), getObjectName() );
    }

    /**
     * Create a new ID based on the original workitem.  This uses the
     * pending right diffs first, which have the new name.
     * <P>
     *
     * @return VbzuDBObjectId built from the new name and type
     */
    protected VbzuDBObjectId getNewDBObjectId()
    {
        // Pending right diffs supply the schema and object names. Without them, it equals
        // getOldDBObjectId.
        return new VbzuDBObjectId( getVxxObjectType(), getNewSchemaName( VbzuDiffAttribute.SCHEMA_NAME ),  getNewObjectName( VbzuDiffAttribute.OBJECT_NAME ) );
    }
    
    /**
     * Whether the candidate dependent workitem is dropped and recreated
     * along with the hierarchical dependencies; always true here.
     *  
     * @param aRow canidiate dependent workitem
     * @param aItem asking workitem
     * @return true
     */
    protected boolean dropCreateHierarchy(VboxDependRow aRow, VbztWorkItem aItem )
    {
        return true;
    }    
    
    /**
     *
     *  This is essentially an OID rename.  Marks the owner as renamed,
     *  remembers the old owner name and records the schema rename
     *  through handleObjectRename.
     *
     */
    protected VbzuDiffEntry handleSchemaRename( VbzuDBObjectId aOldName, VbzuDBObjectId aNewName, VbztTranslator aTrans )
    {
        // Copy the current changes to the RightDiffs by using handleObjectRename
        m_ownerRenamed = true;
        // The rename flag and old owner are recorded even when handleObjectRename returns null.
        m_oldOwnerName = aOldName.getName();
        return handleObjectRename( VbzuDiffAttribute.SCHEMA_NAME, aOldName, aNewName, aTrans );
    }    

    /**
     *
     *  Handles a rename of a referenced object.  An owner rename is
     *  recorded as a schema rename; any other rename logs an impact.
     *
     * @param aOldName VbzuKey of the object to rename
     * @param aNewName VbzuKey of the new name for the object
     * @param aAttr Attribute being renamed
     * @param aFn Unused
     * @param aTrans Translator generating the workword list
     * 
     */
    protected void renameMsg(VbzuDBObjectId aOldName,
                             VbzuDBObjectId aNewName,
                             String         aAttr,
                             String         aFn,
                             VbztTranslator aTrans )
    {
        // Write a progress message to the log file
        aTrans.writeLogLine( new VbztComment( "3201", getEntryKey(), aOldName.toString(), aNewName.toString() ) );
        // lDiff stays null unless the owner is renamed, so other renames only log an impact.
        VbzuDiffEntry lDiff = null;

        // Step 1: Issue a rename impact
        if( aAttr == "OWNER" )
        {
            // Only an OWNER rename produces a diff to store.
            lDiff = handleSchemaRename( aOldName, aNewName, aTrans );
        }
        else
        {
			// Log an impact when a referenced object is renamed
			aTrans.logImpact("0009", "0002", new VbztComment("2002",
				 aOldName.toString(), aNewName.toString()), new VbztComment("1005"),
				 getVxxObjectType(), getEntryKey());
        }
        
        // A null diff means nothing is inserted into the right diffs.
        if( lDiff != null )
            insertRightDiffs( lDiff );
    }

    /**
     *
     *  Issues an impact when we find that there is a column datatype change.
     *  A referenced column gets its own impact.
     *
     * @param aColName Column name we are trying to change
     * @param aNewType New value of column
     * @param aFn Context of the change ( e.g. REFERENCED )
     * @param aTrans Translator generating the workword list
     * 
     */
    protected void changeColumnDatatypeMsg( String aColName, String aNewType, String aFn, VbztTranslator aTrans )
    {
        // Don't allow if referenced, otherwise issue normal schema change error
        if( aFn == "REFERENCED" )
        {
	        // A referenced column gets its own message codes, distinct from the owning-object
	        // codes below.
	        aTrans.logImpact( "0010", "0003", new VbztComment( "2145", aColName, aNewType ), new VbztComment( "1027" ), getVxxObjectType(), getEntryKey() );
        }
        else    
	        aTrans.logImpact( "0009", "0002", new VbztComment( "2024", aColName ), new VbztComment( "1017" ), getVxxObjectType(), getEntryKey() );
    }

    /**
     *
     *  Issues an impact when we find that there is a column rename.
     *  No impact is logged for the object that owns the column.
     *
     * @param aOldName Old column name
     * @param aNewName New column name
     * @param aCtx Context we are pending
     * @param aFn Context of the change ( e.g. ON_OBJECT, REFERENCED )
     * @param aTrans Translator generating the workword list
     * 
     */
    protected void renameColumnMsg( String aOldName, String aNewName, String aCtx, String aFn, VbztTranslator aTrans )
    {
        // Only log one message per column transform
        if( aFn == "ON_OBJECT" )
            return;

	    // ON_OBJECT has already returned, so only the referenced case and the other contexts reach
	    // here.
	    if( aFn == "REFERENCED" )
	        aTrans.logImpact( "0010", "0003", new VbztComment( "2103", aOldName, aNewName ), new VbztComment( "1027" ), getVxxObjectType(), getEntryKey() );
	    else    
	        aTrans.logImpact( "0009", "0002", new VbztComment( "2004", aOldName, aNewName ), new VbztComment( "1017" ), getVxxObjectType(), getEntryKey() );   
    }

    /**
     *
     *  Issues an impact when we find that a column was deleted.
     *  No impact is logged for the object that owns the column.
     *
     * @param aColName Column name of dropped column
     * @param aCtx Context we are pending
     * @param aFn Context of the change ( e.g. ON_OBJECT, REFERENCED )
     * @param aTrans Translator generating the workword list
     * 
     */
    protected void dropColumnMsg( String aColName, String aCtx, String aFn, VbztTranslator aTrans )
    {   
        // Only log one message per column transform
        if( aFn == "ON_OBJECT" )
            return;                

        // ON_OBJECT has already returned, so only the referenced case and the other contexts reach
        // here.
        if( aFn == "REFERENCED" )
            aTrans.logImpact( "0010", "0003", new VbztComment( "2053", aColName ), new VbztComment( "1027" ), getVxxObjectType(), getEntryKey() );
        else
            aTrans.logImpact( "0009", "0002", new VbztComment( "2006", aColName ), new VbztComment( "1017" ), getVxxObjectType(), getEntryKey() );   
    }


    /**
     *
     *  Just like constrains, propagating grants on an object is not trivial.
     *  When we are drop/creating, collect the grants on the object from the
     *  database and the plan and apply them.
     *
     * @param aTrans Translator generating the workword list
     */
    public void handleObjectGrants( VbztTranslator aTrans )
    {
        // Build a list of direct grants that we need to drop or create
        VbzuGrants lInitGrants = new VbzuGrants( 0 );

        // These states need to reset all the grants on the object.
        if( ( getState() ==  DROPCREATE ) ||
            ( getState() ==  CREATE ) ||
            ( getState() ==  ALTER ) ||
            getDeleteDirective() )
        {
            // Add the msg
            aTrans.writeLogLine( new VbztComment( "3202", getEntryKey() ) ); 

            // grab all grants on the objet		
            VbzuDBObjectId lOldDBObj = new VbzuDBObjectId( getVxxObjectType(), getSchemaName(), getObjectName() );
			// SQL and connection errors are traced and raised, so an incomplete grant set never
			// reaches handleGrantCollection. In a baseline, the database read is skipped and
			// only plan grants are used.
			try
			{  
			    // Grab all the grants on this object from the target database
			    if( !aTrans.isBaseline() )
			        lInitGrants.initFromDB( aTrans.getSession(), lOldDBObj, 2, 3 );
				
                // If we are in a plan grab all the state in our own repos
                if( getInPlan() )
                {
                    // Plan grants go into a separate collection and are merged into the database
                    // grants. Outside a plan, only database grants remain.
                    VbzuGrants lPlanGrants = new VbzuGrants( 0 );
                    lPlanGrants.initFromPlan( aTrans.getACRepoSession(), aTrans.getPlanId(), getDbObjId(), aTrans.getSchemaMap(), 2, 3 );
                    lInitGrants.merge( lPlanGrants );
                }
	        }
	        catch( VdbSQLException e ) { VxxtTRACE.stackTrace( e ); throw new IllegalStateException( e.toString() ); }
	        catch( VdbLostConnectionException e ) { VxxtTRACE.stackTrace( e ); throw new IllegalStateException( e.toString() ); }
        }

        // grab all new grants
        handleGrantCollection( aTrans, lInitGrants );
        
       // For tables, add the REFERENCES grants needed by the referencing schemas
       try
       {
           // The match is on the fully qualified workitem class name, so only table workitems
           // reach checkForMoveGrants.
           if( getObjectType().equals( "oracle.sysman.vbz.vbzt.VbztTableWorkItem" ) )
               checkForMoveGrants( lInitGrants );
       }
       catch( VxxBugCheckException e )
       {
           // A bug-check failure is traced, and handleObjectGrants still completes normally.
           VxxtTRACE.stackTrace( e );
       }
        
    }
    
    private void checkForMoveGrants( VbzuGrants aInitGrants ) throws VxxBugCheckException
    {
        // The cast holds only because handleObjectGrants calls this after its table type check.
        VbztTableWorkItem lTable = (VbztTableWorkItem) this;
        
        // Implementation object of this table
        VbosTableImpl lVbosImpl = (VbosTableImpl) getVboDBObjectImpl();
        
        // Nothing to do without an implementation object
        if( lVbosImpl == null )
            return;
        
        // The grant target comes from the implementation object's schema and name, not from this
        // workitem's names.
        String lConSchema = lVbosImpl.getSchemaName();
        
        // One REFERENCES grant is built for each schema returned by getReferences. The column list
        // is empty.
        VbzuGrants lNewGrants = new VbzuGrants( 0 );

        for( Enumeration e = lTable.getReferences().elements(); e.hasMoreElements(); )
        {
            String lPriv = "REFERENCES";
            String lRefSchema = (String)e.nextElement();
            String lRefSchemaOwner = lConSchema;
            String lRefObjName = lVbosImpl.getObjectName();            
            String lRefColumns = "";
            
            VbzuDBObjectId lRefOwnerDB      = new VbzuDBObjectId( 16, "", lRefSchema );
            VbzuDBObjectId lTheOwnerTabDB   = new VbzuDBObjectId( 16, "", lConSchema ); 
            VbzuDBObjectId lRefTableDB      = new VbzuDBObjectId( 13, lRefSchemaOwner, lRefObjName );
            
            VbzuGrantId lGrantID = new VbzuGrantId( 2, lPriv, lRefOwnerDB, lTheOwnerTabDB, lRefTableDB, lRefColumns );
            VbzuGrant lGrant = new VbzuGrant( lGrantID, false, false, false );
            // Each grant is flagged as a plan grant before insertion.
            lGrant.setPlanGrantFlag( true );
            lNewGrants.insertElement( lGrant );
        }
        
        // Grab all new grants
        handleGrantCollection( m_wist, lNewGrants );
    }
      
}
