/*
 * Builds the left side of an object shuttle: a multi-selection tree of source objects, loaded
 * either for one source session or for a list of plan ids and service names. With one session, a
 * plan id of -1 loads new objects and any other id loads against that existing plan. Selection
 * changes go to a shuttle listener and an event adapter. The selection is walked to collect type
 * nodes not yet in the plan, or to create exemplars (type 170) or directives (type 171) for them
 * and for everything beneath them. Creation runs on a worker thread: call creationType, then
 * startCreationThread; setCancelled(true) makes the walks stop early. A loader must run before any
 * selection method, since the tree and the selection model are built there.
 */
package oracle.sysman.vtz;

import java.awt.GridLayout;
import java.util.Vector;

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
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.vtzf.VtzfNewPropFldrNode;
import oracle.sysman.vtz.vtzf.VtzfPlanPropFldrNode;
import oracle.sysman.vtz.vtzp.VtzpNewPlanObjects;
import oracle.sysman.vtz.vtzp.VtzpNewPropFldrNode;
import oracle.sysman.vtz.vtzp.VtzpNewPropNode;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
* This class is the Left Shuttle that contains the source objects.
*/
public class VtzLeftShuttle implements VtzAppComponent, DTreeExpansionListener, DTreeSelectionListener, VtzShuttleListener, Runnable
{

/**
 * Each load clears this container and refills it with one scroll box, so the object returned by
 * getLeftPanel stays valid across reloads.
 */
private EwtContainer m_leftPanel = new EwtContainer();


/**
 * Replaced by each load; it is null until a loader has run.
 */
private DTree m_tree = null;

/**
 * -1 means no existing plan; the multi-source loader always sets -1, and addRootNode branches on
 * it.
 */
private int m_planId;

/**
 * Service name of the single source session, used as the root label by addRootNode.
 */
private String  m_service;

private VdbIDLSession m_repSession;

private VdbIDLSession  m_sourceSession;

private VboDBServer m_vboServer;

private DTreeRangeSet items = null;

/**
 * Selection model installed on each new tree; every selection query and the in-plan marking read
 * or toggle it.
 */
private DTreeMultipleSelection multiSelect = null;

/**
 * Creation type stored by creationType and read by run; only 170 and 171 lead to any work.
 */
private int m_type;

/**
 * Non-null only while a creation run is in progress; dTreeSelectionChanged holds back adapter
 * events while it is set, and run clears it in a finally block.
 */
private volatile Thread m_createThread = null;

/**
 * Read across threads, hence volatile. The selection walks and the creation loops stop early once
 * it is true. Nothing here resets it, so a caller must call setCancelled(false) before the next
 * run.
 */
private volatile boolean m_cancelled = false;

private VtzpNewPlanObjects m_newPlanObject = null;

/**
 * createExemplar and createDirective call this listener without a null check, so it must be set
 * before creation runs.
 */
private VtzShuttleListener m_ShuttleListener = null;

//only set when the shuttle is loaded for an existing plan
private VtzpNewPropFldrNode rootnode = null;

/**
 * Top-level nodes built in new-object mode; a source that is neither an Integer nor a String
 * leaves a null slot, which the instanceof tests in setSelectedItems and releaseSessions skip.
 */
private DTreeSimpleParent[] m_rootNodes;

/**
 * Receives process, modification and selection events; addRootNode passes it to the existing-plan
 * root at build time.
 */
private VtzShuttleObjectEventAdapter m_eventAdapter = null;

/**
 * Number of slots of m_rootNodes that releaseSessions visits.
 */
private int m_vecSize = 0;

private static MessageBundle m_msgBundle = new MessageBundle("Vtz");

private VtzApplication m_theApp;

/**
  default constructor
 */
public VtzLeftShuttle(VtzApplication app)
{
  // Built once and shared by all creations and by stopCreationThread.
  m_newPlanObject = new VtzpNewPlanObjects(app);
  m_theApp = app;
}


/**
 * Sets the adapter that receives the shuttle object events
 */
public void setVtzShuttleEventAdapter(VtzShuttleObjectEventAdapter adapter)
{
  // Only stores the adapter; the existing-plan root receives it when addRootNode builds that root,
  // so set it before loadLeftShuttle.
  m_eventAdapter = adapter;
}

public VtzShuttleObjectEventAdapter getVtzShuttleEventAdapter()
{
  return  m_eventAdapter;
}

/**
 * Populate the planId, repSession, sourceSession objects and load the left shuttle tree.
 */
public void loadLeftShuttle(int planId, VdbIDLSession repSession, VdbIDLSession sourceSession, VboDBServer vboServer)
{
  //clear out components of the left panel
  m_leftPanel.removeAll();
  // sourceSession must not be null, because its service name is read first.
  m_service = sourceSession.getService();
  m_repSession = repSession;
  m_sourceSession = sourceSession;
  m_vboServer = vboServer;
  // Every field here is assigned before addRootNode, which reads the plan id, the service name and
  // both sessions to choose and build the root.
  m_planId = planId;
  m_tree = new DTree();
  this.addRootNode();
  m_tree.addSelectionListener(this);
  m_tree.addExpansionListener(this);
  multiSelect = new DTreeMultipleSelection();
  m_tree.setSelection(multiSelect);
  ScrollBox scrollBox = new ScrollBox(m_tree);
  scrollBox.setHDisplayPolicy(0);
  scrollBox.setVDisplayPolicy(0);
  scrollBox.setSize(m_tree.getPreferredSize());
  // A 1x1 grid makes the single scroll box fill the whole panel.
  m_leftPanel.setLayout(new GridLayout(1, 1));
  m_leftPanel.add(scrollBox);
  m_leftPanel.validate();
  m_tree.validate();
}

/*
 * Builds one root node per entry of sourceV (a plan id or a service name),
 * labelled with the matching suffix from pSuffixesV. Initialize the tree.
 */
public void loadLeftShuttle( Vector sourceV,Vector pSuffixesV, VdbIDLSession repSession, VboDBServer vboServer)
{

  // True only when exactly one source is given. It controls whether new schema folders start
  // expanded.
  boolean bmultiple = false;

  if (sourceV != null && sourceV.size()==1)
      bmultiple = true;

  // The setting is made on the class rather than on a node, so the folder nodes built below pick
  // it up.
  VtzfNewPropFldrNode.setExpandSchemaFolderOnInit(bmultiple);

  //clear out components of the left panel
  m_leftPanel.removeAll();

  m_repSession = repSession;
  m_vboServer = vboServer;

  // Forces new-object mode and clears the existing-plan root, so findNode returns null and
  // releaseSessions skips that root.
  m_planId = -1;
  rootnode = null;

  m_tree = new DTree();
  DTreeSimpleRoot root = new DTreeSimpleRoot();
  m_tree.setRoot(root);

  // sourceV must not be null, and pSuffixesV needs at least as many entries as sourceV, because
  // both are indexed by i.
  m_rootNodes = new DTreeSimpleParent[sourceV.size()];
  m_vecSize = sourceV.size();
  for (int i =0; i < sourceV.size(); i++){

    Object sObj = sourceV.elementAt(i);

    // Integer entries are plan ids. For example, sourceV [7, "svc"] with suffixes ["(a)", "(b)"]
    // gives "<name of plan 7> (a)" here and "svc (b)" in the String branch.
    if (sObj instanceof Integer){
      int val = ((Integer)sObj).intValue();
      String sTo = VtozPlan.getPlanName(m_repSession, val);
      String sName = sTo + " " + pSuffixesV.elementAt(i);

      // The plan folder is built with the repository session only; it gets no source session and
      // no panel.
      m_rootNodes[i] = new VtzfPlanPropFldrNode(sName,
                                                VTATreeNode.getTypeIcon(168),
                                                null,
                                                m_repSession,
                                                null,
                                                val, 0, null, -1, m_theApp);
      root.addItem(m_rootNodes[i]);
      ((VtzfPlanPropFldrNode)m_rootNodes[i]).setExpanded(true, true, true);
    }

    if (sObj instanceof String){
      String sSource = (String)sObj ;
      // String entries are service names; the application supplies the session for each one, and
      // that session is handed to the new folder node.
      VdbIDLSession sourceSession =  getVtzApp().getServiceSession(sSource, true);

      String sName = sSource + " " + pSuffixesV.elementAt(i);

      m_rootNodes[i] =  new VtzfNewPropFldrNode(sName,
                                                VTATreeNode.getTypeIcon(168),
                                                m_leftPanel,
                                                m_repSession,
                                                sourceSession,
                                                m_planId,
                                                0, null, -1, m_theApp);
      root.addItem(m_rootNodes[i]);
      ((VtzfNewPropFldrNode)m_rootNodes[i]).setExpanded(true, true, true);
    }
  }

  m_tree.addSelectionListener(this);
  m_tree.addExpansionListener(this);
  multiSelect = new DTreeMultipleSelection();
  m_tree.setSelection(multiSelect);

  ScrollBox scrollBox = new ScrollBox(m_tree);

  scrollBox.setHDisplayPolicy(0);
  scrollBox.setVDisplayPolicy(0);
  scrollBox.setSize(m_tree.getPreferredSize());
  // Starts the view at the top-left corner after the content is replaced.
  scrollBox.setScrollPosition(0, 0);

  m_leftPanel.setLayout(new GridLayout(1, 1));
  m_leftPanel.add(scrollBox);

     m_leftPanel.validate();
     m_tree.validate();
     scrollBox.validate();
}



public void setShuttleListener(VtzShuttleListener listener)
{
  m_ShuttleListener = listener;
}

/**
 * Add the root node to  the tree
 */
private void addRootNode()
{
  // A fresh root replaces any earlier tree content.
  DTreeSimpleRoot root = new DTreeSimpleRoot();
  m_tree.setRoot(root);

  // New-object mode builds one root in m_rootNodes; otherwise the root is kept in rootnode, the
  // only node findNode searches.
  if (m_planId == -1) {

    // A single new-object source always starts with its schema folder expanded.
    VtzfNewPropFldrNode.setExpandSchemaFolderOnInit(true);
    rootnode = null;
    m_rootNodes = new DTreeSimpleParent[1];
    m_vecSize = 1;

     m_rootNodes[0] = new VtzfNewPropFldrNode(m_service,
                                  VTATreeNode.getTypeIcon(168),
                                  m_leftPanel,
                                  m_repSession,
                                  m_sourceSession,
                                  m_planId,
                                  0, null, -1, m_theApp);
     root.addItem(m_rootNodes[0]);
     ((VtzfNewPropFldrNode)m_rootNodes[0]).setExpanded(true, true, true);

     // Both branches give the root the same accessible name from the bundle.
     m_rootNodes[0].getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("9247", false));
  }
  else {
          rootnode = new VtzpNewPropFldrNode(m_service,
                                       VTATreeNode.getTypeIcon(168),
                                       m_leftPanel,
                                       m_repSession,
                                       m_sourceSession,
                                       m_planId,
                                       0, null, -1, getApp());
          // Gets the adapter held at this moment; a later setVtzShuttleEventAdapter call only
          // updates the field.
          rootnode.setVtzShuttleEventAdapter(m_eventAdapter);
          root.addItem(rootnode);
          rootnode.setExpanded(true, true, true);
          rootnode.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("9247", false));
  }
}




