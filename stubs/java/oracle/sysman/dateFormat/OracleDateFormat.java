// Stand-in for the shared client library: a date format given as a database format model.
package oracle.sysman.dateFormat;

import java.text.SimpleDateFormat;

/**
 * Formats and parses dates by a database date format model ("DD-MON-RR HH.MI.SSXFF AM"),
 * turned into the equivalent java.text pattern.
 */
public class OracleDateFormat extends SimpleDateFormat
{
  /** Format model elements, longest first, and their java.text patterns. */
  private static final String[][] ELEMENTS =
  {
    { "MONTH", "MMMM" }, { "HH24", "HH" }, { "HH12", "hh" }, { "YYYY", "yyyy" }, { "RRRR", "yyyy" },
    { "SYYYY", "yyyy" }, { "DAY", "EEEE" }, { "MON", "MMM" }, { "FF9", "SSS" }, { "FF6", "SSS" },
    { "FF3", "SSS" }, { "A.M.", "a" }, { "P.M.", "a" }, { "YY", "yy" }, { "RR", "yy" },
    { "MM", "MM" }, { "DD", "dd" }, { "DY", "EEE" }, { "HH", "hh" }, { "MI", "mm" },
    { "SS", "ss" }, { "FF", "SSS" }, { "AM", "a" }, { "PM", "a" }, { "X", "." }
  };

  public OracleDateFormat(String formatModel)
  {
    super(toPattern(formatModel));
    setLenient(true);
  }

  /** The java.text pattern of a database format model. */
  public static String toPattern(String model)
  {
    StringBuffer out = new StringBuffer();
    int i = 0;
    String upper = model.toUpperCase();
    while (i < model.length())
    {
      char c = model.charAt(i);
      if (c == '"')
      {
        int end = model.indexOf('"', i + 1);
        end = (end == -1) ? model.length() : end;
        out.append('\'').append(model.substring(i + 1, end).replace("'", "''")).append('\'');
        i = end + 1;
        continue;
      }
      String match = null;
      for (int k = 0; k < ELEMENTS.length && match == null; k++)
        if (upper.startsWith(ELEMENTS[k][0], i))
        {
          match = ELEMENTS[k][1];
          i += ELEMENTS[k][0].length();
        }
      if (match != null)
        out.append(match);
      else
      {
        if (Character.isLetter(c))
          out.append('\'').append(c).append('\'');
        else
          out.append(c == '\'' ? "''" : String.valueOf(c));
        i++;
      }
    }
    return out.toString();
  }
}
