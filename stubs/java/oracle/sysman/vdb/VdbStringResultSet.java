// Stand-in for the shared database library: a query result held as rows of strings.
package oracle.sysman.vdb;

/** Rows of strings, as a query through a session returns them. */
public class VdbStringResultSet
{
  private final String[][] m_rows;

  public VdbStringResultSet(String[][] rows)
  {
    m_rows = (rows == null) ? new String[0][] : rows;
  }

  public int getNumRows()
  {
    return m_rows.length;
  }

  public int getNumColumns()
  {
    return m_rows.length == 0 ? 0 : m_rows[0].length;
  }

  /** The value in the row and column (both from 0). */
  public String getItem(int row, int column)
  {
    return m_rows[row][column];
  }

  public String[][] getIDLRepresentation()
  {
    return m_rows;
  }
}
