// Stand-in for the console SDK's exception for a launch property that is not given.
package oracle.sysman.emSDK.client.appContainer;

/**
 * A launch property the launch context needs is not given.
 */
public class MissingPropertyException extends LaunchPropertyException
{
  public MissingPropertyException()
  {
    super();
  }

  public MissingPropertyException(String message)
  {
    super(message);
  }
}
