package oracle.sysman.vbo.vbos.VbosClusterPackage;

/**
 * A key column of a cluster: its name, data type with length and precision, position and the
 * unit of its length (BYTE or CHAR).
 */
public final class VbosClusterColumn implements org.omg.CORBA.portable.IDLEntity
{
  static final long serialVersionUID = 1L;

  public String name = "";
  public String datatype = "";
  public short length = 0;
  public short precision = 0;
  public short ordinal = 0;
  public String lengthUnit = "BYTE";

  public VbosClusterColumn()
  {
  }

  public VbosClusterColumn(String name, String datatype, short length, short precision, short ordinal,
                           String lengthUnit)
  {
    this.name = name;
    this.datatype = datatype;
    this.length = length;
    this.precision = precision;
    this.ordinal = ordinal;
    this.lengthUnit = lengthUnit;
  }
}