public EwtContainer getLeftPanel()
{
  return m_leftPanel;
}

/**
 * Changes in the tree selection are responded to here
 */
// Implementation of dTreeSelectionListener.dTreeSelectionChanging()
public void dTreeSelectionChanging(DTreeSelectionEvent dTreeSelectionEvent)
{
}

// Implementation of dTreeSelectionListener.dTreeSelectionChanged()
public void dTreeSelectionChanged(DTreeSelectionEvent dTreeSelectionEvent)
{
  // Without braces each else pairs with the inner count test, so nothing is sent when no listener
  // is set.
  if (m_ShuttleListener != null)
    if (dTreeSelectionEvent.getNewSelectionRanges().getCount() > 0)
      m_ShuttleListener.itemsSelectedShuttle(true);
    else
      m_ShuttleListener.itemsSelectedShuttle(false);
  // While a creation thread runs, the adapter is not told here; run ends with changeButtonStates,
  // which reports the final selection instead.
  if ((m_eventAdapter != null) && (m_createThread == null))
    {
      VtzShuttleObjectEvent event = new VtzShuttleObjectEvent(this, 0);

      if (dTreeSelectionEvent.getNewSelectionRanges().getCount() > 0)
        m_eventAdapter.itemsSelectedOnLeftShuttle(event, true);
      else
        m_eventAdapter.itemsSelectedOnLeftShuttle(event, false);
    }
}

