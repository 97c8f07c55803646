package oracle.sysman.vdkb.itw;

import java.awt.Frame;

import oracle.sysman.emSDK.repository.repmgr.EMRepositoryManager;
import oracle.sysman.vdb.VdbAutoCommitSession;

/**
 * This class provides an interface to EMRepositoryManager.validateProduct. 
 */
public class VdkbItwRepMgr 
{

    /**
     * This constructor performs no action. This is not a singleton class, so
     * any new instance of this class will work correctly.
     */
    public VdkbItwRepMgr() 
    {
    }

    /**
     * This methods makes a call to EMRepositoryManager.validateProduct. 
     * If EMRepositoryManager.validateProduct returns false, throws an 
     * exception of type VdkbItwRepMgrException.
     * 
     * @param vas A VdbAutoCommitSession connection to the repository database
     */
    public void validateRepository(VdbAutoCommitSession vas) 
        throws VdkbItwRepMgrException
    {
        // Call the validate product method
        if(EMRepositoryManager.validateProduct(new Frame(),vas,"EXPERT")==false)
        {
            // In the case of a false return value, throw an exception
            throw new  VdkbItwRepMgrException();
        }
    }
}
