// Stand-in for the performance data gatherer library: the application a gatherer session works for.
package oracle.sysman.vtd.guiUtil;

import java.awt.Frame;

import oracle.sysman.emSDK.client.omsClient.EMClient;

/** The frame and management-server client of the application using the gatherer. */
public class VtdAppContext
{
  private final Frame m_frame;
  private final EMClient m_client;

  public VtdAppContext(Frame frame, EMClient client)
  {
    m_frame = frame;
    m_client = client;
  }

  public Frame getFrame()
  {
    return m_frame;
  }

  public EMClient getClient()
  {
    return m_client;
  }
}
