package oracle.sysman.vbz.vbzu;

/**
 * Thrown when a value is built from arguments that do not fit its kind.
 */
public class VbzuAssertionException extends RuntimeException
{
    public VbzuAssertionException(String message)
    {
        super(message);
    }
}
