// Stand-in for the management server's client API (InternalException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class InternalException extends ClientException
{
  public InternalException()
  {
    super();
  }

  public InternalException(String message)
  {
    super(message);
  }
}
