/*
 * Carries ReorgOptionType as its int through read_long and write_long; on read, from_int turns a
 * value outside 0 to 3 into BAD_PARAM.
 */
package oracle.sysman.vdkb.rew.VdkbReorgObjectPackage;

/**
 * Marshals ReorgOptionType as its 32-bit value.
 */
public abstract class ReorgOptionTypeHelper
{
  public static ReorgOptionType read(org.omg.CORBA.portable.InputStream in)
  {
    return ReorgOptionType.from_int(in.read_long());
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, ReorgOptionType value)
  {
    out.write_long(value.value());
  }
}
