package oracle.sysman.vbz.vbzt;

import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vbos.VbosTablePackage.VbosTabConstraint;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxTableDepend;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Work item for a table. Besides the common steps it keeps the table's key constraints in order
 * with the objects around it: unique and primary keys that must go before a supporting index or a
 * referenced column changes are dropped in the UK prelude and added back in the UK wrapup, foreign
 * keys likewise in the FK prelude and wrapup (VbztConstraintNode runs these). When a table is
 * dropped and created and its rows are kept (the plan copies data, or the table is rebuilt), the
 * old table is kept under a recovery name without its constraints, the rows are copied into the
 * new one and the old one is dropped in the cleanup.
 */
public class VbztTableWorkItem extends VbztSchemaWorkItem
{
    /** Composes the data-mover predicate of the table. */
    VbztDataMovementSQLGenerator m_dmSQL = new VbztDataMovementSQLGenerator(this);

    /** The table's foreign keys (VbosTabConstraint), for the data mover. */
    Vector m_fkConstraints = new Vector();

    /** Dropped and created with a parent table whose rows are kept: the rows are kept too. */
    private boolean m_keepRows = false;

    private String m_userPredicate = "";
    private String m_composedPredicate = "";

    VbztWorkItemStats getWorkItemStats()
    {
        return m_wist.tableStats;
    }

    public int getVxxObjectType()
    {
        return 13;
    }

    public VboDBObjectImpl getNewDBObjectImpl()
    {
        return new VbosTableImpl();
    }

    protected VbzuRuleHash getAlterHash()
    {
        return m_alterHash;
    }

    protected VbzuRuleHash getValidityHash()
    {
        return m_validityHash;
    }

    protected VboxDependQuery queryDependents(VbztTranslator translator)
        throws VdbSQLException, VdbLostConnectionException
    {
        VboxTableDepend query = new VboxTableDepend(translator.getSession());
        query.getDependents(getObjectName(), getSchemaName());
        return query;
    }

    /**
     * Dependents that need the table (hard dependencies) go with it, but for the index of one of
     * its keys, which the key makes again.
     */
    protected boolean dropCreateHierarchy(VboxDependRow row, VbztWorkItem dependent)
    {
        return row.isHard() && !(dependent instanceof VbztIndexWorkItem && isKeyIndex((VbztIndexWorkItem)dependent));
    }

    /** Whether a unique index of the table has the columns of its primary or a unique key. */
    private boolean isKeyIndex(VbztIndexWorkItem index)
    {
        VbosTableImpl t = table();
        VboDBObjectImpl ix = index.getVboDBObjectImpl();
        try
        {
            VbosTabConstraint[] c = (t == null || !(ix instanceof VbosIndexImpl) || !((VbosIndexImpl)ix).isUnique())
                ? new VbosTabConstraint[0] : t.getConstraints();
            for (int i = 0; i < c.length; i++)
                if (("PRIMARY".equals(c[i].type) || "UNIQUE".equals(c[i].type)) && index.wouldUKOrPKDrop(c[i]))
                    return true;
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        return false;
    }

    protected String getDropText(boolean useNewName)
    {
        String schema = useNewName ? getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME) : getSchemaName();
        String name = useNewName ? getNewObjectName(VbzuDiffAttribute.OBJECT_NAME) : getObjectName();
        return "DROP TABLE " + getQuotedName(schema) + "." + getQuotedName(name) + " CASCADE CONSTRAINTS";
    }

