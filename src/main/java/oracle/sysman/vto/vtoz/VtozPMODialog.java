/*
 * Presents a modal dialog for editing the storage attributes of a VbozPlan: initial and next
 * extent, pctIncrease, min and max extents, pctFree, pctUsed, iniTrans, maxTrans, freeLists and
 * freeListGroups. The constructor first builds every widget in onCreatePage. It then creates the
 * working object m_pmo, and initializePage copies the plan's attributes into it and sets checkbox
 * states, field texts and enabled states from the attribute mode codes. Item and text listeners
 * write each user change straight into m_pmo, using mode codes and -1 as the marker for an empty
 * value, and raise the modified flag. OK runs three checks in order; when they pass and something
 * changed, m_pmo goes back to the plan through setPMOAttributes and the page given to setPropPage
 * is marked modified. Cancel and closing the window only dispose the dialog, so the plan is not
 * written to.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vto.vtos.VtosStorageGenPage;
import oracle.sysman.vtx.VtxButtonPanel;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The dialog is its own listener for every widget and for its own window, so each handler tells
 * widgets apart by comparing the event source with the fields below.
 */
public class VtozPMODialog extends BufferedDialog
  implements ActionListener, FocusListener, ItemListener,
             WindowListener, TextListener
{
  private boolean mToSetModified = false;

  // parent frame of the dialog
  private BufferedFrame m_frame;

  private VtxButtonPanel    m_buttonPanel;
  private PushButton      m_okButton;
  private PushButton      m_cancelButton;

  /**
   * Both bundles are static and shared by every instance; the first is reused from
   * VtozPropertySheet, the second is loaded by the name "Vtos", and every caption and alert text
   * is looked up by key in one of them.
   */
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  private static MessageBundle m_msgBundle = 
    new MessageBundle("Vtos");

  //==========================================================
  // PMO storage parameters
  //==========================================================
  private LWCheckbox activatePMOChkbox;
  /**
   * Holds the whole storage form as the single card "ExpPanel" of a CardLayout, which is shown at
   * the end of onCreatePage.
   */
  private EwtContainer storageParamsPanel;
  
  private GroupBoxContainer m_FullPanel = null;

  private LWLabel iniExtentLabel;
  /**
   * Makes the three initial-extent boxes mutually exclusive; they map to iniExtentMode 0
   * (unchanged), 1 (value with unit) and 2 (scale with percent sign).
   */
  private LWCheckboxGroup iniExtentChkboxGrp;
  private LWCheckbox iniExtentUnchangedChkbox = null;
  private LWCheckbox iniExtentValueChkbox = null;
  /**
   * Used only in mode 1, together with iniExtentUnitChoice; the scale field and percent label
   * below are used only in mode 2.
   */
  private VtxValidatedNumberField iniExtentValueField = null;
  /**
   * The three items are added in a fixed order, and index 0, 1 and 2 map to unit codes 1, 2 and 4
   * in both itemStateChanged and initializePage.
   */
  private LWChoice iniExtentUnitChoice;
  private LWCheckbox iniExtentScaleChkbox = null;
  private VtxValidatedNumberField iniExtentScaleField = null;
  private LWLabel iniExtentPctSignLabel = null;

  private LWLabel nextExtentLabel;
  private LWCheckboxGroup nextExtentChkboxGrp;
  private LWCheckbox nextExtentUnchangedChkbox = null;
  private LWCheckbox nextExtentValueChkbox = null;
  private VtxValidatedNumberField nextExtentValueField = null;
  private LWChoice nextExtentUnitChoice;
  private LWCheckbox nextExtentScaleChkbox = null;
  private VtxValidatedNumberField nextExtentScaleField = null;
  private LWLabel nextExtentPctSignLabel = null;

  private LWLabel pctIncreaseLabel;
  private VtxValidatedNumberField pctIncreaseField = null;
  private LWLabel pctIncreaseSignLabel;

  private LWLabel minExtentLabel;
  private VtxValidatedNumberField minExtentField;

  private LWLabel maxExtentLabel;
  /**
   * Three-way choice for the max extent: unchanged sets maxExtentMode 0, value sets mode 1 and
   * enables maxExtentField, and unlimited sets mode 2 together with the unlimited flags.
   */
  private LWCheckboxGroup maxExtentChkboxGrp;
  private LWCheckbox maxExtentUnchangedChkbox;
  private LWCheckbox maxExtentUnlimitedChkbox;
  private LWCheckbox maxExtentValueChkbox;
  private VtxValidatedNumberField maxExtentField;

  private LWLabel pctFreeLabel;
  private VtxValidatedNumberField pctFreeField;

  private LWLabel pctUsedLabel;
  private VtxValidatedNumberField pctUsedField;

  private LWLabel iniTransLabel;
  private VtxValidatedNumberField iniTransField;

  private LWLabel maxTransLabel;
  private VtxValidatedNumberField maxTransField;

  private LWLabel freeListsLabel;
  private VtxValidatedNumberField freeListsField;

  private LWLabel freeListGroupsLabel;
  private VtxValidatedNumberField freeListGroupsField;
  //==========================================================

  private VbozPlan m_obj = null;
  /**
   * Working copy of the attributes. It is created in the constructor, filled by initializePage,
   * changed by every listener, checked on OK and only then handed to the plan.
   */
  private VbozPMOAttributes m_pmo = null;
  /**
   * Set to true while the widgets are built so that labels and checkboxes start enabled, then
   * overwritten in initializePage with the plan's own flag.
   */
  private boolean PMOActive = false;
  private boolean isPMOModified = false;  // tells whether the PMO attributes need to be set again on OK
  
  /**
   * Property page that onOk marks as modified after a successful write; it stays null until
   * setPropPage is called.
   */
  private VtozPlanPropAttsPage propPage = null;

  /**
   * Builds the form, sizes and fills it from obj, and centers it over frame; it does not show the
   * dialog, which is left to the caller.
   */
  public VtozPMODialog(BufferedFrame frame, VbozPlan obj, String title)
  {
    // The third argument makes the dialog modal to frame.
    super(frame, title, true);

    m_frame = frame;
    m_obj = obj;
    // The widgets must exist before pack so the packed size comes from their preferred sizes, and
    // before initializePage, which sets their states.
    onCreatePage();
    // Created after the widgets and before initializePage, which copies the plan's attributes into
    // this object rather than keeping the plan's own one.
    m_pmo = new VbozPMOAttributes();

    pack();

    // Enforce a minimum dialog size
    Dimension dlgSize = getSize();
    // Each dimension is raised on its own; a packed size of 300 by 450 becomes 320 by 450, while
    // 400 by 150 becomes 400 by 200.
    if (dlgSize.width < 320)
    {
      dlgSize.width = 320;
    }
    if (dlgSize.height < 200)
    {
      dlgSize.height = 200;
    }
    setSize(dlgSize.width, dlgSize.height);

    try
    {
      // If reading the plan fails, the error is only traced; the dialog keeps the default widget
      // states from onCreatePage, m_pmo stays freshly constructed, and no help topic is set.
      initializePage();
    }
    catch (VtoException ve)
    {
      VxxtTRACE.out("Error attempting to pop up PMO dialogue.");
      VxxtTRACE.stackTrace(ve);
    }

    // Registered so that closing the window through the window frame disposes the dialog the same
    // way Cancel does.
    addWindowListener(this);

    WindowUtils.centerWindow(this, frame);
  }


  /**
   * Builds four titled group panels (extents, pctFree/pctUsed, transactions, free lists) stacked
   * in one GridBagLayout, plus a button row. Value fields, unit choices and percent labels start
   * disabled, and initializePage or the item listeners enable them later.
   */
  protected void onCreatePage()
  {
    // Forces the labels and radio boxes below to be created enabled, whatever the plan's flag
    // turns out to be.
    PMOActive = true;

    EwtContainer pageContainer = new EwtContainer();
    // This CardLayout is replaced by the BorderLayout set at the end of the method, which is the
    // layout the dialog keeps.
    setLayout(new CardLayout());

    // The same GridBagLayout instance later serves both pageContainer and ctsPanel; this works
    // because GridBagLayout keeps constraints per component.
    GridBagLayout pageLayout = new GridBagLayout();
    GridBagConstraints ps = new GridBagConstraints();
    ps.insets = new Insets(0, 4, 0, 4);
    ps.anchor = GridBagConstraints.NORTHWEST;

    // One SharedGBL instance is set as the layout of all four group panels.
    SharedGBL ed  = new SharedGBL();

    pageContainer.setLayout(pageLayout);

    //=========================================================================
    // Storage Parameters panel
    //=========================================================================
    storageParamsPanel = new EwtContainer();
    storageParamsPanel.setLayout(new CardLayout());
    EwtContainer ctsPanel = new EwtContainer();
    ctsPanel.setLayout(pageLayout);

    //initial extent portion
    EwtContainer iniextentPanel = new EwtContainer();
    // The group box painter draws a titled border around the extent rows.
    iniextentPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("4103",false)));
    iniextentPanel.setLayout(ed);

    iniExtentLabel= new LWLabel(m_msgBundle.getMessage("4104",false), 1);
    SharedGBL.addComponent(iniextentPanel, iniExtentLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 0,
                              new Insets(1,5,1,5), 0, 0, 0,0,null);
    iniExtentLabel.setEnabled(PMOActive);
    iniExtentLabel.setVisible(true);

    // The group must exist before its checkboxes, because each checkbox joins the group through
    // its constructor.
    iniExtentChkboxGrp = new LWCheckboxGroup();

    // Created checked, so with no other state applied the initial extent reads as unchanged,
    // matching mode 0.
    iniExtentUnchangedChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7017",false),
                                                    iniExtentChkboxGrp, true);
    iniExtentUnchangedChkbox.setEnabled(PMOActive);
    // The negative left inset of 60 pulls the radio boxes left, toward the label column of their
    // row.
    SharedGBL.addComponent(iniextentPanel, iniExtentUnchangedChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 0, new Insets(1,-60,1,5),
                              0,0,0,0,null);
    iniExtentUnchangedChkbox.addItemListener(this);
    // The accessible name joins the row label with the choice text, so the same choice text in the
    // initial, next and max rows can be told apart.
    iniExtentUnchangedChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4104",false) + " " + m_vtozMsgBundle.getMessage("7017",false));

    iniExtentValueChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7018",false),
                                                    iniExtentChkboxGrp, false);
    iniExtentValueChkbox.setEnabled(PMOActive);
    SharedGBL.addComponent(iniextentPanel, iniExtentValueChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 1, new Insets(1,-60,1,5),
                              0,0,0,0,nextExtentValueChkbox);
    iniExtentValueChkbox.addItemListener(this);
    iniExtentValueChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4104",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    // Range bounds come from VtosStorageGenPage; the scale field below is built with the same
    // initial-extent bounds.
    iniExtentValueField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinInitialExtent(),
                                    VtosStorageGenPage.getMaxInitialExtent());
    iniExtentValueField.addTextListener(this);
    iniExtentValueField.addFocusListener(this);
    // Stays disabled until the value box is chosen, in itemStateChanged or initializePage.
    iniExtentValueField.setEnabled(false);
    iniExtentValueField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, iniExtentValueField,GridBagConstraints.WEST, 0, 1, 1, 2, 1,new Insets(1,5,1,5),
                               0,0,0,0,nextExtentValueField);
    iniExtentValueField.setVisible(true);
    iniExtentValueField.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4104",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    // Items are added only after all panels are built, in the block that fills both unit choices.
    iniExtentUnitChoice = new LWChoice();
    iniExtentUnitChoice.addItemListener(this);
    iniExtentUnitChoice.setEnabled(false);
    SharedGBL.addComponent(iniextentPanel, iniExtentUnitChoice,GridBagConstraints.WEST, 0, 1, 1, 3, 1,new Insets(1,5,1,5),
                               0,0,0,0,nextExtentUnitChoice);
    iniExtentUnitChoice.setVisible(true);
    iniExtentUnitChoice.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4104",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    iniExtentScaleChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7019",false),
                                                    iniExtentChkboxGrp, false);
    iniExtentScaleChkbox.setEnabled(PMOActive);
    SharedGBL.addComponent(iniextentPanel, iniExtentScaleChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 2,new Insets(1,-60,1,5),
                              0,0,0,0,nextExtentScaleChkbox);
    iniExtentScaleChkbox.addItemListener(this);
    iniExtentScaleChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4104",false) + " " + m_vtozMsgBundle.getMessage("7019",false));

    iniExtentScaleField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinInitialExtent(),
                                    VtosStorageGenPage.getMaxInitialExtent());
    iniExtentScaleField.addTextListener(this);
    iniExtentScaleField.addFocusListener(this);
    iniExtentScaleField.setEnabled(false);
    iniExtentScaleField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, iniExtentScaleField,GridBagConstraints.WEST, 0, 1, 1, 2, 2,new Insets(1,5,1,5),
                               0,0,0,0,nextExtentScaleField);
    iniExtentScaleField.setVisible(true);
    iniExtentScaleField.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4104",false) + " " + m_vtozMsgBundle.getMessage("7019",false));

    // The percent sign is enabled only while scale mode is selected, next to iniExtentScaleField.
    iniExtentPctSignLabel = new LWLabel("%", 1);
    SharedGBL.addComponent(iniextentPanel, iniExtentPctSignLabel,GridBagConstraints.WEST, 0, 1, 0, 3, 2,new Insets(1,0,1,5),
                               0,0,1.0,0,nextExtentPctSignLabel);
    iniExtentPctSignLabel.setEnabled(false);
    iniExtentPctSignLabel.setVisible(true);

    //next extent portion
    nextExtentLabel= new LWLabel(m_msgBundle.getMessage("4105",false), 1);
    // The larger top inset of 10 sets the next-extent rows apart from the initial-extent rows in
    // the same panel.
    SharedGBL.addComponent(iniextentPanel, nextExtentLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 3,new Insets(10,5,1,5),
                               0,0,0, 0,iniExtentLabel);
    nextExtentLabel.setEnabled(PMOActive);
    nextExtentLabel.setVisible(true);

    // A separate group, so choosing a next-extent mode does not clear the initial-extent choice.
    nextExtentChkboxGrp = new LWCheckboxGroup();
    nextExtentUnchangedChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7017",false),
                                                    nextExtentChkboxGrp, true);
    nextExtentUnchangedChkbox.setEnabled(PMOActive);
    SharedGBL.addComponent(iniextentPanel, nextExtentUnchangedChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 3, new Insets(10,-60,1,5),
                               0,0,0, 0,null);
    nextExtentUnchangedChkbox.addItemListener(this);
    nextExtentUnchangedChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4105",false) + " " + m_vtozMsgBundle.getMessage("7017",false));

    nextExtentValueChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7018",false),
                                                    nextExtentChkboxGrp, false);
    nextExtentValueChkbox.setEnabled(PMOActive);
    SharedGBL.addComponent(iniextentPanel, nextExtentValueChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 4, new Insets(1,-60,1,5),
                               0,0,0, 0,null);
    nextExtentValueChkbox.addItemListener(this);
    nextExtentValueChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4105",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    nextExtentValueField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinNextExtent(),
                                    VtosStorageGenPage.getMaxNextExtent());
    nextExtentValueField.addTextListener(this);
    nextExtentValueField.addFocusListener(this);
    nextExtentValueField.setEnabled(false);
    nextExtentValueField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, nextExtentValueField,GridBagConstraints.WEST, 0, 1, 1, 2, 4,new Insets(1,5,1,5),
                               0,0,0,0,null);
    nextExtentValueField.setVisible(true);
    nextExtentValueField.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4105",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    nextExtentUnitChoice = new LWChoice();
    nextExtentUnitChoice.addItemListener(this);
    nextExtentUnitChoice.setEnabled(false);
    SharedGBL.addComponent(iniextentPanel, nextExtentUnitChoice,GridBagConstraints.WEST, 0, 1, 1, 3, 4,new Insets(1,5,1,5),
                               0,0,0,0,null);
    nextExtentUnitChoice.setVisible(true);
    nextExtentUnitChoice.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4105",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    nextExtentScaleChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7019",false),
                                                    nextExtentChkboxGrp, false);
    nextExtentScaleChkbox.setEnabled(PMOActive);
    SharedGBL.addComponent(iniextentPanel, nextExtentScaleChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 5,new Insets(1,-60,1,5),
                               0,0,0,0,null);
    nextExtentScaleChkbox.addItemListener(this);
    nextExtentScaleChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4105",false) + " " + m_vtozMsgBundle.getMessage("7019",false));

    nextExtentScaleField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinNextExtent(),
                                    VtosStorageGenPage.getMaxNextExtent());
    nextExtentScaleField.addTextListener(this);
    nextExtentScaleField.addFocusListener(this);
    nextExtentScaleField.setEnabled(false);
    nextExtentScaleField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, nextExtentScaleField,GridBagConstraints.WEST, 0, 1, 1, 2, 5,new Insets(1,5,1,5),
                               0,0,0,0,null);
    nextExtentScaleField.setVisible(true);
    nextExtentScaleField.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4105",false) + " " + m_vtozMsgBundle.getMessage("7019",false));

    nextExtentPctSignLabel = new LWLabel("%", 1);
    SharedGBL.addComponent(iniextentPanel, nextExtentPctSignLabel,GridBagConstraints.WEST, 0, 1, 0, 3, 5,new Insets(1,0,1,5),
                               0,0,1.0,0,null);
    nextExtentPctSignLabel.setEnabled(false);
    nextExtentPctSignLabel.setVisible(true);

    //pct increase portion
    pctIncreaseLabel= new LWLabel(m_vtozMsgBundle.getMessage("7020",false), 1);
    SharedGBL.addComponent(iniextentPanel, pctIncreaseLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 6,new Insets(10,5,1,5),
                               0,0,0,0,iniExtentLabel);
    pctIncreaseLabel.setEnabled(PMOActive);
    pctIncreaseLabel.setVisible(true);

    pctIncreaseField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinPctincrease(),
                                               VtosStorageGenPage.getMaxPctincrease(true));
    pctIncreaseField.addTextListener(this);
    pctIncreaseField.addFocusListener(this);
    pctIncreaseField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, pctIncreaseField,GridBagConstraints.WEST, 0, 1, 1, 2, 6,new Insets(10,5,1,5),
                               0,0,0,0,null);
    pctIncreaseField.setEnabled(false);
    pctIncreaseField.setVisible(true);
    // Ties the label to its field for accessibility; single-field rows use setLabelFor, while the
    // radio rows set accessible names by hand.
    pctIncreaseLabel.setLabelFor(pctIncreaseField);

    pctIncreaseSignLabel = new LWLabel("%", 1);
    SharedGBL.addComponent(iniextentPanel, pctIncreaseSignLabel,GridBagConstraints.WEST, 0, 1, 0, 3, 6,new Insets(10,0,0,5),
                               0,0,1.0,0,null);
    pctIncreaseSignLabel.setEnabled(false);
    pctIncreaseSignLabel.setVisible(true);

    //min extent portion
    minExtentLabel= new LWLabel(m_msgBundle.getMessage("4107",false), 1);
    SharedGBL.addComponent(iniextentPanel, minExtentLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 7,new Insets(5,5,1,5),
                               0,0,0, 0, iniExtentLabel);
    minExtentLabel.setEnabled(PMOActive);
    minExtentLabel.setVisible(true);

    // An empty minExtentField means minExtentMode 0; a number means mode 1 (see textValueChanged).
    minExtentField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinMinextents(true),
                                                 VtosStorageGenPage.getMaxMinextents());
    minExtentField.addTextListener(this);
    minExtentField.addFocusListener(this);
    minExtentField.setEnabled(false);
    minExtentField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, minExtentField,GridBagConstraints.WEST, 0, 1, 0, 2, 7,new Insets(1,5,1,5),
                               0,0,1.0, 0, null);
    minExtentField.setVisible(true);

    minExtentLabel.setLabelFor(minExtentField);


    //max extent portion
    maxExtentLabel= new LWLabel(m_msgBundle.getMessage("4108",false), 1);
    SharedGBL.addComponent(iniextentPanel, maxExtentLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 8,new Insets(10,5,1,5),
                               0,0,0, 0, iniExtentLabel);
    maxExtentLabel.setEnabled(PMOActive);
    maxExtentLabel.setVisible(true);
    maxExtentChkboxGrp = new LWCheckboxGroup();

    maxExtentUnchangedChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7017",false),
                                                    maxExtentChkboxGrp, true);
    maxExtentUnchangedChkbox.setEnabled(PMOActive);
    SharedGBL.addComponent(iniextentPanel, maxExtentUnchangedChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 8, new Insets(10,-60,1,5),
                               0,0,0, 0, null);
    maxExtentUnchangedChkbox.addItemListener(this);
    maxExtentUnchangedChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4108",false) + " " + m_vtozMsgBundle.getMessage("7017",false));

    // Choosing this box sets maxExtentMode 1 and enables maxExtentField.
    maxExtentValueChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7018",false),
                                                    maxExtentChkboxGrp, false);
    maxExtentValueChkbox.addItemListener(this);
    SharedGBL.addComponent(iniextentPanel, maxExtentValueChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 9, new Insets(1,-60,1,5),
                               0,0,0, 0, null);
    maxExtentValueChkbox.setEnabled(PMOActive);
    maxExtentValueChkbox.setVisible(true);
    maxExtentValueChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4108",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    // Range bounds come from VtosStorageGenPage.getMinMaxextents and getMaxMaxextents.
    maxExtentField = new VtxValidatedNumberField(10, VtosStorageGenPage.getMinMaxextents(true),
                                    VtosStorageGenPage.getMaxMaxextents());
    maxExtentField.addTextListener(this);
    maxExtentField.addFocusListener(this);
    maxExtentField.setEnabled(false);
    maxExtentField.setSigned(false);
    SharedGBL.addComponent(iniextentPanel, maxExtentField,GridBagConstraints.WEST, 0, 1, 0, 2, 9,new Insets(1,5,1,5),
                               0,0,0,0,null);
    maxExtentField.setVisible(true);
    maxExtentField.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4108",false) + " " + m_vtozMsgBundle.getMessage("7018",false));

    // The third box of the max extent group; selecting it sets maxExtentMode 2.
    maxExtentUnlimitedChkbox = new LWCheckbox(m_msgBundle.getMessage("4110",false),
                                                    maxExtentChkboxGrp, false);
    maxExtentUnlimitedChkbox.addItemListener(this);
    SharedGBL.addComponent(iniextentPanel, maxExtentUnlimitedChkbox,GridBagConstraints.WEST, 0,  1, 1, 1, 10, new Insets(1,-60,1,5),
                               0,0,0, 0, null);
    maxExtentUnlimitedChkbox.setEnabled(PMOActive);
    maxExtentUnlimitedChkbox.setVisible(true);
    maxExtentUnlimitedChkbox.getAccessibleContext().setAccessibleName(m_msgBundle.getMessage("4108",false) + " " + m_msgBundle.getMessage("4110",false));


    // REMAINDER makes the extent panel fill its own full-width row, so the group panels stack
    // vertically and stretch horizontally.
    ps.gridwidth = GridBagConstraints.REMAINDER;
    ps.fill = GridBagConstraints.HORIZONTAL;
    ps.weightx = 1.0;
    ps.insets = new Insets(0, 4, 0, 4);
    pageLayout.setConstraints(iniextentPanel, ps);
    // GridBagLayout.setConstraints stores a copy of ps, so the shared constraints object is reset
    // here and reused for the next panel.
    ps.gridwidth = 1;
    ps.fill = GridBagConstraints.NONE;
    ps.weightx = 0.0;
    ctsPanel.add(iniextentPanel);

    //blocks portion
    EwtContainer blocksPanel = new EwtContainer();
    // Titled group box for pctFree and pctUsed.
    blocksPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("4111",false)));
    blocksPanel.setLayout(ed);

    pctFreeLabel= new LWLabel(m_msgBundle.getMessage("4112",false), 1);
    SharedGBL.addComponent(blocksPanel, pctFreeLabel,GridBagConstraints.WEST, 0, 1, 3, -1, -1,new Insets(2,5,2,5),
                               0,0,0, 0, null);
    pctFreeLabel.setEnabled(PMOActive);
    pctFreeLabel.setVisible(true);

    // pctFree bounds come from VtosStorageGenPage; an empty field means pctFreeMode 0 (see
    // textValueChanged).
    pctFreeField = new VtxValidatedNumberField(10,
                            VtosStorageGenPage.getMinPctfree(),
                            VtosStorageGenPage.getMaxPctfree(true));
    pctFreeField.addTextListener(this);
    pctFreeField.addFocusListener(this);
    pctFreeField.setSigned(false);
    SharedGBL.addComponent(blocksPanel, pctFreeField,GridBagConstraints.WEST, 0, 1, 0, -1, -1,new Insets(2,5,2,5),
                               0,0,0,0,null);
    pctFreeField.setEnabled(false);
    pctFreeField.setVisible(true);
    pctFreeLabel.setLabelFor(pctFreeField);

    pctUsedLabel = new LWLabel(m_vtozMsgBundle.getMessage("7023",false), 1);
    SharedGBL.addComponent(blocksPanel, pctUsedLabel,GridBagConstraints.WEST, 0, 1, 3, -1, -1,new Insets(2,5,2,5),
                               0,0,0,0, null);
    pctUsedLabel.setEnabled(PMOActive);
    pctUsedLabel.setVisible(true);

    // pctUsed bounds come from VtosStorageGenPage; empty and filled states map to pctUsedMode 0
    // and 1.
    pctUsedField = new VtxValidatedNumberField(10,
                              VtosStorageGenPage.getMinPctused(true),
                              VtosStorageGenPage.getMaxPctused(true));
    pctUsedField.addTextListener(this);
    pctUsedField.addFocusListener(this);
    pctUsedField.setSigned(false);
    SharedGBL.addComponent(blocksPanel, pctUsedField,GridBagConstraints.WEST, 0, 1, 0, -1, -1,new Insets(2,5,2,5),
                               0,0,1.0,0,null);
    pctUsedField.setEnabled(false);
    pctUsedField.setVisible(true);
    pctUsedLabel.setLabelFor(pctUsedField);

    // Gives the blocks panel its own full-width row below the extent panel.
    ps.gridwidth = GridBagConstraints.REMAINDER;
    ps.fill = GridBagConstraints.HORIZONTAL;
    pageLayout.setConstraints(blocksPanel, ps);
    ps.gridwidth = 1;
    ps.fill = GridBagConstraints.NONE;
    ctsPanel.add(blocksPanel);

    //trans portion
    EwtContainer transPanel = new EwtContainer();
    // Titled group box for iniTrans and maxTrans; passMinMaxTransCheck compares the two values on
    // OK.
    transPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("4114",false)));
    transPanel.setLayout(ed);

    iniTransLabel = new LWLabel(m_msgBundle.getMessage("4115",false), 1);
    SharedGBL.addComponent(transPanel, iniTransLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 0,new Insets(2,5,2,5),
                               0,0,0, 0, freeListsLabel);
    iniTransLabel.setEnabled(PMOActive);
    iniTransLabel.setVisible(true);

    iniTransField = new VtxValidatedNumberField(10,
                            VtosStorageGenPage.getMinInitrans(true),
                            VtosStorageGenPage.getMaxInitrans(true));
    iniTransField.addTextListener(this);
    iniTransField.addFocusListener(this);
    iniTransField.setSigned(false);
    SharedGBL.addComponent(transPanel, iniTransField,GridBagConstraints.WEST, 0, 1, 1, 1, 0,new Insets(2,5,2,5),
                               0,0,0,0,freeListsField);
    iniTransField.setEnabled(false);
    iniTransField.setVisible(true);
    iniTransLabel.setLabelFor(iniTransField);

    maxTransLabel = new LWLabel(m_msgBundle.getMessage("4116",false), 1);
    // The left inset of 30 spaces the second label-field pair away from the first on the same row.
    SharedGBL.addComponent(transPanel, maxTransLabel,GridBagConstraints.WEST, 0, 1, 1, 2, 0,new Insets(2,30,2,5),
                               0,0,0,0,freeListGroupsLabel);
    maxTransLabel.setEnabled(PMOActive);
    maxTransLabel.setVisible(true);

    maxTransField = new VtxValidatedNumberField(10,
                                VtosStorageGenPage.getMinMaxtrans(true),
                                VtosStorageGenPage.getMaxMaxtrans(true));
    maxTransField.addTextListener(this);
    maxTransField.addFocusListener(this);
    maxTransField.setSigned(false);
    SharedGBL.addComponent(transPanel, maxTransField,GridBagConstraints.WEST, 0, 1, 1, 3, 0,new Insets(2,5,2,5),
                               0,0,1.0,0,freeListGroupsField);
    maxTransField.setEnabled(false);
    maxTransField.setVisible(true);
    maxTransLabel.setLabelFor(maxTransField);

    // Gives the transaction panel its own full-width row.
    ps.gridwidth = GridBagConstraints.REMAINDER;
    ps.fill = GridBagConstraints.HORIZONTAL;
    pageLayout.setConstraints(transPanel, ps);
    ps.gridwidth = 1;
    ps.fill = GridBagConstraints.NONE;
    ctsPanel.add(transPanel);


    //free list portion
    EwtContainer flsPanel = new EwtContainer();
    // Titled group box for freeLists and freeListGroups.
    flsPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("4145",false)));
    flsPanel.setLayout(ed);

    freeListsLabel = new LWLabel(m_msgBundle.getMessage("4117",false), 1);
    freeListsLabel.setEnabled(PMOActive);
    SharedGBL.addComponent(flsPanel, freeListsLabel,GridBagConstraints.WEST, 0, 1, 1, 0, 0,new Insets(2,5,2,5),
                               0,0,0,0, iniTransLabel);
    freeListsLabel.setVisible(true);

    freeListsField = new VtxValidatedNumberField(10,
                            VtosStorageGenPage.getMinFreelists(true),
                            VtosStorageGenPage.getMaxFreelists());
    freeListsField.addTextListener(this);
    freeListsField.addFocusListener(this);
    freeListsField.setEnabled(false);
    freeListsField.setSigned(false);
    SharedGBL.addComponent(flsPanel, freeListsField,GridBagConstraints.WEST, 0, 1, 1, 1, 0,new Insets(2,5,2,5),
                               0,0,0,0,iniTransField);
    freeListsField.setVisible(true);
    freeListsLabel.setLabelFor(freeListsField);

    freeListGroupsLabel = new LWLabel(m_msgBundle.getMessage("4118",false), 1);
    freeListGroupsLabel.setEnabled(PMOActive);
    SharedGBL.addComponent(flsPanel, freeListGroupsLabel,GridBagConstraints.WEST, 0, 1, 1, 2, 0,new Insets(2,30,2,5),
                               0,0,0,0,maxTransLabel);
    freeListGroupsLabel.setVisible(true);

    freeListGroupsField = new VtxValidatedNumberField(10,
                                VtosStorageGenPage.getMinFreelistGroups(true),
                                VtosStorageGenPage.getMaxFreelistGroups());
    freeListGroupsField.addTextListener(this);
    freeListGroupsField.addFocusListener(this);
    freeListGroupsField.setEnabled(false);
    freeListGroupsField.setSigned(false);
    SharedGBL.addComponent(flsPanel, freeListGroupsField,GridBagConstraints.WEST, 0, 1, 1, 3, 0,new Insets(2,5,2,5),
                               0,0,1.0,0,maxTransField);
    freeListGroupsField.setVisible(true);
    freeListGroupsLabel.setLabelFor(freeListGroupsField);

    // Gives the free list panel its own full-width row.
    ps.gridwidth = GridBagConstraints.REMAINDER;
    ps.fill = GridBagConstraints.HORIZONTAL;
    pageLayout.setConstraints(flsPanel, ps);
    ps.gridwidth = 1;
    ps.fill = GridBagConstraints.NONE;
    ctsPanel.add(flsPanel);

    flsPanel.setVisible(true);

    //blank panel at the bottom to fill the remaining space
    EwtContainer blankPanel = new EwtContainer();
    // The empty panel takes all extra vertical space (weighty 1.0), so the group panels stay
    // packed at the top when the dialog grows.
    ps.gridwidth = GridBagConstraints.REMAINDER;
    ps.fill = GridBagConstraints.BOTH;
    ps.weighty = 1.0;
    pageLayout.setConstraints(blankPanel, ps);
    ps.gridwidth = 1;
    ps.fill = GridBagConstraints.NONE;
    ps.weighty = 0.0;
    ctsPanel.add(blankPanel);

    //add in the drop down choice items
    iniExtentUnitChoice.addItem(m_msgBundle.getMessage("4119",false));
    iniExtentUnitChoice.addItem(m_msgBundle.getMessage("4120",false));
    iniExtentUnitChoice.addItem(m_msgBundle.getMessage("4121",false));

    nextExtentUnitChoice.addItem(m_msgBundle.getMessage("4119",false));
    nextExtentUnitChoice.addItem(m_msgBundle.getMessage("4120",false));
    nextExtentUnitChoice.addItem(m_msgBundle.getMessage("4121",false));

    //=========================================================================
    // Bottom Panel
    //=========================================================================
    // Add buttons

    m_buttonPanel = new VtxButtonPanel();
    m_okButton            = m_buttonPanel.add(m_msgBundle.getMessage("3095",false));
    m_okButton.addActionListener(this);
    m_cancelButton        = m_buttonPanel.add(m_msgBundle.getMessage("3096",false));
    m_cancelButton.addActionListener(this);
    m_buttonPanel.add(new HelpButton());

    // The only card added, shown right away.
    storageParamsPanel.add(ctsPanel, "ExpPanel");
    ((CardLayout)storageParamsPanel.getLayout()).show(storageParamsPanel, "ExpPanel");

    // The storage panel fills pageContainer in both directions, so resizing the dialog resizes the
    // form.
    ps.fill = GridBagConstraints.BOTH;
    ps.weightx = 1.0;
    ps.weighty = 1.0;
    pageLayout.setConstraints(storageParamsPanel, ps);
    ps.fill = GridBagConstraints.NONE;
    ps.insets = new Insets(1, 1, 1, 1);
    ps.weightx = 0.0;
    ps.weighty = 0.0;
    pageContainer.add(storageParamsPanel);

    // Final layout: the form in the center, the buttons along the bottom.
    setLayout(new BorderLayout());
    this.add("Center",pageContainer);
    this.add("South",m_buttonPanel);
    return;
  }

  /**
   * Reads the plan's active flag and, when it is true, copies the plan's attributes into m_pmo and
   * maps each mode code onto the widgets. Mode 0 keeps the default or blank state, mode 1 shows
   * the stored value, and -1 shows as an empty field. A VboInsufficientInitException is traced and
   * rethrown as a VtoException.
   */
  protected void initializePage() throws VtoException
  {
    try
    {
      
        //if pmo is active, get the pmo attributes of this object and display them
        PMOActive = m_obj.getPMOActive();
        if(PMOActive)
        {
          VbozPMOAttributes planPmo = m_obj.getPMOAttributes();
          
          // Later edits go to m_pmo only; the plan object is not changed until onOk.
          copyPMOAttributes(m_pmo, planPmo);
          
          // Any iniExtentMode other than 0 or 1 is shown as scale mode by the final else.
          if(planPmo.iniExtentMode==0)
          { iniExtentUnchangedChkbox.setState(true);
          }
          else if(planPmo.iniExtentMode==1)
          { iniExtentValueChkbox.setState(true);
            // -1 is the stored marker for no value, so it shows as an empty field rather than
            // "-1".
            if(planPmo.iniExtentValue==-1)
             iniExtentValueField.setText("");
            else
             iniExtentValueField.setText(Integer.toString(planPmo.iniExtentValue));

              // Enabled here because onCreatePage leaves the value field and unit choice disabled.
              iniExtentValueField.setEnabled(true);
              iniExtentUnitChoice.setEnabled(true);

            // Unit codes 1, 2 and 4 select the matching item; any other code leaves the choice at
            // whatever item it already shows.
            if(planPmo.iniExtentUnit==1)
             iniExtentUnitChoice.select(m_msgBundle.getMessage("4119",false));
            else if(planPmo.iniExtentUnit==2)
             iniExtentUnitChoice.select(m_msgBundle.getMessage("4120",false));
            else if(planPmo.iniExtentUnit==4)
             iniExtentUnitChoice.select(m_msgBundle.getMessage("4121",false));
          }
          else
          { iniExtentScaleChkbox.setState(true);
            if(planPmo.iniExtentScale==-1)
             iniExtentScaleField.setText("");
            else
             iniExtentScaleField.setText(Integer.toString(planPmo.iniExtentScale));

              iniExtentScaleField.setEnabled(true);
              iniExtentPctSignLabel.setEnabled(true);
          }
          // Same mapping as the initial extent: mode 0 unchanged, mode 1 value and unit, any other
          // mode scale.
          if(planPmo.nextExtentMode==0)
           nextExtentUnchangedChkbox.setState(true);
          else if(planPmo.nextExtentMode==1)
          { nextExtentValueChkbox.setState(true);
            if(planPmo.nextExtentValue==-1)
             nextExtentValueField.setText("");
            else
             nextExtentValueField.setText(Integer.toString(planPmo.nextExtentValue));

              nextExtentValueField.setEnabled(true);
              nextExtentUnitChoice.setEnabled(true);

            if(planPmo.nextExtentUnit==1)
             nextExtentUnitChoice.select(m_msgBundle.getMessage("4119",false));
            else if(planPmo.nextExtentUnit==2)
             nextExtentUnitChoice.select(m_msgBundle.getMessage("4120",false));
            else if(planPmo.nextExtentUnit==4)
             nextExtentUnitChoice.select(m_msgBundle.getMessage("4121",false));
          }
          else
          { nextExtentScaleChkbox.setState(true);
            if(planPmo.nextExtentScale==-1)
             nextExtentScaleField.setText("");
            else
             nextExtentScaleField.setText(Integer.toString(planPmo.nextExtentScale));

              nextExtentScaleField.setEnabled(true);
              nextExtentPctSignLabel.setEnabled(true);
          }
          // Mode 0 shows a blank but editable field; mode 1 shows the value. Any other mode leaves
          // the field and percent sign disabled.
          if(planPmo.pctIncreaseMode==0)
          { pctIncreaseField.setText("");
            pctIncreaseField.setEnabled(true);
            pctIncreaseSignLabel.setEnabled(true);
          }
          else if(planPmo.pctIncreaseMode==1)
          { if(planPmo.pctIncrease==-1)
             pctIncreaseField.setText("");
            else
             pctIncreaseField.setText(Integer.toString(planPmo.pctIncrease));
              pctIncreaseField.setEnabled(true);
              pctIncreaseSignLabel.setEnabled(true);
          }
          // Same pattern as pctIncrease: a blank editable field for mode 0, the value for mode 1,
          // and disabled otherwise.
          if(planPmo.minExtentMode==0)
          { minExtentField.setText("");
            minExtentField.setEnabled(true);
          }
          else if(planPmo.minExtentMode==1)
          { if(planPmo.minExtent==-1)
             minExtentField.setText("");
            else
             minExtentField.setText(Integer.toString(planPmo.minExtent));
              minExtentField.setEnabled(true);
          }
          // Modes 0 and 1 pick unchanged or value. Otherwise the unlimited box is checked only
          // when maxExtentUnlimitedMode is 1; if not, the unchanged box stays checked from
          // creation.
          if(planPmo.maxExtentMode==0)
           maxExtentUnchangedChkbox.setState(true);
          else if(planPmo.maxExtentMode==1)
          { maxExtentValueChkbox.setState(true);
            if(planPmo.maxExtent==-1)
             maxExtentField.setText("");
            else
             maxExtentField.setText(Integer.toString(planPmo.maxExtent));
              maxExtentField.setEnabled(true);
          }
           else if(planPmo.maxExtentUnlimitedMode==1)
           maxExtentUnlimitedChkbox.setState(true);
          // This block and the five after it follow one pattern: mode 0 gives an enabled empty
          // field, mode 1 gives the value with -1 shown as empty, and any other mode leaves the
          // field disabled.
          if(planPmo.pctFreeMode==0)
          { pctFreeField.setText("");
            pctFreeField.setEnabled(true);
          }
          else if(planPmo.pctFreeMode==1)
          {
            if(planPmo.pctFree==-1)
             pctFreeField.setText("");
            else
             pctFreeField.setText(Integer.toString(planPmo.pctFree));
            pctFreeField.setEnabled(true);
          }
          if(planPmo.pctUsedMode==0)
          { pctUsedField.setText("");
            pctUsedField.setEnabled(true);
          }
          else if(planPmo.pctUsedMode==1)
          {
            if(planPmo.pctUsed==-1)
             pctUsedField.setText("");
            else
             pctUsedField.setText(Integer.toString(planPmo.pctUsed));
            pctUsedField.setEnabled(true);
          }
          // iniTrans and maxTrans are shown as loaded; passMinMaxTransCheck compares them only
          // when OK is pressed.
          if(planPmo.iniTransMode==0)
          { iniTransField.setText("");
            iniTransField.setEnabled(true);
          }
          else if(planPmo.iniTransMode==1)
          {
            if(planPmo.iniTrans==-1)
             iniTransField.setText("");
            else
             iniTransField.setText(Integer.toString(planPmo.iniTrans));
            iniTransField.setEnabled(true);
          }
          if(planPmo.maxTransMode==0)
          { maxTransField.setText("");
            maxTransField.setEnabled(true);
          }
          else if(planPmo.maxTransMode==1)
          {
            if(planPmo.maxTrans==-1)
             maxTransField.setText("");
            else
             maxTransField.setText(Integer.toString(planPmo.maxTrans));
            maxTransField.setEnabled(true);
          }
          if(planPmo.freeListsMode==0)
          { freeListsField.setText("");
            freeListsField.setEnabled(true);
          }
          else if(planPmo.freeListsMode==1)
          {
            if(planPmo.freeLists==-1)
             freeListsField.setText("");
            else
             freeListsField.setText(Integer.toString(planPmo.freeLists));
            freeListsField.setEnabled(true);
          }
          if(planPmo.freeListGroupsMode==0)
          { freeListGroupsField.setText("");
            freeListGroupsField.setEnabled(true);
          }
          else if(planPmo.freeListGroupsMode==1)
          {
            if(planPmo.freeListGroups==-1)
             freeListGroupsField.setText("");
            else
             freeListGroupsField.setText(Integer.toString(planPmo.freeListGroups));
            freeListGroupsField.setEnabled(true);
          }

      }
    }
    catch (VboInsufficientInitException ii)
    {
      VxxtTRACE.stackTrace(ii);
      // The original exception is only traced; callers receive a VtoException carrying a fixed
      // message.
      throw new VtoException("Insufficient init exception");
    }
    // Reached only when no exception was thrown, so a failed load leaves the help topic unset.
    setHelpBook("master");
    setHelpTopic("vtzphysical_attributes_modifier_dialog_box");
  }

  /**
   * Copies every attribute field by field into an object the dialog owns. tablespace and
   * bufferPool are not editable here but are copied too, so they go back to the plan unchanged
   * when onOk writes m_pmo.
   */
  private void copyPMOAttributes(VbozPMOAttributes targetPMO, VbozPMOAttributes src)
  {
    targetPMO.tablespaceMode  = src.tablespaceMode;
    targetPMO.tablespace      = src.tablespace;
    targetPMO.iniExtentMode   = src.iniExtentMode;
    targetPMO.iniExtentValue  = src.iniExtentValue;
    targetPMO.iniExtentUnit   = src.iniExtentUnit;
    targetPMO.iniExtentScale  = src.iniExtentScale;
    targetPMO.nextExtentMode  = src.nextExtentMode;
    targetPMO.nextExtentValue = src.nextExtentValue;
    targetPMO.nextExtentUnit  = src.nextExtentUnit;
    targetPMO.nextExtentScale = src.nextExtentScale;
    targetPMO.pctIncreaseMode = src.pctIncreaseMode;
    targetPMO.pctIncrease     = src.pctIncrease;
    targetPMO.minExtentMode   = src.minExtentMode;
    targetPMO.minExtent       = src.minExtent;
    targetPMO.maxExtentUnlimitedMode = src.maxExtentUnlimitedMode;
    targetPMO.maxExtentUnlimited     = src.maxExtentUnlimited;
    targetPMO.maxExtentMode   = src.maxExtentMode;
    targetPMO.maxExtent       = src.maxExtent;
    targetPMO.pctFreeMode     = src.pctFreeMode;
    targetPMO.pctFree         = src.pctFree;
    targetPMO.pctUsedMode     = src.pctUsedMode;
    targetPMO.pctUsed         = src.pctUsed;
    targetPMO.iniTransMode    = src.iniTransMode;
    targetPMO.iniTrans        = src.iniTrans;
    targetPMO.maxTransMode    = src.maxTransMode;
    targetPMO.maxTrans        = src.maxTrans;
    targetPMO.freeListsMode   = src.freeListsMode;
    targetPMO.freeLists       = src.freeLists;
    targetPMO.freeListGroupsMode = src.freeListGroupsMode;
    targetPMO.freeListGroups = src.freeListGroups;
    targetPMO.bufferPoolMode  = src.bufferPoolMode;
    targetPMO.bufferPool = src.bufferPool;
  }

  /**
   * Turns radio and unit-choice events into mode, value and unit codes in m_pmo, and enables or
   * disables the matching editors. Selecting a value or scale box resets its stored number to -1,
   * so OK fails the empty-field check until the user types a number.
   */
  public void itemStateChanged(ItemEvent evt)
  {
    // Choosing unchanged only sets mode 0; the stored value, scale and unit are left as they were,
    // and passEmptyFieldsCheck ignores them in mode 0.
    if (evt.getSource() == iniExtentUnchangedChkbox)
    {
      if (iniExtentUnchangedChkbox.getState())
      {
        m_pmo.iniExtentMode =0;
        setModified(true);
      }
    }
    else if (evt.getSource() == iniExtentValueChkbox)
    {
      // Value mode enables the field and moves focus into it so the user can type right away.
      if (iniExtentValueChkbox.getState())
      {
        m_pmo.iniExtentMode = 1;
        iniExtentValueField.setEnabled(true);
        iniExtentValueField.requestFocus();

        // Resets the value to the empty marker; for example, choosing value and pressing OK
        // without typing leaves -1 here, so passEmptyFieldsCheck fails.
        m_pmo.iniExtentValue=-1;
        setModified(true);

        iniExtentUnitChoice.setEnabled(true);
        // Selects the default unit item and sets code 2 directly, so the stored unit matches the
        // choice even if select fires no item event.
        iniExtentUnitChoice.select(m_msgBundle.getMessage("4120",false));
        m_pmo.iniExtentUnit=2;
      }
      else
      {iniExtentValueField.setText("");
       iniExtentValueField.setEnabled(false);
       iniExtentUnitChoice.setEnabled(false);
      }
    }
    else if (evt.getSource() == iniExtentScaleChkbox)
    {
      if (iniExtentScaleChkbox.getState())
      {
        // Scale mode uses iniExtentScaleField and the percent sign instead of the value field and
        // unit choice.
        m_pmo.iniExtentMode = 2;
        iniExtentScaleField.setEnabled(true);
        iniExtentScaleField.requestFocus();

        m_pmo.iniExtentScale=-1;
        setModified(true);

        iniExtentPctSignLabel.setEnabled(true);
      }
      else
      {iniExtentScaleField.setText("");
       iniExtentScaleField.setEnabled(false);
       iniExtentPctSignLabel.setEnabled(false);
      }
    }
    else if (evt.getSource() == iniExtentUnitChoice)
    {
      // Maps the selected index to a unit code; for example, the third item (index 2) stores 4,
      // and any index other than 0 or 1 also stores 4.
      if (iniExtentUnitChoice.getSelectedIndex() == 0)
       m_pmo.iniExtentUnit=1;
      else if(iniExtentUnitChoice.getSelectedIndex() == 1)
       m_pmo.iniExtentUnit=2;
      else
       m_pmo.iniExtentUnit = 4;
      setModified(true);
    }

    // A new if chain starts here; since an event has only one source, at most one branch of each
    // chain runs.
    if (evt.getSource() == nextExtentUnchangedChkbox)
    {
      if (nextExtentUnchangedChkbox.getState())
      {
        m_pmo.nextExtentMode =0;
        setModified(true);
      }
    }
    else if (evt.getSource() == nextExtentValueChkbox)
    {
      if (nextExtentValueChkbox.getState())
      {
        m_pmo.nextExtentMode = 1;
        nextExtentValueField.setEnabled(true);
        nextExtentValueField.requestFocus();

        m_pmo.nextExtentValue=-1; //now empty
        setModified(true);

        nextExtentUnitChoice.setEnabled(true);
        // The default unit is the same as for the initial extent: the item with key 4120, stored
        // as code 2.
        nextExtentUnitChoice.select(m_msgBundle.getMessage("4120",false));
        m_pmo.nextExtentUnit=2;
      }
      else
      {nextExtentValueField.setText("");
       nextExtentValueField.setEnabled(false);
       nextExtentUnitChoice.setEnabled(false);
      }
    }
    else if (evt.getSource() == nextExtentScaleChkbox)
    {
      if (nextExtentScaleChkbox.getState())
      {
        m_pmo.nextExtentMode = 2;
        nextExtentScaleField.setEnabled(true);
        nextExtentScaleField.requestFocus();

        m_pmo.nextExtentScale=-1;
        setModified(true);

        nextExtentPctSignLabel.setEnabled(true);
      }
      else
      {nextExtentScaleField.setText("");
       nextExtentScaleField.setEnabled(false);
       nextExtentPctSignLabel.setEnabled(false);
      }
    }
    else if (evt.getSource() == nextExtentUnitChoice)
    {
      if (nextExtentUnitChoice.getSelectedIndex() == 0)
       m_pmo.nextExtentUnit=1;
      else if(nextExtentUnitChoice.getSelectedIndex() == 1)
       m_pmo.nextExtentUnit=2;
      else
       m_pmo.nextExtentUnit = 4;
      setModified(true);
     }
    else if (evt.getSource() == maxExtentUnchangedChkbox)
    {
      // Unchanged sets maxExtentMode 0 and leaves maxExtent and the unlimited fields as they were.
      if (maxExtentUnchangedChkbox.getState())
      {
        m_pmo.maxExtentMode =0;
        setModified(true);
      }
    }
    else if (evt.getSource() == maxExtentValueChkbox)
    {
      // Value mode enables maxExtentField and resets maxExtent to -1 until a number is typed.
      if (maxExtentValueChkbox.getState())
      {
        m_pmo.maxExtentMode = 1;
        maxExtentField.setEnabled(true);
        maxExtentField.requestFocus();

        m_pmo.maxExtent=-1; //now empty
        setModified(true);
      }
      else
      {maxExtentField.setText("");
       maxExtentField.setEnabled(false);
      }
    }
    else if (evt.getSource() == maxExtentUnlimitedChkbox)
    {
      // Unlimited sets maxExtentMode 2 and both unlimited fields; passEmptyFieldsCheck and
      // passMinMaxExtentCheck only look at mode 1, so neither applies here.
      if (maxExtentUnlimitedChkbox.getState())
      {
        m_pmo.maxExtentMode = 2;
        m_pmo.maxExtentUnlimitedMode = 1;
        m_pmo.maxExtentUnlimited=true;
        setModified(true);
      }
      else
      {
        // On deselection maxExtentUnlimitedMode stays 1 but the flag becomes false; maxExtentMode
        // then comes from whichever box was chosen instead.
        m_pmo.maxExtentUnlimitedMode = 1;
        m_pmo.maxExtentUnlimited=false;
        setModified(true);
      }
    }
  }

  /**
   * Copies the edited field's trimmed text into m_pmo as an int, with -1 for empty text. For the
   * extent value, scale and max extent fields only the number changes, since their mode comes from
   * the radio boxes; the other fields also derive their mode from the text, 0 for empty and 1 for
   * a number.
   */
  public void textValueChanged(TextEvent evt)
  {
    // copy the edited field value into the PMO attributes; -1 marks an empty field
    if (evt.getSource() == iniExtentValueField)
    {
       // Trimming makes a field with only spaces count as empty.
       String fieldText = iniExtentValueField.getText().trim();
       if(fieldText.equals(""))
        m_pmo.iniExtentValue=-1;
       else
       {
        // new Integer parses the text as a decimal int and throws NumberFormatException for any
        // other text.
        Integer pmoval = new Integer(fieldText);
        m_pmo.iniExtentValue=pmoval.intValue();
       }
    }
    else if(evt.getSource() == iniExtentScaleField)
    {
       String fieldText = iniExtentScaleField.getText().trim();
       if(fieldText.equals(""))
        m_pmo.iniExtentScale=-1;
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.iniExtentScale=pmoval.intValue();
       }
    }
    else if(evt.getSource() == nextExtentValueField)
    {
       String fieldText = nextExtentValueField.getText().trim();
       if(fieldText.equals(""))
        m_pmo.nextExtentValue=-1;
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.nextExtentValue=pmoval.intValue();
       }
    }
    else if(evt.getSource() == nextExtentScaleField)
    {
       String fieldText = nextExtentScaleField.getText().trim();
       if(fieldText.equals(""))
        m_pmo.nextExtentScale=-1;
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.nextExtentScale=pmoval.intValue();
       }
    }
    else if(evt.getSource() == pctIncreaseField)
    {
       // For example, typing "10" stores pctIncrease 10 with mode 1, and erasing it stores -1 with
       // mode 0, so an empty field means the attribute is left unchanged.
       String fieldText = pctIncreaseField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.pctIncreaseMode = 0;
         m_pmo.pctIncrease=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.pctIncrease=pmoval.intValue();
        m_pmo.pctIncreaseMode = 1;
       }
    }
    else if(evt.getSource() == minExtentField)
    {
       // Same as pctIncrease; a minExtent entered here has mode 1 only while it holds a number, so
       // passMinMaxExtentCheck never compares a -1 typed in this dialog.
       String fieldText = minExtentField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.minExtentMode = 0;
         m_pmo.minExtent=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.minExtent=pmoval.intValue();
        m_pmo.minExtentMode = 1;
       }
    }
    else if(evt.getSource() == maxExtentField)
    {
       // Only the number changes; maxExtentMode stays as set by the max extent radio boxes.
       String fieldText = maxExtentField.getText().trim();
       if(fieldText.equals(""))
        m_pmo.maxExtent=-1;
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.maxExtent=pmoval.intValue();
       }
    }
    else if(evt.getSource() == pctFreeField)
    {
       // pctFree, pctUsed, iniTrans, maxTrans, freeLists and freeListGroups below all follow the
       // pctIncrease pattern of mode 0 with -1 for empty and mode 1 with the number otherwise.
       String fieldText = pctFreeField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.pctFreeMode = 0;
         m_pmo.pctFree=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.pctFree=pmoval.intValue();
        m_pmo.pctFreeMode = 1;
       }
    }
    else if(evt.getSource() == pctUsedField)
    {
       String fieldText = pctUsedField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.pctUsedMode = 0;
         m_pmo.pctUsed=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.pctUsed=pmoval.intValue();
        m_pmo.pctUsedMode = 1;
       }
    }
    else if(evt.getSource() == iniTransField)
    {
       String fieldText = iniTransField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.iniTransMode = 0;
         m_pmo.iniTrans=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.iniTrans=pmoval.intValue();
        m_pmo.iniTransMode = 1;
       }
   }
   else if(evt.getSource() == maxTransField)
   {
       String fieldText = maxTransField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.maxTransMode = 0;
         m_pmo.maxTrans=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.maxTrans=pmoval.intValue();
        m_pmo.maxTransMode = 1;
       }
   }
   else if(evt.getSource() == freeListsField)
   {
       String fieldText = freeListsField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.freeListsMode = 0;
         m_pmo.freeLists=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.freeLists=pmoval.intValue();
        m_pmo.freeListsMode = 1;
       }
   }
   else if(evt.getSource() == freeListGroupsField)
   {
       String fieldText = freeListGroupsField.getText().trim();
       if(fieldText.equals(""))
       { m_pmo.freeListGroupsMode = 0;
         m_pmo.freeListGroups=-1;
       }
       else
       {
        Integer pmoval = new Integer(fieldText);
        m_pmo.freeListGroups=pmoval.intValue();
        m_pmo.freeListGroupsMode = 1;
       }
   }
    // Set for every text event, even one that brings a field back to its loaded text, so onOk then
    // writes m_pmo.
    setModified(true);
  }

  /**
   * Only listeners call this, always with true; the flag is never cleared while the dialog is
   * open.
   */
  private void setModified(boolean modified)
  {
      isPMOModified = modified;
  }


    /**
     * Reports whether any listener recorded a change; onOk writes to the plan only when this is
     * true.
     */
    public boolean getModified()
     {
      return isPMOModified;
     }

    /**
     * Returns the live working object itself, including edits made before Cancel.
     */
    public VbozPMOAttributes getPMOAttributes()
    {
       return m_pmo;
    }

  /**
   * Every number field registers the dialog as a focus listener, but gaining or losing focus does
   * nothing.
   */
  public void focusGained(FocusEvent evt)
  {
  }

  public void focusLost(FocusEvent evt)
  {
  }

  /**
   * OK runs the empty-field, extent and transaction checks in that order and shows the alert for
   * the first one that fails, keeping the dialog open; only when all three pass is onOk called.
   * Cancel disposes without touching the plan.
   */
  public void actionPerformed(ActionEvent evt)
  {
    if (evt.getSource() == m_okButton)
    {
      // The empty check runs first, so the comparison checks below never see a max extent of -1
      // left in value mode.
      if (!passEmptyFieldsCheck())
      { //possible empty fields exist
        runAlert(this, m_vtozMsgBundle.getMessage("7026", false),
                 m_vtozMsgBundle.getMessage("7024", false));
      }
      else if (!passMinMaxExtentCheck())
      { //possible max less than min
        runAlert(this, m_vtozMsgBundle.getMessage("7036", false),
                 m_vtozMsgBundle.getMessage("7024", false));
      }
      else if (!passMinMaxTransCheck())
      {
        runAlert(this, m_vtozMsgBundle.getMessage("7037", false),
                 m_vtozMsgBundle.getMessage("7024", false));
      }
      else
        onOk();
    }

  else if (evt.getSource() == m_cancelButton)
      onCancel();

  }

  /**
   * Writes m_pmo to the plan only when something changed, marks the property page modified, and
   * closes the dialog. A failed write is reported and leaves the dialog open.
   */
  private void onOk()
  {
     // With no recorded change the plan is not written and the dialog just closes.
     if(getModified())
     {
         try
         {
            // m_pmo itself is passed to the plan.
            m_obj.setPMOAttributes(m_pmo);
            // propPage is used without a null check, so setPropPage must have been called before
            // the user presses OK after making a change.
            propPage.setModified(true);
         }
         catch(VboInsufficientInitException e)
         {
            // On VboInsufficientInitException, the trace is printed and an alert is shown.
            // propPage is not marked modified, and the dialog stays open with the edits.
            e.printStackTrace();
            runAlert(this, e.toString(), m_vtozMsgBundle.getMessage("7024", false));
            return;
         }
     }
	   // Reached when nothing changed or the write succeeded.
	   dispose();
  }

  /**
   * Sets the page that onOk marks as modified; call it before the dialog is shown.
   */
  public void setPropPage(VtozPlanPropAttsPage p)
  {
      propPage = p;
  }
  
  /**
   * Shows an AppAlert with errorText and title over a dialog parent, then shows the parent again.
   */
  public static void runAlert(BufferedDialog frame, String errorText, String title)
  {
      AppAlert alert = new AppAlert(frame, // parent
    		  errorText,              // msgToDisplay
    		  0,
    		  1);
      alert.setTitle(title);
      alert.runAlert();
      frame.show();  // must show parent to allow keystrokes
  }

  /**
   * Same as the dialog version, but for a frame parent.
   */
  public static void runAlert(BufferedFrame frame, String errorText, String title)
  {
      AppAlert alert = new AppAlert(frame,  // parent
    		  errorText,               // msgToDisplay
    		  0,
    		  1);
      alert.setTitle(title);
      alert.runAlert();
      frame.show();  // must show parent to allow keystrokes
  }
  
  
  // Return false if the user left a required extent field empty.
  private boolean passEmptyFieldsCheck()
  {
	  // Checks all three extent rows instead of returning early; any row in value or scale mode
	  // that still holds -1 makes the result false.
	  boolean retval = true;
	  
      if(m_pmo.iniExtentMode==1)//initial extent reset
      { if(m_pmo.iniExtentValue==-1)
            retval=false;
      }
      else if(m_pmo.iniExtentMode==2)
      { if(m_pmo.iniExtentScale==-1)
            retval=false;
      }
      if(m_pmo.nextExtentMode==1)//next extent reset
      { if(m_pmo.nextExtentValue==-1)
            retval=false;
      }
      else if(m_pmo.nextExtentMode==2)
      { if(m_pmo.nextExtentScale==-1)
            retval=false;
      }
      // Only value mode is checked; unchanged and unlimited need no number.
      if(m_pmo.maxExtentMode==1) //max extent reset
      { if (m_pmo.maxExtent==-1)
            retval=false;
      }
	  
	  return retval;
  }
  
  // Return true iff you found a valid max/min extent pair.
  // Valid means either one of them is not set, or the minimum value is not greater than the maximum value.
  private boolean passMinMaxExtentCheck()
  {
	  // Compares only when both are in value mode; for example, min 5 and max 3 fail, while min 5
	  // and max 5 pass because equal values are allowed.
	  boolean retval = true;
	  
	  if ((m_pmo.minExtentMode == 1) && (m_pmo.maxExtentMode == 1))
		  if (m_pmo.maxExtent < m_pmo.minExtent)
			  retval = false; 

	  return retval;
  }
  
  // Return true iff you found a valid initrans/maxtrans pair.
  // Valid means either one of them is not set, or the initial value is not greater than the maximum value.
  private boolean passMinMaxTransCheck()
  {
	  // Compares only when both hold numbers; for example, iniTrans 4 and maxTrans 2 fail, while 2
	  // and 4 pass.
	  boolean retval = true;
	  
	  if ((m_pmo.iniTransMode == 1) && (m_pmo.maxTransMode == 1))
		  if (m_pmo.maxTrans < m_pmo.iniTrans)
			  retval = false; 

	  return retval;
  }

  
  
  /**
   * Closes without writing; edits stay only in m_pmo, which getPMOAttributes still returns.
   */
  private void onCancel()
  {
	  dispose();
  }

  public void windowOpened(WindowEvent evt)
  {}

  /**
   * Closing the window behaves like Cancel: the dialog is disposed and the plan is not written.
   */
  public void windowClosing(WindowEvent evt)
  {
    dispose();
  }

  public void windowClosed(WindowEvent evt)
  {
  }

  public void windowIconified(WindowEvent evt)
  { }

  public void windowDeiconified(WindowEvent evt)
  { }

  public void windowActivated(WindowEvent evt)
  { }

  public void windowDeactivated(WindowEvent evt)
  { }

}