/**
 * Used in updating the selections in the left shuttle
 */
public void setSelectedItems(Vector plan) {

    // The plan vector is handed to both folder classes, then every root re-marks its objects
    // against it.
    VtzfNewPropFldrNode.setSelectedItems(plan);
    VtzfPlanPropFldrNode.setSelectedItems(plan);

    if (m_rootNodes != null) {
       for (int i =0; i < m_rootNodes.length; i++) {
          if (m_rootNodes[i] instanceof VtzfNewPropFldrNode)
            ((VtzfNewPropFldrNode)m_rootNodes[i]).markPlanObjects();
          if (m_rootNodes[i] instanceof VtzfPlanPropFldrNode)
            ((VtzfPlanPropFldrNode)m_rootNodes[i]).markPlanObjects();
      }
    }

    // The panel and the tree are both validated and repainted so the new marks show.
    m_leftPanel.validate();
    m_leftPanel.repaint();
    m_tree.validate();
    m_tree.repaint();
}



/**
 * Tells if multiple items are selected in the left shuttle
 */
public boolean isMultipleSelectedItems() {

  int j = 0;

  // Zero ranges gives false and two or more gives true; with exactly one range, the items in it
  // are counted.
  DTreeRangeSet sRanges = multiSelect.getSelectionRanges();

  if (sRanges.getCount() == 0)
    return false;
  else if (sRanges.getCount() > 1)
    return true;

  // sRanges.getCount() always will be 1 here

  DTreeRange sRange;

  for (int i = 0; i < sRanges.getCount() && !isCancelled(); i++) {
    sRange = sRanges.getRange(i);

    // Stops at the second item. For example, one range of 3 items reaches j = 2 at n = 1 and
    // returns true, while a range of 1 item falls through to false, as does a cancelled walk.
    for (int n = 0; n < sRange.getCount() && !isCancelled(); n++) {
       j++;
       if (j > 1)
           return true;
    }
  }
  return false;
}

