/*
 * Holds every choice made in a schema-comparison wizard: which sources are compared, which object
 * types are included, which schemas and names limit the scope, and how left schemas pair with
 * right ones. Raw left and right schema names go into prepareList, which builds the remainder list
 * of pair objects. Selection flags are then set on those objects, and submitDataToDiffObject turns
 * the selected pairs into the schema vector and schema map. getScopeSpec packs the vectors, the
 * type flags and the capture options into a VbzuScopeSpec. The selection flags decide getDiffType
 * and which IDL session getSession2 returns.
 */
package oracle.sysman.vtz;

import java.util.Vector;

import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxTypeConstants;

public  class VtzDiffWizardObject implements VtzAppComponent
{
	/**
	 * Left and right "compare database" flags; getDiffType reads them only when
	 * dbOrBlGroupSelected is false, to choose among the two-source combinations.
	 */
	private boolean compareDatabaseLeftSelected;
	private boolean compareDatabaseRightSelected;
	/**
	 * Chooses single database over single baseline, but only while dbOrBlGroupSelected is true.
	 */
	private boolean dbSelected;
	/**
	 * Starts true. It steers getDiffType into its single-source branch and makes getSession2 hand
	 * back m_session1 instead of m_session2.
	 */
	private boolean dbOrBlGroupSelected;
	/**
	 * Left-to-right schema pairs, refilled by submitDataToDiffObject and passed whole into each
	 * scope spec getScopeSpec builds.
	 */
	private VbzuSchemaMap schemaMap;
	/**
	 * One flag per object-type code, indexed by the same integer the per-type setters write and
	 * VxxTypeConstants.isOCMSupportedDBType checks; createObjectTypeSet allocates it.
	 */
	private boolean[] m_bTypes;
	/**
	 * Left schema names from the selected pairs; getScopeSpec passes it only while the any-schema
	 * flag is false.
	 */
	private Vector m_vecSchemas;
	/**
	 * Object names that limit the scope; getScopeSpec passes it only while the any-name flag is
	 * false.
	 */
	private Vector m_vecNames;
	private String leftSchemaName;
	private String rightSchemaName;
	private String leftBaselineUser;
	private String rightBaselineUser;
	private String leftDatabaseName;
	private String rightDatabaseName;
	private String oldLeftDatabaseName;
	private String oldRightDatabaseName;
	/**
	 * Raw left and right schema lists that prepareList matches by exact string equality;
	 * prepareList removes matched names from the right list.
	 */
	private Vector leftSchemaNamesVector;
	private Vector rightSchemaNamesVector;
	private Vector oleftSchemaNamesVector;
	private Vector orightSchemaNamesVector;
	private boolean limitCompare;
	
    private String m_leftBaselineId = "";
    private String m_rightBaselineId = "";

    private VdbIDLSession m_session1 = null;
    private VdbIDLSession m_session2 = null;
   
	private VtzSchemaMapDiffObject schemaMapObject = null;
	/**
	 * Extra pairs that prepareList appends to the remainder list on request; the same objects are
	 * shared, so prepareList's retyping also shows up here.
	 */
	private VtzSchemaMapDiffList schemaMapList = null;
	private VtzSchemaMapDiffList oldSchemaMapList = null;
	/**
	 * Output of prepareList and input of submitDataToDiffObject and setSelectUsers; each entry
	 * carries a left name, a right name, a diff type and a selection flag.
	 */
	private VtzSchemaMapDiffList remainderSchemaList = null;

	/**
	 * Diff-type codes returned by getDiffType and stamped on pair objects by prepareList;
	 * getScopeSpec accepts only the values 0 and 2.
	 */
	public static final int VBZU_TYPE_UNKNOWN = -1;
	public static final int VBZU_TYPE_SINGLE_DATABASE = 0;
	public static final int VBZU_TYPE_SINGLE_BASELINE = 1;
	public static final int VBZU_TYPE_MULTI_DATABASE = 2;
	public static final int VBZU_TYPE_DATABASE_BASELINE = 3;
	public static final int VBZU_TYPE_BASELINE_DATABASE = 4;
	public static final int VBZU_TYPE_MULTI_BASELINE = 5;

    private String leftUsername = "";
    private String leftPassword = "";
    private String leftService = "";
    
    private String rightUsername = "";
    private String rightPassword = "";
    private String rightService = "";
    // Flags that can be pulled out of the diff wizard
    boolean m_bAnyType;
    /**
     * The three any flags have no initializer, so they start false and getScopeSpec passes the
     * stored type, schema and name restrictions until a setter turns a flag on.
     */
    boolean m_bAnySchema;
    boolean m_bAnyName;

    /**
     * Capture options passed unchanged as the last four arguments of every VbzuScopeSpec; ASM mode
     * alone starts true.
     */
    boolean m_ignoreSystemSchemasFlag = false;
    boolean m_asmMode = true;
    boolean m_captureInstanceParam = false;
    boolean m_doNotCaptureGrants = false;
    
    private String m_leftBaselineVersion = "";
    private String m_rightBaselineVersion = "";
   
	private VtzApplication m_theApp = null;

