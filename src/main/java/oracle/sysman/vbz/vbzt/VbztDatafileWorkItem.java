/*
 * Describes how a datafile takes part in a comparison. It reports datafile statistics, builds a
 * new datafile object and queries what depends on the file by name alone. From each difference
 * entry it records the file's tablespace as an element it depends on. Two static rule tables
 * decide, per attribute, whether a change can be altered in place and whether it is valid. Removal
 * is written as ALTER DATABASE ... OFFLINE DROP instead of a DROP statement.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbog.VbogDatafileImpl;
import oracle.sysman.vbo.vbox.VboxDatafileDepend;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Work item for a datafile. Its size and autoextend settings are altered in place; a datafile
 * belongs to its tablespace, which it depends on. Dropping a datafile is done by its tablespace,
 * so the drop statement takes it offline for dropping.
 */
public class VbztDatafileWorkItem extends VbztWorkItem
{
    VbztWorkItemStats getWorkItemStats()
    {
        return m_wist.datafileStats;
    }

    protected VbzuRuleHash getAlterHash()
    {
        return m_alterHash;
    }

    protected VbzuRuleHash getValidityHash()
    {
        return m_validityHash;
    }

    public VboDBObjectImpl getNewDBObjectImpl()
    {
        return new VbogDatafileImpl();
    }

    public int getVxxObjectType()
    {
        // Same value passed to typeIndextoName in checkAndAddDependency, so the dependency is
        // recorded under this item's own type.
        return 2;
    }

    protected VboxDependQuery queryDependents(VbztTranslator translator)
        throws VdbSQLException, VdbLostConnectionException
    {
        VboxDatafileDepend query = new VboxDatafileDepend(translator.getSession());
        // A datafile has no schema, so an empty schema name is passed.
        query.getDependents(getObjectName(), "");
        return query;
    }

    /** The tablespace (13) of the datafile is its parent. Always false. */
    protected boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry entry)
    {
        // Entries for any other attribute leave the dependencies as they are.
        if (entry.getAttributeType().getAttributeType() != 13)
            return false;
        // Assumes the new value of this attribute is a string value; any other type would throw
        // ClassCastException.
        String ts = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
        // An empty new tablespace name adds no dependency.
        if (ts.length() > 0)
            addDependentElement("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem", null, ts,
                                VxxTypeConstants.typeIndextoName(2), "", getObjectName(),
                                true, null, "STORAGE", translator);
        return false;
    }

    /** A datafile is taken offline for dropping (the tablespace drops its files). */
    protected String getDropText(boolean renaming)
    {
        // Single quotes in the file name are doubled so the name stays one SQL literal: a file
        // named a'b gives DATAFILE 'a''b' OFFLINE DROP.
        return "ALTER DATABASE DATAFILE '" + getObjectName().replace("'", "''") + "' OFFLINE DROP";
    }

    private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
    /**
     * Runs after the field initializer above, in text order, so the map exists before it is
     * filled.
     */
    static
    {
        m_alterHash.put(VbzuDiffAttribute.NAME,       VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.SIZE,       VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.AUTOEXTEND, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.MAXSIZE,    VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.INCREMENT,  VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.ONLINE,     VbztDiffRule.True);
        // The tablespace is the only attribute set to False in this table.
        m_alterHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
    }

    /**
     * Read through getValidityHash; every attribute passes with True except AUTOEXTEND, which is
     * judged by one VbztTablespaceAutoExtendVC instance shared by all datafile items.
     */
    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
    static
    {
        m_validityHash.put(VbzuDiffAttribute.NAME,       VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.SIZE,       VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.AUTOEXTEND, new VbztTablespaceAutoExtendVC());
        m_validityHash.put(VbzuDiffAttribute.MAXSIZE,    VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.INCREMENT,  VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.ONLINE,     VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.True);
    }
}
