/*
 * Runs one of two comparison steps of a database component on its own thread. When the filter flag
 * is set, run calls doDiffFilter; otherwise it calls performPersistentComparison with the
 * recompare flag given at construction. Choose the step with setFilter or setPopulate before
 * start. A comparison exception is traced and shown in an alert.
 */
package oracle.sysman.vtz.vtzc;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.vbo.vboz.VbozComparisonException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class ViewCompareThread extends Thread
{
  boolean m_recompare;
  VtzcDbComponent m_dbComponent;
  boolean m_doFilter=false;

  ViewCompareThread(VtzcDbComponent dbComp, boolean recompare)
  {
    this.m_recompare = recompare;
    this.m_dbComponent = dbComp;
  }

  public void setFilter(){
    this.m_doFilter = true;
  }
  
  public void setPopulate(){
    this.m_doFilter = false;
  }
  
  public void run()
  {
    try
    {
        if(this.m_doFilter)
            m_dbComponent.doDiffFilter();
        else
            m_dbComponent.performPersistentComparison(m_recompare);
    }
    catch (VbozComparisonException e)
    {
      new Throwable().printStackTrace();

      VxxtTRACE.stackTrace(e);

      // The cast needs the parent of the component's container to be a BufferedFrame, which
      // becomes the owner of the alert.
      AppAlert alert = new AppAlert(
            (BufferedFrame) m_dbComponent.myContainer.getParent(), 0, 1);
      alert.setTitle(VtzcDbComponent.m_msgBundle.getMessage("10031", false));
      alert.setMessage(VtzcDbComponent.m_msgBundle.getMessage("10030", false));
      alert.setIcon(m_dbComponent.m_vtzcImgBundle.getImage("1030"));
      alert.runAlert();
    }
  }
}
