/*
 * CORBA user exception for comparison failures, carrying its text in the public reason field,
 * which the helper marshals as a wide string.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.UserException;

public final class VbozComparisonException extends UserException
{
  public String reason = null;
  public VbozComparisonException ()
  {
  } // ctor

  public VbozComparisonException (String _reason)
  {
    reason = _reason;
  } // ctor


  public VbozComparisonException (String $reason, String _reason)
  {
    super($reason);
    reason = _reason;
  } // ctor

} // class VbozComparisonException
