package oracle.sysman.vbo.vbos;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboDBObjectHelper;
import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.VboObjectHelper;
import oracle.sysman.vbo.VboTie;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeEnum;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * Base of the objects that belong to a schema. The name of such an object is
 * <code>SCHEMA.OBJECT</code>; the subclasses read the rest of their definition from the
 * dictionary of the source database ({@link #readDefinition}) into their attributes.
 */
public abstract class VbosSchemaObjectImpl extends VboDBObjectImpl
{
  /** Init flag of the definition of the object. */
  public static final int GENERAL_INIT = 1;

  /** The attributes of a schema object. */
  public static class Attributes extends VboAttributesObject
  {
    static final long serialVersionUID = 1L;

    public String schema = "";
    public String objectName = "";
  }

  private VboAttributesObject m_current;
  private VboAttributesObject m_original;

  public VbosSchemaObjectImpl()
  {
    m_current = newAttributes();
    m_original = newAttributes();
  }

  /** A new set of attributes of the object's kind. */
  protected abstract VboAttributesObject newAttributes();

  /** The SQL keyword of the object's kind, e.g. TABLE. */
  public abstract String getTypeKeyword();

  /**
   * Reads the definition of the object named by the current schema and object name from the
   * dictionary into the current attributes.
   *
   * @exception VboInitFailureException if the object does not exist
   */
  protected abstract void readDefinition(int flags)
    throws VdbSQLException, VdbLostConnectionException, VboInitFailureException;

  public VboObject getTieObject()
  {
    return VboTie.newTie(this, VbosSchemaObject.class,
                         new String[] { VbosSchemaObjectHelper.id(), VboDBObjectHelper.id(), VboObjectHelper.id() });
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
    m_current = attributes;
  }

  protected void setOriginal(VboAttributesObject attributes)
  {
    m_original = attributes;
  }

  private Attributes attr()
  {
    return (Attributes) getCurrent();
  }

  protected void initFromDataSource(int flags) throws VboInitFailureException
  {
    try
    {
      readDefinition(flags);
    }
    catch (VdbSQLException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    catch (VdbLostConnectionException e)
    {
      throw new VboInitFailureException(e.oracleError, e.reason, new String[] { getName() });
    }
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  /** Marks the definition read after the attributes came from elsewhere. */
  public void finishInit(int flags)
  {
    setInit(flags == -1 ? -1 : (flags | GENERAL_INIT));
  }

  /**
   * Names the object: <code>SCHEMA.OBJECT</code> (quotes around either part are dropped).
   */
  public void setName(String name)
  {
    super.setName(name);
    if (name == null)
      return;
    int dot = name.indexOf('.');
    attr().schema = dot < 0 ? "" : unquote(name.substring(0, dot));
    attr().objectName = unquote(dot < 0 ? name : name.substring(dot + 1));
  }

  private static String unquote(String s)
  {
    s = s.trim();
    return (s.length() > 1 && s.startsWith("\"") && s.endsWith("\"")) ? s.substring(1, s.length() - 1) : s;
  }

  public String getSchemaName() throws VboInsufficientInitException
  {
    return attr().schema;
  }

  public void setSchemaName(String schema)
  {
    attr().schema = schema;
    getCurrent().name = schema + "." + attr().objectName;
  }

  public String getObjectName() throws VboInsufficientInitException
  {
    return attr().objectName;
  }

  public void setObjectName(String objectName)
  {
    attr().objectName = objectName;
    getCurrent().name = attr().schema + "." + objectName;
  }

  /** The quoted name of the object for SQL. */
  protected String qualified()
  {
    return quote(attr().schema, attr().objectName);
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    v.addElement("DROP " + getTypeKeyword() + " " + qualified());
    return v;
  }

  /** Renames the schema of the object and the schemas its attributes name. */
  public void mapSchemaNames(VbzuSchemaMap map)
  {
    super.mapSchemaNames(map);
    String mapped = map.applyMap(attr().schema);
    if (mapped != null)
      setSchemaName(mapped);
  }

  /**
   * Reads the attributes of all objects of a type in a scope into the table, keyed by
   * <code>SCHEMA.OBJECT</code>: each object is read as an object of the given class would read
   * itself.
   */
  protected static void loadAttributesTable(Hashtable table, VbzuScopeSpec scopeSpec, VdbAutoCommitSession session,
                                            int initFlags, int type, Class implClass)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    boolean[] types = new boolean[167];
    types[type] = true;
    VbzuScopeSpec scope = new VbzuScopeSpec(scopeSpec);
    scope.setTypes(types);
    VbzuScopeEnum e = new VbzuScopeEnum(scope, session, "", false, false, false, 0);
    while (e.next())
    {
      VbosSchemaObjectImpl obj;
      try
      {
        obj = (VbosSchemaObjectImpl) implClass.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException ex)
      {
        throw new VboInitFailureException(0, ex.toString(), new String[0]);
      }
      obj.initExistingCurrentOnly(obj.getLocale(), session, e.objId().getQualifiedName(), initFlags);
      VbosSchemaObjectImpl.Attributes a = (VbosSchemaObjectImpl.Attributes) obj.getCurrAttr();
      table.put(a.schema + "." + a.objectName, a);
    }
  }

  // ------------------------------------------------------------------------------------------
  // Dictionary helpers
  // ------------------------------------------------------------------------------------------

  /** Runs a dictionary query with string values bound in order. */
  protected String[][] query(String sql, String[] binds) throws VdbSQLException, VdbLostConnectionException
  {
    return getSession().executeQueryWithBinds(sql, binds);
  }

  /** The single row of a dictionary query about this object, or an init failure. */
  protected String[] queryRow(String sql, String[] binds)
    throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[][] rows = query(sql, binds);
    if (rows.length == 0)
      throw new VboInitFailureException(0, getTypeKeyword() + " " + getName() + " does not exist",
                                        new String[] { getName() });
    return rows[0];
  }

  /** The schema and object name as binds. */
  protected String[] nameBinds()
  {
    return new String[] { attr().schema, attr().objectName };
  }

  protected static String str(String s)
  {
    return s == null ? "" : s;
  }

  protected static boolean yes(String s)
  {
    return s != null && (s.equalsIgnoreCase("YES") || s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("TRUE")
                         || s.equalsIgnoreCase("ENABLED"));
  }

  /** A row of the diff attribute table. */
  protected static Object[] diff(String field, oracle.sysman.vbz.vbzu.VbzuDiffAttribute attr, int kind)
  {
    return new Object[] { field, attr, Integer.valueOf(kind) };
  }

  /** The joined rows of two diff attribute tables. */
  protected static Object[][] join(Object[][] a, Object[][] b)
  {
    Object[][] r = new Object[a.length + b.length][];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }
}
