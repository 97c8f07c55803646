/*
 * Serves the index tuning wizard's English texts by string key: window titles, page headings,
 * choices, progress lines, confirmations and errors. ListResourceBundle reads the table once
 * through getContents, keeps it in a map and answers getString calls from that map. The grouping
 * comments and the row order only aid reading and have no effect on lookup.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * English (base) messages of the index tuning wizard. Values with {n}
 * placeholders are java.text.MessageFormat patterns.
 */
public class VdktItwMsg extends ListResourceBundle implements VdktItwMsgID
{
  /**
   * Hands over the static table itself; the first lookup builds the map from it. A null key or
   * value makes that first lookup throw NullPointerException, and a key listed twice keeps only
   * its later text.
   */
  public Object[][] getContents()
  {
    // The texts returned keep their whitespace: "3008" to "3010" start with five spaces, "3149"
    // and "5019" start with one space, and "3171" ends with a colon and a space. These spaces are
    // part of the strings that callers receive.
    return contents;
  }

  /**
   * Keys are unique strings grouped by page, not by number. "3001" and "3002" hold the same title
   * under two keys, and errors of several pages share the 5000 range. The patterns with {0}
   * ("3033", "3098", "3168", "5018") are java.text.MessageFormat texts; for example, "3168" with
   * "PROD" gives "Connecting to the target database PROD...". An apostrophe added to such a text
   * must be doubled, because MessageFormat otherwise reads it as a quote and drops it.
   */
  static final Object[][] contents =
  {
    // application
    {"3001", "Index Tuning Wizard"},
    {"3002", "Index Tuning Wizard"},
    {"3164", "Starting..."},
    {"3166", "Reading the settings of the tuning session..."},
    {"3168", "Connecting to the target database {0}..."},
    {"3169", "Starting the tuning expert..."},

    // welcome page
    {"3006", "Welcome"},
    {"3007", "The Index Tuning Wizard finds the indexes that would speed up the SQL statements of an application on the target database. It:"},
    {"3008", "     - evaluates the SQL statements that use the most resources"},
    {"3009", "     - recommends indexes to add, change or drop"},
    {"3010", "     - generates a report and a script of the recommendations, and can implement them"},
    {"3011", "The recommendations depend on the type of the application: indexes that help queries can slow down inserts and updates."},
    {"3012", "Show this page next time"},

    // application type page
    {"3031", "Application Type"},
    {"3032", "Indexes speed up queries but slow down data changes, so the recommendations depend on how the application uses the database."},
    {"3033", "What kind of application runs on the database {0}?"},
    {"3034", "Online transaction processing (OLTP)"},
    {"3035", "Many short transactions that change data. Indexes are recommended only where the queries gain much more than the changes lose."},
    {"3036", "Data warehousing"},
    {"3037", "Mostly queries over large amounts of data, with bulk loads. Indexes are recommended for the queries."},
    {"3038", "Multipurpose"},
    {"3039", "A mix of transactions and queries. Queries and data changes are weighed equally."},

    // evaluation focus page
    {"3050", "Evaluation Focus"},
    {"3051", "Which SQL statements should the wizard evaluate?"},
    {"3052", "Choose the statements to tune:"},
    {"3053", "The SQL statements that use the most resources"},
    {"3054", "Evaluates the statements of all schemas that use the most resources."},
    {"3055", "The SQL statements of selected schemas"},
    {"3056", "Evaluates the statements of the schemas you select."},
    {"3057", "Available schemas:"},
    {"3058", "Selected schemas:"},
    {"5002", "Select at least one schema to evaluate."},
    {"5008", "The schemas of the target database could not be read."},

    // recommendations page
    {"3071", "Recommendations"},
    {"3072", "Click Generate to evaluate the SQL statements and generate the index recommendations. The evaluation may take a while."},
    {"3073", "Generate"},
    {"3075", "Details..."},
    {"3076", "No recommendations have been generated yet."},
    {"3077", "The recommendations were generated. Select the recommendations to implement."},
    {"3078", "Generating the recommendations..."},
    {"3079", "Generating the recommendations again replaces the current recommendations. Do you want to continue?"},
    {"3080", "Generating the reports..."},
    {"3081", "Generating the script..."},
    {"3082", "The recommendations, reports and script are complete."},
    {"3083", "Table"},
    {"3084", "Table, selected"},
    {"3085", "Table, not selected"},
    {"3086", "Recommendation, selected"},
    {"3087", "Recommendation, not selected"},
    {"3088", "Recommendation Details"},
    {"4003", "Close"},
    {"4004", "Stop"},
    {"5003", "The generation of the recommendations was stopped."},
    {"5004", "An error occurred while generating the recommendations."},
    {"5012", "The generation of the recommendations could not be started."},

    // reports page
    {"3090", "Reports"},
    {"3091", "Recommendation Report"},
    {"3092", "itwReport"},
    {"3093", "Recommendation Script"},
    {"3096", "No script was generated."},
    {"3097", "No report was generated."},
    {"3098", "The file {0} could not be read."},

    // implementation page
    {"3141", "Implementation"},
    {"3142", "Choose what to do with the recommendations you selected."},
    {"3144", "Implement the recommendations now"},
    {"3145", "Implementing creates, changes and drops indexes in the target database at once."},
    {"3146", "Save the script of the recommendations"},
    {"3147", "Save the tuning session"},
    {"3148", "A saved tuning session can be opened again later with the tuning tools."},
    {"3149", " (done)"},
    {"3150", "Script file:"},
    {"3151", "Tuning session name:"},
    {"3152", "Browse..."},
    {"3161", "Implementing the Recommendations"},
    {"3162", "Cancelling..."},
    {"3163", "The recommendations could not be implemented."},
    {"3170", "Processing completed."},
    {"3171", "Failed at step: "},
    {"3172", "Processing failed."},
    {"3173", "Processing cancelled by the user."},
    {"3174", "Processing was forcibly stopped."},
    {"3175", "Cancel"},
    {"3176", "Close"},
    {"3177", "Show Details"},
    {"3178", "Hide Details"},
    {"5006", "Give a file name for the script, or a name for the tuning session."},
    {"5013", "An unexpected error occurred."},
    {"5015", "You did not choose to implement, save or keep the recommendations. Do you want to continue without them?"},
    {"5016", "You did not choose to save the script or the tuning session. Do you want to continue without them?"},
    {"5018", "The tuning session name {0} is too long or not valid."},
    {"5019", " The recommendations were not implemented."},

    // errors
    {"5000", "Do you really want to cancel the Index Tuning Wizard?"},
    {"5007", "Target Database Error"},
    {"5009", "Tuning Expert Error"},
    {"5010", "Tuning Repository Error"},
    {"5011", "An error occurred."},
    {"5017", "Error"},

    // help
    {"6000", "Index Tuning Wizard Help"},
    {"6002", "vdktitw"}
  };
}
