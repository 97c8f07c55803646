/*
 * Traditional Chinese bundle for VbzMsg with the single key WPTG, so every other key falls back to
 * parent bundles.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzMsg_zh_TW extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }
    private static Object[][] contents =
    {
        {"WPTG", "STUB-TRANSLATION/Traditional_Chinese: VbzMsg_zh_TW"}
    };
}
