package oracle.sysman.vtz.vtzp;

import oracle.ewt.dTree.DTreeExpansionListener;
import oracle.ewt.dTree.DTreeItemEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTree;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Plan management tree. Selects a newly created plan in the plan folder,
 * whether or not that folder has already been expanded.
 * 
 */
public class VtzpPlanManTree extends VtaEmTree implements DTreeExpansionListener {

	// below data is maintained for selecting a recently created plan. The
	// data will be set to null after a plan is selected.
	private TreeItem		m_planFolder	= null; // folder containing the plan
	private String			m_newPlan		= null; // name of the plan

	private VtzApplication	m_theApp		= null;

	public VtzpPlanManTree(VtzApplication app) {
		super();
		m_theApp = app;
		addExpansionListener(this);
	}

	/**
	 * ensure other trees are updated.
	 */
	public void objectModified(VtoAdminObjectEvent e) {
		getVtzApp().refreshOtherTrees(e);
		super.objectModified(e);
	}

	/**
	 * after creating a Plan, expand the Plan folder and select the new Plan.
	 * the behavior is different depending on whether or not the tree has
	 * already been expanded.
	 */
	public void objectCreated(VtoAdminObjectEvent e) {
		super.objectCreated(e);
		if (e.getSource() instanceof VtozPlan) {
			TreeItem rootChild = (TreeItem) getRoot().getItem(0);
			if (rootChild.getType().equals("oracle_sysman_changeplans_container")) {
				m_planFolder = rootChild;
				m_newPlan = e.getObjectName();
				if (!rootChild.isExpanded()) {
					rootChild.setExpanded(true); // will update asynch
				} else {
					selectCreatedPlan(); // already expanded. Just do it.
				}
			}
			
			else {
				VxxtTRACE
						.out("Plan folder not in expected location; found folder of type "
								+ rootChild.getType());
			}
		}
	}

	private void selectCreatedPlan() {
		if ((m_planFolder == null) || (m_newPlan == null)) {
			return;
		} else {
			TreeItem tmpFolder = m_planFolder;
			String newPlan = m_newPlan;
			m_planFolder = null;
			m_newPlan = null;
			TreeItem newChild = null; // the new plan we are looking for
			int numItems = tmpFolder.getItemCount();
			for (int i = 0; i < numItems; ++i) {
				TreeItem currentChild = (TreeItem) tmpFolder.getItem(i);
				if (currentChild.getLabel().equals(newPlan)) { // found it!
					newChild = currentChild;
					getSelection().selectItem(
							newChild);
					newChild.setExpanded(true);
					break;
				}
			}
		}
	}

	public void dTreeItemCollapsed(DTreeItemEvent event) {

	}

	public void dTreeItemCollapsing(DTreeItemEvent event) {

	}

	/**
	 * When the folder is expanded and we know a new plan was recently created,
	 * select it.
	 */
	public void dTreeItemExpanded(DTreeItemEvent event) {
		if (m_planFolder != null) {
			selectCreatedPlan();
		}
		return;
	}

	public void dTreeItemExpanding(DTreeItemEvent event) {

	}

	public VtzApplication getApp() {
		return (m_theApp);
	}
	
	public VtzApp getVtzApp() {
		return m_theApp.getVtzApp();
	}

}
