// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWButton.
package oracle.ewt.lwAWT;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

/**
 * A push button. A default button is pushed by Enter in its window; the leftmost and rightmost
 * flags mark its place in a row of buttons, which sets its outer margins.
 */
public class LWButton extends JButton
{
  private boolean m_default;
  private boolean m_leftmost;
  private boolean m_rightmost;

  public LWButton()
  {
  }

  public LWButton(String label)
  {
    super(label);
  }

  public void setDefault(boolean isDefault)
  {
    m_default = isDefault;
    JRootPane root = SwingUtilities.getRootPane(this);
    if (root != null)
      root.setDefaultButton(isDefault ? this : (root.getDefaultButton() == this ? null : root.getDefaultButton()));
  }

  public boolean isDefault()
  {
    return m_default;
  }

  public void addNotify()
  {
    super.addNotify();
    if (m_default)
      setDefault(true);
  }

  public void setLeftmost(boolean leftmost)
  {
    m_leftmost = leftmost;
    updateMargin();
  }

  public void setRightmost(boolean rightmost)
  {
    m_rightmost = rightmost;
    updateMargin();
  }

  private void updateMargin()
  {
    java.awt.Insets m = getMargin();
    if (m == null)
      return;
    setMargin(new java.awt.Insets(m.top, m_leftmost ? 14 : 8, m.bottom, m_rightmost ? 14 : 8));
  }

  /** Pushes the button as a click would, firing its action. */
  public void simulatePush()
  {
    doClick();
  }

  public void setToolTipValue(Object value)
  {
    setToolTipText(value == null ? null : value.toString());
  }

  public void paintImmediate()
  {
    paintImmediately(0, 0, getWidth(), getHeight());
  }
}
