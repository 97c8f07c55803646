/*
 * Routes commands on security objects through the shared category handler, claiming the type
 * indices that SecurityMenuFactory.isSecurityType accepts.
 */
package oracle.sysman.vtt.vtty;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtt.VttCategoryCommandHandler;

/**
 * Handles the commands of the menus of SecurityMenuFactory.
 */
public class VttyCommandHandler extends VttCategoryCommandHandler
{
    public VttyCommandHandler(BufferedFrame frame, ImageLoader imageLoader, EMSelectionManager selectionManager,
                VtaDbSessionManager sessionManager, VtoApp app, VboDBServer dbServer)
    {
        // The six collaborators go unchanged to VttCategoryCommandHandler.
        super(frame, imageLoader, selectionManager, sessionManager, app, dbServer);
    }

    protected boolean handlesType(int vxxType)
    {
        // True only for indices 8, 9 and 16; reusing the factory's test keeps this handler and the
        // security menu on one set of types.
        return SecurityMenuFactory.isSecurityType(vxxType);
    }
}
