// Stand-in for the UI toolkit class oracle.ewt.meter.Meter.
package oracle.ewt.meter;

import javax.swing.BoundedRangeModel;
import javax.swing.event.ChangeListener;
import oracle.ewt.lwAWT.LWComponent;

/** Shows the value of a bounded range model; repaints when it changes. */
public class Meter extends LWComponent
{
  private BoundedRangeModel m_model = new BoundedRangeModelImpl(0, 100, 0);
  private final ChangeListener m_repainter = e -> repaint();

  public Meter()
  {
    m_model.addChangeListener(m_repainter);
    setPreferredSize(new java.awt.Dimension(150, 18));
  }

  public BoundedRangeModel getModel()
  {
    return m_model;
  }

  public void setModel(BoundedRangeModel model)
  {
    m_model.removeChangeListener(m_repainter);
    m_model = model;
    model.addChangeListener(m_repainter);
    repaint();
  }

  /** The share of the range that the value has reached, 0 to 1. */
  protected double getFraction()
  {
    int span = m_model.getMaximum() - m_model.getMinimum();
    return span <= 0 ? 0 : (double) (m_model.getValue() - m_model.getMinimum()) / span;
  }

  protected void paintComponent(java.awt.Graphics g)
  {
    java.awt.Insets in = getInsets();
    int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
    g.setColor(java.awt.Color.white);
    g.fillRect(in.left, in.top, w, h);
    g.setColor(new java.awt.Color(0x31, 0x6a, 0xc5));
    g.fillRect(in.left, in.top, (int) (w * getFraction()), h);
    g.setColor(java.awt.Color.gray);
    g.drawRect(in.left, in.top, w - 1, h - 1);
  }
}
