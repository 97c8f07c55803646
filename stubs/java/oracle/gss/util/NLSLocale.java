// Stand-in for the database client's globalization library: Java locales to NLS language and territory names.
package oracle.gss.util;

import java.util.HashMap;
import java.util.Locale;

/** The NLS language and territory names of Java locales. */
public final class NLSLocale
{
  private static final NLSLocale s_instance = new NLSLocale();
  private final HashMap m_languages = new HashMap();
  private final HashMap m_territories = new HashMap();

  private NLSLocale()
  {
    String[][] langs = { { "en", "AMERICAN" }, { "de", "GERMAN" }, { "fr", "FRENCH" }, { "es", "SPANISH" },
                         { "it", "ITALIAN" }, { "ja", "JAPANESE" }, { "ko", "KOREAN" },
                         { "pt", "BRAZILIAN PORTUGUESE" }, { "zh", "SIMPLIFIED CHINESE" } };
    String[][] terrs = { { "US", "AMERICA" }, { "GB", "UNITED KINGDOM" }, { "DE", "GERMANY" },
                         { "FR", "FRANCE" }, { "ES", "SPAIN" }, { "IT", "ITALY" }, { "JP", "JAPAN" },
                         { "KR", "KOREA" }, { "BR", "BRAZIL" }, { "CN", "CHINA" }, { "TW", "TAIWAN" } };
    for (int i = 0; i < langs.length; i++)
      m_languages.put(langs[i][0], langs[i][1]);
    for (int i = 0; i < terrs.length; i++)
      m_territories.put(terrs[i][0], terrs[i][1]);
  }

  public static NLSLocale getInstance()
  {
    return s_instance;
  }

  /** The NLS language of a locale (zh_TW is TRADITIONAL CHINESE); AMERICAN when unknown. */
  public String getNLSLanguage(Locale locale)
  {
    if ("zh".equals(locale.getLanguage()) && "TW".equals(locale.getCountry()))
      return "TRADITIONAL CHINESE";
    String lang = (String) m_languages.get(locale.getLanguage());
    return (lang == null) ? "AMERICAN" : lang;
  }

  /** The NLS territory of a locale; AMERICA when unknown. */
  public String getNLSTerritory(Locale locale)
  {
    String terr = (String) m_territories.get(locale.getCountry());
    return (terr == null) ? "AMERICA" : terr;
  }
}