/**
 * Tells if any items are selected in the left shuttle
 */
public boolean isSelectedItems() {

  DTreeRangeSet sRanges = multiSelect.getSelectionRanges();

  return(sRanges.getCount() > 0);
}

/**
 * Checks if the selected item is a folder
 */
public boolean isSelectedItemAFolder() {

  // Only a single selection can count as a folder.
  if (isMultipleSelectedItems())
    return false;

  DTreeRangeSet sRanges = multiSelect.getSelectionRanges();
  Vector typesList = new Vector();

  DTreeRange sRange;
  DTreeItem  parent;

  for (int i = 0; i < sRanges.getCount()  && !isCancelled(); i++) {
    sRange = sRanges.getRange(i);

    int j = sRange.getStartIndex();
    parent = sRange.getParent();

    int maxLoop = sRange.getCount();
    for (int n = 0; n < maxLoop  && !isCancelled(); n++) {

      // The inner loop returns on its first pass, so only the first item of the first range is
      // tested; with no ranges the result is false.
      DTreeItem pNode = parent.getItem(j++);
      if (pNode instanceof VtzpNewPropFldrNode) return true;
      else
          return false;

    }
  }
  return false;
}

/*
 *  Collects the selected type nodes that are not yet in the plan, including those under
 *  selected folders. When markSelectForChoices is set, the nodes are marked as in the plan.
 */
