package oracle.sysman.vtz.vtzy;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.MarginBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.hTree.HTree;
import oracle.ewt.hTree.HTreeEvent;
import oracle.ewt.hTree.HTreeExpansionListener;
import oracle.ewt.hTree.HTreeItem;
import oracle.ewt.hTree.HTreeSelectionListener;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozExemplar;
import oracle.sysman.vbo.vboz.VbozExemplarHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtox.VtoxDependencySheet;
import oracle.sysman.vto.vtoz.VtozASMPropertySheet;
import oracle.sysman.vto.vtoz.VtozDependency;
import oracle.sysman.vto.vtoz.VtozExemplar;
import oracle.sysman.vto.vtoz.VtozPropagule;
import oracle.sysman.vto.vtoz.VtozPropertySheet;
import oracle.sysman.vto.vtoz.VtozSubobject;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzg.VtzgTreeNode;
import oracle.sysman.vtz.vtzp.VtzpDefFolderPayload;
import oracle.sysman.vtz.vtzp.VtzpPayload;
import oracle.sysman.vtz.vtzp.VtzpPropagulePayload;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * <p>Title: VtzyEditPage.java </p>
 * <p>Description: This class defines the view/add exemplars page of
 * the analysis wizard. It shows the analysed plan as a tree and the
 * properties of the selected node.</p>
 * <p>&nbsp;</p>
 */
public class VtzyEditPage extends VtzBaseWizardPage implements HTreeSelectionListener, HTreeExpansionListener, WizardValidateListener
{
  HTree sTree;

  EwtContainer info;

  ScrollBox sB;

  EwtContainer ip;

  Image image = null;
  
  VtoPropertySheet propertySheet = null;

  EwtContainer propertyPanel = null;

  /**
   * While true, the next onSelection rebuilds the info panel and the tree. It is cleared after one
   * attempt and set again only through setDoTest.
   */
  private boolean doTest = true;
  
  public VtzyEditPage(EwtContainer c, String pagetitle, VtzBaseWizard wiz)
  {
  	
    super(c, pagetitle, wiz);

    buildMainPanel();

  }

  /**
   * Builds a new tree on each call and makes it the scroll box content, replacing any earlier
   * tree.
   */
  private void loadTree()
  throws VboInsufficientInitException
  {

    sTree = new HTree();
    sTree.addSelectionListener(this);
    sTree.addExpansionListener(this);
    sTree.setLineStyle(3);
    sTree.setButtonStyle(3);
    sTree.setMultipleMode(false);

    // Only the array for the wizard's analysis type is filled. The other is passed to the root
    // node as null.
    String problemNames[] = null;
    String gProblemNames[] = null;
    if (((VtzyAnalysisWizard)wiz).getAnalysisType() == VtzyAnalysisWizard.DEPEND_ANALYSIS_TYPE)
    	problemNames = ((VtzyAnalysisWizard)wiz).getDependThread().getProblemNames();
    else
    	if (((VtzyAnalysisWizard)wiz).getAnalysisType() == VtzyAnalysisWizard.GRANT_ANALYSIS_TYPE)
    		gProblemNames = ((VtzyAnalysisWizard)wiz).getGrantThread().getProblemNames();
    	
    // Set on the class, before any node is created.
    VtzgTreeNode.setContainer(sTree);
    VtzgTreeNode rootNode = new VtzgTreeNode(((VtzyAnalysisWizard)wiz).getRepSession(), 167,
									    		 null, ((VtzyAnalysisWizard)wiz).getPlanName(), problemNames, gProblemNames);
    VtzpDefFolderPayload rootPayload = new VtzpDefFolderPayload(((VtzyAnalysisWizard)wiz).getRepSession(), ((VtzyAnalysisWizard)wiz).getPlanId(), wiz);
    rootNode.setPayload(rootPayload);
    sTree.addItem(null, rootNode);
    rootNode.setExpanded(true);
    sB.setContent(sTree);
    // The handler is called directly for the root, so fixDown runs on it.
    hTreeItemExpanded(new HTreeEvent(sTree, 2001, rootNode));

  }

