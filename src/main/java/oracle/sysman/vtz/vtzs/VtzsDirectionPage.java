package oracle.sysman.vtz.vtzs;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

/**
 * The second page of the sync wizard allows the user to select the direction of the sync he or she desires.
 */
public class VtzsDirectionPage extends VtzBaseWizardPage implements WizardValidateListener, ItemListener
{

/**
 * Both options belong to one group, so exactly one is checked; left starts checked.
 */
private LWCheckbox left=null; //select the direction to sync option
private LWCheckbox right=null;
private ImageCanvas leftImageCanvas=null; //images for the left display
private ImageCanvas rightImageCanvas=null;
/**
 * True while the image for the left option is shown. That image is held in rightImageCanvas.
 */
private boolean isLeftImage=false; //flag to remember which image was last selected
/**
 * The one container whose content is swapped, so no new container is built on each change.
 */
private EwtContainer imageHolder = new EwtContainer();

/**
 * Constructor
 * @param aContainer EwtContainer
 * @param aTitle Title
 * @param parent VtzsSyncWizard
 */
public VtzsDirectionPage(EwtContainer aContainer, String aTitle, VtzsSyncWizard parent)
{
	super(aContainer, aTitle, parent);

	buildMainPanel();
}

/**
 * onSelection is an inherited method that will be called when a user selects the specified page.
 * All initialization objects are set here.  If anything needs to be called when the page is picked,
 * it should be done here.
 */
public void onSelection() throws VtzException{
	super.onSelection();

	if (wiz != null) //wiz could be somehow null. Do a check before we get to it.
		wiz.setTitle(VtzBaseWizard.getMessageBundle().getMessage("5001", false)
						 + VtzBaseWizard.getMessageBundle().getMessage("0007", false)
						 + VtzBaseWizard.getMessageBundle().getMessage("5004", false)
						 + VtzBaseWizard.getMessageBundle().getMessage("0006", false) + 2
						 + VtzBaseWizard.getMessageBundle().getMessage("0008", false) + 7);

	// Any thread the sync wizard still has running is stopped whenever this page is entered.
	if(((VtzsSyncWizard) wiz).m_thread != null)
		 ((VtzsSyncWizard) wiz).m_thread.stop();

	// Marks this page as the last one entered.
	wiz.previousPage = 1;
}

/**
 * buildMainPanel actually builds up the graphical interface.  The main panel for this wizard is the holder for
 * the two radio button choices (i.e. left or right direction) and the image that goes along with those choices.
 */
private void buildMainPanel()
{
		//Have to register this page as having a valiadte method so that the selected item can be verified
		addWizardValidateListener(this);

		//Get the two images that can be chosen from the imagebundle.
		Image r = wiz.getImageBundle().getImage("1301");
		Image l = wiz.getImageBundle().getImage("1302");

		//Register the images with the tracker.
		wiz.globalTracker.addImage(r, 1);
		wiz.globalTracker.addImage(l, 1);
		// Image "1301" goes to leftImageCanvas and "1302" to rightImageCanvas. rightImageCanvas is
		// the one paired with the left option.
		leftImageCanvas = new ImageCanvas(r);
		rightImageCanvas = new ImageCanvas(l);

		//this holder is the container that the image will change inside of, so we don't make a new
		//container everytime a new image is selected.
		imageHolder.removeAll();
		imageHolder.setLayout(new GridLayout(1, 1));
		imageHolder.add(rightImageCanvas);
		// Matches the left option being checked initially.
		isLeftImage = true;

		//the heading label that is placed at the top of the wizard page.
		MultiLineLabel labelMain = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("5005", false));
		labelMain.setFont(wiz.theFont);
		labelMain.setAlignment(1);
		//the panel to hold the heading label.
		EwtContainer c = new EwtContainer();
			// 5 pixel horizontal gap, no vertical gap.
			c.setLayout(new BorderLayout(5, 0));
			c.add(labelMain, BorderLayout.NORTH);

			c.add(imageHolder, BorderLayout.CENTER);

