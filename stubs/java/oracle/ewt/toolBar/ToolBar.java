// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBar.
package oracle.ewt.toolBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import oracle.ewt.lwAWT.LWContainer;

/** A row (or column) of tool bar items; tells its listeners when an item is pushed. */
public class ToolBar extends LWContainer
{
  private boolean m_horizontal = true;

  public ToolBar()
  {
    super(null);
    setLayout(new LayoutManager()
    {
      public void addLayoutComponent(String name, Component comp)
      {
      }

      public void removeLayoutComponent(Component comp)
      {
      }

      public Dimension preferredLayoutSize(Container parent)
      {
        return itemsSize();
      }

      public Dimension minimumLayoutSize(Container parent)
      {
        return itemsSize();
      }

      public void layoutContainer(Container parent)
      {
        layoutCanvas();
      }
    });
  }

  private Dimension itemsSize()
  {
    Insets in = getInsets();
    int along = 0, across = 0;
    for (int i = 0; i < getItemCount(); i++)
    {
      ToolBarItem item = getItem(i);
      if (!item.isVisible())
        continue;
      Dimension d = item.getPreferredSize();
      along += m_horizontal ? d.width : d.height;
      across = Math.max(across, m_horizontal ? d.height : d.width);
    }
    return m_horizontal ? new Dimension(along + in.left + in.right + 4, across + in.top + in.bottom + 4)
                        : new Dimension(across + in.left + in.right + 4, along + in.top + in.bottom + 4);
  }

  /** Places the items one after the other at their preferred sizes; returns the size used. */
  public Dimension layoutCanvas()
  {
    Insets in = getInsets();
    int x = in.left + 2, y = in.top + 2;
    for (int i = 0; i < getItemCount(); i++)
    {
      ToolBarItem item = getItem(i);
      if (!item.isVisible())
        continue;
      Dimension d = item.getPreferredSize();
      item.setBounds(x, y, d.width, d.height);
      if (m_horizontal)
        x += d.width;
      else
        y += d.height;
    }
    return itemsSize();
  }

  public void setHorizontal(boolean horizontal)
  {
    m_horizontal = horizontal;
    revalidate();
  }

  public void addItem(ToolBarItem item)
  {
    add(item);
    revalidate();
  }

  public int getItemCount()
  {
    return getComponentCount();
  }

  public ToolBarItem getItem(int index)
  {
    return (ToolBarItem) getComponent(index);
  }

  public ToolBarItem[] getItems()
  {
    ToolBarItem[] items = new ToolBarItem[getItemCount()];
    for (int i = 0; i < items.length; i++)
      items[i] = getItem(i);
    return items;
  }

  public void addToolBarActionListener(ToolBarActionListener l)
  {
    listenerList.add(ToolBarActionListener.class, l);
  }

  public void removeToolBarActionListener(ToolBarActionListener l)
  {
    listenerList.remove(ToolBarActionListener.class, l);
  }

  void fireItemAction(ToolBarItem item)
  {
    ToolBarEvent e = new ToolBarEvent(this, item);
    for (ToolBarActionListener l : listenerList.getListeners(ToolBarActionListener.class))
      l.toolBarItemActionPerformed(e);
  }
}
