package oracle.sysman.vbo.vbos;

/**
 * Narrows references to VbosIndex. The objects live in the process of their callers, so a reference
 * narrows when it is a VbosIndex already; anything else is refused.
 */
public abstract class VbosIndexHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vbos/VbosIndex:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * Narrows a reference to VbosIndex; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VbosIndex
   */
  public static VbosIndex narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VbosIndex)
      return (VbosIndex) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VbosIndex: " + obj.getClass().getName());
  }
}
