// Stand-in for the database server's database links: CREATE and DROP DATABASE LINK, and tables named with @link.
package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Database links of the database stand-in. <code>CREATE [PUBLIC] DATABASE LINK name CONNECT TO
 * user IDENTIFIED BY password USING 'service'</code> records the link in <code>SYS.LINK$</code>
 * (which <code>DBA_DB_LINKS</code> shows, without the password) and <code>DROP [PUBLIC] DATABASE
 * LINK name</code> removes it. A table named <code>[schema.]table@link</code> in a statement is read
 * from the link's service, logged on as the link's user (the schema defaults to that user): the
 * statement reads it through the function <code>SYS.DB_LINK_TABLE</code>, under the table's name.
 */
public final class VdbDatabaseLinks
{
  /** CREATE or DROP of a database link. */
  private static final Pattern DDL = Pattern.compile(
    "(?is)\\s*(CREATE|DROP)\\s+(PUBLIC\\s+)?DATABASE\\s+LINK\\s+(\"[^\"]+\"|[\\w$#]+(?:\\.[\\w$#]+)*)"
    + "(?:\\s+CONNECT\\s+TO\\s+(\"[^\"]+\"|[\\w$#]+)\\s+IDENTIFIED\\s+BY\\s+(\"[^\"]+\"|[\\w$#]+))?"
    + "(?:\\s+USING\\s+'([^']*)')?\\s*;?\\s*");

  /** A table of a remote database: [schema.]table@link, names plain or quoted. */
  private static final Pattern REMOTE = Pattern.compile(
    "(?:(\"[^\"]+\"|[\\w$#]+)\\s*\\.\\s*)?(\"[^\"]+\"|[\\w$#]+)@(\"[^\"]+\"|[\\w$#]+(?:\\.[\\w$#]+)*)");

  /** Words that may follow a table in a FROM clause and are no alias of it. */
  private static final List NOT_ALIAS = Arrays.asList(new String[] {
    "WHERE", "GROUP", "ORDER", "HAVING", "UNION", "MINUS", "INTERSECT", "CONNECT", "START", "FOR",
    "ON", "JOIN", "INNER", "LEFT", "RIGHT", "FULL", "CROSS", "NATURAL", "WITH" });

  private VdbDatabaseLinks()
  {
  }

  /** Declares the functions of the links in the database (in SYS), unless there. */
  static void register(Connection conn)
  {
    String cls = VdbDatabaseLinks.class.getName();
    String[][] aliases = { { "DB_LINK_DDL", "ddl" }, { "DB_LINK_TABLE", "table" } };
    for (int i = 0; i < aliases.length; i++)
      try (Statement st = conn.createStatement())
      {
        st.execute("CREATE ALIAS IF NOT EXISTS SYS." + aliases[i][0] + " FOR \"" + cls + "." + aliases[i][1] + "\"");
      }
      catch (SQLException e)
      {
        // not the administrator: the database's own declaration serves
      }
  }

  /**
   * The statement as the engine runs it: a database link's CREATE or DROP becomes a call of
   * SYS.DB_LINK_DDL, a remote table (outside quoted text) a call of SYS.DB_LINK_TABLE.
   */
  static String rewrite(String sql)
  {
    if (DDL.matcher(sql).matches())
      return "CALL SYS.DB_LINK_DDL(" + literal(sql) + ")";
    if (sql.indexOf('@') < 0)
      return sql;
    Matcher m = REMOTE.matcher(sql);
    StringBuffer out = new StringBuffer();
    while (m.find())
    {
      if (inLiteral(sql, m.start()))
        continue;
      String table = name(m.group(2));
      StringBuffer call = new StringBuffer("SYS.DB_LINK_TABLE(").append(literal(name(m.group(3)))).append(", ")
        .append(m.group(1) == null ? "NULL" : literal(name(m.group(1)))).append(", ").append(literal(table)).append(')');
      Matcher next = Pattern.compile("\\s*(\"|[\\w$#]+)").matcher(sql).region(m.end(), sql.length());
      if (!next.lookingAt() || (!next.group(1).equals("\"") && NOT_ALIAS.contains(next.group(1).toUpperCase())))
        call.append(" \"").append(table.replace("\"", "\"\"")).append('"');
      m.appendReplacement(out, Matcher.quoteReplacement(call.toString()));
    }
    m.appendTail(out);
    return out.toString();
  }

