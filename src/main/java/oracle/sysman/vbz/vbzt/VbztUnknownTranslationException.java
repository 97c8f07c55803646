/*
 * CORBA user exception for a translation that cannot be handled. It carries a public reason
 * string, which the constructors set alongside an optional message.
 */
package oracle.sysman.vbz.vbzt;

import org.omg.CORBA.UserException;

/**
 * Exception for an unknown translation.
 * 
 */
public final class VbztUnknownTranslationException extends
        UserException
{
    /**
     * Reason the exception was thrown.
     */
    public String reason = null;


    /**
     * Leaves reason null.
     */
    public VbztUnknownTranslationException()
    {
    }


    public VbztUnknownTranslationException(String _reason)
    {
        reason = _reason;
    }


    public VbztUnknownTranslationException(String message,
            String _reason)
    {
        super(message);
        reason = _reason;
    }
}
