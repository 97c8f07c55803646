/*
 * Backs the Generated SQL node under a captured baseline. It turns the plan id and version number
 * into a VtozBaseline, takes that baseline's backend object, and gives it to a new
 * VtozBaselineSQL. The VtozBaselineSQL is put in ASM mode and receives the caller's access bits,
 * which can make it read-only. The drag-source methods return 0 or do nothing.
 */
package oracle.sysman.vtt.vttz;

import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.emSDK.client.guiComponent.popupMenu.PopupMenuSource;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.dragDrop.VtaDragSourceListener;
import oracle.sysman.vtaGallery.dragDrop.VtaDropTargetListener;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.vtoz.VtozBaseline;
import oracle.sysman.vto.vtoz.VtozBaselineSQL;
import oracle.sysman.vto.vtoz.VtozSubobject;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Built by VttziCMBaselineSource for its "oracle_sysman_generatedsql" item. The object id, the
 * type name and the editor object it supplies are the same for every instance, except for the
 * access bits applied in getVtoObject.
 */
public class VttziCMBaselineSQLProxy extends VttzAdminObjectProxy implements PopupMenuSource, VtaDropTargetListener, VtaDragSourceListener
{
                private String m_cpid            = "";
                private String m_versionNo       = "";
                private String m_baselineName    = "";
                private String m_cmusername      = "";
                /**
                 * Access bit flags from the explorer. getVtoObject passes them on as they are and
                 * tests them against VtziExplorerApp.NO_ACCESS.
                 */
                private int    m_isPlanUpdatable;

                public VttziCMBaselineSQLProxy(DataDrivenTree tree,  String cpid, String versionNo, VtzApplication app,
                                                                               String baselineName, String cmusername, int isPlanUpdatable)
                {
                                super(tree, app);
                                m_cpid          = cpid;
                                m_versionNo     = versionNo;
                                m_baselineName  = baselineName;
                                m_cmusername    = cmusername;
                                m_isPlanUpdatable = isPlanUpdatable;
                }

                /**
                 * Fixed id that does not depend on the access flags. The grid proxies in this
                 * package instead choose between two ids by the FULL_ACCESS bit.
                 */
                protected int getVxxObjectId()
                {
                                return 47;
                }

                protected String getVtoObjectType()
                {
                                // Fully qualified name of the class that getVtoObject actually
                                // creates. Keep the two in step.
                                return "oracle.sysman.vto.vtoz.VtozBaselineSQL";
                }

                /**
                 * Returns null when the baseline cannot be built, so callers must be ready to get
                 * no object.
                 */
                protected VtoObject getVtoObject(String type, VdbIDLSession session, VboDBServer dbServer)
                {
                                VtoObject vtozBaselineSQL = null;
                                try
                                {
                                                // validates that the plan id is numeric
                                                new Integer(m_cpid).intValue();
                                                // The baseline key joins the plan id and the version
                                                // with a dot. For example, cpid "12" and version "3"
                                                // give "12.3". The -1 argument is passed through
                                                // unchanged.
                                                VtozBaseline vtozBaseline = new VtozBaseline(m_cpid + '.' + m_versionNo, session, -1, dbServer, getApp());

                                                // The backend object is taken from the baseline and
                                                // set on the SQL subobject below, so both refer to
                                                // the same backend data.
                                                VboObject backendObj = vtozBaseline.getBackendObj();
                                                vtozBaseline.setASMMode(true);

                                                // The variable is declared as VtoObject, so each
                                                // setter call below needs a cast to VtozSubobject or
                                                // VtozBaselineSQL. The read-only switch that follows
                                                // is turned on when any NO_ACCESS bit is set in
                                                // m_isPlanUpdatable.
                                                vtozBaselineSQL = new VtozBaselineSQL(dbServer, getApp());

                                                ((VtozSubobject)vtozBaselineSQL).setBackendObj(backendObj);
                                                ((VtozBaselineSQL)vtozBaselineSQL).setASMMode(true);
                                                ((VtozBaselineSQL)vtozBaselineSQL).setIsUserAllowedToUpdateBaseline(m_isPlanUpdatable);

                                                //Read-Only Access
                                                if ((m_isPlanUpdatable & VtziExplorerApp.NO_ACCESS) != 0)
                                                {
                                                                ((VtozBaselineSQL)vtozBaselineSQL).setReadOnlyMode(true);
                                                }
                                }
                                catch (VtoCreationFailureException vtocexl)
                                {
                                                // The failure is only traced. Null is returned
                                                // instead of a half-set-up object.
                                                VxxtTRACE.out(vtocexl.getMessage());
                                                vtozBaselineSQL = null;
                                }

                                return vtozBaselineSQL;
                }

                // Inherited from VttzAdminObjectProxy
                protected void setSelectionInfo(EMSelection selection, TreeItem treeItem)
                {
                                // Adds nothing to the inherited selection data.
                                super.setSelectionInfo(selection, treeItem);
                }

                // this implementation doesn't do anything
                public int getSourceActions()
                {
                                // Zero drag actions are offered for this node.
                                return 0;
                }

                // this implementation doesn't do anything
                public void dropOccurred(int actionTaken)
                {
                }
}
