package oracle.sysman.vdkb.utilities.fp;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosAnalyzeIndexStats;
import oracle.sysman.vbo.vbos.VbosAnalyzeTableStats;
import oracle.sysman.vbo.vbos.VbosClusterImpl;
import oracle.sysman.vbo.vbos.VbosIndexImpl;
import oracle.sysman.vbo.vbos.VbosOneIndexPartitionImpl;
import oracle.sysman.vbo.vbos.VbosOnePartitionImpl;
import oracle.sysman.vbo.vbos.VbosOneTablePartitionImpl;
import oracle.sysman.vbo.vbos.VbosPartitionedStoragePackage.VbosSimplePartitionItem;
import oracle.sysman.vbo.vbos.VbosStorageImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vdb.Vdb;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCallableStatement;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * One space-prediction unit for a single table, index, cluster, table partition or index
 * partition. It keeps the source (original) and target (current) attributes, and caches each
 * estimate so repeated calls for other tablespaces reuse the first result.
 */
public class VdkbuFpWorkItem
  extends VdkbuFpRoot
{
// Public constants
  // Operations done with tablespaces
  protected final static int FIT = 1;              // Is it supposed to fit into target tablespace?
  protected final static int REMOVE = 2;           // Suppose it is no longer there
  // Flags for the DBMS_SPACE estimation methods
  private final static boolean TOTAL = false;      // Get a total # of blocks for object
  /**
   * These flags are passed as a_used to the DBMS_SPACE methods. One query fills both the used and
   * the total figure, so the flag only picks which cached value is returned.
   */
  private final static boolean USED = true;        // Get only a # of used blocks for object

// Private constants
  private final static int m_blockHeader = 84;     // For a block to be allocated these bytes should be available in the block
                                          

// Object declaration
  private VbosStorageImpl m_obj;                   // Actual obj (table, index, cluster, table part, index part)
  private String m_objSchema;                      // Schema of the original object (in source DB)
  private String m_objName;                        // Name of the original object (in source DB)
  private String m_partitionName;                  // Partition name for partitioned object
  private String m_objType;                        // Type of the original object
  private int    m_vxxObjectId;                    // Vx.x object id
  private boolean m_isIotOverflow;                 // Is this actual obj overflow segment
  private boolean m_isIotIndex;                    // Is this actual obj index 

  // IOT-specific members
  private String m_iotSegmentName = "";            // Index/Overflow segment name to be used for IOT in DBMS_SPACE

  // Results
  private int m_estSpace;                          // Estimated space for this work item
  private int m_estForScratchTS;                   // Estimated space for this work item for scratch in the target (if needed)
  private int m_estDBMSUsed;                       // Estimated used space for object for DBMS_SPACE package
  private int m_estDBMSTotal;                      // Estimated total space for object for DBMS_SPACE package
  private boolean m_isAnalyzedFailed;              // Failed to use object for approximation
  /**
   * This flag is shared by the non-partitioned, one-partition and partitioned paths. For a given
   * object only one of those paths applies, so the cached m_estDBMSUsed/m_estDBMSTotal always come
   * from that path.
   */
  private boolean m_isDBQueried;                   // Did we already go to DBMS_SPACE?
  private boolean m_isScratchEstimated;            // Did we already estimate for scratch?
  /**
   * Only estimateExtentsForUserAllocation writes this count. After uniform or auto allocation it
   * keeps whatever value it had before.
   */
  private int m_estNumExtents;                     // Estimated min number of extents
  // Tablespace may be different for index overflow or table partition: tablespace is taken from a table,
  // but the object can be a separate part of that table.
  private int    m_pctFreeOrig;                    // Source pctfree setup
  private String m_tablespaceOrig;                 // Source tablespace
  private String m_tablespaceCurr;                 // Target tablespace
  private boolean m_isSourceBlockSizeKnown;        // Do we know source block size already?
  private int m_sourceBlockSize;                   // Source block size for tablespace


// Constructor    
  protected VdkbuFpWorkItem(VdbAutoCommitSession a_source, VbosStorageImpl a_obj, boolean a_isIotOverflow)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    super();

    // The object arrives in its current (target) state. Each case switches to the original to read
    // the source schema, name, tablespace and pctfree, then switches back to read the target
    // tablespace. The two switches must stay paired, or m_obj is left in the original state for
    // every later call.
    m_obj = a_obj;                                        // Store actual object itself
    m_isIotOverflow = a_isIotOverflow;                    // Is it overflow segment

    m_sizeUnit = 2;

    // Translate object id into name suitable for DBMS_SPACE
    m_vxxObjectId = getVxxClassName(a_obj);
    m_objType = getClassName(m_vxxObjectId);
 
    // The ids come from getVxxClassName, so only these five values can reach this switch. Any
    // other class has already thrown there.
    switch (m_vxxObjectId)
    {
      case 0:   // CLUSTER
      {
        VbosClusterImpl cl = (VbosClusterImpl)a_obj;

        m_obj.switchOriginalAndCurrent();
        m_objSchema = m_obj.getSchemaName();
        m_objName = m_obj.getObjectName();
        m_tablespaceOrig = cl.getTablespace();
        m_pctFreeOrig = m_obj.getPctFree();

        m_obj.switchOriginalAndCurrent();
        m_tablespaceCurr = cl.getTablespace();

        break;
      }
      case 4:   // INDEX
      {
        // Store schema/name of original object
        VbosIndexImpl in = (VbosIndexImpl) a_obj;

        m_obj.switchOriginalAndCurrent();
        m_objSchema = m_obj.getSchemaName();
        m_objName = m_obj.getObjectName();
        m_tablespaceOrig = in.getTablespace();
        m_pctFreeOrig = m_obj.getPctFree();

        m_obj.switchOriginalAndCurrent();
        m_tablespaceCurr = in.getTablespace();

        break;
      }
      case 13:  // TABLE
      {
        VbosTableImpl ta = (VbosTableImpl) a_obj;

        m_obj.switchOriginalAndCurrent();
        m_objSchema = m_obj.getSchemaName();
        m_objName = m_obj.getObjectName();
        // For an IOT overflow work item, the tablespace that matters is the overflow tablespace,
        // not the table's own.
        m_tablespaceOrig = (m_isIotOverflow ? ta.getOverflowTablespace() : ta.getTablespace());
        m_pctFreeOrig = m_obj.getPctFree();
        // Set up object's IOT segment name
        if (ta.isIOT())
        {
          // Select index or overflow segment name
          m_iotSegmentName = m_isIotOverflow ?
            getIotSegmentName(a_source, m_objSchema, m_objName, true) :
            getIotSegmentName(a_source, m_objSchema, m_objName, false);
          // The IOT segment name is looked up in the source schema under the original name. The
          // lookup runs while m_obj is still switched to the original.
          m_isIotIndex = !m_isIotOverflow;
        }

        m_obj.switchOriginalAndCurrent(); 
        m_tablespaceCurr = (m_isIotOverflow ? ta.getOverflowTablespace() : ta.getTablespace());

        break;
      }
      case 37:  // TABLE PARTITION
      {
        VbosOneTablePartitionImpl tp = (VbosOneTablePartitionImpl) m_obj;

        m_obj.switchOriginalAndCurrent();
        m_objSchema = m_obj.getSchemaName();
        m_objName = tp.getPartitionedObjectName();
        m_partitionName = m_obj.getObjectName(); 
        // For an overflow partition the source tablespace is not read here. getPartIotSegmentName
        // assigns it from the same row as the segment name.
        if (!m_isIotOverflow)
          m_tablespaceOrig = tp.getTablespace();
        m_pctFreeOrig = m_obj.getPctFree();
        
        // Set up object's IOT segment name
        if (tp.isIOT())
        {
          // Select index or overflow segment name
          m_iotSegmentName = m_isIotOverflow ?
            getPartIotSegmentName(a_source, m_objSchema, m_objName, m_partitionName) :
            getIotSegmentName(a_source, m_objSchema, m_objName, false);
          m_isIotIndex = !m_isIotOverflow;
        }

        m_obj.switchOriginalAndCurrent();
        // The target tablespace of an overflow partition is taken to be the same as its source
        // tablespace.
        m_tablespaceCurr = m_isIotOverflow ? m_tablespaceOrig : tp.getTablespace();

        break;
      }
      case 36:  // INDEX PARTITION
      {
        VbosOnePartitionImpl ip = (VbosOnePartitionImpl)m_obj;

        m_obj.switchOriginalAndCurrent();
        m_objSchema = m_obj.getSchemaName();
        m_objName = ip.getPartitionedObjectName();
        m_partitionName = m_obj.getObjectName(); 
        m_tablespaceOrig = ip.getTablespace(); 
        m_pctFreeOrig = m_obj.getPctFree();

        m_obj.switchOriginalAndCurrent();
        m_tablespaceCurr = ip.getTablespace();

        break;
      }
    }
  }

