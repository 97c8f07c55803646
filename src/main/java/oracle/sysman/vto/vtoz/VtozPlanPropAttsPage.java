/*
 * Builds a property page for a plan object's options from checkboxes, radio groups and a
 * storage-scale field, and writes each user change straight into that plan. onCreatePage only
 * creates the widgets and lays out three group boxes. initializePage must run after it, because it
 * loads the plan's current settings into those widgets. After that, the listener callbacks turn
 * each change into a plan setter call and mark the page modified. The page keeps a remembered
 * ignore-name-differences flag so that switching constraint matching between definition and name
 * can restore it. updateObject and allowSelectionChange both refuse a storage-override setup whose
 * stored scale is not positive.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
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

import oracle.ewt.EwtContainer;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vbo.vboz.VbozPlanHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Listens to its own widgets: item events from every checkbox and radio button, action events from
 * the storage button, and text and focus events from the scale field; each callback finds its
 * widget by comparing the event source with the fields.
 */
public class VtozPlanPropAttsPage extends VtoDBPropertyPage implements  ItemListener, ActionListener, TextListener, FocusListener
{
  /**
   * Shared with VtozPropertySheet; every label, title and error text on this page is looked up
   * from it by numeric key.
   */
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;
  private LWCheckbox m_ignTblspc;
  private LWCheckbox m_ignorePhys;
  private LWCheckbox m_useExistingPhys;
  private LWCheckbox m_presCols;
  private LWCheckbox m_presGrants;
  private LWCheckbox m_matchConsByDef;
  private LWCheckbox m_matchConsByName;
  private LWCheckbox m_ignrNameDiff;
  private LWCheckbox m_presConsts;
  private LWCheckbox m_updSnapRefDates;
  private LWCheckbox m_logicalSQLCompare;
  /**
   * Indent step in pixels for left insets; rows use one to four times this value (15, 30, 45, 60),
   * so a dependent option sits further right than the option it belongs to.
   */
  private int           xoffset            = 15;
  private LWCheckbox   m_PMOActive;
  private LWButton     m_PMOButton;
  private LWCheckbox   m_scaleChkbox;
  private VtxValidatedNumberField    m_scaleField;
  private LWLabel      m_percent;
  private LWLabel      m_scaleText;
  private LWCheckbox   m_cusChkbox;

  /**
   * Remembers the ignore-name-differences choice made under match-by-definition. Choosing
   * match-by-name clears and disables that checkbox, and switching back restores this value rather
   * than the cleared one.
   */
  private boolean      m_stateIgnrNameDiff;

  /**
   * The plan being edited, set through setObject in the constructor; every handler writes to it at
   * once rather than on apply.
   */
  private VbozPlan obj;

  public VtozPlanPropAttsPage(VbozPlan obj)
  {
    // The title comes from the bundle; the plan is attached right away so getObject can return it
    // before the page is built.
    super(m_vtozMsgBundle.getMessage("7005", false));

    setObject(obj);
  }


  public void onSetActive()
  {

      // Help book and topic are set before the base class activates the page, so they are in place
      // when activation completes.
      getPS().setHelpBook("master");
      getPS().setHelpTopic("vtzPropagation_Options_page");

      super.onSetActive();
  }



  public void setObject(VboObject obj)
  {
    // Narrows the generic object to a VbozPlan through the helper, because the getters and setters
    // the handlers use are called on that type.
    this.obj = VbozPlanHelper.narrow(obj);
  }


  protected VboObject getObject()
  {
    return obj;
  }