  /**
   * <p>This is the method that gets started whenever the wizard moves onto this page</p>
   */
  public void onSelection()
  throws VtzException
  {
  
	wiz.wzd.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    //first call the super method to update the buttons
    super.onSelection();

    // For this page the title reads 2 of 4, from EditPage + 1 and TotalPages.
    wiz.wzd.setTitle("Analysis"+VtzBaseWizard.getMessageBundle().getMessage("0007", false)+"View/Add Exemplars"+VtzBaseWizard.getMessageBundle().getMessage("0006", false)+(VtzyAnalysisWizard.EditPage+1)+VtzBaseWizard.getMessageBundle().getMessage("0008", false)+VtzyAnalysisWizard.TotalPages);

    if( doTest )
    {
      try
      {
      	// Cleared so setInfoPanel shows the placeholder image instead of a sheet from an earlier
      	// pass.
      	propertyPanel = null;
      	setInfoPanel();
      	loadTree();
      }
      catch (VboInsufficientInitException e)
      {
      	 VxxtTRACE.stackTrace(e);
      }
      // Cleared even when loadTree fails, so no rebuild is tried until setDoTest(true).
      doTest = false;
    }

    // Records this page as the previous page in the base wizard.
    wiz.previousPage = VtzyAnalysisWizard.EditPage;  
    wiz.wzd.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

  }

  void setDoTest(boolean d)
  {
    doTest = d;
  }

  /**
   * Replaces the right-hand content with propertyPanel. When propertyPanel is null, it shows the
   * placeholder image instead.
   */
  private void setInfoPanel()
  {

    info.removeAll();
    info.setLayout(new GridLayout(1,1));
    
    if (propertyPanel != null)
    {
    	info.add(propertyPanel);
    }
    else
    {
	    ImageCanvas ic = new ImageCanvas(image);
      
	    // The image is sized from the dialog's 760 x 570: 760 / 4 = 190 wide and 2 * 570 / 3 = 380
	    // high.
	    ic.setSize((760 / 4), ((2 * 570) / 3));
	    info.add(ic);
    }
  	info.validate();

  }

