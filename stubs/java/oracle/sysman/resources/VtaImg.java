// Stand-in for the Vta image bundle of the shared client libraries.
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vta image numbers and the class-path resources of their images. */
public class VtaImg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1500", "/oracle/sysman/vta/images/1500.gif" },
    { "1501", "/oracle/sysman/vta/images/1501.gif" },
    { "1504", "/oracle/sysman/vta/images/1504.gif" },
    { "2000", "/oracle/sysman/vta/images/2000.gif" },
    { "2100", "/oracle/sysman/vta/images/2100.gif" },
    { "2101", "/oracle/sysman/vta/images/2101.gif" },
    { "2102", "/oracle/sysman/vta/images/2102.gif" },
    { "2103", "/oracle/sysman/vta/images/2103.gif" },
    { "2104", "/oracle/sysman/vta/images/2104.gif" },
    { "2105", "/oracle/sysman/vta/images/2105.gif" },
    { "2106", "/oracle/sysman/vta/images/2106.gif" },
    { "2108", "/oracle/sysman/vta/images/2108.gif" },
    { "2109", "/oracle/sysman/vta/images/2109.gif" },
    { "2110", "/oracle/sysman/vta/images/2110.gif" },
    { "2111", "/oracle/sysman/vta/images/2111.gif" },
    { "2112", "/oracle/sysman/vta/images/2112.gif" },
    { "2113", "/oracle/sysman/vta/images/2113.gif" },
    { "2114", "/oracle/sysman/vta/images/2114.gif" },
    { "2115", "/oracle/sysman/vta/images/2115.gif" },
    { "2116", "/oracle/sysman/vta/images/2116.gif" },
    { "2117", "/oracle/sysman/vta/images/2117.gif" },
    { "2118", "/oracle/sysman/vta/images/2118.gif" },
    { "2119", "/oracle/sysman/vta/images/2119.gif" },
    { "2120", "/oracle/sysman/vta/images/2120.gif" },
    { "2121", "/oracle/sysman/vta/images/2121.gif" },
    { "2122", "/oracle/sysman/vta/images/2122.gif" },
    { "2123", "/oracle/sysman/vta/images/2123.gif" },
    { "2124", "/oracle/sysman/vta/images/2124.gif" },
    { "2129", "/oracle/sysman/vta/images/2129.gif" },
    { "2130", "/oracle/sysman/vta/images/2130.gif" },
    { "2150", "/oracle/sysman/vta/images/2150.gif" },
    { "2151", "/oracle/sysman/vta/images/2151.gif" },
    { "2157", "/oracle/sysman/vta/images/2157.gif" },
    { "2200", "/oracle/sysman/vta/images/2200.gif" },
    { "2201", "/oracle/sysman/vta/images/2201.gif" },
    { "2202", "/oracle/sysman/vta/images/2202.gif" },
    { "2203", "/oracle/sysman/vta/images/2203.gif" },
    { "2212", "/oracle/sysman/vta/images/2212.gif" },
    { "2253", "/oracle/sysman/vta/images/2253.gif" },
    { "2259", "/oracle/sysman/vta/images/2259.gif" },
    { "3001", "/oracle/sysman/vta/images/3001.gif" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
