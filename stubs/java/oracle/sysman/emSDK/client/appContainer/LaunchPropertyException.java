// Stand-in for the console SDK's exception for a launch property that cannot be used.
package oracle.sysman.emSDK.client.appContainer;

/**
 * A launch property of the application could not be used.
 */
public class LaunchPropertyException extends Exception
{
  public LaunchPropertyException()
  {
    super();
  }

  public LaunchPropertyException(String message)
  {
    super(message);
  }
}
