package oracle.sysman.vtz.vtzcli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * login stores the logon of the command line tool (the password encrypted), the next command
 * logs on with it, and logout removes it.
 */
class VtzcliLogonTest
{
  @TempDir
  File m_dir;

  @Test
  void loginStoresTheLogonThatTheNextCommandUsesAndLogoutRemovesIt() throws Exception
  {
    VbzTestRepository repo = VbzTestRepository.create(m_dir);
    Run login = repo.login();
    assertEquals(0, login.status, login.toString());

    Properties stored = settings(repo);
    assertEquals("SYSMAN", stored.getProperty("console.registry.OCMCLI.USER"));
    assertEquals("1,localhost", stored.getProperty("console.registry.OCMCLI.LOGIN.MODE"));
    String encrypted = stored.getProperty("console.registry.OCMCLI.PASSWORD");
    assertNotEquals(VbzTestRepository.OMS_PASSWORD, encrypted);
    byte[] clear = new VxxdCrypt().decryptAsByteArray(VxxxString.asciiStringToByteArray(encrypted), "SYSMAN".getBytes());
    assertEquals(VbzTestRepository.OMS_PASSWORD, new String(clear).trim());

    // logged on with the stored logon, the tool finds no comparison of that name (6), rather
    // than failing to log on (3)
    Run compare = repo.cli("compare", "NONE");
    assertEquals(6, compare.status, compare.toString());

    Run logout = repo.cli("logout");
    assertEquals(0, logout.status, logout.toString());
    Properties after = settings(repo);
    assertFalse(after.containsKey("console.registry.OCMCLI.USER"), after.toString());
    assertFalse(after.containsKey("console.registry.OCMCLI.PASSWORD"), after.toString());
    assertTrue(after.containsKey("oms.repository"));
  }

  private static Properties settings(VbzTestRepository repo) throws Exception
  {
    Properties p = new Properties();
    try (InputStream in = new FileInputStream(repo.getSettings()))
    {
      p.load(in);
    }
    return p;
  }
}
