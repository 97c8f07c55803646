package oracle.sysman.vdkt.rew;

import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Destination side of the reorganization shuttle. Arriving objects are given to the wizard's
 * script generator before they appear in the tree. Removed objects are flagged and purged later in
 * run().
 */
public class VdktReorgRightShuttle extends VdktReorgShuttlePane
{
  // Member Variables

  protected  Vector m_vecSelectedItems = new Vector();

  private VdktReorgDTreeNode        m_rootNode          = null;


  private ReorgOptionType           m_reorgOption       = ReorgOptionType.REORG_OPTION_UNKNOWN;

  /**Constructor.
   */
  public VdktReorgRightShuttle(VdkbReorgObject obj, VdktReorgWizardObject wizObj)
  {
    m_obj      = obj;
    m_wizObj   = wizObj;
    loadDTree();
  }

  /**
   * Installs an empty root, so the tree starts empty and is filled only through addNode.
   */
  protected void loadDTree()
  {
    DTreeSimpleRoot rootNode = new DTreeSimpleRoot();
    m_tree.setRoot( rootNode );
  }

  /**
   * this method is invoked when nodes arrive from the left shuttle
   */
  public void addNode(DTreeSimpleParent node, int objectType, String objectSchema,
                      String objectName, int serviceObject)
  {
    VdktReorgScriptGenerator scriptGenerator = null;
    DTreeSimpleParent underNode = null;
    VdktReorgDTreeSimpleNode simplenode = null;
    int pos = 0;

    // Type 1001 returns before anything is touched, so it reaches neither the script nor the tree.
    if (objectType == 1001)
      return;

  m_isBusy = true;

  // The script generator is updated before the tree. If the generator is missing or any of the
  // four exceptions is raised, the method returns before any node is added, so the tree never
  // shows an object the script was not given.
  try
  {
    //get a scriptGenerator and let it know what to do with this one
    scriptGenerator = m_wizObj.getScriptGenerator();

   if (scriptGenerator == null)
      return;

    // Types 0, 4, 13, 36 and 37 are keyed by schema and name. They go to the schema script or the
    // row-repair script according to the wizard's reorg option. Type 14 is keyed by name alone.
    // Any other type leaves the script untouched but still reaches the tree code below.
    switch (objectType)
    {
    case 0:
    case 4:
    case 13:
    case 36:
    case 37:
        if (m_wizObj.getReorgOption() == oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType.REORG_OPTION_SCHEMA)
          scriptGenerator.addObjectToScript(objectSchema, objectName, objectType);
        else
          scriptGenerator.addRowRepairObjectToScript(objectSchema, objectName, objectType);
        break;
    case 14:
       scriptGenerator.addObjectToScript(objectName, objectType);
        break;
    }
  }
  catch(VdkbReorgScriptGeneratorException e)
  {
    VxxtTRACE.out("VdkbReorgScriptGeneratorException: VdkbReorgRightShuttle.addNode: " + e.reason);
    e.printStackTrace();
    return;
  }
  catch(VboInsufficientInitException e) {
    VxxtTRACE.out("VboInsufficientInitException: VdkbReorgRightShuttle.addeNode: " + e.getMessage());
    e.printStackTrace();
    return;
  }
  catch(VboDataSourceUpdateException e) {
    VxxtTRACE.out("VboDataSourceUpdateException: VdkbReorgRightShuttle.addNode: " + e.getMessage());
    e.printStackTrace();
    return;
  }
  catch(VtoCreationFailureException e) {
    VxxtTRACE.out("VtoCreationFailureException: VdkbReorgRightShuttle.addNode: " + e.getMessage());
    e.printStackTrace();
    return;
  }

  // Type 14 objects become flat leaves under the root, placed in name order. All other types get a
  // schema folder, then a type folder, then an object node.
  if (objectType == 14)
  {
    underNode = (DTreeSimpleParent)m_tree.getRoot();
    simplenode = (VdktReorgDTreeSimpleNode)node;
    pos = getNodePosition(underNode, objectName);
    VdktReorgDTreeSimpleNode newSimpleNode = new
      VdktReorgDTreeSimpleNode(simplenode.getObjectName(), m_staticImgList[8]);
    underNode.addItem(newSimpleNode, pos);
    m_multiSelect.toggleItem(newSimpleNode);
  }
  else // table index
  {
    VdktReorgDTreeNode parentNode = (VdktReorgDTreeNode)node;

    // Check if the schema folder exists. If it does, updateSchemaFolder()
    // will update and return the existing node else it will call addSchemaFolder() which
    // will add the new node at the specified location
    VdktReorgDTreeNode existingSchemaNode =
      updateSchemaFolder(objectType, objectSchema, objectName, serviceObject);

    // Check if the node can be added under this node or has to be added
    // under one of its children
    //
    // Table Index has the schema folder as parent. In this case
    // the updateTypeFolder() will update & return the existing type folder else will call
    // addTypeFolder() which will add the requested folder at the specified location

    VdktReorgDTreeNode finalTypeNode =
      updateTypeFolder(existingSchemaNode, objectType, objectSchema, objectName, serviceObject);
    if (finalTypeNode != null)
    {
      // Check if the needed propagules node exists or should be added
      updatePropagules(finalTypeNode, objectType, objectSchema, objectName,serviceObject);
    }
  }

    m_isBusy = false;
  }


