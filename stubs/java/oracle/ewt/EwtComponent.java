// Stand-in for the UI toolkit class oracle.ewt.EwtComponent.
package oracle.ewt;

import oracle.ewt.lwAWT.LWComponent;

/** A lightweight component with a border layout for the content it is given. */
public class EwtComponent extends LWComponent
{
  public EwtComponent()
  {
    setLayout(new java.awt.BorderLayout());
  }

  private oracle.ewt.painter.Painter m_fill;

  /** Paints the whole inside of the component with the painter (a line, a pattern). */
  public void setFill(oracle.ewt.painter.Painter fill)
  {
    m_fill = fill;
    repaint();
  }

  protected void paintComponent(java.awt.Graphics g)
  {
    super.paintComponent(g);
    if (m_fill != null)
    {
      java.awt.Insets in = getInsets();
      m_fill.paint(getPaintContext(), g, in.left, in.top, getWidth() - in.left - in.right,
                   getHeight() - in.top - in.bottom);
    }
  }
}
