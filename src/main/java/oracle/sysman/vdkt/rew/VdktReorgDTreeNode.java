package oracle.sysman.vdkt.rew;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

//
//   DESCRIPTION
//     This class represents folder nodes for a schema which contains folders
//     named Indexes, tables, etc.
//
//     This class is also used for items in the above folders.
//
public class VdktReorgDTreeNode extends VdktReorgDTreeSimpleNode
{
    private String                    m_schema = null;      // schema this node belongs to
    /**
     * Raised only by addItemCount and never lowered in this class. getCount reports this value.
     */
    private int                       m_itemCount = 0;
    /**
     * Only the third constructor sets it, and only addSchemaTypeFolders on this same node reads
     * it.
     */
    private ReorgOptionType           m_reorgOption = ReorgOptionType.REORG_OPTION_UNKNOWN;
                                                            // option user has selected from page0
    private VdktReorgDbConnection     m_dbConn  =  null;    // a private DBConnection RO to source service
    private VdbIDLSession             m_sourceSession = null;
                                                            // pass in session to apply 8i specific queries
    private Image []                  m_staticImgList = null;
                                                            // contains all the static images used on this class
    private Vector                    m_nodeGreyOutList = null;
                                                            // list of nodes containing already selected items in other source panes
    private static ImageBundle        m_imgBundle;

    // Type folder indices.

    private final int                 CLUSTER_TYPEFOLDER_INDEX = 0;
    /**
     * The type folder indices 0 to 4 are both loop positions in addSchemaTypeFolders and slots in
     * m_staticImgList.
     */
    private final int                 INDEX_TYPEFOLDER_INDEX = 1;
    private final int                 INDEX_PART_TYPEFOLDER_INDEX = 2;
    private final int                 TABLE_TYPEFOLDER_INDEX = 3;
    private final int                 TABLE_PART_TYPEFOLDER_INDEX = 4;
    /**
     * Also the offset where the non-folder icons start in m_staticImgList. With 4 more slots, the
     * array has 9 entries.
     */
    private final int                 NUM_TYPEFOLDERS = 5;

    protected Component               m_container;          // the dTree on which this resides
    /**
     * Nothing in this class assigns it, so getObjectType returns -1 unless a subclass sets it.
     */
    protected int                     m_type = -1;          // LDB type of this node
    protected int                     m_folderType;         // type of folder this node is
    protected boolean                 m_expandedOnce = false;
                                                            // have we expanded this node once
    protected boolean                 m_isExpanded = false; // is this node expanded
    /**
     * -1 means no single contained type. addSchemaTypeFolders then adds every type folder the
     * option and version allow.
     */
    protected int                     m_containedType = -1; // type of children can contain
    protected static VdbStringResultSet
                                      m_resultSet = null;

    // Folder types for this node
    public static final int           SCHEMA_FOLDER = 1000;
    /**
     * m_folderType holds either one of these values or an object type code (0, 4, 13, 36, 37) for
     * item nodes built by addPropagules. These values must stay distinct from those codes.
     */
    public static final int           SCHEMA_TYPE_FOLDER = 1001;
    public static final int           SCHEMA_OBJECTS = 1002;
    public static final int           TABLESPACE_OBJECTS = 1003;

    /*---------------------------------------------------------------------+
     |  Function:           VdktReorgDTreeNode constructor                  |
     |  Locals:                                                             |
     |  Description:       Constructs an instance of a node which           |
     |                     represents a folder for a schema node in the     |
     |                     tree.                                            |
     |  References:         @label this is the text string representing the |
     |                             label that will be displayed for this    |
     |                             node in the tree                         |
     |                      @icon  this is the graphical icon used for this |
     |                             this node of the tree                    |
     |                      @container this is the container that holds the |
     |                             devTreePane, the dTree, and this node.   |
     |                      @sourceSession the DB session to locate objects |
     |                             in the source                            |
     |                                                                      |
     +---------------------------------------------------------------------*/
    public
    VdktReorgDTreeNode(String label, Image icon, Component container,
                       VdbIDLSession  sourceSession, int         folderType,
                       int            containedType, String      schema)
    {
        // Fields are assigned before getFolderTypeString, which reads m_folderType. The bundle is
        // loaded before getItemIcons, which fills slots only from a loaded bundle.
        super(label, icon);

        m_container = container;
        m_sourceSession = sourceSession;
        m_schema = schema;
        m_folderType = folderType;
        m_containedType = containedType;

        // Only this constructor creates a connection. addPropagules needs one, and the type
        // folders that run it are built with this constructor.
        if (m_dbConn == null)
        {
            m_dbConn = new VdktReorgDbConnection(m_sourceSession);
        }

        // The bundle is static: the first node built loads it and every later node shares it.
        if (m_imgBundle == null)
        {
            m_imgBundle = new ImageBundle("Vta");
        }
        // Must follow the bundle load. getItemIcons fills the array only on its first call, so a
        // node built without a bundle keeps null icons.
        getItemIcons();

        // A folder type outside the switch in getFolderTypeString is traced, and the lookup is
        // done with a null key.
        setAccessibleType(getFolderTypeString());

    }

