// Stand-in for the performance data gatherer library: a collected value that cannot be read.
package oracle.sysman.vtd;

/** A row of collected data was not what the chart describes. */
public class VtdBadDataException extends VtdException
{
  public VtdBadDataException(String message)
  {
    super(message);
  }
}
