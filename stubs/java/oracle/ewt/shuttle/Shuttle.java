// Stand-in for the UI toolkit class oracle.ewt.shuttle.Shuttle.
package oracle.ewt.shuttle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import oracle.ewt.lwAWT.LWContainer;

/**
 * Two lists with buttons between them that move the selected items (or, when allowed, all
 * items) from one list to the other, and buttons that reorder the right list when allowed.
 */
public class Shuttle extends LWContainer
{
  private ListPicker m_from;
  private ListPicker m_to;
  private Component m_fromHeader;
  private Component m_toHeader;
  private final JPanel m_left = new JPanel(new BorderLayout());
  private final JPanel m_right = new JPanel(new BorderLayout());
  private final JButton m_moveAll = new JButton(">>");
  private final JButton m_move = new JButton(">");
  private final JButton m_back = new JButton("<");
  private final JButton m_backAll = new JButton("<<");
  private final JButton m_up = new JButton("Up");
  private final JButton m_down = new JButton("Down");

  public Shuttle()
  {
    super(new java.awt.GridBagLayout());
    JPanel moves = new JPanel(new GridLayout(0, 1, 0, 5));
    moves.add(m_moveAll);
    moves.add(m_move);
    moves.add(m_back);
    moves.add(m_backAll);
    JPanel order = new JPanel(new GridLayout(0, 1, 0, 5));
    order.add(m_up);
    order.add(m_down);
    java.awt.GridBagConstraints c = new java.awt.GridBagConstraints();
    c.fill = java.awt.GridBagConstraints.BOTH;
    c.insets = new java.awt.Insets(0, 2, 0, 2);
    c.weighty = 1;
    c.weightx = 1;
    add(m_left, c);
    c.weightx = 0;
    c.fill = java.awt.GridBagConstraints.NONE;
    add(moves, c);
    c.weightx = 1;
    c.fill = java.awt.GridBagConstraints.BOTH;
    add(m_right, c);
    c.weightx = 0;
    c.fill = java.awt.GridBagConstraints.NONE;
    add(order, c);
    m_move.addActionListener(e -> move(m_from, m_to, false));
    m_moveAll.addActionListener(e -> move(m_from, m_to, true));
    m_back.addActionListener(e -> move(m_to, m_from, false));
    m_backAll.addActionListener(e -> move(m_to, m_from, true));
    m_up.addActionListener(e -> reorder(-1));
    m_down.addActionListener(e -> reorder(1));
  }

  public void setFromHeader(Component header)
  {
    m_fromHeader = header;
    m_left.add(header, BorderLayout.NORTH);
  }

  public void setToHeader(Component header)
  {
    m_toHeader = header;
    m_right.add(header, BorderLayout.NORTH);
  }

  public void setFromPicker(ListPicker picker)
  {
    m_from = picker;
    m_left.add(picker.getComponent(), BorderLayout.CENTER);
  }

  public void setToPicker(ListPicker picker)
  {
    m_to = picker;
    m_right.add(picker.getComponent(), BorderLayout.CENTER);
  }

  public ListPicker getFromPicker()
  {
    return m_from;
  }

  public ListPicker getToPicker()
  {
    return m_to;
  }

  public void setMoveAllAllowed(boolean allowed)
  {
    m_moveAll.setVisible(allowed);
    m_backAll.setVisible(allowed);
  }

  public void setReorderingAllowed(boolean allowed)
  {
    m_up.setVisible(allowed);
    m_down.setVisible(allowed);
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    for (Component c : new Component[] { m_move, m_moveAll, m_back, m_backAll, m_up, m_down, m_fromHeader, m_toHeader })
      if (c != null)
        c.setEnabled(enabled);
    if (m_from != null)
      m_from.getList().setEnabled(enabled);
    if (m_to != null)
      m_to.getList().setEnabled(enabled);
  }

  public void addShuttleListener(ShuttleListener l)
  {
    listenerList.add(ShuttleListener.class, l);
  }

  public void removeShuttleListener(ShuttleListener l)
  {
    listenerList.remove(ShuttleListener.class, l);
  }

  private void move(ListPicker from, ListPicker to, boolean all)
  {
    if (from == null || to == null)
      return;
    if (all && from.getList().getItemCount() > 0)
      from.getList().setSelectionInterval(0, from.getList().getItemCount() - 1);
    String[] items = from.removeSelected();
    if (items.length == 0)
      return;
    to.addItems(items);
    ShuttleEvent e = new ShuttleEvent(this, items);
    for (ShuttleListener l : listenerList.getListeners(ShuttleListener.class))
      if (to == m_to)
        l.shuttleItemsMoved(e);
      else
        l.shuttleItemsRemoved(e);
  }

  private void reorder(int step)
  {
    if (m_to == null || m_to.getList().getSelectedIndex() < 0)
      return;
    String item = m_to.getList().getSelectedItem();
    m_to.moveSelected(step);
    ShuttleEvent e = new ShuttleEvent(this, new Object[] { item });
    for (ShuttleListener l : listenerList.getListeners(ShuttleListener.class))
      l.shuttleItemsReordered(e);
  }
}
