/*
 * Lets the user pick a source and a destination database from one shared list of services, inside
 * a wizard that must be a VtzgPropagateWizard, since most methods cast to it. Each time the page
 * is shown, onSelection sets the title, locks the source list when the wizard already holds a
 * plan, and reloads and preselects both lists; list changes then push the chosen names into the
 * wizard. When the page is validated, it opens a source session, builds or reuses a plan (or a
 * quick-change plan in quick copy mode) and then a destination session. It cancels the page event
 * when a session cannot be made or the plan step reports a validation or update error.
 */
package oracle.sysman.vtz.vtzg;

import java.awt.Image;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.dataSource.ArrayOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWDataSourceList;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzDeployWizInterface;
import oracle.sysman.vtz.VtzDeployWizardObject;
import oracle.sysman.vtz.VtzDualSourceWizardPage;
import oracle.sysman.vtz.VtzException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzgSelectDatabasesPage extends VtzDualSourceWizardPage implements ItemListener, WizardValidateListener {

	private String			title;
	private Target[]		lserviceList = null;
	private Target[]		rserviceList = null;
	public VtzDeployWizInterface 	depwiz = null;
	public VtzDeployWizardObject    pageDeployObject = null;

	/**
	 * Holds the temporary plan name once a plan has been built, so validating this page again
	 * reuses that plan unless the wizard's plan has been cleared.
	 */
	private String currentPlanName				= null;

	public VtzgSelectDatabasesPage(EwtContainer tab,
								    String title,
								    VtzgPropagateWizard wiz) {
		super(tab, title, "", wiz);
		tab.setHelpBook("master");
		tab.setHelpTopic("vtzselect_databases_page_db_propagate");
	}

	public void saveWizard(VtzDeployWizInterface depwiz) {
		this.depwiz = depwiz;
	}
	public void saveDeployObject(VtzDeployWizardObject pageDeployObject) {
			this.pageDeployObject = pageDeployObject;
	}

	public Image loadPageImage() {
		return wiz.getImageBundle().getImage("1711");
	}

	public void addControls() {
		super.addControls();
		m_introLabel.setText(wiz.getMessageBundle().getMessage("4045", false));
		// this is selection group - db source panels
		leftDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(wiz.getMessageBundle().getMessage("4046", false)));
		// this is selection group - db destination panels
		rightDatabasePanel.setBorderPainter(UIManager.createGroupBoxPainter(wiz.getMessageBundle().getMessage("4047", false)));

		ldbnamesListBox.getAccessibleContext().setAccessibleName(wiz.getMessageBundle().getMessage("4046", false));
		rdbnamesListBox.getAccessibleContext().setAccessibleName(wiz.getMessageBundle().getMessage("4047", false));

	}

	/**
	 * Both checks run on their own, so each list only updates its own name in the wizard.
	 */
	public void itemStateChanged(ItemEvent e) {
			if(e.getSource() == ldbnamesListBox) {
				((VtzgPropagateWizard) wiz).setSourceDbName(ldbnamesListBox.getSelectedItem());
			}
			if(e.getSource() == rdbnamesListBox) {
				((VtzgPropagateWizard) wiz).setDestDbName(rdbnamesListBox.getSelectedItem());
			}
	}

	public void onSelection()
		throws VtzException {

		super.onSelection();

		if(wiz != null)
			wiz.setTitle(wiz.getMessageBundle().getMessage("4001", false) + wiz.getMessageBundle().getMessage("0007", false) + wiz.getMessageBundle().getMessage("4039",false) +
								 wiz.getMessageBundle().getMessage("0006", false) + 3 + wiz.getMessageBundle().getMessage("0008", false) + 11);
		
		
		((VtzgPropagateWizard) wiz).previousPage = 2;

		// The plan back end is built from the source database name, so the source choice is frozen
		// once a plan exists.
		if(((VtzgPropagateWizard) wiz).m_plan != null)
			ldbnamesListBox.setEnabled(false);
		else
			ldbnamesListBox.setEnabled(true);

		// Runs on every visit, so both lists are rebuilt from the current services each time.
		loadDefaultInitialFields();
	}

	/**
	 * Both lists are emptied first, so that loading again does not pile up duplicate entries.
	 */
	public void loadDefaultInitialFields() {
			// this is list for database source panel
			((ArrayOneDDataSource) ldbnamesListBox.getDataSource()).removeItems
				(0, ldbnamesListBox.getItemCount());

            // this is list for database destination panel
            ((ArrayOneDDataSource) rdbnamesListBox.getDataSource()).removeItems
                (0, rdbnamesListBox.getItemCount());

			wiz.getVtzApp().setWaitCursor();

			lserviceList = loadDatabases(ldbnamesListBox);
			rserviceList = loadDatabases(rdbnamesListBox);

			// Advancing is allowed only when both lists have entries, which also guarantees that
			// selectItem can fall back to index 0.
			if(ldbnamesListBox.getItemCount() > 0 && rdbnamesListBox.getItemCount() > 0) {
				selectItem(ldbnamesListBox, rdbnamesListBox);

				((VtzgPropagateWizard) wiz).setSourceDbName(ldbnamesListBox.getSelectedItem());
				((VtzgPropagateWizard) wiz).setDestDbName(rdbnamesListBox.getSelectedItem());



				setCanAdvance(true);
			} else
				setCanAdvance(false);

			wiz.getVtzApp().setDefaultCursor();
	}

	/**
	 * Validation order: source session, then plan work, then destination session; any failure
	 * cancels the event, and the cursor is restored in finally.
	 */
	public void wizardValidatePage(WizardEvent e) {
		String ldb;

		try {
			wiz.getVtzApp().setWaitCursor();

			ldb = ((VtzgPropagateWizard) wiz).getSourceDbName();

            ((VtzgPropagateWizard) wiz).setSourceSession(wiz.getVtzApp().getServiceSession(ldb));

            // Returning here still runs the finally block, so the wait cursor is not left on.
            if(((VtzgPropagateWizard) wiz).getSSourceSession() == null) {
	            ((Cancelable) e).cancel();
	            return;
			} else
				((VtzgPropagateWizard) wiz).setSourceCred(wiz.getVtzApp().getServiceCredentials(ldb));

				// A plan is only built for new work outside quick copy mode; quick copy mode uses
				// a quick-change plan instead.
				if(((VtzgPropagateWizard) wiz).getNewWork() && !((VtzgPropagateWizard) wiz).getQuickCopyMode()) {
				try {
					// The plan is rebuilt only when no name has been recorded yet or when the
					// wizard's plan has been cleared.
					if(currentPlanName == null || ((VtzgPropagateWizard) wiz).m_plan == null) {
						((VtzgPropagateWizard) wiz).m_plan = wiz.getNewVtozPlan(wiz.getRepositorySession(), ((VtzgPropagateWizard) wiz).m_vboServer, wiz);				
            			((VtzgPropagateWizard) wiz).m_planBackEnd = wiz.getNewVbozPlan(((VtzgPropagateWizard) wiz).m_plan, ldb);
		            	// With a default context, the back end copies all data, and the data mover
		            	// percentage is set to -1.
		            	if (((VtzgPropagateWizard) wiz).getDefaultContext() != null)
            			{
							// with a default context, copy all data
							((VtzgPropagateWizard) wiz).m_planBackEnd.setCopyDataState(true);  
							((VtzgPropagateWizard) wiz).m_planBackEnd.setDataMoverPercentage(-1);
            			}

						currentPlanName = ((VtzgPropagateWizard) wiz).getTempPlanName();
					}
					// When the work is kept as a plan, the back end is named with the temporary
					// plan name and the plan's data source is updated.
					if(((VtzgPropagateWizard) wiz).isSaveWorkAsPlan()) {
                        ((VtzgPropagateWizard) wiz).m_planBackEnd.setManuelCreating(true);
						((VtzgPropagateWizard) wiz).m_planBackEnd.setObjectName(((VtzgPropagateWizard) wiz).getTempPlanName());
						((VtzgPropagateWizard) wiz).getVtozPlan().updateDataSource(true);
					}
				} catch (VboValidateException ve) {
					((Cancelable) e).cancel();
					wiz.getVtzApp().getEwtAlert(ve.reason, 0, 1).runAlert();
				} catch (VboInsufficientInitException ve) {
					// Insufficient-init and creation failures do not cancel the page; they exit
					// the application with code 2 and a message.
					VxxtTRACE.out("VtzsSyncThread::Run VboInsufficientInitException Exception ! " );
					VxxtTRACE.stackTrace(ve);
					wiz.getVtzApp().exitApp(2, true, wiz.getMessageBundle().getMessage("0026", false) + "VboInsufficientInitException");
				} catch (VboDataSourceUpdateException ve) {
					((Cancelable) e).cancel();
					wiz.getVtzApp().getEwtAlert(ve.reason, 0, 1).runAlert();
				} catch (VtoCreationFailureException ve) {
					VxxtTRACE.out("VtzsSyncThread::Run VtoCreationFailureException Exception ! " + ve);
					VxxtTRACE.stackTrace(ve);					
					wiz.getVtzApp().exitApp(2, true, wiz.getMessageBundle().getMessage("0026", false) + ve.getMessage());
				}
			} else if(((VtzgPropagateWizard) wiz).getQuickCopyMode()) {
				((VtzgPropagateWizard) wiz).createQuickChangePlan();
			}

			// A failure to create the destination session cancels the page, even when the plan
			// steps above succeeded.
			if (((VtzgPropagateWizard) wiz).createDestinationSession())
			{
			}
			else
			
				((Cancelable) e).cancel();

		} finally {
			wiz.getVtzApp().setDefaultCursor();
		}
	}

	/**
	 * Fills the list with every service name and returns the array. If there are no services, it
	 * returns null and leaves the list untouched, so the caller then sees an empty list.
	 */
	public Target[] loadDatabases(LWDataSourceList listBox) {
		String[] items = null;
		Target[] serviceList = VtzApp.getServices();
		int c = 0;

		if (serviceList == null) {
			return(null);
		}
		items = new String[serviceList.length];
		for(int i = 0; i < serviceList.length; i++) {
			Target t = serviceList[i];
			// Nothing is ever skipped, so c always equals i and items is filled completely.
			items[c] = t.name;
			c++;
		}

		//this is to populate list item for specified data source list box
		((ArrayOneDDataSource) listBox.getDataSource()).addItems(0, items);

		return(serviceList);
	}

	/**
	 * For each list, the wizard's stored name is preferred when it is not empty, and otherwise the
	 * context database service is used. If that name is not in the list, the first entry is
	 * selected; for example, a stored source name that is absent from the list selects index 0.
	 */
	public void selectItem(LWDataSourceList listBox, LWDataSourceList listBox2) {
		boolean 	found = false;

		// Default to the context database service
		String defaultValue = VtzApp.getContextDBService();

		if(listBox != null) {
			if(((VtzgPropagateWizard) wiz).getSourceDbName().length() > 0)
				defaultValue = ((VtzgPropagateWizard) wiz).getSourceDbName();
			for (int i = 0; i < listBox.getItemCount(); i++) {
				if (((String)listBox.getItem(i)).equals(defaultValue)){
					listBox.select(i);
					found = true;
					break;
				}
			}
			if(found != true)
				listBox.select(0);	//select the first one as default
		}
		// The default and the found flag are reset here, so the result for the source list cannot
		// leak into the destination choice.
		defaultValue = VtzApp.getContextDBService();
		found = false;
		if(listBox2 != null) {
			if(((VtzgPropagateWizard) wiz).getDestDbName().length() > 0)
				defaultValue = ((VtzgPropagateWizard) wiz).getDestDbName();
			for (int i = 0; i < listBox2.getItemCount(); i++) {
				if (((String)listBox2.getItem(i)).equals(defaultValue)){
					found = true;
					listBox2.select(i);
					break;
				}
			}
			if(found != true)
				listBox2.select(0);	//select the first one as default
			return;
		} // end if listBox2
	}

}
