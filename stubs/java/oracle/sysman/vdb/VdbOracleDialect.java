// Stand-in for the database server: Oracle functions and date arithmetic the stand-in's engine (H2) lacks.
package oracle.sysman.vdb;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import org.h2.api.Interval;
import org.h2.value.Value;
import org.h2.value.ValueInterval;
import org.h2.value.ValueNull;

/**
 * What the database stand-in adds to its engine so that Oracle SQL runs unchanged:
 * the functions <code>TO_NUMBER</code> and <code>USERENV</code>, and Oracle's date arithmetic,
 * where a date minus a date is a number of days (the engine gives an interval), and Oracle's
 * division, which does not cut an integer quotient (the engine's does).
 */
public final class VdbOracleDialect
{
  /** NLS language abbreviations, as USERENV('LANG') gives them. */
  private static final Map s_langAbbrev = new HashMap();

  static
  {
    String[] pairs = { "AMERICAN", "US", "ENGLISH", "GB", "GERMAN", "D", "FRENCH", "F",
                       "SPANISH", "E", "ITALIAN", "I", "DUTCH", "NL", "JAPANESE", "JA",
                       "KOREAN", "KO", "SIMPLIFIED CHINESE", "ZHS", "TRADITIONAL CHINESE", "ZHT",
                       "BRAZILIAN PORTUGUESE", "PTB" };
    for (int i = 0; i < pairs.length; i += 2)
      s_langAbbrev.put(pairs[i], pairs[i + 1]);
  }

  private VdbOracleDialect()
  {
  }

