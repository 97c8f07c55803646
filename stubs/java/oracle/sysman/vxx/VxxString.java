// Stand-in for the shared client library: string helpers for SQL text and scripts.
package oracle.sysman.vxx;

import java.util.StringTokenizer;

/** String helpers for SQL statements, script lines and files. */
public final class VxxString
{
  private VxxString()
  {
  }

  /**
   * A SQL text on one line: its tokens (split at blanks, tabs and line ends) joined by one blank; a
   * line read with its line end (an execution's output) keeps that end.
   */
  public static String SQLStringTokenizer(String sql)
  {
    if (sql == null)
      return "";
    StringBuffer buf = new StringBuffer();
    StringTokenizer tok = new StringTokenizer(sql, " \t\r\n\f");
    while (tok.hasMoreTokens())
    {
      if (buf.length() > 0)
        buf.append(' ');
      buf.append(tok.nextToken());
    }
    if (sql.endsWith("\n"))
      buf.append('\n');
    return buf.toString();
  }

  /**
   * True when two SQL texts are the same statement: equal after folding white space and, outside
   * quoted strings and identifiers, case.
   */
  public static boolean logicalSQLStringsEqual(String s1, String s2)
  {
    return normalize(SQLStringTokenizer(s1)).equals(normalize(SQLStringTokenizer(s2)));
  }

  private static String normalize(String sql)
  {
    StringBuffer buf = new StringBuffer(sql.length());
    char quote = 0;
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
        buf.append(c);
      }
      else if (c == '\'' || c == '"')
      {
        quote = c;
        buf.append(c);
      }
      else
        buf.append(Character.toUpperCase(c));
    }
    return buf.toString().trim();
  }

  /** The text with all blanks removed. */
  public static String removeSpaces(String s)
  {
    StringBuffer buf = new StringBuffer(s.length());
    for (int i = 0; i < s.length(); i++)
      if (s.charAt(i) != ' ')
        buf.append(s.charAt(i));
    return buf.toString();
  }

  /** A name as the database keeps it: upper case unless it is in double quotes (then unquoted). */
  public static String upCaseIfNotQuoted(String name)
  {
    if (name == null)
      return null;
    if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\""))
      return name.substring(1, name.length() - 1);
    return name.toUpperCase();
  }

  /**
   * Text ready to be written to a file of this platform: every line end made the platform's
   * line separator.
   */
  public static String formatText(String text)
  {
    if (text == null)
      return null;
    String sep = System.getProperty("line.separator");
    return text.replace("\r\n", "\n").replace('\r', '\n').replace("\n", sep);
  }
}
