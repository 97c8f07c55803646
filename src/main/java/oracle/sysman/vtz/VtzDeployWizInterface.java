package oracle.sysman.vtz;

import java.awt.MediaTracker;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.wizard.WizardDialog;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbo.vboz.VbozPlan;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.vtoz.VtozDestination;
import oracle.sysman.vto.vtoz.VtozPlan;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Interface defining the common methods across collect and deploy wizards.
 */
public interface VtzDeployWizInterface {


  /**
   * Returns the default width of the panel.
   * @return An <code>int</code> value indicating the default width of the panel.
   */
  public int getPanelWidth();

  /**
   * Returns The default height of the panel.
   * @return An <code>int</code> value indicating the default height of the panel.
   */
  public int getPanelHeight();

  /**
   * Gets the media tracker.
   * @return The global media tracker.
   */
  public MediaTracker getGlobalMediaTracker();

  /**
   * Gets the destination.
   * @return The destination.
   */
  public VbozDestination getVbozDest();

  /**
   * Gets the source credentials.
   * @return The source credentials.
   */
  public VxxTargetCredentials getSourceCred();

  /**
   * Sets the source credentials.
   * @param sourceCred The source credentials.
   */
  public void setSourceCred(VxxTargetCredentials sourceCred);

  /**
   * Gets the version manager server.
   * @return The version manager server.
   */
  public VboDBServer getWizVboServer();

  /**
   * Sets the destination.
   * @param src The destination.
   */
  public void setVbozDest( VbozDestination src);
  

  /**
   * vtoz counterpart of getVbozDest.
   */
  public VtozDestination getVtozDest();

  public void setVtozDest(VtozDestination src);
  /**
   * Takes a VtzBaseWizardPage, not VtzBaseWizardPage2.
   */
  public void displayTitle(VtzBaseWizardPage first);

  public WizardDialog getWizardDialog() ; 

  /**
   * The argument is an int despite the s prefix. getExecMode reads the value back.
   */
  public void setExecMode(int sExecMode ) ;

  public VdbIDLSession getRepositorySession();

  public int getPlanId();

  /**
   * Paired with disableFinish. The interface sets no ordering between them.
   */
  public void enableFinish();

  public void disableFinish();

  public BufferedFrame getWizFrame();

  public void setHistoryId(int histID);

  /**
   * Paired with removeSchemaMapWizardPage.
   */
  public void createSchemaMapWizardPage();

  public void removeSchemaMapWizardPage();

  /**
   * Both plan types are exposed, matching the two destination accessors.
   */
  public VtozPlan getVtozPlan() ;
  public VbozPlan getVbozPlan() ;

  public int getExecMode() ;

  public boolean isPlanMan() ;
  



  
}
