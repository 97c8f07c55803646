/*
 * Turns a numeric object type id into the matching database object class, either loaded for an
 * object that already exists or empty for one being created. Subclasses keep the type id, schema
 * and name given to the constructor, and the instance methods pass those fields to the two static
 * factories. Type ids with no matching case make both factories return null, and the sets differ:
 * id 25 is handled only for existing objects. Objects built for existing items have ASM mode
 * switched on before they are returned.
 */
package oracle.sysman.vtz.vtzp;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtog.VtogDatafile;
import oracle.sysman.vto.vtog.VtogRollbackSegment;
import oracle.sysman.vto.vtog.VtogTablespace;
import oracle.sysman.vto.vtoi.VtoiInitParamCurConfig;
import oracle.sysman.vto.vtol.VtolOneSnapshotItem;
import oracle.sysman.vto.vtol.VtolRefreshGroup;
import oracle.sysman.vto.vtol.VtolSnapshotLog;
import oracle.sysman.vto.vtos.VtosArrayType;
import oracle.sysman.vto.vtos.VtosCluster;
import oracle.sysman.vto.vtos.VtosDBLink;
import oracle.sysman.vto.vtos.VtosFunction;
import oracle.sysman.vto.vtos.VtosIndex;
import oracle.sysman.vto.vtos.VtosObjectType;
import oracle.sysman.vto.vtos.VtosPackage;
import oracle.sysman.vto.vtos.VtosPackageBody;
import oracle.sysman.vto.vtos.VtosProcedure;
import oracle.sysman.vto.vtos.VtosSequence;
import oracle.sysman.vto.vtos.VtosSynonym;
import oracle.sysman.vto.vtos.VtosTable;
import oracle.sysman.vto.vtos.VtosTableType;
import oracle.sysman.vto.vtos.VtosTrigger;
import oracle.sysman.vto.vtos.VtosView;
import oracle.sysman.vto.vtoy.VtoyProfile;
import oracle.sysman.vto.vtoy.VtoyRole;
import oracle.sysman.vto.vtoy.VtoyUser;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTypeConstants;

public abstract class VtzpPropagulePayload extends VtzpPayload {

	/**
	 * The type id selects the class in both factory switches; schema and name form the object's
	 * name in getVtoForExisting.
	 */
	protected int	m_typeId;
	protected int	m_objId;
	protected String m_schema;
	protected String m_name;
	
	public VtzpPropagulePayload(VdbIDLSession session, int objId, int objTypeId, String schema, String objName, 
			VtzApplication app) {
		super(session, app);
		m_objId = objId;
		m_typeId = objTypeId;
		m_schema = schema;
		m_name = objName;
	}

	/**
	 * default is no schema
	 */
	public String getSchemaName(int id) {
		return null;
	}

	protected VtoObject getSecondaryVtoObject(VdbIDLSession session, int id, VboDBServer dbServer) throws VtoCreationFailureException {
		// The caller's id, not m_objId, is what reaches the object constructor.
		return (getVtoForExisting(session, id, dbServer, m_typeId, m_schema, m_name));
	}

