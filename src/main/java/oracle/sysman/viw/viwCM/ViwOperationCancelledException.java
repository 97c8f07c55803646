package oracle.sysman.viw.viwCM;

/**
 * Thrown when the operation was cancelled.
 */
public class ViwOperationCancelledException extends Exception
{
  public ViwOperationCancelledException()
  {
    super("The operation was cancelled.");
  }

  public ViwOperationCancelledException(String message)
  {
    super(message);
  }
}
