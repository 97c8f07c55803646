/*
 * Builds a wizard page with a title and image panel above two side-by-side panels, left and right,
 * with an intro label over them. addControls drives the build: it makes the title and image panel,
 * then addDataControls lays out the intro label and a two-column subPanel, and both go to
 * wizardLayout. addDataControls calls addCurrentPanels to fill the two halves. That method uses
 * addDBControl for a bare list on each side, while addBLControl builds a side with an owner
 * choice, a list and a version choice. Both builders store their controls in the same left or
 * right fields, so code reading those fields works with either layout.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;

public class VtzDualSourceWizardPage extends VtzBaseWizardPage implements ItemListener,
		WizardValidateListener {

	/**
	 * Title shown above the page image, taken from the plan name passed to the constructor.
	 */
	private String m_title;
	private static final int LHS = 0;
	private static final int RHS = 1;

    protected EwtContainer leftDatabasePanel;
    protected EwtContainer rightDatabasePanel;

	protected LWDataSourceList ldbnamesListBox;
	protected LWDataSourceList rdbnamesListBox;
	/**
	 * Owner choices are only real controls when addBLControl built that side; addDBControl sets
	 * them to null, so any reader must check for null.
	 */
	protected LWChoice lblOwnersChoice;
	protected LWChoice rblOwnersChoice;


	protected EwtContainer ewtp;
	protected MultiLineLabel m_introLabel;
	/**
	 * Version choices are set only by addBLControl and stay null for sides built by addDBControl.
	 */
	protected LWChoice m_lversionChoice;
	protected LWChoice m_rversionChoice;

	public VtzDualSourceWizardPage(EwtContainer testPanel,
			String planName, String planId, VtzBaseWizard wiz) {
		super(testPanel, planName, wiz);
		m_title = planName;
	}

	public void addControls() {
		addWizardValidateListener(this);

		// get the image
		EwtContainer topPanel = null;
		// Without a wizard no image or title is made, and topPanel reaches wizardLayout as null.
		if (wiz != null) {
			// Load the image.
			Image img = this.loadPageImage();

			wiz.globalTracker.addImage(img, 1);

			// Create a new ImageCanvas and place it within an EwtContainer
			// which has a north-placed label.
			ImageCanvas ic = new ImageCanvas(img);

			topPanel = new EwtContainer();
			topPanel.setLayout(new BorderLayout());

			MultiLineLabel mll = new MultiLineLabel(WordWrapper
					.getTextWrapper(), m_title);

			mll.setAlignment(3);
			mll.setFont(new Font("Times", Font.BOLD, 16));

			topPanel.add(mll, "North");
			topPanel.add(ic);

		}

		// this is the extra part of the panel. Allow derived classes to control
		// it.
		ewtp = new EwtContainer();
		// addDataControls sets the layout on the ewtp created just above and returns that same
		// container, so the prior assignment is needed or the call fails on a null ewtp.
		ewtp = addDataControls();

		wizardLayout(topPanel, ewtp);
	}

	protected Image loadPageImage() {
		return wiz.getImageBundle().getImage("1402");
	}

	public EwtContainer addDataControls() {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		// Label
		m_introLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
			wiz.getMessageBundle().getMessage("7035",false));
		m_introLabel.setAlignment(1);

		ewtp.setLayout(gbl);
		ewtp.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));
		if(wiz!= null) {
			// 3 * 760 / 4 evaluates to 570, so the data area is sized 570 by 570.
			ewtp.setSize(3 * 760 / 4, 570);
		}
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 2;

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weighty = 1.0;
		gbc.weightx = 2.0;
		gbl.setConstraints(m_introLabel, gbc);
		gbc.gridwidth = 1;

		ewtp.add(m_introLabel);

		EwtContainer subPanel = new EwtContainer();
		subPanel.setLayout(new GridLayout(1, 2));
		// Row weights are 1 for the intro label and 100 for the subPanel, so of 101 spare pixels
		// of height, 1 goes to the label row and 100 to the lists.
		gbc.weighty = 100.0;
		gbc.weightx = 1.0;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbc.fill = GridBagConstraints.BOTH;

		// now fill in data structures
		lblOwnersChoice = new LWChoice();
		rblOwnersChoice = new LWChoice();
		ldbnamesListBox = new LWDataSourceList(new ArrayOneDDataSource(null));
		rdbnamesListBox = new LWDataSourceList(new ArrayOneDDataSource(null));

		leftDatabasePanel = new EwtContainer();
		rightDatabasePanel = new EwtContainer();
		// Must run after the placeholders above, since it overwrites the panel and list fields
		// that subPanel and the accessible names then use.
		addCurrentPanels();

		subPanel.add(leftDatabasePanel);
		subPanel.add(rightDatabasePanel);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbl.setConstraints(subPanel, gbc);
		ewtp.add(subPanel);

		// Fix the accessible names.
		ldbnamesListBox.getAccessibleContext().setAccessibleName(
			wiz.getMessageBundle().getMessage("7036",false));

		// Accessible names are set after addCurrentPanels so they land on the lists actually
		// shown, not on the placeholders.
		rdbnamesListBox.getAccessibleContext().setAccessibleName(
			wiz.getMessageBundle().getMessage("7037",false));

		return ewtp;
	}

	/**
	 * LHS == LHS is true and selects the left side; RHS == LHS compares 1 with 0, which is false,
	 * and selects the right.
	 */
	protected void addCurrentPanels() {
		leftDatabasePanel = addDBControl(LHS == LHS);
		rightDatabasePanel = addDBControl(RHS == LHS);
	}

	/**
	 * Lays out a label and owner choice on the first row, a list that takes the spare space, then
	 * a version label and choice on the last row. The new controls are written into the left or
	 * right fields.
	 */
	public EwtContainer addBLControl(boolean left) {
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(2, 2, 2, 2);
		gbc.anchor = GridBagConstraints.NORTHWEST;

		EwtContainer outpanel = new EwtContainer();
		outpanel.setLayout(new GridLayout(1, 1));

		EwtContainer topPanel = new EwtContainer();
		topPanel.setLayout(gbl);

		LWLabel labelA = new LWLabel(wiz.getMessageBundle().getMessage("7070",false),
				1);
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.gridwidth = 1;
		gbc.ipadx = 10;
		gbc.ipady = 7;
		// GridBagLayout stores a copy of the constraints at setConstraints, so gbc can be changed
		// for the next component straight after.
		gbl.setConstraints(labelA, gbc);

		gbc.gridwidth = 1;
		topPanel.add(labelA);

		LWChoice choiceA = new LWChoice();
		// REMAINDER makes the choice the last cell of its row, so the list that follows starts a
		// new row.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbl.setConstraints(choiceA, gbc);

		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		choiceA.addItemListener(this);
		topPanel.add(choiceA);
		labelA.setLabelFor(choiceA);

		LWDataSourceList listA = new LWDataSourceList(
				new ArrayOneDDataSource(null));
		listA.setBackground(Color.white);
		listA.addItemListener(this);
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.weighty = 1;
		gbl.setConstraints(listA, gbc);
		topPanel.add(listA);

		LWLabel labelV = new LWLabel(wiz.getMessageBundle().getMessage("10055",false));
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.gridwidth = 1;
		// REMAINDER height marks the version row as the final row of the grid.
		gbc.gridheight = GridBagConstraints.REMAINDER;
		gbc.ipadx = 10;
		gbc.ipady = 7;
		gbl.setConstraints(labelV, gbc);
		gbc.gridwidth = 1;
		topPanel.add(labelV);

		LWChoice choiceV = new LWChoice();

		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 1;
		gbl.setConstraints(choiceV, gbc);

		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		choiceV.addItemListener(this);
		topPanel.add(choiceV);
		outpanel.add(topPanel);
		labelV.setLabelFor(choiceV);

		// fill in return values
		if (left) {
			// Replaces the fields of the chosen side so the rest of the page sees these controls.
			lblOwnersChoice = choiceA;
			ldbnamesListBox = listA;
			m_lversionChoice = choiceV;
		} else {
			rblOwnersChoice = choiceA;
			rdbnamesListBox = listA;
			m_rversionChoice = choiceV;
		}
		return outpanel;
	}

	/**
	 * Builds a side holding only a white list that fills its panel, and nulls that side's owner
	 * choice.
	 */
	public EwtContainer addDBControl(boolean left) {
		EwtContainer outpanel = new EwtContainer();
		outpanel.setLayout(new GridLayout(1, 1));

		LWDataSourceList listA = new LWDataSourceList(
				new ArrayOneDDataSource(null));
		listA.setBackground(Color.white);
		listA.addItemListener(this);
		outpanel.add(listA);

		if (left) {
			ldbnamesListBox = listA;
			lblOwnersChoice = null;
		} else {
			rdbnamesListBox = listA;
			rblOwnersChoice = null;
		}

		return outpanel;
	}

	/**
	 * Every list and choice built here reports to this handler, which does nothing in this class.
	 */
	public void itemStateChanged(ItemEvent ie) {
	}

	public void wizardValidatePage(WizardEvent event) {

	}

	public void forceLayout() {
		return;
	}

	/**
	 * Requires addDataControls to have run; before that ldbnamesListBox is null.
	 */
	public void setFocus() {
		ldbnamesListBox.requestFocus();
	}
}
