// Stand-in for the management server's target name service: a target by name and type (an IDL struct).
package oracle.sysman.vdn;

/** A target: its name and its type ("oracle_sysman_database"). */
public final class VdnTarget implements org.omg.CORBA.portable.IDLEntity
{
  public String name;
  public String type;

  public VdnTarget(String name, String type)
  {
    this.name = name;
    this.type = type;
  }
}
