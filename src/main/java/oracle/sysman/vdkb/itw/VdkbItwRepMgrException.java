package oracle.sysman.vdkb.itw;

/**
 * VdkbItwRepMgr throws this with no message when the product check returns false.
 */
public class VdkbItwRepMgrException extends Exception 
{

    /**
     * Constructs and initializes a new VdkbItwRepMgrException with no 
     * detail message.
     */
    public VdkbItwRepMgrException() 
    {
    }


    /**
     * Constructs and initializes a new VdkbItwRepMgrException with the 
     * specified detail message.
     *
     * @param s the detailed message.
     */
    public VdkbItwRepMgrException(String s) 
    {
        super(s);
    }

}
