package oracle.sysman.vtz.vtzs;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

/**
 * The introduction page describes the basic flow that a wizard user can expect in using
 * the sync wizard.
 */

public class VtzsIntroPage extends VtzBaseWizardPage implements WizardValidateListener
{

/**
 * First page of the sync wizard. Help is set once on the container here instead of in onShow.
 */
public VtzsIntroPage(EwtContainer aContainer, String aTitle, VtzsSyncWizard parent)
{
	//The container is the holder that represents the actual page inside the frame.
	super(aContainer, aTitle, parent);


	buildMainPanel();


	//help book
  aContainer.setHelpBook("master");

  //help topic
   aContainer.setHelpTopic("vtzIntroduction_page_Synchronization");

}

/**
 * onSelection is an inherited method that will be called when a user selects the specified page.
 * All initialization objects are set here.  If anything needs to be called when the page is picked,
 * it should be done here.
 */
public void onSelection() throws VtzException
{
	super.onSelection();

	if(wiz != null) //can wiz be null?  Do a check before we get to it.
	wiz.setTitle(VtzBaseWizard.getMessageBundle().getMessage("5001", false)
					 + VtzBaseWizard.getMessageBundle().getMessage("0007", false)
					 + VtzBaseWizard.getMessageBundle().getMessage("5002", false)
					 + VtzBaseWizard.getMessageBundle().getMessage("0006", false) + 1
					 + VtzBaseWizard.getMessageBundle().getMessage("0008", false) + 7);

	// Marks the intro page, page 0, as the last one entered.
	wiz.previousPage = 0;
}

/* This method builds the first page of the sync wizard.
 */
private void buildMainPanel()
{


		// Registered so the wizard calls wizardValidatePage, which has nothing to check on this
		// page.
		addWizardValidateListener(this);

		//the panel that will hold the main part of the wizard page
		EwtContainer rightPanelLabel = new EwtContainer();
			rightPanelLabel.setLayout(new GridLayout(1, 1));

		//instructions which are placed just below the heading of the intro page.
		MultiLineLabel label = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("5003", false));
		label.setAlignment(1);
		// Integer arithmetic multiplies first: 2 * 760 = 1520, 1520 / 3 = 506, so the size is 506
		// by 570.
		rightPanelLabel.setSize(2 * 760 / 3, 570);
		rightPanelLabel.add(label);

		//heading for intro page
		MultiLineLabel heading = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("5002", false));
		heading.setFont(wiz.theFont);
		heading.setAlignment(1);

		//must make certain that the globalTracker gets a reference to the picture that you wish to load on each page.
		Image c = wiz.getImageBundle().getImage("1300");

		//add the image to the tracker
		wiz.globalTracker.addImage(c, 0);

		//must use an image canvas if you use images.
		ImageCanvas canvas = new ImageCanvas(c);

		EwtContainer picture = new EwtContainer();

			picture.setLayout(new GridLayout(1, 1));

		//rightPanel is the main panel of the intro page
		EwtContainer rightPanel = new EwtContainer();
			rightPanel.setLayout(new BorderLayout(5, 0));

		rightPanel.add(heading, BorderLayout.NORTH);
		// The picture loaded above fills the space under the heading.
		rightPanel.add(canvas, BorderLayout.CENTER);

	//wizardLayout sizes and places the containers.
	wizardLayout(rightPanel, rightPanelLabel);

}

/**
 * The intro page has no input, so leaving it never needs a check.
 */
public void wizardValidatePage(WizardEvent e)
{

}

}
