// Stand-in for the database server: Oracle's (+) outer joins, which the stand-in's engine (H2) lacks.
package oracle.sysman.vdb;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Oracle's outer join notation in the engine's terms: in each query block whose WHERE clause
 * marks columns with <code>(+)</code>, the table of the marked columns leaves the FROM list and
 * is joined as <code>LEFT OUTER JOIN table ON ...</code> with the conditions that mark it (a
 * comparison with a constant as well); the other tables stay, joined by <code>CROSS JOIN</code>
 * so that the ON conditions see them, and the other conditions stay in the WHERE clause.
 * A marked column without a table qualifier belongs to the block's one outer-joined table.
 * SQL that doesn't take this form (a marked OR, a FROM list with joins, columns of two
 * outer-joined tables in one condition) is left as it is.
 */
final class VdbOuterJoins
{
  /** Stands for a (+) outside quotes while a statement is rewritten. */
  private static final char MARK = '\u0001';

  private static final Pattern OUTER_MARK = Pattern.compile("\\(\\s*\\+\\s*\\)");
  private static final Pattern MARKED_COLUMN = Pattern.compile("([\\w$#\".]+)\\s*" + MARK);
  private static final Pattern SET_OPERATOR = Pattern.compile("\\b(?:UNION(?:\\s+ALL)?|INTERSECT|MINUS|EXCEPT)\\b");
  private static final Pattern BLOCK_END = Pattern.compile(
    "\\b(?:GROUP\\s+BY|HAVING|ORDER\\s+BY|CONNECT\\s+BY|START\\s+WITH|FOR\\s+UPDATE)\\b");

  private VdbOuterJoins()
  {
  }

  /** The statement with its (+) outer joins as LEFT OUTER JOINs; unchanged when it has none. */
  static String rewrite(String sql)
  {
    if (sql.indexOf('+') < 0)
      return sql;
    String marked = mark(sql);
    if (marked.indexOf(MARK) < 0)
      return sql;
    String out = query(marked);
    return out.indexOf(MARK) < 0 ? out : sql;
  }

