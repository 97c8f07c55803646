/*
 * Supplies the tree proxy for a configuration plan baseline. It builds a VtozBaseline from the
 * plan id and version each time the object is requested. The baseline is always put in ASM mode,
 * and it is made read-only when the plan's access flags include the NO_ACCESS bit. No drag source
 * actions are offered, drops are ignored, and the user name passed in is only stored.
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

public class VttziCMBaselineProxy extends VttzAdminObjectProxy implements
        PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener
{
    private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");

    public VttziCMBaselineProxy(DataDrivenTree tree, String cpId,
            VtzApplication vptzApp, String cmuserName, String verNo,
            int isPlanUpdatable)
    {
        super(tree, vptzApp);
        m_cpid = cpId;
        m_cmusername = cmuserName;
        m_versionno = verNo;
        m_isPlanUpdatable = isPlanUpdatable;
    }

    protected int getVxxObjectId()
    {
        return 69;
    }

    protected String getVtoObjectType()
    {
        return "oracle.sysman.vto.vtoz.VtozBaseline";
    }

    protected VtoObject getVtoObject(String name, VdbIDLSession dbSession,
            VboDBServer dbServer)
    {
        // The key has the form planid.version; for example, plan 12 and version 3 give 12.3. Each
        // call creates a new baseline and replaces m_baseline, so the field holds only the most
        // recent one.
        try
        {
            // id of format cpid.versionNo
        	m_baseline = new VtozBaseline(new StringBuffer().append(m_cpid)
                    .append(".").append(m_versionno).toString(), dbSession, -1, dbServer, getApp());
        	m_baseline.setASMMode(true);
        	// This is a bitwise test, so the NO_ACCESS bit alone or combined with other bits makes
        	// the baseline read-only. Flags of 0 leave it writable.
        	if((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
        		m_baseline.setReadOnlyMode(true);
            return m_baseline;
        }
        catch (VtoCreationFailureException vmisex)
        {
            // On failure only the message is traced and null is returned. m_baseline keeps its
            // previous value, because the assignment never happens when the constructor throws.
            VxxtTRACE.out(vmisex.getMessage());
        }
        return null;
    }

    protected void setSelectionInfo(EMSelection sel, TreeItem ti)
    {
        super.setSelectionInfo(sel, ti);
    }

    public int getSourceActions()
    {
        return 0;
    }

    public void dropOccurred(int item)
    {
        // do nothing
    }

    private String m_cpid = "";
    private String m_versionno = "";
    private VtozBaseline m_baseline;
    private String m_cmusername = "";
    /**
     * Bit flags, tested against VtziExplorerApp.NO_ACCESS in getVtoObject.
     */
    private int m_isPlanUpdatable;
}
