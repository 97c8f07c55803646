// Stand-in for the performance data gatherer library: a failure of the gatherer.
package oracle.sysman.vtd;

/** The data gatherer could not do what was asked. */
public class VtdException extends Exception
{
  public VtdException(String message)
  {
    super(message);
  }
}
