// Stand-in for the console SDK's console launch context: the logon of the console that launched a tool.
package oracle.sysman.emSDK.client.appContainer.contextLibrary;

import oracle.sysman.emSDK.client.omsClient.Credential;

/**
 * The context of a tool launched from the console: the console's logon credential.
 */
public class OEMContext
{
  private final Credential m_credential;

  public OEMContext(Credential credential)
  {
    m_credential = credential;
  }

  public Credential getOEMCredential()
  {
    return m_credential;
  }
}
