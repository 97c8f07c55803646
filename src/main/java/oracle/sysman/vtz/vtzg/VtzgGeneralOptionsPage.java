/*
 * Builds a wizard page where the user either starts new work, optionally saving it under a typed
 * plan name, or reuses an existing plan picked from a list read from the repository. The two mode
 * checkboxes share one checkbox group. itemStateChanged keeps the save checkbox, the name field
 * and the plan list enabled to match the chosen mode, and drops the wizard's current plan objects
 * when the mode flips; onSelection reapplies the same enablement each time the page is shown. On
 * validation the page either renames, updates or drops the wizard's pending plan for new work, or
 * builds a plan object and opens a session on its source service for existing work, cancelling the
 * validation event when a step fails.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzBaseWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vtz.vtzp.VtzpPlanSQLList;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzgGeneralOptionsPage extends VtzBaseWizardPage implements WizardValidateListener, ItemListener {
    /**
     * Created selected, so a freshly built page starts in new-work mode.
     */
    private LWCheckbox m_newWork;

    private LWCheckbox m_existingWork;

    /**
     * Serves as the header of the group box around the plan name field. Its state decides whether
     * that field is enabled and whether validation demands a non-empty name.
     */
    private LWCheckbox m_saveWorkCheckBox;

    private LWTextField m_planNameField;

    /**
     * Filled only by loadPlanNames, which appends without clearing, so every caller removes all
     * entries first.
     */
    private LWChoice m_planChoice;

    /**
     * State of m_newWork seen at the end of the previous item event. It starts true to match the
     * initial selection, so an event counts as a mode change only when the new-work state really
     * differs.
     */
    private boolean oldSelection = true;

    /**
     * Plan name field text recorded at the end of the last validation that passed the empty-name
     * check; starts empty. Comparing against it shows whether the user renamed the plan since the
     * wizard's backend plan was set.
     */
    private String oldPlanName = "";

    public VtzgGeneralOptionsPage(final EwtContainer parentContainer, final String pageTitle,
            final VtzgPropagateWizard wiz) {
        super(parentContainer, pageTitle, wiz);
        buildMainPanel();
        parentContainer.setHelpBook("master");
        parentContainer.setHelpTopic("vtzGeneral_Options_page_DB_Propagate");

    }

    /**
     * Runs each time the page becomes current. It rebuilds the title and re-syncs control
     * enablement with the selected mode, as itemStateChanged does, but leaves the wizard's plan
     * objects alone.
     */
    public void onSelection() throws VtzException {
        super.onSelection();

        if (this.wiz != null) {
            // The integers 2 and 11 are concatenated as text between the bundle messages.
            this.wiz.setTitle(this.wiz.getMessageBundle().getMessage("4001", false)
                    + this.wiz.getMessageBundle().getMessage("0007", false)
                    + this.wiz.getMessageBundle().getMessage("4038", false)
                    + this.wiz.getMessageBundle().getMessage("0006", false) + 2
                    + this.wiz.getMessageBundle().getMessage("0008", false) + 11);
        }
        this.wiz.previousPage = 0;

        if (m_newWork.getState()) {
            m_saveWorkCheckBox.setEnabled(true);
            // The name field follows the save checkbox, so it stays greyed out for new work unless
            // the work is being saved.
            m_planNameField.setEnabled(m_saveWorkCheckBox.getState());
            m_planChoice.setEnabled(false);
            ((VtzgPropagateWizard) wiz).setNewWork(true);
        } else if (m_existingWork.getState()) {
            m_planChoice.setEnabled(true);
            m_saveWorkCheckBox.setEnabled(false);
            m_planNameField.setEnabled(false);
            ((VtzgPropagateWizard) wiz).setNewWork(false);
            // Clearing first stops repeated visits from listing each name twice. The name stored
            // in the wizard by the last validation is then reselected.
            m_planChoice.removeAll();
            loadPlanNames();
            m_planChoice.select(((VtzgPropagateWizard) wiz).getTempPlanName());
        }
    }

    private void buildMainPanel() {
        // The page listens to its own validation, so wizardValidatePage runs when the wizard
        // validates this page.
        addWizardValidateListener(this);

        EwtContainer internalPanel = new EwtContainer();
        internalPanel.setLayout(new BorderLayout());

        MultiLineLabel titleLabel = new MultiLineLabel(WordWrapper.getTextWrapper(),
                this.wiz.getMessageBundle().getMessage("4041", false));
        titleLabel.setAlignment(1);
        internalPanel.add(titleLabel, "North");

        // Side panel: page label and picture
        MultiLineLabel w1 = new MultiLineLabel(WordWrapper.getTextWrapper(),
                this.wiz.getMessageBundle().getMessage("4038", false));
        w1.setFont(wiz.theFont);
        w1.setAlignment(1);
        Image streamsPic = wiz.getImageBundle().getImage("2001");
        wiz.globalTracker.addImage(streamsPic, 0);
        ImageCanvas imgCan = new ImageCanvas(streamsPic);

        // internal panel with grid-bag layout
        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        EwtContainer wizardPanel = new EwtContainer();
        wizardPanel.setLayout(new BorderLayout());

        // Integer arithmetic gives a width of 2 * 760 / 3 = 1520 / 3 = 506 and a height of 570.
        wizardPanel.setSize(2 * 760 / 3, 570);
        EwtContainer optionsPanel = new EwtContainer();
        optionsPanel.setLayout(grid);

        // Holds m_newWork and m_existingWork together as the two mode choices.
        LWCheckboxGroup save_new_radio_grp = new LWCheckboxGroup();

        EwtContainer new_panel = new EwtContainer();
        gbc.anchor = GridBagConstraints.NORTHWEST;
        // The single GridBagLayout and GridBagConstraints are shared by optionsPanel, new_panel
        // and existing_panel. setConstraints stores a copy, so later changes to gbc don't move
        // components already placed; that is also why every field is reset before each placement.
        new_panel.setLayout(grid);
        m_newWork = new LWCheckbox(this.wiz.getMessageBundle().getMessage("4042", false), save_new_radio_grp, true);
        m_newWork.addItemListener(this);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        grid.setConstraints(m_newWork, gbc);
        optionsPanel.add(m_newWork);

        MultiLineLabel mll = new MultiLineLabel(WordWrapper.getTextWrapper(),
                this.wiz.getMessageBundle().getMessage("2015", false));
        m_saveWorkCheckBox = new LWCheckbox(mll.getText(), false);
        m_saveWorkCheckBox.addItemListener(this);
        // The save checkbox becomes the group box title and new_panel its body, so the name label
        // and field sit inside the box.
        GroupBoxContainer save_new_grp_box = new GroupBoxContainer(m_saveWorkCheckBox, new_panel);
        gbc.gridx = 0;
        gbc.gridy = 1;
        // The left inset of 20 indents the group box under the new-work choice.
        gbc.insets = new Insets(3, 20, 5, 10);
        gbc.weighty = 0.0;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        grid.setConstraints(save_new_grp_box, gbc);
        optionsPanel.add(save_new_grp_box);

        // Insets are reset so the name label and field don't inherit the 20-pixel indent.
        gbc.insets = new Insets(1, 1, 1, 1);
        LWLabel m_planNameLabel = new LWLabel((this.wiz.getMessageBundle().getMessage("4044", false)));
        gbc.gridx = 0;
        // Row 3 is relative to new_panel, not optionsPanel. Rows 0 to 2 hold no components there
        // and so take no height.
        gbc.gridy = 3;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        grid.setConstraints(m_planNameLabel, gbc);
        new_panel.add(m_planNameLabel);

        m_planNameField = new LWTextField();
        m_planNameLabel.setLabelFor(m_planNameField);
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbc.weighty = 0.0;
        gbc.weightx = 2.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        grid.setConstraints(m_planNameField, gbc);
        new_panel.add(m_planNameField);
        new_panel.setBorderPainter(new FixedBorderPainter(5, 10, 10, 15));

        // Spacer Panel to force groupings into top portion of display
        EwtContainer spacer = new EwtContainer();
        gbc.gridx = 0;
        gbc.gridy = 4;
        // The spacer spans rows 4 to 7. gridheight is set back to 1 right after, otherwise every
        // later component would also span four rows.
        gbc.gridheight = 4;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        grid.setConstraints(spacer, gbc);
        optionsPanel.add(spacer);
        gbc.gridheight = 1;

        m_existingWork = new LWCheckbox(this.wiz.getMessageBundle().getMessage("4043", false), save_new_radio_grp,
                false);
        m_existingWork.addItemListener(this);
        gbc.gridx = 0;
        // Row 8 places the existing-work choice below the spacer.
        gbc.gridy = 8;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.BOTH;
        grid.setConstraints(m_existingWork, gbc);
        optionsPanel.add(m_existingWork);

        EwtContainer existing_panel = new EwtContainer();
        existing_panel.setLayout(grid);
        existing_panel.setBorderPainter(new FixedBorderPainter(5, 10, 10, 25));
        gbc.gridx = 0;
        gbc.gridy = 9;
        // Indents existing_panel by 20, matching the new-work group box.
        gbc.insets = new Insets(1, 20, 1, 1);
        gbc.weighty = 0.0;
        gbc.weightx = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        grid.setConstraints(existing_panel, gbc);
        optionsPanel.add(existing_panel);

        gbc.insets = new Insets(1, 1, 1, 1);
        LWLabel planChoice = new LWLabel((this.wiz.getMessageBundle().getMessage("4044", false)));
        gbc.gridx = 0;
        // Row 9 here lies inside existing_panel and is unrelated to row 9 of optionsPanel.
        gbc.gridy = 9;
        gbc.weighty = 0.0;
        gbc.weightx = 0.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.NONE;
        grid.setConstraints(planChoice, gbc);
        existing_panel.add(planChoice);

        m_planChoice = new LWChoice();
        planChoice.setLabelFor(m_planChoice);
        gbc.gridx = 1;
        gbc.gridy = 9;
        gbc.weighty = 0.0;
        gbc.weightx = 2.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        grid.setConstraints(m_planChoice, gbc);
        existing_panel.add(m_planChoice);

        internalPanel.add(optionsPanel, "Center");
        wizardPanel.setBorderPainter(new FixedBorderPainter(28, 5, 5, 20));
        wizardPanel.add(internalPanel, "North");

        EwtContainer rightPanel = new EwtContainer();
        rightPanel.setLayout(new BorderLayout());
        rightPanel.add(w1, "North");
        rightPanel.add(imgCan, "Center");

        // The options sit at the top of wizardPanel, and the title label with the picture form the
        // side panel.
        this.wizardLayout(rightPanel, wizardPanel);
    }

    /**
     * Runs as the wizard validates this page. Cancelling the event marks validation as failed.
     */
    public void wizardValidatePage(WizardEvent evt) {

        // This check comes before any plan change. Saving with an empty or null name cancels,
        // alerts and refocuses the field, and returns without updating oldPlanName.
        if (m_saveWorkCheckBox.getState() && (m_planNameField.getText() == null || m_planNameField.getText().equals(""))) {
            ((Cancelable) evt).cancel();
            wiz.getVtzApp().getEwtAlert(this.wiz.getMessageBundle().getMessage("10476", false), 0, 1).runAlert();
            m_planNameField.requestFocus();
            return;
        }

        // The typed name is stored in the wizard even when the work is not saved, in which case it
        // may be empty.
        if (m_newWork.getState()) {
            ((VtzgPropagateWizard) wiz).setTempPlanName(m_planNameField.getText());

            try {
                // Acts only when saving and a backend plan already exists. Example: the first
                // validation with "P1" compares against "" and drops both plan objects. Going back
                // and validating again with "P1" unchanged matches, so the existing backend is
                // renamed and written with updateDataSource(true).
                if (m_saveWorkCheckBox.getState() && ((VtzgPropagateWizard) wiz).m_planBackEnd != null) {
                    if (!oldPlanName.equals(m_planNameField.getText())) {
                        ((VtzgPropagateWizard) wiz).m_plan = null;
                        ((VtzgPropagateWizard) wiz).m_planBackEnd = null;
                    } else {
                        ((VtzgPropagateWizard) wiz).m_planBackEnd.setManuelCreating(true);
                        ((VtzgPropagateWizard) wiz).m_planBackEnd.setObjectName(((VtzgPropagateWizard) wiz)
                                .getTempPlanName());
                        ((VtzgPropagateWizard) wiz).getVtozPlan().updateDataSource(true);
                    }
                }
            } catch (VboValidateException vve) {
                ((Cancelable) evt).cancel();
                // A validation failure reported by the backend cancels the event and shows its
                // reason.
                wiz.getVtzApp().getEwtAlert(vve.reason, 0, 1).runAlert();
            } catch (VboInsufficientInitException vce) {
                VxxtTRACE.out("VtzsSyncThread::Run VboInsufficientInitException Exception ! ");
                VxxtTRACE.stackTrace(vce);
                // A backend that was not fully initialised ends the application instead of
                // cancelling.
                wiz.getVtzApp().exitApp(1, true, vce.getMessage());
            } catch (VboDataSourceUpdateException ue) {
                ((Cancelable) evt).cancel();
                wiz.getVtzApp().getEwtAlert(ue.reason, 0, 1).runAlert();
            }
        } else {
            ((VtzgPropagateWizard) wiz).setTempPlanName(m_planChoice.getSelectedItem());

            try {
                String domainName = VtzApp.getDomainUser();
                String planName = ((VtzgPropagateWizard) wiz).getTempPlanName();
                // The plan id is looked up by domain user and plan name. A new VtozPlan is built
                // from it, and its backend object is narrowed into m_planBackEnd.
                int plan_id = wiz.getPlanId(domainName, planName);
                ((VtzgPropagateWizard) wiz).m_plan = new VtozPlan(Integer.toString(plan_id), wiz.getRepositorySession(),
                        -1, ((VtzgPropagateWizard) wiz).m_vboServer, wiz);
                ((VtzgPropagateWizard) wiz).m_planBackEnd = VbozPlanHelper.narrow(((VtzgPropagateWizard) wiz).m_plan
                        .getBackendObj());

                if (((VtzgPropagateWizard) wiz).getDefaultContext() != null) {
                    ((VtzgPropagateWizard) wiz).m_planBackEnd.setCopyDataState(true);
                    ((VtzgPropagateWizard) wiz).m_planBackEnd.setDataMoverPercentage(-1);
                }

                String prob_source_name = "";

                // The source service name is read from the repository by the backend's plan id.
                // The same name is used to open the source session, to fetch its credentials and,
                // at the end, as the source database name.
                prob_source_name = VtozPlan.getServiceName(((VtzgPropagateWizard) wiz).getRepositorySession(),
                        ((VtzgPropagateWizard) wiz).m_planBackEnd.getPlanId());

                ((VtzgPropagateWizard) wiz).setSourceSession(wiz.getVtzApp().getServiceSession(prob_source_name));
                ((VtzgPropagateWizard) wiz).m_sourceCred = VtzApp.getServiceCredentials(prob_source_name);

                wiz.getVtzApp().setDefaultCursor();

                // A missing source session cancels without an alert, and the source name is still
                // recorded afterwards.
                if (((VtzgPropagateWizard) wiz).m_sourceSession == null) {
                    // No session could be opened on the plan's source service
                    ((Cancelable) evt).cancel();
                }

                ((VtzgPropagateWizard) wiz).setSourceDbName(prob_source_name);

            } catch (VboInsufficientInitException vce) {
                VxxtTRACE.out("VtzsSyncThread::Run VboInsufficientInitException Exception ! ");
                VxxtTRACE.stackTrace(vce);
                wiz.getVtzApp().exitApp(1, true, vce.getMessage());
                ((Cancelable) evt).cancel();
            } catch (VtoCreationFailureException vce) {
                VxxtTRACE.out("VtzsSyncThread::Run VtoCreationFailureException Exception ! " + vce);
                VxxtTRACE.stackTrace(vce);
                wiz.getVtzApp().exitApp(1, true, vce.getMessage());
                ((Cancelable) evt).cancel();
            }
        }
        // Updated on both branches, including after a cancelled validation, but not after the
        // empty-name early return.
        oldPlanName = m_planNameField.getText();
    }

    /**
     * Receives events from all three checkboxes. A mode flip is detected by comparing m_newWork
     * with oldSelection. Example: starting in new work (true) and clicking existing work reads
     * false ≠ true, so any current plan is removed and both plan references are cleared. A later
     * toggle of the save checkbox reads false == false and reports no change.
     */
    public void itemStateChanged(ItemEvent ie) {
        if (m_newWork.getState() != oldSelection) {
            ((VtzgPropagateWizard) wiz).customSelectionChanged(true);

            if (((VtzgPropagateWizard) wiz).m_plan != null) {
                ((VtzgPropagateWizard) wiz).removePlan();
            }
            ((VtzgPropagateWizard) wiz).m_plan = null;
            ((VtzgPropagateWizard) wiz).m_planBackEnd = null;

        } else {
            ((VtzgPropagateWizard) wiz).customSelectionChanged(false);
        }

        if (ie.getSource() == m_newWork) {
            // Only the event whose source is now selected changes the controls; deselection events
            // fall through.
            if (m_newWork.getState()) {
                m_saveWorkCheckBox.setEnabled(true);
                m_planNameField.setEnabled(m_saveWorkCheckBox.getState());
                m_planChoice.setEnabled(false);
                ((VtzgPropagateWizard) wiz).setNewWork(true);
            }
        } else if (ie.getSource() == m_existingWork) {
            if (m_existingWork.getState()) {
                // The wait cursor covers the repository query inside loadPlanNames.
                wiz.getVtzApp().setWaitCursor();
                m_planChoice.setEnabled(true);
                m_saveWorkCheckBox.setEnabled(false);
                m_planNameField.setEnabled(false);
                ((VtzgPropagateWizard) wiz).setNewWork(false);
                m_planChoice.removeAll();
                loadPlanNames();
                wiz.getVtzApp().setDefaultCursor();
            }
        } else if (ie.getSource() == m_saveWorkCheckBox) {
            // The save checkbox toggles the name field and passes its new state to the wizard.
            m_planNameField.setEnabled(m_saveWorkCheckBox.getState());
            ((VtzgPropagateWizard) wiz).saveWorkAsPlan(m_saveWorkCheckBox.getState());
        }
        oldSelection = m_newWork.getState();
    }

    /*
     * This method is used to load all known plan names for this user into the plan choice
     * field. These plan names are retrieved from the repository.
     */
    public void loadPlanNames() {
        try {
            String[] binds = new String[1];
            // The query is fetched by key from the SQL list, and the domain user is its only bind
            // value.
            String plan_retrieve = VtzpPlanSQLList.sqlList.getSQLItem("GetPlansWithoutDirectives").getStatement();
            binds[0] = VtzApp.getDomainUser();
            String[][] data = wiz.getRepositorySession().executeQueryWithBinds(plan_retrieve, binds);

            // Uses column 0 of each row and skips null values.
            for (int i = 0; i < data.length; i++) {
                if (data[i][0] != null) {
                    m_planChoice.add(data[i][0]);
                }
            }
        } catch (VdbSQLException sqle) {
            // A SQL error or a lost connection ends the application with the exception's reason.
            wiz.getVtzApp().exitApp(1, true, sqle.reason);
        } catch (VdbLostConnectionException sqle) {
            wiz.getVtzApp().exitApp(1, true, sqle.reason);
        }
    }
}
