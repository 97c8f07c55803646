package oracle.sysman.viw.viwCM;

/**
 * Thrown when the report has no data for the given options.
 */
public class ViwNoDataException extends Exception
{
  public ViwNoDataException()
  {
    super("The report has no data for the given options.");
  }

  public ViwNoDataException(String message)
  {
    super(message);
  }
}
