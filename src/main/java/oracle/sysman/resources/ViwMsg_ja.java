/*
 * Supplies the Japanese texts of the report viewer as a ListResourceBundle, where each row of
 * contents pairs a numeric string key with its message. Lookups go by key, so the order of the
 * rows has no effect. The keys match the Brazilian Portuguese bundle row for row. Menu rows such
 * as 3121 to 3130, 3031 to 3034 and 3521 put their ampersand marker in parentheses after the
 * label, as in (&F). Values with {0} and {1} are templates whose positional arguments the caller
 * fills in. For example, 3142, {0}.{1}, filled with report and the 3143 value html, gives
 * report.html.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * This class contains the Japanese message strings of the report viewer.
 */
public class ViwMsg_ja extends ListResourceBundle implements ViwMsgID {

  /**
   * This is the associated message resource bundle for this class.
   */
  static final Object contents[][] =
  {
	{ "1002", "{0}\u306b\u306f\u6307\u5b9a\u30AA\u30D7\u30B7\u30E7\u30F3\u306E\n\u30C7\u30fc\u30bf\u306F\u542B\u307E\u308C\u3066\u3044\u307E\u305B\u3093\u3002" },

	{ "1003", "\u30C9\u30EA\u30EB\u30FB\u30BD\u30FC\u30B9\u9078\u629E\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002\n\u30C9\u30EA\u30EB\u5143\u306E\u9805\u76EE\u3092\u9078\u629E\u3057\u3001\u3053\u306E\u64CD\u4F5C\u3092\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },

	{ "1005", "{0}\u304C\u6700\u5927\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A\u6570\u306B\u9054\u3057\u307E\u3057\u305F\u3002\n\n\u6700\u65B0\u30EC\u30DD\u30FC\u30C8\u3067\u307E\u3060\u30C7\u30FC\u30BF\u3092\u53D6\u5F97\u4E2D\u304B\u3001\u307E\u305F\u306F\u524D\u306B\u53D6\u308A\u6D88\u3055\u308C\u305F\u30EC\u30DD\u30FC\u30C8\u3067\u307E\u3060\u63A5\u7D9A\u3092\u4F7F\u7528\u4E2D\u3067\u3042\u308B\u3053\u3068\u304C\u539F\u56E0\u3068\u601D\u308F\u308C\u307E\u3059\u3002\n\n\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A\u304C\u4F7F\u7528\u53EF\u80FD\u306B\u306A\u308B\u307E\u3067\u5F85\u3061\u3001\u3053\u306E\u64CD\u4F5C\u3092\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002 " },

	{ "1004", "\u30D5\u30A1\u30A4\u30EB\u4FDD\u5B58\u4E2D\u306E\u30A8\u30E9\u30FC:  {0}\n>>> {1}"},

	{ "1006", "\u30ED\u30B0\u30A4\u30F3\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002\n\u7406\u7531:  {0}" },

	{ "2002", ">>>SQL\u4F8B\u5916\u304C\u767A\u751F\u3057\u307E\u3057\u305F: \n>>>\u7406\u7531: {0}\n>>>SQL\u6587:\n{1}" },

	{ "3010", "\u30EC\u30DD\u30FC\u30C8\u306E\u8868\u793A" },

	{ "3011", "{0}\u306E\u30AA\u30FC\u30D7\u30F3\u4E2D..." },

	{ "3012", "{0} - {1}" },

	{ "3109", "\u53D6\u6D88" },

	{ "3110", "\u30D5\u30A1\u30A4\u30EB" },

	{ "3111", "\u9589\u3058\u308B" },

	{ "3112", "\u30C9\u30EA\u30EB\u30C0\u30A6\u30F3" },

	{ "3114", "\u5225\u540D\u4FDD\u5B58..." },

	{ "3115", "\u30D8\u30EB\u30D7" },

	{ "3116", "\u30D0\u30FC\u30B8\u30E7\u30F3\u60C5\u5831" },

	{ "3117", "\u5370\u5237" },

	{ "3118", "\u30D7\u30ED\u30D1\u30C6\u30A3" },

	{ "3113", "\u30B3\u30D4\u30FC" },

	{ "3119", "\u30D5\u30A1\u30A4\u30EB\u3068\u3057\u3066\u4FDD\u5B58..." },

	{ "3120", "\u76EE\u6B21" },

	// Menu labels with mnemonics
	{ "3121", "\u30D5\u30A1\u30A4\u30EB(&F)" },

	{ "3122", "\u30D7\u30ED\u30D1\u30C6\u30A3(&R)" },

	{ "3123", "\u30C9\u30EA\u30EB\u30C0\u30A6\u30F3(&D)" },

	{ "3124", "\u5225\u540D\u4FDD\u5B58(&S)..." },

	{ "3125", "\u5370\u5237(&P)" },

	{ "3126", "\u9589\u3058\u308B(&C)" },

	{ "3127", "\u7DE8\u96C6(&E)" },

	{ "3128", "\u30B3\u30D4\u30FC(&C)" },

	{ "3129", "\u30D8\u30EB\u30D7(&H)" },

	{ "3130", "\u76EE\u6B21(&C)" },

	{ "3013", "\u4E00\u822C" },

	{ "3014", "\u30AA\u30D7\u30B7\u30E7\u30F3" },

	{ "3015", "\u30C9\u30EA\u30EB\u30FB\u30BD\u30FC\u30B9" },
	{ "3016", "SQL\u30C6\u30AD\u30B9\u30C8" },

	{ "3020", "\u540D\u524D:" },
	{ "3021", "\u8AAC\u660E:" },
	{ "3022", "Copyright (c) 1999, 2002, Example Vendor. All rights reserved." },

	{ "3023", "{0}\u3067Example Admin Console\u3092\u4F7F\u7528\u3057\u3066\u4F5C\u6210\u3057\u305F\u30EC\u30DD\u30FC\u30C8 " },

	{ "3037", "\u30EC\u30DD\u30FC\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3" },

	{ "3031", "\u63A5\u7D9A(&C)" },

	{ "3033", "\u30EC\u30DD\u30FC\u30C8\u306E\u8868\u793A(&R)" },

	{ "3032", "\u63A5\u7D9A\u306E\u8FFD\u52A0(&A)..." },

	{ "3034", "\u30D8\u30EB\u30D7\u306E\u4F7F\u7528\u65B9\u6CD5(&U)" },

	{ "3036", "\u30C4\u30EA\u30FC\u9805\u76EE\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },

	{ "3506", "\u30D7\u30ED\u30D1\u30C6\u30A3" },

	{ "3138", "\u30C7\u30FC\u30BF\u306E\u53D6\u5F97\u4E2D" },

	{ "3142", "{0}.{1}" },
	{ "3143", "html" },
	{ "3144", "csv" },
	{ "3145", "txt" },
	{ "3136", "\u30EC\u30B3\u30FC\u30C9{0}" },

	{ "3187", "\u53D6\u5F97\u884C\u6570\u306E\u5236\u9650" },

	{ "3188", "\u53D6\u5F97\u884C\u306E\u5236\u9650:" },

	{ "3189", "\u5236\u9650\u306A\u3057" },

	{ "3202", "\u89AA\u30EC\u30DD\u30FC\u30C8\u540D:" },
	{ "3203", "\u89AA\u30EC\u30DD\u30FC\u30C8\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3:" },
	{ "3204", "\u30C9\u30EA\u30EB\u30C0\u30A6\u30F3\u30FB\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8(\u8981\u6C42ID):" },

	{ "3503", "\u64CD\u4F5C\u304C\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\n\n\u8868\u793A\u30C7\u30FC\u30BF\u306A\u3057" },

	{ "3504", "\u64CD\u4F5C\u304C\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\n\n\u300C\u53D6\u6D88\u300D\u30DC\u30BF\u30F3\u304C\u62BC\u3055\u308C\u308B\u524D\u306B\u53D6\u5F97\u30C7\u30FC\u30BF\u3092\u8868\u793A" },

	{ "3507", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5" },

	{ "3508", "\u63A5\u7D9A\u306E\u8FFD\u52A0..." },

	{ "3030", "\u63A5\u7D9A" },

	{ "3509", "OK" },

	{ "3510", "\u6E96\u5099\u5B8C\u4E86" },

	{ "3511", "{0}@{1}" },

	{ "3512", "{0}@[\u30ED\u30FC\u30AB\u30EB\u30FB\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9]" },

	{ "3513", "\u3053\u306E\u30EC\u30DD\u30FC\u30C8\u306F\u6B21\u306E\u89AA\u30EC\u30DD\u30FC\u30C8\u304B\u3089\u306E\u30C9\u30EA\u30EB\u30C0\u30A6\u30F3\u30FB\u30EC\u30DD\u30FC\u30C8\u3067\u3059\u3002" },

	{ "3514", "\u53D6\u5F97\u884C\u6570:"},
	{ "3515", "\u5225\u540D\u3067\u4FDD\u5B58"},
	{ "3516", "HTML(\u30CF\u30A4\u30D1\u30FC\u30C6\u30AD\u30B9\u30C8\u30FB\u30DE\u30FC\u30AF\u30A2\u30C3\u30D7\u8A00\u8A9E)"},
	{ "3517", "CSV(\u30AB\u30F3\u30DE\u533A\u5207\u308A\u5024)"},
	{ "3518", "\u4FDD\u5B58\u3059\u308B\u30D5\u30A1\u30A4\u30EB\u306E\u30BF\u30A4\u30D7\u3092\u9078\u629E:"},
	{ "3519", "\u53D6\u5F97\u3057\u305F{0}\u30EC\u30B3\u30FC\u30C9"},
	{ "3520", "\u30EC\u30B3\u30FC\u30C9{0}/{1} "},
	{ "3038", "\u30DA\u30FC\u30B8: {0}"},
	{ "3039", "\u8A73\u7D30\u3092\u8868\u793A"},
	{ "3040", "\u8A73\u7D30\u3092\u975E\u8868\u793A"},

	{ "4000", "\u4E0D\u660E" },

	{ "3521", "\u63A5\u7D9A\u306E\u8FFD\u52A0(&A)..." },
	{ "3522", "\u63A5\u7D9A\u306E\u8FFD\u52A0..." },
	{ "3523", "Copyright (c) 1999, 2002, Example Vendor. All rights reserved." }
  };


  /**
   * This method returns an array of keys and their associated message strings.
   */
  public Object [][] getContents()
  {
    // Returns the shared static array itself, not a copy. ListResourceBundle reads it when it
    // first needs its lookup table and puts every row into a map keyed by the first element. Each
    // row therefore needs a String key and a non-null value, or the load fails with a
    // NullPointerException, and a key listed twice would keep only its later row. Values come back
    // exactly as written, including embedded newlines and the trailing space at the end of rows
    // 1005, 3023 and 3520. Rows 3022 and 3523 hold identical text, as do 3508 and 3522, and each
    // stays reachable under its own key.
    return contents;
  }


} /* End of class */
