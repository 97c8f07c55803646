/*
 * Handles the show-dependencies command for one category of database objects. A subclass defines
 * the category through handlesType. When the first selected object's type index belongs to the
 * category, the handler builds a VtoxDependency for it and shows it through the application's
 * property-sheet manager.
 */
package oracle.sysman.vtt;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemEvent;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vto.VtoErrorReporter;
import oracle.sysman.vto.vtox.VtoxDependency;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Command handler of one category of database objects (schema, storage or security objects):
 * shows the dependencies of a selected object of the category.
 */
public abstract class VttCategoryCommandHandler extends VtoDBObjectCommandHandler
{
    public VttCategoryCommandHandler(BufferedFrame frame, ImageLoader imageLoader,
                                     EMSelectionManager selectionManager,
                                     VtaDbSessionManager sessionManager, VtoApp app,
                                     VboDBServer dbServer)
    {
        super(frame, imageLoader, selectionManager, sessionManager, app, dbServer);
    }

    /**
     * @return true when objects of the type index belong to this handler's category
     */
    protected abstract boolean handlesType(int vxxType);

    /**
     * Returns false for any command other than SHOW_DEPENDENCIES.
     */
    public boolean commandIssued(SystemEvent event)
    {
        if (event.getCommandId() != VttMenuFactory.SHOW_DEPENDENCIES)
            return false;
        EMSelection[] selections = m_selectionManager.getAllSelections();
        // Only the first selection counts. A null or empty selection list, or a type outside the
        // category, returns false.
        if (selections == null || selections.length == 0 || !handlesType(selections[0].getVxxType()))
            return false;
        try
        {
            // The selection's ID serves as the object's name, and its target session is the
            // session the dependencies are read through.
            VtoxDependency dep = new VtoxDependency(selections[0].getVxxType(), selections[0].getID(),
                                                    selections[0].getTargetSession(), m_dbServer);
            m_app.getVtoPSManager().show(dep);
        }
        catch (VtoCreationFailureException e)
        {
            VxxtTRACE.stackTrace(e);
            // A construction failure is traced and reported in the frame; nothing is shown.
            VtoErrorReporter.report(m_frame, e.getMessage(), null, e);
        }
        // True even after a failure, because the command belonged to this handler.
        return true;
    }
}