public Vector getSelectedItems(boolean markSelectForChoices, boolean bReportFirstOnly) {

  // Every selected item must be a VtzpNewPropNode, or the cast below throws.
  DTreeRangeSet sRanges = multiSelect.getSelectionRanges();

  Vector out = new Vector();

  DTreeRange sRange;
  DTreeItem  parent;

  VxxtTRACE.out("Tree Select Ranges: " + sRanges.getCount());
  VxxtTRACE.out("VtzLeftShuttle.getSelectedItems() First Item only: " + bReportFirstOnly);


  for (int i = 0; i < sRanges.getCount()&& !isCancelled(); i++) {
    sRange = sRanges.getRange(i);

    int j = sRange.getStartIndex();
    parent = sRange.getParent();

    for (int n = 0; n < sRange.getCount() && !isCancelled(); n++) {

      VtzpNewPropNode pNode = (VtzpNewPropNode) parent.getItem(j++);

      if (pNode instanceof VtzpNewPropTypeNode) {
        VtzpNewPropTypeNode pTypeNode = (VtzpNewPropTypeNode) pNode;

        // A type node is added only when it is not in the plan, and only once, whichever range or
        // parent reaches it.
        if (!pTypeNode.objectInPlan())
          {
            if (!out.contains(pTypeNode))
                out.addElement(pTypeNode);
          }
        // Marking happens whether or not the node was added, and the node is toggled only when its
        // parent is expanded.
        if (markSelectForChoices )
          {
            if (pTypeNode.getParent().isExpanded())
                    multiSelect.toggleItem(pTypeNode);

            pTypeNode.setInPlan(true);
          }
      }


      // This returns as soon as the list holds at least one item at this check, keeping only the
      // first, before that node's children are walked.
      if (bReportFirstOnly && out.size() >= 1) {
          out.setSize(1);
          return out;
      }

      // Children are walked depth-first into the same vector. Example: one selected folder F
      // holding type nodes t1 and t2 with bReportFirstOnly set gives an empty list at F, then [t1,
      // t2] from its children, and the truncation at the end returns [t1]. If marking is on, both
      // t1 and t2 are still marked in plan.
      out = selectAllChildren(out, pNode, markSelectForChoices);

    }
  }
  // Catches the case where the last selected node's children pushed the list past one entry.
  if (bReportFirstOnly && out.size() > 1)
      out.setSize(1);
  return out;
}


/**
 * This method is used to create the Exemplars or Directives
 */
public void addPropagules(int type) {

  // One event object with id 0 is reused for every notification of this run.
  VtzShuttleObjectEvent event = new VtzShuttleObjectEvent(this, 0);

  if (m_eventAdapter != null)
    m_eventAdapter.processStarted(event);

  DTreeRangeSet sRanges = multiSelect.getSelectionRanges();
  DTreeRange sRange;
  DTreeItem  parent;

  for (int i = 0; i < sRanges.getCount() && !isCancelled(); i++) {
    sRange = sRanges.getRange(i);
    int j = sRange.getStartIndex();
    parent = sRange.getParent();
    for (int n = 0; n < sRange.getCount() && !isCancelled(); n++) {
      DTreeItem pNode = parent.getItem(j++);
      // Other type values create nothing, but the children are still loaded and walked.
      if (type == 170)
        createExemplar(pNode);
      else if (type == 171)
        createDirective(pNode);
      scanAllChildren(pNode, type);
    }
    // Sent once per selection range, not once per item.
    if (m_eventAdapter != null)
      m_eventAdapter.objectModified(event);
  }

  // Sent even when the walk stopped because of cancellation.
  if (m_eventAdapter != null)
    m_eventAdapter.processDone(event);
}