    /**
     * Sets no contained type and creates no connection. addPropagules builds item nodes with it,
     * and their object-code folder type gives them no children in addChildren.
     */
    public
    VdktReorgDTreeNode(String label, Image icon, Component container,
                       VdbIDLSession  sourceSession, int         folderType,
                       String         schema)
    {
        super(label, icon);

        m_container = container;
        m_sourceSession = sourceSession;
        m_schema = schema;
        m_folderType = folderType;

        if (m_imgBundle == null)
        {
            m_imgBundle = new ImageBundle("Vta");
        }
        getItemIcons();

        setAccessibleType(getFolderTypeString());

    }

    /**
     * The reorg option is read only by this node's addSchemaTypeFolders. The type folders it
     * creates are built without it.
     */
    public
    VdktReorgDTreeNode(String label, Image icon, Component container,
                       VdbIDLSession  sourceSession, int         folderType,
                       String         schema,       ReorgOptionType reorgOption)
    {
        super(label, icon);

        m_container = container;
        m_sourceSession = sourceSession;
        m_schema = schema;
        m_folderType = folderType;
        m_reorgOption = reorgOption;

        if (m_imgBundle == null)
        {
            m_imgBundle = new ImageBundle("Vta");
        }
        getItemIcons();

        setAccessibleType(getFolderTypeString());

    }

    public int        getFolderType()
    {
        return m_folderType;
    }

    protected VdbIDLSession getSourceSession()
    {
        return m_sourceSession;
    }

