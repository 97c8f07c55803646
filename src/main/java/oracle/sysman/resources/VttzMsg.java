package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the change-management explorer trees and menus. Texts with {0}, {1} take positional arguments.
 */
public class VttzMsg extends ListResourceBundle
{
  public Object[][] getContents() { return contents; }

  static final Object[][] contents = {
  { "1012", "Stop Generating Script" },
  { "1013", "Generate Script" },
  { "1014", "Captured Database Objects" },
  { "1015", "Generated SQL" },
  { "1016", "Plans" },
  { "1017", "Baselines" },
  { "1018", "Comparisons" },
  { "1019", "Change Management Users" },
  { "1020", "Captured Initialization Parameters" },
  };
}
