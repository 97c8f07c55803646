/*
 * Builds tree folders that list the definitions already stored for a plan, reading them from the
 * repository session. The root gets one folder for each definition type returned for the plan id.
 * Expanding a type folder adds a folder per schema when the type is schema-bound, and otherwise
 * hands over to addPropagules. Every child folder inherits the plan id, the sessions, the
 * propagate flag and the application. After each expansion, markPlanObjects walks the subtree and
 * flags each object node by whether its label is in a list shared through the static
 * setSelectedItems.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.Component;
import java.awt.Image;
import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzPlanPropFldrNode;
import oracle.sysman.vtz.vtzp.VtzpDefSchemaFldrSQLList;
import oracle.sysman.vtz.vtzp.VtzpDefinitionsSQLList;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTypeConstants;

public class VtzfPlanPropFldrNode extends VtzPlanPropFldrNode
{
  /**
   * Static, so every instance and every tree compares against the same list.
   */
  private static Vector m_vecSelectedItems = new Vector();


  public VtzfPlanPropFldrNode( String sLabel, Image imgIcon,
                Component container,
                VdbIDLSession repSession, VdbIDLSession srcSession,
                int iPlanID, int iType, String sSchema,
                int iContainedType,
                VtzApplication Application )
  {
    super( sLabel, imgIcon,
        container, repSession, srcSession,
        iPlanID, iType, sSchema, iContainedType,
        Application );
  }


  public VtzfPlanPropFldrNode( String sLabel, Image imgIcon,
                Component container,
                VdbIDLSession repSession, VdbIDLSession srcSession,
                int iPlanID, int iType, String sSchema,
                int iContainedType,
                boolean bPropagateSelect,
                VtzApplication Application )
  {
    this( sLabel, imgIcon,
        container, repSession, srcSession,
        iPlanID, iType, sSchema, iContainedType,
        Application );
    // Set after chaining so the passed flag is the one kept; child folders created below receive
    // the same value.
    m_bPropagateSelect = bPropagateSelect;
  }


  public static void setSelectedItems( Vector vecItems )
  {
    // Clears first so only the new items remain; elements are copied one by one, so later edits to
    // vecItems are not seen. vecItems must not be null.
    m_vecSelectedItems.removeAllElements();

    for( int ii = 0; ii < vecItems.size(); ii++ )
      m_vecSelectedItems.addElement( vecItems.elementAt( ii ) );

  }


  public void setExpanded( boolean bExpand, boolean bNotifyController,
                       boolean bPopulation )
  {

    // Super expands and populates first, so the new children exist when they are marked; marking
    // runs on collapse too.
    super.setExpanded( bExpand, bNotifyController, bPopulation );

    markPlanObjects();
  }


  public void markPlanObjects()
  {
    int iCount = getItemCount();

    for( int ii = 0; ii < iCount; ii++ )
    {
      DTreeItem oChild = getItem( ii );

      // Recursion follows only folders of this class, so one call from any folder marks its whole
      // subtree.
      if( oChild instanceof VtzfPlanPropFldrNode )
      {
        VtzfPlanPropFldrNode oChildFldr = (VtzfPlanPropFldrNode)oChild;
        oChildFldr.markPlanObjects();
      }

      if( !( oChild instanceof VtzpNewPropTypeNode ) )
        continue;

      VtzpNewPropTypeNode oObj = (VtzpNewPropTypeNode)oChild;

      String sFullObjectName = oObj.getLabel();

      // An object node is in the plan only when its label is in the shared list, and an empty list
      // clears every object node. With the list holding X, a node labelled X is set and one
      // labelled Y is cleared.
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


  //
  // populates the root of the source tree
  //
  protected void addRootChildren()
    throws VdbLostConnectionException, VdbSQLException
  {

    Image imgTypeIcon = VTATreeNode.getTypeIcon( 168 );

    VdbParamList vParam = new VdbParamList();

    String sPlanID = Integer.toString( getPlanId() );

    // The plan id is sent as text twice, once for each placeholder in the query.
    vParam.addItem( sPlanID );
    vParam.addItem( sPlanID );

    // populate type folders
    execute( getRepSession(), "GetDefinitionTypes", vParam,
         new VtzpDefinitionsSQLList() );

    for( int ii = 0; ii < getNumRows(); ii++ )
    {
      // Column 1 holds the type number as text, and a non-numeric value throws
      // NumberFormatException; column 0 supplies the folder label.
      int iTypeNum = ( new Integer( getField( ii, 1 ) ) ).intValue();

      // Type folders get folder type 1, no schema, and the parsed type number as contained type,
      // which addSchemaFolders tests later.
      addItem( new VtzfPlanPropFldrNode( getField( ii, 0 ),
                        imgTypeIcon,
                        m_container,
                        getRepSession(), getSourceSession(),
                        getPlanId(), 1,
                        null, iTypeNum,
                        m_bPropagateSelect,
                        getApp() ) );

      addItemCount();

    }

  }


  protected void addSchemaFolders()
    throws VdbLostConnectionException, VdbSQLException
  {

    // see if the folder contains a schema-object type
    if( VxxTypeConstants.isSchemaType( m_containedType ) )
    {
      VdbParamList vParam = new VdbParamList();

      String sTypeNum = Integer.toString( m_containedType );
      String sPlanID = Integer.toString( getPlanId() );

      // Parameters alternate plan id and type number, twice, in the order the query takes them.
      vParam.addItem( sPlanID );
      vParam.addItem( sTypeNum );
      vParam.addItem( sPlanID );
      vParam.addItem( sTypeNum );

      // populate one folder per schema
      execute( getRepSession(), "GetDefinitionSchemas", vParam,
           new VtzpDefSchemaFldrSQLList() );

      Image imgTypeIcon = VTATreeNode.getTypeIcon( 19 );

      for( int ii = 0; ii < getNumRows(); ii++ )
      {
        String sSchemaName = getField( ii, 0 );

        // Each row gives one schema name; its folder gets type 2, that schema, and this folder's
        // contained type.
        addItem( new VtzfPlanPropFldrNode( sSchemaName,
                          imgTypeIcon,
                          m_container,
                          getRepSession(), getSourceSession(),
                          getPlanId(), 2,
                          sSchemaName, m_containedType,
                          m_bPropagateSelect,
                          getApp() ) );

        addItemCount();
      }

    }
    else
    {
      // Types that are not schema-bound skip the schema level and go straight to addPropagules.
      addPropagules();
    }

  }


}
