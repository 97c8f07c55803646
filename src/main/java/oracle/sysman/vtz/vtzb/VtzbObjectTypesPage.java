/*
 * Wizard page on which the user picks which database object types a baseline capture covers.
 * Create builds the intro text; CreateEx sets the window title and, unless nothing upstream has
 * changed, has addControls build or refill the two checkbox grids. Every type checkbox change is
 * written into the wizard's shared diff object through saveCheckboxState, keyed by the checkbox
 * instance, and also decides whether Next is enabled. Wizard mode 2 preloads boxes from the first
 * scope spec of the diff object, while other modes start with every box cleared.
 * wizardValidatePage refuses to leave with no types chosen and turns the schemas page on or off.
 */
package oracle.sysman.vtz.vtzb;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vtx.VtxAbsoluteLayout;
import oracle.sysman.vtz.VtzBaseWizard2;
import oracle.sysman.vtz.VtzBaseWizardPage2;
import oracle.sysman.vtz.VtzDiffWizardObject;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * Every checkbox built here registers this page as its item listener, so itemStateChanged sees the
 * All/Types radio pair, the instance box and all twenty type boxes.
 */
public class VtzbObjectTypesPage
  extends VtzBaseWizardPage2
  implements ItemListener
{
  private String m_strIntroBanner;
  private String m_strTitle;
  private String m_strDescription;

  /**
   * Right-hand content panel: Create puts the intro label in its North slot and addControls later
   * fills its Center slot.
   */
  EwtContainer m_panelRight = null;

  /**
   * Absolutely laid out holder for the two type groups, with the schema group at y 10 and the
   * non-schema group at y 120 inside it.
   */
  EwtContainer m_panelTypes = null;
  EwtContainer m_nonSchemaTypes = null;
  EwtContainer m_schemaTypes = null;

  LWLabel m_schemaTypesLabel = null;
  LWLabel m_nonSchemaTypesLabel = null;

  /**
   * Each of these twenty fields is replaced by a fresh instance on every addControls call, so an
   * earlier instance is no longer the one saveCheckboxState compares against.
   */
  LWCheckbox clusterCheckbox;
  LWCheckbox databaselinkCheckbox;
  LWCheckbox functionCheckbox;
  LWCheckbox indexCheckbox;
  LWCheckbox profileCheckbox;
  LWCheckbox roleCheckbox;
  LWCheckbox packageCheckbox;
  LWCheckbox procedureCheckbox;
  LWCheckbox rollbacksegmentCheckbox;
  LWCheckbox sequenceCheckbox;
  LWCheckbox tableCheckbox;
  LWCheckbox triggerCheckbox;
  LWCheckbox synonymCheckbox;
  LWCheckbox tablespaceCheckbox;
  LWCheckbox userCheckbox;
  LWCheckbox viewCheckbox;
  LWCheckbox packagebodyCheckbox;
  LWCheckbox snapshotCheckbox;
  LWCheckbox snapshotLogCheckbox;
  LWCheckbox refreshgroupCheckbox;
  /**
   * All and Types share selectGroup, so they act as a radio pair.
   */
  LWCheckbox checkBoxAll = null;
  LWCheckbox checkBoxTypes = null;
  LWCheckboxGroup selectGroup;

  /**
   * Outside the radio group; toggles capture of instance parameters in the diff object.
   */
  LWCheckbox checkBoxInstance = null;

  /**
   * Set once the fixed layout exists; later addControls calls only empty and refill the two grids,
   * and CreateEx uses this flag together with the modified flags to skip rebuilding.
   */
  boolean m_bControlsAdded = false;

  public VtzbObjectTypesPage(EwtContainer panelParent, String strLabel, VtzBaseWizard2 Wiz)
    throws MalformedURLException
  {
    super(panelParent, strLabel, Wiz, 1);

    Create();
  }

  private void Create()
  {
    m_strIntroBanner = getMessageBundle().getMessage("9112", false);
    m_strDescription = getMessageBundle().getMessage("9113", false);

    EwtContainer panelRight = new EwtContainer();
    m_panelRight = panelRight;

    panelRight.setLayout(new BorderLayout());
    panelRight.setBorderPainter(new FixedBorderPainter(0, 5, 0, 0));

    MultiLineLabel intro = new MultiLineLabel(WordWrapper.getTextWrapper(), m_strDescription);
    intro.setAlignment(1);
    panelRight.add("North", intro);

    // The base page receives the finished right panel, whose Center slot stays empty until
    // addControls runs.
    super.Create(m_strIntroBanner, "1412", m_strTitle, panelRight);
  }

  protected void CreateEx()
  {
    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard)getWizard();
    boolean bModifyBaseline = false;
    setTitleEx();

    // Skips everything when the grids already exist and neither this page's baseline flag nor the
    // database page has changed, so returning to the page keeps the user's choices; the title is
    // still refreshed first.
    if ((m_bControlsAdded) && (!getBaselinePageModified()) && (!wiz.getDatabasePageModified())) {
      return;
    }

    // Mode 2 loads saved types through addCheckBox, so the reset below is skipped for it.
    if (wiz.getWizardMode() == 2) {
      bModifyBaseline = true;
    }

    VtzDiffWizardObject diff_object = wiz.getDiffObject();

    addControls();

    // Fresh capture: clear every box, push those false values into the diff object, re-enable the
    // boxes and select the Types radio, so the user starts from an empty explicit choice rather
    // than All.
    if (!bModifyBaseline) {
      setCheckBoxesState(false);
      saveAllCheckboxStates();

      enableCheckBoxes(true);

      wiz.setAnyType(false);

      checkBoxTypes.setState(true);
      checkBoxTypes.requestFocus();

      diff_object.setAllObjectTypeSet(false);
    }
  }

  public void wizardValidatePage(WizardEvent event)
  {
    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard)getWizard();
    VtzDiffWizardObject diff_object = wiz.getDiffObject();

    // Every object name is accepted; this page narrows by type only.
    diff_object.setAnyName(true);

    // Leaving is refused when the diff object records no chosen type and the All radio is off: the
    // alert is run and disposed, then the wizard event is cancelled so the page stays current.
    if ((!diff_object.hasUserSelectedTypes()) && (!checkBoxAll.getState()))
    {
      AppAlert alert = m_Wiz.getVtzApp().getEwtAlert(getMessageBundle().getMessage("9116", false), 1, 1);

      alert.runAlert();
      alert.dispose();

      Cancelable veto = (Cancelable)event;
      veto.cancel();
      return;
    }

    // With only non-schema types chosen the schemas page is disabled and the database-modified
    // flag cleared; otherwise the schemas page is enabled and its onShow is called right away.
    if (diff_object.hasUserSelectedOnlyNonSchemaTypes())
    {
      wiz.setDatabasePageModified(false);
      wiz.getSchemasPage().setEnabled(false);
    }
    else
    {
      wiz.getSchemasPage().setEnabled(true);

      wiz.getSchemasPage().onShow();
    }
  }
  public void wizardSelectionChanged(WizardEvent e) {
    super.wizardSelectionChanged(e);
  }

  public void addControls()
  {
    // The first call builds the fixed layout; later calls keep it and empty the grids. Every call
    // then recreates the twenty type boxes below, reading saved state again in mode 2.
    if (!m_bControlsAdded)
    {
      VtzbPanel panelAbsolute9 = new VtzbPanel();

      EwtContainer jPanel13 = new EwtContainer();
      jPanel13.setLayout(new BorderLayout(0, 5));

      // Row 0 holds the heading label: no fill (0), NORTHWEST anchor (18), no weight; VtzbPanel
      // turns the offsets 0,5,15,0 into Insets top 0, left 5, bottom 15, right 0.
      panelAbsolute9.add(new LWLabel(getMessageBundle().getMessage("9117", false)), 0, 0, 1, 1, 0, 18, 0.0D, 0.0D, 0, 5, 15, 0);

      // Row 1 takes all spare space: fill BOTH (1) with weights 1.0, and the offsets 10,20,15,0
      // give Insets top 10, left 20, bottom 15, right 0.
      panelAbsolute9.add(jPanel13, 0, 1, 1, 1, 1, 18, 1.0D, 1.0D, 10, 20, 15, 0);

      m_panelRight.add("Center", panelAbsolute9);

      selectGroup = new LWCheckboxGroup();

      // Created unselected while Types starts selected, so the group opens in explicit-types mode.
      checkBoxAll = new LWCheckbox(getMessageBundle().getMessage("0029", false), selectGroup, false);
      checkBoxAll.addItemListener(this);

      checkBoxTypes = new LWCheckbox(getMessageBundle().getMessage("0030", false), selectGroup, true);
      checkBoxTypes.addItemListener(this);

      checkBoxInstance = new LWCheckbox("Include Instance parameters in the baseline");
      checkBoxInstance.addItemListener(this);

      EwtContainer group = new EwtContainer();
      group.setLayout(new BorderLayout());

      EwtContainer panel2 = new EwtContainer();
      // Two rows: All above Types.
      panel2.setLayout(new GridLayout(2, 1));

      group.add(panel2, "North");

      jPanel13.add(group, "Center");
      jPanel13.add(checkBoxInstance, "South");

      panel2.add(checkBoxAll);
      panel2.add(checkBoxTypes);

      m_panelTypes = new EwtContainer();

      m_panelTypes.setLayout(new VtxAbsoluteLayout());
      m_panelTypes.setLocation(3, 20);
      group.add(m_panelTypes, "Center");

      EwtContainer panel = new EwtContainer();

      m_nonSchemaTypes = new EwtContainer();
      panel.setLayout(new VtxAbsoluteLayout());

      m_nonSchemaTypesLabel = new LWLabel(getMessageBundle().getMessage("0031", false));
      panel.add(m_nonSchemaTypesLabel);

      m_nonSchemaTypesLabel.setLocation(0, 0);

      // 3 x 2 = 6 cells for the five non-schema boxes.
      m_nonSchemaTypes.setLayout(new GridLayout(3, 2, 5, 0));
      panel.add(m_nonSchemaTypes);

      m_nonSchemaTypes.setLocation(5, 20);

      m_panelTypes.add(panel);

      // The second setLocation is the one that stands, placing the grid at 10,15 under the label
      // at 0,0.
      m_nonSchemaTypes.setLocation(10, 15);
      panel.setLocation(45, 120);

      EwtContainer panel3 = new EwtContainer();

      m_schemaTypes = new EwtContainer();
      panel3.setLayout(new VtxAbsoluteLayout());

      m_schemaTypesLabel = new LWLabel(getMessageBundle().getMessage("0032", false));
      panel3.add(m_schemaTypesLabel);

      m_schemaTypesLabel.setLocation(0, 0);

      // 4 x 4 = 16 cells: fifteen schema boxes plus the hidden placeholder added after them.
      m_schemaTypes.setLayout(new GridLayout(4, 4, 5, 0));
      panel3.add(m_schemaTypes);

      m_schemaTypes.setLocation(5, 20);

      m_panelTypes.add(panel3);

      // As with the non-schema group, the later location 10,15 replaces 5,20.
      m_schemaTypes.setLocation(10, 15);
      panel3.setLocation(45, 10);

      m_bControlsAdded = true;
    }
    else
    {
      // Rebuild path: the old checkboxes are dropped first, otherwise each call would append
      // another full set to the grids.
      m_schemaTypes.removeAll();
      m_nonSchemaTypes.removeAll();
    }

    clusterCheckbox = new LWCheckbox(getMessageBundle().getMessage("0033", false));
    addCheckBox(clusterCheckbox, "CLUSTER", m_schemaTypes);
    // Ties the group label to the first box of the group; this is redone on every rebuild because
    // the box is new.
    m_schemaTypesLabel.setLabelFor(clusterCheckbox);

    packageCheckbox = new LWCheckbox(getMessageBundle().getMessage("0034", false));
    addCheckBox(packageCheckbox, "PACKAGE", m_schemaTypes);

    sequenceCheckbox = new LWCheckbox(getMessageBundle().getMessage("0042", false));
    addCheckBox(sequenceCheckbox, "SEQUENCE", m_schemaTypes);

    tableCheckbox = new LWCheckbox(getMessageBundle().getMessage("0038", false));
    addCheckBox(tableCheckbox, "TABLE", m_schemaTypes);

    databaselinkCheckbox = new LWCheckbox(getMessageBundle().getMessage("0036", false));
    addCheckBox(databaselinkCheckbox, "DATABASE LINK", m_schemaTypes);

    packagebodyCheckbox = new LWCheckbox(getMessageBundle().getMessage("0037", false));
    addCheckBox(packagebodyCheckbox, "PACKAGE BODY", m_schemaTypes);

    snapshotCheckbox = new LWCheckbox(getMessageBundle().getMessage("0053", false));
    addCheckBox(snapshotCheckbox, "SNAPSHOT", m_schemaTypes);

    triggerCheckbox = new LWCheckbox(getMessageBundle().getMessage("0040", false));
    addCheckBox(triggerCheckbox, "TRIGGER", m_schemaTypes);

    functionCheckbox = new LWCheckbox(getMessageBundle().getMessage("0048", false));
    addCheckBox(functionCheckbox, "FUNCTION", m_schemaTypes);

    procedureCheckbox = new LWCheckbox(getMessageBundle().getMessage("0039", false));
    addCheckBox(procedureCheckbox, "PROCEDURE", m_schemaTypes);

    snapshotLogCheckbox = new LWCheckbox(getMessageBundle().getMessage("0054", false));
    addCheckBox(snapshotLogCheckbox, "SNAPSHOT LOG", m_schemaTypes);

    viewCheckbox = new LWCheckbox(getMessageBundle().getMessage("0043", false));
    addCheckBox(viewCheckbox, "VIEW", m_schemaTypes);

    indexCheckbox = new LWCheckbox(getMessageBundle().getMessage("0041", false));
    addCheckBox(indexCheckbox, "INDEX", m_schemaTypes);

    refreshgroupCheckbox = new LWCheckbox(getMessageBundle().getMessage("0064", false));
    addCheckBox(refreshgroupCheckbox, "REFRESH GROUP", m_schemaTypes);

    synonymCheckbox = new LWCheckbox(getMessageBundle().getMessage("0035", false));
    addCheckBox(synonymCheckbox, "SYNONYM", m_schemaTypes);

    // Invisible filler occupying the sixteenth grid cell after the fifteen schema boxes.
    LWCheckbox emptyCheckBox = new LWCheckbox("");

    m_schemaTypes.add(emptyCheckBox);

    emptyCheckBox.setVisible(false);

    profileCheckbox = new LWCheckbox(getMessageBundle().getMessage("0044", false));
    addCheckBox(profileCheckbox, "PROFILE", m_nonSchemaTypes);
    m_nonSchemaTypesLabel.setLabelFor(profileCheckbox);

    tablespaceCheckbox = new LWCheckbox(getMessageBundle().getMessage("0045", false));
    addCheckBox(tablespaceCheckbox, "TABLESPACE", m_nonSchemaTypes);

    rollbacksegmentCheckbox = new LWCheckbox(getMessageBundle().getMessage("0049", false));
    addCheckBox(rollbacksegmentCheckbox, "ROLLBACK SEGMENT", m_nonSchemaTypes);

    userCheckbox = new LWCheckbox(getMessageBundle().getMessage("0046", false));
    addCheckBox(userCheckbox, "USER", m_nonSchemaTypes);

    roleCheckbox = new LWCheckbox(getMessageBundle().getMessage("0047", false));
    addCheckBox(roleCheckbox, "ROLE", m_nonSchemaTypes);

    // Mode 2 may advance at once because its boxes came preloaded; other modes wait until
    // itemStateChanged sees a type checked.
    setCanAdvance(((VtzbDBCaptureWizard)getWizard()).getWizardMode() == 2);
  }

  /**
   * Wires the box to this page, puts it in the grid and names it with the type string that is
   * matched against VxxTypeConstants.typeIndextoName. In mode 2 it scans the flag array of the
   * first scope spec: the first index that is set and whose name equals the box name checks the
   * box, writes it into the diff object and returns. Every other path, including a null scope
   * spec, an all-false array or another mode, leaves the box unchecked without writing to the diff
   * object. For example, a set flag whose name is "TABLE" checks only the table box.
   */
  protected void addCheckBox(LWCheckbox checkBox, String strLabel, EwtContainer panel)
  {
    checkBox.addItemListener(this);
    panel.add(checkBox);
    checkBox.setName(strLabel);

    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard)getWizard();

    if (wiz.getWizardMode() == 2) {
      VbozBaselineHelper.narrow(wiz.getVtozBaseline().getBackendObj());
      VtzDiffWizardObject diff_object = wiz.getDiffObject();

      VbzuScopeSpec scope_spec = diff_object.getScopeSpec(0);
      if (scope_spec != null)
      {
        boolean[] obj_types = scope_spec.getTypes();

        for (int i = 0; i < obj_types.length; i++)
        {
          if ((obj_types[i]) && 
            (checkBox.getName().equals(VxxTypeConstants.typeIndextoName(i))))
          {
            checkBox.setState(true);
            saveCheckboxState(checkBox);
            return;
          }
        }

      }

    }

    checkBox.setState(false);
  }

  /**
   * Copies one box's state into the matching diff-object setter, chosen by instance identity
   * rather than name; a box that is not one of the current twenty, such as All, Types or the
   * instance box, matches nothing and is ignored.
   */
  protected void saveCheckboxState(LWCheckbox checkBox)
  {
    VtzDiffWizardObject diff_object = ((VtzbDBCaptureWizard)getWizard()).getDiffObject();

    if (checkBox == profileCheckbox) {
      diff_object.setProfileObjectType(profileCheckbox.getState());
    }

    if (checkBox == roleCheckbox) {
      diff_object.setRoleObjectType(roleCheckbox.getState());
    }

    if (checkBox == rollbacksegmentCheckbox) {
      diff_object.setRollbackSegmentObjectType(rollbacksegmentCheckbox.getState());
    }

    if (checkBox == tablespaceCheckbox) {
      diff_object.setTablespaceObjectType(tablespaceCheckbox.getState());
    }

    if (checkBox == userCheckbox) {
      diff_object.setUserObjectType(userCheckbox.getState());
    }

    if (checkBox == clusterCheckbox) {
      diff_object.setClusterObjectType(clusterCheckbox.getState());
    }

    if (checkBox == databaselinkCheckbox) {
      diff_object.setDatabaseLinkObjectType(databaselinkCheckbox.getState());
    }

    if (checkBox == indexCheckbox) {
      diff_object.setIndexObjectType(indexCheckbox.getState());
    }

    if (checkBox == functionCheckbox) {
      diff_object.setFunctionObjectType(functionCheckbox.getState());
    }

    if (checkBox == packageCheckbox) {
      diff_object.setPackageObjectType(packageCheckbox.getState());
    }

    if (checkBox == packagebodyCheckbox) {
      diff_object.setPackageBodyObjectType(packagebodyCheckbox.getState());
    }

    if (checkBox == procedureCheckbox) {
      diff_object.setProcedureObjectType(procedureCheckbox.getState());
    }

    if (checkBox == sequenceCheckbox) {
      diff_object.setSequenceObjectType(sequenceCheckbox.getState());
    }

    if (checkBox == tableCheckbox) {
      diff_object.setTableObjectType(tableCheckbox.getState());
    }

    if (checkBox == triggerCheckbox) {
      diff_object.setTriggerObjectType(triggerCheckbox.getState());
    }

    if (checkBox == synonymCheckbox) {
      diff_object.setSynonymObjectType(synonymCheckbox.getState());
    }

    if (checkBox == viewCheckbox) {
      diff_object.setViewObjectType(viewCheckbox.getState());
    }

    if (checkBox == snapshotCheckbox) {
      diff_object.setSnapshotObjectType(snapshotCheckbox.getState());
    }

    if (checkBox == snapshotLogCheckbox) {
      diff_object.setSnapshotLogObjectType(snapshotLogCheckbox.getState());
    }

    if (checkBox == refreshgroupCheckbox) {
      diff_object.setRefreshgroupObjectType(refreshgroupCheckbox.getState());
    }

  }

  /**
   * All checks every type box, greys them out and marks all types in the diff object; Types
   * re-enables them, clears them and writes the cleared states; the instance box toggles
   * instance-parameter capture. The any-type flag mirrors the All radio and is set before any
   * branch runs.
   */
  public void itemStateChanged(ItemEvent e)
  {
    VtzbDBCaptureWizard wiz = (VtzbDBCaptureWizard)getWizard();
    VtzDiffWizardObject diff_object = wiz.getDiffObject();

    wiz.setAnyType(checkBoxAll.getState());

    if (e.getSource() == checkBoxAll) {
      setCheckBoxesState(true);

      enableCheckBoxes(false);

      diff_object.setAllObjectTypeSet(true);
    }
    else if (e.getSource() == checkBoxTypes)
    {
      enableCheckBoxes(true);

      setCheckBoxesState(false);
      saveAllCheckboxStates();

      diff_object.setAllObjectTypeSet(false);
    }
    else if (e.getSource() == checkBoxInstance)
    {
      if (e.getStateChange() == ItemEvent.DESELECTED)
      {
        diff_object.setCaptureInstanceParam(false);
        enableOrDisableCanAdvance();
      }
      else if (e.getStateChange() == ItemEvent.SELECTED)
      {
        diff_object.setCaptureInstanceParam(true);
        setCanAdvance(true);
      }
    }

    // Has an effect only for the twenty type boxes; for the radios and the instance box
    // saveCheckboxState finds no match.
    saveCheckboxState((LWCheckbox)e.getSource());

    // Recomputes Next from the twenty type boxes; this runs after every branch above.
    enableOrDisableCanAdvance();
  }

  /**
   * True as soon as any one of the twenty type boxes is checked: only the role box checked still
   * enables Next, while all twenty clear disables it.
   */
  private void enableOrDisableCanAdvance()
  {
    if ((packagebodyCheckbox.getState()) || (userCheckbox.getState()) || (tablespaceCheckbox.getState()) || (synonymCheckbox.getState()) || (triggerCheckbox.getState()) || (tableCheckbox.getState()) || (sequenceCheckbox.getState()) || (rollbacksegmentCheckbox.getState()) || (procedureCheckbox.getState()) || (packageCheckbox.getState()) || (roleCheckbox.getState()) || (profileCheckbox.getState()) || (indexCheckbox.getState()) || (functionCheckbox.getState()) || (databaselinkCheckbox.getState()) || (clusterCheckbox.getState()) || (viewCheckbox.getState()) || (snapshotCheckbox.getState()) || (snapshotLogCheckbox.getState()) || (refreshgroupCheckbox.getState()))
      setCanAdvance(true);
    else
      setCanAdvance(false);
  }

  /**
   * Sets only the twenty type boxes, not the radios or the instance box, and writes nothing to the
   * diff object, so callers that need the model updated follow it with saveAllCheckboxStates.
   */
  public void setCheckBoxesState(boolean bState)
  {
    clusterCheckbox.setState(bState);
    databaselinkCheckbox.setState(bState);
    functionCheckbox.setState(bState);
    indexCheckbox.setState(bState);
    profileCheckbox.setState(bState);
    roleCheckbox.setState(bState);
    packageCheckbox.setState(bState);
    procedureCheckbox.setState(bState);
    rollbacksegmentCheckbox.setState(bState);
    sequenceCheckbox.setState(bState);
    tableCheckbox.setState(bState);
    triggerCheckbox.setState(bState);
    synonymCheckbox.setState(bState);
    tablespaceCheckbox.setState(bState);
    userCheckbox.setState(bState);
    viewCheckbox.setState(bState);
    packagebodyCheckbox.setState(bState);
    snapshotCheckbox.setState(bState);
    snapshotLogCheckbox.setState(bState);
    refreshgroupCheckbox.setState(bState);
  }

  /**
   * Pushes the current state of every type box into the diff object, one setter per box, through
   * saveCheckboxState.
   */
  private void saveAllCheckboxStates()
  {
    LWCheckbox[] boxes = { clusterCheckbox, databaselinkCheckbox, functionCheckbox, indexCheckbox, profileCheckbox, roleCheckbox, packageCheckbox, procedureCheckbox, rollbacksegmentCheckbox, sequenceCheckbox, tableCheckbox, triggerCheckbox, synonymCheckbox, tablespaceCheckbox, userCheckbox, viewCheckbox, packagebodyCheckbox, snapshotCheckbox, snapshotLogCheckbox, refreshgroupCheckbox };
    for (int i = 0; i < boxes.length; i++) {
      saveCheckboxState(boxes[i]);
    }
  }

  /**
   * Enables or greys out both group labels and all twenty type boxes, leaving the radios and the
   * instance box usable.
   */
  public void enableCheckBoxes(boolean bState)
  {
    m_schemaTypesLabel.setEnabled(bState);
    m_nonSchemaTypesLabel.setEnabled(bState);

    profileCheckbox.setEnabled(bState);
    roleCheckbox.setEnabled(bState);
    rollbacksegmentCheckbox.setEnabled(bState);
    tablespaceCheckbox.setEnabled(bState);
    userCheckbox.setEnabled(bState);

    clusterCheckbox.setEnabled(bState);
    databaselinkCheckbox.setEnabled(bState);
    functionCheckbox.setEnabled(bState);
    indexCheckbox.setEnabled(bState);
    packageCheckbox.setEnabled(bState);
    procedureCheckbox.setEnabled(bState);
    sequenceCheckbox.setEnabled(bState);
    tableCheckbox.setEnabled(bState);
    triggerCheckbox.setEnabled(bState);
    synonymCheckbox.setEnabled(bState);
    viewCheckbox.setEnabled(bState);
    packagebodyCheckbox.setEnabled(bState);
    snapshotCheckbox.setEnabled(bState);
    snapshotLogCheckbox.setEnabled(bState);
    refreshgroupCheckbox.setEnabled(bState);
  }

  /**
   * Mode 1 and mode 2 append different suffixes to the application name; any other mode keeps the
   * previous m_strTitle, which is null until a mode 1 or 2 call has run.
   */
  private void setTitleEx()
  {
    switch (((VtzbDBCaptureWizard)getWizard()).getWizardMode())
    {
    case 1:
      m_strTitle = new StringBuffer().append(m_Wiz.getApplicationName()).append(getMessageBundle().getMessage("9034", false)).toString();
      break;

    case 2:
      m_strTitle = new StringBuffer().append(m_Wiz.getApplicationName()).append(getMessageBundle().getMessage("9100", false)).toString();
    }

    getWizard().setTitle(m_strTitle);
  }

  /**
   * Points the parent's help at the object-types topic of the master book.
   */
  public void onShow()
  {
    getParent().setHelpBook("master");
    getParent().setHelpTopic("vtzObject_Types_page_Create_Baseline");
  }
}
