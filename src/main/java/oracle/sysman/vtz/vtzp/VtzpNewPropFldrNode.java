/*
 * Builds a folder tree of candidate objects for a propagation plan, filling each folder from
 * queries on the source database the first time it is expanded. addChildren picks a loader from
 * m_folderType. The root gets one folder per non-schema type plus a schema objects folder, which
 * lists one folder per user. Each user folder lists the object types present in that schema, and
 * each type folder lists VtzpNewPropTypeNode leaves. After leaves are added, markPlanObjects
 * queries the repository session and flags those already in the plan. Every query goes through
 * execute, which overwrites the shared m_resultSet that getNumRows and getField read, so each
 * result must be consumed before the next execute.
 */
package oracle.sysman.vtz.vtzp;

import java.awt.Component;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzShuttleObjectEvent;
import oracle.sysman.vtz.VtzShuttleObjectEventAdapter;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Folder node of the new propagation tree. Expanding it adds child folders
 * or object nodes read from the source database.
 */
public class VtzpNewPropFldrNode extends VtzpNewPropNode {
// bundle containing strings specific to obj prop
  protected static MessageBundle	msgs					= VtzpDbComponent.m_msgBundle;

  /**
   * Bundles read only by the static block below; each row takes one label from a Vto* bundle and
   * one from the Vtt* bundle with the same letter (s, y or g).
   */
  private static MessageBundle m_vttsMsgBundle = new MessageBundle("Vtts");
  private static MessageBundle m_vtosMsgBundle = new MessageBundle("Vtos");
  private static MessageBundle m_vttyMsgBundle = new MessageBundle("Vtty");
  private static MessageBundle m_vtoyMsgBundle = new MessageBundle("Vtoy");
  private static MessageBundle m_vttgMsgBundle = new MessageBundle("Vttg");
  private static MessageBundle m_vtogMsgBundle = new MessageBundle("Vtog");

  // labels of class folders
  public static final String		schemaObjFldrLabel		= msgs.getMessage("1011",
        false);
  /**
   * Maps a type name string to its row. addSchemaTypeFolders looks up query results by these keys,
   * and addRootChildren enumerates the values, so root folder order follows Hashtable enumeration,
   * not insertion order.
   */
  protected static Hashtable		vtzpTypeNames			= null;

