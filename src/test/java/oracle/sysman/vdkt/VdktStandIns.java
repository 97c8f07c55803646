package oracle.sysman.vdkt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.h2.tools.RunScript;

import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Test set-up of the stand-ins: a settings file and a target database ORCL with the table
 * SCOTT.EMP in a test's temporary folder, and the change-management repository REPO. The
 * repository is one for the whole test run (in a temporary folder of its own, removed when the
 * run ends), as the object layer keeps its repository session for the life of the process.
 */
public final class VdktStandIns
{
  private static Path s_repoDir;
  private static String s_repoUrl;

  private VdktStandIns()
  {
  }

  /** Writes the settings, points the stand-ins at them and creates the databases. */
  public static void setUp(Path dir) throws Exception
  {
    Path file = dir.resolve("standin.properties");
    System.setProperty(VxxStandInSettings.FILE_PROPERTY, file.toString());
    Properties p = new Properties();
    p.setProperty("oms.user.SYSMAN.password", "sysman");
    p.setProperty("oms.repository", "repo/repo@REPO");
    p.setProperty("oms.node", "dbhost");
    p.setProperty("oms.prefcreds.ORCL", "system/manager@ORCL");
    p.setProperty("oms.prefcreds.DBHOST", "oracle/oracle");

    boolean newRepository = (s_repoDir == null);
    if (newRepository)
    {
      s_repoDir = Files.createTempDirectory("vdk-repository");
      Runtime.getRuntime().addShutdownHook(new Thread(() -> {
        closeDatabase(s_repoUrl, "REPO", "repo");
        delete(s_repoDir.toFile());
      }));
    }
    p.setProperty("db.datadir", s_repoDir.toString());
    store(p, file);
    if (newRepository)
      s_repoUrl = VdbDatabase.getURL("REPO");
    p.setProperty("db.service.REPO.url", s_repoUrl);
    p.setProperty("db.datadir", dir.resolve("data").toString());
    store(p, file);
    // the target database is one of the management server's targets
    p.setProperty("db.service.ORCL.url", VdbDatabase.getURL("ORCL"));
    store(p, file);

    try (Connection c = VdbDatabase.connect(creds("system", "manager", "ORCL"));
         Statement s = c.createStatement())
    {
      s.execute("CREATE USER SCOTT PASSWORD 'tiger'");
      s.execute("CREATE SCHEMA SCOTT AUTHORIZATION SCOTT");
      s.execute("CREATE TABLE SCOTT.EMP (EMPNO NUMBER(4) PRIMARY KEY, ENAME VARCHAR2(10))");
      s.execute("INSERT INTO SCOTT.EMP VALUES (7369, 'SMITH')");
    }
    if (newRepository)
      try (Connection c = VdbDatabase.connect(creds("repo", "repo", "REPO"));
           Reader script = new InputStreamReader(
             VdktStandIns.class.getResourceAsStream("/oracle/sysman/vbz/repository.sql"),
             StandardCharsets.UTF_8))
      {
        RunScript.execute(c, script);
        // plan ids far from those of the other tests' new repositories: the object layer keeps
        // the ids of named objects by plan id for the life of the process
        try (Statement s = c.createStatement())
        {
          s.execute("ALTER SEQUENCE VBZ$REP_OBJ_ID_SEQ RESTART WITH 900000");
        }
      }
  }

  /** Closes the target database, so that the test's temporary folder can be removed. */
  public static void shutDown() throws Exception
  {
    closeDatabase(VdbDatabase.getURL("ORCL"), "SYSTEM", "manager");
  }

  private static void closeDatabase(String url, String user, String password)
  {
    try (Connection c = DriverManager.getConnection(url, user, password);
         Statement s = c.createStatement())
    {
      s.execute("SHUTDOWN");
    }
    catch (SQLException e)
    {
      // not open
    }
  }

  /** Credentials of a database user. */
  public static VxxTargetCredentials creds(String user, String password, String service)
  {
    return new VxxTargetCredentials(user, password, service, null, "en_US");
  }

  private static void store(Properties p, Path file) throws Exception
  {
    try (OutputStream out = new FileOutputStream(file.toFile()))
    {
      p.store(out, null);
    }
    VxxStandInSettings.reload();
  }

  private static void delete(File f)
  {
    File[] kids = f.listFiles();
    for (int i = 0; kids != null && i < kids.length; i++)
      delete(kids[i]);
    f.delete();
  }
}