  /**
   * this helper method obtains the correct location for a new node under a particular
   * folder to avoid unsorted arrival of stuff to the tree.
   */
  protected int getNodePosition(DTreeSimpleParent underNode, String name)
  {
    // Returns the index of the first simple node whose name sorts after name, or the item count
    // when none does. Equal names go after existing ones, and non-simple items are passed over.
    // String.compareTo makes this case-sensitive. Example: children "A" and "C" give 1 for "B" and
    // 2 for "C"; an empty parent gives 0.
    int pos = 0;
    VdktReorgDTreeSimpleNode currentNode = null;
    String currentNodeName = null;

    // get number of nodes before we start
    int numNodes = underNode.getItemCount();

    // now loop through all nodes, skipping the +- nodes
    for (int i=0; i<numNodes; i++)
    {
      DTreeItem item = underNode.getItem(i);
      if (item instanceof VdktReorgDTreeSimpleNode)
      {
        currentNode = (VdktReorgDTreeSimpleNode)item;
        currentNodeName = currentNode.getObjectName();

        if (currentNodeName.compareTo(name) > 0)
        {
          pos = i;
          break;
        }
      }

      pos = i + 1;
    }

    return pos;

  }

  /**
   * removes an object from the script and marks its node as deleted
   */
  public void removeNode(DTreeSimpleParent node, int objectType, String objectSchema,
                         String objectName, int serviceObject)
  {
    VdktReorgScriptGenerator scriptGenerator = null;

    m_isBusy = true;

    // Same order as addNode: the tree is changed only after the generator has accepted the
    // removal.
    try
    {
      //get a scriptGenerator and let it know what to do with this one
      scriptGenerator = m_wizObj.getScriptGenerator();

      if (scriptGenerator == null)
        return;

      switch (objectType)
      {
      case 0:
      case 4:
      case 13:
      case 36:
      case 37:
        if (m_wizObj.getReorgOption() == oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType.REORG_OPTION_SCHEMA)
          scriptGenerator.removeObjectFromScript(objectSchema, objectName, objectType);
        else
          scriptGenerator.removeRowRepairObjectFromScript(objectSchema, objectName, objectType);
        break;

       case 14:
         scriptGenerator.removeObjectFromScript(objectName, objectType);
         break;
      }

    } catch(VdkbReorgScriptGeneratorException e)
    {
      VxxtTRACE.out("VdkbReorgScriptGeneratorException: VdkbReorgRightShuttle.removeNode: " + e.reason);
      e.printStackTrace();
      return;
    } catch(VboInsufficientInitException e) {
      VxxtTRACE.out("VboInsufficientInitException: VdkbReorgRightShuttle.removeNode: " + e.getMessage());
      e.printStackTrace();
      return;
    } catch(VboDataSourceUpdateException e) {
      VxxtTRACE.out("VboDataSourceUpdateException: VdkbReorgRightShuttle.removeNode: " + e.getMessage());
      e.printStackTrace();
      return;
    } catch(VtoCreationFailureException e) {
      VxxtTRACE.out("VtoCreationFailureException: VdkbReorgRightShuttle.removeNode: " + e.getMessage());
      e.printStackTrace();
      return;
    }

    // Nothing is detached here. The node is flagged deleted and toggled in the multi-select, and
    // it stays in the tree until run() calls deleteAllRemovedNodes.
    if( node instanceof VdktReorgDTreeNode )
    {
      VdktReorgDTreeNode vNode = (VdktReorgDTreeNode)node;
      vNode.setInDestination( true );
      vNode.setDeleted( true ); // for propagules
      m_multiSelect.toggleItem( vNode );
      updateRelatedNodes(vNode, objectType, true, true);
    }
    else if( node instanceof VdktReorgDTreeSimpleNode )
    {
      VdktReorgDTreeSimpleNode vNode = (VdktReorgDTreeSimpleNode)node;
      vNode.setInDestination( true );
      vNode.setDeleted( true ); // for tablespace
      m_multiSelect.toggleItem( vNode );
    }

    m_isBusy = false;

  }

