package oracle.sysman.vdkt.rew;

import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;

/**
 * Runs the named queries of VdktReorgSQLList on the source database and keeps
 * the rows of the last one for getNumRows and getField.
 */
public class VdktReorgDbConnection
{
  public VdktReorgDbConnection(VdbIDLSession session)
  {
    m_session = session;
  }

  /**
   * Runs a named query without binds.
   */
  public void execute(String queryName) throws VdbSQLException, VdbLostConnectionException
  {
    execute(queryName, new VdbParamList());
  }

  /**
   * Runs a named query with its ? markers bound to the parameters in order.
   * The rows of an earlier query are dropped first, also when this one fails.
   */
  public void execute(String queryName, VdbParamList params)
    throws VdbSQLException, VdbLostConnectionException
  {
    m_rows = new String[0][];
    // a caller without a query for the object type passes null
    if (queryName == null)
      throw new VdbSQLException("No query for this object type", 0, 0, null);
    VdbSQLItem item = s_sqlList.getSQLItem(queryName);

    String[] binds = new String[params.size()];
    for (int i = 0; i < binds.length; i++)
      binds[i] = params.getItem(i);
    m_rows = m_session.executeQueryWithBinds(item.getStatement(), binds);
  }

  /**
   * @return number of rows of the last query
   */
  public int getNumRows()
  {
    return m_rows.length;
  }

  /**
   * @return the value of a column of a row of the last query, from 0
   */
  public String getField(int row, int column)
  {
    return m_rows[row][column];
  }

  private static final VdktReorgSQLList s_sqlList = new VdktReorgSQLList();

  private VdbIDLSession m_session;
  private String[][]    m_rows = new String[0][];
}
