// Stand-in for the tuning expert's rule engine: the native library xpcrto (stubs/native/xpcrto.c) hands each call here.
package oracle.sysman.vdk;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The tuning expert's rule engine, for the index tuning wizard. It tunes with one rule: a column
 * that joins its table to another (the columns of a foreign key) and that no index of the table
 * starts with gets an index. An index that the database made for the foreign key itself does not
 * count, as a foreign key of the tuned database has no index of its own.
 * <p>
 * A tune session is a row of the tuning repository (<code>VDK_OBJECT</code>, type 10, and
 * <code>VDK_TUNE_SESSION</code>); its tables (type 4) and indexes (type 6, with
 * <code>VDK_INDEX</code>) are rows of <code>VDK_OBJECT</code> too, and its list of
 * recommendations is the table <code>VDK_TMP_RECOMMENDATION_&lt;tune id&gt;</code>. Each method
 * takes the object the wizard called the native method on, and answers through its callbacks
 * (<code>setXPClientPtrCb</code>, <code>setXPTuneIdCb</code>, <code>wipCb</code>,
 * <code>stepCb</code>, <code>cancelCb</code>, <code>exceptionCb</code>); a worker also gets its
 * thread id (<code>setXPThreadId</code>), by which the wizard cancels it. Connect strings are
 * <code>user/password@service</code>, opened through the database stand-in.
 */
public final class VdkXpRuleEngine
{
  private static final int TABLE = 4;
  private static final int INDEX = 6;
  private static final int TUNE_SESSION = 10;

  private static final AtomicInteger s_clients = new AtomicInteger();
  private static final AtomicInteger s_threads = new AtomicInteger();
  /** Thread ids of the workers asked to stop. */
  private static final Set<Integer> s_cancelled = ConcurrentHashMap.newKeySet();
  /** The target (connect string and role) of each tune session of this process. */
  private static final Map<Integer, String[]> s_targets = new ConcurrentHashMap<Integer, String[]>();

  private VdkXpRuleEngine()
  {
  }

  /** Starts a client of the engine and hands the wizard its handle. */
  public static void initRuleEngine(Object caller) throws Exception
  {
    callback(caller, "setXPClientPtrCb", Integer.valueOf(s_clients.incrementAndGet()));
  }

  /** Removes a tune session, its tables, indexes and list, from the repository. */
  public static boolean deleteTuneSession(Object caller, String repConnDesc, int tuneId)
    throws Exception
  {
    try (Connection repo = connect(repConnDesc, null))
    {
      dropList(repo, tuneId);
      update(repo, "DELETE FROM VDK_OBJECT WHERE VDK_TUNE_ID = ? OR VDK_ID = ?",
             Integer.valueOf(tuneId), Integer.valueOf(tuneId));
      s_targets.remove(Integer.valueOf(tuneId));
      return true;
    }
    catch (SQLException e)
    {
      return fail(caller, e);
    }
  }

