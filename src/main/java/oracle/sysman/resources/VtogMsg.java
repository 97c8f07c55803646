package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the storage object editors. Texts with {0}, {1} take positional arguments.
 */
public class VtogMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {
  { "3005", "Tablespace" },
  { "3006", "Datafile" },
  { "3007", "Rollback Segment" },
  };
}
