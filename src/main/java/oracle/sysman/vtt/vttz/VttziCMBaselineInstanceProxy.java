/*
 * Supplies the tree proxy for one baseline version of a configuration plan and resolves it to the
 * object to display. getVtoObject searches the plan's exemplar rows for that version for a
 * database object id whose name entry has object type 25. It builds an exemplar keyed
 * objectid.version and returns the object that exemplar holds. No drag source actions are offered,
 * and dropOccurred does nothing.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VttziCMBaselineInstanceProxy extends VttzAdminObjectProxy
        implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener
{
    public VttziCMBaselineInstanceProxy(DataDrivenTree tree, String cpId, String verNo,
            VtzApplication vtzApp)
    {
        super(tree, vtzApp);
        m_cpid = cpId;
        m_versionNo = verNo;
    }
    
    /**
     * Object id 25 matches the db_Obj_type filter in the lookup query of getVtoObject.
     */
    protected int getVxxObjectId()
    {
        return 25;
    }
    
    protected String getVtoObjectType()
    {
      return "oracle.sysman.vto.vtoi.VtoiInitParamCurConfig";
    }

    protected VtoObject getVtoObject(String name, VdbIDLSession dbSession, VboDBServer dbServer)
    {
        String[] binds = new String[2];
        // Parsing through Integer throws NumberFormatException when the plan id is not a decimal
        // integer.
        binds[0] = (new Integer(m_cpid)).toString();
        binds[1] = m_versionNo;

        // Only the first returned row is used. The query has no ORDER BY, so when several
        // exemplars qualify, the one chosen depends on the database's row order.
        String requiredDbObjId = "select e.db_obj_id from vbz$exemplars e where e.cp_id = ? and "
                + "e.version_no = ? " + " and e.db_obj_id in "
                + " (select n.db_obj_id from vbz$db_obj_names n where n.cp_id = e.cp_id and "
                + "n.db_Obj_type = 25)";

        String[][] retVal = null;
        int dbObjId = -1;

        // SQL and lost-connection errors are swallowed. retVal then stays null, and the method
        // returns null just as when no row matches.
        try
        {
            retVal = dbSession.executeQueryWithBinds(requiredDbObjId, binds);
        }
        catch (VdbSQLException sqlexc)
        {
            // do nothing
        }
        catch (VdbLostConnectionException lostexc)
        {
            // do nothing
        }

        // Example: a first row holding 40 with version 3 gives the exemplar key 40.3.
        if (retVal != null && retVal.length > 0)
            dbObjId = (new Integer(retVal[0][0])).intValue();

        String value = "";
        // formulate an id using dbobjid.versionno
        if (dbObjId != -1)
            value = new StringBuffer().append(dbObjId).append(".").append(m_versionNo).toString();
        else
            return null;

        VtoObject vtoObj = null;
        try
        {
            VtoObject exemp = new VtozExemplar(value, dbSession, -1, dbServer, getApp());
            VbozExemplarHelper.narrow(exemp.getBackendObj());
            // A creation failure is only traced and yields null, the same result as no match, so
            // callers cannot tell the two cases apart.
            vtoObj = ((VtozExemplar) exemp).getObjectAsExemplar();
        }
        catch (VtoCreationFailureException vmisex)
        {
            VxxtTRACE.out("VtoCreationFailureException caught");
        }
        return vtoObj;
    }

    protected void setSelectionInfo(EMSelection sel, TreeItem ti)
    {
        super.setSelectionInfo(sel, ti);
    }

    public int getSourceActions()
    {
        return 0;
    }

    public void dropOccurred(int action)
    {}

    /**
     * Set once by the constructor. The plan id must parse as an integer for getVtoObject to work.
     */
    private String m_cpid = "";
    private String m_versionNo = "";

}