  /**
   * returns the schema folder for the given schema, adding it if it does not exist yet
   */
  public VdktReorgDTreeNode updateSchemaFolder(int objectType, String objectSchema,
                                       String objectName, int serviceObject)
  {
    VdktReorgDTreeNode schemaNode = null;

    // For each node under root, compare its schema with requested schema
    DTreeSimpleRoot underNode = (DTreeSimpleRoot)m_tree.getRoot();
    int numNodes = underNode.getItemCount();

    // Schema names must match exactly (String.equals). The first matching top-level folder is
    // returned and marked as expanded once.
    for (int i=0; i<numNodes; i++)
    {
      DTreeItem item = underNode.getItem(i);
      if (item instanceof VdktReorgDTreeNode)
      {
        schemaNode = (VdktReorgDTreeNode)item;
        if (schemaNode.getObjectSchema().equals(objectSchema))
        {
          // The schema matches. So the requested node already exists
          schemaNode.setExpandedOnce(true);
          return schemaNode;
        }
      }
    }

    // add a node for this schema
    return addSchemaFolder(objectType, objectSchema, objectName, serviceObject);
  }

  /**
   * adds a schema folder (like "SYSADM") to the tree
   */
  public VdktReorgDTreeNode addSchemaFolder(int objectType, String objectSchema,
                                        String objectName, int serviceObject)
  {
    VdktReorgDTreeNode newNode = null;
    int pos = -1;

    Image nodeIcon = m_staticImgList[2]; // is schema type
    DTreeSimpleParent underNode = (DTreeSimpleParent)m_tree.getRoot();
    newNode = new VdktReorgDTreeNode(objectSchema,
                                nodeIcon,
                                m_panel,
                                m_wizObj.getSession(),
                                1000,
                                1001,
                                objectSchema);

    // bInSchema set to true makes the lookup scan the root's children, whatever parent is passed.
    pos = getNodePosition(objectType, objectSchema, objectName, newNode, false, true);
    underNode.addItem(newNode, pos);

    return newNode;
  }


  /**
   *  For the table index the parent is folder-Schema name. The child
   *  is folder-objType (for eg tables). So the objType is underNode and objectType
   *  refers to the type of the node which is being added.
   */
  public VdktReorgDTreeNode updateTypeFolder(DTreeItem underNode, int objectType, String objectSchema,
                                       String objectName, int serviceObject)

