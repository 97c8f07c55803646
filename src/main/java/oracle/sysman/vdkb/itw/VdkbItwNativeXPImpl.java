/*
 * Runs the native implementRec on its own thread, using the repository connection, tune id and the
 * script, report and tablespace options from the shared attributes object. It notifies the
 * listener on success and then clears those one-shot inputs. getImplSteps turns the same options
 * into the list of step messages the run will perform.
 */
package oracle.sysman.vdkb.itw;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VdkbItwNativeXPImpl
  extends VdkbItwNativeXPThread
  implements Runnable
{
  public VdkbItwNativeXPImpl(VdkbItwAttributesObject currAttrs) {
	  super(currAttrs);
  }
  
  public void run() {
	  
    // Only on success is the tune id reset and the listener told; on failure neither happens, but
    // the thread handle and inputs below are still cleared.
    if (implementRec(m_currAttrs.getRepConnStr(),
	   		         m_currAttrs.getXPTuneId(),
                     m_currAttrs.getImplementsNow(),            
	                 m_currAttrs.getScriptName(),
					 m_currAttrs.getReportName(),
		             m_currAttrs.getExpertTSName())) 	
    {
	   	//Ensure the XP Tune ID is reset
	    m_currAttrs.setXPTuneId(VdkbItwAttributesObject.UNKNOWN_OBJ_ID);
     
	    //Tell listeners that the thread has ended
	    if (getXPThreadListener() != null) 
	    	getXPThreadListener().procThreadComplete();
    } 
	
    // Clearing the handle is what lets startImplRecThread start a new thread on its next call.
    setXPThread(null);
    
    //Reset in/out params so not used accidentally again
	m_currAttrs.setImplementNow(false);   
	m_currAttrs.setScriptName(null);
	m_currAttrs.setReportName(null);
	m_currAttrs.setExpertTSName(null);
	
  }
  
  /**
   * While a thread handle is held, this returns that thread instead of starting a second one.
   */
  public Thread startImplRecThread()
  {
    if (getXPThread() == null)
    {
      Thread xpThread = new Thread(this);
      setXPThread(xpThread);
      xpThread.start();
      return xpThread;
    }
    
    return getXPThread();
  }
  
  /**
   * Example: a script name set, implement-now false and a tablespace name set give a two-element
   * array holding messages 3004 and 3006, in that order.
   */
  public String[] getImplSteps() {
	  final int MAX_STEPS = 3;
	  String[]  allSteps  = new String[MAX_STEPS];
	  String[]  validSteps;
	  int       stepCount = 0;
	  
	  //Step 1 - script generation requested
	  if (m_currAttrs.getScriptName() != null) {
		  allSteps[stepCount++] = m_msgBundle.getMessage("3004", false);
	  }
	  //Step 2 - implement now requested
	  if (m_currAttrs.getImplementsNow()) {
		  allSteps[stepCount++] = m_msgBundle.getMessage("3005", false);
	  }
	  //Step 3 - expert TS name given
	  if (m_currAttrs.getExpertTSName() != null) {
		  allSteps[stepCount++] = m_msgBundle.getMessage("3006", false);
	  }

	  validSteps = new String[stepCount];
	  // When all three steps are requested, the full array is returned as is; otherwise the first
	  // stepCount entries are copied into a right-sized array.
	  if (stepCount == MAX_STEPS) {
		  validSteps = allSteps;
	  }
	  else {
		  for (int i = 0; i < stepCount; i++) {
			  validSteps[i] = allSteps[i];
	      }
	  }
	  
	  return validSteps;
	  
  }
  
  


  private native boolean implementRec(String repConnStr,
                                      int tuneId,
                                      boolean implementNow,
	 			                      String scrName,
	 			                      String rptName, 
                                      String expertTSName);
  

  
  
  private static MessageBundle m_msgBundle = new MessageBundle("VdkbItw");

	  
}
