package oracle.sysman.vtz;

import java.awt.GridLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.ewt.dTree.DTreeMultipleSelection;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPropagule;
import oracle.sysman.vbo.vboz.VbozPropaguleHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtaGallery.VTATreeNodeBase;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozDirective;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vto.vtoz.VtozPropagule;
import oracle.sysman.vtz.vtzp.VtzpNewPropNode;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Right-hand tree of the plan: the plan node at the root, then type folders, schema folders for
 * schema types, and propagule nodes. It also runs propagule deletion on its own thread (see run).
 */
public class VtzRightShuttle
  implements VtzAppComponent,
  DTreeExpansionListener,
  DTreeSelectionListener,
  VtzShuttleListener,
  Runnable
{
  /**
   * Holds only the scroll box of the current tree. loadRightShuttle empties and refills it.
   */
  private EwtContainer           m_rightPanel = new EwtContainer();
  private DTree                    m_tree = null;
  /**
   * Checked by every deletion loop. Nothing here resets it, so once set it stays set until
   * setCancelled(false), and later deletions stop at once.
   */
  private volatile boolean         m_cancelled = false;
  /**
   * Non-null only while a deletion runs. dTreeSelectionChanged ignores events in that time.
   */
  private volatile Thread        m_deleteThread = null;
  private int                      m_planId;
  private String                   m_planName = "";
  private String                   m_service;
  private VdbIDLSession          m_repSession;
  private VdbIDLSession          m_sourceSession;
  private VboDBServer            m_vboServer;
  private DTreeRangeSet          items = null;
  private DTreeMultipleSelection multiSelect = null;
  private DTreeSimpleRoot        m_root = null;
  private VtzPlanPropFldrNode    m_rootnode = null;
  private VtzShuttleListener     m_ShuttleListener = null;
  private VtzShuttleObjectEventAdapter m_eventAdapter = null;
  static private MessageBundle     m_vtzMsgBundle = new MessageBundle("Vtz");
  private VtzApplication         m_theApp;

  VtzRightShuttle(VtzApplication theApp)
  {
    m_theApp = theApp;
  }

  public void setVtzShuttleEventAdapter(VtzShuttleObjectEventAdapter eventAdapter)
  {
    m_eventAdapter = eventAdapter;
  }

  public VtzShuttleObjectEventAdapter getVtzShuttleEventAdapter()
  {
    return(m_eventAdapter);
  }

  /**
   * Must run before setNodeDetails or any deletion, since the tree, root node and multiSelect are
   * created here. sourceSession must be non-null.
   */
  public void loadRightShuttle(int         planId,
                               VdbIDLSession repSession,
                               VdbIDLSession sourceSession,
                               VboDBServer   vboServer)
  {
    // clear the old tree from previous cp
    m_rightPanel.removeAll();
    m_service       = sourceSession.getService();        // service to fill in
    m_repSession    = repSession;
    m_sourceSession = sourceSession;
    m_vboServer     = vboServer;
    m_planId        = planId;

    // The plan name is read before addRootNode, which uses it as the root label.
    m_planName = VtozPlan.getPlanName(m_repSession, m_planId);

    m_tree = new DTree();

    addRootNode();

    m_tree.addSelectionListener(this);
    m_tree.addExpansionListener(this);

    // addNode and deletePropagules work through this object rather than the tree, so it must exist
    // before nodes are added.
    multiSelect = new DTreeMultipleSelection();

    // turn on multiselection mode
    m_tree.setSelection(multiSelect);

    // scroll bars
    ScrollBox sb = new ScrollBox(m_tree);
    sb.setHDisplayPolicy(0);
    sb.setVDisplayPolicy(0);
    sb.setSize(m_tree.getPreferredSize());

    m_rightPanel.setLayout(new GridLayout(1,1));
    m_rightPanel.add(sb);

    m_rightPanel.validate();
  }

 /**
  * Method :  private void addRootNode
  * Purpose:  Adds the Root node of the tree.
  *           The folder icon is retrieved from VTATreeNode
  */
  private void addRootNode()
  {
    // represents the tree
    m_root = new DTreeSimpleRoot();

    // set root into tree
    m_tree.setRoot(m_root);

    m_rootnode = new VtzPlanPropFldrNode(m_planName,
          VTATreeNode.getTypeIcon(168),
          m_rightPanel, m_repSession, m_sourceSession,
          m_planId, 0,
          null, -1, getApp());
    m_root.addItem(m_rootnode);
    // Keeps the root's own child count in step with addItem, as every addItem in this class does.
    m_rootnode.addItemCount();

    // Expand the root node without Notification
    m_rootnode.setExpanded(true,true,true);

    // Set the accessible name
    m_rootnode.getAccessibleContext().setAccessibleName(m_vtzMsgBundle.getMessage("9248",false) + " "+ m_planName);
    
  }


  //----------------------------------------------------------------------
  /**
   * getRightPanel
   *
   * @return EwtContainer
   */
  public EwtContainer getRightPanel()
  {
    return(m_rightPanel);
  }

  //----------------------------------------------------------------------
  /**
   * DTree Collapsing Methods
   */
  public void dTreeItemCollapsing(DTreeItemEvent event)
  {

  }

  public void dTreeItemCollapsed(DTreeItemEvent event)
  {

  }

  //----------------------------------------------------------------------
  /**
   * DTree Expanding Methods
   */
  public void dTreeItemExpanding(DTreeItemEvent event)
  {

  }

  public void dTreeItemExpanded(DTreeItemEvent event)
  {

  }

  //-----------------------------------------------------------------------
  /**
   * DTree Selection Methods
   */
  /**
   * dTreeSelectionChanging
   *
   * @param dTreeSelectionEvent DTreeSelectionEvent
   */
  public void dTreeSelectionChanging(DTreeSelectionEvent dTreeSelectionEvent)
  {
    // do nothing
  }

  /**
   * dTreeSelectionChanged
   *
   * @param dTreeSelectionEvent DTreeSelectionEvent
   */
  public void dTreeSelectionChanged(DTreeSelectionEvent dTreeSelectionEvent)
  {
    // ignore selection changes while propagules
    // are being deleted
    if (m_eventAdapter != null && m_deleteThread == null)
    {
      // A single range whose first item is the plan node turns Delete off. Only the start item is
      // checked, so a range that starts at the plan node and runs past it also counts.
      if (dTreeSelectionEvent.getNewSelectionRanges().getCount() == 1)
      {
        DTreeRange theRange  = dTreeSelectionEvent.getNewSelectionRanges().getRange(0);
        int        rangeIdx  = theRange.getStartIndex();
        DTreeItem  rangeItem = theRange.getParent().getItem(rangeIdx);

        if (rangeItem == m_rootnode)
        {
          VtzShuttleObjectEvent objExEvent =
            new VtzShuttleObjectEvent(this, 0);

          // Disable Delete if: selected is the Plan node
          m_eventAdapter.itemsSelectedOnRightShuttle(objExEvent, false);
          return;
        }
      }

      // Any other non-empty selection turns Delete on. An empty one turns it off.
      if (dTreeSelectionEvent.getNewSelectionRanges().getCount() > 0)
      {
        VtzShuttleObjectEvent objExEvent =
          new VtzShuttleObjectEvent(this, 0);

        // Processing selected items.
        m_eventAdapter.itemsSelectedOnRightShuttle(objExEvent, true);
      }
      else // begin with none selected, and after refresh, also none selected
      {
        VtzShuttleObjectEvent objExEvent =
          new VtzShuttleObjectEvent(this, 0);

        m_eventAdapter.itemsSelectedOnRightShuttle(objExEvent, false);
      }
    }
  }

 /**
  * Method :  public void setNodeDetails
  * Purpose:  add the props to the tree in position
  *           works out folder and nodes types etc from the direct parameters
  */
  public void setNodeDetails(int         objType,
                             String      objSchema,
                             String      objName,
                             int         propaguleType)
  {
    // Schema types get three levels (type folder, schema folder, node); other types get two (type
    // folder, node). Each level is reused if found, else created.
    VtzPlanPropFldrNode typePropFolder = updateTypeFolder(m_rootnode,
                                                              objType,
                                                              objSchema,
                                                              objName,
                                                              propaguleType);
    VtzPlanPropFldrNode propFolder;

    if (VxxTypeConstants.isSchemaType(objType))
    {
      propFolder = updateSchemaFolder(typePropFolder,
                                          objType,
                                          objSchema,
                                          objName,
                                          propaguleType);

      updatePropaguleFolder(propFolder,
                            objType,
                            objSchema,
                            objName,
                            propaguleType);
    }
    else
    {
      updatePropaguleFolder(typePropFolder,
                            objType,
                            objSchema,
                            objName,
                            propaguleType);
    }
  }

  /**
   * itemsSelectedShuttle
   *
   * Does nothing.
   * @param selected boolean
   */
  public void itemsSelectedShuttle(boolean selected)
  {
  }

  /**
   * The parent must be a VtzPlanPropFldrNode when no match is found, or the cast in the
   * addTypeFolder call fails.
   */
  public VtzPlanPropFldrNode updateTypeFolder(DTreeItem parent,
                                              int         objectType,
                                              String      objectSchema,
                                              String      objectName,
                                              int         propaguleType)
  {
    VtzPlanPropFldrNode folder = null;
    int folderCount = 0;

    // Children are loaded before the search so an existing folder is found rather than added
    // twice. Database errors are swallowed and the search runs on whatever is loaded.
    if (parent instanceof VtzPlanPropFldrNode)
    {
      // get the children
      try
      {
        (((VtzPlanPropFldrNode)parent)).addChildren();
      }
      catch (VdbLostConnectionException ae){}
      catch (VdbSQLException ae){}
    }

    if (parent instanceof VtzPlanPropFldrNode)
    {
      (((VtzPlanPropFldrNode)parent)).setExpandedOnce(true);
      folderCount = (((VtzPlanPropFldrNode)parent)).getCount();
    }

    for(int i = 0; i < folderCount; i++)
    {
      DTreeItem item = parent.getItem(i);
      if (item instanceof VtzPlanPropFldrNode)
      {
        folder = (VtzPlanPropFldrNode)item;

        int folderContainedType = folder.getContainedType();

        // Type folders match on contained type only.
        if(folderContainedType == objectType )
        {
          return(folder);
        }
      }
    }

    return(addTypeFolder(objectType, objectSchema, objectName,
                         propaguleType, (VtzPlanPropFldrNode)parent));
  }

  public VtzPlanPropFldrNode updateSchemaFolder(DTreeItem parent,
                                                int       objectType,
                                                String    objectSchema,
                                                String    objectName,
                                                int       propaguleType)
  {
    VtzPlanPropFldrNode folder = null;
    int folderCount = 0;

    if (parent instanceof VtzPlanPropFldrNode)
    {
      // get the children
      try
      {
        (((VtzPlanPropFldrNode)parent)).addChildren();
      }
      catch (VdbLostConnectionException ae){}
      catch (VdbSQLException ae){}
    }

    if (parent instanceof VtzPlanPropFldrNode)
    {
      (((VtzPlanPropFldrNode)parent)).setExpandedOnce(true);
      folderCount = (((VtzPlanPropFldrNode)parent)).getCount();
    }

    for(int i = 0; i < folderCount; i++)
    {
      DTreeItem item = parent.getItem(i);
      if (item instanceof VtzPlanPropFldrNode)
      {
        folder = (VtzPlanPropFldrNode)item;

        int folderContainedType = folder.getType();
        String folderContainedSchemaName = folder.getSchemaName();

        boolean schemaType = VxxTypeConstants.isSchemaType(folderContainedType);
        // Schema folders match on exact, case-sensitive schema name. The folder's type plays no
        // part.
        if(folderContainedSchemaName != null && folderContainedSchemaName.equals(objectSchema))
        {
          return(folder);
        }
      }
    }

    return(addSchemaFolder(objectType, objectSchema, objectName,
                           propaguleType, (VtzPlanPropFldrNode)parent));
  }

  /**
   * Nodes match on object name only. A name already present returns the existing node, and its
   * propagule type is left as it was.
   */
  public VtzpNewPropTypeNode updatePropaguleFolder(DTreeItem parent,
                                                 int       objectType,
                                                 String    objectSchema,
                                                 String    objectName,
                                                 int       propaguleType)
  {
    VtzpNewPropTypeNode node = null;
    int folderCount = 0;

    if (parent instanceof VtzPlanPropFldrNode)
    {
      // get the children
      try
      {
        (((VtzPlanPropFldrNode)parent)).addChildren();
      }
      catch (VdbLostConnectionException ae){}
      catch (VdbSQLException ae){}
    }

    if (parent instanceof VtzPlanPropFldrNode)
    {
      (((VtzPlanPropFldrNode)parent)).setExpandedOnce(true);
      folderCount = (((VtzPlanPropFldrNode)parent)).getCount();
    }

    // now try to find THIS node in the current tree of
    // entries accepted

    // check using name
    for(int i = 0; i < folderCount; i++)
    {
      DTreeItem item = parent.getItem(i);

      if (item instanceof VtzpNewPropTypeNode)
      {
        node = (VtzpNewPropTypeNode)item;
        String nodeName = node.getObjectName();
        if(nodeName != null && nodeName.equals(objectName ))
        {
          // has already been added
          return(node);
        }
      }
    }

    // item is NOT in the tree, so add it...
    return(addNode(objectType, objectSchema, objectName,
                            propaguleType,
                             (VtzPlanPropFldrNode)parent));
  }

  /**
   * public statement to add nodes
   *
   * add the node to the parent folder in sorted position
   * @param objectType int
   * @param objectSchema String
   * @param objectName String
   * @param propaguleType int
   * @param parent VtzPlanPropFldrNode
   * @return VtzpNewPropTypeNode
   */
  public VtzpNewPropTypeNode addNode(int    objectType,
                                   String objectSchema,
                                   String objectName,
                                   int    propaguleType,
                                   VtzPlanPropFldrNode parent)
  {
    VtzpNewPropTypeNode newNode;
    Image propImage;

    // all types build off same image details
    parent.setExpanded(true, true, true);

    // Propagule type 170 gets the 170 state icon; every other value gets the 171 icon.
    if(propaguleType == 170)
    {
      propImage = VTATreeNodeBase.getTypeIcon(170);
    }
    else
    {
      propImage = VTATreeNodeBase.getTypeIcon(171);
    }

    // Propagule type 170 is deleted as an exemplar and 171 as a directive (see deletePropagules).
    newNode = new VtzpNewPropTypeNode (objectName,
        VTATreeNode.getTypeIcon(objectType), m_rightPanel, m_repSession,
        m_sourceSession, m_planId, objectType, objectSchema, propaguleType, getApp());

    newNode.setStateIcon(propImage);

    // get correct position - always by name
    parent.addItem(newNode, getNodePosition(objectType, objectSchema, objectName, parent, true, false));

    // Update the count for the parent node
    parent.addItemCount();

    // toggle the selection of the new node
    multiSelect.toggleItem(newNode);

    return newNode;
  }

 /**
  * addTypeFolder
  *
  * @param objectType int
  * @param parent VtzPlanPropFldrNode
  * @return VtzPlanPropFldrNode
  */
  public VtzPlanPropFldrNode addTypeFolder(int objectType, String objectSchema, String objectName, int propaguleType,
  VtzPlanPropFldrNode parent)
  {
    Image treeFolderImage = VTATreeNode.getTypeIcon(168);
      parent.setExpanded(true, true, true);

      VtzPlanPropFldrNode newNode;
      newNode = new VtzPlanPropFldrNode(VxxTypeConstants.typeIndextoDisplayName(objectType),
        treeFolderImage, m_rightPanel, m_repSession, m_sourceSession,
        m_planId, 1, null, objectType, getApp());

      // Type folders are sorted by type display name.
      parent.addItem(newNode, getNodePosition(objectType, objectSchema, objectName, parent, false, false));

      // Update the count for the parent node
      parent.addItemCount();

      return newNode;
  }

 /**
  * addSchemaFolder
  *
  * @param objectType int
  * @param parent VtzPlanPropFldrNode
  * @return VtzPlanPropFldrNode
  */
  public VtzPlanPropFldrNode addSchemaFolder(int objectType, String objectSchema, String objectName, int propaguleType,
                                             VtzPlanPropFldrNode parent)
  {
    Image treeFolderImage = VTATreeNode.getTypeIcon(19);
      parent.setExpanded(true, true, true);

      VtzPlanPropFldrNode newNode;
      newNode = new VtzPlanPropFldrNode(objectSchema,
        treeFolderImage, m_rightPanel, m_repSession, m_sourceSession,
        m_planId, 2, objectSchema, objectType, getApp());

      // Schema folders are sorted by schema name.
      parent.addItem(newNode, getNodePosition(objectType, objectSchema, objectName, parent,false, true));

      // Update the count for the parent node
      parent.addItemCount();

      return newNode;
  }

  /**
   * getNodePosition
   *
   * @param objectType int
   * @param objectSchema String
   * @param objectName String
   * @param parent VtzPlanPropFldrNode
   * @param compareNamesOnly boolean
   * @param compareUser boolean
   * @return int
   */
  public int getNodePosition(int objectType, String objectSchema, String objectName,
                             VtzPlanPropFldrNode parent,
                             boolean compareNamesOnly, boolean compareUser)
  {
    // Returns the index of the first child that is a DTreeSimpleParent whose label compares >= the
    // key. It stops early at the first child that is not one, and otherwise returns the child
    // count. compareNamesOnly wins over compareUser. For example, key "SEQUENCE" among labels
    // "INDEX", "TABLE", "VIEW" gives 1. The comparison is String.compareTo, so it is
    // case-sensitive.
    int    i;
    String aName;
    int    childCount = parent.getItemCount();
    // if no children then easy, position of just added is 0

    for(i = 0; i < childCount && childCount != 0 &&  i != childCount; i++)
    {
      // get next child node
      DTreeItem db = parent.getItem(i);
      // stop at the first node that is not a folder
      if(db instanceof DTreeSimpleParent )
      {
        String nodeName;
        nodeName = ((DTreeSimpleParent)db).getLabel();

        // has prop name based addition been required
        if(compareNamesOnly)
        {
          if (nodeName.compareTo(objectName) >= 0)
          {
            break;
          }
        }
        else if ((compareUser))
        {
          if (nodeName.compareTo(objectSchema) >= 0)
          {
            break;
          }
        }
        else
        {
          if (nodeName.compareTo(VxxTypeConstants.typeIndextoDisplayName(objectType)) >= 0)
          {
            break;
          }
        }
      }
      else
      {
        break;
      }
    }

    // return the position where to put it
    return(i);
  }

  /**
   * startDeletionThread
   *
   */
  public void startDeletionThread()
  {
    // The field is set before start, so selection events caused by the first removal are already
    // ignored.
    m_deleteThread = new Thread(this);
    m_deleteThread.start();
  }

  /**
   * run()
   *
   */
  public void run()
  {
    // The thread field is cleared before changeButtonStates, so selection events are handled again
    // once the buttons reflect the remaining selection. The finally also runs if deletePropagules
    // throws.
    try
    {
      deletePropagules();
    }
    finally
    {
      // Set the thread back to null for future delete operations
      m_deleteThread = null;

      changeButtonStates();
    }
  }

  /**
   * deletePropagules
   *
   * Delete selected propagules (directive/exemplar) from the plan and refresh the right shuttle tree.
   */
  public void deletePropagules()
  {
    VtzShuttleObjectEvent eventObj =
      new VtzShuttleObjectEvent(this, 0);

    try
    {
      if(m_eventAdapter != null)
      {
        m_eventAdapter.processStarted(eventObj);
      }

      DTreeRangeSet rangeSet = multiSelect.getSelectionRanges();
      int rangeCnt = rangeSet.getCount();

      // Every removal shifts indices and rebuilds the selection ranges. So after each one the
      // current range is rescanned from its start with one item fewer, and i = -1 makes the outer
      // loop start again at range 0 once the inner loop ends.
      for (int i=0; i < rangeCnt && !isCancelled(); i++)
      {
        DTreeRange aRange = rangeSet.getRange(i);

        int rangeIndex  = aRange.getStartIndex();

        int rangeStartIndex = rangeIndex;
        int rangeItemCnt = aRange.getCount();

        for( int itemNo = 0; itemNo < rangeItemCnt && !isCancelled(); itemNo++)
        {
          // rangeIndex advances with itemNo and is reset together with it, so the two stay in
          // step.
          DTreeItem rangeItem = aRange.getParent().getItem(rangeIndex++);

          if (rangeItem instanceof VtzpNewPropTypeNode)
          {
            VtzpNewPropTypeNode vPTypeNode    = (VtzpNewPropTypeNode)rangeItem;

            int propagule =
              vPTypeNode.getPropaguleObjectType();

              switch (propagule)
              {
                case 170:
                {
                  deleteExemplar(vPTypeNode);
                  DTreeSimpleParent parentFolderNode =
                    (DTreeSimpleParent)rangeItem.getParent();

                  // The node is removed from the tree only after the repository delete. On a
                  // delete failure, deleteExemplar and deleteDirective end the application instead
                  // of returning.
                  parentFolderNode.removeItems(vPTypeNode.getIndex(),1);
                  removeParentFolder((VtzPlanPropFldrNode)parentFolderNode);

                  // Recompute the number of items in the rangeset & item count
                  rangeSet = multiSelect.getSelectionRanges();
                  rangeCnt = rangeSet.getCount();
                  // The deleted item was the current one, so the range being rescanned is one
                  // shorter.
                  rangeItemCnt--;

                  // Reset item no & range index
                  itemNo = -1;
                  rangeIndex = rangeStartIndex;
                  i = -1;

                  // Update the shuttle listener with the deleted node
                  m_ShuttleListener.setNodeDetails(vPTypeNode.getObjectType(),
                                 vPTypeNode.getObjectSchema(),
                                 vPTypeNode.getObjectName(),
                                 170);

                  continue;
                }
                case 171:
                {
                  deleteDirective(vPTypeNode);
                  DTreeSimpleParent parentFolderNode =
                    (DTreeSimpleParent)rangeItem.getParent();

                  parentFolderNode.removeItems(vPTypeNode.getIndex(),1);
                  removeParentFolder((VtzPlanPropFldrNode)parentFolderNode);

                  // Recompute the number of items in the rangeset & item count
                  rangeSet = multiSelect.getSelectionRanges();
                  rangeCnt = rangeSet.getCount();
                  rangeItemCnt--;

                  // Reset item no & range index
                  itemNo = -1;
                  rangeIndex = rangeStartIndex;
                  i = -1;

                  m_ShuttleListener.setNodeDetails(vPTypeNode.getObjectType(),
                                 vPTypeNode.getObjectSchema(),
                                 vPTypeNode.getObjectName(),
                                 171);

                  continue;
                }
                default:
                {
                  break;
                }
              }
            }
          else if (rangeItem == m_rootnode )
          {
            // Reaching the plan node ends the whole deletion. The finally still sends processDone,
            // but objectModified is not sent.
            return;
          }

          // Any item that is not a 170 or 171 propagule node, folders included, is emptied through
          // scanAllChildren. The indices are then reset as for a single removal.
          scanAllChildren(rangeItem);

          // Recompute the number of items in the rangeset & item count
          rangeSet = multiSelect.getSelectionRanges();
          rangeCnt = rangeSet.getCount();
          rangeItemCnt--;

          // Reset item no & range index
          itemNo = -1;
          rangeIndex = rangeStartIndex;
          i = -1;
        }
      }

      // Notify that objects were modified after finishing removing the propagules
      if(m_eventAdapter != null)
      {
        m_eventAdapter.objectModified(eventObj);
      }
    }
    finally
    {
      if(m_eventAdapter != null)
      {
        m_eventAdapter.processDone(eventObj);
      }
    }
  }

  /**
   * Purpose:   scan all children
   */
  public void scanAllChildren(DTreeItem parent)
  {
    // Loads children first. Database errors are swallowed, so the walk covers only what is loaded.
    if (parent instanceof VtzPlanPropFldrNode)
    {
      // get the children
      try
      {
        (((VtzPlanPropFldrNode)parent)).addChildren();
      }
      catch (VdbLostConnectionException ae){}
      catch (VdbSQLException ae){}
    }

    int childCount = 0;

    // Only VtzpNewPropNode parents are walked. For any other item childCount stays 0 and only the
    // event below is sent.
    if(parent instanceof VtzpNewPropNode)
      childCount = ((VtzpNewPropNode)parent).getCount();

    for(int i = 0; i < childCount && !isCancelled(); i++)
    {
      DTreeItem item = parent.getItem(i);

      if (item instanceof VtzpNewPropTypeNode)
      {
        VtzpNewPropTypeNode aDroppedNode = (VtzpNewPropTypeNode)item;

        int propagule =
          aDroppedNode.getPropaguleObjectType();

          switch(propagule)
          {
            case 170:
            {
              deleteExemplar(aDroppedNode);
              DTreeSimpleParent parentFolderNode =
              (DTreeSimpleParent)parent;

              parentFolderNode.removeItems(aDroppedNode.getIndex(),1);
              // Removal shifts later children down, so the walk restarts at index 0 with the count
              // reduced.
              childCount--;
              i = -1;

              // parent must be a VtzPlanPropFldrNode here, or the cast fails.
              removeParentFolder((VtzPlanPropFldrNode)parentFolderNode);

              m_ShuttleListener.setNodeDetails(aDroppedNode.getObjectType(),
                             aDroppedNode.getObjectSchema(),
                             aDroppedNode.getObjectName(),
                             170);

              continue;
            }//end of exemplar
            case 171:
            {
              deleteDirective(aDroppedNode);
              DTreeSimpleParent parentFolderNode =
              (DTreeSimpleParent)parent;

              parentFolderNode.removeItems(aDroppedNode.getIndex(),1);
              childCount--;
              i = -1;

              removeParentFolder((VtzPlanPropFldrNode)parentFolderNode);

              m_ShuttleListener.setNodeDetails(aDroppedNode.getObjectType(),
                             aDroppedNode.getObjectSchema(),
                             aDroppedNode.getObjectName(),
                             171);

              continue;
            }//end of directive
          } // end of switch
        } // end of item is node

        scanAllChildren(item);
      } // end of for loop

      // Sent on every call, recursive ones included, so emptying a nested folder sends several
      // objectModified events.
      VtzShuttleObjectEvent eventObj =
        new VtzShuttleObjectEvent(this, 0);

      // Notify that objects were modified after removing the propagules
      if(m_eventAdapter != null)
      {
        m_eventAdapter.objectModified(eventObj);
      }
    }

  /**
   * Removes the parent folder (and its schema parent) once it has no children.
   *
   * @param parentFolderNode Folder node that may not have any more children node.
   *
   **/
  public void removeParentFolder(VtzPlanPropFldrNode parentFolderNode)
  {
    // Folders holding schema-type objects sit one level below another folder. That outer folder
    // must be a direct child of m_rootnode, since its index is used there.
    boolean isSchemaType = (VxxTypeConstants.isSchemaType(parentFolderNode.getContainedType()));
    DTreeSimpleParent schemaFolder = null;
    if(isSchemaType) //Schema folder
    {
      // The inner folder is dropped when empty, then its parent is dropped from the root when that
      // is empty too.
      schemaFolder = (DTreeSimpleParent)parentFolderNode.getParent();
      if(parentFolderNode.getItemCount() == 0)
        schemaFolder.removeItems(parentFolderNode.getIndex(),1);
      if(schemaFolder.getItemCount() == 0)
        m_rootnode.removeItems(schemaFolder.getIndex(),1);
    }
    else // Type folder
    {
      if(parentFolderNode.getItemCount() == 0)
        m_rootnode.removeItems(parentFolderNode.getIndex(),1);
    }
  }

  /**
   * Purpose:   delete exemplar propagule from the plan
   * @param node node to be removed
   */
  public void deleteExemplar(VtzpNewPropTypeNode node)
  {
    // Looks up the object's id in the repository, then removes the exemplar for this plan through
    // its backend object.
    VtozPropagule propagule = null;
    int objectType = -1;
    int rep_type = -1;
    String errorMsg = "";
    VbozPropagule vbozexem = null;

    try
    {
      objectType = node.getObjectType();

      // get propagule's object id
      String[] objIds = getObjIDFromNames(m_repSession, m_planId, objectType,
                                          node.getObjectSchema(), node.getObjectName());
      // Row values from getObjIDFromNames: [0] is the object id, [1] the object type. A
      // non-numeric value or a missing row ends in the catch-all below.
      int origin_id = Integer.valueOf(objIds[0]);
	  rep_type = Integer.valueOf(objIds[1]);
      String id = null;
      // The propagule id is the object id plus ".-1", e.g. id 42 gives "42.-1".
      id = Integer.toString(origin_id) + "." + "-1";

      propagule =
      new VtozExemplar(id,m_repSession, 2, m_vboServer, getApp());

      vbozexem = VbozPropaguleHelper.narrow(propagule.getBackendObj());
      vbozexem.setPlanId(m_planId);
      vbozexem.removeFromDataSource();
    }
    catch (VboDataSourceUpdateException ae)
    {
      errorMsg = ae.reason;
    }
    catch (VboInsufficientInitException ae)
    {
      errorMsg = ae.getMessage();
    }
    catch (VtoCreationFailureException ae)
    {
      errorMsg = ae.getMessage();
    }
    catch (VdbSQLException ae)
    {
      errorMsg = ae.reason;
    }
    catch (VdbLostConnectionException ae)
    {
      errorMsg = ae.reason;
    }
    catch (Exception ae)
    {
      errorMsg = (ae.getMessage() == null || ae.getMessage().equals("")) ? ae.toString() : ae.getMessage();
    }

    // Only a non-null, non-empty message ends the application with code 1. A failure whose message
    // is null or empty is passed over silently, except in the catch-all, which uses the exception text.
    if( !(errorMsg == null) && !(errorMsg.equals("")))
    {
      getVtzApp().exitApp(1, true,m_vtzMsgBundle.getMessage("1042",false)+ errorMsg);
      return;
    }
  } // end method

  /**
   * Purpose:   delete directive propagule from the plan
   * @param   node node to be removed
   */
  public void deleteDirective(VtzpNewPropTypeNode node)
  {
    VtozPropagule propagule = null;
    int rep_type = -1;
    int objectType = -1;
    String errorMsg = "";
    VbozPropagule vbozdir = null;

    try
    {
      objectType = node.getObjectType();

      // get propagule's object id

      String[] objIds = getObjIDFromNames(m_repSession, m_planId, objectType,
                                          node.getObjectSchema(), node.getObjectName());

      int origin_id = Integer.valueOf(objIds[0]);
      rep_type = Integer.valueOf(objIds[1]);
      String id = null;
      id = Integer.toString(origin_id) + "." + "-1";

      propagule = new VtozDirective(id, m_repSession,
                                          -1,
                                          m_vboServer, getApp());

      vbozdir = VbozPropaguleHelper.narrow(propagule.getBackendObj());
      vbozdir.setPlanId(m_planId);
      vbozdir.removeFromDataSource();
    }
    catch (VboDataSourceUpdateException ae)
    {
      errorMsg = ae.reason;
    }
    catch (VboInsufficientInitException ae)
    {
      errorMsg = ae.getMessage();
    }
    catch (VtoCreationFailureException ae)
    {
      errorMsg = ae.getMessage();
    }
    catch (VdbSQLException ae)
    {
      errorMsg = ae.reason;
    }
    catch (VdbLostConnectionException ae)
    {
      errorMsg = ae.reason;
    }
    catch (Exception ae)
    {
      errorMsg = (ae.getMessage() == null || ae.getMessage().equals("")) ? ae.toString() : ae.getMessage();
    }

    // Can't recover from errors here, so exit the app
    if( !(errorMsg == null) && !(errorMsg.equals("")))
    {
      getVtzApp().exitApp(1, true,m_vtzMsgBundle.getMessage("1042",false) + errorMsg);
      return;
    }
  } // end method

 /**
  * getObjIDFromNames
  *
  * @param   repSession    the repository Session object
  * @param   planId        plan id
  * @param   objType       object type
  * @param   objSchema     object schema
  * @param   objName       object name
  * @return  object id and object type for given object name
  * @exception VdbSQLException
  * @exception VdbLostConnectionException
  * @exception Exception
  */
  private String[] getObjIDFromNames(VdbIDLSession repSession, int planId,
                                     int objType, String objSchema,
                                     String objName)
    throws VdbSQLException, VdbLostConnectionException, Exception
  {
    String[] queryArgs  = null;
    String   sqlString  = null;
    int k = 0;

    String objTypeStr = Integer.toString(objType);
	
    // A null or empty schema is treated alike and leaves the schema condition out of the query.
    if(objSchema !=null && !(objSchema.equals("")))
    {
      queryArgs = new String[4];
      queryArgs[k++] = Integer.toString(planId);
      queryArgs[k++] = objSchema;
	  sqlString = "select db_obj_id, don.db_obj_type from vbz$db_obj_names don" +
                  " where cp_id = ? and db_obj_schema = ? and db_obj_name = ? and don.db_obj_type = ?";
    }
    else
    {
      queryArgs = new String[3];
      queryArgs[k++] = Integer.toString(planId);
      sqlString = "select db_obj_id, don.db_obj_type from vbz$db_obj_names don" +
                  " where cp_id = ? and db_obj_name = ? and don.db_obj_type = ?";
    }
    // Binds are filled in placeholder order: plan id, optional schema, name, type. k keeps the
    // count right for both the 3- and 4-bind forms.
    queryArgs[k++] = objName;
    queryArgs[k++] = objTypeStr;

    // execute query and return the first row
    return repSession.executeQueryWithBinds(sqlString, queryArgs)[0];
  }

  /**
   * isCancelled
   *
   * @return boolean
   */
  public boolean isCancelled()
  {
    return(m_cancelled);
  }

  /**
   * setCancelled
   *
   * @param cancelled boolean
   */
  public void setCancelled(boolean cancelled)
  {
    m_cancelled = cancelled;
  }

  /**
   * setShuttleListener
   *
   * @param listener VtzShuttleListener
   */
  public void setShuttleListener(VtzShuttleListener listener)
  {
    m_ShuttleListener = listener;
  }

   public void changeButtonStates()
   {
     if(m_eventAdapter != null)
     {
       // Unlike dTreeSelectionChanged, this does not single out the plan node; any non-empty
       // selection turns Delete on.
       if(multiSelect.getSelectionRanges().getCount() > 0)
       {
         VtzShuttleObjectEvent objExEvent =
           new VtzShuttleObjectEvent(this, 0);

         // Processing selected items.
         m_eventAdapter.itemsSelectedOnRightShuttle(objExEvent, true);
       }
       else // begin with none selected, and after refresh, also none selected
       {
         VtzShuttleObjectEvent objExEvent =
           new VtzShuttleObjectEvent(this, 0);

         m_eventAdapter.itemsSelectedOnRightShuttle(objExEvent, false);
       }
     }
   } // end changeButtonStates

   public VtzApplication getApp()
   {
     return m_theApp;
   }

   public VtzApp getVtzApp()
   {
     return( m_theApp.getVtzApp());
   }
} // end class
