/*
 * Generates the script and report for the current tune id on a background thread and notifies the
 * listener on success. Afterwards it always clears the thread handle and both file names.
 */
package oracle.sysman.vdkb.itw;

public class VdkbItwNativeXPReports
  extends VdkbItwNativeXPThread
  implements Runnable
{
  public VdkbItwNativeXPReports(VdkbItwAttributesObject currAttrs) {
	  super(currAttrs);
  }
  
  public void run() {
    if (generateReports(m_currAttrs.getRepConnStr(),
		  		        m_currAttrs.getXPTuneId(),
		                m_currAttrs.getScriptName(),
						m_currAttrs.getReportName())) {
    	//Tell listeners that the thread has ended
    	if (getXPThreadListener() != null)
    		getXPThreadListener().procThreadComplete();
    } 
	
    setXPThread(null);
    m_currAttrs.setScriptName(null);
    m_currAttrs.setReportName(null);
  
  }
  
  
  /**
   * Returns the thread already running, or the newly started one; the handle is cleared only at
   * the end of run.
   */
  public Thread startGenReportsThread()
  {
    Thread xpThread = getXPThread();
    if (xpThread == null)
    {
      xpThread = new Thread(this);
      setXPThread(xpThread);
      xpThread.start();
    }
    
    return xpThread;
  }
  
  
  


  private native boolean generateReports(String repConnStr,
                                         int    tuneId,
                                         String scriptName,
                                         String reportName );
  
	  
}