// Get vx.x object id by object itself


  private static int getVxxClassName(final Object a_obj) throws VboInitFailureException
  {
    // The first matching type wins. Each type maps to the id that getClassName turns into the
    // DBMS_SPACE object type string.
    if (a_obj instanceof VbosTableImpl) return 13;
    if (a_obj instanceof VbosIndexImpl) return 4;
    if (a_obj instanceof VbosClusterImpl) return 0;
    if (a_obj instanceof VbosOneTablePartitionImpl) return 37;
    if (a_obj instanceof VbosOneIndexPartitionImpl) return 36;
   
    // Unsupported object type
    VxxtTRACE.out("In VdkbuFpWorkItem.getVxxClasseName: unknown object class: "+a_obj.getClass().getName());
    // Error code 1 marks an unsupported object class. Code 2 is used elsewhere for objects or
    // segments not found in the source.
    VboInitFailureException ex = new VboInitFailureException();
    ex.reason = "Failure Prediction functionality is not supported for object class "+a_obj.getClass().getName();
    ex.errorCode = 1;
    ex.data = new String[1];
    ex.data[0]="";
    throw ex;
    
  }

// Get string name of the object by Vx.x object id

  private static String getClassName(int a_vxxId) throws VboInitFailureException
  {
    String name = null;
    switch (a_vxxId)
    {
      case 13:  name = "TABLE"; break;
      case 4:   name = "INDEX"; break;
      case 0:   name = "CLUSTER"; break;
      case 37:  name = "TABLE PARTITION"; break;
      case 36:  name = "INDEX PARTITION"; break;                                                                     
      default:
      {
        VxxtTRACE.out("In VdkbuFpWorkItem.getClassName: unsupported vxxObjectId "+a_vxxId);
        VboInitFailureException ex = new VboInitFailureException();
        ex.reason = "Failure Prediction functionality is not supported for object type specified by "+a_vxxId;
        ex.errorCode = 1;
        ex.data = new String[1];
        ex.data[0]="";
        throw ex;
      }
    }
    return name; 
  }

