/*
 * Supplies the default texts for plans, scripts, captures and comparisons as a key-to-string table
 * that java.util.ResourceBundle can load. Callers look texts up by numeric string keys such as
 * "2001". ResourceBundle.getBundle falls back to this class when no locale-specific sibling such
 * as VbozMsg_de or VbozMsg_es matches. It is also the parent those siblings defer to for any key
 * they do not define. Its one method, getContents, hands the shared static table to
 * ListResourceBundle, which builds its lookup map from it on first use.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * As the base bundle with no locale suffix, this class is the last candidate getBundle resolves.
 * Every key a caller may request should therefore appear here, or a lookup that no localized
 * bundle satisfies throws MissingResourceException.
 */
public class VbozMsg extends ListResourceBundle implements VbozMsgID {
  /**
   * Returns the static array itself rather than a copy. ListResourceBundle calls this while
   * loading and copies the pairs into its own map, so changes to the array after loading are not
   * seen by lookups. Each key and each value must be non-null, or loading throws
   * NullPointerException.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each inner array is one pair: element 0 is the String key and element 1 is the text returned
   * for it. Pair order has no effect on lookup, which is why "2019" can precede "2011" and "6034"
   * can precede "6031". If a key appeared twice, the later pair would replace the earlier one in
   * the lookup map. Texts with {0}, {1} or {2} follow java.text.MessageFormat argument syntax, so
   * a literal single quote in them would need doubling if they are formatted that way. "5004" is a
   * date pattern, not prose. Adjacent literals joined with "\n" fold into one multi-line constant.
   */
  static final Object[][] contents =  {
    // LOCALIZE THIS
    { "1000",            "Object Types:" },
    { "1001",                  "Schemas:"},
    { "1002",                   "Latest"},
    { "1003",                "2ndLatest"},
    { "1004",    " Capture the following: "},

    { "2000",                "Please specify a valid destination." },
    { "2001",             "Are you sure you want to remove Destination \"{0}\"?" },
    { "2002",          "This plan already contains Destination \"{0}\"." },
    { "2003",              "Translation Started..." },
    { "2004",              "Translation error at " },
    { "2005",                   "Copy data: " },
    { "2006",        "Edited script not found for Destination \"{0}\"." },
    { "2007",         "Flags not found for Destination \"{0}\"." },
    { "2008",               "No script generated." },
    { "2009",              "Generating script" },
    { "2019",              "Script generated: no errors" },
    { "2020",               "Script generated: warnings" },
    { "2021",                 "Script generated: errors" },
    { "2011",              "Script generation failed." },
    { "2012",           "Job submitted." },
    { "2013",               "Executing" },
    { "2014",               "Reverting changes" },
    { "2015",                 "Execution succeeded." },
    { "2016",             "Execution failed." },
    { "2017",               "Changes made permanent." },
    { "2018",               "Changes abandoned." },
    { "3000",              "Are you sure you want to remove the directive for {0}{1}\"{2}\"?" },
    { "4000",              "Are you sure you want to remove the exemplar for {0}{1}\"{2}\"?" },
    { "5000",             "There is already a plan named \"{0}\"." + "\n" +
                                    "Please select a different name." + "\n" +
                                    "For a full list of existing change plan names, see the contents of your plans folder in Change Manager navigator tree." },
    { "5001",               "Please specify a valid plan name." },
    { "5002",           "Please specify a plan name that does not begin with \"{0}\"." },
    { "5003",             "Are you sure you want to remove Plan \"{0}\"?" },
    { "5004",        "DD-MON-YYYY  HH24:MI:SS" },
    { "5005",        "Plan not found." },
    { "5006",         "Are you sure you want to remove Baseline \"{0}\"?" },
    { "5007",       "Are you sure you want to remove Comparison \"{0}\"?" },

    // Task flows.
    { "6000",           "Generation" },
    { "6001",              "Execute" },
    { "6002",       "Undo execution" },
    { "6003",       "Keep execution" },
    { "6004",              "Capture" },
    { "6005",           "Comparison" },

    // Task states.
    { "6006",      "Execution succeeded , \"Keep\" or \"Undo\" not performed" },
    { "6007",    "Execution failed" },
    { "6008",   "Translation not started" },
    { "6009",       "Translation underway" },
    { "6010",       "Translation succeeded" },
    { "6011",       "Translation completed with warnings" },
    { "6012",         "Translation completed with errors" },
    { "6013",        "Translation failed" },
    { "6014",     "Job submitted" },
    { "6015",  "Executing" },
    { "6016",  "Reverting execution" },
    { "6017",  "Execution succeeded" },
    { "6018",          "Execution committed" },
    { "6019",        "Execution abandoned" },
    { "6020",    "Unknown capture state" },
    { "6021",    "Capturing" },
    { "6022","Capture interrupted" },
    { "6023",      "Captured" },
    { "6024",     "Capture failed" },
    { "6025",   "Unknown comparison state" },
    { "6026",   "Comparing" },
    { "6027", "Comparison interrupted" },
    { "6028",      "Compared" },
    { "6029",    "Comparison failed" },

    { "6030",          "Invalid Launch Id." },
    { "6034",                     "Stale" },

    { "6031",   "You cannot remove the latest version of the object here. If you remove the latest version using the Remove option on the Object menu in Change Manager, all versions of the object will be removed."},
    { "6032",       "There is already a comparison named \"{0}\"." + "\n" + "Please select a different name." },
    { "6033",         "Please specify a comparison name." },
    { "6036",               "\"Not applicable\"" },

    { "6070",       "Error attempting to execute the script. " },
    { "6071",        "interrupted!" },
    { "6072", "Script execution succeeded." },
    { "6073",           "Exit Value:" },
    { "6074",  "Script execution failed." },
    { "6075",  "Tried to get exit status of running process. " },
    { "6076", "Error attempting to get previous job output. " },
    { "6077",    "Error attempting to store IMMED job output." },
    { "6078",           "The destination object was not sufficiently initialized" },
    { "6079",       "Please specify a valid source database name" },
    { "6080",              "Unable to execute the script, probably because Oracle Change Manager \nis not installed correctly or the application has ran out of memory." },
    { "6081", "SQL exception: " },

    { "6082",                "Lost connection: " },
    { "6083", "Transaction error: " },
    { "6084",                 "Exception trying to translate: " }
  };
}
