// Stand-in for the explorer framework: a tree payload whose children are the rows of a named query.
package oracle.sysman.vtaDbApp;

import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaGallery.VTAPayloadBase;
import oracle.sysman.vto.VtoObject;

/**
 * A payload on a database session: getChildren runs a statement of the subclass's SQL list and
 * each row is a child (column 0 its object name, column 1, when there is one, its schema). The
 * grid shown for the node runs the statement named by setGridDataSourceQueryAction.
 */
public abstract class VTAPayload extends VTAPayloadBase
{
  private VdbIDLSession m_session;
  protected VdbStringResultSet m_resultSet;
  protected String m_gridDataSourceAction;
  private boolean m_disabled;

  protected VTAPayload()
  {
  }

  protected VTAPayload(VdbIDLSession session)
  {
    m_session = session;
  }

  public VdbIDLSession getSession()
  {
    return m_session;
  }

  public abstract VdbSQLList getSQLList();

  public abstract String getChildClassName(int index);

  public abstract VtoObject getVtoObject(String name, VdbIDLSession session, int subType, VboDBServer server);

  public abstract VtoObject getVtoObject(VdbIDLSession session, VboDBServer server);

  public abstract VtoObject getVtoObject(VtoObject source, VdbIDLSession session, VboDBServer server);

  /** Runs the named statement of the SQL list; its rows become the children. */
  protected void execute(String queryName) throws VdbSQLException, VdbLostConnectionException
  {
    execute(queryName, new VdbParamList());
  }

  /** Runs the named statement with its %s markers filled from the list. */
  protected void execute(String queryName, VdbParamList args)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (m_disabled || m_session == null)
    {
      m_resultSet = null;
      return;
    }
    String[][] rows = m_session.executeQuery(getSQLList().getSQLItem(queryName).doSubs(args));
    m_resultSet = (rows.length == 0) ? null : new VdbStringResultSet(rows);
  }

  /** A payload that shows no children. */
  public void disable()
  {
    m_disabled = true;
    m_resultSet = null;
  }

  public int getNumChildren()
  {
    return (m_resultSet == null) ? 0 : m_resultSet.getNumRows();
  }

  /** The value in a child's row. */
  public String getField(int row, int column)
  {
    return m_resultSet.getItem(row, column);
  }

  public String getObjName(int row)
  {
    return getField(row, 0);
  }

  /** The schema of a child (column 1), or null when the rows have none. */
  public String getSchemaName(int row)
  {
    return (m_resultSet.getNumColumns() > 1) ? getField(row, 1) : null;
  }

  /** Names the statement of the SQL list whose rows the node's grid shows. */
  public void setGridDataSourceQueryAction(String queryName)
  {
    m_gridDataSourceAction = (queryName.length() == 0 || getSQLList() == null)
                             ? queryName : getSQLList().getSQLItem(queryName).getStatement();
  }

  /** The SQL of the node's grid. */
  public String getGridDataSourceAction()
  {
    return m_gridDataSourceAction;
  }
}
