package oracle.sysman.vbo.vbog;

/**
 * Narrows references to VbogTablespace. The objects live in the process of their callers, so a reference
 * narrows when it is a VbogTablespace already; anything else is refused.
 */
public abstract class VbogTablespaceHelper
{
  private static String _id = "IDL:oracle/sysman/vbo/vbog/VbogTablespace:1.0";

  public static String id()
  {
    return _id;
  }

  /**
   * Narrows a reference to VbogTablespace; null passes through.
   *
   * @exception org.omg.CORBA.BAD_PARAM if the object is not a VbogTablespace
   */
  public static VbogTablespace narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    if (obj instanceof VbogTablespace)
      return (VbogTablespace) obj;
    throw new org.omg.CORBA.BAD_PARAM("not a VbogTablespace: " + obj.getClass().getName());
  }
}
