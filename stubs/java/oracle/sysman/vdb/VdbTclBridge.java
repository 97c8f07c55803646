// Stand-in for the database client library of the OraTcl shell: runs the ora* commands' SQL on the database stand-in.
package oracle.sysman.vdb;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * One database session of the OraTcl shell stand-in (<code>stubs/oratcl/oratcl.tcl</code>
 * starts one per logon as a coprocess). It reads requests from standard input and writes one
 * reply line each to standard output, in UTF-8. A line is a list of fields separated by tabs;
 * in a field a backslash, newline, carriage return and tab are written <code>\\</code>,
 * <code>\n</code>, <code>\r</code> and <code>\t</code>.
 * <p>
 * Requests: <code>LOGON user/password@service role</code>, <code>OPEN</code> (a new cursor,
 * the reply gives its number), <code>SQL cursor text</code>, <code>FETCH cursor</code>,
 * <code>PLEXEC cursor block</code>, <code>MOVELONG cursor select insert interval</code>,
 * <code>CLOSE cursor</code>, <code>COMMIT</code>, <code>ROLLBACK</code>,
 * <code>AUTOCOMMIT on|off</code>, <code>USER name</code> and <code>LOGOFF</code>.
 * Replies: <code>OK</code> with the request's values (rows processed, cursor number),
 * <code>ROW</code> with the column values of a fetched row (a null is an empty field, a
 * number is written plainly),
 * <code>END</code> when no row is left, or <code>ERR code text</code> with the database error
 * number and its <code>ORA-nnnnn</code> text.
 * <p>
 * The connection is the database stand-in's ({@link VdbDatabase#connect}), so the settings
 * file of the stand-ins (<code>db.</code> keys) decides where a service lives. LOGOFF commits,
 * as a normal end of session does; the end of the input without LOGOFF rolls back.
 */
public final class VdbTclBridge
{
  private Connection m_conn;
  private final Map m_statements = new HashMap();
  private final Map m_results = new HashMap();
  private int m_lastCursor = 0;

  private VdbTclBridge()
  {
  }

