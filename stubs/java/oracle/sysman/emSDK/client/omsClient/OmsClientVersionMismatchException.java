// Stand-in for the management server's client API (OmsClientVersionMismatchException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class OmsClientVersionMismatchException extends ClientException
{
  public OmsClientVersionMismatchException()
  {
    super();
  }

  public OmsClientVersionMismatchException(String message)
  {
    super(message);
  }
}
