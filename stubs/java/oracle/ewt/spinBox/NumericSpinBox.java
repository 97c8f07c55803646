// Stand-in for the UI toolkit class oracle.ewt.spinBox.NumericSpinBox.
package oracle.ewt.spinBox;

import java.awt.BorderLayout;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import oracle.ewt.lwAWT.LWComponent;

/**
 * A field of whole numbers between a minimum and a maximum with up and down arrows; with wrapping
 * it goes round from one end to the other.
 */
public class NumericSpinBox extends LWComponent
{
  private final WrapModel m_model = new WrapModel();
  private final JSpinner m_spinner = new JSpinner(m_model);

  public NumericSpinBox()
  {
    setLayout(new BorderLayout());
    add(m_spinner, BorderLayout.CENTER);
    m_spinner.addChangeListener(e -> {
      SpinBoxEvent ev = new SpinBoxEvent(this);
      for (SpinBoxListener l : listenerList.getListeners(SpinBoxListener.class))
        l.spinBoxValueChanged(ev);
    });
  }

  public void addSpinBoxListener(SpinBoxListener l)
  {
    listenerList.add(SpinBoxListener.class, l);
  }

  public void removeSpinBoxListener(SpinBoxListener l)
  {
    listenerList.remove(SpinBoxListener.class, l);
  }

  public int getIntValue()
  {
    return ((Number) m_model.getValue()).intValue();
  }

  public void setIntValue(int value)
  {
    m_model.setValue(Integer.valueOf(value));
  }

  public void setMinimum(int min)
  {
    m_model.setMinimum(Integer.valueOf(min));
    if (getIntValue() < min)
      setIntValue(min);
  }

  public void setMaximum(int max)
  {
    m_model.setMaximum(Integer.valueOf(max));
    if (getIntValue() > max)
      setIntValue(max);
  }

  public void setWrapping(boolean wrap)
  {
    m_model.m_wrap = wrap;
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    m_spinner.setEnabled(enabled);
  }

  private static class WrapModel extends SpinnerNumberModel
  {
    boolean m_wrap;

    WrapModel()
    {
      super(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1);
    }

    public Object getNextValue()
    {
      Object v = super.getNextValue();
      return (v == null && m_wrap) ? getMinimum() : v;
    }

    public Object getPreviousValue()
    {
      Object v = super.getPreviousValue();
      return (v == null && m_wrap) ? getMaximum() : v;
    }
  }
}
