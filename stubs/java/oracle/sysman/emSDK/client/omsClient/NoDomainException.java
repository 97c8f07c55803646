// Stand-in for the management server's client API (NoDomainException).
package oracle.sysman.emSDK.client.omsClient;

/**
 * A failure reported by the management-server client; the message tells which.
 */
public class NoDomainException extends ClientException
{
  public NoDomainException()
  {
    super();
  }

  public NoDomainException(String message)
  {
    super(message);
  }
}
