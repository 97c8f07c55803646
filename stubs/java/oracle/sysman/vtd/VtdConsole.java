// Stand-in for the performance data gatherer library: what the console tells the gatherer's tools.
package oracle.sysman.vtd;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.vdn.Vdn;
import oracle.sysman.vdn.VdnException;
import oracle.sysman.vdn.VdnTarget;
import oracle.sysman.vxx.VxxTargetCredentials;

/** The management server's domain and user, the repository, and targets' network addresses. */
public final class VtdConsole
{
  private VtdConsole()
  {
  }

  public static String getOMSDomain()
  {
    return OmsStandInServer.getHost();
  }

  /** The user logged on to the management server in this process, or null. */
  public static String getOMSUsername()
  {
    Object client = ClientRuntime.getDefault().getResource("EMSDK_CLIENT_RSC");
    return (client instanceof EMClient) ? ((EMClient) client).getSessionUsername() : null;
  }

  public static VxxTargetCredentials getRepositoryCredentials() throws VtdException
  {
    VxxTargetCredentials c = oracle.sysman.vds.VdsSessionService.getRepositoryCredentials();
    if (c == null)
      throw new VtdException("VTD-1010: no repository is set up (oms.repository)");
    return c;
  }

  /** The connect descriptor of a target. */
  public static String getTNSAddress(String target, String typeId) throws VtdException
  {
    try
    {
      return new Vdn().getTNSAddress(new VdnTarget(target, typeId));
    }
    catch (VdnException e)
    {
      throw new VtdException(e.reason);
    }
  }
}
