/*
 * Supplies Simplified Chinese texts for the reorganization message keys, selected by getBundle for
 * the zh_CN locale; ListResourceBundle reads the table below and answers getString lookups from
 * it.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

public class VdkbRewMsg_zh_CN extends ListResourceBundle implements VdkbRewMsgID
{
  /**
   * Returns the static table itself rather than a copy; the bundle builds its own key map from it
   * on the first lookup.
   */
  public Object [][] getContents ()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    { "3000", "\u91CD\u7EC4" },
    { "3001", "\u8BE5\u4F5C\u4E1A\u5728\u6570\u636E\u5E93\u4E2D\u6267\u884C\u5BF9\u8C61\u7684\u91CD\u7EC4\u3002" },
    { "3002", "\u660E\u786E\u6307\u5B9A: \u8BE5\u5BF9\u8C61\u5DF2\u88AB\u660E\u786E\u5305\u542B\u5728\u8BA1\u5212\u4E2D\u3002" },
    { "3003", "\u663E\u5F0F" },
    { "3006", "\u53D8\u66F4: \u8BE5\u5BF9\u8C61\u88AB\u4E00\u4E2A\u6216\u591A\u4E2A ALTER \u8BED\u53E5\u4FEE\u6539, \u5E76/\u6216\u5177\u6709\u88AB\u6388\u4E88\u6216\u88AB\u64A4\u6D88\u7684\u6743\u9650\u548C\u89D2\u8272\u3002" },
    { "3007", "Drop-Recreate: \u8BE5\u5BF9\u8C61\u88AB\u5220\u9664\u5E76\u91CD\u5EFA, \u56E0\u4E3A\u7531 ALTER \u8BED\u53E5\u8FDB\u884C\u7684\u4FEE\u6539\u65E0\u6CD5\u5B8C\u6210\u3002" },
    { "3008", "\u91CD\u5EFA: \u5BF9\u8C61\u4F7F\u7528\u4E00\u4E2A\u6216\u591A\u4E2A\u8BED\u53E5\u8FDB\u884C\u91CD\u5EFA\u3002(\u4F8B\u5982, \u91CD\u5EFA\u6574\u4E2A\u8868\u7A7A\u95F4\u3002)" },
    { "3009", "\u65E0: \u8BE5\u5BF9\u8C61\u4E0D\u51FA\u73B0\u5728\u811A\u672C\u4E2D\u3002" }
  };
}
