package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbol.VbolOneSnapshotItemImpl;
import oracle.sysman.vbo.vbol.VbolSnapshotLogImpl;
import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosPartitionedStorageImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Defines a diff rule. Diff rules contain logic to determine if and how
 * to process a diff entry. This class contains static members defining all
 * possible diff rules, as well as an abstract '<code>fire()</code>' method
 * that diff rules must implement.
 */
public abstract class VbztDiffRule
{
  /** Always True D/E */
  public static VbztAlwaysTrue             True                      = new VbztAlwaysTrue();

  /** Always False D/E */
  public static VbztAlwaysFalse            False                     = new VbztAlwaysFalse();

  /** PL/SQL Body Value Change */
  public static VbztPLSqlBodyVC            PLSqlBodyVC               = new VbztPLSqlBodyVC();

  /** Schema Name Value Change */
  public static VbztSchemaNameVC           SchemaNameVC              = new VbztSchemaNameVC();
  /** Object Name Value Change */
  public static VbztObjectNameVC ObjectNameVC                        = new VbztObjectNameVC();
  /** Initial Transactions Value Change */
  public static VbztIniTransVC            IniTransVC               = new VbztIniTransVC();
  /** Max Transactions Value Change */
  public static VbztMaxTransVC            MaxTransVC               = new VbztMaxTransVC();
  /** Min Extents Value Change */
  public static VbztMinExtentsVC           MinExtentsVC              = new VbztMinExtentsVC();
  /** Max Extents Value Change */
  public static VbztMaxExtentsVC           MaxExtentsVC              = new VbztMaxExtentsVC();
  /** Initial Extent Value Change */
  public static VbztIniExtentVC           IniExtentVC              = new VbztIniExtentVC();
  /** Next Extent Value Change */
  public static VbztNextExtentVC           NextExtentVC              = new VbztNextExtentVC();
  /** Pct Increase Value Change */
  public static VbztPctIncreaseVC          PctIncreaseVC             = new VbztPctIncreaseVC();
  /** Tablespace Value Change */
  public static VbztTablespaceVC           TablespaceVC              = new VbztTablespaceVC();
  /** Pct Free and Pct Used Value Change */
  public static VbztPctFreeAndUsedVC       PctFreeAndUsedVC          = new VbztPctFreeAndUsedVC();
  /** Free List Value Change */
  public static VbztFreeListsVC            FreeListsVC             = new VbztFreeListsVC();
  /** Free List Group Value Change */
  public static VbztFreeListGroupVC        FreeListGroupVC         = new VbztFreeListGroupVC();
  /** Check Partition Support Value Change */
  public static VbztCheckPartitionSupportVC CheckPartitionSupportVC   = new VbztCheckPartitionSupportVC();

  /**
   * Processes the diff entry, if necessary.
   * 
   * @param de The diff entry to process
   * @param work The current work item
   * @return the outcome flag of this rule for the caller
   */
  public abstract boolean fire(VbzuDiffEntry de, VbztWorkItem work);