	/**
	 * Sets single-source database mode as the default and creates empty lists, schema vectors,
	 * schema map and a cleared type array. Later clean, add and type-setter calls therefore have
	 * objects to work on without their own null checks.
	 */
	public VtzDiffWizardObject( VtzApplication anApp ) 
	{
		super();
		
		m_theApp = anApp;

        compareDatabaseLeftSelected = false;
        compareDatabaseRightSelected = false; 
        dbSelected = true;
        dbOrBlGroupSelected = true;
        schemaMap = null;
        m_vecSchemas = null;
        m_vecNames = null;
        leftDatabaseName = "";
        oldLeftDatabaseName = "";
        leftSchemaName = "";
        rightSchemaName = "";
        rightDatabaseName = "";
        oldRightDatabaseName = "";
        limitCompare = false;

        // IDL Session
        m_session1 = null;
        m_session2 = null;
        
        // Initialize vectors
        leftSchemaNamesVector = new Vector();
        rightSchemaNamesVector = new Vector();
        oleftSchemaNamesVector = new Vector();
        orightSchemaNamesVector = new Vector();
        
        schemaMapList = new VtzSchemaMapDiffList();
        oldSchemaMapList = new VtzSchemaMapDiffList();
        remainderSchemaList = new VtzSchemaMapDiffList();

	    // The vector and map creators must run before any caller uses cleanSchemaMap or the type
	    // setters, because neither of those guards against null.
	    createSchemaVector();
		createNamesVector();
		createSchemaMap();
		createObjectTypeSet();
	}
	
		
	/**
	 * Copies only the schema vector and schema map from aWiz; all flags, names, sessions and lists
	 * stay as they are.
	 */
	public void createCopy( VtzDiffWizardObject aWiz )
	{
		copySchemaMapandLists( aWiz );	
	}

	/**
	 * Does nothing when aWiz is null or lacks either its schema vector or schema map. Otherwise
	 * this object gets a fresh schema vector, a copy of aWiz's map made by the VbzuSchemaMap copy
	 * constructor, and an empty names vector.
	 */
	public void copySchemaMapandLists( VtzDiffWizardObject aWiz )
	{
		if ( aWiz == null )
			return;
			
		if ( aWiz.m_vecSchemas != null && aWiz.schemaMap != null )
		{
			// Get pointers to old objects
			Vector tmpSchemas = aWiz.m_vecSchemas;
			// The source references are saved before the create calls replace this object's
			// fields. This way the copy also works when aWiz is this object, since the old vector
			// stays reachable through tmpSchemas.
			VbzuSchemaMap tmpMap = aWiz.schemaMap;
			
			// Drop the old references, create new ones
	        createSchemaVector();
			createNamesVector();
			createSchemaMap();
			
			// Copy into the new objects
			schemaMap = new VbzuSchemaMap( tmpMap );
			// Adds the same element references into the new vector, so the two wizard objects end
			// up with separate vectors holding the same name objects.
			for ( int i = 0; i < tmpSchemas.size(); i++ )
			{
				m_vecSchemas.addElement( tmpSchemas.elementAt( i ) );
			}
		}
	}

	public void setLimitCompare( boolean flag )
	{
		limitCompare = flag;
	}
	
	public boolean getLimitCompare()
	{
		return limitCompare;
	}
	
	public VtzSchemaMapDiffList getRemainderSchemaNamesList()
	{
		return remainderSchemaList;
	}
	
	public void removeLeftSchemaNamesVector()
	{
		leftSchemaNamesVector.removeAllElements();
	}
	
	public void removeoLeftSchemaNamesVector()
	{
		oleftSchemaNamesVector.removeAllElements();
	}
	
	public void removeRightSchemaNamesVector()
	{
		rightSchemaNamesVector.removeAllElements();
	}
	
	public void removeoRightSchemaNamesVector()
	{
		orightSchemaNamesVector.removeAllElements();
	}
	
	public void addLeftSchemaNameToVector( String aStrName )
	{
		leftSchemaNamesVector.addElement( aStrName );
	}
	
	public void addoLeftSchemaNameToVector( String aStrName )
	{
		oleftSchemaNamesVector.addElement( aStrName );
	}
	
	public void addRightSchemaNameToVector( String aStrName )
	{
		rightSchemaNamesVector.addElement( aStrName );
	}
	
	public void addoRightSchemaNameToVector( String aStrName )
	{
		orightSchemaNamesVector.addElement( aStrName );
	}
	
	public Vector getLeftSchemaNamesVector()
	{
		return leftSchemaNamesVector;
	}
	
	public Vector getoLeftSchemaNamesVector()
	{
		return oleftSchemaNamesVector;
	}
	
	public Vector getRightSchemaNamesVector()
	{
		return rightSchemaNamesVector;
	}
	
	public Vector getoRightSchemaNamesVector()
	{
		return orightSchemaNamesVector;
	}
	
	public VtzSchemaMapDiffList getSchemaMapDiffList()
	{
		return schemaMapList;
	}
	
