package oracle.sysman.vtz;

import java.awt.Component;
import java.awt.Image;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbSQLItem;
import oracle.sysman.vdb.VdbSQLList;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vtz.vtzp.VtzpDefSchemaFldrSQLList;
import oracle.sysman.vtz.vtzp.VtzpDefTypeFldrSQLList;
import oracle.sysman.vtz.vtzp.VtzpDefinitionsSQLList;
import oracle.sysman.vtz.vtzp.VtzpNewPropNode;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
  TreeNode for the Propagation Definition Folders under the 
  Propagation Plan. Represents a folder
   - for the plan's WITH ALL definitions
   - for the types of definitions comprising a plan (for ALL, or a given schema)
   - for the schemas of a type of definition comprising a plan
   - for the defs of a given type & schema comprising a plan
*/

public class VtzPlanPropFldrNode extends VtzpNewPropNode
{
  static MessageBundle msgs = new MessageBundle("Vtz");

  public static final int ROOT_FOLDER             = 0; 
  public static final int SCHEMA_OBJECTS_FOLDER   = 1;
  public static final int PROPAGULES_FOLDER       = 2;

  private int m_folderType;

  // Has the folder been expanded once already?
  private boolean m_expandedOnce  = false;

  // Selection propagation flag, passed on to child folders.
  protected boolean m_bPropagateSelect = true;

  // The type of definition covered by the folder
  //   - if this is a type of Schema, then each child represents a schema containing a prop instance
  //   - if not a Schema, then each of the children represents a leaf prop instance
  private String        m_schema = null;
  protected int         m_containedType = -1;       

  VdbStringResultSet m_resultSet  = null;
  
  /** 
    Constructor using the default selection propagation flag.
  */
  public VtzPlanPropFldrNode(String s, Image typeIcon, Component container,
                 VdbIDLSession repSession, VdbIDLSession sourceSession, int planId,
                 int folderType, String schema, int containedType,
                 VtzApplication vtzApp)
  {
    super(s, typeIcon, container, repSession, sourceSession, planId, vtzApp);
    m_folderType = folderType;  
    m_schema = schema;
    m_containedType = containedType;
  }

  /** 
    Constructor with an explicit selection propagation flag.
  */
  public VtzPlanPropFldrNode(String s, Image typeIcon, Component container,
                 VdbIDLSession repSession, VdbIDLSession sourceSession, int planId,
                 int folderType, String schema, int containedType, boolean bPropSelect,
                 VtzApplication vtzApp)
  {
    this (s, typeIcon, container, repSession, sourceSession, planId,
          folderType, schema, containedType, vtzApp);
    
    m_folderType = folderType;  
    m_schema = schema;
    m_containedType = containedType;
    // This is the only field the delegated constructor does not set. Every child folder built by
    // this class is given the same flag.
    m_bPropagateSelect = bPropSelect;
  }

  public int getContainedType()
  {
    return m_containedType;
  }

  /**
    Get the type of folder this is, i.e. 
     - for the plan's WITH ALL definitions
     - for the types of definitions comprising a plan (for ALL, or a given schema)
     - for the schemas of a type of definition comprising a plan
     - for the defs of a given type & schema comprising a plan
  */
  public int getType()
  {
    return m_folderType;
  }

  public String getSchemaName()
  {
    return m_schema;
  }

  // Selection is ignored on plan folders.
  public void setSelected(boolean selected, boolean propagate)
  {
  }

  private void propagateSelection (boolean selected, boolean propagate)
  {
  }

  /**
    * Always report the folder as expandable; children are loaded
    * on the first expansion.
    */
  public boolean isExpandable()
  {
    return true;
  }