  /** The statement with each (+) outside quotes replaced by the mark. */
  private static String mark(String sql)
  {
    StringBuffer out = new StringBuffer(sql.length());
    char quote = 0;
    for (int i = 0; i < sql.length(); i++)
    {
      char c = sql.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
      }
      else if (c == '\'' || c == '"')
        quote = c;
      else if (c == '(')
      {
        Matcher m = OUTER_MARK.matcher(sql).region(i, sql.length());
        if (m.lookingAt())
        {
          out.append(MARK);
          i = m.end() - 1;
          continue;
        }
      }
      out.append(c);
    }
    return out.toString();
  }

  /**
   * The text in upper case with quoted text and what lies inside parentheses blanked, so that a
   * search finds the keywords, commas and marks of the top level at their places.
   */
  private static String shape(String s)
  {
    char[] out = s.toUpperCase().toCharArray();
    char quote = 0;
    int depth = 0;
    for (int i = 0; i < out.length; i++)
    {
      char c = s.charAt(i);
      if (quote != 0)
      {
        if (c == quote)
          quote = 0;
        out[i] = '_';
      }
      else if (c == '\'' || c == '"')
      {
        quote = c;
        out[i] = '_';
      }
      else if (c == '(')
      {
        if (depth++ > 0)
          out[i] = '_';
      }
      else if (c == ')')
      {
        if (--depth > 0)
          out[i] = '_';
      }
      else if (depth > 0)
        out[i] = '_';
    }
    return new String(out);
  }

  /** A query expression: its subqueries first, then each query block joined by set operators. */
  private static String query(String s)
  {
    String sh = shape(s);
    for (int close = sh.lastIndexOf(')'); close >= 0; close = sh.lastIndexOf(')', close - 1))
    {
      int open = sh.lastIndexOf('(', close);
      String inner = s.substring(open + 1, close);
      if (inner.indexOf(MARK) >= 0)
        s = s.substring(0, open + 1) + query(inner) + s.substring(close);
      close = open;
      if (close == 0)
        break;
    }
    sh = shape(s);
    List<int[]> parts = new ArrayList<int[]>();
    Matcher m = SET_OPERATOR.matcher(sh);
    int start = 0;
    while (m.find())
    {
      parts.add(new int[] { start, m.start() });
      start = m.end();
    }
    parts.add(new int[] { start, s.length() });
    for (int i = parts.size() - 1; i >= 0; i--)
    {
      int[] p = parts.get(i);
      String part = s.substring(p[0], p[1]);
      if (shape(part).indexOf(MARK) >= 0)
        s = s.substring(0, p[0]) + block(part) + s.substring(p[1]);
    }
    return s;
  }

  /** One query block whose WHERE clause marks outer-joined columns. */
  private static String block(String s)
  {
    String sh = shape(s);
    Matcher from = Pattern.compile("\\bFROM\\b").matcher(sh);
    Matcher where = Pattern.compile("\\bWHERE\\b").matcher(sh);
    if (!from.find() || !where.find(from.end()))
      return s;
    Matcher endMatch = BLOCK_END.matcher(sh);
    int end = endMatch.find(where.end()) ? endMatch.start() : s.length();
    if (Pattern.compile("\\bJOIN\\b").matcher(sh.substring(from.end(), where.start())).find()
        || Pattern.compile("\\bOR\\b").matcher(sh.substring(where.end(), end)).find())
      return s;

    List<String> items = split(s, sh, from.end(), where.start(), Pattern.compile(","));
    List<String> conds = split(s, sh, where.end(), end, Pattern.compile("\\bAND\\b"));
    String[] keys = new String[items.size()];
    for (int i = 0; i < keys.length; i++)
      keys[i] = key(items.get(i));

    // the outer-joined item of each condition (-1: none; -2: an unqualified marked column)
    int[] outer = new int[conds.size()];
    int single = -1;
    for (int c = 0; c < conds.size(); c++)
    {
      outer[c] = -1;
      Matcher col = MARKED_COLUMN.matcher(conds.get(c));
      while (col.find())
      {
        String name = col.group(1);
        int dot = name.lastIndexOf('.');
        int item = -2;
        if (dot > 0)
        {
          String qualifier = unquote(name.substring(0, dot));
          qualifier = qualifier.substring(qualifier.lastIndexOf('.') + 1);
          item = indexOf(keys, qualifier);
          if (item < 0)
            return s;
          if (single == -1)
            single = item;
          else if (single != item)
            single = -3;
        }
        if (outer[c] != -1 && outer[c] != item)
          return s;
        outer[c] = item;
      }
    }
    for (int c = 0; c < outer.length; c++)
      if (outer[c] == -2)
      {
        if (single < 0)
          return s;
        outer[c] = single;
      }

    StringBuffer joined = new StringBuffer(" ");
    String sep = "";
    for (int i = 0; i < items.size(); i++)
      if (indexOf(outer, i) < 0)
      {
        joined.append(sep).append(items.get(i).trim());
        sep = " CROSS JOIN ";
      }
    if (sep.length() == 0)
      return s;
    for (int i = 0; i < items.size(); i++)
      if (indexOf(outer, i) >= 0)
      {
        joined.append(" LEFT OUTER JOIN ").append(items.get(i).trim()).append(" ON ");
        String and = "";
        for (int c = 0; c < conds.size(); c++)
          if (outer[c] == i)
          {
            joined.append(and).append(conds.get(c).trim().replace(String.valueOf(MARK), ""));
            and = " AND ";
          }
      }
    String and = "\nWHERE ";
    for (int c = 0; c < conds.size(); c++)
      if (outer[c] == -1)
      {
        joined.append(and).append(conds.get(c).trim());
        and = " AND ";
      }
    return s.substring(0, from.end()) + joined + " " + s.substring(end);
  }

  /** The pieces of s between start and end that the top-level separator parts. */
  private static List<String> split(String s, String sh, int start, int end, Pattern separator)
  {
    List<String> pieces = new ArrayList<String>();
    Matcher m = separator.matcher(sh).region(start, end);
    int from = start;
    boolean between = false;
    while (m.find())
    {
      if (Pattern.compile("\\bBETWEEN\\b").matcher(sh.substring(from, m.start())).find() && !between)
      {
        // the AND of BETWEEN x AND y
        between = true;
        continue;
      }
      between = false;
      pieces.add(s.substring(from, m.start()));
      from = m.end();
    }
    pieces.add(s.substring(from, end));
    return pieces;
  }

  /** The name a FROM item is known by in the block: its alias, or its table's name. */
  private static String key(String item)
  {
    String[] words = item.trim().split("\\s+");
    String name = unquote(words[words.length - 1]);
    return name.substring(name.lastIndexOf('.') + 1);
  }

  private static String unquote(String name)
  {
    return name.indexOf('"') >= 0 ? name.replace("\"", "") : name.toUpperCase();
  }

  private static int indexOf(String[] keys, String key)
  {
    for (int i = 0; i < keys.length; i++)
      if (keys[i].equals(key))
        return i;
    return -1;
  }

  private static int indexOf(int[] values, int value)
  {
    for (int i = 0; i < values.length; i++)
      if (values[i] == value)
        return i;
    return -1;
  }
}
