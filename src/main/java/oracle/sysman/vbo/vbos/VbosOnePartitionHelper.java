package oracle.sysman.vbo.vbos;

/**
 * Narrows references to VbosOnePartition. The objects live in the process of their callers, so a reference
 * narrows when it is a VbosOnePartition already; anything else is refused.
 */
public abstract class VbosOnePartitionHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vbos/VbosOnePartition:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * Narrows a reference to VbosOnePartition; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VbosOnePartition
   */
  public static VbosOnePartition narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VbosOnePartition)
      return (VbosOnePartition) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VbosOnePartition: " + obj.getClass().getName());
  }
}
