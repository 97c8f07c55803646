// Stand-in for the console SDK's client registry exception RegistryException.
package oracle.sysman.emSDK.common.registry;

/**
 * A failure of the client registry: RegistryException.
 */
public class RegistryException extends Exception
{
  public RegistryException()
  {
    super();
  }

  public RegistryException(String message)
  {
    super(message);
  }
}
