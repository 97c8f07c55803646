// Stand-in for the explorer framework: an application that starts on a database session and remembers it.
package oracle.sysman.vtaGallery.dbConnect;

import java.io.IOException;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * An application (in the console container) started on one database session; it records the logon of the session it was
 * last started on in the settings (<code>console.lastSession</code> =
 * <code>user@service as ROLE</code>), without the password.
 */
public class VtaDbBootstrapApp extends oracle.sysman.emSDK.client.appContainer.WebApplication
{
  public VtaDbBootstrapApp()
  {
  }

  /** Records the session as the one to start on next time. */
  public void saveSessionDefaultConfig(VdbIDLSession session)
  {
    try
    {
      VxxStandInSettings.set("console.lastSession",
                             session.getUsername() + "@" + session.getService() + " as " + session.getRole());
    }
    catch (IOException e)
    {
      VxxtTRACE.out("cannot save the session default: " + e.getMessage());
    }
  }
}
