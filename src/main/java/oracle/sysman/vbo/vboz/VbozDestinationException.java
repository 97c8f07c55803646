/*
 * CORBA user exception thrown by the destination operations, carrying one public reason string
 * that the helper marshals as a wide string.
 */
package oracle.sysman.vbo.vboz;

import org.omg.CORBA.UserException;

final public class VbozDestinationException extends UserException
{
	public String reason = null;

	public VbozDestinationException()
	{
	}

	public VbozDestinationException(String r)
	{
		reason = r;
	}

	public VbozDestinationException(String __why, String r)
	{
		reason = r;
	}

} // end class VbozDestinationException
