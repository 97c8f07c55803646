package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vtz.VtzApplication;

public class VtozScriptImpactPage extends VtozDestLoggerPage 
{
  /**
  *  message bundle associated with this object.
  */
  private static MessageBundle m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

  /**
  *  Constructs the impact page for the given destination.
  */
  public VtozScriptImpactPage(VbozDestination destObj, VtzApplication theApp)
  {
    // The page title comes from the shared property-sheet bundle. The destination and application
    // are passed to VtozDestLoggerPage unchanged.
    super(m_vtozMsgBundle.getMessage("6023", false), 
      destObj, theApp);
  }

  /**
  *  Override of VtxPage#onSetActive().
  *  Sets up context id that was not known at constructor time.
  */
  public void onSetActive()
  {
    getPS().setHelpBook("master");
    getPS().setHelpTopic("vtzImpact_page_Script_Object");    
    // The help book and topic are set before the superclass activation runs.
    super.onSetActive();
  }
  
  /**
  *  Returns a label for the text area.
  */
  protected String getAreaLabel()
  {
    return m_vtozMsgBundle.getMessage("6024", false);
  }
  
  /**
   *  return the type of text being logged.
   */
  protected short getLogType()
  {
    return 2;
  }  
}

// End of class VtozScriptImpactPage
