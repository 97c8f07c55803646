package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 * This interface has accessor and mutator methods required for implementing a
 * change plan object and managing a change plan object.
 *<p>
 * @see oracle.sysman.vbo.vboz.VbozObjectOperations
 * @see oracle.sysman.vbo.vboz.VbozPlan
 * @see oracle.sysman.vbo.vboz.VbozPlanImpl
 * @see oracle.sysman.vbo.vboz.VbozPlanHelper
 */
public interface VbozPlanOperations extends VbozObjectOperations
{

  /**
   * Return the name of the currently active Change Manager user.
   *<p>
   * @return the name of the current user.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  String getCurrentActiveCMUserName () throws VboInsufficientInitException;

  /**
   * Set the name of the currently active Change Manager user.
   *<p>
   * @param   currentcmusername   the name of the currently active Change
   * Manager user
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setCurrentActiveCMUserName (String currentcmusername) throws VboInsufficientInitException;

  /**
   * Return the object name of this change plan object (i.e. excluding the
   * owner).
   *<p>
   * @return the change plan object name.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  String getObjectName ()
    throws VboInsufficientInitException;

  /**
   * Set the name of this change plan object (i.e. excluding the owner).
   *<p>
   * @param objectName the change plan object name.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setObjectName (String objectName)
    throws VboInsufficientInitException;

  /**
   * Return the plan id (internal) for this change plan object.
   * <p>
   * @return the change plan id.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  int getPlanId ()
    throws VboInsufficientInitException;

  /**
   * Return the source database for this change plan object.
   *<p>
   * @return the source database.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  String getSourceDb ()
    throws VboInsufficientInitException;

  /**
   * Set the source database for this change plan object.
   * <p>
   * @param sourceDb the change plan object source database.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setSourceDb (String sourceDb)
    throws VboInsufficientInitException;

  /**
   * Return the Change Plan description.
   *<p>
   * @return the change plan description.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  String getDescription ()
    throws VboInsufficientInitException;
   
  /**
   * Set the Change Plan description.
   *<p>
   * @param description the change plan description.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setDescription (String description)
    throws VboInsufficientInitException;
   
  /**
   * Get the ignore physical attribute setting.
   *<p>
   * @return ignore physical setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getIgnorePhysical ()
    throws VboInsufficientInitException;
   
  /**
   * Set the ignore physical attribute setting.
   *<p>
   * @param ignorePhysical the ignore physical setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setIgnorePhysical (boolean ignorePhysical)
    throws VboInsufficientInitException;
   
  /**
   * Get the ignore tablespace attribute setting.
   *<p>
   * @return ignore tablespace setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getIgnoreTablespace ()
    throws VboInsufficientInitException;
   
  /**
   * Set the ignore tablespace attribute setting.
   *<p>
   * @param ignoreTablespace the ignore tablespace setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setIgnoreTablespace (boolean ignoreTablespace)
    throws VboInsufficientInitException;

  /**
   * Get the preserve columns attribute setting.
   *<p>
   * @return preserve columns setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getPreserveColumns ()
    throws VboInsufficientInitException;
   
  /**
   * Set the preserve columns attribute setting.
   *<p>
   * @param preserveColumns the preserve columns setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setPreserveColumns (boolean preserveColumns)
    throws VboInsufficientInitException;
   
  /**
   * Get the preserve column precision attribute setting.
   *<p>
   * @return preserve column precision setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getPreserveColPrecision ()
    throws VboInsufficientInitException;
   
  /**
   * Set the preserve column precision attribute setting.
   *<p>
   * @param preserveColPrecision the preserve column precision setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setPreserveColPrecision (boolean preserveColPrecision)
    throws VboInsufficientInitException;

  /**
   * Get the preserve grants attribute setting.
   *<p>
   * @return preserve grants setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getPreserveGrants ()
    throws VboInsufficientInitException;
   
  /**
   * Set the preserve grants attribute state.
   *<p>
   * @param preserveGrants the preserve grants setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setPreserveGrants (boolean preserveGrants)
    throws VboInsufficientInitException;
   
  /**
   * Get the match constraints by definition value.
   *<p>
   * @return match constraints by definition.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getMatchConstsByDef ()
    throws VboInsufficientInitException;

  /**
   * Get the match constraints by definition ignore For new constraints value.
   *<p>
   * @return match constraints by definition ignore for new constraints.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getMatchConstsIgnoreNames ()
    throws VboInsufficientInitException;

  /**
   * Set the match constraints by definition state.
   *<p>
   * @param matchConstrsByDef the match constraints by definition state.
   * @param matchConstrsIgnoreNames the match constraints ignore names 
   * state.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setMatchConstsByDef (boolean matchConstrsByDef, boolean matchConstrsIgnoreNames)
    throws VboInsufficientInitException;

  /**
   * Get the preserve constraints attribute setting.
   *<p>
   * @return preserve constraints setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getPreserveConstraints ()
    throws VboInsufficientInitException;

  /**
   * Set the preserve constraints attribute state.
   *<p>
   * @param preserveConstraints the preserve constraints setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setPreserveConstraints (boolean preserveConstraints)
    throws VboInsufficientInitException;

  /**
   * Get the update snapshot refresh dates attribute setting.
   *<p>
   * @return update snapshot refresh dates setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  boolean getUpdSnapRefDates ()
    throws VboInsufficientInitException;

  /**
   * Set the update snapshot refresh dates attribute state.
   *<p>
   * @param updSnapRefDates the update snapshot refresh dates setting.
   * @throws VboInsufficientInitException if the required
   * login, domain object factory or plan object factory cannot be found.
   */
  void setUpdSnapRefDates (boolean updSnapRefDates)
    throws VboInsufficientInitException;

