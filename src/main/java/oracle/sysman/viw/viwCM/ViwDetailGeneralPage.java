/*
 * General tab of a detail sheet, titled with message 3013, that shows the controls of one report
 * object.
 */
package oracle.sysman.viw.viwCM;

import oracle.ewt.painter.FixedBorderPainter;

public class ViwDetailGeneralPage extends ViwDetailPage
{
 public ViwDetailGeneralPage(ViwTreeObjReport repObj)
  {
    super(ViwUtil.getMessage("3013"));
    m_repObj=repObj;
  }

  /**
   * The report object adds its controls to this page when the page is created, and the page is
   * marked modified so it counts as changed.
   */
  protected void onCreatePage()
  {
     m_repObj.addControls(this);
     setBorderPainter(new FixedBorderPainter(5,5,5,5));
     setModified(true);
  }

  /**
   * Nothing to load, because the report object fills in its controls while adding them.
   */
  protected  void  initializePage()
  {
  
  }  

  protected void finalize() throws Throwable
  {
    ViwCMUtil.VERBOSE_TRACE(toString()+".finalize()");
    m_repObj=null;
    super.finalize();
  }

  ViwTreeObjReport          m_repObj=null;
}
