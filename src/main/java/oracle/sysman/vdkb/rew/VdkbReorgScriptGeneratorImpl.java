/*
 * Builds a reorganization plan in a repository for one target database and turns it into a
 * generated script. doInit records the target session and credentials, opens a repository session,
 * and creates a plan plus one destination tied to it. Callers then add or remove tables, indexes,
 * clusters, partitions and tablespaces: each object maps to a directive row holding a serialized
 * diff collection of force-rebuild or migrated-row-repair entries, while m_objHash tracks which
 * objects were added directly and how many others depend on them. generateScript starts a
 * translation with this object as status callback; progress messages queue under a lock, and a
 * finishing status pulls the impact report, Tcl script and script log into strings.
 */
package oracle.sysman.vdkb.rew;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbos.VbosCluster;
import oracle.sysman.vbo.vbos.VbosClusterHelper;
import oracle.sysman.vbo.vbos.VbosIndex;
import oracle.sysman.vbo.vbos.VbosIndexHelper;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosOnePartition;
import oracle.sysman.vbo.vbos.VbosOnePartitionHelper;
import oracle.sysman.vbo.vbos.VbosTable;
import oracle.sysman.vbo.vbos.VbosTableHelper;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vboz.VbozDestinationException;
import oracle.sysman.vbo.vboz.VbozDestinationImpl;
import oracle.sysman.vbo.vboz.VbozDestinationPackage.VbozLogLine;
import oracle.sysman.vbo.vboz.VbozDirectiveImpl;
import oracle.sysman.vbo.vboz.VbozPlanImpl;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallback;
import oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations;
import oracle.sysman.vbo.vboz._tie_VbozTranslatorStatusCallback;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.VdkbDependentInfo;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VdkbReorgScriptGenerator Implementation class.
 *
 * 
 */

