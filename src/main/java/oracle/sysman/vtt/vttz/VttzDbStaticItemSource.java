package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

/**
 * Static tree source of the change-management trees: keeps the application and the version of
 * the plan its children belong to.
 */
public abstract class VttzDbStaticItemSource extends VttDbStaticItemSource implements VtzAppComponent
{
    private VtzApplication m_theApp;

    /**
     * The version of the plan the children show; updated when the plan gets a new version.
     */
    protected String m_versionNo;

    /**
     * @param tree      the tree of the children
     * @param session   the repository session
     * @param app       the application the tree belongs to
     * @param versionNo the version of the plan
     */
    public VttzDbStaticItemSource(DataDrivenTree tree, VdbIDLSession session, VtzApplication app,
                                  String versionNo)
    {
        super(tree, session);
        m_theApp = app;
        m_versionNo = versionNo;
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
