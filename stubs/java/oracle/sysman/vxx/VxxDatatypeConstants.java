// Stand-in for the shared client library: the column data type index and its names.
package oracle.sysman.vxx;

/** Column data types by index, as the repository stores them, and their SQL names. */
public final class VxxDatatypeConstants
{
  private static final String[] NAMES =
  {
    "CHAR", "VARCHAR2", "NUMBER", "DATE", "LONG", "RAW", "LONG RAW", "ROWID", "MLSLABEL",
    "CLOB", "NCLOB", "BLOB", "BFILE", "NCHAR", "NVARCHAR2", "FLOAT", "VARCHAR", "INTEGER",
    "SMALLINT", "DECIMAL", "REAL", "DOUBLE PRECISION", "TIMESTAMP", "UROWID"
  };

  private VxxDatatypeConstants()
  {
  }

  /** The SQL name of a data type index, or null for an unknown index. */
  public static String typeIndexToName(int index)
  {
    return (index >= 0 && index < NAMES.length) ? NAMES[index] : null;
  }

  /** The index of a SQL type name, or -1. */
  public static int typeNameToIndex(String name)
  {
    for (int i = 0; i < NAMES.length; i++)
      if (NAMES[i].equalsIgnoreCase(name.trim()))
        return i;
    return -1;
  }
}
