/*
 * Builds a wizard page where the user picks an evaluation focus: either the worst SQL option or a
 * chosen set of database schemas, moved across a shuttle from an available list to a selected
 * list. onCreatePage lays out the panels under a wait cursor. The two focus checkboxes share one
 * checkbox group. itemStateChanged enables the shuttle and reads the schemas from the target
 * database the first time user selection is chosen while the available list is empty.
 * wizardValidatePage either cancels leaving the page or copies the focus flag and the schema list
 * into the shared wizard object.
 */
package oracle.sysman.vdkt.itw;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.JOptionPane;

import oracle.ewt.EwtContainer;
import oracle.ewt.event.Cancelable;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.shuttle.ListPicker;
import oracle.ewt.shuttle.Shuttle;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vdkb.itw.VdkbItwObjectImpl;
import oracle.sysman.vto.VtoWizardFrame;
import oracle.sysman.vto.VtoWizardPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxn.VxxnImage;

public class VdktItwPgEvalFoc extends VtoWizardPage
{
  private LWCheckboxGroup m_evalFocus;
  private LWCheckbox      m_worstSQL;
  private LWCheckbox      m_userSelect ;
  private VtxConstrainedMLLabel m_userSelectDesc;
  private VtxConstrainedMLLabel m_worstSQLDesc;
  private LWList          m_availableSchema = new LWList();
  private LWList          m_selectedSchema = new LWList();
  private Shuttle         m_shuttle;
  private ListPicker      m_availablePicker;
  private ListPicker      m_selectedPicker;
  
