package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosSynonymImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxSynonymDepend;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Work item for a synonym (private, or public with the schema PUBLIC). A synonym has no
 * attributes that can be altered: any change makes it dropped and created. It depends on its
 * owner and on the object it names.
 */
public class VbztSynonymWorkItem extends VbztSchemaWorkItem
{
    VbztWorkItemStats getWorkItemStats()
    {
        return m_wist.synonymStats;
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
        return new VbosSynonymImpl();
    }

    public int getVxxObjectType()
    {
        return 12;
    }

    protected VboxDependQuery queryDependents(VbztTranslator translator)
        throws VdbSQLException, VdbLostConnectionException
    {
        VboxSynonymDepend query = new VboxSynonymDepend(translator.getSession());
        query.getDependents(getObjectName(), getSchemaName());
        return query;
    }

    /**
     * The owner (31) and the named object's schema (62) are users the synonym depends on; the
     * schema names are mapped for items that were not exemplars. Always false.
     */
    protected boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry entry)
    {
        int attr = entry.getAttributeType().getAttributeType();
        if (attr != 31 && attr != 62)
            return false;
        String schema = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
        if (!m_wasExemplar)
            schema = translator.getSchemaMap().applyMap(schema);
        entry.setNewValue(new VbzuStringDiffValue(schema));
        if (schema.length() == 0 || schema.equals("PUBLIC"))
            return false;
        addDependentElement("oracle.sysman.vbz.vbzt.VbztUserWorkItem", null, schema,
                            VxxTypeConstants.typeIndextoName(12), getSchemaName(), getObjectName(),
                            attr == 31, null, attr == 31 ? "OWNER" : "ON_SCHEMA", translator);
        return false;
    }

    /** DROP SYNONYM, or DROP PUBLIC SYNONYM for the schema PUBLIC. */
    protected String getDropText(boolean useNewName)
    {
        String schema = getSchemaName();
        String name = getObjectName();
        VbosSchemaObjectImpl obj = (VbosSchemaObjectImpl)getVboDBObjectImpl();
        if (!useNewName && obj != null)
        {
            try
            {
                schema = obj.getSchemaName();
                name = obj.getObjectName();
            }
            catch (oracle.sysman.vbo.VboInsufficientInitException e)
            {
                // the work item's names are used
            }
        }
        if ("PUBLIC".equals(schema))
            return "DROP PUBLIC SYNONYM " + getQuotedName(name);
        return "DROP SYNONYM " + getQuotedName(schema) + "." + getQuotedName(name);
    }

    private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
    static
    {
        m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.ON_SCHEMA,   VbztDiffRule.False);
        m_alterHash.put(VbzuDiffAttribute.ON_OBJECT,   VbztDiffRule.False);
    }

    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
    static
    {
        m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.ObjectNameVC);
        m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.SchemaNameVC);
        m_validityHash.put(VbzuDiffAttribute.ON_SCHEMA,   VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.ON_OBJECT,   VbztDiffRule.True);
    }
}
