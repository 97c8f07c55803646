/*
 * Builds and drives a property page that chooses which form of a script destination to apply: the
 * original, or one of three change options, the last of which is paired with a list of versions.
 * onCreatePage lays out two exclusive checkbox groups and the version list. initializePage then
 * reads the current flags from the destination object to set the controls and fill the list, and
 * it closes the sheet's destination session afterwards. Each later selection flows through
 * itemStateChanged into one of the apply methods, which write the flags back to the same
 * destination object and mark the page modified.
 */
package oracle.sysman.vto.vtoz;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozDestinationHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoException;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtozScriptAdvancedPage
  extends VtozPropertyPage
  implements ItemListener
{
  private static MessageBundle m_vtozMsgBundle =
    VtozPropertySheet.m_vtozMsgBundle;

  /**
   * Set by the constructor through setObject; every read and write of the script flags and
   * versions on this page goes through this object.
   */
  private VbozDestination m_destinationObj = null;
  
  private LWCheckbox m_useOriginal = null;
  private LWCheckbox m_useChanges = null;
  private LWCheckbox m_useChangesSinceVersion = null;
  private LWCheckbox m_useChangeOptions = null;
  private LWCheckbox m_useChange4 = null;
  private LWChoice m_versions = null;
  private LWLabel applyLabel = null;

  public
  VtozScriptAdvancedPage(VbozDestination dest, VtzApplication app)
  {
    super(m_vtozMsgBundle.getMessage("6047", false), app);
    setObject(dest);
  }

  public void
  setObject(VboObject obj)
  {
    m_destinationObj = VbozDestinationHelper.narrow(obj);
  }

  protected VboObject
  getObject()
  {
    return m_destinationObj;
  }

  public void
  onSetActive()
  {
    // Points the sheet's help at this page's topic each time the page becomes active, before the
    // base class activation runs.
    this.getPS().setHelpBook("master");
    this.getPS().setHelpTopic("vtzadvanced_options_page_script_object");

    super.onSetActive();
  }

  protected void onCreatePage()
  {
    // adding UI elements
    EwtContainer applyContainer = new EwtContainer();
    applyContainer.setLayout(new BorderLayout(10, 10));
    applyContainer.setBorderPainter(
      new FixedBorderPainter(10, 10, 10, 10));
    
    LWLabel original = new LWLabel(m_vtozMsgBundle.getMessage("9117", false));
    applyLabel = new LWLabel(m_vtozMsgBundle.getMessage("9121", false));
    applyContainer.add(applyLabel, BorderLayout.NORTH);
    applyContainer.add(original, BorderLayout.CENTER);
    applyLabel.setLocation(10, 10);
    original.setLocation(10, 55);
    
    EwtContainer outerCont = new EwtContainer();
    outerCont.setLocation(10, 75);
    outerCont.setLayout(new java.awt.GridLayout(2, 1));
    applyContainer.add(outerCont, BorderLayout.SOUTH);
    
    // The first group holds the top-level choice; original starts selected, which is why the
    // change boxes below start disabled to match.
    LWCheckboxGroup oneGroup = new LWCheckboxGroup();
    m_useOriginal = new LWCheckbox(m_vtozMsgBundle.getMessage("9118", false), true, oneGroup);
    m_useOriginal.addItemListener(this);
    m_useChangeOptions = new LWCheckbox(m_vtozMsgBundle.getMessage("9123", false), false, oneGroup);
    m_useChangeOptions.addItemListener(this);
    outerCont.add(m_useOriginal, BorderLayout.NORTH);
    outerCont.add(m_useChangeOptions, BorderLayout.SOUTH);
    
    EwtContainer topofsouth = new EwtContainer();
    topofsouth.setLayout(new BorderLayout());
    topofsouth.setBorderPainter(new FixedBorderPainter(0, 50, 10, 10));
    
    EwtContainer rightCont = new EwtContainer();
    rightCont.setLocation(60, 0);
    rightCont.setLayout(new GridLayout(3, 1));
    topofsouth.add(rightCont, BorderLayout.NORTH);
    
    // A second group makes the three change options exclusive among themselves; all start
    // unselected and disabled until change-options is chosen.
    LWCheckboxGroup change = new LWCheckboxGroup();
    m_useChange4 = new LWCheckbox(m_vtozMsgBundle.getMessage("9122", false), false, change);
    m_useChange4.addItemListener(this);
    m_useChanges = new LWCheckbox(m_vtozMsgBundle.getMessage("9119", false), false, change);
    m_useChanges.addItemListener(this);
    m_useChangesSinceVersion = new LWCheckbox(m_vtozMsgBundle.getMessage("9120", false), false, change);
    m_useChangesSinceVersion.addItemListener(this);
    
    m_useChange4.setEnabled(false);
    m_useChanges.setEnabled(false);
    m_useChangesSinceVersion.setEnabled(false);
    
    rightCont.add(m_useChange4);
    rightCont.add(m_useChanges);
    // The version list starts disabled and is enabled only while the since-version box is
    // selected.
    m_versions = new LWChoice();
    m_versions.setEnabled(false);
    m_versions.addItemListener(this);
    
    EwtContainer cont = new EwtContainer();
    cont.setLocation(60, 10);
    cont.setLayout(new GridLayout(1, 2));
    
    // The since-version box and the version list share one row, which becomes the third row of the
    // three-row grid.
    rightCont.add(cont, BorderLayout.NORTH);
    cont.add(m_useChangesSinceVersion);
    cont.add(m_versions);
    
    setBorderPainter(new FixedBorderPainter(8, 5, 2, 5));
    setLayout(new BorderLayout(0, 0));
    this.add(applyContainer, BorderLayout.NORTH);
    
    EwtContainer secondPart = new EwtContainer();
    secondPart.setLayout(new BorderLayout(0, 12));
    this.add(secondPart, BorderLayout.CENTER);
    
    secondPart.add(topofsouth, BorderLayout.NORTH);
  }

  protected void initializePage()
    throws VtoException
  {
    // Credentials and the session come from the property sheet's destination, while the flags
    // shown below are read from this page's own destination object.
    VtozDestination destinationObj =
      ((VtozScriptPropertySheet) getPS()).getDestination();

    destinationObj.getSourceSession();

    LWChoice       tsNamesChoice       = null;
    LWChoice       srcIndexTsNameChoice = null;
    LWChoice       destTSChoice        = null;

    int   numCopies   = 1;

    String errMesg = "";

    VxxTargetCredentials scriptCreds =
      destinationObj.getDestinationCredentials();

    // Without destination credentials the page cannot initialize; the two messages are joined into
    // one exception text.
    if (null == scriptCreds)
    {
      errMesg = m_vtozMsgBundle.getMessage("9068", false) +
           m_vtozMsgBundle.getMessage("9069", false);
      throw new VtoException(errMesg);
    }

    destinationObj.setDestCredentials(scriptCreds);

    try
    {
      VbozDestination dO = (VbozDestination) getObject();

      // The stored flags decide the starting state. When original is set, the change boxes stay
      // disabled. Otherwise change-options is selected and the first flag found set, in the order
      // changes, change4, since-version, is selected. If none of the three is set, no change box
      // is selected.
      if(dO.getUseOriginal())
      {
      	m_useOriginal.setState(true);
      	m_useChange4.setEnabled(false);
      	m_useChanges.setEnabled(false);
      	m_useChangesSinceVersion.setEnabled(false);
      }
      else
      {
      	m_useChangeOptions.setState(true);
      	m_useChange4.setEnabled(true);
      	m_useChanges.setEnabled(true);
      	m_useChangesSinceVersion.setEnabled(true);
      	
      	if (dO.getUseChanges())
      	{
         m_useChanges.setState(true);
      	}
      	else if (dO.getUseChange4())
      	{
	      m_useChange4.setState(true);
	    }
      	else if (dO.getUseSinceVersion())
      	{
	      m_useChangesSinceVersion.setState(true);
	      m_versions.setEnabled(true);
      	}
      }
	  
	  // The list is filled in every case and then enabled only if the since-version box is
	  // selected.
	  populateVersionsChoice(dO);
	  m_versions.setEnabled(m_useChangesSinceVersion.getState());

    }
    catch (VboInsufficientInitException ie)
    {
      // Each backend failure is traced and rethrown as a VtoException, so callers handle a single
      // exception type.
      VxxtTRACE.stackTrace(ie);
      throw new VtoException("Insufficient init exception");
    }
    catch (VdbSQLException se)
    {
      VxxtTRACE.stackTrace(se);
      throw new VtoException("SQL exception getting tablespaces");
    }
    catch (VdbLostConnectionException le)
    {
      VxxtTRACE.stackTrace(le);
      throw new VtoException("Lost connection exception getting tablespaces");
    }
    finally
    {
      // The sheet's destination session is closed whether or not initialization succeeded. A
      // failure while closing is rethrown the same way, and under Java rules it replaces any
      // exception already propagating from the try block.
      try
      {
        if (null != destinationObj)
        {
          destinationObj.closeDestinationSession();
        }
      }
      catch (VdbSQLException se)
      {
        VxxtTRACE.stackTrace(se);
        throw new VtoException("SQL exception getting tablespaces");
      }
      catch (VdbLostConnectionException le)
      {
        VxxtTRACE.stackTrace(le);
        throw new VtoException("Lost connection exception getting tablespaces");
      }
    }
  }
  
   
  private void populateVersionsChoice(VbozDestination sO) 
  throws VdbSQLException, VdbLostConnectionException, VboInsufficientInitException
  {
    // Clearing first keeps repeated initialization from duplicating entries; only the first column
    // of each version row is shown.
    m_versions.removeAll();
    String[][] allVersions = m_destinationObj.getVersions();
    // The stored number is turned into text so it can be selected by its label; for example, a
    // stored 3 selects the entry whose text is "3".
    String sifV = new Integer(sO.getSinceVersion()).toString();
    
    if (allVersions != null)
    {
      int nv = allVersions.length;
      
      for (int i = 0; i < nv; i++)
      {
        m_versions.add(allVersions[i][0]);
      }
    }
    
    if (sifV.equals(""))
    {
      m_versions.select(0);
    }
    else
    {
      m_versions.select(sifV);
    }
  }
  
  /**
   * Choosing the change options clears the original flag and also selects and saves change4 as the
   * default variant. Only a selection is saved, not a box the group clears, and the list's only
   * while since-version is chosen. The list is re-enabled from the since-version state after every
   * selection, including selections in the list itself.
   */
  public void itemStateChanged(ItemEvent e)
  {
    // Deselection events, such as those a group sends when another box takes its place, are
    // ignored.
    if (e.getStateChange() != ItemEvent.SELECTED)
      return;
    if (e.getSource() == m_useOriginal)
    {
      m_useChange4.setEnabled(false);
      m_useChanges.setEnabled(false);
      m_useChangesSinceVersion.setEnabled(false);
      applyOriginal();
      
    } 
    else
    {
      if (e.getSource() == m_useChangeOptions)
      {
        m_useChange4.setEnabled(true);
        m_useChanges.setEnabled(true);
        m_useChangesSinceVersion.setEnabled(true);
        // Change4 is selected and saved here so that switching to the change options leaves one
        // change flag set. applyOriginal records the original box, which the group has just
        // cleared.
        m_useChange4.setState(true);
        applyOriginal();
        applyChange4();
        
      }
      
      if (e.getSource() == m_useChanges)
      {
        applyChangeMade();
        
      } 
      
      if (e.getSource() == m_useChange4)
      {
        applyChange4();
        
      }
      
      // Changing the list selection while since-version is chosen saves both the flag and the
      // chosen number.
      if (e.getSource() == m_useChangesSinceVersion ||
      	  e.getSource() == m_versions && m_useChangesSinceVersion.getState())
      {
        applyChangeMadeSinceVersionX();
      } 
    }
    
    m_versions.setEnabled(m_useChangesSinceVersion.getState());
  }
  
  private void applyOriginal()
  {
    // Saves the original box's current state, so false is written as well as true. The page is
    // marked modified even when the write fails.
    try
    {
      ((VbozDestination) this.getObject()).setUseOriginal(m_useOriginal.getState());
    }
    catch (VboInsufficientInitException x)
    {
      VxxtTRACE.out("Error attempting to save Original-option setting.");
      VxxtTRACE.stackTrace(x);
    }
    this.setModified(true);
  }

  private void applyChangeMade()
  {
    // Clears the other two change flags before saving this one, so at most one change flag stays
    // set in the destination.
    try
    {
      ((VbozDestination) this.getObject()).setUseChange4(false);
      ((VbozDestination) this.getObject()).setUseSinceVersion(false);
      ((VbozDestination) this.getObject()).setUseChanges(m_useChanges.getState());
    }
    catch (VboInsufficientInitException x)
    {
      VxxtTRACE.out("Error attempting to save Change-option setting.");
      VxxtTRACE.stackTrace(x);
    }
    this.setModified(true);
  }
  
  private void applyChange4()
  {
    // Same pattern as applyChangeMade: the other two change flags are cleared first, then
    // change4's state is saved.
    try
    {
      ((VbozDestination) this.getObject()).setUseChanges(false);
      ((VbozDestination) this.getObject()).setUseSinceVersion(false);
      ((VbozDestination) this.getObject()).setUseChange4(m_useChange4.getState());
    }
    catch (VboInsufficientInitException x)
    {
      VxxtTRACE.out("Error attempting to save Change-option setting.");
      VxxtTRACE.stackTrace(x);
    }
    this.setModified(true);
  }
  
  private void applyChangeMadeSinceVersionX()
  {
    try
    {
      ((VbozDestination) this.getObject()).setUseChanges(false);
      ((VbozDestination) this.getObject()).setUseChange4(false);
      ((VbozDestination) this.getObject()).setUseSinceVersion(m_useChangesSinceVersion.getState());
      // The version number is saved only when the list has a selection; with an empty list the
      // stored number is left unchanged. The entry text is parsed as an integer, so the entry "12"
      // is saved as 12.
      String siv = "";
      siv = m_versions.getSelectedItem(); 
      if (siv != null)
        ((VbozDestination) this.getObject()).setSinceVersion(Integer.parseInt(siv));
    }
    catch (VboInsufficientInitException x)
    {
      VxxtTRACE.out("Error attempting to save Change-option setting.");
      VxxtTRACE.stackTrace(x);
    }
    this.setModified(true);
  }
}
