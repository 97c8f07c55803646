// Stand-in support: the one settings file that every stand-in of stubs/ reads (database, management server, console).
package oracle.sysman.vxx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The settings of the stand-ins, read from the properties file named by the system property
 * <code>oracle.sysman.settings</code> (default <code>standin.properties</code> in the working
 * directory). A missing file means no settings: every caller has a default.
 */
public final class VxxStandInSettings
{
  /** The system property that names the settings file. */
  public static final String FILE_PROPERTY = "oracle.sysman.settings";

  private static Properties s_props;

  private VxxStandInSettings()
  {
  }

  /** The settings file. */
  public static File getFile()
  {
    return new File(System.getProperty(FILE_PROPERTY, "standin.properties"));
  }

  /** All the settings, read once. */
  public static synchronized Properties getAll()
  {
    if (s_props == null)
    {
      s_props = new Properties();
      File file = getFile();
      if (file.isFile())
      {
        try (InputStream in = new FileInputStream(file))
        {
          s_props.load(in);
        }
        catch (IOException e)
        {
          throw new IllegalStateException("cannot read settings " + file + ": " + e.getMessage(), e);
        }
      }
    }
    return s_props;
  }

  /** One setting, or <code>dflt</code> where it is not set. */
  public static String get(String key, String dflt)
  {
    return getAll().getProperty(key, dflt);
  }

  /** Sets one setting and writes the file back. */
  public static synchronized void set(String key, String value) throws IOException
  {
    getAll().setProperty(key, value);
    try (OutputStream out = new FileOutputStream(getFile()))
    {
      s_props.store(out, "stand-in settings");
    }
  }

  /** Forgets what was read, so that the next call reads the file again. */
  public static synchronized void reload()
  {
    s_props = null;
  }
}