  /**
   * Children are queried only on the first expansion. A lost connection or SQL error ends the
   * application with status 2, with message 8044 or 8045.
   */
  public void setExpanded(boolean b, boolean doLayout, boolean fixStateIcon)
  {
    if (b && !m_expandedOnce)
    {
      try  { addChildren (); } 
      catch (VdbLostConnectionException le)
      {
        VxxtTRACE.out("Lost Connection Exception in VtzPlanPropFldrNode.setExpanded(): " + le.reason);
        getVtzApp().exitApp(2, true, msgs.getMessage("8044", false));
      }
      catch (VdbSQLException e)
      {
        VxxtTRACE.out("SQL Exception in VtzPlanPropFldrNode.setExpanded(): " + e.reason);
        getVtzApp().exitApp(2, true, msgs.getMessage("8045", false));
      }
    }

    super.setExpanded(b);

  }

  public void setExpanded(boolean b)
  {
    setExpanded(b, true, true);
  }
  
  void addChildren() throws VdbSQLException, VdbLostConnectionException
  {
    
    // setExpandedOnce(false) makes the next expansion query again. Nothing here removes existing
    // children, so the query results would be added a second time.
    if (!m_expandedOnce)
    {
      switch (m_folderType)
      {
        case ROOT_FOLDER :  addRootChildren();
                            break;
        case SCHEMA_OBJECTS_FOLDER : addSchemaFolders ();
                            break;
        case PROPAGULES_FOLDER : addPropagules();
                            break;
        // An unknown folder type is only traced, yet the folder is still marked expanded and stays
        // empty.
        default:            VxxtTRACE.out("Invalid folder type in VtzPlanPropFldrNode.setExpanded()");
                            break;
      }

      m_expandedOnce = true;
    }
  }

  public void setExpandedOnce(boolean e)
  {
    m_expandedOnce = e;
  }

  /**
    Add the tree nodes for the types of propagules comprising a plan.
    These are basically the folders just below the plan node.
  */
   protected void addRootChildren() throws VdbLostConnectionException, VdbSQLException
   {
        // Get the nodes & categories of plan definitions

        Image icon = VTATreeNode.getTypeIcon(168);  

        // do the query
        VdbParamList plist = new VdbParamList();

        String planIdStr = Integer.toString (getPlanId());
        // GetDefinitionTypes takes the plan id for both of its substitutions.
        plist.addItem(planIdStr);  // Supply real parm for first argument
        plist.addItem(planIdStr);  // Supply real parm for second argument
        
        execute(getRepSession(), "GetDefinitionTypes",
                 plist, new VtzpDefinitionsSQLList()); 

        // build the tree nodes
        for (int i=0; i<getNumRows(); i++)
        {
          // Column 0 is the folder label and column 1 the numeric type. A non-numeric value throws
          // NumberFormatException.
          int containedType = new Integer(getField(i, 1)).intValue();

          VtzPlanPropFldrNode child = new VtzPlanPropFldrNode(getField(i, 0),
                                   icon, m_container, getRepSession(), getSourceSession(),
                                   getPlanId(), SCHEMA_OBJECTS_FOLDER, null, containedType,
                                   m_bPropagateSelect, getApp()); 
                                   
          addItem(child);
          addItemCount();
        }
   }

  /**
    Add the schema folders comprising the plan's schema object folder 
  
    Essentially, the SCHEMA_OBJECTS_FOLDER has children, 
    e.g. SCOTT & CUSTOMER, with each of these folders or their descendants containing
    the schema objects (of the folder's type) in the plan.
  */
  protected void addSchemaFolders() throws VdbLostConnectionException, VdbSQLException
  {
    // Only schema types get schema subfolders
    if (VxxTypeConstants.isSchemaType(m_containedType))
    {
      // Prepare arguments for the queries [passed to VdbSQLItem.doSubs()]
      VdbParamList plist = new VdbParamList();

      String typeStr = Integer.toString (getContainedType());
      String planIdStr = Integer.toString (getPlanId());
      
      // The order must match GetDefinitionSchemas' substitutions: plan, type, plan, type.
      plist.addItem(planIdStr);  // Supply real parm for first argument
      plist.addItem(typeStr);                // Supply real parm for second argument
      plist.addItem(planIdStr);  // Supply real parm for third argument
      plist.addItem(typeStr);                // Supply real parm for fourth argument

      // do the schemas query
      execute(getRepSession(), "GetDefinitionSchemas",
               plist, new VtzpDefSchemaFldrSQLList());

      // build the tree nodes
      Image icon = VTATreeNode.getTypeIcon(19);  

      for (int i=0; i<getNumRows(); i++)
      {
        String schemaName = getField(i, 0);

        VtzPlanPropFldrNode child = new VtzPlanPropFldrNode(schemaName, icon, 
                                   m_container, getRepSession(), getSourceSession(),
                                   getPlanId(), PROPAGULES_FOLDER, schemaName,
                                   m_containedType, m_bPropagateSelect, getApp());

        addItem(child);
        addItemCount();
      }
    }
    else
      addPropagules ();
  }
  
