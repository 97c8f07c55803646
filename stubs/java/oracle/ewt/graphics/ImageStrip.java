// Stand-in for the UI toolkit class oracle.ewt.graphics.ImageStrip.
package oracle.ewt.graphics;

import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;

/** A row of equally wide images cut from one image. */
public class ImageStrip
{
  private final Image m_image;
  private final int m_cellWidth;

  public ImageStrip(Image image, int cellWidth)
  {
    m_image = image;
    m_cellWidth = cellWidth;
  }

  public int getImageCount()
  {
    int w = m_image.getWidth(null);
    return w <= 0 ? 1 : Math.max(1, w / m_cellWidth);
  }

  /** The image at the index; the whole image when it is no wider than one cell. */
  public Image getImage(int index)
  {
    int w = m_image.getWidth(null);
    int h = m_image.getHeight(null);
    if (w <= m_cellWidth || h <= 0)
      return m_image;
    int x = Math.min(index, getImageCount() - 1) * m_cellWidth;
    return java.awt.Toolkit.getDefaultToolkit().createImage(
      new FilteredImageSource(m_image.getSource(), new CropImageFilter(x, 0, m_cellWidth, h)));
  }
}
