// Stand-in for the Vta message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vta messages the callers load by key. */
public class VtaMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1007", "The object could not be found." },
    { "2013", "There is no list to extract. Select a folder that shows a list first." },
    { "3000", "Clusters" },
    { "3004", "Indexes" },
    { "3013", "Tables" },
    { "3019", "Schemas" },
    { "3032", "Index Partitions" },
    { "3033", "Table Partitions" },
    { "3061", "Report of " },
    { "3063", " (early access)" },
    { "3070", "Extract..." },
    { "4212", "Object Types" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
