/*
 * Provides the wizard step where the user moves database objects into the destination side of a
 * shuttle panel. onCreatePage stacks an instruction label above the shuttle. Each onShow reads the
 * reorg object's current option; when it differs from the option seen last time, the page resets
 * the shuttle, re-initializes the script generator and repeats the privilege check. The label text
 * depends on that option. On validation, the destination items are stored in the wizard object
 * only when they differ from those stored last time. Advancing is refused, with an alert, when
 * nothing is selected. While the shuttle moves nodes, Next is disabled and earlier pages are
 * hidden.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;

import oracle.ewt.EwtContainer;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.dataSource.TwoDDataSourceEvent;
import oracle.ewt.dataSource.TwoDDataSourceListener;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.shuttle.ShuttleEvent;
import oracle.ewt.shuttle.ShuttleListener;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkt.utilities.alerts.VdktAlert;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgObjectSelPage extends VtoWizardPage 
       implements TwoDDataSourceListener, ShuttleListener,
                  VdktReorgShuttleListener {


////
////  constructors
////

	public VdktReorgObjectSelPage(VdkbReorgObject vdkbobj) {
		// getTitle returns this same message, so the title stays consistent.
		super(m_msgBundle.getMessage("3030", false), (String) null);
		m_obj = vdkbobj;
	}
	
	public VdktReorgObjectSelPage(VdkbReorgObject vdkbobj, VdktReorgWizardObject wizobj) {
		this(vdkbobj);
		m_wizObj = wizobj;
	}
	
	protected void setHelp()
	{
		setHelpBook("vdktrew");
		setHelpTopic("vdktrewObject_Selection");
	}
	
////
////  public methods
////
	
	public VdktReorgDTreeShuttlePanel getShuttlePanel() {
		return m_shuttlePanel;	
	}
	
	public String getTitle() {
		return m_msgBundle.getMessage("3030", false);
	}
	
	public void setObject(VboObject vboobj) {	}
	
	public void setInitialFocus() {	}

	/**
	 * Always returns six slots, in the order the shuttle panel receives them. All six are null
	 * when the image bundle is unavailable.
	 */
	public Image[] getItemIcons() {
		Image[] icons = new Image[6];
		ImageBundle img_bundle = getVtosImgBundle();
		if (img_bundle != null) {
			icons[0] = img_bundle.getImage("1000");
			icons[1] = img_bundle.getImage("1010");
			icons[2] = img_bundle.getImage("1004");
			icons[3] = img_bundle.getImage("1012");
			icons[4] = img_bundle.getImage("1013");
			icons[5] = img_bundle.getImage("1022");
		}
		return icons;
	}
	
	/**
	 * The label spans the full row with no vertical weight. The shuttle reuses the same
	 * constraints, switched to fill both ways with weight 1, so it takes all remaining height.
	 */
	protected void onCreatePage() {
		EwtContainer titlePanel = createTitledPanel();
		createPagePanel(null, titlePanel);
		
		EwtContainer mainPanel = new EwtContainer();
		mainPanel.setLayout(m_gridBagLayout);
		titlePanel.add(mainPanel, BorderLayout.CENTER);
		
		m_nlsLabel = new LWLabel(getIntro());
		
		m_gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		m_gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		m_gridBagConstraints.gridheight = 1;
		m_gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		m_gridBagConstraints.gridx = GridBagConstraints.RELATIVE;
		m_gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
		m_gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		m_gridBagConstraints.ipadx = 0;
		m_gridBagConstraints.ipady = 0;
		m_gridBagConstraints.weightx = 1.0;
		m_gridBagConstraints.weighty = 0.0;
		m_gridBagLayout.setConstraints(m_nlsLabel, m_gridBagConstraints);
		mainPanel.add(m_nlsLabel);
	
		Image[] items = getItemIcons();
		m_shuttlePanel = new VdktReorgDTreeShuttlePanel(items, m_obj,
				m_wizObj);
		m_shuttlePanel.addShuttleListener(this);	
	
		// Reusing one constraints object is fine, because GridBagLayout.setConstraints stores a
		// copy for each component.
		m_gridBagConstraints.fill = GridBagConstraints.BOTH;
		m_gridBagConstraints.weighty = 1.0;
		m_gridBagLayout.setConstraints(m_shuttlePanel, m_gridBagConstraints);
		
		mainPanel.add(m_shuttlePanel);	
	}
	
	/**
	 * An init failure is only traced. checkPrivError dereferences m_shuttlePanel, so this step
	 * relies on onCreatePage having built the shuttle first.
	 */
	protected void initializePage() {
		try {
			m_obj.init(1);
		} catch (VboInitFailureException vife) {
			VxxtTRACE.out("VboInitFailureException: VdktReorgObjectSelPage.initializePage: " + 
					vife.reason);
			VxxtTRACE.stackTrace(vife);
		}
	    checkPrivError();
	}

	/**
	 * Built lazily on the first call and cached afterwards.
	 */
	protected ImageBundle getVtosImgBundle() {
		if (m_imgBundle == null)
			m_imgBundle = new ImageBundle(getImageLoader(), "Vtos");
		return m_imgBundle;
	}