	/**
	 * return a populated VtoObject for an object which really exists in a
	 * database.
	 */
	public static VtoObject getVtoForExisting(VdbIDLSession session, int id, VboDBServer dbServer, int typeId, String schema, String objName) throws VtoCreationFailureException {
		VtoObject rv = null;
		String qualifiedName;
		
		// Schema types get a qualified name, e.g. schema SCOTT and name EMP give SCOTT.EMP; other
		// types use the bare name. StringBuffer appends a null schema as the text null.
		if(VxxTypeConstants.isSchemaType(typeId)){
			qualifiedName = new StringBuffer().append(schema).append(".").append(objName).toString();
		}
		else{
			qualifiedName = objName;
		}

		// Ids 18 to 24, 26, 27, any negative id and any id above 33 fall through to default and
		// leave rv null.
		switch (typeId) {
			case 0:
				rv = new VtosCluster(qualifiedName, session, id, dbServer);
				break;
			case 1:
				rv = new VtosDBLink(qualifiedName, session, id, dbServer);
				break;
			case 2:
				rv = new VtogDatafile(qualifiedName, session, id, dbServer);
				break;
			case 3:
				// stored program units are always created with object id 1
				rv = new VtosFunction(qualifiedName, session, 1, dbServer);
				break;
			case 4:
				rv = new VtosIndex(qualifiedName, session, id, dbServer);
				break;
			case 5:
				// Packages, package bodies and procedures likewise ignore the id argument and pass
				// 1.
				rv = new VtosPackage(qualifiedName, session, 1, dbServer);
				break;
			case 6:
				rv = new VtosPackageBody(qualifiedName, session, 1, dbServer);
				break;
			case 7:
				rv = new VtosProcedure(qualifiedName, session, 1, dbServer);
				break;
			case 8:
				rv = new VtoyProfile(qualifiedName, session, id, dbServer);
				break;
			case 9:
				rv = new VtoyRole(qualifiedName, session, id, dbServer);
				break;
			case 10:
				rv = new VtogRollbackSegment(qualifiedName, session, id, dbServer);
				break;
			case 11:
				rv = new VtosSequence(qualifiedName, session, id, dbServer);
				break;
			case 12:
				rv = new VtosSynonym(qualifiedName, session, id, dbServer);
				break;
			case 13:
				rv = new VtosTable(qualifiedName, session, id, dbServer);
				break;
			case 14:
				rv = new VtogTablespace(qualifiedName, session, id, dbServer);
				break;
			case 15:
				rv = new VtosTrigger(qualifiedName, session, id, dbServer);
				break;
			case 16:
				rv = new VtoyUser(qualifiedName, session, id, dbServer);
				break;
			case 17:
				rv = new VtosView(qualifiedName, session, id, dbServer);
				break;
			case 25:
				// Only this factory handles id 25; getEmptyVtoObject has no such case and returns
				// null for it.
				rv = new VtoiInitParamCurConfig(qualifiedName, session, id, dbServer);
				break;
			case 28:
				rv = new VtosArrayType(qualifiedName, session, id, dbServer);
				break;
			case 29:
				rv = new VtosTableType(qualifiedName, session, id, dbServer);
				break;
			case 30:
				rv = new VtosObjectType(qualifiedName, session, id, dbServer);
				break;
			case 31:
				rv = new VtolRefreshGroup(qualifiedName, session, id, dbServer);
				break;
			case 32:
				rv = new VtolOneSnapshotItem(qualifiedName, session, id, dbServer);
				break;
			case 33:
				rv = new VtolSnapshotLog(qualifiedName, session, id, dbServer);
				break;
			default:
				// nothing to do
				break;
		}
		// ASM mode is set only on a built object; an unmatched id returns null, so callers must
		// check for it.
		if (rv != null) {
			rv.setASMMode(true);
		}
		return rv;

	}
	protected VtoObject getEmptyVtoObject(VboDBServer db) throws VtoCreationFailureException {
		// Uses this payload's own type id.
		return (getEmptyVtoObject(db, m_typeId));
	}

	/**
	 * return an empty VtoObject for this propagule.
	 */
	public static VtoObject getEmptyVtoObject(VboDBServer db, int typeId) throws VtoCreationFailureException {
		VtoObject rv = null;

		// Same ids as getVtoForExisting minus 25; these constructors get only the server, with no
		// name, session or id.
		switch (typeId) {
			case 0:
				rv = new VtosCluster(db);
				break;
			case 1:
				rv = new VtosDBLink(db);
				break;
			case 2:
				rv = new VtogDatafile(db);
				break;
			case 3:
				rv = new VtosFunction(db);
				break;
			case 4:
				rv = new VtosIndex(db);
				break;
			case 5:
				rv = new VtosPackage(db);
				break;
			case 6:
				rv = new VtosPackageBody(db);
				break;
			case 7:
				rv = new VtosProcedure(db);
				break;
			case 8:
				rv = new VtoyProfile(db);
				break;
			case 9:
				rv = new VtoyRole(db);
				break;
			case 10:
				rv = new VtogRollbackSegment(db);
				break;
			case 11:
				rv = new VtosSequence(db);
				break;
			case 12:
				rv = new VtosSynonym(db);
				break;
			case 13:
				rv = new VtosTable(db);
				break;
			case 14:
				rv = new VtogTablespace(db);
				break;
			case 15:
				rv = new VtosTrigger(db);
				break;
			case 16:
				rv = new VtoyUser(db);
				break;
			case 17:
				rv = new VtosView(db);
				break;

			// Ids 18 to 27 have no case here, so they return null.
			case 28:
				rv = new VtosArrayType(db);
				break;
			case 29:
				rv = new VtosTableType(db);
				break;
			case 30:
				rv = new VtosObjectType(db);
				break;
			case 31:
				rv = new VtolRefreshGroup(db);
				break;
			case 32:
				rv = new VtolOneSnapshotItem(db);
				break;
			case 33:
				rv = new VtolSnapshotLog(db);
				break;

			default:
				// nothing to do
				break;
		}

		// A VtoCreationFailureException thrown by any constructor reaches the caller instead of a
		// result.
		return rv;

	}
  
}
