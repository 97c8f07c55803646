package oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage;

/**
 * Marshals a sequence of ReorgWIPMessage: a 32-bit length, then for each
 * message its type and state as shorts and its text as a wide string.
 */
public abstract class ArrayOfReorgWIPMessageHelper
{
  public static ReorgWIPMessage[] read(org.omg.CORBA.portable.InputStream in)
  {
    ReorgWIPMessage[] value = new ReorgWIPMessage[in.read_long()];
    for (int i = 0; i < value.length; i++)
      value[i] = new ReorgWIPMessage(in.read_short(), in.read_short(), in.read_wstring());
    return value;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ReorgWIPMessage[] value)
  {
    out.write_long(value.length);
    for (int i = 0; i < value.length; i++)
    {
      out.write_short(value[i].message_type);
      out.write_short(value[i].state);
      out.write_wstring(value[i].message);
    }
  }
}