	/**
	 * Each "any" flag that is set replaces its restriction with null. For example, with any-type
	 * true and the other two false, the spec gets null types but the stored schemas and names.
	 * aDiffType 0 builds a spec with false as its fourth argument and 2 builds one with true. Any
	 * other value, including getDiffType's baseline codes, returns null, so callers must check the
	 * result.
	 */
	public VbzuScopeSpec getScopeSpec( int aDiffType ) 
	{		
		boolean tmpbTypes[] = null;
		Vector tmpvecSchemas = null;
		Vector tmpvecNames = null;
		
		if (getAnyType() == false) 
		{
			tmpbTypes = m_bTypes;
		}
		
		if (getAnySchema() == false) 
		{
			tmpvecSchemas = m_vecSchemas;
		}
		
		if (getAnyName() == false) 
		{
			tmpvecNames = m_vecNames;
		}
		
		VbzuScopeSpec aScopeSpec = null;
		if ( aDiffType == 0 )
		{
			aScopeSpec = new VbzuScopeSpec( tmpvecNames, tmpbTypes, tmpvecSchemas, false, schemaMap, getIgnoreSystemSchemas() , getAsmMode() , this.getCaptureInstanceParam(), this.getDoNotCaptureGrants()); 
		}
		
		if ( aDiffType == 2)
		{	
			aScopeSpec = new VbzuScopeSpec( tmpvecNames, tmpbTypes, tmpvecSchemas, true, schemaMap, getIgnoreSystemSchemas() , getAsmMode() , this.getCaptureInstanceParam() , this.getDoNotCaptureGrants());
		}
		
		return aScopeSpec;
		
	}
	
	/**
	 * Closes whatever m_session1 currently refers to, then opens a session on leftDatabaseName
	 * through the application. Calling it twice in a row therefore leaves one live session.
	 */
	public void createSession1()
	{
		this.getVtzApp().closeSession( m_session1 );
		m_session1 = this.getVtzApp().getServiceSession(this.leftDatabaseName);
	}
	
	/**
	 * Same pattern as createSession1, opening the new session on rightDatabaseName.
	 */
	public void createSession2()
	{
		this.getVtzApp().closeSession( m_session2 );
		m_session2 = this.getVtzApp().getServiceSession(this.rightDatabaseName);
	}
	
	public VdbIDLSession getSession1()
	{
		return m_session1;
	}
	
	/**
	 * Returns m_session2 only for two-source comparisons (dbOrBlGroupSelected false).
	 */
	public VdbIDLSession getSession2()
	{
		// A single-source comparison uses the first session for both sides
		VdbIDLSession aSession = null;
		if ( dbOrBlGroupSelected == true )
		{
			aSession = m_session1;
		} else {
			aSession = m_session2;
		}
		
		return aSession;
	}
	
	/**
	 * Clears only the two-source flags; dbOrBlGroupSelected keeps its value, so getDiffType's
	 * branch choice does not change.
	 */
	public void resetMultiSourceFlags()
	{
		compareDatabaseLeftSelected = false;
        compareDatabaseRightSelected = false; 
	}
	
	/**
	 * Clears only dbSelected. While dbOrBlGroupSelected stays true, getDiffType then yields
	 * VBZU_TYPE_SINGLE_BASELINE.
	 */
	public void resetSingleSourceFlags()
	{
		dbSelected = false;
	}
	
	public boolean getDbSelected()
	{
		return dbSelected;
	}
	
	/**
	 * Integer forms of the selection flags, 1 for true and 0 for false.
	 */
	public int getIntDbSelected()
	{
		if ( dbSelected == true )
			return 1;
		else 
			return 0;
	}
	
	public boolean getCompareDatabaseLeftSelected()
	{
		return compareDatabaseLeftSelected;
	}
	
	public int getIntCompareDatabaseLeftSelected()
	{
		if ( compareDatabaseLeftSelected == true)
			return 1;
		else
			return 0;
	}
	
	public boolean getCompareDatabaseRightSelected()
	{
		return compareDatabaseRightSelected;
	}
	
	public int getIntCompareDatabaseRightSelected()
	{
		if ( compareDatabaseRightSelected == true )
			return 1;
		else
			return 0;
	}
	
	public void setDbSelected( boolean aSelected ) 
	{
		dbSelected = aSelected;
	}
	
	public void setCompareDatabaseLeftSelected( boolean aSelected )
	{
		compareDatabaseLeftSelected = aSelected;
	}
	
	public void setCompareDatabaseRightSelected( boolean aSelected )
	{
		compareDatabaseRightSelected = aSelected;
	}
	
	public void setDbOrBlGroupSelected( boolean aSelected ) 
	{
		dbOrBlGroupSelected = aSelected;
	}
	
	public boolean getDbOrBlGroupSelected()
	{
		return dbOrBlGroupSelected;
	}
	
	public void createSchemaMap()
	{
		schemaMap = new VbzuSchemaMap();	
	}
    
	/**
	 * Relies on schemaMap being non-null, which the constructor and copySchemaMapandLists ensure
	 * by calling createSchemaMap.
	 */
	public void cleanSchemaMap()	
	{
		schemaMap.cleanSchemaMap();	
	}
	
	/**
	 * These clear methods empty the vectors in place, so anyone holding a reference to a vector
	 * sees it empty.
	 */
	public void cleanSchemaVector()	
	{
		if ( m_vecSchemas != null )
			m_vecSchemas.removeAllElements();
	}
	
	public void cleanNamesVector()	
	{
		if ( m_vecNames != null )
			m_vecNames.removeAllElements();
	}

	public void createSchemaVector()
	{
		m_vecSchemas = new Vector();	
	}
	
	public void createNamesVector()
	{
		m_vecNames = new Vector();	
	}
	
