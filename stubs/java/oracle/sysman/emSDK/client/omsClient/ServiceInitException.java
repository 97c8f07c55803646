// Stand-in for the management server's client API (ServiceInitException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class ServiceInitException extends ClientException
{
  public ServiceInitException()
  {
    super();
  }

  public ServiceInitException(String message)
  {
    super(message);
  }
}
