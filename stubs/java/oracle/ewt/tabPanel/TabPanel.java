// Stand-in for the UI toolkit class oracle.ewt.tabPanel.TabPanel.
package oracle.ewt.tabPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultSingleSelectionModel;
import javax.swing.JTabbedPane;
import oracle.ewt.lwAWT.LWContainer;

/** Pages shown one at a time under a row of tabs; tells listeners of selection changes. */
public class TabPanel extends LWContainer
{
  private final JTabbedPane m_tabs = new JTabbedPane();
  private final List<TabPanelPage> m_pages = new ArrayList<TabPanelPage>();

  public TabPanel()
  {
    super(new BorderLayout());
    m_tabs.setModel(new DefaultSingleSelectionModel()
    {
      public void setSelectedIndex(int index)
      {
        int old = getSelectedIndex();
        if (old == index)
          return;
        if (index >= 0 && index < m_pages.size())
          fire(new TabPanelEvent(TabPanel.this, m_pages.get(index)), false);
        super.setSelectedIndex(index);
        if (index >= 0 && index < m_pages.size())
          fire(new TabPanelEvent(TabPanel.this, m_pages.get(index)), true);
      }
    });
    add(m_tabs, BorderLayout.CENTER);
  }

  private void fire(TabPanelEvent e, boolean changed)
  {
    for (TabPanelListener l : listenerList.getListeners(TabPanelListener.class))
      if (changed)
        l.tabPanelSelectionChanged(e);
      else
        l.tabPanelSelectionChanging(e);
  }

  public void addTabPanelListener(TabPanelListener l)
  {
    listenerList.add(TabPanelListener.class, l);
  }

  public void removeTabPanelListener(TabPanelListener l)
  {
    listenerList.remove(TabPanelListener.class, l);
  }

  public TabPanelPage addPage(String label, Component content)
  {
    return addPage(new TabPanelPage(content, label));
  }

  public TabPanelPage addPage(TabPanelPage page)
  {
    page.m_panel = this;
    m_pages.add(page);
    m_tabs.addTab(page.getLabel(), page.getContent());
    return page;
  }

  public int getPageCount()
  {
    return m_pages.size();
  }

  public TabPanelPage getPage(int index)
  {
    return m_pages.get(index);
  }

  public TabPanelPage getSelectedPage()
  {
    int i = m_tabs.getSelectedIndex();
    return i < 0 ? null : m_pages.get(i);
  }

  void selectPage(TabPanelPage page)
  {
    int i = m_pages.indexOf(page);
    if (i >= 0)
      m_tabs.setSelectedIndex(i);
  }

  public void removePage(TabPanelPage page)
  {
    int i = m_pages.indexOf(page);
    if (i < 0)
      return;
    boolean selected = m_tabs.getSelectedIndex() == i;
    m_pages.remove(i);
    m_tabs.removeTabAt(i);
    page.m_panel = null;
    // the page now in the removed selected page's place is selected (the tabs keep the index)
    if (selected && i < m_pages.size())
      fire(new TabPanelEvent(this, m_pages.get(i)), true);
  }

  int indexOf(TabPanelPage page)
  {
    return m_pages.indexOf(page);
  }

  public void removeAllPages()
  {
    for (TabPanelPage p : m_pages)
      p.m_panel = null;
    m_pages.clear();
    m_tabs.removeAll();
  }
}