/**
 * Traverse the dTree and collect all the type nodes below the node that are not yet in the plan.
 */
public Vector selectAllChildren(Vector out, DTreeItem pNode, boolean bCheckPlanVariaton) {

  // Folder contents are loaded before counting. Connection and SQL errors are ignored, so a failed
  // load just walks whatever children the folder already holds.
  if (pNode instanceof VtzpNewPropFldrNode){
      try {
          ((VtzpNewPropFldrNode)pNode).addChildren();
      }
      catch (VdbLostConnectionException e){
      }
      catch (VdbSQLException e){
      }
 }


  int maxLoop = 0;
  // Only VtzpNewPropNode items are descended into; any other item gets a count of 0 and returns
  // out unchanged.
  if (pNode instanceof VtzpNewPropNode)
        maxLoop = ((VtzpNewPropNode) pNode).getCount();

  for (int n = 0; n < maxLoop && !isCancelled() ; n++) {

    DTreeItem ch = pNode.getItem(n);

    // Every child must be a VtzpNewPropNode, or the cast throws.
    VtzpNewPropNode pTypeNode = (VtzpNewPropNode) ch;

    if (pTypeNode instanceof VtzpNewPropTypeNode) {
        VtzpNewPropTypeNode typ = (VtzpNewPropTypeNode)pTypeNode;

        if (!typ.objectInPlan())
          {
            if (!out.contains(typ))
                out.addElement(typ);
          }
        if (bCheckPlanVariaton) {
            if (typ.getParent().isExpanded())
              multiSelect.toggleItem(typ);

            typ.setInPlan(true);
        }
   }

   // The same vector is passed down and returned, so the final list is in depth-first,
   // parent-before-child order.
   out = selectAllChildren(out, ch, bCheckPlanVariaton);
 }

 return(out);

}




/**
 * Visits each descendant in pre-order, creating for a node before its children. The create methods
 * themselves skip non-type nodes and nodes already in the plan.
 */
public void scanAllChildren(DTreeItem pNode, int type) {
  // Same lazy load as selectAllChildren, with the same errors ignored.
  if (pNode instanceof VtzpNewPropFldrNode){
      try {

          ((VtzpNewPropFldrNode)pNode).addChildren();
      }
      catch (VdbLostConnectionException e){
      }
      catch (VdbSQLException e){
      }
 }

  int maxLoop = 0;
  if (pNode instanceof VtzpNewPropNode)
     maxLoop = ((VtzpNewPropNode) pNode).getCount();

  for (int n = 0; n < maxLoop && !isCancelled(); n++) {
    DTreeItem ch = pNode.getItem(n);
    if (type == 170)
      createExemplar(ch);
    else if (type == 171)
      createDirective(ch);

    scanAllChildren(ch, type);
  }

}

public int getChildrenCount(DTreeItem parent) {
   return parent.getItemCount();
}

public void dTreeItemCollapsing(DTreeItemEvent event) {
}

public void dTreeItemCollapsed(DTreeItemEvent event) {
}

public void dTreeItemExpanding(DTreeItemEvent event) {
}

public void dTreeItemExpanded(DTreeItemEvent event) {
}

/**
 * This will fork the thread that will do the actual work of creating exemplar/directives
 */
public void startCreationThread() {
  // Runs run() on a new thread; creationType must be called first so m_type holds 170 or 171.
  m_createThread = new Thread(this);
  m_createThread.start();
}

/**
 * Creates the exemplars or directives for the current creation type
 */
public void run() {
  try {
    if (m_type == 170 || m_type == 171)
      addPropagules(m_type);
  }
  finally {
    // Cleared and reported in finally, so the buttons are updated even if creation throws.
    m_createThread = null;
    changeButtonStates();
  }
}

