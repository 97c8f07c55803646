package oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage;

/**
 * Marshals a sequence of VdkbDependentInfo: a 32-bit length, then for each
 * entry schema, name and type as wide strings and the object type as a long.
 */
public abstract class VdkbDependentInfoSeqHelper
{
  public static VdkbDependentInfo[] read(org.omg.CORBA.portable.InputStream in)
  {
    VdkbDependentInfo[] value = new VdkbDependentInfo[in.read_long()];
    for (int i = 0; i < value.length; i++)
    {
      value[i] = new VdkbDependentInfo();
      value[i].objSchema = in.read_wstring();
      value[i].objName = in.read_wstring();
      value[i].objType = in.read_wstring();
      value[i].vxxObjectId = in.read_long();
    }
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, VdkbDependentInfo[] value)
  {
    out.write_long(value.length);
    for (int i = 0; i < value.length; i++)
    {
      out.write_wstring(value[i].objSchema);
      out.write_wstring(value[i].objName);
      out.write_wstring(value[i].objType);
      out.write_long(value[i].vxxObjectId);
    }
  }
}
