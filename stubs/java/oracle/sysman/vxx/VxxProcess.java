// Stand-in for the shared client library: facts of the running process.
package oracle.sysman.vxx;

import java.nio.charset.Charset;

/** The character set of the files the process writes and reads (NLS_LANG's, else the platform's). */
public final class VxxProcess
{
  private VxxProcess()
  {
  }

  /**
   * The Java name of the file character set: the character set part of NLS_LANG
   * (language_territory.charset) when Java knows it, else the platform default.
   */
  public static String getNLSFileCharset()
  {
    String nls = System.getProperty("NLS_LANG", System.getenv("NLS_LANG"));
    if (nls != null && nls.indexOf('.') != -1)
    {
      String cs = nls.substring(nls.indexOf('.') + 1);
      if ("AL32UTF8".equalsIgnoreCase(cs) || "UTF8".equalsIgnoreCase(cs))
        return "UTF-8";
      if ("WE8ISO8859P1".equalsIgnoreCase(cs))
        return "ISO-8859-1";
      if (Charset.isSupported(cs))
        return cs;
    }
    return Charset.defaultCharset().name();
  }
}
