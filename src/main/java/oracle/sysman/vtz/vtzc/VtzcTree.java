package oracle.sysman.vtz.vtzc;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.share.sort.Sort;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Every leaf ever loaded stays in m_leafPool, shown or not; the filter flags decide which leaves
 * and folders are in the tree, so a filter change rebuilds the tree from the pool.
 */
public class VtzcTree extends VtaEmTree
{
    //for serialized access to add/remove engine
  private Object m_addRemoveLock = new Object();
  /**
   * addOrUpdateLeaf takes this lock first and then m_addRemoveLock through applyFilterToItem; keep
   * that order. setFilterState re-enters m_addRemoveLock, which Java monitors allow.
   */
  private Object m_addOrUpdateLock = new Object();
  public static final String VTZC_NOT_MAPPED = "not mapped";
  static VtzcLexicalComparator lc = new oracle.sysman.vtz.vtzc.VtzcLexicalComparator();
    //for the leaf pool
  //because sometimes we end up adding items to the pool twice (once upside and downside)
  //we'll put them in the pool once. Then we can always set the state when we need to and
  //not worry about duplicate entries
  Vector m_leafPool = null;
  /**
   * Maps objid.toString() to the leaf's position in m_leafPool. Entries are only appended and
   * never removed, so stored positions stay valid.
   */
  Hashtable m_leafPoolIndex = null;
  /**
   * Folder items keyed "type:" and "type:schema", so a folder dropped from the tree is reused with
   * its children when it comes back.
   */
  Hashtable _folderHashTable;
 VbzuSchemaMap m_schemaMap = null;
  //filtering state
  boolean showSameFlag = true;
  boolean showDifferentFlag = true;
  boolean showLeftOnlyFlag = true;
  boolean showRightOnlyFlag = true;
  boolean phase1Finished;
  int m_unknownCount;
  private static MessageBundle m_msgBundle = new MessageBundle("Vtz");
  
  private VtzcDbComponent m_dbComponent = null;

  private VtzApplication m_theApp;
  public VtzApplication getApp()
  {
      return m_theApp;
  }
  public VtzApp getVtzApp()
  {
      return m_theApp.getVtzApp();
  }
  public VtzcTree(VtzcDbComponent comp)
  {

    m_theApp = comp.getMyContainer();

    m_dbComponent = comp;



  }
  /**
   * Has effect only while no pool exists; after initForPhase1 it does nothing. newsize is only an
   * initial capacity.
   */
  public void rehashLeafTable(int newsize)
  {
    if(m_leafPool == null)
    {
      m_leafPoolIndex = new Hashtable(newsize);
      m_leafPool = new Vector(newsize);
    }
  }

  /**
   * Must run before addOrUpdateLeaf or finishPhase1, which use the pool without a null check. It
   * drops every leaf and folder.
   */
  public void initForPhase1()
  {
        phase1Finished = false;
        m_leafPool = new Vector();
        m_leafPoolIndex = new Hashtable();
        _folderHashTable = new Hashtable();
        m_unknownCount = 0;

  }

