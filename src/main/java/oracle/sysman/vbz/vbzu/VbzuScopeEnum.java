package oracle.sysman.vbz.vbzu;

import java.util.Vector;

import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vdb.VdbTransactionException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Lists the objects a scope spec selects, type by type in type order: from a database's
 * dictionary, or, given a baseline name, from that baseline's captured objects in the repository
 * (the session is then a repository session). Walk it with next() and objId().
 */
public class VbzuScopeEnum
{
    private VbzuScopeSpec        m_spec;
    private VdbAutoCommitSession m_session;
    private String               m_baseline;
    private boolean              m_mapSchemas;
    private boolean              m_ordered;
    private boolean              m_withDates;
    private int                  m_version;
    private Vector               m_ids = new Vector();
    private int                  m_pos = -1;

    /**
     * @param spec       the scope
     * @param session    a session on the database, or on the repository for a baseline
     * @param baseline   the baseline name, or "" for the database itself
     * @param mapSchemas put the schemas through the spec's schema map (the right side of a
     *                   comparison)
     * @param ordered    order the objects of a type by schema and name
     * @param version    the baseline version; 0 or less for the latest
     * @throws VdbTransactionException when the baseline version is still being captured, so its
     *                                 objects are not all there yet
     */
    public VbzuScopeEnum(VbzuScopeSpec spec, VdbAutoCommitSession session, String baseline,
                         boolean mapSchemas, boolean ordered, int version)
        throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        this(spec, session, baseline, mapSchemas, ordered, false, version, false);
        if (m_baseline.length() > 0 && captureRunning())
            throw new VdbTransactionException("Baseline " + m_baseline + " is being captured");
    }

    /** Whether a capture (history operation 5, status 1 running) of the baseline version runs. */
    private boolean captureRunning() throws VdbSQLException, VdbLostConnectionException
    {
        VdbStatement st = m_session.createStatement(
            "SELECT COUNT(*) FROM vbz$history h, vbz$change_plans cp " +
            "WHERE cp.cp_name = ? AND cp.cp_type = 1 AND h.rep_obj_id = cp.cp_id " +
            "AND h.operation = 5 AND h.status = 1 " +
            "AND h.object_version = " + (m_version > 0 ? "?" : "cp.cp_latest_version_no"));
        try
        {
            st.bindParameter(m_baseline);
            if (m_version > 0)
                st.bindParameter(m_version);
            VdbResultSet rs = m_session.executeQuery(st);
            return rs.next() && rs.getInt(1) > 0;
        }
        finally
        {
            st.close();
        }
    }

    /** As above; withDates also reads the creation and last change dates (objIdWithDates). */
    public VbzuScopeEnum(VbzuScopeSpec spec, VdbAutoCommitSession session, String baseline,
                         boolean mapSchemas, boolean ordered, boolean withDates, int version)
        throws VdbSQLException, VdbLostConnectionException
    {
        this(spec, session, baseline, mapSchemas, ordered, withDates, version, false);
    }

    /**
     * As above; with countOnly getCount() only counts the objects (the objects themselves are read
     * by next()), without it getCount() reads the objects. Nothing is read before the first next()
     * or getCount().
     */
    public VbzuScopeEnum(VbzuScopeSpec spec, VdbAutoCommitSession session, String baseline,
                         boolean mapSchemas, boolean ordered, boolean withDates, int version,
                         boolean countOnly)
        throws VdbSQLException, VdbLostConnectionException
    {
        m_spec = spec;
        m_session = session;
        m_baseline = (baseline == null) ? "" : baseline;
        m_mapSchemas = mapSchemas;
        m_ordered = ordered;
        m_withDates = withDates;
        m_version = version;
        m_countOnly = countOnly;
    }

    /**
     * The number of objects in scope.
     * @throws VdbTransactionException when the baseline version is still being captured
     */
    public int getCount() throws VdbSQLException, VdbLostConnectionException, VdbTransactionException
    {
        if (m_baseline.length() > 0 && captureRunning())
            throw new VdbTransactionException("Baseline " + m_baseline + " is being captured");
        if (!m_countOnly)
        {
            load();
            return m_ids.size();
        }
        if (m_count < 0)
        {
            m_count = 0;
            boolean[] types = m_spec.getTypes();
            for (int t = 0; t < types.length; t++)
                if (types[t])
                    readType(t, true);
        }
        return m_count;
    }

    private int     m_count = -1;
    private boolean m_loaded = false;
    private boolean m_countOnly;

    /** Moves to the next object (reading the objects first); false when there are no more. */
    public boolean next() throws VdbSQLException, VdbLostConnectionException
    {
        load();
        if (m_pos + 1 >= m_ids.size())
            return false;
        m_pos++;
        return true;
    }

    private void load() throws VdbSQLException, VdbLostConnectionException
    {
        if (m_loaded)
            return;
        boolean[] types = m_spec.getTypes();
        for (int t = 0; t < types.length; t++)
            if (types[t])
                readType(t, false);
        m_loaded = true;
    }

    /** The current object. */
    public VbzuDBObjectId objId()
    {
        return (VbzuDBObjectId)m_ids.elementAt(m_pos);
    }

    /** The current object with its dates (empty unless read with dates). */
    public VbzuDBObjectIdWithDates objIdWithDates()
    {
        return (VbzuDBObjectIdWithDates)m_ids.elementAt(m_pos);
    }

    // ------------------------------------------------------------------

    private void readType(int type, boolean countOnly) throws VdbSQLException, VdbLostConnectionException
    {
        Vector binds = new Vector();
        String sql = m_baseline.length() > 0 ? baselineQuery(type, binds) : dictionaryQuery(type, binds);
        if (sql == null)
            return;
        boolean schemaType = VxxTypeConstants.isSchemaType(type) || type == 1;
        StringBuffer where = new StringBuffer();
        String nameCol = "obj_name";
        String schemaCol = "obj_schema";
        addNames(where, binds, m_spec.getNames(), nameCol);
        if (schemaType)
            addSchemas(where, binds, schemaCol);
        else if (type == 16 && !m_spec.getAnySchema())
            addNames(where, binds, m_spec.getSchemas(), nameCol);
        else if (type == 16 && m_spec.getIgnoreSystemSchemasFlag())
            where.append(" AND ").append(nameCol).append(" NOT IN ('SYS', 'SYSTEM')");
        String full = "SELECT * FROM (" + sql + ") q WHERE 1 = 1" + where;
        if (countOnly)
            full = "SELECT COUNT(*) FROM (" + full + ") c";
        else if (m_ordered)
            full += " ORDER BY obj_schema, obj_name";
        VdbStatement st = m_session.createStatement(full);
        try
        {
            for (int i = 0; i < binds.size(); i++)
            {
                Object b = binds.elementAt(i);
                if (b instanceof Integer)
                    st.bindParameter(((Integer)b).intValue());
                else
                    st.bindParameter((String)b);
            }
            VdbResultSet rs = m_session.executeQuery(st);
            while (rs.next())
            {
                if (countOnly)
                {
                    m_count += rs.getInt(1);
                    continue;
                }
                String schema = rs.getString(1);
                String name = rs.getString(2);
                if (m_mapSchemas && schema != null && schema.length() > 0)
                    schema = m_spec.getSchemaMap().applyMap(schema);
                if (m_mapSchemas && type == 16)
                    name = m_spec.getSchemaMap().applyMap(name);
                String created = m_withDates ? rs.getString(3) : "";
                String changed = m_withDates ? rs.getString(4) : "";
                m_ids.addElement(new VbzuDBObjectIdWithDates(type, schema, name, created, changed));
            }
        }
        finally
        {
            st.close();
        }
    }

    /** Columns: obj_schema, obj_name, obj_created, obj_changed. */
    private String dictionaryQuery(int type, Vector binds)
    {
        switch (type)
        {
        case 8:
            return "SELECT DISTINCT '' obj_schema, profile obj_name, '' obj_created, '' obj_changed FROM SYS.DBA_PROFILES";
        case 9:
            return "SELECT '' obj_schema, role obj_name, '' obj_created, '' obj_changed FROM SYS.DBA_ROLES";
        case 10:
            return "SELECT '' obj_schema, segment_name obj_name, '' obj_created, '' obj_changed FROM SYS.DBA_ROLLBACK_SEGS";
        case 14:
            return "SELECT '' obj_schema, tablespace_name obj_name, '' obj_created, '' obj_changed FROM SYS.DBA_TABLESPACES";
        case 16:
            return "SELECT '' obj_schema, username obj_name, TO_CHAR(created) obj_created, '' obj_changed FROM SYS.DBA_USERS";
        case 1:
            return "SELECT owner obj_schema, db_link obj_name, TO_CHAR(created) obj_created, '' obj_changed FROM SYS.DBA_DB_LINKS";
        case 31:
            return "SELECT rowner obj_schema, rname obj_name, '' obj_created, '' obj_changed FROM SYS.DBA_REFRESH";
        case 33:
            return "SELECT log_owner obj_schema, master obj_name, '' obj_created, '' obj_changed FROM SYS.DBA_SNAPSHOT_LOGS";
        default:
            if (!VxxTypeConstants.isSchemaType(type) || VxxTypeConstants.typeIndextoName(type) == null)
                return null;
            binds.addElement(type == 32 ? "MATERIALIZED VIEW" : VxxTypeConstants.typeIndextoName(type));
            String sql = "SELECT o.owner obj_schema, o.object_name obj_name, TO_CHAR(o.created) obj_created, " +
                         "TO_CHAR(o.last_ddl_time) obj_changed FROM SYS.DBA_OBJECTS o WHERE o.object_type = ?";
            if (type == 13)   // the container tables of snapshots are captured with their snapshots
                sql += " AND NOT EXISTS (SELECT 1 FROM SYS.DBA_OBJECTS s WHERE s.owner = o.owner " +
                       "AND s.object_name = o.object_name AND s.object_type = 'MATERIALIZED VIEW')";
            return sql;
        }
    }

    /** The captured objects of a type in the baseline version. */
    private String baselineQuery(int type, Vector binds)
    {
        binds.addElement(m_baseline);
        binds.addElement(new Integer(type));
        binds.addElement(new Integer(m_version > 0 ? m_version : Integer.MAX_VALUE));
        return "SELECT n.db_obj_schema obj_schema, n.db_obj_name obj_name, '' obj_created, '' obj_changed " +
               "FROM vbz$change_plans cp, vbz$db_obj_names n " +
               "WHERE cp.cp_name = ? AND cp.cp_type = 1 AND n.cp_id = cp.cp_id AND n.db_obj_type = ? " +
               "AND EXISTS (SELECT 1 FROM vbz$exemplars e WHERE e.cp_id = n.cp_id " +
               "AND e.db_obj_id = n.db_obj_id AND e.version_no <= ?)";
    }

    private void addNames(StringBuffer where, Vector binds, Vector names, String col)
    {
        if (names == null || names.isEmpty())
            return;
        where.append(" AND (");
        for (int i = 0; i < names.size(); i++)
        {
            String enc = (String)names.elementAt(i);
            where.append(i > 0 ? " OR " : "");
            if (VbzuScopeSpec.isEncodedNameCaseSensitive(enc))
                where.append(col).append(" LIKE ?" + ESCAPE);
            else
                where.append("UPPER(").append(col).append(") LIKE UPPER(?)" + ESCAPE);
            binds.addElement(likePattern(VbzuScopeSpec.getEncodedName(enc)));
        }
        where.append(")");
    }

    private void addSchemas(StringBuffer where, Vector binds, String col)
    {
        if (m_spec.getAnySchema())
        {
            if (m_spec.getIgnoreSystemSchemasFlag())
                where.append(" AND ").append(col).append(" NOT IN ('SYS', 'SYSTEM')");
            return;
        }
        addNames(where, binds, m_spec.getSchemas(), col);
    }

    // ------------------------------------------------------------------ predicates as text

    /**
     * A predicate on object names and schemas for a repository query whose values cannot be
     * bound: names and schemas are quoted literals (quotes doubled). Empty when the scope takes
     * any name and any schema.
     * @param mapSchemas put the schemas through the scope's schema map first
     * @param conj       the word that joins the predicate to the query, e.g. "AND"
     * @param skipNames  restrict the schemas only
     */
    public static String getNamesAndSchemasPredicateWhere(VbzuScopeSpec spec, boolean mapSchemas,
                                                          String nameCol, String schemaCol,
                                                          String conj, boolean skipNames)
    {
        StringBuffer b = new StringBuffer();
        if (!skipNames)
            b.append(getNamesPredicateWhere(spec, nameCol, conj));
        if (!spec.getAnySchema())
        {
            Vector schemas = spec.getSchemas();
            if (mapSchemas)
            {
                Vector mapped = new Vector();
                for (int i = 0; i < schemas.size(); i++)
                {
                    String e = (String)schemas.elementAt(i);
                    mapped.addElement(VbzuScopeSpec.createEncodedName(
                        spec.getSchemaMap().applyMap(VbzuScopeSpec.getEncodedName(e)),
                        VbzuScopeSpec.isEncodedNameCaseSensitive(e)));
                }
                schemas = mapped;
            }
            b.append(literalPredicate(schemas, schemaCol, conj));
        }
        else if (spec.getIgnoreSystemSchemasFlag())
            b.append(' ').append(conj).append(' ').append(schemaCol).append(" NOT IN ('SYS', 'SYSTEM')");
        return b.toString();
    }

    /** A predicate on object names as literals (see getNamesAndSchemasPredicateWhere). */
    public static String getNamesPredicateWhere(VbzuScopeSpec spec, String nameCol, String conj)
    {
        return spec.getAnyName() ? "" : literalPredicate(spec.getNames(), nameCol, conj);
    }

    private static String literalPredicate(Vector encoded, String col, String conj)
    {
        if (encoded == null || encoded.isEmpty())
            return "";
        StringBuffer b = new StringBuffer(" ").append(conj).append(" (");
        for (int i = 0; i < encoded.size(); i++)
        {
            String e = (String)encoded.elementAt(i);
            String lit = "'" + likePattern(VbzuScopeSpec.getEncodedName(e)).replace("'", "''") + "'";
            b.append(i > 0 ? " OR " : "");
            if (VbzuScopeSpec.isEncodedNameCaseSensitive(e))
                b.append(col).append(" LIKE ").append(lit).append(ESCAPE);
            else
                b.append("UPPER(").append(col).append(") LIKE UPPER(").append(lit).append(")").append(ESCAPE);
        }
        return b.append(")").toString();
    }

    private static final String ESCAPE = " ESCAPE '\\'";

    /**
     * A name pattern as the user types it (* for any characters, ? for one) as a LIKE pattern;
     * the LIKE wildcards % and _ of the name itself match only themselves.
     */
    static String likePattern(String name)
    {
        StringBuffer b = new StringBuffer();
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            if (c == '*')
                b.append('%');
            else if (c == '?')
                b.append('_');
            else
            {
                if (c == '%' || c == '_' || c == '\\')
                    b.append('\\');
                b.append(c);
            }
        }
        return b.toString();
    }
}
