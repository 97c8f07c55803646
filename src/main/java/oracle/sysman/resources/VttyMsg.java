package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the security object trees. Texts with {0}, {1} take positional arguments.
 */
public class VttyMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {
  { "3013", "Users" },
  { "3014", "Roles" },
  { "3015", "Profiles" },
  };
}
