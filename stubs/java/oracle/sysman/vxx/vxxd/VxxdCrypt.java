// Stand-in for the shared client library: reversible encryption of stored passwords (AES).
package oracle.sysman.vxx.vxxd;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts a text with AES (CBC, PKCS5 padding) under the project's key; the caller's key (a
 * user name, which the database compares without case) is folded to upper case and gives the
 * initial vector. decryptAsByteArray with the same key gives the text's bytes back.
 */
public class VxxdCrypt
{
  private static final byte[] PROJECT_KEY =
    "oracle.sysman.vxx.vxxd.VxxdCrypt".getBytes(StandardCharsets.US_ASCII);

  public VxxdCrypt()
  {
  }

  private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException
  {
    byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(PROJECT_KEY);
    String folded = new String(key, StandardCharsets.UTF_8).toUpperCase();
    byte[] iv = MessageDigest.getInstance("MD5").digest(folded.getBytes(StandardCharsets.UTF_8));
    Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
    c.init(mode, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
    return c;
  }

  /** The text encrypted; IllegalStateException when the platform lacks the cipher. */
  public byte[] encryptAsByteArray(String text, String key)
  {
    try
    {
      return cipher(Cipher.ENCRYPT_MODE, key.getBytes(StandardCharsets.UTF_8))
             .doFinal(text.getBytes(StandardCharsets.UTF_8));
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException("encryption failed: " + e.getMessage(), e);
    }
  }

  /**
   * The bytes of the text encrypted with the key; IllegalStateException when the data was not
   * encrypted with it.
   */
  public byte[] decryptAsByteArray(byte[] data, byte[] key)
  {
    try
    {
      return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }
    catch (GeneralSecurityException e)
    {
      throw new IllegalStateException("decryption failed: " + e.getMessage(), e);
    }
  }
}
