/*
 * Names one member snapshot of a refresh group by schema and name; equals and hashCode use both,
 * so lists and maps of members can be compared.
 */
package oracle.sysman.vbo.vbol.VbolRefreshGroupPackage;

/**
 * A snapshot of a refresh group.
 */
public final class VbolSnapshot implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String schema = "";
  public String name = "";

  public VbolSnapshot()
  {
  }

  public boolean equals(Object o)
  {
    return o instanceof VbolSnapshot && ((VbolSnapshot) o).schema.equals(schema) && ((VbolSnapshot) o).name.equals(name);
  }

  public int hashCode()
  {
    return schema.hashCode() * 31 + name.hashCode();
  }
}
