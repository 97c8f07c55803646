/*
 * Japanese texts for the eight VdkbRewMsg keys, served through ListResourceBundle for a Japanese
 * locale.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Messages for REW jobs.
 */
public class VdkbRewMsg_ja extends ListResourceBundle implements VdkbRewMsgID
{
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Keys must match those in VdkbRewMsg exactly, or lookups fall back to the base English text.
     */
    static final Object[][] contents =
    {
        { "3000", "再編成"},
        { "3001", "このジョブにより、データベース内のオブジェクトが再編成されます。"},

        { "3002", "明示的: オブジェクトは計画に明示的に含まれています。"},
        { "3003", "明示的"},

        { "3006", "変更: オブジェクトは、1つ以上のALTER文によって変更されるか、または権限およびロールを付与もしくは取り消されるか、あるいはその両方です。"},
        { "3007", "削除-再作成: オブジェクトは、ALTER文では実行できない変更があるため、削除して再作成されます。"},
        { "3008", "再作成: 1つ以上の文によってこのオブジェクトが再作成されます。(例: 表領域全体の再作成。)"},
        { "3009", "NONE: オブジェクトはスクリプトに表示されません。"},
    };
}
