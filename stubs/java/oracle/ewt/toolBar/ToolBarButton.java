// Stand-in for the UI toolkit class oracle.ewt.toolBar.ToolBarButton.
package oracle.ewt.toolBar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.GrayFilter;
import oracle.ewt.graphics.ImageStrip;

/** A tool bar button showing the first image of its image strip; pushed by a click. */
public class ToolBarButton extends ToolBarItem
{
  private ImageStrip m_images;
  private boolean m_armed;
  private boolean m_over;

  public ToolBarButton(int id, ImageStrip images)
  {
    super(id);
    m_images = images;
    addMouseListener(new MouseAdapter()
    {
      public void mousePressed(MouseEvent e)
      {
        m_armed = isEnabled();
        repaint();
      }

      public void mouseReleased(MouseEvent e)
      {
        boolean push = m_armed && contains(e.getPoint());
        m_armed = false;
        repaint();
        if (push)
          fireAction();
      }

      public void mouseEntered(MouseEvent e)
      {
        m_over = true;
        repaint();
      }

      public void mouseExited(MouseEvent e)
      {
        m_over = false;
        repaint();
      }
    });
  }

  public void setImageSet(ImageStrip images)
  {
    m_images = images;
    repaint();
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    repaint();
  }

  protected Image getImage()
  {
    return m_images == null ? null : m_images.getImage(0);
  }

  public Dimension getPreferredSize()
  {
    Image im = getImage();
    int w = im == null ? 16 : Math.max(16, im.getWidth(this));
    int h = im == null ? 16 : Math.max(16, im.getHeight(this));
    return new Dimension(w + 8, h + 8);
  }

  protected void paintComponent(Graphics g)
  {
    Image im = getImage();
    if (im != null)
    {
      if (!isEnabled())
        im = GrayFilter.createDisabledImage(im);
      int off = m_armed ? 1 : 0;
      g.drawImage(im, (getWidth() - im.getWidth(this)) / 2 + off, (getHeight() - im.getHeight(this)) / 2 + off, this);
    }
    if (isEnabled() && (m_over || m_armed))
    {
      g.setColor(m_armed ? Color.gray : Color.white);
      g.drawLine(0, 0, getWidth() - 1, 0);
      g.drawLine(0, 0, 0, getHeight() - 1);
      g.setColor(m_armed ? Color.white : Color.gray);
      g.drawLine(0, getHeight() - 1, getWidth() - 1, getHeight() - 1);
      g.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight() - 1);
    }
  }
}