  private VdkbItwObjectImpl m_obj;
  /**
   * Static so that the constructor can read the page title from it in the super call, before any
   * instance field exists; every instance shares it.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("VdktItw");
  private VxxnImage m_imgBundle;

  public VdktItwPgEvalFoc(VdkbItwObjectImpl  obj)
  {
    super(m_msgBundle.getMessage("3050",false),null);
    m_obj = obj;
  }

  protected void onCreatePage() 
  {
    EwtContainer cpnt;
    VtoWizardFrame wizFrame = getWizard().getWizFrame();
    Cursor         oldCsr = null;
    
    try
    {
      // setCursor returns the previous cursor, and the finally block puts it back even if building
      // the page throws.
      oldCsr = VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR), wizFrame);

      // A fresh selected list is made on each build, before createFocusChoicePanel wraps it in a
      // picker. The available list is not replaced, so schemas loaded earlier stay in it.
      m_selectedSchema = new LWList();
      
      EwtContainer titledPanel = createTitledPanel();
      createPagePanel(getImgBundle().getImage("1002"), titledPanel);
      EwtContainer namePanel = new EwtContainer();
      namePanel.setLayout(new BorderLayout(0,10));
      titledPanel.add(namePanel, BorderLayout.CENTER);
      
      String text;
      VtxConstrainedMLLabel label;
      
      text = m_msgBundle.getMessage("3051", false);
      label = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),text);
      namePanel.add(label,BorderLayout.NORTH);
      
      cpnt = createFocusPanel();
      namePanel.add(cpnt , BorderLayout.CENTER);
    }
    finally
    {
      VtxWindowsUtil.setCursor(oldCsr, wizFrame);
    }
  }

  private EwtContainer createFocusPanel()
  {
    EwtContainer cpnt  = null;
    String       text  = null;
    
    cpnt = new EwtContainer();
    cpnt.setLayout(new BorderLayout(0,0));
    text = m_msgBundle.getMessage("3052", false);
    VtxConstrainedMLLabel label = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),text);
    cpnt.add(label, BorderLayout.NORTH);
    cpnt.add(createFocusChoicePanel(), BorderLayout.CENTER);
    
    return cpnt;
  }
  private EwtContainer createFocusChoicePanel()
  {
    String          text  = null;

    EwtContainer nmp = new EwtContainer();
    nmp.setLayout(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.NORTHWEST;
    m_evalFocus = new LWCheckboxGroup();
    
    String wrSQLString = m_msgBundle.getMessage("3053", false);
    String userSelString = m_msgBundle.getMessage("3055", false);
    // Passing true makes worst SQL the initial choice, so the shuttle starts disabled when its
    // state is copied from m_userSelect further down.
    m_worstSQL = new LWCheckbox(wrSQLString, m_evalFocus,true);
    m_worstSQL.addItemListener(this);
    text = m_msgBundle.getMessage("3054", false);
    m_worstSQLDesc = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),text);
    m_worstSQLDesc.setMinimumPreferred(true);
    
    m_userSelect  = new LWCheckbox(userSelString, m_evalFocus,false);
    m_userSelect.addItemListener(this);
    text = m_msgBundle.getMessage("3056", false);
    m_userSelectDesc = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),text);
    m_userSelectDesc.setMinimumPreferred(true);
    
    LWLabel availableLabel = new LWLabel(m_msgBundle.getMessage("3057", false));
    LWLabel selectedLabel = new LWLabel(m_msgBundle.getMessage("3058", false));
    m_availableSchema.setMultipleMode(true);
    m_selectedSchema.setMultipleMode(true);

    // Setup the picker for available DB Schemas.
    m_availablePicker = new ListPicker(m_availableSchema);
    availableLabel.setLabelFor(m_availablePicker.getComponent()); // this makes accelerator work.
    // Sorting stays off while the page is built; itemStateChanged turns it on for both pickers
    // once user selection is chosen.
    m_availablePicker.setSortItems(false);
    
    // Setup the picker for selected DB Schemas.
    m_selectedPicker = new ListPicker(m_selectedSchema);
    selectedLabel.setLabelFor(m_selectedPicker.getComponent()); // this makes accelerator work.
    m_selectedPicker.setSortItems(false);

    // build the shuttle.
    m_shuttle = new Shuttle();
    m_shuttle.setFromHeader(availableLabel);
    m_shuttle.setFromPicker(m_availablePicker);
    m_shuttle.setToHeader(selectedLabel);
    m_shuttle.setToPicker(m_selectedPicker);
    // Schemas can only be moved one selection at a time, and their order in the selected list
    // cannot be changed.
    m_shuttle.setReorderingAllowed(false);
    m_shuttle.setMoveAllAllowed(false);
    
    m_shuttle.setEnabled(m_userSelect.getState());
    
    // REMAINDER puts each component on its own row. The description labels are indented 24 pixels
    // against 10 for their checkboxes, so they sit under their option.
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.weightx = 100;
    gbc.weighty = 0;
    gbc.fill    = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5, 10, 0, 0);
    nmp.add(m_worstSQL, gbc);
    
    gbc.insets = new Insets(5, 24, 0, 0);
    nmp.add(m_worstSQLDesc, gbc);
    
    
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.weightx = 100;
    gbc.weighty = 0;
    gbc.fill    = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5, 10, 0, 0);
    nmp.add(m_userSelect, gbc);
    
    gbc.insets = new Insets(5, 24, 0, 0);
    nmp.add(m_userSelectDesc, gbc);
    
    // Only the shuttle gets vertical weight, so it takes all extra height of the panel.
    gbc.gridwidth  = GridBagConstraints.REMAINDER;
    gbc.gridheight = GridBagConstraints.REMAINDER;
    gbc.weightx = 100;
    gbc.weighty = 100;
    gbc.fill    = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5, 20, 0, 0);
    nmp.add(m_shuttle, gbc);
    
    return nmp;
  }
  
  public String getEvalFocus()
  {
    // Returns the label text of the checked box, which is the message text loaded for that option
    // rather than a fixed code.
    return m_evalFocus.getSelectedCheckbox().getLabel();
  }
  
  public String[] getSelectedSchema()
  {
    LWList sel = null;
    
    // The list is read from the shuttle's to-side picker, which wraps m_selectedSchema. In this
    // file it is only called while m_userSelect is checked.
    if(m_userSelect.getState())
    {
      ListPicker selPicker = (ListPicker)m_shuttle.getToPicker();
      sel = selPicker.getList();
    }
    return sel.getItems();
  }
  
  public LWList getAvailableSchema()
  {
    ListPicker availPicker  = (ListPicker)m_shuttle.getFromPicker();
    return availPicker.getList();
  }
  
  /**
   * Set the available db schemas in the list.
   */
  public void setAvailableSchema(String schema[])
  {
    // no schemas when reading them from the target database failed
    if (schema == null)
      return;
    // Names are appended in order with no duplicate check. A second call would add them again, but
    // itemStateChanged only calls this while the list is empty.
    for (int i=0; i<schema.length; i++)
    {
      m_availableSchema.add(schema[i]);
    }
  }
  
