// Stand-in for the console SDK's client configuration registry, kept in the stand-in settings file.
package oracle.sysman.emSDK.common.registry;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Properties;

import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The client's configuration values. They are kept in the settings file under
 * <code>console.registry.&lt;key&gt;</code>; changes are written by {@link #saveRegistry}.
 */
public class ClientConfigPropertiesRegistry
{
  private static final String PREFIX = "console.registry.";
  private static ClientConfigPropertiesRegistry s_instance = null;

  private final Properties m_values = new Properties();
  private final Properties m_removed = new Properties();

  private ClientConfigPropertiesRegistry()
  {
    Properties all = VxxStandInSettings.getAll();
    for (Enumeration e = all.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String) e.nextElement();
      if (key.startsWith(PREFIX))
        m_values.setProperty(key.substring(PREFIX.length()), all.getProperty(key));
    }
  }

  /** The registry of this client, read from the settings on first use. */
  public static synchronized ClientConfigPropertiesRegistry getInstance() throws IOException
  {
    if (s_instance == null)
      s_instance = new ClientConfigPropertiesRegistry();
    return s_instance;
  }

  /** The value of <code>key</code>. */
  public synchronized String get(String key)
    throws NotFoundException, InvalidKeyException, RegistryException
  {
    checkKey(key);
    String value = m_values.getProperty(key);
    if (value == null)
      throw new NotFoundException("no registry entry " + key);
    return value;
  }

  /** Sets <code>key</code> to <code>value</code>. */
  public synchronized void put(String key, String value) throws InvalidKeyException, RegistryException
  {
    checkKey(key);
    if (value == null)
      throw new RegistryException("no value for registry entry " + key);
    m_values.setProperty(key, value);
    m_removed.remove(key);
  }

  /** Removes <code>key</code>. */
  public synchronized void removeKey(String key)
    throws NotFoundException, InvalidKeyException, RegistryException
  {
    checkKey(key);
    if (m_values.remove(key) == null)
      throw new NotFoundException("no registry entry " + key);
    m_removed.setProperty(key, "");
  }

  /** Writes the registry to the settings file. */
  public synchronized void saveRegistry() throws IOException, RegistryException
  {
    Properties all = VxxStandInSettings.getAll();
    for (Enumeration e = m_removed.propertyNames(); e.hasMoreElements(); )
      all.remove(PREFIX + e.nextElement());
    m_removed.clear();
    for (Enumeration e = m_values.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String) e.nextElement();
      all.setProperty(PREFIX + key, m_values.getProperty(key));
    }
    synchronized (VxxStandInSettings.class)
    {
      OutputStream out = new FileOutputStream(VxxStandInSettings.getFile());
      try
      {
        all.store(out, "stand-in settings");
      }
      finally
      {
        out.close();
      }
    }
  }

  private static void checkKey(String key) throws InvalidKeyException
  {
    if (key == null || key.length() == 0 || key.indexOf('=') >= 0 || key.indexOf(':') >= 0
        || !key.trim().equals(key))
      throw new InvalidKeyException("invalid registry key \"" + key + "\"");
  }
}
