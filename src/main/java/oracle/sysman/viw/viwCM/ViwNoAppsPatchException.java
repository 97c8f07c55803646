package oracle.sysman.viw.viwCM;

/**
 * Thrown when the concurrent manager patch required by this tool is not installed.
 */
public class ViwNoAppsPatchException extends Exception
{
  public ViwNoAppsPatchException()
  {
    super("The concurrent manager patch required by this tool is not installed.");
  }

  public ViwNoAppsPatchException(String message)
  {
    super(message);
  }
}
