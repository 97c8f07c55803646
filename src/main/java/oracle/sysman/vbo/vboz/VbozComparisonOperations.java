package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 *  VbozComparisonOperations interface
 */
public interface VbozComparisonOperations extends VbozObjectOperations
{

    /**
     * Set the initial command parameters for Compare.
     *
     * @param sb status callback
     * @param op String
     */
    public void startComparison(
      oracle.sysman.vbo.vboz.VbozComparisonStatusCallback sb,
      java.lang.String op);

    /**
     * Gets the id associated with the comparison.
     *
     * @return int
     * @throws VbozComparisonException
     */
    public int
    getComparisonId()
    throws oracle.sysman.vbo.vboz.VbozComparisonException;

    /**
     * Sets inital information about the comparison
     *
     * @param comparisonName String
     * @param comparisonDescription String
     * @param leftOwner String
     * @param leftName String
     * @param rightOwner String
     * @param rightName String
     * @param options int
     * @param specInfo byte[]
     * @param commParType boolean
     * @param inLeftInfo VxxTargetCredentials
     * @param inRightInfo VxxTargetCredentials
     * @param leftVersionNo int
     * @param rightVersionNo int
     * @throws VboDataSourceUpdateException
     */
    public void setComparisonInfo(java.lang.String comparisonName, java.lang
      .String comparisonDescription, java.lang.String leftOwner, java.lang
      .String leftName, java.lang.String rightOwner, java.lang
      .String rightName, int options, byte[] specInfo, boolean commParType,
      VxxTargetCredentials inLeftInfo, VxxTargetCredentials inRightInfo,
      int leftVersionNo, int rightVersionNo)
      throws VboDataSourceUpdateException, VboInsufficientInitException;

    /**
     * Set Comparison Creds
     * Saves the credentials for the left and right
     *
     * @param inLeftInfo VxxTargetCredentials
     * @param inRightInfo VxxTargetCredentials
     */
    public void setComparisonCreds(VxxTargetCredentials
                                                inLeftInfo,
                                                VxxTargetCredentials
                                                inRightInfo);

    /**
     * setExpanded
     *
     * @param leftDBObjectType int
     * @param unquotedSchema String
     * @param leftDBObjectName String
     * @param expanded boolean
     */
    public void setExpanded(int leftDBObjectType,
                             String unquotedSchema,
                             String leftDBObjectName, boolean expanded);

    /**
     * selectNode
     *
     * @param edbMObjectType int
     * @param unquotedSchema String
     * @param eDBObjectName String
     */
    public void selectNode(int edbMObjectType,
                                  String unquotedSchema,
                                  String eDBObjectName);

    /**
     * getDiffCollection
     * Get the contents of the diff collection for the node
     *
     * @return byte[]
     * @param leftDBObjectType int
     * @param unquotedSchema String
     * @param leftDBObjectName String
     */
    public byte[] getDiffCollection(int leftDBObjectType, java.lang.String
      unquotedSchema, java.lang.String leftDBObjectName)
      throws VboInsufficientInitException;

    /**
     * Save the comparison result, given the comparion information
     *
     * @throws VboDataSourceUpdateException
     */
    public void saveComparisonResult()
      throws VboDataSourceUpdateException, VboInsufficientInitException;

    /**
     * Restores a comparison
     *
     */
    public void showSavedComparisonResults(oracle.sysman.vbo.vboz.VbozComparisonStatusCallback sb,
                                           int leftVersionNo, int rightVersionNo, boolean exact)
                                           throws VbozComparisonException;

    /**
     * getComparisonName
     *
     * @return String
     */
    public java.lang.String getComparisonName();

    /**
     * setComparisonName
     *
     * @param comparisonName String
     */
    public void setComparisonName(java.lang
      .String comparisonName);

    /**
     * getDescription
     *
     * @return String
     */
    public java.lang.String getDescription();

    /**
     * setDescription. Sets the description for this comparison.
     *
     * @param description String
     */
    public void setDescription(java.lang
      .String description);


    /**
     * Returns boolean indicating existence of comparison in repository.
     *
     * @return boolean
     * @throws VbozComparisonException
     */
    public boolean
    isComparisonInRepository()
    throws oracle.sysman.vbo.vboz.VbozComparisonException;
    
    /**
     * createNewTree
     */
    public void createNewTree();
    
     /**
     * Gets the version number.
     * 
     * @return version no. of baseline
     * @param getSide side of the comparison to get the baseline for.
     */
    public int getVersionNo(int getSide)
                            throws VdbSQLException, VdbLostConnectionException,
                                   VboInsufficientInitException;
    
     /**
     * Gets the version numbers and dates for the versions.
     *
     * @return String[][]
     */
    public String [][] getVersions() 
             throws VdbSQLException, VdbLostConnectionException;
             
    /**
    * Returns the owner of the comparison's left.
    */
    public String getLeftOwner();
    /**
    * Returns the owner of the comparison's right.
    */
    public String getRightOwner();
    /**
    * Returns the name of the comparison's left object
    */
    public String getLeftName();
    /**
    * Returns the name of the comparison's right object
    */
    public String getRightName();
    
    /**
     * Remove a specific version from the repository.
     * 
     * @param versionNo verison number of the changeToBaseline object.
     * 
     * @throws VboDataSourceUpdateException
     */
    public void removeVersion(String versionNo) throws VboDataSourceUpdateException;

    /**
     * getComparisonSpecInHTML
     */
    public String getComparisonSpecInHTML();

    /**
     * comparisonResultCount
     */
    public int comparisonResultCount();

    /**
     * getMinDetails. E.g., comparison name
     * 
     *@param colId 0 get comparison name
               other values not yet defined
      @return array of strings containing minimal details
     */
    public String[][] getMinDetails(int colId) 
      throws VboDataSourceUpdateException;

    /**
    * returns the current active CM user name
    * @return String name
    * @exception VboInsufficientInitException (should never happen)
    *
    */
    public String getCurrentActiveCMUserName() throws VboInsufficientInitException;
    
    /**
    * Determines if the comparison participants exist.
    * 
    */
    public boolean doParticipantsExist() throws VdbSQLException, VdbLostConnectionException;

     /**
     * SetSpeed
     *
     *@param quick  use fast or slow method
     */
   
    public void setSpeed(boolean quick) ;
   
}
