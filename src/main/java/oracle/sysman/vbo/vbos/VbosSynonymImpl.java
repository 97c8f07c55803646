/*
 * Represents a database synonym whose current attributes hold the target schema, the target object
 * and the database link. readDefinition fills these from one row of SYS.DBA_SYNONYMS, looked up by
 * owner and synonym name. getCreateSQL and getDropSQL turn them back into DDL, and both switch to
 * the PUBLIC SYNONYM form when the owner is PUBLIC. getAlterSQL changes a modified synonym by
 * emitting the drop and then the create.
 */
package oracle.sysman.vbo.vbos;

import java.util.Hashtable;
import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A synonym: the object it stands for and the database link it goes through, read from
 * DBA_SYNONYMS. A public synonym has the schema PUBLIC.
 */
public class VbosSynonymImpl extends VbosSchemaObjectImpl
{
  /** The attributes of a synonym. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Each of these three fields defaults to "" rather than null, so the length() tests in
     * getCreateSQL work on a freshly built Attributes.
     */
    public String onSchema = "";
    public String onObject = "";
    public String dbLink = "";
  }

  public VbosSynonymImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    // sa() casts getCurrent() to this Attributes type, so that cast relies on this method.
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "SYNONYM";
  }

  private Attributes sa()
  {
    return (Attributes) getCurrent();
  }

  /** Reads the attributes of all synonyms in a scope at once, keyed by <code>SCHEMA.SYNONYM</code>. */
  public static void initAttributesTableFromDataSource(Hashtable table, VbzuScopeSpec scopeSpec,
                                                       VdbAutoCommitSession session, int initFlags)
    throws VboInitFailureException, VdbSQLException, VdbLostConnectionException
  {
    loadAttributesTable(table, scopeSpec, session, initFlags, 12, VbosSynonymImpl.class);
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // The selected columns TABLE_OWNER, TABLE_NAME and DB_LINK map to r[0], r[1] and r[2], which
    // fill onSchema, onObject and dbLink in that order.
    String[] r = queryRow("SELECT TABLE_OWNER, TABLE_NAME, DB_LINK FROM SYS.DBA_SYNONYMS WHERE OWNER = ? "
                          + "AND SYNONYM_NAME = ?", nameBinds());
    sa().onSchema = str(r[0]);
    sa().onObject = str(r[1]);
    sa().dbLink = str(r[2]);
  }

  public String getOnSchema() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().onSchema;
  }

  public String getOnObject() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return sa().onObject;
  }

  protected Object[][] getDiffAttributes()
  {
    // The database link is compared as the CONNECT_STRING attribute; the target schema and object
    // are compared under their own attribute types.
    return new Object[][] {
      diff("onSchema", VbzuDiffAttribute.ON_SCHEMA, 4),
      diff("onObject", VbzuDiffAttribute.ON_OBJECT, 0),
      diff("dbLink", VbzuDiffAttribute.CONNECT_STRING, 0) };
  }

  private boolean isPublic()
  {
    return "PUBLIC".equals(sa().schema);
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = sa();
    StringBuffer sb = new StringBuffer("CREATE ");
    // For example, owner PUBLIC, name X, onSchema HR, onObject EMP and dbLink REMOTE give "CREATE
    // PUBLIC SYNONYM " + quote("X") + " FOR " + quote("HR", "EMP") + "@REMOTE".
    sb.append(isPublic() ? "PUBLIC SYNONYM " + quote(a.objectName) : "SYNONYM " + qualified());
    // With no target schema, only the object name is quoted. The link is appended after '@'
    // without quoting.
    sb.append(" FOR ").append(a.onSchema.length() > 0 ? quote(a.onSchema, a.onObject) : quote(a.onObject));
    if (a.dbLink.length() > 0)
      sb.append('@').append(a.dbLink);
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  /** A changed synonym is dropped and created again. */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector();
    // An unmodified synonym yields an empty vector. The drop must come before the create, because
    // CREATE SYNONYM without OR REPLACE fails while the old synonym still exists.
    if (isModified())
    {
      v.addAll(getDropSQL());
      v.addAll(getCreateSQL());
    }
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    // Uses the same PUBLIC test as getCreateSQL, so the drop always matches the form in which the
    // synonym was created.
    v.addElement(isPublic() ? "DROP PUBLIC SYNONYM " + quote(sa().objectName) : "DROP SYNONYM " + qualified());
    return v;
  }
}
