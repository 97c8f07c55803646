// Stand-in for the console SDK StandaloneRepUnavailException of the management console.
package oracle.sysman.emSDK.repository.repmgr;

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