  /**
   * Creates widgets and layout only and reads nothing from the plan; every widget field the
   * handlers touch is created here, so this must run before initializePage or any listener
   * callback.
   */
  protected void onCreatePage()
  {
    // Create groupboxes
    EwtContainer applyPage = new EwtContainer();
    // One GridBagLayout and one GridBagConstraints serve all four grid containers.
    // GridBagLayout.setConstraints stores a copy per component, so later edits to gbc leave
    // earlier components unchanged, but any field not reset carries over to the next component.
    GridBagLayout gblayout = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    applyPage.setLayout(gblayout);

    EwtContainer advancedPage = new EwtContainer();
    advancedPage.setLayout(gblayout);

    LWLabel advancedlabel = new LWLabel(m_vtozMsgBundle.getMessage("7008", false));
    GroupBoxContainer ipanel = new GroupBoxContainer(advancedlabel, advancedPage);
    // Create Checkboxes:
    m_ignTblspc = new LWCheckbox(m_vtozMsgBundle.getMessage("7007", false));
    LWLabel m_lginoreTblSpc = new LWLabel(m_vtozMsgBundle.getMessage("7031", false));
    m_ignTblspc.addItemListener(this);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_ignTblspc, gbc);
    advancedPage.add(m_ignTblspc);
	
    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_lginoreTblSpc, gbc);
    advancedPage.add(m_lginoreTblSpc);
    
    // Three mutually exclusive physical-attribute choices, with ignore selected by default;
    // initializePage replaces these defaults with the plan's values.
    LWCheckboxGroup pmoBox = new LWCheckboxGroup();
    m_ignorePhys = new LWCheckbox(m_vtozMsgBundle.getMessage("7032", false), pmoBox, true);
    m_ignorePhys.setEnabled(true);
    m_ignorePhys.addItemListener(this);
    m_useExistingPhys = new LWCheckbox(m_vtozMsgBundle.getMessage("7033", false), pmoBox, false);
    m_useExistingPhys.setEnabled(true);
    m_useExistingPhys.addItemListener(this);
    m_PMOActive = new LWCheckbox(m_vtozMsgBundle.getMessage("7022", false), pmoBox, false);
    m_PMOActive.setEnabled(true);
    m_PMOActive.addItemListener(this);

    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, 2*xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_ignorePhys, gbc);
    advancedPage.add(m_ignorePhys);

    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, 2*xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_useExistingPhys, gbc);
    advancedPage.add(m_useExistingPhys);

    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, 2*xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_PMOActive, gbc);
    advancedPage.add(m_PMOActive);

    // Sub-panel that puts the scale radio button, number field and percent label on one row, so
    // together they occupy a single row of the advanced box.
    EwtContainer p  =  new EwtContainer();
    GridBagLayout pgl = new GridBagLayout();
    p.setLayout(pgl);
    GridBagConstraints pgc = new GridBagConstraints();

    // Second radio group, scale by percentage versus customize; both buttons start disabled and
    // are enabled only while storage override is chosen.
    LWCheckboxGroup pmo2Box = new LWCheckboxGroup();
    m_scaleChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7027", false), pmo2Box, true);
    m_scaleChkbox.setEnabled(false);
    m_scaleChkbox.addItemListener(this);

    // Starts disabled and unsigned; its text is read as a decimal int by textValueChanged and
    // selectedScaleStorage.
    m_scaleField = new VtxValidatedNumberField(10, 1, 1000000000);
    m_scaleField.addTextListener(this);
    m_scaleField.addFocusListener(this);
    m_scaleField.setEnabled(false);
    m_scaleField.setSigned(false);
    m_scaleField.setVisible(true);

    m_percent = new LWLabel(m_vtozMsgBundle.getMessage("7028", false));
    m_percent.setEnabled(false);

    pgc.gridx = 0;
    pgc.gridy = 0;
    pgc.weightx=0;
    pgc.weighty=0;
    pgc.insets = new Insets(0, 0, 0, 0);
    pgc.anchor = GridBagConstraints.NORTHWEST;
    pgc.fill = GridBagConstraints.BOTH;
    pgl.setConstraints(m_scaleChkbox, pgc);
    p.add(m_scaleChkbox);

    pgc.gridx = 1;
    pgc.gridy = 0;
    pgc.weightx=0;
    pgc.weighty=0;
    pgc.insets = new Insets(0, 10, 0, 0);
    pgc.anchor = GridBagConstraints.NORTHWEST;
    pgc.fill = GridBagConstraints.BOTH;
    pgl.setConstraints(m_scaleField, pgc);
    p.add(m_scaleField);

    pgc.gridx = 2;
    pgc.gridy = 0;
    // Only the percent label takes spare width, so the checkbox and field stay at their preferred
    // sizes on the left.
    pgc.weightx=1.0;
    pgc.weighty=1.0;
    pgc.insets = new Insets(0, 2, 0, 0);
    pgc.anchor = GridBagConstraints.NORTHWEST;
    pgc.fill = GridBagConstraints.BOTH;
    pgl.setConstraints(m_percent, pgc);
    p.add(m_percent);

    // gridwidth is not set here, so it keeps REMAINDER from the previous row of the shared
    // constraints.
    gbc.gridx = 0;
    gbc.gridy = 5;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, 3*xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(p, gbc);
    advancedPage.add(p);

    m_scaleText = new LWLabel(m_vtozMsgBundle.getMessage("7034", false));
    m_scaleText.setEnabled(false);

    gbc.gridx = 0;
    gbc.gridy = 6;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    // Indented one step past the scale row so the explanatory text hangs under the scale option.
    gbc.insets = new Insets(0, 4*xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_scaleText, gbc);
    advancedPage.add(m_scaleText);

    m_cusChkbox = new LWCheckbox(m_vtozMsgBundle.getMessage("7029", false), pmo2Box, false);
    m_cusChkbox.setEnabled(false);
    m_cusChkbox.addItemListener(this);

    m_PMOButton = new LWButton(m_vtozMsgBundle.getMessage("7025", false));
    m_PMOButton.addActionListener(this);
    m_PMOButton.setEnabled(false);

    EwtContainer p2         = new EwtContainer();
    GridBagLayout pgl2      = new GridBagLayout();
    p2.setLayout (pgl2);
    GridBagConstraints pgc2 = new GridBagConstraints();

    pgc2.gridx = 0;
    pgc2.gridy = 0;
    pgc2.weightx=0;
    pgc2.weighty=0;
    pgc2.insets = new Insets(0, 0, 0, 0);
    pgc2.anchor = GridBagConstraints.NORTHWEST;
    pgc2.fill = GridBagConstraints.BOTH;
    pgl2.setConstraints(m_cusChkbox, pgc2);
    p2.add(m_cusChkbox);

    pgc2.gridx = 1;
    pgc2.gridy = 0;
    pgc2.weightx=1.0;
    pgc2.weighty=1.0;
    pgc2.insets = new Insets(0, 10, 0, 0);
    pgc2.anchor = GridBagConstraints.NORTHWEST;
    // fill NONE keeps the button at its preferred size even though its cell receives the spare
    // width.
    pgc2.fill = GridBagConstraints.NONE;
    pgl2.setConstraints(m_PMOButton, pgc2);
    p2.add(m_PMOButton);

    gbc.gridx = 0;
    gbc.gridy = 7;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    // Weight 1.0 on the last row absorbs leftover space, keeping the rows above packed toward the
    // top-left; the other boxes end the same way.
    gbc.weightx=1.0;
    gbc.weighty=1.0;
    gbc.insets = new Insets(0, 3*xoffset, 0, 10);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.NONE;
    gblayout.setConstraints(p2, gbc);
    advancedPage.add(p2);

    // Reuses the same layout object; rows restart at 0 because grid positions are kept per
    // component within each container.
    EwtContainer constraintPage = new EwtContainer();
    constraintPage.setLayout(gblayout);
    LWLabel constraintlabel = new LWLabel(m_vtozMsgBundle.getMessage("7011", false));
    GroupBoxContainer cpanel = new GroupBoxContainer(constraintlabel, constraintPage);
    m_presConsts = new LWCheckbox(
                              m_vtozMsgBundle.getMessage("7012", false));
    m_presConsts.addItemListener(this);
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_presConsts, gbc);
    constraintPage.add(m_presConsts);

    //
    //  Define a label that goes before the "matches by" radiobuttons
    //
    LWLabel m_matchesByLabel = new LWLabel(m_vtozMsgBundle.getMessage("7013", false));

    // Match-by-definition and match-by-name are exclusive. Ignore-name-differences is a standalone
    // checkbox indented under by-definition, because the handlers only honour it while
    // by-definition is selected.
    LWCheckboxGroup matchesByRadioButtons = new LWCheckboxGroup();
    m_matchConsByDef = new LWCheckbox(m_vtozMsgBundle.getMessage("7014", false), matchesByRadioButtons, true);
    m_matchConsByDef.addItemListener(this);
    m_matchConsByName = new LWCheckbox(m_vtozMsgBundle.getMessage("7015", false), matchesByRadioButtons, false);
    m_matchConsByName.addItemListener(this);
    m_ignrNameDiff = new LWCheckbox(m_vtozMsgBundle.getMessage("7016", false), true);
    // Keeps the remembered flag in step with the checkbox's initial checked state.
    m_stateIgnrNameDiff = true;
    m_ignrNameDiff.addItemListener(this);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_matchesByLabel, gbc);
    constraintPage.add(m_matchesByLabel);

    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, 2*xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_matchConsByDef, gbc);
    constraintPage.add(m_matchConsByDef);

    gbc.gridx = 0;
    gbc.gridy = 3;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, 3*xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_ignrNameDiff, gbc);
    constraintPage.add(m_ignrNameDiff);

    gbc.gridx = 0;
    gbc.gridy = 4;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=1.0;
    gbc.weighty=1.0;
    gbc.insets = new Insets(0, 2*xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_matchConsByName, gbc);
    constraintPage.add(m_matchConsByName);

    // Create generic panel and add page to it

    EwtContainer generalPage = new EwtContainer();
    generalPage.setLayout(gblayout);
    LWLabel generallabel = new LWLabel(m_vtozMsgBundle.getMessage("7035", false));
    GroupBoxContainer apanel = new GroupBoxContainer(generallabel, generalPage);
    m_presCols = new LWCheckbox(
                              m_vtozMsgBundle.getMessage("7009", false));
    m_presCols.addItemListener(this);
    m_presGrants = new LWCheckbox(
                              m_vtozMsgBundle.getMessage("7010", false));
    m_presGrants.addItemListener(this);
    m_logicalSQLCompare = new LWCheckbox(
                              m_vtozMsgBundle.getMessage("9066", false), true);
    m_logicalSQLCompare.addItemListener(this);

    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_presCols, gbc);
    generalPage.add(m_presCols);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(0, xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_presGrants, gbc);
    generalPage.add(m_presGrants);

    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=1.0;
    gbc.weighty=1.0;
    gbc.insets = new Insets(0, xoffset, 0, 0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(m_logicalSQLCompare, gbc);
    generalPage.add(m_logicalSQLCompare);

    // Stacks the three group boxes in applyPage rows 0 to 2; only the last row gets the extra
    // weight.
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(2,0,2,0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(ipanel, gbc);
    applyPage.add(ipanel);

    gbc.gridx = 0;
    gbc.gridy = 1;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=0;
    gbc.weighty=0;
    gbc.insets = new Insets(2,0,2,0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(cpanel, gbc);
    applyPage.add(cpanel);

    gbc.gridx = 0;
    gbc.gridy = 2;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx=1.0;
    gbc.weighty=1.0;
    gbc.insets = new Insets(2,0,2,0);
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.BOTH;
    gblayout.setConstraints(apanel, gbc);
    applyPage.add(apanel);


    // Create and set a border, then add the generic panel to the main
    // container.

    setBorderPainter (
        new FixedBorderPainter(8, 5, 5, 5));
    // Placing applyPage at North of a BorderLayout keeps it at its preferred height at the top
    // instead of stretching it over the page.
    setLayout(new BorderLayout(0,0));
    add(applyPage, "North");

}


  /**
   * Loads the plan's settings into the widgets built by onCreatePage. Both init failure types
   * empty the page and surface as a VtoException.
   */
  protected void initializePage()
                                   throws VtoException
  {

    try
      {
        // init(1) is called before any getter, so a failing initialisation is caught before any
        // widget state changes.
        this.obj.init(1);
        m_ignTblspc.setState(obj.getIgnoreTablespace());
        // The columns, grants and constraints checkboxes show the inverse of the plan's preserve
        // flags. For example, getPreserveColumns() true leaves m_presCols unchecked, and
        // itemStateChanged inverts the state again when writing it back.
        m_presCols.setState(!obj.getPreserveColumns());
        m_presGrants.setState(!obj.getPreserveGrants());
        m_matchConsByDef.setState(obj.getMatchConstsByDef());
        // Both radio buttons are set from the one flag, so exactly one of them ends up selected.
        m_matchConsByName.setState(!obj.getMatchConstsByDef());
        m_stateIgnrNameDiff = obj.getMatchConstsIgnoreNames();
        m_ignrNameDiff.setState(m_stateIgnrNameDiff);

        // Under match-by-name the ignore-names option is disabled, while its loaded value stays in
        // m_stateIgnrNameDiff for a later switch back.
        if (m_matchConsByName.getState())
          m_ignrNameDiff.setEnabled(false);

        m_presConsts.setState(!obj.getPreserveConstraints());
        m_logicalSQLCompare.setState(obj.getDoLogicalSQLCompareState());

        boolean ignorePhys = obj.getIgnorePhysical();
        boolean pmo = obj.getPMOActive();
        // Use-existing is derived as neither of the other two choices: ignorePhys false and pmo
        // false gives true, and either flag true gives false.
        boolean useExistingPhys = ( !ignorePhys && !pmo );

        m_ignorePhys.setState(ignorePhys);
        m_PMOActive.setState(pmo);
        m_useExistingPhys.setState(useExistingPhys);

        // The scale and customize buttons follow pmo; when pmo is false they, the field and the
        // storage button stay disabled as created.
        m_scaleChkbox.setEnabled(pmo);
        m_cusChkbox.setEnabled(pmo);

        if (pmo)
        {
            int scale = obj.getStorageScale();

            // A positive stored scale means percentage scaling: 150 selects the scale option and
            // shows "150". Zero or a negative value, such as the -1 written when scaling is
            // deselected, selects customize instead, shows "100" in a disabled field and enables
            // the storage button.
            if (scale > 0)
            {
                m_scaleChkbox.setState(true);
                m_scaleField.setEnabled(true);
                m_scaleField.setText(Integer.toString(scale));
                m_percent.setEnabled(true);
                m_scaleText.setEnabled(true);
            }
            else
            {
                m_scaleChkbox.setState(false);
                m_scaleField.setEnabled(false);
                m_scaleField.setText("100");
                m_percent.setEnabled(true);
                m_scaleText.setEnabled(true);
                m_cusChkbox.setState(true);
                m_PMOButton.setEnabled(true);
            }
        }

    }
  catch (VboInitFailureException f)
      {
         // Empties the page of its widgets before rethrowing, so a failed load leaves no controls
         // showing default states.
         removeAll();
         VxxtTRACE.out("Error attempting to get options for this plan.");
         VxxtTRACE.stackTrace(f);
         throw new VtoException("Unable to get options for this plan.");
      }
  catch (VboInsufficientInitException e)
      {
         removeAll();
         VxxtTRACE.out("Error attempting to get options for this plan.");
         VxxtTRACE.stackTrace(e);
         throw new VtoException("Unable to get options for this plan.");
      }

}


  /**
   * Dispatches on the event source. The three physical-attribute buttons act only when their
   * source is now selected, so the deselection event from the other button in the group writes
   * nothing.
   */
  public void itemStateChanged(ItemEvent evt)
  {

    if (evt.getSource() == m_ignorePhys)
      {
        if (m_ignorePhys.getState())
          {
            // Ignoring physical attributes turns storage override off: the plan first gets
            // ignorePhysical true, then PMO off with scale -1, and the storage widgets are
            // disabled.
            selectedIgnorePhysical(true);
            selectedOverrideStorage(false);
          }
      }

    else if (evt.getSource() == m_useExistingPhys)
      {
        if (m_useExistingPhys.getState())
          {
            selectedUseExisting();
          }
      }

    else if (evt.getSource() == m_ignTblspc)
      selectedIgnoreTablespace(m_ignTblspc.getState());

    else if (evt.getSource() == m_presCols)
      selectedPreserveColumns(!m_presCols.getState());

    else if (evt.getSource() == m_presGrants)
      selectedPreserveGrants(!m_presGrants.getState());

    else if (evt.getSource() == m_matchConsByDef) {
      // Writes the by-definition state together with the remembered ignore-names value. When
      // by-definition is selected, it also restores that value to the checkbox and re-enables it.
      // Example: remembered true gives the plan (true, true) and the box is checked again.
      selectedMatchConstsByDef(m_matchConsByDef.getState(), m_stateIgnrNameDiff);

      if (m_matchConsByDef.getState()) {
          m_ignrNameDiff.setState(m_stateIgnrNameDiff);
          m_ignrNameDiff.setEnabled(true);
      }
    }
    
    else if (evt.getSource() == m_matchConsByName) {
      // When by-name is selected, the checkbox's current value is saved before the box is cleared
      // and disabled, so the choice survives a switch back to by-definition.
      selectedMatchConstsByName(m_matchConsByName.getState());
         
      if (m_matchConsByName.getState()) {
          m_stateIgnrNameDiff = m_ignrNameDiff.getState();
          m_ignrNameDiff.setState(false);
          m_ignrNameDiff.setEnabled(false); 
      }
    }
    
    else if (evt.getSource() == m_ignrNameDiff) {
      // Changes are written only while by-definition is selected. The value is stored first and
      // then passed on, because the plan sets both match values in one call.
      if (m_matchConsByDef.getState()) {
          m_stateIgnrNameDiff = m_ignrNameDiff.getState();
          selectedMatchConstsByDef(true, m_stateIgnrNameDiff);      
      }
    }
    
    else if (evt.getSource() == m_presConsts)
      selectedPreserveConstraints(!m_presConsts.getState());

    else if (evt.getSource() == m_updSnapRefDates)
      selectedUpdSnapRefDates(m_updSnapRefDates.getState());

    else if (evt.getSource() == m_logicalSQLCompare)
      selectedLogicalSQLCompare(m_logicalSQLCompare.getState());


    else if (evt.getSource() == m_PMOActive)
      {
        // Override is switched on first (PMO active, scale 100, widgets enabled), then
        // ignorePhysical is cleared, so choosing this button leaves the plan with PMO on and
        // ignorePhysical off.
        if (m_PMOActive.getState())
          {
            selectedOverrideStorage(true);
            selectedIgnorePhysical(false);
          }
      }

    else if (evt.getSource() == m_scaleChkbox)
      selectedScaleStorage(m_scaleChkbox.getState());

    else if (evt.getSource() == m_cusChkbox)
      selectedCustomizeStorage(m_cusChkbox.getState());
  }


  /**
   * Pattern shared by the single-option setters: write to the plan, then mark the page modified.
   * On VboInsufficientInitException it reports the bundle's error text and traces the exception
   * without rethrowing, and setModified is skipped.
   */
  private void selectedIgnorePhysical(boolean b)
  {

    try
      {
        obj.setIgnorePhysical(b);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }



  /**
   * Use-existing is the state where both other choices are off: it clears ignorePhysical, then
   * turns override off, which also writes scale -1 and disables the storage widgets.
   */
  private void selectedUseExisting()
  {
     selectedIgnorePhysical(false);
     selectedOverrideStorage(false);
  }



  private void selectedIgnoreTablespace(boolean b)
  {

    try
      {
        obj.setIgnoreTablespace(b);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  /**
   * Switches storage override and its dependent widgets together. On writes PMO active with a
   * default scale of 100 and selects the scale option with "100" shown. Off writes PMO inactive
   * with scale -1, clears the field and disables every dependent control. The widget updates and
   * setModified run even if the plan write fails.
   */
  private void selectedOverrideStorage(boolean b)
  {

    if (b)
      {
        try
          {
            obj.setPMOActive(true);
            obj.setStorageScale(100);
          }
       catch (VboInsufficientInitException e)
           {
           reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
           VxxtTRACE.out("Error attempting to set an option for this plan.");
           VxxtTRACE.stackTrace(e);
           }
        m_scaleChkbox.setEnabled(true);
        // The scale option is selected explicitly because turning override off only disables the
        // group and leaves its selection as it was.
        m_scaleChkbox.setState(true);
        m_scaleField.setEnabled(true);
        m_scaleField.setText("100");
        m_percent.setEnabled(true);
        m_scaleText.setEnabled(true);
        // Focus moves to the field so the default 100 can be edited at once.
        m_scaleField.requestFocus();
        m_cusChkbox.setEnabled(true);
        setModified(true);
        }

    else
      {
        try
          {
            obj.setPMOActive(false);
            obj.setStorageScale(-1);
          }
      catch (VboInsufficientInitException e)
          {
          reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
          VxxtTRACE.out("Error attempting to set an option for this plan.");
          VxxtTRACE.stackTrace(e);
          }
        m_scaleChkbox.setEnabled(false);
        // The field is disabled before its text is cleared, so any text event from clearing it is
        // skipped by the isEnabled guard in textValueChanged.
        m_scaleField.setEnabled(false);
        m_scaleField.setText("");
        m_percent.setEnabled(false);
        m_scaleText.setEnabled(false);
        m_cusChkbox.setEnabled(false);
        m_PMOButton.setEnabled(false);
        setModified(true);
      }
  }


  /**
   * Selecting scale enables the field and writes its current text: "" becomes -1 and "250" becomes
   * 250. Deselecting it, when customize is chosen, disables the field and writes -1, which
   * initializePage later reads as the customize case.
   */
  private void selectedScaleStorage(boolean b)
  {

    if (b)
      {
        m_scaleField.setEnabled(true);
        m_scaleField.requestFocus();

        try
          {
            String scaleString;
            scaleString = m_scaleField.getText().trim();
            if (scaleString.equals(""))
              {
                obj.setStorageScale(-1);
              }
            else
              {
                int scale = Integer.valueOf(scaleString).intValue();
                obj.setStorageScale(scale);
              }
              // Marked modified only when the write succeeds; a failure is traced but, unlike the
              // option setters, not reported to the user.
              setModified(true);
          }

      catch (VboInsufficientInitException e)
          {
          VxxtTRACE.out("Error attempting to save PMO scale setting.");
          VxxtTRACE.stackTrace(e);
          }
      }

    else
      {
        m_scaleField.setEnabled(false);

        try
          {
            obj.setStorageScale(-1);
          }

      catch (VboInsufficientInitException e)
          {
          VxxtTRACE.out("Error attempting to save PMO scale setting.");
          VxxtTRACE.stackTrace(e);
          }
        setModified(true);
      }

   }

  /**
   * Only enables or disables the storage button; nothing is written to the plan and the page is
   * not marked modified, because customize reaches the plan only through the -1 that
   * selectedScaleStorage writes.
   */
  private void selectedCustomizeStorage(boolean b)
  {
      m_PMOButton.setEnabled(b);
  }

  private void selectedPreserveColumns(boolean b)
  {

    try
      {
        // b is already the preserve flag itself, because itemStateChanged passes the inverted
        // checkbox state.
        obj.setPreserveColumns(b);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  private void selectedPreserveColPrecision(boolean b)
  {

    try
      {
        obj.setPreserveColPrecision(b);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  private void selectedPreserveGrants(boolean b)
  {

    try
      {
        obj.setPreserveGrants(b);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  /**
   * b1 is the by-definition flag and b2 the ignore-names flag; the plan takes both in one call.
   */
  private void selectedMatchConstsByDef(boolean b1, boolean b2)
  {

    try
      {
        obj.setMatchConstsByDef(b1, b2);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  private void selectedMatchConstsByName(boolean b)
  {

    try
      {
        // Expressed through the by-definition setter: b true writes (false, false) and b false
        // writes (true, false), so ignore-names is cleared here and is restored only through
        // selectedMatchConstsByDef.
        obj.setMatchConstsByDef(!b, false);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  private void selectedPreserveConstraints(boolean b)
  {
    try
      {
        obj.setPreserveConstraints(b);
        setModified(true);
      }
    catch (VboInsufficientInitException e)
      {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
      }
  }


  private void selectedUpdSnapRefDates(boolean b)
  {

  try
    {
        obj.setUpdSnapRefDates(b);
     setModified(true);
      }
   catch (VboInsufficientInitException e)
    {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
    }
  }

  private void selectedLogicalSQLCompare(boolean b)
  {

  try
    {
        obj.setDoLogicalSQLCompareState(b);
     setModified(true);
      }
   catch (VboInsufficientInitException e)
    {
        reportError( m_vtozMsgBundle.getMessage("9067", false), null, null);
        VxxtTRACE.out("Error attempting to set an option for this plan.");
        VxxtTRACE.stackTrace(e);
    }
  }

  public void actionPerformed(ActionEvent evt)
  {
      // Only the storage button is registered for action events; pressing it opens the storage
      // dialog.
      if (evt.getSource() == m_PMOButton )
       pressedPMOStorageButton();

  }


  public void setModified(boolean b)
  {
    // Passes the same flag to both parameters of the inherited two-argument setModified; every
    // handler here uses this one-argument form.
    setModified(b, b);
  }


  private void pressedPMOStorageButton()
  {
      try
      {
        // Opens a non-modal dialog on the same plan object. Its title is the bundle title, then "
        // : ", the active user name, "." and the object name. If a plan getter for the title
        // throws, only a trace is written and no dialog opens.
        VtozPMODialog pmoDialog = new VtozPMODialog(getFrame(), obj, m_vtozMsgBundle.getMessage("7024", false)
                                                 + " : " + obj.getCurrentActiveCMUserName()
                                                 + "." + obj.getObjectName());
        // Hands this page to the dialog through setPropPage.
        pmoDialog.setPropPage(this);
        pmoDialog.setModal(false);
        pmoDialog.show();
      }
      catch (VboInsufficientInitException e)
      {
          VxxtTRACE.out("Error attempting to save PMO scale setting.");
          VxxtTRACE.stackTrace(e);
      }
   }


  /**
   * Focus events on the scale field are received but need no action, because the value is written
   * on text changes instead.
   */
  public void focusGained(FocusEvent evt)
  {
  }



  public void focusLost(FocusEvent evt)
  {
  }


  public void textValueChanged(TextEvent evt)
  {
    // The isEnabled guard skips text set while the field is disabled, such as the cleared text or
    // the default "100" shown for customize.
    if (evt.getSource() == m_scaleField && m_scaleField.isEnabled())
      {
        try
          {
            String scaleString;
            scaleString = m_scaleField.getText().trim() ;
            // An empty field is stored as -1, the "no scale" value; other text is parsed as a
            // decimal int. This runs on every text change while the field is enabled, so the plan
            // follows each keystroke.
            if (scaleString.equals(""))
              {
                obj.setStorageScale(-1);
              }
            else
              {
                int scale = Integer.valueOf(scaleString).intValue();
                obj.setStorageScale(scale);
              }
      }

      catch (VboInsufficientInitException e)
          {
          VxxtTRACE.out("Error attempting to save PMO scale setting.");
          VxxtTRACE.stackTrace(e);
          }
        // Reached even when the plan write failed, so the page is marked modified either way.
        setModified(true);
      }


  }


  /**
   * Writes nothing itself, because the handlers have already updated the plan; it only blocks an
   * invalid storage override. The check fails when override and the scale option are selected,
   * customize is not, and the stored scale is zero or less, for example after the field was
   * cleared and textValueChanged stored -1. It then shows an alert, returns focus to the field and
   * throws VtoException "CM_PMO".
   */
  protected void updateObject()
                                 throws VtoException
  {
      try
        {
          if (m_PMOActive.getState() && m_scaleChkbox.getState() && obj.getStorageScale() <= 0 && m_cusChkbox.getState() == false)
              {
                VtozPMODialog.runAlert(getFrame(),m_vtozMsgBundle.getMessage("7030", false), m_vtozMsgBundle.getMessage("7024", false));
                VtoException badPageException = new VtoException("CM_PMO");
                m_scaleField.requestFocus();
                throw badPageException;
              }
        }
       catch (VboInsufficientInitException e)
           {
           // If the plan cannot report its scale, the check is skipped and updateObject returns
           // without error.
           VxxtTRACE.out("Error attempting to save PMO scale setting.");
           VxxtTRACE.stackTrace(e);
           }
}


  /**
   * Same check as updateObject, but it returns false instead of throwing. It returns true when the
   * check passes or when the plan's scale getter fails.
   */
  protected boolean allowSelectionChange()
  {
    try
       {
         if ( m_PMOActive.getState() && m_scaleChkbox.getState() && obj.getStorageScale() <=0 && m_cusChkbox.getState() == false)
          {
              VtozPMODialog.runAlert(getFrame(),m_vtozMsgBundle.getMessage("7030", false), m_vtozMsgBundle.getMessage("7024", false));
              m_scaleField.requestFocus();
              return false;
          }
       }
       catch (VboInsufficientInitException e)
       {
       VxxtTRACE.out("Error attempting to save PMO scale setting.");
       VxxtTRACE.stackTrace(e);
       }
    return true;
  }


}
