// Stand-in for the UI toolkit class oracle.ewt.lwAWT.LWComponent.
package oracle.ewt.lwAWT;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.JComponent;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.popup.ToolTipClient;
import oracle.ewt.popup.ToolTipSite;

/**
 * Base of the lightweight components: a Swing component that paints itself and lays out its
 * children, with the toolkit's border painters, tool tip values, help topics and repaint freezing.
 */
public class LWComponent extends JComponent
{
  private Object m_toolTipValue;
  private int m_freezeCount;
  private String m_helpBook;
  private String m_helpTopic;
  private BorderPainter m_borderPainter;

  public LWComponent()
  {
  }

  /**
   * Sets the tool tip: a string (or any value shown by its text), or a ToolTipClient asked for the
   * tip at each pointer position; null removes it.
   */
  public void setToolTipValue(Object value)
  {
    m_toolTipValue = value;
    if (value instanceof ToolTipClient)
      setToolTipText("");
    else
      setToolTipText(value == null ? null : value.toString());
  }

  public Object getToolTipValue()
  {
    return m_toolTipValue;
  }

  public String getToolTipText(MouseEvent e)
  {
    if (m_toolTipValue instanceof ToolTipClient)
    {
      ToolTipSite site = ((ToolTipClient) m_toolTipValue).getToolTipSite(this, e.getX(), e.getY());
      return (site == null || site.getValue() == null) ? null : site.getValue().toString();
    }
    return super.getToolTipText(e);
  }

  /** Draws the border with the given painter (null: no border). */
  public void setBorderPainter(BorderPainter painter)
  {
    m_borderPainter = painter;
    setBorder(painter == null ? null : new BorderPainterBorder(painter));
  }

  public BorderPainter getBorderPainter()
  {
    return m_borderPainter;
  }

  /** Size inside the border. */
  public Dimension getInnerSize()
  {
    Insets in = getInsets();
    return new Dimension(Math.max(0, getWidth() - in.left - in.right),
                         Math.max(0, getHeight() - in.top - in.bottom));
  }

  /** Suspends repaints until the matching unfreezeRepaints(). */
  public void freezeRepaints()
  {
    m_freezeCount++;
  }

  public void unfreezeRepaints()
  {
    if (m_freezeCount > 0 && --m_freezeCount == 0)
      repaint();
  }

  public void repaint(long tm, int x, int y, int width, int height)
  {
    if (m_freezeCount == 0)
      super.repaint(tm, x, y, width, height);
  }

  /** Paints the component at once, without waiting for the event queue. */
  public void paintImmediate()
  {
    paintImmediately(0, 0, getWidth(), getHeight());
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
  }

  public String getHelpBook()
  {
    return m_helpBook;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
  }

  public String getHelpTopic()
  {
    return m_helpTopic;
  }

  /** A paint context describing this component's font and colours for painters. */
  public PaintContext getPaintContext()
  {
    return new PaintContext(this, null, isEnabled(), false);
  }

  /** Swing border drawn by a toolkit border painter. */
  public static class BorderPainterBorder implements javax.swing.border.Border
  {
    private final BorderPainter m_painter;

    public BorderPainterBorder(BorderPainter painter)
    {
      m_painter = painter;
    }

    public void paintBorder(java.awt.Component c, Graphics g, int x, int y, int w, int h)
    {
      m_painter.paint(new PaintContext(c, null, c.isEnabled(), false), g, x, y, w, h);
    }

    public Insets getBorderInsets(java.awt.Component c)
    {
      return m_painter.getInsets(new PaintContext(c, null, c.isEnabled(), false));
    }

    public boolean isBorderOpaque()
    {
      return false;
    }
  }
}
