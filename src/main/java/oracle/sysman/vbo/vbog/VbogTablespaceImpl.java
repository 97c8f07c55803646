/*
 * Models a tablespace. initFromDataSource always reads the definition and its files. When the TEM
 * flag is on it also reads the segments and walks each file's extents and free space into a
 * block-ordered chunk map. The getters are guarded by the init bit of the part they need.
 * doTEMAnalysis runs a background thread that rereads the map if asked, collects row chaining and
 * index heights, and flags each segment, posting progress messages to a queue that callers drain.
 * Both the analysis thread and the synchronized getters lock on the object. The SQL builders turn
 * the current attributes into a CREATE, or diff them against the original ones, files matched by
 * name, into ALTER statements.
 */
package oracle.sysman.vbo.vbog;

import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboObjectImpl;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMDatafileItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMPerformTests;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMSegmentItem;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMTestPrefs;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPMessage;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogTEMWIPSteps;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuIntUnlimDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A tablespace: its kind, state, extent management, default storage and data files (from
 * DBA_TABLESPACES, DBA_DATA_FILES, DBA_TEMP_FILES and DBA_FREE_SPACE). For the tablespace map it
 * also reads the segments (DBA_SEGMENTS) and the extents and free space of its files in block
 * order (DBA_EXTENTS, DBA_FREE_SPACE), and analyses the segments against the chosen tests.
 * <p>
 * Init flags: 1 the definition, 2 the map, 4 the segments.
 */
public class VbogTablespaceImpl extends VboDBObjectImpl
{
  /**
   * Init bits combine, for example 7 asks for the definition, the map and the segments; checkInit
   * tests the bit a getter needs.
   */
  public static final int GENERAL_INIT = 1;
  public static final int MAP_INIT = 2;
  public static final int SEGMENTS_INIT = 4;

  /** doSQLTextArray: every part of the tablespace. */
  public static final int ALLFLAGS = -1;

  /** Allocation: dictionary managed. */
  public static final int ALLOC_DICTIONARY = 0;
  /** Allocation: locally managed, sizes chosen by the database. */
  public static final int ALLOC_AUTO = 1;
  /** Allocation: locally managed, uniform sizes. */
  public static final int ALLOC_UNIFORM = 2;

