/*
 * Builds the wizard step that shows the objects chosen on an earlier step as a tree, with a detail
 * panel beside it. The tree reads those objects from the wizard object's selected transferables
 * through a dynamic source. onCreatePage lays out the tree and the detail panel. onShow refills
 * the tree only when the wizard object now holds a different selection array from the one recorded
 * by the last fill. The tree and the detail panel share one db component, which holds the current
 * property sheet. Selection changes and page validation both run that property sheet's interrupt
 * check, and validation blocks advancing when the check fails.
 */
package oracle.sysman.vdkt.rew;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import oracle.ewt.EwtContainer;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.dataSource.ArrayTwoDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.splitter.Splitter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkt.utilities.alerts.VdktAlert;
import oracle.sysman.vtaGallery.detailPanel.VTADetailPanel;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VdktReorgObjectAttrPage extends VtoWizardPage 
	implements DTreeSelectionListener {

////
////  constructors
////	

	public VdktReorgObjectAttrPage(VdkbReorgObject vdkb_obj) {
		super(m_msgBundle.getMessage("3050", false), (String)null);
		m_obj = vdkb_obj;
	}
	
	/**
	 * The wizard object is needed by the tree, the db component and the selection checks; the
	 * one-argument constructor leaves it null.
	 */
	public VdktReorgObjectAttrPage(VdkbReorgObject vdkb_obj, VdktReorgWizardObject wiz_obj) {
		this(vdkb_obj);
		m_wizObj = wiz_obj;
	}

	public void setObject(VboObject vbo_Obj) {	}

	protected void setHelp()
	{
		setHelpBook("vdktrew");
		setHelpTopic("vdktrewObject_Attributes");
	}

	/**
	 * m_isCreated is set only after the whole layout, including the tree and db component, has
	 * been built.
	 */
	protected void onCreatePage() {
		EwtContainer titlePanel = createTitledPanel();
		createPagePanel(null, titlePanel);
		
		EwtContainer mainPanel = new EwtContainer();
		mainPanel.setLayout(new BorderLayout(0, 15));
		titlePanel.add(mainPanel, BorderLayout.CENTER);
		
		mainPanel.add(new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(), getIntro()), BorderLayout.NORTH);
		mainPanel.add(createMainPanel(), BorderLayout.CENTER);
		
		m_isCreated = true;
	}
	
	/**
	 * An init failure is traced and swallowed, so the page still opens without an initialized
	 * reorg object.
	 */
	protected void initializePage()
	{
		try
		{
			m_obj.init(1);
		} catch (VboInitFailureException vife) {
			VxxtTRACE.out("VboInitFailureException: VdktReorgObjectAttrPage.initializePage: " + 
					vife.reason);
			VxxtTRACE.stackTrace(vife);
		}
	}

	protected void onShow() {
		super.onShow();
		
		// The db banner and the tree are refreshed together, only when the selection behind the
		// tree has changed.
		if (needToResetTree())
		{
			m_dbComponent.displayDbBanner();
			updateTree();
		}
	}
	
	/**
	 * Compares array references, not contents. The first show always rebuilds because nothing is
	 * saved yet. Later, the tree is kept only if the wizard object returns the very array recorded
	 * by insertSelectedObjects. The selection page only stores a new array when the contents
	 * differ, so an unchanged selection keeps the tree.
	 */
	private boolean needToResetTree()
	{
		if (m_savedItems == null)
			return true;

		if (m_wizObj.getSelectedObjects() == m_savedItems)
			return false;
		
		return true;
	}
	
	/**
	 * createTreePanel must run before setDetailPanel, because it is what creates m_dbComponent.
	 */
	private EwtContainer createMainPanel() {
		EwtContainer mainPanel = new EwtContainer();
		mainPanel.setLayout(new BorderLayout());
		
		m_treePanel = createTreePanel();
		m_proxyPanel = createProxyPanel();
		
		m_dbComponent.setDetailPanel(m_proxyPanel);
		
		Splitter mainSplitter = new Splitter(false);
		mainSplitter.add(m_treePanel);
		mainSplitter.add(m_proxyPanel);
		// The tree side gets about 35% of the splitter and the detail panel the rest.
		mainSplitter.setSizeRatio(0.35);

		mainPanel.setBorderPainter(new FixedBorderPainter(5, 5, 5, 5));
		mainPanel.add(BorderLayout.CENTER, mainSplitter);
	
		return mainPanel;
	}
	
	private EwtContainer createTreePanel() {
		EwtContainer treePanel = new EwtContainer();
		treePanel.setLayout(new GridLayout(1, 1));
		
		m_tree = new DataDrivenTree();
		// Created here rather than in the constructor because it needs getWizard(). It also
		// becomes the tree's app component, so the tree and detail panel share it.
		m_dbComponent = new VdktReorgDbComponent(m_obj, m_wizObj, getWizard());
		m_dbComponent.addAdminObjectListener();
		m_tree.setImageLoader(getImageLoader());
		m_tree.setAppComponent(m_dbComponent);
		m_tree.setSelectionManager(new EMSelectionManager());
		m_tree.setSelection(new DTreeSingleSelection());		
		m_tree.addSelectionListener(this);		
		
		ScrollBox treeScrollBox = new ScrollBox(m_tree);
		treeScrollBox.setHDisplayPolicy(0);
		treeScrollBox.setVDisplayPolicy(0);
		treeScrollBox.setSize(m_tree.getPreferredSize());

		treePanel.add(treeScrollBox);
		treePanel.validate();
		
		m_gridBagConstraints.gridx = 0;
		m_gridBagConstraints.gridy = 0;
		m_gridBagConstraints.weighty = 100;
		m_gridBagConstraints.weightx = 1;
		m_gridBagConstraints.gridwidth = 1;
		m_gridBagConstraints.gridheight = 1;
		m_gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		m_gridBagConstraints.fill = GridBagConstraints.BOTH;	
		m_gridBagLayout.setConstraints(treePanel, m_gridBagConstraints);

		return treePanel;
	}
	
	/**
	 * The panel's image stays null when no image bundle is available.
	 */
	private VTADetailPanel createProxyPanel() {
		VTADetailPanel proxyPanel = new VTADetailPanel();
		Image image = null;
		ImageBundle img_bundle = getImgBundle();
		if (img_bundle != null)
		  image = img_bundle.getImage("1006");	
		proxyPanel.setImage(image);
		
		m_gridBagConstraints.gridx = 1;
		m_gridBagConstraints.gridy = 0;
		m_gridBagConstraints.weighty = 100;
		m_gridBagConstraints.weightx = 2;
		m_gridBagConstraints.gridwidth = 1;
		m_gridBagConstraints.gridheight = 1;
		m_gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
		m_gridBagConstraints.fill = GridBagConstraints.BOTH;	
		m_gridBagLayout.setConstraints(proxyPanel, m_gridBagConstraints);

		return proxyPanel;
	}
	
	public String getIntro() {
		return m_msgBundle.getMessage("3051", false);
	}
	
	/**
	 * Each call replaces the tree root with a fresh dynamic source, so any previous tree content
	 * is discarded rather than merged. The cursor shows busy for the duration of the rebuild.
	 */
	public void updateTree() {
		VxxtTRACE.out("In VdktReorgObjectAttrPage.updateTree");
		
		VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, (Container)m_treePanel);
       
		VtoPropertySheet ps=null;
      
		VdktReorgDynamicSource source = new VdktReorgDynamicSource(m_tree, m_wizObj);
		// The local property sheet is always null here, so the root node is created without one.
		TreeRootNode root = new TreeRootNode("", ps, source, null, 
				"oracle_sysman_schema_container");
		
		m_tree.setRoot(root);
      
		// Also records which selection array the tree was built from; the returned success flag is
		// not used here.
		insertSelectedObjects(source);
   
		VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, (Container)m_treePanel);
	}
	
	/**
	 * Runs before the selection moves. It attaches the wizard object to the property sheet if it
	 * has none yet, then runs its interrupt check. The check's result is ignored here, unlike in
	 * wizardValidatePage.
	 */
	public void dTreeSelectionChanging (DTreeSelectionEvent e) {
		if (m_dbComponent != null) {
			VtoPropertySheet ps = m_dbComponent.getPS();
			if (ps != null) {
				if ((ps instanceof VdktReorgPropertySheet)) {
					if (((VdktReorgPropertySheet) ps).getReorgWizardObject() == null)
						((VdktReorgPropertySheet) ps).setReorgWizardObject(m_wizObj);
					((VdktReorgPropertySheet) ps).checkInterrupt();
				}
			}
		}
	}
	
	/**
	 * The informational alert appears only on the first selection change in the page's lifetime.
	 * The flag is cleared before the alert runs, so it is never shown again. The alert is parented
	 * to the wizard frame when there is one, otherwise to the wizard dialog.
	 */
	public void dTreeSelectionChanged (DTreeSelectionEvent e) {
		if (m_firstSelect) {
			m_firstSelect = false;
			VdktAlert alert = null;
			VtoWizardFrame wiz_frame = getWizard().getWizFrame();
			if (wiz_frame != null) 
				alert = new VdktAlert(wiz_frame, 
						m_msgBundle.getMessage("5009", false), 
						null, 2, 1);
			else 
				alert = new VdktAlert(getWizard().getWizDialog(), 
					m_msgBundle.getMessage("5009", false), 
					null, 2, 1);
			alert.setTitle(m_msgBundle.getMessage("3001", false));
			alert.runAlert();
		}
	}
	
	/**
	 * Blocks moving on when the current property sheet's interrupt check returns false. The check
	 * runs only if a db component and a reorg property sheet exist; otherwise validation always
	 * passes.
	 */
	public void wizardValidatePage (WizardEvent e) {
		VxxtTRACE.out("In VdktReorgObjectAttrPage.wizardValidatePage");
		
		if (m_dbComponent != null) {
			VtoPropertySheet ps = m_dbComponent.getPS();
			if (ps != null) {
				if ((ps instanceof VdktReorgPropertySheet)) {
					if (((VdktReorgPropertySheet) ps).getReorgWizardObject() == null)
						((VdktReorgPropertySheet) ps).setReorgWizardObject(m_wizObj);
					// The event is cast to Cancelable, so the wizard must deliver a cancelable
					// event here.
					if (((VdktReorgPropertySheet) ps).checkInterrupt() == false) 
						((Cancelable)e).cancel();
				}
			}
		}	
	}
	
	/**
	 * The array is saved before the null check, so a null selection is recorded too, and
	 * needToResetTree still treats it as needing a rebuild. Only the first transferable is read.
	 * Its two-dimensional data source is added to the tree only when it offers the array-source
	 * flavor. The method returns false only when reading that flavor throws, and true otherwise,
	 * including when the selection is null.
	 */
	private boolean insertSelectedObjects(VdktReorgDynamicSource source) {	
		Transferable[] transferables = m_wizObj.getSelectedObjects();
		m_savedItems = transferables;
		if (transferables == null)
			return true;
		Transferable transferable = transferables[0];
		try {
			if (transferable.isDataFlavorSupported(VdktReorgDTreeTransfer.arraySourceFlavor)) {
				source.addNewItems((ArrayTwoDDataSource)transferable.getTransferData(
						VdktReorgDTreeTransfer.arraySourceFlavor), true);
			}
		} catch (UnsupportedFlavorException ufe) {
			return false;
		} catch (IOException ioe) {
			return false;
		}

		return true;
	}
		
	/**
	 * Created on first use and reused afterwards.
	 */
	private ImageBundle getImgBundle() {
		if (m_imgBundle == null) {
			m_imgBundle = new ImageBundle(getImageLoader(), "VdktRew");
		}
		return m_imgBundle;	
	}
	
	public boolean isCreated() {
		return m_isCreated;
	}

////
//// data members
////

	private ImageBundle m_imgBundle = null;
	private VdkbReorgObject m_obj = null;
	private VdktReorgWizardObject m_wizObj = null;
	private VdktReorgDbComponent m_dbComponent = null;
	private DataDrivenTree m_tree = null;	
	private EwtContainer m_treePanel = null;
	/**
	 * Ensures the first-selection alert appears once.
	 */
	private boolean m_firstSelect = true;
	private boolean m_isCreated = false;
	private VTADetailPanel m_proxyPanel = null;
	/**
	 * Holds the array reference the tree was last built from; needToResetTree compares against it.
	 */
	private Transferable[] m_savedItems = null;
	private GridBagConstraints m_gridBagConstraints = new GridBagConstraints();
	private GridBagLayout m_gridBagLayout = new GridBagLayout();
	/**
	 * Static so the constructor can read the page title before any instance fields exist.
	 */
	private static MessageBundle m_msgBundle = new MessageBundle("VdktRew");
	
}