  public void setFilterState(boolean showSames, boolean showDiffs, boolean showLones, boolean showRones)
  {
    //if nothing has changed, do nothing at all
    if(     showSames == showSameFlag
       && showDiffs == showDifferentFlag
       && showLones == showLeftOnlyFlag
       && showRones == showRightOnlyFlag)
       return;
    //prevent any tree changes to avoid overlapping with another filter change
    //or an item being added
    synchronized(m_addOrUpdateLock)
    {
    synchronized(m_addRemoveLock)
    {
      freezeLayouts();
      showSameFlag = showSames;
      showDifferentFlag = showDiffs;
      showLeftOnlyFlag = showLones;
      showRightOnlyFlag = showRones;
      // The tree is emptied, then every pooled leaf is filtered again, so the tree ends up with
      // exactly the leaves that pass and their folders.
      removeAllButVisibleRoot();
      getFirstRootChild().setState(0);

      boolean stop;
      stop = m_dbComponent.setPhase2Maximum(m_leafPool.size());
      int size = m_leafPool.size();
      int i;
      int progressCount = 0;
      // Progress is reported every size/10 leaves, e.g. every 25 for 250 leaves; with 10 or fewer,
      // after every leaf.
      int threshhold = 1;
      if(size > 10)
        threshhold = size / 10;
      for(i=0; i<size; i++)
      {
        progressCount++;
        applyFilterToItem((VtzcItem)m_leafPool.elementAt(i));
        if(progressCount == threshhold)
        {
          //set the progress and give them a chance to stop us
          progressCount = 0;
          stop |= m_dbComponent.setPhase2Current(i);
        }
        // Stopping leaves the new flags set and the tree only partly rebuilt and unsorted.
        if(stop)
          break;
      }
      unfreezeLayouts();
      //final progress update, which is also a last chance to stop before sorting
      stop |= m_dbComponent.setPhase2Current(i);
      if(!stop)
      {
        sort();
        validate();
      }
    }
    }
  }

  //collects the ids and states of the items that are left only, right only or different
  public void getSynchCandidates(Vector vIds, Vector vStatus)
  {
    for(int i=0; i<m_leafPool.size(); i++)
	{
	  VtzcItem item = (VtzcItem)m_leafPool.elementAt(i);
      // Collects states 3, 4 and 5; vIds and vStatus grow together, so equal indices describe the
      // same item.
      boolean status =
	    ( item.getState() == 3
        | item.getState() == 4
        | item.getState() == 5);
       if(status)
       {
         VbzuDBObjectId id = item.getDbObjId();
         vIds.addElement(id);
         vStatus.addElement(new Integer(item.getState()));
       }
	}
  }
  //called while loading
  public void addOrUpdateLeaf(VbzuDBObjectId objid, int systemIndexSrcOrDest, int finalState)
  {
      VtzcItem leaf = null;
      synchronized(m_addOrUpdateLock)
      {
        //serialize update access to leaf pool. find the leaf's state
        if(!m_dbComponent.isViewingComparison())
        {
               if(systemIndexSrcOrDest == 2)
               {
                   //Check for a single sided object and if not in schemamap, set other variable
                   if(objid.isSchemaObject())
                   {
                     //The second check tests for a left->right map that's NOT a wildcard and therefore means
                     //the name is unknown in right.
                     if(m_schemaMap.applyMap(objid.getSchema()) != objid.getSchema())
                       if(m_schemaMap.applyMapInReverse(objid.getSchema()) == objid.getSchema())
                         objid.setOther(VTZC_NOT_MAPPED);
                   }
                   leaf = locateLeafInPool(objid,true/*reverse map*/);
                   //only a leaf still waiting for this side gets updated
                   if (leaf != null && leaf.getState() != 1)
			leaf = null;
               }
               else if(systemIndexSrcOrDest == 1)
               {
                     // Index 1 looks up under its own schema, with no mapping.
                     leaf = locateLeafInPool(objid,false/*don't reverse map*/);
               }
        }
        else
        {
            // When viewing a comparison no lookup is made, so every call creates a new leaf.
            if((systemIndexSrcOrDest == 4 ||
                  systemIndexSrcOrDest == 2) && objid.isSchemaObject())
            {
                //Check for a single sided object and if not in schemamap, set other variable
                if(m_schemaMap.applyMap(objid.getSchema()) != objid.getSchema())
                  if(m_schemaMap.applyMapInReverse(objid.getSchema()) == objid.getSchema())
                    objid.setOther(VTZC_NOT_MAPPED);
            }
        }
        if(leaf != null )
        {
          leaf.setState(finalState);
        }
        else
        {
          if(     systemIndexSrcOrDest == 2
              || systemIndexSrcOrDest == 4 )
          {
            // Identity check against the constant; only objects tagged above keep their unmapped
            // schema.
            if (objid.getOther() != VTZC_NOT_MAPPED)
            {
              objid.setSchema(m_schemaMap.applyMapInReverse(objid.getSchema()));
            }
          }
          
          // The caller's objid, with its schema possibly rewritten, becomes the leaf's id.
          leaf = new VtzcItem(objid, systemIndexSrcOrDest, getApp(), new oracle.sysman.vtz.vtzc.VtzcAttributeProxy(this, getApp()));

          // Type 16 is labelled with the full name from the schema map, using the right-hand
          // lookup for indices 2 and 4.
          if (objid.getType() == 16)
          {
	    // Fully quilify the user name with the database name - e.g. : B@D2
	    String userName;

	    if (systemIndexSrcOrDest == 2 ||
	        systemIndexSrcOrDest == 4)
            {
	      userName = m_schemaMap.fullFromRightName(objid.getName());
            }
	    else
            {
	      userName = m_schemaMap.fullFromLeftName(objid.getName());
            }
	    leaf.setLabel(userName);
          }
          
          //always put it in the leaf pool, even if you don't add it
          putInLeafPool(objid.toString(),leaf);
        }
            
        //leaf pool maintained, search out for tree presence now
        applyFilterToItem(leaf);
      }// synch end
  }
  
