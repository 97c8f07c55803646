package oracle.sysman.vtz.vtzq;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dTree.DTree;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzp.VtzpNewPropFldrNode;
import oracle.sysman.vtz.vtzp.VtzpNewPropTypeNode;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard page that shows the source database objects as a tree. Next is enabled only while a
 * VtzpNewPropTypeNode is selected. On validation, that node and the save checkbox state are handed
 * to the wizard.
 */
public class VtzqSelectPage extends VtzBaseWizardPage implements DTreeSelectionListener, WizardValidateListener, ItemListener
{

/**
 * Server the current tree was built for. It is compared with wiz.defaultServer to decide whether
 * the tree must be rebuilt.
 */
private String lastServer=null;

ScrollBox sB=null;

DTree sTree=null;

EwtContainer scrollBoxHolder=null;

private LWCheckbox m_save;

private EwtContainer centerPanel=null;

private VtzpNewPropTypeNode m_selectedItem=null;

/**
 * constructor
 * @param aContainer
 * @param aTitle
 * @param parent
 */
public VtzqSelectPage (EwtContainer aContainer, String aTitle, VtzqQuickChangeWizard parent)
{
	super(aContainer, aTitle, parent);

	buildMainPanel();


	//help book
	  aContainer.setHelpBook("master");

	//help topic
	 aContainer.setHelpTopic("vtzSelect_Database_Object_page_Quick_Change");



}

/**
 * this method is an inherited method that builds the page while on selection of this page
 * @throws VtzException
 */
public void onSelection() throws VtzException
{
	String pageTitle = "";
	try
	{
		super.onSelection();

		// The page number 2 and the count 6 are appended as text, because the left operand is
		// already a String.
		wiz.setTitle(VtzBaseWizard.getMessageBundle().getMessage("2001", false)
						 + VtzBaseWizard.getMessageBundle().getMessage("0007", false)
						 + VtzBaseWizard.getMessageBundle().getMessage("2006", false)
						 + VtzBaseWizard.getMessageBundle().getMessage("0006", false) + 2
						 + VtzBaseWizard.getMessageBundle().getMessage("0008", false) + 6);

				// Next is disabled on every entry. It is turned back on only when an existing tree
				// still holds a type node selection.
				setCanAdvance(false);

				//rebuild the tree only when there is none yet or the server has changed
				if (sTree == null || lastServer == null ||
						(wiz.previousPage == 0 && !lastServer.equals(wiz.defaultServer)) )
				{
						 // A server change only forces a rebuild when arriving from page 0. An
						 // existing plan is cleaned up and its directories dropped before a new
						 // plan replaces it.
						 if(((VtzqQuickChangeWizard)wiz).m_plan != null)
						 {
							 ((VtzqQuickChangeWizard)wiz).cleanUp();
							 ((VtzqQuickChangeWizard)wiz).m_vbDir = null;
							 ((VtzqQuickChangeWizard)wiz).m_vtDir = null;
						 }

						 ((VtzqQuickChangeWizard)wiz).m_plan = wiz.getNewVtozPlan(wiz.getRepositorySession(), ((VtzqQuickChangeWizard)wiz).m_vboServer,wiz);
						 ((VtzqQuickChangeWizard)wiz).m_planBackEnd = wiz.getNewVbozPlan(((VtzqQuickChangeWizard)wiz).m_plan, wiz.defaultServer);

						 // A fresh tree replaces the old one. The listener keeps the Next button
						 // in step with the selection.
						 sTree = new DTree();
						sTree.addSelectionListener(this);
						 int planId = ((VtzqQuickChangeWizard)wiz).m_planBackEnd.getPlanId();
            String rootTitle = null;
						DTreeSimpleRoot root = new DTreeSimpleRoot();
						sTree.setRoot(root);

						// The folder node is tied to the back-end plan just created through
						// planId.
						VtzpNewPropFldrNode topNode =
								new VtzpNewPropFldrNode(((VtzqQuickChangeWizard)wiz).m_sourceSession.getService(),
															 VTATreeNode.getTypeIcon(168),
															 wiz, wiz.getRepositorySession(), ((VtzqQuickChangeWizard)wiz).m_sourceSession,planId,0,null,-1,
															 false,wiz);

						root.addItem(topNode);
						sB.setContent(sTree);
						// Expanded only after it is placed in the scroll box, so the first level
						// is shown at once.
						topNode.setExpanded(true);

						// Recorded only after the whole build succeeds. A thrown exception leaves
						// the previous value in place.
						lastServer = wiz.defaultServer;
				 }
				else if (isItemSelected())
				{
						setCanAdvance(true);
				}

				// Marks this page as last visited. Coming back from a later page therefore never
				// matches previousPage == 0 and keeps the existing tree.
				wiz.previousPage = 1;


	}
	catch (VboInsufficientInitException e)
	{
		((VtzqQuickChangeWizard)wiz).cleanUp();
		// Each failure cleans up wizard state and is rethrown as a VtzException that carries only
		// a text description.
		VxxtTRACE.stackTrace(e);
		throw new VtzException("VboInsufficientInitException");
	}
	catch (VboDataSourceUpdateException e)
	{
		 ((VtzqQuickChangeWizard)wiz).cleanUp();
		 VxxtTRACE.stackTrace(e);
		 throw new VtzException("VboDataSourceException: " + e.reason);
	}
	catch (VtoCreationFailureException e)
	{
		 ((VtzqQuickChangeWizard)wiz).cleanUp();
		 VxxtTRACE.stackTrace(e);
		 throw new VtzException("VtoCreationFailureException: " + e.getMessage());
	}


	// Lays the panel out again so a newly set tree is shown. This is skipped when an exception
	// propagates.
	centerPanel.validate();

}

/**
 * constructs the main panel layout
 */
private void buildMainPanel()
{
		//register as a validation listener so we can check if a valid selection has been made.
		addWizardValidateListener(this);

		//get an instance of the image that should be placed at the top of the panel.
		Image c = wiz.getImageBundle().getImage("1001");

		//register the image with the tracker.
		wiz.globalTracker.addImage(c, 1);
		ImageCanvas canvas = new ImageCanvas(c);

		//all objects on the page will be placed in this container.
		centerPanel = new EwtContainer();

			centerPanel.setLayout(new BorderLayout());

			//this is the panel that will solely hold the save info option checkbox.
			EwtContainer saveHolder = new EwtContainer();
			saveHolder.setLayout(new BorderLayout());

			//this empty panel is just used for spacing
			EwtContainer spacerPanel = new EwtContainer();
			spacerPanel.setSize(10, 10);


			//This scroll box will display the database object tree on this page.
			sB = new ScrollBox();
			sB.setHDisplayPolicy(0);
			sB.setVDisplayPolicy(0);
			// 760 / 2 gives a preferred size of 380 by 570.
			sB.setSize(760 / 2, 570);
			sB.setBackground(Color.white);

			MultiLineLabel saveLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("2015", false));
			// Starts checked. The label only supplies the text and the accessible name; it is
			// never added to the layout.
			m_save = new LWCheckbox(saveLabel.getText(), true);
			m_save.addItemListener(this);
			saveHolder.add(m_save, BorderLayout.NORTH);
			AccessibleUtils.setLabeledBy(m_save, saveLabel);

			MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("2008", false));

			label.setAlignment(1);
			AccessibleUtils.setLabeledBy(sB, label);

			//there are three components stacked vertically inside the panel that will be the main panel on this page.
			centerPanel.add(label, BorderLayout.NORTH); //the prompt
			centerPanel.add(sB, BorderLayout.CENTER); //the database tree
			centerPanel.add(spacerPanel, BorderLayout.SOUTH); //the spacer

			//this container will hold the main panel and the save options checkbox.
			scrollBoxHolder = new EwtContainer();
			scrollBoxHolder.setLayout(new BorderLayout());

			scrollBoxHolder.add(centerPanel, BorderLayout.CENTER);

			scrollBoxHolder.add(saveHolder, BorderLayout.SOUTH);




		//create the heading for display at the top of the page.  The graphic will be placed here.
		MultiLineLabel heading = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("2007", false));
		heading.setFont(wiz.theFont);
		heading.setAlignment(3);

		//this contianer will hold the header and the main contents of the panel.
		EwtContainer rightPanel = new EwtContainer();
			rightPanel.setLayout(new BorderLayout());

		rightPanel.add(heading, BorderLayout.NORTH);
		rightPanel.add(canvas, BorderLayout.CENTER);

		//wizardLayout sizes and places the containers.
		wizardLayout(rightPanel, scrollBoxHolder);

}

/**
 * Nothing to do here; the checkbox state is read when the page is validated.
 */
public void itemStateChanged(ItemEvent e)
{

}

/**
 * this method changes the appearance of the next button dependant on if an item ahs been selected.
 * @param e DTreeSelectionEvent
 */
public void dTreeSelectionChanged(DTreeSelectionEvent e)
{
	// Next follows whether any selected item is a type node.
	if(isItemSelected())
		setCanAdvance(true);
	else
		setCanAdvance(false);
}


public void dTreeSelectionChanging(DTreeSelectionEvent e)
{
}


/**
 * this method is the implemented WizardValidate method.  Any validation that is needed should be done here.
 * @param e WizardEvent
 */
public void wizardValidatePage(WizardEvent e)
{

	((VtzqQuickChangeWizard)wiz).m_typeNode = m_selectedItem;

	((VtzqQuickChangeWizard)wiz).doSave(m_save.getState());
}


/**
 * Scans every selected range and stops at the first VtzpNewPropTypeNode, caching it in
 * m_selectedItem. If none is found it returns false but leaves the previous m_selectedItem in
 * place. Requires sTree to be built.
 */
public boolean isItemSelected() {

	DTreeRangeSet rs = sTree.getSelection().getSelectionRanges();
	for (int n = 0; n < rs.getCount(); n++) {
		DTreeRange range = rs.getRange(n);
		int startIndex = range.getStartIndex();
		for (int i = 0; i  < range.getCount(); i++) {
			// startIndex is advanced per item, so each range visits getCount() consecutive
			// children of its parent.
			DTreeItem item = range.getParent().getItem(startIndex++);
			if(item instanceof VtzpNewPropTypeNode)
			{
				m_selectedItem = (VtzpNewPropTypeNode)item;
				return true;
			}

		}
	}

	return false;
}


}
