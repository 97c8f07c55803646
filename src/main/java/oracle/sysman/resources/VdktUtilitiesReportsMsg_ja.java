package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Japanese entries, chosen by ResourceBundle.getBundle for ja locales; a key absent here resolves
 * through the parent bundle chain.
 */
public class VdktUtilitiesReportsMsg_ja extends ListResourceBundle implements VdktUtilitiesReportsMsgID
{
    // -------------------------------------------------------------------------
    public VdktUtilitiesReportsMsg_ja()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // Read once into the lookup table on first use; a duplicated key keeps its later value.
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
        {"3003", "印刷(&P)..."},
        {"3004", "&OK"},
        {"3005", "取消(&C)"},
        {"3006", "rpt"},
        {"3010", ".txt"},
        {"3011", ".html"},
        {"3020", "ファイルを開く際のエラー"},
        {"3021", "ファイル名がありません。ファイル名を指定してください。"},
        {"3022", "ディレクトリがありません。ディレクトリを指定してください。"},
    };
}