  /**
   * Tunes the tables of the chosen schemas (with none chosen, of every schema of the target but
   * the dictionary's) in a new tune session.
   */
  public static boolean genRecommendations(Object caller, String repConnStr, String targDbConnStr,
                                           String targDbSvcDisplay, String targDbSvcConnectAs,
                                           String domainUser, String applType,
                                           boolean refreshWorkload, boolean worstSQLFocus,
                                           String[] schemaList)
    throws Exception
  {
    int thread = startWorker(caller);
    try (Connection repo = connect(repConnStr, null);
         Connection target = connect(targDbConnStr, targDbSvcConnectAs))
    {
      String targetName = (targDbSvcDisplay != null) ? targDbSvcDisplay : service(targDbConnStr);
      List<String> schemas = (schemaList != null && schemaList.length > 0)
        ? Arrays.asList(schemaList) : userSchemas(target);

      int tuneId = nextId(repo);
      String name = "ITW " + targetName + " " + tuneId;
      update(repo, "INSERT INTO VDK_OBJECT (VDK_ID, VDK_TYPE, VDK_NAME, VDK_OWNER, VDK_TUNE_ID) "
             + "VALUES (?, ?, ?, ?, ?)", Integer.valueOf(tuneId), Integer.valueOf(TUNE_SESSION),
             name, domainUser, Integer.valueOf(tuneId));
      update(repo, "INSERT INTO VDK_TUNE_SESSION (VDK_ID, VDK_TARGET, VDK_TARGET_USER, VDK_APPL_TYPE, "
             + "VDK_SCHEMAS, VDK_CREATED) VALUES (?, ?, ?, ?, ?, CURRENT_TIMESTAMP)",
             Integer.valueOf(tuneId), targetName, user(targDbConnStr), applType, String.join(", ", schemas));
      callback(caller, "setXPTuneIdCb", Integer.valueOf(tuneId));
      s_targets.put(Integer.valueOf(tuneId), new String[] {targDbConnStr, targDbSvcConnectAs});
      try (Statement st = repo.createStatement())
      {
        st.execute("CREATE TABLE " + listTable(tuneId) + " (VDK_RECOM_TYPE NUMBER(3) NOT NULL, "
                   + "VDK_OBJECT_ID NUMBER(10) NOT NULL, VDK_TMP_RECOMMENDATION VARCHAR2(4000), "
                   + "VDK_PARENT_CONTAINER NUMBER(10), VDK_RATIONALE VARCHAR2(4000))");
      }
      wip(caller, "Tune session " + tuneId + " of " + targetName + " (" + applType + "): schemas "
          + String.join(", ", schemas));

      int count = 0;
      for (String schema : schemas)
      {
        if (s_cancelled.contains(Integer.valueOf(thread)))
        {
          callback(caller, "cancelCb");
          return false;
        }
        List<Recommendation> recs = tuneSchema(target, schema);
        wip(caller, "Schema " + schema + ": " + recs.size() + " join column(s) without an index");
        Map<String, Integer> tables = new LinkedHashMap<String, Integer>();
        for (Recommendation rec : recs)
        {
          Integer tableId = tables.get(rec.table);
          if (tableId == null)
          {
            tableId = Integer.valueOf(nextId(repo));
            tables.put(rec.table, tableId);
            update(repo, "INSERT INTO VDK_OBJECT (VDK_ID, VDK_TYPE, VDK_NAME, VDK_OWNER, VDK_TUNE_ID) "
                   + "VALUES (?, ?, ?, ?, ?)", tableId, Integer.valueOf(TABLE), rec.table, schema,
                   Integer.valueOf(tuneId));
            update(repo, "INSERT INTO " + listTable(tuneId) + " (VDK_RECOM_TYPE, VDK_OBJECT_ID, "
                   + "VDK_TMP_RECOMMENDATION) VALUES (?, ?, ?)", Integer.valueOf(TABLE), tableId,
                   schema + "." + rec.table);
          }
          Integer indexId = Integer.valueOf(nextId(repo));
          update(repo, "INSERT INTO VDK_OBJECT (VDK_ID, VDK_TYPE, VDK_NAME, VDK_OWNER, VDK_TUNE_ID, "
                 + "VDK_PARENT_ID) VALUES (?, ?, ?, ?, ?, ?)", indexId, Integer.valueOf(INDEX),
                 rec.index, schema, Integer.valueOf(tuneId), tableId);
          update(repo, "INSERT INTO VDK_INDEX (VDK_ID, VDK_TABLE_OWNER, VDK_TABLE_NAME, VDK_COLUMNS) "
                 + "VALUES (?, ?, ?, ?)", indexId, schema, rec.table, String.join(",", rec.columns));
          update(repo, "INSERT INTO " + listTable(tuneId) + " (VDK_RECOM_TYPE, VDK_OBJECT_ID, "
                 + "VDK_TMP_RECOMMENDATION, VDK_PARENT_CONTAINER, VDK_RATIONALE) VALUES (?, ?, ?, ?, ?)",
                 Integer.valueOf(INDEX), indexId,
                 rec.index + " (" + String.join(", ", rec.columns) + ")", tableId, rec.rationale);
          wip(caller, "Recommended index " + schema + "." + rec.index + " on " + rec.table + " ("
              + String.join(", ", rec.columns) + ")");
          count++;
        }
      }
      wip(caller, count + " index(es) recommended");
      return true;
    }
    catch (SQLException e)
    {
      return fail(caller, e);
    }
    finally
    {
      s_cancelled.remove(Integer.valueOf(thread));
    }
  }

  /** Writes the report (all recommendations) and the script (those to implement) of a session. */
  public static boolean generateReports(Object caller, String repConnStr, int tuneId,
                                        String scriptName, String reportName)
    throws Exception
  {
    try (Connection repo = connect(repConnStr, null))
    {
      if (reportName != null)
      {
        writeReport(repo, tuneId, reportName);
        wip(caller, "Report written to " + reportName);
      }
      if (scriptName != null)
      {
        writeScript(repo, tuneId, scriptName);
        wip(caller, "Script written to " + scriptName);
      }
      return true;
    }
    catch (SQLException | IOException e)
    {
      return fail(caller, e);
    }
  }

