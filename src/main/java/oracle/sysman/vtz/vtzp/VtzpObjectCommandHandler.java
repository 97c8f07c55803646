/*
 * Command handler for the propagule view. It reuses the database application handler but turns off
 * quick edit and refuses commands when the first selected item is a propagule.
 */
package oracle.sysman.vtz.vtzp;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;

public class VtzpObjectCommandHandler extends DbappCmdHandler  {
    public VtzpObjectCommandHandler(BufferedFrame mainFrame, ImageLoader imageLoader, EMSelectionManager selectionManager, VtaDbSessionManager sessionMgr,
            VtoApp theApp, VboDBServer dbServer, EMClient client) {
        super(mainFrame, imageLoader, selectionManager, sessionMgr, theApp, dbServer, client);
    }

    // Can't do 'easy edit' on propagules.
    protected boolean doQuickEdit() {
        return false;
    }

    // Commands issued on propagules are not handled.
    public boolean commandIssued(SystemEvent sysEvent) {
        // Only the first selection's type is checked. With a null array or nothing selected, the
        // command is reported as not handled and the parent is not called.
        EMSelection[] selections = m_selectionManager.getAllSelections();

        if (selections == null || selections.length == 0)
            return false;

        switch (selections[0].getVxxType()) {
            case 46:  // propagule
                return false;
            default:
                return super.commandIssued(sysEvent);
        }
    }

}
