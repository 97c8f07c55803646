/*
 * Builds a list of grants for one object from two sources and tells where each grant exists.
 * initFromDB queries the SYS dictionary views of a database; initFromPlan queries the plan tables
 * of the repository. Both go through insertElement, which keeps one VbzuGrant per VbzuGrantId key:
 * reading a known key again only sets that side's flags. getMergedGrants and danglingGrants read
 * the database side into one list and the plan side into another, then merge the plan list into
 * the database list. A grant's flags then show whether it is in the database, in the plan, or in
 * both.
 */
package oracle.sysman.vbz.vbzu;

import java.util.Vector;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

/**
 * A list of grants read from a database's dictionary (initFromDB) and/or from a plan in the
 * repository (initFromPlan), one grant a key. Reading the same grant again updates its DB or
 * plan flags, so a list read from both sides tells where each grant exists.
 * <p>
 * Grant kinds: 1 system privilege, 2 object privilege, 3 role. How the given object takes part:
 * 0 or 1 as grantee, 2 as grantor of object privileges or as the role granted, 3 as the object
 * the privileges are on.
 */
public class VbzuGrants
{
    /**
     * Holds VbzuGrant objects in insertion order, not sorted. insertElement keeps at most one
     * grant per key.
     */
    private Vector m_grants;

    private static final String DB_SYS =
        "SELECT privilege, admin_option FROM SYS.DBA_SYS_PRIVS WHERE grantee = ?";
    /**
     * The fifth column gives the grantee's type: 9 when the grantee is a role, 16 otherwise. The
     * caller appends the filter after WHERE.
     */
    private static final String DB_ROLE =
        "SELECT p.grantee, p.granted_role, p.admin_option, p.default_role, " +
        "CASE WHEN EXISTS (SELECT 1 FROM SYS.DBA_ROLES r WHERE r.role = p.grantee) THEN 9 ELSE 16 END " +
        "FROM SYS.DBA_ROLE_PRIVS p WHERE ";
    /**
     * These eight columns are shared by the table and column privilege queries. The trailing comma
     * lets each query add its own ninth column. Column 8 picks one object type for the name,
     * skipping INDEX, TRIGGER and PACKAGE BODY, which can share a name with the object.
     */
    private static final String DB_OBJ_COLUMNS =
        "p.grantee, p.owner, p.table_name, p.grantor, p.privilege, p.grantable, " +
        "CASE WHEN EXISTS (SELECT 1 FROM SYS.DBA_ROLES r WHERE r.role = p.grantee) THEN 9 ELSE 16 END, " +
        "(SELECT MIN(o.object_type) FROM SYS.DBA_OBJECTS o WHERE o.owner = p.owner " +
        "AND o.object_name = p.table_name AND o.object_type NOT IN ('INDEX', 'TRIGGER', 'PACKAGE BODY')), ";
    /**
     * The ninth column is an empty literal. VbzuGrantId turns it into "" whether the driver
     * returns it as null or as an empty string.
     */
    private static final String DB_TAB =
        "SELECT " + DB_OBJ_COLUMNS + "'' FROM SYS.DBA_TAB_PRIVS p WHERE ";
    private static final String DB_COL =
        "SELECT " + DB_OBJ_COLUMNS + "p.column_name FROM SYS.DBA_COL_PRIVS p WHERE ";

    private static final String PLAN_NAME =
        "SELECT db_obj_type, db_obj_schema, db_obj_name FROM vbz$db_obj_names WHERE cp_id = ? AND db_obj_id = ?";
    private static final String PLAN_SYS =
        "SELECT g.privilege, g.with_admin_opt FROM vbz$sys_priv_grants g " +
        "WHERE g.cp_id = ? AND g.grantee_obj_id = ?";
    /**
     * The name table is joined twice: e gives the grantee's type and name, r the role's name. The
     * filter is appended after the final AND.
     */
    private static final String PLAN_ROLE =
        "SELECT e.db_obj_type, e.db_obj_name, r.db_obj_name, g.with_admin_opt, g.default_flag " +
        "FROM vbz$role_grants g, vbz$db_obj_names e, vbz$db_obj_names r " +
        "WHERE g.cp_id = ? AND e.cp_id = g.cp_id AND e.db_obj_id = g.grantee_obj_id " +
        "AND r.cp_id = g.cp_id AND r.db_obj_id = g.role_obj_id AND ";
    /**
     * The name table is joined three times: e for the grantee, t for the object, o for the
     * grantor. The caller appends one filter on the plan's object id.
     */
    private static final String PLAN_OBJ =
        "SELECT e.db_obj_type, e.db_obj_name, t.db_obj_type, t.db_obj_schema, t.db_obj_name, " +
        "o.db_obj_name, g.privilege, g.with_grant_opt, g.subobject_name " +
        "FROM vbz$object_grants g, vbz$db_obj_names e, vbz$db_obj_names t, vbz$db_obj_names o " +
        "WHERE g.cp_id = ? AND e.cp_id = g.cp_id AND e.db_obj_id = g.grantee_obj_id " +
        "AND t.cp_id = g.cp_id AND t.db_obj_id = g.target_obj_id " +
        "AND o.cp_id = g.cp_id AND o.db_obj_id = g.grantor_obj_id AND ";

