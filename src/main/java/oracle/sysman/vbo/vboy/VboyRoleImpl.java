/*
 * Adds to the grantee base what is specific to a role: its authentication type, read from
 * PASSWORD_REQUIRED in DBA_ROLES, compared as a single attribute and written as the IDENTIFIED
 * clause of CREATE ROLE or ALTER ROLE. Grants, their comparison and DROP come from the base class.
 */
package oracle.sysman.vbo.vboy;

import java.util.Vector;

import oracle.sysman.vbo.VboAttributesObject;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyRolePackage.AuthenticationType;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * A role: whether and how it is identified (DBA_ROLES), and its grants.
 */
public class VboyRoleImpl extends VboyGranteeImpl
{
  /** Authentication type of a role that needs no password. */
  public static final int NOT_IDENTIFIED = -1;

  /** The attributes of a role. */
  public static class Attributes extends VboyGranteeImpl.Attributes
  {
    static final long serialVersionUID = 1L;

    /**
     * Starts as NOT_IDENTIFIED, the same type a null or unknown dictionary value maps to.
     */
    public int authType = NOT_IDENTIFIED;
  }

  public VboyRoleImpl()
  {
  }

  protected VboAttributesObject newAttributes()
  {
    return new Attributes();
  }

  protected String getTypeKeyword()
  {
    return "ROLE";
  }

  private Attributes ra()
  {
    return (Attributes) getCurrent();
  }

  protected void readGrantee() throws VdbSQLException, VdbLostConnectionException, VboInitFailureException
  {
    String[][] r = getSession().executeQueryWithBinds(
      "SELECT PASSWORD_REQUIRED FROM SYS.DBA_ROLES WHERE ROLE = ?", new String[] { getName() });
    // No row means the role does not exist; the failure carries error 0.
    if (r.length == 0)
      throw new VboInitFailureException(0, "ROLE " + getName() + " does not exist", new String[] { getName() });
    // A null column counts as NO; YES, EXTERNAL and GLOBAL choose the matching type, any other
    // value NOT_IDENTIFIED.
    String req = r[0][0] == null ? "NO" : r[0][0];
    ra().authType = req.equals("YES") ? AuthenticationType._PASSWORD
      : req.equals("EXTERNAL") ? AuthenticationType._EXTERNAL
      : req.equals("GLOBAL") ? AuthenticationType._GLOBAL : NOT_IDENTIFIED;
  }

  /**
   * The authentication type, a value of VboyRolePackage.AuthenticationType, or NOT_IDENTIFIED.
   */
  public int getAuthenticationType() throws VboInsufficientInitException
  {
    checkInit(GENERAL_INIT);
    return ra().authType;
  }

  protected Object[][] getDiffAttributes()
  {
    // The one compared attribute pairs the authType field with IDENTIFIED_BY; grant differences
    // are added by the base class.
    return new Object[][] { { "authType", VbzuDiffAttribute.IDENTIFIED_BY, Integer.valueOf(0) } };
  }

  private String identified(int authType)
  {
    switch (authType)
    {
      case AuthenticationType._PASSWORD:
        // the password of a role is not in the dictionary: the script sets one to be changed
        return " IDENTIFIED BY " + quote(getName());
      case AuthenticationType._EXTERNAL:
        return " IDENTIFIED EXTERNALLY";
      case AuthenticationType._GLOBAL:
        return " IDENTIFIED GLOBALLY";
      // Covers NOT_IDENTIFIED and any value not listed above.
      default:
        return " NOT IDENTIFIED";
    }
  }

  protected Vector getGranteeCreateSQL()
  {
    Vector v = new Vector(1);
    v.addElement("CREATE ROLE " + granteeName() + identified(ra().authType));
    return v;
  }

  protected Vector getGranteeAlterSQL()
  {
    Vector v = new Vector(1);
    // Only a change of authentication type gives a statement; otherwise the vector stays empty and
    // only grant statements follow.
    if (((Attributes) getOriginal()).authType != ra().authType)
      v.addElement("ALTER ROLE " + granteeName() + identified(ra().authType));
    return v;
  }
}
