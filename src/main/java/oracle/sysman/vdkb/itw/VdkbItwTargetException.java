/*
 * Checked exception carrying only a message; VdkbItwTargetDB throws it for target connection and
 * query failures.
 */
package oracle.sysman.vdkb.itw;

public class VdkbItwTargetException extends Exception
{
  public VdkbItwTargetException(String message)
  {
    super(message);
  }
}
