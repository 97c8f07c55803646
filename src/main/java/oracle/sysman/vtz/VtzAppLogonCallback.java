package oracle.sysman.vtz;

import java.awt.Image;
import java.net.URL;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.vtaDbApp.VTAApp;

public class VtzAppLogonCallback implements VTAApp, ImageLoader
{

  // real application
  private VtzApplication m_theApp = null;

  // create the VTAApp wrapper
  VtzAppLogonCallback(VtzApplication app)
  {
    m_theApp = app;
  }

  // did a logon callback happen?
  boolean m_bLogonDone = false;

  // accessor for logon flag
  boolean getLogonCallback()
  {
    return m_bLogonDone;
  }

  // accessor to set logon flag
  void setLogonDone(boolean bDone)
  {
    m_bLogonDone = bDone;
  }

  // implement the VTAApp logonCallback interface method
  public boolean logonCallback()
  {
    // set the flag to true
    m_bLogonDone = true;

    // Always reports false; the only effect of the call is setting the flag.
    return false;
  }

  /**
   * Loads an image through the application's {@link ImageLoader}.
   * @return the image, or null if there is no application.
   */
  public Image getImage(URL url)
  {
    // With no application there is no loader, so the image is null.
    if (m_theApp != null)
    {
      return m_theApp.getImageLoader().getImage(url);
    }

    // return null
    return null;
  }
}
