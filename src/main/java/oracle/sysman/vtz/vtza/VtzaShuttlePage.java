/*
 * Wizard page that reuses the shared shuttle page unchanged, passing the wizard twice to its
 * constructor, and points help at this page's topic each time it is shown.
 */
package oracle.sysman.vtz.vtza;

import oracle.ewt.EwtContainer;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzShuttlePage;

public class VtzaShuttlePage extends VtzShuttlePage
{
    /**
     * minimum constructor
     */
    public VtzaShuttlePage(EwtContainer c, String title, VtzBaseWizard w)
    {
        super(c, title, w, w);
    }
    
    public void onShow()
    {
        getParent().setHelpBook("master");
        getParent().setHelpTopic("vtzNew_Change_Requests_page_DB_Alter");
    }
    
}
