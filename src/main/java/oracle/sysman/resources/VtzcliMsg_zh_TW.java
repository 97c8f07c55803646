/*
 * Traditional Chinese bundle whose single entry is a placeholder keyed "WPTG", so other message
 * keys resolve through the parent bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtzcliMsg_zh_TW extends ListResourceBundle
{
public Object[][] getContents() { return contents; }

  // Stub translation.
   private static Object[][] contents = {
          {"WPTG", "STUB-TRANSLATION/Traditional_Chinese: VtzcliMsg_zh_TW"}
   };
}
