package oracle.sysman.viw.viwCM;

/**
 * Thrown when there is no selection to drill down from.
 */
public class ViwNoDrillSourceException extends Exception
{
  public ViwNoDrillSourceException()
  {
    super("No selection to drill down from.");
  }

  public ViwNoDrillSourceException(String message)
  {
    super(message);
  }
}
