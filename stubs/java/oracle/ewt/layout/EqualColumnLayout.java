// Stand-in for the UI toolkit class oracle.ewt.layout.EqualColumnLayout.
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Lays the children out in one column, all as wide and high as the largest, with a gap. */
public class EqualColumnLayout implements LayoutManager
{
  private final int m_gap;

  public EqualColumnLayout(int gap)
  {
    m_gap = gap;
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  private Dimension cell(Container parent)
  {
    int w = 0, h = 0;
    for (Component c : parent.getComponents())
      if (c.isVisible())
      {
        Dimension d = c.getPreferredSize();
        w = Math.max(w, d.width);
        h = Math.max(h, d.height);
      }
    return new Dimension(w, h);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets in = parent.getInsets();
    Dimension c = cell(parent);
    int n = 0;
    for (Component comp : parent.getComponents())
      if (comp.isVisible())
        n++;
    return new Dimension(in.left + in.right + c.width, in.top + in.bottom + n * c.height + Math.max(0, n - 1) * m_gap);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    Dimension c = cell(parent);
    int y = in.top;
    for (Component comp : parent.getComponents())
      if (comp.isVisible())
      {
        comp.setBounds(in.left, y, c.width, c.height);
        y += c.height + m_gap;
      }
  }
}