  /**
    Add tree nodes to the plan folder, corresponding to the propagules of the plan's
    type. These propagules will be TreeNode's representing 
     - parse propagules, when the type is a base type (table, view)
     - body propagules (when type's a procedural type)
     - definitions
  */
  protected void addPropagules() throws VdbLostConnectionException, VdbSQLException
  {
    // Prepare arguments for the query [passed to VdbSQLItem.doSubs()]
    VdbParamList plist = new VdbParamList();

    String andClause;

    // Is the plan for all objects of it's type, or just for a given schema ?
    if (m_schema == null)  // plan's for ALL objects
      andClause = "";
    else 
      andClause = "and don.db_obj_schema = '" + VdbSQLItem.fixQuotes(m_schema) + "'";
    
    // GetDefinitionInstances substitutes three groups in this order: type, schema clause, plan id.
    // The clause is added with false, unlike the other items.
    plist.addItem(Integer.toString (m_containedType));
    plist.addItem(andClause, false);
    
    plist.addItem(Integer.toString (getPlanId()));
    plist.addItem(Integer.toString (m_containedType));
    plist.addItem(andClause, false);
    plist.addItem(Integer.toString (getPlanId()));

    plist.addItem(Integer.toString (m_containedType));
    plist.addItem(andClause, false);
    plist.addItem(Integer.toString (getPlanId()));

    // do the query
    execute(getRepSession(), "GetDefinitionInstances",
             plist, new VtzpDefTypeFldrSQLList()); 
    
    // build the tree nodes
    for (int i=0; i<getNumRows(); i++)
    {
      // Column 2 is the status code. Status 170 gets state icon 170 and any other value gets 171.
      int  statusCode = new Integer(getField(i, 2)).intValue();

      Image subIcon;
      if (statusCode == 170)
        subIcon = VTATreeNodeBase.getTypeIcon(170);
      else
        subIcon = VTATreeNodeBase.getTypeIcon(171);

      String propaguleName = getField(i, 0);
      // The main icon comes from the contained type, and the status only drives the state icon set
      // below.
      VtzpNewPropTypeNode child = new VtzpNewPropTypeNode(propaguleName,
                                     VTATreeNode.getTypeIcon(m_containedType),
                                     m_container, getRepSession(), getSourceSession(),
                                     getPlanId(), m_containedType, m_schema, statusCode,
                                     getApp());
      child.setStateIcon(subIcon);
      addItem(child);
      addItemCount();
    }
  }

  protected void execute (VdbIDLSession session, String stmt, VdbParamList plist, VdbSQLList sql) 
       throws VdbSQLException, VdbLostConnectionException
  {
    String[][] sResult = null;

    if (session != null)
    {
      VdbSQLItem item= sql.getSQLItem(stmt);

      String s;
      if (plist != null)  s = item.doSubs (plist);
      else                s = item.getStatement();

      sResult = session.executeQuery(s);

      // An empty result leaves m_resultSet null, so getNumRows returns 0. With a null session
      // nothing runs and the previous result stays in place.
      m_resultSet = (sResult.length == 0) ? null : new VdbStringResultSet(sResult);
    }
  }

  public int getNumRows()
  {
    return (m_resultSet == null) ? 0 : m_resultSet.getNumRows();
  }

  public String getField(int ix, int i)
  {
    // Valid only for ix below getNumRows(). With no result set this throws NullPointerException.
    return m_resultSet.getItem(ix, i);
  }
  
}
