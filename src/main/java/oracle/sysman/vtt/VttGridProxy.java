package oracle.sysman.vtt;

import java.awt.BorderLayout;

import oracle.ewt.EwtContainer;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMCWProperty;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Proxy of a folder node whose detail view is a grid: the rows of the grid's query
 * (getMCWProperty().dataSourceSQL, run in the node's session), laid out as the property says.
 */
public class VttGridProxy extends VttAdminObjectProxy
{
    public VttGridProxy(DataDrivenTree tree)
    {
        super(tree);
    }

    /**
     * @return the query of the grid, or null
     */
    protected String getSQLforMCW()
    {
        return null;
    }

    /**
     * @return the description of the grid (query, columns, type of its rows), or null
     */
    protected EMMCWProperty getMCWProperty()
    {
        return null;
    }

    /**
     * @return the grid of the node's rows, shown in the detail panel when the node is selected
     */
    protected Object getDetailObject(TreeItem item)
    {
        EMMCWProperty prop = getMCWProperty();
        if (prop == null || prop.dataSourceSQL == null || !(item instanceof VtaEmTreeSQLNode))
            return null;
        VdbIDLSession session = ((VtaEmTreeSQLNode) item).getSession();
        try
        {
            String[][] rows = session.executeQueryWithBinds(prop.dataSourceSQL, null);
            EMDataSource data = new EMDataSource(prop.columnHeaders, (rows == null) ? new String[0][] : rows);
            EwtContainer panel = new EwtContainer(new BorderLayout());
            EMMultiColumnWidget mcw = new EMMultiColumnWidget(data, panel);
            mcw.setProperty(prop);
            panel.add(mcw, BorderLayout.CENTER);
            return panel;
        }
        catch (VdbSQLException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        catch (VdbLostConnectionException e)
        {
            VxxtTRACE.stackTrace(e);
        }
        return null;
    }
}
