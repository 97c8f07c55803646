/*
 * Property sheet for comparison objects that adds no buttons of its own, registers the caller's
 * tab listener, and can mark every page it adds as read-only. The read-only flag is set once in
 * the constructor and is then consulted by isReadOnly and addPage.
 */
package oracle.sysman.vto.vtoz;

import oracle.ewt.tabPanel.TabPanelListener;
import oracle.ewt.tabPanel.TabPanelPage;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoPropertySheet;

public class VtozCompareObjPropSheet extends VtoPropertySheet
{
    private boolean m_readOnly;

    public VtozCompareObjPropSheet(ImageLoader imageLoader, TabPanelListener tabListener, boolean readOnly)
    {
        super(imageLoader);
        getTabPanel().addTabPanelListener(tabListener);
        m_readOnly = readOnly;
    }

    @Override
    protected void addButtons()
    {
        // Left empty so the base sheet gets no buttons.
        return;
    }

    @Override
    public boolean isReadOnly()
    {
        return m_readOnly;
    }

    @Override
    public void selectPage(int index)
    {
        TabPanelPage page = getTabPanel().getPage(index);
        
        // A page is only selected if it is not already selected.
        if (!page.isSelected())
        {
            page.setSelected(true);
        } 
    }
    
    @Override
    protected void addPage(VtoPropertyPage page)
    {
        // In read-only mode, each page is flagged before the base class adds it.
        if (m_readOnly)
            page.setReadOnly(true);
        super.addPage(page);
    }
}
