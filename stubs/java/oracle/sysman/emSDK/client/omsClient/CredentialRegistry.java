// Stand-in for the management server's client API (CredentialRegistry): the client's own store of database credentials.
package oracle.sysman.emSDK.client.omsClient;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The database credentials the client keeps without the management server, one per service.
 * They live in the settings as <code>console.credentials.&lt;SERVICE&gt;</code> =
 * <code>user/password[ as ROLE]</code>; {@link #save} writes the settings file.
 */
public class CredentialRegistry
{
  private static final String PREFIX = "console.credentials.";

  private final Properties m_creds = new Properties();

  CredentialRegistry()
  {
    Properties all = VxxStandInSettings.getAll();
    for (Enumeration e = all.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String) e.nextElement();
      if (key.startsWith(PREFIX))
        m_creds.setProperty(key.substring(PREFIX.length()), all.getProperty(key));
    }
  }

  /** The services with stored credentials. */
  public Enumeration getServices()
  {
    Vector services = new Vector(m_creds.keySet());
    return services.elements();
  }

  /** The credentials of <code>service</code>, or null. */
  public DatabaseCredentials getDBCredential(String service)
  {
    String value = m_creds.getProperty(service);
    if (value == null)
      return null;
    String[] parts = OmsStandInServer.parseConnect(value, service);
    return new DatabaseCredentials(parts[0], parts[1], parts[3]);
  }

  /** Stores the credentials of <code>service</code> until {@link #save}. */
  public void addDBCredential(String service, DatabaseCredentials creds)
  {
    String role = creds.getRole();
    m_creds.setProperty(service, creds.getUsername() + "/" + creds.getPassword()
      + ((role == null || role.length() == 0 || role.equalsIgnoreCase("NORMAL")) ? "" : " as " + role));
  }

  /** Writes the stored credentials to the settings file. */
  public void save()
  {
    try
    {
      for (Enumeration e = m_creds.propertyNames(); e.hasMoreElements(); )
      {
        String service = (String) e.nextElement();
        VxxStandInSettings.set(PREFIX + service, m_creds.getProperty(service));
      }
    }
    catch (IOException e)
    {
      throw new IllegalStateException("cannot save the credentials: " + e.getMessage(), e);
    }
  }
}
