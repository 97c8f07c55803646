// Stand-in for the shared client library: decrypts what the management server sends encrypted for one session.
package oracle.sysman.vxx.vxxd;

import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * The crypto context of a management-server session: values the server stores encrypted
 * (VxxdCrypt under the session's user name, as text by VxxxString) are decrypted with it.
 */
public class VxxdClientCryptoContext
{
  private final VxxOEMKey m_key;
  private final VxxdCrypt m_crypt = new VxxdCrypt();

  public VxxdClientCryptoContext(VxxOEMKey key)
  {
    m_key = key;
  }

  private String keyName() throws VxxdCryptoSessionException
  {
    if (m_key == null || m_key.perSessionToken == null || m_key.perSessionToken.userName == null)
      throw new VxxdCryptoSessionException("no management-server session");
    return m_key.perSessionToken.userName;
  }

  /** The bytes of a UTF-8 text encrypted for the session. */
  public byte[] encrypt(byte[] text) throws VxxdCryptoSessionException
  {
    return m_crypt.encryptAsByteArray(new String(text, java.nio.charset.StandardCharsets.UTF_8), keyName());
  }

  /** The clear text of a value encrypted for the session and written by VxxxString. */
  public String decrypt(String text) throws VxxdCryptoSessionException, VxxCryptoException
  {
    try
    {
      byte[] clear = m_crypt.decryptAsByteArray(VxxxString.asciiStringToByteArray(text),
                                                keyName().getBytes(java.nio.charset.StandardCharsets.UTF_8));
      return new String(clear, java.nio.charset.StandardCharsets.UTF_8);
    }
    catch (RuntimeException e)
    {
      throw new VxxCryptoException(e.getMessage());
    }
  }
}