  private void putInLeafPool(String key, VtzcItem item)
  {
    // A repeated key overwrites the index entry but the earlier leaf stays in the pool.
    int newIndex = m_leafPool.size();//since next call adds at end
    m_leafPool.insertElementAt(item,newIndex);
    m_leafPoolIndex.put(key,new Integer(newIndex));
  }

  private VtzcItem getFromLeafPool(String key)
  {
    Integer i = (Integer)m_leafPoolIndex.get(key);
    if(i != null)
      return (VtzcItem)m_leafPool.elementAt(i);
    else
      return null;
  }
  
  VtzcItem locateLeafInPool( VbzuDBObjectId objid)
  {
    return locateLeafInPool( objid, false);
  }
  VtzcItem locateLeafInPool( VbzuDBObjectId objid, boolean reverseMap)
  {
    // Works on a copy, so reverse mapping never changes the caller's objid.
    VbzuDBObjectId newObjId = new VbzuDBObjectId(objid);
	
    if ( reverseMap )
	newObjId.setSchema(m_schemaMap.applyMapInReverse(objid.getSchema()));
    
    VtzcItem element = getFromLeafPool(newObjId.toString());
    if(element != null)
    {
      return element;
    }
    return null;
  }
  

  //called when loading is done: items seen on one side only get their final
  //state, and the items still unknown are counted
  public void finishPhase1()
  {
    m_unknownCount = 0;
        for(int i=0; i<m_leafPool.size(); i++)
        {
          VtzcItem item = (VtzcItem)m_leafPool.elementAt(i);
			if(item.getState() == 1)
		{
			    item.setState(3);
			  applyFilterToItem(item);
		}
			if(item.getState() == 2)
			{
			    item.setState(4);
			  applyFilterToItem(item);
			}
		else if(item.getState() == 0)
			m_unknownCount++;
        }
        // From now on addToTreeInternal no longer calls makeVisible on new type folders.
        phase1Finished = true;
  }
  public int getUnknownCount()
  {
    return m_unknownCount;
  }

  //apply the current filter to the one item: it is put in the tree or taken out
  public void applyFilterToItem(VtzcItem item)
  {
    // Acts only when tree membership and the filter verdict disagree, so repeated calls are
    // harmless.
    if(filteredIn(item))
    {
      if(item.getTree() == null)
      {
        //add this item to the tree
        synchronized(m_addRemoveLock)
        {
          addToTreeInternal(item,item.getState(),false);
        }
      }
    }
    else
    {
      if(item.getTree() != null)
      {
        //remove this item from the tree
        synchronized(m_addRemoveLock)
        {
          removeItem(item);
        }
      }
    }
  }
 
