/*
 * Represents one cluster in a schema-diff run. It decides which changed attributes can be altered,
 * registers the cluster's dependencies, and writes or logs the SQL steps for the cluster. Two
 * static rule tables map each diff attribute to an alter rule and a validity rule, and the
 * inherited machinery reads them through getAlterHash and getValidityHash. doClusterAnalysis
 * builds a column map from the cluster's current columns, then replays the column diffs in
 * getRightDiffs() onto it. The getters and both checkAndAddDependency methods run that analysis
 * first, and m_clusterAnalysisDone stops it repeating once it has completed. The gen* methods
 * either add steps to a VbztScript or only log an impact through m_wist.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbo.vbos.VbosClusterPackage.VbosClusterColumn;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxClusterDepend;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDatatypeDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxDatatypeConstants;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztClusterWorkItem extends VbztSchemaWorkItem
{
  /**
   * Static and shared by every cluster work item. Most attributes map to VbztDiffRule.True or
   * VbztDiffRule.False; SIZE instead gets its own VbztHashSize rule instance. FORCE_REBUILD is
   * listed here but not in m_validityHash.
   */
  private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
  /**
   * Static validity rules, one per attribute. Storage and naming attributes get named VbztDiffRule
   * checks, EXISTENCE and COLUMN_NAME get cluster-specific rule objects, and the rest accept any
   * value through VbztDiffRule.True.
   */
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
  /**
   * Set only at the end of a doClusterAnalysis run that does not throw, so a run cut short by
   * VboInsufficientInitException leaves it false.
   */
  private boolean m_clusterAnalysisDone = false;
  /**
   * Cleared by doClusterAnalysis when a column name maps to two columns after the diffs are
   * replayed.
   */
  private boolean m_columnNamesUnique = true;
  /**
   * Each column appears twice, once keyed by its String name and once by its Integer ordinal, with
   * both keys pointing to one VbosClusterColumn. The table's size is therefore about twice the
   * column count, which is why m_numCols keeps the count.
   */
  private Hashtable m_clusterColumnInfo = null;
  /**
   * Grows for each current or added column and shrinks for each dropped column that was found in
   * the map.
   */
  private int m_numCols = 0;

  static
  {
    m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PCTFREE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PCTUSED, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.INDEX, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.HASH_COLUMN, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.HASH_KEYS, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.DEF_HASH_FUNC, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.COLUMN_DATATYPE, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.COLUMN_NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.POSITION, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.SIZE, new VbztHashSize());
    m_alterHash.put(VbzuDiffAttribute.CACHE, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.FORCE_REBUILD, VbztDiffRule.False);

    m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.ObjectNameVC);
    m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.SchemaNameVC);
    m_validityHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.TablespaceVC);
    m_validityHash.put(VbzuDiffAttribute.INITRANS, VbztDiffRule.IniTransVC);
    m_validityHash.put(VbzuDiffAttribute.MAXTRANS, VbztDiffRule.MaxTransVC);
    m_validityHash.put(VbzuDiffAttribute.PCTFREE, VbztDiffRule.PctFreeAndUsedVC);
    m_validityHash.put(VbzuDiffAttribute.PCTUSED, VbztDiffRule.PctFreeAndUsedVC);
    m_validityHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.IniExtentVC);
    m_validityHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.PctIncreaseVC);
    m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.NextExtentVC);
    m_validityHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.MinExtentsVC);
    m_validityHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.MaxExtentsVC);
    m_validityHash.put(VbzuDiffAttribute.FREELISTS, VbztDiffRule.FreeListsVC);
    m_validityHash.put(VbzuDiffAttribute.FREELIST_GROUPS, VbztDiffRule.FreeListGroupVC);
    m_validityHash.put(VbzuDiffAttribute.DEGREE, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.INSTANCES, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.INDEX, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.HASH_COLUMN, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.HASH_KEYS, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.DEF_HASH_FUNC, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.PARALLEL, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.EXISTENCE, new VbztClusterExistenceVC());
    m_validityHash.put(VbzuDiffAttribute.COLUMN_DATATYPE, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.COLUMN_NAME, new VbztClusterColumnNameVC());
    m_validityHash.put(VbzuDiffAttribute.POSITION, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.SIZE, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.CACHE, VbztDiffRule.True);
  }

  public boolean isClusterAnalysisDone()
  {
    return m_clusterAnalysisDone;
  }

  public Hashtable getClusterColumnInfo()
  {
    // Created lazily and does not start the analysis, so before doClusterAnalysis has run this
    // returns an empty table.
    if(m_clusterColumnInfo == null) 
      m_clusterColumnInfo = new Hashtable();
    
    return m_clusterColumnInfo;
  }

  public int getNumCols()
  {
    // The first call runs the full column analysis; if that analysis throws, the count may be
    // incomplete.
    if(!m_clusterAnalysisDone) doClusterAnalysis();
    return m_numCols;
  }

  public boolean areColumnNamesUnique()
  {
    if(!m_clusterAnalysisDone) doClusterAnalysis();
    return m_columnNamesUnique;
  }

  VbztWorkItemStats getWorkItemStats()
  {
    return m_wist.clusterStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }

  private void insertSupportingIndex()
  {
    return;
  }

  private void doClusterAnalysis()
  {
    // Repeat calls after a completed run return at once, so callers may invoke this freely before
    // reading the column state.
    if (m_clusterAnalysisDone) return;

    try
    {
      VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();
      VbosClusterColumn current;
      if (vboDBObjectImpl != null)
      {
        // Runs before the columns are read; it may register index and name requirements with
        // m_wist and throws VboInsufficientInitException, which the catch below handles.
        checkForClusterIndex();
        Hashtable clusterColumnInfo = getClusterColumnInfo();
        Enumeration e = vboDBObjectImpl.getCurrentColumns().elements();
        while(e.hasMoreElements())
        {
          current = (VbosClusterColumn)e.nextElement();
          // The map holds a copy of each column, so the renames, position changes and datatype
          // changes applied below edit the copy and not the element returned by
          // getCurrentColumns().
          VbosClusterColumn copyColumn = new VbosClusterColumn(current.name, current.datatype, current.length, current.precision, current.ordinal, current.lengthUnit);
          clusterColumnInfo.put(current.name, copyColumn);
          // For example, column "A" with ordinal 1 is stored under both "A" and Integer 1.
          clusterColumnInfo.put(new Integer(current.ordinal), copyColumn);
          m_numCols++;
        }

        m_columnNamesUnique = true;

        // First pass, drops only. A column whose EXISTENCE diff has a new value of false is
        // removed under both of its keys, and the count falls by one. A name missing from the map
        // leaves the count unchanged.
        VbzuDiffEntryEnum dropEnum = VbzuDiffCollection.getSubObjectIdEnumeration(getRightDiffs(), VbzuDiffSubobject.COLUMN);
        VbzuDiffEntry subIdDiffEntry;
        if (dropEnum != null)
        {
          while ((subIdDiffEntry = dropEnum.nextEntry()) != null)
          {
            VbzuDiffEntry existEntry = VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs(), VbzuDiffSubobject.COLUMN, subIdDiffEntry.getSubObjectId(), VbzuDiffAttribute.EXISTENCE);
            if (existEntry != null)
            {
              if (!((VbzuBoolDiffValue) existEntry.getNewValue()).booleanValue())
              {
                VbosClusterColumn columnInfo = (VbosClusterColumn)clusterColumnInfo.remove(subIdDiffEntry.getSubObjectId().getName());
                if(columnInfo != null) 
                {
                  clusterColumnInfo.remove(new Integer(columnInfo.ordinal));
                  m_numCols--;
                }
              }
            }
          }
        }

        // Second pass over a fresh enumeration, because the first one was read to its end. It
        // handles added columns and applies name, position and datatype diffs to existing columns.
        VbzuDiffEntryEnum updateEnum = VbzuDiffCollection.getSubObjectIdEnumeration(getRightDiffs(), VbzuDiffSubobject.COLUMN);
        if (updateEnum != null)
        {
          while ((subIdDiffEntry = updateEnum.nextEntry()) != null)
          {
            // the sub-object id carries the column's old name
            String oldColumnName = subIdDiffEntry.getSubObjectId().getName();
            // For a column dropped in the first pass, this entry is false, so columnInfo stays
            // null. The remove by name below then finds nothing, and the column is skipped.
            VbzuDiffEntry existEntry = VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs(), VbzuDiffSubobject.COLUMN, subIdDiffEntry.getSubObjectId(), VbzuDiffAttribute.EXISTENCE);
            VbosClusterColumn columnInfo = null;
            if (existEntry != null)
            {
              if (((VbzuBoolDiffValue) existEntry.getNewValue()).booleanValue())
              {
                // Example: with 3 columns left after the drops, an added column gets ordinal 3 and
                // m_numCols becomes 4. A POSITION diff for it can still override that ordinal
                // below.
                columnInfo = new VbosClusterColumn();
                columnInfo.name = oldColumnName;
                columnInfo.ordinal = (short)m_numCols;
                m_numCols++;
              }
            }

            VbzuDiffEntry nameEntry = VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs(), VbzuDiffSubobject.COLUMN, subIdDiffEntry.getSubObjectId(), VbzuDiffAttribute.COLUMN_NAME);
            VbzuDiffEntry positionEntry = VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs(), VbzuDiffSubobject.COLUMN, subIdDiffEntry.getSubObjectId(), VbzuDiffAttribute.POSITION);
            VbzuDiffEntry dataTypeEntry = VbzuDiffCollection.getScalarSubObjectEntry(getRightDiffs(), VbzuDiffSubobject.COLUMN, subIdDiffEntry.getSubObjectId(), VbzuDiffAttribute.COLUMN_DATATYPE);
 
            // An existing column is taken out under its old name so that a rename does not leave
            // the old key behind. Its ordinal key is not removed here; the put further down
            // overwrites the entry at the column's final ordinal.
            if(columnInfo == null) columnInfo = (VbosClusterColumn)clusterColumnInfo.remove(oldColumnName);
            if(columnInfo != null)
            {
              if (nameEntry != null)
              {
                columnInfo.name = ((VbzuStringDiffValue) nameEntry.getNewValue()).stringValue();
              }

              if (positionEntry != null)
              {
                columnInfo.ordinal = (short)((VbzuIntegerDiffValue) positionEntry.getNewValue()).intValue();
              }

              if (dataTypeEntry != null)
              {
                // The datatype diff gives the new length, uses scale() as the precision, and maps
                // the type index to its name through VxxDatatypeConstants.
                columnInfo.length = (short)((VbzuDatatypeDiffValue)dataTypeEntry.getNewValue()).length();
                columnInfo.precision = (short)((VbzuDatatypeDiffValue)dataTypeEntry.getNewValue()).scale();
                columnInfo.datatype =  VxxDatatypeConstants.typeIndexToName(((VbzuDatatypeDiffValue) dataTypeEntry.getNewValue()).datatype());
              }
              
              // A non-null result means the name already belonged to another column, for example
              // renaming B to A while A still exists. The flag is then cleared and the pass stops,
              // leaving the remaining column diffs unapplied.
              if (clusterColumnInfo.put(columnInfo.name, columnInfo) != null)
              {
                m_columnNamesUnique = false;
                break;
              }

              clusterColumnInfo.put(new Integer(columnInfo.ordinal), columnInfo);
            }
          }
        }
      }

      // Also reached when there is no VboDBObjectImpl, in which case the map stays empty and the
      // count stays 0.
      m_clusterAnalysisDone = true;
    }
    catch (VboInsufficientInitException vboiie)
    {
      // The exception is logged as an impact and traced rather than rethrown. The done flag stays
      // false, so a later getter call runs the analysis again.
      m_wist.logImpact("0009", "0002", new VbztComment("0008", "2123"), new VbztComment("1009"), getVxxObjectType(), getEntryKey());
      VxxtTRACE.stackTrace(vboiie);
    }
  }

  public void checkForClusterIndex() throws VboInsufficientInitException
  {
    // Starts from isHashCluster() on the current object. If there is an INDEX diff, its new
    // boolean value, negated, replaces that starting value. When the resulting flag is false, this
    // records that an index must exist on the cluster and reserves the cluster's name under the
    // new schema.
    VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();
    if (vboDBObjectImpl != null)
    {
      boolean isIndex = vboDBObjectImpl.isHashCluster();
      // Check for a diff:
      VbzuDiffEntry indexEntry = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(), VbzuDiffAttribute.INDEX);
      if (indexEntry != null)
      {
        VbzuBoolDiffValue indexDiffVal = (VbzuBoolDiffValue) indexEntry.getNewValue();
        isIndex = !indexDiffVal.booleanValue();
      }

      // an index cluster after the diff is applied requires an index on the cluster
      if (!isIndex)
      {
        m_wist.doesIndexExistOnCluster(getSchemaName(), getObjectName(), getVxxObjectType(),getEntryKey());
        String strCreateSchema = getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME);
        // The schema comes from getNewSchemaName, so a pending schema rename is taken into
        // account.
        m_wist.requiredName(4, strCreateSchema, getObjectName(), null, getVxxObjectType(), getSchemaName(), getObjectName());
      }
    }
  }
  
  /**
   * Handles one diff entry. The column analysis is run first, which also triggers the
   * cluster-index check. A dependent element is added only when a case below sets dependAsString,
   * and the method returns false on every path.
   */
  protected boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry entry)
  {
    Object translatedVal = null;
    String toObjectName = null;
    String toTypeName = null;
    String dependAsString = null;
    boolean reqdByToValue = true;
    String alias = null;

    doClusterAnalysis();

    switch(entry.getAttributeType().getAttributeType())
    {
      case 13:
        // A string-valued attribute. A non-empty value adds a STORAGE dependency on the tablespace
        // work item with that name, while an empty string adds nothing.
        translatedVal = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
        if (((String)translatedVal).length() != 0)
        {
          toTypeName = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
          dependAsString = "STORAGE";
        }
        break;

      case 31:
        // Unless this item was the exemplar, the schema name is passed through the translator's
        // schema map. The entry's new value is replaced with the mapped name before the OWNER
        // dependency on the user work item is added.
        translatedVal = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
        if (m_wasExemplar == false) translatedVal = translator.getSchemaMap().applyMap((String)translatedVal);
        entry.setNewValue(new VbzuStringDiffValue((String)translatedVal));
        toTypeName = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
        dependAsString = "OWNER";
        break;

      case 57:
        // A boolean attribute. A new value of false queues an index-cluster-to-hash dependency
        // message and adds no dependent element.
        boolean isIndex = !((VbzuBoolDiffValue)entry.getNewValue()).booleanValue();

        if (isIndex)
        {
          VbztDependencyMsg dependencyMsg = VbztDependencyMsg.createIndexClusterToHashMsg(getSchemaName(), getObjectName());
          getDependencyMsgs().addElement(dependencyMsg);
        }
        break;

      default:
        break;
    }

    if (dependAsString != null)
    {
      addDependentElement(toTypeName, null, (String)translatedVal, VxxTypeConstants.typeIndextoName(0), getSchemaName(), getObjectName(), reqdByToValue, alias, dependAsString, translator);
    }

    return false;
  }

  protected void checkAndAddDependency (VbztTranslator translator)
  {
    // Adds dependencies for the whole object. It always adds an OWNER dependency on the user work
    // item for this schema. Unless m_ignoreTablespace is set, it also adds a STORAGE dependency on
    // the cluster's current tablespace.
    doClusterAnalysis();

    super.checkAndAddDependency(translator);

    String currentVal = null;
    String primaryKeyName = null;
    String translatedObjName = null;
    int loopIdx = 0;
    String dependAsString = null;

    String toTypeName;
    String toObjectName;
    String toPrimaryKey;
    String dependAs;
    boolean reqdByToValue;
    String alias;

    toTypeName = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
    toObjectName = getSchemaName();
    toPrimaryKey = VxxTypeConstants.typeIndextoName(0);
    reqdByToValue = true;
    alias = null;
    dependAs = "OWNER";
    String constraintSchemaName = getSchemaName();
    String constraintObjectName = getObjectName();
    addDependentElement(toTypeName, null, toObjectName, toPrimaryKey, constraintSchemaName, constraintObjectName, reqdByToValue, alias, dependAs, translator);

    try
    {
      VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();
      if (!m_ignoreTablespace)
      {
        if (vboDBObjectImpl != null)
        {
          toTypeName = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
          toObjectName = vboDBObjectImpl.getTablespace();
          // Upper-cased with the translator's locale, so "<default>" in any case is treated as the
          // default tablespace, and no dependency is added for it.
          if (!toObjectName.toUpperCase(translator.getLocale()).equals("<DEFAULT>"))
          {
            reqdByToValue = true;
            alias = null;
            dependAs = "STORAGE";
            constraintSchemaName = getSchemaName();
            constraintObjectName = getObjectName();
            addDependentElement(toTypeName, null, toObjectName, toPrimaryKey, constraintSchemaName, constraintObjectName, reqdByToValue, alias, dependAs, translator);
          }
        }
      }
    }
    catch (VboInsufficientInitException vboiie)
    {
      // If the current object is not fully initialised, the tablespace dependency is skipped and
      // the translator logs an impact; the OWNER dependency added above stays.
      translator.logImpact("0009", "0002", new VbztComment("0008", "2123"), new VbztComment("1005"), getVxxObjectType(), getEntryKey());
      VxxtTRACE.stackTrace(vboiie);
    }

    return;
  }

  protected void renameMsg(VbzuDBObjectId oldRefTo, VbzuDBObjectId newRefTo, String key, String mode, VbztTranslator translator)
  {
    // Logs the rename, then turns it into a diff entry. The key is compared with the literals
    // "OWNER" and "STORAGE", which are the same literals used as dependAs values when the
    // dependencies are added.
    translator.writeLogLine(new VbztComment("3201", getEntryKey(), oldRefTo.toString(), newRefTo.toString()));

    VbzuDiffEntry diffEntry = null;

    if (key == "OWNER")
    {
      diffEntry = handleSchemaRename(oldRefTo, newRefTo, translator);
    }
    else if (key == "STORAGE")
    {
      // A STORAGE rename becomes a TABLESPACE attribute change.
      diffEntry = handleObjectRename(VbzuDiffAttribute.TABLESPACE, oldRefTo, newRefTo, translator);
    }
    else
    {
      translator.logImpact("0009", "0002", new VbztComment("2002", oldRefTo.toString(), newRefTo.toString()), new VbztComment("1017"), getVxxObjectType(), getEntryKey());
    }

    if (diffEntry != null)
    {
      // Only renames that produced a diff entry are merged into the right-side diffs; any other
      // key only logs an impact.
      insertRightDiffs(diffEntry);
    }

    return;
  }

  protected void dropCreateTSMsg(String existingTablespace, String newTablespace, String newTablespaceType, VbztTranslator translator)
  { 
    return;
  }

  public VboDBObjectImpl getNewDBObjectImpl()
  {
    // Returns a new VbosClusterImpl to be filled in by the caller.
    return new VbosClusterImpl();
  }

  public int getVxxObjectType()
  {
    return 0;
  }

  protected VboxDependQuery queryDependents(VbztTranslator translator) throws VdbSQLException, VdbLostConnectionException
  {
    // Queries, on the translator's session, for the objects that depend on this cluster by name
    // and schema. SQL and connection errors are passed on to the caller.
    VboxClusterDepend query = new VboxClusterDepend(translator.getSession());
    query.getDependents(getObjectName(), getSchemaName());
    return query;
  }

  protected void doObjectSpecific(VbzuDBObjectId left, VbzuDBObjectId right) throws VdbSQLException, VdbLostConnectionException
  {
    // The cluster-specific step of the diff: turns each column diff into dependency messages.
    checkColumnsForDropsRenamesDatatypeAndPosition();
  }

  // utility method used by doObjectSpecific()
  // check columns for drops, renames, position changes, and datatype changes
  private void checkColumnsForDropsRenamesDatatypeAndPosition() throws VdbSQLException, VdbLostConnectionException
  {
    // check if we have columns - used for Column Drops
    // check if we have columns - used for Column Renames
    // check if we have columns - used for Column Position changes
    // check if we have columns - used for Column Datatype changes
    VbzuDiffEntryEnum columnEnum = VbzuDiffCollection.getSubObjectIdEnumeration(getRightDiffs(), VbzuDiffSubobject.COLUMN);
    // For each column sub-object, this reads the new datatype, position and existence values, each
    // of which is null when that attribute has no diff. The column is located by its old name in
    // the original column list.
    VbzuDiffEntry columnSubIdEntry = null;
    int counter = 0;
    if (columnEnum != null)
    {
      while ((columnSubIdEntry = columnEnum.nextEntry()) != null)
      {
         // get the datatype attribute data
         VbzuDatatypeDiffValue dataTypeEntry = (VbzuDatatypeDiffValue) VbzuDiffCollection.getScalarSubObjectAttribute(getRightDiffs(), VbzuDiffSubobject.COLUMN, new VbzuDiffSubobjectId(columnSubIdEntry.getSubObjectIdName()), VbzuDiffAttribute.COLUMN_DATATYPE);

         // get the position attribute data
         VbzuIntegerDiffValue sepositionEntry = (VbzuIntegerDiffValue) VbzuDiffCollection.getScalarSubObjectAttribute(getRightDiffs(), VbzuDiffSubobject.COLUMN, new VbzuDiffSubobjectId(columnSubIdEntry.getSubObjectIdName()), VbzuDiffAttribute.POSITION);

         // get the existence attribute data
         VbzuBoolDiffValue existenceEntry = (VbzuBoolDiffValue) VbzuDiffCollection.getScalarSubObjectAttribute(getRightDiffs(), VbzuDiffSubobject.COLUMN, new VbzuDiffSubobjectId(columnSubIdEntry.getSubObjectIdName()), VbzuDiffAttribute.EXISTENCE);

         // look up the column's original position and record the dependency messages
         VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();
         String oldColumnName = columnSubIdEntry.getSubObjectIdName();
         // Stays -1 when there is no current object; otherwise it is whatever indexOfName returns
         // for the old name.
         int position = -1;
         if(vboDBObjectImpl != null)
           position = vboDBObjectImpl.getOriginalClusterColumnList().indexOfName(oldColumnName);
         doDependentColumns(position, oldColumnName, existenceEntry, sepositionEntry, dataTypeEntry);
         // Counts the column sub-objects visited.
         counter++;
       }
     }
  }

  // utility method used by checkColumnsForDropsRenamesDatatypeAndPosition()
  private void doDependentColumns(int sourcepos, String sourcecolname, VbzuBoolDiffValue existenceEntry, VbzuIntegerDiffValue sepositionEntry, VbzuDatatypeDiffValue dataTypeEntry) throws VdbSQLException, VdbLostConnectionException
  {

    // Messages are queued in a fixed order for each column: position change, then add or drop,
    // then datatype change.
    if (sepositionEntry != null)
    {
      // position change
      VbztDependencyMsg dependencyMsg = VbztDependencyMsg.createColumnPositionMsg(sourcecolname, sepositionEntry.intValue());
      // Carries the column's old name and its new position.
      getDependencyMsgs().addElement(dependencyMsg);
    }
    if (existenceEntry != null)
    {
      VbzuBoolDiffValue existenceEntryValue = existenceEntry;
      VbzuStringDiffValue columnNameEntryValue = null;

      VbztDependencyMsg dependencyMsg = null;

      if (existenceEntryValue.booleanValue() == true )
      {
        // this is an add
        dependencyMsg = VbztDependencyMsg.createAddColumnMsg(sourcecolname);
      }
      else
      {
        // this is a drop
        dependencyMsg = VbztDependencyMsg.createDropColumnMsg(Integer.toString(sourcepos));
      }

      // An add is identified by the column name, but a drop by its original index as text, for
      // example "2" for the third column in the original list.
      getDependencyMsgs().addElement(dependencyMsg);
    }
    // Please note we are unconditionally doing a datatype change although we are not sure the value has changed.
    if (dataTypeEntry != null)
    {
      // The datatype message carries the diff value's toString() form.
      VbztDependencyMsg dependencyMsg = VbztDependencyMsg.createColumnDatatypeMsg(sourcecolname, dataTypeEntry.toString());
      getDependencyMsgs().addElement(dependencyMsg);
    }
  }

  private String getDropText(String schema, String object)
  {
    // Example: schema S and cluster C give DROP CLUSTER "S"."C", with both names double-quoted.
    return "DROP CLUSTER \"" + schema + "\".\"" + object + "\"";
  }

  protected String getDropText (boolean current)
  {
    String schema = getSchemaName();
    String object = getObjectName();

    // When current is false, the names come from the current database object if there is one,
    // which can differ from this work item's names after a rename.
    if (!current)
    {
      VbosSchemaObjectImpl vboDBObjectImpl = (VbosSchemaObjectImpl) getVboDBObjectImpl();
      if (vboDBObjectImpl != null)
      {
        schema = vboDBObjectImpl.getSchemaName();
        object = vboDBObjectImpl.getObjectName();
      }
    }

    return getDropText(schema, object);
  }

  public boolean mustUnloadLoad(boolean logImpact)
  {
    // Returns true when logImpact is true or when the state is anything other than CREATE; for a
    // CREATE with logImpact false it returns false.
    boolean mustReorg = logImpact;
    boolean created = (getState() != CREATE);
    return (mustReorg || created);
  }

  public void genLeftDropCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    // The CP variant only logs an impact and adds no script step.
    m_wist.logImpact("0009", "0002", new VbztComment("3120"), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
  }

  public void genLeftDropCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();

    try
    {
      if (vboDBObjectImpl != null)
      {
        // The cluster is taken out of the tablespace bookkeeping before its drop step is written.
        m_wist.removeObjectFromTablespace(vboDBObjectImpl, vboDBObjectImpl.getTablespace(), getTypeName(), "genLeftDropCreateUL");
      }

      // The step is added even when there is no current object, pairing the drop text for the work
      // item's current names with getDefinitionText().
      script.putStep(getLeftComments(), getDropText(true), getDefinitionText());
    }
    catch(VboInitFailureException vboife)
    {
      m_wist.logImpact("0009", "0002", new VbztComment("0008", vboife.toString()), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
      VxxtTRACE.stackTrace(vboife);
    }
  }

  public void genRightAlterCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbzuDiffCollection rightDiffCollection = getRightDiffs();
    // Does nothing when there are no right-side diffs.
    if (rightDiffCollection != null && !rightDiffCollection.isEmpty())
    {
      VbosSchemaObjectImpl vboDBObjectImpl = (VbosSchemaObjectImpl) getVboDBObjectImpl();

      if (vboDBObjectImpl != null)
      {
        // If the cluster's name differs from the current object's name, an impact is logged in
        // place of an ALTER step. Otherwise the step pairs the object's SQL text with
        // reverseAlter().
        if (!getObjectName().equals(vboDBObjectImpl.getObjectName()))
        {
          m_wist.logImpact("0009", "0002", new VbztComment("3120"), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
        }
        else
        {
          script.putStep(getRightComments(), vboDBObjectImpl.getSQLText(), reverseAlter());
        }
      }
    }
  }

  public void genRightDropCreateCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    m_wist.logImpact("0009", "0002", new VbztComment("3120"), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
  }

  public void genRightDropCreateUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();

    if (vboDBObjectImpl != null)
    {
      // log an impact if online reorg is enabled
      if (m_wist.getOnlineReorgEnabled())
      {
        // Online reorganisation only adds an impact; the recreate step below is still written.
        m_wist.logImpact("0010", "0005", new VbztComment("3503"), new VbztComment("3504"), getVxxObjectType(), getEntryKey());
      }

      try
      {
        String oldOwner = null;
        // The old owner is passed to the tablespace bookkeeping only when the owner was renamed,
        // and is null otherwise.
        if (ownerWasRenamed())  
          oldOwner = getOldOwnerName();
        m_wist.addObjectToTablespace(vboDBObjectImpl, vboDBObjectImpl.getTablespace(), oldOwner, getTypeName(), getPreMapSchemaName(), "genRightDropCreateUL");
        // The step pairs the new definition with getDropText(false), which uses the current
        // object's schema and name.
        script.putStep(getRightComments(), vboDBObjectImpl.getDefinitionText(), getDropText(false));
      }
      catch (VboInitFailureException vboife)
      {
        m_wist.logImpact("0009", "0002", new VbztComment("0008", vboife.toString()), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
        VxxtTRACE.stackTrace(vboife);
      }
    }
  }

  public void genCleanupCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    // Drops the cluster under its recovery name, getRecoveryName(getObjectName()), in the current
    // schema.
    script.bodyCleanup(VbztScript.SQL, getDropText(getSchemaName(), getRecoveryName(getObjectName())));
  }

  public void genCleanupUL(VbztScript script) throws VboInsufficientInitException
  {
  }

  public void genLeftDropCP(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    // Like the other CP generators, this only logs an impact.
    m_wist.logImpact("0009", "0002", new VbztComment("3120"), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
  }

  public void genLeftDropUL(VbztScript script) throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbosClusterImpl vboDBObjectImpl = (VbosClusterImpl) getVboDBObjectImpl();

    try
    {
      if (vboDBObjectImpl != null)
      {
        // Takes the cluster out of the tablespace bookkeeping, then adds the same
        // drop-and-definition step as genLeftDropCreateUL.
        m_wist.removeObjectFromTablespace(vboDBObjectImpl, vboDBObjectImpl.getTablespace(), getTypeName(), "genLeftDropUL");
      }

      script.putStep(getLeftComments(), getDropText(true), getDefinitionText());
    }
    catch(VboInitFailureException vboife)
    {
      m_wist.logImpact("0009", "0002", new VbztComment("0008", vboife.toString()), new VbztComment("1008"), getVxxObjectType(), getEntryKey());
      VxxtTRACE.stackTrace(vboife);
    }
  }
}
