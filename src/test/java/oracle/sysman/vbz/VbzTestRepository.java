package oracle.sysman.vbz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;

/**
 * A change-management repository and two databases (source and destination) of the database
 * stand-in, in a folder of a test, with the settings file of the stand-ins beside them. The
 * programs under test run in their own processes (java, with this folder as working directory),
 * as they are started from the command line.
 * <p>
 * The services have names of their own for each folder, so that no session cached in a process
 * reaches the databases of another test.
 */
public class VbzTestRepository
{
  /** The management-server user the tests log on as, and its password. */
  public static final String OMS_USER = "SYSMAN";
  public static final String OMS_PASSWORD = "sysman";

  private static int s_count = 0;

  private final File m_dir;
  private final File m_settings;
  /** Services of the repository, the source and the destination databases. */
  public final String repo;
  public final String src;
  public final String dest;

  private VbzTestRepository(File dir, String tag)
  {
    m_dir = dir;
    m_settings = new File(dir, "standin.properties");
    repo = "REPO" + tag;
    src = "SRC" + tag;
    dest = "DEST" + tag;
  }

  /**
   * Writes the settings (the management-server user, the repository, the services and the
   * preferred credentials scott/tiger of the source, the destination and the extra services)
   * and creates the repository schema, as the README's setup command does.
   */
  public static VbzTestRepository create(File dir, String... extraServices) throws Exception
  {
    String tag;
    synchronized (VbzTestRepository.class)
    {
      tag = Long.toString(Math.abs(System.nanoTime() % 100000L), 36).toUpperCase() + (++s_count);
    }
    VbzTestRepository r = new VbzTestRepository(dir, tag);
    Properties p = new Properties();
    p.setProperty("db.datadir", new File(dir, "data").getAbsolutePath());
    p.setProperty("oms.user." + OMS_USER + ".password", OMS_PASSWORD);
    p.setProperty("oms.repository", "repo/repo@" + r.repo);
    List services = new ArrayList(Arrays.asList(new String[] { r.repo, r.src, r.dest }));
    for (int i = 0; i < extraServices.length; i++)
      services.add(r.service(extraServices[i]));
    for (int i = 0; i < services.size(); i++)
    {
      String svc = (String) services.get(i);
      p.setProperty("db.service." + svc + ".url", r.url(svc));
      if (i > 0)
        p.setProperty("oms.prefcreds." + svc, "scott/tiger@" + svc);
    }
    try (FileOutputStream out = new FileOutputStream(r.m_settings))
    {
      p.store(out, "stand-in settings of a test");
    }
    try (Connection c = DriverManager.getConnection(r.url(r.repo) + ";INIT=CREATE SCHEMA IF NOT EXISTS REPO\\;SET SCHEMA REPO",
                                                    "repo", "repo");
         Reader script = new InputStreamReader(VbzTestRepository.class.getResourceAsStream("/oracle/sysman/vbz/repository.sql"),
                                               StandardCharsets.UTF_8))
    {
      RunScript.execute(c, script);
    }
    return r;
  }

  /** The name of an extra service of this folder. */
  public String service(String name)
  {
    return name + repo.substring(4);
  }

  /** The JDBC URL of a service, as the database stand-in opens it by default. */
  public String url(String service)
  {
    return "jdbc:h2:file:" + new File(new File(m_dir, "data"), service).getAbsolutePath()
           + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE";
  }

  public File getDir()
  {
    return m_dir;
  }

  public File getSettings()
  {
    return m_settings;
  }

  /** The rows of a query on a service, as user/password in the user's schema; each value as text. */
  public List query(String service, String user, String password, String sql) throws SQLException
  {
    List rows = new ArrayList();
    try (Connection c = DriverManager.getConnection(url(service), user, password);
         Statement st = c.createStatement())
    {
      st.execute("SET SCHEMA_SEARCH_PATH \"" + user.toUpperCase() + "\", PUBLIC");
      ResultSet rs = st.executeQuery(sql);
      ResultSetMetaData md = rs.getMetaData();
      while (rs.next())
      {
        String[] row = new String[md.getColumnCount()];
        for (int i = 0; i < row.length; i++)
          row[i] = rs.getString(i + 1);
        rows.add(row);
      }
    }
    return rows;
  }

