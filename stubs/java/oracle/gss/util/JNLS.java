// Stand-in for the database client's globalization library: the character sets of NLS languages.
package oracle.gss.util;

import java.util.HashMap;

/** The usual database character set of an NLS language, on a platform. */
public class JNLS
{
  private static final HashMap s_unix = new HashMap();
  private static final HashMap s_windows = new HashMap();

  static
  {
    String[][] sets =
    {
      { "AMERICAN", "US7ASCII", "WE8MSWIN1252" }, { "ENGLISH", "US7ASCII", "WE8MSWIN1252" },
      { "GERMAN", "WE8ISO8859P1", "WE8MSWIN1252" }, { "FRENCH", "WE8ISO8859P1", "WE8MSWIN1252" },
      { "SPANISH", "WE8ISO8859P1", "WE8MSWIN1252" }, { "ITALIAN", "WE8ISO8859P1", "WE8MSWIN1252" },
      { "BRAZILIAN PORTUGUESE", "WE8ISO8859P1", "WE8MSWIN1252" }, { "JAPANESE", "JA16EUC", "JA16SJIS" },
      { "KOREAN", "KO16KSC5601", "KO16MSWIN949" }, { "SIMPLIFIED CHINESE", "ZHS16CGB231280", "ZHS16GBK" },
      { "TRADITIONAL CHINESE", "ZHT16BIG5", "ZHT16MSWIN950" }
    };
    for (int i = 0; i < sets.length; i++)
    {
      s_unix.put(sets[i][0], sets[i][1]);
      s_windows.put(sets[i][0], sets[i][2]);
    }
  }

  public JNLS()
  {
  }

  /** The character set of a language (as on Unix), or null for an unknown language. */
  public static String getCharset(String language)
  {
    return (String) s_unix.get(language.trim().toUpperCase());
  }

  /**
   * For each language, its common character sets on the platform ("WINDOWS" or other): one row
   * per language; AL32UTF8 for an unknown one.
   */
  public String[][] getCommonCharsets(String[] languages, String platform)
  {
    HashMap table = "WINDOWS".equalsIgnoreCase(platform) ? s_windows : s_unix;
    String[][] result = new String[languages.length][];
    for (int i = 0; i < languages.length; i++)
    {
      String cs = (String) table.get(languages[i].toUpperCase());
      result[i] = new String[] { cs == null ? "AL32UTF8" : cs };
    }
    return result;
  }
}
