package oracle.sysman.vto;

/**
 * Base exception of the client object layer. It is unchecked, as callers keep one of these in a
 * RuntimeException field for rethrowing (see VtzpNewPlanObjects), and carries its text in the
 * public field reason as well, as the back-end exceptions do.
 */
public class VtoException extends RuntimeException
{
    /**
     * The text of the exception.
     */
    public String reason;

    public VtoException()
    {
        super();
        reason = "";
    }

    /**
     * @param msg the message of the exception
     */
    public VtoException(String msg)
    {
        super(msg);
        reason = msg;
    }
}
