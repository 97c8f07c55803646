// Stand-in for the management server's client API (BadParameterException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class BadParameterException extends ClientException
{
  public BadParameterException()
  {
    super();
  }

  public BadParameterException(String message)
  {
    super(message);
  }
}
