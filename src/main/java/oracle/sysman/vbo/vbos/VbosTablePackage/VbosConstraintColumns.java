package oracle.sysman.vbo.vbos.VbosTablePackage;

/**
 * The columns of a constraint, and for a foreign key the columns it refers to (in the same
 * order).
 */
public final class VbosConstraintColumns implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String[] tableColumns = new String[0];
  public String[] refdColumns = new String[0];

  public VbosConstraintColumns()
  {
  }

  /** The names of a list of quoted names separated by commas, e.g. <code>"A", "B"</code>. */
  static String[] names(String list)
  {
    String[] names = list.split(",");
    for (int i = 0; i < names.length; i++)
    {
      names[i] = names[i].trim();
      if (names[i].startsWith("\"") && names[i].endsWith("\""))
        names[i] = names[i].substring(1, names[i].length() - 1);
    }
    return names;
  }

  /** The quoted column list in parentheses. */
  String list(String[] cols)
  {
    StringBuffer sb = new StringBuffer("(");
    for (int i = 0; i < cols.length; i++)
      sb.append(i > 0 ? ", " : "").append('"').append(cols[i]).append('"');
    return sb.append(')').toString();
  }
}
