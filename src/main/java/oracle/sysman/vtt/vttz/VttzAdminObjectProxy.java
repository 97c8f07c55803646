package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vtt.VttAdminObjectProxy;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

/**
 * Proxy of a change-management tree node standing for one object (plan, baseline, change
 * request, destination...): keeps the application it belongs to. Its objects belong to change
 * plans, so they are built in plan mode.
 */
public class VttzAdminObjectProxy extends VttAdminObjectProxy implements VtzAppComponent
{
    private VtzApplication m_theApp;

    /**
     * @param tree the tree of the node
     * @param app  the application the tree belongs to
     */
    public VttzAdminObjectProxy(DataDrivenTree tree, VtzApplication app)
    {
        super(tree);
        m_theApp = app;
    }

    protected boolean isASMMode()
    {
        return true;
    }

    public VtzApplication getApp()
    {
        return m_theApp;
    }

    public VtzApp getVtzApp()
    {
        return m_theApp.getVtzApp();
    }
}