  {
    VdktReorgDTreeNode typeFolderNode = null;
    VdktReorgDTreeNode objTypeFolder = null;
    boolean bTypeFolderFound = false;
    int schemaNumNodes = 0;

    if (underNode instanceof VdktReorgDTreeNode)
    {
      ((VdktReorgDTreeNode)underNode).setExpandedOnce(true);
      schemaNumNodes = underNode.getItemCount();
    }
    // Step 1: For each node under the parent node, compare node type with
    // the requested type
    for (int i=0; i<schemaNumNodes; i++)
    {
      DTreeItem item = underNode.getItem(i);
      if (item instanceof VdktReorgDTreeNode)
      {
        objTypeFolder = (VdktReorgDTreeNode)item;
        int pConTypeIndex = objTypeFolder.getContainedType();
        int typeIndex =  objectType;
        // Type folders are matched by contained type, not by label, giving one folder per object
        // type under each schema.
        if (pConTypeIndex == typeIndex)
        {
          typeFolderNode = objTypeFolder;
          bTypeFolderFound = true;
          break;
        }
      }
    }

    if (bTypeFolderFound == false)
    {
      typeFolderNode = addTypeFolder(objectType, objectSchema, objectName, serviceObject, (VdktReorgDTreeNode)underNode);
    }
    return typeFolderNode;
  }

  /**
   * adds a type folder (like "Tables") to the tree
   */
  public VdktReorgDTreeNode addTypeFolder(int objectType, String objectSchema,
                                      String objectName, int serviceObject,
                                      VdktReorgDTreeNode typeFolderUnderNode)
  {
    VdktReorgDTreeNode newNode = null;
    Image nodeIcon = m_staticImgList[0];

    int pos = -1;

    typeFolderUnderNode.setExpanded(true, true, true);

    newNode = new VdktReorgDTreeNode(VxxTypeConstants.typeIndextoDisplayName(objectType),
                                  nodeIcon,
                                  m_panel,
                                  m_wizObj.getSession(),
                                  1001,
                                  objectType,
                                  objectSchema);

    // Get the position at which the node has to be added and add the node
    pos = getNodePosition(objectType, objectSchema, objectName, typeFolderUnderNode, false, false);
    // The position found above orders type folders by their VxxTypeConstants display name, not by
    // numeric type. Every insert under a folder node in this class is followed by addItemCount.
    typeFolderUnderNode.addItem(newNode, pos);
    typeFolderUnderNode.addItemCount();

    return newNode;
  }

  /**
   * Check if the parent node contain the needed propagules node or should
   * add it. Following is the approach used here.
   * Go through the child node and match the name for each child
   */
  public void updatePropagules(DTreeItem parentNode, int objectType,
                        String objectSchema, String objectName, int serviceObject)
  {
    VdktReorgDTreeNode propagulesNode = null;
    int numProps = 0;

    // Only a VdktReorgDTreeNode parent has children to compare against
    if (parentNode instanceof VdktReorgDTreeNode)
      numProps = ((VdktReorgDTreeNode)parentNode).getCount();

    for (int i=0; i<numProps; i++)
    {
      DTreeItem nodeItem = parentNode.getItem(i);
      if (nodeItem instanceof VdktReorgDTreeNode)
      {
        propagulesNode = (VdktReorgDTreeNode)nodeItem;

        // A name already present under this type folder leaves the tree unchanged, so repeated
        // adds of one object produce a single node.
        if (propagulesNode.getObjectName().equals(objectName))
          return;
      }
    }

    // No other child has matched. So we will add a new node
    ((VdktReorgDTreeNode)parentNode).setExpandedOnce(true);
    addObjecChildNode(objectType, objectSchema,
                      objectName, serviceObject, (VdktReorgDTreeNode)parentNode);
  }

