package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the initialization parameter editor. Texts with {0}, {1} take positional arguments.
 */
public class VtoiMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {
  { "3001", "Initialization Parameters" },
  };
}
