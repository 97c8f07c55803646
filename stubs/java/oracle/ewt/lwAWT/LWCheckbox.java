// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWCheckbox.
package oracle.ewt.lwAWT;

import javax.swing.JCheckBox;

/** A check box; in a check box group it is one of a set of radio buttons. */
public class LWCheckbox extends JCheckBox
{
  private LWCheckboxGroup m_group;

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

  /** Checks or unchecks the box; unchecking the selected box of a group leaves none selected. */
  public void setState(boolean state)
  {
    if (!state && m_group != null && isSelected())
      m_group.m_group.clearSelection();
    else
      setSelected(state);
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
      setIcon(javax.swing.UIManager.getIcon("RadioButton.icon"));
    }
    else
      setIcon(null);
  }
}
