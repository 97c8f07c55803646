// Stand-in for the UI toolkit class oracle.ewt.layout.GroupBoxContainer.
package oracle.ewt.layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import oracle.ewt.lwAWT.LWContainer;

/** A group box whose title is a component (a label or a check box) set into the top of the frame. */
public class GroupBoxContainer extends LWContainer
{
  private final Component m_title;
  private final Component m_content;

  public GroupBoxContainer(Component title, Component content)
  {
    super(null);
    m_title = title;
    m_content = content;
    setLayout(new LayoutManager()
    {
      public void addLayoutComponent(String name, Component comp)
      {
      }

      public void removeLayoutComponent(Component comp)
      {
      }

      public Dimension preferredLayoutSize(Container p)
      {
        Dimension t = m_title.getPreferredSize();
        Dimension c = m_content.getPreferredSize();
        Insets in = getInsets();
        return new Dimension(Math.max(t.width + 16, c.width + 12) + in.left + in.right,
                             t.height + c.height + 8 + in.top + in.bottom);
      }

      public Dimension minimumLayoutSize(Container p)
      {
        return preferredLayoutSize(p);
      }

      public void layoutContainer(Container p)
      {
        Insets in = getInsets();
        Dimension t = m_title.getPreferredSize();
        int w = getWidth() - in.left - in.right;
        m_title.setBounds(in.left + 8, in.top, Math.min(t.width, w - 16), t.height);
        m_content.setBounds(in.left + 6, in.top + t.height + 2, w - 12,
                            getHeight() - in.top - in.bottom - t.height - 8);
      }
    });
    add(title);
    add(content);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Insets in = getInsets();
    int top = in.top + m_title.getPreferredSize().height / 2;
    int w = getWidth() - in.left - in.right;
    int h = getHeight() - in.bottom - top;
    g.setColor(Color.gray);
    g.drawRect(in.left, top, w - 2, h - 2);
    g.setColor(Color.white);
    g.drawRect(in.left + 1, top + 1, w - 2, h - 2);
  }
}