  /**
   * Carries out a session's chosen steps, each followed by <code>stepCb</code>: saves the script,
   * creates the indexes to implement in the target, names the session; then writes the report
   * if asked and ends the session's list.
   */
  public static boolean implementRec(Object caller, String repConnStr, int tuneId,
                                     boolean implementNow, String scrName, String rptName,
                                     String expertTSName)
    throws Exception
  {
    int thread = startWorker(caller);
    try (Connection repo = connect(repConnStr, null))
    {
      if (scrName != null)
      {
        writeScript(repo, tuneId, scrName);
        wip(caller, "Script saved to " + scrName);
        callback(caller, "stepCb");
      }
      if (implementNow)
      {
        String[] target = s_targets.get(Integer.valueOf(tuneId));
        if (target == null)
          return fail(caller, "Tune session " + tuneId + " has no target database in this run.");
        try (Connection db = connect(target[0], target[1]);
             Statement st = db.createStatement())
        {
          for (String[] index : indexes(repo, tuneId, true))
          {
            if (s_cancelled.contains(Integer.valueOf(thread)))
            {
              callback(caller, "cancelCb");
              return false;
            }
            if ("IMPLEMENTED".equals(index[5]))
              continue;
            st.execute(createIndex(index));
            update(repo, "UPDATE VDK_OBJECT SET VDK_WORKING_STATUS = 'IMPLEMENTED' WHERE VDK_ID = ?",
                   Integer.valueOf(index[0]));
            wip(caller, "Created index " + index[1] + "." + index[2]);
          }
        }
        callback(caller, "stepCb");
      }
      if (expertTSName != null)
      {
        update(repo, "UPDATE VDK_OBJECT SET VDK_NAME = ? WHERE VDK_ID = ? AND VDK_TYPE = ?",
               expertTSName, Integer.valueOf(tuneId), Integer.valueOf(TUNE_SESSION));
        wip(caller, "Tune session saved as " + expertTSName);
        callback(caller, "stepCb");
      }
      if (rptName != null)
        writeReport(repo, tuneId, rptName);
      dropList(repo, tuneId);
      s_targets.remove(Integer.valueOf(tuneId));
      return true;
    }
    catch (SQLException | IOException e)
    {
      return fail(caller, e);
    }
    finally
    {
      s_cancelled.remove(Integer.valueOf(thread));
    }
  }

  /** Asks the worker of a thread id to stop at its next step. */
  public static boolean cancelThreadOper(Object caller, int threadId)
  {
    s_cancelled.add(Integer.valueOf(threadId));
    return true;
  }

  /** The rule, on the tables of one schema of the target. */
  private static List<Recommendation> tuneSchema(Connection target, String schema) throws SQLException
  {
    // the indexes of each table, by their columns in order; an index that the database made for a
    // foreign key is left out
    Set<String> foreignKeyIndexes = new HashSet<String>();
    try (PreparedStatement ps = target.prepareStatement(
           "SELECT INDEX_NAME FROM SYS.DBA_CONSTRAINTS WHERE CONSTRAINT_TYPE = 'R' AND OWNER = ? "
           + "AND INDEX_NAME IS NOT NULL"))
    {
      ps.setString(1, schema);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
          foreignKeyIndexes.add(rs.getString(1));
      }
    }
    Set<String> indexNames = new HashSet<String>();
    Map<String, List<List<String>>> indexes = new LinkedHashMap<String, List<List<String>>>();
    try (PreparedStatement ps = target.prepareStatement(
           "SELECT I.TABLE_NAME, I.INDEX_NAME, I.GENERATED, C.COLUMN_NAME FROM SYS.DBA_INDEXES I "
           + "JOIN SYS.DBA_IND_COLUMNS C ON C.INDEX_OWNER = I.OWNER AND C.INDEX_NAME = I.INDEX_NAME "
           + "WHERE I.OWNER = ? ORDER BY I.TABLE_NAME, I.INDEX_NAME, C.COLUMN_POSITION"))
    {
      ps.setString(1, schema);
      try (ResultSet rs = ps.executeQuery())
      {
        String last = null;
        List<String> columns = null;
        while (rs.next())
        {
          String index = rs.getString(2);
          indexNames.add(index);
          if ("Y".equals(rs.getString(3)) && foreignKeyIndexes.contains(index))
            continue;
          if (!index.equals(last))
          {
            last = index;
            columns = new ArrayList<String>();
            indexes.computeIfAbsent(rs.getString(1), k -> new ArrayList<List<String>>()).add(columns);
          }
          columns.add(rs.getString(4));
        }
      }
    }

