// Stand-in for the database server: opens JDBC connections to H2 (Oracle mode) for user/password@service.
package oracle.sysman.vdb;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.tools.RunScript;

import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The database server stand-in. A service maps to a JDBC URL; by default an H2 file database
 * named after the service under the data folder, in Oracle mode. When a database lacks the
 * dictionary (first open), the script <code>oracle/sysman/vdb/dictionary.sql</code> creates it.
 * Each connection works in the schema named after its user (created when missing) and finds
 * the SYS dictionary without a prefix, as an Oracle user finds the public synonyms.
 *
 * Settings read:
 * <ul>
 * <li><code>db.datadir</code>: folder of the default file databases (default <code>./data</code>)</li>
 * <li><code>db.service.&lt;SERVICE&gt;.url</code>: the JDBC URL of a service (default
 *     <code>jdbc:h2:file:&lt;datadir&gt;/&lt;SERVICE&gt;</code> in Oracle mode, with AUTO_SERVER so that
 *     other processes, such as the OraTcl shell's bridge, can share the file)</li>
 * </ul>
 */
public final class VdbDatabase
{
  /** The dictionary script, a resource. */
  public static final String DICTIONARY_SCRIPT = "/oracle/sysman/vdb/dictionary.sql";

  private VdbDatabase()
  {
  }

  /** The JDBC URL of a service. */
  public static String getURL(String service)
  {
    String svc = service.trim();
    String url = VxxStandInSettings.get("db.service." + svc + ".url", null);
    if (url == null)
      url = VxxStandInSettings.get("db.service." + svc.toUpperCase() + ".url", null);
    if (url == null)
    {
      File dir = new File(VxxStandInSettings.get("db.datadir", "./data"));
      url = "jdbc:h2:file:" + new File(dir, svc.toUpperCase()).getAbsolutePath()
            + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE";
    }
    return url;
  }

  /**
   * SQL of the Oracle dialect the stand-in's engine takes differently: positional binds
   * (<code>:1</code>) become <code>?</code>, <code>SELECT UNIQUE</code> becomes
   * <code>SELECT DISTINCT</code>, <code>(+)</code> outer joins become <code>LEFT OUTER JOIN</code>s,
   * a date minus a date gives days and an integer divided is not cut (see
   * {@link VdbOracleDialect#rewrite}), a database link's CREATE or DROP and a table named with
   * <code>@link</code> go through {@link VdbDatabaseLinks}, a table or index is created or altered
   * without Oracle's physical attributes and a sequence without <code>ORDER</code>/<code>NOORDER</code>
   * (one instance gives the numbers in order either way); quoted text is left as it is.
   */
  public static String toStandIn(String sql)
  {
    sql = VdbDatabaseLinks.rewrite(sql);
    StringBuffer out = new StringBuffer(sql.length());
    char quote = 0;
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
        out.append(c);
      }
      else if (c == '\'' || c == '"')
      {
        quote = c;
        out.append(c);
      }
      else if (c == ':' && i + 1 < sql.length() && Character.isDigit(sql.charAt(i + 1))
               && (i == 0 || !Character.isLetterOrDigit(sql.charAt(i - 1))))
      {
        out.append('?');
        while (i + 1 < sql.length() && Character.isDigit(sql.charAt(i + 1)))
          i++;
      }
      else if ((c == 'u' || c == 'U') && sql.regionMatches(true, i, "UNIQUE", 0, 6)
               && endsWithSelect(out) && (i + 6 >= sql.length() || !Character.isLetterOrDigit(sql.charAt(i + 6))))
      {
        out.append("DISTINCT");
        i += 5;
      }
      else
        out.append(c);
    }
    return VdbOracleDialect.rewrite(withoutSequenceOrder(withoutPhysicalAttributes(out.toString())));
  }

  /** Oracle's physical attributes (space, storage, tablespace, logging) of a table or index. */
  private static final java.util.regex.Pattern PHYSICAL_ATTRIBUTE = java.util.regex.Pattern.compile(
    "(?i)\\s+(?:(?:PCTFREE|PCTUSED|INITRANS|MAXTRANS)\\s+\\d+|STORAGE\\s*\\([^()]*\\)"
    + "|TABLESPACE\\s+(?:\"[^\"]*\"|\\w+)|NOLOGGING|LOGGING)(?=\\s|;|$)");

  /**
   * A CREATE or ALTER of a table or an index without the physical attributes, which the
   * stand-in's engine neither needs nor parses; other SQL is left as it is.
   */
  private static String withoutPhysicalAttributes(String sql)
  {
    String s = sql.trim().toUpperCase();
    if (!s.matches("(?s)(CREATE|ALTER)\\s+(TABLE|INDEX|UNIQUE\\s+INDEX|BITMAP\\s+INDEX)\\s.*"))
      return sql;
    return PHYSICAL_ATTRIBUTE.matcher(sql).replaceAll("");
  }

  /** Oracle's ORDER or NOORDER of a sequence, which the stand-in's engine does not parse. */
  private static final java.util.regex.Pattern SEQUENCE_ORDER = java.util.regex.Pattern.compile(
    "(?i)\\s+(?:NO)?ORDER(?=\\s|;|$)");

  /** A CREATE or ALTER of a sequence without ORDER or NOORDER; other SQL is left as it is. */
  private static String withoutSequenceOrder(String sql)
  {
    if (!sql.trim().toUpperCase().matches("(?s)(CREATE|ALTER)\\s+SEQUENCE\\s.*"))
      return sql;
    return SEQUENCE_ORDER.matcher(sql).replaceAll("");
  }

  private static boolean endsWithSelect(StringBuffer out)
  {
    String s = out.toString().trim();
    return s.length() >= 6 && s.regionMatches(true, s.length() - 6, "SELECT", 0, 6)
           && (s.length() == 6 || !Character.isLetterOrDigit(s.charAt(s.length() - 7)));
  }

  /** A user name as the database keeps it: upper case unless quoted. */
  public static String dbUser(String user)
  {
    if (user.length() > 1 && user.startsWith("\"") && user.endsWith("\""))
      return user.substring(1, user.length() - 1);
    return user.toUpperCase();
  }

  /**
   * Opens a connection for the credentials; the dictionary is created on the first open.
   * A wrong user or password gives the database's logon error (ORA-01017).
   */
  public static Connection connect(VxxTargetCredentials creds) throws SQLException
  {
    if (creds.service == null || creds.service.trim().length() == 0)
      throw new SQLException("TNS:could not resolve the connect identifier specified", "08001", 12154);
    String user = dbUser(creds.username == null ? "" : creds.username);
    Connection conn = DriverManager.getConnection(getURL(creds.service), user, creds.password == null ? "" : creds.password);
    try
    {
      if (!hasDictionary(conn))
        createDictionary(conn, creds.service.trim().toUpperCase());
      useOwnSchema(conn, user);
      VdbOracleDialect.register(conn);
      VdbDatabaseLinks.register(conn);
      recordObjectTimes(conn);
      return conn;
    }
    catch (SQLException e)
    {
      conn.close();
      throw e;
    }
  }

  private static boolean hasDictionary(Connection conn) throws SQLException
  {
    try (Statement st = conn.createStatement();
         ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES "
                                        + "WHERE TABLE_SCHEMA = 'SYS' AND TABLE_NAME = 'DBA_USERS'"))
    {
      rs.next();
      return rs.getInt(1) > 0;
    }
  }

  /** Runs the dictionary script; the first user of a new database is its administrator. */
  private static synchronized void createDictionary(Connection conn, String service) throws SQLException
  {
    if (hasDictionary(conn))
      return;
    InputStream in = VdbDatabase.class.getResourceAsStream(DICTIONARY_SCRIPT);
    if (in == null)
      throw new SQLException("dictionary script " + DICTIONARY_SCRIPT + " not on the class path");
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
    {
      RunScript.execute(conn, reader);
    }
    catch (java.io.IOException e)
    {
      throw new SQLException("cannot read " + DICTIONARY_SCRIPT + ": " + e.getMessage(), e);
    }
    String[] updates = { "UPDATE SYS.V$INSTANCE SET INSTANCE_NAME = ?", "UPDATE SYS.V$DATABASE SET NAME = ?",
                         "UPDATE SYS.V$PARAMETER SET VALUE = ? WHERE NAME = 'db_name'" };
    for (int i = 0; i < updates.length; i++)
      try (PreparedStatement ps = conn.prepareStatement(updates[i]))
      {
        ps.setString(1, service);
        ps.executeUpdate();
      }
  }

  /**
   * Records the times H2 keeps none of (SYS.OBJ_TIMES$): an object found for the first time is
   * created now, one whose definition changed had its last DDL now, one gone is forgotten. Only
   * the administrator, who sees every object, may write them; other users' connections record none.
   */
  private static void recordObjectTimes(Connection conn)
  {
    String same = "T.OWNER = D.OWNER AND T.OBJECT_NAME = D.OBJECT_NAME AND T.OBJECT_TYPE = D.OBJECT_TYPE";
    try (Statement st = conn.createStatement())
    {
      st.executeUpdate("DELETE FROM SYS.OBJ_TIMES$ T WHERE NOT EXISTS (SELECT 1 FROM SYS.OBJECTS$ D WHERE " + same + ")");
      st.executeUpdate("MERGE INTO SYS.OBJ_TIMES$ T USING SYS.OBJ_DEFINITIONS$ D ON (" + same + ") "
                       + "WHEN MATCHED AND T.DEFINITION IS DISTINCT FROM D.DEFINITION THEN "
                       + "UPDATE SET LAST_DDL_TIME = SYSDATE, DEFINITION = D.DEFINITION WHEN NOT MATCHED THEN "
                       + "INSERT VALUES (D.OWNER, D.OBJECT_NAME, D.OBJECT_TYPE, SYSDATE, SYSDATE, D.DEFINITION)");
    }
    catch (SQLException e)
    {
      // not the administrator, or a dictionary made before the times were kept: none recorded
    }
  }

  /** Makes the user's own schema current (creating it if it can) and the SYS dictionary visible. */
  private static void useOwnSchema(Connection conn, String user) throws SQLException
  {
    String quoted = "\"" + user.replace("\"", "\"\"") + "\"";
    boolean exists;
    try (PreparedStatement ps = conn.prepareStatement(
           "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SCHEMATA WHERE SCHEMA_NAME = ?"))
    {
      ps.setString(1, user);
      try (ResultSet rs = ps.executeQuery())
      {
        rs.next();
        exists = rs.getInt(1) > 0;
      }
    }
    try (Statement st = conn.createStatement())
    {
      if (!exists)
      {
        try
        {
          st.execute("CREATE SCHEMA " + quoted + " AUTHORIZATION " + quoted);
          exists = true;
        }
        catch (SQLException e)
        {
          // a user without the right to create schemas works in PUBLIC
        }
      }
      if (exists)
        st.execute("SET SCHEMA " + quoted);
      st.execute("SET SCHEMA_SEARCH_PATH " + (exists ? quoted + ", " : "") + "SYS, PUBLIC");
    }
  }
}
