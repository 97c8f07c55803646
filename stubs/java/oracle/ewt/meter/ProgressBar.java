// Stand-in for the UI toolkit class oracle.ewt.meter.ProgressBar.
package oracle.ewt.meter;

/** A meter showing progress as a filled bar. */
public class ProgressBar extends Meter
{
  public ProgressBar()
  {
  }
}