  /** SYS.DB_LINK_DDL: carries out CREATE or DROP [PUBLIC] DATABASE LINK for the session's user. */
  public static void ddl(Connection conn, String sql) throws SQLException
  {
    Matcher m = DDL.matcher(sql);
    if (!m.matches())
      throw new SQLException("invalid SQL statement", "42000", 900);
    String owner = m.group(2) != null ? "PUBLIC" : conn.getMetaData().getUserName().toUpperCase();
    String link = name(m.group(3));
    if (m.group(1).equalsIgnoreCase("DROP"))
    {
      try (PreparedStatement ps = conn.prepareStatement("DELETE FROM SYS.LINK$ WHERE OWNER = ? AND DB_LINK = ?"))
      {
        ps.setString(1, owner);
        ps.setString(2, link);
        if (ps.executeUpdate() == 0)
          throw new SQLException("database link not found", "42000", 2024);
      }
      return;
    }
    if (m.group(6) == null)
      throw new SQLException("missing host connect string", "42000", 2010);
    if (lookup(conn, owner, link, false) != null)
      throw new SQLException("duplicate database link name", "42000", 2011);
    try (PreparedStatement ps = conn.prepareStatement("INSERT INTO SYS.LINK$ VALUES (?, ?, ?, ?, ?, SYSDATE)"))
    {
      String pw = m.group(5);
      ps.setString(1, owner);
      ps.setString(2, link);
      ps.setString(3, m.group(4) == null ? null : name(m.group(4)));
      ps.setString(4, pw == null ? null : (pw.startsWith("\"") ? pw.substring(1, pw.length() - 1) : pw));
      ps.setString(5, m.group(6));
      ps.executeUpdate();
    }
  }

  /**
   * SYS.DB_LINK_TABLE: the rows of a table of the link's database, read as the link's user
   * (the link is the user's own or a public one).
   */
  public static ResultSet table(Connection conn, String link, String schema, String table) throws SQLException
  {
    String[] l = lookup(conn, conn.getMetaData().getUserName().toUpperCase(), link, true);
    if (l == null)
      throw new SQLException("connection description for remote database not found", "42000", 2019);
    SimpleResultSet rows = new SimpleResultSet();
    try (Connection remote = VdbDatabase.connect(new VxxTargetCredentials(l[0], l[1], l[2], "", ""));
         Statement st = remote.createStatement();
         ResultSet rs = st.executeQuery("SELECT * FROM " + quote(schema == null ? VdbDatabase.dbUser(l[0]) : schema)
                                        + "." + quote(table)))
    {
      ResultSetMetaData md = rs.getMetaData();
      for (int i = 1; i <= md.getColumnCount(); i++)
        rows.addColumn(md.getColumnLabel(i), md.getColumnType(i), md.getPrecision(i), md.getScale(i));
      while (rs.next())
      {
        Object[] row = new Object[md.getColumnCount()];
        for (int i = 0; i < row.length; i++)
          row[i] = rs.getObject(i + 1);
        rows.addRow(row);
      }
    }
    return rows;
  }

  /** User, password and service of a link of the owner (or, when asked, a public one), or null. */
  private static String[] lookup(Connection conn, String owner, String link, boolean orPublic) throws SQLException
  {
    try (PreparedStatement ps = conn.prepareStatement(
           "SELECT USERNAME, PASSWORD, HOST FROM SYS.LINK$ WHERE DB_LINK = ? AND (OWNER = ? OR OWNER = ?) "
           + "ORDER BY CASE WHEN OWNER = 'PUBLIC' THEN 1 ELSE 0 END"))
    {
      ps.setString(1, link);
      ps.setString(2, owner);
      ps.setString(3, orPublic ? "PUBLIC" : owner);
      try (ResultSet rs = ps.executeQuery())
      {
        return rs.next() ? new String[] { rs.getString(1), rs.getString(2), rs.getString(3) } : null;
      }
    }
  }

  /** Whether a position lies inside a quoted text ('...'). */
  private static boolean inLiteral(String sql, int pos)
  {
    boolean in = false;
    for (int i = 0; i < pos; i++)
      if (sql.charAt(i) == '\'')
        in = !in;
    return in;
  }

  /** A name as the dictionary holds it: quoted as written, plain in capitals. */
  private static String name(String name)
  {
    return name.startsWith("\"") ? name.substring(1, name.length() - 1) : name.toUpperCase();
  }

  private static String quote(String name)
  {
    return "\"" + name.replace("\"", "\"\"") + "\"";
  }

  private static String literal(String s)
  {
    return "'" + s.replace("'", "''") + "'";
  }
}
