/*
 * Fills the left-hand tree of a reorganization shuttle from database queries and keeps each item's
 * in-destination flag in step as objects move between the two lists. loadDTree reads the reorg
 * option from the bound object and builds either flat tablespace nodes or expandable schema nodes,
 * recording any query failure in a flag and message that callers read back through hasPrivError
 * and getPrivErrorMessage. addNode and removeNode find the affected node, flip its destination
 * flag and selection, and in schema mode hand off to updateRelatedNodes, which carries the change
 * between a partitioned table or index and its partitions. Every query runs through the one
 * m_dbConn, so its result rows must be read before the next execute.
 */
package oracle.sysman.vdkt.rew;

import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbParamList;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgLeftShuttle extends VdktReorgShuttlePane 
{
	//=====================================================================
	//  Constructor of the Shuttle for the left panel.
	//=====================================================================
	public VdktReorgLeftShuttle (final VdkbReorgObject vbo, VdktReorgWizardObject wizObj)
	{
		super();
		// The connection is created here, before loadDTree, because loadDTree runs its queries
		// through it.
		m_obj = vbo;
		m_wizObj = wizObj;
		if (m_dbConn == null)
			m_dbConn = new VdktReorgDbConnection(m_wizObj.getSession());
		loadDTree();	     
	}
	
	
	public void reloadTree(VdkbReorgObject vbo)
	{
		// Swapping the object and then clearing the old root items keeps nodes of the previous
		// object from staying next to the newly loaded ones.
		m_obj = vbo;
		removeAllItems();
		loadDTree();
	}
	
	private void removeAllItems()
	{
		int num, i;
		
		// Removing index 0 once per original count empties the root, because the remaining items
		// shift down after each removal; with no root set there is nothing to clear.
		DTreeSimpleRoot myRoot = (DTreeSimpleRoot)m_tree.getRoot();

		if (myRoot == null) return;

		num = myRoot.getItemCount();
		for (i = 0; i < num; i++)
		{
			myRoot.removeItems(0,1);
		}
			
	}

	//=====================================================================
	//  Loads the Types into the Left panel to populate the Shuttle
	//=====================================================================
	public void loadDTree()
	{
		int i;

		// Cleared on every load so that a failure from an earlier load is not reported again.
		m_privError = false;		
		String[] tableSpaceNames;

		try
		{
			// If this throws, m_reorgOption keeps whatever value it already held, and the branch
			// below follows that value.
			m_reorgOption = m_obj.getReorgOption();
		} 
		catch(VboInsufficientInitException iie) 
		{
			VxxtTRACE.out("VboInsufficientInitException: VdktReorgDTreeShuttle.createSourceDTree: "+iie.getMessage());
			VxxtTRACE.stackTrace(iie);
		}

		// Tablespace mode builds one flat level of leaf nodes and leaves m_rootNodes as it was; on
		// failure it records the error, empties the tree and stops.
		if (m_reorgOption == ReorgOptionType.REORG_OPTION_TBSP) 
		{
			try
			{
				m_dbConn.execute("GetTablespaceNames");
			} 
			catch (VdbSQLException e) 
			{
				m_privError = true;
				m_privErrorMessage = e.reason +  ":" + e.sqlStmt;
				removeAllItems();
				return;
			} 
			catch(VdbLostConnectionException vblext)
			{
				m_privError = true;
				m_privErrorMessage = vblext.getMessage();
				removeAllItems();
				return;
			}

			// All names are copied out of the result rows before the tree is touched.
			m_numOfRootNodes = m_dbConn.getNumRows();
			tableSpaceNames = new String[m_numOfRootNodes];

			for (i = 0; i < m_numOfRootNodes; i++) 
			{
				tableSpaceNames[i] = m_dbConn.getField(i, 0);
			}

			DTreeSimpleRoot tableSpaceRoot = new DTreeSimpleRoot();
			m_tree.setRoot(tableSpaceRoot);

			for (i = 0; i < m_numOfRootNodes; i++)
			{
				tableSpaceRoot.addItem(new VdktReorgDTreeSimpleNode(tableSpaceNames[i], m_staticImgList[8]));
			}
			tableSpaceRoot.setExpanded(true);
		} 
		else
		{
			// Unlike the tablespace branch, a failure here does not return at once; the row count
			// is still read and the check below decides.
			try
			{
				m_dbConn.execute("GetSchemaNames");
			} 
			catch (VdbSQLException e) 
			{
				m_privError = true;				
				m_privErrorMessage = "";
				// For Oracle error code 942, a bundle message is put on its own line ahead of the
				// reason and statement.
				if (e.oracleError == 942) {
					m_privErrorMessage = m_msgBundle.getMessage("5010",false) + '\n';
				}
				m_privErrorMessage = m_privErrorMessage + e.reason +  ":" + e.sqlStmt;
			}
			catch(VdbLostConnectionException vblext)
			{
				m_privError = true;
				m_privErrorMessage = vblext.getMessage();
			}
			m_numOfRootNodes = m_dbConn.getNumRows();

			// An empty schema list also leaves an empty tree, but without setting the error flag.
			if (m_privError || m_numOfRootNodes == 0) 
			{
				removeAllItems();			
				return;
			}                   
	
			DTreeSimpleRoot root = new DTreeSimpleRoot();
			m_tree.setRoot(root);
			
			String[]schemaNames = new String[m_numOfRootNodes];
            
			for (i = 0; i < m_numOfRootNodes; i++) 
			{
				schemaNames[i] = m_dbConn.getField(i, 0);
			}
			m_rootNodes = new VdktReorgDTreeNode[m_numOfRootNodes];     
			for (i = 0; i < m_numOfRootNodes; i++) 
			{
				// Each schema node gets the schema name both as its display name and as its
				// schema, and is kept in m_rootNodes for the name lookups below.
				m_rootNodes[i] = new VdktReorgDTreeNode(schemaNames[i], m_staticImgList[2], m_panel, m_wizObj.getSession(), 1000, schemaNames[i], m_reorgOption);
				// If a node contains a Parent__Root as an item then it will be displayed with a "+" next to it
				m_rootNodes[i].addItem(new DTreeSimpleParent("", null));
				m_rootNodes[i].addItemCount();
				root.addItem(m_rootNodes[i]);
			}
		}
	}

	protected boolean hasPrivError()
	{
		return m_privError;
	}
	
	protected String getPrivErrorMessage()
	{
		return m_privErrorMessage;
	}
	
	protected VdktReorgDTreeSimpleNode findNode(String toFind)
	{		
		// Linear search of the root's direct items by exact name; it returns the first match or
		// null, expects a root to be set, and casts every item to VdktReorgDTreeSimpleNode, so it
		// fits the tablespace tree.
		VdktReorgDTreeSimpleNode currentNode = null;   
		int i = 0;
		boolean foundP = false;
		DTreeSimpleRoot root=(DTreeSimpleRoot)m_tree.getRoot();		
		int c = root.getItemCount();		   
		for (int j = 0; j < c; j++)
		{
			currentNode = (VdktReorgDTreeSimpleNode)root.getItem(j);
			if (currentNode.getObjectName().compareTo(toFind) == 0) 
			{
				foundP = true;
				break;	  
			}					    
		}		
		return foundP ? currentNode : null;
	}

	//=====================================================================
	// Used by expanded nodes to find a child node based on type and name
	//=====================================================================
	protected VdktReorgDTreeNode findNode(int pRootType, String pRootName, String pChildName, int pChildType, boolean expand)
	{
		// Three-step lookup: the schema node named pRootName in m_rootNodes, then its folder whose
		// contained type is pChildType (or pRootType when pChildType is -1), then the item named
		// pChildName inside that folder. With expand false, an unexpanded schema or folder ends
		// the search with null.
		VdktReorgDTreeNode parentNode = null;
		VdktReorgDTreeNode childNode = null;
		int i = 0;
		boolean foundP = false;
		
		if (m_numOfRootNodes == 0) return null;
		    
		for (i = 0; i < m_numOfRootNodes; i++)
		{
			parentNode = m_rootNodes[i];
			if (parentNode.getObjectName().compareTo(pRootName) == 0) 
			{
				foundP = true;
				break;
			}
		}
		if (!foundP) return null;			
		// A node's children are only present after it has been expanded once, so expansion is
		// forced here before getCount is read.
		if (!parentNode.isExpandedOnce())   // if the tree item isn't expanded once
		{
			if (expand)
				parentNode.setExpanded(true, true, true); // make it expand by force
			else
				return null;
		}
		int c = parentNode.getCount();
		foundP = false;
		for (i = 0; i < c; i++)
		{
			DTreeItem item = parentNode.getItem(i);			
			
			if (item instanceof VdktReorgDTreeNode) // is it a parent type
			{
				childNode = (VdktReorgDTreeNode)item;
				if (pChildType == -1)
				{
					if (childNode.getContainedType()== pRootType)
					{
						foundP = true;
						break;
					}
				}
				else
				{
					if (childNode.getContainedType() == pChildType)  // if it is the right Parent type found
					{
						foundP = true;
						break;
					}
				}
			}
		}
		
		if (!foundP) return null; // no such parent exists
		
		// For type 1 the folder itself is the answer; no child name is matched.
		if (pRootType == 1)
			return childNode;
		
		if (!childNode.isExpandedOnce())   // if the tree item isn't expanded once
		{
			if (expand)
			   childNode.setExpanded(true, true, true); // make it expand by force
			else
			{
		       // Instead of forcing the folder open, the child name is added to the folder's
		       // grey-out list with its schema and type, and no node is returned.
		       childNode.addGreyOutItem(pChildName, pRootName, pRootType);
			   return null;
			}   
		}

		int c2 = childNode.getCount();
		VdktReorgDTreeNode foundNode = null;
		foundP = false;
		for (i = 0; i < c2; i++)
		{
			DTreeItem item2 = childNode.getItem(i);

			if (item2 instanceof VdktReorgDTreeNode)
			{
				foundNode = (VdktReorgDTreeNode)item2;
				if (foundNode.getObjectName().compareTo(pChildName) == 0) 
				{
					foundP = true;
					break;	  
				}
			}	    
		}
		if (!foundP) return null;
		
		return foundNode;
	}
	
	public void addNode(DTreeSimpleParent pNode, int pRootType, String pRootName, String pChildName, int pChildType)
	{		
		// m_isBusy is true only while this update runs and is reset at the end.
		m_isBusy = true;
		
		if (m_reorgOption == ReorgOptionType.REORG_OPTION_TBSP) 
		{
			VdktReorgDTreeSimpleNode currentNodeTS = null;
			currentNodeTS = findNode(pChildName);
			if (currentNodeTS != null)
			{
				currentNodeTS.setInDestination(false);
				m_multiSelect.toggleItem(currentNodeTS);	 
				m_multiSelect.toggleItem(currentNodeTS);
			}
		}
		else
		{
		    VdktReorgDTreeNode currentNode = null;
		    // expand is true so the node is found even if its schema or type folder has never been
		    // opened.
		    currentNode = findNode(pRootType, pRootName, pChildName, pChildType, true);	    
		    if (currentNode != null) {
			    currentNode.setInDestination(false);
			    m_multiSelect.toggleItem(currentNode);	 
			    updateRelatedNodes(currentNode, pRootType, false,false);
		    }
		}		
		m_isBusy = false;		
        
	}
	public void removeNode(DTreeSimpleParent pNode, int pRootType, String pRootName, String pChildName, int pChildType) 
	{		
		VdktReorgDTreeNode currentNode = null;
		VdktReorgDTreeSimpleNode currentNodeTS = null;
		// An item already marked as in the destination is left alone, and m_isBusy is not touched.
		if (((VdktReorgDTreeSimpleNode)pNode).objectInDestination())
			return;
		m_isBusy = true;
		if (m_reorgOption == ReorgOptionType.REORG_OPTION_TBSP) 
		{
			currentNodeTS = (VdktReorgDTreeSimpleNode) pNode;
			currentNodeTS.setInDestination(true);
			if (m_multiSelect.isSelected(currentNodeTS))
				m_multiSelect.toggleItem(currentNodeTS);
		} 
		else
		{
   		    currentNode = (VdktReorgDTreeNode)pNode;
		    currentNode.setInDestination(true);
		    if (m_multiSelect.isSelected(currentNode))
			    m_multiSelect.toggleItem(currentNode);	    
		    // pullFromlist1 is true here and false in addNode; that flag decides which way the
		    // related nodes are moved.
		    updateRelatedNodes(currentNode, pRootType, true, false);
		}
	    m_isBusy = false;
	}

	protected void updateRelatedNodes(VdktReorgDTreeNode p, int pRootType, boolean pullFromlist1, boolean instantReload)   			
	{
		// The superclass update always runs; the partition handling after it runs only when the
		// database reports version 8.0 or later, and a failed version check counts as older.
		super.updateRelatedNodes(p, pRootType, pullFromlist1, instantReload);
		boolean supVersion = false;
		try
		{
		   	if (compareDBVersionTo(m_wizObj.getSession(),"8.0") >= 0)
			   supVersion = true;
		}catch(VdbLostConnectionException vblext){} // just for trappping the error
		catch(VdbSQLException vsqlext){}// just for trappping the error

		if (!supVersion)
			return; // database older than 8.0, you don't need to do the following
		
		String schema = p.getObjectSchema();
		String pRelName = p.getObjectName();
		String queryName = "";
		int t = -1;
		int s = -1;
		VdbParamList v = new VdbParamList();
		boolean partitionQuery = false;
		boolean indexPartitionQuery = false;
		
		// Type 4 lists its partitions with GetPartitionNamesOfIndex and looks them up as type 36;
		// type 13 uses GetPartitionNamesOfTable and type 37.
		if (pRootType == 4)
		{
			s = 36;
			queryName = "GetPartitionNamesOfIndex";
			partitionQuery = true;
		}
		else if (pRootType == 13)
		{
			s = 37;
			queryName = "GetPartitionNamesOfTable";
			partitionQuery = true;
		}
		if (partitionQuery)
		{
			v.clearParameters();
			v.addItem(schema);
			v.addItem(pRelName);

			// Each execute replaces the rows read through getNumRows and getField; a failed query
			// gives no rows.
			int num = 0;
			try
			{
				m_dbConn.execute(queryName, v);
				num = m_dbConn.getNumRows();
			}catch(VdbLostConnectionException vblext){} // just for trappping the error
			catch(VdbSQLException vsqlext){}// just for trappping the error
			int i;
			VdktReorgDTreeNode foundNode;
			
			for (i = 0; i < num; i++)
			{
				// Lookup without expansion; a partition not yet loaded comes back null and is
				// handled in the else branch.
				foundNode = findNode(s, schema, m_dbConn.getField(i,0), -1, false);
				if (foundNode != null)
				{		        
					foundNode.setInDestination(pullFromlist1);
					super.updateRelatedNodes(foundNode, pRootType, pullFromlist1, instantReload);
				}
				else			
				{
					// Only when moving back to the left list are partitions that are not loaded
					// yet recorded in the grey-out list of their type folder.
					if (!pullFromlist1)
					{	
 					    VdktReorgDTreeNode folder = getParentTypeFolder(s, schema, pRelName);
						Vector partitionWaitingForList = getPartitionNames(s, pRelName, schema);
						for (i = 0; i < partitionWaitingForList.size(); i++)
						  folder.UpdateGreyOutList((String) partitionWaitingForList.elementAt(i), schema, s, true);												
					}					
				}        		  
			}
		}		
		// partition types: update the parent index or table
		if (pRootType == 36)
		{
			// The parent name is the text before the first dot of the partition's name, so a
			// partition named ORDERS.P1 gives ORDERS; partition names are expected to contain a
			// dot.
			t = 4;
			pRelName = pRelName.substring(0, pRelName.indexOf("."));

			indexPartitionQuery = true;
		}
		else if (pRootType == 37)
		{
			t = 13;
			pRelName = pRelName.substring(0, pRelName.indexOf("."));

			indexPartitionQuery = true;
		}
		
		if (indexPartitionQuery)
		{
			VdktReorgDTreeNode foundNode = findNode(t, schema, pRelName, -1, false);
			if (foundNode != null)
			{		        
				boolean hasAllChildrenInList2;
				// Moving a partition into the destination always marks its parent as in the
				// destination. Moving it back marks the parent as in the destination only while
				// canEnableParentObject returns false.
				if (pullFromlist1 == true)
				{
					hasAllChildrenInList2 = true;
				}
				else // it is going from list2 to list1, the parent is supposed to be parallelable 
					// if all of its children are in its list
					hasAllChildrenInList2 = !canEnableParentObject(pRootType, pRelName, schema, pullFromlist1);
				
				foundNode.setInDestination(hasAllChildrenInList2);
				super.updateRelatedNodes(foundNode, pRootType, hasAllChildrenInList2, instantReload);				
			}
			else
			{
				if (pullFromlist1 == false)	
				{
					VdktReorgDTreeNode folder = getParentTypeFolder(t, schema, pRelName);
					boolean parentInList2 = true;
					// check all the brothers of the node and see if 
					// any of them is not in list2, then the parent is paralizable
				    parentInList2 = canEnableParentObject(pRootType, pRelName, schema, pullFromlist1);
					// The parent is not loaded, so its name is recorded in its type folder's
					// grey-out list together with the canEnableParentObject result.
					folder.UpdateGreyOutList(pRelName, schema, t, parentInList2);				    
				}					
			}
		}
		
		// Repaints the tree so that the changed destination flags become visible.
		m_tree.invalidateCanvas();
	}
		
    private VdktReorgDTreeNode getParentTypeFolder(int pRootType, String pRootName, String pParentName)
	{	
		// Same first two steps as findNode, but it never expands anything and returns the type
		// folder itself, or null when the schema or folder is missing.
		if (m_numOfRootNodes == 0) return null;
		    
		int i;
		VdktReorgDTreeNode parentNode = null;
		VdktReorgDTreeNode childNode = null;
		boolean foundP = false;
		for (i = 0; i < m_numOfRootNodes; i++)
		{
			parentNode = m_rootNodes[i];
			if (parentNode.getObjectName().compareTo(pRootName) == 0) 
			{
				foundP = true;
				break;
			}
		}
		if (!foundP) return null;			
		
		int c = parentNode.getCount();
		
		foundP = false;
			for (i = 0; i < c; i++)
			{
				DTreeItem item = parentNode.getItem(i);			
				if (item instanceof VdktReorgDTreeNode) // is it a parent type
				{
					childNode = (VdktReorgDTreeNode)item;
					if (childNode.getContainedType()== pRootType)
					{
					   foundP = true;
					   break;
					}
					
				}				
			}
		
		if (!foundP) return null; // no such parent exists

		return childNode;
	}	
	public int compareDBVersionTo(VdbIDLSession session, String v) throws VdbSQLException, VdbLostConnectionException
	{
		// A result of zero or more means the database is at or above version v, which is how
		// updateRelatedNodes uses it.
		return session.compareDatabaseProductVersionTo(v);
	}

   /**
    * This method returns true if "the given parent object can be set 
    * in destination list or not".
    * If all the children of the parent are in the list2, 
    * we should enable the parent itself and then return true
    */
    private boolean canEnableParentObject(int pRootType, String pRootName, String schema, boolean pullFromlist1)
    {
		// Counts listed partitions that are loaded in the tree and not in the destination.
		// Example: three partitions, two loaded and not in the destination, one not loaded gives
		// cnt 2 against size 3, so the result is false. An empty list gives 0 == 0 and returns
		// true when moving back.
		Vector partitionWaitingForList = getPartitionNames(pRootType, pRootName, schema);
		int cnt = 0;
		VdktReorgDTreeNode node;
		int size = partitionWaitingForList.size();
		for (int m=0; m < size; m++)
		{		    
			node = findNode(pRootType, schema, (String) partitionWaitingForList.elementAt(m), -1, false); 									
		    if ((node != null) && (!node.objectInDestination()))
			    cnt ++;
	    }
	    
	    if (cnt == size) 
	    {
		    if (!pullFromlist1)
				return true; // is in the destination list, won't be added to toBeDisabeld list

	    }		
		return false;
    }

    /**
     * This method returns a vector of partiton names of the given parent object
     */
    private Vector getPartitionNames(int pRootType, String pRootName, String schema)
    {
       	VdbParamList v = new VdbParamList();
  	    v.clearParameters();
	    v.addItem(schema);
	    v.addItem(pRootName);	    
    
	    // Only types 37 (table) and 36 (index) select a query; any other type leaves the query
	    // name empty. A failed query returns an empty Vector instead of throwing.
	    String queryName = "";
	    if (pRootType == 37)
			queryName = "GetPartitionNamesOfTable";
		else if (pRootType == 36)
			queryName = "GetPartitionNamesOfIndex";

		try
		{
			m_dbConn.execute(queryName, v);
		}catch(VdbLostConnectionException vblext){ return new Vector(); } // just for trappping the error
		catch(VdbSQLException vsqlext){ return new Vector(); }// just for trappping the error
  
		Vector partNameList = new Vector();
		for (int i = 0; i < m_dbConn.getNumRows(); i++)
		{
			partNameList.addElement(m_dbConn.getField(i,0));
		}

		return partNameList;
    }

	//==========================================================================================
	//...................  private data members of the class           
	//==========================================================================================

    private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
	private VdktReorgDTreeNode rootnode = null;
	/**
	 * Row count from the latest loadDTree query; findNode and getParentTypeFolder use it to bound
	 * their scan of m_rootNodes.
	 */
	private int m_numOfRootNodes;
    private VdktReorgDTreeNode[] m_rootNodes; // used for LeftShuttle only!!
	private VdktReorgDbConnection m_dbConn = null;
	/**
	 * Set by loadDTree and read back through hasPrivError and getPrivErrorMessage.
	 */
	private boolean m_privError = false;
	private String m_privErrorMessage = null;

}
