package oracle.sysman.vbo.vbos;

/**
 * Narrows references to VbosCluster. The objects live in the process of their callers, so a reference
 * narrows when it is a VbosCluster already; anything else is refused.
 */
public abstract class VbosClusterHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vbos/VbosCluster:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * Narrows a reference to VbosCluster; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VbosCluster
   */
  public static VbosCluster narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VbosCluster)
      return (VbosCluster) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VbosCluster: " + obj.getClass().getName());
  }
}
