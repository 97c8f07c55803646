/*
 * Traditional Chinese bundle holding one entry, under the key WPTG. Numeric keys resolve only
 * through a parent bundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_zh_TW extends ListResourceBundle
{
	public Object[][] getContents() {
		return contents;
	}                                 

	private static Object[][] contents = {    
	    { "WPTG", "STUB-TRANSLATION/Traditional_Chinese: VbzuMsg_zh_TW"}
	};
}
