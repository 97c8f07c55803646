// Stand-in for the shared client library: loads an application's properties file into the system properties.
package oracle.sysman.vxx;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** Application settings files: their entries become system properties (set ones are kept). */
public final class VxxProperties
{
  private VxxProperties()
  {
  }

  /** Reads the file and adds its entries to the system properties; a missing file adds none. */
  public static Properties getAppProperties(String fileName)
  {
    Properties props = new Properties();
    try (InputStream in = new FileInputStream(fileName))
    {
      props.load(in);
    }
    catch (IOException e)
    {
      return props;
    }
    for (java.util.Iterator it = props.stringPropertyNames().iterator(); it.hasNext();)
    {
      String key = (String) it.next();
      if (System.getProperty(key) == null)
        System.setProperty(key, props.getProperty(key));
    }
    return props;
  }
}