	/**
	 * Allocates 167 flags, all false. Every index used by the per-type setters and switch tables
	 * in this class, up to 156, lies inside that range.
	 */
	public void createObjectTypeSet()
	{
		m_bTypes = new boolean[167];
		for (int i = 0; i < m_bTypes.length; i++)
			m_bTypes[i] = false;
	}
	
	/**
	 * The pair is dropped without notice when schemaMap is null.
	 */
	public void addSchemaPairToSchemaMap( String aLeftName, String aRightName )
	{
		if ( schemaMap != null )
			schemaMap.addPair( aLeftName, aRightName );
	}
	
	/**
	 * Both add methods create their vector on first use if it is null, so adding never fails for
	 * lack of a vector.
	 */
	public void addNameToNamesVector( String aName )
	{
		if ( m_vecNames != null )
		{
			m_vecNames.addElement( aName );
		} else {
			m_vecNames = new Vector();
			m_vecNames.addElement( aName );
		}
	}
	
	public void addSchemaToSchemaVector( String aName )
	{
		if ( m_vecSchemas != null )
		{
			m_vecSchemas.addElement( aName );
		} else {
			m_vecSchemas = new Vector();
			m_vecSchemas.addElement( aName );
		}
	}
	
	public void addLeftSchemaName( String aName )
	{
		leftSchemaName = aName;
	}
	
	public void addRightSchemaName( String aName )
	{
		rightSchemaName = aName;
	}
	
	public String getLeftSchemaName()
	{
		return leftSchemaName;
	}
	
	public String getRightSchemaName()
	{
		return rightSchemaName;
	}
	
	public void setAnyType( boolean aBool )
	{
		m_bAnyType = aBool;
	}
	
	public boolean getAnyType(  )
	{
		return m_bAnyType;
	}

	
	public void setAnySchema( boolean aBool )
	{
		m_bAnySchema = aBool;
	}
	
	public boolean getAnySchema(  )
	{
		return m_bAnySchema;
	}

	
	public void setAnyName( boolean aBool )
	{
		m_bAnyName = aBool;
	}
	
	public boolean getAnyName(  )
	{
		return m_bAnyName;
	}



	/**
	 * Sets only indices that VxxTypeConstants reports as supported when selecting. Clearing resets
	 * every index. So select-all followed by clear-all leaves the array all false, while
	 * select-all never marks unsupported codes.
	 */
	public void setAllObjectTypeSet( boolean aSelection )
	{
		for (int i = 0; i < m_bTypes.length; i++)
		{
			if ( VxxTypeConstants.isOCMSupportedDBType(i) == true)
				m_bTypes[i] = aSelection;
			else if ( aSelection == false )
			{
				// Always set unselected to false, no matter what
				m_bTypes[i] = aSelection;
			}
		}
	}

	/**
	 * Each per-type setter writes one fixed index of m_bTypes; schemaTypes,
	 * isAllSchemaTypesSelected and isAllNonSchemaTypesSelected read the same indices, so a change
	 * here must be matched there.
	 */
	public void setClusterObjectType( boolean aSelection )
	{
		m_bTypes[0] = aSelection;
	}

	public void setDatabaseLinkObjectType( boolean aSelection )
	{
		m_bTypes[1] = aSelection;
	}

	public void setDatafileObjectType( boolean aSelection )
	{
		m_bTypes[2] = aSelection;
	}


	public void setRedoLogGroupsObjectType( boolean aSelection )
	{
		m_bTypes[41] = aSelection;
	}
	
	public void setDimensionObjectType( boolean aSelection )
	{
		m_bTypes[78] = aSelection;
	}

	public void setFunctionObjectType( boolean aSelection )
	{
		m_bTypes[3] = aSelection;
	}

	public void setIndexObjectType( boolean aSelection )
	{
		m_bTypes[4] = aSelection;
	}

	public void setPackageObjectType( boolean aSelection )
	{
		m_bTypes[5] = aSelection;
	}

	public void setPackageBodyObjectType( boolean aSelection )
	{
		m_bTypes[6] = aSelection;
	}

	public void setProcedureObjectType( boolean aSelection )
	{
		m_bTypes[7] = aSelection;
	}

	public void setProfileObjectType( boolean aSelection )
	{
		m_bTypes[8] = aSelection;
	}

	public void setRoleObjectType( boolean aSelection )
	{
		m_bTypes[9] = aSelection;
	}

	public void setRollbackSegmentObjectType( boolean aSelection )
	{
		m_bTypes[10] = aSelection;
	}

	public void setSequenceObjectType( boolean aSelection )
	{
		m_bTypes[11] = aSelection;
	}

	public void setSynonymObjectType( boolean aSelection )
	{
		m_bTypes[12] = aSelection;
	}

	public void setTableObjectType( boolean aSelection )
	{
		m_bTypes[13] = aSelection;
	}

	public void setTablespaceObjectType( boolean aSelection )
	{
		m_bTypes[14] = aSelection;
	}

	public void setTriggerObjectType( boolean aSelection )
	{
		m_bTypes[15] = aSelection;
	}

	public void setUserObjectType( boolean aSelection )
	{
		m_bTypes[16] = aSelection;
	}

	public void setViewObjectType( boolean aSelection )
	{
		m_bTypes[17] = aSelection;
	}

	public void setSnapshotObjectType( boolean aSelection )
	{
		m_bTypes[32] = aSelection;
	}

