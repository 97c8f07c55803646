// Stand-in for the UI toolkit class oracle.ewt.imageCanvas.ImageCanvas.
package oracle.ewt.imageCanvas;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import oracle.ewt.lwAWT.LWComponent;

/**
 * Shows an image. Its canvas is the drawing area, with its origin at the top left of the
 * component; the canvas size is its preferred size (the image size until set).
 */
public class ImageCanvas extends LWComponent
{
  private Image m_image;
  private Dimension m_canvasSize;

  public ImageCanvas()
  {
  }

  public ImageCanvas(Image image)
  {
    m_image = image;
  }

  public Image getImage()
  {
    return m_image;
  }

  public void setImage(Image image)
  {
    m_image = image;
    revalidate();
    repaint();
  }

  public Point getCanvasOrigin()
  {
    return new Point(0, 0);
  }

  public void setCanvasSize(int width, int height)
  {
    m_canvasSize = new Dimension(width, height);
    revalidate();
  }

  public Dimension getCanvasSize()
  {
    return getPreferredSize();
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    if (m_canvasSize != null)
      return new Dimension(m_canvasSize);
    if (m_image == null)
      return new Dimension(0, 0);
    return new Dimension(Math.max(0, m_image.getWidth(this)), Math.max(0, m_image.getHeight(this)));
  }

  /** Lays the canvas out again once the image's size is known. */
  public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
  {
    if (img == m_image && (flags & (WIDTH | HEIGHT)) != 0 && m_canvasSize == null)
      revalidate();
    return super.imageUpdate(img, flags, x, y, w, h);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    if (m_image != null)
    {
      Point o = getCanvasOrigin();
      g.drawImage(m_image, o.x, o.y, this);
    }
  }
}
