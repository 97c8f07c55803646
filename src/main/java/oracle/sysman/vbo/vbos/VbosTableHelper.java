package oracle.sysman.vbo.vbos;

/**
 * Narrows references to VbosTable. The objects live in the process of their callers, so a reference
 * narrows when it is a VbosTable already; anything else is refused.
 */
public abstract class VbosTableHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vbos/VbosTable:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * Narrows a reference to VbosTable; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VbosTable
   */
  public static VbosTable narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VbosTable)
      return (VbosTable) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VbosTable: " + obj.getClass().getName());
  }
}
