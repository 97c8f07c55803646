// Stand-in for the UI toolkit class oracle.ewt.layout.NamelessCardLayout.
package oracle.ewt.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Stacks all children over the whole container (inside its insets); the visible one shows. The
 * preferred size is that of the largest child.
 */
public class NamelessCardLayout implements LayoutManager
{
  private static final NamelessCardLayout s_layout = new NamelessCardLayout();

  public static LayoutManager getLayoutManager()
  {
    return s_layout;
  }

  public void addLayoutComponent(String name, Component comp)
  {
  }

  public void removeLayoutComponent(Component comp)
  {
  }

  private Dimension size(Container parent, boolean preferred)
  {
    Insets in = parent.getInsets();
    int w = 0, h = 0;
    for (Component c : parent.getComponents())
    {
      Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
      w = Math.max(w, d.width);
      h = Math.max(h, d.height);
    }
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container parent)
  {
    return size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent)
  {
    return size(parent, false);
  }

  public void layoutContainer(Container parent)
  {
    Insets in = parent.getInsets();
    for (Component c : parent.getComponents())
      c.setBounds(in.left, in.top, parent.getWidth() - in.left - in.right, parent.getHeight() - in.top - in.bottom);
  }
}
