// Stand-in for the Vtx message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The Vtx messages the callers load by key. */
public class VtxMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "3001", "About" },
    { "3002", "Version" },
    { "3003", "OK" },
    { "3004", "Copyright (c) 2026. All rights reserved." },
    { "3005", "This program is part of the change-management, tuning and reporting suite." }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