	public void setSnapshotLogObjectType( boolean aSelection )
	{
		m_bTypes[33] = aSelection;
	}

	public void setRefreshgroupObjectType( boolean aSelection )
	{
		m_bTypes[31] = aSelection;
	}


	public void setQueueObjectType( boolean aSelection )
	{
		m_bTypes[27] = aSelection;
	}

	public void setQueueTableObjectType( boolean aSelection )
	{
		m_bTypes[26] = aSelection;
	}

	public void setArchiveLogObjectType( boolean aSelection )
	{
		m_bTypes[71] = aSelection;
	}

	public void setJavaSourceObjectType( boolean aSelection )
	{
		m_bTypes[56] = aSelection;
	}

	public void setJavaClassObjectType( boolean aSelection )
	{
		m_bTypes[156] = aSelection;
	}

	public void setArrayTypeObjectType( boolean aSelection )
	{
		m_bTypes[28] = aSelection;
	}

	public void setObjectTypeObjectType( boolean aSelection )
	{
		m_bTypes[30] = aSelection;
	}

	public void setTableTypeObjectType( boolean aSelection )
	{
		m_bTypes[29] = aSelection;
	}

	public void setLeftBaselineUser( String aName )
	{
		leftBaselineUser = aName;
	}
	
	public String getLeftBaselineUser()
	{
		return leftBaselineUser;
	}
	
	public void setRightBaselineUser( String aName )
	{
		rightBaselineUser = aName;
	}
	
	public String getRightBaselineUser()
	{
		return rightBaselineUser;
	}
	
	public void setLeftDatabaseName( String aName )
	{
		leftDatabaseName = aName;
	}
	
	public String getLeftDatabaseName()
	{
		return leftDatabaseName;
	}
	
	public void setRightDatabaseName( String aName )
	{
		rightDatabaseName = aName;
	}
	
	public String getRightDatabaseName()
	{
		return rightDatabaseName;
	}
	
	public void setOldLeftDatabaseName( String aName )
	{
		oldLeftDatabaseName = aName;
	}
	
	public String getOldLeftDatabaseName()
	{
		return oldLeftDatabaseName;
	}
	
	public void setOldRightDatabaseName( String aName )
	{
		oldRightDatabaseName = aName;
	}
	
	public String getOldRightDatabaseName()
	{
		return oldRightDatabaseName;
	}

	/**
	 * Applies one selection value to every pair in the remainder list. It is usually called after
	 * prepareList and before submitDataToDiffObject, whose output depends on these flags.
	 */
	public void setSelectUsers( boolean aSelect )
	{
		boolean tmpValue = false;
		VtzSchemaMapDiffObject aDiffObj = null;
		
		for (int i = 0; i < remainderSchemaList.size(); i++)
		{
			aDiffObj = remainderSchemaList.schemaMapObjectAtIndex( i );
			aDiffObj.setSelection( aSelect );
		}
	}// setSelectUsers	


	/**
	 * Compares the current database names with the stored old ones, treating two nulls as equal.
	 * For example, old "A"/"B" and new "A"/"C" gives true, while unchanged names give false.
	 * Callers update the old names themselves through the setOld setters.
	 */
	public boolean databaseNamesModified()
	{
		boolean success = true;
		
		String oldLeft = getOldLeftDatabaseName();
		String oldRight = getOldRightDatabaseName();
		
		String newLeft = getLeftDatabaseName();
		String newRight = getRightDatabaseName();
		
		if ( ( newLeft == null ? oldLeft == null : newLeft.equals( oldLeft ) )
			&& ( newRight == null ? oldRight == null : newRight.equals( oldRight ) ) )
		{
			success = false;
		}
		
		return success;
	}
	
	/**
	 * Returns true at the first selected index; an all-false array gives false.
	 */
	public boolean hasUserSelectedTypes()
	{
		boolean bHasTypes = false;
		
		for ( int i = 0; i < m_bTypes.length; i++ )
		{
			if ( m_bTypes[i] == true )
			{
				bHasTypes = true;
				break;
			}
		}
		
		return bHasTypes;
	}
	
	/**
	 * Stops at the first index where schemaTypes reports a selected schema-level type. When no
	 * flags are selected at all the result is still true, so pair this with hasUserSelectedTypes
	 * when at least one type is required.
	 */
	public boolean hasUserSelectedOnlyNonSchemaTypes()
	{
		boolean bHasTypes = true;
		
		for ( int i = 0; i < m_bTypes.length; i++ )
		{
			if ( schemaTypes( i ) == false )
			{
				bHasTypes = false;
				break;
			}	
		}
		
		return bHasTypes;
	}
	