  /**
   * <p>This method will create the main content panel for this wizard
   * page: a description label and the scroll box holding the tree.</p> 
   */
  private void buildMainPanel()
  {

    //Add the wizardValidate listener here, make sure you add it or your
    //code will never be called, the auto-unregister happens in super
    addWizardValidateListener(this);
    
    // The image is registered under tracker ID 1, so run() waits for it only in its second wait,
    // not before the dialog opens.
    image = wiz.getImageBundle().getImage("1400");
      
    //Add this image to the global tracker so that it gets loaded.
    wiz.globalTracker.addImage( image, 1 );


    TextWrapper w = WordWrapper.getTextWrapper();
    MultiLineLabel info1 = new MultiLineLabel(w, VtzBaseWizard.getMessageBundle().getMessage("4033", false));
    info1.setAlignment(1);
    info1.setFont(wiz.theFont);

    
    sB = new ScrollBox();
    sB.setHDisplayPolicy(0);
    sB.setVDisplayPolicy(0);
    sB.setBackground(Color.white);
    
    EwtContainer content = new EwtContainer();
    PushButton bAdd = new PushButton(VtzBaseWizard.getMessageBundle().getMessage("4033", false));

    PushButton bRemove = new PushButton(VtzBaseWizard.getMessageBundle().getMessage("4034", false));
    GridBagLayout gl = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();
    content.setLayout(gl);
    content.setBorder(new MarginBorder(0,0,0,5));
    // The scroll box spans both columns of row 0 and takes nearly all vertical space (weighty 100
    // against 1). The buttons sit in the left and right corners of row 1.
    gc.gridx = 0;
    gc.gridy = 0;
    gc.gridwidth = 2;
    gc.weighty = 100;
    gc.weightx = 1;
    gc.anchor = GridBagConstraints.NORTHWEST;
    gc.fill = GridBagConstraints.BOTH;
    gl.setConstraints(sB,gc);
    content.add(sB);
    gc.gridx = 0;
    gc.gridy = 1;
    gc.gridwidth = 1;
    gc.weighty = 1;
    gc.weightx = 1;
    gc.anchor = GridBagConstraints.NORTHWEST;
    gc.fill = GridBagConstraints.NONE;
    EwtContainer tempa = new EwtContainer();
    tempa.setBorder(new MarginBorder(5,0,5,0));
    tempa.setLayout(new GridLayout(1,1));
    tempa.add(bAdd);
    gl.setConstraints(tempa,gc);
    content.add(tempa);
    gc.gridx = 1;
    gc.gridy = 1;
    gc.gridwidth = 1;
    gc.weighty = 1;
    gc.weightx = 1;
    gc.anchor = GridBagConstraints.NORTHEAST;
    gc.fill = GridBagConstraints.NONE;
    EwtContainer tempb = new EwtContainer();
    tempb.setBorder(new MarginBorder(5,0,5,0));
    tempb.setLayout(new GridLayout(1,1));
    tempb.add(bRemove);
    gl.setConstraints(tempb,gc);
    content.add(tempb);
    
    
    // don't show the add/remove show exemplars buttons
    bAdd.setVisible(false);
    bRemove.setVisible(false);

    //Create the info page for the right side of the tech_page
    ip = new EwtContainer();
    ip.setLayout(new BorderLayout());
    ip.add(info1, "North");
    ip.add(content, "Center");

    //Add the left side and right side containers to the wizard page and 
    //set the layout, which will be dependent on the wizard.               
    info = new EwtContainer();
    // info stays empty until setInfoPanel fills it on the first selection.
    wizardLayout(ip, info);

  }


 
  /**
   * <p>This interface is implemented by this wizard page and will
   * be called if the user clicks on one of the nodes within the
   * selection tree.</p>
   * @param evt The event object associated with the tree selection
   * changed event
   */
  public void hTreeSelectionChanged (HTreeEvent evt)
  {
  	// Each branch saves the current sheet before replacing it. A VtoxDependencySheet is never
  	// saved, because the cast is to VtozPropertySheet.
  	wiz.wzd.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  	if( (propertySheet != null) && (!(propertySheet instanceof VtoxDependencySheet)) )
  		((VtozPropertySheet)propertySheet).saveContents();
  	
	HTreeItem item[] = sTree.getSelectedItems();
	// With single selection there is at most one item. With none selected, only the save above
	// happens.
	if (item.length == 1)	// the tree is in single selection mode
	{
		
		// The name is schema-qualified when the node has a schema, for example "APP.ORDERS", and
		// plain otherwise.
		String itemName = null;
		if( (((VTATreeNode)item[0]).getSchema()) != null )
		   itemName = ((VTATreeNode)item[0]).getSchema()+"."+((VTATreeNode)item[0]).getName();
		else
		   itemName = ((VTATreeNode)item[0]).getName();
		
		VTATreeNode parent = (VTATreeNode)((VTATreeNode)item[0]).getParent();
		// The root node shows the property sheet of the whole plan.
		if (parent == null)
		{
			// at root of tree
			if ((propertySheet != null) && (!(propertySheet instanceof VtoxDependencySheet)))
		  		((VtozPropertySheet)propertySheet).saveContents();
			propertyPanel = new EwtContainer();
			propertySheet = new VtozASMPropertySheet(wiz);
			propertySheet.createEmbedded(((VtzyAnalysisWizard)wiz).getVtozPlan(), propertyPanel);
			propertySheet.setAdvMode(true);
			setInfoPanel();			
		}
		else
		{
			// get sub-object
			VtzpPayload p = (VtzpPayload) parent.getPayload();
			
            // Children of a propagule payload are looked up in the source database. All other
            // children are looked up in the repository.
            VdbIDLSession sourceSession = null;
            if (p instanceof VtzpPropagulePayload)
            {
            	sourceSession = ((VtzyAnalysisWizard)wiz).getSourceSession();
            }
            else
            {
            	sourceSession = ((VtzyAnalysisWizard)wiz).getRepSession();
            }
            
			VtoObject obj = parent.getObjectForNode( itemName, sourceSession, -1, ((VtzyAnalysisWizard)wiz).getVboServer());
			// A null object means the node is a list table and is shown as a grid instead of a
			// property sheet.
			if (obj != null)
			{
				// node represents a VtoObject
				obj.setASMMode(true);
				propertyPanel = new EwtContainer();
				propertyPanel.setLayout(new BorderLayout());

		  		if ( (propertySheet != null) && (!(propertySheet instanceof VtoxDependencySheet)) )
		  			((VtozPropertySheet)propertySheet).saveContents();

					try
		  		{	
		  			
     				// Subobjects are forced into the catch path so their backend object is set
     				// from the parent first. The catch also receives a failed cast on the next
     				// line.
     				if( obj instanceof VtozSubobject )  
     					throw new ClassCastException();
     				
     				propertySheet = (VtozPropertySheet) ((VtzpPayload) parent.getPayload()).getPropertySheetForChild(obj, wiz, itemName);
		  		}
					catch( ClassCastException cce )
					{
						// the backend object has to be resolved through the parent node
						try
						{
							// The parent's object is loaded through the grandparent with the
							// repository session. The casts below require it to be a VtozPropagule
							// and, for dependencies, a VtozExemplar.
							VtoObject temp = ((VTATreeNode)parent.getParent()).getObjectForNode(parent.getName(), ((VtzyAnalysisWizard)wiz).getRepSession(), -1, ((VtzyAnalysisWizard)wiz).getVboServer());
						
							//so that getBackendObj can find the source session
							((VtozPropagule)temp).setSourceSession(((VtzyAnalysisWizard)wiz).getSourceSession());
							
							VboObject vo = temp.getBackendObj();
   
							if( obj instanceof VtozSubobject )
								((VtozSubobject)obj).setBackendObj(vo);
							else
							{
								// use the object wrapped by the exemplar as the backend object
								if( vo instanceof VbozExemplar )
									obj.setBackendObj(VbozExemplarHelper.narrow(vo).getVboObject());
							}
							
							// A dependency gets its exemplar and both sessions before its sheet is
							// built.
							if (obj instanceof VtozDependency)
							{	
							 	((VtozDependency)obj).setExemplarObject((VtozExemplar)temp);
							 	((VtozDependency)obj).setReposSession(((VtzyAnalysisWizard)wiz).getRepSession());
							 	((VtozDependency)obj).setSourceSession(((VtzyAnalysisWizard)wiz).getSourceSession());
							}
							   
							// Only dependencies get a sheet for themselves, and it is not cast, so
							// it may be a VtoxDependencySheet. Other objects get the sheet for the
							// parent's object.
							if (obj instanceof VtozDependency)
								propertySheet = ((VtzpPayload) parent.getPayload()).getPropertySheetForChild(obj, wiz, itemName);
							else
								propertySheet = (VtozPropertySheet) ((VtzpPayload) parent.getPayload()).getPropertySheetForChild(temp, wiz, itemName);								
						}
						catch (VboInsufficientInitException e)
						{
							VxxtTRACE.stackTrace(e);
							propertySheet = null;
							propertyPanel = null;
							setInfoPanel();
							wiz.wzd.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							return;
						}


					}
			  	// The sheet is filled from obj, even when it was chosen for the parent's object.
			  	propertySheet.createEmbedded(obj, propertyPanel);
				  propertySheet.setAdvMode(true);
				  setInfoPanel();
			}
			else
			{
				// item in list table
				if ( (propertySheet != null) && (!(propertySheet instanceof VtoxDependencySheet)) )
		  			((VtozPropertySheet)propertySheet).saveContents();
		  
				// Cleared so later saves skip the table view.
				propertySheet = null;
				// data source action used for the table
				String gds = ((VTATreeNode)item[0]).getGridDataSourceAction();
				// The grid is built from the node's data source action over the repository
				// session.
				EMMultiColumnWidget widget = new EMMultiColumnWidget(gds, ((VtzyAnalysisWizard)wiz).getRepSession(),info);
				widget.getTable().getGrid().setGridSelection(new MultipleRowSelection());
			
				propertyPanel = new EwtContainer();
				propertyPanel.setLayout(new GridLayout(1,1));
				propertyPanel.add(widget);
				setInfoPanel();
			}
		}
			
	}
  	wiz.wzd.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }


  
  /**
   * <p>This method is required when implementing HTree selection listener
   * interface object</p>
   * @param evt The event object associated with the tree selection
   * changing event
   */
  public void hTreeSelectionChanging (HTreeEvent evt)
  {
    // nothing to do
  }


