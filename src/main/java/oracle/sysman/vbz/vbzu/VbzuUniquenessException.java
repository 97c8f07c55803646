package oracle.sysman.vbz.vbzu;

import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Thrown when an entry whose key is already held is inserted into a unique collection.
 */
public class VbzuUniquenessException extends Exception
{
    public VbzuUniquenessException()
    {
        super(MessageBundle.getMessageBundle("Vbzu").getMessage("1001", false));
    }
}
