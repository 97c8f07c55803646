package oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage;

/**
 * IDL struct of an object that depends on a reorganized object: its schema,
 * name, type name and numeric object type.
 */
public final class VdkbDependentInfo implements org.omg.CORBA.portable.IDLEntity
{
  public String objSchema = null;
  public String objName = null;
  public String objType = null;
  public int    vxxObjectId = 0;

  public VdkbDependentInfo()
  {
  }
}