			MultiLineLabel labelItems = new MultiLineLabel(WordWrapper.getTextWrapper(),
						   VtzBaseWizard.getMessageBundle().getMessage("5006", false));
			labelItems.setAlignment(1);
			//keeps the option panel at the top
			EwtContainer d = new EwtContainer();

		//the main panel that holds that direction options.
		EwtContainer dataPanel = new EwtContainer();
			EwtContainer itemPanel = new EwtContainer();
			dataPanel.setLayout(new BorderLayout(5, 0));

			dataPanel.add(labelItems, BorderLayout.NORTH);
			// The options sit at the top of d, so the free space stays below them.
			dataPanel.add(d, BorderLayout.CENTER);
			LWCheckboxGroup group = new LWCheckboxGroup();

			// The two labels use the same names and swap the order of messages "5007" and "5008".
			left = new LWCheckbox(
					 VtzBaseWizard.getMessageBundle().getMessage("5007", false)
					 + " " + ((VtzsSyncWizard) wiz).getLeftName() + "  "
					 + VtzBaseWizard.getMessageBundle().getMessage("5008", false)
					 + " " + ((VtzsSyncWizard) wiz).getRightName(), true, group);
			left.addItemListener(this); //it is important to know if this option has been selected.

			right = new LWCheckbox(VtzBaseWizard.getMessageBundle().getMessage("5008", false)
										 + " " + ((VtzsSyncWizard) wiz).getLeftName() + "  "
										 + VtzBaseWizard.getMessageBundle().getMessage("5007", false)
										 + " " + ((VtzsSyncWizard) wiz).getRightName(), false, group);
			right.addItemListener(this); //it is important to know if this option has been selected.

			// One column with two rows, left option above right.
			itemPanel.setLayout(new GridLayout(2, 1));
			itemPanel.add(left);
			itemPanel.add(right);

			d.setLayout(new BorderLayout());
			d.add(itemPanel, BorderLayout.NORTH);

	//wizardLayout takes the left and right container and places them on the wizard page.
	//The first parameter is the container that will appear on the left and
	//the second parameter is the container that goes on the right.
	wizardLayout(c, dataPanel);
}

/**
 * itemStateChanged is the method that gets called when either the left or right options are selected.
 * On selection either the top or bottom images are selected.  That handles making sure that this
 * happens.
 */
public void itemStateChanged(ItemEvent e)
{
	// The image is swapped only when it disagrees with the checked option. The deselect and select
	// events from one click therefore cause at most one swap.
	if(left.getState() && !isLeftImage)
	{
		//Place the left picture here.
		imageHolder.removeAll();
		imageHolder.setLayout(new GridLayout(1, 1));
		imageHolder.add(rightImageCanvas);
		isLeftImage = true;
	}
	else
	if(right.getState() && isLeftImage)
	{
		//place the right arrow picture here
		imageHolder.removeAll();
		imageHolder.setLayout(new GridLayout(1, 1));
		imageHolder.add(leftImageCanvas);
		isLeftImage = false;
	}
	// Needed so the newly added canvas is laid out and painted.
	imageHolder.validate();
}

/**
 * this method returns the direction specified on the page
 * @return boolean
 */
public boolean getSelectedDirection()
{
	// True means the left option; false means the reverse direction.
	if(left.getState())
		return true;
	else
	 return false;
}

/**
 * Passes the chosen direction on to the select page and prepares the schema maps accordingly.
 *
 * @param e WizardEvent
 */
public void wizardValidatePage(WizardEvent e){

		((VtzsSelectPage)wiz.pages.elementAt(2)).left=left.getState();

		//Copy the map to the default map in the XOS
		((VtzsSyncWizard)wiz).copyMaps();

		//Reverse the maps if we are using right -> left
		if(!left.getState())
			((VtzsSyncWizard)wiz).m_curSchemaMap.reverseMap();
}

/**
 * onShow sets the help book and topic for this page.
 */
public void onShow()
{
		//help book
		 getParent().setHelpBook("master");

		//help topic
		 getParent().setHelpTopic("vtzWhich_Direction_page_Synchronization");

}

}