  /** Serves the requests of standard input until LOGOFF or its end. */
  public static void main(String[] args) throws IOException
  {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    PrintWriter out = new PrintWriter(new OutputStreamWriter(System.out, StandardCharsets.UTF_8));
    VdbTclBridge bridge = new VdbTclBridge();
    String line;
    boolean more = true;
    while (more && (line = in.readLine()) != null)
    {
      String[] request = line.split("\t", -1);
      for (int i = 0; i < request.length; i++)
        request[i] = unescape(request[i]);
      String[] reply;
      try
      {
        more = !"LOGOFF".equals(request[0]);
        reply = bridge.serve(request);
      }
      catch (SQLException e)
      {
        reply = new String[] {"ERR", Integer.toString(Vdb.oracleError(e)),
                              "ORA-" + pad(Vdb.oracleError(e)) + ": " + e.getMessage()};
      }
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < reply.length; i++)
        sb.append(i == 0 ? "" : "\t").append(escape(reply[i]));
      out.print(sb.append('\n'));
      out.flush();
    }
    bridge.close();
  }

  /** Carries out one request and returns its reply. */
  private String[] serve(String[] request) throws SQLException
  {
    String command = request[0];
    if (command.equals("LOGON"))
    {
      logon(request[1], request[2]);
      return new String[] {"OK"};
    }
    if (m_conn == null)
      throw new SQLException("not logged on", "08003", 1012);
    if (command.equals("OPEN"))
    {
      m_lastCursor++;
      m_statements.put(Integer.valueOf(m_lastCursor), m_conn.createStatement());
      return new String[] {"OK", Integer.toString(m_lastCursor)};
    }
    if (command.equals("SQL") || command.equals("PLEXEC"))
    {
      Statement st = cursor(request[1]);
      closeResult(request[1]);
      int rows = 0;
      String keyIndex = keyIndexDroppedBy(request[2]);
      if (st.execute(keyOverIndex(VdbDatabase.toStandIn(request[2]))))
        m_results.put(Integer.valueOf(request[1]), st.getResultSet());
      else
        rows = Math.max(st.getUpdateCount(), 0);
      if (keyIndex != null)
        st.execute("DROP INDEX " + keyIndex);
      return new String[] {"OK", Integer.toString(rows)};
    }
    if (command.equals("FETCH"))
      return fetch(request[1]);
    if (command.equals("MOVELONG"))
      return new String[] {"OK", Integer.toString(moveLong(request[1], request[2], request[3],
                                                           Integer.parseInt(request[4].trim())))};
    if (command.equals("CLOSE"))
    {
      Statement st = cursor(request[1]);
      closeResult(request[1]);
      m_statements.remove(Integer.valueOf(request[1]));
      st.close();
      return new String[] {"OK"};
    }
    if (command.equals("COMMIT"))
      m_conn.commit();
    else if (command.equals("ROLLBACK"))
      m_conn.rollback();
    else if (command.equals("AUTOCOMMIT"))
      m_conn.setAutoCommit(request[1].equalsIgnoreCase("on"));
    else if (command.equals("USER"))
      changeUser(request[1]);
    else if (command.equals("LOGOFF"))
    {
      if (!m_conn.getAutoCommit())
        m_conn.commit();
      close();
    }
    else
      throw new SQLException("unknown request " + command, "42000", 900);
    return new String[] {"OK"};
  }

  /** Opens the session for <code>user/password@service</code> in the given role. */
  /** <code>ALTER TABLE [schema.]table DROP CONSTRAINT name</code>, names plain or quoted. */
  private static final java.util.regex.Pattern DROP_CONSTRAINT = java.util.regex.Pattern.compile(
    "(?is)\\s*ALTER\\s+TABLE\\s+(?:(\"[^\"]+\"|\\w+)\\s*\\.\\s*)?(?:\"[^\"]+\"|\\w+)\\s+DROP\\s+CONSTRAINT\\s+(\"[^\"]+\"|\\w+)\\s*");

  /**
   * The user's own unique index that a primary or unique key dropped by the statement is kept
   * through (the dictionary shows it as the key's index, see SYS.INDEX_NAMES$), quoted with its
   * schema; or null. The server drops a key's unique index with the key; the engine keeps an
   * index it did not make for the key, so the bridge drops it after the statement.
   */
  private String keyIndexDroppedBy(String sql) throws SQLException
  {
    java.util.regex.Matcher m = DROP_CONSTRAINT.matcher(sql);
    if (!m.matches())
      return null;
    try (PreparedStatement ps = m_conn.prepareStatement(
           "SELECT N.INDEX_SCHEMA, N.INDEX_NAME FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS C, SYS.INDEX_NAMES$ N, "
           + "INFORMATION_SCHEMA.INDEXES U WHERE C.CONSTRAINT_SCHEMA = ? AND C.CONSTRAINT_NAME = ? "
           + "AND C.CONSTRAINT_TYPE IN ('PRIMARY KEY', 'UNIQUE') AND N.INDEX_SCHEMA = C.INDEX_SCHEMA "
           + "AND N.H2_NAME = C.INDEX_NAME AND U.IS_GENERATED = FALSE AND U.INDEX_SCHEMA = N.INDEX_SCHEMA "
           + "AND U.INDEX_NAME = N.INDEX_NAME AND U.INDEX_TYPE_NAME = 'UNIQUE INDEX'"))
    {
      ps.setString(1, m.group(1) == null ? m_conn.getSchema() : name(m.group(1)));
      ps.setString(2, name(m.group(2)));
      ResultSet rs = ps.executeQuery();
      return rs.next() ? "\"" + rs.getString(1) + "\".\"" + rs.getString(2) + "\"" : null;
    }
  }

  /** <code>ALTER TABLE ... ADD CONSTRAINT name UNIQUE (column)</code>: a unique key of one column. */
  private static final java.util.regex.Pattern ADD_UNIQUE = java.util.regex.Pattern.compile(
    "(?is)(\\s*ALTER\\s+TABLE\\s+.*?\\s+ADD\\s+CONSTRAINT\\s+(?:\"[^\"]+\"|\\w+)\\s+UNIQUE)(\\s*\\(\\s*(?:\"[^\"]+\"|\\w+)\\s*\\).*)");

  /**
   * The statement, a unique key of one column added as NULLS DISTINCT (for one column the same as
   * Oracle's NULLS ALL DISTINCT), so that the engine keeps it through a unique index already on the
   * column, as the server does: in Oracle mode it reads the key as ALL DISTINCT, which such an index
   * (kept as DISTINCT) never matches, and gives the key another index of its own.
   */
  private static String keyOverIndex(String sql)
  {
    java.util.regex.Matcher m = ADD_UNIQUE.matcher(sql);
    return m.matches() ? m.group(1) + " NULLS DISTINCT" + m.group(2) : sql;
  }

  /** A name as the dictionary holds it: quoted as written, plain in capitals. */
  private static String name(String name)
  {
    return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name.toUpperCase();
  }

  private void logon(String connect, String role) throws SQLException
  {
    int slash = connect.indexOf('/');
    int at = connect.lastIndexOf('@');
    String user = connect.substring(0, slash < 0 ? (at < 0 ? connect.length() : at) : slash);
    String password = slash < 0 ? "" : connect.substring(slash + 1, at > slash ? at : connect.length());
    String service = at < 0 ? "" : connect.substring(at + 1);
    m_conn = VdbDatabase.connect(new VxxTargetCredentials(user.trim(), password, service, role, null));
  }

  /** Makes the schema of another user current, as the statements of that user would see it. */
  private void changeUser(String name) throws SQLException
  {
    String quoted = "\"" + VdbDatabase.dbUser(name.trim()).replace("\"", "\"\"") + "\"";
    Statement st = m_conn.createStatement();
    try
    {
      st.execute("SET SCHEMA " + quoted);
      st.execute("SET SCHEMA_SEARCH_PATH " + quoted + ", SYS, PUBLIC");
    }
    finally
    {
      st.close();
    }
  }

  /** The next row of the cursor's query, or END. */
  private String[] fetch(String cursor) throws SQLException
  {
    cursor(cursor);
    ResultSet rs = (ResultSet) m_results.get(Integer.valueOf(cursor));
    if (rs == null)
      throw new SQLException("fetch out of sequence", "24000", 1002);
    if (!rs.next())
    {
      closeResult(cursor);
      return new String[] {"END"};
    }
    int columns = rs.getMetaData().getColumnCount();
    String[] row = new String[columns + 1];
    row[0] = "ROW";
    for (int i = 1; i <= columns; i++)
    {
      // numbers as the database writes them: 10, not 1E+1
      Object value = rs.getObject(i);
      if (value instanceof BigDecimal)
        row[i] = ((BigDecimal) value).stripTrailingZeros().toPlainString();
      else
        row[i] = value == null ? "" : rs.getString(i);
    }
    return row;
  }

  /**
   * Copies the rows of a query into an insert whose binds take the query's columns in order,
   * committing every <code>interval</code> rows (when positive) and at the end.
   * @return the number of rows copied
   */
  private int moveLong(String cursor, String select, String insert, int interval) throws SQLException
  {
    Statement st = cursor(cursor);
    closeResult(cursor);
    int rows = 0;
    ResultSet rs = st.executeQuery(VdbDatabase.toStandIn(select));
    try
    {
      PreparedStatement ps = m_conn.prepareStatement(VdbDatabase.toStandIn(insert));
      try
      {
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next())
        {
          for (int i = 1; i <= columns; i++)
            ps.setObject(i, rs.getObject(i));
          ps.executeUpdate();
          rows++;
          if (interval > 0 && rows % interval == 0 && !m_conn.getAutoCommit())
            m_conn.commit();
        }
      }
      finally
      {
        ps.close();
      }
    }
    finally
    {
      rs.close();
    }
    if (!m_conn.getAutoCommit())
      m_conn.commit();
    return rows;
  }

  private Statement cursor(String cursor) throws SQLException
  {
    Statement st = (Statement) m_statements.get(Integer.valueOf(cursor));
    if (st == null)
      throw new SQLException("invalid cursor " + cursor, "HY000", 1001);
    return st;
  }

  private void closeResult(String cursor) throws SQLException
  {
    ResultSet rs = (ResultSet) m_results.remove(Integer.valueOf(cursor));
    if (rs != null)
      rs.close();
  }

  /** Closes the session; work not committed is rolled back. */
  private void close()
  {
    if (m_conn == null)
      return;
    try
    {
      for (Iterator it = m_statements.values().iterator(); it.hasNext();)
        ((Statement) it.next()).close();
      if (!m_conn.getAutoCommit())
        m_conn.rollback();
      m_conn.close();
    }
    catch (SQLException e)
    {
      System.err.println("closing the session: " + e.getMessage());
    }
    m_statements.clear();
    m_results.clear();
    m_conn = null;
  }

  private static String escape(String s)
  {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\\')
        sb.append("\\\\");
      else if (c == '\n')
        sb.append("\\n");
      else if (c == '\r')
        sb.append("\\r");
      else if (c == '\t')
        sb.append("\\t");
      else
        sb.append(c);
    }
    return sb.toString();
  }

  private static String unescape(String s)
  {
    StringBuffer sb = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\\' && i + 1 < s.length())
      {
        char n = s.charAt(++i);
        sb.append(n == 'n' ? '\n' : n == 'r' ? '\r' : n == 't' ? '\t' : n);
      }
      else
        sb.append(c);
    }
    return sb.toString();
  }

  private static String pad(int n)
  {
    String s = Integer.toString(n);
    return s.length() >= 5 ? s : "00000".substring(s.length()) + s;
  }
}