  /**
   * Declares the functions in the database (in SYS, which every session searches), unless there;
   * a user who may not declare them finds them declared by the database's administrator.
   */
  static void register(Connection conn)
  {
    String cls = VdbOracleDialect.class.getName();
    String[][] aliases = { { "TO_NUMBER", "toNumber" }, { "USERENV", "userenv" }, { "ORA_DAYS", "days" },
                           { "DBMS_SPACE_UNUSED_SPACE", "unusedSpace" } };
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

  /** TO_NUMBER(text): the number a text holds. */
  public static BigDecimal toNumber(String text)
  {
    return text == null ? null : new BigDecimal(text.trim());
  }

  /**
   * USERENV('LANGUAGE') is the session's language_territory.characterset, USERENV('LANG') the
   * abbreviation of the session's language; both come from NLS_SESSION_PARAMETERS.
   */
  public static String userenv(Connection conn, String parameter) throws SQLException
  {
    String p = parameter.toUpperCase();
    if (p.equals("LANG"))
    {
      String lang = nls(conn, "NLS_LANGUAGE");
      String abbrev = (String) s_langAbbrev.get(lang);
      return abbrev == null ? lang : abbrev;
    }
    if (p.equals("LANGUAGE"))
      return nls(conn, "NLS_LANGUAGE") + "_" + nls(conn, "NLS_TERRITORY") + "." + nls(conn, "NLS_CHARACTERSET");
    throw new SQLException("invalid USERENV parameter " + parameter, "22023", 2003);
  }

  private static String nls(Connection conn, String parameter) throws SQLException
  {
    try (Statement st = conn.createStatement();
         ResultSet rs = st.executeQuery("SELECT VALUE FROM SYS.NLS_SESSION_PARAMETERS WHERE PARAMETER = '"
                                        + parameter + "'"))
    {
      return rs.next() ? rs.getString(1) : null;
    }
  }

  /** ORA_DAYS(value): an interval as its number of days; a number as it is. */
  public static Double days(Value value)
  {
    if (value == null || value == ValueNull.INSTANCE)
      return null;
    if (!(value instanceof ValueInterval))
      return Double.valueOf(value.getDouble());
    Interval iv = ((ValueInterval) value).getInterval();
    long seconds = ((Math.abs(iv.getDays()) * 24 + Math.abs(iv.getHours())) * 60 + Math.abs(iv.getMinutes())) * 60
                   + Math.abs(iv.getSeconds());
    double d = (seconds + Math.abs(iv.getNanosOfSecond()) / 1e9) / 86400.0;
    return Double.valueOf(iv.isNegative() ? -d : d);
  }

  /** The SQL with Oracle's outer joins, division and date differences in the engine's terms. */
  static String rewrite(String sql)
  {
    java.util.regex.Matcher m = UNUSED_SPACE_CALL.matcher(sql);
    if (m.matches())
      return "CALL SYS.DBMS_SPACE_UNUSED_SPACE(" + m.group(1) + ")";
    return dateDifferences(divisions(VdbOuterJoins.rewrite(sql)));
  }

  /** The block calling the procedure DBMS_SPACE.UNUSED_SPACE. */
  private static final java.util.regex.Pattern UNUSED_SPACE_CALL = java.util.regex.Pattern.compile(
    "(?is)\\s*BEGIN\\s+DBMS_SPACE\\.UNUSED_SPACE\\s*\\(([^()]*)\\)\\s*;\\s*END\\s*;?\\s*");

  /**
   * DBMS_SPACE.UNUSED_SPACE(owner, segment name, segment type, out total blocks, out total bytes,
   * out unused blocks, out unused bytes, out last used extent's file, out its block, out last used
   * block): the engine hands out parameters back as the columns of a call's row, column n for
   * parameter n. The segment is read from DBA_SEGMENTS; the stand-in counts all of it as used.
   */
  public static ResultSet unusedSpace(Connection conn, String owner, String name, String type, Object b4,
                                      Object b5, Object b6, Object b7, Object b8, Object b9, Object b10)
    throws SQLException
  {
    return unusedSpace(conn, owner, name, type, b4, b5, b6, b7, b8, b9, b10, null);
  }

  /** DBMS_SPACE.UNUSED_SPACE of a partition, named by the last parameter. */
  public static ResultSet unusedSpace(Connection conn, String owner, String name, String type, Object b4,
                                      Object b5, Object b6, Object b7, Object b8, Object b9, Object b10,
                                      String partition)
    throws SQLException
  {
    org.h2.tools.SimpleResultSet rs = new org.h2.tools.SimpleResultSet();
    String[] cols = { "SEGMENT_OWNER", "SEGMENT_NAME", "SEGMENT_TYPE", "TOTAL_BLOCKS", "TOTAL_BYTES",
                      "UNUSED_BLOCKS", "UNUSED_BYTES", "LAST_USED_EXTENT_FILE_ID", "LAST_USED_EXTENT_BLOCK_ID",
                      "LAST_USED_BLOCK", "PARTITION_NAME" };
    for (int i = 0; i < cols.length; i++)
      rs.addColumn(cols[i], i < 3 || i == 10 ? java.sql.Types.VARCHAR : java.sql.Types.BIGINT, 30, 0);
    if ("jdbc:columnlist:connection".equals(conn.getMetaData().getURL()))
      return rs;
    String sql = "SELECT BLOCKS, BYTES, HEADER_FILE, HEADER_BLOCK FROM SYS.DBA_SEGMENTS WHERE OWNER = ? "
                 + "AND SEGMENT_NAME = ? AND SEGMENT_TYPE = ?"
                 + (partition == null ? "" : " AND PARTITION_NAME = ?");
    try (java.sql.PreparedStatement ps = conn.prepareStatement(sql))
    {
      ps.setString(1, owner);
      ps.setString(2, name);
      ps.setString(3, type);
      if (partition != null)
        ps.setString(4, partition);
      try (ResultSet seg = ps.executeQuery())
      {
        if (!seg.next())
          throw new SQLException("ORA-03204: segment " + owner + "." + name
                                 + (partition == null ? "" : ":" + partition) + " of type " + type
                                 + " does not exist", "42000", 3204);
        long blocks = seg.getBigDecimal(1).longValue();
        rs.addRow(owner, name, type, blocks, seg.getBigDecimal(2).longValue(), 0L, 0L,
                  seg.getBigDecimal(3).longValue(), seg.getBigDecimal(4).longValue(), blocks, partition);
      }
    }
    return rs;
  }

  /**
   * Oracle's division: an integer literal divided by something becomes a decimal literal, so that
   * 5/(24*60) is a fraction of a day and not 0. Quoted text and comments are left as they are.
   */
  static String divisions(String sql)
  {
    StringBuffer s = new StringBuffer(sql);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\'' || c == '"')
        i = skipQuoted(s, i);
      else if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '*')
      {
        int end = s.indexOf("*/", i + 2);
        i = end < 0 ? s.length() : end + 1;
      }
      else if (Character.isDigit(c) && (i == 0 || !isWordChar(s.charAt(i - 1))))
      {
        int j = i;
        while (j < s.length() && Character.isDigit(s.charAt(j)))
          j++;
        int k = j;
        while (k < s.length() && Character.isWhitespace(s.charAt(k)))
          k++;
        if ((j == s.length() || !isWordChar(s.charAt(j))) && k + 1 < s.length() && s.charAt(k) == '/'
            && s.charAt(k + 1) != '*')
        {
          s.insert(j, ".0");
          j += 2;
        }
        i = j - 1;
      }
    }
    return s.toString();
  }

  /**
   * Oracle's date difference: each binary minus that names a date on one side and has no plain
   * number on its right (a date minus a number stays a date) becomes
   * <code>ORA_DAYS(left - right)</code>. Quoted text and comments are left as they are.
   */
  static String dateDifferences(String sql)
  {
    StringBuffer s = new StringBuffer(sql);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      if (c == '\'' || c == '"')
        i = skipQuoted(s, i);
      else if (c == '/' && i + 1 < s.length() && s.charAt(i + 1) == '*')
      {
        int end = s.indexOf("*/", i + 2);
        i = end < 0 ? s.length() : end + 1;
      }
      else if (c == '-' && i + 1 < s.length() && s.charAt(i + 1) == '-')
      {
        int end = s.indexOf("\n", i);
        i = end < 0 ? s.length() : end;
      }
      else if (c == '-' && isBinary(s, i))
      {
        int ls = termStart(s, i);
        int re = termEnd(s, i + 1);
        String left = s.substring(ls, i);
        String right = s.substring(i + 1, re);
        if (ls < i && re > i + 1 && !right.trim().matches("[0-9.\\s()*/+?]*")
            && (left + right).toLowerCase().indexOf("date") >= 0)
        {
          s.insert(re, ')');
          s.insert(ls, "ORA_DAYS(");
          i += 9;
        }
      }
    }
    return s.toString();
  }

  private static int skipQuoted(StringBuffer s, int i)
  {
    char q = s.charAt(i);
    int j = i + 1;
    while (j < s.length() && s.charAt(j) != q)
      j++;
    return j;
  }

  private static boolean isWordChar(char c)
  {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '.';
  }

  /** A minus after an operand (not after an operator, an opening or a keyword). */
  private static boolean isBinary(StringBuffer s, int i)
  {
    int j = i - 1;
    while (j >= 0 && Character.isWhitespace(s.charAt(j)))
      j--;
    if (j < 0)
      return false;
    char c = s.charAt(j);
    if (c == ')' || c == '\'' || c == '"')
      return true;
    if (!isWordChar(c))
      return false;
    int k = j;
    while (k >= 0 && isWordChar(s.charAt(k)))
      k--;
    return !isKeyword(s.substring(k + 1, j + 1));
  }

  private static boolean isKeyword(String word)
  {
    return word.toUpperCase().matches("SELECT|WHERE|AND|OR|NOT|THEN|ELSE|WHEN|IN|BY|ON|AS|RETURN|BETWEEN"
                                      + "|IS|LIKE|SET|VALUES|CASE|DISTINCT|ALL|ANY|HAVING|EXISTS|FROM");
  }

  /** Start of the term (primaries joined by * and /) that ends just before position i. */
  private static int termStart(StringBuffer s, int i)
  {
    int j = i;
    while (true)
    {
      j--;
      while (j >= 0 && Character.isWhitespace(s.charAt(j)))
        j--;
      if (j < 0)
        return 0;
      int start;
      if (s.charAt(j) == ')')
      {
        int depth = 0;
        int k = j;
        for (; k >= 0; k--)
        {
          if (s.charAt(k) == ')')
            depth++;
          else if (s.charAt(k) == '(' && --depth == 0)
            break;
        }
        int open = k;
        k--;
        while (k >= 0 && Character.isWhitespace(s.charAt(k)))
          k--;
        int w = k;
        while (k >= 0 && isWordChar(s.charAt(k)))
          k--;
        start = (w > k && !isKeyword(s.substring(k + 1, w + 1))) ? k + 1 : open;
      }
      else if (s.charAt(j) == '\'')
      {
        int k = j - 1;
        while (k >= 0 && s.charAt(k) != '\'')
          k--;
        start = Math.max(k, 0);
      }
      else
      {
        int k = j;
        while (k >= 0 && isWordChar(s.charAt(k)))
          k--;
        start = k + 1;
      }
      int p = start - 1;
      while (p >= 0 && Character.isWhitespace(s.charAt(p)))
        p--;
      if (p >= 0 && (s.charAt(p) == '*' || (s.charAt(p) == '/' && (p == 0 || s.charAt(p - 1) != '*'))))
        j = p;
      else
        return start;
    }
  }

  /** End of the term (primaries joined by * and /) that starts at position i. */
  private static int termEnd(StringBuffer s, int i)
  {
    int j = i;
    while (true)
    {
      while (j < s.length() && Character.isWhitespace(s.charAt(j)))
        j++;
      if (j >= s.length())
        return j;
      if (s.charAt(j) == '\'')
        j = skipQuoted(s, j) + 1;
      else
      {
        while (j < s.length() && isWordChar(s.charAt(j)))
          j++;
        int k = j;
        while (k < s.length() && Character.isWhitespace(s.charAt(k)))
          k++;
        if (k < s.length() && s.charAt(k) == '(')
        {
          int depth = 0;
          for (; k < s.length(); k++)
          {
            if (s.charAt(k) == '(')
              depth++;
            else if (s.charAt(k) == ')' && --depth == 0)
              break;
          }
          j = k + 1;
        }
      }
      int p = j;
      while (p < s.length() && Character.isWhitespace(s.charAt(p)))
        p++;
      if (p < s.length() && (s.charAt(p) == '*' || s.charAt(p) == '/')
          && !(p + 1 < s.length() && s.charAt(p + 1) == '*'))
        j = p + 1;
      else
        return j;
    }
  }
}
