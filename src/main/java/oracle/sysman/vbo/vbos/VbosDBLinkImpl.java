/*
 * Models a database link as an editable schema object. readDefinition fills the current attributes
 * from one DBA_DB_LINKS row, the getters read them after a GENERAL_INIT check, and the SQL
 * builders turn the current attributes into statements; for ALTER they also use the original ones.
 * The link type is not read from the dictionary but inferred from the username. A changed link is
 * applied as a drop followed by a create, never as an ALTER statement, and getDiffAttributes lists
 * the fields compared between two links.
 */
package oracle.sysman.vbo.vbos;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A database link: public or private, the user it connects as and the connect string, read
 * from DBA_DB_LINKS. A public link has the schema PUBLIC.
 */
public class VbosDBLinkImpl extends VbosSchemaObjectImpl
{
  /** Link type: connects as a fixed user. */
  public static final int FIXED_USER = 1;
  /** Link type: connects as the current user. */
  public static final int CURRENT_USER = 2;
  /** Link type: connects as the connected user. */
  public static final int CONNECTED_USER = 3;

  /** The attributes of a database link. */
  public static class Attributes extends VbosSchemaObjectImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    public boolean isPublic = false;
    /**
     * Default until a definition is read; readDefinition then sets the type from the username.
     */
    public int linkType = CONNECTED_USER;
    public String username = "";
    /**
     * readDefinition never fills this, so a link read from the database keeps the empty string;
     * getAlterSQL treats that empty value as a password that is not known.
     */
    public String password = "";
    public String connectString = "";
  }

  public VbosDBLinkImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  public String getTypeKeyword()
  {
    return "DATABASE LINK";
  }

  private Attributes la()
  {
    return (Attributes) getCurrent();
  }

  protected void readDefinition(int flags) throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    // queryRow returns columns in select order, so r[0] is USERNAME and r[1] is HOST.
    String[] r = queryRow("SELECT USERNAME, HOST FROM SYS.DBA_DB_LINKS WHERE OWNER = ? AND DB_LINK = ?", nameBinds());
    Attributes a = la();
    // Public or private is derived from the schema, not from a dictionary column.
    a.isPublic = "PUBLIC".equals(a.schema);
    a.username = str(r[0]);
    a.connectString = str(r[1]);
    // An empty username gives CONNECTED_USER, the literal CURRENT_USER gives CURRENT_USER, and any
    // other name gives FIXED_USER; for example, SCOTT gives 1.
    a.linkType = a.username.length() == 0 ? CONNECTED_USER
      : a.username.equals("CURRENT_USER") ? CURRENT_USER : FIXED_USER;
  }

  public int getLinkType() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return la().linkType;
  }

  public boolean getPublic() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return la().isPublic;
  }

  public boolean getOriginalPublic() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ((Attributes) getOriginal()).isPublic;
  }

  protected Object[][] getDiffAttributes()
  {
    return new Object[][] {
      diff("isPublic", VbzuDiffAttribute.PUBLIC, 0),
      diff("linkType", VbzuDiffAttribute.LINK_TYPE, 0),
      diff("username", VbzuDiffAttribute.USER, 0),
      diff("password", VbzuDiffAttribute.PASSWORD, 0),
      diff("connectString", VbzuDiffAttribute.CONNECT_STRING, 0) };
  }

  private String linkName(Attributes a)
  {
    // The same helper names the link in CREATE and DROP; getAlterSQL passes the original
    // attributes so that the drop targets the link as it existed.
    return a.isPublic ? "PUBLIC DATABASE LINK " + quote(a.objectName) : "DATABASE LINK " + quote(a.objectName);
  }

  protected Vector getCreateSQL() throws VboInsufficientInitException
  {
    Attributes a = la();
    StringBuffer sb = new StringBuffer("CREATE ").append(linkName(a));
    // A CONNECTED_USER link gets no CONNECT TO clause, which matches the empty username that
    // readDefinition maps back to CONNECTED_USER.
    if (a.linkType == FIXED_USER)
      sb.append(" CONNECT TO ").append(quote(a.username)).append(" IDENTIFIED BY ").append(quote(a.password));
    else if (a.linkType == CURRENT_USER)
      sb.append(" CONNECT TO CURRENT_USER");
    // Single quotes in the connect string are doubled inside the literal; for example, a'b becomes
    // 'a''b'.
    if (a.connectString.length() > 0)
      sb.append(" USING '").append(a.connectString.replace("'", "''")).append('\'');
    Vector v = new Vector(1);
    v.addElement(sb.toString());
    return v;
  }

  /** A changed link is dropped and created again, unless it connects as a fixed user whose password is not known. */
  protected Vector getAlterSQL() throws VboInsufficientInitException
  {
    Vector v = new Vector();
    // A fixed-user link with an empty password yields an empty list even when modified, so no drop
    // is issued that the create could not restore with its credentials.
    if (isModified() && !(la().linkType == FIXED_USER && la().password.length() == 0))
    {
      // The drop uses the original name and visibility before the create uses the current ones, so
      // a rename or a switch between public and private is covered.
      v.addElement("DROP " + linkName((Attributes) getOriginal()));
      v.addAll(getCreateSQL());
    }
    return v;
  }

  protected Vector getDropSQL()
  {
    Vector v = new Vector(1);
    v.addElement("DROP " + linkName(la()));
    return v;
  }
}
