// Stand-in for the shared GUI library: lays out buttons in one row of equal-width buttons.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * One row of equally wide buttons (as wide as the widest), a gap apart, placed at the left,
 * centre or right (VtxOrientation) and at the top, middle or bottom of the container.
 */
public class VtxButtonRowLayout implements LayoutManager
{
  private final int m_horizontal;
  private final int m_vertical;
  private final int m_gap;

  public VtxButtonRowLayout(int horizontal, int vertical, int gap)
  {
    m_horizontal = horizontal;
    m_vertical = vertical;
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
    Dimension d = new Dimension(0, 0);
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component c = parent.getComponent(i);
      if (c.isVisible())
      {
        Dimension p = c.getPreferredSize();
        d.width = Math.max(d.width, p.width);
        d.height = Math.max(d.height, p.height);
      }
    }
    return d;
  }

  private int visibleCount(Container parent)
  {
    int n = 0;
    for (int i = 0; i < parent.getComponentCount(); i++)
      if (parent.getComponent(i).isVisible())
        n++;
    return n;
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Dimension cell = cell(parent);
    int n = visibleCount(parent);
    Insets in = parent.getInsets();
    return new Dimension(in.left + in.right + n * cell.width + Math.max(0, n - 1) * m_gap,
                         in.top + in.bottom + cell.height);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    Dimension cell = cell(parent);
    Dimension pref = preferredLayoutSize(parent);
    Insets in = parent.getInsets();
    int freeX = parent.getWidth() - pref.width;
    int freeY = parent.getHeight() - pref.height;
    int x = in.left + (m_horizontal == VtxOrientation.RIGHT ? freeX
                       : m_horizontal == VtxOrientation.CENTER ? freeX / 2 : 0);
    int y = in.top + (m_vertical == VtxOrientation.BOTTOM ? freeY
                      : m_vertical == VtxOrientation.MIDDLE ? freeY / 2 : 0);
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component c = parent.getComponent(i);
      if (c.isVisible())
      {
        c.setBounds(x, y, cell.width, cell.height);
        x += cell.width + m_gap;
      }
    }
  }
}