    // the foreign keys, each with its columns in order
    List<Recommendation> recs = new ArrayList<Recommendation>();
    try (PreparedStatement ps = target.prepareStatement(
           "SELECT C.TABLE_NAME, C.CONSTRAINT_NAME, R.OWNER, R.TABLE_NAME, K.COLUMN_NAME "
           + "FROM SYS.DBA_CONSTRAINTS C "
           + "JOIN SYS.DBA_CONS_COLUMNS K ON K.OWNER = C.OWNER AND K.CONSTRAINT_NAME = C.CONSTRAINT_NAME "
           + "LEFT JOIN SYS.DBA_CONSTRAINTS R ON R.OWNER = C.R_OWNER AND R.CONSTRAINT_NAME = C.R_CONSTRAINT_NAME "
           + "WHERE C.CONSTRAINT_TYPE = 'R' AND C.OWNER = ? ORDER BY C.TABLE_NAME, C.CONSTRAINT_NAME, K.POSITION"))
    {
      ps.setString(1, schema);
      try (ResultSet rs = ps.executeQuery())
      {
        Recommendation rec = null;
        while (rs.next())
        {
          if (rec == null || !rec.table.equals(rs.getString(1)) || !rec.constraint.equals(rs.getString(2)))
          {
            rec = new Recommendation(rs.getString(1), rs.getString(2), rs.getString(3) + "." + rs.getString(4));
            recs.add(rec);
          }
          rec.columns.add(rs.getString(5));
        }
      }
    }

