/*
 * Provides the English labels, field captions and column validation errors of the schema object
 * editors, looked up by string key through ListResourceBundle.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Base (English) bundle of the schema object editors. Texts with {0}, {1} take positional arguments.
 */
public class VtosMsg extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the static table, which it turns into a lookup map on first use. A
   * duplicate key would leave only the later value.
   */
  public Object[][] getContents() { return contents; }

  /**
   * "5010", "5011", "5013" and "5014" each take one argument; for example, "5013" with "VARCHAR2"
   * gives "A column of type VARCHAR2 needs a size.". Keys are sparse, so a gap such as "3016"
   * throws MissingResourceException. The unit keys "4119" to "4121" are plain labels.
   */
  static final Object[][] contents = {
  { "3001", "Cluster" },
  { "3002", "Database Link" },
  { "3003", "Function" },
  { "3004", "Index" },
  { "3005", "Package Body" },
  { "3006", "Package" },
  { "3007", "Procedure" },
  { "3008", "Refresh Group" },
  { "3009", "Sequence" },
  { "3010", "Snapshot" },
  { "3011", "Snapshot Log" },
  { "3012", "Synonym" },
  { "3013", "Table" },
  { "3014", "Trigger" },
  { "3015", "View" },
  { "3095", "OK" },
  { "3096", "Cancel" },
  { "3123", "Array Type" },
  { "3124", "Table Type" },
  { "3125", "Object Type" },
  { "3126", "Table Partition" },
  { "3127", "Index Partition" },
  { "4103", "Extents" },
  { "4104", "Initial size:" },
  { "4105", "Next size:" },
  { "4107", "Minimum number:" },
  { "4108", "Maximum number:" },
  { "4110", "Unlimited" },
  { "4111", "Space Usage" },
  { "4112", "Percent free:" },
  { "4114", "Transactions" },
  { "4115", "Initial number:" },
  { "4116", "Maximum number:" },
  { "4117", "Free lists:" },
  { "4118", "Free list groups:" },
  { "4119", "Bytes" },
  { "4120", "KB" },
  { "4121", "MB" },
  { "4145", "Free Lists" },
  { "5001", "Columns" },
  { "5002", "Column name:" },
  { "5003", "Data type:" },
  { "5004", "Size:" },
  { "5005", "Scale:" },
  { "5006", "Not null" },
  { "5007", "Add" },
  { "5008", "Change" },
  { "5009", "Enter the name of the column." },
  { "5010", "The table already has a column {0}." },
  { "5011", "The table has no column {0}." },
  { "5012", "Size and scale must be whole numbers." },
  { "5013", "A column of type {0} needs a size." },
  { "5014", "The change of column {0} could not be made." },
  { "5015", "The columns of the table cannot be read." },
  };
}
