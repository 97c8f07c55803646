package oracle.sysman.vbo.vbos;

/**
 * Narrows references to VbosSchemaObject. The objects live in the process of their callers, so a reference
 * narrows when it is a VbosSchemaObject already; anything else is refused.
 */
public abstract class VbosSchemaObjectHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vbos/VbosSchemaObject:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * Narrows a reference to VbosSchemaObject; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VbosSchemaObject
   */
  public static VbosSchemaObject narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VbosSchemaObject)
      return (VbosSchemaObject) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VbosSchemaObject: " + obj.getClass().getName());
  }
}
