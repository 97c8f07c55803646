/*
 * Represents a single baseline version as a tree node. The constructor stores the cpid, user name,
 * access flags and version string. getVxxObjectId reports 63 or 96 depending on the FULL_ACCESS
 * bit. getVtoObject builds a VtozBaseline keyed by cpid and version, caches it in m_baseline, and
 * sets its modes from the flags. As a drag source it offers no actions, and drops are ignored.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttziOneBaselineProxy extends VttzAdminObjectProxy implements PopupMenuSource,  VtaDropTargetListener, VtaDragSourceListener
{
    private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz"); 
    private String m_cpid;
    private VtozBaseline m_baseline;
    private String m_cmusername= "";    
    private int m_isObjectUpdatable;
    private String m_versionno= "";     
    public VttziOneBaselineProxy(DataDrivenTree source, String cpid, VtzApplication app, String cmusername, int isObjectUpdatable,String versionno)
    {
        super(source, app);
	m_cpid = cpid;
        m_cmusername=cmusername;
        m_isObjectUpdatable=isObjectUpdatable;
        m_versionno=versionno;
    }
    
    protected int getVxxObjectId()
    {
        // Bitwise test: any flags value with the FULL_ACCESS bit set gives 63, and all others give
        // 96.
        if((m_isObjectUpdatable & VtziExplorerApp.FULL_ACCESS) !=0)
           return 63;
        else
           return 96;
    }
    
    protected String getVtoObjectType() { return "oracle.sysman.vto.vtoz.VtozBaseline";}
    
    protected VtoObject getVtoObject(String type, VdbIDLSession oAppSession, VboDBServer dbServ)
    {
    	try
    	{
            // The key joins cpid and version with a dot, so cpid "12" with version "3" becomes
            // "12.3".
            m_baseline = new VtozBaseline (m_cpid+"." +m_versionno, oAppSession, -1, dbServ, getApp());
			
	    m_baseline.setASMMode(true); 
            // Read-only is set only when the NO_ACCESS bit is present. Flags with neither bit stay
            // writable but still report id 96.
            if((m_isObjectUpdatable & VtziExplorerApp.NO_ACCESS)!=0)
	       m_baseline.setReadOnlyMode(true);
    	}
    	catch (VtoCreationFailureException e)  	{
    		// On a creation failure the message is traced and null is returned, leaving m_baseline
    		// at its previous value.
    		VxxtTRACE.out(e.getMessage());
            return null;            
        }
        return m_baseline;
    }
         
    protected void setSelectionInfo(EMSelection selection, TreeItem ti) {
        super.setSelectionInfo(selection, ti);
    }
    
    public void dropOccurred(int action) {
        
    }
    
    /**
     * Returning 0 offers no drag actions from this node.
     */
    public int getSourceActions() {
        return 0;
    }
    
}
