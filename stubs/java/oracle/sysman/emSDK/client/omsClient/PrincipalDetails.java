// Stand-in for the management server's security service: the rights of one user.
package oracle.sysman.emSDK.client.omsClient;

/**
 * What a user of the management server may do.
 */
public class PrincipalDetails
{
  /** The user's name. */
  public String name;
  /** Whether the user may submit jobs. */
  public boolean hasAccessToJob;

  public PrincipalDetails(String name, boolean hasAccessToJob)
  {
    this.name = name;
    this.hasAccessToJob = hasAccessToJob;
  }
}
