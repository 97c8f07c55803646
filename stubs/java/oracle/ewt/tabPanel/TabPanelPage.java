// Stand-in for the UI toolkit class oracle.ewt.tabPanel.TabPanelPage.
package oracle.ewt.tabPanel;

import java.awt.Component;

/** A page of a tab panel: its content and its tab label. */
public class TabPanelPage
{
  private Component m_content;
  private String m_label;
  TabPanel m_panel;

  public TabPanelPage(Component content, String label)
  {
    m_content = content;
    m_label = label;
  }

  public Component getContent()
  {
    return m_content;
  }

  public void setContent(Component content)
  {
    m_content = content;
  }

  public String getLabel()
  {
    return m_label;
  }

  /** The position of the page in its tab panel, or -1. */
  public int getIndex()
  {
    return m_panel == null ? -1 : m_panel.indexOf(this);
  }

  /** Whether the page is the one its tab panel shows. */
  public boolean isVisible()
  {
    return isSelected();
  }

  public boolean isSelected()
  {
    return m_panel != null && m_panel.getSelectedPage() == this;
  }

  /** Selects this page in its tab panel. */
  public void setSelected(boolean selected)
  {
    if (m_panel != null && selected)
      m_panel.selectPage(this);
  }
}
