// Stand-in for the console SDK's exception for a launch property that cannot be parsed.
package oracle.sysman.emSDK.client.appContainer.contextLibrary;

import oracle.sysman.emSDK.client.appContainer.LaunchPropertyException;

/**
 * A launch property is given but cannot be parsed.
 */
public class MalformedPropertyException extends LaunchPropertyException
{
  public MalformedPropertyException()
  {
    super();
  }

  public MalformedPropertyException(String message)
  {
    super(message);
  }
}
