// Stand-in for the UI toolkit class oracle.ewt.painter.ImagePainter.
package oracle.ewt.painter;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

/** Paints an image: by default the data itself when it is one; subclasses pick the image. */
public class ImagePainter implements Painter
{
  private final int m_margin;

  public ImagePainter(int margin)
  {
    m_margin = margin;
  }

  public Image getImageData(PaintContext context)
  {
    Object o = context.getPaintData(PaintContext.LABEL_KEY);
    return o instanceof Image ? (Image) o : null;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Image im = getImageData(context);
    if (im == null)
      return new Dimension(2 * m_margin, 2 * m_margin);
    return new Dimension(Math.max(0, im.getWidth(null)) + 2 * m_margin,
                         Math.max(0, im.getHeight(null)) + 2 * m_margin);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Image im = getImageData(context);
    if (im != null)
      g.drawImage(im, x + m_margin, y + (height - im.getHeight(null)) / 2, null);
  }
}
