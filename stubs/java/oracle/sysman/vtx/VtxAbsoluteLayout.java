// Stand-in for the shared GUI library: a layout that keeps components where they were placed.
package oracle.sysman.vtx;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Components keep the bounds they were given (setBounds); one without bounds gets its preferred
 * size at its location. The preferred size encloses them all.
 */
public class VtxAbsoluteLayout implements LayoutManager
{
  public VtxAbsoluteLayout()
  {
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    Insets in = parent.getInsets();
    int w = 0;
    int h = 0;
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component c = parent.getComponent(i);
      Dimension d = (c.getWidth() > 0) ? c.getSize() : c.getPreferredSize();
      w = Math.max(w, c.getX() + d.width);
      h = Math.max(h, c.getY() + d.height);
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container parent)
  {
    for (int i = 0; i < parent.getComponentCount(); i++)
    {
      Component c = parent.getComponent(i);
      if (c.getWidth() == 0 || c.getHeight() == 0)
        c.setSize(c.getPreferredSize());
    }
  }
}
