// Stand-in for the performance data gatherer library: reads the chart catalog (charts.properties).
package oracle.sysman.vtd;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The classes of data the gatherer collects, per cartridge (resource oracle/sysman/vtd/charts.properties). */
final class VtdCatalog
{
  private static Properties s_props;

  private VtdCatalog()
  {
  }

  static synchronized String get(String key) throws VtdException
  {
    if (s_props == null)
    {
      Properties p = new Properties();
      try (InputStream in = VtdCatalog.class.getResourceAsStream("/oracle/sysman/vtd/charts.properties"))
      {
        if (in == null)
          throw new VtdException("the chart catalog is not on the class path");
        p.load(in);
      }
      catch (IOException e)
      {
        throw new VtdException("cannot read the chart catalog: " + e.getMessage());
      }
      s_props = p;
    }
    return s_props.getProperty(key);
  }
}
