// Stand-in for the management server's client API (ClientException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The base of the failures the management-server client reports. They are unchecked: callers
 * catch the ones they can handle where they choose.
 */
public class ClientException extends RuntimeException
{
  public ClientException()
  {
    super();
  }

  public ClientException(String message)
  {
    super(message);
  }
}