// Get a standard key for the object

  protected static String getKey(VbosStorageImpl obj, boolean isIotOverflow) throws VboInitFailureException
  {
    // The key is built from the original names and both switches are paired, so the object returns
    // unchanged. For example, table T in schema A gives "A.T.13.false", and its overflow partition
    // P1 gives "A.T.P1.37.true".
    int vxxId;
    String key = null;

    obj.switchOriginalAndCurrent();
    vxxId = getVxxClassName(obj);
    // For partition detect partitioned object name
    if ((vxxId == 37) || (vxxId == 36))
    {
      // Key is based on the owner.partitioned_obj_name.part_name.type.overflow
      key = obj.getSchemaName()+
        "."+((VbosOnePartitionImpl) obj).getPartitionedObjectName()+
        "."+obj.getObjectName()+
        "."+vxxId+
        "."+isIotOverflow;
    }
    else
    {
      // Key is based on the owner.obj_name.type.overflow
      key = obj.getSchemaName()+
        "."+obj.getObjectName()+
        "."+vxxId+
        "."+isIotOverflow;
    }
    obj.switchOriginalAndCurrent();
    return key;
  }

  /***
    Order of execution:
    1. Check if we have fit and the object is already on the target tablespace: calculate based on attributes change,
       method: estimateNonPartitionedObjForEventualFit
    2. Otherwise check if the object is supposed to be removed from target: based on DBMS_SPACE
       method: estimateNonPartitionedObjForRemove
    3. Otherwise calculate it is supposed to be on the target: based on attributes change,
       method estimateNonPartitionedObjForScratch
  ***/
  protected void estimateSpace(VdbAutoCommitSession a_source, int a_op, VdkbuFpSpaceUsage a_usage, String a_mappedFromSchema)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    VxxtTRACE.out("In VdkbuFpWorkItem.estimateSpace for: "+m_objSchema+", "+m_objName+", "+m_objType+", op: "+a_op+", mappedFromSchema: "+a_mappedFromSchema);

    // FIT is estimated in place only when the target tablespace is the one being checked. REMOVE
    // applies only when the source tablespace is that one. Every other combination, including a
    // FIT or REMOVE for a different tablespace, falls through to the scratch estimate.
    if ((a_op == FIT) && m_tablespaceCurr.equals(a_usage.getOrigName()))
    {
      if (m_vxxObjectId == 37 || m_vxxObjectId == 36)
      {
        m_estSpace = estimateOnePartitionForEventualFit(a_source, a_usage, a_mappedFromSchema);
      }
      else
      {
        if (m_obj.isPartitioned())
          m_estSpace = estimatePartitionedObjForEventualFit(a_source, a_mappedFromSchema);
        else
          m_estSpace = estimateNonPartitionedObjForEventualFit(a_source, a_usage, a_mappedFromSchema);
      }
    }
    else
    if ((a_op == REMOVE) && m_tablespaceOrig.equals(a_usage.getOrigName()))
    {
      if (m_vxxObjectId == 37 || m_vxxObjectId == 36)
      {
        m_estSpace = estimateOnePartitionForRemove(a_source, a_mappedFromSchema);
      }
      else
      {
        if (m_obj.isPartitioned())
          m_estSpace = estimatePartitionedObjForRemove(a_source, a_mappedFromSchema);
        else
          m_estSpace = estimateNonPartitionedObjForRemove(a_source, a_mappedFromSchema);
      }
    }
    else
    {
      if (m_vxxObjectId == 37 || m_vxxObjectId == 36)
      {
        m_estSpace = estimateOnePartitionForScratch(a_source, a_usage, a_mappedFromSchema);
      }
      else
      {
        if (m_obj.isPartitioned())
          m_estSpace = estimatePartitionedObjForScratch(a_source, a_mappedFromSchema);
        else
          m_estSpace = estimateNonPartitionedObjForScratch(a_source, a_usage, a_mappedFromSchema); 
      }
    }

    VxxtTRACE.out("\tIn VdkbuFpWorkItem.estimateSpace: estimated space is: "+m_estSpace);
  }

  /***
    Estimation for nonpartitioned tables, indexes or clusters
  ***/

  // Estimate non-partitioned object:
  // 1. Get data from statistics
  // 2. If it is an IOT or statistics are not available or unusable query DBMS_SPACE package
  private int estimateNonPartitionedObjForEventualFit(VdbAutoCommitSession a_source, VdkbuFpSpaceUsage a_usage,
    String a_mappedFromSchema)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    int est;

    // The fit estimate uses statistics with the target pctfree. When statistics are unusable, it
    // scales the DBMS_SPACE used size by the pctfree factor instead. Extents are then sized with
    // the object's current storage settings.
    est = estimateNonPartitionedObjFromAnalyze(a_source, a_usage, true);
    if (est == -1)
      est = (int)Math.ceil((double)estimateNonPartitionedObjFromDBMSSpace(a_source, USED, a_mappedFromSchema)*getPctFreeFactor(m_pctFreeOrig, m_obj.getPctFree()));  // Used for fit into target available space
    est = estimateExtents(a_usage, est);

    return est;
  }

  private int estimateNonPartitionedObjForScratch(VdbAutoCommitSession a_source, VdkbuFpSpaceUsage a_usage, String a_mappedFromSchema)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    // The scratch result is computed once and returned for every later call, even when a_usage
    // describes a different tablespace.
    if (m_isScratchEstimated)
      return m_estForScratchTS;

    m_estForScratchTS = estimateNonPartitionedObjFromAnalyze(a_source, a_usage, false);
    if (m_estForScratchTS == -1)
      m_estForScratchTS = estimateNonPartitionedObjFromDBMSSpace(a_source, USED, a_mappedFromSchema);
    // Estimate extents for the target database
    m_obj.switchOriginalAndCurrent();
    // The object is switched to the original here, so the extent rounding uses the source storage
    // clauses (initial, next, pctincrease). The second switch restores the current state.
    m_estForScratchTS = estimateExtents(a_usage, m_estForScratchTS);
    m_obj.switchOriginalAndCurrent();
    
    m_isScratchEstimated = true;
    return m_estForScratchTS;
  }

  private int estimateNonPartitionedObjForRemove(VdbAutoCommitSession a_source, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    // Removal frees everything allocated, so the total size is used rather than the used size.
    return estimateNonPartitionedObjFromDBMSSpace(a_source, TOTAL, a_mappedFromSchema);
  }

  // Use statistics info to roughly estimate total objects size for non-partitioned ones

  private int estimateNonPartitionedObjFromAnalyze(VdbAutoCommitSession a_source, VdkbuFpSpaceUsage a_usage, boolean a_isUsePctFreeTarget)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    int est = -1;

    // A failure is sticky. Once statistics are found unusable, every later call returns -1 without
    // touching the object again.
    if (m_isAnalyzedFailed)
      return est;

    try
    {
      // If the object cannot be initialised, the statistics path is abandoned for good and the
      // caller falls back to DBMS_SPACE.
      m_obj.init(-1);
    }
    catch (VboInitFailureException ex)
    {
      m_isAnalyzedFailed = true;
      return est;
    }

    // Get block size of the target tablespace in Kbytes
    int targetBlkSize = a_usage.getBlockSize()/1024;

    // targetBlkSize is the target block size in Kbytes; for example, 8192 bytes gives 8.
    switch (m_vxxObjectId)
    {
      case 13:  // TABLE
      {
        VbosAnalyzeTableStats stats;
        VbosTableImpl obj = (VbosTableImpl) m_obj;

        stats = obj.getStatistics();
        // Statistics are not used for IOT
        if (stats != null && stats.last_analyzed!=null && !stats.last_analyzed.equals("") && !(obj.isIOT()))
        {
          // Statistics count only with a non-empty last_analyzed value. IOTs are always sent to
          // DBMS_SPACE.
          est = estimateTableSize(stats, a_isUsePctFreeTarget ? m_obj.getPctFree() : m_pctFreeOrig, targetBlkSize);
        }
        else
        {
          m_isAnalyzedFailed = true;
        }

        break;
      }
      case 4:   // INDEX
      {
        VbosAnalyzeIndexStats stats;
        VbosIndexImpl in = (VbosIndexImpl) m_obj;

        stats = in.getStatistics();
        // Use normal way for all indexes, as long as there are statistics
        if (stats != null && stats.last_analyzed!=null && !stats.last_analyzed.equals(""))
        {
          // The index estimate always applies the source-to-target pctfree ratio, whatever
          // a_isUsePctFreeTarget says.
          double ratio = getPctFreeFactor(m_pctFreeOrig, m_obj.getPctFree());
          int origBlkSize = getOrigTSBlockSize(a_source);
          if (origBlkSize == -1)
          {
            m_isAnalyzedFailed = true;  // block size was not gotten
          }
          else
          {
            est = estimateIndexSize(stats, ratio, origBlkSize, targetBlkSize);
          }
        }
        else
        {
          m_isAnalyzedFailed = true;
        }

        break;
      }
      // Clusters are always estimated through the DBMS_SPACE package
      case 0:   // CLUSTER
      {
        // Clusters have no statistics path. Marking the failure sends this and every later call
        // for the object to DBMS_SPACE.
        m_isAnalyzedFailed = true;
       }
      
    }

    // Round up to Kbytes not less than block size
    if (est != -1 && est < targetBlkSize)
      est = targetBlkSize;

    // A result of -1 means "use DBMS_SPACE". Any other result has already been raised to at least
    // one target block.
    return est;
  }

  // Query DBMS_SPACE package for total and unused space of the object

  private int estimateNonPartitionedObjFromDBMSSpace(VdbAutoCommitSession a_source, boolean a_used, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInitFailureException, VboInsufficientInitException
  {
    VdbStatement stmt = null;
    VdbResultSet rs = null;
    VdbCallableStatement stmtCall = null;
    VdbSQLItem item = null;
    long longTemp; 
    boolean isT;
    String objSchemaMapped;
    String targetName;
    String targetType;
    // Perform a query only once for the object since result is going to be the same
    if (!m_isDBQueried)
    {
      // DBMS_SPACE runs only once per object. Both total and used are cached, so a later call with
      // the other a_used flag costs no query.
      try
      {
        // First check if we are looking for IOT and mapped at the moment - complicated case
        isT = false;
        targetName = null;
        targetType = null;
        objSchemaMapped = (a_mappedFromSchema == null ? m_objSchema : a_mappedFromSchema);
        // For an IOT the space belongs to its index or overflow segment, so that segment name is
        // queried with type INDEX or TABLE instead of the table name.
        if (m_vxxObjectId == 13 && ((VbosTableImpl) m_obj).isIOT())
        {
          isT = true;
          targetName = m_iotSegmentName;
          targetType = m_isIotOverflow ? "TABLE" : "INDEX";
        }
        if (!isT)
        {
          targetName = m_objName;
          targetType = m_objType;
        }
       
        item = VdkbuFpWorkItemSQLList.sqlList.getSQLItem("DBMSSpaceForNonPartitioned");
        // The schema, name and type inputs and the seven out values must be bound in the order the
        // stored statement expects.
        stmtCall = a_source.createCallableStatement(item.getStatement());
        stmtCall.bindParameter(objSchemaMapped);
        stmtCall.bindParameter(targetName);
        stmtCall.bindParameter(targetType);
        stmtCall.registerOutParameter(2);
        stmtCall.registerOutParameter(2);
        stmtCall.registerOutParameter(2);
        stmtCall.registerOutParameter(2);
        stmtCall.registerOutParameter(2);
        stmtCall.registerOutParameter(2);
        stmtCall.registerOutParameter(2);
        a_source.executeQuery(stmtCall);
        
        // Out value 5 is read as total bytes and converted to Kbytes, so 1048576 gives 1024.
        longTemp = stmtCall.getLong(5)/1024L;
        m_estDBMSTotal = (int)longTemp;

        // Out value 7 is read as unused bytes. Used space is total minus unused, both in Kbytes.
        longTemp = stmtCall.getLong(7)/1024L;
        // Calculate used space
        m_estDBMSUsed = m_estDBMSTotal - (int)longTemp;
       
        m_isDBQueried = true;
      }
      catch (VdbSQLException ex)
      {
        VxxtTRACE.stackTrace(ex);
        // Any SQL failure is reported as an object missing from the source, with error code 2. A
        // lost connection is passed on unchanged.
        VboInitFailureException exInit = new VboInitFailureException();
        exInit.reason = "Object not found in the source database";
        exInit.errorCode = 2;
        exInit.data = new String[1];
        exInit.data[0]="";
        throw exInit;
      }
      catch (VdbLostConnectionException ex)
      {
        VxxtTRACE.stackTrace(ex);
        throw ex;
      }
      finally
      {
        Vdb.forceStatementClose(stmt);
        Vdb.forceStatementClose(stmtCall);
        Vdb.forceResultSetClose(rs);
      }
    }

    // A failed query leaves m_isDBQueried false, so the next call queries again.
    return a_used ? m_estDBMSUsed : m_estDBMSTotal;
  }

  /***
    Estimation for a single partition
  ***/

  // Estimate a single partition:
  // 1. Get data from statistics
  // 2. If statistics are not available or unusable query DBMS_SPACE package
  private int estimateOnePartitionForEventualFit(VdbAutoCommitSession a_source, VdkbuFpSpaceUsage a_usage, String a_mappedFromSchema)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    int est;

    est = estimateOnePartitionFromAnalyze(a_source, a_usage, true);
    if (est == -1)
      est = (int)Math.ceil((double)estimateOnePartitionFromDBMSSpace(a_source, USED, a_mappedFromSchema)*getPctFreeFactor(m_pctFreeOrig, m_obj.getPctFree()));  // Used for fit into target available space
    est = estimateExtents(a_usage, est);

    return est;
  }

  private int estimateOnePartitionForScratch(VdbAutoCommitSession a_source, VdkbuFpSpaceUsage a_usage, String a_mappedFromSchema)
    throws VdbLostConnectionException, VdbSQLException, VboInsufficientInitException, VboInitFailureException
  {
    if (m_isScratchEstimated)
      return m_estForScratchTS;

    m_estForScratchTS = estimateOnePartitionFromAnalyze(a_source, a_usage,  false);
    if (m_estForScratchTS == -1)
      m_estForScratchTS = estimateOnePartitionFromDBMSSpace(a_source, USED, a_mappedFromSchema);
    // Estimate extents since it will be used for scratch
    m_obj.switchOriginalAndCurrent();
    m_estForScratchTS = estimateExtents(a_usage, m_estForScratchTS);
    m_obj.switchOriginalAndCurrent();

    m_isScratchEstimated = true;
    return m_estForScratchTS;
  }

  private int estimateOnePartitionForRemove(VdbAutoCommitSession a_source, String a_mappedFromSchema) throws VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    return estimateOnePartitionFromDBMSSpace(a_source, TOTAL, a_mappedFromSchema);
  }

  // First try to use statistics info to roughly estimate the partitions size

  private int estimateOnePartitionFromAnalyze(VdbAutoCommitSession a_source, VdkbuFpSpaceUsage a_usage, boolean a_isUsePctFreeTarget)
    throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    int est = -1;

    if (m_isAnalyzedFailed)
      return est;

    try
    {
      m_obj.init(-1);
    }
    catch (VboInitFailureException ex)
    {
      m_isAnalyzedFailed  = true;
      return est;
    }

    // Get block size of the target tablespace in Kbytes
    int targetBlkSize = a_usage.getBlockSize()/1024;
    switch (m_vxxObjectId)
    {
      case 37:  // TABLE PARTITION
      {
        VbosAnalyzeTableStats stats;
        VbosOneTablePartitionImpl obj = (VbosOneTablePartitionImpl)m_obj;

        stats = obj.getTableStatistics();
        if (stats != null && stats.last_analyzed!=null && !stats.last_analyzed.equals("") && !obj.isIOT())
        {
          est = estimateTableSize(stats, a_isUsePctFreeTarget ? m_obj.getPctFree() : m_pctFreeOrig, targetBlkSize);
        }
        else
        {
          m_isAnalyzedFailed = true;
        }
        
        break;
      }
      case 36:  // INDEX PARTITION
      {
        VbosAnalyzeIndexStats stats;
        VbosOneIndexPartitionImpl obj = (VbosOneIndexPartitionImpl)m_obj;

        stats = obj.getIndexStatistics();
        if (stats != null && stats.last_analyzed!=null && !stats.last_analyzed.equals(""))
        {
          double ratio = getPctFreeFactor(m_pctFreeOrig, m_obj.getPctFree());
          int origBlkSize = getOrigTSBlockSize(a_source);
          if (origBlkSize == -1)
          {
            m_isAnalyzedFailed = true;      // block size was not gotten
          }
          else
          {
            est = estimateIndexSize(stats, ratio, origBlkSize, targetBlkSize);
          }
        }
        else
        {
          m_isAnalyzedFailed = true;
        }
        
        break;
      }
    }

    // Round up to Kbytes not less than a block size
    if (est != -1 && est < targetBlkSize)
      est = targetBlkSize;

    return est;
  }

  // Use DBMS_SPACE package for the partition
  private int estimateOnePartitionFromDBMSSpace(VdbAutoCommitSession a_source, boolean a_used, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInitFailureException, VboInsufficientInitException
  {
    VdbCallableStatement stmt = null;
    VdbStatement stmtPlain = null;
    VdbResultSet rs = null;
    VdbSQLItem item=null;
    long longTemp;
    boolean isT;
    String objSchemaMapped;
    String targetName;
    String targetType;

    // Perform a query only once for the object since result is going to be the same
    if ( !m_isDBQueried)
    {

      try
      {
        // First check if we are looking for IOT and mapped at the moment - complicated case
        isT = false;
        targetName = null;
        targetType = null;
        objSchemaMapped = (a_mappedFromSchema == null ? m_objSchema : a_mappedFromSchema);
        // Partitioned IOT segments are queried as INDEX PARTITION or TABLE PARTITION for the index
        // or overflow segment.
        if (m_vxxObjectId == 37 && ((VbosOneTablePartitionImpl) m_obj).isIOT())
        {
          isT = true;
          targetName = m_iotSegmentName;
          targetType = m_isIotOverflow ? "TABLE PARTITION" : "INDEX PARTITION";
        }
        if (!isT)
        {
          targetName = m_objName;
          targetType = m_objType;
        }
       
        item = VdkbuFpWorkItemSQLList.sqlList.getSQLItem("DBMSSpaceForOnePartition");
        stmt = a_source.createCallableStatement(item.getStatement()); 
        stmt.bindParameter(objSchemaMapped);
        stmt.bindParameter(targetName);
        stmt.bindParameter(targetType);
        stmt.registerOutParameter(2);
        stmt.registerOutParameter(2);
        stmt.registerOutParameter(2);
        stmt.registerOutParameter(2);
        stmt.registerOutParameter(2);
        stmt.registerOutParameter(2);
        stmt.registerOutParameter(2);
        // The partition name is bound after the out values, matching its position in the
        // "DBMSSpaceForOnePartition" statement.
        stmt.bindParameter(m_partitionName);
        a_source.executeQuery(stmt);

        longTemp = stmt.getLong(5)/1024L;
        m_estDBMSTotal = (int)longTemp;

        longTemp = stmt.getLong(7)/1024L;
        // Calculate used space
        m_estDBMSUsed = m_estDBMSTotal - (int)longTemp;

        m_isDBQueried = true;
      }
      catch (VdbSQLException ex)
      {
        VxxtTRACE.stackTrace(ex);
        VboInitFailureException exInit = new VboInitFailureException();
        exInit.reason = "Object not found in the source database";
        exInit.errorCode = 2;
        exInit.data = new String[1];
        exInit.data[0]="";
        throw exInit;
      }
      catch (VdbLostConnectionException ex)
      {
        VxxtTRACE.stackTrace(ex);
        throw ex;
      }
      finally
      {
        Vdb.forceStatementClose(stmt);
        Vdb.forceStatementClose(stmtPlain);
        Vdb.forceResultSetClose(rs);
      }
    }

    return a_used ? m_estDBMSUsed : m_estDBMSTotal;
  }

  /***
    Estimation for a partitioned object: table or index (NYI - cluster)
  ***/
  
  private int estimatePartitionedObjForEventualFit(VdbAutoCommitSession a_source, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    // Fit, scratch and remove all return the same cached sum of partition totals.
    return estimatePartitionedObjTotalSpace(a_source, a_mappedFromSchema);
  }
    
  private int estimatePartitionedObjForScratch(VdbAutoCommitSession a_source, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    return estimatePartitionedObjTotalSpace(a_source, a_mappedFromSchema);
  }

  private int estimatePartitionedObjForRemove(VdbAutoCommitSession a_source, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    return estimatePartitionedObjTotalSpace(a_source, a_mappedFromSchema);
  }

  // Estimate total space occupied by all partitions for the partitioned table or index
  private int estimatePartitionedObjTotalSpace(VdbAutoCommitSession a_source, String a_mappedFromSchema)
    throws VdbLostConnectionException, VboInsufficientInitException, VboInitFailureException
  {
    String name;
    String type;
    String schema;
    VbosSimplePartitionItem[] partItems = null;

    // The sum is built once. It is stored in m_estDBMSUsed although it adds up total sizes, and
    // m_estDBMSTotal is left untouched.
    if (!m_isDBQueried)
    {
      m_estDBMSUsed = 0;

      // Get partitions information from the original object
      m_obj.switchOriginalAndCurrent();
      // The partition list is read from the original object, so partitions that exist only in the
      // target are not counted.
      switch (m_vxxObjectId)
      {
        case 13:  // TABLE
        {
          VbosTableImpl table = null;
          
          // Get list of all partitions in the table
          table = (VbosTableImpl) m_obj;
          partItems = table.getAllSimplePartItems();
          break;
        }
        case 4:   // INDEX
        {
          VbosIndexImpl index = null;
          
          // Get list of all partitions in the index
          index = (VbosIndexImpl) m_obj;
          partItems = index.getAllSimplePartItems();
          break;
        }
      }

      // Sum up space for each partition: call a static method to estimate it      
      schema = (a_mappedFromSchema != null ? a_mappedFromSchema : m_objSchema);
      type = null;
      // For an IOT, partitions are measured on the index or overflow segment rather than on the
      // table name.
      name = m_isIotIndex || m_isIotOverflow ? m_iotSegmentName : m_objName;
      if (m_vxxObjectId == 13)
      {
        type = m_isIotIndex ? "INDEX PARTITION" : "TABLE PARTITION";
      }
      else
      {
        type = "INDEX PARTITION";
      }
          

      // Each partition runs its own DBMS_SPACE call. Any one failure aborts the whole sum with
      // error code 2, after the object is switched back.
      try
      {
        for (int i=0; i<partItems.length; i++)
        {
            m_estDBMSUsed += estimateOnePartitionTotalFromDBMSSpace(a_source, schema, name, partItems[i].partitionName, type);
        }
      }
      finally
      {
        // Switch back to current object
        m_obj.switchOriginalAndCurrent();
      }
 
      m_isDBQueried = true;
    }

    // For scratch and eventual fit estimation it is OK (it may be a bit conservative)
    return m_estDBMSUsed;
  }


  private static int estimateOnePartitionTotalFromDBMSSpace(VdbAutoCommitSession a_source, String a_objOwner, String a_objName, String a_partName, String a_type)
    throws VdbLostConnectionException, VboInitFailureException
  {
    VdbCallableStatement stmt = null;
    VdbSQLItem item = null;
    int est=-1;

    try
    {
      item = VdkbuFpWorkItemSQLList.sqlList.getSQLItem("DBMSSpaceForOnePartition");
      stmt = a_source.createCallableStatement(item.getStatement());
      stmt.bindParameter(a_objOwner);
      stmt.bindParameter(a_objName);
      stmt.bindParameter(a_type);
      stmt.registerOutParameter(2);
      stmt.registerOutParameter(2);
      stmt.registerOutParameter(2);
      stmt.registerOutParameter(2);
      stmt.registerOutParameter(2);
      stmt.registerOutParameter(2);
      stmt.registerOutParameter(2);
      stmt.bindParameter(a_partName);

      a_source.executeQuery(stmt);

      // Only the total allocated size is taken, in Kbytes; the unused out value is ignored.
      est = (int)(stmt.getLong(5)/1024L); // Units: bytes, Kbytes
    }
    catch (VdbSQLException ex)
    {
       VboInitFailureException exInit = new VboInitFailureException();
       ex.printStackTrace();
       exInit.reason = "Object not found in the source database";
       exInit.errorCode = 2;
       exInit.data = new String[1];
       exInit.data[0]="";
       throw exInit;
    }
    catch (VdbLostConnectionException ex)
    {
       VxxtTRACE.stackTrace(ex);
       throw ex;
    }
    finally
    {
       Vdb.forceStatementClose(stmt);
    }
    return est;
  }

  /***
    Getting specific data about the object
  ***/
  
  // Get the ratio with which block depends on pctFree source and target values

  private static double getPctFreeFactor(int a_origPct, int a_currPct)
  {
    // A negative pctfree means "unknown". In that case, or when both values match, no scaling is
    // done.
    if (a_origPct < 0 || a_currPct < 0 || a_origPct == a_currPct)
      return 1.0;

    // The ratio grows or shrinks by the pctfree difference. With source 10 and target 20 it gives
    // (100-10+20)/100 = 1.10.
    double ratio = ((double)(100-a_origPct+a_currPct))/100.0;
    return ratio;
  }

  // Estimate table size based on parameters: return in Kbytes

  private static int estimateTableSize(VbosAnalyzeTableStats a_stats, int a_pctFree, int a_targetBlockSize)
    throws VboInsufficientInitException
  {
    int size;

    // A negative pctfree is treated as 0, so the whole block is usable.
    if (a_pctFree < 0) 
      a_pctFree = 0;

    // With an 8K block, pctfree 10 and avg_row_len 100, rows per block = floor((8192*0.9-84)/100)
    // = 72. Then 10000 rows need ceil(10000/72) = 139 blocks, or 1112K.
    long rows = Long.parseLong(a_stats.num_rows);
    // Take into account header, pctFree and block bytes size: number of rows a block can contain
    int targetRowsPerBlock = (int)Math.floor(1.0*(a_targetBlockSize*1024*(1.0 - ((double)a_pctFree)/100.0) - m_blockHeader)/Integer.parseInt(a_stats.avg_row_len));
    // A row wider than the usable block space would give 0 rows per block. Clamping it to 1 avoids
    // division by zero.
    if (targetRowsPerBlock < 1)
      targetRowsPerBlock = 1;
    // Block is an atomic member for storing data: put or not put an object to a block
    size = (int)Math.ceil(1.0*rows/targetRowsPerBlock)*a_targetBlockSize;

    return size;
  }
      
  // Estimate index size based on parameters: return in Kilobytes

  private static int estimateIndexSize(VbosAnalyzeIndexStats a_stats, double a_ratioPctFree, int a_origBlockSize, int a_targetBlockSize)
    throws VboInsufficientInitException
  {
    // Example: 100 leaf blocks become 105. With an 8K source block, a 4K target block and ratio
    // 1.0 this gives ceil(105*8/4) = 210 blocks, or 840K.
    int size;

    // Add 5% to the number of leaf blocks
    size = (int)Math.ceil(1.05*Integer.parseInt(a_stats.leaf_blocks));

    // Consider source DB block size, CEIL it to blocks
    size = (int)Math.ceil(size*a_origBlockSize*a_ratioPctFree/a_targetBlockSize)*a_targetBlockSize;
    
    return size;
  }

  private int estimateExtents(VdkbuFpSpaceUsage a_usage, int a_estimate) throws VboInsufficientInitException
  {
    int sz;
    
    // Dictionary-managed tablespaces follow the object's own extent clauses. Locally managed ones
    // use uniform size (allocation 2) or autoallocate.
    if (!a_usage.isLocal())
    {
      sz = estimateExtentsForUserAllocation(a_usage.getMinExtentSize(), a_estimate);
    }
    else
    if (a_usage.getAllocation() == 2)   // uniform allocation
    {
      sz = estimateExtentsForUniformAllocation(a_usage.getUniAllocSize(), a_estimate);
    }
    else
    {
      sz = estimateExtentsForAutoAllocation(a_estimate);
    }
    
    return sz;
  }

  // Estimate size taking uniform alloc size into account:
  // when you specify a uniform size for a tablespace, every extent in that tablespace has that uniform size
  // Result is in Kbytes

  private int estimateExtentsForUniformAllocation(int a_uniAllocSize, int a_estimate) throws VboInsufficientInitException
  {
    // The estimate is at least the initial extent, then rounded up to whole uniform extents; for
    // example, 1500K with 1024K uniform gives 2048K. A uniform size below 1 is treated as 1024K.
    int est = a_estimate;
    int iniExtent;

    VxxtTRACE.out("In VdkbuFpWorkItem.estimateExtentsForUniformAllocation: currentEstimate: "+est+", uniAllocSize "+a_uniAllocSize);

    // The estimate is at least the initial extent
    iniExtent = convertSize((short)m_obj.getIniExtentUnit(), m_obj.getIniExtent());
    if (iniExtent > est)
      est = iniExtent;
    if (a_uniAllocSize < 1)   // common error or incorrect case of "ALLOCATION 0K"
      a_uniAllocSize = 1024;
    // Round to get integer number of extents taking into account the uniform size
    est = (int)(Math.ceil(1.0*est/a_uniAllocSize)*a_uniAllocSize);
    return est;
  }
  
  // Estimate size taking auto allocation into account
  // Result is in Kbytes

  private int estimateExtentsForAutoAllocation(int a_estimate) throws VboInsufficientInitException
  {
    int est = a_estimate;
    int iniExtent;
    int granule;
    
    VxxtTRACE.out("In VdkbuFpWorkItem.estimateExtentsForAutoAllocation: currentEstimate: "+est);
    
    // For the object iniExtent and further matter taking into account the extent granule size
    iniExtent = convertSize((short)m_obj.getIniExtentUnit(), m_obj.getIniExtent());
    if (iniExtent > est)
      est = iniExtent;
    // Up to 1024K is rounded to 64K steps (100K gives 128K). Anything above rounds to 1M steps
    // (1500K gives 2048K).
    granule = (est > 1024 ? 1024 : 64);   // Granule of 64K or 1M
    // Round to get integer number of extents taking into account the granule size
    est = (int)(Math.ceil(1.0*est/granule)*granule);
    
    return est;
  }
  
  // Estimate size taking only user allocation into account
  // Result is in Kbytes

  private int estimateExtentsForUserAllocation(int a_minSize, int a_estimate)  throws VboInsufficientInitException
  {
    int estimate = a_estimate;
    int minExtent = 0;
    int initExtent, nextExtent, prevExtent;
    int pctIncrease;
    int totalExtents;

    VxxtTRACE.out("In VdkbuFpWorkItem.estimateExtentsForUserAllocation: minTSExtentSize: "+a_minSize+", currentEstimate: "+estimate);
     
    // The extent count is reset on every call, and getNumExtents reports it.
    m_estNumExtents = 0;    
     
    // Allocate extents until both the estimate and minextents are covered
    minExtent = m_obj.getMinExtent();
    initExtent = convertSize((short)m_obj.getIniExtentUnit(), m_obj.getIniExtent());
    nextExtent = convertSize((short)m_obj.getNextExtentUnit(), m_obj.getNextExtent());
    pctIncrease = m_obj.getPctIncrease();
    int curr;
    prevExtent = 0;
    totalExtents = 0;
    // Extents are added until both minextents and the estimate are covered. Example: initial 64,
    // next 64, pctincrease 50, no minimum extent size and an estimate of 300 give 64+64+96+144 =
    // 368K in four extents. Each extent is rounded up to a multiple of a_minSize when that is
    // positive, so 100 with 64 becomes 128.
    while (m_estNumExtents < minExtent || estimate > 0)
    {
      if (m_estNumExtents == 0)
      {
        // With no initial extent the extent clauses cannot be followed, so the raw estimate is
        // returned and the count stays 0.
        if (initExtent < 1)   // is no specified
          return a_estimate;
        // First extent: round to minextentsize
        curr = getChunk(initExtent, a_minSize);
      }
      else
      if (m_estNumExtents == 1)
      {
        // Without next or pctincrease, the larger of the raw estimate and what has been allocated
        // so far is returned.
        if (nextExtent < 1)   // no next specified
          return ((a_estimate > totalExtents) ? a_estimate : totalExtents);
        // round to minextentsize
        curr = getChunk(nextExtent, a_minSize);
      }
      else
      if (pctIncrease < 0)
         return ((a_estimate > totalExtents) ? a_estimate : totalExtents);
      else
      {
        // Previous extent increased by pctincrease, rounded to minextentsize
        curr = getChunk((int)(prevExtent*(100.0 + pctIncrease)/100.0), a_minSize);
      }
      totalExtents += curr;
      estimate -= curr;
      prevExtent = curr;
      m_estNumExtents++;
    }
    
    return totalExtents;
  }

  // Return chunk for given size rounded up to a multiple of the minimum extent size for the tablespace
  
  private static int getChunk(int  a_size, int  a_minTSExtentSize) 
  {
      // Increase extent size to a multiple of the minimum TS size
      if (a_minTSExtentSize > 0 )
          return (int)(Math.ceil(1.0*a_size/(double) a_minTSExtentSize)*(double) a_minTSExtentSize);
      else 
          return a_size;
  }
    
  private int getOrigTSBlockSize(VdbAutoCommitSession a_source) throws VdbLostConnectionException, VdbSQLException
  {
    VdbStatement stmt = null;
    VdbResultSet rs = null;
   
    // The source block size is looked up once. A failure is cached as -1, so the statistics path
    // stays disabled for this object.
    if (!m_isSourceBlockSizeKnown)
    {
      // From 9.0 on, tablespaces can have their own block size, so it is read per source
      // tablespace. Before that, the database block size applies, converted to Kbytes.
      if (a_source.compareDatabaseProductVersionTo("9.0") >= 0)
      {
        try
        {
          stmt = a_source.createStatement(
                VdkbuFpWorkItemSQLList.sqlList.getSQLItem("TSBlockSize9i").getStatement());
          stmt.bindParameter(m_tablespaceOrig);
          rs = a_source.executeQuery(stmt);
          if (rs.next())
            m_sourceBlockSize = rs.getInt(1);
        }
        catch (Exception ex)
        {
          // Any exception or error during the lookup yields -1, which callers treat as "block size
          // unknown".
          m_sourceBlockSize = -1;
        }
        catch (Error err)
        {
          m_sourceBlockSize = -1;
        }
        finally
        {
          Vdb.forceStatementClose(stmt);
          Vdb.forceResultSetClose(rs);
        }
      }
      else
      {
        m_sourceBlockSize = a_source.getDBBlockSize()/1024;   // before 9.0 - database block size
      }
      m_isSourceBlockSizeKnown = true;
    }
    return m_sourceBlockSize;
  }

  protected String getObjSchema()
  {
    return m_objSchema;
  }

  protected String getObjName()
  {
    return m_objName;
  }

  protected String getFullName()
  {
    // A partition is shown as object.partition, for example "T.P1".
    return (m_partitionName == null ? m_objName : m_objName+"."+m_partitionName);
  }
  
  protected String getObjType()
  {
    return m_objType;
  }

  protected int getNumExtents()
  {
    return m_estNumExtents;
  }

  protected int getEstimatedSpace()
  {
    return m_estSpace;
  }

  // Trace estimated space and DBMS_SPACE total

  protected void print()
  {
    VxxtTRACE.out("In VdkbuFpWorkItem.print: "+m_objType+" "+m_obj.getSchemaName()+"."+m_obj.getObjectName());
    VxxtTRACE.out("\tDBTotal: "+m_estDBMSTotal+", Est: "+m_estSpace);
  }

  /**********************************************
    IOT-specific functionality
  ***********************************************/

  // Get IOT index and overflow segment names
  private static String getIotSegmentName(VdbAutoCommitSession a_source, String a_objSchema, String a_objName, boolean a_isOverflow)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    VdbStatement stmt = null;
    VdbResultSet rs = null;
    VdbSQLItem item = null;
    String segName = null;

    try
    {
      // The statement binds the object name before the schema. No matching row raises error code
      // 2.
      item = ((a_isOverflow) ? VdkbuFpWorkItemSQLList.sqlList.getSQLItem("GetOverflowSegForIOT") : VdkbuFpWorkItemSQLList.sqlList.getSQLItem("GetIndexSegForIOT"));
      stmt = a_source.createStatement(item.getStatement());
      stmt.bindParameter(a_objName);
      stmt.bindParameter(a_objSchema);

      rs = a_source.executeQuery(stmt);
      if (rs.next())  
      {
        segName = rs.getString(1);
      }
      else
      {
        VboInitFailureException ex = new VboInitFailureException();
        ex.reason = "IOT ssegment not found in the source database";
        ex.errorCode = 2;
        ex.data = new String[1];
        ex.data[0]="";
        throw ex;
      }
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
      Vdb.forceResultSetClose(rs);
    }

    return segName;
  }

  // Get IOT overflow segment name and its tablespace for partitions
  private String getPartIotSegmentName(VdbAutoCommitSession a_source, String a_objSchema, String a_objName, String a_partName)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    VdbStatement stmt = null;
    VdbResultSet rs = null;
    VdbSQLItem item = null;
    String segName = null;

    try
    {
      item = VdkbuFpWorkItemSQLList.sqlList.getSQLItem("GetOverflowSegForPartitionedIOT"); 
      stmt = a_source.createStatement(item.getStatement());
      stmt.bindParameter(a_objName);
      stmt.bindParameter(a_objSchema);
      stmt.bindParameter(a_partName);

      rs = a_source.executeQuery(stmt);
      if (rs.next())
      {
        segName = rs.getString(1);
        // This also sets the source tablespace as a side effect. The constructor relies on it for
        // overflow partitions.
        m_tablespaceOrig = rs.getString(2);
      }
      else
      {
        VboInitFailureException ex = new VboInitFailureException();
        ex.reason = "IOT partition overflow segment not found in the source database";
        ex.errorCode = 2;
        ex.data = new String[1];
        ex.data[0]="";
        throw ex;
      }
    }
    finally
    {
      Vdb.forceStatementClose(stmt);
      Vdb.forceResultSetClose(rs);
    }
    return segName;
  }

}
