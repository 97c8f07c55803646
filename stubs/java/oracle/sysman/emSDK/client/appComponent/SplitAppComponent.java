// Stand-in for the console SDK's split application component: two panels side by side (or stacked) with a splitter.
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import oracle.ewt.splitter.Splitter;
import oracle.sysman.emSDK.client.appContainer.WebApplication;

/**
 * An application component split in a left (or top) and a right (or bottom) panel; the first
 * gets 30% of the room.
 */
public class SplitAppComponent extends BaseAppComponent
{
  private final JPanel m_left = new JPanel(new BorderLayout());
  private final JPanel m_right = new JPanel(new BorderLayout());
  private Splitter m_splitter = null;

  public SplitAppComponent(WebApplication container)
  {
    super(container);
  }

  /** Whether the panels are side by side (true) or stacked. */
  protected boolean isSplitterVertical()
  {
    return true;
  }

  protected void initClient()
  {
    super.initClient();
    m_splitter = new Splitter(m_left, m_right, isSplitterVertical());
    m_splitter.setSizeRatio(0.3);
    add(m_splitter, BorderLayout.CENTER);
  }

  public Splitter getSplitter()
  {
    return m_splitter;
  }

  public void setLeftPanel(Component component)
  {
    setPanel(m_left, component);
  }

  public void setRightPanel(Component component)
  {
    setPanel(m_right, component);
  }

  private void setPanel(JPanel holder, Component component)
  {
    holder.removeAll();
    if (component != null)
      holder.add(component, BorderLayout.CENTER);
    holder.revalidate();
    holder.repaint();
  }
}
