package oracle.sysman.vto;

/**
 * Thrown when a client object or its back-end object can't be created.
 */
public class VtoCreationFailureException extends VtoException
{
    public VtoCreationFailureException()
    {
        super();
    }

    /**
     * @param msg the message of the exception
     */
    public VtoCreationFailureException(String msg)
    {
        super(msg);
    }
}
