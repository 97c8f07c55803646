/*
 * Checked exception that carries a native error message; VdkbItwNativeExpert.exceptionCb throws
 * it.
 */
package oracle.sysman.vdkb.itw;

public class VdkbItwExpertException
  extends Exception
{
  public VdkbItwExpertException(String strMessage)
  {
    super(strMessage);
     
  }

}