  /**
   * adds a node for an object (in this case, table)
   */
  public void addObjecChildNode(int objectType, String objectSchema,
                                   String objectName, int serviceObject,
                                   VdktReorgDTreeNode propagulesNode )
  {
    VdktReorgDTreeNode newNode = null;
    int pos = -1;

    propagulesNode.setExpanded(true, true, true);
    Image nodeIcon = getMatchingTypeIcon(objectType);
    newNode = new VdktReorgDTreeNode(objectName,
                                 nodeIcon,
                                 m_panel,
                                 m_wizObj.getSession(),
                                 objectType,
                                 objectSchema);

    // Object nodes are ordered by label; a new node with a label equal to an existing one goes in
    // front of it.
    pos = getNodePosition(objectType, objectSchema, objectName, propagulesNode, true, false);
    propagulesNode.addItem(newNode, pos);
    propagulesNode.addItemCount();

    // since we are loaded and selected by default, the selectCount needs incrementing
    m_multiSelect.toggleItem(newNode);
  }

  /**
   * helper method for moving nodes.  finds correct position to insert new nodes
   * @param underNode the node under which we are searching for our position
   * @param bForObject if we are looking for the position of an object node
   * @param bInSchema if we are searching for the schema nodes
   * @return position at which to place the new node
   */
  public int getNodePosition(int objectType, String objectSchema,
                               String objectName, VdktReorgDTreeNode underNode,
			       boolean bForObject, boolean bInSchema)
  {
    // This has three modes. With bInSchema it scans the root's children against objectSchema and
    // ignores underNode. With bForObject it compares child labels against objectName. With both
    // false it compares against the type's display name. The root scan puts equal names after
    // existing ones (> 0), while the other modes put them before (>= 0). A child that is not a
    // DTreeSimpleParent ends the scan, and the new node goes in front of it. Example: folder
    // labels "Indexes" and "Tables" with display name "Tables" give 1.
    int pos = 0;
    String currentNodeName = null;

    if (bInSchema)
    {
      VdktReorgDTreeNode currentSchemaNode = null;
      DTreeSimpleParent schemaUnderNode = (DTreeSimpleParent)m_tree.getRoot();  // hack to always start at root of tree
      int numNodes = schemaUnderNode.getItemCount();

      //put the folder in underNode whose name > currentNode
      for (int j=0; j<numNodes; j++)
      {
        DTreeItem schemaObjItem = schemaUnderNode.getItem(j);
        if (schemaObjItem instanceof VdktReorgDTreeNode)
        {
          currentSchemaNode = (VdktReorgDTreeNode)schemaObjItem;
          currentNodeName = currentSchemaNode.getObjectName();
       	}
        if (currentNodeName.compareTo(objectSchema) > 0)
        {
	        pos = j;
          break;
        }
        pos = j + 1;
      }
      return pos;
    }

    // search through childs of current node and find the node to switch
    int currentNumNodes = underNode.getItemCount();

    //put the folder in underNode whose name > currentNode
    for (int j=0; j<currentNumNodes; j++)
    {
      if (j == 0 && currentNumNodes == 0)
      {
        pos = 0;
        break;
      }

      if (j == currentNumNodes)
      {
        pos = j;
        break;
      }

      DTreeItem item = underNode.getItem(j);
      if (item instanceof DTreeSimpleParent)
      {
        DTreeSimpleParent currentSParent = (DTreeSimpleParent)item;
        String dataName = currentSParent.getLabel();

        if (bForObject)
          if (dataName.compareTo(objectName) >= 0)
          {
            pos = j;
            break;
          }

        if (bInSchema)
          if (dataName.compareTo(objectName) >= 0)
          {
	    pos = j;
    	    break;
          }

        if (!bForObject && !bInSchema)
          if (dataName.compareTo(VxxTypeConstants.typeIndextoDisplayName(objectType)) >= 0)
          {
            pos = j;
  	    break;
          }
      }
      else
      {
        pos = j;
        break;
      }

      pos = j + 1;
    }

		return pos;
  }

