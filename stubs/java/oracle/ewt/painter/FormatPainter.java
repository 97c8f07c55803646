// Stand-in for the UI toolkit class oracle.ewt.painter.FormatPainter.
package oracle.ewt.painter;

import java.text.Format;

/** Paints the data as text formatted by a Format. */
public class FormatPainter extends TruncatingTextPainter
{
  private final Format m_format;

  public FormatPainter(Format format)
  {
    m_format = format;
  }

  public Format getFormat()
  {
    return m_format;
  }

  protected String getText(PaintContext context)
  {
    Object o = context.getPaintData(PaintContext.LABEL_KEY);
    return o == null ? "" : m_format.format(o);
  }
}
