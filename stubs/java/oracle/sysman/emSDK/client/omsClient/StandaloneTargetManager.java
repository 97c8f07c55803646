// Stand-in for the management server's client API (StandaloneTargetManager): targets without the server.
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.common.target.Target;

/**
 * The targets of a client that works without the management server: only the database services
 * known here.
 */
public class StandaloneTargetManager extends TargetManager
{
  StandaloneTargetManager(EMClient client)
  {
    super(client);
  }

  public Target[] getTargets(String[] types) throws NoDomainException, InitException, InternalException
  {
    for (int i = 0; i < types.length; i++)
      if (OmsStandInServer.DATABASE_TYPE.equals(types[i]))
        return OmsStandInServer.getTargets(new String[] {OmsStandInServer.DATABASE_TYPE});
    return new Target[0];
  }
}
