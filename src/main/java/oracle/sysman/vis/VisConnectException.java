package oracle.sysman.vis;

/**
 * Thrown when the connection to the ERP system's service on the agent fails.
 */
public class VisConnectException extends Exception
{
  public VisConnectException(String message)
  {
    super(message);
  }
}
