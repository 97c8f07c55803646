package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the storage object trees. Texts with {0}, {1} take positional arguments.
 */
public class VttgMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {
  { "3022", "Tablespaces" },
  { "3024", "Rollback Segments" },
  };
}
