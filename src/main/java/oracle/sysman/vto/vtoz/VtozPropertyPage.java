package oracle.sysman.vto.vtoz;

import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

/**
 * Property page of the change-management objects: keeps the application it belongs to.
 */
public abstract class VtozPropertyPage extends VtoPropertyPage implements VtzAppComponent
{
    private VtzApplication m_theApp;

    /**
     * @param title the title shown on the page's tab
     * @param app   the application the page belongs to
     */
    public VtozPropertyPage(String title, VtzApplication app)
    {
        super(title);
        m_theApp = app;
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
