// Stand-in for the shared GUI library: paints the image that belongs to a cell's value.
package oracle.sysman.vtx;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;

/**
 * Paints, for a cell whose value is one of the names (or the index of one), the image at the
 * same index; other values paint nothing.
 */
public class VtxIndexedImagePainter implements Painter
{
  private final Image[] m_images;
  private final String[] m_names;

  public VtxIndexedImagePainter(Image[] images, String[] names)
  {
    m_images = images;
    m_names = names;
  }

  private Image imageOf(PaintContext context)
  {
    Object data = context.getPaintData(PaintContext.LABEL_KEY);
    if (data instanceof Number)
    {
      int i = ((Number) data).intValue();
      return (i >= 0 && i < m_images.length) ? m_images[i] : null;
    }
    if (data != null)
      for (int i = 0; i < m_names.length && i < m_images.length; i++)
        if (m_names[i].equals(data.toString().trim()))
          return m_images[i];
    return null;
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    Image image = imageOf(context);
    return (image == null) ? new Dimension(0, 0)
                           : new Dimension(image.getWidth(null), image.getHeight(null));
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int width, int height)
  {
    Image image = imageOf(context);
    if (image != null)
      g.drawImage(image, x + (width - image.getWidth(null)) / 2, y + (height - image.getHeight(null)) / 2, null);
  }
}
