// Stand-in for the console SDK's credentials of the concurrent-manager targets.
package oracle.sysman.emSDK.common.credentials;

/**
 * The stored credential of a concurrent-manager target, <code>user/password</code> of the
 * application (FND) schema; created by class name and filled with {@link #setCredential}.
 */
public class CmCredentials
{
  private String m_fndName = "";
  private String m_fndPassword = "";

  public CmCredentials()
  {
  }

  /** Reads the stored (decrypted) credential <code>user/password</code>. */
  public void setCredential(String credential)
  {
    String text = (credential == null) ? "" : credential.trim();
    int slash = text.indexOf('/');
    m_fndName = (slash < 0) ? text : text.substring(0, slash);
    m_fndPassword = (slash < 0) ? "" : text.substring(slash + 1);
  }

  public String getFndNam()
  {
    return m_fndName;
  }

  public String getFndNamPassword()
  {
    return m_fndPassword;
  }
}
