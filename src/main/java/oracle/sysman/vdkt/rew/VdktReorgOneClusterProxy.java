/*
 * Supplies tree nodes with objects rebuilt from the wizard's reorg script generator, looked up by
 * type and the node's object id. It returns null when no generator exists, or when the lookup
 * throws; such errors are traced and printed. isReorgWizMode always reports true.
 */
package oracle.sysman.vdkt.rew;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vtt.vtts.VttsOneClusterProxy;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgOneClusterProxy extends VttsOneClusterProxy
{
	public VdktReorgOneClusterProxy (DataDrivenTree tree, VdktReorgWizardObject wizobj) 
	{
		super(tree);
		m_wizObj = wizobj;
	}

	/**
	 * The session and server arguments are unused; only the type and the node's object id drive
	 * the lookup.
	 */
	protected VtoObject getVtoObject(String type, VdbIDLSession session, VboDBServer server) {
	    VdktReorgScriptGenerator script_gen = m_wizObj.getScriptGenerator();
		
		if (script_gen == null)
			return null;
	    
	    VtoObject vto_obj = null;
	    try {
	    	vto_obj = script_gen.getObjectFromScript(type, getVxxObjectId());
	    } catch (VdkbReorgScriptGeneratorException e) {
			VxxtTRACE.out("VdktReorgScriptGeneratorException: VdktReorgOneClusterProxy: " + 
					e.reason);
			e.printStackTrace();
	    } catch (VtoCreationFailureException e) {
			VxxtTRACE.out("VtoCreationFailureException: VdktReorgOneClusterProxy: " + 
					e.getMessage());
			e.printStackTrace();
	    } catch (VboInsufficientInitException e) {
			VxxtTRACE.out("VboInsufficientInitException: VdktReorgOneClusterProxy: " + 
					e.getMessage());
			e.printStackTrace();
	    }		
		return vto_obj;
	}
	
	protected boolean isReorgWizMode()
	{
		return true;
	}
	
	private VdktReorgWizardObject m_wizObj = null;

}