  //removes the item from the tree, together with folders that become empty
  private void removeItem(VtzcItem item)
  {
    VtzcItem parent = item.getNonRootParent();
    if(parent == null)
      return;
      
    parent.removeItems(item.getIndex(), 1);
    
    if(!parent.hasChildren() && (parent != getFirstRootChild()))
    {
      removeItem(parent);
    }
    else if(parent.hasChildren())
    {
      ((VtzcItem)parent.getItem(0)).updateParentState();
    }
  }

    
  private boolean filteredIn(VtzcItem item)
  {
    //check for specialized states - these always get in
    int state = item.getState();
    
    // States 7, 0, 1 and 2 are shown whatever the flags are.
    if(state == 7 || state == 0 || state == 1 || state == 2)
      return true;

    //then check the filter flags
  return ((showSameFlag && state == 6)
	|| (showDifferentFlag && state == 5)
	|| (showLeftOnlyFlag && state == 3)
	|| (showRightOnlyFlag && state == 4));

  }
  
  public void setSchemaMap(VbzuSchemaMap schemaMap)
  {
    m_schemaMap = schemaMap;
  }

  //Inserts the item under the folder of its type and, for schema objects, under the
  //folder of its schema; missing folders are created (or reused from the folder table).
  //Returns the item that ends up in the tree.
  private VtzcItem addToTreeInternal(VtzcItem objectItem, int finalState, boolean frozen)
  {

    VbzuDBObjectId id = objectItem.getDbObjId();

    int finalStateOfItem = objectItem.getState();
    VtzcItem grandParent = getFirstRootChild();

    int grandParentCount = grandParent.getItemCount();
    int i = 0;
    VtzcItem grandParentJustFound = null;
    
    for(i=0; i<grandParentCount; i++)
    {
      grandParentJustFound = (VtzcItem)grandParent.getItem(i);
      // Type folders are found by display name with a linear scan.
      if(grandParentJustFound.getName().equals(VxxTypeConstants.typeIndextoDisplayName(id.getType())))
        break;
    }      
    if(i == grandParentCount)
    {
      //a new Type, make one up under root.
      VbzuDBObjectId grandParentId = new VbzuDBObjectId(id.getType(),"" ,VxxTypeConstants.typeIndextoDisplayName(id.getType()));
      String hashKey = VxxTypeConstants.typeIndextoDisplayName(id.getType())+":";
      grandParentJustFound = (VtzcItem)_folderHashTable.get(hashKey);
      if(grandParentJustFound == null)
      {
        grandParentJustFound = new VtzcItem(grandParentId,finalStateOfItem,true/*drawThisTreeItemOnly*/, getApp(), null/*no-attr*/);
        _folderHashTable.put(hashKey,grandParentJustFound);
      }
      getFirstRootChild().addItem(grandParentJustFound, lc);
      // A reused folder gets state 0 again.
      grandParentJustFound.setState(0);
      if(!phase1Finished)
        makeVisible(grandParentJustFound);
    }

    //type folder is guaranteed to exist now. Now find the schema folder under it or make one.
    VtzcItem theSchemafyingParent;
    if(id.isSchemaObject())
    {
      //Schema: first determine what its schema is.
      String schemaName = id.getSchema();
      if(m_schemaMap != null)
      {
        // Identity check: leaves tagged as not mapped keep their raw schema as the folder name.
        if(id.getOther() != VTZC_NOT_MAPPED)
              schemaName =  m_schemaMap.fullFromLeftName(id.getSchema());
      }
    
      int thisLevelChildrenCount = grandParentJustFound.getItemCount();
      VtzcItem child = null;
      //Do linear search to see if we already have a child folder with this schema's name
      int childIndex;
      for(childIndex=0; childIndex<thisLevelChildrenCount; childIndex++)
      {
        child = (VtzcItem)grandParentJustFound.getItem(childIndex);
        if(child.getName().equals(schemaName))
        {
          break;
        }
      }
      
      if(childIndex == thisLevelChildrenCount)
      {
        //this one never even existed, create it
        VbzuDBObjectId theSchemaId = new VbzuDBObjectId(168,"", id.getSchema());
        String hashKey = grandParentJustFound.getName()+":"+schemaName;
        child = (VtzcItem)_folderHashTable.get(hashKey);
        if(child == null)
        {
          child = new VtzcItem(theSchemaId, finalStateOfItem, true/*drawThisTreeItemOnly*/,getApp(), null/*no-attr*/);
		  child.setLabel(schemaName);
          _folderHashTable.put(hashKey,child);
        }
        grandParentJustFound.addItem(child, lc);
        child.setState(0);
      }
      theSchemafyingParent = child;
    }
    else
    {
      //no schema, so all stuff under this type
      theSchemafyingParent = grandParentJustFound;
    }
    
    VtzcItem current = null;
    // Duplicates are looked for only outside comparison viewing.
    if(!m_dbComponent.isViewingComparison())
          current = theSchemafyingParent.findChild(id);
    
    if(current == null)
    {
      theSchemafyingParent.addItem(objectItem, lc);
      objectItem.updateParentState();
      return objectItem;
    }

    // An existing child only takes the new state; objectItem is not inserted and keeps a null
    // tree.
    current.setState(finalState);
    return current;
  }
  
