/*
 * Supplies simplified Chinese text for the VbozMsg message family as a
 * java.util.ListResourceBundle, with one row per message pairing a digit-string key with its
 * display string. ResourceBundle.getBundle picks this class for the zh_CN locale. On the first
 * lookup, ListResourceBundle calls getContents and copies the rows into its own map, which later
 * getString and getObject calls read. A key not listed here is looked up next in the bundles of
 * the same base name with shorter locale suffixes. The Chinese text is written as Unicode escapes
 * so the source stays plain ASCII.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * getBundle searches for the base name and locale suffix that this class name carries, so renaming
 * the class or moving it out of this package keeps it from being found for zh_CN. getBundle builds
 * it through the public no-argument constructor Java supplies by default, so adding a constructor
 * that takes arguments would remove that default and stop the bundle from loading.
 */
public class VbozMsg_zh_CN extends ListResourceBundle
    implements VbozMsgID
{
    /**
     * Hands back the static table itself rather than a copy, so a caller writing into the returned
     * array would change the text seen by every later load of this class. While building its map,
     * ListResourceBundle throws NullPointerException if any row has a null key or value, and it
     * expects every key to be a String.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Keys are message IDs written as digit strings and are matched exactly, so row order has no
     * effect; 2019 to 2021 and 6034 sit among lower numbers without harm. {0}, {1} and {2} are
     * MessageFormat argument slots whose count callers must match. 3000 and 4000 take three, with
     * {0}{1} printed back to back, while 2001, 2002, 2006, 2007, 5000, 5002, 5003, 5006, 5007 and
     * 6032 take one. 5000 and 6032 contain newline escapes, 6081, 6083 and 6084 end in a colon and
     * a space, and 5004 holds a date-time pattern rather than prose.
     */
    static final Object[][] contents =
    {
        {"1000", "\u5BF9\u8C61\u7C7B\u578B:"},
        {"1001", "\u65B9\u6848:"},
        {"1002", "\u6700\u8FD1"},
        {"1003", "\u4EC5\u6B21\u4E8E\u6700\u8FD1"},
        {"1004", "\u6355\u83B7\u4EE5\u4E0B\u5185\u5BB9:"},
        {"2000", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6709\u6548\u76EE\u6807\u3002"},
        {"2001",  "\u662F\u5426\u786E\u5B9E\u8981\u79FB\u53BB\u76EE\u6807 \"{0}\"?" },
        {"2002", "\u6B64\u8BA1\u5212\u5DF2\u7ECF\u5305\u542B\u76EE\u6807 \"{0}\"\u3002"},
        {"2003", "\u5DF2\u542F\u52A8\u8F6C\u6362..."},
        {"2004", "\u8F6C\u6362\u9519\u8BEF\u51FA\u73B0\u5728"},
        {"2005", "\u590D\u5236\u6570\u636E:"},
        {"2006", "\u672A\u627E\u5230\u76EE\u6807 \"{0}\" \u7684\u5DF2\u7F16\u8F91\u811A\u672C\u3002"},
        {"2007", "\u672A\u627E\u5230\u76EE\u6807 \"{0}\" \u7684\u6807\u5FD7\u3002"},
        {"2008", "\u672A\u751F\u6210\u4EFB\u4F55\u811A\u672C\u3002"},
        {"2009", "\u6B63\u5728\u751F\u6210\u811A\u672C"},
        {"2019", "\u811A\u672C\u5DF2\u751F\u6210: \u6CA1\u6709\u9519\u8BEF"},
        {"2020", "\u811A\u672C\u5DF2\u751F\u6210: \u8B66\u544A"},
        {"2021", "\u811A\u672C\u5DF2\u751F\u6210: \u9519\u8BEF"},
        {"2011", "\u811A\u672C\u751F\u6210\u5931\u8D25\u3002"},
        {"2012", "\u4F5C\u4E1A\u5DF2\u63D0\u4EA4\u3002"},
        {"2013", "\u6B63\u5728\u6267\u884C"},
        {"2014", "\u6B63\u5728\u8FD8\u539F\u6240\u4F5C\u66F4\u6539"},
        {"2015", "\u6267\u884C\u6210\u529F\u3002"},
        {"2016", "\u6267\u884C\u5931\u8D25\u3002"},
        {"2017", "\u66F4\u6539\u5DF2\u6210\u4E3A\u6C38\u4E45\u8BB0\u5F55\u3002"},
        {"2018", "\u5DF2\u653E\u5F03\u66F4\u6539\u3002"},
        {"3000", "\u662F\u5426\u786E\u5B9E\u8981\u79FB\u53BB {0}{1} \u7684\u6307\u4EE4 \"{2}\"?"},
        {"4000", "\u662F\u5426\u786E\u5B9E\u8981\u79FB\u53BB {0}{1} \u7684\u6837\u672C \"{2}\"?"},
        {"5000", "\u5DF2\u5B58\u5728\u4E00\u4E2A\u540D\u4E3A \"{0}\" \u7684\u8BA1\u5212\u3002\n\u8BF7\u53E6\u5916\u9009\u62E9\u4E00\u4E2A\u540D\u79F0\u3002\n\u5982\u679C\u9700\u8981\u73B0\u6709\u66F4\u6539\u8BA1\u5212\u540D\u7684\u5B8C\u6574\u5217\u8868, \u8BF7\u5728 Change Manager \u5BFC\u822A\u6811\u4E2D\u67E5\u770B\u8BA1\u5212\u6587\u4EF6\u5939\u7684\u5185\u5BB9\u3002"},
        {"5001", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6709\u6548\u8BA1\u5212\u540D\u3002"},
        {"5002", "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u4E0D\u4EE5 \"{0}\" \u5F00\u59CB\u7684\u8BA1\u5212\u540D\u3002"},
        {"5003",  "\u662F\u5426\u786E\u5B9E\u8981\u79FB\u53BB\u8BA1\u5212 \"{0}\"?" },
        {"5004",     "DD-MON-YYYY  HH24:MI:SS"},
        {"5005",     "\u672A\u627E\u5230\u8BA1\u5212\u3002"},
        {"5006",  "\u662F\u5426\u786E\u5B9E\u8981\u79FB\u53BB\u57FA\u7EBF \"{0}\"?" },
        {"5007",  "\u662F\u5426\u786E\u5B9E\u8981\u79FB\u53BB\u6BD4\u8F83 \"{0}\"?" },

	{"6000",   "\u751F\u6210"},
	{"6001",   "\u6267\u884C"},
	{"6002",   "\u64A4\u6D88\u6267\u884C"},
	{"6003",   "\u4FDD\u7559\u6267\u884C"},
	{"6004",   "\u6355\u83B7"},
	{"6005",   "\u6BD4\u8F83"},
	{"6006",   "\u6267\u884C\u6210\u529F, \u672A\u6267\u884C \"\u4FDD\u7559\" \u6216 \"\u64A4\u6D88\""},
	{"6007",   "\u6267\u884C\u5931\u8D25"},
	{"6008",   "\u8F6C\u6362\u672A\u5F00\u59CB"},
	{"6009",   "\u6B63\u5728\u8F6C\u6362"},
	{"6010",   "\u8F6C\u6362\u6210\u529F"},
	{"6011",   "\u8F6C\u6362\u5DF2\u5B8C\u6210, \u5E26\u6709\u8B66\u544A"},
	{"6012",   "\u8F6C\u6362\u5DF2\u5B8C\u6210, \u5E26\u6709\u9519\u8BEF"},
	{"6013",   "\u8F6C\u6362\u5931\u8D25"},
	{"6014",   "\u4F5C\u4E1A\u5DF2\u63D0\u4EA4"},
	{"6015",   "\u6B63\u5728\u6267\u884C"},
	{"6016",   "\u6B63\u5728\u8FD8\u539F\u6267\u884C"},
	{"6017",   "\u6267\u884C\u6210\u529F"},
	{"6018",   "\u5DF2\u63D0\u4EA4\u6267\u884C"},
	{"6019",   "\u5DF2\u653E\u5F03\u6267\u884C"},
	{"6020",   "\u672A\u77E5\u7684\u6355\u83B7\u72B6\u6001"},
	{"6021",   "\u6B63\u5728\u6355\u83B7"},
	{"6022",   "\u6355\u83B7\u5DF2\u4E2D\u65AD"},
	{"6023",   "\u5DF2\u6355\u83B7"},
	{"6024",   "\u6355\u83B7\u5931\u8D25"},
	{"6025",   "\u672A\u77E5\u7684\u6BD4\u8F83\u72B6\u6001"},
	{"6026",   "\u6BD4\u8F83"},
	{"6027",   "\u6BD4\u8F83\u5DF2\u4E2D\u65AD"},
	{"6028",   "\u5DF2\u6BD4\u8F83"},
	{"6029",   "\u6BD4\u8F83\u5931\u8D25"},
    {"6030",   "\u65E0\u6548\u7684\u542F\u52A8 ID\u3002"},
    {"6034",   "\u8FC7\u65F6"},
    {"6031",   "\u65E0\u6CD5\u4ECE\u6B64\u5904\u79FB\u53BB\u8BE5\u5BF9\u8C61\u7684\u6700\u65B0\u7248\u672C\u3002\u5982\u679C\u4F7F\u7528 Change Manager \u7684\u201C\u5BF9\u8C61\u201D \u83DC\u5355\u4E2D\u7684\u201C\u79FB\u53BB\u201D\u9009\u9879\u79FB\u53BB\u8BE5\u6700\u65B0\u7248\u672C, \u8BE5\u5BF9\u8C61\u7684\u6240\u6709\u7248\u672C\u90FD\u5C06\u88AB\u79FB\u53BB\u3002"},
    {"6032",   "\u5DF2\u5B58\u5728\u4E00\u4E2A\u540D\u4E3A \"{0}\" \u7684\u6BD4\u8F83\u3002\n\u8BF7\u53E6\u5916\u9009\u62E9\u4E00\u4E2A\u540D\u79F0\u3002"},
    {"6033",   "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6BD4\u8F83\u540D\u3002"},

    {"6036",   "\"\u4E0D\u9002\u7528\""},

    {"6070",   "\u8BD5\u56FE\u6267\u884C\u8BE5\u811A\u672C\u65F6\u51FA\u9519\u3002 " },
    {"6071",   "\u5DF2\u4E2D\u65AD!"},
    {"6072",   "\u811A\u672C\u6267\u884C\u6210\u529F\u3002"},
    {"6073",   "\u9000\u51FA\u503C:"},
    {"6074",   "\u811A\u672C\u6267\u884C\u5931\u8D25\u3002"},
    {"6075",   "\u5DF2\u5C1D\u8BD5\u83B7\u53D6\u6B63\u5728\u8FD0\u884C\u8FDB\u7A0B\u7684\u9000\u51FA\u72B6\u6001\u3002 " },
    {"6076",   "\u8BD5\u56FE\u83B7\u53D6\u524D\u4E00\u4E2A\u4F5C\u4E1A\u8F93\u51FA\u65F6\u51FA\u9519\u3002 " },
    {"6077",   "\u8BD5\u56FE\u5B58\u50A8 IMMED \u4F5C\u4E1A\u8F93\u51FA\u65F6\u51FA\u9519\u3002"},
    {"6078",   "\u76EE\u6807\u5BF9\u8C61\u672A\u5B8C\u5168\u521D\u59CB\u5316"},
    {"6079",   "\u8BF7\u6307\u5B9A\u4E00\u4E2A\u6709\u6548\u7684\u6E90\u6570\u636E\u5E93\u540D\u79F0"},

    {"6080",   "\u65E0\u6CD5\u6267\u884C\u811A\u672C, \u5F88\u53EF\u80FD\u662F\u56E0\u4E3A\u672A\u80FD\u6B63\u786E\u5B89\u88C5 Oracle Change Manager\n\u6216\u56E0\u4E3A\u5185\u5B58\u4E0D\u8DB3\u800C\u65E0\u6CD5\u8FD0\u884C\u76F8\u5E94\u7684\u5E94\u7528\u7A0B\u5E8F\u3002"},
    {"6081",   "SQL \u5F02\u5E38\u9519\u8BEF: "},
    {"6082",   "\u5931\u53BB\u8FDE\u63A5:"},
    {"6083",   "\u4E8B\u52A1\u5904\u7406\u9519\u8BEF: "},
    {"6084",   "\u8BD5\u56FE\u8F6C\u6362\u65F6\u51FA\u73B0\u5F02\u5E38\u9519\u8BEF: "}

    };
}