  /** The attributes of a tablespace. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    public boolean local = false;
    /**
     * ALLOC_DICTIONARY unless the extents are locally managed; readDefinition derives it from
     * EXTENT_MANAGEMENT and ALLOCATION_TYPE.
     */
    public int allocation = ALLOC_DICTIONARY;
    /**
     * The uniform extent size in kilobytes, 0 unless allocation is ALLOC_UNIFORM.
     */
    public int uniAllocSize = 0;
    public int minExtentSize = 0;
    /**
     * In bytes; 8192 only until readDefinition reads the real size.
     */
    public int blockSize = 8192;
    public boolean online = true;
    public boolean readOnly = false;
    public boolean temp = false;
    public boolean undo = false;
    public boolean logging = true;
    public boolean autoSegmentSpaceMgmt = false;
    public int iniExtent = 0;
    public int nextExtent = 0;
    public int minExtents = 1;
    /** The maximum number of extents, or unlimited. */
    public VbzuIntUnlimDiffValue maxExtents = new VbzuIntUnlimDiffValue();
    public int pctIncrease = 0;
    /**
     * The files in FILE_ID order, sizes in kilobytes; the alter SQL matches old and new files by
     * name.
     */
    public VbogDatafileItem[] datafiles = new VbogDatafileItem[0];
  }

  private Attributes m_current = new Attributes();
  private Attributes m_original = new Attributes();

  // ---- tablespace map ----
  private boolean m_tem = false;
  private boolean m_refresh = false;
  /**
   * Three parallel rows of equal length: [0] blocks, [1] extent number and [2] segment id, where a
   * segment id is a position in m_segments.
   */
  private int[][] m_chunks = new int[3][0];
  private VbogTEMDatafileItem[] m_dfList = new VbogTEMDatafileItem[0];
  private VbogTEMSegmentItem[] m_segments = new VbogTEMSegmentItem[0];
  /** Per segment: schema, name, partition, dictionary type. */
  private String[][] m_segmentKeys = new String[0][];
  /**
   * Parallel to m_segments; readSegments resets every entry to -1 (not analysed).
   */
  private int[] m_analysisFlags = new int[0];
  /**
   * Parallel to m_segments; readSegments clears it to all false each time it runs.
   */
  private boolean[] m_inReorg = new boolean[0];
  private String m_report = "";
  /**
   * Stored and returned by reference, so a caller changing the returned object changes the next
   * analysis.
   */
  private VbogTEMPerformTests m_tests = new VbogTEMPerformTests();
  private VbogTEMTestPrefs m_prefs = new VbogTEMTestPrefs();
  /**
   * The queue of progress messages; it has its own lock so the analysis thread can post while the
   * object lock is held elsewhere.
   */
  private final Vector m_wip = new Vector();
  private Thread m_analysis = null;
  /**
   * Volatile so that the analysis thread sees a cancel made from another thread.
   */
  private volatile boolean m_cancelled = false;

  public VbogTablespaceImpl()
  {
  }

  public VboObject getTieObject()
  {
    // The tie answers _is_a for the tablespace, VboDBObject and VboObject ids and forwards
    // interface calls to this object.
    return VboTie.newTie(this, VbogTablespace.class,
                         new String[] { VbogTablespaceHelper.id(), VboDBObjectHelper.id(), VboObjectHelper.id() });
  }

  protected VboAttributesObject getCurrent()
  {
    return m_current;
  }

  protected VboAttributesObject getOriginal()
  {
    return m_original;
  }

  protected void setCurrent(VboAttributesObject attributes)
  {
    m_current = (Attributes) attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    m_original = (Attributes) attributes;
  }

  // ------------------------------------------------------------------------------------------
  // Reading
  // ------------------------------------------------------------------------------------------

  protected void initFromDataSource(int flags) throws VboInitFailureException
  {
    try
    {
      // The definition is read on every initialisation, whatever flags are asked for.
      readDefinition();
      int done = GENERAL_INIT;
      // Segments are read before the map so that readMap finds their ids already there.
      if (m_tem && (flags & SEGMENTS_INIT) != 0)
      {
        readSegments();
        done |= SEGMENTS_INIT;
      }
      if (m_tem && (flags & MAP_INIT) != 0)
      {
        readMap();
        done |= MAP_INIT;
      }
      // Bits 2 and 4 are cleared when the TEM flag is off, even for -1. For example, flags 7 with
      // TEM off become 7 & ~6 = 1, so the map getters still fail their checkInit.
      setInit((flags == -1 ? -1 : (flags | done)) & (m_tem ? -1 : ~(MAP_INIT | SEGMENTS_INIT)));
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
  }

  private String[][] query(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeQueryWithBinds(sql, binds);
  }

  private void readDefinition() throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[] name = new String[] { getName() };
    // The tablespace is matched by exact name through a bind; only the first row is read.
    String[][] r = query("SELECT BLOCK_SIZE, INITIAL_EXTENT, NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE, "
                         + "MIN_EXTLEN, STATUS, CONTENTS, LOGGING, EXTENT_MANAGEMENT, ALLOCATION_TYPE, "
                         + "SEGMENT_SPACE_MANAGEMENT FROM SYS.DBA_TABLESPACES WHERE TABLESPACE_NAME = ?", name);
    if (r.length == 0)
      throw new VboInitFailureException(0, "TABLESPACE " + getName() + " does not exist", name);
    Attributes a = m_current;
    a.blockSize = toInt(r[0][0]);
    // Extent sizes go from bytes to kilobytes by integer division, for example 1048576 bytes
    // become 1024 K.
    a.iniExtent = toInt(r[0][1]) / 1024;
    a.nextExtent = toInt(r[0][2]) / 1024;
    a.minExtents = toInt(r[0][3]);
    long max = toLong(r[0][4]);
    // A MAX_EXTENTS of 0, or one at or above 2147483645, is stored as unlimited.
    a.maxExtents = (max == 0 || max >= 2147483645L) ? new VbzuIntUnlimDiffValue() : new VbzuIntUnlimDiffValue((int) max);
    a.pctIncrease = toInt(r[0][5]);
    a.minExtentSize = toInt(r[0][6]) / 1024;
    // STATUS drives two flags: OFFLINE sets online false, READ ONLY sets readOnly and keeps online
    // true, and ONLINE leaves both plain.
    a.online = !"OFFLINE".equals(r[0][7]);
    a.readOnly = "READ ONLY".equals(r[0][7]);
    a.temp = "TEMPORARY".equals(r[0][8]);
    a.undo = "UNDO".equals(r[0][8]);
    a.logging = !"NOLOGGING".equals(r[0][9]);
    a.local = "LOCAL".equals(r[0][10]);
    // A dictionary-managed tablespace is always ALLOC_DICTIONARY; a local one is ALLOC_UNIFORM
    // only when ALLOCATION_TYPE is UNIFORM, otherwise ALLOC_AUTO.
    a.allocation = !a.local ? ALLOC_DICTIONARY : "UNIFORM".equals(r[0][11]) ? ALLOC_UNIFORM : ALLOC_AUTO;
    // For a uniform tablespace the uniform size is taken from NEXT_EXTENT, already in kilobytes.
    a.uniAllocSize = a.allocation == ALLOC_UNIFORM ? a.nextExtent : 0;
    a.autoSegmentSpaceMgmt = "AUTO".equals(r[0][12]);
    // A temporary tablespace lists its files from DBA_TEMP_FILES, the others from DBA_DATA_FILES.
    // The last column is the used bytes: file bytes minus the free space of that file, with
    // COALESCE giving 0 when nothing is free.
    String[][] files = query("SELECT F.FILE_NAME, F.BYTES, F.AUTOEXTENSIBLE, F.MAXBYTES, F.INCREMENT_BY, "
                             + "F.BYTES - COALESCE((SELECT SUM(S.BYTES) FROM SYS.DBA_FREE_SPACE S WHERE S.FILE_ID = F.FILE_ID "
                             + "AND S.TABLESPACE_NAME = F.TABLESPACE_NAME), 0) "
                             + "FROM SYS." + (a.temp ? "DBA_TEMP_FILES" : "DBA_DATA_FILES")
                             + " F WHERE F.TABLESPACE_NAME = ? ORDER BY F.FILE_ID", name);
    a.datafiles = new VbogDatafileItem[files.length];
    for (int i = 0; i < files.length; i++)
    {
      VbogDatafileItem df = new VbogDatafileItem();
      df.name = files[i][0];
      // Bytes to kilobytes, for example 209715200 becomes 204800 K.
      df.size = (int) (toLong(files[i][1]) / 1024);
      df.bAutoExtend = "YES".equals(files[i][2]);
      df.maxSize = (int) (toLong(files[i][3]) / 1024);
      // INCREMENT_BY is in blocks, so it is scaled by whole kilobytes per block: 128 blocks at
      // 8192 bytes give 128 × 8 = 1024 K.
      df.increment = toInt(files[i][4]) * (a.blockSize / 1024);
      df.used = (int) (toLong(files[i][5]) / 1024);
      // 2 is the kilobyte unit code, matching the K suffix the SQL builders write.
      df.sizeUnit = 2;
      a.datafiles[i] = df;
    }
  }

  /**
   * Reads the map: the files in order and, per file in block order, the extents of segments
   * (with their extent number and segment), the free chunks (segment -1) and the gaps that
   * are neither (segment -2).
   */
  private void readMap() throws VdbSQLException, VdbLostConnectionException
  {
    String[] name = new String[] { getName() };
    // The map walks only DBA_DATA_FILES, ordered by FILE_ID, the same order as the extent and free
    // space rows.
    String[][] files = query("SELECT FILE_ID, FILE_NAME, BLOCKS, AUTOEXTENSIBLE FROM SYS.DBA_DATA_FILES "
                             + "WHERE TABLESPACE_NAME = ? ORDER BY FILE_ID", name);
    String[][] ext = query("SELECT FILE_ID, BLOCK_ID, BLOCKS, EXTENT_ID, OWNER, SEGMENT_NAME, PARTITION_NAME "
                           + "FROM SYS.DBA_EXTENTS WHERE TABLESPACE_NAME = ? ORDER BY FILE_ID, BLOCK_ID", name);
    String[][] free = query("SELECT FILE_ID, BLOCK_ID, BLOCKS FROM SYS.DBA_FREE_SPACE WHERE TABLESPACE_NAME = ? "
                            + "ORDER BY FILE_ID, BLOCK_ID", name);
    // readSegments runs only if no segments are known yet, because extents are mapped to segment
    // positions.
    if (m_segmentKeys.length == 0)
      readSegments();
    Hashtable segIds = new Hashtable();
    for (int i = 0; i < m_segmentKeys.length; i++)
      segIds.put(m_segmentKeys[i][0] + "." + m_segmentKeys[i][1] + "." + m_segmentKeys[i][2], Integer.valueOf(i));
    Vector size = new Vector(), extNo = new Vector(), seg = new Vector();
    m_dfList = new VbogTEMDatafileItem[files.length];
    // e and f are cursors into the extent and free rows. They only move forward across all files,
    // which relies on every list being sorted by file and block.
    int e = 0, f = 0;
    for (int i = 0; i < files.length; i++)
    {
      int fileId = toInt(files[i][0]);
      int blocks = toInt(files[i][2]);
      VbogTEMDatafileItem df = new VbogTEMDatafileItem();
      df.name = files[i][1];
      df.blocks = blocks;
      df.size = blocks;
      df.autoextend = "YES".equals(files[i][3]);
      // Blocks are numbered from 1, and pos is the first block not yet placed in the map.
      int pos = 1;
      int used = 0;
      while (pos <= blocks)
      {
        // Rows of files below the current one, such as files missing from the file list, are
        // skipped.
        while (e < ext.length && toInt(ext[e][0]) < fileId)
          e++;
        while (f < free.length && toInt(free[f][0]) < fileId)
          f++;
        // The next start of an extent or of free space in this file, or Integer.MAX_VALUE when
        // none is left.
        int nextExt = (e < ext.length && toInt(ext[e][0]) == fileId) ? toInt(ext[e][1]) : Integer.MAX_VALUE;
        int nextFree = (f < free.length && toInt(free[f][0]) == fileId) ? toInt(free[f][1]) : Integer.MAX_VALUE;
        int next = Math.min(nextExt, nextFree);
        // Blocks before the next known start are a gap with segment -2. The gap is clipped to the
        // end of the file, so a MAX_VALUE start ends the loop. For example, pos 9 with the next
        // free chunk at block 20 gives an 11-block gap.
        if (next > pos)
        {
          int gap = Math.min(next, blocks + 1) - pos;
          addChunk(size, extNo, seg, gap, 0, -2);
          pos += gap;
          continue;
        }
        // When an extent and free space start at the same block, the extent is taken.
        if (next == nextExt)
        {
          int b = toInt(ext[e][2]);
          // Partition null is keyed as empty like in readSegments; an extent of an unknown segment
          // gets segment -2.
          Integer id = (Integer) segIds.get(ext[e][4] + "." + ext[e][5] + "." + (ext[e][6] == null ? "" : ext[e][6]));
          addChunk(size, extNo, seg, b, toInt(ext[e][3]), id == null ? -2 : id.intValue());
          used += b;
          // pos jumps past the chunk; in a 100-block file with free space of 81 blocks at block
          // 20, pos becomes 101 and the file is done.
          pos = next + b;
          e++;
        }
        else
        {
          int b = toInt(free[f][2]);
          addChunk(size, extNo, seg, b, 0, -1);
          pos = next + b;
          f++;
        }
      }
      // Only blocks in extents count as used; gaps and free space do not.
      df.used = used;
      m_dfList[i] = df;
    }
    // The three vectors are copied into rows of m_chunks, keeping them parallel by index.
    m_chunks = new int[3][size.size()];
    for (int i = 0; i < size.size(); i++)
    {
      m_chunks[0][i] = ((Integer) size.elementAt(i)).intValue();
      m_chunks[1][i] = ((Integer) extNo.elementAt(i)).intValue();
      m_chunks[2][i] = ((Integer) seg.elementAt(i)).intValue();
    }
  }

  private static void addChunk(Vector size, Vector extNo, Vector seg, int blocks, int extent, int segment)
  {
    // Zero or negative lengths, such as a gap of 0 when pos is already at the next start, add no
    // chunk.
    if (blocks <= 0)
      return;
    size.addElement(Integer.valueOf(blocks));
    extNo.addElement(Integer.valueOf(extent));
    seg.addElement(Integer.valueOf(segment));
  }

  /** Reads the segments of the tablespace; their positions are their ids in the map. */
  private void readSegments() throws VdbSQLException, VdbLostConnectionException
  {
    // The ordering fixes each segment's position, which the map, the flags and the marks all use
    // as its id.
    String[][] r = query("SELECT OWNER, SEGMENT_NAME, PARTITION_NAME, SEGMENT_TYPE, BLOCKS, EXTENTS, MAX_EXTENTS, "
                         + "NEXT_EXTENT, PCT_INCREASE FROM SYS.DBA_SEGMENTS WHERE TABLESPACE_NAME = ? "
                         + "ORDER BY OWNER, SEGMENT_NAME, PARTITION_NAME", new String[] { getName() });
    m_segments = new VbogTEMSegmentItem[r.length];
    m_segmentKeys = new String[r.length][];
    for (int i = 0; i < r.length; i++)
    {
      // A null partition is kept as an empty string, the same key readMap builds for extents.
      String part = r[i][2] == null ? "" : r[i][2];
      VbogTEMSegmentItem s = new VbogTEMSegmentItem();
      s.type = segmentTypeCode(r[i][3], r[i][1]);
      // The display name is owner.name, with .partition appended only for a partition.
      s.owner_name_partition = r[i][0] + "." + r[i][1] + (part.length() > 0 ? "." + part : "");
      s.blocks = toInt(r[i][4]);
      s.extents = toInt(r[i][5]);
      long max = toLong(r[i][6]);
      // An unlimited maximum at or above 2147483645 becomes 0, which analyse reads as no limit.
      s.maxExtents = max >= 2147483645L ? 0 : (int) max;
      // Kept as the dictionary gives it; analyse divides it by the block size to compare it with
      // free chunks in blocks.
      s.nextExtent = toInt(r[i][7]);
      s.pctIncrease = toInt(r[i][8]);
      m_segments[i] = s;
      m_segmentKeys[i] = new String[] { r[i][0], r[i][1], part, r[i][3] };
    }
    m_analysisFlags = new int[r.length];
    // Every segment starts as -1, not analysed; the reorganisation marks start false.
    java.util.Arrays.fill(m_analysisFlags, -1);
    m_inReorg = new boolean[r.length];
  }

  /** The map's code of a dictionary segment type. */
  private static int segmentTypeCode(String type, String name)
  {
    if (type == null)
      return 0;
    if (type.equals("CLUSTER"))
      return 4;
    // Partitions and subpartitions of tables get 83; a plain TABLE matches no branch and falls
    // through to 0, like unknown types.
    if (type.startsWith("TABLE ") )
      return 83;
    if (type.equals("INDEX"))
      return 13;
    if (type.startsWith("INDEX "))
      return 84;
    // The segment named SYSTEM gets 36; other rollback and undo segments get 10.
    if (type.equals("ROLLBACK") || type.equals("TYPE2 UNDO"))
      return "SYSTEM".equals(name) ? 36 : 10;
    if (type.equals("DEFERRED ROLLBACK"))
      return 37;
    if (type.equals("CACHE"))
      return 101;
    if (type.equals("LOBSEGMENT"))
      return 79;
    if (type.equals("LOBINDEX"))
      return 80;
    // LOB PARTITION and LOB SUBPARTITION get 81; plain LOBSEGMENT and LOBINDEX are caught above.
    if (type.startsWith("LOB "))
      return 81;
    return 0;
  }

  // ------------------------------------------------------------------------------------------
  // Properties
  // ------------------------------------------------------------------------------------------

  public boolean isLocal() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.local;
  }

  public boolean isReadOnly() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.readOnly;
  }

  public boolean isOnline() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.online;
  }

  public boolean isTemp() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.temp;
  }

  public boolean isUndo() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.undo;
  }

  public boolean isLogging() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.logging;
  }

  public boolean isAutoSegmentSpaceMgmt() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.autoSegmentSpaceMgmt;
  }

  /** ALLOC_DICTIONARY, ALLOC_AUTO or ALLOC_UNIFORM. */
  public int getAllocation() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.allocation;
  }

  /** The block size in bytes. */
  public int getBlockSize() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.blockSize;
  }

  public int getUniAllocSize() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.uniAllocSize;
  }

  /** The unit of the uniform size: kilobytes. */
  public short getUniAllocSizeUnit() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // 2 is the kilobyte unit code used by every size of this object.
    return 2;
  }

  public int getMinExtentSize() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.minExtentSize;
  }

  /** The unit of the minimum extent size: kilobytes. */
  public short getMinExtentSizeUnit() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return 2;
  }

  public VbogDatafileItem[] getAllDatafileItems() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.datafiles;
  }

  /** The data file at the position, as an object of its own. */
  public VbogDatafile getDatafileAt(int i) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // The file object is built from the item in memory, with no query; a position outside the file
    // list throws ArrayIndexOutOfBoundsException.
    VbogDatafileImpl df = new VbogDatafileImpl();
    df.initFromItem(m_current.datafiles[i], getName());
    return (VbogDatafile) df.getTieObject();
  }

  /** Whether the files are created with REUSE. */
  public void setAllDatafileReuse(boolean reuse)
  {
    // Changes the current file items only, so createSQL and alterSQL's ADD DATAFILE write REUSE
    // for them.
    for (int i = 0; i < m_current.datafiles.length; i++)
      m_current.datafiles[i].reuse = reuse;
  }

  // ------------------------------------------------------------------------------------------
  // Tablespace map and analysis
  // ------------------------------------------------------------------------------------------

  /** Whether the map and segments are read too (flags 2 and 4). */
  public void setTEMFlag(boolean tem)
  {
    // Read by initFromDataSource; set it before initialisation, or bits 2 and 4 are cleared.
    m_tem = tem;
  }

  /** The chunks of the map: [0] blocks, [1] extent number, [2] segment id (-1 free, -2 other). */
  public synchronized int[][] getChunkList() throws VboInsufficientInitException
  {
    // Needs MAP_INIT, which is set only when the TEM flag was on during initialisation.
    checkInit(MAP_INIT);
    return m_chunks;
  }

  public synchronized VbogTEMDatafileItem[] getDfList() throws VboInsufficientInitException
  {
    checkInit(MAP_INIT);
    return m_dfList;
  }

  public synchronized VbogTEMSegmentItem[] getSegList() throws VboInsufficientInitException
  {
    // Needs SEGMENTS_INIT; readMap can fill the segments too but does not set this bit.
    checkInit(SEGMENTS_INIT);
    return m_segments;
  }

  /** Whether the next analysis reads the map and segments again first. */
  public void setRefresh(boolean refresh)
  {
    m_refresh = refresh;
  }

  /** The steps of the next analysis, as the tests and the refresh mode ask. */
  public VbogTEMWIPSteps getWIPSteps() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    VbogTEMWIPSteps s = new VbogTEMWIPSteps();
    // Step codes: 1 means the step is skipped, 2 means the map is read again, and 0 means the data
    // is collected; runAnalysis runs every step whose code is not 1.
    s.data_collection_tablespace = (short) (m_refresh ? 2 : 1);
    // Row chaining is collected if either the alert or the warning test wants it; index heights
    // only for the alert test.
    s.data_collection_rowchaining = (short) (m_tests.alert_rowchaining || m_tests.warning_rowchaining ? 0 : 1);
    s.data_collection_indexfrag = (short) (m_tests.alert_indexfrag ? 0 : 1);
    s.analysis = 0;
    return s;
  }

  /**
   * Starts the analysis in a thread of its own; its progress comes as work-in-progress messages
   * (see {@link #getWIPMessages}), ending with state 6 (done), 5 (failed) or 8 (cancelled).
   */
  public synchronized void doTEMAnalysis() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // The cancel flag and the message queue are reset before the thread starts, so old messages
    // and an old cancel do not leak into the new run.
    m_cancelled = false;
    synchronized (m_wip)
    {
      m_wip.removeAllElements();
    }
    // A new thread is started on each call; the field holds only the latest one.
    m_analysis = new Thread("VbogTablespaceAnalysis " + getName())
    {
      public void run()
      {
        runAnalysis();
      }
    };
    m_analysis.start();
  }

  public void cancelAnalysis()
  {
    // Only sets the flag; the thread notices it at its next step boundary and posts state 8.
    m_cancelled = true;
  }

  /** The messages since the last call. */
  public VbogTEMWIPMessage[] getWIPMessages()
  {
    synchronized (m_wip)
    {
      // The messages are copied and the queue emptied under its lock, so each message is returned
      // exactly once.
      VbogTEMWIPMessage[] m = new VbogTEMWIPMessage[m_wip.size()];
      m_wip.copyInto(m);
      m_wip.removeAllElements();
      return m;
    }
  }

  private void wip(int type, int state, String message)
  {
    VbogTEMWIPMessage m = new VbogTEMWIPMessage();
    m.message_type = type;
    m.state = state;
    // A null message, such as from an exception without one, is stored as an empty string.
    m.message = message == null ? "" : message;
    synchronized (m_wip)
    {
      m_wip.addElement(m);
    }
  }

  private boolean stopped()
  {
    // On cancel, the end message of type 1 and state 8 is posted before the caller returns.
    if (m_cancelled)
      wip(1, 8, "");
    return m_cancelled;
  }

  /**
   * The analysis: reads the map again in refresh mode, collects the chained rows and index
   * heights, and sets a flag per segment: 2 for an alert, 1 for a warning, 0 for neither; a
   * segment with an alert that the reorganization wizard can rebuild is marked for it.
   */
  private void runAnalysis()
  {
    try
    {
      // The steps come from the tests and the refresh mode as they stand when the thread runs.
      VbogTEMWIPSteps steps = getWIPSteps();
      if (steps.data_collection_tablespace != 1)
      {
        wip(1, 1, "");
        // The map and segments are rebuilt under the object lock so that the synchronized getters
        // never see a half-built map.
        synchronized (this)
        {
          readSegments();
          readMap();
        }
        if (stopped())
          return;
      }
      Hashtable chained = new Hashtable();
      if (steps.data_collection_rowchaining != 1)
      {
        wip(1, 2, "");
        String[][] r = query("SELECT T.OWNER, T.TABLE_NAME, T.CHAIN_CNT, T.NUM_ROWS FROM SYS.DBA_TABLES T "
                             + "WHERE T.TABLESPACE_NAME = ?", new String[] { getName() });
        for (int i = 0; i < r.length; i++)
        {
          long rows = toLong(r[i][3]);
          // Tables with no rows or unknown row counts are skipped to avoid dividing by zero; 50
          // chained rows in 1000 give 5.0 percent.
          if (rows > 0)
            chained.put(r[i][0] + "." + r[i][1], Float.valueOf(100.0f * toLong(r[i][2]) / rows));
        }
        // Type 2 messages report the outcome of a step, here the number of tables read.
        wip(2, 2, r.length + " tables");
        if (stopped())
          return;
      }
      Hashtable heights = new Hashtable();
      if (steps.data_collection_indexfrag != 1)
      {
        wip(1, 3, "");
        String[][] r = query("SELECT OWNER, INDEX_NAME, BLEVEL FROM SYS.DBA_INDEXES WHERE TABLESPACE_NAME = ?",
                             new String[] { getName() });
        // BLEVEL is the index height that analyse tests against 4.
        for (int i = 0; i < r.length; i++)
          heights.put(r[i][0] + "." + r[i][1], Integer.valueOf(toInt(r[i][2])));
        wip(2, 3, r.length + " indexes");
        if (stopped())
          return;
      }
      wip(1, 4, "");
      // Flags and the report are rebuilt under the object lock, consistent with the getters.
      synchronized (this)
      {
        analyse(chained, heights);
        updateAnalysisReport();
      }
      wip(1, 6, "");
    }
    catch (Exception e)
    {
      // Any failure ends the run with state 5 and the exception's message.
      VxxtTRACE.stackTrace(e);
      wip(1, 5, e.getMessage());
    }
  }

  private void analyse(Hashtable chained, Hashtable heights) throws VdbSQLException, VdbLostConnectionException
  {
    // The largest free chunk, in blocks, over all files of the map; it stays 0 if the map has no
    // free chunks.
    int largestFree = 0;
    for (int i = 0; i < m_chunks[0].length; i++)
      if (m_chunks[2][i] == -1)
        largestFree = Math.max(largestFree, m_chunks[0][i]);
    // If any file can autoextend, the cannot-extend test never fires.
    boolean autoExtend = false;
    for (int i = 0; i < m_current.datafiles.length; i++)
      autoExtend |= m_current.datafiles[i].bAutoExtend;
    int[] flags = new int[m_segments.length];
    for (int i = 0; i < m_segments.length; i++)
    {
      VbogTEMSegmentItem s = m_segments[i];
      // The key leaves out the partition, so every partition of a table or index shares its
      // chained-row and height figures.
      String key = m_segmentKeys[i][0] + "." + m_segmentKeys[i][1];
      boolean alert = false;
      boolean warning = false;
      // Extents left before the limit; no limit (0) gives Integer.MAX_VALUE so that the max-extent
      // tests never fire. For example 100 maximum and 95 used leave 5.
      int left = s.maxExtents > 0 ? s.maxExtents - s.extents : Integer.MAX_VALUE;
      if (m_tests.alert_manyextents && s.extents > m_prefs.alert_manyextents_pref)
        alert = true;
      if (m_tests.alert_maxextent && left <= m_prefs.alert_maxextent_pref)
        alert = true;
      // NEXT_EXTENT in bytes divided by the block size gives blocks: 1048576 / 8192 = 128, an
      // alert when the largest free chunk is under 128 blocks.
      if (m_tests.alert_cant_extend && !autoExtend && m_current.blockSize > 0
          && s.nextExtent / m_current.blockSize > largestFree)
        alert = true;
      Integer h = (Integer) heights.get(key);
      if (m_tests.alert_indexfrag && h != null && h.intValue() >= 4)
        alert = true;
      Float pct = (Float) chained.get(key);
      if (m_tests.alert_rowchaining && pct != null && pct.floatValue() > m_prefs.alert_rowchaining_pref)
        alert = true;
      if (m_tests.warning_maxextent && left <= m_prefs.warning_maxextent_pref)
        warning = true;
      if (m_tests.warning_rowchaining && pct != null && pct.floatValue() > m_prefs.warning_rowchaining_pref)
        warning = true;
      // In the SYSTEM tablespace, a segment owned by any user other than SYS or SYSTEM gets a
      // warning.
      if (m_tests.warning_insystem && getName().equals("SYSTEM") && !"SYS".equals(m_segmentKeys[i][0])
          && !"SYSTEM".equals(m_segmentKeys[i][0]))
        warning = true;
      if (m_tests.warning_nonuniform && !m_current.local && s.pctIncrease != 0)
        warning = true;
      // An alert wins over a warning, so a segment with both is flagged 2.
      flags[i] = alert ? 2 : warning ? 1 : 0;
      // a segment with an alert that rebuilding it corrects is chosen for the reorganization
      if (alert && isReorganizable(s.type))
        m_inReorg[i] = true;
    }
    m_analysisFlags = flags;
  }

  /**
   * Whether the reorganization wizard rebuilds a segment of the map's type: a table, cluster,
   * index, table or index partition, or a LOB segment (through its table).
   */
  private static boolean isReorganizable(int type)
  {
    // 0 takes in plain tables as well as types segmentTypeCode does not know.
    return type == 0 || type == 4 || type == 13 || type == 83 || type == 84 || type == 79;
  }

  /** Per segment: -1 not analysed, 0 nothing found, 1 a warning, 2 an alert. */
  public synchronized int[] getAnalysisFlags() throws VboInsufficientInitException
  {
    checkInit(SEGMENTS_INIT);
    return m_analysisFlags;
  }

  public synchronized boolean[] getInReorgFlags() throws VboInsufficientInitException
  {
    checkInit(SEGMENTS_INIT);
    return m_inReorg;
  }

  /** Marks a segment as chosen for reorganisation. */
  public synchronized void setInReorg(int segmentId, boolean inReorg) throws VboInsufficientInitException
  {
    checkInit(SEGMENTS_INIT);
    // Ids outside the segment list are ignored rather than raising an error.
    if (segmentId >= 0 && segmentId < m_inReorg.length)
      m_inReorg[segmentId] = inReorg;
  }

  /** Keeps the reorganisation marks in step with the segments read. */
  public synchronized void updateInReorgFlags() throws VboInsufficientInitException
  {
    checkInit(SEGMENTS_INIT);
    if (m_inReorg.length != m_segments.length)
    {
      boolean[] marks = new boolean[m_segments.length];
      // The marks of the first positions are kept, and new positions start unmarked; positions
      // refer to the current segment order.
      System.arraycopy(m_inReorg, 0, marks, 0, Math.min(marks.length, m_inReorg.length));
      m_inReorg = marks;
    }
  }

  public synchronized String getAnalysisReport() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_report;
  }

  /** Writes the report of the last analysis: the segments with alerts, warnings or marks. */
  public synchronized void updateAnalysisReport() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    StringBuffer sb = new StringBuffer();
    // The report tab is an HTML view: a preformatted block keeps each line, and the columns, apart.
    sb.append("<pre>Tablespace ").append(getName()).append('\n');
    int alerts = 0, warnings = 0;
    // The loop stops at the shorter of the flag and segment arrays, so arrays of different lengths
    // cannot overrun.
    for (int i = 0; i < m_analysisFlags.length && i < m_segments.length; i++)
    {
      if (m_analysisFlags[i] == 2)
        alerts++;
      else if (m_analysisFlags[i] == 1)
        warnings++;
    }
    sb.append("Segments: ").append(m_segments.length).append(", alerts: ").append(alerts)
      .append(", warnings: ").append(warnings).append('\n');
    for (int i = 0; i < m_analysisFlags.length && i < m_segments.length; i++)
    {
      // A segment is listed if it has a warning or alert or is marked for reorganisation; a marked
      // one with neither gets a blank label.
      if (m_analysisFlags[i] > 0 || (i < m_inReorg.length && m_inReorg[i]))
        sb.append(m_analysisFlags[i] == 2 ? "ALERT   " : m_analysisFlags[i] == 1 ? "WARNING " : "        ")
          .append(m_segments[i].owner_name_partition).append(" (").append(m_segments[i].extents).append(" extents")
          .append(i < m_inReorg.length && m_inReorg[i] ? ", to be reorganised" : "").append(")\n");
    }
    m_report = sb.append("</pre>").toString();
  }

  public VbogTEMPerformTests getCurrentTests() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_tests;
  }

  public void setCurrentTests(VbogTEMPerformTests tests) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // Stored by reference, and read by getWIPSteps and analyse on the next run.
    m_tests = tests;
  }

  public VbogTEMTestPrefs getCurrentPrefs() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_prefs;
  }

  public void setCurrentPrefs(VbogTEMTestPrefs prefs) throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    m_prefs = prefs;
  }

  public VbogTEMPerformTests getDefaultTests() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // A new default object each call, so callers can change it without touching the current tests.
    return new VbogTEMPerformTests();
  }

  public VbogTEMTestPrefs getDefaultPrefs() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return new VbogTEMTestPrefs();
  }

  // ------------------------------------------------------------------------------------------
  // Comparison and SQL
  // ------------------------------------------------------------------------------------------

  protected Object[][] getDiffAttributes()
  {
    // Each row names a field, its VbzuDiffAttribute kind and a third value used by the base
    // class's comparison; the files are compared separately in compare.
    return new Object[][] {
      { "local", VbzuDiffAttribute.LOCALLY_MANAGED, Integer.valueOf(0) },
      { "allocation", VbzuDiffAttribute.ALLOCATION_TYPE, Integer.valueOf(0) },
      { "uniAllocSize", VbzuDiffAttribute.ALLOCATION, Integer.valueOf(1) },
      { "minExtentSize", VbzuDiffAttribute.MINIMUM_EXT, Integer.valueOf(1) },
      { "online", VbzuDiffAttribute.ONLINE, Integer.valueOf(0) },
      { "readOnly", VbzuDiffAttribute.READONLY, Integer.valueOf(0) },
      { "logging", VbzuDiffAttribute.LOGGING, Integer.valueOf(0) },
      { "iniExtent", VbzuDiffAttribute.INIEXTENT, Integer.valueOf(1) },
      { "nextExtent", VbzuDiffAttribute.NEXTEXTENT, Integer.valueOf(1) },
      { "minExtents", VbzuDiffAttribute.MINEXTENT, Integer.valueOf(1) },
      { "maxExtents", VbzuDiffAttribute.MAXEXTENT, Integer.valueOf(1) },
      { "pctIncrease", VbzuDiffAttribute.PCTINCREASE, Integer.valueOf(1) } };
  }

  /**
   * The differences to another tablespace: its own attributes and its files as sub-objects
   * TABLESPACE_DF, by file name.
   */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    // The base class compares the scalar attributes above. The files then follow as TABLESPACE_DF
    // sub-objects, matched by name, on size, autoextension and maxSize; the other object must be a
    // tablespace, or the cast fails.
    VbzuDiffCollection diffs = super.compare(other);
    diffSubobjects(diffs, VbzuDiffSubobject.TABLESPACE_DF, fileMap(m_current), fileMap((Attributes) other.getCurrAttr()),
                   new Object[][] { { "size", VbzuDiffAttribute.SIZE }, { "bAutoExtend", VbzuDiffAttribute.AUTOEXTEND },
                                    { "maxSize", VbzuDiffAttribute.MAXSIZE } });
    return diffs;
  }

  private static Map fileMap(Attributes a)
  {
    // A LinkedHashMap keeps the files in their FILE_ID order when diffSubobjects walks them.
    Map m = new LinkedHashMap();
    for (int i = 0; i < a.datafiles.length; i++)
      m.put(a.datafiles[i].name, a.datafiles[i]);
    return m;
  }

  private String fileClause(VbogDatafileItem df)
  {
    // For example a file x'y of 1024 K with autoextend, no increment and maxSize 0 gives 'x''y'
    // SIZE 1024K AUTOEXTEND ON MAXSIZE UNLIMITED.
    StringBuffer sb = new StringBuffer("'").append(df.name.replace("'", "''")).append("' SIZE ").append(df.size).append('K');
    if (df.reuse)
      sb.append(" REUSE");
    if (df.bAutoExtend)
    {
      sb.append(" AUTOEXTEND ON");
      if (df.increment > 0)
        sb.append(" NEXT ").append(df.increment).append('K');
      sb.append(" MAXSIZE ").append(df.maxSize > 0 ? df.maxSize + "K" : "UNLIMITED");
    }
    return sb.toString();
  }

  private String storageClause(Attributes a)
  {
    // Used only for dictionary-managed tablespaces; all five storage values are written every
    // time.
    return " DEFAULT STORAGE (INITIAL " + a.iniExtent + "K NEXT " + a.nextExtent + "K MINEXTENTS " + a.minExtents
      + " MAXEXTENTS " + a.maxExtents.toString() + " PCTINCREASE "
      + a.pctIncrease + ")";
  }

  /** The SQL of the tablespace: the CREATE (DEFINITION or new) or the ALTERs of its changes. */
  public Vector doSQLTextArray(short mode, int flags) throws VdbSQLException, VdbLostConnectionException
  {
    // A DEFINITION request or an object being created gives the full CREATE; otherwise the changes
    // since the last read come as ALTERs.
    return (mode == DEFINITION || isCreating()) ? createSQL() : alterSQL();
  }

  private Vector createSQL()
  {
    Attributes a = m_current;
    StringBuffer sb = new StringBuffer("CREATE ");
    // UNDO wins over temporary; only a locally managed temporary tablespace is created with CREATE
    // TEMPORARY TABLESPACE and TEMPFILE clauses.
    if (a.undo)
      sb.append("UNDO ");
    else if (a.temp && a.local)
      sb.append("TEMPORARY ");
    sb.append("TABLESPACE ").append(quote(getName())).append(a.temp && a.local ? " TEMPFILE " : " DATAFILE ");
    for (int i = 0; i < a.datafiles.length; i++)
      sb.append(i > 0 ? ", " : "").append(fileClause(a.datafiles[i]));
    // Undo tablespaces and local temporary ones get no LOGGING clause.
    if (!a.undo && !(a.temp && a.local))
      sb.append(a.logging ? " LOGGING" : " NOLOGGING");
    if (a.local)
    {
      sb.append(" EXTENT MANAGEMENT LOCAL ");
      // A local tablespace writes UNIFORM SIZE in kilobytes or AUTOALLOCATE; the dictionary
      // storage clause is used only when it is not local.
      sb.append(a.allocation == ALLOC_UNIFORM ? "UNIFORM SIZE " + a.uniAllocSize + "K" : "AUTOALLOCATE");
      if (a.autoSegmentSpaceMgmt)
        sb.append(" SEGMENT SPACE MANAGEMENT AUTO");
    }
    else
    {
      sb.append(storageClause(a));
      if (a.minExtentSize > 0)
        sb.append(" MINIMUM EXTENT ").append(a.minExtentSize).append('K');
      // A dictionary-managed temporary tablespace is marked TEMPORARY at the end instead of in the
      // CREATE keyword.
      if (a.temp)
        sb.append(" TEMPORARY");
    }
    Vector v = new Vector();
    v.addElement(sb.toString());
    // Read-only and offline states are set by later statements after the CREATE.
    if (a.readOnly)
      v.addElement("ALTER TABLESPACE " + quote(getName()) + " READ ONLY");
    if (!a.online)
      v.addElement("ALTER TABLESPACE " + quote(getName()) + " OFFLINE");
    return v;
  }

  private Vector alterSQL()
  {
    Attributes o = m_original;
    Attributes a = m_current;
    String alter = "ALTER TABLESPACE " + quote(getName());
    Vector v = new Vector();
    // Online status is changed first, then read-only, then logging, then storage, then the files.
    if (o.online != a.online)
      v.addElement(alter + (a.online ? " ONLINE" : " OFFLINE"));
    if (o.readOnly != a.readOnly)
      v.addElement(alter + (a.readOnly ? " READ ONLY" : " READ WRITE"));
    if (o.logging != a.logging)
      v.addElement(alter + (a.logging ? " LOGGING" : " NOLOGGING"));
    // Default storage is altered only for dictionary-managed tablespaces; maxExtents is compared
    // by its SQL text.
    if (!a.local && (o.iniExtent != a.iniExtent || o.nextExtent != a.nextExtent || o.minExtents != a.minExtents
                     || !o.maxExtents.toString().equals(a.maxExtents.toString()) || o.pctIncrease != a.pctIncrease))
      v.addElement(alter + storageClause(a));
    for (int i = 0; i < a.datafiles.length; i++)
    {
      VbogDatafileItem c = a.datafiles[i];
      VbogDatafileItem old = null;
      // Files are matched by name; files present only in the original produce no statement.
      for (int j = 0; j < o.datafiles.length; j++)
        if (o.datafiles[j].name.equals(c.name))
          old = o.datafiles[j];
      if (old == null)
        v.addElement(alter + (a.temp && a.local ? " ADD TEMPFILE " : " ADD DATAFILE ") + fileClause(c));
      else
      {
        // Existing files are altered through ALTER DATABASE DATAFILE or TEMPFILE, with quotes in
        // the name doubled.
        String file = "ALTER DATABASE " + (a.temp && a.local ? "TEMPFILE '" : "DATAFILE '") + c.name.replace("'", "''") + "'";
        if (old.size != c.size)
          v.addElement(file + " RESIZE " + c.size + "K");
        // The full autoextend clause is written whenever any of its three values changes, not only
        // the one that changed.
        if (old.bAutoExtend != c.bAutoExtend || old.maxSize != c.maxSize || old.increment != c.increment)
          v.addElement(file + (c.bAutoExtend ? " AUTOEXTEND ON" + (c.increment > 0 ? " NEXT " + c.increment + "K" : "")
                                 + " MAXSIZE " + (c.maxSize > 0 ? c.maxSize + "K" : "UNLIMITED") : " AUTOEXTEND OFF"));
      }
    }
    return v;
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    return createSQL();
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    return alterSQL();
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // Drops the tablespace with its contents and any constraints that refer into it.
    v.addElement("DROP TABLESPACE " + quote(getName()) + " INCLUDING CONTENTS CASCADE CONSTRAINTS");
    return v;
  }
}
