// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWCheckboxGroup.
package oracle.ewt.lwAWT;

import javax.swing.ButtonGroup;

/** Makes its check boxes exclusive, like radio buttons. */
public class LWCheckboxGroup
{
  final ButtonGroup m_group = new ButtonGroup();

  public LWCheckbox getSelectedCheckbox()
  {
    java.util.Enumeration<javax.swing.AbstractButton> e = m_group.getElements();
    while (e.hasMoreElements())
    {
      javax.swing.AbstractButton b = e.nextElement();
      if (b.isSelected())
        return (LWCheckbox) b;
    }
    return null;
  }

  public void setSelectedCheckbox(LWCheckbox box)
  {
    if (box != null)
      box.setState(true);
    else
      m_group.clearSelection();
  }
}
