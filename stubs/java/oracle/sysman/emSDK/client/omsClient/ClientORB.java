// Stand-in for the management server's client API: the object broker the client's callback servants register with.
package oracle.sysman.emSDK.client.omsClient;

import java.util.Vector;

/**
 * Keeps the callback servants a client offers to the back end. The back end runs in this process,
 * so a registered servant is reached directly; registering keeps it connected until deregistered.
 */
public class ClientORB
{
  private final Vector m_servants = new Vector();

  /** Connects a callback servant. */
  public void register(org.omg.CORBA.Object servant)
  {
    if (!m_servants.contains(servant))
      m_servants.addElement(servant);
  }

  /** Disconnects a callback servant. */
  public void deregister(org.omg.CORBA.Object servant)
  {
    m_servants.removeElement(servant);
  }
}
