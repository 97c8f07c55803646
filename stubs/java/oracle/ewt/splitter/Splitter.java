// Stand-in for the UI toolkit class oracle.ewt.splitter.Splitter.
package oracle.ewt.splitter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import javax.swing.JSplitPane;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Two panes side by side (horizontal) or one over the other, with a bar between them that the
 * user drags. Components added go into the first, then the second pane.
 */
public class Splitter extends LWContainer
{
  private final JSplitPane m_split;

  public Splitter(boolean horizontal)
  {
    this(null, null, horizontal);
  }

  public Splitter(Component first, Component second, boolean horizontal)
  {
    super(new BorderLayout());
    m_split = new JSplitPane(horizontal ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT);
    m_split.setLeftComponent(first);
    m_split.setRightComponent(second);
    super.addImpl(m_split, BorderLayout.CENTER, -1);
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    if (m_split.getLeftComponent() == null)
      m_split.setLeftComponent(comp);
    else
      m_split.setRightComponent(comp);
  }

  public void setLayout(LayoutManager mgr)
  {
    if (m_split == null)
      super.setLayout(mgr);
  }

  public int getSplitterPosition()
  {
    return m_split.getDividerLocation();
  }

  /** Sets where the bar stands; before the splitter has a size, a position of 0 or less keeps the split by the panes' preferred sizes. */
  public void setSplitterPosition(int position)
  {
    if (position > 0 || m_split.getWidth() > 0)
      m_split.setDividerLocation(position);
  }

  public void setSizeRatio(double ratio)
  {
    m_split.setResizeWeight(ratio);
    if (m_split.getWidth() > 0)
      m_split.setDividerLocation(ratio);
  }

  public void setContinuousLayout(boolean continuous)
  {
    m_split.setContinuousLayout(continuous);
  }
}
