/*
 * Shows reorganization objects in a multi-select tree inside a scroll box, and moves the selected
 * ones to a destination by reporting each node to a listener. The constructor builds the tree,
 * panel and icon list. addShuttlePaneListener and setParentShuttlePanel should be called before a
 * move: the move code reports only through the listener and calls the parent panel for most nodes.
 * moveSelectedNodes starts a worker thread whose run walks the selection in moveNodes, loading
 * children on demand through addPropagules, and then signals completion; setCancelled(true) stops
 * the walk at its next check. updateRelatedNodes keeps the destination flags of parent, owner and
 * child nodes in step after a node changes side.
 */
package oracle.sysman.vdkt.rew;

import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;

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
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxValidationException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public abstract class VdktReorgShuttlePane
  implements DTreeExpansionListener, DTreeSelectionListener, Runnable
{
	/**
	 * All set-up is in init; the panel field is created by its initializer before this body runs,
	 * so init can add to it.
	 */
	public VdktReorgShuttlePane()
	{
		init();	
	}
	
	public void addShuttlePaneListener(VdktReorgShuttlePaneListener listener)
	{
		// Only one listener is kept; a later call replaces the earlier one.
		m_listener = listener;
	}

	public void setParentShuttlePanel(VdktReorgDTreeShuttlePanel parentShuttlePanel)
	{
		// moveNodes calls validateSysObject on this panel for every node whose folder type is
		// neither 1000 nor 1001, so it must be set before such a move.
		m_shuttlePanel = parentShuttlePanel;
	}
	
	public EwtContainer getPanel() {return m_panel;}
	
	/**
	 * Reports whether the selection holds at least one node not yet in the destination, so that a
	 * move would do something; an empty selection gives false. Each range names a parent and a run
	 * of consecutive child indexes; for example, start 3 and count 2 visits items 3 and 4 of that
	 * parent. Every selected item is cast to VdktReorgDTreeSimpleNode.
	 */
	public boolean isSelectedItems()
	{
		int nOutsideCount=0;
		
	    int i, j;
	    // walk every node within the selected ranges
	    int offset = 0;
   		VdktReorgDTreeSimpleNode node;

	    DTreeRangeSet ranges = m_multiSelect.getSelectionRanges();
	    for (i=0; i<ranges.getCount(); i++)
	    {
	        DTreeRange range = ranges.getRange(i);

	        offset = range.getStartIndex();
	        for (j=0; j<range.getCount(); j++)
	        {
	        	node = (VdktReorgDTreeSimpleNode)range.getParent().getItem(offset);
	        	offset++;
	        	
	        	if(!node.objectInDestination())
	        	{
	        		nOutsideCount++;
	        	}
	        }
 	    }

	    // if any nodes are not in destination then we can move them
	    return (nOutsideCount > 0)?true:false;
	}

  /**
   * Returns at once; the move runs on a new thread, so every listener callback from moveNodes and
   * run arrives on that worker thread, not on the caller's.
   */
  public void moveSelectedNodes()
  {
    m_createThread = new Thread(this);
    m_createThread.start();
  }

  public boolean isCancelled()
  {
    return m_cancelled;
  }

  public void setCancelled(boolean b)
  {
    m_cancelled = b;
  }

  public boolean isBusy()
  {
    return m_isBusy;
  }

  /**
   * Worker body. moveNodes may return normally or early, when the user answers 2 at the SYS alert.
   * Either way the thread reference is dropped and the cancel flag is reset so the next move
   * starts uncancelled, and then the listener hears of completion.
   */
  public void run()
  {
    moveNodes();
    m_createThread=null;
    setCancelled(false);
    if(m_listener!=null)
      m_listener.shuttlePaneMoveSelectedNodesComplete(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""));
  }

 	/**
 	 * Rolls a node's change of side up to its parent (and, for a leaf, to its owner) and down to
 	 * its children and grandchildren. A parent becomes in when none of its children is outside,
 	 * and out as soon as one is. The node is counted among its parent's children, so its own flag
 	 * should already show the move. Example: three children, one outside, moving in gives a count
 	 * of 1 and the parent is untouched; once all three are in, the count is 0 and the parent is
 	 * set in with the given deleted flag.
 	 */
 	protected void updateRelatedNodes(VdktReorgDTreeNode nodeUpdate, int nType, boolean bInDestination, boolean bDeleted)
 	{
		int nPos=0, nOutsideCount=0, nOwnerOutsideCount=0;
		int nCount=0, nCountTable = 0, nCountIndex = 0;
	   	DTreeItem dChildItem, dNodeItem, dParentItem, dOwnerItem;
	   	
	   	// When nType is 1001 only the parent is rolled up, and control then falls through to the
	   	// downward pass below; any other nType takes the else branch.
	   	if(nType == 1001)
	   	{
		   	// Get the parent of this node.
	   		dParentItem = nodeUpdate.getParent();
		   	if(dParentItem instanceof VdktReorgDTreeNode)
		   	{
	   			// Count the number of sub-nodes.
	   			nCountTable = ((VdktReorgDTreeNode)dParentItem).getCount();
		   		for( nPos = 0; nPos < nCountTable; nPos++ )
		   		{
		   			dChildItem = ((VdktReorgDTreeNode)dParentItem).getItem( nPos );
			   		// Both tests below count a child that is outside the destination, so
			   		// nOutsideCount ends as the number of outside children whatever bInDestination
			   		// is.
			   		if(dChildItem instanceof VdktReorgDTreeNode)
			   		{
			   			//Is this child node in the destination?
				   		if(!((VdktReorgDTreeNode)dChildItem).objectInDestination() && !bInDestination)
				   		{
				   			nOutsideCount++;
				   		}
				   		// Is this node out of scope?
				   		else if(!((VdktReorgDTreeNode)dChildItem).objectInDestination() && bInDestination)
				   		{
				   			nOutsideCount++;
				   		}
			   		}
		   		}
		   		
		   		// If all child nodes have simultaneously left, or entered the scope
		   		if((bInDestination && nOutsideCount == 0) || (!bInDestination && nOutsideCount > 0))
		   		{
		   			// We set the parent to out if the child nodes are out.
	   				((VdktReorgDTreeNode)dParentItem).setInDestination(bInDestination);
	   				((VdktReorgDTreeNode)dParentItem).setDeleted(bDeleted);
		   		}
		   	}
	   	}
	   	else
	   	{
	   		// If this is a leaf node ...
	   		if(nodeUpdate.getCount() == 0)
	   		{
		   		// Leaf case: roll up to parent and owner, then return without the downward pass; a
		   		// non-leaf with nType other than 1001 skips the roll-up and only propagates
		   		// downward.
		   		dParentItem = nodeUpdate.getParent();
		   		
		   		// Check disposition.
				if(dParentItem instanceof VdktReorgDTreeNode)
				{
			   		//Count the number of sub-nodes.
			   		nCountTable = dParentItem.getItemCount();
				   	for( nPos = 0; nPos < nCountTable; nPos++ )
				   	{
				   		dChildItem = dParentItem.getItem( nPos );
				   		if(dChildItem instanceof VdktReorgDTreeNode)
				   		{
				   			if(!(((VdktReorgDTreeNode)dChildItem).objectInDestination()))
				   			{
				   				nOutsideCount++;
				   			}
				   		}
				   	}
				   	
					// If all child nodes have simultaneously left, or entered the scope
			   		if((bInDestination && nOutsideCount == 0) || (!bInDestination && nOutsideCount > 0))
			   		{
			   			// We set the parent to out if the child nodes are out.
		   				((VdktReorgDTreeNode)dParentItem).setInDestination( bInDestination );
		   				((VdktReorgDTreeNode)dParentItem).setDeleted(bDeleted);
			   		}

					//Now try to get the owner.
					dOwnerItem = dParentItem.getParent();
					// The owner is the parent's parent. Entering requires every owner child to be
					// inside; leaving is decided by the parent-level nOutsideCount from above, so
					// the owner goes out when the leaf's parent has any outside child.
					if(dOwnerItem instanceof VdktReorgDTreeNode)
					{
				   		//Count the number of sub-nodes.
				   		nCountTable = ((VdktReorgDTreeNode)dOwnerItem).getCount();
					   	for( nPos = 0; nPos < nCountTable; nPos++ )
					   	{
					   		dChildItem = ((VdktReorgDTreeNode)dOwnerItem).getItem( nPos );
					   		if(dChildItem instanceof VdktReorgDTreeNode)
					   		{
					   			if(!(((VdktReorgDTreeNode)dChildItem).objectInDestination()))
					   			{
					   				nOwnerOutsideCount++;
					   			}
   							}
					   	}

						// The owner leaves the destination when the parent's children are out.
				   		if((bInDestination && nOwnerOutsideCount == 0) || (!bInDestination && nOutsideCount > 0))
				   		{
			   				((VdktReorgDTreeNode)dOwnerItem).setInDestination( bInDestination );
			   				((VdktReorgDTreeNode)dOwnerItem).setDeleted( bDeleted );
				   		}
					}
				}
				return;
	   		}
	   	}

		// The downward pass reaches exactly two levels: each child and each grandchild takes
		// bInDestination, while their deleted flags are left unchanged.
		nCountTable = nodeUpdate.getCount();
		// Check disposition of children.
		for( int nPos1 = 0; nPos1 < nCountTable; nPos1++ )
		{
			dChildItem = nodeUpdate.getItem( nPos1 );
			if(dChildItem instanceof VdktReorgDTreeNode)
			{
				((VdktReorgDTreeNode)dChildItem).setInDestination( bInDestination );
				nCountIndex = ((VdktReorgDTreeNode)dChildItem).getCount();
				if( nCountIndex != 0 )
				{
					for(nCount = 0; nCount < nCountIndex; nCount++)
					{
						dNodeItem = ((VdktReorgDTreeNode)dChildItem).getItem( nCount );
						if(dNodeItem instanceof VdktReorgDTreeNode){
						((VdktReorgDTreeNode)dNodeItem).setInDestination(bInDestination);
						}
					}
				}
			}
		} 
 	}	
	
	public DTree getTree() {return m_tree;}

	protected abstract void loadDTree();
	public abstract void addNode(DTreeSimpleParent parent, int type, String strSchema, String strObject, int nSubType);
	public abstract void removeNode(DTreeSimpleParent parent, int type, String strSchema, String strObject, int nSubType);
	
	//----------------------------------------------------------
	// implementation of dTreeSelectionChanging
	//----------------------------------------------------------
	public void dTreeSelectionChanging(DTreeSelectionEvent dTreeSelectionEvent)
	{
	}

	//----------------------------------------------------------
	// implementation of dTreeSelectionChanged
	// Used to update button status when selection changes
	//----------------------------------------------------------
	public void dTreeSelectionChanged(DTreeSelectionEvent dTreeSelectionEvent)
	{
		if(m_listener!=null)
	  		m_listener.shuttlePaneSelectionChanged(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""));
	}
	
	//----------------------------------------------------------
	// implementation of dTreeItemCollapsing
	//----------------------------------------------------------
	public void dTreeItemCollapsing(DTreeItemEvent dTreeItemEvent)
	{
	}

	//----------------------------------------------------------
	// implementation of dTreeItemCollapsed
	//----------------------------------------------------------
	public void dTreeItemCollapsed(DTreeItemEvent dTreeItemEvent)
	{
	}

	//----------------------------------------------------------
	// implementation of dTreeItemExpanding
	//----------------------------------------------------------
	public void dTreeItemExpanding(DTreeItemEvent dTreeItemEvent)
	{
	}

	//----------------------------------------------------------
	// implementation of dTreeItemExpanded
	//----------------------------------------------------------
	public void dTreeItemExpanded(DTreeItemEvent dTreeItemEvent)
	{
	}
	
	/**
	 * Fills the nine-slot icon array once per pane, in a fixed order. If the shared bundle were
	 * null the slots would stay null and no later call would retry, because the array already
	 * exists; init creates the bundle before calling this.
	 */
	public void getItemIcons()
	{
 		if (m_staticImgList == null)
 		{
			m_staticImgList = new Image[9];
			if (m_imgBundle != null)
			{
				m_staticImgList[0] = m_imgBundle.getImage("2000");
	   		m_staticImgList[1] = m_imgBundle.getImage("2253");
				m_staticImgList[2] = m_imgBundle.getImage("2100");
				m_staticImgList[3] = m_imgBundle.getImage("2101");
				m_staticImgList[4] = m_imgBundle.getImage("2112");
				m_staticImgList[5] = m_imgBundle.getImage("2105");
				m_staticImgList[6] = m_imgBundle.getImage("2114");
				m_staticImgList[7] = m_imgBundle.getImage("2115");
				m_staticImgList[8] = m_imgBundle.getImage("2202");
			}			
 		}
	}

	//***********************************************************************************
	// Private Functions
	//***********************************************************************************

	private void init()
	{
		// The pane listens to its own tree: selection changes are forwarded to the shuttle
		// listener, and the expansion callbacks do nothing.
		m_tree = new DTree();
		m_tree.addSelectionListener(this);
		m_tree.addExpansionListener(this);

		//Create and set the multiple selection.
		m_multiSelect = new DTreeMultipleSelection();
		// Multiple selection is what lets getSelectionRanges return several ranges for
		// isSelectedItems and moveNodes to walk.
		m_tree.setSelection(m_multiSelect);
		ScrollBox sB =  new ScrollBox(m_tree);
		sB.setHDisplayPolicy(0);
		sB.setVDisplayPolicy(0);
		sB.setSize(m_tree.getPreferredSize());

		// A 1x1 grid makes the scroll box fill the whole panel returned by getPanel.
		m_panel.setLayout(new GridLayout(1,1));
		m_panel.add(sB);
		m_panel.validate();
		m_tree.validate();
		
  	//get image bundle
  	if(m_imgBundle==null)
  	{
  		//create new ImageBundle
  		m_imgBundle =  new ImageBundle("Vta");
  	}

		// Must follow the bundle set-up above; the static bundle is created only by the first pane
		// and is shared by every later one.
		getItemIcons();	
	}

	/**
	 * Reports each selected node, or its descendants, to the listener as a move; the listener does
	 * the actual moving. Cancellation is checked before each range, each selected item, and each
	 * child and grandchild, so a cancel takes effect at the next item. Descent stops at
	 * grandchildren, which matches the two levels addPropagules loads.
	 */
	private void moveNodes()
	{
	   	int i, j, k, l;
	    
	    	// walk every node within the selected ranges
	    	int offset = 0;
		DTreeRange range;
		int itemCount;
		int childCount;
		VdktReorgDTreeNode nodeToMove,nodeChild,nodeGrandChild;

		DTreeRangeSet ranges = m_multiSelect.getSelectionRanges();
	    	for (i=0; i<ranges.getCount() && !isCancelled(); i++)
	    	{
	        		range = ranges.getRange(i);

				offset = range.getStartIndex();
				pass2:
				for (j=0; j<range.getCount(); j++)
				{
					if(isCancelled()) break pass2;

					DTreeItem node = range.getParent().getItem( offset );
					offset++;
					try
					{
						// Read again for every item. If the object is not initialised, the
						// exception is ignored and the previous option stays in force, starting
						// from REORG_OPTION_UNKNOWN.
						m_reorgOption = m_obj.getReorgOption();
					}
					catch(VboInsufficientInitException e){}

					// Tablespace mode: selected items are simple nodes, reported with type 14, no
					// schema, the label as name and subtype -1; items already in the destination
					// are skipped.
					if(m_reorgOption == ReorgOptionType.REORG_OPTION_TBSP)
					{
						VdktReorgDTreeSimpleNode tablespaceNode = (VdktReorgDTreeSimpleNode)node;
						if(m_listener!=null && !tablespaceNode.objectInDestination())
							m_listener.shuttlePaneMoveNode(	new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""),
				  				tablespaceNode,
				  				14,
				  				null,
				  				tablespaceNode.getLabel(), -1);
					}
					else
					{
						// In every other mode nothing happens without a listener, including the
						// SYS check and the loading of children.
						if(m_listener!=null)
						{
							nodeToMove = (VdktReorgDTreeNode)node;
							if( !nodeToMove.objectInDestination() )
							{
								int nObjectType = nodeToMove.getFolderType();
								// Folder types other than 1000 and 1001 are reported as single
								// objects, after the parent panel's SYS flag is set to true.
								if(nObjectType != 1000 && nObjectType != 1001 )
								{
									m_shuttlePanel.validateSysObject(true);
									m_listener.shuttlePaneMoveNode(	new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""),
														nodeToMove,
														nodeToMove.getFolderType(),
														nodeToMove.getObjectSchema(),
														nodeToMove.getObjectName(),
														nodeToMove.getContainedType());
								}
								else
								{
									// Keep a check for SYS schema
									boolean isSysTable = ((nObjectType == 1000 && (nodeToMove.getObjectName()).equals("SYS"))?true:false);
									boolean isSysSch = ((nObjectType == 1001 &&  (nodeToMove.getObjectSchema()).equals("SYS"))?true:false);
									// A type 1000 node named SYS, or a type 1001 node with schema
									// SYS when this pane is a VdktReorgLeftShuttle, first needs
									// the ACCESS$ reorganize check against the wizard session.
									if( isSysTable || (isSysSch && this instanceof VdktReorgLeftShuttle) )
									{
										VdktReorgWizardSelectedItem selItem = new VdktReorgWizardSelectedItem("ACCESS$",13);
										boolean migrate = (m_reorgOption == ReorgOptionType.REORG_OPTION_MIGRATED);
										try
										{
											DbappCmdHandler.validateReorganizeObject(VtxWindowsUtil.getFrame(getPanel()),
																							m_wizObj.getSession(),selItem, migrate );
										}
										catch (VxxValidationException e)
										{
											// When the check fails the user is asked. Answer 2
											// abandons the whole move, though run still reports
											// completion. Answer 1 clears the panel's SYS flag and
											// goes on. Any other answer, including 4 when no frame
											// or message is available, just goes on.
											MessageBundle mb = new MessageBundle("Vto");
											String strMessage = mb.getMessage("2115", false);
											int result = showAlert(VtxWindowsUtil.getFrame(getPanel()), strMessage, 1, 3);
											if(result == 2)
											{
												return;
											}
											else if( result == 1 && m_shuttlePanel != null )
												m_shuttlePanel.validateSysObject(false);
										}
									}
									// Scan the children of the node to be moved.
									addPropagules(nodeToMove);
									// Counted after addPropagules has loaded the children, so a
									// folder that gained children is walked instead of being
									// reported whole.
									itemCount = nodeToMove.getItemCount();
									if(itemCount == 0 && !isCancelled())	// no children: move the node itself
									{
									  	m_listener.shuttlePaneMoveNode(	new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""),
															nodeToMove,
															nodeToMove.getFolderType(),
															nodeToMove.getObjectSchema(),
															nodeToMove.getObjectName(),
															nodeToMove.getContainedType());
									}
									else
									{
										pass3:
										for (k = 0; k < itemCount; k++)
										{
											if(isCancelled()) break pass3;

											node = nodeToMove.getItem( k );
											if(node instanceof VdktReorgDTreeNode)
											{
												nodeChild = (VdktReorgDTreeNode)node;
												// Leaf children other than type 1001 are reported
												// only while they are still outside the destination.
												if(	nodeChild.getItemCount() == 0 && nodeChild.getFolderType() != 1001)
												{
													if(!nodeChild.objectInDestination())
													{
														m_listener.shuttlePaneMoveNode(	new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""),
															nodeChild,
															nodeChild.getFolderType(),
															nodeChild.getObjectSchema(),
															nodeChild.getObjectName(),
															nodeChild.getContainedType());
													}
												}
												else
												{
													childCount = nodeChild.getItemCount();
													// A childless type 1001 child reaches this point and
													// is reported without the destination check.
													if(childCount == 0)
													{
														m_listener.shuttlePaneMoveNode(	new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""),
															nodeChild,
															nodeChild.getFolderType(),
															nodeChild.getObjectSchema(),
															nodeChild.getObjectName(),
															nodeChild.getContainedType());
													}
													else
													{
														// Grandchildren are the deepest level reported;
														// items below them are never visited.
														pass4:
														for (l = 0; l < childCount; l++)
														{
															if(isCancelled()) break pass4;

															node = nodeChild.getItem( l );
															if(node instanceof VdktReorgDTreeNode)
															{
																nodeGrandChild = (VdktReorgDTreeNode)node;
																if(	!nodeGrandChild.objectInDestination())
																{
																		  	m_listener.shuttlePaneMoveNode(	
																		  		new ActionEvent(this,ActionEvent.ACTION_PERFORMED,""),
																		  		nodeGrandChild,
																		  		nodeGrandChild.getFolderType(),
																		  		nodeGrandChild.getObjectSchema(),
															      										nodeGrandChild.getObjectName(),
																		  		nodeGrandChild.getContainedType());
																}
															}
														} //for
													}
												}
											}
										} //for
									}
								}
							}
						} //m_listener
					}
				} //for
			} //for
	}

	/**
	 * Loads the node's children once, with isExpandedOnce preventing a second load, then loads
	 * their children through scanAllChildren so that moveNodes finds two loaded levels. A lost
	 * connection or SQL error is only traced, and the walk goes on with whatever children exist.
	 */
	protected void addPropagules(VdktReorgDTreeNode nodeToMove)
	{
		try
		{
			if(!nodeToMove.isExpandedOnce())
				nodeToMove.addChildren();
		}
		catch(VdbLostConnectionException e)
		{
			VxxtTRACE.out ("Lost Connection Exception in VtzpNewPropFldrNode.setExpanded(): "+e.reason);
		}
		catch(VdbSQLException e)
		{
			VxxtTRACE.out ("SQL Exception in VtzpNewPropFldrNode.setExpanded(): "+e.reason);
		}
	      scanAllChildren(nodeToMove);
	}

	/**
	 * Loads the children of each direct child not yet expanded, one level only; errors are traced
	 * per child, so one failure does not stop the rest.
	 */
	protected void scanAllChildren(VdktReorgDTreeNode nodeToMove)
	{
		int itemCount = nodeToMove.getItemCount();
		if(itemCount == 0)
			return;

		for (int k = 0; k < itemCount; k++)
		{
			DTreeItem node = nodeToMove.getItem( k );
			if(node instanceof VdktReorgDTreeNode)
			{
				VdktReorgDTreeNode nodePass2 = (VdktReorgDTreeNode)node;
				try
				{
					if (!nodePass2.isExpandedOnce())
						nodePass2.addChildren();
				}
				catch(VdbLostConnectionException e)
				{
					VxxtTRACE.out ("Lost Connection Exception in VtzpNewPropFldrNode.setExpanded(): "+e.reason);
				}
				catch(VdbSQLException e)
				{
					VxxtTRACE.out ("SQL Exception in VtzpNewPropFldrNode.setExpanded(): "+e.reason);
				}
			}
		}
	}

	/**
	 * Shows an alert and returns its runAlert result. With no frame, or a null or empty message,
	 * nothing is shown and 4 is returned, which moveNodes treats as carrying on.
	 */
	protected int showAlert(Frame frame,String strMessage,int nSeverity,int nOptions)
	{
		int nResult = 0;
		if( frame != null && strMessage != null && !strMessage.equals(""))
		{
			AppAlert alert = new AppAlert(frame,strMessage,nSeverity,nOptions);
			
			// This alert will be aligned with respect to the frame
			nResult = alert.runAlert();
			return nResult;
		}
		return 4;
	}
	
	private VdktReorgShuttlePaneListener m_listener = null;
	/**
	 * Polled by the worker thread between items; volatile makes a change made on another thread
	 * visible to it.
	 */
	private volatile boolean m_cancelled = false;
	protected boolean m_isBusy = false;
	/**
	 * Holds the running worker; run clears it when the move finishes.
	 */
	private Thread m_createThread = null;

	/**
	 * moveNodes reads the reorganize option from this object for every item, so it must be set
	 * before a move.
	 */
	protected VdkbReorgObject m_obj = null;
	/**
	 * Supplies the database session for the SYS check in moveNodes.
	 */
	protected VdktReorgWizardObject m_wizObj = null;
	protected ReorgOptionType m_reorgOption = ReorgOptionType.REORG_OPTION_UNKNOWN;

	protected DTree m_tree = null;
	protected EwtContainer m_panel = new EwtContainer();
	protected DTreeMultipleSelection m_multiSelect = null;
	/**
	 * Per-pane icon array, filled once by getItemIcons.
	 */
	public Image[] m_staticImgList = null;
  	/**
  	 * Shared by every pane; created by the first init and reused afterwards.
  	 */
  	public static ImageBundle m_imgBundle = null;
	private ScrollBox m_sB=null;

	private VdktReorgDTreeShuttlePanel m_shuttlePanel	= null;
}
