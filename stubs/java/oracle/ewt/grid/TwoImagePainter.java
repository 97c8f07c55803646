// Stand-in for the UI toolkit class oracle.ewt.grid.TwoImagePainter.
package oracle.ewt.grid;

import java.awt.Image;
import oracle.ewt.painter.ImagePainter;
import oracle.ewt.painter.PaintContext;

/** Paints the first image for a true value and the second for anything else. */
public class TwoImagePainter extends ImagePainter
{
  private final Image m_trueImage;
  private final Image m_falseImage;

  public TwoImagePainter(Image trueImage, Image falseImage)
  {
    super(0);
    m_trueImage = trueImage;
    m_falseImage = falseImage;
  }

  public Image getImageData(PaintContext context)
  {
    Object o = context.getPaintData(PaintContext.LABEL_KEY);
    return (Boolean.TRUE.equals(o) || "true".equals(o)) ? m_trueImage : m_falseImage;
  }
}