////   implement TwoDDataSourceListener
	
	public void columnsAdded(TwoDDataSourceEvent e) {	}

	public void columnsRemoved(TwoDDataSourceEvent e) {	}

	public void invalidateCells(TwoDDataSourceEvent e) {	}

	public void invalidateColumns(TwoDDataSourceEvent e) {	}

	public void invalidateRows(TwoDDataSourceEvent e) {	}

	public void rowsAdded (TwoDDataSourceEvent e) {
	}

	public void rowsRemoved(TwoDDataSourceEvent e) {	
	}
	
	////   implement ShuttleListener
	public void shuttleItemsMoved(ShuttleEvent e) {	}
		
	public void shuttleItemsRemoved(ShuttleEvent e) {	
	}
		
	public void shuttleItemsReordered(ShuttleEvent e) {	

	}
	
	/**
	 * On the first show m_currReorgOpt is null, so nothing is reset and the option is only
	 * recorded. Later shows reset only when the option object differs by reference. Exceptions are
	 * traced and the rest of the block is skipped.
	 */
	protected void onShow () {
		super.onShow();

			try {
				ReorgOptionType curOpt = m_obj.getReorgOption();
				if ((m_currReorgOpt != null) && (m_currReorgOpt != curOpt)) {
					// VdkbReorgObject's reorg option has changed.
					// Rebuild the shuttles.
					getShuttlePanel().resetShuttle();
					
					// Recreate the script since dependent items will be deleted
					// if the reorg option has changed 
					m_wizObj.getScriptGenerator().reInit();

					checkPrivError();
				}
					
				// Must be assigned before the label is updated, because getIntro reads
				// m_currReorgOpt.
				m_currReorgOpt = curOpt;
				// Update the instruction label for the current reorg option.
				m_nlsLabel.setText(getIntro());
			} catch (VboInsufficientInitException vboie) {
				VxxtTRACE.out("VboInsufficientInitException: VdktReorgObjectSelPage.onShow: " + 
						vboie.necessaryInit);
				VxxtTRACE.stackTrace(vboie);
			} catch (VboDataSourceUpdateException vbodsue) {
				VxxtTRACE.out("VboInsufficientInitException: VdktReorgObjectSelPage.onShow: " + 
						vbodsue.getMessage());
				VxxtTRACE.stackTrace(vbodsue);
			} catch (VtoCreationFailureException vtocfe) {
				VxxtTRACE.out("VboInsufficientInitException: VdktReorgObjectSelPage.onShow: " + 
						vtocfe.getMessage());
				VxxtTRACE.stackTrace(vtocfe);
			}
		
		// Restores the default cursor whether or not the block above threw.
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, (Container) getShuttlePanel());
	}

	/**
	 * Shows a wait cursor while the selection is read. Every path below restores the default
	 * cursor.
	 */
	public void wizardValidatePage(WizardEvent e) {
		VxxtTRACE.out("In VdktReorgObjectSelPage.wizardValidatePage");
		
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, (Container)getShuttlePanel());

		Transferable[] transferables = m_shuttlePanel.getDestinationItems();
		// Storing the new array only on a real change keeps the reference the attributes page
		// compares against. An unchanged selection therefore does not rebuild that page's tree.
		if (needToResetSelObjects(transferables))
			m_wizObj.setSelectedObjects(transferables);
		// Saved on every validation, even when the wizard object was not updated.
		m_savedSelObj = transferables;
		
		// Check if there are any selected objects.
		// Do not allow users to proceed unless they've selected at least one object.
		if (m_wizObj.hasSelectedObjects() == false) {
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, (Container)getShuttlePanel());
			((Cancelable)e).cancel();
			String title = m_msgBundle.getMessage("3002", false);
			String msg = m_msgBundle.getMessage("5000", false);
			VdktAlert alert = new VdktAlert(getWizard().getWizFrame(), 
					msg, null, 2, 1);
			alert.setTitle(title);
			alert.runAlert();
		}
		else
			VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, (Container)getShuttlePanel());		
	}
	
	/**
	 * Returns true when there is no earlier selection. It also returns true when either first
	 * transferable lacks the array-source flavor, or when the row counts differ. Otherwise it
	 * compares the first three columns of each row by reference. For example, two 2-row sources
	 * holding the same objects in the same cells give false. Only the first transferable of each
	 * array is examined. If reading the data throws, it answers false, so the old selection is
	 * kept.
	 */
	private boolean needToResetSelObjects(Transferable[] transferables) {		
		if (m_savedSelObj == null) 
			return true;
		
		Transferable transfNew = transferables[0];
		Transferable transfOld = m_savedSelObj[0];
		ArrayTwoDDataSource ds1 = null;
		ArrayTwoDDataSource ds2 = null;

		try {
			if (transfNew.isDataFlavorSupported(VdktReorgDTreeTransfer.arraySourceFlavor) &&
				transfOld.isDataFlavorSupported(VdktReorgDTreeTransfer.arraySourceFlavor)) {
					ds1 = (ArrayTwoDDataSource)transfNew.getTransferData(
							VdktReorgDTreeTransfer.arraySourceFlavor);
					ds2 = (ArrayTwoDDataSource)transfOld.getTransferData(
							VdktReorgDTreeTransfer.arraySourceFlavor);
				}
		} catch (Exception e) {
				return false;
		}
		
		if ((ds1 != null) && (ds2 != null)) {
			if (ds1.getRowCount() != ds2.getRowCount())
				return true;
			for (int i = 0; i < ds1.getRowCount(); i++) {
				for (int j = 0; j < 3; j++) {
					Object o1 = ds1.getData(j, i);
					Object o2 = ds2.getData(j, i);
					if (o1 != o2)
						return true;
				}
			}
			return false;
		}
		else
			return true;
	}

	/**
	 * While nodes move, advancing is disabled and the earlier pages are hidden so the user cannot
	 * leave the page.
	 */
	public void movingNodeProcessStart() {
		setCanAdvance(false);
		setPrevButton(false);
	}
	
	public void movingNodeProcessDone() {
		setCanAdvance(true);
		setPrevButton(true);
	}
	
	/**
	 * Walks the pages in order and changes visibility only for those before this page, stopping
	 * when it reaches this page. If this page is not among them, every non-null page is changed.
	 */
	public void setPrevButton(boolean adv) {
		int numpages = m_wizObj.getNumPages();
		for (int pno = 0; pno < numpages; pno++) {
			VtoWizardPage pobj = m_wizObj.getPageAt(pno);
			if (pobj != null) {
				if (pobj == this) 
					break;
				pobj.setVisible(adv);
			}
		}		
	}

	
	/**
	 * Stops any shuttle operation still running when the wizard is cancelled.
	 */
	public void wizardCanceled() {
		m_shuttlePanel.cancelCurrentAction();
	}
	
	/**
	 * Uses the migrated-rows text only for the migrated option; any other option, or none, gets
	 * the default text.
	 */
	private String getIntro() {
		String intro = null;
		if (m_currReorgOpt == ReorgOptionType.REORG_OPTION_MIGRATED)
			intro = m_msgBundle.getMessage("3032", false);
		else
			intro = m_msgBundle.getMessage("3031", false);
		return intro;
	}
	
	private void checkPrivError() {
		if (m_shuttlePanel.hasPrivError()) {
			VdktAlert alert = new VdktAlert(m_wizObj.getWizard().getWizFrame(), 
					m_shuttlePanel.getPrivErrorMessage(), null, 
					1, 1);
			alert.setTitle(m_msgBundle.getMessage("3001", false));
			alert.runAlert();
		}
	}
	
	
////
////  data members
////
	
	private VdkbReorgObject m_obj = null;
	private VdktReorgWizardObject m_wizObj = null;
	private VdktReorgDTreeShuttlePanel m_shuttlePanel = null;
	private ImageBundle m_imgBundle = null;
	/**
	 * Null until the first onShow, which is how onShow tells a first show from a later one.
	 */
	private ReorgOptionType m_currReorgOpt = null;
	/**
	 * The destination items from the last validation, used by needToResetSelObjects.
	 */
	private Transferable[] m_savedSelObj = null;
	private GridBagConstraints m_gridBagConstraints = new GridBagConstraints();
	private GridBagLayout m_gridBagLayout = new GridBagLayout();
	private LWLabel m_nlsLabel = null;
    private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
}
