/*
 * Shared base for the three worker classes, holding the worker thread, the native operation's
 * thread id and a single listener. The callbacks wipCb, stepCb, cancelCb and exceptionCb forward
 * native progress to the listener and do nothing when none is set. cancelOperation announces the
 * cancel and then asks native code to stop the operation with the stored id.
 */
package oracle.sysman.vdkb.itw;

import oracle.sysman.emSDK.common.nls.MessageBundle;

public class VdkbItwNativeXPThread
  extends VdkbItwNativeExpert
{
  public VdkbItwNativeXPThread(VdkbItwAttributesObject currAttrs)
  {
	  super(currAttrs);
   
  }

  /**
   * Replaces rather than adds: only one listener is held, so a later call drops the earlier one.
   */
  public void addThreadListener(VdkbItwThreadListener threadListener)
  {
    m_threadListener = threadListener;
    
  }
 
  public void cancelOperation()
  {
    // An id of 0 means no operation is running; VdkbItwNativeXPRec.run resets it to 0 when it
    // finishes.
    if (getXPThreadId() != 0) {
      
      
      if (m_threadListener != null) {
        String msg;
        msg = m_msgBundle.getMessage("3000", false);
        
        m_threadListener.procThreadMessage(msg);
      } 
      
      cancelThreadOper(getXPThreadId());
      
     
    } 
  } 
  
  protected Thread getXPThread() { return m_thread; } 
  protected void   setXPThread(Thread thread) { m_thread = thread; }
  
  protected int getXPThreadId() { return m_threadId; }
  protected void   setXPThreadId(int threadId) { m_threadId = threadId; }
  
  protected VdkbItwThreadListener getXPThreadListener() { return m_threadListener; }
  protected void   setXPThreadListner(VdkbItwThreadListener threadListener) { m_threadListener = threadListener; }
  
  /**
   * Reports the error to the listener instead of throwing it; without a listener the message is
   * dropped.
   */
  protected void exceptionCb(String strMessage) throws Exception
  {
    if (m_threadListener != null) {
      m_threadListener.procThreadException(strMessage);
    } 
    


  } 
  
  protected void wipCb(String strMessage)
  {
    if (m_threadListener != null) {
      m_threadListener.procThreadMessage(strMessage);
    } 
  } 
  
  protected void stepCb() throws InterruptedException {
	  if (m_threadListener != null) {
      m_threadListener.procThreadStep();
    } 
  } 
  
  /**
   * The cancel message is sent before procThreadCancelled, so the listener receives the text
   * first.
   */
  protected void cancelCb() {
	  if (m_threadListener != null) {
		  String msg;
          msg = m_msgBundle.getMessage("3001", false);
		  m_threadListener.procThreadMessage(msg);
		  m_threadListener.procThreadCancelled();
	  } 
  } 
  
  protected native boolean cancelThreadOper(int threadId);

  
  private static MessageBundle m_msgBundle = new MessageBundle("VdkbItw");  
  private Thread m_thread = null;
  private int    m_threadId = 0;
  private VdkbItwThreadListener m_threadListener = null;
}
