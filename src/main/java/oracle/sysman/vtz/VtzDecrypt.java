package oracle.sysman.vtz;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzDecrypt 
{

  private static MessageBundle m_vtzMsgBundle = null;

  /**
   * Usable only after init has loaded the native library successfully.
   */
  public native String decryptPassword( String encryptPass, String level) ;

  /**
   * A method, not a constructor, because it declares void. init therefore creates the bundle
   * itself when it is still null.
   */
  public void VtzDecrypt()
  {
    // Set up the message bundle.      
    m_vtzMsgBundle = new MessageBundle("Vtz");
    
  }


  /**
   * method: init
   *
   * Load the native decrypt library
   *
   * @return: true for success, otherwise false
   *
   */
  public boolean init( VtzApplication m_Self) 
  {
    String nativeFileName  ="";
    boolean bLoadLib=false;
    if (m_vtzMsgBundle == null)
    {
      m_vtzMsgBundle = new MessageBundle("Vtz");
    }
    try 
    {
       // System.loadLibrary maps this name to the platform file name, and failure lands in the catch blocks below.
       nativeFileName = "BridgeAppJRENative"  ;
       VxxtTRACE.out("Loading Decrypt DLL " + nativeFileName);
       System.loadLibrary(nativeFileName);
       bLoadLib= true;

    }
    catch(UnsatisfiedLinkError e) 
    {
      // exitApp runs before the failure is traced, and init then returns false.
      m_Self.getVtzApp().exitApp(
          2,
          true,
          m_vtzMsgBundle.getMessage("0028", false) + e.getMessage());
     
        VxxtTRACE.out("System.load() failed: " + e.getMessage());
        VxxtTRACE.stackTrace(e);
       
    }
    catch(SecurityException e) 
    {
      m_Self.getVtzApp().exitApp(
          2,
          true,
          m_vtzMsgBundle.getMessage("0028", false) + e.getMessage());
     
       VxxtTRACE.out("System.load() failed: " + e.getMessage());
        VxxtTRACE.stackTrace(e);
       
    }
   
    // True only when System.load returned without throwing.
    return bLoadLib;
  }
}
