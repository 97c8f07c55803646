// Stand-in for the console SDK's tool bar toggle button: pushed in or out, issuing its command.
package oracle.sysman.emSDK.client.guiComponent.commandAdapter;

import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.toolBar.ToolBarButton;

/**
 * A tool bar button that stays pushed in (state true) or out; each push toggles it and issues
 * command number <code>id</code>.
 */
public class ToolBarCommandToggleButton extends ToolBarButton implements CommandItem
{
  private boolean m_state = false;

  public ToolBarCommandToggleButton(int id, ImageStrip images)
  {
    super(id, images);
    addMouseListener(new java.awt.event.MouseAdapter()
    {
      public void mouseReleased(java.awt.event.MouseEvent e)
      {
        if (isEnabled() && contains(e.getPoint()))
          setState(!m_state);
      }
    });
  }

  public ToolBarCommandToggleButton(int id, Image image)
  {
    this(id, new ImageStrip(image, image.getWidth(null)));
  }

  public boolean getState()
  {
    return m_state;
  }

  public void setState(boolean state)
  {
    m_state = state;
    repaint();
  }

  /** Shows <code>image</code> instead. */
  public void setIcon(Image image)
  {
    setImageSet(new ImageStrip(image, image.getWidth(null)));
  }

  public int getCommandId()
  {
    return getID();
  }

  public String getCommand()
  {
    return String.valueOf(getID());
  }

  public void paint(Graphics g)
  {
    super.paint(g);
    if (m_state)
    {
      g.setColor(java.awt.Color.gray);
      g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
    }
  }
}