public void stopCreationThread() {
  // Only asks the plan-object helper to stop; the cancel flag that ends the tree walks is set
  // separately through setCancelled.
  if (m_newPlanObject != null)
    m_newPlanObject.stopProcessingExemplar();
}

/**
 * Creates exemplar for the node
 */
public void createExemplar(DTreeItem pNode) {
  Object obj = null;
  // The cast requires a VtzpNewPropNode; any other tree item throws here.
  VtzpNewPropNode pTypeNode = (VtzpNewPropNode) pNode;

  if (pTypeNode instanceof VtzpNewPropTypeNode) {
    VtzpNewPropTypeNode pNodeType = (VtzpNewPropTypeNode) pTypeNode;

    if (!pNodeType.objectInPlan()) {

      m_newPlanObject.createNewExemplar(m_planId,
          pNodeType.getObjectType(),
          pNodeType.getObjectSchema(),
          pNodeType.getObjectName(),
          m_repSession, m_vboServer, m_sourceSession);

      // If cancellation arrives during creation, the node is neither reported nor marked in plan,
      // so a later run can try it again.
      if (!m_cancelled) {

        m_ShuttleListener.setNodeDetails(pNodeType.getObjectType(),
                                         pNodeType.getObjectSchema(),
                                         pNodeType.getObjectName(),
                                         170);
        pNodeType.setInPlan(true);

        if (pNodeType.getParent().isExpanded())
          multiSelect.toggleItem(pNodeType);
      }
    }
  }
}

/**
 * Create a directive for the node
 */
public void createDirective(DTreeItem pNode) {
  Object obj = null;
  VtzpNewPropNode pTypeNode = (VtzpNewPropNode) pNode;
  if (pTypeNode instanceof VtzpNewPropTypeNode) {
    VtzpNewPropTypeNode pNodeType = (VtzpNewPropTypeNode) pTypeNode;
    if (!pNodeType.objectInPlan()) {
      // Unlike createExemplar, the node is reported before creation and marked in plan without
      // checking the cancel flag.
      m_ShuttleListener.setNodeDetails(pNodeType.getObjectType(),
                                       pNodeType.getObjectSchema(),
                                       pNodeType.getObjectName(),
                                       171);
      m_newPlanObject.createNewDirective(m_planId,
          pNodeType.getObjectType(),
          pNodeType.getObjectSchema(),
          pNodeType.getObjectName(),
          m_repSession, m_vboServer, m_sourceSession);
      pNodeType.setInPlan(true);

      if (pNodeType.getParent().isExpanded())
         multiSelect.toggleItem(pNodeType);
    }
  }
}

public void creationType(int type) {
  m_type = type;
}

/**
 * Checks if the creation was cancelled
 */
public boolean isCancelled() {
  return m_cancelled;
}

public void setCancelled(boolean cancel) {
  m_cancelled = cancel;
}

/**
 * Marks the matching object in the left shuttle as no longer in the plan and refreshes its selection
 */
public void setNodeDetails(int containedType, String objectSchema, String objectName, int type) {

  // The type argument is passed to findNode, whose search uses only the contained type, schema and
  // name.
  VtzpNewPropTypeNode typeNode = findNode( containedType, objectSchema, objectName, type);
  if (typeNode != null)
    {
      typeNode.setInPlan(false);
      // The same node is toggled twice in a row; with each call flipping it, the selection ends as
      // it was.
      multiSelect.toggleItem(typeNode);
      multiSelect.toggleItem(typeNode);
    }
}

/**
 * Deselects all items
 */
public void deselectItems() {
  multiSelect.setSelectionRanges(new DTreeRangeSet());
}

/**
 * Nothing to do for the left shuttle
 */
public void itemsSelectedShuttle(boolean select) { }


/**
 * Finds the type node of the given object below the plan root node:
 * schema objects folder, schema folder (for schema types), type folder, object.
 */
