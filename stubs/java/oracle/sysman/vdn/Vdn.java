// Stand-in for the management server's target name service: the network address of a target.
package oracle.sysman.vdn;

import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * Gives the connect descriptor of the database targets the management server knows: a TCP
 * address on the server's node with the service as SID. Setting read: <code>db.port</code>, the
 * port the descriptor names (default 1521).
 */
public class Vdn
{
  public Vdn()
  {
  }

  public String getTNSAddress(VdnTarget target) throws VdnException
  {
    if (!OmsStandInServer.isKnown(new Target(target.name, target.type)))
      throw new VdnException("no target " + target.name + " of type " + target.type);
    return "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=" + OmsStandInServer.getNodeName() + ")(PORT="
           + VxxStandInSettings.get("db.port", "1521") + "))(CONNECT_DATA=(SID="
           + target.name.toUpperCase() + ")))";
  }
}
