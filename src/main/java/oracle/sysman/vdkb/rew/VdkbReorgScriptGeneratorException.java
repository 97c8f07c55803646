/*
 * CORBA user exception carrying a reason string, null by default; the two-argument constructor
 * keeps only the reason, not the id.
 */
package oracle.sysman.vdkb.rew;

import org.omg.CORBA.UserException;

public final class VdkbReorgScriptGeneratorException extends UserException
{
  public String  reason = null;

  public VdkbReorgScriptGeneratorException()
  {
  }

  public VdkbReorgScriptGeneratorException(String  _reason)
  {
    reason = _reason;
  }

  public VdkbReorgScriptGeneratorException(String id, String  _reason)
  {
    reason = _reason;
  }
}
