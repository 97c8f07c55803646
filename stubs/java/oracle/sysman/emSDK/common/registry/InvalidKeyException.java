// Stand-in for the console SDK's client registry exception InvalidKeyException.
package oracle.sysman.emSDK.common.registry;

/**
 * A failure of the client registry: InvalidKeyException.
 */
public class InvalidKeyException extends Exception
{
  public InvalidKeyException()
  {
    super();
  }

  public InvalidKeyException(String message)
  {
    super(message);
  }
}
