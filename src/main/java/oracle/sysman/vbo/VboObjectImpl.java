package oracle.sysman.vbo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.adminObj.server.DataSourceUpdateException;
import oracle.sysman.emSDK.adminObj.server.InitFailureException;
import oracle.sysman.emSDK.adminObj.server.InsufficientInitException;
import oracle.sysman.emSDK.adminObj.server.ServerObject;
import oracle.sysman.emSDK.adminObj.server.ValidateException;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuColumnListDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vbz.vbzu.VbzuUniquenessException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

import org.omg.CORBA.IntHolder;

/**
 * Base of the servants of the object layer. An object keeps two sets of attributes: the
 * original (as last read from or written to the data source) and the current (as edited); the
 * subclass holds them and hands them out through {@link #getCurrent} and {@link #getOriginal}.
 * <p>
 * Life cycle: {@link #initCreating} prepares a new object, {@link #initExisting} names an
 * existing one and reads the parts given by the init flags ({@link #initFromDataSource}); the
 * flags that have been read are kept, and {@link #checkInit} refuses access to a part that has
 * not. {@link #updateDataSource} validates and adds or updates the object, then saves the
 * current attributes as the original.
 */
public abstract class VboObjectImpl implements VboObjectOperations
{
  /** Messages of the object layer. */
  protected static MessageBundle vboMsgBundle = MessageBundle.getMessageBundle("Vbo");

  private Locale m_objLocale = Locale.getDefault();
  private VdbAutoCommitSession m_session = null;
  private VboDBServerTemp m_dbServer = null;
  private int m_initFlags = 0;
  private int m_requestedInitFlags = 0;
  private boolean m_creating = false;
  /** Whether the session was opened by the server for this object alone. */
  private boolean m_ownSession = false;
  private boolean m_useSimpleDiff = false;
  private String[] m_objectList = null;
  private Vector m_dependencies = new Vector(0);

  public VboObjectImpl()
  {
  }

  /**
   * An object created by a server keeps that server for its session look-ups.
   */
  public VboObjectImpl(VboDBServerTemp server)
  {
    m_dbServer = server;
  }

  // ------------------------------------------------------------------------------------------
  // Template methods of the subclasses
  // ------------------------------------------------------------------------------------------

  /** The tie object that hands this servant to its callers. */
  public abstract VboObject getTieObject();

  /** The current attributes. */
  protected abstract VboAttributesObject getCurrent();

  /** The original attributes. */
  protected abstract VboAttributesObject getOriginal();

  protected abstract void setCurrent(VboAttributesObject attributes);

  protected abstract void setOriginal(VboAttributesObject attributes);

  /**
   * Reads the parts of the object named by the init flags from the data source into the
   * current attributes, and marks them with {@link #setInit}.
   */
  protected abstract void initFromDataSource(int flags) throws VboInitFailureException;

