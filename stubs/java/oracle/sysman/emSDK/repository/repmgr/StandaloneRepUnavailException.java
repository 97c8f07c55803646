// Stand-in for the console SDK's exception for a standalone repository that is not set up.
package oracle.sysman.emSDK.repository.repmgr;

/**
 * No standalone repository is set up, or it cannot be reached.
 */
public class StandaloneRepUnavailException extends Exception
{
  public StandaloneRepUnavailException()
  {
    super();
  }

  public StandaloneRepUnavailException(String message)
  {
    super(message);
  }
}
