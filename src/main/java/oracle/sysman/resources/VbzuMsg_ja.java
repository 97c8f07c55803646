/*
 * Supplies Japanese message texts keyed by numeric strings, through the ListResourceBundle
 * contract. ResourceBundle lookups call getContents once to build their key map, and then resolve
 * each key from that map. Slots such as {0} follow MessageFormat syntax.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_ja extends ListResourceBundle implements VbzuMsgID
{
	public Object[][] getContents() {
		return contents;
	}                                 
	
	/**
	 * Row order does not matter because lookup is by key, so 1019 sitting before 1017 has no
	 * effect. Message 1011 lists its slots as {1} before {0}, and MessageFormat fills them by
	 * index, not by position.
	 */
	static final Object[][] contents = {
		{ "1001", "一意でないエントリを一意のBツリーに挿入しようとしました。"},
        {"1002","サイズ値が必要なタイプ{0}についてVbzuIntegerDiffValue( t )がコールされました。"},
        {"1003","不明なタイプ{0}についてVbzuIntegerDiffValue( t )がコールされました。"},
        {"1004","サイズ(精度)の値が使用されないタイプ{0}についてVbzuIntegerDiffValue( t, s )がコールされました。"},
        {"1005", "サイズ(精度)またはスケールの値が使用されないタイプ{0}についてVbzuIntegerDiffValue( t, s )がコールされました。"},
        {"1008","一致するタイプ値が認識されません。"},
        {"1010","権限タイプ{0}が不明です。"},
        {"1011","スケール値{1}の{0}が不明です。"},
        {"1012","スキーマ・オブジェクト名が無効です。"},
        {"1016","バケットが見つかりません: {0}"},
        { "1019","長さの単位値を使用しないタイプ{0}についてVbzuIntegerDiffValue( t, s )がコールされました。"},
		{"1017","<デフォルト>"},
		{"1018","索引構成表の違いは、このリリースのOCMではサポートされていません。"},
		{ "1020", "インスタンス・パラメータ: "},
	    {"1021", "権限付与を含む: "},
	    {"1022", "名前: "},
	    {"1023", "型: "},
	    {"1024","インスタンス・パラメータの取得: "},
	    {"1025","SYS/SYSTEMの無視: "},
	    {"1026","スキーマ: "},
    
 	};
}