  /**
   * <p>This method is part of the wizard validate listener object and is called
     whenever the next or finish button is pressed and the wizard will go on to
     another page.</p>
   * @param we The wizard event
   */
  public void wizardValidatePage(WizardEvent we)
  {
  	
  	// make sure the data is saved
  	
	if( (propertySheet != null) && (!(propertySheet instanceof VtoxDependencySheet)) )
		((VtozPropertySheet)propertySheet).saveContents();
  	
  }

  public void hTreeItemCollapsed( HTreeEvent e)
  {
    // nothing to do
  }

  /**
   * <p>This method is part of the expansion interface when implementing
     HTree expansion listener interface object</p>
   * @param e The event that was generated when the item in the
     tree was collapsing
   */
  public void hTreeItemCollapsing( HTreeEvent e)
  {
    // nothing to do
  }

  /**
   * <p>This method is part of the expansion interface when implementing
     HTree expansion listener interface object</p>
   * @param e The event that was generated when the item in the
     tree was expanded
   */
  public void hTreeItemExpanded( HTreeEvent e)
  {

    // always show the scroll bars while the expanded node is fixed up
    sB.setHDisplayPolicy(2);
    // fixDown runs on every expansion, including the root expansion from loadTree.
    sB.setVDisplayPolicy(2);

  
    ((VtzgTreeNode)e.getItem()).fixDown();

    // Restores the display policy set in buildMainPanel.
    sB.setHDisplayPolicy(0);
    sB.setVDisplayPolicy(0);


  }

  /**
   * <p>This method is part of the expansion interface when implementing
     HTree expansion listener interface object</p>
   * @param e The event that was generated when the item in the
     tree was expanding
   */
  public void hTreeItemExpanding( HTreeEvent e)
  {
    // nothing to do
  }



}
