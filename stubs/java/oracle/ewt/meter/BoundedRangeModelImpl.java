// Stand-in for the UI toolkit class oracle.ewt.meter.BoundedRangeModelImpl.
package oracle.ewt.meter;

import javax.swing.DefaultBoundedRangeModel;

/** A value between a minimum and a maximum. */
public class BoundedRangeModelImpl extends DefaultBoundedRangeModel
{
  public BoundedRangeModelImpl(int minimum, int maximum, int value)
  {
    super(Math.max(minimum, Math.min(value, maximum)), 0, minimum, Math.max(minimum, maximum));
  }
}
