// Stand-in for the external SQL analysis tool: the native bridge vmqbridge (stubs/native/vmqbridge.c) hands each call here.
package oracle.sysman.vdk;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The external SQL analysis tool, for the SQL hand-off of the performance charts. Once launched it
 * runs for the rest of the process: it keeps its connections to the repository and to the target
 * database (the last ones it was given) and the statements handed to it, each with its
 * statistics, and shows them in a window of its own, titled {@link #TITLE} (without a display it
 * prints each connection and statement to standard output); closing the window ends the tool. A bridge is a handle that
 * initNativeObject gives; every call but getMessage needs a live one. getMessage gives the texts
 * of the bridge (the tool's label and description, the errors), by id.
 */
public final class VdkSqlAnalysisTool
{
  public static final String TITLE = "SQL Analysis Tool";

  private static final Map<Integer, String> MESSAGES = new HashMap<Integer, String>();

  static
  {
    MESSAGES.put(Integer.valueOf(11), "Tune SQL");
    MESSAGES.put(Integer.valueOf(12), "Hands the selected SQL statement and its statistics to the SQL analysis tool");
    MESSAGES.put(Integer.valueOf(13), "This version of the data gatherer is not supported by the SQL analysis tool.");
    MESSAGES.put(Integer.valueOf(14), "Performance Manager");
    MESSAGES.put(Integer.valueOf(15), "The Top Sessions chart could not be launched.");
    MESSAGES.put(Integer.valueOf(19), "The data gatherer did not answer within the collection interval.");
    MESSAGES.put(Integer.valueOf(20), "The full text of the SQL statement could not be fetched.");
    MESSAGES.put(Integer.valueOf(21), "The SQL address and hash value of the session could not be fetched.");
    MESSAGES.put(Integer.valueOf(22), "The session has no SQL statement to analyze.");
    MESSAGES.put(Integer.valueOf(23), "The SQL statement is not valid.");
  }

  private static final AtomicInteger s_handles = new AtomicInteger();
  private static final Set<Integer> s_bridges = ConcurrentHashMap.newKeySet();

  private static boolean s_running;
  private static Connection s_repository;
  private static String s_repositoryName = "";
  private static Connection s_target;
  private static String s_targetName = "";
  private static final List<Entry> s_entries = new ArrayList<Entry>();
  private static JTextArea s_text;

  private VdkSqlAnalysisTool()
  {
  }

  /** A bridge to the tool: its handle. */
  public static int initNativeObject()
  {
    int handle = s_handles.incrementAndGet();
    s_bridges.add(Integer.valueOf(handle));
    return handle;
  }

  /** Lets a bridge go; the tool goes on running. */
  public static void cleanupNativeObject(int bridge)
  {
    s_bridges.remove(Integer.valueOf(bridge));
  }

  /** Starts the tool (once a process) and shows it. */
  public static synchronized boolean launchVMQ(int bridge)
  {
    check(bridge);
    if (!s_running)
    {
      s_running = true;
      if (GraphicsEnvironment.isHeadless())
        System.out.println(TITLE + ": started");
      else
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            s_text = new JTextArea(30, 90);
            s_text.setEditable(false);
            s_text.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            final JFrame frame = new JFrame(TITLE);
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter()
            {
              public void windowClosed(WindowEvent e)
              {
                end();
              }
            });
            frame.getContentPane().add(new JScrollPane(s_text));
            frame.pack();
            frame.setVisible(true);
          }
        });
      show(null);
    }
    return true;
  }

  /** Ends the tool: it lets its connections and statements go. */
  private static synchronized void end()
  {
    s_running = false;
    s_text = null;
    close(s_repository);
    close(s_target);
    s_repository = null;
    s_target = null;
    s_repositoryName = "";
    s_targetName = "";
    s_entries.clear();
  }

  /** Connects the tool to the repository (it works for the management server's user of that domain). */
  public static synchronized void connectToRepository(int bridge, String user, String password, String service,
                                                      String omsUser, String omsDomain)
    throws SQLException
  {
    checkRunning(bridge);
    Connection c = VdbDatabase.connect(creds(user, password, service));
    close(s_repository);
    s_repository = c;
    s_repositoryName = user + "@" + service + " (management server " + omsDomain
                       + (omsUser.length() == 0 ? "" : ", user " + omsUser) + ")";
    show("Repository: " + s_repositoryName);
  }

  /** Connects the tool to the target database whose statements it is handed. */
  public static synchronized void connectToTargetDb(int bridge, String user, String password, String service,
                                                    String tns)
    throws SQLException
  {
    checkRunning(bridge);
    Connection c = VdbDatabase.connect(creds(user, password, service));
    close(s_target);
    s_target = c;
    s_targetName = user + "@" + service + "\n                 " + tns;
    show("Target database: " + s_targetName);
  }

  /** Takes a statement with its statistics (names and values in parallel). */
  public static synchronized void addSQLObject(int bridge, String service, String source, String sql,
                                               String[] statNames, String[] statValues)
  {
    checkConnected(bridge);
    add(new Entry(service, source, sql, null, statNames, statValues));
  }

  /** Takes a statement without statistics. */
  public static synchronized boolean addSQLStatement(int bridge, String service, String source, String sql)
  {
    checkConnected(bridge);
    add(new Entry(service, source, sql, null, new String[0], new String[0]));
    return true;
  }

  /**
   * Takes the statement at that address of the target's shared SQL area, with the session owner
   * and statistics; false when the target has no such statement.
   */
  public static synchronized boolean addSQLAddress(int bridge, String service, String source, String address,
                                                   String hashValue, String owner, String[] statNames,
                                                   String[] statValues)
    throws SQLException
  {
    checkConnected(bridge);
    try (PreparedStatement ps = s_target.prepareStatement("SELECT SQL_TEXT FROM SYS.V$SQLAREA WHERE ADDRESS = ?"))
    {
      ps.setString(1, address);
      try (ResultSet rs = ps.executeQuery())
      {
        if (!rs.next())
          return false;
        add(new Entry(service, source, rs.getString(1), owner, statNames, statValues));
        return true;
      }
    }
  }

  /** Gives the last statement taken these statistics. */
  public static synchronized void setStatistics(int bridge, String[] statNames, String[] statValues)
  {
    checkConnected(bridge);
    if (s_entries.isEmpty())
      throw new IllegalStateException(TITLE + ": no statement to set the statistics of");
    Entry last = s_entries.get(s_entries.size() - 1);
    last.names = statNames.clone();
    last.values = statValues.clone();
  }

  /** Shows the statistics as they are now. */
  public static synchronized void updateStatisticView(int bridge)
  {
    checkRunning(bridge);
    if (!s_entries.isEmpty())
      show(s_entries.get(s_entries.size() - 1).toString(s_entries.size()));
  }

  /** The text of the bridge of that id. */
  public static String getMessage(int id)
  {
    String text = MESSAGES.get(Integer.valueOf(id));
    return (text == null) ? TITLE + ": no message " + id : text;
  }

  private static void add(Entry e)
  {
    s_entries.add(e);
    show(e.toString(s_entries.size()));
  }

  /** Shows the tool's state in its window, or prints what changed. */
  private static void show(String change)
  {
    if (s_text == null && GraphicsEnvironment.isHeadless())
    {
      if (change != null)
        System.out.println(TITLE + ": " + change);
      return;
    }
    StringBuilder b = new StringBuilder();
    b.append("Repository:      ").append(s_repositoryName).append('\n');
    b.append("Target database: ").append(s_targetName).append("\n\n");
    b.append(s_entries.size()).append(" statement(s)\n");
    for (int i = 0; i < s_entries.size(); i++)
      b.append('\n').append(s_entries.get(i).toString(i + 1));
    final String text = b.toString();
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (s_text != null)
          s_text.setText(text);
      }
    });
  }

  private static void check(int bridge)
  {
    if (!s_bridges.contains(Integer.valueOf(bridge)))
      throw new IllegalStateException(TITLE + ": the bridge is not initialized");
  }

  private static void checkRunning(int bridge)
  {
    check(bridge);
    if (!s_running)
      throw new IllegalStateException(TITLE + ": the tool is not running");
  }

  private static void checkConnected(int bridge)
  {
    checkRunning(bridge);
    if (s_repository == null || s_target == null)
      throw new IllegalStateException(TITLE + ": not connected to a repository and a target database");
  }

  private static VxxTargetCredentials creds(String user, String password, String service)
  {
    return new VxxTargetCredentials(user, password, service, null, Locale.getDefault().toString());
  }

  private static void close(Connection c)
  {
    try
    {
      if (c != null)
        c.close();
    }
    catch (SQLException e)
    {
      // already gone
    }
  }

  /** A statement handed to the tool. */
  private static final class Entry
  {
    final String service;
    final String source;
    final String sql;
    final String owner;
    String[] names;
    String[] values;

    Entry(String service, String source, String sql, String owner, String[] names, String[] values)
    {
      this.service = service;
      this.source = source;
      this.sql = sql;
      this.owner = owner;
      this.names = names.clone();
      this.values = values.clone();
    }

    String toString(int number)
    {
      StringBuilder b = new StringBuilder();
      b.append("Statement ").append(number).append(", from ").append(source).append(", database ").append(service);
      if (owner != null && owner.length() > 0)
        b.append(", session owner ").append(owner);
      b.append(":\n  ").append(sql).append('\n');
      for (int i = 0; i < names.length; i++)
        b.append(String.format("    %-20s %s%n", names[i], i < values.length ? values[i] : ""));
      return b.toString();
    }
  }
}
