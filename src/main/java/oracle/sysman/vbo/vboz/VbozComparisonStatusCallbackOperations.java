package oracle.sysman.vbo.vboz;

/**
 * This is the operations half of the comparison status callback. VbozComparisonStatusCallback adds
 * the CORBA object and IDL entity interfaces, and VbozComparisonStatusCallbackHelper narrows
 * remote references to it. Tree methods identify an item by type, schema and name, the same three
 * values VbozCompTreeType.findNode takes. setNames carries the same owners, names, description and
 * version numbers as VbozComparisonOperations.setComparisonInfo, without options or credentials.
 */
public interface VbozComparisonStatusCallbackOperations
{
    /**
     * updateStatus
     *
     * @param status String
     * @return boolean
     */
    public boolean updateStatus(String status);

    /**
     * setP1DBMessageArea
     *
     * @param message String
     * @return boolean
     */
    public boolean setP1DBMessageArea(String message);

    /**
     * setP1DBLeftCount
     *
     * @param count int
     * @return boolean
     */
    public boolean setP1DBLeftCount(int count);

    /**
     * setP1DBRightCount
     *
     * @param count int
     * @return boolean
     */
    public boolean setP1DBRightCount(int count);

    /**
     * showContainerStatus
     *
     * @param status String
     * @return boolean
     */
    public boolean showContainerStatus(String status);

    /**
     * setP1Status
     *
     * @param status String
     * @return boolean
     */
    public boolean setP1Status(String status);

    /**
     * treeAddOrUpdateLeaf
     *
     * @param type int
     * @param schema String
     * @param name String
     * @param flags int
     * @param state int
     * @return boolean
     */
    public boolean treeAddOrUpdateLeaf(int type, String schema, 
                                       String name, int flags, int state);

    /**
     * treeSetState
     *
     * @param type int
     * @param schema String
     * @param name String
     * @param state int
     * @return boolean
     */
    public boolean treeSetState(int type, String schema, 
                                String name, int state);

    /**
     * reportError
     *
     * @param cMessage String
     */
    public void reportError(String cMessage);

    /**
     * treeSort
     *
     * @return boolean
     */
    public boolean treeSort();

    /**
     * phase1Finished
     *
     * @return boolean
     */
    public boolean phase1Finished();

    /**
     * setPhase2Maximum
     *
     * @param max int
     */
    public boolean setPhase2Maximum(int max);

    /**
     * setPhase2Current
     *
     * @param current int
     */
    public boolean setPhase2Current(int current);

    /**
     * setP2Status
     *
     * @param status String
     */
    public boolean setP2Status(String status);

    /**
     * refreshDetailViewIfNeeded
     *
     * @param type int
     * @param schema String
     * @param name String
     * @return boolean
     */
    public boolean refreshDetailViewIfNeeded(int type, String schema, 
                                             String name);

    /**
     * treeApplyFilterToItem
     *
     * @param type int
     * @param schema String
     * @param name String
     * @return boolean
     */
    public boolean treeApplyFilterToItem(int type, String schema, 
                                         String name);

    /**
     * comparisonDone
     *
     */
    public void comparisonDone();

    /**
     * reportException
     *
     * @param cMessage String
     */
    public void reportException(String cMessage);

    /**
     * setScopeSpec
     *
     * @param scopeSpec byte[]
     */
    public void setScopeSpec(byte[] scopeSpec);

    /**
     * setOptions
     *
     * @param options int
     */
    public void setOptions(int options);

    /**
     * setNames
     *
     * @param leftOwner String
     * @param leftName String
     * @param rightOwner String
     * @param rightName String
     * @param comparisonName String
     * @param comparisonDescription String
     * @param leftVersionNo int
     * @param rightVersionNo int
     */
    public void setNames(String leftOwner, String leftName, String rightOwner, String rightName, 
                                String comparisonName, String comparisonDescription,
                                int leftVersionNo, int rightVersionNo);
                                
    /**
     * Takes no arguments and returns no status, unlike the boolean progress methods above.
     */
    public void setReadStart();
    
    /**
     * Paired with setReadStart; it also takes no arguments and returns nothing.
     */
    public void setReadDone();
}
