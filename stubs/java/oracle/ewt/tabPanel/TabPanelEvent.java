// Stand-in for the UI toolkit class oracle.ewt.tabPanel.TabPanelEvent.
package oracle.ewt.tabPanel;

import java.util.EventObject;

/** A change of the selected page of a tab panel; getPage() is the page concerned. */
public class TabPanelEvent extends EventObject
{
  private final TabPanelPage m_page;

  public TabPanelEvent(TabPanel source, TabPanelPage page)
  {
    super(source);
    m_page = page;
  }

  public TabPanelPage getPage()
  {
    return m_page;
  }
}