  /**
   * Gets the List of schemas from the target database.
   */
  public String[] readTargetDBSchemaList()
  {
    String[] availableSchema = null;
    try
    {
      // On failure an alert shows the exception message as detail, and null is returned, which
      // setAvailableSchema ignores.
      availableSchema = m_obj.getTargetDBSchema();
    }
    catch (Exception ex)
    {
      String dlgMsg = m_msgBundle.getMessage("5008", false);
      String detMsg = ex.getMessage();
      ((VdktItwWizard)getWizard()).launchAlert(JOptionPane.OK_OPTION,dlgMsg,detMsg);
    }
    return availableSchema;
  }
  
  public void itemStateChanged(ItemEvent event)
  {
    // The event itself is not read; the current states of the two checkboxes decide what happens.
    if(m_worstSQL.getState()) // worst sql option
    {
      m_shuttle.setEnabled(false);
      // Only the highlighted rows are cleared. Schemas already moved to the selected list stay
      // there and come back when user selection is chosen again.
      m_availablePicker.deselectAll();
      m_selectedPicker.deselectAll();
    }
    else if(m_userSelect.getState()) // user selectable option
    {
      m_availablePicker.setSortItems(true); // Sort Available List.
      m_selectedPicker.setSortItems(true); // Sort Selected List.
      
      LWList avail = getAvailableSchema();
      int numItems = avail.getItemCount();
      // The database is read only while the available list is empty. Toggling between the options
      // therefore reads once, but a failed or empty read is retried on the next switch.
      if (numItems == 0)
      {
        // Show the wait cursor while reading the schemas.
        VtoWizardFrame wizFrame = getWizard().getWizFrame();
        Cursor oldCursor = null;
        
        try
        {
          oldCursor = VtxWindowsUtil.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR),wizFrame);
          setAvailableSchema(this.readTargetDBSchemaList());
        }
        finally
        {
          VtxWindowsUtil.setCursor(oldCursor,wizFrame);
        }
      }
      m_shuttle.setEnabled(true);
    }
  }
  
  public void wizardValidatePage(WizardEvent event)
  {
    // The && short-circuits, so getSelectedSchema is not called when worst SQL is chosen.
    // Cancelling the event keeps the wizard on this page until at least one schema is selected.
    if(m_userSelect.getState() && getSelectedSchema().length == 0)
    {
      Cancelable c = (Cancelable)event;
      c.cancel();
      String dlgMsg = m_msgBundle.getMessage("5002",false);
      ((VdktItwWizard)getWizard()).launchAlert(JOptionPane.OK_OPTION,dlgMsg,null);
    }
    else
    {
      //worst sql option;
      m_obj.setWorstSQLFocus(m_worstSQL.getState());
      // set the selected schema
      if(m_userSelect.getState())
        m_obj.setSelectedSchema(getSelectedSchema());
      else
        m_obj.setSelectedSchema(null);
    }
  }
  
  /**
   * Returns the image bundle used by this page.
   **/
  private VxxnImage getImgBundle() 
  {
    // Created on first use, which is the page build in onCreatePage, and reused afterwards.
    if (m_imgBundle == null)
    {
      m_imgBundle = new VxxnImage(getImageLoader(),"VdktItw");
    }
    return m_imgBundle;
  }  
  
  protected void setHelp()
  {
    // The help book title comes from the message bundle, while the topic id is a fixed string.
    String msg = m_msgBundle.getMessage("6002",false);
  	setHelpBook(msg);
  	setHelpTopic("vdktitwSchema_Selection");
  } 
  
  /**
   * Both overrides do nothing; the page keeps its state in its own widgets and in m_obj.
   */
  protected void initializePage() {}
  public void setObject(VboObject obj) {}
  
}
