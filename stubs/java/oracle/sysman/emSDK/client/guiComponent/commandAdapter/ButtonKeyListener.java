// Stand-in for the console SDK's key listener that pushes a button on a key (e.g. Escape for Cancel).
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;

/**
 * Pushes <code>button</code> when the key <code>keyCode</code> is pressed.
 */
public class ButtonKeyListener extends KeyAdapter
{
  private final int m_keyCode;
  private final AbstractButton m_button;

  public ButtonKeyListener(int keyCode, AbstractButton button)
  {
    m_keyCode = keyCode;
    m_button = button;
  }

  public void keyPressed(KeyEvent e)
  {
    if (e.getKeyCode() == m_keyCode && m_button.isEnabled())
    {
      m_button.doClick();
      e.consume();
    }
  }
}
