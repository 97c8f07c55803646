/*
 * Loads the native library once, when the class is initialised, and binds native rule-engine calls
 * to a shared VdkbItwAttributesObject. The native side reports back through callback methods,
 * which write the tuning session id and client pointer into that object or raise
 * VdkbItwExpertException.
 */
package oracle.sysman.vdkb.itw;

public class VdkbItwNativeExpert
{
	

	
	  static
	  {
	    System.loadLibrary("xpcrto");
	  }
	  

	  
	  
	  public VdkbItwNativeExpert(VdkbItwAttributesObject currAttrs)
	  {
	    m_currAttrs = currAttrs;

	  }
	  
	  public native void initRuleEngine() throws Exception;
	  
	  protected void    setXPTuneIdCb(int tuneId) { m_currAttrs.setXPTuneId(tuneId);
	  }

      private void setXPClientPtrCb(int clientPtr) { m_currAttrs.setXPClientPtr(clientPtr); }

	  
	  public native boolean deleteTuneSession(String repConnDesc, int tuneId);


      private void exceptionCb(String errMessage) throws Exception {
    	  throw new VdkbItwExpertException(errMessage);
      }
      
      
      protected VdkbItwAttributesObject m_currAttrs;

}
