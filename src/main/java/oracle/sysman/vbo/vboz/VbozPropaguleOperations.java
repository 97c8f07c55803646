package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdb.VdbCORBASession;

/**
 * An internal interface defining methods for the exemplar and directive
 * objects.
 */
public interface VbozPropaguleOperations extends VbozObjectOperations {
		

	// *******************************************************
	//
	/**
	 * This method is used to supply a session handle to this Propagule when the
	 * object is created using Java serialization, eg: as when acting as an
	 * argument in a remote method invocation.
	 * 
	 * @param session
	 *            The session handle to be associated with the
	 *            VbozPropagule.
	 */
	void setSourceSession(VdbCORBASession session);

	// *******************************************************

	/**
	 * Returns the identifier of the plan to which this Propagule belongs.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public int getPlanId() throws VboInsufficientInitException;


	/**
	 * Sets the plan id to which this Propagule belongs.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setPlanId(int planId) throws VboInsufficientInitException;

	/**
	 * Returns the database object identifier.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public int getDbObjId() throws VboInsufficientInitException;


	/**
	 * Returns the database object type identifier.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public int getDbObjTypeId() throws VboInsufficientInitException;


	/**
	 * Sets the internal database object type identifier.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setDbObjTypeId(int dbType)
			throws VboInsufficientInitException;

	/**
	 * Returns the name of the database object type.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public String getDbObjTypeName() throws VboInsufficientInitException;


	/**
	 * Returns the name of the database schema.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public String getDbObjSchema() throws VboInsufficientInitException;


	/**
	 * Sets the name of the database schema.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setDbObjSchema(String dbObjSchema)
			throws VboInsufficientInitException;


	/**
	 * Returns the database name.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public String getDbObjName() throws VboInsufficientInitException;


	/**
	 * Sets the database name.
	 * 
	 * @exception VboInsufficientInitException
	 *                If this property is not set or initialized.
	 */
	public void setDbObjName(String dbObjName)
			throws VboInsufficientInitException;

} /* VbozPropaguleOperations interface */
