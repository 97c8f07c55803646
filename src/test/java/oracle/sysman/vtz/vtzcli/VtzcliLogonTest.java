package oracle.sysman.vtz.vtzcli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * login stores the logon of the command line tool (the password encrypted), the next command
 * logs on with it, and logout removes it; a logon to a repository without the product is refused.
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

  /**
   * The logon dialog's page that connects directly to a repository logs on to the repository
   * typed there, and only when the repository holds the product at the version the tool asks for.
   */
  @Test
  void directLogonTakesTheTypedRepositoryOnlyWhenItHoldsTheProduct() throws Exception
  {
    VbzTestRepository repo = VbzTestRepository.create(m_dir);

    Run wrong = direct(repo, "repo", "wrong", repo.repo);
    assertEquals(4, wrong.status, wrong.toString());
    assertTrue(wrong.output.contains("Wrong user name or password"), wrong.output);

    // the repository records another version of the product
    repository(repo, "UPDATE REP$PRODUCTS SET VERSION = 3 WHERE PRODUCT = 'OCM'");
    Run older = direct(repo, "repo", "repo", repo.repo);
    assertEquals(4, older.status, older.toString());
    assertTrue(older.output.contains("holds product OCM version 3, not version 4"), older.output);
    assertFalse(settings(repo).containsKey("console.registry.OCMCLI.USER"));

    repository(repo, "UPDATE REP$PRODUCTS SET VERSION = 4 WHERE PRODUCT = 'OCM'");
    Run login = direct(repo, "repo", "repo", repo.repo);
    assertEquals(0, login.status, login.toString());
    Properties stored = settings(repo);
    assertEquals("REPO", stored.getProperty("console.registry.OCMCLI.USER"));
    assertEquals(repo.repo, stored.getProperty("console.registry.OCMCLI.DATABASE"));
    assertEquals("0,", stored.getProperty("console.registry.OCMCLI.LOGIN.MODE"));
  }

  /**
   * A command logged on through the direct page works on the repository typed there, also with no
   * repository in the settings: the capture of its user's baseline finds the source's preferred
   * credentials.
   */
  @Test
  void aCommandLoggedOnDirectlyWorksOnTheTypedRepository() throws Exception
  {
    VbzTestRepository repo = VbzTestRepository.create(m_dir);
    repo.define();
    repository(repo, "UPDATE VBZ$CHANGE_PLANS SET CP_USER_NAME = 'REPO' WHERE CP_NAME = 'B1'");
    Properties p = settings(repo);
    p.remove("oms.repository");
    try (OutputStream out = new FileOutputStream(repo.getSettings()))
    {
      p.store(out, null);
    }
    Run capture = direct(repo, "repo", "repo", repo.repo, "capture", "B1");
    assertEquals(0, capture.status, capture.toString());
  }

  /** A command (login unless given) logged on through the dialog's page that connects directly to a repository. */
  private static Run direct(VbzTestRepository repo, String user, String password, String service, String... command)
    throws Exception
  {
    String[] args = { "-direct", user, password, service, "login" };
    if (command.length > 0)
    {
      args = java.util.Arrays.copyOf(args, 4 + command.length);
      System.arraycopy(command, 0, args, 4, command.length);
    }
    return repo.run("oracle.sysman.vtz.vtzcli.VtzcliLogonDriver", new String[0], args);
  }

  private static void repository(VbzTestRepository repo, String sql) throws Exception
  {
    try (Connection c = DriverManager.getConnection(repo.url(repo.repo), "repo", "repo");
         Statement s = c.createStatement())
    {
      s.execute("SET SCHEMA REPO");
      s.execute(sql);
    }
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
