// Stand-in for the management server's client API (ClientException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The base of the failures the management-server client reports.
 */
public class ClientException extends Exception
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
