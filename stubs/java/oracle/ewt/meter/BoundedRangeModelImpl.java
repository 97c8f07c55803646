// Stand-in for the UI toolkit class oracle.ewt.meter.BoundedRangeModelImpl.
package oracle.ewt.meter;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import javax.swing.DefaultBoundedRangeModel;

/** A value between a minimum and a maximum; its property change listeners hear of new values. */
public class BoundedRangeModelImpl extends DefaultBoundedRangeModel
{
  private final PropertyChangeSupport m_support = new PropertyChangeSupport(this);
  private int m_lastValue;

  public BoundedRangeModelImpl(int minimum, int maximum, int value)
  {
    super(Math.max(minimum, Math.min(value, maximum)), 0, minimum, Math.max(minimum, maximum));
    m_lastValue = getValue();
    addChangeListener(e -> {
      int old = m_lastValue;
      m_lastValue = getValue();
      if (old != m_lastValue)
        m_support.firePropertyChange("value", old, m_lastValue);
    });
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    m_support.addPropertyChangeListener(l);
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    m_support.removePropertyChangeListener(l);
  }
}
