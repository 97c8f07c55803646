/*
 * Adjusts a property sheet so its button row and OK handling can be turned off, and so saving is
 * skipped for a read-only object. With buttons hidden, only a help button is added and onOK does
 * nothing; otherwise both defer to the parent sheet. Callers can also select or remove a tab page
 * by its index.
 */
package oracle.sysman.vto.vtoz;

import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoObject;

public class VtozASMPropertySheet extends VtozPropertySheet
{
    
    /* ***************************************
     * Constructors. 
     * ***************************************/
    
    public VtozASMPropertySheet( ImageLoader imageLoader )
    {
        // Leaves m_showButtons at its default of true, so the full parent button set is shown.
        super( imageLoader );
    }
    
    public VtozASMPropertySheet( ImageLoader imageLoader, boolean showButtons )
    {
        super( imageLoader );
        // Assigned after super returns.
        m_showButtons = showButtons;
    }

    /* ***************************************
     * Public Methods
     *****************************************/
    
    /**
     ** Method to make a particular property page current.
     **/
    public void selectPage(int index) {
        TabPanelPage page = getTabPanel().getPage(index);
        if (!page.isSelected()) {
            page.setSelected(true);
        }
    }
    
    /**
     ** Method to remove a particular property page.
     **/
    public void removePage(int index) {
        TabPanelPage page = getTabPanel().getPage(index);
        if (page != null) {
            getTabPanel().removePage(page);
        }
    }

    public boolean saveContents() 
    {
        VtoObject obj = getObject();
        // A read-only object has nothing to write back, so this reports success without calling
        // the parent save.
        if ((obj != null) && obj.isReadOnlyMode()) 
            return true;
        return super.saveContents();
    }

    protected void addButtons()
    {
        // When buttons are off, the help button is still added so help stays reachable.
        if ( m_showButtons )
            super.addButtons();
        else
            addHelpButton();
    }
    
    public void onOK()
    {
        // When buttons are hidden there is no OK button, so the parent OK handling is skipped.
        if ( m_showButtons )
            super.onOK();
    }
    
    /* ******************************************************
     * Static/Instance Variables.
     * ******************************************************/
    private boolean m_showButtons = true;
}
