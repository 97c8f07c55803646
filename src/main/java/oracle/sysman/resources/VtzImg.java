/*
 * Maps the Change Manager image keys to GIF paths as a ListResourceBundle; every path is the
 * folder /oracle/sysman/vtz/images/ followed by "vtz", the key and ".gif". Callers ask with a key
 * string and get back the path string. The bundle answers from a map it builds from the table the
 * first time any key is requested. Keys are compared as strings, not numbers, so "1000" and
 * "01000" are different keys.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Image bundle "Vtz": maps the image keys of the Change Manager applications to their image
 * paths.
 */
public class VtzImg extends ListResourceBundle implements VtzImgID
{
  /**
   * Each entry pairs a key with the path built from it, the rule every row here keeps; for
   * example, "1303" maps to /oracle/sysman/vtz/images/vtz1303.gif. Keys come in blocks by hundreds
   * from "1000" to "2020", with gaps such as "1407", "1704", "1705" and "1811". A request for a
   * gap throws MissingResourceException unless a parent bundle holds the key. The table is static
   * and filled when the class loads, so declaring it before getContents changes nothing.
   */
  static final Object contents[][] =
  {
    { "1000", "/oracle/sysman/vtz/images/vtz1000.gif" },
    { "1001", "/oracle/sysman/vtz/images/vtz1001.gif" },
    { "1002", "/oracle/sysman/vtz/images/vtz1002.gif" },
    { "1100", "/oracle/sysman/vtz/images/vtz1100.gif" },
    { "1101", "/oracle/sysman/vtz/images/vtz1101.gif" },
    { "1102", "/oracle/sysman/vtz/images/vtz1102.gif" },
    { "1200", "/oracle/sysman/vtz/images/vtz1200.gif" },
    { "1203", "/oracle/sysman/vtz/images/vtz1203.gif" },
    { "1204", "/oracle/sysman/vtz/images/vtz1204.gif" },
    { "1205", "/oracle/sysman/vtz/images/vtz1205.gif" },
    { "1300", "/oracle/sysman/vtz/images/vtz1300.gif" },
    { "1301", "/oracle/sysman/vtz/images/vtz1301.gif" },
    { "1302", "/oracle/sysman/vtz/images/vtz1302.gif" },
    { "1303", "/oracle/sysman/vtz/images/vtz1303.gif" },
    { "1304", "/oracle/sysman/vtz/images/vtz1304.gif" },
    { "1305", "/oracle/sysman/vtz/images/vtz1305.gif" },
    { "1306", "/oracle/sysman/vtz/images/vtz1306.gif" },
    { "1307", "/oracle/sysman/vtz/images/vtz1307.gif" },
    { "1308", "/oracle/sysman/vtz/images/vtz1308.gif" },
    { "1309", "/oracle/sysman/vtz/images/vtz1309.gif" },
    { "1396", "/oracle/sysman/vtz/images/vtz1396.gif" },
    { "1397", "/oracle/sysman/vtz/images/vtz1397.gif" },
    { "1398", "/oracle/sysman/vtz/images/vtz1398.gif" },
    { "1399", "/oracle/sysman/vtz/images/vtz1399.gif" },
    { "1400", "/oracle/sysman/vtz/images/vtz1400.gif" },
    { "1401", "/oracle/sysman/vtz/images/vtz1401.gif" },
    { "1402", "/oracle/sysman/vtz/images/vtz1402.gif" },
    { "1403", "/oracle/sysman/vtz/images/vtz1403.gif" },
    { "1404", "/oracle/sysman/vtz/images/vtz1404.gif" },
    { "1405", "/oracle/sysman/vtz/images/vtz1405.gif" },
    { "1406", "/oracle/sysman/vtz/images/vtz1406.gif" },
    { "1408", "/oracle/sysman/vtz/images/vtz1408.gif" },
    { "1409", "/oracle/sysman/vtz/images/vtz1409.gif" },
    { "1410", "/oracle/sysman/vtz/images/vtz1410.gif" },
    { "1411", "/oracle/sysman/vtz/images/vtz1411.gif" },
    { "1412", "/oracle/sysman/vtz/images/vtz1412.gif" },
    { "1413", "/oracle/sysman/vtz/images/vtz1413.gif" },
    { "1500", "/oracle/sysman/vtz/images/vtz1500.gif" },
    { "1501", "/oracle/sysman/vtz/images/vtz1501.gif" },
    { "1502", "/oracle/sysman/vtz/images/vtz1502.gif" },
    { "1503", "/oracle/sysman/vtz/images/vtz1503.gif" },
    { "1504", "/oracle/sysman/vtz/images/vtz1504.gif" },
    { "1600", "/oracle/sysman/vtz/images/vtz1600.gif" },
    { "1601", "/oracle/sysman/vtz/images/vtz1601.gif" },
    { "1602", "/oracle/sysman/vtz/images/vtz1602.gif" },
    { "1603", "/oracle/sysman/vtz/images/vtz1603.gif" },
    { "1604", "/oracle/sysman/vtz/images/vtz1604.gif" },
    { "1605", "/oracle/sysman/vtz/images/vtz1605.gif" },
    { "1606", "/oracle/sysman/vtz/images/vtz1606.gif" },
    { "1700", "/oracle/sysman/vtz/images/vtz1700.gif" },
    { "1701", "/oracle/sysman/vtz/images/vtz1701.gif" },
    { "1702", "/oracle/sysman/vtz/images/vtz1702.gif" },
    { "1703", "/oracle/sysman/vtz/images/vtz1703.gif" },
    { "1706", "/oracle/sysman/vtz/images/vtz1706.gif" },
    { "1707", "/oracle/sysman/vtz/images/vtz1707.gif" },
    { "1708", "/oracle/sysman/vtz/images/vtz1708.gif" },
    { "1709", "/oracle/sysman/vtz/images/vtz1709.gif" },
    { "1710", "/oracle/sysman/vtz/images/vtz1710.gif" },
    { "1711", "/oracle/sysman/vtz/images/vtz1711.gif" },
    { "1712", "/oracle/sysman/vtz/images/vtz1712.gif" },
    { "1713", "/oracle/sysman/vtz/images/vtz1713.gif" },
    { "1750", "/oracle/sysman/vtz/images/vtz1750.gif" },
    { "1752", "/oracle/sysman/vtz/images/vtz1752.gif" },
    { "1755", "/oracle/sysman/vtz/images/vtz1755.gif" },
    { "1800", "/oracle/sysman/vtz/images/vtz1800.gif" },
    { "1801", "/oracle/sysman/vtz/images/vtz1801.gif" },
    { "1802", "/oracle/sysman/vtz/images/vtz1802.gif" },
    { "1803", "/oracle/sysman/vtz/images/vtz1803.gif" },
    { "1808", "/oracle/sysman/vtz/images/vtz1808.gif" },
    { "1809", "/oracle/sysman/vtz/images/vtz1809.gif" },
    { "1810", "/oracle/sysman/vtz/images/vtz1810.gif" },
    { "1812", "/oracle/sysman/vtz/images/vtz1812.gif" },
    { "1813", "/oracle/sysman/vtz/images/vtz1813.gif" },
    { "1814", "/oracle/sysman/vtz/images/vtz1814.gif" },
    { "1815", "/oracle/sysman/vtz/images/vtz1815.gif" },
    { "1816", "/oracle/sysman/vtz/images/vtz1816.gif" },
    { "1817", "/oracle/sysman/vtz/images/vtz1817.gif" },
    { "1818", "/oracle/sysman/vtz/images/vtz1818.gif" },
    { "1819", "/oracle/sysman/vtz/images/vtz1819.gif" },
    { "1820", "/oracle/sysman/vtz/images/vtz1820.gif" },
    { "2000", "/oracle/sysman/vtz/images/vtz2000.gif" },
    { "2001", "/oracle/sysman/vtz/images/vtz2001.gif" },
    { "2002", "/oracle/sysman/vtz/images/vtz2002.gif" },
    { "2003", "/oracle/sysman/vtz/images/vtz2003.gif" },
    { "2004", "/oracle/sysman/vtz/images/vtz2004.gif" },
    { "2005", "/oracle/sysman/vtz/images/vtz2005.gif" },
    { "2007", "/oracle/sysman/vtz/images/vtz2007.gif" },
    { "2008", "/oracle/sysman/vtz/images/vtz2008.gif" },
    { "2010", "/oracle/sysman/vtz/images/vtz2010.gif" },
    { "2011", "/oracle/sysman/vtz/images/vtz2011.gif" },
    { "2012", "/oracle/sysman/vtz/images/vtz2012.gif" },
    { "2018", "/oracle/sysman/vtz/images/vtz2018.gif" },
    { "2019", "/oracle/sysman/vtz/images/vtz2019.gif" },
    { "2020", "/oracle/sysman/vtz/images/vtz2020.gif" }
  };

  /**
   * Returns the key and image path pairs; each path is a class path resource.
   */
  public Object [][] getContents()
  {
    // Returns the static table itself, shared by all instances. ListResourceBundle copies it into
    // its lookup map once, on the first getObject or getKeys call. A null key or value there
    // throws NullPointerException, a key listed twice keeps only its later path, and the order of
    // rows has no effect on lookup.
    return contents;
  }
}
