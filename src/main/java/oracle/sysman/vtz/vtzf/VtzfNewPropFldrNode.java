/*
 * Builds the folder levels of a tree for picking database objects, and keeps the object nodes
 * under it flagged against one selection list shared by every instance. Expanding the root adds a
 * folder for each non-schema object type and one schema-objects folder. Schema folders come from a
 * user query on the source session, and a schema folder expands into a folder for each object type
 * found in that schema. Each creation method hands the plan id, both sessions, the propagate flag
 * and the application to the child, so a whole branch shares them. After an expansion,
 * markPlanObjects walks the subtree and sets each object node's in-plan flag by its label.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.Component;
import java.awt.Image;
import java.util.Enumeration;
import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzp.VtzpNewPropFldrNode;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vtz.vtzp.VtzpTypeNamesRow;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzfNewPropFldrNode extends VtzpNewPropFldrNode
{
  /**
   * Static, so one list serves every folder in every tree; markPlanObjects compares object-node
   * labels against it and setSelectedItems refills it.
   */
  private static Vector m_vecSelectedItems = new Vector();
  /**
   * Static and read only when addRootChildren runs, so setting it after a root is populated does
   * not change that root.
   */
  private static boolean m_bExpandSchemaFolderOnInit = false;


  public VtzfNewPropFldrNode( String sLabel, Image imgIcon,
                Component container,
                VdbIDLSession repSession, VdbIDLSession srcSession,
                int iPlanID, int iType, String sSchema,
                int iContainedType,
                VtzApplication Application )
  {
    super( sLabel, imgIcon,
        container, repSession, srcSession,
        iPlanID, iType, sSchema,
        iContainedType,
        Application );

    // The values already given to super are stored again in these fields, which the getters below
    // return.
    m_folderType = iType;
    m_schema = sSchema;
    m_containedType = iContainedType;
  }


  public VtzfNewPropFldrNode( String sLabel, Image imgIcon,
                Component container,
                VdbIDLSession repSession, VdbIDLSession srcSession,
                int iPlanID, int iType, String sSchema,
                int iContainedType,
                boolean bPropagateSelect,
                VtzApplication Application )
  {
    this( sLabel, imgIcon,
        container, repSession, srcSession,
        iPlanID, iType, sSchema,
        iContainedType,
        Application );

    // Set after chaining, and every child folder created below is handed this same flag, so it
    // holds for the whole branch.
    m_bPropagateSelect = bPropagateSelect;

  }


  public static void setExpandSchemaFolderOnInit( boolean bExpandSchemaFolder )
  {
    m_bExpandSchemaFolderOnInit = bExpandSchemaFolder;
  }


  public static void setSelectedItems( Vector vecItems )
  {
    // Clears before copying, so the list holds only the new items; elements are copied one by one,
    // so later adds or removals on vecItems do not change it. vecItems must not be null.
    m_vecSelectedItems.removeAllElements();

    for( int ii = 0; ii < vecItems.size(); ii++ )
      m_vecSelectedItems.addElement( vecItems.elementAt( ii ) );

  }


  public int getContainedType()
  {
    return m_containedType;
  }


  public int getType()
  {
    return m_folderType;
  }


  public String getSchemaName()
  {
    return m_schema;
  }


  /**
   * Empty body: a call here changes neither this folder's nor its children's selection.
   */
  public void setSelected( boolean bSelected, boolean bPropagate )
  {
  }


  public boolean isExpandable()
  {
    return true;
  }


  public void setExpanded( boolean bExpand, boolean bNotifyController,
                       boolean bPopulation )
  {

    // The parent expands and populates first, so the children exist before they are marked;
    // marking runs when collapsing as well as expanding.
    super.setExpanded( bExpand, bNotifyController, bPopulation );

    try
    {
      markPlanObjects( 0 );
    }
    catch( VdbLostConnectionException lce )
    {
      VxxtTRACE.out( lce );
    }
    catch( VdbSQLException sqle )
    {
      VxxtTRACE.out( sqle );
    }

  }


  public void setExpanded( boolean bExpand )
  {
    // Expands with controller notification and population both switched on.
    setExpanded( bExpand, true, true );
  }


  protected void addRootChildren()
    throws VdbLostConnectionException, VdbSQLException
  {

    // One icon is used for every type folder made here and for the schema-objects folder.
    Image imgTypeIcon = VTATreeNode.getTypeIcon( 168 );

    Enumeration eTypes = vtzpTypeNames.elements();

    while( eTypes.hasMoreElements() )
    {
      VtzpTypeNamesRow vtzpRow = (VtzpTypeNamesRow)eTypes.nextElement();

      int dbObjType = vtzpRow.db_obj_type;

      // Schema-bound types are skipped here; they are reached through the schema-objects folder
      // and its per-schema folders instead.
      if( VxxTypeConstants.isSchemaType( dbObjType ))
        continue;

      // Each child gets folder type 1, no schema, and the row's object type as its contained type.
      addItem( new VtzfNewPropFldrNode( vtzpRow.db_obj_type_name,
                        imgTypeIcon,
                        m_container,
                        getRepSession(), getSourceSession(),
                        getPlanId(), 1,
                        null, dbObjType, m_bPropagateSelect,
                        getApp() ) );
      addItemCount();

    }

    // One extra folder with type 2 and contained type -1 groups the schema-owned objects.
    VtzfNewPropFldrNode nodeSchemaObj =
        new VtzfNewPropFldrNode( schemaObjFldrLabel,
                    imgTypeIcon,
                    m_container,
                    getRepSession(), getSourceSession(),
                    getPlanId(), 2,
                    null, -1, m_bPropagateSelect,
                    getApp() );
    addItem( nodeSchemaObj );
    addItemCount();

    // this will add schema folders
    if( m_bExpandSchemaFolderOnInit )
    {
      // Expanding it here populates it now instead of waiting for the user to open it.
      nodeSchemaObj.setExpanded( true, true, true );
    }

  }


  protected void addSchemaFolders()
    throws VdbLostConnectionException, VdbSQLException
  {

    // Each result row gives one schema name in column 0; an empty result adds no folders.
    execute( getSourceSession(), "GetUsersPlusPublic" );

    Image imgTypeIcon = VTATreeNode.getTypeIcon( 19 );

    for( int ii = 0; ii < getNumRows(); ii++ )
    {
      String sSchemaName = getField( ii, 0 );

      // Folder type 3, with the schema name stored as the folder's schema so that
      // addSchemaTypeFolders can query that schema.
      addItem( new VtzfNewPropFldrNode( sSchemaName,
                        imgTypeIcon,
                        m_container,
                        getRepSession(), getSourceSession(),
                        getPlanId(), 3,
                        sSchemaName, -1, m_bPropagateSelect,
                        getApp() ) );

      addItemCount();
    }

  }


  protected void addSchemaTypeFolders()
    throws VdbLostConnectionException, VdbSQLException
  {
    VdbParamList vParam = new VdbParamList();

    // The schema name is passed four times, once for each placeholder the query takes.
    vParam.addItem( m_schema );
    vParam.addItem( m_schema );
    vParam.addItem( m_schema );
    vParam.addItem( m_schema );

    // Sources at version 8.0 or later use one query and earlier ones another; both receive the
    // same parameters.
    if( getSourceSession().compareDatabaseProductVersionTo( "8.0" ) >= 0 )
      execute( getSourceSession(), "GetTypesForSchema>=80", vParam );
    else
      execute( getSourceSession(), "GetTypesForSchema<80", vParam );

    Image imgTypeIcon = VTATreeNode.getTypeIcon( 168 );

    for( int ii = 0; ii < getNumRows(); ii++ )
    {
      String sTypeName = getField( ii, 0 );

      VtzpTypeNamesRow vtzpRow =
          (VtzpTypeNamesRow)vtzpTypeNames.get( sTypeName );

      // Type names missing from vtzpTypeNames are skipped, so a schema folder shows only types
      // that table knows.
      if( vtzpRow == null )
        continue;

      int iObjType = vtzpRow.db_obj_type;
      String sTypeNamePlural = vtzpRow.db_obj_type_name_plural;

      // Labelled with the plural type name; folder type 4, this schema and the matching object
      // type are passed on.
      addItem( new VtzfNewPropFldrNode( sTypeNamePlural,
                        imgTypeIcon,
                        m_container,
                        getRepSession(), getSourceSession(),
                        getPlanId(), 4,
                        m_schema, iObjType,
                        m_bPropagateSelect,
                        getApp() ) );
      addItemCount();
    }

  }


  public void markPlanObjects()
  {
    // Public entry that starts the walk from the first row and only traces connection or SQL
    // failures.
    try
    {
      markPlanObjects( 0 );
    }
    catch( VdbLostConnectionException lce )
    {
      VxxtTRACE.out( lce );
    }
    catch( VdbSQLException sqle )
    {
      VxxtTRACE.out( sqle );
    }
  }


  protected void markPlanObjects( int iStartRow )
    throws VdbLostConnectionException, VdbSQLException
  {
    int iCount = getItemCount();

    for( int ii = 0; ii < iCount; ii++ )
    {
      DTreeItem oChild = getItem( ii );

      // Child folders are marked first, depth first, so a single call updates the whole subtree
      // below this folder.
      if( oChild instanceof VtzpNewPropFldrNode )
      {
        VtzfNewPropFldrNode oChildFldr = (VtzfNewPropFldrNode)oChild;
        oChildFldr.markPlanObjects( 0 );
      }

      if( !( oChild instanceof VtzpNewPropTypeNode ) )
        continue;

      VtzpNewPropTypeNode oObj = (VtzpNewPropTypeNode)oChild;

      String sFullObjectName = oObj.getLabel();

      // A node is put in the plan only when its label is in the shared list; every other node, and
      // every node when the list is empty, is cleared. With the list holding X, a node labelled X
      // is set and one labelled Y is unset.
      if( m_vecSelectedItems != null &&
        m_vecSelectedItems.size() > 0 &&
        m_vecSelectedItems.contains( sFullObjectName ) )
      {
        oObj.setInPlan( true );
      }
      else
      {
        oObj.setInPlan( false );
      }

    }

  }


}
