/*
 * Holds the frame, image loader, selection manager, session manager, object and server handles,
 * application and compare application given by its caller, and returns some of them through
 * getters. setAdapter ignores its argument, and most of the stored references are only assigned
 * here.
 */
package oracle.sysman.vtt.vttz;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzc.VtzcCompareApp;

public class VttzcCommandHandler
{
    /**
     * The message bundles are loaded once per class, by bundle name, and shared by every instance.
     */
    private static MessageBundle vtoMsgBundle = new MessageBundle("Vto");

    private static MessageBundle vtzMsgBundle = new MessageBundle("Vtz");

    private static MessageBundle m_vttzMsgBundle = new MessageBundle("Vttz");

    private BufferedFrame m_frame;

    private VboDBServer m_vboDbServer;

    private VtoApp m_vtoApp;

    private ImageLoader m_imgContainer;

    private EMSelectionManager m_selectionManager;

    private VtaDbSessionManager m_sessionManager;

    private VtzcCompareApp m_compareApp = null;

    private VtzApplication m_theApp;

    public VttzcCommandHandler(BufferedFrame frame, ImageLoader imgLoader,
            EMSelectionManager selectionManager,
            VtaDbSessionManager sessionManager, VtoApp vtoApp,
            VboDBServer vboDbServer, VtzApplication vtzApp,
            VtzcCompareApp compareApp)
    {
        m_theApp = vtzApp;
        m_frame = frame;
        m_vtoApp = vtoApp;
        m_imgContainer = imgLoader;
        m_selectionManager = selectionManager;
        m_vboDbServer = vboDbServer;
        m_sessionManager = sessionManager;
        m_compareApp = compareApp;
    }

    // the adapter is not used by this handler
    public void setAdapter(ApplicationAdapter adaptr)

    {
    }

    public VtzApplication getApp()
    {
        return m_theApp;
    }

    public VtzApp getVtzApp()
    {
        // The result is not cached: each call asks the stored VtzApplication for its VtzApp. A
        // null application passed to the constructor therefore surfaces here as a
        // NullPointerException.
        return m_theApp.getVtzApp();
    }

    public VtoApp getVtoApp()
    {
        return m_vtoApp;
    }

}
