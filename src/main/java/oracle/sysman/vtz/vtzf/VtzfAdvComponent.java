/*
 * Builds a wizard page where the user narrows a compare or synchronize run by object type, by
 * schema and by object name, and stores those choices in the shared diff object reached through
 * m_parent.getDataObject().getDiffObj(). The constructors store their collaborators and then call
 * create(). create() lays out three column panels, fills the type, schema and name grids through
 * initTypesList, initSchemasList and initNamesList, and then seeds the page from the scope object,
 * the context specification or defaults. After that the instance is the listener for its own
 * checkboxes, grids, buttons and resize events, and it routes each event by the name given to the
 * source with setName. setDiffObject copies the schema and name lists into the diff object,
 * onSetFocus re-syncs the name list from the scope object or the search string, and destroy closes
 * the diff object's first session.
 */
package oracle.sysman.vtz.vtzf;

import java.awt.Component;
import java.awt.FontMetrics;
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
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.GridRowSelectListener;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.PaintContext;
import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.EMMultiColumnWidget;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vtz.VtzGridPanel;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The "Advanced" component of a diff/synch wizard allows the user to
 * make a selection of objects to be included/excluded in the diff/synch
 *
 */
public class VtzfAdvComponent extends VtzfBase
   implements GridRowSelectListener, KeyListener,
              ItemListener, ActionListener, ComponentListener
{
   // Guards against re-entrant button actions
   private boolean m_bButtonLock = false;

   // The parent objects
   private VtzfApp         m_parent;
   /**
    * Receives the selected-type count and the search progress calls; it may be null, and every use
    * in this class checks for null first.
    */
   private VtzfCompClient  m_client;

   // The top frame
   private Frame m_frame;

   // Keep track of components that we need to disable & restore
   java.util.Vector m_vecComponents = new java.util.Vector();
   /**
    * Snapshot of the enabled flags taken by enableManagedComponents, parallel by index to
    * m_vecComponents; it is null until the first snapshot.
    */
   boolean[] m_bComponentState;

   // Maps the displayed type names to their type ids
   private Hashtable m_hashTypes;

   // First type row displayed
   private int m_nFirstRowOnScreen = -1;

   // Main panel
   private VtzGridPanel m_vtzMainPanel = new VtzGridPanel();

   // Add/Remove buttons
   private PushButton m_buttonAddSchemas;
   private PushButton m_buttonAddNames;
   private PushButton m_buttonRemoveNames;
   private PushButton m_buttonRemoveSchemas;

   /**
    * Stays null until the first initTypesList call creates it. initTypesList tests this null to
    * decide whether to build the grid or to reuse the existing one.
    */
   private EMDataSource m_vtaDataSrcTypes;
   private EMMultiColumnWidget m_vtaMCWTypes;
   /**
    * Three columns per row. Only column 0 is read for the type name, and the column headers are
    * never shown because each grid calls setColumnHeaderVisible(false).
    */
   private String[] m_strMCWHeaderTypes =
         {getMessageBundle().getMessage("9747", false),
         "x", "x"};

   /**
    * Rows hold the decoded schema name in column 0 and a case-sensitivity label in column 1.
    * setDiffObject and getSelectedSchemas rebuild the encoded name from these two columns.
    */
   private EMDataSource m_vtaDataSrcSchemas;
   private EMMultiColumnWidget m_vtaMCWSchemas;
   /**
    * Same three-column layout as the types header; column 1 carries the case label and is hidden
    * by setColumnVisible(1, false).
    */
   private String[] m_strMCWHeaderSchemas =
         {getMessageBundle().getMessage("9748", false),
          "x", "x"};

   // Name Data Panel
   private EMDataSource         m_vtaDataSrcNames;
   /**
    * Built and rebuilt by initNamesList. It has the same row layout as the schema grid: the name
    * in column 0 and the case label in column 1.
    */
   private EMMultiColumnWidget  m_vtaMCWNames;
   private String[] m_strMCWHeaderNames =
         {getMessageBundle().getMessage("9749", false),
          "x", "x"};

   // Stacked horizontal panel
   private VtzGridPanel         m_vtzPanelCriteria = new VtzGridPanel();
   /**
    * Sits in the top row of the main panel, above m_vtzPanelCriteria, which holds the types,
    * schemas and names column panels side by side.
    */
   private VtzGridPanel         m_vtzPanelHeader = new VtzGridPanel();
   private VtzGridPanel         m_vtzPanelTypes = new VtzGridPanel();
   private VtzGridPanel         m_vtzPanelSchemas = new VtzGridPanel();
   private VtzGridPanel         m_vtzPanelNames = new VtzGridPanel();

   // Schema/Non-Schema Left - Types Panel
   private LWCheckbox          m_checkboxSchema;
   /**
    * Together with m_checkboxSchema this acts as a select-all toggle for one category of types.
    * itemStateChanged applies the toggle to the grid rows, and rowDeselected clears the matching
    * checkbox when a single row of that category is deselected.
    */
   private LWCheckbox          m_checkboxNonSchema;

   // Schema Container
   private LWCheckbox          m_checkAnySchema;
   /**
    * Despite the field name, this checkbox controls the diff object's ignore-system-schemas flag,
    * as itemStateChanged shows for the name "checkSpecifiedSchemas".
    */
   private LWCheckbox          m_checkSpecifiedSchema;

   // Name Container
   private LWCheckbox          m_checkAnyName;
   /**
    * Enables the name grid and its Add and Remove buttons. When it is checked while the list is
    * empty, itemStateChanged opens the name dialog straight away.
    */
   private LWCheckbox          m_checkSpecifiedNames;

   // Whether the non-ASM types are shown
   private boolean m_showNonAsmTypes = true;

//---------------------------------------------------------------------------//
// Constructors
//---------------------------------------------------------------------------//
   /**
    * Constructor: Initialize the parent objects and create the components
    * for this panel.
    */
   public VtzfAdvComponent(VtzfApp parent, Frame frame, VtzfCompClient client)
   {
      // The fields must be assigned before create() runs, because create() and the init methods it
      // calls read m_parent and m_frame.
      m_parent = parent;
      m_frame = frame;
      m_client = client;
      // Capacity 31 matches the 31-row type array that initTypesList builds while
      // m_showNonAsmTypes keeps its default of true.
      m_hashTypes = new Hashtable(31);
      create();
   }

   /**
    * Constructor: Initialize the parent objects and create the components
    * for this panel.
    */
   public VtzfAdvComponent(VtzfApp parent, Frame frame, VtzfCompClient client, boolean showTypes)
   {
      m_parent = parent;
      m_frame = frame;
      m_client = client;

      // With showTypes false, initTypesList builds 20 rows instead of 31 and switches the diff
      // object to ASM mode, so the map is sized to match.
      m_showNonAsmTypes = showTypes;
      if ( m_showNonAsmTypes == true )
         m_hashTypes = new Hashtable(31);
      else 
         m_hashTypes = new Hashtable(20);

         
      create();
   }
   
   /**
    * Reports whether the non-ASM types (queues, Java sources and the other cases grouped under
    * that heading in initTypesList) are listed.
    */
   public boolean getTypesFlag()
   { return m_showNonAsmTypes; } 
//---------------------------------------------------------------------------//

   public Frame getFrame()
   {
      return m_frame;
   }

   /**
    * Create method: Setup all the containers, panels and components used
    * by this screen.
    */
   private void create()
   {
      // Add main panels
      m_vtzMainPanel.add(m_vtzPanelHeader, 0, 0, 1, 1, 0, 18, 0.0, 0.0, 0, 10, 10, 0);
      m_vtzMainPanel.add(m_vtzPanelCriteria, 0, 1, 1, 1, 1, 18, 1.0, 1.0, 0, 10, 15, 10);

      // ********************************************
      // Add Schema Panel Components:
      // ********************************************

      //
      // Any Schema:
      //
      m_checkAnySchema = new LWCheckbox(getMessageBundle().getMessage("9714", false));
      // Every listener method in this class dispatches on this name, so renaming a component here
      // requires the same change in itemStateChanged, actionPerformed, keyPressed or the row
      // listeners.
      m_checkAnySchema.setName("checkAnySchema");
      m_checkAnySchema.addItemListener(this);
      m_checkAnySchema.setState(true);
      m_vtzPanelSchemas.add(m_checkAnySchema, 0, 1, 2, 1, 0, 18,
                               0.0, 0.0, 0, 5, 0, 0);
      // Registered so that enableManagedComponents and restoreManagedComponents can switch it off
      // and back on together with the other controls.
      manageComponent(m_checkAnySchema);

      //
      // Specified Schema:
      //
      m_checkSpecifiedSchema = new LWCheckbox(getMessageBundle().getMessage("9715", false));
      m_checkSpecifiedSchema.setName("checkSpecifiedSchemas");
      m_checkSpecifiedSchema.addItemListener(this);
      // Starts checked, which matches the diff object's ignore-system-schemas default set further
      // down when no context specification exists.
      m_checkSpecifiedSchema.setState(true);
      m_vtzPanelSchemas.add(m_checkSpecifiedSchema, 0, 2, 2, 1, 0, 18,
                               0.0, 0.0, 0, 18, 5, 0);
      manageComponent(m_checkSpecifiedSchema);

      // ********************************************
      // Add Type Panel Components:
      // ********************************************
      // Select All Schema Types Checkbox
      //
      m_checkboxSchema = new LWCheckbox(getMessageBundle().getMessage("9711", false));
      m_checkboxSchema.setName("checkSchemaObjects");
      m_checkboxSchema.addItemListener(this);
      // The schema and non-schema checkboxes start checked. In the default path
      // setAllTypesSelected then selects every row, so the checkboxes and the grid agree from the
      // start.
      m_checkboxSchema.setState(true);
      m_vtzPanelTypes.add(m_checkboxSchema, 0, 1, 1, 1, 0, 18,
                               0.0, 0.0, 0, 5, 0, 0);
      manageComponent(m_checkboxSchema);

      //
      // Non Schema Types Checkbox
      //
      m_checkboxNonSchema = new LWCheckbox(getMessageBundle().getMessage("9712", false));
      m_checkboxNonSchema.setName("checkNonSchemaObjects");
      m_checkboxNonSchema.addItemListener(this);
      m_checkboxNonSchema.setState(true);
      manageComponent(m_checkboxNonSchema);

      //
      // Types List
      //
      initTypesList(null);

      // Add listeners for resize
      m_vtaMCWTypes.addComponentListener(this);

      // Types label
      if (m_parent.getDataObject().isTypesReadonly())
      {
         m_vtzPanelTypes.add(new LWLabel(getMessageBundle().getMessage("9709", false)), 0, 0, 1, 1, 0,
                             18, 0.0, 0.0, 10, 0, 5, 0);
         m_vtzPanelTypes.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9709", false));
      }
      else
      {
         m_vtzPanelTypes.add(new LWLabel(getMessageBundle().getMessage("9710", false)), 0, 0, 1, 1, 0,
                             18, 0.0, 0.0, 10, 0, 5, 0);
         m_vtzPanelTypes.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9710", false));
      }

      // ReadOnly  Modes
      if (m_parent.getDataObject().isTypesReadonly())
      {
         // In read-only mode the type checkboxes and the type grid are disabled, so the type
         // selection comes only from the scope object's results.
         m_checkboxNonSchema.setEnabled(false);
         m_checkboxSchema.setEnabled(false);
         m_vtaMCWTypes.getTable().getGrid().setEnabled(false);
      }

      m_vtzPanelTypes.add(m_checkboxNonSchema, 0, 2, 1, 1, 0, 18,
                               0.0, 0.0, 0, 5, 5, 0);

      m_vtzPanelTypes.add(m_vtaMCWTypes, 0, 3, 1, 1, 1, 18, 1.0, 1.0, 0, 0, 5, 0);
      m_vtzPanelCriteria.add(m_vtzPanelTypes, 0, 0, 1, 1, 1, 18, 1.0, 1.0, 0, 10, 5, 0);


      // Schema MCW
      initSchemasList(null);

      // Add listeners for resize
      m_vtaMCWSchemas.addComponentListener(this);

       m_vtzPanelSchemas.add(new LWLabel(getMessageBundle().getMessage("9713", false)), 0, 0, 2, 1, 0,
                               18, 0.0, 0.0, 10, 0, 5, 0);
       m_vtzPanelSchemas.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9713", false));
       m_vtzPanelSchemas.add(m_vtaMCWSchemas, 0, 3, 2, 1, 1, 18, 1.0, 1.0, 0, 0, 5, 0);
      m_vtzPanelCriteria.add(m_vtzPanelSchemas, 1, 0, 1, 1, 1, 18, 1.0, 1.0, 0, 10, 5, 0);



      //
      // Buttons:  Add/Remove
      //
      m_buttonAddSchemas = new PushButton(getMessageBundle().getMessage("9716", false));
      m_buttonAddSchemas.setName("buttonAddSchemas");
      // Stays disabled until the any-schema checkbox is cleared, or until initSchemasList or
      // initState loads an explicit schema list.
      m_buttonAddSchemas.setEnabled(false);
      m_buttonAddSchemas.addActionListener(this);
      m_vtzPanelSchemas.add(m_buttonAddSchemas, 0, 4, 1, 1, 1,
                               18, 1.0, 0.0, 0, 0, 5, 0);
      manageComponent(m_buttonAddSchemas);

      m_buttonRemoveSchemas = new PushButton(getMessageBundle().getMessage("9717", false));
      m_buttonRemoveSchemas.setName("buttonRemoveSchemas");
      m_buttonRemoveSchemas.addActionListener(this);
      m_buttonRemoveSchemas.setEnabled(false);
      m_vtzPanelSchemas.add(m_buttonRemoveSchemas, 1, 4, 1, 1, 1,
                               18, 1.0, 0.0, 0, 5, 5, 0);
      manageComponent(m_buttonRemoveSchemas);

      // ********************************************
      // Add Names Panel Components:
      // ********************************************
      initNamesList(null);

      // Add listeners for resize
      m_vtaMCWNames.addComponentListener(this);

       m_vtzPanelNames.add(new LWLabel(getMessageBundle().getMessage("9718", false)), 0, 0, 2, 1, 0,
                             18, 0.0, 0.0, 10, 0, 5, 0);
       m_vtzPanelNames.getAccessibleContext().setAccessibleName(getMessageBundle().getMessage("9718", false));

       MnemonicUtils.processMnemonic(m_vtzPanelNames);

       // Both name checkboxes share this group, whereas the two schema checkboxes are created
       // without one.
       LWCheckboxGroup checkboxGroupName = new LWCheckboxGroup();


      // Created unchecked inside the group and then set to checked, so any-name is the starting
      // choice.
      m_checkAnyName = new LWCheckbox(getMessageBundle().getMessage("9719", false), checkboxGroupName, false);
      m_checkAnyName.setName("checkAnyName");
      m_checkAnyName.addItemListener(this);
      m_checkAnyName.setState(true);
      manageComponent(m_checkAnyName);
      m_vtzPanelNames.add(m_checkAnyName, 0, 1, 2, 1, 0, 18,
                               0.0, 0.0, 0, 5, 0, 0);

      m_checkSpecifiedNames = new LWCheckbox(getMessageBundle().getMessage("9720", false), checkboxGroupName, false);
      m_checkSpecifiedNames.setName("checkSpecifiedNames");
      m_checkSpecifiedNames.addItemListener(this);
      // Starts unchecked, so the name grid and its buttons stay disabled until the user chooses
      // specified names or onSetFocus loads names.
      m_checkSpecifiedNames.setState(false);
      manageComponent(m_checkSpecifiedNames);
      m_vtzPanelNames.add(m_checkSpecifiedNames, 0, 2, 2, 1, 0, 18,
                               0.0, 0.0, 0, 5, 5, 0);


      m_vtzPanelNames.add(m_vtaMCWNames, 0, 3, 2, 1, 1, 18, 1.0, 1.0, 0, 0, 5, 0);
      m_vtzPanelCriteria.add(m_vtzPanelNames, 2, 0, 1, 1, 1, 12, 1.0, 1.0, 0, 10, 5, 10);

      //
      // Buttons:  Add/Remove
      //
      m_buttonAddNames = new PushButton(getMessageBundle().getMessage("9716", false));
      m_buttonAddNames.setName("buttonAddNames");
      m_buttonAddNames.setEnabled(false);
      m_buttonAddNames.addActionListener(this);
      manageComponent(m_buttonAddNames);

      m_vtzPanelNames.add(m_buttonAddNames, 0, 4, 1, 1, 1,
                               18, 1.0, 0.0, 0, 0, 5, 0);

      m_buttonRemoveNames = new PushButton(getMessageBundle().getMessage("9717", false));
      m_buttonRemoveNames.setName("buttonRemoveNames");
      m_buttonRemoveNames.addActionListener(this);
      m_buttonRemoveNames.setEnabled(false);
      m_vtzPanelNames.add(m_buttonRemoveNames, 1, 4, 1, 1, 1,
                               18, 1.0, 0.0, 0, 5, 5, 0);

      manageComponent(m_buttonRemoveNames);

      // ----------------------------------------------------
      // Update/Initialize screen state from the scope object,
      // the context specification or the defaults
      // ----------------------------------------------------
      if (m_parent.getDataObject().getScopeObj() != null)
         initTypesList(m_parent.getDataObject().getScopeObj().getTypes());

      // Check if we have a context specification
      if (m_parent.getDataObject().getContextSpec() == null)
      {
         // No context specification: any schema, any name
         m_parent.getDataObject().getDiffObj().setAnySchema(true);
         m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(true);
         m_parent.getDataObject().getDiffObj().setAnyName(true);

         // ASM only types
         m_parent.getDataObject().getDiffObj().setAsmMode(true);
      }
      else
      {
         // With a context specification ASM mode is forced off, whatever m_showNonAsmTypes made
         // initTypesList choose earlier.
         m_parent.getDataObject().getDiffObj().setAsmMode(false);
      }

      // Name and schema grids start disabled
      m_vtaMCWNames.getTable().getGrid().setEnabled(false);
      m_vtaMCWSchemas.getTable().getGrid().setEnabled(false);

      // Apply any state changes to the screen
      if (m_parent.getDataObject().getScopeObj() != null)
         initState();

      // Setup Schema state -
      setSchemaState( !m_parent.getDataObject().getDiffObj().hasUserSelectedOnlyNonSchemaTypes());

      // initTypesList stores the first default-selected row; scrolling to it again here keeps that
      // row visible after the layout calls above.
      if (m_nFirstRowOnScreen != -1)
      {
         m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(m_nFirstRowOnScreen);
      }
      
      // Scope Object ?
      if (m_parent.getDataObject().getScopeObj() != null)
      {
         // Reset Type List
         initTypesList(m_parent.getDataObject().getScopeObj().getTypes());

         // Select Types
         m_checkboxNonSchema.setState(m_parent.getDataObject().getDiffObj().isAllNonSchemaTypesSelected());
         m_checkboxSchema.setState(m_parent.getDataObject().getDiffObj().isAllSchemaTypesSelected());
      }
      // Context Spec ?
      else if (m_parent.getDataObject().getContextSpec() != null)
      {
         // Select Types
         m_checkboxNonSchema.setState(m_parent.getDataObject().getDiffObj().isAllNonSchemaTypesSelected());
         m_checkboxSchema.setState(m_parent.getDataObject().getDiffObj().isAllSchemaTypesSelected());
      }
      else
      {
         // With neither a scope object nor a context specification every type row is selected, and
         // each selection passes through rowSelected into the diff object.
         setAllTypesSelected();
      }

   }

   /**
    * Registers a component whose enabled state is managed.
    */
   private void manageComponent(Component comp)
   {
      // No duplicate check: a component registered twice gets two entries and two snapshot slots.
      m_vecComponents.addElement(comp);
   }

   /**
    * Update state of components.  Call this method to disable user
    * interface during operation involving loading and parsing so user
    * will not change user interface and cause conflict with the thread.
    * @see #restoreManagedComponents
    * @param enable whether to enable or disable the components
    */
   protected void enableManagedComponents(boolean enable)
   {
      // A fresh snapshot is allocated on each call. Calling this twice without a restore in
      // between records the already-changed flags and loses the earlier ones.
      m_bComponentState = new boolean[m_vecComponents.size()];
      for(int i=0; i<m_vecComponents.size(); i++)
      {
         Component comp = (Component) m_vecComponents.elementAt(i);
         m_bComponentState[i] = comp.isEnabled();
         comp.setEnabled(enable);
      }
   }

   /**
    * Restore states of components.
    * @see #enableManagedComponents
    */
   private void restoreManagedComponents()
   {
      // If a component was registered after the snapshot (initTypesList registers the type grid
      // again on every call), the lengths differ and nothing is restored.
      if (m_bComponentState == null ||    m_vecComponents == null ||
          m_vecComponents.size() != m_bComponentState.length)
         return;

      for(int i=0; i<m_vecComponents.size(); i++)
      {
         Component comp = (Component) m_vecComponents.elementAt(i);
         comp.setEnabled(m_bComponentState[i]);
      }
   }

   /**
    * Returns the main grid panel.
    */
   public EwtContainer getContainer()
   {
      return m_vtzMainPanel;
   }

   /**
    * Init Types List
    */
   public void initTypesList(boolean[] vResults)
   {
      // Rows for the types list
      String[][] strROWTypes;
      // Row capacity follows the mode: 20 types are listed in every mode and 11 more only when
      // m_showNonAsmTypes is set, giving 20 or 31 rows.
      if ( m_showNonAsmTypes )
      {
         strROWTypes = new String[31][3];
            
         m_parent.getDataObject().getDiffObj().setAsmMode(false);
      }
      else
      {
         strROWTypes = new String[20][3];
         m_parent.getDataObject().getDiffObj().setAsmMode(true);
      }

      // Maps the display label of each selected type to its row, so the defaults can be selected
      // by name after sorting changes the row order.
      Hashtable hashDefaults = new Hashtable();

      // If vResults is null, show everything as unselected
      if (vResults == null)
      {
         // Java zero-fills a new boolean array, so this loop only restates the default. The length
         // must reach past 156, the highest type index the switch handles.
         vResults = new boolean [167];
         for (int x=0; x<vResults.length; x++)
            vResults[x] = false;
      }

      int nArrayCount = 0;
      // The loop index is the type id, and the switch picks out the ids this page lists. A
      // vResults shorter than a case's id leaves that type out, and ids without a case are
      // ignored.
      for (int x=0; x<vResults.length; x++)
      {
         // Add rows for the user to select; readonly users only see the
         // selected types
         switch(x)
         {
            case 0: // clusters
                 // Read-only users see only the types that are already selected; the continue
                 // skips this id and adds no row.
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0033", false);
                 // Records label-to-id so that rowDeselected and itemStateChanged can ask
                 // VxxTypeConstants.isSchemaType about a row from its label alone.
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 // Pushes every listed type's state to the diff object, including false, so an
                 // earlier selection of that type is overwritten.
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                    hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 // Only filled rows advance the counter. In read-only mode skipped types leave
                 // null rows at the end of the array, and resizeMCWColumn stops at the first null
                 // label.
                 nArrayCount++;
            break;
            case 1: // database links
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0036", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;

            break;
            case 4: // indexes
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0041", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 3: // functions
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0048", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;

            break;
            case 5: // packages
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0034", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;

            break;
            case 6: // package bodies
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0037", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;

            break;
            case 7: // procedures
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0039", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;

            break;
            case 12: // synonyms
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0035", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 11: // sequences
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0042", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 13: // tables
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0038", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 15: // triggers
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0040", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 17: // views
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0043", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 32: // snapshots
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0053", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 33: // snapshot logs
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0054", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;

            //
            // Types shown only outside ASM mode
            //
            case 27: // queues
                 // The read-only skip comes before the mode check, so in ASM mode these types are
                 // neither listed nor pushed to the diff object, whatever their result flag.
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 // In ASM mode this case adds no row, which is why 20 rows are enough in that
                 // mode.
                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10462", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 26: // queue tables
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10463", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 56: // java sources
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10459", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 156: // java classes
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10473", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 28: // array types
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10457", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 30: // object types
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10460", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 29: // table types
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10461", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 78: // dimensions
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10458", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 71: // archive logs
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10455", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;
            case 2: // datafiles
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10465", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;

            case 41: // redo log groups
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 if (m_showNonAsmTypes)
                 {
                    strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("10456", false);
                    m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                    updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                    if (vResults[x])
                      hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                    nArrayCount++;
                 }

            break;

            // Profiles and the cases after it are listed in both modes, like the cases before the
            // non-ASM group.
            case 8: // profiles
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0044", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 14: // tablespaces
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0045", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;

            case 31: // refresh groups
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0064", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;

            case 10: // rollback segments
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0049", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 9: // roles
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0047", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;
            case 16: // users
                 if (m_parent.getDataObject().isTypesReadonly() && !vResults[x])
                    continue;

                 strROWTypes[nArrayCount][0] = getMessageBundle().getMessage("0046", false);
                 m_hashTypes.put(strROWTypes[nArrayCount][0], new Integer(x));
                 updateSelectedTypes(strROWTypes[nArrayCount][0], vResults[x]);
                 if (vResults[x])
                   hashDefaults.put(strROWTypes[nArrayCount][0], new Integer(nArrayCount));

                 nArrayCount++;
            break;

         } // end switch

      } // end for

      // The grid is built only on the first call. Later calls reuse it, and outside read-only mode
      // its rows are not replaced; only the selection is redone below.
      if (m_vtaDataSrcTypes == null)
      {
         // Generate the datasource
         m_vtaDataSrcTypes  = new EMDataSource(m_strMCWHeaderTypes, strROWTypes);

         // Generate the multiColumnWidget
         m_vtaMCWTypes = new EMMultiColumnWidget (m_vtaDataSrcTypes, m_vtzPanelTypes);

         m_vtaMCWTypes.setHDisplayPolicy(0);
         m_vtaMCWTypes.setVDisplayPolicy(0);
         // Multiple row selection lets several types be chosen, and getSelectedRows().length
         // becomes the count passed to the client.
         m_vtaMCWTypes.getTable().getGrid().setGridSelection(new MultipleRowSelection());
         m_vtaMCWTypes.getTable().setColumnHeaderVisible(false);
         m_vtaMCWTypes.getTable().getGrid().setName("gridTypes");
         // Type rows report selection changes through rowSelected and rowDeselected, which keep
         // the diff object in step; unlike the other two grids this one gets no key listener.
         m_vtaMCWTypes.getTable().getGrid().addRowSelectListener(this);
      }

      // Read only or not ?
      if (m_parent.getDataObject().isTypesReadonly())
      {
         // Replace Datasource
         m_vtaDataSrcTypes.replaceDataSet(m_strMCWHeaderTypes, strROWTypes);
         m_vtaDataSrcTypes.sort(0, false);
      }
      else
      {
         // Outside read-only mode the rows are only re-sorted. The sort flag differs from the
         // read-only branch.
         m_vtaDataSrcTypes.sort(0, true);
      }


      // Registered again on every call, so m_vecComponents can hold the same grid more than once.
      manageComponent(m_vtaMCWTypes.getTable().getGrid());


      // Select defaults
      String sFirstPos = "";
      String sTypes = "";
      // Selecting a row fires rowSelected, which updates the diff object and the client count.
      // sFirstPos keeps the label of the first selected row in displayed order.
      if (!m_parent.getDataObject().isTypesReadonly())
      {
         int nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();

         for (int y=0; y<nRows; y++)
         {
            sTypes = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, y);
            if (hashDefaults.containsKey(sTypes))
            {
               VxxtTRACE.out("Selecting Default Type: " + sTypes);
               m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(y, true);
               if (sFirstPos.length() == 0)
                  sFirstPos = sTypes;
            }
         }
      }

      // Example: if sorting puts the first default type at row 4, the loop finds that label at x =
      // 4, stores 4 in m_nFirstRowOnScreen and scrolls the grid there.
      int nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();

      if (sFirstPos.length() > 0)
      {
         for (int x=0; x<nRows; x++)
         {
            sTypes = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);
            if (sTypes.equals(sFirstPos))
            {
               VxxtTRACE.out("First Type Row on Screen: " + Integer.toString(x));
               m_nFirstRowOnScreen = x;
               m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(m_nFirstRowOnScreen);

               // Only the first match matters, so the method returns as soon as it has scrolled.
               return;
            }
         }
      }
   }

   /**
    * Init Schemas List
    */
   public void initSchemasList(Vector vSchemas)
   {
      // A null list means no explicit schemas. With a context specification this resets the page
      // to any schema with system schemas ignored; without one the checkbox states are left
      // unchanged.
      if (vSchemas == null)
      {
         // Check if we have a context specification
         if (m_parent.getDataObject().getContextSpec() != null)
         {
            // Default to any schema
            m_parent.getDataObject().getDiffObj().setAnySchema(true);
            m_checkAnySchema.setState(true);
            
            m_checkSpecifiedSchema.setState(true);
            m_checkSpecifiedSchema.setEnabled(true);

            m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(true);
         }

         // An empty vector gives a zero-row array, so the grid ends up empty.
         vSchemas = new Vector(0);
      }
      else
      {
         // A non-null list means explicit schemas: any-schema and ignore-system are switched off
         // in both the diff object and the checkboxes, and the list controls are enabled. Even an
         // empty vector takes this path.
         m_parent.getDataObject().getDiffObj().setAnySchema(false);
         m_checkAnySchema.setState(false);
         
         m_checkSpecifiedSchema.setState(false);
         m_checkSpecifiedSchema.setEnabled(false);

         m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(false);
         m_buttonAddSchemas.setEnabled(true);
         m_buttonRemoveSchemas.setEnabled(true);
         m_vtaMCWSchemas.getTable().getGrid().setEnabled(true);
      }

      // Create the rows
      String[][] strROWSchemas = new String[vSchemas.size()][3];

      for (int x=0; x < vSchemas.size(); x++)
      {
         // Column 0 shows the name from getEncodedName, and column 1 records whether the stored
         // name was case sensitive, so the encoded form can be rebuilt later with
         // createEncodedName.
         strROWSchemas[x][0] = VbzuScopeSpec.getEncodedName((String) vSchemas.elementAt(x));

         // Case Sensitive
         if (VbzuScopeSpec.isEncodedNameCaseSensitive((String) vSchemas.elementAt(x)))
            strROWSchemas[x][1] = getMessageBundle().getMessage("9722", false);

         // Case Insensitive
         else
            strROWSchemas[x][1] = getMessageBundle().getMessage("9723", false);
      }

      // Disable removal button
      if (m_buttonRemoveSchemas != null)
      {
         m_buttonRemoveSchemas.setEnabled(false);
      }

      // Replace Datasource
      if ( m_vtaDataSrcSchemas != null)
      {
         m_vtaDataSrcSchemas.replaceDataSet(m_strMCWHeaderSchemas, strROWSchemas);
         return;
      }

      // Generate the datasource
      m_vtaDataSrcSchemas  = new EMDataSource(m_strMCWHeaderSchemas, strROWSchemas);

      // Generate the multiColumnWidget
      m_vtaMCWSchemas = new EMMultiColumnWidget (m_vtaDataSrcSchemas,
                                                        m_vtzPanelSchemas);

      m_vtaMCWSchemas.setHDisplayPolicy(0);
      m_vtaMCWSchemas.setVDisplayPolicy(0);
      m_vtaMCWSchemas.getTable().getGrid().setGridSelection(new MultipleRowSelection());
      m_vtaMCWSchemas.getTable().setColumnHeaderVisible(false);
      m_vtaMCWSchemas.getTable().getGrid().setName("gridSchemas");
      // The key listener lets keyPressed remove the selected schemas with the Delete key.
      m_vtaMCWSchemas.getTable().getGrid().addKeyListener(this);
      m_vtaMCWSchemas.getTable().getGrid().addRowSelectListener(this);

      // Hide the case sensitivity column
      m_vtaMCWSchemas.getTable().getGrid().setColumnVisible(1, false);
      manageComponent(m_vtaMCWSchemas.getTable().getGrid());

   }

   /**
    * Init Names List
    */
   public void initNamesList(Vector vNames)
   {
      // A null list only empties the grid and leaves the any-name state alone. Callers that mean
      // any name, such as onSetFocus, set the checkbox themselves.
      if (vNames == null)
      {
         vNames = new Vector(0);
      }
      else
      {
         // A non-null list, even an empty one, switches to specified names. This branch touches
         // the checkboxes and buttons, so it must not run before create() has built them.
         m_parent.getDataObject().getDiffObj().setAnyName(false);
         m_checkAnyName.setState(false);
         
         m_checkSpecifiedNames.setState(true);
         m_checkSpecifiedNames.setEnabled(true);
         m_buttonAddNames.setEnabled(true);
         m_buttonRemoveNames.setEnabled(true);
         m_vtaMCWNames.getTable().getGrid().setEnabled(true);
      }

      // Create the rows
      String[][] strROWNames = new String[vNames.size()][3];

      for (int x=0; x < vNames.size(); x++)
      {
         strROWNames[x][0] = VbzuScopeSpec.getEncodedName((String) vNames.elementAt(x));

         // Case Sensitive
         if (VbzuScopeSpec.isEncodedNameCaseSensitive((String) vNames.elementAt(x)))
            strROWNames[x][1] = getMessageBundle().getMessage("9722", false);

         // Case Insensitive
         else
            strROWNames[x][1] = getMessageBundle().getMessage("9723", false);
      }

      // Disable removal button
      if (m_buttonRemoveNames != null)
      {
         m_buttonRemoveNames.setEnabled(false);
      }

      // Replace Datasource
      if ( m_vtaDataSrcNames!= null)
      {
         m_vtaDataSrcNames.replaceDataSet(m_strMCWHeaderNames, strROWNames);
         return;
      }

      // Generate the datasource
      m_vtaDataSrcNames  = new EMDataSource(m_strMCWHeaderNames, strROWNames);

      // Generate the multiColumnWidget
      m_vtaMCWNames = new EMMultiColumnWidget (m_vtaDataSrcNames, m_vtzPanelNames);
      m_vtaMCWNames.setHDisplayPolicy(0);
      m_vtaMCWNames.setVDisplayPolicy(0);
      m_vtaMCWNames.getTable().getGrid().setGridSelection(new MultipleRowSelection());
      m_vtaMCWNames.getTable().setColumnHeaderVisible(false);
      m_vtaMCWNames.getTable().getGrid().setName("gridNames");
      m_vtaMCWNames.getTable().getGrid().addKeyListener(this);
      m_vtaMCWNames.getTable().getGrid().addRowSelectListener(this);

      // Hide the case sensitivity column
      m_vtaMCWNames.getTable().getGrid().setColumnVisible(1, false);
      manageComponent(m_vtaMCWNames.getTable().getGrid());

   }

   /**
    * Applies the scope object's schema and name settings to the screen.
    */
   private void initState()
   {
      // Precondition: getScopeObj() is not null; create() calls this only after checking that.
      VtzfInput input = m_parent.getDataObject();

      // Schemas
      if (input.getScopeObj().getAnySchema())
      {
         input.getDiffObj().setAnySchema(true);
         m_checkAnySchema.setState(true);

         // Ignore System
         input.getDiffObj().setIgnoreSystemSchemas(
               input.getScopeObj().getIgnoreSystemSchemasFlag());
         // With any schema, the ignore-system checkbox mirrors the scope object's flag, so a saved
         // scope can keep system schemas included.
         m_checkSpecifiedSchema.setState(
               input.getScopeObj().getIgnoreSystemSchemasFlag());
      }
      else
      {
         input.getDiffObj().setAnySchema(false);
         m_checkAnySchema.setState(false);
         // initSchemasList loads the list and sets the same states; the lines after it repeat them
         // and also enable Add.
         initSchemasList(input.getScopeObj().getSchemas());
		
		 input.getDiffObj().setIgnoreSystemSchemas(false);
         m_checkSpecifiedSchema.setState(false);
         m_checkSpecifiedSchema.setEnabled(false);

         m_buttonAddSchemas.setEnabled(true);

         m_vtaMCWSchemas.getTable().getGrid().setEnabled(true);

      }

      // Names
      if (input.getScopeObj().getAnyName())
      {
         VxxtTRACE.out("ScopeSpec.initState(): Any Name");
         input.getDiffObj().setAnyName(true);
         m_checkAnyName.setState(true);

      }
      else
      {
         input.getDiffObj().setAnyName(false);
         // Loads the saved names. initNamesList switches to specified names only when getNames()
         // returns a non-null vector.
         initNamesList(input.getScopeObj().getNames());
         VxxtTRACE.out("ScopeSpec.initState(): Specified Name");
         m_checkSpecifiedNames.setState(true);
         m_buttonAddNames.setEnabled(true);
         m_vtaMCWNames.getTable().getGrid().setEnabled(true);
      }
   }

   /**
    * Reads the answer from the diff object, which updateSelectedTypes keeps current as rows are
    * selected and deselected.
    */
   public boolean isOnlyNonSchemaTypesSelected()
   {
      
      // Types - Non-Schema
      return ( m_parent.getDataObject().getDiffObj().
                                    hasUserSelectedOnlyNonSchemaTypes() );   
   }
   
   /**
    * Sets the schema controls from whether schema types are selected. Every change is made through
    * setEnabled or setState on the schema controls, with state and !state standing for true and
    * false.
    */
   private void setSchemaState(boolean state)
   {
      // Enable Schemas
      if (state)
      {
         // Regular Diff pages
         if ( m_parent.getDataObject().getContextSpec() == null )
         {
            // Any Schema ?
            if ( m_checkAnySchema.getState() )
            {
               // Any schema is checked, so the schema grid and Add are disabled while both
               // checkboxes stay usable.
               m_buttonAddSchemas.setEnabled(!state);
               m_vtaMCWSchemas.getTable().getGrid().setEnabled(!state);

               m_checkAnySchema.setEnabled(state);
               m_checkSpecifiedSchema
                      .setEnabled(state);
            }
            // no
            else
            {
               // Specific schemas are in use: the ignore-system checkbox is disabled and the
               // schema grid and Add are enabled.
               m_checkAnySchema.setEnabled(state);
               m_checkSpecifiedSchema.setEnabled(!state);

               m_buttonAddSchemas.setEnabled(state);
               m_vtaMCWSchemas.getTable().getGrid().setEnabled(state);
            }
         }
         // Synchronization Pages:
         else
         {
            // Scope Page has specific schemas selected ?
            if (!m_parent.getDataObject().getContextSpec().getSchemas().isEmpty())
            {
               // Uncheck Any Schema
               m_checkAnySchema.setState(!state);
               m_checkAnySchema.setEnabled(state);

               // Uncheck and disable Ignore System Schemas
               m_checkSpecifiedSchema.setState(!state);
               m_checkSpecifiedSchema.setEnabled(!state);
               
               // Enable Adding Schemas
               m_vtaMCWSchemas.getTable().getGrid().setEnabled(state);
               m_buttonAddSchemas.setEnabled(state);

            }
            // No - it was *
            else
            {
               // The context specification had no schemas, so any schema is checked and the list
               // controls are disabled.
               m_checkAnySchema.setState(state);
               m_checkAnySchema.setEnabled(state);

               m_checkSpecifiedSchema.setState(
                  m_parent.getDataObject().getContextSpec().getIgnoreSystemSchemasFlag());
               m_checkSpecifiedSchema.setEnabled(state);
                  
               // Disable Adding Schemas
               m_vtaMCWSchemas.getTable().getGrid().setEnabled(!state);
               m_buttonAddSchemas.setEnabled(!state);
            }

         }

      }

      // Disable all schemas check boxes
      else
      {
         // Disable Schemas ?
         if (!state)
         {
            // Reached when state is false, meaning only non-schema types are selected: every
            // schema control is disabled and the checkbox states are kept.
            m_checkAnySchema.setEnabled(state);
            m_checkSpecifiedSchema.setEnabled(state);

            m_buttonAddSchemas.setEnabled(state);
            m_vtaMCWSchemas.getTable().getGrid().setEnabled(state);

         }
      }

   }

   /**
    * Copies the schemas and names from the lists into the diff object
    * and sets its left service.
    */
   public void setDiffObject()
   {
      // Shortcuts
      VtzDiffWizardObject diffObj = m_parent.getDataObject().getDiffObj();

      //
      // Schema Objects
      //
      diffObj.cleanSchemaVector();
      // Both vectors are emptied first, so repeated calls rebuild the lists instead of appending
      // to them.
      diffObj.cleanNamesVector();

      // With specific schemas, each row's name is encoded again with its case flag. Example: a row
      // with the case-sensitive label gives createEncodedName(name, true).
      if (!diffObj.getAnySchema())
      {
         int nRows = m_vtaMCWSchemas.getTable().getGrid().getRowCount();
         String sSchema, sCS;

         if (nRows > 0)
         {


            for (int x=0; x < nRows; x++)
            {
               // Reads the data source directly while taking the row count from the grid; both
               // describe the same rows because the grid is built on this data source.
               sSchema = (String) m_vtaDataSrcSchemas.getData(0, x);
               sCS = (String) m_vtaDataSrcSchemas.getData(1, x);

               if (sCS.equals(getMessageBundle().getMessage("9722", false)))
                  sSchema =
                     VbzuScopeSpec.createEncodedName(sSchema, true);
               else
                  sSchema =
                     VbzuScopeSpec.createEncodedName(sSchema, false);

               diffObj.addSchemaToSchemaVector(sSchema);
            }
         }
         else
         {
            // Specific schemas with an empty list still add a single empty entry, so the schema
            // vector is not left empty.
            diffObj.addSchemaToSchemaVector("");
         }
      }

      //
      // Name Objects
      //
      if (!diffObj.getAnyName())
      {
         // Names follow the same pattern as schemas, except that an empty list adds nothing.
         int nRows = m_vtaMCWNames.getTable().getGrid().getRowCount();
         String sNames, sCS;

         for (int x=0; x < nRows; x++)
         {
            sNames = (String) m_vtaDataSrcNames.getData(0, x);

            // Empty names are added as they are, without reading the case column or encoding them.
            if (sNames.equals(""))
            {
               diffObj.addNameToNamesVector(sNames);
            }
            else
            {
               sCS = (String) m_vtaDataSrcNames.getData(1, x);

               if (sCS.equals(getMessageBundle().getMessage("9722", false)))
                  sNames =   VbzuScopeSpec.createEncodedName(sNames, true);
               else
                  sNames =   VbzuScopeSpec.createEncodedName(sNames, false);

               // Add to name vector:
               diffObj.addNameToNamesVector(sNames);
            }


         }

      }
      VxxtTRACE.out("VtzfComponent Diff Object Left Service: " + 
                   m_parent.getDataObject().getService());
      // The left service is copied from the data object on every call, whatever the schema and
      // name settings are.
      diffObj.setLeftService( m_parent.getDataObject().getService() );
   }

   /**
    * KeyListener implementation.
    */
   public void keyPressed(KeyEvent evt)
   {
      // The component name decides which list to change; only the schema and name grids register
      // this listener.
      Component comp = (Component) evt.getSource();
      String strName = comp.getName();
      if (strName.equals("gridSchemas"))
      {
         // Only the Delete key removes the selected rows, and all other keys are ignored. This
         // listener is registered only on the schema and name grids.
         if (evt.getKeyCode()==KeyEvent.VK_DELETE)
         {
            removeSelectedSchemas();
         }
      }
      else if (strName.equals("gridNames"))
      {
         if (evt.getKeyCode()==KeyEvent.VK_DELETE)
         {
            removeSelectedNames();
         }
      }
   }

   /**
    * Key typing and key release need no handling; only keyPressed acts.
    */
   public void keyTyped(KeyEvent evt)
   {
   }

   public void keyReleased(KeyEvent evt)
   {
   }

   /**
    * GridRowSelectListener implementation.
    */
   public void rowSelecting(GridEvent gb)
   {
   }

   /**
    * For the schema and name grids any selection enables Remove. For the type grid the change is
    * also passed on to the diff object and the client.
    */
   public void rowSelected(GridEvent gb)
   {
      if (((Component) gb.getSource()).getName().equals("gridSchemas"))
      {
         m_buttonRemoveSchemas.setEnabled(true);
      }
      else if (((Component) gb.getSource()).getName().equals("gridNames"))
      {
         m_buttonRemoveNames.setEnabled(true);
      }
      else if (((Component) gb.getSource()).getName().equals("gridTypes"))
      {
         // Looks up the label of the selected row; the label is the key that updateSelectedTypes
         // and m_hashTypes work with.
         String sObjectType = (String) m_vtaDataSrcTypes.getData(0, gb.getRow());

         // Update user selection for type
         if (sObjectType != null)
         {
            // After the diff object is updated, the schema controls are re-evaluated and the
            // client gets the new selected-row count.
            updateSelectedTypes(sObjectType, true);
   
            // Re-adjust schema state
            setSchemaState( !m_parent.getDataObject().getDiffObj().hasUserSelectedOnlyNonSchemaTypes());

            // Check that the client is not null
            if (m_vtaMCWTypes != null && m_client != null)
               m_client.selectedTypes( m_vtaMCWTypes.getTable().getGrid().getGridSelection().getSelectedRows().length);
         }
      }
   }

   public void rowDeselecting(GridEvent gb)
   {
   }

   /**
    * For the schema and name grids Remove stays enabled only while some row is still selected.
    */
   public void rowDeselected(GridEvent gb)
   {
      int[] rows;

      if (((Component) gb.getSource()).getName().equals("gridSchemas"))
      {
         // Example: deselecting one of two selected schema rows leaves one row selected, so Remove
         // stays enabled; deselecting the last one disables it.
         rows = m_vtaMCWSchemas.getTable().getGrid().getGridSelection().getSelectedRows();
         if (rows != null && rows.length != 0)
         {
            m_buttonRemoveSchemas.setEnabled(true);
         }
         else
         {
            m_buttonRemoveSchemas.setEnabled(false);
         }
      }
      else if (((Component) gb.getSource()).getName().equals("gridNames"))
      {
         rows = m_vtaMCWNames.getTable().getGrid().getGridSelection().getSelectedRows();
         if (rows != null && rows.length != 0)
         {
            m_buttonRemoveNames.setEnabled(true);
            VxxtTRACE.out(rows.length + "NAMES SELECTED");
         }
         else
         {
            m_buttonRemoveNames.setEnabled(false);
            VxxtTRACE.out("NO NAMES SELECTED");
         }
      }
      else if (((Component) gb.getSource()).getName().equals("gridTypes"))
      {
         // Deselecting a type clears the select-all checkbox of that type's category, so the
         // checkbox does not claim every type of the category is chosen.
         String sObjectType = (String) m_vtaDataSrcTypes.getData(0, gb.getRow());

         // Unselect schema/non schema if un-selecting.  The check boxes are auto adjusted
         if ( m_checkboxSchema.getState() && VxxTypeConstants.isSchemaType( (Integer) m_hashTypes.get(sObjectType) )  )
         { m_checkboxSchema.setState(false); }

         // Example: deselecting a non-schema type such as a tablespace while "non-schema" is
         // checked unchecks only that checkbox and leaves m_checkboxSchema as it is.
         if ( m_checkboxNonSchema.getState() && !VxxTypeConstants.isSchemaType( (Integer) m_hashTypes.get(sObjectType) )  )
         { m_checkboxNonSchema.setState(false); }

         // Register change in the selection
         updateSelectedTypes(sObjectType, false);

         // Re-adjust schema state
         setSchemaState( !m_parent.getDataObject().getDiffObj().hasUserSelectedOnlyNonSchemaTypes());

         // Check that the client is not null
         if (m_vtaMCWTypes != null && m_client != null)
         {
            // The client gets the remaining selected-row count, or 0 when the selection is empty.
            rows = m_vtaMCWTypes.getTable().getGrid().getGridSelection().getSelectedRows();
            if (rows != null && rows.length != 0)
               m_client.selectedTypes( rows.length  );
            else
               m_client.selectedTypes( 0 );
         }
      }
   }

   /**
    * Removes the selected rows by rebuilding the list from the rows that remain; both the name
    * strings and the row indexes come from the current grid.
    */
   private void removeSelectedNames()
   {
      // getSelectedNames returns encoded names in row order, so the row indexes from the grid
      // index into this array directly.
      String[] strArr = getSelectedNames();
      int[] rows = m_vtaMCWNames.getTable().getGrid().
                        getGridSelection().getSelectedRows();

      // Nothing is removed when the selection returns no row array.
      if (rows == null)
         return;

      // Remove all rows
      if (m_vtaDataSrcNames.getRowCount() == rows.length)
      {
         // When every row is selected the list is emptied, and the shared search string and the
         // general page text field are cleared, so that onSetFocus does not put a name back in
         // later.
         initNamesList(null);
		 m_parent.getGenComp().setTextfield("");
		 m_parent.getDataObject().setSearchStr("");
      }
      // Some Rows
      else
      {
         // initNamesList receives the remaining encoded names and decodes them again for display
         // through getEncodedName.
         initNamesList(removeListItems(strArr, rows));
      }
   }

   /**
    * Same steps as removeSelectedNames, applied to the schema grid and list.
    */
   private void removeSelectedSchemas()
   {
      String[] strArr = getSelectedSchemas();
      int[] rows = m_vtaMCWSchemas.getTable().getGrid().
                        getGridSelection().getSelectedRows();

      if (rows == null)
         return;

      // Remove all rows
      if (m_vtaDataSrcSchemas.getRowCount() == rows.length)
      {
         // Removing all rows passes null, which with a context specification also resets the page
         // to any schema.
         initSchemasList(null);
      }
      // Some Rows
      else
      {
         initSchemasList(removeListItems(strArr, rows));
      }
   }

   /**
    * Resize the first column to account for the entries in the list.
    */
   private void resizeMCWColumn(EMMultiColumnWidget MCW)
   {
      // Sizes column 0 to the widest label plus a margin, and never narrower than the visible
      // content.
      String strListItem;
      int nWidth, nMaxWidth = 0, nVisibleWidth;
      PaintContext pc;
      FontMetrics fm;

      int nCount = MCW.getTable().getGrid().getRowCount();

      // The visible width is read before the column widths change, so it is the content width at
      // the moment of the resize event.
      nVisibleWidth = MCW.getContent().getSize().width;

      // Collapse the second and third columns
      MCW.getTable().setColumnWidth(1, 0);
      // Columns 1 and 2 are collapsed to zero width and the view is scrolled back to the origin,
      // so only the label column shows.
      MCW.getTable().setColumnWidth(2, 0);
      MCW.setScrollPosition(0, 0);

      for (int x=0; x<nCount; x++)
      {
         strListItem = (String) MCW.getTable().getGrid().getDataSource().getData(0,x);

         // Stops at the first null label, such as the unused rows at the end of a read-only type
         // array.
         if (strListItem == null)
            break;

         // Each label is measured with the font its own cell paints in.
         pc = MCW.getTable().getGrid().getCellPaintContext(0, x);
         fm = pc.getFontMetrics(pc.getPaintFont());
         nWidth = fm.stringWidth(strListItem);

         if (nWidth > nMaxWidth)
            nMaxWidth = nWidth;
      }

      // Add a 5% buffer
      nMaxWidth = (int) (nMaxWidth * 1.05);

      // 1. Expand the first column if it is larger than the table
      if (nMaxWidth > nVisibleWidth)
      {
         // Example: with a visible width of 200 and a widest label of 190, 190 * 1.05 = 199.5 is
         // truncated to 199, which is not greater than 200, so the column gets 200; a widest label
         // of 200 gives 210 and the grid scrolls horizontally.
         MCW.getTable().setColumnWidth(0, nMaxWidth);
      }
      // 2. Reset to the maximum width - the first column is smaller than
      // the table
      else
      {
         MCW.getTable().setColumnWidth(0, nVisibleWidth);
      }

      // The frame, the content and the widget are all invalidated and repainted, so the new column
      // width is laid out at once.
      m_frame.invalidate();
      m_frame.repaint();

      MCW.getContent().invalidate();
      MCW.getContent().repaint();

      MCW.invalidate();
      MCW.repaint();
   }

   /**
    * Component Listener Interface
    */
   public void componentResized(ComponentEvent e)
   {
      // All three grid widgets register this listener in create(), so each of them is resized
      // through here.
      if (e.getComponent() instanceof EMMultiColumnWidget)
      {
          EMMultiColumnWidget MCW = (EMMultiColumnWidget) e.getComponent();
          resizeMCWColumn(MCW);

      }
   }

   public void componentMoved(ComponentEvent e)
   {

   }

   public void componentShown(ComponentEvent e)
   {
   }

   public void componentHidden(ComponentEvent e)
   {
   }

   /**
    * Get a list of user selected schemas.
    */
   public String[] getSelectedSchemas()
   {
      // All
      if (m_checkAnySchema.getState())
      {
         // Any schema returns an empty array instead of the list, so callers cannot tell any
         // schema from an empty list by length alone.
         return new String[0];
      }
      // Selected
      else
      {
         String strCS;
         int nRows = m_vtaMCWSchemas.getTable().getGrid().getRowCount();

         // Each entry is the row's name re-encoded with its case flag, the same encoding that
         // setDiffObject applies.
         String[] strReturnSchema = new String[nRows];

         for (int x=0; x<nRows; x++)
         {
            strReturnSchema[x] = (String) m_vtaDataSrcSchemas.getData(0, x);

            // Check CS/CI Condition
            strCS = (String) m_vtaDataSrcSchemas.getData(1, x);

            // Case Sensitive:
            if (strCS.equals(getMessageBundle().getMessage("9722", false)))
            {
               strReturnSchema[x] = VbzuScopeSpec.createEncodedName(strReturnSchema[x], true);
            }
            // Case Insensitive:
            else
            {
               strReturnSchema[x] = VbzuScopeSpec.createEncodedName(strReturnSchema[x], false);
            }
         }

         return strReturnSchema;
      }
   }

   /**
    * Get a list of user selected names.
    */
   public String[] getSelectedNames()
   {
      // All
      if (m_checkAnyName.getState())
      {
         // Any name returns an empty array, in the same way as getSelectedSchemas.
         return new String[0];
      }

      // Selected
      else
      {
         String strCS;
         int nRows = m_vtaMCWNames.getTable().getGrid().getRowCount();

         String[] strReturnName = new String[nRows];

         for (int x=0; x<nRows; x++)
         {
            strReturnName[x] = (String) m_vtaDataSrcNames.getData(0, x);

            // Check CS/CI Condition
            strCS = (String) m_vtaDataSrcNames.getData(1, x);

            // Case Sensitive:
            if (strCS.equals(getMessageBundle().getMessage("9722", false)))
            {
               strReturnName[x] = VbzuScopeSpec.createEncodedName(strReturnName[x], true);
            }
            // Case Insensitive:
            else
            {
               strReturnName[x] = VbzuScopeSpec.createEncodedName(strReturnName[x], false);
            }
         }

         return strReturnName;
      }
   }

   /**
    *  Quick method that is used to update the types array with values
    */
   private void updateSelectedTypes(String sObject, boolean nValue)
   {
      // Shortcuts
      VtzDiffWizardObject diffObj = m_parent.getDataObject().getDiffObj();

      // Matches the label against each localized type label and calls the diff object setter for
      // that type. The checks are independent ifs, so all of them are evaluated, and a label that
      // matches none changes nothing.
      if (sObject.equals(getMessageBundle().getMessage("0044", false)))
         diffObj.setProfileObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0045", false)))
         diffObj.setTablespaceObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0049", false)))
         diffObj.setRollbackSegmentObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0047", false)))
         diffObj.setRoleObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0046", false)))
         diffObj.setUserObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10465", false)))
         diffObj.setDatafileObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10455", false)))
         diffObj.setArchiveLogObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10456", false)))
         diffObj.setRedoLogGroupsObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0033", false)))
         diffObj.setClusterObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0064", false)))
         diffObj.setRefreshgroupObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0036", false)))
         diffObj.setDatabaseLinkObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0041", false)))
         diffObj.setIndexObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0048", false)))
         diffObj.setFunctionObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0034", false)))
         diffObj.setPackageObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0037", false)))
         diffObj.setPackageBodyObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0039", false)))
         diffObj.setProcedureObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0042", false)))
         diffObj.setSequenceObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0038", false)))
         diffObj.setTableObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0040", false)))
         diffObj.setTriggerObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0035", false)))
         diffObj.setSynonymObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0043", false)))
         diffObj.setViewObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0053", false)))
         diffObj.setSnapshotObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("0054", false)))
         diffObj.setSnapshotLogObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10462", false)))
         diffObj.setQueueObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10463", false)))
         diffObj.setQueueTableObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10459", false)))
         diffObj.setJavaSourceObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10473", false)))
         diffObj.setJavaClassObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10457", false)))
         diffObj.setArrayTypeObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10460", false)))
         diffObj.setObjectTypeObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10461", false)))
         diffObj.setTableTypeObjectType(nValue);

      if (sObject.equals(getMessageBundle().getMessage("10458", false)))
         diffObj.setDimensionObjectType(nValue);

   }

   /**
    * Remove all selected items.  This method returns the remainder of items
    * not selected.
    */
   private Vector removeListItems(String[] strArr, int[] rows)
   {
      // Entries at the selected indexes are overwritten with empty strings, and the copy keeps
      // only non-empty entries. An entry that was already empty is dropped as well; strArr is
      // changed in place.
      int nLength = strArr.length - rows.length;
      Vector v = new Vector(nLength);

      // Remove selected rows.
      for (int x=0; x<rows.length; x++)
         strArr[rows[x]] = "";

      // Add Remainder strings
      int nCount = 0;
      // Example: entries [A, B, C] with row 1 selected become [A, "", C], and the result is the
      // vector [A, C].
      for (int x=0; x<strArr.length; x++)
      {
         if (strArr[x].length() > 0)
         {
            v.addElement(strArr[x]);
            nCount++;
         }
      }

      return v;
   }



   /**
    * Each block below tests the source name on its own, so one event can run at most one block
    * because each component has a distinct name.
    */
   public void itemStateChanged(ItemEvent evt)
   {
      VxxtTRACE.out("Item Event: " + evt);

      String sItem;
      int nRows;
      // Holds the first row selected by a select-all, so the grid can scroll to it afterwards; -1
      // means none.
      int nFirstRow=-1;

      // Schema Objects
      if (((Component) evt.getSource()).getName().equals("checkSchemaObjects"))
      {
         // Schema Type ?
         if (evt.getStateChange() == evt.SELECTED)
         {
            // Example: checking "schema" selects every schema-type row, and any selected
            // non-schema row is deselected unless the non-schema checkbox is also checked.
            nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();
            for (int x=0; x < nRows; x++)
            {
               sItem = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);

               // Select Schema Types
               if (VxxTypeConstants.isSchemaType( (Integer) m_hashTypes.get(sItem)))
               {
                   if (nFirstRow == -1) nFirstRow = x;
                   m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, true);
               }
               // Non Schema Selected
               else
               {
                  // Only rows already selected are deselected, and only while "non-schema" is
                  // unchecked, so a checked non-schema group is kept.
                  if ( m_vtaMCWTypes.getTable().getGrid().getGridSelection().isRowSelected(x) && !m_checkboxNonSchema.getState())
                     m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, false);
               }
            }
         }
         // Schema Type ?
         else if (evt.getStateChange() == evt.DESELECTED)
         {
            // Unchecking "schema" deselects every schema-type row and leaves non-schema rows as
            // they are.
            nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();
            for (int x=0; x < nRows; x++)
            {
               sItem = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);

               // Deselect Schema Types
               if ( VxxTypeConstants.isSchemaType( (Integer) m_hashTypes.get(sItem)))
                  m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, false);
            }
         }

         // Force first row display
         if (nFirstRow != -1)
            m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(nFirstRow);
      }

      // non Schema Objects
      if ( ((Component) evt.getSource()).getName().equals("checkNonSchemaObjects"))
      {
         // Non-Schema Types ?
         if (evt.getStateChange() == evt.SELECTED)
         {
            // Mirror of the schema case: non-schema rows are selected, and hand-picked schema rows
            // are deselected unless "schema" is checked.
            nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();
            for (int x=0; x < nRows; x++)
            {
               sItem = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);

               // Select Non-Schema Types
               if ( VxxTypeConstants.isSchemaType( (Integer) m_hashTypes.get(sItem)) == false )
               {
                 if (nFirstRow == -1) nFirstRow = x;

                 m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, true);

               }
               // Schema element may have been selected by hand
               else
               {
                  // Schema rows lose their selection only while the schema select-all is off.
                  if ( m_vtaMCWTypes.getTable().getGrid().getGridSelection().isRowSelected(x) && !m_checkboxSchema.getState())
                     m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, false);
               }
            }
         }
         // Non-Schema Types:
         else if (evt.getStateChange() == evt.DESELECTED)
         {
            nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();
            for (int x=0; x < nRows; x++)
            {
               sItem = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);

               // Deselect Non-Schema Types
               if (!VxxTypeConstants.isSchemaType( (Integer) m_hashTypes.get(sItem)))
                  m_vtaMCWTypes.getTable().getGrid().
                               getGridSelection().setRowSelected(x, false);

            }
         }

         // Force first row display
         if (nFirstRow != -1)
            m_vtaMCWTypes.getTable().getGrid().setFirstRowOnScreen(nFirstRow);

      }

      // Wildcard Name:
      if ( ((Component) evt.getSource()).getName().equals("checkAnyName"))
      {
         // Checking any name disables the name grid; the name list itself is kept.
         if (evt.getStateChange() == evt.SELECTED)
         {
            m_parent.getDataObject().getDiffObj().setAnyName(true);
            m_vtaMCWNames.getTable().getGrid().setEnabled(false);
         }
         else if (evt.getStateChange() == evt.DESELECTED)
         {
            // Unchecking any name only clears the flag; the specified-names checkbox enables the
            // list controls.
            m_parent.getDataObject().getDiffObj().setAnyName(false);
         }
      }

      // Wildcard Schema:
      if ( ((Component) evt.getSource()).getName().equals("checkAnySchema"))
      {
         // Checking any schema also checks and enables ignore-system, sets that flag in the diff
         // object, and disables every list control.
         if (evt.getStateChange() == evt.SELECTED)
         {
            // Sync with Specified Schemas Checkbox:
            m_parent.getDataObject().getDiffObj().setAnySchema(true);
            m_checkSpecifiedSchema.setState(true);
            m_checkSpecifiedSchema.setEnabled(true);
			m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(true);
			
            m_vtaMCWSchemas.getTable().getGrid().setEnabled(false);
            m_buttonAddSchemas.setEnabled(false);
            m_buttonRemoveSchemas.setEnabled(false);
         }
         else if (evt.getStateChange() == evt.DESELECTED)
         {
            // Unchecking any schema turns ignore-system off and disables its checkbox, because
            // that option applies only to any schema.
            m_parent.getDataObject().getDiffObj().setAnySchema(false);
            m_checkSpecifiedSchema.setEnabled(false);
			m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(false);
            m_buttonAddSchemas.setEnabled(true);
            m_buttonRemoveSchemas.setEnabled(true);
            m_vtaMCWSchemas.getTable().getGrid().setEnabled(true);

            // With no schemas in the list, open the schema selection
            if (m_vtaMCWSchemas.getTable().getGrid().getRowCount() == 0)
            {
               // Opens the schema dialog under a wait cursor; the finally block resizes the column
               // and restores the cursor even when the dialog throws.
               try {
                       m_parent.getDataObject().getVtzApp().setWaitCursor();
                       addSchemas();
                   }

               finally {
                          resizeMCWColumn(m_vtaMCWSchemas);
                          m_parent.getDataObject().getVtzApp().setDefaultCursor();
                       }
            }
         }
         else
         {
            // State changes other than SELECTED and DESELECTED disable both schema buttons.
            m_buttonAddSchemas.setEnabled(false);
            m_buttonRemoveSchemas.setEnabled(false);
         }
      }
      //
      // Ignore System Schemas Checkbox
      //
      if (((Component) evt.getSource()).getName().equals("checkSpecifiedSchemas"))
      {
         // Keeps the diff object's ignore-system flag in step with this checkbox.
         if (evt.getStateChange() == evt.SELECTED)
         {
            m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(true);
         }
         else if (evt.getStateChange() == evt.DESELECTED)
         {
            m_parent.getDataObject().getDiffObj().setIgnoreSystemSchemas(false);
         }
      }

      // Specified Names
      if ( ((Component) evt.getSource()).getName().equals("checkSpecifiedNames"))
      {
         // Checking specified names enables the name list controls; unchecking disables only the
         // buttons.
         if (evt.getStateChange() == evt.SELECTED)
         {
            m_buttonAddNames.setEnabled(true);
            m_buttonRemoveNames.setEnabled(true);
            m_vtaMCWNames.getTable().getGrid().setEnabled(true);

            // With no names in the list, open the name selection
            if (m_vtaMCWNames.getTable().getGrid().getRowCount() == 0)
            {
                // An empty list opens the name dialog at once, so the user is not left with
                // specified names and nothing to specify.
                try {
                       m_parent.getDataObject().getVtzApp().setWaitCursor();
                       addNames();
                    }

               finally {
                          resizeMCWColumn(m_vtaMCWNames);
                          m_parent.getDataObject().getVtzApp().setDefaultCursor();
                       }
            }
         }
         else
         {
            // The grid stays enabled here; only the Add and Remove buttons are switched off.
            m_buttonAddNames.setEnabled(false);
            m_buttonRemoveNames.setEnabled(false);
         }
      }
   }

   /**
    *  Add an entry to the Names list.
    */
   private void addNames()
   {
      // Shows the name dialog and, unless it returns 4, replaces the list with the dialog's names;
      // the finally block restores the cursor even if building or showing the dialog throws.
      VtzfName tmpPage = null;
      int nReturnFlag = 0;

      try
      {
         m_parent.getDataObject().getVtzApp().setWaitCursor();

         tmpPage = new VtzfName(this, m_frame);
         // The dialog's own selection supplies the new list below.
         nReturnFlag = tmpPage.showEx();
      }

      finally
      {
        // The cursor is reset before the list changes, because the code after the try block runs
        // only when the dialog returned normally.
        m_parent.getDataObject().getVtzApp().setDefaultCursor();
      }

      // 4 leaves the list unchanged
      if (nReturnFlag != 4)
         initNamesList(tmpPage.getSelectedNames());
   }

   /**
    *  Add an entry to the Schemas list.
    */
   private void addSchemas()
   {
      // Same flow as addNames, for the schema dialog and list.
      VtzfSchema tmpPage = null;
      int nReturnFlag = 0;

      try
      {
         m_parent.getDataObject().getVtzApp().setWaitCursor();

         tmpPage = new VtzfSchema(this, m_frame);

         // A result other than 4 means the dialog's schemas replace the list through
         // initSchemasList.
         nReturnFlag = tmpPage.showEx();
      }
      finally
      {
         m_parent.getDataObject().getVtzApp().setDefaultCursor();
      }

      // 4 leaves the list unchanged
      if (nReturnFlag != 4)
         initSchemasList(tmpPage.getSelectedSchemas());

   }

   /**
    * Handles the four Add and Remove buttons, and resizes the matching grid column after each
    * action.
    */
   public void actionPerformed(ActionEvent evt)
   {
      Component comp = (Component) evt.getSource();
      String strName = comp.getName();

      // Actions that arrive while an earlier button action is still running are dropped.
      if (m_bButtonLock)
         return;

      if (strName.equals("buttonAddSchemas"))
      {
         try
         {
            // The lock is set inside the try block and cleared in finally, so an exception from
            // the dialog still releases it.
            m_bButtonLock = true;
            addSchemas();
         }
         finally
         {
            // The column is resized after the list changes, so the new labels fit.
            resizeMCWColumn(m_vtaMCWSchemas);
            m_bButtonLock = false;
         }
      }
      else if (strName.equals("buttonRemoveSchemas"))
      {
         try
         {
            m_bButtonLock = true;
            removeSelectedSchemas();
         }
         finally
         {
            resizeMCWColumn(m_vtaMCWSchemas);
            m_bButtonLock = false;
         }
      }
      else if (strName.equals("buttonAddNames"))
      {
         try
         {
            m_bButtonLock = true;
            addNames();
         }
         finally
         {
            resizeMCWColumn(m_vtaMCWNames);
            m_bButtonLock = false;
         }
      }
      else if (strName.equals("buttonRemoveNames"))
      {
         try
         {
            m_bButtonLock = true;
            removeSelectedNames();
         }
         finally
         {
            resizeMCWColumn(m_vtaMCWNames);
            m_bButtonLock = false;
         }
      }
   }

   //------------------------------------------------------------------//
   // Object Destruction
   //------------------------------------------------------------------//
   /**
    * Destroy - closes the first diff session.
    */
   public void destroy()
   {
      // Closes the diff object's first session. SQL and lost-connection errors are only traced, so
      // destroy returns normally when they occur.
      VxxtTRACE.out("VtzfAdvComponent.destroy() called.");
      try
      {
         // With no diff object there is no session to close.
         if (m_parent.getDataObject().getDiffObj() != null)
         {
            VdbIDLSession dbSession1 = m_parent.getDataObject().getDiffObj().getSession1();
            if (dbSession1 != null)
               dbSession1.close();
         }
      }
      catch (VdbSQLException throwable)
      {
         // Close errors are traced and not thrown again.
         VxxtTRACE.out(throwable);
      }
      catch (VdbLostConnectionException throwable)
      {
         VxxtTRACE.out(throwable);
      }
   }

   //------------------------------------------------------------------//
   // Member Objects
   //------------------------------------------------------------------//
   /**
    * Get the link to the parent object:
    * @return the parent object
    */
   public VtzfApp getParent()  { return m_parent; }

   //------------------------------------------------------------------//
   // Client notifications
   //------------------------------------------------------------------//
   /**
    * Sets the result count.
    */
   void setResultCount(int nCount)
   {
      // Passes the count on to the client when one exists; nothing happens without a client.
      if (m_client != null)
         m_client.setResultCount(nCount);
   }

   /**
    * Passes the result item to the client.
    */
   void setResultItem(int nNum)
   {
      // Passes the item number on to the client, with the same null check.
      if (m_client != null)
         m_client.setResultItem(nNum);
   }

   /**
    * setSearchComplete.
    */
   public void setSearchComplete()
   {
      // The managed controls get back the enabled states saved by enableManagedComponents before
      // the client hears that the search is complete.
      restoreManagedComponents();

      // Inform the client that the operation is complete
      if (m_client != null)
         m_client.setSearchComplete();
   }

   /**
    * May return null, since the client given to the constructor is never checked.
    */
   public VtzfCompClient getClient()
   {
      return m_client;
   }

   /**
    * Re-syncs the name controls each time the page gains focus, from the scope object if there is
    * one and otherwise from the shared search string.
    */
   public void onSetFocus()
   {
      // The parent's buttons are enabled before any name state is changed.
      m_parent.setButtons(true);

      // Scope Object ?
      if (m_parent.getDataObject().getScopeObj() != null)
      {
         // Same name handling as initState, repeated so that changes to the scope object show up
         // when the page returns.
         if (m_parent.getDataObject().getScopeObj().getAnyName())
         {
            VxxtTRACE.out("ScopeSpec.initState(): Any Name");
            m_parent.getDataObject().getDiffObj().setAnyName(true);
            m_checkAnyName.setState(true);
   
         }
         else
         {
            m_parent.getDataObject().getDiffObj().setAnyName(false);
            initNamesList(m_parent.getDataObject().getScopeObj().getNames());
            VxxtTRACE.out("ScopeSpec.initState(): Specified Name");
            m_checkSpecifiedNames.setState(true);
            m_buttonAddNames.setEnabled(true);
            m_vtaMCWNames.getTable().getGrid().setEnabled(true);
         }
      }
      // Criteria Name Page
      else 
      {
         String s;
         
         // The search string is the one that removeSelectedNames clears when every name has been
         // removed.
         s = m_parent.getDataObject().getSearchStr();

         // Nothing to do for a missing or "0" search string
         if (s == null || s.equals("0"))
            return;
         
         // An empty string or "0*" means any name: the list is emptied and the name grid and Add
         // are disabled.
         if (s.equals("") || s.equals("0*"))
         {
            m_parent.getDataObject().getDiffObj().setAnyName(true);
            m_checkAnyName.setState(true);
            initNamesList(null);

            m_checkSpecifiedNames.setState(false);

            m_buttonAddNames.setEnabled(false);
            m_vtaMCWNames.getTable().getGrid().setEnabled(false);            
         }
         else 
         {
            // Any other string turns any name off. A string with a comma stops here, so the
            // current name list is kept.
            m_parent.getDataObject().getDiffObj().setAnyName(false);
            m_checkAnyName.setState(false);
            
            // Only a single name without commas is put into the list
            if (s.indexOf(",") == -1) 
            {
               // Example: the search string "EMP" becomes the one-element list [EMP] and switches
               // the page to specified names.
               Vector v = new Vector(1);
               v.addElement(s);

               initNamesList(v);
            
               m_checkSpecifiedNames.setState(true);
               m_buttonAddNames.setEnabled(true);
               m_vtaMCWNames.getTable().getGrid().setEnabled(true);
            }
         }
      }
   }

   /**
    * Selects every row of the type grid; each selection reaches the diff object through
    * rowSelected.
    */
   private void setAllTypesSelected()
   {
      String    sItem;
      int nRows;

      nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();
      for (int x=0; x < nRows; x++)
      {
         // sItem is read for each row but is not needed for the selection.
         sItem = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);

         // Select every type
         m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, true);
      }
   }
   
   /**
    * Public counterpart that deselects every type row; each deselection goes through
    * rowDeselected, which clears the select-all checkboxes.
    */
   public void setAllTypesDeSelected()
   {
      String sItem;
      int nRows;

      nRows = m_vtaMCWTypes.getTable().getGrid().getRowCount();
      for (int x=0; x < nRows; x++)
      {
         sItem = (String) m_vtaMCWTypes.getTable().getGrid().getDataSource().getData(0, x);

         // Deselect every type
         m_vtaMCWTypes.getTable().getGrid().getGridSelection().setRowSelected(x, false);
      }
   }   
}