    List<Recommendation> result = new ArrayList<Recommendation>();
    for (Recommendation rec : recs)
    {
      List<List<String>> tableIndexes = indexes.computeIfAbsent(rec.table, k -> new ArrayList<List<String>>());
      if (startsAnIndex(rec.columns, tableIndexes))
        continue;
      rec.index = indexName(rec, indexNames);
      indexNames.add(rec.index);
      tableIndexes.add(rec.columns);
      rec.rationale = "The column" + (rec.columns.size() > 1 ? "s " : " ") + String.join(", ", rec.columns)
        + " of " + schema + "." + rec.table + " join" + (rec.columns.size() > 1 ? " " : "s ") + "it to "
        + rec.referenced + " (foreign key " + rec.constraint + "), and no index of " + rec.table
        + " starts with " + (rec.columns.size() > 1 ? "them" : "it") + ".\nAn index on "
        + (rec.columns.size() > 1 ? "them" : "it") + " lets joins and filters on "
        + (rec.columns.size() > 1 ? "them" : "it") + " find their rows without a full scan of "
        + rec.table + ".";
      result.add(rec);
    }
    return result;
  }

  /** Whether an index's leading columns are the given ones (in any order). */
  private static boolean startsAnIndex(List<String> columns, List<List<String>> indexes)
  {
    for (List<String> index : indexes)
      if (index.size() >= columns.size()
          && new HashSet<String>(index.subList(0, columns.size())).equals(new HashSet<String>(columns)))
        return true;
    return false;
  }

  /** TABLE_COLUMN_IX, at most 30 characters, not one of the schema's index names. */
  private static String indexName(Recommendation rec, Set<String> taken)
  {
    String stem = rec.table + "_" + String.join("_", rec.columns);
    String name = (stem.length() > 27 ? stem.substring(0, 27) : stem) + "_IX";
    for (int n = 2; taken.contains(name); n++)
      name = (stem.length() > 24 ? stem.substring(0, 24) : stem) + "_IX" + n;
    return name;
  }

  /** The schemas owning tables in the target, but the dictionary's. */
  private static List<String> userSchemas(Connection target) throws SQLException
  {
    List<String> schemas = new ArrayList<String>();
    try (Statement st = target.createStatement();
         ResultSet rs = st.executeQuery("SELECT DISTINCT OWNER FROM SYS.DBA_TABLES "
                                        + "WHERE OWNER NOT IN ('SYS', 'SYSTEM', 'PUBLIC') ORDER BY OWNER"))
    {
      while (rs.next())
        schemas.add(rs.getString(1));
    }
    return schemas;
  }

  /**
   * The indexes of a session (only those to implement, or all): id, owner, name, table,
   * columns, working status, implement flag and rationale.
   */
  private static List<String[]> indexes(Connection repo, int tuneId, boolean toImplement)
    throws SQLException
  {
    List<String[]> rows = new ArrayList<String[]>();
    try (PreparedStatement ps = repo.prepareStatement(
           "SELECT O.VDK_ID, O.VDK_OWNER, O.VDK_NAME, I.VDK_TABLE_NAME, I.VDK_COLUMNS, "
           + "O.VDK_WORKING_STATUS, I.VDK_IMPLEMENT, "
           + "(SELECT L.VDK_RATIONALE FROM " + listTable(tuneId) + " L WHERE L.VDK_OBJECT_ID = O.VDK_ID) "
           + "FROM VDK_OBJECT O JOIN VDK_INDEX I ON I.VDK_ID = O.VDK_ID "
           + "WHERE O.VDK_TUNE_ID = ? AND O.VDK_TYPE = ? AND (I.VDK_IMPLEMENT = '1' OR ? = 0) "
           + "ORDER BY I.VDK_TABLE_OWNER, I.VDK_TABLE_NAME, O.VDK_NAME"))
    {
      ps.setInt(1, tuneId);
      ps.setInt(2, INDEX);
      ps.setInt(3, toImplement ? 1 : 0);
      try (ResultSet rs = ps.executeQuery())
      {
        while (rs.next())
        {
          String[] row = new String[8];
          for (int i = 0; i < row.length; i++)
            row[i] = rs.getString(i + 1);
          rows.add(row);
        }
      }
    }
    return rows;
  }

  private static String createIndex(String[] index)
  {
    StringBuffer sql = new StringBuffer("CREATE INDEX ").append(index[1]).append('.').append(index[2])
      .append(" ON ").append(index[1]).append('.').append(index[3]).append(" (")
      .append(index[4].replace(",", ", ")).append(')');
    return sql.toString();
  }

  private static void writeScript(Connection repo, int tuneId, String fileName)
    throws SQLException, IOException
  {
    String[] session = session(repo, tuneId);
    try (PrintWriter out = open(fileName))
    {
      out.println("-- Index tuning wizard: the indexes recommended by tune session " + tuneId
                  + " (" + session[0] + ") for " + session[1]);
      for (String[] index : indexes(repo, tuneId, true))
        out.println(createIndex(index) + ";");
    }
  }

  private static void writeReport(Connection repo, int tuneId, String fileName)
    throws SQLException, IOException
  {
    String[] session = session(repo, tuneId);
    List<String[]> indexes = indexes(repo, tuneId, false);
    try (PrintWriter out = open(fileName))
    {
      out.println("<html><head><title>Index tuning: " + html(session[0]) + "</title></head><body>");
      out.println("<h2>Index recommendations of tune session " + tuneId + "</h2>");
      out.println("<p>Tune session: " + html(session[0]) + "<br>Target database: " + html(session[1])
                  + " (" + html(session[2]) + ")<br>Application type: " + html(session[3])
                  + "<br>Schemas: " + html(session[4]) + "<br>Indexes recommended: "
                  + indexes.size() + "</p>");
      out.println("<table border=\"1\" cellpadding=\"3\">");
      out.println("<tr><th>Table</th><th>Index</th><th>Columns</th><th>Implement</th><th>Status</th>"
                  + "<th>Rationale</th></tr>");
      for (String[] index : indexes)
        out.println("<tr><td>" + html(index[1] + "." + index[3]) + "</td><td>" + html(index[2])
                    + "</td><td>" + html(index[4].replace(",", ", ")) + "</td><td>"
                    + ("1".equals(index[6]) ? "yes" : "no") + "</td><td>" + html(index[5])
                    + "</td><td>" + html(index[7]) + "</td></tr>");
      out.println("</table>");
      out.println("</body></html>");
    }
  }

  /** Name, target, target user, application type and schemas of a tune session. */
  private static String[] session(Connection repo, int tuneId) throws SQLException
  {
    try (PreparedStatement ps = repo.prepareStatement(
           "SELECT O.VDK_NAME, S.VDK_TARGET, S.VDK_TARGET_USER, S.VDK_APPL_TYPE, S.VDK_SCHEMAS "
           + "FROM VDK_OBJECT O JOIN VDK_TUNE_SESSION S ON S.VDK_ID = O.VDK_ID WHERE O.VDK_ID = ?"))
    {
      ps.setInt(1, tuneId);
      try (ResultSet rs = ps.executeQuery())
      {
        if (!rs.next())
          throw new SQLException("The tuning repository has no tune session " + tuneId + ".");
        return new String[] {rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4),
                             rs.getString(5)};
      }
    }
  }

  private static PrintWriter open(String fileName) throws IOException
  {
    File file = new File(fileName);
    if (file.getParentFile() != null)
      file.getParentFile().mkdirs();
    return new PrintWriter(new FileWriter(file));
  }

  private static String html(String text)
  {
    return (text == null) ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }

  private static String listTable(int tuneId)
  {
    return "VDK_TMP_RECOMMENDATION_" + tuneId;
  }

  private static void dropList(Connection repo, int tuneId) throws SQLException
  {
    try (Statement st = repo.createStatement())
    {
      st.execute("DROP TABLE IF EXISTS " + listTable(tuneId));
    }
  }

  private static int nextId(Connection repo) throws SQLException
  {
    try (Statement st = repo.createStatement();
         ResultSet rs = st.executeQuery("SELECT VDK_ID_SEQ.NEXTVAL FROM DUAL"))
    {
      rs.next();
      return rs.getInt(1);
    }
  }

  private static void update(Connection conn, String sql, Object... values) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(sql))
    {
      for (int i = 0; i < values.length; i++)
        ps.setObject(i + 1, values[i]);
      ps.executeUpdate();
    }
  }

  /** Opens <code>user/password@service</code> as <code>role</code>. */
  private static Connection connect(String connStr, String role) throws SQLException
  {
    if (connStr == null)
      throw new SQLException("No connect string given.");
    String password = "";
    String user = connStr.substring(0, connStr.lastIndexOf('@') < 0 ? connStr.length() : connStr.lastIndexOf('@'));
    if (user.indexOf('/') >= 0)
    {
      password = user.substring(user.indexOf('/') + 1);
      user = user.substring(0, user.indexOf('/'));
    }
    return VdbDatabase.connect(new VxxTargetCredentials(user, password, service(connStr), role,
                                                        Locale.getDefault().toString()));
  }

  private static String service(String connStr)
  {
    int at = connStr.lastIndexOf('@');
    return (at < 0) ? null : connStr.substring(at + 1);
  }

  private static String user(String connStr)
  {
    String user = connStr.substring(0, connStr.lastIndexOf('@') < 0 ? connStr.length() : connStr.lastIndexOf('@'));
    return (user.indexOf('/') < 0) ? user : user.substring(0, user.indexOf('/'));
  }

  /** A new thread id for a worker, handed to it. */
  private static int startWorker(Object caller) throws Exception
  {
    int thread = s_threads.incrementAndGet();
    callback(caller, "setXPThreadId", Integer.valueOf(thread));
    return thread;
  }

  private static void wip(Object caller, String message) throws Exception
  {
    callback(caller, "wipCb", message);
  }

  private static boolean fail(Object caller, Exception e) throws Exception
  {
    return fail(caller, (e.getMessage() != null) ? e.getMessage() : e.toString());
  }

  /** Reports an error through <code>exceptionCb</code> (which may throw it on). */
  private static boolean fail(Object caller, String message) throws Exception
  {
    callback(caller, "exceptionCb", message);
    return false;
  }

  /**
   * Calls a callback of the caller, as the native library calls it: the most derived method of
   * that name, whatever its access; what it throws is thrown on.
   */
  private static void callback(Object caller, String name, Object... args) throws Exception
  {
    for (Class<?> c = caller.getClass(); c != null; c = c.getSuperclass())
      for (Method m : c.getDeclaredMethods())
        if (m.getName().equals(name) && m.getParameterCount() == args.length)
        {
          m.setAccessible(true);
          try
          {
            m.invoke(caller, args);
          }
          catch (InvocationTargetException e)
          {
            Throwable t = e.getCause();
            if (t instanceof Exception)
              throw (Exception) t;
            throw (Error) t;
          }
          return;
        }
    throw new NoSuchMethodException(caller.getClass().getName() + "." + name);
  }

  /** An index recommended for a foreign key. */
  private static final class Recommendation
  {
    final String table;
    final String constraint;
    final String referenced;
    final List<String> columns = new ArrayList<String>();
    String index;
    String rationale;

    Recommendation(String table, String constraint, String referenced)
    {
      this.table = table;
      this.constraint = constraint;
      this.referenced = referenced;
    }
  }
}
