package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Unlike its sibling bundles, this one does not implement VdktUtilitiesReportsMsgID and defines
 * only the WPTG key.
 */
public class VdktUtilitiesReportsMsg_zh_TW extends ListResourceBundle
{
    // -------------------------------------------------------------------------
    public VdktUtilitiesReportsMsg_zh_TW()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Keys 3002 to 3022 are absent and resolve through parent bundles.
        return contents;
    }

    // -------------------------------------------------------------------------
    // NOTE TO TRANSLATOR:
    // Each entry of contents has two elements.
    // The first element is the MessageID.  DO NOT TRANSLATE THIS.
    // The second element is the translated symbol.
    // -------------------------------------------------------------------------
    private static Object[][] contents = new Object[][]
    {
        new Object[] {"WPTG", "STUB-TRANSLATION/Traditional_Chinese: VdktUtilitiesReportsMsg_zh_TW"}
    };

}