  static {
    vtzpTypeNames = new Hashtable();

    // Each row holds two labels, the numeric type code that the loaders switch on, and the key
    // again; for example, TABLESPACE carries 14, which addNonschemaTypes maps to GetTablespaces.
    vtzpTypeNames.put("TABLESPACE",
                      new VtzpTypeNamesRow(m_vtogMsgBundle.getMessage("3005", false),
                                           14,
                                           m_vttgMsgBundle.getMessage("3022", false),
                                           "TABLESPACE"));
    // Code 10 here is the value addNonschemaTypes maps to GetRollbackSegments.
    vtzpTypeNames.put("ROLLBACK SEGMENT",
                      new VtzpTypeNamesRow(m_vtogMsgBundle.getMessage("3007", false),
                                           10,
                                           m_vttgMsgBundle.getMessage("3024", false),
                                           "ROLLBACK SEGMENT"));

    // The codes 16, 9 and 8 in these three rows match cases in addNonschemaTypes (GetUsers,
    // GetRoles, GetProfiles).
    vtzpTypeNames.put("USER",
                      new VtzpTypeNamesRow(m_vtoyMsgBundle.getMessage("3001", false),
                                           16,
                                           m_vttyMsgBundle.getMessage("3013", false),
                                           "USER"));
    vtzpTypeNames.put("ROLE",
                      new VtzpTypeNamesRow(m_vtoyMsgBundle.getMessage("3002", false),
                                           9,
                                           m_vttyMsgBundle.getMessage("3014", false),
                                           "ROLE"));
    vtzpTypeNames.put("PROFILE",
                      new VtzpTypeNamesRow(m_vtoyMsgBundle.getMessage("3003", false),
                                           8,
                                           m_vttyMsgBundle.getMessage("3015", false),
                                           "PROFILE"));

    // The codes in this row and the rows after it match cases in addSchemaTypes; for example,
    // CLUSTER carries 0, which maps to GetClusters.
    vtzpTypeNames.put("CLUSTER",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3001", false),
                                           0,
                                           m_vttsMsgBundle.getMessage("3007", false),
                                           "CLUSTER"));
    vtzpTypeNames.put("TABLE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3013", false),
                                           13,
                                           m_vttsMsgBundle.getMessage("3022", false),
                                           "TABLE"));
    vtzpTypeNames.put("INDEX",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3004", false),
                                           4,
                                           m_vttsMsgBundle.getMessage("3010", false),
                                           "INDEX"));
    vtzpTypeNames.put("DATABASE LINK",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3002", false),
                                           1,
                                           m_vttsMsgBundle.getMessage("3008", false),
                                           "DATABASE LINK"));
    vtzpTypeNames.put("ARRAY TYPE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3123", false),
                                           28,
                                           m_vttsMsgBundle.getMessage("3006", false),
                                           "ARRAY TYPE"));
    vtzpTypeNames.put("OBJECT TYPE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3125", false),
                                           30,
                                           m_vttsMsgBundle.getMessage("3011", false),
                                           "OBJECT TYPE"));
    vtzpTypeNames.put("TABLE TYPE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3124", false),
                                           29,
                                           m_vttsMsgBundle.getMessage("3021", false),
                                           "TABLE TYPE"));
    vtzpTypeNames.put("PACKAGE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3006", false),
                                           5,
                                           m_vttsMsgBundle.getMessage("3013", false),
                                           "PACKAGE"));
    vtzpTypeNames.put("PACKAGE BODY",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3005", false),
                                           6,
                                           m_vttsMsgBundle.getMessage("3012", false),
                                           "PACKAGE BODY"));
    vtzpTypeNames.put("PROCEDURE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3007", false),
                                           7,
                                           m_vttsMsgBundle.getMessage("3014", false),
                                           "PROCEDURE"));
    vtzpTypeNames.put("FUNCTION",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3003", false),
                                           3,
                                           m_vttsMsgBundle.getMessage("3009", false),
                                           "FUNCTION"));
    vtzpTypeNames.put("SEQUENCE",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3009", false),
                                           11,
                                           m_vttsMsgBundle.getMessage("3017", false),
                                           "SEQUENCE"));
    vtzpTypeNames.put("SYNONYM",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3012", false),
                                           12,
                                           m_vttsMsgBundle.getMessage("3020", false),
                                           "SYNONYM"));
    vtzpTypeNames.put("TRIGGER",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3014", false),
                                           15,
                                           m_vttsMsgBundle.getMessage("3023", false),
                                           "TRIGGER"));
    vtzpTypeNames.put("VIEW",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3015", false),
                                           17,
                                           m_vttsMsgBundle.getMessage("3024", false),
                                           "VIEW"));
    vtzpTypeNames.put("SNAPSHOT",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3010", false),
                                           32,
                                           m_vttsMsgBundle.getMessage("3019", false),
                                           "SNAPSHOT"));
    vtzpTypeNames.put("SNAPSHOT LOG",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3011", false),
                                           33,
                                           m_vttsMsgBundle.getMessage("3018", false),
                                           "SNAPSHOT LOG"));
    vtzpTypeNames.put("REFRESH GROUP",
                      new VtzpTypeNamesRow(m_vtosMsgBundle.getMessage("3008", false),
                                           31,
                                           m_vttsMsgBundle.getMessage("3016", false),
                                           "REFRESH GROUP"));
  }

  // types of enumerated folder types
  public static final int			ROOT_FOLDER				= 0;
  /**
   * Values of m_folderType; addChildren switches on them to choose what to load.
   */
  public static final int			NONSCHEMA_TYPE_FOLDER	= 1;
  public static final int			SCHEMA_OBJECTS_FOLDER	= 2;
  public static final int			SCHEMA_FOLDER			= 3;
  public static final int			SCHEMA_TYPE_FOLDER		= 4;

  /**
   * Fixed at construction; it decides which loader runs in addChildren.
   */
  protected int					m_folderType;
  /**
   * Set on the first load so children are queried at most once per node.
   */
  protected boolean				m_expandedOnce			= false;
  /**
   * Passed unchanged into every child folder this node creates.
   */
  protected boolean				m_bPropagateSelect		= true;

  /**
   * The name of the schema, for a schema folder
   */
  protected String				m_schema				= null;
  /**
   * Type code whose objects this folder lists; -1 for the schema objects folder and for per-user
   * schema folders, which list folders rather than objects.
   */
  protected int					m_containedType			= -1;
  /**
   * Rows of the most recent execute, or null when that query returned no rows or none has run yet.
   */
  protected VdbStringResultSet	m_resultSet				= null;

  // Event adapter shared by all folder nodes
  private static VtzShuttleObjectEventAdapter	m_eventAdapter	= null;

  /**
   * Stores the folder kind, schema and contained type; nothing is queried until the node is first
   * expanded.
   */
  public VtzpNewPropFldrNode(String label,
                             Image img,
                             Component container,
                             VdbIDLSession repSession,
                             VdbIDLSession sourceSession,
                             int nPlanId,
                             int folderType,
                             String schema,
                             int containedType,
                             VtzApplication app) {
    super(label, img, container, repSession, sourceSession, nPlanId, app);

    m_folderType = folderType;
    m_schema = schema;
    m_containedType = containedType;
  }

  /**
   * Runs the other constructor, which leaves m_bPropagateSelect true, then overrides it with the
   * given value.
   */
  public VtzpNewPropFldrNode(String label,
                             Image img,
                             Component container,
                             VdbIDLSession repSession,
                             VdbIDLSession sourceSession,
                             int nPlanId,
                             int folderType,
                             String schema,
                             int containedType,
                             boolean bPropagateSelect,
                             VtzApplication app) {
    this(label, img, container, repSession, sourceSession, nPlanId, folderType, schema, containedType, app);
    m_bPropagateSelect = bPropagateSelect;
  }

  /**
   * The adapter field is static, so a call on any folder replaces the adapter seen by all folders.
   */
  public void setVtzShuttleEventAdapter(VtzShuttleObjectEventAdapter eventAdapter) {
    m_eventAdapter = eventAdapter;
  }

  public VtzShuttleObjectEventAdapter getVtzShuttleEventAdapter() {
    return m_eventAdapter;
  }

  public int getContainedType() {
    return m_containedType;
  }

  /**
   * Returns the folder kind (one of the *_FOLDER constants), not an object type code.
   */
  public int getType() {
    return m_folderType;
  }

  public String getSchemaName() {
    return m_schema;
  }

  // A folder can't be selected
  public void setSelected(boolean selected, boolean propagate) {
  }

  /**
   * Always true, so the tree shows an expander even before any children have been loaded.
   */
  public boolean isExpandable() {
    return true;
  }

  /**
   * On the first expand it loads children, and on a lost connection or SQL error it exits the
   * application. It then calls super.setExpanded(expanded) rather than this class's one-argument
   * form, which would call straight back into this method; doKids and doSiblings are not passed
   * on.
   */
  public void setExpanded(boolean expanded, boolean doKids, boolean doSiblings) {
    // Collapsing, or expanding again after the first load, skips the query.
    if (expanded && !m_expandedOnce) {
      try {
        addChildren();
      }
      catch(VdbLostConnectionException ex) {
        VxxtTRACE.out("Lost Connection Exception in VtzpNewPropFldrNode.setExpanded(): " + ex.reason);
        getApp().getVtzApp().exitApp(1, true, ex.reason);
      }
      catch(VdbSQLException sqlEx) {
        VxxtTRACE.out("SQL Exception in VtzpNewPropFldrNode.setExpanded(): " + sqlEx.reason);
        getApp().getVtzApp().exitApp(1, true, sqlEx.reason);
      }
    }
    super.setExpanded(expanded);

  }

  /**
   * Shows a wait cursor, expands through the three-argument form, and on expand clears then
   * re-marks the in-plan flags of type-node children. Load errors are already handled inside the
   * three-argument form, so exceptions caught here come from marking. For example, on the first
   * expand loaded is false, so a failing re-mark is only traced rather than exiting.
   */
  public void setExpanded(boolean expand) {
    // Children loaded by this call report their own errors; only a later expand reports here.
    boolean loaded = m_expandedOnce;

    try {
      // Reset in the finally block, so the cursor is restored even when a query throws.
      VtxWindowsUtil.setCursor(3, getTree());

      setExpanded(expand, true, true);

      if (expand) {
        // The event is created but not fired
        new VtzShuttleObjectEvent(this, 0);

        // Mark the objects that are in the plan
        int numKids = getItemCount();
        // Read before the loop; only this first child's type decides which plan rows are fetched
        // for marking.
        DTreeItem firstItem = getItem(0);
        DTreeItem item;

        // Unmark all the types
        for(int i = 0; i < numKids; i++) {
          item = getItem(i);
          // Folder children are skipped; only leaves carry an in-plan flag.
          if(item instanceof VtzpNewPropTypeNode) {
            ( (VtzpNewPropTypeNode)item).setInPlan(false);
          }
        }

        // Marking runs only when the first child is a leaf, so folders whose children are folders
        // (root, schema objects, schema) are never re-marked.
        if(firstItem instanceof VtzpNewPropTypeNode) {
          markPlanObjects( ( (VtzpNewPropTypeNode)firstItem).getObjectType());
        }
      }
    }
    catch(oracle.sysman.vdb.VdbLostConnectionException ex) {
      // cursor is reset below
      VxxtTRACE.out("Lost Connection Exception in VtzpNewPropFldrNode.setExpanded(): " + ex.reason);
      if (loaded)
        getApp().getVtzApp().exitApp(1, true, ex.reason);
    }
    catch(oracle.sysman.vdb.VdbSQLException ex1) {
      // cursor is reset below
      VxxtTRACE.out("SQL Exception in VtzpNewPropFldrNode.setExpanded(): " + ex1.reason);
      if (loaded)
        getApp().getVtzApp().exitApp(1, true, ex1.reason);
    }
    finally {
      VtxWindowsUtil.setCursor(0, getTree());
    }

  }

  /**
   * The flag is set before the load starts, so if the load throws, a later expand does not query
   * again.
   */
  public void addChildren() throws VdbSQLException, VdbLostConnectionException {
    if (!m_expandedOnce) {
      m_expandedOnce = true;

      switch(m_folderType) {
        case ROOT_FOLDER:
          addRootChildren();
          break;
        case NONSCHEMA_TYPE_FOLDER:
          addNonschemaTypes();
          break;
        case SCHEMA_OBJECTS_FOLDER:
          addSchemaFolders();
          break;
        case SCHEMA_FOLDER:
          addSchemaTypeFolders();
          break;
        case SCHEMA_TYPE_FOLDER:
          addSchemaTypes();
          break;
        default:
          // Nothing is added in this case, and the node stays empty.
          VxxtTRACE.out("Invalid folder type in VtzpNewPropFldrNode.setExpanded()");
          break;
      }
    }
  }

  // Adds a folder for each non-schema type, then the schema objects folder
  protected void addRootChildren() throws VdbLostConnectionException, VdbSQLException {
    // The same icon is used for every type folder; the value is a type-icon code passed to
    // VTATreeNode.
    Image img = VTATreeNode.getTypeIcon(168);

    Enumeration e = vtzpTypeNames.elements();
    while(e.hasMoreElements() ) {
      VtzpTypeNamesRow row = (VtzpTypeNamesRow)e.nextElement();
      int propObjectType = row.db_obj_type;
      // Types that VxxTypeConstants treats as schema types are left out here; they are reached
      // through the schema objects folder, then a user folder, then a type folder.
      if(!VxxTypeConstants.isSchemaType(propObjectType) ) {
        // Not going to show schema types here
        String obj_type_name_plural = row.db_obj_type_name_plural;
        addItem(new VtzpNewPropFldrNode(obj_type_name_plural,
                                        img,
                                        m_container,
                                        getRepSession(),
                                        getSourceSession(),
                                        getPlanId(),
                                        NONSCHEMA_TYPE_FOLDER,
                                        null,
                                        propObjectType,
                                        m_bPropagateSelect,
                                        getApp()));
        addItemCount();
      }
    }

    // Added after the loop, so it is always the root's last child.
    VtzpNewPropFldrNode schemaObj = new VtzpNewPropFldrNode(schemaObjFldrLabel,
        img,
        m_container,
        getRepSession(),
        getSourceSession(),
        getPlanId(),
        SCHEMA_OBJECTS_FOLDER,
        null,
        -1,
        m_bPropagateSelect,
        getApp());
    addItem(schemaObj);
    addItemCount();

    // Expanding it through the three-argument form loads the user list at once, and a failure
    // there exits the application from inside that call.
    schemaObj.setExpanded(true, true, true);
  }

  // add any non-schema objects
  protected void addNonschemaTypes() throws VdbLostConnectionException, VdbSQLException {
    String sqlPropName = null;
    // Maps the contained type code to the key of a stored query run on the source session; each
    // query is used without parameters.
    switch(m_containedType) {
      case 10:
        sqlPropName = "GetRollbackSegments";
        break;
      case 14:
        sqlPropName = "GetTablespaces";
        break;
      case 8:
        sqlPropName = "GetProfiles";
        break;
      case 16:
        sqlPropName = "GetUsers";
        break;
      case 9:
        sqlPropName = "GetRoles";
        break;
      case 2:
        sqlPropName = "GetDatafiles";
        break;
      default:
        sqlPropName = null;
        VxxtTRACE.out("Invalid type in VtzpNewPropFldrNode.addNonschemaTypes()");
        break;
    }

    // Replaces m_resultSet; the loop below must read it before markPlanObjects runs its own query
    // and overwrites it.
    execute(getSourceSession(), sqlPropName);

    Image img = VTATreeNode.getTypeIcon(m_containedType);

    // One leaf per row, labelled with column 0; the schema is null because these objects belong to
    // no schema.
    for(int i = 0; i < getNumRows(); i++) {
      addItem(new VtzpNewPropTypeNode(getField(i, 0),
                                      img,
                                      m_container,
                                      getRepSession(),
                                      getSourceSession(),
                                      getPlanId(),
                                      m_containedType,
                                      null,
                                      getApp()));
      addItemCount();
    }

    // Runs on the repository session and sets the flag on the leaves just added whose labels
    // appear in the plan.
    markPlanObjects(m_containedType);
  }

  // shows schema users in the schema folder for propagation of schema objects
  protected void addSchemaFolders() throws VdbLostConnectionException, VdbSQLException {
    // Each returned name becomes both the label and m_schema of a SCHEMA_FOLDER child, which has
    // no contained type (-1).
    String sqlPropName = "GetUsersPlusPublic";
    execute(getSourceSession(), sqlPropName);

    Image img = VTATreeNode.getTypeIcon(19);
    for(int i = 0; i < getNumRows(); i++) {
      String schema = getField(i, 0);
      addItem(new VtzpNewPropFldrNode(schema,
                                      img,
                                      m_container,
                                      getRepSession(),
                                      getSourceSession(),
                                      getPlanId(),
                                      SCHEMA_FOLDER,
                                      schema,
                                      -1,
                                      m_bPropagateSelect,
                                      getApp()));
      addItemCount();
    }
  }

  // shows the types of schema objects which exist in the schema
  protected void addSchemaTypeFolders() throws VdbLostConnectionException, VdbSQLException {
    String sqlPropName = null;
    // The schema name is added four times, and whichever query variant is chosen below receives
    // this same list.
    VdbParamList list = new VdbParamList();
    list.addItem(m_schema);
    list.addItem(m_schema);
    list.addItem(m_schema);
    list.addItem(m_schema);
    // A result of 0 or more means the source is at least 8.0 and selects the ">=80" query key.
    if(getSourceSession().compareDatabaseProductVersionTo("8.0") >= 0) {
      sqlPropName = "GetTypesForSchema>=80";

    }
    else {
      sqlPropName = "GetTypesForSchema<80";

    }
    execute(getSourceSession(), sqlPropName, list);

    Image img = VTATreeNode.getTypeIcon(168);
    for(int i = 0; i < getNumRows(); i++) {
      // Column 0 is a type name looked up in vtzpTypeNames; names with no row are skipped. For
      // example, "TABLE" yields a folder with contained type 13 and that row's plural label.
      VtzpTypeNamesRow row = (VtzpTypeNamesRow)vtzpTypeNames.get(getField(i, 0));
      if(row != null) {
        int propObjectType = row.db_obj_type;
        String obj_type_name_plural = row.db_obj_type_name_plural;

        addItem(new VtzpNewPropFldrNode(obj_type_name_plural,
                                        img,
                                        m_container,
                                        getRepSession(),
                                        getSourceSession(),
                                        getPlanId(),
                                        SCHEMA_TYPE_FOLDER,
                                        m_schema,
                                        propObjectType,
                                        m_bPropagateSelect,
                                        getApp()));
        addItemCount();
      }
    }
  }

  /**
   * Builds a parameter list that starts with one copy of the schema name and adds more copies per
   * type. It picks the query key from the contained type and, for synonyms, indexes and tables,
   * from the source version or option support. It then adds one leaf per row for this schema and
   * marks those in the plan.
   */
  protected void addSchemaTypes() throws VdbLostConnectionException, VdbSQLException {
    String sqlPropName = null;
    // Despite the float type and name, this only holds results of compareDBVersionTo, where 0 or
    // more means the source is at least that version; the initial value is never read.
    float version = 7.3f;
    VdbParamList list = new VdbParamList();
    list.addItem(m_schema);

    switch(m_containedType) {
      case 3:
        sqlPropName = "GetFunctions";
        break;
      case 12:
        // With the option supported, a second copy of the schema is added and GetSynonyms81 is
        // used; otherwise the list keeps a single copy.
        if(isJavaOptionSupported(getSourceSession())) {
          list.addItem(m_schema);
          sqlPropName = "GetSynonyms81";
        }
        else {
          sqlPropName = "GetSynonyms";
        }
        break;
      case 1:
        sqlPropName = "GetDBLinks";
        break;
      case 0:
        sqlPropName = "GetClusters";
        break;
      // Indexes take three copies, or four on 9.0 and later. For example, an 8.1 source compares
      // below "9.0" and at least "8.0", so it gets GetIndexes80 with three copies.
      case 4:
        list.addItem(m_schema);

        list.addItem(m_schema);
        version = compareDBVersionTo(getSourceSession(), "9.0");
        if(version >= 0.0f) {
          list.addItem(m_schema);
          sqlPropName = "GetIndexes9i";
        }
        else {
          version = compareDBVersionTo(getSourceSession(), "8.0");
          if(version >= 0.0f) {
            sqlPropName = "GetIndexes80";
          }
          else {
            sqlPropName = "GetIndexes";
          }
        }
        break;
      // Tables take four copies whatever the version; only the query key depends on the 8.0 check.
      case 13:
        list.addItem(m_schema);
        list.addItem(m_schema);
        list.addItem(m_schema);
        version = compareDBVersionTo(getSourceSession(), "8.0");
        if(version >= 0.0f) {
          sqlPropName = "GetTables80";

        }
        else {
          sqlPropName = "GetTables";
        }
        break;
      // Triggers and views each take three copies of the schema name.
      case 15:
        list.addItem(m_schema);
        list.addItem(m_schema);
        sqlPropName = "GetTriggers";
        break;
      case 7:
        sqlPropName = "GetProcedures";
        break;
      case 11:
        sqlPropName = "GetSequences";
        break;
      case 17:
        list.addItem(m_schema);
        list.addItem(m_schema);
        sqlPropName = "GetViews";
        break;
      case 5:
        sqlPropName = "GetPackages";
        break;
      case 6:
        sqlPropName = "GetPackageBodies";
        break;
      case 32:
        sqlPropName = "GetSnapshots";
        break;
      case 33:
        sqlPropName = "GetSnapshotLogs";
        break;
      case 31:
        sqlPropName = "GetRefreshGroups";
        break;
      default:
        sqlPropName = null;
        VxxtTRACE.out("Invalid type in VtzpNewPropFldrNode.addNonschemaTypes()");
        break;
    }
    // Runs on the source session; an empty result leaves getNumRows at 0, so no leaves are added.
    execute(getSourceSession(), sqlPropName, list);

    Image img = VTATreeNode.getTypeIcon(m_containedType);
    for(int i = 0; i < getNumRows(); i++) {
      // Leaves here carry m_schema, which markPlanObjects later uses to pick schema-scoped plan
      // rows.
      addItem(new VtzpNewPropTypeNode(getField(i, 0),
                                      img,
                                      m_container,
                                      getRepSession(),
                                      getSourceSession(),
                                      getPlanId(),
                                      m_containedType,
                                      m_schema,
                                      getApp()));
      addItemCount();
    }

    // mark those objects which are in the plan
    markPlanObjects(m_containedType);
  }

  /**
   * Fetches the plan's object names of the given type from the repository and sets the in-plan
   * flag on each child whose label matches. It only sets flags and never clears them; setExpanded
   * clears them first. Every child it visits is cast to VtzpNewPropTypeNode, so callers run it
   * only on folders whose children are leaves.
   */
  protected void markPlanObjects(int propType)
      throws VdbLostConnectionException, VdbSQLException {
    VdbParamList list = new VdbParamList();

    // The plan id is passed twice and the type code once; schema types also get the schema name
    // appended below.
    list.addItem(Integer.toString(getPlanId()));
    list.addItem(Integer.toString(getPlanId()));
    list.addItem(Integer.toString(propType));

    // Schema types are matched within m_schema through GetSchemaPropagules; other types use
    // GetNonschemaPropagules without a schema.
    if(VxxTypeConstants.isSchemaType(propType) ) {
      list.addItem(m_schema);
      execute(getRepSession(), "GetSchemaPropagules", list);
    }
    else {
      execute(getRepSession(), "GetNonschemaPropagules", list);
    }

    int numKids = getItemCount();
    int childIndex = 0;

    for(int rsIndex = 0; rsIndex < getNumRows(); rsIndex++) {
      for(; childIndex < numKids; childIndex++) {
        VtzpNewPropTypeNode child = (VtzpNewPropTypeNode)getItem(childIndex);
        // The match is exact and case-sensitive: a plan row "EMP" marks a child labelled "EMP" but
        // not "emp".
        if(child.getLabel().compareTo(getField(rsIndex, 0)) == 0) {
          child.setInPlan(true);
          break;
        }
      }
      // Each plan row scans from the first child again, so the cost is rows times children, and a
      // duplicate name just marks the same child twice.
      childIndex = 0;
    }
  }

  /**
   * Looks up the SQL text by key in the SQL list, substitutes parameters when a list is given,
   * runs the query and keeps the rows in m_resultSet. A null session returns without touching
   * m_resultSet, so the previous query's rows stay readable.
   */
  protected void execute(VdbIDLSession conn, String key, VdbParamList params)
      throws VdbSQLException, VdbLostConnectionException {
    if(conn == null) {
      return;
    }

    String sql;
    VdbSQLItem item = getSQLList().getSQLItem(key);

    if(params != null) {
      sql = item.doSubs(params);
    }
    else {
      sql = item.getStatement();
    }

    String [][] rowsDebugInfo = null;
    String [][] rows = conn.executeQuery(sql);
    // A result with no rows is stored as null, which getNumRows reports as 0.
    if(rows.length != 0) {
      m_resultSet = new VdbStringResultSet(rows);
    }
    else {
      m_resultSet = null;
    }
  }

  /**
   * Runs the stored statement text unchanged, with no substitution.
   */
  protected void execute(VdbIDLSession conn, String key)
      throws VdbSQLException, VdbLostConnectionException {
    execute(conn, key, null);
  }

  /**
   * Returns 0 both for an empty result and before any query has run.
   */
  public int getNumRows() {
    return (m_resultSet == null ? 0 : m_resultSet.getNumRows());
  }

  /**
   * Has no null check, so it is only valid for row indexes below getNumRows(), as every loop here
   * ensures.
   */
  public String getField(int rsIndex, int fIndex) {
    return m_resultSet.getItem(rsIndex, fIndex);
  }

  /**
   * Returns the session's comparison result; callers treat 0 or more as the source being at least
   * the given version.
   */
  public int compareDBVersionTo(VdbIDLSession conn, String versionString)
      throws VdbSQLException, VdbLostConnectionException {
    return conn.compareDatabaseProductVersionTo(versionString);
  }


  /**
   * Asks the source session whether the numbered option is supported; addSchemaTypes uses the
   * answer to choose the synonym query and its parameters.
   */
  private boolean isJavaOptionSupported(VdbIDLSession conn) throws VdbSQLException, VdbLostConnectionException {
    return conn.isOptionSupported( (short)19);
  }

}
