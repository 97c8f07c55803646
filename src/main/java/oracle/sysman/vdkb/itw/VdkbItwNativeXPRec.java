/*
 * Generates tuning recommendations on a background thread. It first deletes the tuning session the
 * attributes object holds, if any, and then calls the native genRecommendations with the
 * repository and target connections, the domain, workload and schema options. It notifies the
 * listener on success and then clears the thread handle and thread id.
 */
package oracle.sysman.vdkb.itw;

public class VdkbItwNativeXPRec
  extends VdkbItwNativeXPThread
  implements Runnable
{
  public VdkbItwNativeXPRec(VdkbItwAttributesObject currAttrs)
  {
    super(currAttrs);
    
  }
  
  public void run()
  {
	boolean bRC = true;
	//Get TuneId active structure before overwritten
    int     iTTS = m_currAttrs.getXPTuneId();
    
    // With no session held, bRC stays true and generation proceeds directly.
    if (iTTS != VdkbItwAttributesObject.UNKNOWN_OBJ_ID) {
      bRC = deleteTuneSession(m_currAttrs.getRepConnStr(),
		                      iTTS);
    

      if (bRC)	{
      //Ensure the XP Tune ID is reset
       m_currAttrs.setXPTuneId(VdkbItwAttributesObject.UNKNOWN_OBJ_ID);
     
      }
    }
    if (m_currAttrs.getTraceMode()) {
    	System.out.println(" > Generating Recommendations... \n");
    }
    
    // If the delete failed, bRC is false, generation is skipped and the listener is not notified,
    // yet the thread state is still cleared.
    if (bRC && genRecommendations(m_currAttrs.getRepConnStr(),
                                  m_currAttrs.getTargDbConnStr(),   
                                  m_currAttrs.getTargDbSvcDisplay(),
                                  m_currAttrs.getTargDbSvcConnectAs(),
                                  m_currAttrs.getDomainUser(),
    		                      m_currAttrs.getApplType(),
    		                      m_currAttrs.getRefreshWorkload(),
    		                      m_currAttrs.getWorstSQLFocus(),
                                  m_currAttrs.getSelectedSchema())) 
    {
    	//Tell listeners that previous tuning session has been purged and thread has ended
    	if (getXPThreadListener() != null) 
    		getXPThreadListener().procThreadComplete();
    } 
	
    setXPThread(null);
	// Resetting the id to 0 makes a later cancelOperation do nothing.
	setXPThreadId(0);
  }
  
  /**
   * Unlike the other start methods, this returns nothing and silently ignores the call while a
   * thread is held.
   */
  public void startGenRecThread()
  {
    if (getXPThread() == null)
    {
      setXPThread(new Thread(this));
      getXPThread().start();
    }
    
  }

private native boolean genRecommendations(String repConnStr,
                                          String targDbConnStr, 
                                          String targDbSvcDisplay,
                                          String targDbSvcConnectAs,
                                          String domainUser,
                                          String applType,
                                          boolean refreshWorkload,
                                          boolean worstSQLFocus,
                                          String[] schemaList);

}