  //=========================================================================
  protected static boolean checkExtentParameterAndTablespace(VbzuDiffEntry de, VbztWorkItem work)
//=========================================================================
  {
    // Returns true only when the entry was moved to the deleted diffs because a locally managed
    // tablespace is involved. It returns false when there is no object, when the database is older
    // than 8.1, when no rule matched, or after an exception has been logged.
    VboDBObjectImpl co = work.getVboDBObjectImpl();
    boolean check_tablespace = false;

    try
    {
      // compareDBVersionTo runs before the instanceof chain, so pre-8.1 databases skip every
      // check.
      if (co != null && co.compareDBVersionTo("8.1") >= 0)
      {
        /* 
         * NOTE: if inherthit from there things ( Table partition ,IndexPartition, 
         *LOB ) to check then don't check anything excpet we are operating 
         * on their tablespace
         */

        String tablespaceName = null;       
        String newTablespaceName = null;
        String subObjectName = null;
        boolean isHybridObject = false;
        boolean isSnapshotIndex = false;

        //--------------------------------------------------------------------
        // Extract from the diff entry and the corresponding baseln info
        // table/log partition/lob/index name and tablespace name.
        //--------------------------------------------------------------------
        if (co instanceof VbosPartitionedStorageImpl)
        {
          // The VbosTableImpl and VbosIndexImpl branches are nested under
          // VbosPartitionedStorageImpl. They are reached only when such an object is not
          // partitioned.
          if (((VbosPartitionedStorageImpl)co).asmIsPartitioned())
          {
            // sub object type 15: partition
            if (de.getSubObjectType().getSubobjectType() == 15)
            {
              subObjectName = de.getSubObjectId().getName();

              // Matching is by exact name. If no partition matches, both tablespace names stay
              // null and are passed to isTablespaceLocallyMgd as is.
              for (int i = 0; i < ((VbosPartitionedStorageImpl)co).asmNumPartitions(); i++)
                if (((VbosPartitionedStorageImpl)co).asmGetPartitionsName(i).equals(subObjectName))
                {
                  tablespaceName = ((VbosPartitionedStorageImpl)co).asmGetPartitionsTablespace(i);
                  newTablespaceName = getNewTablespace(work, de);
                  break;
                }
            }
            // sub object type 0: the object itself
            else if (de.getSubObjectType().getSubobjectType() == 0)
            {
              //-----------------------------------------------------------------
              // Do not check table partition tablespace only and and
              // object level extent info is deleted as we are changinag
              // its tablespace.
              //-----------------------------------------------------------------
              for (int i = 0; i < ((VbosPartitionedStorageImpl)co).asmNumPartitions(); i++)
              {
                // Stops at the first locally managed partition tablespace, which is then named in
                // the logged comment. Without a match, tablespaceName ends as the last partition's
                // tablespace, or null when there are no partitions.
                tablespaceName = ((VbosPartitionedStorageImpl)co).asmGetPartitionsTablespace(i);
                if (work.m_wist.isTablespaceLocallyMgd(tablespaceName))
                {
                  isHybridObject = true;
                  break;
                }
              }
            }
          }

          else if (co instanceof VbosTableImpl)
          {
            // sub object type 1: LOB column
            if (de.getSubObjectType().getSubobjectType() == 1)
            {
              subObjectName = de.getSubObjectId().getName();

              if (co instanceof VbosTableImpl)              
              {
                // Same lookup as for partitions: if no LOB column has the sub-object name, both
                // tablespace names remain null.
                for (int i = 0; i < ((VbosTableImpl)co).asmNumLOBColumns(); i++)
                  if (((VbosTableImpl)co).asmGetLOBColumnName(i).equals(subObjectName))
                  {
                    tablespaceName = ((VbosTableImpl)co).asmGetLOBColumnTablespace(i);
                    newTablespaceName = getNewTablespace(work, de);
                    break;
                  }
              }
            }
            else
            {
              tablespaceName = ((VbosTableImpl)co).getTablespace();
              newTablespaceName = getNewTablespace(work, de);
            }
          }
          else if (co instanceof VbosIndexImpl)
          {
            tablespaceName = ((VbosIndexImpl)co).getTablespace();
            newTablespaceName = getNewTablespace(work, de);
          }
        }

        else if (co instanceof VbogRollbackSegmentImpl)
        {
          tablespaceName = ((VbogRollbackSegmentImpl)co).getTablespace();
          newTablespaceName = getNewTablespace(work, de);
        }
        else if (co instanceof VbosClusterImpl)
        {
          tablespaceName = ((VbosClusterImpl)co).getTablespace();
          newTablespaceName = getNewTablespace(work, de);
        }
        else if (co instanceof VbolOneSnapshotItemImpl)
        {
         // Attribute types not listed here leave both tablespace names null.
         switch (de.getAttributeType().getAttributeType())
          {
            case 16:
            case 19:
            case 21:
            {
              tablespaceName = ((VbolOneSnapshotItemImpl)co).getTablespace();
              newTablespaceName = getNewTablespace(work, de);
              break;
            }
            case 166:
            case 168:
            case 169:
            {
              // The new value is read from the SNAPSHOT_INDEX_TS attribute rather than TABLESPACE.
              // isSnapshotIndex later selects comment 2187.
              tablespaceName = ((VbolOneSnapshotItemImpl)co).getIndexTableSpace();
              newTablespaceName = getNewTablespace(work, de, VbzuDiffAttribute.SNAPSHOT_INDEX_TS);
              isSnapshotIndex = true;
              break;
            }
          }
        }
        
        else if (co instanceof VbolSnapshotLogImpl)
        {
          tablespaceName = ((VbolSnapshotLogImpl)co).getTablespace();
          newTablespaceName = getNewTablespace(work, de);
        }

        // The hybrid case takes precedence. Otherwise the entry is deleted only when the current
        // tablespace is locally managed and the new one is too, or the right-hand diffs carry no
        // new tablespace for this sub-object.
        if (isHybridObject)
        {
          //--------------------------------------------------------------------
          // Mixed objects are impossible.
          //--------------------------------------------------------------------
          work.insertDeletedDiffs(de);
          work.m_wist.logImpact( "0010", "0005",
                                 new VbztComment("2186", tablespaceName ), 
                                 new VbztComment("1047"),
                                 work.getVxxObjectType(),
                                 work.getEntryKey() );

          check_tablespace = true;
        }
        else if ( work.m_wist.isTablespaceLocallyMgd(tablespaceName) &&
                  ( ( newTablespaceName == null ) || work.m_wist.isTablespaceLocallyMgd(newTablespaceName) ) )
        {
          //--------------------------------------------------------------------
          // Compare DB object in Destination DB with one in source DB file, if
          // the tablespace is locally managed, replace original attribute value
          // with NULL.
          //--------------------------------------------------------------------
          work.insertDeletedDiffs(de);
          VbztComment sourceLn = null;
          if( isSnapshotIndex )
          {
            sourceLn = new VbztComment("2187", tablespaceName );
          }
          else 
          {
            // Comment 2185 names the partition or LOB column as well as the tablespace. 2184 is
            // used for the object itself.
            sourceLn = ( subObjectName == null ) ?
              new VbztComment("2184", tablespaceName ) :
              new VbztComment("2185", subObjectName, tablespaceName );
          }

          work.m_wist.logImpact( "0010", "0005",
                                 sourceLn, new VbztComment("1047"),
                                 work.getVxxObjectType(),
                                 work.getEntryKey() );

          check_tablespace = true;
        }
      }
    }
    catch (VdbSQLException e)
    {
      // Every catch logs an impact and falls through to return false, so the caller keeps
      // processing the entry. Only the SQL exception also traces the stack.
      work.m_wist.logImpact( "0009", "0002",
                             new VbztComment("2011", e.reason),
                             new VbztComment("1065"),
                             work.getVxxObjectType(),
                             work.getEntryKey() );
      VxxtTRACE.stackTrace(e);
    }
    catch (VdbLostConnectionException e)
    {
      work.m_wist.logImpact( "0009", "0002",
                             new VbztComment("2012", e.reason),
                             new VbztComment("1065"),
                             work.getVxxObjectType(),
                             work.getEntryKey() );
    }
    catch ( VboInsufficientInitException e )
    {
      work.m_wist.logImpact( "0009", "0002",
                             new VbztComment("0008", "2123"),
                             new VbztComment("1065"),
                             work.getVxxObjectType(),
                             work.getEntryKey() );
    }


    return check_tablespace;
  }

  //=========================================================================
  private static String getNewTablespace(VbztWorkItem work, VbzuDiffEntry de)
//=========================================================================
  {
    // Defaults to the TABLESPACE attribute.
    return getNewTablespace(work, de, VbzuDiffAttribute.TABLESPACE);
  }

  //=========================================================================
  private static String getNewTablespace(VbztWorkItem work, VbzuDiffEntry de,
                                         VbzuDiffAttribute stringAttrib)
//=========================================================================
  {
    String newTablespace = null;
    // Looks in the right-hand diffs for the scalar attribute of the same sub-object type and id.
    // Returns null when there is none.
    VbzuDiffValue new_val =
        VbzuDiffCollection.getScalarSubObjectAttribute(work.getRightDiffs(),
                                                      de.getSubObjectType(),
                                                      de.getSubObjectId(),
                                                      stringAttrib);

    // Assumes the attribute holds a string value. Any other value kind would throw
    // ClassCastException.
    if (new_val != null)
      newTablespace = ((VbzuStringDiffValue)new_val).stringValue();

    return newTablespace;
  }
}
