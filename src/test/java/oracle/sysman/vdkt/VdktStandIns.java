package oracle.sysman.vdkt;

import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import org.h2.tools.RunScript;

import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Test set-up of the stand-ins in a temporary folder: a settings file, a target database ORCL
 * with the table SCOTT.EMP, and the change-management repository REPO.
 */
public final class VdktStandIns
{
  private VdktStandIns()
  {
  }

  /** Writes the settings, points the stand-ins at them and creates both databases. */
  public static void setUp(Path dir) throws Exception
  {
    Properties p = new Properties();
    p.setProperty("db.datadir", dir.resolve("data").toString());
    p.setProperty("oms.user.SYSMAN.password", "sysman");
    p.setProperty("oms.repository", "repo/repo@REPO");
    p.setProperty("oms.node", "dbhost");
    p.setProperty("oms.prefcreds.ORCL", "system/manager@ORCL");
    p.setProperty("oms.prefcreds.DBHOST", "oracle/oracle");
    Path file = dir.resolve("standin.properties");
    try (OutputStream out = new FileOutputStream(file.toFile()))
    {
      p.store(out, null);
    }
    System.setProperty(VxxStandInSettings.FILE_PROPERTY, file.toString());
    VxxStandInSettings.reload();

    try (Connection c = VdbDatabase.connect(creds("system", "manager", "ORCL"));
         Statement s = c.createStatement())
    {
      s.execute("CREATE USER SCOTT PASSWORD 'tiger'");
      s.execute("CREATE SCHEMA SCOTT AUTHORIZATION SCOTT");
      s.execute("CREATE TABLE SCOTT.EMP (EMPNO NUMBER(4) PRIMARY KEY, ENAME VARCHAR2(10))");
      s.execute("INSERT INTO SCOTT.EMP VALUES (7369, 'SMITH')");
    }
    try (Connection c = VdbDatabase.connect(creds("repo", "repo", "REPO"));
         Reader script = new InputStreamReader(
           VdktStandIns.class.getResourceAsStream("/oracle/sysman/vbz/repository.sql"),
           StandardCharsets.UTF_8))
    {
      RunScript.execute(c, script);
    }
  }

  /** Closes both databases, so that the temporary folder can be removed. */
  public static void shutDown() throws Exception
  {
    String[][] services = { { "ORCL", "SYSTEM", "manager" }, { "REPO", "REPO", "repo" } };
    for (int i = 0; i < services.length; i++)
      try (Connection c = java.sql.DriverManager.getConnection(VdbDatabase.getURL(services[i][0]),
                                                               services[i][1], services[i][2]);
           Statement s = c.createStatement())
      {
        s.execute("SHUTDOWN");
      }
      catch (java.sql.SQLException e)
      {
        // not opened by the test
      }
  }

  /** Credentials of a database user. */
  public static VxxTargetCredentials creds(String user, String password, String service)
  {
    return new VxxTargetCredentials(user, password, service, null, "en_US");
  }
}