  /**
   * Writes the changes of an existing object to its data source. An object of this level
   * keeps its state itself and has none, so it refuses.
   */
  protected void doUpdate() throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    throw new VboDataSourceUpdateException(0, getClass().getName() + " has no data source to update", new String[0]);
  }

  /**
   * Checks the current attributes before they are written; an object of this level has no
   * rules of its own.
   */
  protected void validate() throws VboValidateException
  {
  }

  /**
   * Adds a new object to its data source. An object of this level keeps its state itself and
   * has none, so it refuses.
   */
  public void addToDataSource() throws VboDataSourceUpdateException, VboInsufficientInitException
  {
    throw new VboDataSourceUpdateException(0, getClass().getName() + " has no data source to add to", new String[0]);
  }

  public abstract void removeFromDataSource() throws VboDataSourceUpdateException;

  // ------------------------------------------------------------------------------------------
  // Initialisation
  // ------------------------------------------------------------------------------------------

  /**
   * Prepares a new object that is to be created on the given session.
   */
  public void initCreating(Locale locale, VdbAutoCommitSession session) throws VboInitFailureException
  {
    if (locale != null)
      m_objLocale = locale;
    m_session = session;
    m_creating = true;
    m_initFlags = 0;
  }

  /**
   * Names an existing object on the given session and reads the parts given by the flags
   * (-1 for all); its current attributes become the original ones.
   */
  public void initExisting(Locale locale, VdbAutoCommitSession session, String name, int flags)
    throws VboInitFailureException
  {
    initExistingCurrentOnly(locale, session, name, flags);
    saveSelectiveState(flags);
  }

  /**
   * As {@link #initExisting}, but leaves the original attributes as they are: for objects that
   * are only read once.
   */
  public void initExistingCurrentOnly(Locale locale, VdbAutoCommitSession session, String name, int flags)
    throws VboInitFailureException
  {
    if (locale != null)
      m_objLocale = locale;
    m_session = session;
    m_creating = false;
    m_initFlags = 0;
    setName(name);
    if (flags != 0)
    {
      m_requestedInitFlags = flags;
      initFromDataSource(flags);
    }
  }

  /**
   * Takes the given attributes as the object's, as read from the data source: every part counts
   * as initialised.
   */
  public void initFromAttributes(VboAttributesObject attributes)
  {
    setCurrent(attributes);
    m_creating = false;
    m_initFlags = -1;
    saveState();
  }

  /**
   * Reads the current attributes from their serialised form (see {@link #serializeCurrent}) and
   * saves them as the original ones.
   */
  public void initFromByteArray(byte[] data) throws VboInitFailureException
  {
    initFromByteArray(data, true);
  }

  /**
   * Reads the current attributes from their serialised form; they are saved as the original
   * ones only when <code>saveOriginal</code> is set.
   */
  public void initFromByteArray(byte[] data, boolean saveOriginal) throws VboInitFailureException
  {
    try
    {
      setCurrent((VboAttributesObject) fromBytes(data));
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboInitFailureException(0, "Cannot read the stored object: " + e, new String[0]);
    }
    m_creating = false;
    m_initFlags = -1;
    if (saveOriginal)
      saveState();
  }

  /**
   * The current attributes in serialised form.
   */
  public byte[] serializeCurrent() throws VboInsufficientInitException
  {
    try
    {
      return toBytes(getCurrent());
    }
    catch (IOException e)
    {
      VxxtTRACE.stackTrace(e);
      throw new VboInsufficientInitException(0, "Cannot serialise " + getName() + ": " + e);
    }
  }

  /**
   * The init flags to use when the object is read for change management: by default the
   * flags asked for.
   */
  public int reducedCMInitFlags(int flags)
  {
    return flags;
  }

  /** Marks the parts named by the flag as initialised. */
  protected void setInit(int flag)
  {
    m_initFlags |= flag;
  }

  /**
   * Checks that the part named by the flag has been initialised (a new object has all of them).
   *
   * @exception VboInsufficientInitException if it has not
   */
  protected void checkInit(int flag) throws VboInsufficientInitException
  {
    if (!m_creating && (m_initFlags & flag) != flag)
      throw new VboInsufficientInitException(flag, "Object " + getName() + " is not initialised for " + flag);
  }

  /** Whether the part named by the flag has been initialised. */
  protected boolean isInit(int flag)
  {
    return m_creating || (m_initFlags & flag) == flag;
  }

  public boolean isCreating()
  {
    return m_creating;
  }

  /**
   * Sets or clears create mode. An object leaving create mode (it was added to its data source)
   * holds every part of itself, so all of them count as initialised.
   */
  protected void setCreating(boolean creating)
  {
    if (m_creating && !creating)
      m_initFlags = -1;
    m_creating = creating;
  }

  // ------------------------------------------------------------------------------------------
  // State
  // ------------------------------------------------------------------------------------------

  /** Saves a copy of the current attributes as the original ones. */
  protected void saveState()
  {
    setOriginal(copyAttributes(getCurrent()));
  }

  /**
   * Saves the current attributes as the original ones after the parts given by the flags were
   * read; subclasses copy finer.
   */
  protected void saveSelectiveState(int flags)
  {
    saveState();
  }

  /** Exchanges the original and the current attributes. */
  public void switchOriginalAndCurrent()
  {
    VboAttributesObject orig = getOriginal();
    setOriginal(getCurrent());
    setCurrent(orig);
  }

  /** The current attributes. */
  public VboAttributesObject getCurrAttr()
  {
    return getCurrent();
  }

  public void revert()
  {
    setCurrent(copyAttributes(getOriginal()));
  }

  public boolean isModified()
  {
    if (m_creating)
      return true;
    try
    {
      return !java.util.Arrays.equals(toBytes(getCurrent()), toBytes(getOriginal()));
    }
    catch (IOException e)
    {
      return true;
    }
  }

  public String getName()
  {
    VboAttributesObject cur = getCurrent();
    return cur == null ? null : cur.name;
  }

  public void setName(String name)
  {
    getCurrent().name = name;
  }

  // ------------------------------------------------------------------------------------------
  // Sessions
  // ------------------------------------------------------------------------------------------

  /** The session the object works on. */
  public VdbAutoCommitSession getSession()
  {
    return m_session;
  }

  public Locale getLocale()
  {
    return m_objLocale;
  }

  /**
   * The server the object belongs to; an object made directly (not by a server) uses one of
   * its own.
   */
  public VboDBServerTemp getDBServer()
  {
    if (m_dbServer == null)
      m_dbServer = new VboDBServerTemp();
    return m_dbServer;
  }

  /** Used by a server that hands out this object. */
  void setDBServer(VboDBServerTemp server)
  {
    m_dbServer = server;
  }

  public void setSession(VboServer server, VdbCORBASession session)
  {
    if (server instanceof VboDBServerTemp)
      m_dbServer = (VboDBServerTemp) server;
    try
    {
      m_session = (session == null) ? null : getDBServer().findSession(session);
    }
    catch (VboInitFailureException e)
    {
      VxxtTRACE.stackTrace(e);
      m_session = null;
    }
  }

  public VdbCORBASession getCORBASession() throws SessionNotFoundException
  {
    if (m_session == null)
      throw new SessionNotFoundException(0, "Object " + getName() + " has no session", new String[0]);
    return m_session.getCORBASession();
  }

  // ------------------------------------------------------------------------------------------
  // Operations
  // ------------------------------------------------------------------------------------------

  /**
   * Reads the parts given by the flags that have not been read yet; parts read already (and
   * changed since, perhaps) are kept. reinit reads them again.
   */
  public void init(int flags) throws VboInitFailureException
  {
    m_requestedInitFlags |= flags;
    if (isInit(flags))
      return;
    int missing = flags & ~m_initFlags;
    initFromDataSource(missing);
    saveSelectiveState(missing);
  }

  public void reinit() throws VboInitFailureException
  {
    int flags = m_requestedInitFlags != 0 ? m_requestedInitFlags : m_initFlags;
    m_initFlags = 0;
    initFromDataSource(flags);
    saveSelectiveState(flags);
  }

  /**
   * Validates the object, adds it (when it is being created) or updates it, and saves its
   * current attributes as the original ones.
   */
  public void updateDataSource(boolean force)
    throws VboValidateException, VboDataSourceUpdateException, VboInsufficientInitException
  {
    validate();
    if (isCreating())
      addToDataSource();
    else
      doUpdate();
    setCreating(false);
    saveState();
  }

  public void doValidate() throws VboValidateException
  {
    validate();
  }

  public void initialize(int flags) throws InitFailureException
  {
    try
    {
      init(flags);
    }
    catch (VboInitFailureException e)
    {
      throw new InitFailureException(e.reason);
    }
  }

  public void reinitialize() throws InitFailureException
  {
    try
    {
      reinit();
    }
    catch (VboInitFailureException e)
    {
      throw new InitFailureException(e.reason);
    }
  }

  public void commit(boolean force) throws ValidateException, DataSourceUpdateException, InsufficientInitException
  {
    try
    {
      updateDataSource(force);
    }
    catch (VboValidateException e)
    {
      throw new ValidateException(e.reason);
    }
    catch (VboDataSourceUpdateException e)
    {
      throw new DataSourceUpdateException(e.reason);
    }
    catch (VboInsufficientInitException e)
    {
      throw new InsufficientInitException(e.reason);
    }
  }

  public void remove() throws DataSourceUpdateException
  {
    try
    {
      removeFromDataSource();
    }
    catch (VboDataSourceUpdateException e)
    {
      throw new DataSourceUpdateException(e.reason);
    }
  }

  public String getRemoveWarning()
  {
    return "";
  }

  /**
   * Two references name the same object in the data source when they are of one class and
   * carry the same name.
   */
  public boolean sameDataSourceObject(ServerObject object)
  {
    if (!(object instanceof VboObject))
      return false;
    return sameBaseObject((VboObject) object);
  }

  public boolean sameBaseObject(VboObject object)
  {
    if (object == null)
      return false;
    VboObjectImpl other = getImplObject(object);
    if (other != null)
      return other.getClass() == getClass() && equalStrings(other.getName(), getName());
    return equalStrings(object.getName(), getName());
  }

  /**
   * The servant behind a tie object, or null where the object is not one of this process.
   */
  protected VboObjectImpl getImplObject(VboObject tieObject)
  {
    try
    {
      java.lang.reflect.Method m = tieObject.getClass().getMethod("_delegate");
      Object impl = m.invoke(tieObject);
      return (impl instanceof VboObjectImpl) ? (VboObjectImpl) impl : null;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /** Forgets the session, and closes it when it was opened for this object alone. */
  public void cleanUp()
  {
    if (m_ownSession && m_session != null)
    {
      try
      {
        getDBServer().closeSession(m_session.getSessionId());
      }
      catch (Exception e)
      {
        VxxtTRACE.stackTrace(e);
      }
    }
    m_ownSession = false;
    m_session = null;
  }

  /** Marks the session as opened by the server for this object alone. */
  void setOwnSession(boolean own)
  {
    m_ownSession = own;
  }

  /**
   * With a simple diff, differences are taken on the object's own attributes only, not on its
   * sub-objects (columns, constraints, grants...).
   */
  public void useSimpleDiff(boolean useSimpleDiff)
  {
    m_useSimpleDiff = useSimpleDiff;
  }

  public void setObjectList(String[] objectList)
  {
    m_objectList = objectList;
  }

  /** Whether a list of objects was given to be updated together. */
  public boolean isBatchUpdateMode()
  {
    return m_objectList != null && m_objectList.length > 0;
  }

  /**
   * A plain text report on the object: its name and, with a detail level above 0, its
   * definition.
   */
  public String generateReport(int detailLevel, int numObjs, String objectList, IntHolder status)
    throws VboInitFailureException
  {
    StringBuffer sb = new StringBuffer();
    sb.append(getName());
    if (detailLevel > 0)
    {
      try
      {
        sb.append('\n').append(getDefinitionText());
      }
      catch (VboInsufficientInitException e)
      {
        throw new VboInitFailureException(0, e.reason, new String[0]);
      }
    }
    if (status != null)
      status.value = 0;
    return sb.toString();
  }

  /** The SQL that creates (or alters) the object; subclasses that make SQL override it. */
  public String getSQLText() throws VboInsufficientInitException
  {
    return "";
  }

  /** The definition of the object as text. */
  public String getDefinitionText() throws VboInsufficientInitException
  {
    return getSQLText();
  }

  // ------------------------------------------------------------------------------------------
  // Dependencies
  // ------------------------------------------------------------------------------------------

  /** Sets the objects the object depends on (VboxDependRow). */
  public void setDependencies(Vector dependencies)
  {
    m_dependencies = (dependencies == null) ? new Vector(0) : dependencies;
  }

  public Vector getDependencies()
  {
    return m_dependencies;
  }

  // ------------------------------------------------------------------------------------------
  // Comparison
  // ------------------------------------------------------------------------------------------

  /**
   * The compared attributes: rows of { field name of the attributes object, the difference
   * attribute (VbzuDiffAttribute), Integer kind } where kind is 0 plain, 1 storage, 2 tablespace, 3 statistics,
   * 4 schema name, 5 SQL text. The name field is never compared.
   */
  protected Object[][] getDiffAttributes()
  {
    return new Object[0][];
  }

  /** Whether an attribute of the given kind is left out of comparisons: none by default. */
  protected boolean isIgnored(int kind)
  {
    return false;
  }

  /** Whether SQL texts are compared logically: not by default. */
  protected boolean isLogicalSQLCompare()
  {
    return false;
  }

  /**
   * The differences between this object (left) and another of its kind (right): one entry for
   * each compared attribute whose values differ, holding the right value as new and this
   * object's as old.
   */
  public VbzuDiffCollection compare(VboObjectImpl other)
  {
    return diffAttributes(getCurrent(), other.getCurrent());
  }

  /** The differences between the original and the current attributes. */
  public VbzuDiffCollection getModifications()
  {
    return diffAttributes(getOriginal(), getCurrent());
  }

  private VbzuDiffCollection diffAttributes(VboAttributesObject left, VboAttributesObject right)
  {
    VbzuDiffCollection diffs = new VbzuDiffCollection();
    Object[][] attrs = getDiffAttributes();
    for (int i = 0; i < attrs.length; i++)
    {
      int kind = ((Integer) attrs[i][2]).intValue();
      if (isIgnored(kind))
        continue;
      Object l = fieldValue(left, (String) attrs[i][0]);
      Object r = fieldValue(right, (String) attrs[i][0]);
      // a logical compare compares the texts normalised; the entry keeps them as written
      boolean same = (kind == 5 && isLogicalSQLCompare()) ? equalValues(normaliseSQL((String) l), normaliseSQL((String) r))
                                                         : equalValues(l, r);
      if (!same)
      {
        VbzuDiffEntry de = new VbzuDiffEntry((VbzuDiffAttribute) attrs[i][1], VbzuDiffSubobject.NONE,
                                             (String) null, diffValue(r));
        de.setOldValue(diffValue(l));
        insertEntry(diffs, de);
      }
    }
    return diffs;
  }

  /** Adds an entry to a collection; an entry it holds already is kept once. */
  protected static void insertEntry(VbzuDiffCollection diffs, VbzuDiffEntry entry)
  {
    try
    {
      diffs.insert(entry);
    }
    catch (VbzuUniquenessException e)
    {
      VxxtTRACE.out("Difference entered twice: " + entry);
    }
  }

  /**
   * Adds to the differences those between two sets of sub-objects (columns, constraints...)
   * keyed by name: a sub-object of one side only gives an EXISTENCE entry (true when it is on
   * the right only) followed by its attributes, one of both sides an entry for each compared
   * field whose values differ. <code>fields</code> holds rows of { field name, difference
   * attribute }. Nothing is added with a simple diff.
   */
  protected void diffSubobjects(VbzuDiffCollection diffs, VbzuDiffSubobject type, java.util.Map left,
                                java.util.Map right, Object[][] fields)
  {
    if (m_useSimpleDiff)
      return;
    java.util.TreeSet names = new java.util.TreeSet(left.keySet());
    names.addAll(right.keySet());
    for (java.util.Iterator it = names.iterator(); it.hasNext();)
    {
      String name = (String) it.next();
      Object l = left.get(name);
      Object r = right.get(name);
      if (l == null || r == null)
      {
        VbzuDiffEntry de = new VbzuDiffEntry(VbzuDiffAttribute.EXISTENCE, type, name, new VbzuBoolDiffValue(r != null));
        de.setOldValue(new VbzuBoolDiffValue(l != null));
        insertEntry(diffs, de);
      }
      for (int i = 0; i < fields.length; i++)
      {
        Object lv = fieldValue(l, (String) fields[i][0]);
        Object rv = fieldValue(r, (String) fields[i][0]);
        if (r != null && !equalValues(lv, rv) && !(l == null && (rv == null || "".equals(rv))))
        {
          VbzuDiffEntry de = new VbzuDiffEntry((VbzuDiffAttribute) fields[i][1], type, name, diffValue(rv));
          if (l != null)
            de.setOldValue(diffValue(lv));
          insertEntry(diffs, de);
        }
      }
    }
  }

  /**
   * Sets a field of a sub-object from the value of a difference entry.
   */
  protected static void applyToField(Object o, String field, VbzuDiffValue value)
  {
    setFieldValue(o, field, value);
  }

  /**
   * Applies one difference to the current attributes.
   *
   * @exception VboDiffNotAppliedException if the object has no attribute of that code
   */
  public void applyDiff(VbzuDiffEntry entry) throws VboDiffNotAppliedException
  {
    Object[][] attrs = getDiffAttributes();
    for (int i = 0; i < attrs.length; i++)
    {
      if (attrs[i][1] == entry.getAttributeType()
          && entry.getSubObjectType() == VbzuDiffSubobject.NONE)
      {
        setFieldValue(getCurrent(), (String) attrs[i][0], entry.getNewValue());
        return;
      }
    }
    throw new VboDiffNotAppliedException("Attribute " + entry.getAttributeType() + " does not apply to " + getName());
  }

  /** Applies a serialised difference collection; returns the entries that did not apply. */
  public byte[] applyDiffs(byte[] diffs) throws VboInsufficientInitException
  {
    if (diffs == null || diffs.length == 0)
      return new byte[0];
    VbzuDiffCollection in = VbzuDiffCollection.fromByteArray(diffs);
    VbzuDiffCollection notApplied = new VbzuDiffCollection();
    VbzuDiffEntryEnum e = in.elements();
    VbzuDiffEntry de;
    while ((de = e.nextEntry()) != null)
    {
      try
      {
        applyDiff(de);
      }
      catch (VboDiffNotAppliedException ex)
      {
        insertEntry(notApplied, de);
      }
    }
    return notApplied.toByteArray();
  }

  /** The changes between the original and the current attributes, serialised. */
  public byte[] getObjectMods()
  {
    return getModifications().toByteArray();
  }

  /**
   * Renames the schemas the current attributes name (fields of kind 4, and the schema of a
   * schema object) by the map.
   */
  public void mapSchemaNames(VbzuSchemaMap map)
  {
    Object[][] attrs = getDiffAttributes();
    for (int i = 0; i < attrs.length; i++)
    {
      if (((Integer) attrs[i][2]).intValue() == 4)
      {
        Object v = fieldValue(getCurrent(), (String) attrs[i][0]);
        if (v instanceof String)
          setFieldRaw(getCurrent(), (String) attrs[i][0], map.applyMap((String) v));
      }
    }
  }

  // ------------------------------------------------------------------------------------------
  // Attribute access by field name
  // ------------------------------------------------------------------------------------------

  private static Field findField(Object o, String name)
  {
    for (Class c = o.getClass(); c != null; c = c.getSuperclass())
    {
      try
      {
        Field f = c.getDeclaredField(name);
        if (!Modifier.isStatic(f.getModifiers()))
        {
          f.setAccessible(true);
          return f;
        }
      }
      catch (NoSuchFieldException e)
      {
        // look in the superclass
      }
    }
    throw new IllegalArgumentException("No attribute " + name + " in " + o.getClass().getName());
  }

  protected static Object fieldValue(Object o, String name)
  {
    if (o == null)
      return null;
    try
    {
      return findField(o, name).get(o);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private static void setFieldRaw(Object o, String name, Object value)
  {
    try
    {
      findField(o, name).set(o, value);
    }
    catch (IllegalAccessException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  private static void setFieldValue(Object o, String name, VbzuDiffValue value)
  {
    Field f = findField(o, name);
    Object v;
    if (value instanceof VbzuBoolDiffValue)
      v = Boolean.valueOf(((VbzuBoolDiffValue) value).booleanValue());
    else if (value instanceof VbzuIntegerDiffValue)
    {
      long l = ((VbzuIntegerDiffValue) value).longValue();
      v = (f.getType() == long.class) ? (Object) Long.valueOf(l)
        : (f.getType() == short.class) ? (Object) Short.valueOf((short) l) : (Object) Integer.valueOf((int) l);
    }
    else if (value instanceof VbzuStringDiffValue)
      v = ((VbzuStringDiffValue) value).stringValue();
    else if (value instanceof VbzuColumnListDiffValue && f.getType() == String[].class)
      v = ((VbzuColumnListDiffValue) value).getEntries();
    else
      v = value;
    setFieldRaw(o, name, v);
  }

  protected static VbzuDiffValue diffValue(Object v)
  {
    if (v instanceof Boolean)
      return new VbzuBoolDiffValue(((Boolean) v).booleanValue());
    if (v instanceof Integer || v instanceof Short)
      return new VbzuIntegerDiffValue(((Number) v).longValue());
    if (v instanceof Long)
      return new VbzuIntegerDiffValue(((Long) v).longValue());
    if (v instanceof VbzuDiffValue)
      return (VbzuDiffValue) v;
    if (v instanceof String[])
      return new VbzuColumnListDiffValue((String[]) v);
    if (v instanceof Object[])
      return new VbzuStringDiffValue(java.util.Arrays.asList((Object[]) v).toString());
    return new VbzuStringDiffValue(v == null ? null : v.toString());
  }

  protected static boolean equalValues(Object a, Object b)
  {
    if (a instanceof VbzuDiffValue && b instanceof VbzuDiffValue)
      return a.getClass() == b.getClass() && a.toString().equals(b.toString());
    if (a instanceof Object[] && b instanceof Object[])
      return java.util.Arrays.equals((Object[]) a, (Object[]) b);
    return (a == null) ? b == null : a.equals(b);
  }

  /** SQL text with case and runs of white space evened out, for a logical comparison. */
  protected static String normaliseSQL(String sql)
  {
    return sql == null ? null : sql.trim().replaceAll("\\s+", " ").toUpperCase();
  }

  // ------------------------------------------------------------------------------------------
  // Helpers
  // ------------------------------------------------------------------------------------------

  /** A deep copy of a set of attributes. */
  protected static VboAttributesObject copyAttributes(VboAttributesObject attributes)
  {
    if (attributes == null)
      return null;
    try
    {
      return (VboAttributesObject) fromBytes(toBytes(attributes));
    }
    catch (Exception e)
    {
      VxxtTRACE.stackTrace(e);
      throw new IllegalStateException("Cannot copy the attributes of " + attributes.name + ": " + e);
    }
  }

  protected static byte[] toBytes(Object o) throws IOException
  {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(bos);
    oos.writeObject(o);
    oos.close();
    return bos.toByteArray();
  }

  protected static Object fromBytes(byte[] data) throws IOException, ClassNotFoundException
  {
    ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(data));
    try
    {
      return ois.readObject();
    }
    finally
    {
      ois.close();
    }
  }

  protected static boolean equalStrings(String a, String b)
  {
    return (a == null) ? b == null : a.equals(b);
  }
}
