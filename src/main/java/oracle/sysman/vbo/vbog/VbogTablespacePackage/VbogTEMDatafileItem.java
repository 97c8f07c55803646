package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A data file as the tablespace map shows it: its name, size and blocks used (in blocks), and whether it grows by itself.
 */
public final class VbogTEMDatafileItem implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";
  public int blocks = 0;
  public int size = 0;
  public int used = 0;
  public boolean autoextend = false;

  public VbogTEMDatafileItem()
  {
  }
}
