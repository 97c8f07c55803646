/*
 * Simplified Chinese texts for the VbzuMsg keys, returned through ListResourceBundle for a zh_CN
 * locale.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VbzuMsg_zh_CN extends ListResourceBundle implements VbzuMsgID
{
	public Object[][] getContents() {
		return contents;
	}                                 
	
	/**
	 * In 1011 the slots appear as {1} before {0}. Because MessageFormat substitutes by index, the
	 * arguments ("7", "T") give "T 中存在未知的比例值 7".
	 */
	static final Object[][] contents = {
		{ "1001", "试图将不唯一的条目插入唯一的 btree。"},
        {"1002","VbzuIntegerDiffValue( t ) 要求使用大小值的类型 {0}。"},
        {"1003","VbzuIntegerDiffValue( t ) 调用未知类型 {0}"},
        {"1004","VbzuIntegerDiffValue( t, s ) 要求不使用大小 (精度) 值的类型 {0}。"},
        {"1005","VbzuIntegerDiffValue( t, s ) 要求不使用大小 (精度) 值或比例值的类型 {0}。"},
        {"1008","未识别的匹配类型值"},
        {"1010","未知的授权类型 {0}。"},
        {"1011","{1} 中存在未知的比例值 {0}。"},
        {"1012","方案对象名无效。"},
        {"1016","储存桶未找到: {0}"},
        {"1019","VbzuIntegerDiffValue( t, s ) 要求类型 {0}, 它不使用长度单位值。"},
        {"1017","<默认>"},
		{"1018","此发行版的 OCM 不支持按索引组织的表差异。"},
		{ "1020", "例程参数: "},
	    {"1021", "包含授权: "},
	    {"1022", "名称: "},
	    {"1023", "类型:"},
	    {"1024","捕获例程参数: "},
	    {"1025","忽略 SYS/SYSTEM: "},
	    {"1026","方案:"},
	};
}
