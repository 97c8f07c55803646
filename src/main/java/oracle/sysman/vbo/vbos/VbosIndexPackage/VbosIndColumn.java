package oracle.sysman.vbo.vbos.VbosIndexPackage;

/**
 * A column of an index: its name (or, for a function-based index, its expression), position
 * and whether it is descending.
 */
public final class VbosIndColumn implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";
  public int position = 0;
  public boolean descending = false;

  public VbosIndColumn()
  {
  }
}
