// Stand-in for the management server's client API (SecureCommException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class SecureCommException extends ClientException
{
  public SecureCommException()
  {
    super();
  }

  public SecureCommException(String message)
  {
    super(message);
  }
}
