// Stand-in for the UI toolkit class oracle.ewt.layout.EqualRowLayout.
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/** Lays the children out in one row, all as wide as the widest, right-aligned with gaps. */
public class EqualRowLayout implements LayoutManager
{
  private final int m_gap;
  private final int m_hMargin;
  private final int m_vMargin;

  public EqualRowLayout(int gap, int hMargin, int vMargin)
  {
    m_gap = gap;
    m_hMargin = hMargin;
    m_vMargin = vMargin;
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

  private int count(Container parent)
  {
    int n = 0;
    for (Component c : parent.getComponents())
      if (c.isVisible())
        n++;
    return n;
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets in = parent.getInsets();
    Dimension c = cell(parent);
    int n = count(parent);
    return new Dimension(in.left + in.right + 2 * m_hMargin + n * c.width + Math.max(0, n - 1) * m_gap,
                         in.top + in.bottom + 2 * m_vMargin + c.height);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    Dimension c = cell(parent);
    int n = count(parent);
    int total = n * c.width + Math.max(0, n - 1) * m_gap;
    int x = parent.getWidth() - in.right - m_hMargin - total;
    x = Math.max(in.left + m_hMargin, x);
    for (Component comp : parent.getComponents())
      if (comp.isVisible())
      {
        comp.setBounds(x, in.top + m_vMargin, c.width, c.height);
        x += c.width + m_gap;
      }
  }
}
