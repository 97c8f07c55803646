package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese entries for zh_CN. Lookups try this bundle first, then zh, then the base
 * bundle.
 */
public class VdktUtilitiesReportsMsg_zh_CN extends ListResourceBundle implements VdktUtilitiesReportsMsgID
{
    // -------------------------------------------------------------------------
    public VdktUtilitiesReportsMsg_zh_CN()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Values 3010 and 3011 keep their leading dot and stay untranslated in every locale.
        return contents;
    }

    // -------------------------------------------------------------------------
    // NOTE TO TRANSLATOR:
    // Each entry of contents has two elements.
    // The first element is the MessageID.  DO NOT TRANSLATE THIS.
    // The second element is the translated symbol.
    // -------------------------------------------------------------------------
    static final Object[][] contents =
    {
        {"3002", "保存(&S)..."},
        {"3003", "打印(&P)..."},
        {"3004", "确定(&O)"},
        {"3005", "取消(&C)"},
        {"3006", "rpt"},
        {"3010", ".txt"},
        {"3011", ".html"},
        {"3020", "打开文件时出错"},
        {"3021", "无文件名。请指定一个文件名。"},
        {"3022", "无目录。请指定一个目录。"},
    };
}