    /**
     * Fills the grantor and object of system privilege and role grants. compareIds looks only at
     * schema and name, so all such fields compare equal.
     */
    private static final VbzuDBObjectId NO_ID = new VbzuDBObjectId(-1, "", "");

    /** An empty list; the argument is the expected number of grants. */
    public VbzuGrants(int initialSize)
    {
        // The capacity is at least 10, so new VbzuGrants(0) starts with room for 10 grants.
        m_grants = new Vector(Math.max(initialSize, 10));
    }

    public int getSize()
    {
        return m_grants.size();
    }

    public int size()
    {
        return m_grants.size();
    }

    public Object elementAt(int i)
    {
        return m_grants.elementAt(i);
    }

    /** Adds a grant, or updates the grant of the same key with the flags the new one knows. */
    public void insertElement(VbzuGrant grant)
    {
        // A new key is added as the given object itself. A known key keeps its existing object and
        // takes over only the flags of the side the new grant is on.
        int i = indexOf(grant.getGrantId());
        if (i < 0)
        {
            m_grants.addElement(grant);
            return;
        }
        VbzuGrant g = (VbzuGrant)m_grants.elementAt(i);
        // A grant not in the database leaves the stored database options alone. Adding a plan-only
        // grant therefore never clears the database options already read.
        if (grant.getDBGrantFlag())
        {
            g.setDBGrantFlag(true);
            g.setDBWGOFlag(grant.getDBWGOFlag());
            g.setDBDefaultFlag(grant.getDBDefaultFlag());
        }
        if (grant.getPlanGrantFlag())
        {
            g.setPlanGrantFlag(true);
            g.setPlanWGOFlag(grant.getPlanWGOFlag());
            g.setPlanDefaultFlag(grant.getPlanDefaultFlag());
        }
    }

    /** Merges another list into this one (see insertElement). */
    public void merge(VbzuGrants other)
    {
        // Grants with new keys are added as the same objects, so the two lists then share them.
        for (int i = 0; i < other.size(); i++)
            insertElement((VbzuGrant)other.elementAt(i));
    }

    /**
     * The index of the grant with the key of the given one and its database options (grant
     * option and default role), or -1.
     */
    public int searchByKey(VbzuGrant grant)
    {
        int i = indexOf(grant.getGrantId());
        if (i < 0)
            return -1;
        VbzuGrant g = (VbzuGrant)m_grants.elementAt(i);
        // Only the database options are compared: a grant with the same key but a different grant
        // option or default-role flag gives -1.
        return (g.getDBWGOFlag() == grant.getDBWGOFlag() && g.getDBDefaultFlag() == grant.getDBDefaultFlag()) ? i : -1;
    }

    /**
     * A linear search by compareTo. Because grantees compare by schema and name, a user and a role
     * of the same name give the same key.
     */
    private int indexOf(VbzuGrantId id)
    {
        for (int i = 0; i < m_grants.size(); i++)
            if (((VbzuGrant)m_grants.elementAt(i)).getGrantId().compareTo(id) == 0)
                return i;
        return -1;
    }

    // ------------------------------------------------------------------ database

