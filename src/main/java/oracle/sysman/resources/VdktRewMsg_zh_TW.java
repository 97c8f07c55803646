/*
 * Supplies a Traditional Chinese bundle with only one entry, key WPTG. Lookups of any other key go
 * to the parent bundle, if one is set, or fail.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
*  Resource Bundle for Vdkt Reorg messages.
*
*/

public class VdktRewMsg_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
    { 
      return contents; 
    }

    private static Object[][] contents = 
    {
      { "WPTG", 
        "STUB-TRANSLATION/Traditional_Chinese: VdktRewMsg_zh_TW" 
      },
    };
}