public class VdkbReorgScriptGeneratorImpl extends VboDBObjectImpl
									implements VdkbReorgScriptGeneratorOperations,
											   VbozTranslatorStatusCallbackOperations
{

	/**
	 * Sets up fresh current and original attribute holders and an empty object hash; the sessions,
	 * plan and destination stay null until initCreating and doInit run.
	 */
	public VdkbReorgScriptGeneratorImpl()
	{
		super();
		current = new VdkbReorgScriptGeneratorAttributes();
		original = new VdkbReorgScriptGeneratorAttributes();
		m_objHash = new VdkbReorgObjectsHash();
	}


	/**
	 * The flag is ignored, so this builds exactly the same initial state as the no-argument
	 * constructor.
	 */
	public VdkbReorgScriptGeneratorImpl(boolean _tie)
	{
		this();
	}


	public void initCreating(Locale locale, VdbAutoCommitSession targetSession)
			throws VboInitFailureException
	{
		super.initCreating(
							locale, 
							targetSession);

		// doInit reads the service name from this session, and the partition and dependents
		// lookups query it, so initCreating has to run before doInit.
		m_targetSess = targetSession;
	}


	// VboDBObjectImpl overrides
	public VboObject getTieObject()
	{
		return new _tie_VdkbReorgScriptGenerator(this);
	}



	/**
	 * Undoes getTieObject by unwrapping the tie's delegate; passing a tie of another type fails
	 * the cast with ClassCastException.
	 */
	protected VboObjectImpl getImplObject(VboObject tieObject)
	{
		return (VboObjectImpl) ((_tie_VdkbReorgScriptGenerator)tieObject)._delegate();
	}


	/**
	 * This object is not stored in a data source, so this always throws.
	 *
	 */
	protected void initFromDataSource(int initFlags)
		throws VboInitFailureException
	{
		throw new VboInitFailureException(
								0,
								"VdkbReorgScriptGeneratorImpl is not directly stored in a data source",
								new String[0]);
	}


	protected void initGeneral()
	{
		// Marks the object as initialized by passing 1 to setInit; nothing is loaded, since this
		// object has no stored form.
		setInit(1);
	}


	/**
	 * Nothing to check, because this object's attributes are never written to a data source.
	 */
	protected void validate()
		throws VboValidateException
	{
	}


	public void removeFromDataSource()
		throws VboDataSourceUpdateException
	{
		// The repository rows this object creates belong to the plan, which
		// resetReorgScriptGenerator and cleanupReorgScriptGenerator remove through m_rewPlan
		// instead.
		throw new VboDataSourceUpdateException(
								0,
								"VdkbReorgScriptGeneratorImpl is not directly stored in a data source",
								new String[0]);
	}


	protected VboAttributesObject getCurrent()
	{
		return current;
	}


	protected VboAttributesObject getOriginal()
	{
		return original;
	}


	/**
	 * Typed view of getCurrent; it relies on setCurrent having stored only this attributes class.
	 */
	private VdkbReorgScriptGeneratorAttributes getCurrentAttr()
	{
		return (VdkbReorgScriptGeneratorAttributes) getCurrent();
	}

	private VdkbReorgScriptGeneratorAttributes getOriginalAttr()
	{
		return (VdkbReorgScriptGeneratorAttributes) getOriginal();
	}

	protected void setCurrent(VboAttributesObject currentObject)
	{
		// The cast throws ClassCastException if the base class hands over a different attributes
		// type.
		current = (VdkbReorgScriptGeneratorAttributes) currentObject;
	}


	protected void setOriginal(VboAttributesObject originalObject)
	{
		original = (VdkbReorgScriptGeneratorAttributes) originalObject;
	}


	protected void setInitFlags(int newInit)
	{
		super.setInit(newInit);
	}


	protected void saveState()
	{
		super.saveState();
	}


	public void saveSelectiveState(int flags)
	{
		super.saveSelectiveState(flags);
	}


	public void updateDataSource(boolean autoInit)
		throws VboValidateException,
				VboDataSourceUpdateException,
				VboInsufficientInitException
	{
		// Changes are persisted through the plan, destination and directive objects, each of which
		// writes its own rows.
		throw new VboDataSourceUpdateException(
								0,
								"VdkbReorgScriptGeneratorImpl is not directly stored in a data source",
								new String[0]);
	}


	/**
	 * No SQL runs for this object itself, whatever the operation code.
	 */
	protected void doSQL(short opCode)
	{
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#doInit(oracle.sysman.vxx.VxxTargetCredentials, java.lang.String)
	 */
	public void doInit(VxxTargetCredentials targetCreds, String user)
	throws
			VdkbReorgScriptGeneratorException
	{
		// The credentials and user are kept for createNewPlanDestination, which puts the user on
		// the plan and the credentials on the destination; the target's service name becomes the
		// plan's source database and part of the destination name.
		m_targetCreds = targetCreds;
		m_sessionUser = user;
		m_dbName = m_targetSess.getService();

		// An existing repository session is reused, so calling doInit again does not open a second
		// one; the first session comes from the server object of the base class.
		if (m_repositorySess == null)
		{
			m_repositorySess = getDBServer().getRepositorySession(false);
		}

VxxtTRACE.out("In VdkbReorgScriptGenerator.doInit: m_repositorySess = "+m_repositorySess.getUsername()+"@"+m_repositorySess.getConnectDescriptor());

		// Each failure from creating the plan and destination is rethrown as
		// VdkbReorgScriptGeneratorException carrying only a text reason, so callers of doInit see
		// one exception type.
		try
		{
			createNewPlanDestination();
		}
		catch (VboInsufficientInitException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboInsufficientInitException");
		}
		catch (VboDataSourceUpdateException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboDataSourceUpdateException: " + e.reason);
		}
		catch (VboInitFailureException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboInitFailureException: " + e.reason);
		}

		// Check the Database version and PartitionOption at the beginning to  
		// avoid redundant checking in the following methods.
		try
		{
			// When the target cannot be queried both flags become false; addObjectToScript and
			// addRowRepairObjectToScript then skip every partition lookup, and queryForDependents
			// uses the older table query and runs no index query.
			m_bDB80OrAbove = (m_targetSess.compareDatabaseProductVersionTo("8.0") >= 0);			
			// option 0: partitioning
			m_isPartitionSupportedByDB = m_targetSess.isOptionSupported((short) 0);			
		}
		catch (VdbLostConnectionException e)
		{
			m_bDB80OrAbove = false;
			m_isPartitionSupportedByDB = false;
		}
		catch (VdbSQLException e)
		{
			m_bDB80OrAbove = false;			
			m_isPartitionSupportedByDB = false;
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#resetReorgScriptGenerator()
	 */
	public void resetReorgScriptGenerator()
	throws
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException
	{
		// reset & set up a new plan + destination:
		m_rewPlan.removeFromDataSource();
		// The cached outputs are cleared so the getters return null until the next translation
		// reports, and the hash is emptied so direct and dependent tracking restarts with the new
		// plan.
		m_impactReport = null;
		m_scriptLog = null;
		m_tclScript = null;
		m_objHash.reInit();
		// The new plan gets a new plan id, and every later directive and lookup uses that id.
		createNewPlanDestination();
	}


	private void createNewPlanDestination()
	throws
			VboDataSourceUpdateException,
			VboInitFailureException,
			VboInsufficientInitException
	{
		// The plan must be added to the data source before getPlanId returns the id that the
		// destination and every directive are keyed by.
		m_rewPlan = new VbozPlanImpl();
		m_rewPlan.initCreating(m_locale, m_repositorySess);
		m_rewPlan.setName(m_msgBundle.getMessage("3180", false));
		m_rewPlan.setDescription(m_msgBundle.getMessage("3181", false));
		m_rewPlan.setSourceDb(m_dbName);
		m_rewPlan.setCurrentActiveCMUserName(m_sessionUser);
		
		m_rewPlan.addToDataSource();
		m_planId = m_rewPlan.getPlanId();

		m_rewDest = new VbozDestinationImpl();
		m_rewDest.initCreating(m_locale, m_repositorySess);
		m_rewDest.setPlanId(m_planId);
		m_rewDest.setDestinationCredentials(m_targetCreds);
		// The destination name is fixed here using the reset transaction id; for plan 42 on
		// service orcl it is "42.-1.orcl", and generateScript later replaces m_transId without
		// renaming the destination.
		m_transId = -1;
		String destName = m_planId + "." + m_transId + "." + m_dbName;
		m_rewDest.setDestinationName(destName);
		m_rewDest.addToDataSource();
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#cleanupReorgScriptGenerator()
	 */
	public void cleanupReorgScriptGenerator()
	{
		// Each step has its own catch so a failure removing the plan still lets the session close,
		// and the finally block drops the references even when close throws.
		try
		{
			m_rewPlan.removeFromDataSource();
		}
		catch (Exception ex)
		{
			VxxtTRACE.stackTrace(ex);
		}

		try
		{
			m_repositorySess.close();
		}
		catch (Exception ex)
		{
			VxxtTRACE.stackTrace(ex);
		}
		finally
		{
			m_repositorySess = null;
			m_targetSess = null;
			m_targetCreds = null;
			m_sqlEngine = null;
			m_rewDest = null;
			m_objHash = null;
		}

	}



	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#bUsingScratchTS(boolean)
	 */
	public void bUsingScratchTS(boolean val)
	throws
			VboInsufficientInitException,
			VboDataSourceUpdateException,
			VboValidateException
	{
		// Turning the option off also blanks the tablespace name so no name is stored with the
		// flag off; the change is written at once.
		m_rewDest.setUseScratchTablespace(val);
		if (val == false)
		{
			m_rewDest.setScratchTablespace("");
		}
		m_rewDest.updateDataSource(false);
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#useScratchTS(java.lang.String)
	 */
	public void useScratchTS(String tsName)
	throws
			VboInsufficientInitException,
			VboDataSourceUpdateException,
			VboValidateException
	{
		// Only the name is set; the use flag stays whatever bUsingScratchTS last stored.
		m_rewDest.setScratchTablespace(tsName);
		m_rewDest.updateDataSource(false);
	}



	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#setOnlineReorgEnabled(boolean)
	 */
	public void setOnlineReorgEnabled(boolean val) 
	throws VboInsufficientInitException,
		   VboDataSourceUpdateException,
		   VboValidateException
	{
		// The plan row is updated immediately, and isOnlineReorgEnabled reads the value back from
		// the same plan object.
		m_rewPlan.setOnlineReorgEnabled(val);
		m_rewPlan.updateDataSource(false);
	}

	
	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#isOnlineReorgEnabled()
	 */
	public boolean isOnlineReorgEnabled() throws VboInsufficientInitException
	{
		return m_rewPlan.getOnlineReorgEnabled();
	}

	
	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#setOnlineReorgPrimaryOnly(boolean)
	 */
	public void setOnlineReorgPrimaryOnly(boolean val)
	throws VboInsufficientInitException,
		   VboDataSourceUpdateException,
		   VboValidateException
	{
		// The primary-only choice is stored on the plan as its online reorg method flag and
		// written at once.
		m_rewPlan.setOnlineReorgMethodPrimary(val);
		m_rewPlan.updateDataSource(false);
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#isOnlineReorgPrimaryOnly()
	 */
	public boolean isOnlineReorgPrimaryOnly()
	throws
			VboInsufficientInitException
	{
		return m_rewPlan.getOnlineReorgMethodPrimary();
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#generateScript(boolean)
	 */
	public void generateScript(boolean bGenerate)
	throws
			VboInsufficientInitException,
			VbozDestinationException
	{
		// The translator is identified only by this string, so the compiler does not check it
		// against the class.
		m_rewDest.setTranslatorClassName(
									"oracle.sysman.vdkb.rew.VdkbReorgTranslator");
		
		// translation mode: 1 = generate only, 2 = generate and execute
		int flag = 1;
		if (bGenerate == true)
		{
			flag = 2;
		}
		else
		{
			flag = 1;
		}
		// The queue is emptied, or created on the first run, before translation starts so
		// getWIPMessages returns only this run's messages; getWIPMessages and the status callbacks
		// dereference the queue, so generateScript has to run before them.
		if (wipMessageQueue != null)
		{
			wipMessageQueue.removeAllElements();
		}
		else
		{
			wipMessageQueue = new Vector();
		}
	
		// starts the translation on the destination; status is reported
		// back through the callback object.
		m_transId = m_rewDest.startTranslation(getCbo(), m_sessionUser, flag);
	}




	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#cancelScriptGeneration()
	 */
	public void cancelScriptGeneration()
	throws
			VboInsufficientInitException,
			VbozDestinationException
	{
		// Asks the destination to stop the translation that generateScript started.
		m_rewDest.stopTranslation();
	}


	/**
	 * Finds the directive id for the plan, schema, name and type; getObjectId maps partition types
	 * to their parent, so "SCOTT", "EMP", 37 is looked up as type 13 and a partition resolves to
	 * its table's directive. Callers treat a result that is not above zero, or below zero, as
	 * having no directive.
	 */
	private int getDbObjIdForSchemaObj(String sName, String oName, int objType)
	throws
			VdkbReorgScriptGeneratorException
	{
		VdbStatement stmt = null;
		int dbObjId = -1;
		int objectId = getObjectId(objType);

		try
		{
			stmt = m_repositorySess
					.createStatement(
							VdkbReorgScriptGeneratorSQLList.sqlList
									.getSQLItem("GetDbObjIdForSchemaObject")
									.getStatement());

			stmt.bindParameter(m_planId);
			stmt.bindParameter(sName);
			stmt.bindParameter(oName);
			stmt.bindParameter(objectId);

			dbObjId = m_repositorySess.executeSingletonIntQuery(stmt);
			stmt.close();
		}
		catch (VdbSQLException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VdbSQLException: " + e.reason + e.sqlStmt);
		}
		catch (VdbLostConnectionException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VdbLostConnectionException: " + e.reason);
		}
		finally
		{
			// The finally block closes the statement on error paths too and ignores close errors
			// so the original exception is what propagates.
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (Exception ex)
				{
				}
			}
		}

		return dbObjId;
	}

	/**
	 * Same lookup as getDbObjIdForSchemaObj but keyed by the tablespace name and the type id given
	 * by the caller, matching the directive that addTSToScript stored.
	 */
	private int getDbObjIdForTS(String dbUniqueTSName, int CBO)
	throws VdkbReorgScriptGeneratorException
	{
		VdbStatement stmt = null;
		int dbObjId = -1;

		try
		{
			stmt =
					m_repositorySess.createStatement(
							VdkbReorgScriptGeneratorSQLList.sqlList
									.getSQLItem("GetDbObjIdForTS")
									.getStatement());

			stmt.bindParameter(m_planId);
			stmt.bindParameter(dbUniqueTSName);
			stmt.bindParameter(CBO);

			dbObjId = m_repositorySess.executeSingletonIntQuery(stmt);
			stmt.close();
		}
		catch (VdbSQLException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VdbSQLException: " + e.reason + e.sqlStmt);
		}
		catch (VdbLostConnectionException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VdbLostConnectionException: " + e.reason);
		}
		finally
		{
			if (stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch (Exception ex)
				{
				}
			}
		}
		return dbObjId;
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#addObjectToScript(java.lang.String, java.lang.String, int)
	 */
	public void addObjectToScript(
								String sName,
								String oName,
								int objType)
	throws
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException,
			VboValidateException,
			VdkbReorgScriptGeneratorException
	{
		// The public entry point always records the object as added directly.
		addObjectToScript(sName, oName, objType, true);
	}

	/**
	 * isDirect is true for caller requests and false for dependents found by
	 * recursiveGetDependents; the hash entry is returned so callers can inspect its flag and
	 * dependency count.
	 */
	private VdkbReorgObjectsHash.VdkbReorgObjEntry 
			addObjectToScript(
								String sName,
								String oName,
								int objType, 
								boolean isDirect)
	throws
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException,
			VboValidateException,
			VdkbReorgScriptGeneratorException
	{
		try
		{
			// Tables and Indexes are looked up to see whether they are
			// partitioned; Table and Index Partitions are split into the
			// parent name and the partition name.
			boolean isPartition = false;
			boolean isPartitioned = false;
			String  partition = null;

			// Note: If partition is not supported at all, no partition information
			//		 is looked up.
			if (m_isPartitionSupportedByDB) 
			{
				// Partition names arrive as "PARENT.PARTITION" and are split at the first dot, so
				// "EMP.P1" becomes oName "EMP" and partition "P1".
				switch (objType) 
				{
					case 37: // table partition
					case 36: // index partition
						isPartition = true;
						partition = getPartitionName(oName);
						oName = getParentName(oName);
						break;
					case 13: // table
					{
						VbosTableImpl tbl = new VbosTableImpl();
						// The target table is read only to learn whether it is partitioned; a
						// partitioned table gets no base entry because its explicitly requested
						// partitions carry their own.
						tbl.initExisting(
									m_locale, 
									m_targetSess, 
									sName + "." + oName,
									32);
						isPartitioned = tbl.isPartitioned();
						break;
					}
					case 4: // index
					{
						VbosIndexImpl idx = new VbosIndexImpl();
						idx.initExisting(
									m_locale, 
									m_targetSess, 
									sName + "." + oName,
									32);
						isPartitioned = idx.isPartitioned();
						break;
					}
				}
			}
			
			// The hash key includes the partition name, so each partition is tracked separately
			// from its parent and from sibling partitions.
			VdkbReorgObjectsHash.VdkbReorgObjEntry ae =
				m_objHash.existsInAllObj(sName, oName, objType, isPartition, partition);
			if (ae != null)
			{
				// For an existing entry: an indirect entry now added directly gets its flag set
				// and its FORCE_REBUILD entry; a repeated direct add changes nothing; an indirect
				// add, from another object's dependents, raises the dependency count.
				if (isDirect && !ae.getFlag())
				{
					// object is directly added now even though it was previously indirectly added. 
					// just change the flag value to true, but leave the status
					ae.setFlag(isDirect);
					int dbObjId = 
							getDbObjIdForSchemaObj(
										sName, 
										oName, 
										objType);
					// For Partitioned Tables and Indexes, DiffEntries already 
					// present for explicitly requested partitions. Do not 
					// change the base diff.
					if (!isPartitioned) 
					{
						addDiffEntryToDirective(dbObjId, isPartition, partition, FORCE_REBUILD);
					}
				}
				else
				{
					if (isDirect == false)
					{
						// indirect needs also to increment the status:
						ae.incrDepStatus();
					}
				}
			}
			else 
			{
				// A dependent starts with one referrer, a direct add with none.
				int status = (isDirect==false)?1:0;

				ae = m_objHash.addToAllObj(
									sName, 
									oName, 
									objType, 
									isPartition, 
									partition, 
									isDirect, 
									status);

				int dbObjId = 
							getDbObjIdForSchemaObj(
										sName, 
										oName, 
										objType);
				// A directive may already exist, for instance when another partition of the same
				// table was added earlier, since partitions share their parent's directive.
				if (dbObjId <= 0)
				{
					// no entry exists in CMP repository - add one:
					dbObjId = addDirective(sName, oName, objType);
				}
				
				// For Partitioned Tables and Indexes, DiffEntries already 
				// present for explicitly requested partitions.
				// Partitions always get their diff entry.
				if (!isPartitioned && isDirect || isPartition) 
				{
					addDiffEntryToDirective(
										dbObjId, 
										isPartition,
										partition, 
										FORCE_REBUILD);
				}
			}
			return ae;
		}

		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VdkbReorgScriptGeneratorException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboValidateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbzuUniquenessException ue)
		{
			VxxtTRACE.stackTrace(ue);
			throw new VdkbReorgScriptGeneratorException("VbzuUniqunessException");
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#addRowRepairObjectToScript(java.lang.String, java.lang.String, int)
	 */
	public void addRowRepairObjectToScript(
								String sName,
								String oName,
								int objType)
	throws
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException,
			VdkbReorgScriptGeneratorException
	{
		// Migrated-row repair is tracked through repair entries in the hash, separate from the
		// direct and dependent tracking used by addObjectToScript.
		Vector partNameVec = null;

		try
		{
			int dbObjId = -1;

			// Tables are looked up to see whether they are partitioned;
			// Table Partitions are split into the parent name and the
			// partition name.
			boolean isPartition = false;
			boolean isPartitioned = false;
			String  partition = null;

			// Note: If partition is not supported at all, no partition information
			//		 is looked up.
			if (m_isPartitionSupportedByDB) 
			{
				switch (objType) 
				{
					case 37: // table partition
						isPartition = true;
						partition = getPartitionName(oName);
						oName = getParentName(oName);
						break;
					case 13: // table
					{
						VbosTableImpl tbl = new VbosTableImpl();
						tbl.initExisting(
									m_locale, 
									m_targetSess, 
									sName + "." + oName,
									32);
						isPartitioned = tbl.isPartitioned();
						break;
					}
				}
			}

			// A plain table, or any type when the target does not support partitioning, gets a new
			// directive with a base REPAIR_MIGRATEDROW entry.
			if (isPartition == false && isPartitioned == false)
			{
				int objectId = getObjectId(objType);
				dbObjId = addDirective(sName, oName, objectId);
				addDiffEntryToDirective(
								dbObjId, 
								false, // dummy 
								null, // dummy 
								REPAIR_MIGRATEDROW);
			}
			else if(isPartitioned == true)
			{
				// Repairing the whole partitioned table supersedes its partition entries: those
				// are removed from the directive, but their names stay in the repair entry so
				// removeRowRepairObjectFromScript can put them back.
				VdkbReorgObjectsHash.VdkbReorgRepairEntry re = 
					m_objHash.existsInRepairObj(sName, oName);
				if (re == null)
				{
					re = m_objHash.addToRepairObj(sName, oName);
				}
				re.setIsParentAdded(true);

				dbObjId = getDbObjIdForSchemaObj(sName, oName, objType);
				if (dbObjId < 0)
				{
					// no entry exists in CMP repository - add one (to be used for table):
					int objectId = getObjectId(objType);
					dbObjId = addDirective(sName, oName, objectId);
					addDiffEntryToDirective(
									dbObjId, 
									false, // dummy 
									null, // dummy 
									REPAIR_MIGRATEDROW);
				}
				else
				{
					addDiffEntryToDirective(
									dbObjId, 
									false, // dummy 
									null, // dummy 
									REPAIR_MIGRATEDROW);
					
					// retrieve any previously added partition names:
					partNameVec = re.m_partitionNames;
					// for each of those names, need to remove the corresponding diffs from the directive:
					for (int i=0; i<partNameVec.size(); i++)
					{
						removeDiffEntriesForPartition(
														sName, 
														oName, 
														objType, 
														(String)(partNameVec.elementAt(i)));
					}
				}
			}
			else
			{
				// A partition's name is always recorded, but it gets a directive entry only when
				// the whole table is not already marked for repair, since that repair covers it.
				VdkbReorgObjectsHash.VdkbReorgRepairEntry re = 
					m_objHash.existsInRepairObj(sName, oName);
				if (re == null)
				{
					re = m_objHash.addToRepairObj(sName, oName);
				}
				re.addPartitionName(partition);

				if (re.getIsParentAdded() == false)
				{
					dbObjId = getDbObjIdForSchemaObj(sName, oName, objType);
					if (dbObjId < 0)
					{
						// no entry exists in CMP repository - add one:
						int objectId = getObjectId(objType);
						dbObjId = addDirective(sName, oName, objectId);
					}
	
					addDiffEntryToDirective(
									dbObjId, 
									true, 
									partition, 
									REPAIR_MIGRATEDROW);
				}	
			}
		}
		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbzuUniquenessException ue)
		{
			VxxtTRACE.stackTrace(ue);
			throw new VdkbReorgScriptGeneratorException("CMP repository uniqueness exception : ");
		}
		catch (VboValidateException ove)
		{
			VxxtTRACE.stackTrace(ove);
			throw new VdkbReorgScriptGeneratorException("Directive validate exception ");
		}
	}



	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#addTSToScript(java.lang.String, int)
	 */
	public void addTSToScript(
								String dbUniqueTSName,
								int CBO)
		throws
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException,
			VdkbReorgScriptGeneratorException
	{
		// Each call stores a new directive whose object name is the unique tablespace name, whose
		// type id is the caller's value, and which has no schema; removeTSFromScript finds it
		// again by the same pair.
		VbozDirectiveImpl dir = new VbozDirectiveImpl();
		
		try
		{
			dir.initCreating(m_locale, m_repositorySess);
			dir.setPlanId(m_planId);
			dir.setDbObjTypeId(CBO);
			dir.setDbObjName(dbUniqueTSName);

			VbzuDiffCollection dc = new VbzuDiffCollection();
			// A single base entry with no subobject going from false to true, the same shape
			// addDiffEntryToDiffCollection builds for a non-partition object.
			dc.insert(new VbzuDiffEntry(
									VbzuDiffAttribute.FORCE_REBUILD, 
									VbzuDiffSubobject.NONE,
									(VbzuDiffSubobjectId)null, 
									new VbzuBoolDiffValue(false), 
									new VbzuBoolDiffValue(true)));
			dir.setDiffCollection(dc.toByteArray());
			dir.addToDataSource();
		}
		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbzuUniquenessException ue)
		{
			VxxtTRACE.stackTrace(ue);
			throw new VdkbReorgScriptGeneratorException("CMP repository uniqueness exception : ");
		}
	}




	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#removeObjectFromScript(java.lang.String, java.lang.String, int)
	 */
	public void removeObjectFromScript(
								String sName,
								String oName,
								int objType)
	throws
			VboInitFailureException,
			VdkbReorgScriptGeneratorException,
			VboDataSourceUpdateException
	{
		try
		{
			// Table and Index Partitions are split into the parent name
			// and the partition name.
			String partition = null;
			boolean isPartition = false;

			// Unlike addObjectToScript, the name is split here whether or not the target supports
			// partitioning.
			if (objType == 37 || objType == 36) 
			{
				partition = getPartitionName(oName);
				oName = getParentName(oName);
				isPartition = true;
			}

			// 1) look up the object in m_objHash.m_allObjs:
			VdkbReorgObjectsHash.VdkbReorgObjEntry ae =
				m_objHash.existsInAllObj(sName, oName, objType, isPartition, partition);

			// A missing entry, or one that was only pulled in as a dependent and is still
			// referenced, cannot be removed by the caller; an indirect entry goes only once its
			// count reaches zero through the recursive call below.
			if (ae == null)
			{
				throw new VdkbReorgScriptGeneratorException
						("removeObjectFromScript Internal dependency tracking structure is in incorrect state");
			}

			if (ae.getFlag() == false && ae.getDepStatus() > 0)
			{
				throw new VdkbReorgScriptGeneratorException
						("removeObjectFromScript Internal dependency tracking structure is in incorrect state");
			}

			// A direct object that others still depend on is only demoted to a dependent: its base
			// entries are dropped, but its partition entries, directive and hash entries remain.
			if (ae.getFlag() == true && ae.getDepStatus() > 0)
			{
				ae.setFlag(false);
				// 2) needs to remove the diffEntries from the directive:
				int dbObjId =
					getDbObjIdForSchemaObj(sName, oName, objType);
				VbozDirectiveImpl dir = new VbozDirectiveImpl();
				dir.initExisting(
								m_locale,
								m_repositorySess,
								String.valueOf(dbObjId),
								-1);
				// For Partitioned Tables and Indexes, DiffEntries already
				// present for explicitly requested partitions. Do not
				// change the base diff.
				if (!isPartition) 
				{
					removeDiffEntriesForBase(dir);
				}
				dir.updateDataSource(false);
			}
			else
			{
				// 2) query the directive table for this diff object:
				int dbObjId = 
							getDbObjIdForSchemaObj(
										sName, 
										oName, 
										objType);
				VbozDirectiveImpl dir = new VbozDirectiveImpl();
				dir.initExisting(
								m_locale,
								m_repositorySess,
								String.valueOf(dbObjId),
								-1);

				// 3) remove any entries associated with this object; if the
				// directive ends up empty it is removed altogether.
				try
				{
					// Removing a partition drops only that partition's entries, while removing the
					// base object keeps only the entries of its partitions.
					if (isPartition)
					{
						// 3b) remove only the entries for the partition.
						removeDiffEntriesForPartition(
											dir,
											partition);
					}
					else
					{
						removeDiffEntriesForBase(dir);					
					}
				}
				catch (VbzuUniquenessException ue)
				{
					throw new VdkbReorgScriptGeneratorException("VbzuUniquenessException caught");
				} // end catch

				// A directive left with no entries is deleted outright; otherwise the trimmed
				// collection is saved.
				if (isEmpty(dir) == true)
				{
					dir.removeFromDataSourceCompletely(dbObjId);
				}
				else
				{
					dir.updateDataSource(false);
				}


				// release the dependents of this object:
				VdkbReorgObjectsHash.VdkbReorgDepEntry de = 
						m_objHash.existsInObjDep(
										sName, 
										oName, 
										objType, 
										isPartition, 
										partition);
				if (de != null)
				{
					for (int idx = 0; idx < de.m_depPointers.size(); idx++)
					{
						VdkbDependentInfo depInfo = (VdkbDependentInfo) de.m_depPointers.elementAt(idx);

						VdkbReorgObjectsHash.VdkbReorgObjEntry ae2 =
							m_objHash.existsInAllObj(depInfo.objSchema,
									                 depInfo.objName,
									                 depInfo.vxxObjectId);

						// 4) used for all object's dependent objects:
						// - decrement dependence status 
						// - if the dependent is no longer indirectly depended on and is not direct
						//	 removeObjectFromScript
						// - if it IS still depended on, do NOTHING
						ae2.decrDepStatus();
						if (ae2.getFlag() == false && ae2.getDepStatus() == 0)
						{
							removeObjectFromScript(
											depInfo.objSchema,
											depInfo.objName,
											depInfo.vxxObjectId);
						}
					}

					// The dependency record is dropped so a later getDependents queries the target
					// again instead of reusing stale pointers.
					m_objHash.removeFromObjDep(
										sName, 
										oName, 
										objType, 
										isPartition, 
										partition);
				}
				
				// 5) remove the object from allObj:
				m_objHash.removeFromAllObj(
										sName, 
										oName, 
										objType, 
										isPartition, 
										partition);
			}
		}
		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboValidateException e)
		{
			// Validation and init failures are wrapped, while data source and init-failure
			// exceptions pass through unchanged.
			VxxtTRACE.stackTrace(e);
			throw new VdkbReorgScriptGeneratorException("VboValidateException");
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw new VdkbReorgScriptGeneratorException(
					"VboInsufficientInitException");
		}
		catch (VdkbReorgScriptGeneratorException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbzuUniquenessException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VbzuUniquenessException");
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#removeRowRepairObjectFromScript(java.lang.String, java.lang.String, int)
	 */
	public void removeRowRepairObjectFromScript(
								String sName,
								String oName,
								int objType)
	throws
			VboInitFailureException,
			VdkbReorgScriptGeneratorException,
			VboDataSourceUpdateException
	{
		Vector partNameVec = null;
		String partition = null;

		// table partition: split into parent and partition name
		if (objType == 37)
		{
			partition = getPartitionName(oName);
			oName = getParentName(oName);
		}

		try
		{
			// 1) check the repairs hash; if the object is an entry in the outer most level
			//    then we need to remove the diffs.
			VdkbReorgObjectsHash.VdkbReorgRepairEntry re = 
				m_objHash.existsInRepairObj(sName, oName);

			// query the directive table for this diff object:
			int dbObjId = getDbObjIdForSchemaObj(sName, oName, objType);
			// The directive is loaded before branching; for a partition type the lookup maps to
			// the table, so this is the table's directive.
			Integer _cbo = new Integer(dbObjId);
			VbozDirectiveImpl dir = new VbozDirectiveImpl();
			dir.initExisting(
							m_locale,
							m_repositorySess,
							_cbo.toString(),
							-1);


			// A table added through the plain branch has no repair entry, so its whole directive
			// is deleted.
			if (re == null)
			{
				dir.removeFromDataSourceCompletely(dbObjId);
			}
			else if (objType == 13)
			{
				// get the partition list:
				partNameVec = re.m_partitionNames;

				// No partitions were listed for repair, so both the repair entry and the directive
				// go.
				if (partNameVec.size() == 0)
				{
					// no partitions were selected for repair - just delete the removed table
					m_objHash.removeFromRepairObj(sName, oName);

					dir.removeFromDataSourceCompletely(dbObjId);
				}
				else
				{
                	// The earlier partition selections are restored: the parent mark is cleared,
                	// each listed partition's entry is added back, and the base entries are
                	// removed. The helpers reload and save the directive on each call, and the
                	// copy loaded above is not saved in this branch.
                	re.setIsParentAdded(false);
					for (int i=0; i<partNameVec.size(); i++)
					{
						addDiffEntryToDirective(
										dbObjId, 
										true, 
										(String)partNameVec.elementAt(i), 
										REPAIR_MIGRATEDROW);
					}

					// remove the base diffEntries for this table:
					removeDiffEntriesForBase(sName, oName, objType);
				}
			}
			else
			{
				// With the whole table marked for repair, the partition had no entries of its own,
				// so only its name is dropped.
				if (re.getIsParentAdded() == true)
				{
					re.removePartitionName(partition);
				}
				else
				{
					// The last listed partition takes the repair entry and the directive with it;
					// otherwise only that partition's entries are removed and the directive is
					// saved.
					if (re.m_partitionNames.size() == 1)
					{
						m_objHash.removeFromRepairObj(sName, oName);

						dir.removeFromDataSourceCompletely(dbObjId);
					}
					else
					{
						// remove the partition and its diff entries from the table's directive:
						re.removePartitionName(partition);
						removeDiffEntriesForPartition(dir, partition);
						dir.updateDataSource(false);
					}
				}
			}
		}
		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw new VdkbReorgScriptGeneratorException("Insufficient init exception ");
		}
		catch (VbzuUniquenessException ue)
		{
			VxxtTRACE.stackTrace(ue);
			throw new VdkbReorgScriptGeneratorException("CMP repository uniqueness exception : ");
		}
		catch (VboValidateException ove)
		{
			VxxtTRACE.stackTrace(ove);
			throw new VdkbReorgScriptGeneratorException("Directive validate exception ");
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#removeTSFromScript(java.lang.String, int)
	 */
	public void removeTSFromScript(
								String dbUniqueTSName,
								int CBO)
	throws
			VboInitFailureException,
			VdkbReorgScriptGeneratorException,
			VboDataSourceUpdateException
	{
		// The tablespace directive is deleted as a whole, since it holds only the single entry
		// addTSToScript wrote.
		try
		{
			// query the directive table for this diff object:
			int dbObjId = getDbObjIdForTS(dbUniqueTSName, CBO);
			Integer _cbo = new Integer(dbObjId);
			VbozDirectiveImpl dir = new VbozDirectiveImpl();
			dir.initExisting(m_locale,
							m_repositorySess,
							_cbo.toString(),
							-1);

			// remove the directive for this tablespace
			dir.removeFromDataSourceCompletely(dbObjId);
		}
		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VdkbReorgScriptGeneratorException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
	}

	/**
	 * Loads the directive by its id, adds one entry and writes it back only when the entry was
	 * new; fr_or_rmr false selects FORCE_REBUILD and true selects REPAIR_MIGRATEDROW, through the
	 * static fields. Returns true when nothing changed.
	 */
	private boolean addDiffEntryToDirective(
								int toolboxCBO, 
								boolean isPartition, 
								String partition,
								boolean fr_or_rmr)
	throws
			VboInitFailureException,
			VboInsufficientInitException,
			VboValidateException,
			VbzuUniquenessException,
			VboDataSourceUpdateException
	{
		// query the directive table for this diff object:
		int _cbo2 = toolboxCBO;
		Integer _cbo = new Integer(_cbo2);
		VbozDirectiveImpl dir = new VbozDirectiveImpl();
		dir.initExisting(m_locale, 
						m_repositorySess, 
						_cbo.toString(),
						-1);
		byte[] diffByteArray = dir.getDiffCollection();
		VbzuDiffCollection dc = VbzuDiffCollection.fromByteArray(diffByteArray);

		// add the appropriate diff entry for the partition/table/whatever:
		boolean alreadyPresent =
			addDiffEntryToDiffCollection(dc, isPartition, partition, fr_or_rmr);

		if (alreadyPresent == false)
		{
			dir.setDiffCollection(dc.toByteArray());
			dir.updateDataSource(false);
		}
		return alreadyPresent;
	}


	private boolean addDiffEntryToDiffCollection(
			VbzuDiffCollection dc, boolean isPartition, String partition, boolean fr_or_rmr) 
			throws VbzuUniquenessException
	{
		VbzuDiffEntry de = null;
		boolean alreadyPresent = true;

		// The boolean is compared with the FORCE_REBUILD field, so false picks the force-rebuild
		// attribute and anything else the migrated-row-repair one.
		VbzuDiffAttribute da = (fr_or_rmr == FORCE_REBUILD)
					? VbzuDiffAttribute.FORCE_REBUILD
					: VbzuDiffAttribute.REPAIR_MIGRATEDROW;

		if (isPartition == false)
		{
			de =
				new VbzuDiffEntry(
						da,
						VbzuDiffSubobject.NONE, 
						(VbzuDiffSubobjectId) null,
						new VbzuBoolDiffValue(false),
						new VbzuBoolDiffValue(true));
		}
		else
		{
			// For partition "P1" with force rebuild the entry is (FORCE_REBUILD, PARTITION, "P1",
			// false, true); the base entry uses subobject NONE and no id.
			de =
				new VbzuDiffEntry(
						da,
						VbzuDiffSubobject.PARTITION, 
						new VbzuDiffSubobjectId(partition),
						new VbzuBoolDiffValue(false),
						new VbzuBoolDiffValue(true));
		}

		VbzuDiffEntry ret;
		try
		{
			// get is used as a membership test, so adding the same attribute for the same
			// subobject twice leaves one entry.
			ret = dc.get(de);
			if (ret == null)
			{
				dc.insert(de);
				alreadyPresent = false;
			}
		}
		catch (VbzuUniquenessException ue)
		{
			VxxtTRACE.stackTrace(ue);
			throw ue;
		}
		return alreadyPresent;
	}


	/**
	 * Creates a directive in the current plan with an empty diff collection and returns the id
	 * assigned when it is stored; the type goes through getObjectId, so a partition type stores
	 * its parent's type.
	 */
	private int addDirective(String sName, String oName, int objType)
	throws
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException
	{
		int rval = -1;
		VbozDirectiveImpl dir = null;
		int objectId = getObjectId(objType);

		dir = new VbozDirectiveImpl();
		dir.initCreating(m_locale, m_repositorySess);
		dir.setPlanId(m_planId);
		dir.setDbObjTypeId(objectId);
		dir.setDbObjSchema(sName);
		dir.setDbObjName(oName);
		dir.setDiffCollection((new VbzuDiffCollection()).toByteArray());
		dir.addToDataSource();
		rval = dir.getDbObjId();

		return rval;
	}


	/**
	 * Id-based variant: looks up the directive, strips the partition's entries and saves the
	 * result.
	 */
	private void removeDiffEntriesForPartition(
								String sName, 
								String oName, 
								int objType, 
								String partitionName)
	throws
			VbzuUniquenessException,
			VdkbReorgScriptGeneratorException,
			VboInitFailureException,
			VboInsufficientInitException,
			VboValidateException,
			VboDataSourceUpdateException
	{
		int objId = getDbObjIdForSchemaObj(sName, oName, objType);
		VbozDirectiveImpl dir = new VbozDirectiveImpl();
		dir.initExisting(m_locale,
						m_repositorySess,
						String.valueOf(objId),
						-1);
		removeDiffEntriesForPartition(dir, partitionName);
		dir.updateDataSource(false);
	}


	/**
	 * Works only on the in-memory directive; the caller must call updateDataSource to persist the
	 * change.
	 */
	private void removeDiffEntriesForPartition(
								VbozDirectiveImpl dir,
								String partitionName)
	throws VbzuUniquenessException
	{
		VbzuDiffCollection dc = VbzuDiffCollection.fromByteArray(dir.getDiffCollection());
		VbzuDiffCollection dc2 = getDiffCollectionForPartition(dc, partitionName);
		dc2 = subtractFromDiffCollection(dc, dc2);
		// set the new list:
		dir.setDiffCollection(dc2.toByteArray());
	}


	/**
	 * Id-based variant of removeDiffEntriesForBase that also saves the directive.
	 */
	private void removeDiffEntriesForBase(
								String sName, 
								String oName, 
								int objType)
	throws
			VbzuUniquenessException,
			VdkbReorgScriptGeneratorException,
			VboInitFailureException,
			VboInsufficientInitException,
			VboValidateException,
			VboDataSourceUpdateException
	{
		int objId = getDbObjIdForSchemaObj(sName, oName, objType);
		VbozDirectiveImpl dir = new VbozDirectiveImpl();
		dir.initExisting(m_locale,
						m_repositorySess,
						String.valueOf(objId),
						-1);
		removeDiffEntriesForBase(dir);
		dir.updateDataSource(false);
	}


	/**
	 * "Base" here means every entry whose subobject is not PARTITION, so all attributes set on the
	 * object itself are dropped together.
	 */
	private void removeDiffEntriesForBase(VbozDirectiveImpl dir)
	throws VbzuUniquenessException
	{
		VbzuDiffCollection dc = VbzuDiffCollection.fromByteArray(dir.getDiffCollection());
		// keep only the partition entries:
		VbzuDiffCollection dc2 = getDiffCollectionForAllPartitions(dc);
		// set the new list:
		dir.setDiffCollection(dc2.toByteArray());
	}


	/**
	 * Collects the entries whose subobject is this partition into a new collection, leaving dc
	 * unchanged.
	 */
	private VbzuDiffCollection getDiffCollectionForPartition(
								VbzuDiffCollection dc, 
								String partitionName)
	throws VbzuUniquenessException
	{
		VbzuDiffCollection dc2 = null;

		VbzuDiffEntryEnum partitionEntries =
			dc.getSubObjectEnumeration(
					VbzuDiffSubobject.PARTITION,
					new VbzuDiffSubobjectId(partitionName));
		dc2 = new VbzuDiffCollection();

		VbzuDiffEntry de = partitionEntries.nextEntry();
		while (de != null)
		{
			dc2.insert(de);
			de = partitionEntries.nextEntry();
		}
		return dc2;
	}


	/**
	 * Returns a new collection holding cloned copies of dc's entries minus those in dc2; dc itself
	 * is not modified. Example: {base, P1, P2} minus {P1} gives {base, P2}.
	 */
	private VbzuDiffCollection subtractFromDiffCollection(
								VbzuDiffCollection dc, 
								VbzuDiffCollection dc2)
	throws VbzuUniquenessException
	{
		VbzuDiffCollection rval = new VbzuDiffCollection();
		VbzuDiffEntryEnum en = dc.elements();
		VbzuDiffEntry de = en.nextEntry();
		while (de != null)
		{
			rval.insert(cloneDiffEntry(de));
			de = en.nextEntry();
		}

		en = dc2.elements();
		de = en.nextEntry();
		while (de != null)
		{
			rval.remove(de);
			de = en.nextEntry();
		}
		return rval;
	}


	/**
	 * Keeps cloned copies of the PARTITION entries only, for any partition.
	 */
	private VbzuDiffCollection getDiffCollectionForAllPartitions(VbzuDiffCollection dc)
		throws VbzuUniquenessException
	{
		VbzuDiffCollection rval = new VbzuDiffCollection();

		VbzuDiffEntryEnum en = dc.elements();
		VbzuDiffEntry de = en.nextEntry();
		while (de != null)
		{
			if (de.getSubObjectType().compareTo(VbzuDiffSubobject.PARTITION) == 0)
			{
				rval.insert(cloneDiffEntry(de));
			}
			de = en.nextEntry();
		}
		return rval;
	}


	/**
	 * The copy is shallow: the subobject id and the old and new values are the same objects as in
	 * the original entry.
	 */
	private VbzuDiffEntry cloneDiffEntry(VbzuDiffEntry origEntry)
	{
		return new VbzuDiffEntry(
								origEntry.getAttributeType(),
								origEntry.getSubObjectType(),
								origEntry.getSubObjectId(),
								origEntry.getOldValue(),
								origEntry.getNewValue());
	}


	/**
	 * The stored bytes are decoded on each call to test for entries.
	 */
	private boolean isEmpty(VbozDirectiveImpl dir)
	{
		byte[] diffByteArray = dir.getDiffCollection();
		VbzuDiffCollection dc = VbzuDiffCollection.fromByteArray(diffByteArray);
		return dc.isEmpty();
	}


	/**
	 * Replaces the directive's entries for the object with the modifications carried by diffObj.
	 * Repository and validation failures while storing are only traced; lookup and uniqueness
	 * failures are rethrown.
	 */
	public void updateObjectInScript(
								VboObject diffObj,
								int objType)
	throws
			VdkbReorgScriptGeneratorException
	{
		int cbo = -1;
		String sName = null;
		String oName = null;
		String partition = null;
		boolean isPartitioned = false;

		try
		{
			switch (objType)
			{
				case 13: // table
				{
					VbosTable table = VbosTableHelper.narrow(diffObj);
					sName = table.getSchemaName();
					oName = table.getObjectName();
					isPartitioned = table.isPartitioned();
					break;
				}
				
				case 4: // index
				{
					VbosIndex idx = VbosIndexHelper.narrow(diffObj);
					sName = idx.getSchemaName();
					oName = idx.getObjectName();
					isPartitioned = idx.isPartitioned();
					break;
				}
				case 0: // cluster
				{
					VbosCluster cl = VbosClusterHelper.narrow(diffObj);
					sName = cl.getSchemaName();
					oName = cl.getObjectName();
					break;
				}

				// The partition object supplies the parent name and the partition name separately,
				// so no dot splitting is needed here.
				case 37: // table partition
				case 36: // index partition
				{
					VbosOnePartition op = VbosOnePartitionHelper.narrow(diffObj);
					sName = op.getSchemaName();
					oName = op.getPartitionedObjectName();
					partition = op.getObjectName();
					break;
				}
			}

			// get the repository id for the object so that the directive can be updated
			cbo = getDbObjIdForSchemaObj(sName, oName, objType);
		}
		catch (VdkbReorgScriptGeneratorException _e)
		{
// Lookup failures go to the caller, unlike storage failures in the second block, which are only
// traced.
VxxtTRACE.out("Exception: VdkbReorgScriptGeneratorImpl.updateObjectInScript: ");
VxxtTRACE.stackTrace(_e);
			throw _e;
		}
		catch (Exception _e)
		{
VxxtTRACE.out("Exception: VdkbReorgScriptGeneratorImpl.updateObjectInScript: ");
VxxtTRACE.stackTrace(_e);
			throw new VdkbReorgScriptGeneratorException(
										"Exception: " + _e.getMessage());
		}

		try
		{
			///  query the directive table for these diff object:
			Integer _cbo = new Integer(cbo);
			VbozDirectiveImpl dir = new VbozDirectiveImpl();
			dir.initExisting(m_locale,
							m_repositorySess,
							_cbo.toString(),
							-1);

			// Each incoming entry is re-targeted to the partition: an entry (X, NONE, old, new)
			// becomes (X, PARTITION, "P1", old, new) after the partition's previous entries are
			// removed, and the partition's FORCE_REBUILD entry is ensured.
			if (partition != null)
			{
				// The diff entries from the changes engine are for the
				// partition, so the previously known partition entries are
				// replaced by the received changes.

				// 1) retrieve the current directive diffcollection:
				VbzuDiffCollection dc = VbzuDiffCollection.fromByteArray(dir.getDiffCollection());
				VbzuDiffCollection dc2 = getDiffCollectionForPartition(dc, partition);

				// 2) subtract out the previously known partition attributes from the directive:
				dc = subtractFromDiffCollection(dc, dc2);

				// get the current values for the current object:
				VbzuDiffCollection newToolboxDC = VbzuDiffCollection.fromByteArray(diffObj.getObjectMods());
				VbzuDiffEntryEnum newEntries = newToolboxDC.elements();
				VbzuDiffEntry newEntry = newEntries.nextEntry();
				VbzuDiffEntry partitionEntry;

				while (newEntry != null)
				{
					partitionEntry = new VbzuDiffEntry(
									newEntry.getAttributeType(),
									VbzuDiffSubobject.PARTITION,
									new VbzuDiffSubobjectId(partition),
									newEntry.getOldValue(),
									newEntry.getNewValue());

					dc.insert(partitionEntry);
					newEntry = newEntries.nextEntry();
				}

				// add the base diff element for force_rebuild:
				addDiffEntryToDiffCollection(dc, true, partition, FORCE_REBUILD);

				// set the new difflist on the directive
				dir.setDiffCollection(dc.toByteArray());
			}
			else
			{
				// For none partitioned, do not add base diff if the table is partitioned
				VbzuDiffCollection dc = VbzuDiffCollection.fromByteArray(diffObj.getObjectMods());
				// add the base diff element for force_rebuild:
				if (!isPartitioned)
					addDiffEntryToDiffCollection(dc, false, null, FORCE_REBUILD);
				// The directive's collection is replaced as a whole by the object's modifications,
				// so entries previously stored on it are not carried over.
				dir.setDiffCollection(dc.toByteArray());

				VbzuDiffCollection dcx = VbzuDiffCollection.fromByteArray(dir.getDiffCollection());
			}

			dir.updateDataSource(false);
		}
		catch (VboDataSourceUpdateException e)
		{
			VxxtTRACE.stackTrace(e);
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
		}
		catch (VboValidateException e)
		{
			VxxtTRACE.stackTrace(e);
		}
		catch (VbzuUniquenessException _e)
		{
			VxxtTRACE.stackTrace(_e);
			throw new VdkbReorgScriptGeneratorException(
										"CMP repository uniqueness exception : ");
		}
	}


	public void getObjectFromScript(
								VboObject diffObj,
								String sName,
								String oName,
								int objType)
	throws
			VboInsufficientInitException,
			VboInitFailureException,
			VdkbReorgScriptGeneratorException
	{
		// A partition is read from its table's or index's directive, filtered to that partition's
		// entries.
		String partition = null;

		// table or index partition
		if (objType == 37 || objType == 36) 
		{
			partition = getPartitionName(oName);
			oName = getParentName(oName);
		}

		// get the repository id for the object so that the directive can be read

		int cbo = 
					getDbObjIdForSchemaObj(
										sName, 
										oName, 
										objType);

		// query the directive table for these diff object:
		try
		{
			Integer _cbo = new Integer(cbo);
			VbozDirectiveImpl dir = new VbozDirectiveImpl();
			dir.initExisting(
							m_locale,
							m_repositorySess,
							_cbo.toString(),
							-1);

			// Only the named partition's entries are applied; for a non-partition object the whole
			// stored collection, partition entries included, is applied.
			if (partition != null)
			{
				VbzuDiffCollection dc = 
					VbzuDiffCollection.fromByteArray(dir.getDiffCollection());
				VbzuDiffCollection dc2 = getDiffCollectionForPartition(dc, partition);
				diffObj.applyDiffs(dc2.toByteArray());
			}
			else
			{
				diffObj.applyDiffs(dir.getDiffCollection());
			}
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VboInitFailureException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbzuUniquenessException ue)
		{
			VxxtTRACE.stackTrace(ue);
			throw new VdkbReorgScriptGeneratorException("CMP repository uniqueness exception : ");
		}
	}


	public VdkbDependentInfo[] getDependents(
								String sName,
								String oName,
								int objType)
	throws
			VdkbReorgScriptGeneratorException
	{
		VdkbReorgObjectsHash.VdkbReorgDepEntry rootEntry = null;
		try
		{
			String partition = null;
			boolean isPartition = false;
			// table or index partition
			if (objType == 37 || objType == 36)
			{
				partition = getPartitionName(oName);
				oName = getParentName(oName);
				isPartition = true;
			}
			// Building the tree also adds every dependent to the script as an indirect object, so
			// this call changes the plan as well as reporting.
			rootEntry = recursiveGetDependents(
											sName, 
											oName, 
											objType, 
											isPartition, 
											partition);
		}
		catch (VdbSQLException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VdbSQLException: " + e.reason + e.sqlStmt);
		}
		catch (VdbLostConnectionException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VdbLostConnectionException : " + e.reason);
		}
		catch (VboDataSourceUpdateException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboDataSourceUpdateException : " + e.getMessage());
		}
		catch (VboInsufficientInitException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboInsufficientInitException : " + e.getMessage());
		}
		catch (VboInitFailureException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboInitFailureException : " + e.getMessage());
		}
		catch (VboValidateException e)
		{
			throw new VdkbReorgScriptGeneratorException(
					"VboValidateException : " + e.getMessage());
		}

		// query and put the result into the object structure
		return convertToDependentsArray(rootEntry);
	}


	/**
	 * Splits a "PARENT.PARTITION" name the same way getDependents does; used when recursing on an
	 * index dependent.
	 */
	protected VdkbReorgObjectsHash.VdkbReorgDepEntry recursiveGetDependents(
								String sName, 
								String oName, 
								int objType)
	throws
			VdbSQLException,
			VdbLostConnectionException,
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException,
			VboValidateException,
			VdkbReorgScriptGeneratorException
	{
		String partition = null;
		boolean isPartition = false;
		// table or index partition
		if (objType == 37 || objType == 36) 
		{
			partition = getPartitionName(oName);
			oName = getParentName(oName);
			isPartition = true;
		}

		return recursiveGetDependents(
									sName, 
									oName, 
									objType, 
									isPartition, 
									partition);
	}


	protected VdkbReorgObjectsHash.VdkbReorgDepEntry recursiveGetDependents(
								String sName, 
								String oName, 
								int objType, 
								boolean isPartition, 
								String partition)
	throws
			VdbSQLException,
			VdbLostConnectionException,
			VboDataSourceUpdateException,
			VboInsufficientInitException,
			VboInitFailureException,
			VboValidateException,
			VdkbReorgScriptGeneratorException
	{ 
		// The dependency record is memoized: once built, it is returned without querying or
		// re-adding dependents, so repeated calls do not raise dependency counts again.
		VdkbReorgObjectsHash.VdkbReorgDepEntry de = 
			m_objHash.existsInObjDep(sName, oName, objType, isPartition, partition);
		if (de == null)
		{
			de = m_objHash.addToObjDep(
									sName, 
									oName, 
									objType, 
									isPartition, 
									partition);

			// query the dependents; for a partition the partition name is used as well
			de.m_count = queryForDependents(sName, oName, objType, partition, de.m_depPointers);

			// Only index dependents are descended into, and their totals are added to m_count.
			// Example: table T with dependents I1 and I2 where I1 has one dependent gives T a
			// count of 2 + 1 = 3.
			for (int idx = 0; idx < de.m_depPointers.size(); idx++)
			{
				VdkbDependentInfo depInfo = (VdkbDependentInfo)de.m_depPointers.elementAt(idx);

				// This will always add the object to the allObjs:
				addObjectToScript(depInfo.objSchema, 
								  depInfo.objName, 
								  depInfo.vxxObjectId, 
								  false);

				// ONLY if the depInfo is an Index do we next look for its dependents
				if (depInfo.vxxObjectId == 4)
				{
					VdkbReorgObjectsHash.VdkbReorgDepEntry de2 =
						recursiveGetDependents(
										depInfo.objSchema, 
										depInfo.objName, 
										depInfo.vxxObjectId);

					// adjust the count of our dep entry entries with their count of their entries
					// so we can build the end result dep array
					de.m_count += de2.m_count;
				}
			}
		}

		return de;
	}

	/**
	 * Walks every dependent reachable through the stored dependency records depth first and
	 * applies modifyDepStatus(action) to each one's hash entry.
	 */
	private void recursiveUpdateDepStructure(
								VdkbReorgObjectsHash.VdkbReorgDepEntry de, 
								boolean action)
	{
		for (int idx = 0; idx < de.m_depPointers.size(); idx++)
		{
			VdkbDependentInfo depInfo = (VdkbDependentInfo)de.m_depPointers.elementAt(idx);

			VdkbReorgObjectsHash.VdkbReorgObjEntry ae2 =
				m_objHash.existsInAllObj(depInfo.objSchema, 
										 depInfo.objName, 
										 depInfo.vxxObjectId);

			ae2.modifyDepStatus(action);
		
			VdkbReorgObjectsHash.VdkbReorgDepEntry de2 =
				m_objHash.existsInObjDep(depInfo.objSchema, 
									     depInfo.objName, 
									     depInfo.vxxObjectId);
			if (de2 != null)
			{
				recursiveUpdateDepStructure(de2, action);
			}
		}
	}

	/**
	 * Chooses the dependents query by object type and runs it against the target; rows are
	 * appended to depPointers and their number returned. Indexes are queried only on 8.0 or later,
	 * and other types run no query and return 0.
	 */
	protected int queryForDependents(
								String sName, 
								String oName, 
								int objType, 
								String partition, 
								Vector depPointers)
	throws
			VdbSQLException,
			VdbLostConnectionException
	{
		int count = 0;
		VdbStatement stmt = null;

		switch (objType)
		{
			case 0: // cluster
			{
				stmt = m_targetSess
						.createStatement(
								VdkbReorgScriptGeneratorSQLList.sqlList
										.getSQLItem("DependentsOfCluster")
										.getStatement());
				stmt.bindParameter(sName);
				stmt.bindParameter(oName);
				break;
			}
			case 13: // table
			{
				if (m_bDB80OrAbove)
				{
					stmt = m_targetSess
							.createStatement(
									VdkbReorgScriptGeneratorSQLList.sqlList
											.getSQLItem(
													"DependentsOfTable80")
											.getStatement());
					stmt.bindParameter(sName);
					stmt.bindParameter(oName);
				}
				else
				{
					stmt = m_targetSess
							.createStatement(
									VdkbReorgScriptGeneratorSQLList.sqlList
											.getSQLItem(
													"DependentsOfTable73")
											.getStatement());
				}
				stmt.bindParameter(sName);
				stmt.bindParameter(oName);
				break;
			}
			case 37: // table partition
			{
				stmt = m_targetSess
						.createStatement(
								VdkbReorgScriptGeneratorSQLList.sqlList
										.getSQLItem(
												"DependentsOfTablePartition80")
										.getStatement());
				// The statement's placeholders take schema and name three times and then the
				// partition, in that order.
				stmt.bindParameter(sName);
				stmt.bindParameter(oName);
				stmt.bindParameter(sName);
				stmt.bindParameter(oName);
				stmt.bindParameter(sName);
				stmt.bindParameter(oName);
				stmt.bindParameter(partition);
				break;
			}
			case 4: // index
			{
				if (m_bDB80OrAbove)
				{
					stmt = m_targetSess
							.createStatement(
									VdkbReorgScriptGeneratorSQLList.sqlList
											.getSQLItem(
													"DependentsOfIndex80")
											.getStatement());
					stmt.bindParameter(sName);
					stmt.bindParameter(oName);
				}
				break;
			}
			default:
				break;
		}

		if (stmt != null)
		{
			try
			{
			VdbResultSet rs = executeQuery(stmt);
			while (rs.next())
			{
				count++;
				VdkbDependentInfo _depInfo = new VdkbDependentInfo();
				_depInfo.objSchema = rs.getString(1);
				_depInfo.objName = rs.getString(2);
				_depInfo.objType = rs.getString(3);

				// The dictionary's type string is mapped to the numeric type used everywhere else;
				// any other string leaves vxxObjectId unset here.
				if (_depInfo.objType.equals("oracle_sysman_table"))
				{
					_depInfo.vxxObjectId = 13;
				}
				else if (_depInfo.objType.equals("oracle_sysman_index"))
				{
					_depInfo.vxxObjectId = 4;
				}
				else if (_depInfo.objType.equals("oracle_sysman_tablePartition"))
				{
					_depInfo.vxxObjectId = 37;
				}
				else if (_depInfo.objType.equals("oracle_sysman_indexPartition"))
				{
					_depInfo.vxxObjectId = 36;
				}

				depPointers.addElement(_depInfo);
			}
			}
			finally
			{
				// The statement is closed even when reading rows fails, and close errors are
				// ignored so the query failure propagates.
				try
				{
					stmt.close();
				}
				catch (Exception ex)
				{
				}
			}
		}
		return count;
	}


	// utility in planning for simple objects deps tracking

	protected VdkbDependentInfo[] convertToDependentsArray(
								VdkbReorgObjectsHash.VdkbReorgDepEntry depEntry)
	{
		// The array is sized from m_count, which includes the dependents of index dependents, and
		// is filled depth first.
		int size = depEntry.m_count;
		VdkbDependentInfo[] dia = new VdkbDependentInfo[size];
		recursiveConvertToDependentsArray(depEntry, dia, 0);
		return dia;
	}

	protected int recursiveConvertToDependentsArray(
								VdkbReorgObjectsHash.VdkbReorgDepEntry de, 
								VdkbDependentInfo[] dia, 
								int currPos)
	{
		try
		{
			for (int idx = 0; idx < de.m_depPointers.size(); idx++)
			{
				VdkbDependentInfo di = (VdkbDependentInfo) de.m_depPointers.elementAt(idx);

				dia[currPos + idx] = di;
				VdkbReorgObjectsHash.VdkbReorgDepEntry de2 =
					m_objHash.existsInObjDep(
										di.objSchema, 
										di.objName, 
										di.vxxObjectId);
	
				// An index's own dependents are written right after it and the offset shifted past
				// them. Example: T has [I1, X] and I1 has [Y]; I1 goes to slot 0, Y to slot 1,
				// currPos becomes 1, then X goes to slot 2, giving [I1, Y, X].
				if (di.vxxObjectId == 4)
				{
					// shift the position by the entries written for the index's dependents
					currPos += recursiveConvertToDependentsArray(de2, dia, currPos + idx + 1);
				}
			}
		}
		catch (Exception ex)
		{
VxxtTRACE.out(ex.getMessage());
VxxtTRACE.stackTrace(ex);
		}

		// Returns only this level's dependent count, which the caller adds to its offset.
		return de.m_depPointers.size();
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#updateScriptReport(short)
	 */
	public void updateScriptReport(short translationStatus)
	throws
			VboInsufficientInitException,
			VbozDestinationException,
			VdkbReorgScriptGeneratorException
	{
		// call this method and update the following strings w/  
		// all of the latest content (the UI code will then harvest
		// the information to expose outside of the API):

		try
		{
			// The impact report is read first so it is available even when translation failed; a
			// status of 4 then clears the script and log and throws. This runs from
			// updateCurrentStatus while the queue lock is held.
			updateImpactReport();
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}

		// status 4: translation failed
		if (translationStatus == 4)
		{
			m_tclScript = null;
			m_scriptLog = null;
			throw new VdkbReorgScriptGeneratorException("Translation failed");
		}
		try
		{
			updateTclScript();
			updateScriptLog();
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#getScriptLog()
	 */
	public String getScriptLog()
	{
		// Null until a translation reports its result, and again after resetReorgScriptGenerator.
		return m_scriptLog;
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#getTclScript()
	 */
	public String getTclScript()
	{
		return m_tclScript;
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#getImpactReport()
	 */
	public String getImpactReport()
	{
		return m_impactReport;
	}


	private void updateScriptLog()
	throws
			VboInsufficientInitException,
			VbozDestinationException
	{
		VbozLogLine[] vscripts = null;
		StringBuffer sb = new StringBuffer();
		try
		{
			vscripts = m_rewDest.getScriptLines(true);
			if (vscripts != null && vscripts.length > 0)
			{
				for (int i = 0; i < vscripts.length; i++)
				{
					sb.append(vscripts[i].lineNumber + ": "
									   + vscripts[i].line + "\n");
				}
			}
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		m_scriptLog = new String(sb);
	}


	/**
	 * Lines are joined with newlines and without line numbers.
	 */
	private void updateTclScript()
	throws
			VboInsufficientInitException,
			VbozDestinationException
	{
		VbozLogLine[] vscripts = null;
		StringBuffer sb = new StringBuffer();
		try
		{
			vscripts = m_rewDest.getOraTclScriptLines();

			if (vscripts != null && vscripts.length > 0)
			{
				for (int i = 0; i < vscripts.length; i++)
				{
					sb.append(vscripts[i].line + "\n");
				}
			}
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		m_tclScript = new String(sb);
	}


	/**
	 * Reads every impact-report line from index 0. When the first line does not start with
	 * "<HTML>" the text is wrapped in PLAINTEXT and PRE tags with a newline after each line; HTML
	 * lines are concatenated unchanged. No lines give an empty string.
	 */
	private void updateImpactReport()
	throws
			VboInsufficientInitException,
			VbozDestinationException
	{
		StringBuffer sb = new StringBuffer();
		try
		{
			// log type 2: impact report
			VbozLogLine[] lines = m_rewDest.getLogLinesSince((short) 2, 0);

			if (lines != null && lines.length > 0)
			{
				boolean bStream = (lines[0].line.startsWith("<HTML>")
										   != true);
				if (bStream)
				{
					sb.append("<PLAINTEXT><PRE>");
				}

				if (lines != null)
				{
					for (int i = 0; i < lines.length; i++)
					{
						sb.append(lines[i].line);
						if (bStream)
						{
							sb.append('\n');
						}
					}
					if (bStream)
					{
						sb.append("</PRE></PLAINTEXT>");
					}
				}
			}
		}
		catch (VboInsufficientInitException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		catch (VbozDestinationException e)
		{
			VxxtTRACE.stackTrace(e);
			throw e;
		}
		m_impactReport = new String(sb);
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorOperations#getWIPMessages()
	 */
	public ReorgWIPMessage[] getWIPMessages()
	throws
   			VboInsufficientInitException
	{
		// Drains the queue atomically with respect to the callbacks; when nothing is queued a
		// single message built from 3, 0 and a space is returned instead of an empty array.
		synchronized (wipMessageLock)
		{

			ReorgWIPMessage[] rMsgs = null;
			int qSize = wipMessageQueue.size();
	
			// copy the queued messages out and clear the queue; when
			// nothing is queued a single placeholder message is returned
			if (qSize == 0)
			{
				rMsgs = new ReorgWIPMessage[1];
				rMsgs[0] = new ReorgWIPMessage((short) 3, (short) 0, " ");
			}
			else
			{
				rMsgs = new ReorgWIPMessage[wipMessageQueue.size()];
				wipMessageQueue.copyInto(rMsgs);
				wipMessageQueue.removeAllElements();
			}
			return rMsgs;
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations#updateStatusText(int, java.lang.String)
	 */
	public void updateStatusText(int i, String message)
	{
		// Queues a message of kind 2 carrying the text; the index argument is not used.
		synchronized (wipMessageLock)
		{
			wipMessageQueue.addElement(
											new ReorgWIPMessage(
															(short) 2, 
															(short) 0, 
															message));
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations#updateCurrentStatus(int, short)
	 */
	public void updateCurrentStatus(int phase, short status)
	{
		// Every status is queued as a kind 1 message. A non-zero status also loads the reports
		// while the lock is held, so getWIPMessages waits until the script, log and report strings
		// are set; every exception is traced and none reaches the translator.
		synchronized (wipMessageLock)
		{
			wipMessageQueue.addElement(
						new ReorgWIPMessage((short) 1, status, " "));

			// status 0: translation still running
			if (status != 0)
			{
				try
				{
					// once the translation is done, update the text log,
					// the tcl script and the impact report
					updateScriptReport(status);
				}
				catch (VdkbReorgScriptGeneratorException e)
				{
					VxxtTRACE.stackTrace(e);
				}
				catch (VboInsufficientInitException e)
				{
					VxxtTRACE.stackTrace(e);
				}
				catch (VbozDestinationException e)
				{
					VxxtTRACE.stackTrace(e);
				}
				catch (Exception e)
				{
					VxxtTRACE.stackTrace(e);
				}
			}
		}
	}


	/* (non-Javadoc)
	 * @
	 * @see oracle.sysman.vbo.vboz.VbozTranslatorStatusCallbackOperations#updateProgress(int, short)
	 */
	public void updateProgress(int arg1, short arg2)
	{
	}


	public VbozTranslatorStatusCallback getCbo()
	{
		// A new tie wrapping this object is made on each call; generateScript passes it to the
		// destination.
		return new _tie_VbozTranslatorStatusCallback(this);
	}


	// maps partition types to their parent type: 37 -> 13 (table), 36 -> 4 (index)
	private int getObjectId(int objType)
	{
		int objectId = objType;

		if ((objType == 37))
		{
			objectId = 13;
		}
		if ((objType == 36))
		{
			objectId = 4;
		}
		return objectId;
	}


	/**
	 * Splits at the first dot; with no dot, or a dot at position 0, the whole string is returned,
	 * so "EMP.P1" gives "EMP" and ".P1" gives ".P1".
	 */
	static String getParentName(String str)
	{
		int x = str.indexOf(".");
		
		if (x > 0)
			return str.substring(0, x);

		return str;
	}


	/**
	 * Everything after the first dot is returned, so "EMP.P1" gives "P1" and "A.B.C" gives "B.C";
	 * with no dot, or a dot at position 0, it returns null.
	 */
	static String getPartitionName(String str)
	{
		int x = str.indexOf(".");

		if (x > 0)
			return str.substring(x + 1);

		return null;
	}

	/**
	 * Writes each entry of the collection through the entry's own dump with a fixed prefix.
	 */
	private void dump(VbzuDiffCollection diff)
	{
		VbzuDiffEntryEnum diffen = diff.elements();
		VbzuDiffEntry de = diffen.nextEntry();
		while (de != null)
		{
			de.dump("+++++\t");
			de = diffen.nextEntry();
		}
	}

	private void dump(Vector v)
	{
	}


	private void dump(VdkbDependentInfo[] dependents)
	{
	}

	/**
	 * Shared by all instances; supplies the plan's name and description texts.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");

	/**
	 * Backing fields for getCurrent and getOriginal, which the base class uses for its state
	 * handling.
	 */
	VdkbReorgScriptGeneratorAttributes current;

	VdkbReorgScriptGeneratorAttributes original;

	// local members
	VdbAutoCommitSession m_repositorySess = null;
	VdbAutoCommitSession m_targetSess = null;
	VxxTargetCredentials m_targetCreds = null;
	VdbSessionFactory m_sqlEngine = new VdbSessionFactory();
	VbozDestinationImpl m_rewDest = null;
	VbozPlanImpl m_rewPlan = null;
	String m_impactReport = null;
	String m_scriptLog = null;
	String m_tclScript = null;
	/**
	 * Tracks direct and indirect objects, dependency records and repair entries; reInit empties it
	 * when the plan is reset.
	 */
	private VdkbReorgObjectsHash m_objHash = null;
	/**
	 * Assigned when the plan is stored; every directive, lookup and the destination are keyed by
	 * it.
	 */
	private int m_planId;

	// java object customization parameters
	Locale m_locale = Locale.getDefault();

	// session environment parameters
	String m_dbName = null;
	String m_sessionUser = null;
	/**
	 * -1 until generateScript stores the id returned by startTranslation.
	 */
	private int m_transId;

	// plan management members
	private boolean m_bDB80OrAbove = false;
	private boolean m_isPartitionSupportedByDB = false;
	/**
	 * Selectors passed as fr_or_rmr: false picks FORCE_REBUILD, true picks REPAIR_MIGRATEDROW.
	 */
	private static boolean FORCE_REBUILD = false;
	private static boolean REPAIR_MIGRATEDROW = true;

	/**
	 * Guards the message queue between the translator callbacks and getWIPMessages.
	 */
	private Object wipMessageLock = new Object();
	/**
	 * Null until the first generateScript.
	 */
	private Vector wipMessageQueue = null;
}
