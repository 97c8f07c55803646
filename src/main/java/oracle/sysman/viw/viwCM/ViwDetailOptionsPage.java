/*
 * Options tab of a detail sheet, backed by a report options object. On creation it sizes itself
 * with the sheet app's font metrics, then lets the options add and initialize their controls.
 * updateObject writes the control values back through the options object's update.
 */
package oracle.sysman.viw.viwCM;

import oracle.sysman.emSDK.adminObj.client.GuiException;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;

public class ViwDetailOptionsPage extends ViwDetailPage
{
public ViwDetailOptionsPage(ViwReportOptions opt)
  {
    super(ViwUtil.getMessage("3014"));
    m_opt=opt;
  }

  protected void onCreatePage()
  {
     // The cast assumes this page is inside a ViwDetailPropertySheet; any other sheet type throws
     // ClassCastException.
     ViwDetailPropertySheet  sheet=(ViwDetailPropertySheet)getPropSheet();
     ViwUtil.setWindowSize(this, 33, 18, sheet.getApp().getFontMetrics());
     m_opt.addControls(this);
     initializePage();
     validate();
     setModified(true);
  }

  /**
   * The controls get the selected metadata only when the sheet is a detail property sheet whose
   * app is a ViwCMApp. In every other case initControls receives null.
   */
  protected  void  initializePage()
  {
     PropertySheet sheet=getPropSheet();
     ViwCMMetaData md=null;  
     if (sheet instanceof ViwDetailPropertySheet) 
     {
       ViwApp app=((ViwDetailPropertySheet)sheet).getApp();
       if (app instanceof ViwCMApp)
          md=((ViwCMApp)app).getSelectedMetaData();
     }
     m_opt.initControls(md);
  }

  /**
   * Any GuiException from the options update propagates to the caller.
   */
  protected void updateObject() throws GuiException
  {
    m_opt.update();
  }

  protected void finalize() throws Throwable
  {
    ViwCMUtil.VERBOSE_TRACE(toString()+".finalize()");
    m_opt=null;
    super.finalize();
  }

  ViwReportOptions       m_opt=null;
}
