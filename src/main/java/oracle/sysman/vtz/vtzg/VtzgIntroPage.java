/*
 * Builds the first page of the propagate wizard, where the user picks one of two mutually
 * exclusive copy modes, and pushes that choice into the VtzgPropagateWizard when the page is
 * validated. The constructor runs buildMainPanel once, which lays out the labels and the two
 * checkboxes and registers the page as its own validate listener. wizardValidatePage turns the
 * checkbox state into the wizard's quick-copy mode and hides or shows wizard page 1. If the choice
 * differs from the one last validated, it also discards the wizard's current plan. Each time the
 * page is selected, onSelection rewrites the wizard title and sets previousPage to 0.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vtz.VtzBaseWizard;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;

public class VtzgIntroPage extends VtzBaseWizardPage implements
		WizardValidateListener, ItemListener {

	Vector serviceList = null;
	LWChoice awtc = null;
	LWCheckbox m_quickCopyCBox, m_customCopyCBox;
	/**
	 * Quick-copy state seen at the last validation; it starts true to match the quick checkbox's
	 * initial selection, so a first validation with quick copy still selected counts as no change.
	 */
	boolean oldSelection = true;

	public VtzgIntroPage(EwtContainer parent, String title,
			VtzgPropagateWizard wiz) {
		// buildMainPanel uses this.wiz throughout, so it can only run after the base constructor
		// has taken the wizard.
		super(parent, title, wiz);
		buildMainPanel();
	}

	public void onSelection() throws VtzException {
		super.onSelection();

		if (wiz != null) {
			// The title joins four message-bundle entries, the literal 1, a fifth entry and the
			// literal 11; VtzgOptionsPage builds the same shape with a different third key and 5.
			wiz.setTitle((new StringBuffer())
					.append(
							wiz.getMessageBundle().getMessage(
									"4001", false))
					.append(
							wiz.getMessageBundle().getMessage(
									"0007", false))
					.append(
							wiz.getMessageBundle().getMessage(
									"4002", false))
					.append(
							wiz.getMessageBundle().getMessage(
									"0006", false))
					.append(1).append(
							wiz.getMessageBundle().getMessage(
									"0008", false))
					.append(11).toString());
		}
		((VtzgPropagateWizard) wiz).previousPage = 0;
	}

	private void buildMainPanel() {
		// Registering here makes wizardValidatePage run when this page is validated, and that
		// method is the only place the mode choice reaches the wizard.
		this.addWizardValidateListener(this);
		TextWrapper w = WordWrapper.getTextWrapper();

		// The four description labels follow one pattern: a wrapper, alignment 1, and the label's
		// own preferred aspect ratio doubled; label and label1 go at the top of leftPanel, label2
		// and label3 under the checkboxes.
		MultiLineLabel label = new MultiLineLabel(w, this.wiz
				.getMessageBundle().getMessage(
						"4004", false));
		label.setAlignment(1);
		float asp = label.getPreferredAspectRatio();
		label.setPreferredAspectRatio(asp * 2.0f);

		w = WordWrapper.getTextWrapper();

		MultiLineLabel label1 = new MultiLineLabel(w, this.wiz
				.getMessageBundle().getMessage(
						"4067", false));
		label1.setAlignment(1);
		float asp1 = label1.getPreferredAspectRatio();
		label1.setPreferredAspectRatio(asp1 * 2.0f);

		w = WordWrapper.getTextWrapper();

		MultiLineLabel label2 = new MultiLineLabel(w, this.wiz
				.getMessageBundle().getMessage(
						"4068", false));
		label2.setAlignment(1);
		float asp2 = label2.getPreferredAspectRatio();
		label2.setPreferredAspectRatio(asp2 * 2.0f);

		w = WordWrapper.getTextWrapper();

		MultiLineLabel label3 = new MultiLineLabel(w, this.wiz
				.getMessageBundle().getMessage(
						"4069", false));
		label3.setAlignment(1);
		float asp3 = label3.getPreferredAspectRatio();
		label3.setPreferredAspectRatio(asp3 * 2.0f);

		w = WordWrapper.getTextWrapper();
		// Heading of the title column; unlike the other labels it uses the wizard's shared font.
		MultiLineLabel mt = new MultiLineLabel(w, this.wiz.getMessageBundle()
				.getMessage("4003", false));
		mt.setFont(this.wiz.theFont);
		mt.setAlignment(1);
		asp = mt.getPreferredAspectRatio();
		mt.setPreferredAspectRatio(asp * 2.0f);
		// The image is registered with the wizard's globalTracker under id 0 before it goes to the
		// canvas; the options page uses id 1 for its image.
		Image ima = this.wiz.getImageBundle().getImage("1200");
		this.wiz.globalTracker.addImage(ima, 0);
		ImageCanvas canvas = new ImageCanvas(ima);

		EwtContainer introPage = new EwtContainer();

		introPage.setLayout(new BorderLayout());
		// 2 * 760 / 3 is evaluated left to right in int arithmetic, so 1520 / 3 gives 506 and the
		// panel starts at 506 by 570.
		introPage.setSize(2 * 760 / 3, 570);

		// Both checkboxes share this group, so selecting one clears the other; the quick-copy box
		// starts selected.
		LWCheckboxGroup lwCheckBoxGroup = new LWCheckboxGroup();

		m_quickCopyCBox = new LWCheckbox(this.wiz.getMessageBundle()
				.getMessage("4036", false),
				lwCheckBoxGroup, true);
		m_quickCopyCBox.addItemListener(this);

		m_customCopyCBox = new LWCheckbox(this.wiz.getMessageBundle()
				.getMessage("4037", false),
				lwCheckBoxGroup, false);
		m_customCopyCBox.addItemListener(this);
		// One GridBagLayout and one GridBagConstraints serve both introModePanel and leftPanel;
		// setConstraints stores a copy of gbc for each component, so changing gbc fields
		// afterwards leaves earlier components unchanged.
		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		EwtContainer introModePanel = new EwtContainer();

		introModePanel.setLayout(gbl);

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(0, 25, 0, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(m_quickCopyCBox, gbc);
		introModePanel.add(m_quickCopyCBox);

		// label2 is indented 40 against 25 for the checkbox, so it sits as the description of the
		// quick-copy option; label3 does the same for custom copy.
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(8, 40, 0, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(label2, gbc);
		introModePanel.add(label2);

		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(0, 25, 0, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(m_customCopyCBox, gbc);
		introModePanel.add(m_customCopyCBox);

		// Only this last row gets weight 1.0, so it absorbs the spare space and keeps the rows
		// above packed at the top-left.
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(8, 40, 0, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(label3, gbc);
		introModePanel.add(label3);

		EwtContainer leftPanel = new EwtContainer();

		leftPanel.setLayout(gbl);

		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(10, 0, 8, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(label, gbc);
		leftPanel.add(label);

		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(0, 0, 8, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(label1, gbc);
		leftPanel.add(label1);

		// introModePanel takes the remaining space in leftPanel, as label3 does inside it.
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		gbc.insets = new Insets(0, 10, 0, 20);
		gbc.fill = GridBagConstraints.BOTH;
		gbc.anchor = GridBagConstraints.NORTHWEST;
		gbl.setConstraints(introModePanel, gbc);
		leftPanel.add(introModePanel);

		introPage.add(leftPanel, BorderLayout.CENTER);

		EwtContainer titlePage = new EwtContainer();

		titlePage.setLayout(new BorderLayout());
		titlePage.add(mt, BorderLayout.NORTH);
		titlePage.add(canvas, BorderLayout.CENTER);

		wizardLayout(titlePage, introPage);

		// With a default context on the wizard, custom copy is preselected; because oldSelection
		// stays true, the first validation then sees a change and reports modeChanged(true).
		if (((VtzgPropagateWizard) wiz).getDefaultContext() != null) {
			m_customCopyCBox.setState(true);
		}
	}

	public void wizardValidatePage(WizardEvent e) {

		// Quick copy hides wizard page 1 and custom copy shows it again, so switching back
		// restores that page.
		if (m_quickCopyCBox.getState()) {
			((VtzgPropagateWizard) wiz).setQuickCopyMode(true);
			(wiz.getPage(1)).setVisible(false);
		} else {
			((VtzgPropagateWizard) wiz).setQuickCopyMode(false);
			(wiz.getPage(1)).setVisible(true);
		}
		// Only a real switch between validations drops the plan: quick, then custom, then custom
		// again reports modeChanged(true) once and false the second time; m_plan is nulled even
		// when no plan existed.
		if (m_quickCopyCBox.getState() != oldSelection) {
			((VtzgPropagateWizard) wiz).modeChanged(true);

			// reset backend data
			if (((VtzgPropagateWizard) wiz).m_plan != null) {
				((VtzgPropagateWizard) wiz).removePlan();
			}
			((VtzgPropagateWizard) wiz).m_plan = null;
		} else {
			((VtzgPropagateWizard) wiz).modeChanged(false);
		}

		// Saved after the comparison so that the next validation compares against this choice.
		oldSelection = m_quickCopyCBox.getState();

	}

	public void onShow() {
		// The help context is set on each show rather than once at construction, so returning to
		// this page restores its topic.
		getParent().setHelpBook("master");
		getParent().setHelpTopic("vtzIntroduction_page_Propagate");
	}

	/**
	 * The selection is read from the checkbox state at validation time, so clicks need no handling
	 * here.
	 */
	public void itemStateChanged(ItemEvent e) {
	}
}
