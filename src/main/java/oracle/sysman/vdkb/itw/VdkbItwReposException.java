package oracle.sysman.vdkb.itw;

/**
 * This class represents the class for exceptions thrown by the 
 * repository class methods.
 */
public class VdkbItwReposException extends Exception 
{
    /**
     * Constructor
     */
    public VdkbItwReposException(String excName) 
    {
        // The argument becomes the detail message.
        super(excName);
    }
}
