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

  /** The quoted column list in parentheses. */
  String list(String[] cols)
  {
    StringBuffer sb = new StringBuffer("(");
    for (int i = 0; i < cols.length; i++)
      sb.append(i > 0 ? ", " : "").append('"').append(cols[i]).append('"');
    return sb.append(')').toString();
  }
}
