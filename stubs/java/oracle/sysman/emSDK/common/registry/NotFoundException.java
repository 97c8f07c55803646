// Stand-in for the console SDK's client registry exception NotFoundException.
package oracle.sysman.emSDK.common.registry;

/**
 * A failure of the client registry: NotFoundException.
 */
public class NotFoundException extends Exception
{
  public NotFoundException()
  {
    super();
  }

  public NotFoundException(String message)
  {
    super(message);
  }
}
