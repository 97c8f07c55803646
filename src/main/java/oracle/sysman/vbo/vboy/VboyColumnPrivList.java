package oracle.sysman.vbo.vboy;

import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;

/**
 * The names of column privileges as sub-objects of a grantee's differences:
 * <code>PRIVILEGE ("COLUMN") ON "SCHEMA"."OBJECT"</code>.
 */
public final class VboyColumnPrivList
{
  private VboyColumnPrivList()
  {
  }

  /** The sub-object name of a column privilege. */
  public static String useName(VboyColumnPriv priv)
  {
    return priv.privilege + " (\"" + priv.columnName + "\") ON \"" + priv.schemaName + "\".\"" + priv.objectName + "\"";
  }

  /** The column privilege named by a sub-object name (see {@link #useName}). */
  public static VboyColumnPriv createUseName(String useName)
  {
    VboyColumnPriv priv = new VboyColumnPriv();
    int open = useName.indexOf(" (\"");
    int close = useName.indexOf("\") ON \"");
    priv.privilege = useName.substring(0, open);
    priv.columnName = useName.substring(open + 3, close);
    String[] parts = VboyObjPrivList.splitQualified(useName.substring(close + 6));
    priv.schemaName = parts[0];
    priv.objectName = parts[1];
    return priv;
  }
}
