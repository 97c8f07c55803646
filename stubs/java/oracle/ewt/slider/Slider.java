// Stand-in for the UI toolkit class oracle.ewt.slider.Slider.
package oracle.ewt.slider;

import java.awt.BorderLayout;
import oracle.ewt.meter.BoundedRangeModelImpl;
import javax.swing.JSlider;
import oracle.ewt.lwAWT.LWComponent;

/** A slider setting the value of a bounded range model. */
public class Slider extends LWComponent
{
  private final JSlider m_slider;

  private BoundedRangeModelImpl m_model;

  public Slider(BoundedRangeModelImpl model)
  {
    setLayout(new BorderLayout());
    m_model = model;
    m_slider = new JSlider(model);
    add(m_slider, BorderLayout.CENTER);
  }

  public BoundedRangeModelImpl getModel()
  {
    return m_model;
  }

  public void setModel(BoundedRangeModelImpl model)
  {
    m_model = model;
    m_slider.setModel(model);
  }

  public void setToolTipValue(Object value)
  {
    m_slider.setToolTipText(value == null ? null : value.toString());
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    m_slider.setEnabled(enabled);
  }
}