  /** Runs statements on a service as user/password in the user's schema (created if missing). */
  public void execute(String service, String user, String password, String... sql) throws SQLException
  {
    try (Connection c = DriverManager.getConnection(url(service) + ";INIT=CREATE SCHEMA IF NOT EXISTS "
                                                    + user.toUpperCase() + "\\;SET SCHEMA " + user.toUpperCase(), user, password);
         Statement st = c.createStatement())
    {
      for (int i = 0; i < sql.length; i++)
        st.execute(sql[i]);
    }
  }

  /** The bytes of the first column of the first row of a query on the repository, or null. */
  public byte[] queryRepositoryBytes(String sql) throws SQLException
  {
    try (Connection c = DriverManager.getConnection(url(repo), "repo", "repo");
         Statement st = c.createStatement())
    {
      st.execute("SET SCHEMA_SEARCH_PATH REPO, PUBLIC");
      ResultSet rs = st.executeQuery(sql);
      return rs.next() ? rs.getBytes(1) : null;
    }
  }

  /** The rows of a query on the repository. */
  public List queryRepository(String sql) throws SQLException
  {
    return query(repo, "repo", "repo", sql);
  }

  /** What a run of a program printed, and its exit status. */
  public static class Run
  {
    public final int status;
    public final String output;

    Run(int status, String output)
    {
      this.status = status;
      this.output = output;
    }

    public String toString()
    {
      return "exit " + status + ":\n" + output;
    }
  }

  /**
   * Runs the main class with the arguments in a new Java process, with this folder as its working
   * directory, these settings and the project's OraTcl shell stand-in (stubs/oratcl, also for the
   * management server's jobs).
   */
  public Run run(String mainClass, String[] jvmOptions, String... args) throws IOException, InterruptedException
  {
    List cmd = new ArrayList();
    cmd.add(new File(System.getProperty("java.home"), "bin/java").getPath());
    cmd.add("-cp");
    cmd.add(System.getProperty("java.class.path"));
    cmd.add("-Doracle.sysman.settings=" + m_settings.getAbsolutePath());
    cmd.add("-DOCM_ORATCLSH_HOME=" + new File("stubs/oratcl").getAbsolutePath());
    cmd.addAll(Arrays.asList(jvmOptions));
    cmd.add(mainClass);
    cmd.addAll(Arrays.asList(args));
    ProcessBuilder pb = new ProcessBuilder(cmd).directory(m_dir).redirectErrorStream(true);
    pb.environment().put("ORATCL_SETTINGS", m_settings.getAbsolutePath());
    // the management server's jobs find the shell through the environment
    pb.environment().put("OCM_ORATCLSH_HOME", new File("stubs/oratcl").getAbsolutePath());
    File log = File.createTempFile("run", ".log", m_dir);
    pb.redirectOutput(log);
    Process p = pb.start();
    if (!p.waitFor(300, TimeUnit.SECONDS))
    {
      p.destroyForcibly();
      throw new IOException(mainClass + " did not end: " + new String(Files.readAllBytes(log.toPath())));
    }
    return new Run(p.exitValue(), new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
  }

  /**
   * Stores the definitions of {@link VbzTestDefinitions} (tables in the source and destination,
   * baselines B1 and B2, comparison C1) and fails when that does not work.
   */
  public void define() throws Exception
  {
    Run r = run("oracle.sysman.vbz.VbzTestDefinitions", new String[0], repo, src, dest);
    if (r.status != 0)
      throw new IllegalStateException("definitions not stored: " + r);
  }

  /**
   * Logs the command line tool on to the management server as SYSMAN through its logon dialog
   * (<code>login</code>, which stores the logon for the later commands); needs a display.
   */
  public Run login() throws IOException, InterruptedException
  {
    return run("oracle.sysman.vtz.vtzcli.VtzcliLogonDriver", new String[0], OMS_USER, OMS_PASSWORD, "localhost", "login");
  }

  /** Runs the command line tool of change management with the arguments. */
  public Run cli(String... args) throws IOException, InterruptedException
  {
    return run("oracle.sysman.vtz.vtzcli.VtzcliMain", new String[0], args);
  }
}
