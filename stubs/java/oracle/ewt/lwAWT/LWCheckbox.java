// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWCheckbox.
package oracle.ewt.lwAWT;

import javax.swing.JCheckBox;

/** A check box; in a check box group it is one of a set of radio buttons. */
public class LWCheckbox extends JCheckBox
{
  /** The round mark of a grouped box, filled when the box is selected. */
  private static final javax.swing.Icon RADIO_ICON = new javax.swing.Icon()
  {
    public void paintIcon(java.awt.Component c, java.awt.Graphics g, int x, int y)
    {
      javax.swing.AbstractButton b = (javax.swing.AbstractButton) c;
      g.setColor(java.awt.Color.white);
      g.fillOval(x, y, 12, 12);
      g.setColor(b.isEnabled() ? java.awt.Color.darkGray : java.awt.Color.gray);
      g.drawOval(x, y, 12, 12);
      if (b.isSelected())
        g.fillOval(x + 3, y + 3, 7, 7);
    }

    public int getIconWidth()
    {
      return 13;
    }

    public int getIconHeight()
    {
      return 13;
    }
  };

  private LWCheckboxGroup m_group;

  /** Whether setState is changing the box (no item event then). */
  private boolean m_settingState;

  public LWCheckbox()
  {
    this("", false, null);
  }

  public LWCheckbox(String label)
  {
    this(label, false, null);
  }

  public LWCheckbox(String label, boolean state)
  {
    this(label, state, null);
  }

  public LWCheckbox(String label, LWCheckboxGroup group, boolean state)
  {
    this(label, state, group);
  }

  public LWCheckbox(String label, boolean state, LWCheckboxGroup group)
  {
    super(label, state);
    setCheckboxGroup(group);
  }

  public boolean getState()
  {
    return isSelected();
  }

  /**
   * Checks or unchecks the box; unchecking the selected box of a group leaves none selected. As
   * with an AWT check box, setting the state from code notifies no item listener.
   */
  public void setState(boolean state)
  {
    m_settingState = true;
    try
    {
      if (!state && m_group != null && isSelected())
        m_group.m_group.clearSelection();
      else
        setSelected(state);
    }
    finally
    {
      m_settingState = false;
    }
  }

  protected void fireItemStateChanged(java.awt.event.ItemEvent e)
  {
    if (!m_settingState)
      super.fireItemStateChanged(e);
  }

  public LWCheckboxGroup getCheckboxGroup()
  {
    return m_group;
  }

  /** Joins the group (leaving the former one); grouped boxes look and act as radio buttons. */
  public void setCheckboxGroup(LWCheckboxGroup group)
  {
    if (m_group != null)
      m_group.m_group.remove(this);
    m_group = group;
    if (group != null)
    {
      boolean sel = isSelected();
      group.m_group.add(this);
      if (sel)
        group.m_group.setSelected(getModel(), true);
      setIcon(RADIO_ICON);
    }
    else
      setIcon(null);
  }
}
