/*
 * Supplies the Simplified Chinese text for the command-line tool's messages as a
 * ListResourceBundle keyed by four-digit message IDs. The runtime calls getContents to build its
 * key lookup, so the order of rows has no effect and a key missing here is looked up in the parent
 * bundle. Values holding {0} expect one argument from the caller, and the rows keyed 1001 to 1015
 * together make up the usage text. Keys run 0000 to 0015, 1001 to 1011, 1013 to 1015 and 2001 to
 * 2022, each once.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VtzcliMsg_zh_CN extends ListResourceBundle implements VtzcliMsgID
{
/**
 * Returns the shared static array itself, which ListResourceBundle reads once when it builds its
 * lookup table.
 */
public Object[][] getContents() { return contents; }

   /**
    * Each row is a key/value pair: the first element is the message ID that callers look up, the
    * second is the text returned for it.
    */
   static final Object[][] contents = {

 {"0000",        "成功"},
 {"0001",		 "命令行语法错误。"},
 {"1001",			 "用法:"},
 {"1002",		 "\tocm login <identity>"},
 {"1003",		 "\tocm logout <identity>"},
 {"1004",		 "\tocm capture <flags> baseline-spec-name <identity>"},
 {"1005",		 "\tocm compare <flags> comparison-spec-name <identity>"},
 {"1006",		 "\tocm generate <flags> planName databaseName <identity>"},
 {"1007",		 "\tocm execute <flags> planName databaseName <options> <identity>"},
 {"1008",		 "\t\toptions: -d{forward|backward|cleanup}"},
 {"1009",		 "\t\t         -s{cleanup|exit}"},
 {"1010",		 "\t\t         -e{undo|exit}"},
 {"1011",		 "\t\tflags:   -l"},
 {"1015",		 "\t\tidentity:-id{identity name}\n\n"},
 {"1013",		 "\tExamples: ocm login -idFOOBAR"},
 {"1014",	 "\t          ocm capture -l baseline_1 -idFOOBAR"},
 {"0008",        "脚本当前正在执行...正在中止"},
 {"2002",        "脚本执行错误..."},
 {"2003",        "执行清除操作时出错"},
 {"2004",        "执行还原操作时出错"},
 {"2005",        "清除成功"},
 {"2006",        "还原成功"},
 {"2007",	"脚本执行成功..."},
 {"2008",			"....正在执行清除操作"},
 {"2009",			"....正在执行还原操作"},
 {"0003",        "使用身份证明无法登录到 Oracle Management Server"},
 {"2011",        "异常错误: {0}"},
 {"2012",             "错误: {0}"},
 {"2014",         "执行退出状态: {0}"},
 {"0009",      "执行失败"},
 {"2016",      "执行成功"},
 {"2017",        "获取正在运行进程的退出状态时出错。"},
 {"2018",        "试图保存状态时出错。"},
 {"2001",       "试图保存状态时出错: {0} "},
 {"2010",  "试图存储 IMMED 作业输出时出错。"},
 {"2015",         "目标对象未完全初始化"},
 {"0005",         "基线 {0} 不在资料档案库中。"},
 {"0006",    "比较 {0} 不在资料档案库中。"},
 {"0007",         "更改计划 {0} 不在资料档案库中。"},
 {"0004",         "出现处理错误。" },
 {"0002",         "找不到指定的资料档案库。" },
 {"0010",  "生成已完成, 但带有警告。"},
 {"0011",  "生成已完成, 但带有错误。"},
 {"0012",    "生成失败"},
 {"2019",   "生成已成功, 没有错误。"},
 {"0013",          "所指定的目标数据库 {0} 出现问题。"},
 {"0014",    "没有为目标数据库 {0} 定义首选身份证明。"},
 {"2020",      "已成功完成操作 ({0})。"},

 { "0015", "未设置管理服务器登录身份证明!  > ocm login username/password@management_server_node"},
 { "2021", "Oracle Change Manager - CLI"},

 { "2022", "未找到标识 {0}..." },

};
}