    /*---------------------------------------------------------------------+
     |  Function:           getContainedType                                |
     |  Locals:                                                             |
     |  Description:       Returns the LDB type of items contained within   |
     |                     this node, or for a leaf node, itself.           |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public int getContainedType()
    {
        return m_containedType;

    }

    /*---------------------------------------------------------------------+
     |  Function:           setContainedType                                |
     |  Locals:                                                             |
     |  Description:       Sets the LDB type of items contained within      |
     |                     this node.                                       |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void setContainedType(int containedType)
    {
        m_containedType = containedType;

    }

    /*---------------------------------------------------------------------+
     |  Function:           getObjectType                                   |
     |  Locals:                                                             |
     |  Description:       Returns the LDB type of this node.               |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public int getObjectType()
    {
        return m_type;

    }

    /*---------------------------------------------------------------------+
     |  Function:          getFolderTypeString                               |
     |  Locals:                                                             |
     |  Description:       Returns the name string of this node's folder    |
     |                     type.                                            |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public String getFolderTypeString()
    {
        String messageKey = null;

        // The object type codes use the same message keys as getTypeFolderLabel, so an item node's
        // accessible type matches its folder's label. SCHEMA_OBJECTS and TABLESPACE_OBJECTS fall
        // to the default.
        switch (m_folderType)
        {
            case SCHEMA_FOLDER:
                messageKey = "3019";
                break;
            case 4:
                messageKey = "3004";
                break;
            case 13:
                messageKey = "3013";
                break;
            case 0:
                messageKey = "3000";
                break;
            case 36:
                messageKey = "3032";
                break;
            case 37:
                messageKey = "3033";
                break;
            case VdktReorgDTreeNode.SCHEMA_TYPE_FOLDER:
                messageKey = "4212";
                break;
            default:
                VxxtTRACE.out("In VdktReorgDTreeSimpleNode.getVxxType,  invalid folderType = " + m_folderType);
                break;
        }

        return m_msgBundle.getMessage(messageKey, false);

    }

    /*---------------------------------------------------------------------+
     |  Function:           getVxxType                                      |
     |  Locals:                                                             |
     |  Description:       Returns a VXX Type String for this node's folder |
     |                     type. If the type is not 1 of the below          |
     |                     known types, we return null.                     |
     |                                                                      |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public String getVxxType()
    {
        String vxxType = null;

        // SCHEMA_FOLDER and SCHEMA_TYPE_FOLDER nodes reach the default branch here. They are
        // traced and get null.
        switch (m_folderType)
        {
            case 4:
                vxxType = "oracle_sysman_index";
                break;

            case 13:
                vxxType = "oracle_sysman_table";
                break;

            case 0:
                vxxType = "oracle_sysman_cluster";
                break;

            case 36:
                vxxType = "oracle_sysman_indexPartition";
                break;

            case 37:
                vxxType = "oracle_sysman_tablePartition";
                break;

            default:
                VxxtTRACE.out("In VdktReorgDTreeSimpleNode.getVxxType,  invalid folderType = " + m_folderType);
                break;
        }

        return vxxType;

    }

    /*---------------------------------------------------------------------+
     |  Function:           getItemIcons                                    |
     |  Locals:                                                             |
     |  Description:       This method loads the common icons used for      |
     |                     source objects and caches them in this node.     |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void getItemIcons()
    {
        // A per-node cache. Only the first call fills it, so later calls change nothing even if
        // the bundle was loaded afterwards.
        if (m_staticImgList == null)
        {
            // Slots 0 to 4 follow the *_TYPEFOLDER_INDEX constants. Slots 5 to 8 sit at
            // NUM_TYPEFOLDERS plus 0 to 3 and are read by addPropagules.
            m_staticImgList = new Image[4 + NUM_TYPEFOLDERS];

            if (m_imgBundle != null)
            {
                m_staticImgList[CLUSTER_TYPEFOLDER_INDEX] = m_imgBundle.getImage("2000"); // type folder icon
                m_staticImgList[INDEX_TYPEFOLDER_INDEX]  = m_imgBundle.getImage("2253");
                m_staticImgList[INDEX_PART_TYPEFOLDER_INDEX] = m_imgBundle.getImage("2100");
                m_staticImgList[TABLE_TYPEFOLDER_INDEX] = m_imgBundle.getImage("2101"); // Tables icon
                m_staticImgList[TABLE_PART_TYPEFOLDER_INDEX] = m_imgBundle.getImage("2112"); // Indexes icon
                m_staticImgList[NUM_TYPEFOLDERS] = m_imgBundle.getImage("2105"); // Clusters icon
                m_staticImgList[NUM_TYPEFOLDERS + 1] = m_imgBundle.getImage("2114"); // Table Partitions icon
                m_staticImgList[NUM_TYPEFOLDERS + 2] = m_imgBundle.getImage("2115"); // Index Partitions icon
                m_staticImgList[NUM_TYPEFOLDERS + 3] = m_imgBundle.getImage("2202");// Tablespace icon - not used at the moment
            }

        }

    } // getItemIcons()

    /*---------------------------------------------------------------------+
     |  Function:           getObjectSchema                                 |
     |  Locals:                                                             |
     |  Description:       This method returns the schema this node         |
     |                     belongs to.                                      |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public String getObjectSchema()
    {
        return m_schema;

    }

    /*---------------------------------------------------------------------+
     |  Function:           setInDestination                                |
     |  Locals:                                                             |
     |  Description:       This method sets the inDestination state of this |
     |                     node.  If this is set then this node will be     |
     |                     presented in a disabled mode.                    |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void setInDestination(boolean inDestination)
    {
        // Read only by paint. The node stays in the tree, and its children are not affected.
        m_bInDestination = inDestination;

    }

    /*---------------------------------------------------------------------+
     |  Function:           setExpanded(boolean, boolean, boolean)          |
     |  Locals:             expanded - boolean                              |
     |                      updateTree - boolean                            |
     |                      repaint - boolean                               |
     |  Description:       Sets the state of the node in the tree.          |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void setExpanded(boolean expanded, boolean updateTree, boolean repaint)
    {
        m_isExpanded = expanded;

        // Children load lazily, only on the first expand.
        if (m_isExpanded && !m_expandedOnce)
        {
            try
            {
                // Query failures are traced and swallowed. The node still expands with whatever
                // was added, and the flag below stops any retry.
                addChildren();
            }
            catch (VdbLostConnectionException e)
            {
                VxxtTRACE.out("Lost Connection Exception in VtzpNewPropFldrNode.setExpanded(): " + e.reason);
            }
            catch (VdbSQLException e)
            {
                VxxtTRACE.out("SQL Exception in VtzpNewPropFldrNode.setExpanded(): " + e.reason);
            }

        }

        // Set on every expand, a failed one included, but not by a collapse. Once set, addChildren
        // and addPropagules return at once.
        if (m_isExpanded)
        {
            m_expandedOnce = true;
        }

        // Calls the base single-argument version. Calling this class's override instead would
        // re-enter it.
        super.setExpanded(m_isExpanded);

    }

    /*---------------------------------------------------------------------+
     |  Function:           setExpanded(boolean)                            |
     |  Locals:             expanded - boolean                              |
     |  Description:       This method is an override of the setExpanded    |
     |                     method in the DTree class.  This method is used  |
     |                     to specify whether this node is going to be      |
     |                     expanded or collapsed in the tree.               |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void setExpanded(boolean expanded)
    {
        try
        {
            // The default cursor is restored in finally, even if the load throws. The cursor shown
            // before this call is not restored.
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTree());
            setExpanded(expanded, true, true);
        }
        finally
        {
            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        }

    }

    /*---------------------------------------------------------------------+
     |  Function:          addChildren()                                    |
     |  Locals:                                                             |
     |  Description:       This method constructs the items to be added     |
     |                     under this type folder and adds them to the tree |
     |                     under this folder node.                          |
     |  Exceptions:         VdbSQLException, VdbLostConnectionException     |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void addChildren() throws VdbSQLException, VdbLostConnectionException
    {
        // If a query below throws, the cursor reset at the end of this block is skipped.
        // setExpanded(boolean) still resets it in its finally.
        if (!m_expandedOnce)
        {
            VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, getTree());

            // Only schema folders and type folders get children. Item nodes carry an object code
            // and fall to the default.
            switch (m_folderType)
            {
                case SCHEMA_FOLDER:
                    addSchemaTypeFolders();
                    break;
                case SCHEMA_TYPE_FOLDER:
                    addPropagules();
                    break;
                default:
                    break;
            }

            // Set only after the children are added, because addPropagules returns at once when
            // this flag is already true.
            m_expandedOnce = true;

            VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, getTree());
        }

    } // addChildren()

    /*---------------------------------------------------------------------+
     |  Function:          addSchemaTypeFolders()                           |
     |  Locals:                                                             |
     |  Description:       This method constructs the type folders to be    |
     |                     added under this schema folder and adds them to  |
     |                     the tree under this folder node.                 |
     |  Exceptions:         VdbLostConnectionException  if the session       |
     |                                             has been severed         |
     |                      VdbSQLException  If an error occurs constructing|
     |                                       the statement                  |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    protected void addSchemaTypeFolders() throws VdbLostConnectionException, VdbSQLException
    {
        int  containedType = getContainedType();

        // A SCHEMA_TYPE_FOLDER contained type adds nothing.
        if (containedType == VdktReorgDTreeNode.SCHEMA_TYPE_FOLDER)
        {
            return;
        }

        // Map the contained type to its type folder index
        int  folderIndex = 0;

        // Maps the object type code to a type folder index; this must stay the inverse of
        // getVxxTypeConstants. A code not listed keeps index 0.
        switch (containedType)
        {
            case 0:
                folderIndex = CLUSTER_TYPEFOLDER_INDEX;
                break;

            case 4:
                folderIndex = INDEX_TYPEFOLDER_INDEX;
                break;

            case 13:
                folderIndex = TABLE_TYPEFOLDER_INDEX;
                break;

            case 36:
                folderIndex = INDEX_PART_TYPEFOLDER_INDEX;
                break;

            case 37:
                folderIndex = TABLE_PART_TYPEFOLDER_INDEX;
                break;

            default:
                // all others not supported here
                break;
        }

        // With -1, all allowed type folders are added. Otherwise exactly one folder is added for
        // containedType.
        if ((-1) == containedType)
        {
            int k = getItemCount();

            if (k > 0)
            {
                // there is an item here - has to be the grey, un-expandable node
                DTreeItem it = getItem(0);

                // Only the first item is checked, because a new folder gets its placeholder before
                // any other item.
                if ((it instanceof DTreeSimpleParent) && ((((DTreeSimpleParent)it).getLabel()) == ""))
                {
                    removeItems(0, 1);
                }

            }

            // One version query serves the whole loop. A query failure propagates out of
            // addChildren.
            boolean  bVersion80Plus = (compareDBVersionTo(getSourceSession(), "8.0") >= 0);

            for (int i = 0; i < NUM_TYPEFOLDERS; i++)
            {
                // For example, a migrated reorg on 8.0 or later gives only the table and table
                // partition folders. Before 8.0 it gives only the table folder. Without that
                // option on 8.0 or later, all five folders appear in index order.
                if ((m_reorgOption == ReorgOptionType.REORG_OPTION_MIGRATED) &&
                        ((i == CLUSTER_TYPEFOLDER_INDEX) || (i == INDEX_TYPEFOLDER_INDEX) || (i == INDEX_PART_TYPEFOLDER_INDEX)))
                {
                    // user has selected the migrated reorg so clusters and indexes can't be considered here
                }
                else if (!bVersion80Plus && (i == INDEX_PART_TYPEFOLDER_INDEX || i == TABLE_PART_TYPEFOLDER_INDEX))
                {
                    // no partition folders before 8.0
                }
                else
                {
                    // Built with the seven-argument constructor, so each type folder gets its own
                    // connection for addPropagules. All type folders share icon slot 0.
                    VdktReorgDTreeNode node = new VdktReorgDTreeNode(getTypeFolderLabel(i),
                                                                     m_staticImgList[CLUSTER_TYPEFOLDER_INDEX],  // all type folders have the same icon
                                                                     m_container,
                                                                     getSourceSession(),
                                                                     VdktReorgDTreeNode.SCHEMA_TYPE_FOLDER,
                                                                     getVxxTypeConstants(i),                    // determines the type array to fill
                                                                     m_schema);

                    // add a grey-item to make this node appear to have childern even though none exist yet
                    if (!node.m_expandedOnce)
                    {
                        // The placeholder makes the folder expandable before it loads.
                        // addPropagules removes it, but it is still included in this node's item
                        // count.
                        node.addItem(new DTreeSimpleParent("",
                                                           null));

                        node.addItemCount();
                    }

                    // put this new node in this fodler's childern
                    addItem(node);
                    addItemCount();

                }

            }

        }
        else
        {
            // Same construction as in the loop, for the one requested type.
            VdktReorgDTreeNode node = new VdktReorgDTreeNode(getTypeFolderLabel(folderIndex),
                                                             m_staticImgList[CLUSTER_TYPEFOLDER_INDEX], // all type folders have the same icon
                                                             m_container,
                                                             getSourceSession(),
                                                             VdktReorgDTreeNode.SCHEMA_TYPE_FOLDER,
                                                             containedType,                             // determines the type array to fill
                                                             m_schema);

            // add a grey-item to make this node appear to have childern even though none exist yet
            if (!node.m_expandedOnce)
            {
                node.addItem(new DTreeSimpleParent("",
                                                   null));
                node.addItemCount();
            }

            // put this new node in this fodler's childern
            addItem(node);
            addItemCount();
        }

    } // addSchemaTypeFolders()

    /*---------------------------------------------------------------------+
     |  Function:               getTypeFolderLabel                          |
     |  Locals:                                                             |
     |  Description:            This method retrieves the type names used   |
     |                          here as labels for the type                 |
     |                          folders beneath the schema.                 |
     |  Exceptions:                                                         |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    private String getTypeFolderLabel(int folderOffset)
    {
        String label = "";

        switch (folderOffset)
        {
            case CLUSTER_TYPEFOLDER_INDEX:
                label = m_msgBundle.getMessage("3000", false);
                break;
            case INDEX_TYPEFOLDER_INDEX:
                label = m_msgBundle.getMessage("3004", false);
                break;
            case TABLE_TYPEFOLDER_INDEX:
                label = m_msgBundle.getMessage("3013", false);
                break;
            case INDEX_PART_TYPEFOLDER_INDEX:
                label = m_msgBundle.getMessage("3032", false);
                break;
            case TABLE_PART_TYPEFOLDER_INDEX:
                label = m_msgBundle.getMessage("3033", false);
                break;
            default:
                break;
        }

        return label;
    }

    /*---------------------------------------------------------------------+
     |  Function:               getVxxTypeConstants                         |
     |  Locals:                                                             |
     |  Description:            This method maps a type folder index to the |
     |                          object type it contains.                    |
     |  Exceptions:                                                         |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    protected int getVxxTypeConstants(int i)
    {
        // The loop in addSchemaTypeFolders only passes 0 to 4, so the default is not reached from
        // there. This mapping must change together with the one in addSchemaTypeFolders.
        switch (i)
        {
            case CLUSTER_TYPEFOLDER_INDEX:
                return 0;

            case INDEX_TYPEFOLDER_INDEX:
                return 4;

            case TABLE_TYPEFOLDER_INDEX:
                return 13;

            case INDEX_PART_TYPEFOLDER_INDEX:
                return 36;

            case TABLE_PART_TYPEFOLDER_INDEX:
                return 37;

            default:
                return 3;
        }

    }  // getVxxTypeConstants()

    /*---------------------------------------------------------------------+
     |  Function:           addPropagules()                                 |
     |  Locals:                                                             |
     |  Description:       This method queries the objects of the contained |
     |                     type in this schema and adds a node for each     |
     |                     under this type folder.                          |
     |  Exceptions:         VdbLostConnectionException, VdbSQLException     |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    protected synchronized void addPropagules() throws VdbLostConnectionException, VdbSQLException
    {
        // Returns at once once the node has loaded. addChildren sets the flag only after this
        // method returns.
        if (m_expandedOnce)
        {
            return;
        }

        // Setup the schema and execute the query
        VdbParamList tempParams = new VdbParamList();

        // The query takes one parameter, the schema name.
        tempParams.addItem(m_schema);

        String queryName;

        // The query is chosen by contained type and database version. For example, code 4 on 7.3
        // gives GetIndexNames73, and code 37 gives GetTablePartitionNames80 on 8.0 and
        // GetTablePartitionNames81 on 8.1 or later.
        switch (m_containedType)
        {
            case 4:
                if (compareDBVersionTo(getSourceSession(), "8.0") >= 0)
                {
                    queryName = "GetIndexNames80";
                }
                else
                {
                    queryName = "GetIndexNames73";
                }
                break;

            case 13:
                boolean  oneStepSupported = false;
                VdbIDLSession  aSession = getSourceSession();
                boolean  bVersion80Plus = (compareDBVersionTo(aSession, "8.0") >= 0);

                if (bVersion80Plus)
                {
                    // The option check is made only on 8.0 or later. Older databases always use
                    // GetTableNames73.
                    oneStepSupported = aSession.isOptionSupported((short) 1);
                }

                if (oneStepSupported)
                {
                    queryName = "GetAllTableNames";
                }
                else
                {
                    if (bVersion80Plus)
                    {
                        queryName = "GetTableNames80";
                    }
                    else
                    {
                        queryName = "GetTableNames73";
                    }

                }

                break;

            case 0:
                queryName = "GetClusterNames";
                break;

            case 36:
                if (compareDBVersionTo(getSourceSession(), "8.1") >= 0)
                {
                    queryName = "GetIndexPartitionNames81";
                }
                else
                {
                    queryName = "GetIndexPartitionNames80";
                }
                break;

            case 37:
                if (compareDBVersionTo(getSourceSession(), "8.1") >= 0)
                {
                    queryName = "GetTablePartitionNames81";
                }
                else
                {
                    queryName = "GetTablePartitionNames80";
                }
                break;

            default:
                queryName = null;
                break;
        }

        // Each result row's first column is read below as an object name.
        m_dbConn.execute(queryName, tempParams);

        m_dbConn.getNumRows();
        VdktReorgDTreeNode node;
        Image              thisNodeImg = null;

        // Pick the icon for the items of the contained type
        switch (m_containedType)
        {
            case 4:
                // Codes 4 and 13 take icons from the type folder slots 4 and 3. The other codes
                // use slots after NUM_TYPEFOLDERS.
                thisNodeImg = m_staticImgList[4];
                break;

            case 13:
                thisNodeImg = m_staticImgList[3];
                break;

            case 0:
                thisNodeImg = m_staticImgList[0 + NUM_TYPEFOLDERS];
                break;

            case 36:
                thisNodeImg = m_staticImgList[NUM_TYPEFOLDERS + 2];
                break;

            case 37:
                thisNodeImg = m_staticImgList[NUM_TYPEFOLDERS + 1];
                break;

            default:
                break;
        }

        // Remove the grey placeholder node if present
        int  nodeCount = 0;

        // The placeholder is removed only after the query succeeded, so a failed query leaves the
        // folder showing its placeholder.
        nodeCount = getItemCount();

        if (nodeCount > 0)
        {
            // there is an item here - has to be the grey, un-expandable node
            DTreeItem it = getItem(0);

            if ((it instanceof DTreeSimpleParent) && ((((DTreeSimpleParent)it).getLabel()) == ""))
            {
                removeItems(0, 1);
            }

        }

        // go through the names and add a node for each
        String  myname = null;

        // Zero rows leave the folder empty, because the placeholder is already gone.
        for (int i = 0; i < m_dbConn.getNumRows(); i++)
        {
            myname = m_dbConn.getField(i, 0);

            // Item nodes take the contained type as their folder type. getFolderTypeString and
            // getVxxType resolve them from it, and addChildren gives them none.
            node = new VdktReorgDTreeNode(myname,
                                          thisNodeImg,          // icon for all parts is the same
                                          m_container,
                                          getSourceSession(),
                                          m_containedType,
                                          m_schema);

            addItem(node);
            addItemCount();

            // Each new item is matched against this node's grey-out list on type, name and schema.
            // Entries added to the list later do not disable items that already exist.
            if (null != m_nodeGreyOutList)
            {
                Enumeration e = m_nodeGreyOutList.elements();

                while (e.hasMoreElements())
                {
                    VdktRewNodeData  nodeHolder = (VdktRewNodeData)e.nextElement();

                    if (nodeHolder.getType() == m_containedType)
                    {
                        if (nodeHolder.getLabel().equals(myname))
                        {
                            if (nodeHolder.getParentSchema().equals(m_schema))
                            {
                                node.setInDestination(true);
                            }

                        }

                    }

                }

            }

        }

    }

    /*---------------------------------------------------------------------+
     |  Function:           addGreyOutItem                                  |
     |  Locals:                                                             |
     |  Description:       This method adds an object to the list of grey   |
     |                     list items unless it is already present.         |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void addGreyOutItem(String label, String schema, int theType)
    {
        // The list is created on first use. An entry matching an existing one on type, label and
        // schema is not added again.
        if (m_nodeGreyOutList == null)
        {
            m_nodeGreyOutList = new Vector();
        }

        VdktRewNodeData  greyMember = new VdktRewNodeData(label,
                                                          schema,
                                                          theType);

        // determine if exists already
        boolean  bPresent = false;

        // Same exact, case-sensitive match as in addPropagules and UpdateGreyOutList: type, then
        // label, then schema.
        for (int i = 0; i < m_nodeGreyOutList.size(); i++)
        {
            if (((VdktRewNodeData)m_nodeGreyOutList.elementAt(i)).getType() == theType)
            {
                if (((VdktRewNodeData)m_nodeGreyOutList.elementAt(i)).getLabel().equals(label))
                {
                    if (((VdktRewNodeData)m_nodeGreyOutList.elementAt(i)).getParentSchema().equals(schema))
                    {
                        bPresent = true;
                        break;
                    }

                }

            }

        }

        if (!bPresent)
        {
            m_nodeGreyOutList.addElement(greyMember);
        }

    }

    /*---------------------------------------------------------------------+
     |  Function:           UpdateGreyOutList                               |
     |  Locals:                                                             |
     |  Description:        This method removes an object from the list of  |
     |                      grey list items.                                |
     |  Exceptions:                                                         |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void UpdateGreyOutList(String name, String parent, int theType, boolean removing)
    {
        // With no list yet, there is nothing to remove.
        if (m_nodeGreyOutList == null)
        {
            return;
        }

        VdktRewNodeData  greyMember = new VdktRewNodeData(name,
                                                          parent,
                                                          theType);

        // determine if exists already
        int  nMemberIndex = -1;

        for (int i = 0; i < m_nodeGreyOutList.size(); i++)
        {
            if (((VdktRewNodeData)m_nodeGreyOutList.elementAt(i)).getType() == theType)
            {
                if (((VdktRewNodeData)m_nodeGreyOutList.elementAt(i)).getLabel().equals(name))
                {
                    if (((VdktRewNodeData)m_nodeGreyOutList.elementAt(i)).getParentSchema().equals(parent))
                    {
                        nMemberIndex = i;
                        break;
                    }

                }

            }

        }

        // With removing false, only the lookup runs and the list is unchanged. At most one entry
        // goes, which is enough because addGreyOutItem keeps entries unique.
        if ((nMemberIndex != (-1)) && removing)
        {
            m_nodeGreyOutList.removeElementAt(nMemberIndex);
        }

    }

    public void addItemCount()
    {
        // Only counts. Callers pair this with addItem themselves.
        m_itemCount++;
    }

    /*---------------------------------------------------------------------+
     |  Function:           paint(Graphics,boolean,boolean,int,int)         |
     |  Locals:             sel                                             |
     |                      hasFocus                                        |
     |                      dragX                                           |
     |                      dragY                                           |
     |  Description:       This method is called whenever this item         |
     |                     needs to update the graphics used to display     |
     |                     this item to the screen.                         |
     |  Exceptions:         none                                            |
     |  References:                                                         |
     |  Notes:                                                              |
     +---------------------------------------------------------------------*/
    public void paint(Graphics g, boolean sel, boolean hasFocus, int dragX, int dragY)
    {
        // Keep the current color to restore it afterwards
        Color currentColor = g.getColor();

        // if item is in destination, paint it disabled
        if (m_bInDestination)
        {
            // Items in the destination are drawn with light gray set, and the call below never
            // shows them selected or focused. The color is restored on both paths so later items
            // are unaffected.
            g.setColor(Color.lightGray);
        }
        else
        {
            super.paint(g, sel, hasFocus, dragX, dragY);
            g.setColor(currentColor);
            return;
        }

        // set sel to false so it does not get selected
        super.paint(g, false, false, dragX, dragY);
        // restore original color
        g.setColor(currentColor);
    }

