/*
 * Routes commands on schema objects through the shared category handler, claiming the type indices
 * that SchemaMenuFactory.isSchemaObjectType accepts.
 */
package oracle.sysman.vtt.vtts;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtt.VttCategoryCommandHandler;

/**
 * Handles the commands of the menus of SchemaMenuFactory.
 */
public class VttsCommandHandler extends VttCategoryCommandHandler
{
    /**
     * @param webApp the hosting application; the handler's commands need nothing of it
     */
    public VttsCommandHandler(BufferedFrame frame, ImageLoader imageLoader, EMSelectionManager selectionManager,
                VtaDbSessionManager sessionManager, VtoApp app, VboDBServer dbServer, WebApplication webApp)
    {
        // Only the six collaborators common to the category handlers are passed on; webApp is not
        // kept.
        super(frame, imageLoader, selectionManager, sessionManager, app, dbServer);
    }

    protected boolean handlesType(int vxxType)
    {
        // Ends in VxxTypeConstants.isSchemaType, the test VttMenuFactoryUtil uses to pick the
        // schema menu factory, so menu and handler cover one set of types.
        return SchemaMenuFactory.isSchemaObjectType(vxxType);
    }
}
