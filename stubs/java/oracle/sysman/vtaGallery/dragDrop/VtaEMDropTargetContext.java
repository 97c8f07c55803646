// Stand-in for the explorer framework: what a drop target is told about the drop.
package oracle.sysman.vtaGallery.dragDrop;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.omsClient.Credential;

/** The frame the drop happened in and the credentials of the target database. */
public class VtaEMDropTargetContext
{
  private final BufferedFrame m_frame;
  private final Credential m_credential;

  public VtaEMDropTargetContext(BufferedFrame frame, Credential credential)
  {
    m_frame = frame;
    m_credential = credential;
  }

  public BufferedFrame getFrame()
  {
    return m_frame;
  }

  public Credential getCredential()
  {
    return m_credential;
  }
}
