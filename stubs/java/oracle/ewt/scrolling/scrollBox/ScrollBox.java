// Stand-in for the UI toolkit class oracle.ewt.scrolling.scrollBox.ScrollBox.
package oracle.ewt.scrolling.scrollBox;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import javax.swing.JScrollPane;

/**
 * Scrolls one content component in a view port. Display policies of the bars: 0 as needed,
 * 1 always, 2 never.
 */
public class ScrollBox extends JScrollPane implements AdjustmentListener
{
  public ScrollBox()
  {
    this(null, 0, 0);
  }

  public ScrollBox(Component content)
  {
    this(content, 0, 0);
  }

  public ScrollBox(Component content, int hPolicy, int vPolicy)
  {
    super(content);
    setHDisplayPolicy(hPolicy);
    setVDisplayPolicy(vPolicy);
    getHorizontalScrollBar().addAdjustmentListener(this);
    getVerticalScrollBar().addAdjustmentListener(this);
  }

  public Component getContent()
  {
    return getViewport().getView();
  }

  public void setContent(Component content)
  {
    setViewportView(content);
  }

  public Dimension getContentSize()
  {
    Component c = getContent();
    return c == null ? new Dimension(0, 0) : c.getPreferredSize();
  }

  public Dimension getViewPortSize()
  {
    return getViewport().getExtentSize();
  }

  public Point getScrollPosition()
  {
    return getViewport().getViewPosition();
  }

  /** Scrolls so that the point of the content is at the top left, kept within the content. */
  public void setScrollPosition(int x, int y)
  {
    Dimension view = getViewport().getViewSize();
    Dimension ext = getViewport().getExtentSize();
    x = Math.max(0, Math.min(x, view.width - ext.width));
    y = Math.max(0, Math.min(y, view.height - ext.height));
    getViewport().setViewPosition(new Point(x, y));
  }

  public void setScrollPosition(Point p)
  {
    setScrollPosition(p.x, p.y);
  }

  public int getVPageIncrement()
  {
    return getVerticalScrollBar().getBlockIncrement(1);
  }

  public void setHDisplayPolicy(int policy)
  {
    setHorizontalScrollBarPolicy(policy == 1 ? HORIZONTAL_SCROLLBAR_ALWAYS
                                 : policy == 2 ? HORIZONTAL_SCROLLBAR_NEVER : HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }

  public void setVDisplayPolicy(int policy)
  {
    setVerticalScrollBarPolicy(policy == 1 ? VERTICAL_SCROLLBAR_ALWAYS
                               : policy == 2 ? VERTICAL_SCROLLBAR_NEVER : VERTICAL_SCROLLBAR_AS_NEEDED);
  }

  public void addHAdjustmentListener(AdjustmentListener l)
  {
    getHorizontalScrollBar().addAdjustmentListener(l);
  }

  public void addVAdjustmentListener(AdjustmentListener l)
  {
    getVerticalScrollBar().addAdjustmentListener(l);
  }

  /** Follows a bar: the view port shows the content from the new bar values. */
  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    getViewport().repaint();
  }
}
