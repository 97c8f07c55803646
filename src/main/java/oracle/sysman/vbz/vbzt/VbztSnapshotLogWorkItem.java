/*
 * Models one snapshot log as a work item of object type 33 that turns compared attribute
 * differences into dependencies and script steps. Two static rule tables decide, per attribute,
 * whether a difference can be applied by alteration and whether it passes a validity check.
 * Dependency methods tie the log to its master table and tablespace. The script methods emit drop,
 * drop/create and alter steps built from the object impl's SQL text. The message handlers react to
 * renames, dropped columns, datatype changes and constraint changes on the master table: they
 * either force the DROPCREATE state or rewrite this item's right-side diff entries, and they
 * record problems through the translator's impact log.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbol.VbolSnapshotLogImpl;
import oracle.sysman.vbo.vbol.VbolSnapshotLogPackage.VbolColumn;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxSnapshotLogDepend;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniqueDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztSnapshotLogWorkItem extends VbztSchemaWorkItem{
  /**
   * Maps each attribute to the rule used when deciding whether a difference can be applied by
   * alteration. The map is static, so every instance shares one table and it is filled once by the
   * static initializer.
   */
  private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
  /**
   * Per-attribute validity rules, also shared by all instances. The next-extent, max-extents and
   * pct-increase attributes use named check rules rather than plain True or False.
   */
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

  /**
   * Runs once when the class loads, so both tables are complete before any instance can return
   * them from getAlterHash or getValidityHash.
   */
  static
  {
    // Rules for altering the object
    m_alterHash.put(VbzuDiffAttribute.ON_SCHEMA, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.ON_OBJECT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
    // The rowid and primary-key attributes each get their own VbztSnapLogTypeCA object rather than
    // a shared constant.
    m_alterHash.put(VbzuDiffAttribute.ROWID_SNAPSHOT, new VbztSnapLogTypeCA());
    m_alterHash.put(VbzuDiffAttribute.PK_SNAPSHOT, new VbztSnapLogTypeCA());
    // In this table EXISTENCE is decided by the filter-column rule object, while the validity
    // table maps it to False.
    m_alterHash.put(VbzuDiffAttribute.EXISTENCE, new VbztSnapLogFilterColsCA());
    m_alterHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PCTFREE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PCTUSED, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
    // LOGGING has an alter rule but no entry in the validity table below.
    m_alterHash.put(VbzuDiffAttribute.LOGGING, VbztDiffRule.True);

    // Rules for validity checks
    m_validityHash.put(VbzuDiffAttribute.ON_SCHEMA, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.ON_OBJECT, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.ROWID_SNAPSHOT, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.PK_SNAPSHOT, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT,
                       VbztDiffRule.NextExtentVC);
    m_validityHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.False);
    m_validityHash.put(VbzuDiffAttribute.MAXEXTENT,
                       VbztDiffRule.MaxExtentsVC);
    m_validityHash.put(VbzuDiffAttribute.PCTINCREASE,
                       VbztDiffRule.PctIncreaseVC);
    m_validityHash.put(VbzuDiffAttribute.PCTFREE, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.PCTUSED, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
  }

  public VbztSnapshotLogWorkItem()
  {
    super();
  }

  /**
   * Returns the snapshot-log bucket of the shared translator's statistics, so counts for this type
   * stay separate from other object types.
   */
  VbztWorkItemStats getWorkItemStats()
  {
    return m_wist.snapshotLogStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }

  /**
   * Looks at a single diff entry and, for three attribute type codes, registers a dependency on a
   * tablespace or table work item. The method returns false on every path: when a dependency is
   * added, when nothing matches, and after an init exception has been logged.
   */
  protected boolean checkAndAddDependency(VbztTranslator wist,
                                          VbzuDiffEntry diffEntry)
  {

    VbolSnapshotLogImpl snapLogImpl =
      (VbolSnapshotLogImpl)getVboDBObjectImpl();
    // Without an object impl the master table cannot be read, so the method adds nothing.
    if (snapLogImpl == null)
      return false;

    String wiClass = null;
    String schema = null;
    String name = null;
    String subobject = null;
    // Starts true and no case changes it, so every dependency added here passes true.
    boolean other = true;
    String subobjectType = null;

    try
    {
      switch (diffEntry.getAttributeType().getAttributeType())
      {
        // Code 13: the new string value names the tablespace work item to depend on, and the
        // schema stays null. For example, a new value of "" leaves subobject null, so the call at
        // 177 is skipped.
        case 13:
          wiClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
          name = ((VbzuStringDiffValue)diffEntry.getNewValue())
            .stringValue();

          if (!(name.length() == 0))
          {
            subobject = "STORAGE";
            other = true;
            subobjectType = null;
          }
          break;
        case 62:
        {
          // Code 62: the new value is a schema name. Unless this item was the exemplar, it is
          // first remapped through the translator's schema map. The mapped value is then written
          // back into the entry, so later readers of the entry see the mapped schema.
          String mappedSchema = ((VbzuStringDiffValue)diffEntry
                                 .getNewValue()).stringValue();
          if (!m_wasExemplar)
            mappedSchema = wist.getSchemaMap().applyMap(mappedSchema);
          diffEntry.setNewValue(new VbzuStringDiffValue(mappedSchema));

          // Only depend on the master table here if its name is unchanged
          if (VbzuDiffCollection.getScalarDiffEntry(getRightDiffs()
              , VbzuDiffAttribute.ON_OBJECT) == null)
          {
            // The dependency targets the current master table under the mapped schema, with
            // ON_OBJECT as the subobject.
            schema = mappedSchema;
            name = snapLogImpl.getMasterTable();
            VbzuDiffCollection.getScalarDiffEntry(getRightDiffs()
              , VbzuDiffAttribute.OBJECT_TYPE);
            wiClass = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";
            subobject = "ON_OBJECT";
          }
          break;
        }
        // Code 63: the new value is a table name. Its schema comes from a pending ON_SCHEMA right
        // diff if there is one, and otherwise from this item's own schema. For example, an
        // ON_SCHEMA diff to "B" plus a new value "T" gives a dependency on table B.T.
        case 63:
          wiClass = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";

          // Get the schema for the table
          VbzuDiffEntry _diffEntry =
                VbzuDiffCollection.getScalarDiffEntry(getRightDiffs()
              , VbzuDiffAttribute.ON_SCHEMA);
          String vbzu_ObjectSchema = getSchemaName();
          if (_diffEntry != null)
            vbzu_ObjectSchema = ((VbzuStringDiffValue)_diffEntry
                                 .getNewValue()).stringValue();

          schema = vbzu_ObjectSchema;
          name = ((VbzuStringDiffValue)diffEntry.getNewValue())
            .stringValue();

          subobject = "ON_OBJECT";
          break;
        default:
          break;
      }

      // A non-null subobject means one of the cases chose a target, while the default case leaves
      // it null. The dependent is this item's schema and name, with the type name taken from code
      // 33, the same value getVxxObjectType returns.
      if (subobject != null)
        addDependentElement(wiClass, schema, name,
                            VxxTypeConstants.typeIndextoName(33), getSchemaName()
                            , getObjectName(), other, subobjectType,
                            subobject, wist);
    }
    catch (VboInsufficientInitException e)
    {
      // An insufficient-init exception is logged as an impact with this type and entry key and
      // then traced. The same pattern recurs in the methods below.
      wist.logImpact(
        "0009"
        , "0002"
        , new VbztComment("0008", "2123")
        , new VbztComment("1005")
        , getVxxObjectType(), getEntryKey());

      VxxtTRACE.stackTrace(e);
    }

    return false;

  }

  /**
   * Runs the superclass dependency pass first. It then always depends on the master table, owned
   * by the log's schema, and on the log's tablespace unless m_ignoreTablespace is set or the
   * tablespace is "<DEFAULT>".
   */
  protected void checkAndAddDependency(VbztTranslator wist)
  {
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return;

    try
    {
      // This call sits inside the try block, so an insufficient-init exception thrown after it
      // leaves the superclass dependencies in place but skips the master-table and tablespace
      // dependencies.
      super.checkAndAddDependency(wist);


      // Add dependency on the snapshot log's master table.
      String wiClass = null;
      // The owner comes from the log's own schema name; no separate master-table owner is read.
      String master_owner = snapshotImpl.getSchemaName();
      String master_table =   snapshotImpl.getMasterTable();
      addDependentElement
        ("oracle.sysman.vbz.vbzt.VbztTableWorkItem"
        , master_owner, master_table
        , VxxTypeConstants.typeIndextoName(33)
        , getSchemaName(), getObjectName()
        , true, null
        , "ON_OBJECT"
        , wist);


      // Add dependency on snapshot log tablespace
      if (!m_ignoreTablespace)
      {
        wiClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
        String old_tablespace = snapshotImpl.getTablespace();

        // The comparison upper-cases the name using the translator's locale, so "<default>" in any
        // letter case is skipped. Any other name, such as "users", is passed unchanged as the
        // tablespace to depend on.
        if (!old_tablespace.toUpperCase(wist.getLocale())
            .equals("<DEFAULT>"))
          addDependentElement(wiClass, null, old_tablespace
                              , VxxTypeConstants.typeIndextoName(33)
                              , getSchemaName(), getObjectName()
                              , true, null
                              , "STORAGE", wist);
      }

    }
    catch (VboInsufficientInitException e)
    {
      wist.logImpact(
        "0009"
        , "0002"
        , new VbztComment("0008", "2123")
        , new VbztComment("1005")
        , getVxxObjectType(), getEntryKey());

      VxxtTRACE.stackTrace(e);
    }


  }

  /**
   * Runs the dependents query for this log's name and schema on the translator's session and
   * returns the filled query object. SQL and lost-connection exceptions propagate to the caller.
   */
  protected VboxDependQuery queryDependents(VbztTranslator wist)
  throws VdbSQLException, VdbLostConnectionException
  {
    VboxSnapshotLogDepend query =
      new VboxSnapshotLogDepend(wist.getSession());

    query.getDependents(getObjectName(), getSchemaName());
    return query;
  }

  /**
   * Supplies an empty impl of the snapshot-log kind for this work item to populate.
   */
  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return new VbolSnapshotLogImpl();
  }

  /**
   * Type code 33 is the same value passed to typeIndextoName and to every impact log in this
   * class.
   */
  public int getVxxObjectType()
  {
    return 33;
  }


  /**
   * Builds the DROP statement. With left true it uses this item's schema and the impl's original
   * master table; with left false it uses the impl's current schema and master table. For example,
   * schema S and table T give DROP SNAPSHOT LOG ON "S"."T". Both names are double-quoted exactly
   * as given, and the result is null when there is no impl.
   */
  protected String getDropText(boolean left)
  throws VboInsufficientInitException
  {
    VbolSnapshotLogImpl snapLogImpl =
      (VbolSnapshotLogImpl)getVboDBObjectImpl();
    if (snapLogImpl == null)
      return null;

    String ownerName = null;
    String tableName = null;

    if (left)
    {
      ownerName = getSchemaName();
      tableName = snapLogImpl.getOriginalMasterTable();
    }
    else
    {
      ownerName = snapLogImpl.getSchemaName();
      tableName = snapLogImpl.getMasterTable();
    }

    return "DROP SNAPSHOT LOG ON \"" + ownerName + "\".\""
      + tableName + "\"";
  }

  /**
   * Get the change-proof script for dropping the deleted DBObject
   * and creating a new copy.
   */
  protected void genLeftDropCreateCP(VbztScript script)
  throws VboInsufficientInitException, VdbSQLException
  , VdbLostConnectionException
  {
    // Before 8.1 the generic handling of the superclass is used.
    if (getVboDBObjectImpl().compareDBVersionTo("8.1") < 0)
    {
      super.genLeftDropCreateCP(script);
    }
    else
    {
      // From 8.1 on, emits one step that pairs the left drop text with the definition text, in
      // that order, carries the proceed flag and runs under this item's schema.
      script.putStep(getLeftComments(), getDropText(true)
                     , getDefinitionText()
                     , VbztScript.CHANGE_USER_PROCEED_STEP_FLAG
                     , getSchemaName());
    }
  }

  /**
   * Get the change-proof script for dropping the DBObject.
   */
  protected void genLeftDropCP(VbztScript script)
  throws VboInsufficientInitException, VdbSQLException
  , VdbLostConnectionException
  {
    // Before 8.1 the generic handling of the superclass is used.
    if (getVboDBObjectImpl().compareDBVersionTo("8.1") < 0)
    {
      super.genLeftDropCP(script);
    }
    else
    {
      // From 8.1 on, this produces the same step as genLeftDropCreateCP: left drop text,
      // definition text, proceed flag.
      script.putStep(getLeftComments(),getDropText(true)
                     , getDefinitionText()
                     , VbztScript.CHANGE_USER_PROCEED_STEP_FLAG
                     , getSchemaName());

    }
  }

  /**
   * Get the change-proof script for dropping the new copy
   * of the DBObject and recreating the old copy.
   */
  protected void genRightDropCreateCP(VbztScript script)
  throws VboInsufficientInitException, VdbSQLException
  , VdbLostConnectionException
  {
    // Before 8.1 the generic handling of the superclass is used.
    if (getVboDBObjectImpl().compareDBVersionTo("8.1") < 0)
    {
      super.genRightDropCreateCP(script);
    }
    else
    {
      // The order is the reverse of the left-side steps: the definition text comes first and the
      // right-side drop text second, with the revert flag, and the step runs under the new schema
      // from any ON_SCHEMA diff.
      script.putStep(getRightComments(),getDefinitionText(),
                     getDropText(false),
                     VbztScript.CHANGE_USER_REVERT_STEP_FLAG,
                     getNewSchemaName(VbzuDiffAttribute.ON_SCHEMA));
    }
  }

  /**
   * Get the change-proof script for altering the DBObject.
   */
  protected void genRightAlterCP(VbztScript script)
  throws VboInsufficientInitException, VdbSQLException
  , VdbLostConnectionException
  {

    // Builds the SQL text for both states of the impl and pairs the statements by position into
    // alter steps.
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return;

    Vector oldSqlVector = snapshotImpl.doSQLTextArray
                          (VboDBObjectImpl.SHOW_SQL);

    // Swapping original and current lets doSQLTextArray produce the other side's statements. The
    // second swap restores the impl, so later calls see it in its starting state.
    snapshotImpl.switchOriginalAndCurrent();

    Vector newSqlVector = snapshotImpl.doSQLTextArray
                          (VboDBObjectImpl.SHOW_SQL);

    snapshotImpl.switchOriginalAndCurrent();


    // The old vector sets the loop bound. When the new vector is shorter, the missing counterparts
    // are null; extra new statements are not emitted. For example, 3 old and 2 new statements give
    // a third step whose counterpart is null.
    for (int i = 0 ; i < oldSqlVector.size() ;i++)
    {
      String newSql = null;
      if (i < newSqlVector.size())
        newSql = (String)newSqlVector.elementAt(i);

      script.putStep(null
                     , (String)oldSqlVector.elementAt(i)
                     , newSql);
    }
  }

  protected void renameMsg(VbzuDBObjectId oldId,VbzuDBObjectId newId,
                           String rightIdentifierType,
                           String rightIdentifier,
                           VbztTranslator wist)
  {
    // The rename is written to the log before the impl check, so it is recorded even when the
    // method then returns early.
    wist.writeLogLine(new VbztComment("3201",
                                      getEntryKey(),
                                      oldId.toString(),
                                      newId.toString()));

    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return;

    VbzuDiffEntry diffEntry = null;
    {
      // An OWNER identifier type needs no change here. ON_OBJECT forces drop/create and retargets
      // the diffs, and any other type is logged as an impact.
      if (rightIdentifierType == "OWNER")
      {
      }
      else if (rightIdentifierType == "ON_OBJECT")
      {
        try
        {
          // The state is set to DROPCREATE, and the log is attached to the master table's unique
          // constraint, before the diffs are examined.
          setState(DROPCREATE);

          // Add a constraint dependency on the master table
          attachToMasterTableConstraints();

          diffEntry = null;
          VbzuDiffEntry diffTableEntry =
              VbzuDiffCollection.getScalarDiffEntry(getRightDiffs()
                    , VbzuDiffAttribute.ON_OBJECT);
          VbzuDiffEntry diffOwnerEntry =
              VbzuDiffCollection.getScalarDiffEntry(getRightDiffs()
                    , VbzuDiffAttribute.ON_SCHEMA);
          String vbzu_ObjectSchema = null;
          String vbzu_ObjectName = null;
          // Starts from the impl's current master table and schema, then lets pending ON_OBJECT
          // and ON_SCHEMA right diffs override them. The comparison below is therefore made
          // against the effective right-side target.
          vbzu_ObjectName = snapshotImpl.getMasterTable();
          vbzu_ObjectSchema = snapshotImpl.getSchemaName();

          if (diffTableEntry != null)
            vbzu_ObjectName = ((VbzuStringDiffValue)diffTableEntry
                               .getNewValue()).stringValue();
          if (diffOwnerEntry != null)
            vbzu_ObjectSchema = ((VbzuStringDiffValue)diffOwnerEntry
                                 .getNewValue()).stringValue();
          // Only when the effective target is the renamed object are both entries pointed at the
          // new id. For example, an effective S.T, old id S.T and new id S.T2 give ON_OBJECT T2
          // and ON_SCHEMA S.
          if (vbzu_ObjectName.equals(oldId.getName()) &&
              vbzu_ObjectSchema.equals(oldId.getSchema()))
          {
            if (diffTableEntry == null)
            {
              diffTableEntry=new VbzuDiffEntry();
              // A newly created entry has a null old value and the new id's name as its new value.
              diffTableEntry.init(VbzuDiffAttribute.ON_OBJECT
                                  , VbzuDiffSubobject.NONE
                                  , null
                                  , new VbzuStringDiffValue(newId.getName())
                                  );
            }
            else
            {
              diffTableEntry.setNewValue(new VbzuStringDiffValue(
                                         newId.getName()));
            }

            if (diffOwnerEntry == null)
            {
              diffOwnerEntry = new VbzuDiffEntry();
              diffOwnerEntry.init(VbzuDiffAttribute.ON_SCHEMA
                                  ,VbzuDiffSubobject.NONE,null
                                  ,new VbzuStringDiffValue(
                                               newId.getSchema()));
            }
            else
            {
              diffOwnerEntry.setNewValue(new VbzuStringDiffValue(
                                               newId.getSchema()));
            }
            // Both entries go through insertRightDiffs, including entries that were fetched from
            // the existing right diffs and changed in place.
            insertRightDiffs(diffTableEntry);
            insertRightDiffs(diffOwnerEntry);
          }

        }
        catch (VboInsufficientInitException e)
        {
          wist.logImpact("0009"
            , "0002"
            , new VbztComment("0008", "2123")
            , new VbztComment("1005")
            , getVxxObjectType(), getEntryKey());

          VxxtTRACE.stackTrace(e);
        }
      }
      else
      {
        // Any identifier type other than OWNER or ON_OBJECT is recorded as an impact that carries
        // the old and new ids.
        wist.logImpact("0009"
                      , "0002"
              , new VbztComment("2002",
                              oldId.toString(), newId.toString())
              , new VbztComment("1017"),
              getVxxObjectType(), getEntryKey());
      }
    }
    if (diffEntry != null)
      insertRightDiffs(diffEntry);

  }

  /**
   * Handles column renames only at the ON_OBJECT level. If the old name is one of the log's filter
   * columns, it records a FILTER_COLUMN NAME diff to the new name, keyed by the old name, and
   * stops at the first match.
   */
  protected void renameColumnMsg(String oldColumnName,
                                String newColumnName,
                                String rightSpecifierLevel,
                                String rightSpecifierName,
                                VbztTranslator wist)
  {
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return;
    try
    {
      if (rightSpecifierLevel == "ON_OBJECT")
      {
        VbolColumn[] columns = snapshotImpl.getFilterColumns();


        for ( int i = 0 ; i < columns.length ; i++ )
        {
          if (columns[i].name.equals(oldColumnName))
          {
            // Update the filter columns
            VbzuDiffEntry diffEntry =
              VbzuDiffCollection
              .getScalarSubObjectEntry(getRightDiffs()
                       , VbzuDiffSubobject.FILTER_COLUMN
                       , new VbzuDiffSubobjectId(oldColumnName)
                       , VbzuDiffAttribute.NAME);
            if (diffEntry != null)
            {
              if (!((VbzuStringDiffValue)diffEntry.getNewValue())
                  .equals(newColumnName))
                diffEntry
                     .setNewValue(new VbzuStringDiffValue(newColumnName));
            }
            else
            {
              // A new entry is keyed by the old column name and carries the old name as its old
              // value and the new name as its new value.
              diffEntry = new VbzuDiffEntry();
              diffEntry.init(VbzuDiffAttribute.NAME,
                             VbzuDiffSubobject.FILTER_COLUMN,
                             new VbzuDiffSubobjectId(oldColumnName),
                             new VbzuStringDiffValue(oldColumnName),
                             new VbzuStringDiffValue(newColumnName));
              insertRightDiffs(diffEntry);
            }


            break;
          }
          else
            continue;
        }
      }
      else
      {
        // Renames at any other specifier level are logged as an impact and leave the diffs
        // unchanged.
        wist.logImpact("0009"
          , "0002"
          , new VbztComment("2004",
            oldColumnName.toString(), newColumnName.toString())
          , new VbztComment("1017")
          , getVxxObjectType(), getEntryKey());
      }
    }
    catch (VboInsufficientInitException e)
    {
      // Here an init exception is only traced; no impact is logged.
      VxxtTRACE.stackTrace(e);
    }

  }



  /**
   * When a dropped column at the ON_OBJECT level is a filter column, it marks that filter column's
   * EXISTENCE as going from true to false in the right diffs.
   */
  protected void dropColumnMsg(String columnName,
                               String rightSpecifierLevel,
                               String rightSpecifierName,
                               VbztTranslator wist)
  {
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return;
    try
    {
      if (rightSpecifierLevel == "ON_OBJECT")
      {
        VbolColumn[] columns = snapshotImpl.getFilterColumns();

        // Check whether the column is one of the filter columns

        for ( int i = 0 ; i < columns.length ; i++ )
        {
          if (columns[i].name.equals(columnName))
          {
            VbzuDiffEntry diffEntry =
              VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs()
                           , VbzuDiffSubobject.FILTER_COLUMN,
                           new VbzuDiffSubobjectId(columnName),
                           VbzuDiffAttribute.EXISTENCE);

            if (diffEntry != null)
            {
              // An existing entry whose new value is true is flipped to false. An entry that is
              // already false is left as it is.
              if (((VbzuBoolDiffValue)diffEntry.getNewValue())
                  .booleanValue() == true)
                diffEntry
                .setNewValue(new VbzuBoolDiffValue(false));
            }
            else
            {
              // A new entry is keyed by the column name and records existence changing from true
              // to false.
              diffEntry = new VbzuDiffEntry();
              diffEntry.init(VbzuDiffAttribute.EXISTENCE,
                  VbzuDiffSubobject.FILTER_COLUMN,
                  new VbzuDiffSubobjectId(columnName),
                  new VbzuBoolDiffValue(true),
                  new VbzuBoolDiffValue(false));
              insertRightDiffs(diffEntry);
            }

            break;
          }
          else
            continue;
        }
      }
      else
      {
        // Drops at any other level are logged as an impact.
        wist.logImpact("0009"
          , "0002"
          , new VbztComment("2046",
            columnName)
          , new VbztComment("1017")
          , getVxxObjectType(), getEntryKey());
      }
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.stackTrace(e);
    }
  }

  /**
   * A PK_COLUMN datatype change forces drop/create only for a primary-key log. A NON_PK_COLUMN
   * change forces it only when the column is a filter column. Any other level changes nothing.
   */
  protected void changeColumnDatatypeMsg(String columnName,
                                     String rightSpecifierLevel,
                 String rightSpecifierName,
                 VbztTranslator wist)
  {
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return;
    if (rightSpecifierLevel == "PK_COLUMN")
    {
      if (isPrimaryKeySnapshotLog())
        setState(DROPCREATE);
    }
    else if (rightSpecifierLevel == "NON_PK_COLUMN")
    {
      boolean match = false;
      try
      {
        VbolColumn[] columns = snapshotImpl.getFilterColumns();

        // Check whether the column is one of the filter columns

        for ( int i = 0 ; i < columns.length ; i++ )
        {
          if (columns[i].name.equals(columnName))
          {
            match = true;
            break;
          }
          else
            continue;
        }
      }
      catch (VboInsufficientInitException e)
      {
        // The impact is logged through the field m_wist rather than the wist parameter. Because
        // match stays false after the exception, the state is not changed.
        m_wist.logImpact(
        "0009"
        , "0002"
        , new VbztComment("0008", "2123")
        , new VbztComment("1005")
        , getVxxObjectType(), getEntryKey());

      }
      if (match)
      {
        setState(DROPCREATE);
      }

    }
  }

  /**
   * Returns the impl's primary-key flag. It returns false when there is no impl, and also after an
   * init exception, which it logs.
   */
  private boolean isPrimaryKeySnapshotLog()
  {
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return false;
    boolean primaryKey = false;
    try
    {
      primaryKey = snapshotImpl.getPrimaryKey();
      if (primaryKey)
        return true;
    }
    catch (VboInsufficientInitException e)
    {
      m_wist.logImpact(
      "0009"
      , "0002"
      , new VbztComment("0008", "2123")
      , new VbztComment("1005")
      , getVxxObjectType(), getEntryKey());
    }
    return false;
  }
  /**
   * Acts only for the "SNAPSHOT_LOG" work item class. It forces drop/create and attaches to the
   * master table's constraints, then inspects the master table work item's right diffs for the
   * constraint keyed by leftFKDefn.
   */
  protected void dropCreateFKMsg(String leftFKDefn, String wiClass,
                                 boolean primaryKey, VbztTranslator wist)
  {
    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();
    if (snapshotImpl == null)
      return;

    if (wiClass == "SNAPSHOT_LOG")
    {
      setState(DROPCREATE);
      attachToMasterTableConstraints();

      try{
          // Check whether the right side constraint is valid or not.
          String masterTable =   snapshotImpl.getMasterTable();
          String ownerName = snapshotImpl.getSchemaName();
          // The table work item is looked up with the negated baseline flag, and nothing further
          // happens if it is not found.
          VbztTableWorkItem tableWi =(VbztTableWorkItem)wist
          .findWorkItem(!wist.isBaseline(),
          "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
          ownerName,
          masterTable,
          getVxxObjectType(),
          getEntryKey());
          if (tableWi != null)
          {


            // Check whether the primary key or unique constraint has
            // been removed. If it has, a primary key snapshot log is
            // changed to a rowid based one.

            boolean doUpdate = true;

            VbzuDiffEntry pkEntry = null;

            pkEntry = VbzuDiffCollection.getScalarSubObjectEntry
                      (tableWi.getRightDiffs(),
                       VbzuDiffSubobject.CONSTRAINT,
                       new VbzuDiffSubobjectId(leftFKDefn),
                       VbzuDiffAttribute.EXISTENCE);
            if (pkEntry != null)
              doUpdate = (((VbzuBoolDiffValue)pkEntry.getNewValue())
                          .booleanValue());

            if (doUpdate)
              {
              pkEntry = VbzuDiffCollection.getScalarSubObjectEntry
                        (tableWi.getRightDiffs()
                         , VbzuDiffSubobject.CONSTRAINT
                         , new VbzuDiffSubobjectId(leftFKDefn)
                         , VbzuDiffAttribute.PRIMARY);
            if (pkEntry != null)
              doUpdate = (((VbzuBoolDiffValue)pkEntry.getNewValue())
                          .booleanValue());
              }

              // When the constraint still exists and is still primary, or has no such diffs, each
              // filter column that appears in the constraint's BODY columns is removed from the
              // impl and logged. For example, body [A,B] and filter columns [B,C] remove B and log
              // one impact. Otherwise a primary-key log is switched to rowid.
              if (doUpdate)
              {

              pkEntry = VbzuDiffCollection.getScalarSubObjectEntry
                        (tableWi.getRightDiffs(),
                         VbzuDiffSubobject.CONSTRAINT,
                         new VbzuDiffSubobjectId(leftFKDefn),
                         VbzuDiffAttribute.BODY);
              if (pkEntry != null)
              {
                String[] columns =
                  ((VbzuUniqueDiffValue)pkEntry.getNewValue())
                                                                       .getEntries();

                VbolColumn[] filterColumns = snapshotImpl
                                             .getFilterColumns();
                for (int i = 0; i < columns.length; i++)
                {

                  for (int fColIter = 0;
                       fColIter < filterColumns.length; fColIter++)
                  {
                    if (columns[i].equals(filterColumns[fColIter].name))
                    {
                      // Drop the filter column

                      snapshotImpl.removeFilterColumn(
                        filterColumns[fColIter].name);

                      m_wist.logImpact(
                            "0010",
                            "0003",
                            new VbztComment(
                              "2159",
                              ownerName + "." + masterTable,
                              filterColumns[fColIter].name),
                            new VbztComment(
                                    "2160"),
                            getVxxObjectType(), getEntryKey());

                    }
                    else
                    {
                      continue;
                    }
                  }
                }
              }
              }
              else if (isPrimaryKeySnapshotLog())
            {


              // Choose the snapshot type to be of rowid
              insertScalarEntryRightDiffs
                                 (VbzuDiffAttribute.PK_SNAPSHOT
                                  , VbzuBoolDiffValue.TRUE
                                  , VbzuBoolDiffValue.FALSE);

              // Follows the PK_SNAPSHOT change from true to false; together the two entries turn
              // the log into a rowid-based one.
              insertScalarEntryRightDiffs
                                 (VbzuDiffAttribute.ROWID_SNAPSHOT
                                  , VbzuBoolDiffValue.FALSE
                                  , VbzuBoolDiffValue.TRUE);


              // The impact names the master table as owner.table.
              m_wist.logImpact("0010",
                          "0003",
                          new VbztComment("2158",
                            ownerName + "." + masterTable),
                          new VbztComment("3028"),
                          getVxxObjectType(), getEntryKey());

            }

            }
      }
      catch (VboInsufficientInitException e)
      {
        // By this point the state has already been set to DROPCREATE, so an init exception only
        // adds an impact and does not undo it.
        m_wist.logImpact(
        "0009"
        , "0002"
        , new VbztComment("0008", "2123")
        , new VbztComment("1005")
        , getVxxObjectType(), getEntryKey());
      }
    }

  }

  protected void doObjectSpecific(VbzuDBObjectId leftId,
                                VbzuDBObjectId rightId)
  throws VdbSQLException, VdbLostConnectionException
  {

    // Primary-key logs are attached to the master table's unique constraint before the superclass
    // does its object-specific processing.
    if (isPrimaryKeySnapshotLog())
    {
      attachToMasterTableConstraints();
    }
    super.doObjectSpecific(leftId, rightId);
  }

  /**
   * Finds the master table's work item through m_wist, asks the translator to find or create that
   * table's unique constraint node, and adds the node to this item's dependency tree. It does
   * nothing if the impl, the table work item or the node is absent.
   */
  private void attachToMasterTableConstraints()
  {

    VbolSnapshotLogImpl snapshotImpl =
            (VbolSnapshotLogImpl)getVboDBObjectImpl();

    if (snapshotImpl == null)
      return ;
    VbztTableWorkItem tableWorkItem = null;
    try
    {
      String masterTable =   snapshotImpl.getMasterTable();
      String ownerName = snapshotImpl.getSchemaName();
      tableWorkItem = (VbztTableWorkItem)
                                m_wist.findWorkItem(!m_wist.isBaseline(),
                  "oracle.sysman.vbz.vbzt.VbztTableWorkItem",
                  ownerName, masterTable,
                  getVxxObjectType(),
                  getEntryKey());
    }
    catch (VboInsufficientInitException e)
    {
      // After this exception tableWorkItem stays null, so no constraint node is attached.
      m_wist.logImpact(
        "0009"
        , "0002"
        , new VbztComment("0008", "2123")
        , new VbztComment("1005")
        , getVxxObjectType(), getEntryKey());

    }

    if (tableWorkItem != null)
    {
      VbztConstraintNode constrNode = m_wist.findOrCreateUniqueConstraint(
                                          tableWorkItem);
      if (constrNode != null)
        addToDependencyTree(constrNode);
    }

  }
}
