// Stand-in for the management server's client API (TargetManager): the targets the server knows.
package oracle.sysman.emSDK.client.omsClient;

import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.target.TargetInfo;

/**
 * The targets of the management server: the database services of the settings and the node they
 * live on. A target the server does not know gives an InternalException with "VD-4505".
 */
public class TargetManager
{
  protected final EMClient m_client;

  TargetManager(EMClient client)
  {
    m_client = client;
  }

  /** The target manager of the client the runtime holds (resource EMSDK_CLIENT_RSC). */
  public static TargetManager getInstance(ClientRuntime runtime)
  {
    EMClient client = (EMClient) runtime.getResource("EMSDK_CLIENT_RSC");
    if (client == null)
      throw new IllegalStateException("no management-server client in this runtime");
    return client.wasAlternateLogin() ? new StandaloneTargetManager(client) : new TargetManager(client);
  }

  /** The targets of type <code>type</code>. */
  public Target[] getTargets(String type) throws NoDomainException, InitException, InternalException
  {
    return getTargets(new String[] {type});
  }

  /** The targets of any of <code>types</code>. */
  public Target[] getTargets(String[] types) throws NoDomainException, InitException, InternalException
  {
    checkLoggedOn();
    return OmsStandInServer.getTargets(types);
  }

  /** The node <code>target</code> lives on. */
  public Target getNode(Target target) throws InternalException
  {
    checkKnown(target);
    return new Target(OmsStandInServer.getNodeName(), OmsStandInServer.NODE_TYPE);
  }

  /** The address to connect to a database target: its service name. */
  public String getTNSAddress(Target target) throws InternalException
  {
    checkKnown(target);
    String[] names = OmsStandInServer.getServiceNames();
    for (int i = 0; i < names.length; i++)
      if (names[i].equalsIgnoreCase(target.name))
        return names[i];
    return target.name;
  }

  /** What the server knows of the node of a target (all targets live on one node). */
  public TargetInfo getTargetInfo(Target target)
  {
    return new TargetInfo(OmsStandInServer.getNodeName());
  }

  /** The state of a node: a node of this server runs this process, so it is up. */
  public NodeStatusDetails getNodeState(Target node) throws AuthorizationException, InternalException
  {
    checkKnown(node);
    return new NodeStatusDetails(NodeStatusDetails.UP);
  }

  private void checkLoggedOn() throws InitException
  {
    if (!m_client.wasAlternateLogin() && m_client.getSessionKey() == null)
      throw new InitException("VD-4003: not logged on to the management server");
  }

  private void checkKnown(Target target) throws InternalException
  {
    if (!OmsStandInServer.isKnown(target))
      throw new InternalException("VD-4505: unknown target " + target.name + " of type " + target.type);
  }
}
