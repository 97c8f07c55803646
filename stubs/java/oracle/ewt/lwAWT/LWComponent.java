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

  public LWComponent()
  {
  }

  /** The accessible description of the component (a panel's, until a subclass gives its own). */
  public javax.accessibility.AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleJComponent()
      {
        public javax.accessibility.AccessibleRole getAccessibleRole()
        {
          return javax.accessibility.AccessibleRole.PANEL;
        }
      };
    return accessibleContext;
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

  public String getToolTipText(MouseEvent e)
  {
    if (m_toolTipValue instanceof ToolTipClient)
    {
      ToolTipSite site = ((ToolTipClient) m_toolTipValue).getToolTipSite(this, e.getX(), e.getY());
      if (site == null || site.getValue() == null)
        return null;
      if (site.getToolTip() instanceof oracle.ewt.popup.MLLabelToolTip)
        return ((oracle.ewt.popup.MLLabelToolTip) site.getToolTip()).format(site.getValue());
      return site.getValue().toString();
    }
    return super.getToolTipText(e);
  }

  /** A client's tip shows under the area it belongs to. */
  public Point getToolTipLocation(MouseEvent e)
  {
    if (m_toolTipValue instanceof ToolTipClient)
    {
      ToolTipSite site = ((ToolTipClient) m_toolTipValue).getToolTipSite(this, e.getX(), e.getY());
      if (site != null && site.getBounds() != null)
        return new Point(site.getBounds().x, site.getBounds().y + site.getBounds().height);
    }
    return super.getToolTipLocation(e);
  }

  /** Draws the border with the given painter (null: no border). */
  public void setBorderPainter(BorderPainter painter)
  {
    setBorder(painter == null ? null : new BorderPainterBorder(painter));
  }

  /** Size inside the border. */
  public Dimension getInnerSize()
  {
    Insets in = getInsets();
    return new Dimension(Math.max(0, getWidth() - in.left - in.right),
                         Math.max(0, getHeight() - in.top - in.bottom));
  }

  /** A component that lays out no children needs its whole preferred size. */
  public Dimension getMinimumSize()
  {
    if (isMinimumSizeSet() || getLayout() != null)
      return super.getMinimumSize();
    return getPreferredSize();
  }

  /** Fills the component with its background colour when one was set on it. */
  protected void paintComponent(Graphics g)
  {
    if (isOpaque() || isBackgroundSet())
    {
      g.setColor(getBackground());
      g.fillRect(0, 0, getWidth(), getHeight());
    }
  }

  /** The size of all the component draws: its size, or its preferred size where larger. */
  public Dimension getCanvasSize()
  {
    Dimension p = getPreferredSize();
    return new Dimension(Math.max(getWidth(), p.width), Math.max(getHeight(), p.height));
  }

  /** Draws all the component draws (its whole canvas, children included), as for printing. */
  public void paintCanvasInterior(Graphics g)
  {
    Dimension old = getSize();
    Dimension canvas = getCanvasSize();
    boolean resize = !old.equals(canvas);
    if (resize)
    {
      setSize(canvas);
      validateAll(this);
    }
    try
    {
      printAll(g);
    }
    finally
    {
      if (resize)
      {
        setSize(old);
        validateAll(this);
      }
    }
  }

  private static void validateAll(java.awt.Container c)
  {
    c.doLayout();
    for (java.awt.Component k : c.getComponents())
      if (k instanceof java.awt.Container)
        validateAll((java.awt.Container) k);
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

  private oracle.ewt.help.HelpProvider m_helpProvider;

  /** The help provider of this component, else of the window holding it. */
  public oracle.ewt.help.HelpProvider getHelpProvider()
  {
    if (m_helpProvider != null)
      return m_helpProvider;
    java.awt.Window w = javax.swing.SwingUtilities.getWindowAncestor(this);
    if (w instanceof BufferedDialog)
      return ((BufferedDialog) w).getHelpProvider();
    return w instanceof BufferedFrame ? ((BufferedFrame) w).getHelpProvider() : null;
  }

  public void setHelpProvider(oracle.ewt.help.HelpProvider provider)
  {
    m_helpProvider = provider;
  }

  public void setHelpBook(String book)
  {
    m_helpBook = book;
    putClientProperty(BufferedFrame.HELP_BOOK, book);
  }

  public String getHelpBook()
  {
    return m_helpBook;
  }

  public void setHelpTopic(String topic)
  {
    m_helpTopic = topic;
    putClientProperty(BufferedFrame.HELP_TOPIC, topic);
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
