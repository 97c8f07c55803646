// Stand-in for the console SDK's client runtime: the resources the console shares with its integrated parts.
package oracle.sysman.emSDK.client.integration;

import java.util.Hashtable;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The resources of the console in this process, by name (e.g. <code>EMSDK_APP_FRM_RSC</code> the
 * application frame, <code>EMSDK_CLIENT_RSC</code> the management-server client,
 * <code>EMSDK_IMG_LDR_RSC</code> the image loader), and the application properties: a system
 * property of that name, else the setting <code>console.property.&lt;name&gt;</code>.
 */
public class ClientRuntime
{
  private static ClientRuntime s_default = null;

  private final Hashtable m_resources = new Hashtable();
  private boolean m_applet = false;

  /** The runtime of this process. */
  public static synchronized ClientRuntime getDefault()
  {
    if (s_default == null)
      s_default = new ClientRuntime();
    return s_default;
  }

  /** The resource <code>name</code>, or null. */
  public Object getResource(String name)
  {
    return m_resources.get(name);
  }

  /** Shares <code>resource</code> under <code>name</code>; null removes it. */
  public void setResource(String name, Object resource)
  {
    if (resource == null)
      m_resources.remove(name);
    else
      m_resources.put(name, resource);
  }

  /** An application property, or null. */
  public String getApplicationProperty(String name)
  {
    String value = System.getProperty(name);
    return (value != null) ? value : VxxStandInSettings.get("console.property." + name, null);
  }

  /** Whether the console runs as an applet in a browser. */
  public boolean isApplet()
  {
    return m_applet;
  }

  public void setApplet(boolean applet)
  {
    m_applet = applet;
  }
}
