package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;

/**
 * The names of object privileges as sub-objects of a grantee's differences:
 * <code>PRIVILEGE ON "SCHEMA"."OBJECT"</code>.
 */
public final class VboyObjPrivList
{
  private VboyObjPrivList()
  {
  }

  /** The sub-object name of a privilege. */
  public static String useName(VboyObjPriv priv)
  {
    return priv.privilege + " ON \"" + priv.schemaName + "\".\"" + priv.objectName + "\"";
  }

  /** The privilege named by a sub-object name (see {@link #useName}). */
  public static VboyObjPriv createUseName(String useName)
  {
    VboyObjPriv priv = new VboyObjPriv();
    int on = useName.indexOf(" ON \"");
    priv.privilege = useName.substring(0, on);
    String[] parts = splitQualified(useName.substring(on + 4));
    priv.schemaName = parts[0];
    priv.objectName = parts[1];
    return priv;
  }

  /** The two parts of <code>"A"."B"</code>. */
  static String[] splitQualified(String q)
  {
    int mid = q.indexOf("\".\"");
    return new String[] { q.substring(1, mid), q.substring(mid + 3, q.length() - 1) };
  }
}