  public void sort()
  {
    // Sorts the children of every folder in the table, including folders not in the tree at the
    // moment. The two loading threads of a comparison each sort at their end, while the other may
    // still add leaves: the same lock as addOrUpdateLeaf keeps them apart.
    synchronized(m_addOrUpdateLock)
    {
    Enumeration enumeration = _folderHashTable.elements();
    while(enumeration.hasMoreElements())
    {
      VtzcItem schemaBranch = (VtzcItem)enumeration.nextElement();
      sortItem(schemaBranch, lc);
    }
    }
 }
  
  public VtzcItem getFirstRootChild()
  {
    return (VtzcItem)getRoot().getItem(0);
  }
  public void removeAllButVisibleRoot()
  {
    //remove everything beneath the visible root
    Enumeration oe = getEnumeration(getFirstRootChild());
    Object currItem = null;
    
    // Children come before parents, so a node is cleared only after its children were visited and
    // the walk keeps its place.
    while (oe.hasMoreElements() ) 
    {
      currItem = oe.nextElement();
      ((VtzcItem)currItem).removeItems(0,((VtzcItem)currItem).getItemCount());
    }
  }
  
  public VtzcItem getSelectedItem()
  {
    // Assumes a single-selection model; with no selection the first root child stands in.
    DTreeSingleSelection sel = (DTreeSingleSelection)getSelection();
    if(sel.getHasSelection())
    {
      return (VtzcItem)sel.getSelectionRanges().getFirstItem();
    }
    else
    {
      return getFirstRootChild();
    }
  }
  
  public void setSelectedItem(VtzcItem selectedItem)
  {
    // A new selection object replaces the current one.
    DTreeSingleSelection sel = new DTreeSingleSelection();
    setSelection(sel);
    sel.selectItem(selectedItem);
    
  }
  
  public VtzcTreeEnum getEnumeration(VtzcItem node)
  {
    return new VtzcTreeEnum(node);
  }
  
  public VtzcTreeEnumForReportWriter getEnumerationForReportWriter(VtzcItem node)
  {
    return new VtzcTreeEnumForReportWriter(node);
  }
  public void sortItem(VtzcItem item, VtzcLexicalComparator lc)
  {
    int count = item.getItemCount();
    VtzcItem[] array = new VtzcItem[count];
    for(int i=0; i<count; i++)
    {
      array[i] = (VtzcItem)item.getItem(i);
    }
    // Items are taken out, sorted and put back; a null comparator keeps the current order.
    item.removeItems(0,count);
    if(lc != null)
    {
      Sort.qSort(array,array.length,lc);
    }
    item.addItems(array,0);
  }
}
