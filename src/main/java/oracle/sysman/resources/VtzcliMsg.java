/*
 * Supplies the command-line tool's texts by string key, in the ranges "0000" to "0015", "1001" to
 * "1015" and "2001" to "2022". ListResourceBundle builds a map from the table on the first lookup,
 * so the row order, which is not numeric, has no effect.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the message set "Vtzcli", the texts of the command-line tool. The
 * locale bundles such as VtzcliMsg_zh_CN fall back to it for any key they lack. Entries with {0}
 * expect one argument filled in by the caller.
 */
public class VtzcliMsg extends ListResourceBundle implements VtzcliMsgID
{
  /**
   * Returns the static table; a null key or value in it makes ListResourceBundle throw
   * NullPointerException on the first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Values hold escapes: usage lines start with "\t" and "1015" ends with "\n\n", so printing them
   * as they are keeps the layout. The option lines "1008" to "1010" contain braces around words,
   * and java.text.MessageFormat would throw IllegalArgumentException on them. Only the entries
   * with {0} suit formatting; for example, "2022" with "FOOBAR" gives "Identity FOOBAR not
   * found...". "2001" ends with a space that stays in the text.
   */
  static final Object[][] contents =
  {
    {"0000", "Success"},
    {"0001", "Command line syntax error."},
    {"1001", "Usage:"},
    {"1002", "\tocm login <identity>"},
    {"1003", "\tocm logout <identity>"},
    {"1004", "\tocm capture <flags> baseline-spec-name <identity>"},
    {"1005", "\tocm compare <flags> comparison-spec-name <identity>"},
    {"1006", "\tocm generate <flags> planName databaseName <identity>"},
    {"1007", "\tocm execute <flags> planName databaseName <options> <identity>"},
    {"1008", "\t\toptions: -d{forward|backward|cleanup}"},
    {"1009", "\t\t         -s{cleanup|exit}"},
    {"1010", "\t\t         -e{undo|exit}"},
    {"1011", "\t\tflags:   -l"},
    {"1015", "\t\tidentity:-id{identity name}\n\n"},
    {"1013", "\tExamples: ocm login -idFOOBAR"},
    {"1014", "\t          ocm capture -l baseline_1 -idFOOBAR"},
    {"0008", "The script is currently executing...aborting"},
    {"2002", "Script execution error..."},
    {"2003", "Error while performing the cleanup operation"},
    {"2004", "Error while performing the undo operation"},
    {"2005", "Cleanup succeeded"},
    {"2006", "Undo succeeded"},
    {"2007", "Script executed successfully..."},
    {"2008", "....Performing the cleanup operation"},
    {"2009", "....Performing the undo operation"},
    {"0003", "Unable to log in to the Management Server with the credentials"},
    {"2011", "Exception: {0}"},
    {"2012", "Error: {0}"},
    {"2014", "Execution exit status: {0}"},
    {"0009", "Execution failed"},
    {"2016", "Execution succeeded"},
    {"2017", "Error while getting the exit status of the running process."},
    {"2018", "Error while trying to save the status."},
    {"2001", "Error while trying to save the status: {0} "},
    {"2010", "Error while trying to store the IMMED job output."},
    {"2015", "The target object is not fully initialized"},
    {"0005", "Baseline {0} is not in the repository."},
    {"0006", "Comparison {0} is not in the repository."},
    {"0007", "Change plan {0} is not in the repository."},
    {"0004", "A processing error occurred."},
    {"0002", "The specified repository cannot be found."},
    {"0010", "Generation completed, but with warnings."},
    {"0011", "Generation completed, but with errors."},
    {"0012", "Generation failed"},
    {"2019", "Generation succeeded without errors."},
    {"0013", "There is a problem with the specified target database {0}."},
    {"0014", "No preferred credentials are defined for target database {0}."},
    {"2020", "Operation ({0}) completed successfully."},
    {"0015", "No management server login credentials are set!  > ocm login username/password@management_server_node"},
    {"2021", "Change Manager - CLI"},
    {"2022", "Identity {0} not found..."}
  };
}
