/*
 * Builds and drives a wizard property page that edits script options on a destination object: a
 * commit interval, a scratch tablespace with an "only" or "as required" mode, and a schema mapping
 * panel run by VtozSchemaMapper. onCreatePage lays out the widgets and creates the mapper.
 * initializePage, which uses those widgets, must run after it: it checks credentials, loads the
 * stored settings, fills the tablespace list from the destination session and always closes that
 * session. The item and text listener callbacks write each user change straight back to the
 * destination in m_destinationObj and mark the page modified.
 */
package oracle.sysman.vto.vtoz;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.net.MalformedURLException;

import oracle.ewt.EwtComponent;
import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzSchemaMapDiffList;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozScriptOptionsPage extends VtozPropertyPage
                       implements ItemListener,FocusListener,TextListener
{
  /**
   * Static so the constructor can read it inside its super call, where instance fields are not yet
   * usable; it is the same bundle the property sheet uses.
   */
  private static MessageBundle  m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

  /**
   * The destination all listener callbacks write into, reached through getObject() and cast back
   * to VbozDestination.
   */
  private VbozDestination           m_destinationObj       = null;

  /**
   * Stays null if onCreatePage could not build the mapper, and initializePage checks for that
   * before loading schema names.
   */
  private VtozSchemaMapper      m_mapper               = null;
  /**
   * Created in onCreatePage, filled by the mapper and handed out through getSchemaMapList.
   */
  private VtzSchemaMapDiffList      m_mapList              = null;
  private EwtContainer              m_smPanel              = null;

  /**
   * Entry 0 of this list is always the "(None)" item, which callers read as "no scratch
   * tablespace".
   */
  private LWChoice                  m_scratchTS            = null;
  private LWCheckbox                m_useScratchTS         = null;
  private LWCheckbox                m_useScratchTSAsReq    = null;

  /**
   * Checked means a positive commit interval is stored on the destination; unchecked means the
   * stored interval is 0.
   */
  private LWCheckbox                m_commitInterval        = null;
  private VtxValidatedNumberField   m_rowField              = null;

  public VtozScriptOptionsPage(VbozDestination destObj,VtzApplication itWizApp)
  {
    // The page title is message 6025 and the wizard application is passed up to the base page.
    super(m_vtozMsgBundle.getMessage("6025",false),itWizApp);
    setObject(destObj);
  }

  public void setObject(VboObject destObj)
  {
    // narrow converts the generic object to a VbozDestination before it is kept.
    m_destinationObj = VbozDestinationHelper.narrow(destObj);
  }

  protected VboObject getObject()
  {
    return m_destinationObj;
  }

  public void onSetActive()
  {
    // The help book and topic are set before the base class activates the page.
    getPS().setHelpBook("master");
    getPS().setHelpTopic("vtzOptions_page_Script_Object");
    super.onSetActive();
  }

  protected void onCreatePage()
  {
    boolean               loaded                  = true;
    String                message                 = null;
    GridBagLayout         scratchTSGBLTS          = null;
    GridBagConstraints    scratchTSGBCTS          = null;
    GridBagLayout         gbl                     = null;
    GridBagConstraints    gbc                     = null;
    EwtComponent          scratchTS               = null;
    LWCheckboxGroup       scratchTSCBGroup        = null;
    EwtComponent          commitInterval          = null;
    GridLayout            layout                  = null;
    int                   planOptions             = -1;

    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
    setLayout(gbl);

    //
    // Set up the commit panel
    //

    //
    // First group box set up begins here.
    //
    commitInterval = new EwtComponent();
    // One row of three cells holds the checkbox, the number field and the trailing label, in the
    // order they are added.
    layout = new GridLayout( 1, 3 );
    commitInterval.setLayout( layout );
    commitInterval.setBorderPainter(UIManager.createGroupBoxPainter(m_vtozMsgBundle.getMessage("6048",false)));

    //
    // First part, checkbox "commit every xx rows"
    //
    m_commitInterval = new LWCheckbox(m_vtozMsgBundle.getMessage("6049",false),false);
    m_commitInterval.addItemListener( this );
    commitInterval.add( m_commitInterval );

    //
    // Create the number entry box for the commit interval
    //
    m_rowField = new VtxValidatedNumberField(10, getMinRow(), getMaxRow() );
    // Text changes are saved at once by textValueChanged, so the field needs no commit step of its
    // own; the focus callbacks are empty.
    m_rowField.addFocusListener(this);
    m_rowField.addTextListener(this);

    m_rowField.setSigned(false);
    //
    // disable until checkbox is set
    //
    m_rowField.setEnabled(false);
    commitInterval.add(m_rowField);

    //
    // Text after number area
    //
    commitInterval.add( new LWLabel(m_vtozMsgBundle.getMessage("6050",false)));

    // Row 0 with zero weights keeps the commit box at its preferred height, stretched only across
    // the width.
    gbc.gridx      = 0;
    gbc.gridy      = 0;
    gbc.weightx    = 0.;
    gbc.weighty    = 0.;
    gbc.anchor     = gbc.NORTHWEST;
    gbc.fill       = gbc.HORIZONTAL;

    gbl.setConstraints(commitInterval,gbc);
    add(commitInterval);

    //
    // Set up the schema mapping panel
    //
    m_smPanel = new EwtContainer();
    // Row 1 with weights of 100 gives the schema mapping panel most of the spare space.
    gbc.gridx      = 0;
    gbc.gridy      = 1;
    gbc.weightx    = 100.;
    gbc.weighty    = 100.;
    gbc.fill       = gbc.BOTH;
    gbl.setConstraints(m_smPanel,gbc);
    m_smPanel.setBorderPainter(UIManager.createGroupBoxPainter
                        (m_vtozMsgBundle.getMessage("6026",false)));

    m_mapList = new VtzSchemaMapDiffList();
    add(m_smPanel);

    //
    // Scratch tablespace area
    //
    scratchTS = new EwtComponent();
    scratchTSGBLTS = new GridBagLayout();
    scratchTSGBCTS = new GridBagConstraints();
    scratchTS.setLayout(scratchTSGBLTS);
    scratchTS.setBorderPainter(UIManager.createGroupBoxPainter(
                                   m_vtozMsgBundle.getMessage("6034",false)));

    //
    // Scratch tablespace: choice list
    //
    m_scratchTS = new LWChoice();
    // The choice spans two rows so it sits beside both radio buttons in the next column.
    scratchTSGBCTS.gridx      = 0;
    scratchTSGBCTS.gridy      = 0;
    scratchTSGBCTS.weightx    = 100.;
    scratchTSGBCTS.weighty    = 100.;
    scratchTSGBCTS.gridheight = 2;
    scratchTSGBCTS.fill       = scratchTSGBCTS.HORIZONTAL;
    scratchTSGBCTS.insets     = new Insets(0,4,0,4);
    scratchTSGBLTS.setConstraints(m_scratchTS, scratchTSGBCTS);
    scratchTS.add(m_scratchTS);
    m_scratchTS.addItemListener(this);
    m_scratchTS.setToolTipValue(m_vtozMsgBundle.getMessage("6039",false));

    //
    // Scratch tablespace: radiobuttons group
    //
    scratchTSCBGroup = new LWCheckboxGroup();

    //
    // Scratch tablespace: "Use only this tablespace" radiobutton (opt 1)
    //
    ++scratchTSGBCTS.gridx;
    // The first radio button is anchored SOUTHWEST and the second NORTHWEST, so the two meet in
    // the middle of the two rows beside the choice.
    scratchTSGBCTS.weightx    = 0.;
    scratchTSGBCTS.weighty    = 0.;
    scratchTSGBCTS.gridheight = 1;
    scratchTSGBCTS.fill       = scratchTSGBCTS.NONE;
    scratchTSGBCTS.anchor     = scratchTSGBCTS.SOUTHWEST;
    m_useScratchTS            = new LWCheckbox(m_vtozMsgBundle.getMessage("6035",false),
                                               false, scratchTSCBGroup);
    scratchTSGBLTS.setConstraints(m_useScratchTS, scratchTSGBCTS);
    scratchTS.add(m_useScratchTS);
    m_useScratchTS.addItemListener(this);

    //
    // Scratch tablespace: "Use this tablespace if required" (opt 2)
    //
    ++scratchTSGBCTS.gridy;
    scratchTSGBCTS.anchor     = scratchTSGBCTS.NORTHWEST;
    m_useScratchTSAsReq       = new LWCheckbox(m_vtozMsgBundle.getMessage("6036",false),
                                               false, scratchTSCBGroup);
    scratchTSGBLTS.setConstraints(m_useScratchTSAsReq, scratchTSGBCTS);
    scratchTS.add(m_useScratchTSAsReq);
    m_useScratchTSAsReq.addItemListener(this);

    // gbc still holds fill BOTH and weightx 100 from the schema panel; moving to row 2 with
    // weighty 12 gives the scratch box a far smaller share of height than the panel's 100.
    ++gbc.gridy;
    gbc.weighty = 12;
    gbl.setConstraints(scratchTS,gbc);
    add(scratchTS);

    try
    {
      // The cast assumes this page lives in a VtozScriptPropertySheet; its plan setting is passed
      // unchanged to the mapper.
      planOptions =((VtozScriptPropertySheet)getPS()).isPlanUpdatable();

      m_mapper = new VtozSchemaMapper(m_smPanel,m_mapList,
                    m_destinationObj, planOptions );
      // Lays out the components the mapper added to the panel.
      m_smPanel.validate();
    }
    catch(MalformedURLException except)
    {
      VxxtTRACE.stackTrace(except);
      loaded  = false;
      // The alert text is message 9068 followed by the exception's own message.
      message = m_vtozMsgBundle.getMessage("9068",false)
                + except.getMessage();
    }

    if(! loaded)
    {
      // Clearing the panel and the mapper leaves the page usable without schema mapping, and
      // initializePage then skips the mapper.
      m_smPanel.removeAll();
      m_mapper = null;
      getVtzApp().getEwtAlert(message, 1, 1).runAlert();
    }
  }

  protected void initializePage() throws VtoException
  {
    VtozDestination       destObj         = null;
    VdbIDLSession         sourceSession       = null;
    String                message         = null;

    // Settings are loaded from the sheet's destination and from getObject(), while writes go to
    // getObject().
    destObj = ((VtozScriptPropertySheet)getPS()).getDestination();
    sourceSession = destObj.getSourceSession();

    // Get the current credentials from the destination
    VxxTargetCredentials newCredentials   = null;

    newCredentials        = destObj.getDestinationCredentials();

    // Without credentials no session work is attempted; the page fails with messages 9068 and 9069
    // joined.
    if( newCredentials == null )
    {
      message = m_vtozMsgBundle.getMessage("9068",false)
                + m_vtozMsgBundle.getMessage("9069",false);
      throw new VtoException(message);
    }

    destObj.setDestCredentials(newCredentials);

    try
    {
      // The mapper is null only when onCreatePage hit a bad URL.
      if (m_mapper != null)
      {
        m_mapper.setDestination((VbozDestination)getObject());
        m_mapper.loadSchemaNames(sourceSession, destObj.getDestinationSession());
      }

      try
      {
        VbozDestination   destObjBOI  = null;

        destObjBOI              = (VbozDestination)getObject();

        // Exactly one radio button is turned on: "only this tablespace" when the flag is set,
        // otherwise "if required".
        if (destObjBOI.getUseScratchTablespace())
          m_useScratchTS.setState( true );
        else
          m_useScratchTSAsReq.setState( true );

        populateScratchTSChoice(destObj.getDestinationSession(),
                                destObjBOI.getScratchTablespace());

        // A stored interval of 500 checks the box, shows "500" and enables the field; 0 or less
        // unchecks it, shows "0" and disables the field.
        int curInterval = destObjBOI.getCommitInterval();
        if ( curInterval > 0 )
        {
          m_commitInterval.setState( true );
          m_rowField.setText( Integer.toString(curInterval) );
          m_rowField.setEnabled( true );
        }
        else
        {
          m_commitInterval.setState( false );
          m_rowField.setText( Integer.toString(0) );
          m_rowField.setEnabled( false );
        }
      }
      catch(VboInsufficientInitException initException )
      {
        // Each failure is traced and rethrown as a VtoException with fixed text, so callers see
        // one exception type.
        VxxtTRACE.stackTrace(initException);
        throw new VtoException("Insufficient init exception");
      }
      catch ( VdbSQLException e )
      {
        VxxtTRACE.stackTrace(e);
        throw new VtoException("SQL exception getting tablespaces");
      }
      catch ( VdbLostConnectionException e )
      {
        VxxtTRACE.stackTrace(e);
        throw new VtoException("Lost connection exception getting tablespaces");
      }
    }
    finally
    {
      // The destination session is closed whether loading worked or not; an exception thrown here
      // replaces any exception already leaving the try block.
      if(destObj != null)
      {
        try { destObj.closeDestinationSession(); }
        catch (VdbSQLException e)
        {
          VxxtTRACE.stackTrace(e);
          throw new VtoException("SQL exception getting tablespaces");
        }
        catch ( VdbLostConnectionException e )
        {
          VxxtTRACE.stackTrace(e);
          throw new VtoException("Lost connection exception getting tablespaces");
        }
      }
    }
  }

  /**
   * Rebuilds the choice from scratch each call and selects the stored tablespace, so calling
   * initializePage again does not duplicate entries.
   */
  private void populateScratchTSChoice(VdbIDLSession destSession,
                                       String currPlanTS)
    throws VdbSQLException, VdbLostConnectionException
  {
    String          query = null;
    String          name = null;
    VdbStringResultSet        currQueryResultSet = null;

    //
    // Empty the tablespace list
    //
    m_scratchTS.removeAll();

    //
    // Scratch tablespace: add "(None)" to tablespace list
    //
    String none = m_vtozMsgBundle.getMessage("6037",false);
    // Added first so that index 0 always means "none", as scratchTSChoiceSelected and
    // checkScratchSettings expect.
    m_scratchTS.addItem(none);

    //
    // Scratch tablespace: add all "ONLINE" tablespaces to the list
    //
    query = "SELECT tablespace_name FROM SYS.DBA_TABLESPACES " +
            "WHERE status = 'ONLINE'";

    // Lists online tablespaces from the SYS.DBA_TABLESPACES dictionary view, so the destination
    // login needs read access to it.
    currQueryResultSet = new VdbStringResultSet(destSession.executeQuery(query));

    for (int i = 0; i < currQueryResultSet.getNumRows(); i++)
    {
      name = currQueryResultSet.getItem(i, 0);
      // Null names are skipped, so the list holds "(None)" plus every non-null online name in
      // query order.
      if (name != null)
      {
        m_scratchTS.addItem(name);
      }
    }

    // An empty stored name selects "(None)"; any other name is selected by its text.
    if (currPlanTS.equals(""))
    {
      m_scratchTS.select(0);
    }
    else
    {
      m_scratchTS.select(currPlanTS);
    }
  }

  public VtzSchemaMapDiffList getSchemaMapList()
  {
    return m_mapList;
  }

  /**
   * Invoked when an item has been selected or deselected.
   * The code written for this method performs the operations
   * that need to occur when an item is selected (or deselected).
   *
   * @param e   Used for determining what action occurred on which item
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Choice events are handled on any state change, while radio button events count only when the
    // new state is SELECTED, so a deselection does not save the setting again.
    if (e.getSource() == m_scratchTS)  // scratch tablespace choice list
    {
      scratchTSChoiceSelected();
    }
    //  Only care about a selection event, not a deselection
    else if (e.getStateChange() == e.SELECTED &&
         (e.getSource() == m_useScratchTS ||   // scratch tablespace radiobuttons
          e.getSource() == m_useScratchTSAsReq) )
    {
      useScratchTSCheckboxSelected();
    }

    // Checked separately from the branches above because the commit checkbox is not one of the
    // scratch tablespace widgets.
    if ( e.getSource() == m_commitInterval)
    {
      // Checking the box only enables and focuses the field; the value reaches the destination
      // when the text changes. Unchecking stores 0, the same value initializePage reads as "no
      // interval".
      if ( m_commitInterval.getState())
      {
        m_rowField.setEnabled(true);
        m_rowField.requestFocus();
      }
      else
      {
        m_rowField.setText( Integer.toString(0) );
        m_rowField.setEnabled( false );
        try
        {
          ((VbozDestination)getObject()).setCommitInterval(0);
        }
        catch (VboInsufficientInitException ex)
        {
          VxxtTRACE.out("Error attempting to save CommitInterval setting.");
          VxxtTRACE.stackTrace(ex);
        }
        setModified(true);
      }
    }
  }

  private void scratchTSChoiceSelected()
  {
    String                tablespace  = null;

    try
    {
      // Index 0, the "(None)" entry, is saved as an empty string, the value
      // populateScratchTSChoice turns back into "(None)".
      if (m_scratchTS.getSelectedIndex() == 0) // none selected
        tablespace = "";
      else
        tablespace = m_scratchTS.getSelectedItem();

      // The warning runs before the save, so the user is alerted even though the choice is still
      // stored.
      checkScratchSettings();
      ((VbozDestination)getObject()).setScratchTablespace(tablespace);
    }
    catch (VboInsufficientInitException initException)
    {
      VxxtTRACE.out("Error attempting to save scratch tablespace.");
      VxxtTRACE.stackTrace(initException);
      reportError(m_vtozMsgBundle.getMessage("9070",false), null, null);
    }
    setModified(true);
  }

  private void useScratchTSCheckboxSelected()
  {
    try
    {
      ((VbozDestination)getObject()).setUseScratchTablespace(m_useScratchTS.getState());
      checkScratchSettings();
    }
    catch (VboInsufficientInitException initException)
    {
      VxxtTRACE.out("Error attempting to save use-scratch-tablespace setting.");
      VxxtTRACE.stackTrace(initException);
      // Message 9071 is reported, but the page is still marked modified below.
      reportError(m_vtozMsgBundle.getMessage("9071",false), null, null);
    }
    setModified(true);
  }

  private void checkScratchSettings()
  {
    // Warns when "(None)" is selected (index 0, or -1 with nothing selected) and "if required" is
    // off. For example "(None)" with "use only" on raises alert 6038.
    if (m_scratchTS.getSelectedIndex() <= 0 && !m_useScratchTSAsReq.getState())
    {
      // Inform the user that they might not have a scratch tablespace
      getVtzApp().getEwtAlert(m_vtozMsgBundle.getMessage("6038",false), 1, 1).runAlert();
    }
  }
  /**
   * Together with getMaxRow this sets the row field's range to 0 through Integer.MAX_VALUE.
   */
  protected static int getMinRow()
  {
    return 0;
  }

  protected static int getMaxRow()
  {
  //
  //  just return a big number right now
  //
    return Integer.MAX_VALUE;
  }

  /**
   * TextListener interface requirement
   */
  public void textValueChanged(TextEvent e)
  {
    /*
     *   e - the TextEvent containing the event that happened
     */
    if ( e.getSource() == m_rowField)
    {
      try
      {
        // Surrounding blanks are trimmed first, so "  250 " stores 250 and an empty field stores
        // 0.
        String newString = m_rowField.getText().trim();
        if ( newString.equals("") )
        {
          ((VbozDestination)getObject()).setCommitInterval( 0 );
        }
        else
        {
          ((VbozDestination)getObject()).setCommitInterval( Integer.valueOf(newString).intValue() );
        }
      }
      catch (VboInsufficientInitException initException)
      {
        VxxtTRACE.out("Error attempting to save CommitInterval setting.");
        VxxtTRACE.stackTrace(initException);
      }

      // The page is marked modified even when saving the value failed.
      setModified(true);
    }
  }

  /**
   * FocusListener interface requirement
   */
  public void focusGained(FocusEvent e)
  {
  }
  /**
   * Nothing happens on focus changes because each edit is already saved in textValueChanged.
   */
  public void focusLost(FocusEvent e)
  {
  }
}
