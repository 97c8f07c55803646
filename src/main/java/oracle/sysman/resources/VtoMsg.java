/*
 * Holds the English texts of the object layer's dialogs, buttons and errors as string key and
 * value pairs. ListResourceBundle reads the table through getContents and answers lookups by key.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the client object layer: object editors, property sheets, wizards and their errors. Texts with {0}, {1} take positional arguments.
 */
public class VtoMsg extends ListResourceBundle
{
  /**
   * Returns the shared static table itself. ListResourceBundle reads it once, on the first lookup,
   * and builds its own map; a null key or value throws NullPointerException at that point.
   */
  public Object[][] getContents() { return contents; }

  /**
   * "1002", "1003" and "3010" take two arguments; for example, "1003" with "Table" and "EMP" gives
   * "Remove Table EMP?". "2008" ends with a colon and a space that stay in the value. The trailing
   * comma after the last row is legal Java.
   */
  static final Object[][] contents = {
  { "1001", "No object server is available." },
  { "1002", "Cannot create the object {0}: {1}" },
  { "1003", "Remove {0} {1}?" },
  { "1004", "The object is not sufficiently initialized." },
  { "1005", "The values given are not valid." },
  { "1006", "The object could not be saved." },
  { "1007", "Cannot create the property sheet {0}." },
  { "1008", "Cannot open the object {0}." },
  { "2003", "The preferred credentials for the database are not set." },
  { "2004", "The preferred credentials for the host {0} are not set." },
  { "2005", "The preferred credentials for the database and for the host {0} are not set." },
  { "2007", "This operation needs a connection to the management server; it is not available with this login." },
  { "2008", "Error reading the preferred credentials: " },
  { "2009", "The database is started but not mounted." },
  { "2010", "The database is mounted but not open." },
  { "2013", "The object is not sufficiently initialized (level {0})." },
  { "2014", "The object server is not available." },
  { "2015", "No session of the current user is available." },
  { "2115", "The object cannot be reorganized." },
  { "3001", "OK" },
  { "3002", "Cancel" },
  { "3003", "Apply" },
  { "3004", "Help" },
  { "3005", "Close" },
  { "3009", "Create {0}" },
  { "3010", "{0} {1}" },
  { "3011", "Definition" },
  { "3400", "Destination for {0}" },
  { "4001", "Edit..." },
  { "4002", "Remove" },
  { "4003", "Show Dependencies..." },
  { "4304", "You have no privilege to submit jobs." },
  { "5001", "Dependencies" },
  { "5002", "Dependencies of {0}" },
  { "5003", "Cannot read the dependencies." },
  { "5004", "List View" },
  { "5005", "Tree View" },
  { "5006", "Refresh" },
  { "5007", "Dependencies" },
  { "5008", "Dependents" },
  };
}
