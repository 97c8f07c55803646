// Stand-in for the management server's client API (NodeStatusDetails).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The state of a node: 1 up, 5 down.
 */
public class NodeStatusDetails
{
  public static final int UP = 1;
  public static final int DOWN = 5;

  private final int m_status;

  public NodeStatusDetails(int status)
  {
    m_status = status;
  }

  public int getNodeStatus()
  {
    return m_status;
  }
}
