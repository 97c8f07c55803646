package oracle.sysman.vbo.vbog.VbogTablespacePackage;

/**
 * A data file of a tablespace: its name, size and space used in kilobytes (unit 2), and its growth.
 */
public final class VbogDatafileItem implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";
  public int size = 0;
  public int used = 0;
  public short sizeUnit = 2;
  public boolean bAutoExtend = false;
  public int maxSize = 0;
  public int increment = 0;
  public boolean reuse = false;

  public VbogDatafileItem()
  {
  }
}
