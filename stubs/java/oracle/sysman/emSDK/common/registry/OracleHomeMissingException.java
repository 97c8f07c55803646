// Stand-in for the console SDK's exception for a client installation without its home directory.
package oracle.sysman.emSDK.common.registry;

/**
 * The home directory of the client installation is not set.
 */
public class OracleHomeMissingException extends RuntimeException
{
  public OracleHomeMissingException()
  {
    super();
  }

  public OracleHomeMissingException(String message)
  {
    super(message);
  }
}
