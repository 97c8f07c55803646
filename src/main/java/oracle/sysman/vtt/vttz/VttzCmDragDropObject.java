/*
 * Decides whether a dragged Change Manager selection may be dropped on a target and, on drop, asks
 * for confirmation before creating a propagate wizard. The type-only isDropAllowed tries a fixed
 * sequence of private checks and records the first matching mode and sub-mode in m_mode and
 * m_subMode. The selection-based isDropAllowed runs similar checks with ids and names and records
 * nothing. drop hands off to runTool, which reads both fields to pick the confirmation message and
 * pass them to the wizard, so a successful type-only isDropAllowed must come before drop.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Frame;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vtaGallery.dragDrop.VtaEMDropTargetContext;
import oracle.sysman.vtaGallery.dragDrop.VtaEMDropTargetListener;
import oracle.sysman.vtz.vtzg.VtzgPropagateWizard;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxTypes;

public class VttzCmDragDropObject
   implements  VtaEMDropTargetListener
{
    /**
     * One static bundle keyed "Vtz" is shared by all instances and supplies every alert text and
     * title through numeric message keys.
     */
    static MessageBundle m_msgBundle = new MessageBundle("Vtz");
    /**
     * The two mode values pick the branch each private check takes. FLDR_TO_FLDR and OBJ_TO_FLDR
     * reuse the values 0 and 1, so passing FLDR_TO_FLDR where a mode is expected acts as
     * OBJECT_MODE.
     */
    public static final int OBJECT_MODE = 0;
    public static final int SCHEMA_MODE = 1;
    public static final int NO_MODE = 1;

    /**
     * The sub-mode picks the confirmation message and title in runTool and is passed to the wizard
     * as it stands.
     */
    public static final int FLDR_TO_FLDR = 0;
    public static final int OBJ_TO_FLDR = 1;
    public static final int FLDR_TO_DBFLDR = 2;
    public static final int OBJ_TO_DBFLDR = 3;

    /**
     * Both fields stay -1 until a type-only isDropAllowed succeeds. A false result leaves whatever
     * an earlier success stored.
     */
    private int m_mode = -1;
    private int m_subMode = -1;

    public  VttzCmDragDropObject()
    {
        super();
    }

    /*
    * Checks whether the source selection can be dropped onto a target of the given type,
    * and records the mode and sub-mode used later by runTool.
    * @param type                          The type of the drop target
    * @param source                        The source selection
    * @return boolean                      True if the drop is allowed, else false
    */
    public boolean isDropAllowed(String type, EMSelection source)
    {
        String paintObject = source.getType();

        // An empty service name refuses the drop at once, while a null session or null service
        // goes on to the type checks.
        if(source != null)
        {
            if(source.getTargetSession() != null)
            {
                String service = source.getTargetSession().getService();
                if(service != null)
                {
                    if(service.equals(""))
                        return false;
                }
            }
        }

        // Next test for  whether "source" folder "target" folder is safe
        // ie cannot drop source folder on itself
        if(SchemaFldrtoSchemaFldr(type, paintObject,  FLDR_TO_FLDR))
        {
            // FLDR_TO_FLDR is passed as the mode, and its value 0 equals OBJECT_MODE, so this
            // matched two object-folder types. Here the given type fills the source-type argument
            // and the selection's own type fills the target-type argument. The checks run in a
            // fixed order, and the first match decides the stored pair.
            m_mode = VttzCmDragDropObject.OBJECT_MODE;
            m_subMode = FLDR_TO_FLDR;
            return true;
        }

        if(SchemaFldrtoSchemaFldr(type, paintObject,  SCHEMA_MODE))
        {
            // Only reached when the folder check failed; both types must be the schema type.
            m_mode = VttzCmDragDropObject.SCHEMA_MODE;
            m_subMode = FLDR_TO_FLDR;
            return true;
        }

        // Next test for whether "source" object can be moved to "target" folder
        // ie cannot drop "source" folder on itself
        if(SchemaObjtoSchemaFldr(type,paintObject, null, null, null, null, -1, OBJECT_MODE))
        {
            // With null ids and names and type -1, the schema-name split and the same-schema test
            // are skipped, so any schema object type over any object-folder type matches.
            m_mode = VttzCmDragDropObject.OBJECT_MODE;
            m_subMode = OBJ_TO_FLDR;
            return true;
        }

        if(SchemaObjtoSchemaFldr(type,paintObject, null, null, null, null, -1, SCHEMA_MODE))
        {
            m_mode = VttzCmDragDropObject.SCHEMA_MODE;
            m_subMode = OBJ_TO_FLDR;
            return true;
        }

        if(SchemaFldrtoDbFldr(type,paintObject, null,null,VttzCmDragDropObject.OBJECT_MODE))
        {
            // Null names skip the same-name test, so any object folder over the database type
            // matches.
            m_mode = VttzCmDragDropObject.OBJECT_MODE;
            m_subMode = FLDR_TO_DBFLDR;
            return true;
        }

        if(SchemaFldrtoDbFldr(type,paintObject,null,null, VttzCmDragDropObject.SCHEMA_MODE))
        {
            m_mode = VttzCmDragDropObject.SCHEMA_MODE;
            m_subMode = FLDR_TO_DBFLDR;
            return true;
        }

        if(SchemaObjtoDbFldr(type,paintObject,null,null, VttzCmDragDropObject.OBJECT_MODE))
        {
            m_mode = VttzCmDragDropObject.OBJECT_MODE;
            m_subMode = OBJ_TO_DBFLDR;
            return true;
        }

        if(SchemaObjtoDbFldr(type,paintObject,null,null, VttzCmDragDropObject.SCHEMA_MODE))
        {
            m_mode = VttzCmDragDropObject.SCHEMA_MODE;
            m_subMode = OBJ_TO_DBFLDR;
            return true;
        }
        // Users, roles, profiles, tablespaces and rollback segments may only be dropped on a
        // database, always recorded as SCHEMA_MODE with OBJ_TO_DBFLDR.
        if(NonSchemaObjtoDbFldr(type,paintObject,null,null,VttzCmDragDropObject.SCHEMA_MODE))
        {
            m_mode = VttzCmDragDropObject.SCHEMA_MODE;
            m_subMode = OBJ_TO_DBFLDR;
            return true;
        }
        return false;
    }

    /*
    * Checks whether the source selection can be dropped onto the target selection.
    * Database types not supported by Change Manager are rejected with an alert.
    * @param paintObject              The source selection
    * @param target                   The target selection
    * @return boolean                 True if the drop is allowed, else false
    */
    public boolean isDropAllowed(EMSelection paintObject, EMSelection target)
    {
        String sourcetype = paintObject.getType();
        String targettype = target.getType();
        String sourcename = paintObject.getTargetName();
        String targetname = target.getTargetName();
        String sourceid = paintObject.getID();
        String targetid = target.getID();
        // The source's type index drives both the support check below and the schema-name split
        // inside SchemaObjtoSchemaFldr.
        int nvxxType = paintObject.getVxxType();
        String dbtype = "";
        String alertMsg = "";
        Object[] args = new Object[1];


        // Indexes 19 and -1 skip the support check. Any other index that VxxTypeConstants reports
        // as unsupported shows message 4065, which carries the type's display name, and refuses
        // the drop.
        if(nvxxType != 19 &&
                nvxxType != -1 &&
                !VxxTypeConstants.isOCMSupportedDBType(nvxxType))
        {
            dbtype  = VxxTypeConstants.typeIndextoDisplayName(nvxxType);
            args[0] = dbtype;
            alertMsg = m_msgBundle.getMessage("4065", false, args);
            // A new Frame owns the alert and is disposed after the answer, so no window stays
            // behind.
            Frame invisibleFrame = new Frame();
            AppAlert appAlert = new AppAlert(invisibleFrame,alertMsg,1, 1);
            appAlert.setTitle(m_msgBundle.getMessage("1040", false));
            int icode = appAlert.runAlert();
            // The alert and its frame are disposed for any answer; the drop is refused either way.
            appAlert.dispose();
            invisibleFrame.dispose();
            return false;
        }

        // Unlike the type-only overload, the source type goes first and the target type second. No
        // mode or sub-mode is stored on success.
        if(SchemaFldrtoSchemaFldr(sourcetype,targettype,  FLDR_TO_FLDR))
        {
            return true;
        }

        if(SchemaFldrtoSchemaFldr(sourcetype,targettype, SCHEMA_MODE))
        {
            return true;
        }

        // Next test for whether "source" object can be moved to "target" folder
        // ie cannot drop "source" folder on itself
        if(SchemaObjtoSchemaFldr(sourcetype,targettype, sourceid, targetid,sourcename,targetname, nvxxType, FLDR_TO_FLDR))
        {
                return true;
        }

        if(SchemaObjtoSchemaFldr(sourcetype,targettype, sourceid, targetid,sourcename,targetname,nvxxType, SCHEMA_MODE))
        {
                return true;
        }

        // FLDR_TO_FLDR (0) selects the OBJECT_MODE branch. A folder dropped on a database whose
        // name equals the source's target name is refused.
        if(SchemaFldrtoDbFldr(sourcetype,targettype,sourcename,targetname,FLDR_TO_FLDR))
        {
                return true;
        }

        if(SchemaFldrtoDbFldr(sourcetype,targettype,sourcename,targetname,SCHEMA_MODE))
        {
                return true;
        }

        // SchemaObjtoDbFldr ignores its mode argument, so this call and the next give the same
        // answer.
        if(SchemaObjtoDbFldr(sourcetype,targettype,sourcename,targetname,FLDR_TO_FLDR))
        {
            return true;
        }

        if(SchemaObjtoDbFldr(sourcetype,targettype,sourcename,targetname,SCHEMA_MODE))
        {
            return true;
        }

        if(NonSchemaObjtoDbFldr(sourcetype,targettype,sourcename,targetname, SCHEMA_MODE))
        {
            return true;
        }
        // No check matched, so the drop is refused with no alert.
        return false;

    }

    /*
    * Return the application name the data object is coming from.
    *
    * @return String                                                               The application name.
    */

    public String getApplicationName()
    {
        return "Oracle Change Manager";
    }


    /*
    * This method implements the drop function.
    * It asks for confirmation and starts the propagate wizard.
    *
    */

    public boolean drop(EMSelection paintObject,
            EMSelection target, VtaEMDropTargetContext ctx)
    {
        // Returns true even when the user cancels the confirmation in runTool. runTool depends on
        // m_mode and m_subMode from an earlier type-only isDropAllowed.
        runTool(paintObject, target, ctx);
        return true;
    }

    /*
    * The cleanup method. Nothing needs to be cleaned up.
    *
    */

    public void cleanUp(VtaEMDropTargetContext ctx)
    {
    }

    /*
    * The application frame.
    * @return Frame                                                                 Always null.
    */
    public Frame getApplicationFrame()
    {
        return null;
    }


    /**
     * Only types are compared; no ids or names are checked. Any mode other than 0 or 1 returns
     * false.
     */
    private boolean SchemaFldrtoSchemaFldr(String sourceType, String targetType, int mode )
    {
        if(mode == OBJECT_MODE)
        {
            if(databaseObjectFolder(sourceType) && databaseObjectFolder(targetType))
            {
                return true;
            }
        }
        else if(mode == SCHEMA_MODE)
        {
             if(sourceType.equals("oracle_sysman_schema") &&
                     targetType.equals("oracle_sysman_schema"))
                return true;
        }
        return false;

    }
    // Rejects dropping an object onto its own schema within the same target
    private boolean SchemaObjtoSchemaFldr(String sourceType, String targetType, String sourceid, String targetid, String sourcename,String targetname,int nvxxType,int mode)
    {
        // Both branches are identical except that OBJECT_MODE needs an object-folder target type
        // and SCHEMA_MODE needs the schema type as target.
        if(mode == OBJECT_MODE)
        {
            if(schemaDatabaseObject(sourceType))
            {
                String schemaname = "";
                String objectName = "";
                if(databaseObjectFolder(targetType))
                {
                    if(nvxxType != -1)
                    {
                        if(VxxTypeConstants.isSchemaType(nvxxType))
                        {
                            // For a schema type, sourceid must be non-null and contain a dot, or
                            // indexOf gives -1 and substring throws. For example "SCOTT.EMP" gives
                            // dot 5, schema "SCOTT" and object "EMP".
                            int dot = sourceid.indexOf('.');
                            schemaname = sourceid.substring(0,dot);
                            objectName = sourceid.substring(dot + 1);
                        }
                    }
                    // If any id or name is null, the drop is allowed on types alone.
                    if(sourceid!= null && targetid!=null && sourcename != null && targetname != null)
                    {
                        // Refused only when the source's schema equals the target id and both
                        // share a target name. For example, "SCOTT.EMP" dropped on "SCOTT" in the
                        // same target returns false.
                        if(schemaname.equals(targetid) && sourcename.equals(targetname))
                        {
                            return false;
                        }
                        else
                        {
                            return true;
                        }
                    }
                    else
                    {
                        return true;
                    }

                }
            }
        }
        else if(mode == SCHEMA_MODE)
        {
            if(schemaDatabaseObject(sourceType))
            {
                String schemaname = "";
                String objectName = "";
                if(targetType.equals("oracle_sysman_schema") )
                {
                    if(nvxxType != -1)
                    {
                        if(VxxTypeConstants.isSchemaType(nvxxType))
                        {
                            int dot = sourceid.indexOf('.');
                            schemaname = sourceid.substring(0,dot);
                            objectName = sourceid.substring(dot + 1);
                        }
                    }
                    if(sourceid!= null && targetid!=null && sourcename != null && targetname != null)
                    {
                        if(schemaname.equals(targetid) && sourcename.equals(targetname))
                        {
                            return false;
                        }
                        else
                        {
                            return true;
                        }
                    }
                    else
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Refused only when both names are non-null and equal. For example, source and target names
     * "orcl" and "orcl" return false, while a null name returns true.
     */
    private boolean SchemaFldrtoDbFldr(String sourceType, String targetType, String sourcename, String targetname, int mode)
    {
        if(mode == OBJECT_MODE)
        {
            if(databaseObjectFolder(sourceType))
            {
                if(targetType.equals("oracle_sysman_database"))
                {
                    if(sourcename != null && targetname != null)
                    {
                        if(sourcename.equals(targetname))
                        {
                            return false;
                        }
                        return true;
                    }
                    return true;

                }
            }
        }
        else if(mode == SCHEMA_MODE)
        {
            if(sourceType.equals("oracle_sysman_schema") &&
                    targetType.equals("oracle_sysman_database"))
            {
                if(sourcename != null && targetname != null)
                {
                    if(sourcename.equals(targetname))
                    {
                        return false;
                    }
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The mode argument is never read, so object-to-database checks answer the same in either
     * mode.
     */
    private boolean SchemaObjtoDbFldr(String sourceType, String targetType, String sourcename, String targetname, int mode)
    {
        if(schemaDatabaseObject(sourceType))
        {
            if(targetType.equals("oracle_sysman_database"))
            {
                if(sourcename != null && targetname != null)
                {
                    if(sourcename.equals(targetname))
                    {
                        return false;
                    }
                    return true;
                }
                return true;

            }
       }
       return false;
    }

    /**
     * Only SCHEMA_MODE can match; an OBJECT_MODE call always returns false.
     */
    private boolean NonSchemaObjtoDbFldr(String sourceType, String targetType, String sourcename, String targetname, int mode)
    {
        if(mode == SCHEMA_MODE)
        {
            if(nonSchemaDatabaseObject(sourceType))
            {
                if(targetType.equals("oracle_sysman_database"))
                {
                    if(sourcename != null && targetname != null)
                    {
                        if(sourcename.equals(targetname))
                        {
                            return false;
                        }
                        return true;
                    }
                    return true;

                }
            }
        }
        return false;
    }

    /**
     * Builds the confirmation text from the stored sub-mode, shows it, and creates the wizard
     * unless the answer is 4.
     */
    private void runTool(EMSelection paintObject, EMSelection target, VtaEMDropTargetContext ctx)
    {
        String alertMsg = "";
        Object[] args = new Object[4];
        String typeStr = "";
        Object[] windowTitleArgs = new Object[1];


        // A sub-mode still at -1 matches no case, so the alert shows the initial message and a
        // null title argument.
        switch(m_subMode)
        {
            case FLDR_TO_FLDR:
                args[0]   = paintObject.getID();
                args[1]   = target.getID();
                // Both folder-target cases read the target's session without a null test, so such
                // a target must have a session.
                args[2]   = target.getTargetSession().getService();
                windowTitleArgs[0] = args[0];
                alertMsg = m_msgBundle.getMessage("4061", false, args);
                break;

            case OBJ_TO_FLDR:
                args[0]   = VxxTypeConstants.typeIndextoDisplayName(paintObject.getVxxType());
                args[1]   = paintObject.getID();
                args[2]   = target.getID();
                args[3]   = target.getTargetSession().getService();
                // The title argument joins display name and id. For example, display name "Table"
                // and id "SCOTT.EMP" give "Table.SCOTT.EMP".
                typeStr = args[0]+"."+args[1];
                windowTitleArgs[0] = typeStr;
                alertMsg = m_msgBundle.getMessage("4062", false, args);
                break;

            case FLDR_TO_DBFLDR:
                args[0]   = paintObject.getID();
                // With no session, the target's ID stands in for the service in message 4063.
                if(target.getTargetSession() != null)
                {
                    args[1] = target.getTargetSession().getService();
                }
                else
                {
                    args[1] = target.getID();
                }

                windowTitleArgs[0] = args[0];
                alertMsg = m_msgBundle.getMessage("4063", false, args);
                break;

            case OBJ_TO_DBFLDR:
                args[0] = VxxTypeConstants.typeIndextoDisplayName(paintObject.getVxxType());
                args[1] = paintObject.getID();
                if(target.getTargetSession() != null)
                {
                    args[2] = target.getTargetSession().getService();
                }
                else
                {

                    args[2] = target.getID();
                }

                typeStr = args[0]+"."+args[1];
                windowTitleArgs[0] = typeStr;
                alertMsg = m_msgBundle.getMessage("4064", false, args);
                break;
        }

        // The frame and alert are disposed before the answer is checked, so both are released
        // whether or not the wizard follows.
        Frame invisibleFrame = new Frame();
        AppAlert appAlert = new AppAlert(invisibleFrame,alertMsg,1, 5);
        appAlert.setTitle(m_msgBundle.getMessage("1053", false, windowTitleArgs));
        int icode = appAlert.runAlert();
        appAlert.dispose();
        invisibleFrame.dispose();
        // Answer 4 cancels. Any other answer goes on to the
        // wizard.
        if(icode == 4)
        {
            return;
        }
        // The wizard gets both selections, the drop context, and the stored mode and sub-mode. No
        // reference to it is kept.
        @SuppressWarnings("unused")
        VtzgPropagateWizard vtzpwizard  = new VtzgPropagateWizard(paintObject,
                target,ctx, m_mode, m_subMode);

    }

    /**
     * Each of the 19 object types that schemaDatabaseObject lists is mapped through
     * VxxTypes.getViewByObjectType, and sourceType is compared with the result. The lookups repeat
     * on every call, and a null sourceType throws.
     */
    private boolean databaseObjectFolder(String sourceType)
    {
        if(sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_cluster")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_dblink"))||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_function")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_index")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_packageBody")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_package")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_procedure")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_queueTable")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_sequence")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_synonym")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_table")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_trigger")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_view")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_arrayType")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_tableType")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_objectType")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_refreshGroup")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_snapshot")) ||
                sourceType.equals(VxxTypes.getViewByObjectType("oracle_sysman_snapshotLog")))

        {
            return true;
        }
        return false;
    }


    /**
     * Matches the raw type names of the same 19 object types whose mapped forms
     * databaseObjectFolder accepts.
     */
    private boolean schemaDatabaseObject(String sourceType)
    {
        if(sourceType.equals("oracle_sysman_cluster") ||
                sourceType.equals("oracle_sysman_dblink")||
                sourceType.equals("oracle_sysman_function") ||
                sourceType.equals("oracle_sysman_index") ||
                sourceType.equals("oracle_sysman_packageBody") ||
                sourceType.equals("oracle_sysman_package") ||
                sourceType.equals("oracle_sysman_procedure") ||
                sourceType.equals("oracle_sysman_queueTable") ||
                sourceType.equals("oracle_sysman_sequence") ||
                sourceType.equals("oracle_sysman_synonym") ||
                sourceType.equals("oracle_sysman_table") ||
                sourceType.equals("oracle_sysman_trigger") ||
                sourceType.equals("oracle_sysman_view") ||
                sourceType.equals("oracle_sysman_arrayType") ||
                sourceType.equals("oracle_sysman_tableType") ||
                sourceType.equals("oracle_sysman_objectType") ||
                sourceType.equals("oracle_sysman_refreshGroup") ||
                sourceType.equals("oracle_sysman_snapshot") ||
                sourceType.equals("oracle_sysman_snapshotLog"))

        {
            return true;
        }
        return false;
    }



    /**
     * Five non-schema types match: user, role, profile, tablespace and rollback segment.
     */
    private boolean nonSchemaDatabaseObject(String sourceType)
    {
        if(sourceType.equals("oracle_sysman_user") ||
                sourceType.equals("oracle_sysman_role")||
                sourceType.equals("oracle_sysman_profile") )
        {
            return true;
        }

        if(sourceType.equals("oracle_sysman_tablespace")||
                sourceType.equals("oracle_sysman_rollbackSegment"))
        {
            return true;
        }

        return false;
    }
    /**
     * Shows a fixed English message under the same title key, 1040, as the unsupported-type alert.
     */
    private void cannotDragDropError()
	{
		String errorMsg = "Cannot drop object to itself...!";


		Frame invisibleFrame = new Frame();
		AppAlert appAlert = new AppAlert(invisibleFrame, errorMsg, 0, 1);
		appAlert.setTitle(m_msgBundle.getMessage("1040", false));

		appAlert.runAlert();
		appAlert.dispose();


	}

}
