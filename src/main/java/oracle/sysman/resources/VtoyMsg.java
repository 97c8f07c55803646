package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the security object editors. Texts with {0}, {1} take positional arguments.
 */
public class VtoyMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {
  { "3001", "User" },
  { "3002", "Role" },
  { "3003", "Profile" },
  };
}