private VtzpNewPropTypeNode findNode(int containedType, String schemaName, String objName, int nodeType)
{
  // Only the existing-plan root is searched, so in new-object mode nothing is found.
  if (rootnode == null)
      return null;

  VtzpNewPropFldrNode parenttofindNxtlevel = null, tofind = null;

  boolean bFolderMatch = false;

  int i;

  tofind = this.rootnode;

   // Schema types take two extra levels. For example, schema S1 and name T1 go root, then the
   // child labelled with the schema-objects label, then the child whose schema name is S1, then
   // the folder of the contained type, then the node named T1. Other types start at the type
   // folders directly under the root.
   if (VxxTypeConstants.isSchemaType(containedType)) {

        int sz = this.rootnode.getItemCount();
        for (i = 0; i < sz; i++) {
            parenttofindNxtlevel = (VtzpNewPropFldrNode)this.rootnode.getItem(i);
            String sLabel = parenttofindNxtlevel.getLabel();
            // Labels, schema names and object names are compared with compareTo, so a match must
            // be exact and case-sensitive, and the first match wins.
            if (sLabel.compareTo(VtzpNewPropFldrNode.schemaObjFldrLabel) == 0) {
                    bFolderMatch = true;
                    break;
                }
            }

        if (bFolderMatch == false)
            return null;

       int szz = parenttofindNxtlevel.getItemCount();
       bFolderMatch = false;
       for (i = 0; i < szz; i++) {
                  tofind = (VtzpNewPropFldrNode)parenttofindNxtlevel.getItem(i);
                 String sSchema = tofind.getSchemaName();
                 if (sSchema.compareTo(schemaName) == 0){
                    bFolderMatch = true;
                    break;
                }
        }

       if (bFolderMatch == false)
            return null;

   } // containedType


    int szk = tofind.getItemCount();

    parenttofindNxtlevel = null;

    for (i = 0; i < szk; i++) {
        // Every child at this level is cast to a folder node and every object below to a type
        // node; any other item throws.
        VtzpNewPropFldrNode sgroupNode = (VtzpNewPropFldrNode)tofind.getItem(i);
        int conTyp =  sgroupNode.getContainedType();
         if (conTyp == containedType) {
                parenttofindNxtlevel = sgroupNode;
                break;
        }
    }

    if (parenttofindNxtlevel == null)
        return null;

    tofind =   parenttofindNxtlevel;

       int sz = tofind.getItemCount();
             for (i = 0; i < sz; i++) {
                    VtzpNewPropTypeNode typObj = (VtzpNewPropTypeNode)tofind.getItem(i);
                    if (typObj.getObjectName().compareTo(objName) == 0){
                        return typObj;
                    }
              }

  return null;

}



/**
 * Changes the button states based on the selection
 */
public void changeButtonStates()
{
  if (m_eventAdapter == null) return;
  VtzShuttleObjectEvent toE = new VtzShuttleObjectEvent(this, 0);
  // Sends the same true/false selection signal as dTreeSelectionChanged; run calls it from the
  // worker thread once creation ends.
  if (multiSelect.getSelectionRanges().getCount() > 0)
        m_eventAdapter.itemsSelectedOnLeftShuttle(toE, true);
  else
        m_eventAdapter.itemsSelectedOnLeftShuttle(toE, false);
}// method changeButtonStates

public VtzApplication getApp()
{
  return m_theApp;
}

public VtzApp getVtzApp()
{
  return m_theApp.getVtzApp();
}


public void releaseSessions()
{
  // The instanceof test also skips a null rootnode.
  if (rootnode instanceof VtzpNewPropFldrNode)
    rootnode.releaseSessions();

  // The bound is m_vecSize, which both new-object loaders set, not the length of m_rootNodes.
  for (int i = 0; i < m_vecSize; i++) {
        // Null slots left by unrecognised sources fail the instanceof test and are skipped.
        if (m_rootNodes[i] instanceof VtzfNewPropFldrNode)
            ((VtzfNewPropFldrNode)m_rootNodes[i]).releaseSessions();
  }

}



} // end class VtzLeftShuttle
