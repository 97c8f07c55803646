/*
 * Routes commands on storage objects through the shared category handler, claiming just the type
 * indices that StorageMenuFactory.isStorageType accepts.
 */
package oracle.sysman.vtt.vttg;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtt.VttCategoryCommandHandler;

/**
 * Handles the commands of the menus of StorageMenuFactory.
 */
public class VttgCommandHandler extends VttCategoryCommandHandler
{
    public VttgCommandHandler(BufferedFrame frame, ImageLoader imageLoader, EMSelectionManager selectionManager,
                VtaDbSessionManager sessionManager, VtoApp app, VboDBServer dbServer)
    {
        // The six collaborators go unchanged to VttCategoryCommandHandler.
        super(frame, imageLoader, selectionManager, sessionManager, app, dbServer);
    }

    protected boolean handlesType(int vxxType)
    {
        // True only for indices 2, 10 and 14; reusing the factory's test keeps this handler and
        // the storage menu on one set of types.
        return StorageMenuFactory.isStorageType(vxxType);
    }
}
