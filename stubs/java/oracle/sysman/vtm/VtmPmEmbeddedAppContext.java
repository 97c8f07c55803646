// Stand-in for the performance manager: the gatherer context of an application embedded in the console.
package oracle.sysman.vtm;

import java.awt.Frame;

import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vt.console.app.Console;
import oracle.sysman.vtd.guiUtil.VtdAppContext;

/** Makes the gatherer context (frame and client) of an application embedded in the console. */
public final class VtmPmEmbeddedAppContext
{
  private VtmPmEmbeddedAppContext()
  {
  }

  public static VtdAppContext getAppContext(Console console, EMClient client)
  {
    Frame frame = (console == null) ? null : console.getFrame();
    return new VtdAppContext(frame, client);
  }
}
