// Stand-in for the UI toolkit class oracle.ewt.laf.oracle.OracleWindowBorder.
package oracle.ewt.laf.oracle;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;

/**
 * The frame of a pane with a header: a sunken frame around the pane and a line under the header
 * component when it is showing.
 */
public class OracleWindowBorder implements BorderPainter
{
  private final Component m_workArea;
  private final Component m_header;
  private final BorderPainter m_frame = InsetFramePainter.getFramePainter();

  public OracleWindowBorder(Component workArea, Component header)
  {
    m_workArea = workArea;
    m_header = header;
  }

  public Insets getInsets(PaintContext context)
  {
    return m_frame.getInsets(context);
  }

  public Dimension getPreferredSize(PaintContext context)
  {
    return m_frame.getPreferredSize(context);
  }

  public void paint(PaintContext context, Graphics g, int x, int y, int w, int h)
  {
    m_frame.paint(context, g, x, y, w, h);
    if (m_header != null && m_header.isShowing() && m_workArea != null && m_workArea.isShowing())
    {
      int ly = m_header.getY() + m_header.getHeight();
      g.setColor(java.awt.Color.gray);
      g.drawLine(x + 2, ly, x + w - 3, ly);
    }
  }
}
