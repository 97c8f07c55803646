package oracle.sysman.vtz.vtzp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The stand-ins the change-plan tests run on, made once per test run in a temporary folder: a
 * settings file with the management-server user SYSMAN/sysman, the repository repo/repo@CMREPO
 * holding the repository schema, the source database CMSRC with the tables SCOTT.EMP and
 * SCOTT.DEPT, and the empty destination database CMTGT (preferred credentials scott/tiger). Also
 * the steps a user takes in the windows: finding a window, typing, pressing a button.
 */
public final class VtzpStandIns
{
  private static File s_dir;

  private VtzpStandIns()
  {
  }

  /** Makes the stand-ins (once) and points the settings at them. */
  public static synchronized File use() throws Exception
  {
    if (s_dir == null)
    {
      File dir = Files.createTempDirectory("vtzp-standins").toFile();
      File settings = new File(dir, "standin.properties");
      String opts = ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE";
      try (Writer w = new FileWriter(settings))
      {
        w.write("db.datadir=" + new File(dir, "data").getAbsolutePath().replace('\\', '/') + "\n");
        for (String svc : new String[] {"CMSRC", "CMTGT"})
        {
          w.write("db.service." + svc + ".url=jdbc:h2:file:"
                  + new File(dir, "data/" + svc).getAbsolutePath().replace('\\', '/') + opts + "\n");
          w.write("oms.prefcreds." + svc + "=scott/tiger@" + svc + "\n");
        }
        w.write("oms.user.SYSMAN.password=sysman\n");
        w.write("oms.repository=repo/repo@CMREPO\n");
      }
      System.setProperty("oracle.sysman.settings", settings.getAbsolutePath());
      VxxStandInSettings.reload();
      try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("repo", "repo", "CMREPO", "", ""));
           Reader r = new InputStreamReader(VtzpStandIns.class.getResourceAsStream("/oracle/sysman/vbz/repository.sql"),
                                            StandardCharsets.UTF_8))
      {
        org.h2.tools.RunScript.execute(c, r);
      }
      try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("scott", "tiger", "CMSRC", "", ""));
           Statement st = c.createStatement())
      {
        st.execute("CREATE TABLE EMP (EMPNO NUMBER(4) PRIMARY KEY, ENAME VARCHAR2(10), SAL NUMBER(7,2))");
        st.execute("CREATE TABLE DEPT (DEPTNO NUMBER(2) PRIMARY KEY, DNAME VARCHAR2(14))");
      }
      VdbDatabase.connect(new VxxTargetCredentials("scott", "tiger", "CMTGT", "", "")).close();
      s_dir = dir;
    }
    System.setProperty("oracle.sysman.settings", new File(s_dir, "standin.properties").getAbsolutePath());
    VxxStandInSettings.reload();
    return s_dir;
  }

  /**
   * The lines of the scripts generated for the plans whose names are like <code>planName</code>
   * (SQL LIKE).
   */
  public static List<String> scriptLines(String planName) throws Exception
  {
    List<String> lines = new ArrayList<String>();
    try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("repo", "repo", "CMREPO", "", ""));
         java.sql.PreparedStatement ps = c.prepareStatement(
           "SELECT s.script_line FROM vbz$scripts s, vbz$destinations d, vbz$change_plans p "
           + "WHERE s.deployment_id = d.deployment_id AND d.cp_id = p.cp_id AND p.cp_name LIKE ? "
           + "ORDER BY s.deployment_id, s.script_line_no"))
    {
      ps.setString(1, planName);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          lines.add(rs.getString(1));
      }
    }
    return lines;
  }

  /** The name of the plan <code>cpId</code> in the repository, or null when there is none. */
  public static String planName(int cpId) throws Exception
  {
    try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("repo", "repo", "CMREPO", "", ""));
         java.sql.PreparedStatement ps = c.prepareStatement("SELECT cp_name FROM vbz$change_plans WHERE cp_id = ?"))
    {
      ps.setInt(1, cpId);
      try (ResultSet rs = ps.executeQuery())
      {
        return rs.next() ? rs.getString(1) : null;
      }
    }
  }

  /** Waits until <code>cond</code> holds (at most <code>secs</code> seconds). */
  public static boolean waitFor(java.util.concurrent.Callable<Boolean> cond, int secs) throws Exception
  {
    for (int i = 0; i < secs * 5; i++)
    {
      if (cond.call())
        return true;
      Thread.sleep(200);
    }
    return cond.call();
  }

  /** Runs a program's main in its own thread, as the command line does. */
  public static void startMain(final Class<?> main, final String... args)
  {
    Thread t = new Thread(() -> {
      try
      {
        main.getMethod("main", String[].class).invoke(null, (Object) args);
      }
      catch (Throwable e)
      {
        e.printStackTrace();
      }
    }, "main-" + main.getSimpleName());
    t.setDaemon(true);
    t.start();
  }

  /** All components under <code>c</code>. */
  public static List<Component> components(Container c)
  {
    List<Component> all = new ArrayList<Component>();
    for (Component x : c.getComponents())
    {
      all.add(x);
      if (x instanceof Container)
        all.addAll(components((Container) x));
    }
    return all;
  }

  private static String label(Component x)
  {
    if (x instanceof AbstractButton)
      return ((AbstractButton) x).getText();
    if (x instanceof JLabel)
      return ((JLabel) x).getText();
    return null;
  }

  /** The showing window with a title, button, label or text holding <code>text</code>, waiting up to <code>secs</code>. */
  public static Window window(String text, int secs) throws Exception
  {
    for (int i = 0; i < secs * 5; i++)
    {
      for (Window w : Window.getWindows())
        if (w.isShowing() && has(w, text))
          return w;
      Thread.sleep(200);
    }
    StringBuilder shown = new StringBuilder();
    for (Window w : Window.getWindows())
      if (w.isShowing())
      {
        shown.append(" [").append(w.getClass().getSimpleName());
        for (Component x : components(w))
          if (x.isShowing() && (label(x) != null || x instanceof JTextComponent))
            shown.append(" | ").append(x instanceof JTextComponent ? ((JTextComponent) x).getText() : label(x));
        shown.append("]");
      }
    throw new AssertionError("no window showing " + text + "; shown:" + shown);
  }

  private static boolean has(Window w, String text)
  {
    String title = (w instanceof Dialog) ? ((Dialog) w).getTitle() : (w instanceof Frame) ? ((Frame) w).getTitle() : null;
    if (title != null && title.contains(text))
      return true;
    for (Component x : components(w))
    {
      String s = (x instanceof JTextComponent) ? ((JTextComponent) x).getText() : label(x);
      if (s != null && x.isShowing() && s.contains(text))
        return true;
    }
    return false;
  }

  /**
   * Presses the showing button <code>text</code> of the window once it is enabled (the press runs
   * later on the event thread).
   */
  public static void press(Window w, String text) throws Exception
  {
    for (int i = 0; i < 100; i++)
    {
      for (Component x : components(w))
        if (x instanceof AbstractButton && x.isShowing() && x.isEnabled() && text.equals(((AbstractButton) x).getText()))
        {
          SwingUtilities.invokeLater(() -> ((AbstractButton) x).doClick());
          return;
        }
      Thread.sleep(200);
    }
    throw new AssertionError("no enabled button " + text);
  }

  /**
   * The first (or, with <code>last</code>, the last) showing component of class <code>k</code> in
   * the window, waiting up to 30 seconds for one.
   */
  public static <T> T showing(Window w, Class<T> k, boolean last) throws Exception
  {
    for (int i = 0; i < 150; i++)
    {
      T found = null;
      for (Component x : components(w))
        if (k.isInstance(x) && x.isShowing() && (found == null || last))
          found = k.cast(x);
      if (found != null)
        return found;
      Thread.sleep(200);
    }
    throw new AssertionError("no " + k.getSimpleName() + " showing");
  }

  /** The showing text fields of the window, in order. */
  public static List<JTextComponent> fields(Window w)
  {
    List<JTextComponent> f = new ArrayList<JTextComponent>();
    for (Component x : components(w))
      if (x instanceof JTextComponent && x.isShowing())
        f.add((JTextComponent) x);
    return f;
  }

  /** Logs on as SYSMAN when the management-server logon dialog shows within a few seconds. */
  public static void logOnIfAsked() throws Exception
  {
    Window w;
    try
    {
      w = window("Management server:", 5);
    }
    catch (AssertionError none)
    {
      return;
    }
    List<JTextComponent> f = fields(w);
    SwingUtilities.invokeAndWait(() -> {
      f.get(0).setText("SYSMAN");
      f.get(1).setText("sysman");
      f.get(2).setText("localhost");
    });
    press(w, "OK");
  }
}