  /**
   * Check if this plan is manuel creating at ui.
   *@return the flag to check if plan is manuel creating.
   */
  public boolean getManuelCreating();

  /**
   * Set the flag of manuel creating at ui.
   *@param isManuel the flag to check if plan is manuel creating.
   */
  public void setManuelCreating(boolean isManuel);

  /**
   * Returns the modified date for the plan
   * @return Modified date as a string
   */
  public String getModifiedDate();

  /**
   * Returns the created date for the plan
   * @return Created date as a string
   */
  public String getCreateDate();

  /**
   * Set the copy data attribute setting.
   *<p>
   * @param copyData the copy data state.
   * @throws VboInsufficientInitException if the required login, domain object
   * factory or plan object factory cannot be found.
   */
  void setCopyDataState (boolean copyData)
    throws VboInsufficientInitException;

  /**
   * Get the copy data attribute setting.
   *<p>
   * @return the copy data state.
   * @throws VboInsufficientInitException if the required login, domain object
   * factory or plan object factory cannot be found.
   */
   boolean getCopyDataState ()
    throws VboInsufficientInitException;

  /**
   * Get the 'do logical SQL compare' state.
   *<p>
   * @return the do logical SQL compare state of the plan's options.
   * @throws VboInsufficientInitException if the required login, domain object
   * factory or PlanImpl cannot be found.
   */
  boolean getDoLogicalSQLCompareState ()
    throws VboInsufficientInitException;

  /**
   * Set the 'do logical SQL compare' flag.
   *<p>
   * @param doLogicalSQLCompare the do logical SQL compare state. True means
   * that we should check the logical SQL state.
   * @throws VboInsufficientInitException if the required login, domain object
   * factory or plan object factory cannot be found.
   */
  void setDoLogicalSQLCompareState (boolean doLogicalSQLCompare)
    throws VboInsufficientInitException;

  /**
   * Get the online reorg enabled (OPTS column of CP) 
   *<p>
   * @return the onlineReorgEnabled.
   * @throws VboInsufficientInitException
   */
  boolean getOnlineReorgEnabled() throws VboInsufficientInitException;

  /**
   * Set the online reorg enabled in the object
   *<p>
   * @param onlineReorgEnabled the onlineReorgEnabled to set.
   * @throws VboInsufficientInitException
   */
  void setOnlineReorgEnabled (boolean onlineReorgEnabled) throws VboInsufficientInitException;
  