	/**
	 * Returns false only when anInt is one of the listed schema-level codes and that flag is set.
	 * Unselected codes, the non-schema codes (2, 8, 9, 10, 14, 16, 71) and codes not listed all
	 * give true. Dimension at 78 counts as schema-level here, but setSchemaTypes and
	 * isAllSchemaTypesSelected do not touch it.
	 */
	public boolean schemaTypes(  int anInt )
	{
		boolean bSchemaType = true;
		
		switch ( anInt )
		{
			case 0 : // cluster
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 1 : // database link
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 2 : // datafile
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 78 : // dimension
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 3 : // function
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 4 : // index
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 5 : // package
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 6 : // package body
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 7 : // procedure
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 8 : // profile
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 9 : // role
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 10 : // rollback segment
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 11 : // sequence
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 12 : // synonym
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 13 : // table
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 14 : // tablespace
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 15 : // trigger
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 16 : // user
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 17 : // view
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 32 : // snapshot
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 33 : // snapshot log
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}					break;
			case 31 : // refresh group
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 27 : // queue
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 26 : // queue table
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 71 : // archive log
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = true;
				}	
				break;
			case 56 : // java source
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 156 : // java class
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 28 : // array type
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 30 : // object type
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			case 29 : // table type
				if ( m_bTypes[ anInt ] == true )
				{
					bSchemaType = false;
				}	
				break;
			default:
				break;
		}
		
		return bSchemaType;
	}
	
	/**
	 * Checks the seven non-schema indices (2, 8, 9, 10, 14, 16, 71) and returns false at the first
	 * one that is unset.
	 */
	public boolean isAllNonSchemaTypesSelected()
	{
		boolean bAllSelected = true;
		
		for ( int i = 0; i < m_bTypes.length; i++ )
		{
			switch( i )
			{
				case 2 : // datafile
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 8 : // profile
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 9 : // role
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 10 : // rollback segment
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 14 : // tablespace
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 16 : // user
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 71 : // archive log
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				default:
					break;
			}
		}
		
		return bAllSelected;
	}

	/**
	 * Checks the 22 schema-level indices that setSchemaTypes writes and returns false at the first
	 * one that is unset; index 78 is not checked.
	 */
	public boolean isAllSchemaTypesSelected()
	{
		boolean bAllSelected = true;
		
		for ( int i = 0; i < m_bTypes.length; i++ )
		{
			switch( i )
			{
				case 0 : // cluster
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 1 : // database link
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 3 : // function
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;	
				case 4 : // index
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;	
				case 5 : // package
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 6 : // package body
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 7 : // procedure
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 11 : // sequence
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 12 : // synonym
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 13 : // table
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 15 : // trigger
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 17 : // view
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 32 : // snapshot
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 33 : // snapshot log
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 31 : // refresh group
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 27 : // queue
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 26 : // queue table
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 56 : // java source
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 156 : // java class
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 28 : // array type
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 30 : // object type
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;
				case 29 : // table type
					if ( m_bTypes[ i ] == false )
					{
						bAllSelected = false;
						return bAllSelected;
					}	
					break;	
				default:
					break;
			}
		}
		
		return bAllSelected;
	}
	
	/**
	 * Rebuilds the schema vector and schema map from the remainder list. Each selected pair adds
	 * its left name to the vector and its left-to-right pair to the map, while unselected pairs
	 * are skipped. Run prepareList and set the selections first; an empty remainder list leaves
	 * both cleared.
	 */
	public void submitDataToDiffObject()
	{
		VtzSchemaMapDiffList tmpDiffList = getRemainderSchemaNamesList();
		VtzSchemaMapDiffObject aDiffObj = null;
		
		cleanSchemaMap();
		cleanSchemaVector();
		
		for ( int i = 0; i < tmpDiffList.size(); i++ )
		{
			aDiffObj = tmpDiffList.schemaMapObjectAtIndex( i );
			boolean tmpBool = aDiffObj.getSelection();
			
			if ( tmpBool == true )
			{
				addSchemaToSchemaVector( aDiffObj.getLeftSchemaName() );
				addSchemaPairToSchemaMap( aDiffObj.getLeftSchemaName(), aDiffObj.getRightSchemaName() );	
			}
		}
	}
	
	/**
	 * Rebuilds the remainder list from the stored left and right name vectors. For example, left
	 * {HR, SCOTT} and right {SCOTT, OE} gives three entries. HR is paired with
	 * "<System_Assigned_HR>", typed single database and unselected. SCOTT is paired with itself
	 * and typed multi database. OE is paired with "<System_Assigned_OE>" on the left, typed single
	 * baseline and unselected. Matched names are removed from the stored right vector, so a second
	 * call without refilling it treats those left names as unmatched.
	 */
	public void prepareList( boolean includeMultiSchemaMapList )
	{
		int i,j;

		VtzSchemaMapDiffObject aSchemaMapObj = null;
		VtzSchemaMapDiffObject oSchemaMapObj = null;
		String lString = "";
		String rString = "";
		String oString = "";
		boolean found = false;

		Vector lvector = null;
		Vector rvector = null;

		VtzSchemaMapDiffObject multiObj = null;
		VtzSchemaMapDiffObject aDiffObj = null;
		
		lvector = getLeftSchemaNamesVector();
		rvector = getRightSchemaNamesVector();
		
		Vector tmpvector = null;
	
		VtzSchemaMapDiffList tmpList = null;
		VtzSchemaMapDiffList tmpoList = null;
		tmpList = getRemainderSchemaNamesList();
		tmpList.removeAllSchemaMapObjects();
		
		// Empty left names are skipped, and each non-empty left name gets a new pair object from
		// the list.
		for ( int np = 0; np < lvector.size(); np++ )
		{
			lString = (String)lvector.elementAt( np );
			
			if ( lString.equals( "" ) )
				continue;
	
			found = false;
			aSchemaMapObj = tmpList.createASchemaMapDiffObject(); 
			
			// Stops at the first equal right name, leaving j at its position. If a left name
			// appears twice, its second copy can match a second equal right entry.
			for ( j = 0; j < rvector.size(); j++)
			{
				rString = (String)rvector.elementAt( j );
	
				if ( lString.equals( rString ) )
				{
					found = true;
					break;
				}
			} // end j loop
	
			if ( found == false )
			{
				rString = "";
				rString = "<System_Assigned_" + lString + ">";	
				aSchemaMapObj.setObjectType( VBZU_TYPE_SINGLE_DATABASE );
				aSchemaMapObj.setSelection( false );
			}
	
			if ( found == true )
			{
				aSchemaMapObj.setObjectType( VBZU_TYPE_MULTI_DATABASE );
				// Removing the matched right name here is what keeps it out of the right-only loop
				// that follows.
				rvector.removeElementAt( j );
			}
			
			aSchemaMapObj.setLeftSchemaName( lString );
			aSchemaMapObj.setRightSchemaName( rString );
	
			if (lString != "" || rString != "")
			{
				tmpList.addSchemaMapObject( aSchemaMapObj );
			} // end if
		} // end np loop
		
		// Whatever right names remain after matching had no left counterpart; each becomes a pair
		// with a placeholder left name.
		for ( int k = 0; k < rvector.size(); k++ )
		{
			oString = (String)rvector.elementAt( k );
	
			if ( oString.equals( "" ) ) continue;
		
			// Add record
			aSchemaMapObj = tmpList.createASchemaMapDiffObject();
			aSchemaMapObj.setObjectType( VBZU_TYPE_SINGLE_BASELINE );
	
			lString = "";
			lString = "<System_Assigned_" + oString + ">";
			aSchemaMapObj.setLeftSchemaName( lString );
			aSchemaMapObj.setSelection( false );
			rString = oString;
			aSchemaMapObj.setRightSchemaName( rString );
	
			if ( lString != "" || rString != "")
			{
				tmpList.addSchemaMapObject( aSchemaMapObj );
			} // end if
			
	
		} // end k loop
		
	   // Appends the shared objects from schemaMapList after the generated pairs and retypes each
	   // one as multi database; nothing checks for duplicates against the generated pairs.
	   if ( includeMultiSchemaMapList == true )
       {
			VtzSchemaMapDiffList schemaMapList = this.getSchemaMapDiffList();	
			for( int p = 0; p < schemaMapList.size(); p++)
			{
				multiObj = schemaMapList.schemaMapObjectAtIndex( p );
				
				// Set object type to multi-indicate
				multiObj.setObjectType( VBZU_TYPE_MULTI_DATABASE );
	
				// add to the diffList
				tmpList.addSchemaMapObject( multiObj );	
			}		
	   }
	}

	public void setLeftUserName( String aStr )
	{
		leftUsername = aStr;
	}
	
	public void setLeftPassword( String aStr )
	{
		leftPassword = aStr;
	}
	
	/**
	 * Also copies the service into leftDatabaseName, which is the name createSession1 opens and
	 * databaseNamesModified compares.
	 */
	public void setLeftService( String aStr )
	{
		leftService = aStr;
		leftDatabaseName = leftService;
	}
	
	public String getLeftService()
	{
		return leftService;
	}
	
	public void setRightUserName( String aStr )
	{
		rightUsername = aStr;
	}
	
	public void setRightPassword( String aStr )
	{
		rightPassword = aStr;
	}
	
	/**
	 * Unlike setLeftService, this leaves rightDatabaseName unchanged, so createSession2 still uses
	 * the value given to setRightDatabaseName.
	 */
	public void setRightService( String aStr )
	{
		rightService = aStr;
	}

	public void setLeftBaselineId(String aName) 
	{
		m_leftBaselineId = aName;
	}
      
	public void setRightBaselineId(String aName) 
	{
		m_rightBaselineId = aName;
	}
      
	public String getRightBaselineId() 
	{
	    return m_rightBaselineId;
	}
      
	public String getLeftBaselineId() 
	{
	    return m_leftBaselineId;
	}
	
	/**
	 * The single-source group wins first: dbSelected gives 0, otherwise 1. In two-source mode,
	 * left and right flags give 2 for both, 3 for left only, 4 for right only and 5 for neither.
	 * For example, dbOrBlGroupSelected false, left true and right false returns
	 * VBZU_TYPE_DATABASE_BASELINE, which is 3.
	 */
	public int getDiffType()
	{
		int tmpInt;
		
		if ( getDbOrBlGroupSelected() == true )
		{
			if ( getDbSelected() == true )
			{
				tmpInt = VBZU_TYPE_SINGLE_DATABASE;
			} else {  // don't care
				tmpInt = VBZU_TYPE_SINGLE_BASELINE;	
			}
		} else if ( getCompareDatabaseLeftSelected() == true )
		{
			if ( getCompareDatabaseRightSelected() == true )
			{
				tmpInt = VBZU_TYPE_MULTI_DATABASE;	
			} else {
				tmpInt = VBZU_TYPE_DATABASE_BASELINE;			
			}
		} else if ( getCompareDatabaseLeftSelected() == false )
		{
			if ( getCompareDatabaseRightSelected() == true )
			{
				tmpInt = VBZU_TYPE_BASELINE_DATABASE;
			} else {	
				tmpInt = VBZU_TYPE_MULTI_BASELINE;		
			}
		} else {
			tmpInt = VBZU_TYPE_UNKNOWN;	
		}
			
		return tmpInt;	
	}


	/**
	 * Writes aSelection to the same 22 schema-level indices that isAllSchemaTypesSelected checks,
	 * without regard to VxxTypeConstants support; all other flags are left unchanged.
	 */
	public void setSchemaTypes( boolean aSelection )
	{
		for (int i = 0; i < m_bTypes.length; i++)
		{
			switch( i )
			{
				case 0 : // cluster
					m_bTypes[i] = aSelection;
					break;
				case 1 : // database link
					m_bTypes[i] = aSelection;
					break;
				case 3 : // function
					m_bTypes[i] = aSelection;
					break;	
				case 4 : // index
					m_bTypes[i] = aSelection;
					break;	
				case 5 : // package
					m_bTypes[i] = aSelection;
					break;
				case 6 : // package body
					m_bTypes[i] = aSelection;
					break;
				case 7 : // procedure
					m_bTypes[i] = aSelection;
					break;
				case 11 : // sequence
					m_bTypes[i] = aSelection;
					break;
				case 12 : // synonym
					m_bTypes[i] = aSelection;
					break;
				case 13 : // table
					m_bTypes[i] = aSelection;
					break;
				case 15 : // trigger
					m_bTypes[i] = aSelection;
					break;
				case 17 : // view
					m_bTypes[i] = aSelection;
					break;
				case 32 : // snapshot
					m_bTypes[i] = aSelection;
					break;
				case 33 : // snapshot log
					m_bTypes[i] = aSelection;
					break;
				case 31 : // refresh group
					m_bTypes[i] = aSelection;
					break;
				case 27 : // queue
					m_bTypes[i] = aSelection;
					break;
				case 26 : // queue table
					m_bTypes[i] = aSelection;
					break;
				case 56 : // java source
					m_bTypes[i] = aSelection;
					break;
				case 156 : // java class
					m_bTypes[i] = aSelection;
					break;
				case 28 : // array type
					m_bTypes[i] = aSelection;
					break;
				case 30 : // object type
					m_bTypes[i] = aSelection;
					break;
				case 29 : // table type
					m_bTypes[i] = aSelection;
					break;	
				default:
					break;
			}
		}
	}
	
	/**
	 * Writes aSelection to the seven non-schema indices that isAllNonSchemaTypesSelected checks,
	 * leaving schema-level flags unchanged.
	 */
	public void setNonSchemaTypes( boolean aSelection )
	{
		for (int i = 0; i < m_bTypes.length; i++)
		{
			switch( i )
			{
				case 2 : // datafile
					m_bTypes[i] = aSelection;
					break;
				case 8 : // profile
					m_bTypes[i] = aSelection;
					break;
				case 9 : // role
					m_bTypes[i] = aSelection;
					break;
				case 10 : // rollback segment
					m_bTypes[i] = aSelection;
					break;
				case 14 : // tablespace
					m_bTypes[i] = aSelection;
					break;
				case 16 : // user
					m_bTypes[i] = aSelection;
					break;
				case 71 : // archive log
					m_bTypes[i] = aSelection;
					break;
				default:
					break;
			}
	}
	}
	
	public VtzApplication getApp()
	{
		return m_theApp;	
	}

	/**
	 * Dereferences m_theApp without a null check; createSession1 and createSession2 reach the
	 * application through this method.
	 */
	public VtzApp getVtzApp()
	{
		return m_theApp.getVtzApp();	
	}

	public void  setLeftBaselineVersion(String aName) 
	{
		m_leftBaselineVersion = aName;
	}
	
    public String  getLeftBaselineVersion() 
    {
        return m_leftBaselineVersion;
    }

    public void 	setRightBaselineVersion(String aName) 
    {
		m_rightBaselineVersion = aName;
	}
	
    public String  getRightBaselineVersion() 
    {
        return m_rightBaselineVersion;
    }
    
    public void setIgnoreSystemSchemas( boolean aFlag )
    {
    	m_ignoreSystemSchemasFlag = aFlag;
    }
    
    public void setAsmMode( boolean aFlag )
    {
    	m_asmMode = aFlag;
    }
    
    public boolean getIgnoreSystemSchemas()
    {
    	return m_ignoreSystemSchemasFlag;
    }
    
    public boolean getAsmMode()
    {
    	return m_asmMode;
    }
    
    public void setCaptureInstanceParam( boolean aFlag )
    {
    	m_captureInstanceParam = aFlag;
    }
    
    public boolean getCaptureInstanceParam()
    {
    	return m_captureInstanceParam;
    }
    
    public void setDoNotCaptureGrants ( boolean aFlag )
    {
    	m_doNotCaptureGrants = aFlag;
    }
   
    public boolean getDoNotCaptureGrants()
    {
    	return m_doNotCaptureGrants;
    }
    
    /**
     * Closes through the application only when one is set. The session field keeps its reference
     * afterwards, so getSession1 and getSession2 still return the closed session until a create
     * method replaces it.
     */
    public void closeSession1()
    {
		if ( m_theApp != null )
		{
			m_theApp.getVtzApp().closeSession( m_session1 );
		}    	
    }
    
    public void closeSession2()
    {
		if ( m_theApp != null )
		{
			m_theApp.getVtzApp().closeSession( m_session2 );
		}    	    	
    }
}