    /**
     * Reads grants of one kind from a database's dictionary.
     * @param obj           the object taking part
     * @param grantType     1 system, 2 object, 3 role
     * @param participation 0/1 grantee, 2 grantor or granted role, 3 object
     */
    public void initFromDB(VdbAutoCommitSession session, VbzuDBObjectId obj, int grantType, int participation)
        throws VdbSQLException, VdbLostConnectionException
    {
        // The grantee keeps the object's type but has an empty schema, matching the grantees built
        // from role and object grant rows.
        VbzuDBObjectId grantee = new VbzuDBObjectId(obj.getType(), "", obj.getName());
        if (grantType == 1)
        {
            // For participation 2 or 3 this returns without reading anything.
            if (participation > 1)
                return;   // only grantees hold system privileges
            VdbStatement st = session.createStatement(DB_SYS);
            try
            {
                st.bindParameter(obj.getName());
                VdbResultSet rs = session.executeQuery(st);
                while (rs.next())
                    add(new VbzuGrantId(1, rs.getString(1), grantee, NO_ID, NO_ID, ""),
                        true, yes(rs.getString(2)), false);
            }
            finally
            {
                st.close();
            }
        }
        else if (grantType == 3)
        {
            // For participation 3 this returns without reading anything. Participation 0 or 1
            // filters on the grantee; 2 filters on the granted role.
            if (participation == 3)
                return;
            boolean asGrantee = participation <= 1;
            VdbStatement st = session.createStatement(DB_ROLE + (asGrantee ? "p.grantee = ?" : "p.granted_role = ?"));
            try
            {
                st.bindParameter(obj.getName());
                VdbResultSet rs = session.executeQuery(st);
                while (rs.next())
                {
                    // Column 5 is the 9 or 16 computed by the query, so the grantee's type comes
                    // from the dictionary.
                    VbzuDBObjectId who = new VbzuDBObjectId(rs.getInt(5), "", rs.getString(1));
                    add(new VbzuGrantId(3, rs.getString(2), who, NO_ID, NO_ID, ""),
                        true, yes(rs.getString(3)), yes(rs.getString(4)));
                }
            }
            finally
            {
                st.close();
            }
        }
        else if (grantType == 2)
        {
            String where;
            // For participation 3 the filter has two placeholders, so readDBObjectGrants binds the
            // schema and then the name.
            if (participation <= 1)
                where = "p.grantee = ?";
            else if (participation == 2)
                where = "p.grantor = ?";
            else
                where = "p.owner = ? AND p.table_name = ?";
            // Table-level and column-level privileges are read with the same filter into the same
            // list.
            readDBObjectGrants(session, DB_TAB + where, obj, participation);
            readDBObjectGrants(session, DB_COL + where, obj, participation);
        }
        else
            throw new VbzuAssertionException(msg("1010", Integer.toString(grantType)));
    }

