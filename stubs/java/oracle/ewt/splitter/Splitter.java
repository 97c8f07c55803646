// Stand-in for the UI toolkit class oracle.ewt.splitter.Splitter.
package oracle.ewt.splitter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.JSplitPane;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Two panes side by side (horizontal) or one over the other, with a bar between them that the
 * user drags. Components added go into the first, then the second pane.
 */
public class Splitter extends LWContainer
{
  private final JSplitPane m_split;
  /** Whether the bar was placed (by the caller, or as first shown). */
  private boolean m_placed;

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
    m_split.addComponentListener(new ComponentAdapter()
    {
      public void componentResized(ComponentEvent e)
      {
        // first shown too small for both panes at their preferred sizes: each gets a share in
        // proportion to them, rather than the first one squeezed to its minimum
        Component a = m_split.getLeftComponent(), b = m_split.getRightComponent();
        if (m_placed || a == null || b == null)
          return;
        m_placed = true;
        int pa = horizontal ? a.getPreferredSize().width : a.getPreferredSize().height;
        int pb = horizontal ? b.getPreferredSize().width : b.getPreferredSize().height;
        int room = (horizontal ? m_split.getWidth() : m_split.getHeight()) - m_split.getDividerSize();
        if (pa + pb > room)
          m_split.setDividerLocation((double) pa / (pa + pb));
      }
    });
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
    {
      m_placed = true;
      m_split.setDividerLocation(position);
    }
  }

  public void setSizeRatio(double ratio)
  {
    m_placed = true;
    m_split.setResizeWeight(ratio);
    if (m_split.getWidth() > 0)
      m_split.setDividerLocation(ratio);
  }

  public void setContinuousLayout(boolean continuous)
  {
    m_split.setContinuousLayout(continuous);
  }
}
