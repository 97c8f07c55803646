/*
 * Traditional Chinese bundle holding one entry, key WPTG, which getString returns as stored.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VisMsg_zh_TW extends ListResourceBundle {

    public Object[][] getContents() {
	return contents;
    }
    
    private static Object[][] contents = { 
	{"WPTG","STUB-TRANSLATION/Traditional_Chinese: VisMsg_zh_TW"} 
	};
}