    private void readDBObjectGrants(VdbAutoCommitSession session, String sql, VbzuDBObjectId obj, int participation)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement st = session.createStatement(sql);
        try
        {
            // The bind order must match the filter text: owner first, then table name.
            if (participation == 3)
            {
                st.bindParameter(obj.getSchema());
                st.bindParameter(obj.getName());
            }
            else
                st.bindParameter(obj.getName());
            VdbResultSet rs = session.executeQuery(st);
            while (rs.next())
            {
                VbzuDBObjectId grantee = new VbzuDBObjectId(rs.getInt(7), "", rs.getString(1));
                String objType = rs.getString(8);
                // Type 13 is used when the subquery finds no object (column 8 is null) and,
                // through typeOfName, when the type name has no index.
                int type = (objType == null) ? 13 : typeOfName(objType);
                VbzuDBObjectId target = new VbzuDBObjectId(type, rs.getString(2), rs.getString(3));
                VbzuDBObjectId grantor = new VbzuDBObjectId(16, "", rs.getString(4));
                // A column-level row gives its column name. A table-level row gives the empty
                // literal, which becomes "".
                String column = rs.getString(9);
                add(new VbzuGrantId(2, rs.getString(5), grantee, grantor, target, column),
                    true, yes(rs.getString(6)), false);
            }
        }
        finally
        {
            st.close();
        }
    }

    // ------------------------------------------------------------------ plan

    /**
     * Reads grants of one kind that a plan holds for one of its objects. Schema and user names
     * are put through the schema map when one is given.
     */
    public void initFromPlan(VdbAutoCommitSession session, int planId, int dbObjId, VbzuSchemaMap map,
                             int grantType, int participation)
        throws VdbSQLException, VdbLostConnectionException
    {
        // The plan's own name row for the object builds the grantee used for system privileges. If
        // no row exists, nothing is read.
        VbzuDBObjectId self = planObject(session, planId, dbObjId, map);
        if (self == null)
            return;
        if (grantType == 1)
        {
            // For participation 2 or 3 this returns without reading anything.
            if (participation > 1)
                return;
            VdbStatement st = session.createStatement(PLAN_SYS);
            try
            {
                // Every plan query binds the plan id first and the object id second, matching the
                // placeholder order.
                st.bindParameter(planId);
                st.bindParameter(dbObjId);
                VdbResultSet rs = session.executeQuery(st);
                while (rs.next())
                    addPlan(new VbzuGrantId(1, rs.getString(1), self, NO_ID, NO_ID, ""),
                            yes(rs.getString(2)), false);
            }
            finally
            {
                st.close();
            }
        }
        else if (grantType == 3)
        {
            if (participation == 3)
                return;
            boolean asGrantee = participation <= 1;
            VdbStatement st = session.createStatement(PLAN_ROLE + (asGrantee ? "g.grantee_obj_id = ?" : "g.role_obj_id = ?"));
            try
            {
                st.bindParameter(planId);
                st.bindParameter(dbObjId);
                VdbResultSet rs = session.executeQuery(st);
                while (rs.next())
                {
                    // The grantee's name goes through the schema map only when its type is 16, so
                    // role names stay as stored.
                    VbzuDBObjectId who = new VbzuDBObjectId(rs.getInt(1), "", mapUser(map, rs.getInt(1), rs.getString(2)));
                    addPlan(new VbzuGrantId(3, rs.getString(3), who, NO_ID, NO_ID, ""),
                            yes(rs.getString(4)), yes(rs.getString(5)));
                }
            }
            finally
            {
                st.close();
            }
        }
        else if (grantType == 2)
        {
            String where;
            if (participation <= 1)
                where = "g.grantee_obj_id = ?";
            else if (participation == 2)
                where = "g.grantor_obj_id = ?";
            else
                where = "g.target_obj_id = ?";
            VdbStatement st = session.createStatement(PLAN_OBJ + where);
            try
            {
                st.bindParameter(planId);
                st.bindParameter(dbObjId);
                VdbResultSet rs = session.executeQuery(st);
                while (rs.next())
                {
                    VbzuDBObjectId who = new VbzuDBObjectId(rs.getInt(1), "", mapUser(map, rs.getInt(1), rs.getString(2)));
                    // The object's schema goes through the map. The grantor name (column 6) is
                    // always mapped and typed 16.
                    VbzuDBObjectId target = new VbzuDBObjectId(rs.getInt(3), mapSchema(map, rs.getString(4)), rs.getString(5));
                    VbzuDBObjectId grantor = new VbzuDBObjectId(16, "", mapSchema(map, rs.getString(6)));
                    addPlan(new VbzuGrantId(2, rs.getString(7), who, grantor, target, rs.getString(9)),
                            yes(rs.getString(8)), false);
                }
            }
            finally
            {
                st.close();
            }
        }
        else
            throw new VbzuAssertionException(msg("1010", Integer.toString(grantType)));
    }

    /**
     * Reads every grant a plan holds for an object of the given type: users and roles get their
     * system, role and object grants (and those they give), other objects the grants on them.
     */
    public void initAllFromPlan(VdbAutoCommitSession session, int planId, int dbObjId, VbzuSchemaMap map, int typeId)
        throws VdbSQLException, VdbLostConnectionException
    {
        // Users (16) and roles (9) read their system privileges, role grants and object privileges
        // as grantee. Users also read the object privileges they granted; roles also read who
        // holds them. Any other type reads the privileges granted on it.
        if (typeId == 16 || typeId == 9)
        {
            initFromPlan(session, planId, dbObjId, map, 1, 0);
            initFromPlan(session, planId, dbObjId, map, 3, 1);
            initFromPlan(session, planId, dbObjId, map, 2, 1);
            if (typeId == 16)
                initFromPlan(session, planId, dbObjId, map, 2, 2);
            else
                initFromPlan(session, planId, dbObjId, map, 3, 2);
        }
        else
            initFromPlan(session, planId, dbObjId, map, 2, 3);
    }

    /**
     * The grants of one kind of an object in the source database merged with those its plan holds.
     */
    public static VbzuGrants getMergedGrants(VdbAutoCommitSession source, VdbAutoCommitSession repository,
                                             VbzuDBObjectId id, int planId, int dbObjId,
                                             int grantType, int participation)
        throws VdbSQLException, VdbLostConnectionException
    {
        // The database side is read first; the plan side is then merged in. A grant found in both
        // ends up as one entry with both flags set. No schema map is given, so plan names are used
        // as stored.
        VbzuGrants grants = new VbzuGrants(0);
        grants.initFromDB(source, id, grantType, participation);
        VbzuGrants plan = new VbzuGrants(0);
        plan.initFromPlan(repository, planId, dbObjId, null, grantType, participation);
        grants.merge(plan);
        return grants;
    }

    /**
     * Whether an object of a plan has grants in the source database that the plan leaves out.
     */
    public static boolean danglingGrants(VdbAutoCommitSession repository, VdbAutoCommitSession source,
                                         VbzuDBObjectId id, int planId, Integer dbObjId)
        throws VdbSQLException, VdbLostConnectionException
    {
        // Types outside participatesInGrants return false without running any query.
        if (!VbzuGrant.participatesInGrants(id.getType()))
            return false;
        VbzuGrants grants = new VbzuGrants(0);
        // The database side reads only grants held by a user or role, or grants on another object.
        // Plan grants beyond these cannot change the result, because the loop looks only for
        // grants that are in the database.
        if (id.getType() == 16 || id.getType() == 9)
        {
            grants.initFromDB(source, id, 1, 0);
            grants.initFromDB(source, id, 3, 1);
            grants.initFromDB(source, id, 2, 1);
        }
        else
            grants.initFromDB(source, id, 2, 3);
        VbzuGrants plan = new VbzuGrants(0);
        // dbObjId must not be null, because it is unboxed here.
        plan.initAllFromPlan(repository, planId, dbObjId.intValue(), null, id.getType());
        grants.merge(plan);
        for (int i = 0; i < grants.size(); i++)
        {
            VbzuGrant g = (VbzuGrant)grants.elementAt(i);
            // Example: a SELECT grant found in the source but missing from the plan has the
            // database flag set and the plan flag clear, so this returns true.
            if (g.getDBGrantFlag() && !g.getPlanGrantFlag())
                return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ helpers

    private void add(VbzuGrantId id, boolean inDB, boolean wgo, boolean def)
    {
        insertElement(new VbzuGrant(id, inDB, wgo, def));
    }

    private void addPlan(VbzuGrantId id, boolean wgo, boolean def)
    {
        // Database flags stay false, so insertElement leaves any database options already stored
        // for this key unchanged.
        VbzuGrant g = new VbzuGrant(id, false, false, false);
        g.setPlanGrantFlag(true);
        g.setPlanWGOFlag(wgo);
        g.setPlanDefaultFlag(def);
        insertElement(g);
    }

    private static VbzuDBObjectId planObject(VdbAutoCommitSession session, int planId, int dbObjId, VbzuSchemaMap map)
        throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement st = session.createStatement(PLAN_NAME);
        try
        {
            st.bindParameter(planId);
            st.bindParameter(dbObjId);
            VdbResultSet rs = session.executeQuery(st);
            if (!rs.next())
                return null;
            int type = rs.getInt(1);
            // The schema always goes through the map. The name goes through it only for type 16,
            // through mapUser.
            return new VbzuDBObjectId(type, mapSchema(map, rs.getString(2)), mapUser(map, type, rs.getString(3)));
        }
        finally
        {
            st.close();
        }
    }

    private static String mapSchema(VbzuSchemaMap map, String schema)
    {
        // A null map or a null schema returns the schema unchanged.
        return (map == null || schema == null) ? schema : map.applyMap(schema);
    }

    private static String mapUser(VbzuSchemaMap map, int type, String name)
    {
        return (type == 16) ? mapSchema(map, name) : name;
    }

    private static boolean yes(String s)
    {
        // Case is ignored, so "YES", "y" and "True" give true. Null, "NO", "N" and any other text
        // give false.
        return s != null && (s.equalsIgnoreCase("YES") || s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("TRUE"));
    }

    private static int typeOfName(String objectType)
    {
        int t = oracle.sysman.vxx.VxxTypeConstants.typeNameToIndex(objectType);
        // A negative index, meaning no match, becomes 13, the same type used when the object is
        // not found.
        return (t < 0) ? 13 : t;
    }

    static String msg(String key, String arg)
    {
        // Fills the single argument of a message from the "Vbzu" bundle. VbzuGrantId and the init
        // methods use it for an unknown grant kind.
        return MessageBundle.getMessageBundle("Vbzu").getMessage(key, false, new Object[] { arg });
    }
}
