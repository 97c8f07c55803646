/*
 * Supplies a Traditional Chinese bundle with one entry, keyed WPTG, so the numbered message keys
 * resolve only through parent bundles.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbRewMsg_zh_TW extends ListResourceBundle
{
  public Object [][] getContents()
  {
    return contents;
  }//end of getContents

  private static Object[][] contents =
  {
    { "WPTG", "STUB-TRANSLATION/Traditional_Chinese: VdkbRewMsg_zh_TW" }
  };
}
