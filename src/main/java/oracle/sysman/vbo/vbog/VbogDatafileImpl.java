/*
 * Models one data file for the object layer. initFromDataSource reads it from the dictionary, or
 * initFromItem copies it from a tablespace's file list; the getters then serve the current
 * attributes once GENERAL_INIT is set. The SQL builders compare the current attributes with the
 * original ones and emit ALTER TABLESPACE ADD DATAFILE, ALTER DATABASE DATAFILE RESIZE or
 * AUTOEXTEND, or OFFLINE DROP statements. Sizes are held as whole kilobytes, divided down from the
 * byte counts the dictionary reports.
 */
package oracle.sysman.vbo.vbog;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbo.vbog.VbogTablespacePackage.VbogDatafileItem;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A data file, named by its file name: its tablespace, size and growth (DBA_DATA_FILES). Sizes
 * are in kilobytes (unit 2).
 */
public class VbogDatafileImpl extends VboDBObjectImpl
{
  /**
   * The init bit of the definition; every getter checks it before reading m_current.
   */
  public static final int GENERAL_INIT = 1;

  /** The attributes of a data file. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    public String tablespace = "";
    public int size = 0;
    public boolean autoExtend = false;
    public int maxSize = 0;
    public int increment = 0;
  }

  /**
   * The current attributes are what the user edits, the original ones are the state read from the
   * database; getAlterSQL emits statements only for fields where the two differ.
   */
  private Attributes m_current = new Attributes();
  private Attributes m_original = new Attributes();

  public VbogDatafileImpl()
  {
  }

  public VboObject getTieObject()
  {
    // The tie answers _is_a with true for the data file, VboDBObject and VboObject ids, and passes
    // VbogDatafile operations on to the public methods of this class with the same name and
    // parameters.
    return VboTie.newTie(this, VbogDatafile.class, new String[] { "IDL:oracle/sysman/vbo/vbog/VbogDatafile:1.0",
                                                                  VboDBObjectHelper.id(), VboObjectHelper.id() });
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

  /** Takes the file's state from a data file item of its tablespace. */
  void initFromItem(VbogDatafileItem item, String tablespace)
  {
    // No query is made: the item's sizes are taken as they stand, already in kilobytes, as
    // VbogTablespaceImpl.readDefinition stores them.
    m_current.name = item.name;
    m_current.tablespace = tablespace;
    m_current.size = item.size;
    m_current.autoExtend = item.bAutoExtend;
    m_current.maxSize = item.maxSize;
    m_current.increment = item.increment;
    initFromAttributes(m_current);
  }

  protected void initFromDataSource(int flags) throws VboInitFailureException
  {
    try
    {
      // The file is looked up by its exact file name through a bind, so the name needs no quoting
      // here; only the first row is used.
      String[][] r = getSession().executeQueryWithBinds(
        "SELECT TABLESPACE_NAME, BYTES, AUTOEXTENSIBLE, MAXBYTES, INCREMENT_BY * (BYTES / BLOCKS) "
        + "FROM SYS.DBA_DATA_FILES WHERE FILE_NAME = ?", new String[] { getName() });
      // No row means no such file, reported with error code 0 and the name as the message
      // argument.
      if (r.length == 0)
        throw new VboInitFailureException(0, "DATAFILE " + getName() + " does not exist", new String[] { getName() });
      m_current.tablespace = r[0][0];
      // Bytes are truncated down to kilobytes, for example 104857600 bytes becomes 102400; a file
      // over about 2 TB would overflow the int cast.
      m_current.size = (int) (toLong(r[0][1]) / 1024);
      m_current.autoExtend = "YES".equals(r[0][2]);
      // A null MAXBYTES becomes 0, which autoExtendClause writes as MAXSIZE UNLIMITED.
      m_current.maxSize = r[0][3] == null ? 0 : (int) (toLong(r[0][3]) / 1024);
      // The query gives the increment in bytes as INCREMENT_BY blocks times bytes per block; for
      // example 128 blocks of 8192 bytes are 1048576 bytes, stored as 1024 K.
      m_current.increment = r[0][4] == null ? 0 : (int) (toLong(r[0][4]) / 1024);
    }
    catch (VdbSQLException e)
    {
      // Both database failures become VboInitFailureException with the Oracle error code and
      // reason, so callers handle a single exception type.
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    // -1 stands for every part and is kept as is; any other flag set gets GENERAL_INIT added, for
    // example 4 becomes 5.
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  public int getSize() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.size;
  }

  /** The unit of the size: kilobytes. */
  public short getSizeUnit() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    // 2 is the unit code for kilobytes, matching the sizeUnit the tablespace gives its file items.
    return 2;
  }

  public boolean isAutoExtend() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.autoExtend;
  }

  public int getMaxSize() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return m_current.maxSize;
  }

  /** The unit of the maximum size: kilobytes. */
  public short getMaxSizeUnit() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return 2;
  }

  protected Object[][] getDiffAttributes()
  {
    // Each row names an attribute field, its VbzuDiffAttribute kind and a third value the base
    // class's comparison uses; only size, autoExtend and maxSize take part in comparisons.
    return new Object[][] {
      { "size", VbzuDiffAttribute.SIZE, Integer.valueOf(1) },
      { "autoExtend", VbzuDiffAttribute.AUTOEXTEND, Integer.valueOf(0) },
      { "maxSize", VbzuDiffAttribute.MAXSIZE, Integer.valueOf(1) } };
  }

  private String autoExtendClause()
  {
    // When autoextension is off, NEXT and MAXSIZE are not written at all.
    if (!m_current.autoExtend)
      return " AUTOEXTEND OFF";
    // NEXT is left out when the increment is 0, and a maxSize of 0 means UNLIMITED; for example
    // increment 1024 and maxSize 0 give " AUTOEXTEND ON NEXT 1024K MAXSIZE UNLIMITED".
    return " AUTOEXTEND ON" + (m_current.increment > 0 ? " NEXT " + m_current.increment + "K" : "")
      + " MAXSIZE " + (m_current.maxSize > 0 ? m_current.maxSize + "K" : "UNLIMITED");
  }

  private String file()
  {
    // The file name goes into the SQL as a string literal with each single quote doubled, so a'b
    // becomes 'a''b'.
    return "'" + getName().replace("'", "''") + "'";
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector(1);
    // A new file is added to its tablespace; the autoextend clause is appended only when
    // autoextension is on, because files are created without it by default.
    v.addElement("ALTER TABLESPACE " + quote(m_current.tablespace) + " ADD DATAFILE " + file() + " SIZE "
                 + m_current.size + "K" + (m_current.autoExtend ? autoExtendClause() : ""));
    return v;
  }

  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector(2);
    // Resizing and the autoextend settings are separate statements, so a change to both yields two
    // statements, with the resize first.
    if (m_original.size != m_current.size)
      v.addElement("ALTER DATABASE DATAFILE " + file() + " RESIZE " + m_current.size + "K");
    if (m_original.autoExtend != m_current.autoExtend || m_original.maxSize != m_current.maxSize
        || m_original.increment != m_current.increment)
      v.addElement("ALTER DATABASE DATAFILE " + file() + autoExtendClause());
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // Dropping goes through OFFLINE DROP on the file rather than a statement on the tablespace.
    v.addElement("ALTER DATABASE DATAFILE " + file() + " OFFLINE DROP");
    return v;
  }
}