    /** Owner, tablespace and cluster of the table are its parents. */
    protected boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry entry)
    {
        String value;
        switch (entry.getAttributeType().getAttributeType())
        {
        case 31:
            value = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
            if (!m_wasExemplar)
                value = translator.getSchemaMap().applyMap(value);
            entry.setNewValue(new VbzuStringDiffValue(value));
            addDependentElement("oracle.sysman.vbz.vbzt.VbztUserWorkItem", null, value,
                                VxxTypeConstants.typeIndextoName(13), getSchemaName(), getObjectName(),
                                true, null, "OWNER", translator);
            break;
        case 13:
            value = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
            if (value.length() != 0 && !m_ignoreTablespace
                && !value.toUpperCase(translator.getLocale()).equals("<DEFAULT>"))
                addDependentElement("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem", null, value,
                                    VxxTypeConstants.typeIndextoName(13), getSchemaName(), getObjectName(),
                                    true, null, "STORAGE", translator);
            break;
        case 29:
            VbzuDiffValue v = entry.getNewValue();
            if (v instanceof oracle.sysman.vbz.vbzu.VbzuClusterDiffValue)
            {
                oracle.sysman.vbz.vbzu.VbzuClusterDiffValue c = (oracle.sysman.vbz.vbzu.VbzuClusterDiffValue)v;
                if (c.getClusterName() != null && c.getClusterName().length() > 0)
                    addDependentElement("oracle.sysman.vbz.vbzt.VbztClusterWorkItem", c.getClusterSchema(),
                                        c.getClusterName(), VxxTypeConstants.typeIndextoName(13),
                                        getSchemaName(), getObjectName(), true, null, "CLUSTER", translator);
            }
            break;
        default:
            break;
        }
        return false;
    }

    /** The tables the planned foreign keys refer to, and the keys the script adds to them, go first (and are reverted last). */
    protected void checkAndAddDependency(VbztTranslator translator)
    {
        super.checkAndAddDependency(translator);
        VbosTableImpl t = table();
        if (t == null)
            return;
        try
        {
            if (getState() == ALTER)
                applyDiffs(getRightDiffs());
            VbosTabConstraint[] c = t.getConstraints();
            for (int i = 0; i < c.length; i++)
                if (c[i].type.equals("FOREIGN"))
                {
                    addDependentElement("oracle.sysman.vbz.vbzt.VbztTableWorkItem", c[i].refdSchema, c[i].refdTable,
                                        VxxTypeConstants.typeIndextoName(13), getSchemaName(), getObjectName(),
                                        false, c[i].name, "FOREIGN KEY", translator);
                    // a key the script adds is added after the table (after its index): the key goes first
                    VbztWorkItem ref = translator.findWorkItem(false, "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
                                                               c[i].refdSchema, c[i].refdTable, getVxxObjectType(), getEntryKey());
                    if (ref instanceof VbztTableWorkItem && ref != this
                        && ((VbztTableWorkItem)ref).addsKeyOn(c[i].columns.refdColumns))
                    {
                        VbztConstraintNode key = translator.findOrCreateUniqueConstraint((VbztTableWorkItem)ref);
                        key.addToDependencyTree(ref);
                        addToDependencyTree(key);
                    }
                }
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        if (getState() == ALTER)
            t.revert();
    }

    // ------------------------------------------------------------------ columns and keys

    private VbosTableImpl table()
    {
        VboDBObjectImpl obj = getVboDBObjectImpl();
        return (obj instanceof VbosTableImpl) ? (VbosTableImpl)obj : null;
    }

    /** The column's name after the changes (its new name when it is renamed). */
    public String getNewColumnName(String column)
    {
        VbzuDiffValue v = VbzuDiffCollection.getScalarSubObjectAttribute(getRightDiffs(), VbzuDiffSubobject.COLUMN,
            new VbzuDiffSubobjectId(column), VbzuDiffAttribute.NAME);
        return (v == null) ? column : ((VbzuStringDiffValue)v).stringValue();
    }

    /** Whether the changes drop the column (or the whole table). */
    public boolean isColumnDropped(String column)
    {
        if (getState() == DROP)
            return true;
        VbzuDiffValue v = VbzuDiffCollection.getScalarSubObjectAttribute(getRightDiffs(), VbzuDiffSubobject.COLUMN,
            new VbzuDiffSubobjectId(column), VbzuDiffAttribute.EXISTENCE);
        return (v instanceof VbzuBoolDiffValue) && !((VbzuBoolDiffValue)v).booleanValue();
    }

    /** Whether the column is there once the changes are made. */
    public boolean willColumnExist(String column)
    {
        if (isColumnDropped(column))
            return false;
        VbzuDiffValue v = VbzuDiffCollection.getScalarSubObjectAttribute(getRightDiffs(), VbzuDiffSubobject.COLUMN,
            new VbzuDiffSubobjectId(column), VbzuDiffAttribute.EXISTENCE);
        if (v instanceof VbzuBoolDiffValue && ((VbzuBoolDiffValue)v).booleanValue())
            return true;
        VbosTableImpl t = table();
        if (t == null)
            return false;
        try
        {
            VbosTableImpl.Column[] cols = t.getColumns();
            for (int i = 0; i < cols.length; i++)
                if (cols[i].name.equals(column))
                    return true;
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        return false;
    }

    /** Whether the table will be index organized. */
    public boolean isNewTableIOT()
    {
        VbosTableImpl t = table();
        try
        {
            return t != null && t.isIOT();
        }
        catch (VboInsufficientInitException e)
        {
            return false;
        }
    }

    /** Attributes that can be given only when a segment is created. */
    public static boolean isCreateTimeAttr(VbzuDiffAttribute attr)
    {
        return attr == VbzuDiffAttribute.INIEXTENT || attr == VbzuDiffAttribute.MINEXTENT
            || attr == VbzuDiffAttribute.FREELIST_GROUPS || attr == VbzuDiffAttribute.TABLESPACE;
    }

    /** The name of the table's primary key, or null. */
    public String getPrimaryKeyName()
    {
        VbosTableImpl t = table();
        if (t == null)
            return null;
        try
        {
            VbosTabConstraint[] c = t.getConstraints();
            for (int i = 0; i < c.length; i++)
                if ("PRIMARY".equals(c[i].type))
                    return c[i].name;
        }
        catch (VboInsufficientInitException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        return null;
    }

    /**
     * The other schemas whose foreign keys refer to this table in the destination; each needs the
     * REFERENCES privilege on the table.
     */
    public Vector getReferences()
    {
        Vector schemas = new Vector();
        try
        {
            VdbStatement st = m_wist.getSession().createStatement(
                "SELECT DISTINCT f.owner FROM SYS.DBA_CONSTRAINTS f, SYS.DBA_CONSTRAINTS k " +
                "WHERE k.owner = ? AND k.table_name = ? AND k.constraint_type IN ('P', 'U') " +
                "AND f.r_owner = k.owner AND f.r_constraint_name = k.constraint_name AND f.owner <> k.owner");
            try
            {
                st.bindParameter(getSchemaName());
                st.bindParameter(getObjectName());
                VdbResultSet rs = m_wist.getSession().executeQuery(st);
                while (rs.next())
                    schemas.addElement(rs.getString(1));
            }
            finally
            {
                st.close();
            }
        }
        catch (VdbSQLException e)
        {
            m_wist.logImpact("0009", "0002", new VbztComment("2011", e.reason), new VbztComment("1065"),
                             getVxxObjectType(), getEntryKey());
        }
        catch (VdbLostConnectionException e)
        {
            m_wist.logImpact("0009", "0002", new VbztComment("2012", e.reason), new VbztComment("1065"),
                             getVxxObjectType(), getEntryKey());
        }
        return schemas;
    }

    // ------------------------------------------------------------------ constraint messages

    /**
     * A unique index being dropped supports a constraint: it is dropped first and added back. The
     * revert check of a key's index (show false) only concerns a key the script adds (all keys of
     * a table it creates): the key is left out of the table's changes and added once the index is
     * there, using it.
     */
    protected void indexBeingDroppedMsg(String constraint, String reason, boolean show, VbztTranslator wist,
                                        VbztIndexWorkItem index)
    {
        if (!show && !addsKey(constraint))
            return;
        keyAround(constraint, true, wist);
        if (show)
            addLeftComment(new VbztComment("3107", constraint));
    }

    protected void indexBeingDroppedMsg(String constraint, String reason, boolean show, VbztTranslator wist)
    {
        keyAround(constraint, true, wist);
    }

    /** A revoked REFERENCES privilege: the foreign key goes (it is not added back). */
    public void dropFKBecausePrivRevokedMsg(String fkName)
    {
        insertFKPreludeDiffs(new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE, VbzuDiffSubobject.CONSTRAINT,
                                               new VbzuDiffSubobjectId(fkName), VbzuBoolDiffValue.TRUE,
                                               VbzuBoolDiffValue.FALSE));
        m_wist.findOrCreateForeignConstraint(this).addToDependencyTree(this);
        setInScript(true);
        m_wist.logImpact("0010", "0003", new VbztComment("2130", fkName), new VbztComment("1024"),
                         getVxxObjectType(), getEntryKey());
    }

    /** Drops a key constraint in the prelude and adds it back in the wrapup. */
    private void keyAround(String constraint, boolean unique, VbztTranslator wist)
    {
        VbzuDiffEntry drop = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE, VbzuDiffSubobject.CONSTRAINT,
                                               new VbzuDiffSubobjectId(constraint), VbzuBoolDiffValue.TRUE,
                                               VbzuBoolDiffValue.FALSE);
        VbzuDiffEntry add = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE, VbzuDiffSubobject.CONSTRAINT,
                                              new VbzuDiffSubobjectId(constraint), VbzuBoolDiffValue.FALSE,
                                              VbzuBoolDiffValue.TRUE);
        // the differences of a key the script adds (a created table's: its whole definition) would
        // add it with the table (after the prelude has taken it out of the CREATE): the wrapup adds
        // it, with its definition
        boolean adds = addsKey(constraint);
        if (adds && getRightDiffs() != null)
        {
            VbzuDiffEntryEnum e = getRightDiffs().elements();
            VbzuDiffEntry de;
            while ((de = e.nextEntry()) != null)
                if (de.getSubObjectType() == VbzuDiffSubobject.CONSTRAINT && constraint.equals(de.getSubObjectIdName()))
                {
                    insertDeletedDiffs(de);
                    if (unique && de.getAttributeType() != VbzuDiffAttribute.EXISTENCE)
                        insertUKWrapupDiffs(de);
                }
            deleteDiffsFrom(getRightDiffs());
        }
        if (unique)
        {
            if (!adds || getState() == CREATE)
                insertUKPreludeDiffs(drop);
            insertUKWrapupDiffs(add);
            wist.findOrCreateUniqueConstraint(this).addToDependencyTree(this);
        }
        else
        {
            insertFKPreludeDiffs(drop);
            insertFKWrapupDiffs(add);
            wist.findOrCreateForeignConstraint(this).addToDependencyTree(this);
        }
        setInScript(true);
    }

    /** Whether the script adds the key: a key of a table it creates, or one the altered table lacks. */
    private boolean addsKey(String constraint)
    {
        VbosTableImpl t = table();
        if (getState() == CREATE)
            return true;
        if (getState() != ALTER || t == null)
            return false;
        t.switchOriginalAndCurrent();
        try
        {
            return t.getConstraint(constraint) == null;
        }
        catch (VboInsufficientInitException e)
        {
            return false;
        }
        finally
        {
            t.switchOriginalAndCurrent();
        }
    }

    /** Whether the script adds a key of the table on the columns (any key of a table it creates). */
    boolean addsKeyOn(String[] columns)
    {
        if (getState() == CREATE)
            return true;
        // the key's definition is among the changes, or came to the wrapup with the key
        VbzuDiffCollection[] diffs = { getRightDiffs(), getUKWrapupDiffs() };
        for (int i = 0; i < diffs.length; i++)
        {
            VbzuDiffEntryEnum e = (diffs[i] == null) ? null : diffs[i].elements();
            VbzuDiffEntry de;
            while (e != null && (de = e.nextEntry()) != null)
                if (de.getSubObjectType() == VbzuDiffSubobject.CONSTRAINT && de.getAttributeType() == VbzuDiffAttribute.QUERY_TEXT
                    && addsKey(de.getSubObjectIdName()))
                {
                    VbosTabConstraint key = new VbosTabConstraint();
                    key.setDefinition(((VbzuStringDiffValue)de.getNewValue()).stringValue());
                    if ((key.type.equals("PRIMARY") || key.type.equals("UNIQUE"))
                        && java.util.Arrays.equals(key.columns.tableColumns, columns))
                        return true;
                }
        }
        return false;
    }

    // ------------------------------------------------------------------ prelude and wrapup

    /** A table the script creates is not there yet: its prelude only keeps keys out of its CREATE. */
    void generateUKPrelude(VbztScript script, VbztTranslator wist)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        if (getState() != CREATE)
            constraintSteps(script, getUKPreludeDiffs(), getUKPreludeComments());
    }

    void generateFKPrelude(VbztScript script, VbztTranslator wist)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        constraintSteps(script, getFKPreludeDiffs(), getFKPreludeComments());
    }

    /** The wrapup steps; a failure to save a step marks the script as failed. */
    void generateUKWrapup(VbztScript script, VbztTranslator wist) throws VboInsufficientInitException
    {
        wrapup(script, getUKWrapupDiffs(), getUKWrapupComments(), wist);
    }

    void generateFKWrapup(VbztScript script, VbztTranslator wist) throws VboInsufficientInitException
    {
        wrapup(script, getFKWrapupDiffs(), getFKWrapupComments(), wist);
    }

    private void wrapup(VbztScript script, VbzuDiffCollection diffs, Vector comments, VbztTranslator wist)
        throws VboInsufficientInitException
    {
        try
        {
            constraintSteps(script, diffs, comments);
        }
        catch (VdbSQLException e)
        {
            script.setScriptGenError(true);
            wist.logImpact("0009", "0002", new VbztComment("2011", e.reason), new VbztComment("1008"),
                           getVxxObjectType(), getEntryKey());
        }
        catch (VdbLostConnectionException e)
        {
            script.setScriptGenError(true);
            wist.logImpact("0009", "0002", new VbztComment("2012", e.reason), new VbztComment("1008"),
                           getVxxObjectType(), getEntryKey());
        }
    }

    /** One step per constraint entry: drop it (EXISTENCE false) or add it (true). */
    private void constraintSteps(VbztScript script, VbzuDiffCollection diffs, Vector comments)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        if (diffs == null)
            return;
        VbzuDiffEntryEnum e = diffs.elements();
        VbzuDiffEntry de;
        String table = getQuotedName(getSchemaName()) + "." + getQuotedName(getObjectName());
        while ((de = e.nextEntry()) != null)
        {
            if (de.getAttributeType() != VbzuDiffAttribute.EXISTENCE
                || de.getSubObjectType() != VbzuDiffSubobject.CONSTRAINT)
                continue;
            String name = de.getSubObjectIdName();
            String drop = "ALTER TABLE " + table + " DROP CONSTRAINT " + getQuotedName(name);
            String add = null;
            VbosTableImpl t = table();
            VbosTabConstraint c = (t == null) ? null : t.getConstraint(name);
            if (c == null && t != null && getState() == CREATE)
            {
                // the key left out of the CREATE is in the planned definition
                t.switchOriginalAndCurrent();
                c = t.getConstraint(name);
                t.switchOriginalAndCurrent();
            }
            // a key the altered table lacks: its definition came with it to the wrapup
            VbzuDiffValue def = VbzuDiffCollection.getScalarSubObjectAttribute(diffs, VbzuDiffSubobject.CONSTRAINT,
                de.getSubObjectId(), VbzuDiffAttribute.QUERY_TEXT);
            if (c != null || def != null)
                add = "ALTER TABLE " + table + " ADD CONSTRAINT " + getQuotedName(name) + " "
                    + (c != null ? c.getDefinition() : ((VbzuStringDiffValue)def).stringValue());
            Vector cmts = (comments == null || comments.isEmpty()) ? new Vector() : comments;
            if (cmts.isEmpty())
                cmts.addElement(new VbztComment("3202", "CONSTRAINT " + name));
            boolean adding = ((VbzuBoolDiffValue)de.getNewValue()).booleanValue();
            if (adding && add != null)
                script.putStep(cmts, add, drop);
            else if (!adding)
                script.putStep(cmts, drop, add);
        }
    }

    // ------------------------------------------------------------------ data copy

    /**
     * Whether the rows are copied: into a table the plan creates, from the source, when the plan
     * copies data; into a table dropped and created, when the plan copies data, when the table
     * is rebuilt (FORCE_REBUILD) and when a parent table keeps its rows.
     */
    public boolean getCloneData()
    {
        if (getState() != DROPCREATE && getState() != CREATE)
            return false;
        if (getState() == DROPCREATE && (m_keepRows || isRebuilt()))
            return true;
        try
        {
            return m_wist.getPlanImpl() != null && m_wist.getPlanImpl().getCopyDataState();
        }
        catch (VboInsufficientInitException e)
        {
            return false;
        }
    }

    /** Whether the table or a partition of it is rebuilt. */
    private boolean isRebuilt()
    {
        VbzuDiffEntryEnum e = (getRightDiffs() == null) ? null : getRightDiffs().elements();
        VbzuDiffEntry de;
        while (e != null && (de = e.nextEntry()) != null)
            if (de.getAttributeType() == VbzuDiffAttribute.FORCE_REBUILD)
                return true;
        return false;
    }

    /** A table dropped and created with a parent table that keeps its rows keeps its rows. */
    protected boolean setState(int newState, VboxDependRow row, VbztWorkItem parent)
    {
        if (newState == DROPCREATE && parent instanceof VbztTableWorkItem && ((VbztTableWorkItem)parent).getCloneData())
            m_keepRows = true;
        return super.setState(newState, row, parent);
    }

    public String getUserPredicate()                { return m_userPredicate; }
    public void setUserPredicate(String p)          { m_userPredicate = (p == null) ? "" : p; }
    public String getComposedPredicate()            { return m_composedPredicate; }
    public void setComposedPredicate(String p)      { m_composedPredicate = (p == null) ? "" : p; }

    /** Collects the table's foreign keys and composes the predicate of the rows to move. */
    protected void buildDataMoverPredicate()
    {
        m_fkConstraints.removeAllElements();
        VbosTableImpl t = table();
        if (t != null)
        {
            try
            {
                VbosTabConstraint[] c = t.getConstraints();
                for (int i = 0; i < c.length; i++)
                    if ("FOREIGN".equals(c[i].type))
                        m_fkConstraints.addElement(c[i]);
            }
            catch (VboInsufficientInitException e)
            {
                VxxtTRACE.stackTrace(e);
            }
        }
        setComposedPredicate(m_dmSQL.composePredicate());
    }

    /**
     * With data to keep, the old table only moves aside on the left pass: it is renamed and loses
     * its constraints (foreign keys first, keys last), whose names the new table takes.
     */
    protected void genLeftDropCreateCP(VbztScript script)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        if (!getCloneData())
        {
            super.genLeftDropCreateCP(script);
            if (isFP() && table() != null)
                m_wist.removeObjectFromTablespace(table(), table().getTablespace(), getTypeName(), "genLeftDropCreateCP");
            return;
        }
        setInScript(true);
        String table = getQuotedName(getSchemaName()) + ".";
        String recovery = table + getQuotedName(getRecoveryName(getObjectName()));
        Vector c = new Vector();
        c.addElement(new VbztComment("3012"));
        script.putStep(c, "ALTER TABLE " + table + getQuotedName(getObjectName()) + " RENAME TO "
                          + getQuotedName(getRecoveryName(getObjectName())),
                       "ALTER TABLE " + recovery + " RENAME TO " + getQuotedName(getObjectName()));
        VbosTableImpl t = table();
        VbosTabConstraint[] cons = (t == null) ? new VbosTabConstraint[0] : t.getConstraints();
        String[] order = { "FOREIGN", "CHECK", "UNIQUE", "PRIMARY" };
        for (int k = 0; k < order.length; k++)
            for (int i = 0; i < cons.length; i++)
                if (order[k].equals(cons[i].type))
                    script.putStep(null, "ALTER TABLE " + recovery + " DROP CONSTRAINT " + getQuotedName(cons[i].name),
                                   "ALTER TABLE " + recovery + " ADD CONSTRAINT " + getQuotedName(cons[i].name) + " "
                                   + cons[i].getDefinition() + (cons[i].disable ? " DISABLE" : ""));
    }

    /** Creates the new table and, with data to keep, copies the rows of the common columns. */
    protected void genRightDropCreateCP(VbztScript script)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        super.genRightDropCreateCP(script);
        VbosTableImpl t = table();
        if (isFP() && t != null)
            m_wist.addObjectToTablespace(t, t.getTablespace(), null, getTypeName(), getSchemaName(), "genRightDropCreateCP");
        if (!getCloneData() || t == null)
            return;
        copyRows(script, t, getQuotedName(getSchemaName()) + "." + getQuotedName(getRecoveryName(getObjectName())));
    }

    /**
     * Creates the table and, when the plan copies data, copies the source's rows into it: in the
     * same database from the source's table, in another one over the destination's database link
     * named after the source's global name; without such a link the table is created empty.
     */
    protected void genRightCreateCP(VbztScript script)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        super.genRightCreateCP(script);
        VbosTableImpl t = table();
        if (!getCloneData() || t == null)
            return;
        String from = getQuotedName(getPreMapSchemaName()) + "." + getQuotedName(getObjectName());
        if (!m_wist.isSourceSameAsDest())
        {
            String link = m_wist.getSourceGlobalName(getVxxObjectType(), getEntryKey(), true);
            if (link == null)
                return;
            String user = m_wist.getDestCred().username;
            if (m_wist.doesVisibleDBLinkExist(link.toUpperCase(), user == null ? "" : user.toUpperCase(),
                                              getVxxObjectType(), getEntryKey()) == null)
            {
                m_wist.logImpact("0010", "0003", new VbztComment("2153", link, m_wist.getSrcCred().service),
                                 null, getVxxObjectType(), getEntryKey());
                return;
            }
            from += "@" + link;
        }
        copyRows(script, t, from);
    }

    /** The step that copies the rows of the table's columns from a table, with the composed predicate. */
    private void copyRows(VbztScript script, VbosTableImpl t, String from)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        StringBuffer cols = new StringBuffer();
        StringBuffer newCols = new StringBuffer();
        VbosTableImpl.Column[] columns = t.getColumns();
        for (int i = 0; i < columns.length; i++)
        {
            if (isColumnDropped(columns[i].name))
                continue;
            newCols.append(cols.length() > 0 ? ", " : "").append(getQuotedName(getNewColumnName(columns[i].name)));
            cols.append(cols.length() > 0 ? ", " : "").append(getQuotedName(columns[i].name));
        }
        if (cols.length() == 0)
            return;
        String schema = getQuotedName(getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME)) + ".";
        String insert = "INSERT INTO " + schema + getQuotedName(getNewObjectName(VbzuDiffAttribute.OBJECT_NAME))
            + " (" + newCols + ") SELECT " + cols + " FROM " + from
            + (m_composedPredicate.trim().length() > 0 ? " WHERE " + m_composedPredicate : "");
        Vector c = new Vector();
        c.addElement(new VbztComment("3202", "COPY DATA " + getEntryKey()));
        script.putStep(c, insert, null);
    }

    /** Drops the table kept under the recovery name. */
    protected void genCleanupCP(VbztScript script)
        throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
    {
        super.genCleanupCP(script);
        if (getState() == DROPCREATE && getCloneData())
            script.bodyCleanup(VbztScript.SQL, "DROP TABLE " + getQuotedName(getSchemaName()) + "."
                               + getQuotedName(getRecoveryName(getObjectName())) + " CASCADE CONSTRAINTS");
    }

    // ------------------------------------------------------------------ rules

    /**
     * A column's position can be altered only for a column the alter adds (it goes after the
     * existing ones); moving an existing column needs the table built again.
     */
    private static final VbztDiffRule NEW_COLUMN_POSITION = new VbztDiffRule()
    {
        public boolean fire(VbzuDiffEntry de, VbztWorkItem work)
        {
            VbzuDiffValue added = VbzuDiffCollection.getScalarSubObjectAttribute(work.getRightDiffs(),
                de.getSubObjectType(), de.getSubObjectId(), VbzuDiffAttribute.EXISTENCE);
            return (added instanceof VbzuBoolDiffValue) && ((VbzuBoolDiffValue)added).booleanValue();
        }
    };

    private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
    static
    {
        m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME,     VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME,     VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.NAME,            VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.EXISTENCE,       VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.COLUMN_DATATYPE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.NULLABLE,        VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.CONSTRAINT_NAME, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.QUERY_TEXT,      VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.BODY,            VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.ENABLED,         VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.POSITION,        NEW_COLUMN_POSITION);
        m_alterHash.put(VbzuDiffAttribute.TABLESPACE,      VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.INIEXTENT,       VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.MINEXTENT,       VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.CLUSTER,         VbztDiffRule.False);
        // a rebuilt table is dropped and created, keeping its rows (getCloneData)
        m_alterHash.put(VbzuDiffAttribute.FORCE_REBUILD,   VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.PCTFREE,         VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PCTUSED,         VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.INITRANS,        VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.MAXTRANS,        VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT,      VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.MAXEXTENT,       VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PCTINCREASE,     VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.FREELISTS,       VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.LOGGING,         VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.CACHE,           VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PARALLEL,        VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.DEGREE,          VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.INSTANCES,       VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.BUFFERPOOL,      VbztDiffRule.True);
    }

    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
    static
    {
        m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME,     VbztDiffRule.SchemaNameVC);
        m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME,     VbztDiffRule.ObjectNameVC);
        m_validityHash.put(VbzuDiffAttribute.TABLESPACE,      VbztDiffRule.TablespaceVC);
        m_validityHash.put(VbzuDiffAttribute.INITRANS,        VbztDiffRule.IniTransVC);
        m_validityHash.put(VbzuDiffAttribute.MAXTRANS,        VbztDiffRule.MaxTransVC);
        m_validityHash.put(VbzuDiffAttribute.MINEXTENT,       VbztDiffRule.MinExtentsVC);
        m_validityHash.put(VbzuDiffAttribute.MAXEXTENT,       VbztDiffRule.MaxExtentsVC);
        m_validityHash.put(VbzuDiffAttribute.INIEXTENT,       VbztDiffRule.IniExtentVC);
        m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT,      VbztDiffRule.NextExtentVC);
        m_validityHash.put(VbzuDiffAttribute.PCTINCREASE,     VbztDiffRule.PctIncreaseVC);
        m_validityHash.put(VbzuDiffAttribute.PCTFREE,         VbztDiffRule.PctFreeAndUsedVC);
        m_validityHash.put(VbzuDiffAttribute.PCTUSED,         VbztDiffRule.PctFreeAndUsedVC);
        m_validityHash.put(VbzuDiffAttribute.FREELISTS,       VbztDiffRule.FreeListsVC);
        m_validityHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.FreeListGroupVC);
    }
}
