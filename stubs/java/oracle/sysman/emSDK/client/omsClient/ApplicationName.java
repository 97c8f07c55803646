// Stand-in for the management server's client API (ApplicationName).
package oracle.sysman.emSDK.client.omsClient;

/**
 * The name an application logs on to the management server with: its vendor domain and its name.
 */
public class ApplicationName
{
  protected String m_domain;
  protected String m_name;

  public ApplicationName(String domain, String name)
  {
    m_domain = domain;
    m_name = name;
  }

  public String getDomain()
  {
    return m_domain;
  }

  public String getName()
  {
    return m_name;
  }

  public String toString()
  {
    return m_domain + "/" + m_name;
  }
}
