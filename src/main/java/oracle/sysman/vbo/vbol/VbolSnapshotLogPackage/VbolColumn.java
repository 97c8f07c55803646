package oracle.sysman.vbo.vbol.VbolSnapshotLogPackage;

/**
 * A filter column recorded by a snapshot log.
 */
public final class VbolColumn implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";

  public VbolColumn()
  {
  }
}
