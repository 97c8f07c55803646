package oracle.sysman.vbo.vboz;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An internal abstract implementation of the {@link oracle.sysman.vbo.vboz.VbozPropaguleOperations}
 * interface, shared by the {@link oracle.sysman.vbo.vboz.VbozExemplarImpl} and
 * {@link oracle.sysman.vbo.vboz.VbozDirectiveImpl} classes.
 */
public abstract class VbozPropaguleImpl extends VbozImpl implements
		VbozPropaguleOperations {
	/**
	 * A Hashtable containing the named objects added to plans for a particular
	 * database.
	 */
	static Hashtable nameIdCache = new Hashtable();

	/**
	 * A Hashtable of names/ids cached for this Propagule
	 */

	protected Hashtable m_nameIds = new Hashtable();

	/**
	 * If dbObjId = 0, it means we are creating a new DBObject for the plan.
	 */
	final static int NULL_DB_OBJ_ID = 0;

	private VbozPropaguleAttributes m_original; // The original VbozAttributes
												// contained in the Propagule

	private VbozPropaguleAttributes m_current; // The current VbozAttributes
												// contained in the Propagule

	private boolean m_stateModified = false;
	/**
	 * The database object type associated with the Propagule.
	 */
	protected int m_dbType = -1;

	protected String m_dbTypeName = "UNKNOWN";

	/**
	 * A null schema means the object has no schema. Queries and inserts treat an empty string the
	 * same way, but the cache key does not.
	 */
	protected String m_propaguleSchema = null; // The name of the database
												// schema for named objects

	protected String m_propaguleName = ""; // The name of the database object
											// associated with the Propagule

	protected int m_planId; // The plan in which the Propagule exists

	protected int m_dbObjId = NULL_DB_OBJ_ID;// The unique identifier of the
												// database object in the plan

	protected int m_versionNo = -1; // The object version

	protected VbzuScopeSpec m_scopeSpec = new VbzuScopeSpec(); // The scope specification
									// for the object

	private VdbAutoCommitSession m_sourceSession = null;

	// *******************************************************
	//
	/**
	 * Default constructor.
	 */
	public VbozPropaguleImpl() {
		m_original = new VbozPropaguleAttributes();
		m_current = new VbozPropaguleAttributes();
	} /* VbozPropaguleImpl method */

	// *******************************************************
	//
	// ************* Abstract (template) methods ****************

	/**
	 * Returns the Tie object delegate.
	 */
	public VboObject getTieObject() {
		// A new tie wrapper is created on every call.
		return new _tie_VbozPropagule(this);
	} /* getTieObject method */

	// *******************************************************
	//
	/**
	 * Returns a pointer to the current VboAttributes object.
	 */
	protected VboAttributesObject getCurrent() {
		return m_current;
	} /* getCurrent method */

	// *******************************************************
	//
	/**
	 * Returns a pointer to the original VboAttributes object.
	 */
	protected VboAttributesObject getOriginal() {
		return m_original;
	} /* getOriginal method */

	// *******************************************************
	//
	/**
	 * Replaces the current pointer to a VboAttributes object.
	 */
	protected void setCurrent(VboAttributesObject newCurrent) {
		// Throws ClassCastException unless the argument is a VbozPropaguleAttributes.
		m_current = (VbozPropaguleAttributes) newCurrent;
	} /* setCurrent method */

	// *******************************************************
	//
	/**
	 * Replaces the original pointer to a VboAttributes object.
	 */
	protected void setOriginal(VboAttributesObject newOriginal) {
		// Throws ClassCastException unless the argument is a VbozPropaguleAttributes.
		m_original = (VbozPropaguleAttributes) newOriginal;
	} /* setOriginal method */

	// *******************************************************
	//
	/**
	 * Updates state for a VboObject object. No-op.
	 */
	protected void updateState() {
	} /* updateState method */

	// ************* End abstract methods ****************

	// *******************************************************
	//
	/**
	 * Initializes the object.
	 * 
	 * @param flags
	 *            If bit 1 or bit 2 is set in the flags parameter, the general
	 *            properties will be initialized.
	 */
	protected void initFromDataSource(int flags) throws VboInitFailureException {
		// Deal with possible init flags
		if (((flags & 1) > 0)
				|| ((flags & 2) > 0)) {
			// General properties to be initialized.
			initializeGeneral();

			// Mark the general flag
			setInit(VbozObject.GENERAL_INIT);
		}
	} /* initFromDataSource() */

	/**
	 * Update the persistent data source.
	 * 
	 * @exception VboDataSourceUpdateException
	 *                If the update fails.
	 */
	protected void doUpdate() throws VboDataSourceUpdateException {
		try {
			// The scope is written before the timestamp. If updateScopeSpec throws, the plan
			// timestamp is not updated.
			updateScopeSpec();
			// Update the plan's LAST_MOD_DATE as functional change was made to
			// the plan
			updatePlanTimestamp(m_planId);
		} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
			VxxtTRACE.out("Error updating plan timestamp: lost connection");
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(uce.oracleError,
					"Error updating plan timestamp: lost connection",
					new String[] {});
		} catch (VdbSQLException uce) { /* Propagate as a VboError */
			VxxtTRACE.out("Error updating plan timestamp: " + uce.reason);
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(uce.oracleError,
					"Error updating plan timestamp: " + uce.reason,
					new String[] {});
		}

	} /* doUpdate method */

	private void updateScopeSpec() throws VboDataSourceUpdateException {
		// A default scope is never serialized. The empty array written here keeps the stored form
		// the same as in assureNamedObjectInPlan.
		byte[] rawScope = new byte[0];

		if (!isScopeDefault()) {
			try {
				rawScope = m_scopeSpec.toByteArray();
			} catch (Exception ex) {
				String errMsg = "An unexpected Serialization Exception has Occurred: "
						+ ex;

				VxxtTRACE.out(errMsg);
				VxxtTRACE.stackTrace(ex);

				throw new VboDataSourceUpdateException(0, errMsg, new String[] {});
			}
		} else {
			VxxtTRACE.out("Default Propagule Scope not Saved: ");
			VxxtTRACE.out(m_scopeSpec.toString());
		}

		VdbStatement updatePropaguleStmt = null;
		try {
			// Write the scope to the repository (empty when default)
			updatePropaguleStmt = createStatement(VbozPropaguleSQLList.sqlList
					.getSQLItem("UpdatePropagule"));
			updatePropaguleStmt.bindParameter(rawScope);
			updatePropaguleStmt.bindParameter(m_dbObjId);
			VxxtTRACE.out("Updating Propagule Scope: ");
			VxxtTRACE.out(m_scopeSpec.toString());
			executeDML(updatePropaguleStmt);
			updatePropaguleStmt.close();
			updatePropaguleStmt = null;
		} catch (VdbSQLException uce) { /* Propagate as a VboError */
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(uce.oracleError, uce
					.getMessage(), new String[] { uce.sqlStmt });
		} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(uce.oracleError, uce
					.getMessage(), new String[] {});
		} finally {
			if (updatePropaguleStmt != null) {
				try {
					updatePropaguleStmt.close();
				} catch (VdbSQLException ex) {
				} catch (VdbLostConnectionException ex) {
				}
			}
		}
	}

	// *******************************************************
	//
	/**
	 * No-op.
	 */
	protected void validate() {
	} /* validateForSave() */

	// *******************************************************
	//
	/**
	 * Saves the current selective state of the object as its original state.
	 */
	protected void saveSelectiveState(int flags) {
		super.saveSelectiveState(flags);
	} /* saveSelectiveState(flags) */

	// *******************************************************
	//
	/**
	 * isModified - determines if this propagule state has been modified.
	 */
	public boolean isModified() {
		// Once this returns true it stays true, because nothing shown resets m_stateModified.
		if (!m_stateModified) {
			// Then do the standard stuff

			m_stateModified = isCreating();
		}

		return m_stateModified;
	}

	// *******************************************************
	//
	/**
	 * Returns the object name.
	 */
	public String getObjectName() {
		return m_current.name;
	} /* getObjectName method */

	// *******************************************************
	//
	/**
	 * Sets the database object identifier.
	 * 
	 */
	public void setDbObjId(int Id) {
		m_dbObjId = Id;
	} /* setDbObjId method */

	/**
	 * Splits a stored name of the form planId.dbObjId.skipped.schema.name[.version]. For example,
	 * "12.345.X.SCOTT.EMP.2" gives plan 12, object 345, schema SCOTT, name EMP and version 2. The
	 * shorter form "345.2" gives object 345 and version 2, and "345" alone gives only the object
	 * id. Only the version parse inside the inner try is caught; every other Integer.parseInt here
	 * throws NumberFormatException to the caller. A schema or name that itself contains a '.' is
	 * split at that dot.
	 */
	protected void parseQualifiedName(String qualifiedName) {
		// Parse the qualified (stored) name in order to derive the plan id,
		// dbObjId, schema, name and version number

		// Begin parsing after the first numeric element (i.e. by looking for
		// FIRST '.')
		int startPos = 0;
		int nextDot = qualifiedName.indexOf('.');

		if (nextDot != -1) {
			/* If found, extract the first number from the qualified name */
			int oldType = Integer.parseInt(qualifiedName.substring(startPos,
					nextDot));

			startPos = nextDot + 1;

			// Check to see if perhaps fully qualified including plandid, dbobji,
			// propagule schema and propagule name
			nextDot = qualifiedName.indexOf('.', startPos);

			if (nextDot != -1) {
				// The leading number is a plan id only when a second dot follows it. Otherwise it
				// is the dbObjId, as the else branch below shows.
				m_planId = oldType;
				// We found a second "." so it should really be fully
				// qualified.
				m_dbObjId = Integer.parseInt(qualifiedName.substring(startPos,
						nextDot));
				startPos = nextDot + 1;
				// Skip the next element, which is not needed
				nextDot = qualifiedName.indexOf('.', startPos);
				startPos = nextDot + 1;

				// Now lets get start of propagule schema
				nextDot = qualifiedName.indexOf('.', startPos);

				// When no dot follows, m_propaguleSchema keeps whatever value it already had.
				if (nextDot != -1) {
					// If found, extract schema from qualified name
					m_propaguleSchema = qualifiedName.substring(startPos,
							nextDot);
				}
				startPos = nextDot + 1;
				// Lets look for version number and if present,
				// If not present "perhaps" it is using latest version
				nextDot = qualifiedName.indexOf('.', startPos);
				try {
					// Lets get the propagule name and the version
					if (nextDot != -1) {
						m_propaguleName = qualifiedName.substring(startPos,
								nextDot);
						// If the version text is not numeric, the exception is only traced below.
						// m_propaguleName is already set by then, and m_versionNo keeps its
						// previous value.
						m_versionNo = Integer.parseInt(qualifiedName
								.substring(nextDot + 1));
						VxxtTRACE
								.out("**** Perversely Qualified Name: "
										+ qualifiedName);
					} else {
						// No versionNumber was appended so take it as latest.
						m_propaguleName = qualifiedName.substring(startPos);
						m_versionNo = -1;
						VxxtTRACE.out("***** MISSING Version Number for obj: "
								+ qualifiedName + ".  Using assuming latest.");
					}

				} catch (NumberFormatException e) {
					VxxtTRACE.out("*****NumberFormatException.."
							+ e.getMessage());
				}
				return;

			} else {
				// No second "." was found so the qualifier is
				// dbObjId+"."+version_no
				m_dbObjId = oldType;
				m_versionNo = Integer.parseInt(qualifiedName
						.substring(startPos));

				VxxtTRACE.out("**** Adequately Qualified Name: "
						+ qualifiedName);
				return;
			}
		} else {
			// No qualifier elements: the whole name is the dbObjId
			m_dbObjId = Integer.parseInt(qualifiedName);
			
			VxxtTRACE.out("***** MISSING Version Number for obj: "
					+ m_dbObjId + ".  Using assuming latest.");
		}
	} /* parseQualifiedName method */

	/**
	 * Update the data store with this referenced database object. If the
	 * object does not exist in the plan, it is added.
	 * 
	 * @exception VboDataSourceUpdateException
	 */
	public void addToDataSource() throws VboDataSourceUpdateException,
			VboInsufficientInitException {
		/*
		 * If the plan dbobjId does not exist in the
		 * persistent store, it is added.
		 */
		m_dbObjId = assureNamedObjectInPlan(m_propaguleName, m_propaguleSchema,
				m_dbType, m_planId, m_dbTypeName);

		// Now try and update the plan's modification date
		try {
			updatePlanTimestamp(m_planId);
		} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
			VxxtTRACE.out("Error updating plan timestamp: lost connection");
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(uce.oracleError,
					"Error updating plan timestamp: lost connection",
					new String[] {});
		} catch (VdbSQLException uce) { /* Propagate as a VboError */
			VxxtTRACE.out("Error updating plan timestamp: " + uce.reason);
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(uce.oracleError,
					"Error updating plan timestamp: " + uce.reason,
					new String[] {});
		}

		setCreating(false);
	} /* addToDataSource method */

	static String deriveKey(String propName, String propSchema, int propType,
			int planId) {
		// Builds the key for both caches. For example, ("EMP", "SCOTT", 2, 12) gives
		// "EMP.SCOTT.2.12". Callers pass the text "NULL" for a null schema. An empty schema gives
		// "EMP..2.12", a different key from the null case, even though both take the non-schema
		// query.
		return propName + "." + propSchema + "." + propType + "." + planId;
	} // deriveKey

	private static int lookUpNamedObject(String propName, String propSchema,
			int propType, int planId) {
		// Look the id up in the shared cache of named objects
		String key;
		if (propSchema == null) {
			key = deriveKey(propName, "NULL", propType, planId);
		} else {
			key = deriveKey(propName, propSchema, propType, planId);
		}
		// -1 is the "not cached" result, so a cached id of -1 could not be told apart from a miss.
		if (nameIdCache.containsKey(key)) {
			return ((Integer) nameIdCache.get(key)).intValue();
		} else {
			return -1;
		}
	}

	/**
	 * The id goes into the static cache shared by all instances and into m_nameIds. m_nameIds lets
	 * removeNamedObjects drop only the keys this instance added.
	 */
	private void addNamedObject(String propName, String propSchema,
			int propType, int planId, int dbObjId) {
		Integer id = null;
		id = new Integer(dbObjId);
		String key = null;
		if (propSchema == null) {
			key = deriveKey(propName, "NULL", propType, planId);
		} else {
			key = deriveKey(propName, propSchema, propType, planId);
		}
		nameIdCache.put(key, id);
		m_nameIds.put(key, id);
	} // addNamedObject

	private void removeNamedObject(String propName, String propSchema,
			int propType, int planId) {
		Integer obj = null;
		String key = null;

		if (propSchema == null) {
			key = deriveKey(propName, "NULL", propType, planId);
		} else {
			key = deriveKey(propName, propSchema, propType, planId);
		}

		nameIdCache.remove(key);
		m_nameIds.remove(key);
	} // removeNamedObject

	/**
	 * Removes from the shared cache only the keys this instance recorded. Entries added by other
	 * instances stay.
	 */
	protected void removeNamedObjects() {
		String key;
		for (Enumeration enumOfKeys = m_nameIds.keys(); enumOfKeys
				.hasMoreElements();) {
			key = (String) enumOfKeys.nextElement();
			nameIdCache.remove(key);
		}
		// Then clean up the key Table.
		m_nameIds = new Hashtable();
	}

	private int getIdForNamedObject(String propName, String propSchema,
			int propType, int planId)
			throws VboDataSourceUpdateException {
		int retVal = lookUpNamedObject(propName, propSchema, propType,
				planId);
		if (retVal != -1) {
			// Found!
			return retVal;
		} else {
			// Not cached, query the repository
			try {
				VdbStatement stmt = null;

				// Null and empty schema both use the query without a schema. The bind order below
				// must match the parameter order of each SQL item.
				if ((propSchema == null) || (propSchema.equals(""))) {
					// No schema
					stmt = getNonSchemaIdStatement();

					stmt.bindParameter(planId);
					stmt.bindParameter(propType);
					stmt.bindParameter(propName);
				} else {
					// With schema
					stmt = getSchemaIdStatement();
					stmt.bindParameter(planId);
					stmt.bindParameter(propType);
					stmt.bindParameter(propSchema);
					stmt.bindParameter(propName);
				}

				VdbResultSet rs = executeQuery(stmt);

				// Only a hit is cached. A miss returns -1 so that assureNamedObjectInPlan will
				// insert the object.
				if (rs.next()) {
					// Found it!
					retVal = rs.getInt(1);
					stmt.close();
					// Might as well cache the result for next time.
					addNamedObject(propName, propSchema, propType, planId,
							retVal);
					return retVal;
				} else {
					stmt.close();
					return -1;
				}
			} catch (VdbSQLException uce) { /* Propagate as a VboError */
				VxxtTRACE.stackTrace(uce);
				throw new VboDataSourceUpdateException(uce.oracleError, uce
						.getMessage(), new String[] { uce.sqlStmt });
			} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
				VxxtTRACE.stackTrace(uce);
				throw new VboDataSourceUpdateException(uce.oracleError, uce
						.getMessage(), new String[] {});
			}
		}
	}

	private void initScopeDefault() {
		boolean[] types = m_scopeSpec.getTypes();

		// m_dbType is used as an array index, so it must already hold a valid type. The initial
		// value of -1 would throw ArrayIndexOutOfBoundsException.
		types[m_dbType] = true;
		m_scopeSpec.setTypes(types);

		// A null schema produces an empty schema list, matching setDbObjSchema.
		if (m_propaguleSchema != null) {
			Vector schemas = new Vector(1);

			schemas.addElement(VbzuScopeSpec.createEncodedName(
					m_propaguleSchema, true));
			m_scopeSpec.setSchemas(schemas);
		} else {
			m_scopeSpec.setSchemas(new Vector(0));
		}

		Vector names = new Vector(1);

		names.addElement(VbzuScopeSpec
				.createEncodedName(m_propaguleName, true));
		m_scopeSpec.setNames(names);

		VxxtTRACE.out("Propagule Scope Initialized to Default: ");
		VxxtTRACE.out(m_scopeSpec.toString());
	}

	private boolean isScopeDefault() {
		// The result decides whether a scope is stored as an empty array or serialized.
		return m_scopeSpec.isScopeSpecDefault(m_dbType, m_propaguleSchema,
				m_propaguleName);
	}

	/**
	 * This is a helper method for addToDataSource.
	 */
	protected int assureNamedObjectInPlan(String propaguleName,
			String propaguleSchema, int dbType, int planId, String dbTypeName)
			throws VboDataSourceUpdateException, VboInsufficientInitException {
		// If the object is already in the cache or the repository, its existing id is returned and
		// nothing is inserted.
		int targetdbObjId = getIdForNamedObject(propaguleName, propaguleSchema,
				dbType, planId);

		if (targetdbObjId != -1) {
			return targetdbObjId;
		} else {
			// Object not found in plan, so add it
			try {
				VdbStatement s = createStatement(VbozPropaguleSQLList.sqlList
						.getSQLItem("GetNewDBObjId"));
				VdbResultSet rs = executeQuery(s);

				if (rs.next()) {
					// The new id comes from the GetNewDBObjId query. If that query returns no row,
					// targetdbObjId stays -1 and the method ends in "Added planDbObj not found".
					targetdbObjId = rs.getInt(1);
					s.close();

					VdbStatement newSave = createStatement(VbozPropaguleSQLList.sqlList
							.getSQLItem("AddPropagule"));
					// The bind order is plan, id, type, schema, name, scope, and it must match the
					// AddPropagule statement. An empty schema is stored as SQL NULL.
					newSave.bindParameter(planId);
					newSave.bindParameter(targetdbObjId);
					newSave.bindParameter(dbType);

					if ((propaguleSchema != null)
							&& !propaguleSchema.equals("")) {
						newSave.bindParameter(propaguleSchema);
					} else {
						newSave.bindParameter((String) null);
					}

					newSave.bindParameter(propaguleName);

					// Exemplars, and directives whose scope is still the default, store an empty
					// array. initializeGeneral reads an empty array back as "rebuild the default
					// scope".
					byte[] rawScope = new byte[0];

					if ((this instanceof VbozDirectiveImpl)
							&& !isScopeDefault()) {
						try {
							rawScope = m_scopeSpec.toByteArray();
						} catch (Exception ex) {
							String errMsg = "An unexpected Serialization Exception has Occurred: "
									+ ex;

							VxxtTRACE.out(errMsg);
							VxxtTRACE.stackTrace(ex);
							// This close is needed because the serialization try lies outside the
							// try/finally below, so the finally would not close newSave on this
							// path.
							newSave.close();

							throw new VboDataSourceUpdateException(0, errMsg,
									new String[] {});
						}

						VxxtTRACE.out("Writing Directive Scope: ");
						VxxtTRACE.out(m_scopeSpec.toString());
					}

					newSave.bindParameter(rawScope);

					try {
						if (this instanceof VbozDirectiveImpl) {
							VxxtTRACE.out("Writing New Directive");
						} else if (this instanceof VbozExemplarImpl) {
							VxxtTRACE.out("Writing New Exemplar");
						}

						VxxtTRACE.out("Plan ID: " + planId);
						VxxtTRACE.out("Type: " + dbType);
						VxxtTRACE.out("Schema: " + propaguleSchema);
						VxxtTRACE.out("Name: " + propaguleName);

						executeDML(newSave);
					} catch (VdbSQLException ex1) {
						// If the error is - unique constraint violated, the
						// object is already stored, so
						// use the id of the stored row
						if (ex1.oracleError != 1) {
							VxxtTRACE.stackTrace(ex1);
							throw ex1;
						}
						targetdbObjId = getIdForNamedObject(propaguleName,
								propaguleSchema, dbType, planId);
					} finally {
						if (newSave != null) {
							newSave.close();
						}
					}
				} else {
					s.close();
				}
			} catch (VdbSQLException uce) { /* Propagate as a VboError */
				VxxtTRACE.stackTrace(uce);
				throw new VboDataSourceUpdateException(uce.oracleError, uce
						.getMessage(), new String[] { uce.sqlStmt });
			} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
				VxxtTRACE.stackTrace(uce);
				throw new VboDataSourceUpdateException(uce.oracleError, uce
						.getMessage(), new String[] {});
			}

			// On a duplicate-key error (oracleError 1), control still reaches here and the id of
			// the stored row is cached and returned.
			if (targetdbObjId != -1) {
				addNamedObject(propaguleName, propaguleSchema, dbType, planId,
						targetdbObjId);

				return targetdbObjId;
			} else {
				throw new VboDataSourceUpdateException(0,
						"Added planDbObj not found", new String[] {});
			}
		}
	}

	/**
	 * Removes the Propagule from the data source.
	 */
	public void removeFromDataSource() throws VboDataSourceUpdateException {
		try {
			VdbParamList params = new VdbParamList();

			// We need to bind the parameters.
			params.addItem(Integer.toString(m_dbObjId));

			// We need to update the plan modification date, as we are
			// removing something from it
			updatePlanTimestamp(m_planId);

			// We can finally remove the Propagule.
			executeDML(VbozPropaguleSQLList.sqlList
					.getSQLItem("RemovePropagule"), params);
			// Remove the name ID association from the cache
			removeNamedObject(m_propaguleName, m_propaguleSchema, m_dbType,
					m_planId);
		} catch (VdbSQLException uce) { /* Propagate as a VboError */
			// Error 2292 is swallowed. In that case removeNamedObject is not reached, so the cache
			// entry for this object remains and the caller sees no exception.
			if (uce.oracleError != 2292) { // Constraint Violation is ok
				VxxtTRACE.stackTrace(uce);
				throw new VboDataSourceUpdateException(
				0, uce.reason, new String[] { uce.sqlStmt });
			}
		} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
			VxxtTRACE.stackTrace(uce);
			throw new VboDataSourceUpdateException(

			uce.oracleError, uce.reason, new String[] {});
		}
	}

	// update the plans LAST_MOD_DATE column for a particular plan
	protected void updatePlanTimestamp(int aPlanId)
			throws oracle.sysman.vdb.VdbSQLException,
			oracle.sysman.vdb.VdbLostConnectionException {
		VdbStatement stmt = null;

		try {
			stmt = createStatement(VbozPlanSQLList.sqlList
					.getSQLItem("UpdatePlanModDate"));
			stmt.bindParameter(aPlanId);
			executeDML(stmt);
		} finally {
			if (stmt != null) {
				try {
					// Failures from close are ignored so they cannot replace an exception already
					// thrown by executeDML.
					stmt.close();
				} catch (VdbSQLException ex) {
				} catch (VdbLostConnectionException ex) {
				}
			}
		}
	}

	protected void initializeGeneral() throws VboInitFailureException {
		/*
		 * Retrieve the essential fields of the Propagule.
		 */
		// OK, first, we are passing in a qualified name, so, let's parse out
		// elements
		parseQualifiedName(getObjectName());

		/* Get the Propagule attributes */
		VdbStatement stmt = null;
		try {
			stmt = createStatement(VbozPropaguleSQLList.sqlList
					.getSQLItem("GetPropaguleInfo"));
			stmt.bindParameter(m_dbObjId);
			VdbResultSet rs = executeQuery(stmt);

			// If no row is found, only a trace is written. The fields keep their parsed values and
			// no exception is raised.
			if (rs.next()) {
				m_planId = rs.getInt(1);
				m_dbType = rs.getInt(2);
				// The display name is derived from the type read from the row, so it stays
				// "UNKNOWN" only when no row is found.
				m_dbTypeName = VxxTypeConstants.typeIndextoDisplayName(m_dbType);
				m_propaguleSchema = rs.getString(3);
				m_propaguleName = rs.getString(4);

				// Only directives read the scope column. Exemplars keep the scope spec they were
				// created with.
				if (this instanceof VbozDirectiveImpl) {
					byte[] rawScope = null;

					rawScope = rs.getBytes(5);

					// A null or empty stored scope means the scope was the default, so it is
					// rebuilt from type, schema and name instead of being deserialized.
					if ((rawScope == null) || (rawScope.length == 0)) {
						initScopeDefault();
					} else {
						try {
							m_scopeSpec = VbzuScopeSpec
									.fromByteArray(rawScope);

							VxxtTRACE
									.out("Existing Scope Spec Initialized: ");
							VxxtTRACE.out(m_scopeSpec.toString());
						} catch (Exception ex) {
							String errMsg = "An unexpected Deserialization Exception has Occurred: "
									+ ex;

							VxxtTRACE.out(errMsg);
							VxxtTRACE.stackTrace(ex);

							throw new VboInitFailureException(0, errMsg,
									new String[] {});
						}
					}
				}
			} else {
				VxxtTRACE.out("Tried but didn't find Propagule " + m_dbObjId);
			}

			stmt.close();
			stmt = null;
		} catch (VdbSQLException uce) { /* Propagate as a VboError */
			VxxtTRACE
					.out("Exception from VbozPropagule during initialization : "
							+ uce.reason);
			VxxtTRACE.stackTrace(uce);
			throw new VboInitFailureException(uce.oracleError, uce.reason,
					new String[] {});
		} catch (VdbLostConnectionException uce) { /* Propagate as a VboError */
			VxxtTRACE
					.out("Exception from VbozPropagule during initialization : "
							+ uce.reason);
			VxxtTRACE.stackTrace(uce);
			throw new VboInitFailureException(uce.oracleError, uce.reason,
					new String[] {});
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (VdbSQLException ex) {
				} catch (VdbLostConnectionException ex) {
				}
			}
		}
	} /* initializeGeneral method */

	/**
	 * This method is used to supply a session handle to this Propagule when the
	 * object is created using Java serialization, eg: as when acting as an
	 * argument in a remote method invocation. The matching session is looked
	 * up on the database server by its session id.
	 * 
	 * @param session
	 *            The session handle to be associated with the Propagule.
	 */
	public void setSourceSession(VdbCORBASession session) {
		try {
			if (session != null) {
				// The session is looked up on the server by its id, so the handle kept here is the
				// server's session rather than the one passed in.
				m_sourceSession = getDBServer()
						.findSession(session.getSessionId());
			} else {
				m_sourceSession = null;
			}
		} catch (VboInitFailureException ex) {
			/*
			 * If the lookup fails, the source session is left unchanged
			 */
		}
	}

	/**
	 * This method is used to supply a session handle to this Propagule
	 * directly.
	 * 
	 * @param session
	 *            The session handle to be associated with the VbozPropagule.
	 */
	public void setSourceSession(VdbAutoCommitSession session) {
		m_sourceSession = session;
	}

	protected VdbAutoCommitSession getSourceSession() {
		return m_sourceSession;
	}

	// *******************************************************
	//
	// --- Implementation of VbozPropaguleOperations for properties ---
	//

	/* Begin properties and their methods */
	// ---------- Propagule Plan Id Property ----------

	/**
	 * Returns the identifier of the plan to which this Propagule belongs.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public int getPlanId() throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		return m_planId;
	} /* getPlanId method */

	/**
	 * Sets the plan id to which this Propagule belongs.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setPlanId(int planId) throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		m_planId = planId;
	} /* setPlanId method */

	// ---------- Propagule database object id Property ----------

	/**
	 * Returns the database object identifier.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public int getDbObjId() throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		return m_dbObjId;
	} /* getDbObjId method */

	// ---------- Propagule database object type Property ----------

	/**
	 * Returns the database object type identifier.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public int getDbObjTypeId() throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		return m_dbType;
	} /* getDbObjTypeId method */

	/**
	 * Sets the internal database object type identifier.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setDbObjTypeId(int dbType) throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		// The scope spec follows property changes only while creating. Later changes update the
		// field but not the scope. Type bits set earlier are not cleared here, so a second call
		// leaves both types marked.
		if (isCreating()) {
			boolean[] types = m_scopeSpec.getTypes();

			// dbType must be a valid index into the types array.
			types[dbType] = true;

			m_scopeSpec.setTypes(types);
		}

		m_dbType = dbType;
	} /* setDbObjTypeId method */

	/**
	 * Returns the display name of the database object type, or UNKNOWN.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public String getDbObjTypeName() throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		return m_dbTypeName;
	} /* getDbObjTypeName method */

	// ---------- Propagule schema name Property ----------

	/**
	 * Returns the name of the database schema.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public String getDbObjSchema() throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		return m_propaguleSchema;
	} /* getDbObjSchema method */

	/**
	 * Sets the name of the database schema.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setDbObjSchema(String dbObjSchema)
			throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		// While creating, the scope's schema list is kept in step with the schema. A null schema
		// gives an empty list.
		if (isCreating()) {
			if (dbObjSchema != null) {
				Vector schemas = new Vector(1);

				schemas.addElement(VbzuScopeSpec.createEncodedName(
						dbObjSchema, true));
				m_scopeSpec.setSchemas(schemas);
			} else {
				m_scopeSpec.setSchemas(new Vector(0));
			}
		}

		m_propaguleSchema = dbObjSchema;
	} /* setDbObjSchema method */

	// ---------- Propagule database object name Property ----------

	/**
	 * Returns the database name.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public String getDbObjName() throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		return m_propaguleName;
	} /* getDbObjName method */

	/**
	 * Sets the database name.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setDbObjName(String dbObjName)
			throws VboInsufficientInitException {
		checkInit(VbozObject.GENERAL_INIT);

		// While creating, the scope's name list is replaced by this single encoded name.
		if (isCreating()) {
			Vector vNames = new Vector(1);

			vNames.addElement(VbzuScopeSpec.createEncodedName(dbObjName, true));
			m_scopeSpec.setNames(vNames);
		}

		m_propaguleName = dbObjName;
	} /* setDbObjName method */

	// ************* End properties and their methods ****************

	// ---------- Propagule internal prepared statements Property

	private VdbStatement getNonSchemaIdStatement()
			throws VdbSQLException, VdbLostConnectionException {
		VdbStatement returnVal = null;
		returnVal = createStatement(VbozPropaguleSQLList.sqlList
				.getSQLItem("GetNonschemaPropIdEtc"));

		return returnVal;
	} // getNonSchemaIdStatement method

	private VdbStatement getSchemaIdStatement() throws VdbSQLException, VdbLostConnectionException {
		VdbStatement returnVal = null;
		returnVal = createStatement(VbozPropaguleSQLList.sqlList.getSQLItem("GetSchemaPropIdEtc"));
		return returnVal;

	} // getSchemaIdStatement method

}// VbozPropaguleImpl class
