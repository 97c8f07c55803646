// Stand-in for the management server's client API (InitException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class InitException extends ClientException
{
  public InitException()
  {
    super();
  }

  public InitException(String message)
  {
    super(message);
  }
}
