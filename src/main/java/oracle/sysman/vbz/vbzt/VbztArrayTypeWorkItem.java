/*
 * Work item for array type schema objects, object type index 28, giving its base the shared rule
 * hashes, stats bucket, drop statement and rename handling. Both dependency methods record that
 * the type depends on its owning user: one when an owner diff is seen, the other whenever an
 * object impl is present. A rename logs message 3201, then either moves the item to the new schema
 * or logs an impact.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbos.VbosArrayTypeImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

public class VbztArrayTypeWorkItem extends VbztSchemaWorkItem
{
  /**
   * Static, so every array type work item shares the same alter and validity rule tables.
   */
  private static VbzuRuleHash m_alterHash  = new VbzuRuleHash();
  private static VbzuRuleHash m_validityHash  = new VbzuRuleHash();

  VbztWorkItemStats getWorkItemStats()
  {
    return m_wist.arrayTypeStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }

  protected boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry entry)
  {
    String depClass = null;
    String depSchema = null;
    String depName = null;
    boolean isSchemaDependent = false;
    String changeProperty = null;
    // Only attribute type 31, the owner, is handled; any other attribute leaves depClass null, so
    // no dependency is added.
    switch (entry.getAttributeType().getAttributeType())
    {
      // owner attribute
      case 31:
        depClass = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
        depSchema = null;
        depName = ((VbzuStringDiffValue) entry.getNewValue()).stringValue();
        // Unless m_wasExemplar is set, the owner name goes through the translator's schema map,
        // and the diff's new value is replaced with the mapped name so later steps see the target
        // schema.
        if (!m_wasExemplar)
          depName = translator.getSchemaMap().applyMap(depName);
        entry.setNewValue(new VbzuStringDiffValue(depName));
        isSchemaDependent = true;
        changeProperty = null;
        break;
    }
    if (depClass != null)
    {
      addDependentElement(depClass, depSchema, depName,
                                                            VxxTypeConstants.typeIndextoName(getVxxObjectType()),
                                                      getSchemaName(), getObjectName(), isSchemaDependent, changeProperty,
                                                            "OWNER", translator);
    }
    // Returns false in both cases, even after adding a dependency.
    return false;
  }
	
  protected void checkAndAddDependency(VbztTranslator translator)
  {
    // Nothing to do without an object impl
    if (!(getVboDBObjectImpl() != null))
      return;
    super.checkAndAddDependency(translator);
    String changeProperty = null;
    addDependentElement("oracle.sysman.vbz.vbzt.VbztUserWorkItem",
                                null, getSchemaName(), VxxTypeConstants.typeIndextoName(getVxxObjectType()), getSchemaName(),
                    getObjectName(), true, changeProperty, "OWNER", translator);
  }

  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return new VbosArrayTypeImpl();
  }

  public int getVxxObjectType()
  {
    return 28;
  }

  protected VboxDependQuery queryDependents(VbztTranslator translator) throws VdbSQLException, VdbLostConnectionException
  {
    return null;
  }

  protected String getDropText(boolean checkMap)
  {
    String schemaName = getSchemaName();
    String objectName = getObjectName();
    // With checkMap false and an impl present, names come from the impl instead of the item; an
    // item "A"."T" whose impl holds "B"."T" yields DROP TYPE "B"."T".
    if ( !checkMap && getVboDBObjectImpl() != null )
    {
      VbosSchemaObjectImpl newObj = (VbosSchemaObjectImpl) getVboDBObjectImpl();
      schemaName = newObj.getSchemaName();
      objectName = newObj.getObjectName();
    }
    return "DROP TYPE \"" + schemaName +"\".\"" + objectName + "\"";
  }

  protected void renameMsg(VbzuDBObjectId currentId, VbzuDBObjectId newId,
                           String attributeName, String attributeId,
                           VbztTranslator translator)
  {
    translator.writeLogLine(new VbztComment("3201",
                                             getEntryKey(), currentId.toString(), newId.toString()));
    VbzuDiffEntry diff = null;
    // An OWNER change is handled as a schema move whose resulting diff, if any, is inserted; any
    // other attribute is only logged as an impact.
    if (attributeName == "OWNER")
    {
      // If schema has been changed
      diff = handleSchemaRename(currentId, newId, translator);
    }
    else
    {
      translator.logImpact("0009", "0002",
                    new VbztComment("2002", currentId.toString(), newId.toString()),
                    new VbztComment("1005"), getVxxObjectType(), getEntryKey());
    }
    if ( diff != null ) 
      insertRightDiffs(diff); 
  }

}