  /**
   * returns the icon for the given object type
   */
  protected Image getMatchingTypeIcon(int objectType)
   {
    Image typeIcon = null;

    // Types other than 0, 4, 13, 36 and 37 get a null icon.
    switch (objectType){

      case 0:
        typeIcon = m_staticImgList[5];
        break;
      case 4:
        typeIcon = m_staticImgList[4];
        break;
      case 13:
        typeIcon = m_staticImgList[3];
        break;
      case 36:
        typeIcon = m_staticImgList[7];
        break;
      case 37:
      	typeIcon = m_staticImgList[6];
        break;
    }
      return typeIcon;
   }
   /**
    * simple override to call deleteAllRemovedNodes()
    */
   public void run()
   {
     // The base run comes first and the purge of flagged nodes second. Until this runs, removed
     // nodes stay visible.
     super.run();
     deleteAllRemovedNodes();
   }

   /**
    * removes all nodes from the tree
    */
  public void deleteExistingTree()
  {
    DTreeSimpleRoot root = (DTreeSimpleRoot)m_tree.getRoot();
    if (root == null)
      return;

    int i = 0, numNodes = root.getItemCount();
    // Index 0 is removed on every pass, so each pass takes the current first child. The count is
    // read once beforehand because it shrinks as items go.
    for (i=0; i<numNodes; i++)
    {
      root.removeItems(0,1);
    }
  }

   /**
    * this method deletes all nodes marked as deleted
    * walks the tree and checks all nodes
    * if we find one marked as deleted, it deletes it and its propagules
    */
   protected void deleteAllRemovedNodes()
   {
     DTreeSimpleRoot root = (DTreeSimpleRoot)m_tree.getRoot();

     int numChilds = root.getItemCount();
     if (numChilds == 0)
       return;
     // The layout is judged from the first root child. A VdktReorgDTreeNode means a three-level
     // schema, type and object tree; anything else means a flat list of simple nodes. A deleted
     // folder drops with its whole subtree, so its children are not visited.
     DTreeItem firstObjItem = root.getItem(0);

     // Check if the root contains folder or table tablespace
     if ( firstObjItem instanceof VdktReorgDTreeNode)
     {
       VdktReorgDTreeNode currentNodeH = null;
       DTreeItem currentLevelChild = null;

       int j = 0;
       for (j=0; j<numChilds; j++)
       {
         currentLevelChild = root.getItem(j);
         currentNodeH = (VdktReorgDTreeNode)currentLevelChild;
         if (currentNodeH.isObjectDeleted())
         {
           root.removeItems(j, 1);
           // After removeItems the index and the bound both step back, so the item that shifted
           // into this slot is checked next and none is skipped.
           j--; // decrement index after deletion
           numChilds--;
           continue;
         }

         VdktReorgDTreeNode dummyNode = null;
         DTreeItem scond = null;
         int nNumSCond = currentNodeH.getCount();
         for (int i=0; i<nNumSCond; i++)
         {
           scond = currentLevelChild.getItem(i);
           dummyNode = (VdktReorgDTreeNode)scond;
           if (dummyNode.isObjectDeleted())
           {
             currentNodeH.removeItems(i, 1);
             i--;  // decrement index for the inner loop after deletion
             nNumSCond--;
             continue;
           }

           DTreeItem tcond = null;
           int nNumTCond = dummyNode.getCount();
           for (int m=0; m<nNumTCond; m++)
           {
             tcond = scond.getItem(m);
             if (tcond instanceof VdktReorgDTreeNode)
             {
               dummyNode = (VdktReorgDTreeNode)tcond;
               if (dummyNode.isObjectDeleted())
               {
                 scond.removeItems(m, 1);
                 m--; // decrement index for the inside loop after deletion
                 nNumTCond--;
               }
             }
           }
         }
       }
     }
     else
     {
       for(int i=0; i<numChilds; i++)
       {
         // let's just check each node for deletion flag
         VdktReorgDTreeSimpleNode selNode = null;
         selNode = (VdktReorgDTreeSimpleNode)root.getItem(i);
         if (selNode.isObjectDeleted())
          {
           root.removeItems(i,1);
           i--;
           numChilds--;
         }
       }
     }
   }

