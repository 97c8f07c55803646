/*
 * Builds the search-criteria panel and runs the search from it. The user picks a source database
 * service, a set of object types, and optional schema and name filters, and the search then runs
 * in a background thread. Construction calls create, which lays out nested grid panels, builds the
 * three multi-column lists and records controls through manageComponent; doFindNow disables every
 * managed control and setSearchComplete restores its earlier enabled state. The listener methods
 * keep one shared VtzDiffWizardObject in step with the lists and checkboxes, and getDiffObject
 * copies the schema and name rows into it as encoded names. The source session is opened lazily by
 * getSessionSource and closed when the chosen service changes.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.border.FrameBorder;
import oracle.ewt.border.GroupBoxBorder;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.frame.InsetFramePainter;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.PaintContext;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The instance listens to its own controls, so every handler tells event sources apart by the name
 * given with setName, such as "gridTypes" or "checkAnySchema". Renaming a control without changing
 * the matching string in the handlers silently disconnects it.
 */
public class VtzfComponent extends VtzfBase implements GridRowSelectListener, KeyListener, ItemListener, ActionListener,
		ComponentListener, VtzAppComponent {
	/**
	 * True while actionPerformed is handling a button; any button event that arrives in that time
	 * is ignored.
	 */
	private boolean m_bButtonLock;
	private VtzGridPanel m_vtzMainPanel;
	/**
	 * Cached session for the selected service. It is null until getSessionSource succeeds, and it
	 * is reset to null whenever initServiceSource sees a different service.
	 */
	private VdbIDLSession m_vdbIDLSessionSource;
	private Frame m_frame;
	private PushButton m_buttonAddSchemas;
	private PushButton m_buttonAddNames;
	private PushButton m_buttonRemoveNames;
	private PushButton m_buttonRemoveSchemas;
	/**
	 * Every control registered by manageComponent, in registration order. The search disables them
	 * all and later restores them by index.
	 */
	Vector m_vecComponents;
	/**
	 * Enabled state of each entry of m_vecComponents, index for index, captured by
	 * enableManagedComponents. It is null until the first search.
	 */
	boolean m_bComponentState[];
	/**
	 * Sorted row of the first preselected type, used to scroll the types grid. The value -1 means
	 * no row was preselected.
	 */
	private int m_nFirstRowOnScreen;
	/**
	 * Maps each type label shown in the types list to the index it had in initTypesList's switch.
	 * VxxTypeConstants.isSchemaType uses that index to split schema types from non-schema types.
	 */
	private Hashtable m_hashTypes;
	/**
	 * Built from the last session opened by getSessionSource and stays null until one opens.
	 */
	private VxxTargetCredentials m_vxxCredSource;
	/**
	 * Shared selection model: type flags, the any-schema and any-name switches, the schema and
	 * name vectors, and the left service.
	 */
	private VtzDiffWizardObject m_diffObject;
	private EMDataSource m_vtaDataSrcTypes;
	private EMMultiColumnWidget m_vtaMCWTypes;
	/**
	 * Only the first header is a message; the two "x" entries name columns 1 and 2, which
	 * resizeMCWColumn shrinks to zero width.
	 */
	private String m_strMCWHeaderTypes[] = { getMessageBundle().getMessage("9747", false), "x", "x" };
	private EMDataSource m_vtaDataSrcSchemas;
	private EMMultiColumnWidget m_vtaMCWSchemas;
	private String m_strMCWHeaderSchemas[] = { getMessageBundle().getMessage("9748", false), "x", "x" };
	private EMDataSource m_vtaDataSrcNames;
	private EMMultiColumnWidget m_vtaMCWNames;
	private String m_strMCWHeaderNames[] = { getMessageBundle().getMessage("9749", false), "x", "x" };
	private LWChoice m_choiceService;
	private VtzGridPanel m_vtzPanelCriteria;
	private VtzGridPanel m_vtzPanelHeader;
	private VtzGridPanel m_vtzPanelTypes;
	private VtzGridPanel m_vtzPanelSchemas;
	private VtzGridPanel m_vtzPanelNames;
	private String m_strDefaultService;
	/**
	 * Starts as "" so that the first initServiceSource call with a real service name counts as a
	 * change.
	 */
	private String m_strCurrentService;
	private VtzfCompClient m_client;
	private VtzfResultsComponent m_vtzfResultsComponent;
	private LWCheckbox m_checkboxSchema;
	private LWCheckbox m_checkboxNonSchema;
	private LWCheckbox m_checkAnySchema;
	private LWCheckbox m_checkSpecifiedSchema;
	private LWCheckbox m_checkAnyName;
	private LWCheckbox m_checkSpecifiedNames;
	/**
	 * Bit flags tested with & by isDatabaseReadonly and isTypesReadonly; for example flags 3 sets
	 * both, and flags 0 sets neither.
	 */
	public static int DATABASE_READONLY = 1;
	public static int TYPES_READONLY = 2;
	private static int SCHEMA = 1;
	private static int NONSCHEMA = 2;
	private int m_nFlags;

	private VtzApplication m_theApp;

	/**
	 * Opens with no saved scope, so every type starts unselected and both filters start at "any".
	 * The session argument is not kept; the source session is opened later by getSessionSource.
	 */
	public VtzfComponent(VtzfCompClient client, VdbIDLSession session, Frame frame, String defaultService, int flags, VtzApplication theApp) {
		m_bButtonLock = false;
		m_vtzMainPanel = new VtzGridPanel();
		m_vecComponents = new Vector();
		m_nFirstRowOnScreen = -1;
		m_hashTypes = new Hashtable(20);
		m_diffObject = new VtzDiffWizardObject(theApp);
		m_vtzPanelCriteria = new VtzGridPanel();
		m_vtzPanelHeader = new VtzGridPanel();
		m_vtzPanelTypes = new VtzGridPanel();
		m_vtzPanelSchemas = new VtzGridPanel();
		m_vtzPanelNames = new VtzGridPanel();
		m_strDefaultService = null;
		m_strCurrentService = "";
		m_client = client;
		m_theApp = theApp;
		m_frame = frame;
		m_strDefaultService = defaultService;
		m_nFlags = flags;
		// create runs last because it reads m_nFlags, m_strDefaultService and the panels set up
		// above.
		create(null);
	}

	/**
	 * Same setup as the first constructor, except that spec restores the chosen types, schemas and
	 * names in create.
	 */
	public VtzfComponent(VtzfCompClient client, VdbIDLSession session, Frame frame, String defaultService, int flags, VbzuScopeSpec spec, VtzApplication theApp) {
		m_bButtonLock = false;
		m_vtzMainPanel = new VtzGridPanel();
		m_vecComponents = new Vector();
		m_nFirstRowOnScreen = -1;
		m_hashTypes = new Hashtable(20);
		m_diffObject = new VtzDiffWizardObject(theApp);
		m_vtzPanelCriteria = new VtzGridPanel();
		m_vtzPanelHeader = new VtzGridPanel();
		m_vtzPanelTypes = new VtzGridPanel();
		m_vtzPanelSchemas = new VtzGridPanel();
		m_vtzPanelNames = new VtzGridPanel();
		m_strDefaultService = null;
		m_strCurrentService = "";
		m_client = client;
		m_theApp = theApp;
		m_frame = frame;
		m_strDefaultService = defaultService;
		m_nFlags = flags;
		create(spec);
	}

	/**
	 * Leaves m_client, m_theApp and m_frame null and m_nFlags 0, so neither read-only mode
	 * applies, and the calls to the client are skipped because they check m_client for null.
	 */
	VtzfComponent() {
		m_bButtonLock = false;
		m_vtzMainPanel = new VtzGridPanel();
		m_vecComponents = new Vector();
		m_nFirstRowOnScreen = -1;
		m_hashTypes = new Hashtable(20);
		// getApp() returns m_theApp, which is still null at this point.
		m_diffObject = new VtzDiffWizardObject(getApp());
		m_vtzPanelCriteria = new VtzGridPanel();
		m_vtzPanelHeader = new VtzGridPanel();
		m_vtzPanelTypes = new VtzGridPanel();
		m_vtzPanelSchemas = new VtzGridPanel();
		m_vtzPanelNames = new VtzGridPanel();
		m_strDefaultService = null;
		m_strCurrentService = "";
		create(null);
	}

	public Frame getFrame() {
		return m_frame;
	}

	/**
	 * Builds the header, types, schemas and names sections in order. Each list widget must exist
	 * before its component listener is added and before initState or setSchemaState touch it.
	 */
	private void create(VbzuScopeSpec spec) {
		m_choiceService = new LWChoice();
		manageComponent(m_choiceService);
		// The choice is filled before this instance listens to it, so selecting the default
		// service fires nothing here.
		initServiceChoice();
		// In read-only database mode the filled but disabled choice is not placed in the panel,
		// and a label with the default service name is shown instead; getService still reads the
		// hidden choice.
		if (!isDatabaseReadonly()) {
			m_choiceService.addItemListener(this);
			m_choiceService.setName("choiceService");
			m_vtzPanelHeader.add(m_choiceService, 1, 0, 1, 1, 0, 18, 0.0D, 0.0D, 0, 0, 5, 0);
		} else {
			m_choiceService.setEnabled(false);
			m_vtzPanelHeader.add(new LWLabel(m_strDefaultService), 1, 0, 1, 1, 0, 18, 0.0D, 0.0D, 3, 3, 5, 0);
		}
		m_vtzPanelHeader.add(new LWLabel(getMessageBundle().getMessage("9708", false)), 0, 0, 1, 1, 0, 18, 0.0D, 0.0D, 3, 0, 5, 0);
		m_vtzPanelHeader.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9708", false));
		m_vtzMainPanel.add(m_vtzPanelHeader, 0, 0, 1, 1, 0, 18, 0.0D, 0.0D, 0, 10, 10, 0);
		m_vtzPanelCriteria.setBorder(new GroupBoxBorder(getMessageBundle().getMessage("9700", false), InsetFramePainter.getFramePainter(), 2));
		m_vtzMainPanel.add(m_vtzPanelCriteria, 0, 1, 1, 1, 1, 18, 1.0D, 1.0D, 0, 10, 15, 10);
		// Grouping the two checkboxes makes them exclusive: "any schema" and "specified schemas"
		// act as one radio pair.
		LWCheckboxGroup schemaGroup = new LWCheckboxGroup();
		m_checkAnySchema = new LWCheckbox(getMessageBundle().getMessage("9714", false), schemaGroup, false);
		m_checkAnySchema.setName("checkAnySchema");
		m_checkAnySchema.addItemListener(this);
		m_checkAnySchema.setState(true);
		m_vtzPanelSchemas.add(m_checkAnySchema, 0, 1, 2, 1, 0, 18, 0.0D, 0.0D, 0, 5, 0, 0);
		manageComponent(m_checkAnySchema);
		m_checkSpecifiedSchema = new LWCheckbox("specified schemas", schemaGroup, false);
		m_checkSpecifiedSchema.setName("checkSpecifiedSchemas");
		m_checkSpecifiedSchema.addItemListener(this);
		m_checkSpecifiedSchema.setState(false);
		m_vtzPanelSchemas.add(m_checkSpecifiedSchema, 0, 2, 2, 1, 0, 18, 0.0D, 0.0D, 0, 5, 5, 0);
		manageComponent(m_checkSpecifiedSchema);
		m_checkboxSchema = new LWCheckbox(getMessageBundle().getMessage("9711", false));
		m_checkboxSchema.setName("checkSchemaObjects");
		m_checkboxSchema.addItemListener(this);
		m_vtzPanelTypes.add(m_checkboxSchema, 0, 1, 1, 1, 0, 18, 0.0D, 0.0D, 0, 5, 0, 0);
		manageComponent(m_checkboxSchema);
		m_checkboxNonSchema = new LWCheckbox(getMessageBundle().getMessage("9712", false));
		m_checkboxNonSchema.setName("checkNonSchemaObjects");
		m_checkboxNonSchema.addItemListener(this);
		manageComponent(m_checkboxNonSchema);
		// initTypesList creates m_vtaMCWTypes, so the listener call after it depends on this step.
		if (spec != null)
			initTypesList(spec.getTypes());
		else
			initTypesList(null);
		m_vtaMCWTypes.addComponentListener(this);
		if (isTypesReadonly())
			m_vtzPanelTypes.add(new LWLabel(getMessageBundle().getMessage("9709", false)), 0, 0, 1, 1, 0, 18, 0.0D, 0.0D, 10, 0, 5, 0);
		else
			m_vtzPanelTypes.add(new LWLabel(getMessageBundle().getMessage("9710", false)), 0, 0, 1, 1, 0, 18, 0.0D, 0.0D, 10, 0, 5, 0);
		if (isTypesReadonly()) {
			m_vtzPanelTypes.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9709", false));
		} else {
			m_vtzPanelTypes.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9710", false));
		}
		// With read-only types the selection passed in cannot be changed: both bulk checkboxes and
		// the grid are disabled.
		if (isTypesReadonly()) {
			m_checkboxNonSchema.setEnabled(false);
			m_checkboxSchema.setEnabled(false);
			m_vtaMCWTypes.getTable().getGrid().setEnabled(false);
		}
		m_vtzPanelTypes.add(m_checkboxNonSchema, 0, 2, 1, 1, 0, 18, 0.0D, 0.0D, 0, 5, 5, 0);
		m_vtzPanelTypes.add(m_vtaMCWTypes, 0, 3, 1, 1, 1, 18, 1.0D, 1.0D, 0, 0, 5, 0);
		m_vtzPanelCriteria.add(m_vtzPanelTypes, 0, 0, 1, 1, 1, 18, 1.0D, 1.0D, 0, 10, 5, 0);
		// Runs while m_vtaDataSrcSchemas is still null, so it creates an empty widget.
		// m_buttonRemoveSchemas does not exist yet, which is why initSchemasList checks it for
		// null.
		initSchemasList(null);
		m_vtaMCWSchemas.addComponentListener(this);
		m_vtzPanelSchemas.add(new LWLabel(getMessageBundle().getMessage("9713", false)), 0, 0, 2, 1, 0, 18, 0.0D, 0.0D, 10, 0, 5, 0);
		m_vtzPanelSchemas.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9713", false));
		m_vtzPanelSchemas.add(m_vtaMCWSchemas, 0, 3, 2, 1, 1, 18, 1.0D, 1.0D, 0, 0, 5, 0);
		m_vtzPanelCriteria.add(m_vtzPanelSchemas, 1, 0, 1, 1, 1, 18, 1.0D, 1.0D, 0, 10, 5, 0);
		m_buttonAddSchemas = new PushButton(getMessageBundle().getMessage("9716", false));
		m_buttonAddSchemas.setName("buttonAddSchemas");
		m_buttonAddSchemas.setEnabled(false);
		m_buttonAddSchemas.addActionListener(this);
		m_vtzPanelSchemas.add(m_buttonAddSchemas, 0, 4, 1, 1, 1, 18, 1.0D, 0.0D, 0, 0, 5, 0);
		manageComponent(m_buttonAddSchemas);
		m_buttonRemoveSchemas = new PushButton(getMessageBundle().getMessage("9717", false));
		m_buttonRemoveSchemas.setName("buttonRemoveSchemas");
		m_buttonRemoveSchemas.addActionListener(this);
		m_buttonRemoveSchemas.setEnabled(false);
		m_vtzPanelSchemas.add(m_buttonRemoveSchemas, 1, 4, 1, 1, 1, 18, 1.0D, 0.0D, 0, 5, 5, 0);
		manageComponent(m_buttonRemoveSchemas);
		// Creates the empty names widget in the same way as the schemas widget.
		initNamesList(null);
		m_vtaMCWNames.addComponentListener(this);
		m_vtzPanelNames.add(new LWLabel(getMessageBundle().getMessage("9718", false)), 0, 0, 2, 1, 0, 18, 0.0D, 0.0D, 10, 0, 5, 0);
		m_vtzPanelNames.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9718", false));
		LWCheckboxGroup nameGroup = new LWCheckboxGroup();
		m_checkAnyName = new LWCheckbox(getMessageBundle().getMessage("9719", false), nameGroup, false);
		m_checkAnyName.setName("checkAnyName");
		m_checkAnyName.addItemListener(this);
		m_checkAnyName.setState(true);
		manageComponent(m_checkAnyName);
		m_vtzPanelNames.add(m_checkAnyName, 0, 1, 2, 1, 0, 18, 0.0D, 0.0D, 0, 5, 0, 0);
		m_checkSpecifiedNames = new LWCheckbox(getMessageBundle().getMessage("9720", false), nameGroup, false);
		m_checkSpecifiedNames.setName("checkSpecifiedNames");
		m_checkSpecifiedNames.addItemListener(this);
		m_checkSpecifiedNames.setState(false);
		manageComponent(m_checkSpecifiedNames);
		m_vtzPanelNames.add(m_checkSpecifiedNames, 0, 2, 2, 1, 0, 18, 0.0D, 0.0D, 0, 5, 5, 0);
		m_vtzPanelNames.add(m_vtaMCWNames, 0, 3, 2, 1, 1, 18, 1.0D, 1.0D, 0, 0, 5, 0);
		m_vtzPanelCriteria.add(m_vtzPanelNames, 2, 0, 1, 1, 1, 12, 1.0D, 1.0D, 0, 10, 5, 10);
		m_buttonAddNames = new PushButton(getMessageBundle().getMessage("9716", false));
		m_buttonAddNames.setName("buttonAddNames");
		m_buttonAddNames.setEnabled(false);
		m_buttonAddNames.addActionListener(this);
		manageComponent(m_buttonAddNames);
		m_vtzPanelNames.add(m_buttonAddNames, 0, 4, 1, 1, 1, 18, 1.0D, 0.0D, 0, 0, 5, 0);
		m_buttonRemoveNames = new PushButton(getMessageBundle().getMessage("9717", false));
		m_buttonRemoveNames.setName("buttonRemoveNames");
		m_buttonRemoveNames.addActionListener(this);
		m_buttonRemoveNames.setEnabled(false);
		m_vtzPanelNames.add(m_buttonRemoveNames, 1, 4, 1, 1, 1, 18, 1.0D, 0.0D, 0, 5, 5, 0);
		manageComponent(m_buttonRemoveNames);
		// These defaults match the checked "any" checkboxes above; initState may override them.
		m_diffObject.setAnySchema(true);
		m_diffObject.setAnyName(true);
		m_diffObject.setAnyType(false);
		// Both filter grids start disabled because "any" is chosen; the specified-checkbox
		// handlers and initState enable them again.
		m_vtaMCWNames.getTable().getGrid().setEnabled(false);
		m_vtaMCWSchemas.getTable().getGrid().setEnabled(false);
		// Placed after every button and grid exists, because initState enables some of them.
		if (spec != null)
			initState(spec);
		// Disables the schema choice when the only types selected are non-schema types, including
		// types preselected from spec.
		setSchemaState(!m_diffObject.hasUserSelectedOnlyNonSchemaTypes());
		// Scrolls to the row recorded by initTypesList, if one was recorded.
		if (m_nFirstRowOnScreen != -1)
			m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(m_nFirstRowOnScreen);
	}

	/**
	 * For each filter, either keeps "any" or loads the spec's encoded entries and switches to
	 * "specified". The remove buttons stay disabled, because initSchemasList and initNamesList
	 * reset them, until a row is selected.
	 */
	private void initState(VbzuScopeSpec spec) {
		if (spec.getAnySchema()) {
			m_diffObject.setAnySchema(true);
			m_checkAnySchema.setState(true);
		} else {
			m_diffObject.setAnySchema(false);
			initSchemasList(spec.getSchemas());
			m_checkSpecifiedSchema.setState(true);
			m_buttonAddSchemas.setEnabled(true);
			m_vtaMCWSchemas.getTable().getGrid().setEnabled(true);
		}
		if (spec.getAnyName()) {
			m_diffObject.setAnyName(true);
			m_checkAnyName.setState(true);
		} else {
			m_diffObject.setAnyName(false);
			initNamesList(spec.getNames());
			m_checkSpecifiedNames.setState(true);
			m_buttonAddNames.setEnabled(true);
			m_vtaMCWNames.getTable().getGrid().setEnabled(true);
		}
	}

	/**
	 * Returns "" only before create has built the choice.
	 */
	public String getService() {
		if (m_choiceService != null)
			return m_choiceService.getSelectedItem();
		else
			return "";
	}

	public boolean isOnlyNonSchemaTypesSelected() {
		return m_diffObject.hasUserSelectedOnlyNonSchemaTypes();
	}

	/**
	 * Rebuilds the schema and name vectors from the list rows on every call, so earlier contents
	 * never pile up. It then records the current service as the left service.
	 */
	public VtzDiffWizardObject getDiffObject() {
		m_diffObject.cleanSchemaVector();
		m_diffObject.cleanNamesVector();
		if (!m_diffObject.getAnySchema()) {
			int rowCount = m_vtaMCWSchemas.getTable().getGrid().getRowCount();
			for (int j = 0; j < rowCount; j++) {
				String data = (String) m_vtaDataSrcSchemas.getData(0, j);
				String encoded;
				// Column 1 holds the 9722 message for case-sensitive entries, so the name is
				// re-encoded with its case flag; any other value encodes it as case-insensitive.
				if (((String) m_vtaDataSrcSchemas.getData(1, j)).equals(getMessageBundle().getMessage("9722", false)))
					encoded = VbzuScopeSpec.createEncodedName(data, true);
				else
					encoded = VbzuScopeSpec.createEncodedName(data, false);
				m_diffObject.addSchemaToSchemaVector(encoded);
			}

		}
		if (!m_diffObject.getAnyName()) {
			int rowCount = m_vtaMCWNames.getTable().getGrid().getRowCount();
			for (int l = 0; l < rowCount; l++) {
				String data = (String) m_vtaDataSrcNames.getData(0, l);
				String encoded;
				if (((String) m_vtaDataSrcNames.getData(1, l)).equals(getMessageBundle().getMessage("9722", false)))
					encoded = VbzuScopeSpec.createEncodedName(data, true);
				else
					encoded = VbzuScopeSpec.createEncodedName(data, false);
				m_diffObject.addNameToNamesVector(encoded);
			}

		}
		VxxtTRACE.out("VtzfComponent Diff Object Left Service: " + getService());
		m_diffObject.setLeftService(getService());
		return m_diffObject;
	}

	public EwtContainer getContainer() {
		return m_vtzMainPanel;
	}

	/**
	 * Adds every service name and selects the first one matching the default service, ignoring
	 * case. When there is no default it matches the context service instead. For example, services
	 * ORCL and TEST with default "test" select index 1. With no match the choice keeps its own
	 * initial selection.
	 */
	void initServiceChoice() {
		String contextDBService = VtzApp.getContextDBService();
		Object o = null;
		int i = 0;
		Target services[] = VtzApp.getServices();
		int selectedIndex = -1;
		if (services != null) {
			for (int serviceIndex = 0; serviceIndex < services.length; serviceIndex++) {
				String name = services[serviceIndex].name;
				m_choiceService.addItem(name);
				// Once selectedIndex is set, later names are still added but no longer compared.
				if (selectedIndex == -1)
					if (m_strDefaultService != null) {
						if (name.equalsIgnoreCase(m_strDefaultService))
							selectedIndex = m_choiceService.getItemCount() - 1;
					} else {
						VxxtTRACE.out("Default Context Service: " + contextDBService);
						if (contextDBService != null && name.equalsIgnoreCase(contextDBService))
							selectedIndex = m_choiceService.getItemCount() - 1;
					}
			}

		}
		if (selectedIndex != -1) {
			m_choiceService.select(selectedIndex);
		} else if (m_strDefaultService == null && services != null && services.length > 0) {
			Target target = services[0];
		}
	}

	/**
	 * Fills the types list from a flag array indexed by type number and records each label's index
	 * in m_hashTypes. It pushes every flag into the diff object, then sorts the list and selects
	 * the preselected rows by label.
	 */
	private void initTypesList(boolean types[]) {
		int i = 0;
		// Twenty rows, one for each listed case: 0, 1, 3 to 17, and 31 to 33.
		String rows[][] = new String[20][3];
		Hashtable preselectedRows = new Hashtable();
		// With no spec, a 167-entry array of false means every type is listed but none is
		// preselected.
		if (types == null) {
			types = new boolean[167];
			for (int l = 0; l < types.length; l++)
				types[l] = false;

		}
		// Indexes without a case label (2, 18 to 30, and 34 or more) fall to the empty default and
		// add no row.
		for (int j = 0; j < types.length; j++)
			switch (j) {
			case 0:
				// With read-only types only the preselected types become rows; in the editable
				// mode all twenty are listed.
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0033", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					// Also sets the matching flag in the diff object to false for unselected
					// types, so the flags start in step with the rows.
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 1:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0036", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 2:
			default:
				break;

			case 3:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0048", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 4:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0041", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 5:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0034", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 6:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0037", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 7:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0039", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 8:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0044", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 9:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0047", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 10:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0049", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 11:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0042", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 12:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0035", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 13:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0038", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 14:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0045", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 15:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0040", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 16:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0046", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 17:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0043", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 31:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0064", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 32:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0053", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;

			case 33:
				if (!isTypesReadonly() || types[j]) {
					rows[i][0] = getMessageBundle().getMessage("0054", false);
					m_hashTypes.put(rows[i][0], new Integer(j));
					updateSelectedTypes(rows[i][0], types[j]);
					if (types[j])
						preselectedRows.put(rows[i][0], new Integer(i));
					i++;
				}
				break;
			}

		// Rows that were never filled stay null. For example, read-only mode with three
		// preselected types leaves 17 null rows.
		m_vtaDataSrcTypes = new EMDataSource(m_strMCWHeaderTypes, rows);
		m_vtaMCWTypes = new EMMultiColumnWidget(m_vtaDataSrcTypes, m_vtzPanelTypes);
		m_vtaMCWTypes.setHDisplayPolicy(0);
		m_vtaMCWTypes.setVDisplayPolicy(0);
		m_vtaMCWTypes.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));
		m_vtaMCWTypes.getTable().getGrid().setGridSelection(new MultipleRowSelection());
		m_vtaMCWTypes.getTable().setColumnHeaderVisible(false);
		m_vtaMCWTypes.getTable().getGrid().setName("gridTypes");
		m_vtaMCWTypes.getTable().getGrid().addRowSelectListener(this);
		// The sort's second argument differs between read-only and editable mode.
		if (isTypesReadonly())
			m_vtaDataSrcTypes.sort(0, false);
		else
			m_vtaDataSrcTypes.sort(0, true);
		manageComponent(m_vtaMCWTypes.getTable().getGrid());
		String firstSelected = "";
		// Preselection is applied only when editable. Selecting here goes through the grid
		// selection, so the listener may see these rows.
		if (!isTypesReadonly()) {
			int rowCount = m_vtaMCWTypes.getTable().getGrid().getRowCount();
			for (int row = 0; row < rowCount; row++) {
				String data = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, row);
				if (preselectedRows.containsKey(data)) {
					VxxtTRACE.out("Selecting Default Type: " + data);
					m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(row, true);
					if (firstSelected.length() == 0)
						firstSelected = data;
				}
			}

		}
		// remember the row of the first preselected type so it can be scrolled into view
		int rowCount = m_vtaMCWTypes.getTable().getGrid().getRowCount();
		if (firstSelected.length() > 0) {
			for (int row = 0; row < rowCount; row++) {
				String data = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, row);
				if (data.equals(firstSelected)) {
					VxxtTRACE.out("First Type Row on Screen: " + row);
					m_nFirstRowOnScreen = row;
					return;
				}
			}
		}
	}

	/**
	 * Closes the cached session only when the service name differs from m_strCurrentService, so
	 * the next getSessionSource opens a session for the new service.
	 */
	private void initServiceSource(String service) {
		if (!m_strCurrentService.equals(service)) {
			VxxtTRACE.out("Initializing New Source Service: " + service);
			VxxtTRACE.out("Old Source Service: " + m_strCurrentService);
			m_strCurrentService = service;
			// Close errors are only logged, so a switch of service always continues.
			try {
				if (m_vdbIDLSessionSource != null)
					m_vdbIDLSessionSource.close();
			} catch (VdbSQLException e) {
				VxxtTRACE.out(e);
			} catch (VdbLostConnectionException e) {
				VxxtTRACE.out(e);
			} finally {
				// Runs whether or not the close failed, so the stale session is never reused.
				m_vdbIDLSessionSource = null;
			}
			return;
		} else {
			return;
		}
	}

	/**
	 * Dispatches on the source control's name. The bulk type checkboxes change the grid selection,
	 * the radio pairs set the any-schema and any-name switches, and choosing "specified" enables
	 * the list controls.
	 */
	public void itemStateChanged(ItemEvent event) {
		VxxtTRACE.out("Item Event: " + event);
		int firstMatchRow = -1;
		if (((Component) event.getSource()).getName().equals("checkSchemaObjects")) {
			// Checking the box selects every schema-type row, and the first such row is scrolled
			// into view.
			if (event.getStateChange() == ItemEvent.SELECTED) {
				int rowCount = m_vtaMCWTypes.getTable().getGrid().getRowCount();
				for (int row = 0; row < rowCount; row++) {
					String data = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, row);
					if (VxxTypeConstants.isSchemaType((Integer) m_hashTypes.get(data))) {
						if (firstMatchRow == -1)
							firstMatchRow = row;
						m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(row, true);
					}
				}

			} else if (event.getStateChange() == ItemEvent.DESELECTED) {
				int rowCount = m_vtaMCWTypes.getTable().getGrid().getRowCount();
				for (int row = 0; row < rowCount; row++) {
					String data = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, row);
					if (VxxTypeConstants.isSchemaType((Integer) m_hashTypes.get(data)))
						m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(row, false);
				}

			}
			if (firstMatchRow != -1)
				m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(firstMatchRow);
		}
		if (((Component) event.getSource()).getName().equals("checkNonSchemaObjects")) {
			if (event.getStateChange() == ItemEvent.SELECTED) {
				int rowCount = m_vtaMCWTypes.getTable().getGrid().getRowCount();
				for (int row = 0; row < rowCount; row++) {
					String data = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, row);
					if (!VxxTypeConstants.isSchemaType((Integer) m_hashTypes.get(data))) {
						if (firstMatchRow == -1)
							firstMatchRow = row;
						m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(row, true);
					}
				}

			} else if (event.getStateChange() == ItemEvent.DESELECTED) {
				int rowCount = m_vtaMCWTypes.getTable().getGrid().getRowCount();
				for (int row = 0; row < rowCount; row++) {
					String data = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, row);
					if (!VxxTypeConstants.isSchemaType((Integer) m_hashTypes.get(data)))
						m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(row, false);
				}

			}
			if (firstMatchRow != -1)
				m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(firstMatchRow);
		}
		// A service change needs nothing here; the session is switched lazily the next time
		// getSessionSource runs.
		if (((Component) event.getSource()).getName().equals("choiceService"))
			return;
		// Only the SELECTED branch disables the names grid; the grid is enabled again by the
		// "specified names" handler, the other half of the radio pair.
		if (((Component) event.getSource()).getName().equals("checkAnyName"))
			if (event.getStateChange() == ItemEvent.SELECTED) {
				m_diffObject.setAnyName(true);
				m_vtaMCWNames.getTable().getGrid().setEnabled(false);
			} else if (event.getStateChange() == ItemEvent.DESELECTED)
				m_diffObject.setAnyName(false);
		if (((Component) event.getSource()).getName().equals("checkAnySchema"))
			if (event.getStateChange() == ItemEvent.SELECTED) {
				m_diffObject.setAnySchema(true);
				m_vtaMCWSchemas.getTable().getGrid().setEnabled(false);
			} else if (event.getStateChange() == ItemEvent.DESELECTED)
				m_diffObject.setAnySchema(false);
		// Choosing "specified schemas" enables the add and remove buttons and the grid. If the
		// list is empty it opens the schema dialog at once.
		if (((Component) event.getSource()).getName().equals("checkSpecifiedSchemas"))
			if (event.getStateChange() == ItemEvent.SELECTED) {
				m_buttonAddSchemas.setEnabled(true);
				m_buttonRemoveSchemas.setEnabled(true);
				m_vtaMCWSchemas.getTable().getGrid().setEnabled(true);
				// The finally block below resets the cursor and column width even if the dialog
				// throws.
				if (m_vtaMCWSchemas.getTable().getGrid().getRowCount() == 0)
					try {
						getVtzApp().setWaitCursor();
						addSchemas();
					} finally {
						resizeMCWColumn(m_vtaMCWSchemas);
						getVtzApp().setDefaultCursor();
					}
			} else {
				// Only the buttons are disabled here; the grid itself is disabled by the "any
				// schema" handler.
				m_buttonAddSchemas.setEnabled(false);
				m_buttonRemoveSchemas.setEnabled(false);
			}
		if (((Component) event.getSource()).getName().equals("checkSpecifiedNames"))
			if (event.getStateChange() == ItemEvent.SELECTED) {
				m_buttonAddNames.setEnabled(true);
				m_buttonRemoveNames.setEnabled(true);
				m_vtaMCWNames.getTable().getGrid().setEnabled(true);
				if (m_vtaMCWNames.getTable().getGrid().getRowCount() == 0)
					try {
						getVtzApp().setWaitCursor();
						addNames();
					} finally {
						resizeMCWColumn(m_vtaMCWNames);
						getVtzApp().setDefaultCursor();
					}
			} else {
				m_buttonAddNames.setEnabled(false);
				m_buttonRemoveNames.setEnabled(false);
			}
	}

	/**
	 * Shows encoded schema names: column 0 gets the plain name and column 1 gets the case marker.
	 * Passing null empties the list. The first call creates the widget; later calls replace its
	 * data.
	 */
	private void initSchemasList(Vector schemas) {
		if (schemas == null)
			schemas = new Vector();
		String rows[][] = new String[schemas.size()][3];
		for (int i = 0; i < schemas.size(); i++) {
			// Decodes an encoded entry back to its display name; getSelectedSchemas re-encodes it
			// with the same case flag, so entries keep their case flag across the round trip.
			rows[i][0] = VbzuScopeSpec.getEncodedName((String) schemas.elementAt(i));
			if (VbzuScopeSpec.isEncodedNameCaseSensitive((String) schemas.elementAt(i)))
				rows[i][1] = getMessageBundle().getMessage("9722", false);
			else
				rows[i][1] = getMessageBundle().getMessage("9723", false);
		}

		// New data clears the selection, so removal is disabled until a row is selected again.
		if (m_buttonRemoveSchemas != null)
			m_buttonRemoveSchemas.setEnabled(false);
		// Replacing the data set keeps the existing widget, its listeners and its place in the
		// panel.
		if (m_vtaDataSrcSchemas != null)
			m_vtaDataSrcSchemas.replaceDataSet(m_strMCWHeaderSchemas, rows);
		else {
			m_vtaDataSrcSchemas = new EMDataSource(m_strMCWHeaderSchemas, rows);
			m_vtaMCWSchemas = new EMMultiColumnWidget(m_vtaDataSrcSchemas, m_vtzPanelSchemas);
			m_vtaMCWSchemas.setHDisplayPolicy(0);
			m_vtaMCWSchemas.setVDisplayPolicy(0);
			m_vtaMCWSchemas.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));
			m_vtaMCWSchemas.getTable().getGrid().setGridSelection(new MultipleRowSelection());
			m_vtaMCWSchemas.getTable().setColumnHeaderVisible(false);
			m_vtaMCWSchemas.getTable().getGrid().setName("gridSchemas");
			m_vtaMCWSchemas.getTable().getGrid().addKeyListener(this);
			m_vtaMCWSchemas.getTable().getGrid().addRowSelectListener(this);
			// Column 1 carries the case marker read by getSelectedSchemas and getDiffObject, but
			// it is hidden from the user.
			m_vtaMCWSchemas.getTable().getGrid().setColumnVisible(1, false);
			manageComponent(m_vtaMCWSchemas.getTable().getGrid());
		}
	}

	/**
	 * Works the same way as initSchemasList, for the names list and its remove button.
	 */
	private void initNamesList(Vector names) {
		if (names == null)
			names = new Vector();
		String rows[][] = new String[names.size()][3];
		for (int i = 0; i < names.size(); i++) {
			rows[i][0] = VbzuScopeSpec.getEncodedName((String) names.elementAt(i));
			if (VbzuScopeSpec.isEncodedNameCaseSensitive((String) names.elementAt(i)))
				rows[i][1] = getMessageBundle().getMessage("9722", false);
			else
				rows[i][1] = getMessageBundle().getMessage("9723", false);
		}

		if (m_buttonRemoveNames != null)
			m_buttonRemoveNames.setEnabled(false);
		if (m_vtaDataSrcNames != null)
			m_vtaDataSrcNames.replaceDataSet(m_strMCWHeaderNames, rows);
		else {
			m_vtaDataSrcNames = new EMDataSource(m_strMCWHeaderNames, rows);
			m_vtaMCWNames = new EMMultiColumnWidget(m_vtaDataSrcNames, m_vtzPanelNames);
			m_vtaMCWNames.setHDisplayPolicy(0);
			m_vtaMCWNames.setVDisplayPolicy(0);
			m_vtaMCWNames.setBorder(new FrameBorder(2, InsetFramePainter.getFramePainter()));
			m_vtaMCWNames.getTable().getGrid().setGridSelection(new MultipleRowSelection());
			m_vtaMCWNames.getTable().setColumnHeaderVisible(false);
			m_vtaMCWNames.getTable().getGrid().setName("gridNames");
			m_vtaMCWNames.getTable().getGrid().addKeyListener(this);
			m_vtaMCWNames.getTable().getGrid().addRowSelectListener(this);
			m_vtaMCWNames.getTable().getGrid().setColumnVisible(1, false);
			manageComponent(m_vtaMCWNames.getTable().getGrid());
		}
	}

	/**
	 * Blanks each removed index and then keeps the non-empty items in order; for example
	 * ["A","B","C"] with indexes [1] gives ["A","C"]. The capacity expression needs removeIndexes
	 * to be no longer than items, and any item that was already empty is dropped as well.
	 */
	private Vector removeListItems(String items[], int removeIndexes[]) {
		Vector remaining = new Vector(items.length - removeIndexes.length);
		for (int i = 0; i < removeIndexes.length; i++)
			items[removeIndexes[i]] = "";

		int j = 0;
		for (int k = 0; k < items.length; k++)
			if (items[k].length() > 0) {
				remaining.addElement(items[k]);
				j++;
			}

		return remaining;
	}

	/**
	 * Opens the name dialog after making sure a source session has been requested. A showEx result
	 * of 4 leaves the list unchanged; any other result replaces it with the dialog's selection.
	 */
	private void addNames() {
		Object o = null;
		VtzfName nameDialog;
		try {
			getVtzApp().setWaitCursor();
			getSessionSource();
			nameDialog = new VtzfName(this, m_frame);

			if (nameDialog.showEx() == 4)
				return;
		} finally {
			getVtzApp().setDefaultCursor();
		}
		
		initNamesList(nameDialog.getSelectedNames());
	}

	/**
	 * Works the same way as addNames, using the schema dialog and the schemas list.
	 */
	private void addSchemas() {
		Object o = null;
		VtzfSchema schemaDialog;
		try {
			getVtzApp().setWaitCursor();
			getSessionSource();
			schemaDialog = new VtzfSchema(this, m_frame);

			if (schemaDialog.showEx() == 4)
				return;
		} finally {
			getVtzApp().setDefaultCursor();
		}
		
		initSchemasList(schemaDialog.getSelectedSchemas());
	}

	/**
	 * Each button runs its work under m_bButtonLock and resizes its list's column in finally, so
	 * the lock is released even when the work throws.
	 */
	public void actionPerformed(ActionEvent event) {
		String name = ((Component) event.getSource()).getName();
		if (m_bButtonLock)
			return;
		if (name.equals("buttonAddSchemas")) {
			try {
				m_bButtonLock = true;
				addSchemas();
			} finally {
				resizeMCWColumn(m_vtaMCWSchemas);
				m_bButtonLock = false;
			}
			return;
		}
		if (name.equals("buttonRemoveSchemas")) {
			try {
				m_bButtonLock = true;
				removeSelectedSchemas();
			} finally {
				resizeMCWColumn(m_vtaMCWSchemas);
				m_bButtonLock = false;
			}
			return;
		}
		if (name.equals("buttonAddNames")) {
			try {
				m_bButtonLock = true;
				addNames();
			} finally {
				resizeMCWColumn(m_vtaMCWNames);
				m_bButtonLock = false;
			}
			return;
		}
		if (name.equals("buttonRemoveNames")) {
			try {
				m_bButtonLock = true;
				removeSelectedNames();
			} finally {
				resizeMCWColumn(m_vtaMCWNames);
				m_bButtonLock = false;
			}
			return;
		}
	}

	/**
	 * getSelectedNames returns every row, encoded, and the grid's selected indexes choose which of
	 * those to drop. If every row is selected the list is simply cleared.
	 */
	private void removeSelectedNames() {
		String selectedNames[] = getSelectedNames();
		int selectedRows[] = m_vtaMCWNames.getTable().getGrid().getGridSelection().getSelectedRows();
		// A null selection means nothing is removed.
		if (selectedRows == null)
			return;
		if (m_vtaDataSrcNames.getRowCount() == selectedRows.length) {
			initNamesList(null);
			return;
		} else {
			Vector remainingNames = removeListItems(selectedNames, selectedRows);
			initNamesList(remainingNames);
			return;
		}
	}

	private void removeSelectedSchemas() {
		String selectedSchemas[] = getSelectedSchemas();
		int selectedRows[] = m_vtaMCWSchemas.getTable().getGrid().getGridSelection().getSelectedRows();
		if (selectedRows == null)
			return;
		if (m_vtaDataSrcSchemas.getRowCount() == selectedRows.length) {
			initSchemasList(null);
			return;
		} else {
			Vector remainingSchemas = removeListItems(selectedSchemas, selectedRows);
			initSchemasList(remainingSchemas);
			return;
		}
	}

	/**
	 * Zeroes the two hidden columns and scrolls to the origin. It then sizes column 0 to the wider
	 * of the widest cell text plus 5% and the visible content width, so long names get a
	 * horizontal scroll and short ones fill the view.
	 */
	private void resizeMCWColumn(EMMultiColumnWidget widget) {
		int rowCount = widget.getTable().getGrid().getRowCount();
		int width = widget.getContent().getSize().width;
		int k = 0;
		widget.getTable().setColumnWidth(1, 0);
		widget.getTable().setColumnWidth(2, 0);
		widget.setScrollPosition(0, 0);
		for (int l = 0; l < rowCount; l++) {
			String data = (String) widget.getTable().getGrid().getDataSource().getData(0, l);
			// Measuring stops at the first null cell, such as the unfilled rows of the types list.
			if (data == null)
				break;
			PaintContext paintContext = widget.getTable().getGrid().getCellPaintContext(0, l);
			int stringWidth = paintContext.getFontMetrics(paintContext.getPaintFont()).stringWidth(data);
			if (stringWidth > k)
				k = stringWidth;
		}

		// Worked case: a widest text of 200 pixels becomes 210. With a content width of 180 the
		// column is 210 wide; with 300 it is 300.
		k = (int) ((double) k * 1.05D);
		if (k > width)
			widget.getTable().setColumnWidth(0, k);
		else
			widget.getTable().setColumnWidth(0, width);
		// The frame, the viewport and the widget are all invalidated and repainted so the new
		// column width is laid out and drawn.
		m_frame.invalidate();
		m_frame.repaint();
		widget.getContent().invalidate();
		widget.getContent().repaint();
		widget.invalidate();
		widget.repaint();
	}

	/**
	 * Registered on the three list widgets, so each one refits its column when resized.
	 */
	public void componentResized(ComponentEvent event) {
		if (event.getComponent() instanceof EMMultiColumnWidget)
			resizeMCWColumn((EMMultiColumnWidget) event.getComponent());
	}

	public void componentMoved(ComponentEvent event) {
	}

	public void componentShown(ComponentEvent event) {
	}

	public void componentHidden(ComponentEvent event) {
	}

	/**
	 * Returns an empty array when "any schema" is checked; otherwise returns every row, encoded
	 * with the case flag from column 1.
	 */
	public String[] getSelectedSchemas() {
		if (m_checkAnySchema.getState())
			return new String[0];
		int rowCount = m_vtaMCWSchemas.getTable().getGrid().getRowCount();
		String schemas[] = new String[rowCount];
		for (int j = 0; j < rowCount; j++) {
			schemas[j] = (String) m_vtaDataSrcSchemas.getData(0, j);
			if (((String) m_vtaDataSrcSchemas.getData(1, j)).equals(getMessageBundle().getMessage("9722", false)))
				schemas[j] = VbzuScopeSpec.createEncodedName(schemas[j], true);
			else
				schemas[j] = VbzuScopeSpec.createEncodedName(schemas[j], false);
		}

		return schemas;
	}

	/**
	 * Works the same way for names: an empty array under "any name", otherwise every row encoded.
	 */
	public String[] getSelectedNames() {
		if (m_checkAnyName.getState())
			return new String[0];
		int rowCount = m_vtaMCWNames.getTable().getGrid().getRowCount();
		String names[] = new String[rowCount];
		for (int j = 0; j < rowCount; j++) {
			names[j] = (String) m_vtaDataSrcNames.getData(0, j);
			if (((String) m_vtaDataSrcNames.getData(1, j)).equals(getMessageBundle().getMessage("9722", false)))
				names[j] = VbzuScopeSpec.createEncodedName(names[j], true);
			else
				names[j] = VbzuScopeSpec.createEncodedName(names[j], false);
		}

		return names;
	}

	public void rowSelecting(GridEvent event) {
	}

	/**
	 * Compares the label with each type's message text and sets the matching flag on the diff
	 * object. A label that matches none changes nothing.
	 */
	private void updateSelectedTypes(String type, boolean selected) {
		VxxtTRACE.out("Object Type: " + type + " Selected: " + selected);
		if (type.equals(getMessageBundle().getMessage("0044", false)))
			m_diffObject.setProfileObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0045", false)))
			m_diffObject.setTablespaceObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0049", false)))
			m_diffObject.setRollbackSegmentObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0047", false)))
			m_diffObject.setRoleObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0046", false)))
			m_diffObject.setUserObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0033", false)))
			m_diffObject.setClusterObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0064", false)))
			m_diffObject.setRefreshgroupObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0036", false)))
			m_diffObject.setDatabaseLinkObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0041", false)))
			m_diffObject.setIndexObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0048", false)))
			m_diffObject.setFunctionObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0034", false)))
			m_diffObject.setPackageObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0037", false)))
			m_diffObject.setPackageBodyObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0039", false)))
			m_diffObject.setProcedureObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0042", false)))
			m_diffObject.setSequenceObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0038", false)))
			m_diffObject.setTableObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0040", false)))
			m_diffObject.setTriggerObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0035", false)))
			m_diffObject.setSynonymObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0043", false)))
			m_diffObject.setViewObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0053", false)))
			m_diffObject.setSnapshotObjectType(selected);
		if (type.equals(getMessageBundle().getMessage("0054", false)))
			m_diffObject.setSnapshotLogObjectType(selected);
	}

	/**
	 * For the schema and name grids a selection only enables removal. For the types grid it sets
	 * the type's flag and then brings both bulk checkboxes, the schema controls and the client's
	 * count up to date.
	 */
	public void rowSelected(GridEvent event) {
		VxxtTRACE.out("rowSelected: " + event);
		if (((Component) event.getSource()).getName().equals("gridSchemas"))
			m_buttonRemoveSchemas.setEnabled(true);
		else if (((Component) event.getSource()).getName().equals("gridNames"))
			m_buttonRemoveNames.setEnabled(true);
		else if (((Component) event.getSource()).getName().equals("gridTypes")) {
			String data = (String) m_vtaDataSrcTypes.getData(0, event.getRow());
			if (data != null) {
				updateSelectedTypes(data, true);
				// Each bulk checkbox shows as checked only when the diff object reports that every
				// type of its kind is selected.
				m_checkboxSchema.setState(m_diffObject.isAllSchemaTypesSelected());
				m_checkboxNonSchema.setState(m_diffObject.isAllNonSchemaTypesSelected());
				setSchemaState(!m_diffObject.hasUserSelectedOnlyNonSchemaTypes());
				String selectedItem = null;
				selectedItem = m_choiceService.getSelectedItem();
				// The client hears the new count of selected type rows only when a client exists
				// and the choice has a selected service.
				if (m_vtaMCWTypes != null && m_client != null && selectedItem != null)
					m_client.selectedTypes(m_vtaMCWTypes.getTable().getGrid().getGridSelection().getSelectedRows().length);
			}
		}
	}

	public void rowDeselecting(GridEvent event) {
	}

	/**
	 * For the filter grids, removal stays enabled while any row is still selected. For the types
	 * grid the deselected type is cleared and the dependent controls are brought up to date as in
	 * rowSelected.
	 */
	public void rowDeselected(GridEvent event) {
		VxxtTRACE.out("rowDeselected: " + event);
		if (((Component) event.getSource()).getName().equals("gridSchemas")) {
			int selectedRows[] = m_vtaMCWSchemas.getTable().getGrid().getGridSelection().getSelectedRows();
			if (selectedRows == null || selectedRows.length == 0) {
				m_buttonRemoveSchemas.setEnabled(false);
			} else {
				m_buttonRemoveSchemas.setEnabled(true);
			}
		} else if (((Component) event.getSource()).getName().equals("gridNames")) {
			int selectedRows[] = m_vtaMCWNames.getTable().getGrid().getGridSelection().getSelectedRows();
			if (selectedRows == null || selectedRows.length == 0) {
				m_buttonRemoveNames.setEnabled(false);
				VxxtTRACE.out("NO NAMES SELECTED");
			} else {
				m_buttonRemoveNames.setEnabled(true);
				VxxtTRACE.out(selectedRows.length + "NAMES SELECTED");
			}
		} else if (((Component) event.getSource()).getName().equals("gridTypes")) {
			String data = (String) m_vtaDataSrcTypes.getData(0, event.getRow());
			if (m_checkboxSchema.getState() && VxxTypeConstants.isSchemaType((Integer) m_hashTypes.get(data)))
				m_checkboxSchema.setState(false);
			if (m_checkboxNonSchema.getState() && !VxxTypeConstants.isSchemaType((Integer) m_hashTypes.get(data)))
				m_checkboxNonSchema.setState(false);
			updateSelectedTypes(data, false);
			m_checkboxSchema.setState(m_diffObject.isAllSchemaTypesSelected());
			m_checkboxNonSchema.setState(m_diffObject.isAllNonSchemaTypesSelected());
			setSchemaState(!m_diffObject.hasUserSelectedOnlyNonSchemaTypes());
			// An empty or null selection is reported to the client as zero.
			if (m_vtaMCWTypes != null && m_client != null) {
				int selectedRows[] = m_vtaMCWTypes.getTable().getGrid().getGridSelection().getSelectedRows();
				if (selectedRows == null || selectedRows.length == 0)
					m_client.selectedTypes(0);
				else
					m_client.selectedTypes(selectedRows.length);
			}
		}
	}

	/**
	 * Enables or disables the schema radio pair. The add button and grid change only while
	 * "specified schemas" is chosen, so under "any schema" they stay disabled. The remove button
	 * is left alone.
	 */
	private void setSchemaState(boolean enabled) {
		if (m_checkSpecifiedSchema.getState()) {
			m_buttonAddSchemas.setEnabled(enabled);
			m_vtaMCWSchemas.getTable().getGrid().setEnabled(enabled);
		}
		m_checkAnySchema.setEnabled(enabled);
		m_checkSpecifiedSchema.setEnabled(enabled);
	}

	public VxxTargetCredentials getSourceCredentials() {
		return m_vxxCredSource;
	}

	/**
	 * Returns false and shows an alert naming the selected service when no session can be opened.
	 * Otherwise it disables the managed controls and starts a VtzfResultsComponent on a new thread
	 * for the current scope.
	 */
	public boolean doFindNow() {
		getSessionSource();
		VxxtTRACE.out("Source Session: " + m_vdbIDLSessionSource);
		if (m_vdbIDLSessionSource == null) {
			Object args[] = new Object[1];
			args[0] = m_choiceService.getSelectedItem();
			AppAlert alert = getVtzApp().getEwtAlert(getMessageBundle().getMessage("0013", false, args), 1, 1);

			alert.runAlert();
			alert.dispose();
			return false;
		}
		// Saves each control's enabled state first, so setSearchComplete can restore exactly that
		// state.
		enableManagedComponents(false);
		VbzuScopeSpec scopeSpec = getScopeSpec();
		m_vtzfResultsComponent = new VtzfResultsComponent(this, scopeSpec);
		if (m_client != null)
			m_client.setResultsComponent(m_vtzfResultsComponent);
		(new Thread(m_vtzfResultsComponent)).start();
		return true;
	}

	public VbzuScopeSpec getScopeSpec() {
		return getDiffObject().getScopeSpec(0);
	}

	/**
	 * Applies any service change first, then returns the cached session or opens one through the
	 * application. Credentials are built only after a successful open, and a failed open returns
	 * null and leaves the previous credentials in place.
	 */
	VdbIDLSession getSessionSource() {
		initServiceSource(m_choiceService.getSelectedItem());
		if (m_vdbIDLSessionSource != null)
			return m_vdbIDLSessionSource;
		// Opens the session for m_strCurrentService, which initServiceSource has just set to the
		// choice's selection.
		m_vdbIDLSessionSource = getVtzApp().getServiceSession(m_strCurrentService, true);
		VxxtTRACE.out("VtzApp.getServiceSession returned: " + m_vdbIDLSessionSource);
		if (m_vdbIDLSessionSource == null)
			return null;
		// The credentials use the session's user, password, service and role, plus the default
		// locale.
		m_vxxCredSource = new VxxTargetCredentials(m_vdbIDLSessionSource.getUsername(), m_vdbIDLSessionSource.getPassword(), m_vdbIDLSessionSource.getService(),
				m_vdbIDLSessionSource.getRole(), Locale.getDefault().toString());
		VxxtTRACE.out("Initialized New Source Session: " + m_vxxCredSource);
		return m_vdbIDLSessionSource;
	}

	void setResultCount(int resultCount) {
		if (m_client != null)
			m_client.setResultCount(resultCount);
	}

	void setResultItem(int resultItem) {
		if (m_client != null)
			m_client.setResultItem(resultItem);
	}

	/**
	 * Re-enables the controls that were enabled before the search, then tells the client.
	 */
	public void setSearchComplete() {
		restoreManagedComponents();
		if (m_client != null)
			m_client.setSearchComplete();
	}

	public int getFlags() {
		return m_nFlags;
	}

	public boolean isDatabaseReadonly() {
		return (getFlags() & DATABASE_READONLY) > 0;
	}

	public boolean isTypesReadonly() {
		return (getFlags() & TYPES_READONLY) > 0;
	}

	/**
	 * Does nothing before the first search or when controls were registered after the snapshot,
	 * because the lengths then differ.
	 */
	private void restoreManagedComponents() {
		if (m_bComponentState == null || m_vecComponents == null)
			return;
		if (m_vecComponents.size() != m_bComponentState.length)
			return;
		for (int i = 0; i < m_vecComponents.size(); i++)
			((Component) m_vecComponents.elementAt(i)).setEnabled(m_bComponentState[i]);

	}

	private void manageComponent(Component component) {
		m_vecComponents.addElement(component);
	}

	/**
	 * Records every managed control's current enabled state and then applies the new state to all
	 * of them.
	 */
	private void enableManagedComponents(boolean enabled) {
		m_bComponentState = new boolean[m_vecComponents.size()];
		for (int i = 0; i < m_vecComponents.size(); i++) {
			Component component = (Component) m_vecComponents.elementAt(i);
			m_bComponentState[i] = component.isEnabled();
			component.setEnabled(enabled);
		}

	}

	/**
	 * Hands the cached source session to the application to close.
	 */
	public void destroy() {
		VxxtTRACE.out("VtzfComponent.destroy() called.");
		getVtzApp().closeSession(m_vdbIDLSessionSource);
	}

	/**
	 * Only the Delete key on the schemas or names grid acts; every other key is ignored.
	 */
	public void keyPressed(KeyEvent event) {
		String name = ((Component) event.getSource()).getName();
		if (name.equals("gridSchemas")) {
			// Delete removes the selected rows, just like the Remove buttons.
			if (event.getKeyCode() == KeyEvent.VK_DELETE)
				removeSelectedSchemas();
		} else if (name.equals("gridNames") && event.getKeyCode() == KeyEvent.VK_DELETE)
			removeSelectedNames();
	}

	public void keyTyped(KeyEvent event) {
	}

	public void keyReleased(KeyEvent event) {
	}

	public VtzApplication getApp() {
		return m_theApp;
	}

	public VtzApp getVtzApp() {
		return m_theApp.getVtzApp();
	}
	
}
