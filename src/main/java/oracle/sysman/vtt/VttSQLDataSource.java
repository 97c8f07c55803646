package oracle.sysman.vtt;

import java.awt.Image;

import oracle.ewt.dTree.DTreeDeferringParent;
import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeDataSource;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItemData;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Tree data source whose children are the rows of a SQL query run in a database session: one
 * child per row, built by the subclass from the row's columns (getResultAt, columns counted
 * from 0). The query's '?' markers take the values of getBinds.
 */
public abstract class VttSQLDataSource extends TreeDataSource
{
    private VdbIDLSession m_session;
    private String        m_sql;
    private String[][]    m_results  = new String[0][];
    private Image[]       m_images;
    private boolean       m_fetching = false;

    /**
     * @param tree    the tree the children belong to
     * @param session the session to run the query in
     */
    public VttSQLDataSource(DataDrivenTree tree, VdbIDLSession session)
    {
        super(tree);
        m_session = session;
    }

    public VdbIDLSession getSession()
    {
        return m_session;
    }

    public void setSQLQuery(String sql)
    {
        m_sql = sql;
    }

    public String getSQLQuery()
    {
        return m_sql;
    }

    /**
     * @return the values for the '?' markers of the query, or null when it has none
     */
    protected String[] getBinds()
    {
        return null;
    }

    /**
     * @param images the icons of the rows; the first one is shown for every row
     */
    public void setImageList(Image[] images)
    {
        m_images = images;
    }

    public Image[] getImageList()
    {
        return m_images;
    }

    /**
     * @return the value of a column of a row, columns counted from 0; null for a column the query
     *         does not select
     */
    public String getResultAt(int row, int column)
    {
        return (column < m_results[row].length) ? m_results[row][column] : null;
    }

    /**
     * @return the first column of a row
     */
    public String getResultAt(int row)
    {
        return getResultAt(row, 0);
    }

    public int getResultCount()
    {
        return m_results.length;
    }

    /**
     * Runs the query again and keeps its rows.
     */
    protected void internal_refreshData()
    {
        synchronized (this)
        {
            m_fetching = true;
        }
        try
        {
            if (m_sql == null || m_session == null)
                m_results = new String[0][];
            else
            {
                String[] binds = getBinds();
                String[][] rows = m_session.executeQueryWithBinds(m_sql, (binds == null) ? new String[0] : binds);
                m_results = (rows == null) ? new String[0][] : rows;
            }
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.out("VttSQLDataSource: query failed: " + m_sql);
            VxxtTRACE.stackTrace(e);
            m_results = new String[0][];
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
            m_results = new String[0][];
        }
        finally
        {
            synchronized (this)
            {
                m_fetching = false;
                notifyAll();
            }
        }
    }

    /**
     * Waits until a running query has delivered its rows.
     */
    public synchronized void waitForFetchFinish()
    {
        while (m_fetching)
        {
            try
            {
                wait();
            }
            catch (InterruptedException e)
            {
                return;
            }
        }
    }

    /**
     * Runs the query and adds one child per row.
     */
    protected void populateData()
    {
        internal_refreshData();
        Image image = (m_images != null && m_images.length > 0) ? m_images[0] : null;
        for (int row = 0; row < m_results.length; row++)
        {
            String label = (m_results[row].length > 0) ? m_results[row][0] : "";
            addData(new TreeItemData(null, label, label, image));
        }
    }

    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
        return internal_createItem(parent, index);
    }

    /**
     * Builds the child for a row.
     */
    protected abstract DTreeItem internal_createItem(DTreeDeferringParent parent, int row);
}
