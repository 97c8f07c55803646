package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 *
 * VbozBaselineOperations is abstract interface, which defines all common functions 
 * which VbozBaseline specific
 * 
 * @see VbozPlanOperations
 *
 */

public interface VbozBaselineOperations
  extends VbozPlanOperations
{

  //-----------------------------------------------------------------------------
  // Baseline Specific functions
  //-----------------------------------------------------------------------------

  /**
   * Save baseline scope spec for future capture
   * @param byteSpec scope spec in a byte array
   * @exception VboDataSourceUpdateException
   */
  public void setScopeSpec(byte[] byteSpec) throws VboDataSourceUpdateException;
  
  /** 
   * Get scope spec for baseline
   * @return byte[] scope spec in a byte array
   * @exception VboDataSourceUpdateException
   */
  public byte[] getScopeSpec() throws VboDataSourceUpdateException;
  
  /**
   * return baseline text
   * @return String baseline scope spec in text
   */
  public String getScopeSpecText();

  /**
  *  Start baseline capture; the callback is called during baseline capture
  * @param baselineName name of baseline
  * @param callback VbozCaptureCallback which is registered to enable call back function during capture
  * @param credentials VxxTargetCredentials for access to the target
  */
  public void startCapture(VbozCaptureCallback callback, String baselineName, VxxTargetCredentials credentials);  

  /**
  *  get names for all schemas that are included in baseline
  *  @param baselineName name of baseline
  *  @exception VboDataSourceUpdateException
  */
  public String[] getCapturedBaselineSchemas(String baselineName) throws VboDataSourceUpdateException;

  /**
  *  get baseline attribute related info in html 
  */
  public String getBaselineSpecInHTML();

  /**
  *  advise baseline capture to stop capture process
  */
  public void stopCapture();

  /**
  * adjust baseline capture speed
  */ 
  public void setSpeed(boolean bIdle);
}