   /**
    * Rebuilds the list from the whole destination tree on every call and wraps it as a single
    * transfer holding three values per item: label, type name and schema. Under the tablespace
    * option each item carries a fixed type string and no schema. An empty tree yields a transfer
    * with zero items.
    */
   public Transferable[] getAllCurrentItems()
   {
    if(m_tree == null)
       return null;
    DTreeSimpleRoot rootNode = (DTreeSimpleRoot)m_tree.getRoot();
    int i,j;
    // Cleared first so that repeated calls do not accumulate rows.
    m_vecSelectedItems.removeAllElements();

    VdktReorgDTreeTransfer[] aTransfer = new VdktReorgDTreeTransfer[1];

    try
    {
     // If the option cannot be read, the previous value is kept. It starts as
     // REORG_OPTION_UNKNOWN, which takes the folder walk below.
     m_reorgOption = m_obj.getReorgOption();
    }
    catch(VboInsufficientInitException e)
    {
    }

    int numNodes = rootNode.getItemCount();
    // rootNode -> typeNode -> {*nodes*}. check each node in each typeNode
    for (i=0; i<numNodes; i++)
    {
      DTreeItem typeNode = rootNode.getItem(i);
      String[] tempStr = new String[3];
      if (m_reorgOption == oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType.REORG_OPTION_TBSP)
      {
        tempStr[0] = ((VdktReorgDTreeSimpleNode)typeNode).getLabel();
        tempStr[1] = "oracle_sysman_tablespace";
        tempStr[2] = null;
        m_vecSelectedItems.addElement(tempStr);
      }
      else
        addKids(typeNode, ((VdktReorgDTreeNode)typeNode).getLabel());
    }
    if (m_vecSelectedItems == null)
      return null;

    int nNum = m_vecSelectedItems.size();
    ArrayTwoDDataSource tempTwoD = new ArrayTwoDDataSource(3, nNum);

    for ( i=0; i<nNum; i++)
    {
      String[] tempStr = new String[3];
      String[] copyStr = (String[])m_vecSelectedItems.elementAt(i);
      tempTwoD.setData(0, i, copyStr[0]);
      tempTwoD.setData(1, i, copyStr[1]);
      tempTwoD.setData(2, i, copyStr[2]);
    }
    aTransfer[0] = new VdktReorgDTreeTransfer(tempTwoD);
    return aTransfer;
  }

  /**
   * Walks exactly two levels below a schema folder, first type folders and then their object
   * nodes. Every object node is listed with the schema passed in. The deleted flag is not
   * consulted, so nodes still awaiting the purge are included.
   */
  public void addKids(DTreeItem node, String schema)
  {
    String newSchema = schema;
    int numItems = node.getItemCount();

    // node should be folder or table or tablespace
    for (int i=0; i<numItems; i++)
    {
      DTreeItem currentLevelChild = node.getItem(i);
      if ( currentLevelChild instanceof VdktReorgDTreeNode)
      {
        VdktReorgDTreeNode currentLevel = (VdktReorgDTreeNode)currentLevelChild;
        DTreeItem tcond = null;
        int nNumTCond = currentLevel.getItemCount();
        for (int m=0; m<nNumTCond; m++)
        {
          tcond = currentLevelChild.getItem(m);
          if (tcond instanceof VdktReorgDTreeNode)
          {
            VdktReorgDTreeNode dummyNode = (VdktReorgDTreeNode)tcond;
            String[] tempStr = new String[3];
            tempStr[0] = dummyNode.getLabel();
            tempStr[1] = dummyNode.getVxxType();
            tempStr[2] = newSchema;
            m_vecSelectedItems.addElement(tempStr);
          }
        }
      }
    }
  }

} // end VdktReorgRightShuttle