  /**
   * Get the online reorg Primary (OPTS column of CP) 
   *<p>
   * @return the onlineReorgPrimary.
   * @throws VboInsufficientInitException
   */
  boolean getOnlineReorgMethodPrimary() throws VboInsufficientInitException;

  /**
   * Set the online reorg Primary
   *<p>
   * @param onlineReorgPrimary the onlineReorgPrimary to set
   * @throws VboInsufficientInitException
   */
  void setOnlineReorgMethodPrimary (boolean onlineReorgPrimary) throws VboInsufficientInitException;

  /**
   * This methos returns the version number given
   * versionnumber index for the plan id/version=versionnumber.
   * @param i
   * @return int
   * @throws VboInsufficientInitException
   */
  int getVersionNo(int i) throws VdbSQLException,VdbLostConnectionException, VboInsufficientInitException;

  /**
   * Return the 'latest'/current version number for the change plan.
   *
   * return The 'latest'/current version number for the change plan.
   */
  int getCurrentVersionNo();

  /**
   * This methos returns the name, version, and modified date of the
   * versions out there for the plan id
   * @return String[][]
   */
  String[][] getVersions() throws VdbSQLException,VdbLostConnectionException ;

  /**
   * Return the plan id given the owner and the name.
   * @return int
   */
  public int getPlanIdGivenOwnerandName(String owner,String name)  throws VdbSQLException,VdbLostConnectionException ;

  /**
   * This method removes the latest version number of this plan from
   * the database.
   * NOTE: The user of this method and therefore this interface should
   * remember to update this current object.
   * @param s
   * @throws VboDataSourceUpdateException
   */
  void removeVersion(String s) throws VboDataSourceUpdateException;
 
  /**
   * Checks to see if the latest version the plan is in use for
   * execution.
   * @return boolean
   */
  boolean showLatestVersion(String planname) throws VdbSQLException,VdbLostConnectionException, VboInsufficientInitException;

  /**
   * Returns the minimized details of the plans with earlier versions out there.
   * @return String[][]
   */
  String[][] getMinDetails(int mask) throws VboDataSourceUpdateException;
  
  /**
   * Sets the data mover percentage for data mover plans
   * @param p_PercentageToCopy
   */
  public void setDataMoverPercentage(int p_PercentageToCopy)
	  throws VboInsufficientInitException;
  
  /**
   * Gets the data mover percentage for data mover plans
   * @return -1 for a non data mover plan
   */
  public int getDataMoverPercentage()
	  throws VboInsufficientInitException;

   /**
    * Store Physical Memory Optimization attributes
    */  
  public void setPMOAttributes (VbozPMOAttributes pmoAttributes)
   throws VboInsufficientInitException;


   /**
    * Return Physical Memory Optimization attributes
    * @return PMO attributes database.
    */
  public VbozPMOAttributes getPMOAttributes ()
   throws VboInsufficientInitException;

   /**
    * Set the Use PMO attribute setting.
    *<p>
    * @param usePMO state.
    * @throws VboInsufficientInitException if the required login, domain object
    * factory or plan object factory cannot be found.
    */
   void setPMOActive (boolean usePMO)
     throws VboInsufficientInitException;

   /**
    * Get the  Use PMO attribute setting.
    *<p>
    * @return PMO active state.
    * @throws VboInsufficientInitException if the required login, domain object
    * factory or plan object factory cannot be found.
    */
   boolean getPMOActive ()
     throws VboInsufficientInitException;

   /**
    * Get the Physical Memory Optimization scale
    */

   int getStorageScale ()
     throws VboInsufficientInitException;

   /**
    * Set the Physical Memory Optimization scale
    */

   void setStorageScale (int storageScale)
     throws VboInsufficientInitException;


   /** 
    * Set the value of m_propStatistics which is propagates statistics of 
    * this plan
    * @param val
    * @throws VboInsufficientInitException
    */
   void setPropagateStatistics(boolean val) 
     throws VboInsufficientInitException;
   
   /** 
    * Get the value of the propagates statistics for this plan
    * @return the propagate statistics state.
    * @throws VboInsufficientInitException
    */
   boolean getPropagateStatistics() throws VboInsufficientInitException;
   
} // interface VbozPlanOperations
