/*
 * Supplies the plural English labels of the schema object tree by string key, as the base
 * ListResourceBundle that other bundles of this set fall back to.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the schema object trees. Texts with {0}, {1} take positional arguments.
 */
public class VttsMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  /**
   * Key "3015" is absent between Procedures and Refresh Groups, so a request for it throws
   * MissingResourceException. No entry here takes arguments.
   */
  static final Object[][] contents = {
  { "3006", "Array Types" },
  { "3007", "Clusters" },
  { "3008", "Database Links" },
  { "3009", "Functions" },
  { "3010", "Indexes" },
  { "3011", "Object Types" },
  { "3012", "Package Bodies" },
  { "3013", "Packages" },
  { "3014", "Procedures" },
  { "3016", "Refresh Groups" },
  { "3017", "Sequences" },
  { "3018", "Snapshot Logs" },
  { "3019", "Snapshots" },
  { "3020", "Synonyms" },
  { "3021", "Table Types" },
  { "3022", "Tables" },
  { "3023", "Triggers" },
  { "3024", "Views" },
  };
}
