package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Korean entries for ko locales. Keys must equal those of the base bundle, or lookups fall through
 * to the parent.
 */
public class VdktUtilitiesReportsMsg_ko extends ListResourceBundle implements VdktUtilitiesReportsMsgID
{
    // -------------------------------------------------------------------------
    public VdktUtilitiesReportsMsg_ko()
    {
    }

    // -------------------------------------------------------------------------
    public Object[][] getContents()
    {
        // A null key or value in this array makes the first lookup throw NullPointerException.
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
        {"3002", "저장(&S)..."},
        {"3003", "인쇄(&P)..."},
        {"3004", "확인(&O)"},
        {"3005", "취소(&C)"},
        {"3006", "rpt"},
        {"3010", ".txt"},
        {"3011", ".html"},
        {"3020", "파일 여는 중 오류 발생"},
        {"3021", "파일 이름이 없습니다. 파일 이름을 지정하십시오."},
        {"3022", "디렉토리가 없습니다. 디렉토리를 지정하십시오."},
    };
}