    /**
     * Setting false lets the next expand run addChildren again. That adds to the existing children
     * rather than replacing them.
     */
    public void setExpandedOnce(boolean b)
    {
        m_expandedOnce = b;

    }

    public boolean isExpandedOnce()
    {
        return m_expandedOnce;

    }

    public int  compareDBVersionTo(VdbIDLSession  sourceSession, String testVersion)
                        throws VdbSQLException, VdbLostConnectionException
    {
        // Callers treat a result of 0 or more as "at least testVersion". Query exceptions
        // propagate to them.
        return (sourceSession.compareDatabaseProductVersionTo(testVersion));

    }

    public String getLabel()
    {
        return super.getLabel();

    }

    /**
     * Reports m_itemCount, not the number of children now in the tree.
     */
    public int getCount()
    {
        return m_itemCount;

    }

    /**
     * Grey-out entry holding an object name, schema and type code. Entries are compared field by
     * field, never by identity.
     */
    class VdktRewNodeData
    {
        int        m_objType = -1;
        String     m_label = null;
        String     m_schema = null;

        VdktRewNodeData(String  label, String schema, int  objType)
        {
            m_label = label;
            m_objType = objType;
            m_schema = schema;

        }

        int getType()
        {
            return m_objType;

        }

        String getLabel()
        {
            return m_label;

        }

        String getParentSchema()
        {
            return m_schema;

        }

    }

}
