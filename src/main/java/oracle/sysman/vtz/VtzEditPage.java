/*
 * Shows a plan's objects as a tree in a scroll box, with a detail panel beside it, as one wizard
 * page. The constructor builds the layout and subscribes to version updates. Each onSelection
 * checks for a plan name change, then loadTree either builds the tree when sTree is null or
 * refreshes the existing one. Setting sTree to null, on a plan change or in versionUpdated, is the
 * shared signal that forces a rebuild on the next selection. Plan name, id and version come from
 * overridable getters with empty or -1 defaults. When the page is validated, wizardValidatePage
 * saves the property sheet's contents.
 */
package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.ewt.wizard.WizardValidateListener;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectEventAdapter;
import oracle.sysman.vto.VtoAdminObjectListener;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.vtoz.VtozPropertySheet;
import oracle.sysman.vtt.vttz.VttzRefreshTree;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzEditPage extends VtzBaseWizardPage implements ActionListener,
		WizardValidateListener, VttzRefreshTree, VtoAdminObjectListener,
		VtzVersionUpdateListener {
	/* Beginning of data members */
	DataDrivenTree sTree = null;
	/**
	 * Created in buildMainPanel and given the tree by loadTree; loadTree validates it after every
	 * build or refresh.
	 */
	ScrollBox sB;
	private VtoAdminObjectEventAdapter m_vtoEventAdapter;
	EwtContainer propertyPanel = null;

	// variables for processing events
	String curPlanName = "";
	TreeRootNode rootNode = null;
	private DTreeItem m_parentNode = null;

	private DTreeSingleSelection m_singleSelect = null;
	private VTADetailPanel m_detailPanel = null;

	/**
	 * Made anew with each tree build and null until the first loadTree, which is why
	 * wizardValidatePage and refreshDetail check it.
	 */
	private VtzWizDbComponent m_dbApp = null;

	protected MultiLineLabel m_mll = null;

	/* End of data members */

	public VtzEditPage(EwtContainer testPanel, String planName,
			VtzBaseWizard wiz) {
		super(testPanel, planName, wiz);
		// The panels are built here, before any selection, so sB exists when loadTree first uses
		// it.
		buildMainPanel();

	}

	private void loadTree() throws VboInsufficientInitException {

		// A null tree means build a new one with its app component, selection and data source;
		// otherwise the existing tree is only refreshed.
		if (sTree == null) {
			sTree = new DataDrivenTree();
			m_dbApp = new VtzWizDbComponent(getWizard());
			m_dbApp.addAdminObjectListener();
			sTree.setImageLoader(getImageLoader());
			sTree.setAppComponent(m_dbApp);
			m_dbApp.setDetailPanel(m_detailPanel);
			sTree.setSelectionManager(new EMSelectionManager());
			VtoAdminObjectEventAdapter m_vtoEventAdapter = new VtoAdminObjectEventAdapter();
			m_vtoEventAdapter.addVtoAdminObjectListener(this);

			m_singleSelect = new DTreeSingleSelection();
			sTree.setSelection(m_singleSelect);

			String planName = getPlanName();
			String planId = Integer.toString(getPlanId());
			String versionNo = "";
			// If the version lookup throws any of the three listed exceptions, versionNo stays ""
			// and is passed to the data source as is.
			try {
				versionNo = Integer.toString(getVersionNo());
			} catch (VdbSQLException vsle) {
				// do nothing, the version number stays empty
			} catch (VdbLostConnectionException vace) {
				// do nothing, the version number stays empty
			} catch (VboInsufficientInitException viie) {
				// do nothing, the version number stays empty
			}
			VtzOnlyChangeRequestsObjectsSource bos = new VtzOnlyChangeRequestsObjectsSource(sTree, planName,
					wiz.getRepositorySession(), planId, wiz, versionNo, false);

			rootNode = new TreeRootNode("", null, bos, null,
					"oracle_sysman_database_container");
			sTree.setRoot(rootNode);

			// The root's first child becomes the node that is expanded and selected, and the one
			// onSelection falls back to.
			m_parentNode = rootNode.getItem(0);

			// Expand the Tree
			m_parentNode.setExpanded(true);
			m_singleSelect.selectItem(m_parentNode);
			sB.setContent(sTree);

		} else {
			// force the tree to refresh
			sTree.refreshTree(null);
		}

		// Runs after both a build and a refresh so the scroll box and wizard lay out the changed
		// tree.
		sB.validate();
		wiz.validate();

	}

	public void onSelection() throws VtzException {

		super.onSelection();
		try {
			String planName = getPlanName();
			// An empty name never changes curPlanName. Going from plan "A" to "B" stores "B" and
			// nulls sTree, so loadTree builds a new tree instead of refreshing.
			if (planName.equals("") == false) {
				if (planName.equals(curPlanName) == false) {
					curPlanName = planName;
					propertyPanel = null;
					setInfoPanel();
					sTree = null;

				}
			}
			loadTree();
			// With nothing selected, or the parent node empty, the selection is cleared and moved
			// back to the parent, and the right-hand info is reset.
			if (!m_singleSelect.getHasSelection()
					|| m_parentNode.getItemCount() <= 0) {
				m_singleSelect.setSelectionRanges(null);
				m_singleSelect.selectItem(m_parentNode);
				resetRHS();
			}

		} catch (VboInsufficientInitException e) {

			VxxtTRACE.stackTrace(e);

			// The trace keeps the stack; the thrown VtzException carries only the exception's
			// class name as text.
			throw new VtzException("VboInsufficientInitException");
		}

	}

	private void setInfoPanel() {

		// Builds the centered info label from message 3014 only when propertyPanel is null.
		if (propertyPanel == null) {
			String message = "";
			MultiLineLabel mll = null;
			TextWrapper tW = WordWrapper.getTextWrapper();
			message = wiz.getMessageBundle().getMessage("3014",false);
			mll = new MultiLineLabel(tW, message);
			mll.setAlignment(1);
		}

	}

	private void buildMainPanel() {

		addWizardValidateListener(this);

		// Form Label

		m_mll = new MultiLineLabel(WordWrapper.getTextWrapper(),
				getBaseTitle());

		m_mll.setAlignment(1);
		m_mll.setFont(wiz.theFont);

		sB = new ScrollBox();
		sB.setHDisplayPolicy(0);
		sB.setVDisplayPolicy(0);

		sB.setBackground(Color.white);

		EwtContainer mainPanel = new EwtContainer();
		GridBagLayout mainLY = new GridBagLayout();
		GridBagConstraints constr = new GridBagConstraints();

		mainPanel.setLayout(mainLY);
		mainPanel.setBorderPainter(new FixedBorderPainter(0, 0, 0, 5));

		// Now add the sB
		constr.gridx = 0;
		constr.gridy = 0;
		constr.gridwidth = 2;
		// A weight of 100 gives the scroll box the spare height of mainPanel.
		constr.weighty = 100;
		constr.weightx = 1;
		constr.anchor = GridBagConstraints.NORTHWEST;
		constr.fill = GridBagConstraints.BOTH;
		mainLY.setConstraints(sB, constr);
		mainPanel.add(sB);

		EwtContainer topPanel = new EwtContainer();
		topPanel.setLayout(new BorderLayout());
		topPanel.add(m_mll, BorderLayout.NORTH);
		topPanel.add(mainPanel, BorderLayout.CENTER);

		this.m_detailPanel = new VTADetailPanel();
		// 2 * 760 / 3 is 1520 / 3, which integer division truncates to 506, so the detail panel is
		// 506 by 570.
		this.m_detailPanel.setSize(2 * 760 / 3, 570);
		this.m_detailPanel.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));

		wizardLayout(topPanel, this.m_detailPanel);

		wiz.getVtzApp();

		// The listener is added to an adapter obtained statically from VtzApp, so versionUpdated
		// fires for version changes reported there.
		VtzVersionUpdateEventAdapter vad = VtzApp.getVersionUpdateAdapter();

		vad.addVtzVersionUpdateListener(this);
		return;
	}

	protected String getBaseTitle() {
		return wiz.getMessageBundle().getMessage("3009",false);
	}

	public void actionPerformed(ActionEvent e) {

		super.actionPerformed(e);

	}

	/**
	 * This is the event for forward and hitting the finish button
	 */

	public void wizardValidatePage(WizardEvent aWizardEvent) {
		// Do last minute edits for plan/change
		if (m_dbApp != null) {
			// Only a VtozPropertySheet is saved; any other sheet type, or none, is left alone.
			VtoPropertySheet ps = m_dbApp.getPS();
			if (ps != null && ps instanceof VtozPropertySheet) {
				VtozPropertySheet vps = (VtozPropertySheet) ps;
				vps.saveContents();
			}
		}
	}

	private void resetRHS() {
		propertyPanel = null;
		setInfoPanel();
	}

	public void objectRemoved(VtoAdminObjectEvent m_objectEvent) {
	}

	public void objectModified(VtoAdminObjectEvent m_objectEvent) {

	}

	public void objectCreated(VtoAdminObjectEvent m_objectEvent) {
		// do nothing

	}

	public void refreshTree() {

	}

	protected VtzBaseWizard getWizard() {
		return wiz;
	}

	/**
	 * The defaults below give an empty name and -1 for id and version. With the empty name
	 * onSelection never records a plan, and the tree is built once and refreshed afterwards.
	 */
	protected String getPlanName() {
		return "";
	}

	protected int getPlanId() throws VboInsufficientInitException {
		return -1;
	}

	protected int getVersionNo() throws VdbSQLException,
			VdbLostConnectionException, VboInsufficientInitException {
		return -1;
	}

	protected ImageLoader getImageLoader() {
		return wiz.getImageLoader();
	}

	public void versionUpdated(VtzVersionUpdateEvent vvue, int oldVersion,
			int newVersion, int newOldVersion) {

		// Only marks the tree stale; the rebuild happens on the next loadTree.
		sTree = null;
	}

	public void refreshDetail() {
		// Does nothing until loadTree has built a tree and its app component.
		if (this.m_dbApp != null) {
			this.m_dbApp.refreshDetailPanel();
		}
	}

}
