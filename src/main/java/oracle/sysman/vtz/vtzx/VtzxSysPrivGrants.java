/*
 * Carries one row of vbz$sys_priv_grants, keyed by cp_id, between the database and Java
 * serialization. The getters supply the select, count and insert texts. bindSelectionParameters
 * binds cp_id as the only placeholder of the select and the count, init copies the five selected
 * columns into the fields, and bindValues binds the six insert values in the order of the column
 * list. After deserialization both ids are passed through VtzImportingVars, each through its own
 * lookup.
 */
package oracle.sysman.vtz.vtzx;

import java.io.PrintStream;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

public class VtzxSysPrivGrants extends VtzxReposObject
{
	static final long serialVersionUID = 3186452515064617760L;
	/**
	 * init reads these five columns by position, so reordering them here means reordering the
	 * reads there.
	 */
	private static final String getInfo	= "select grantee_obj_id, with_admin_opt, privilege, version_no, flags from vbz$sys_priv_grants where cp_id = ?";
	private static final String getCount = "select count(*) from vbz$sys_priv_grants where cp_id = ?";
	private static final String writeInfo = "insert into vbz$sys_priv_grants (cp_id, grantee_obj_id, with_admin_opt, privilege, version_no, flags)  values (?, ?, ?, ?, ?, ?)";
	public int	m_cp_id;
	public int	m_grantee_obj_id;
	public String	m_with_admin_opt;
	public String	m_privilege;
	public int	m_version_no;
	public int	m_flags;

	protected	String	getReadInfoStatement()
	{
		return( getInfo );
	}

	protected	String	getWriteInfoStatement()
	{
		return( writeInfo );
	}

	protected	String	getCountStatement()
	{
		return( getCount );
	}

	public	VtzxSysPrivGrants(int cp_id)
	{
		m_cp_id	= cp_id;
	}


	private void readObject(java.io.ObjectInputStream is) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		is.defaultReadObject();
		
		// cp_id goes through getRepObjId while the grantee goes through getDbObjId, so swapping
		// the two calls would change which id each field ends up holding.
		m_cp_id		= oracle.sysman.vtz.VtzImportingVars.getRepObjId( m_cp_id );
		m_grantee_obj_id		= oracle.sysman.vtz.VtzImportingVars.getDbObjId( m_grantee_obj_id );
	}


	protected void	init(VdbResultSet resultSet) throws VdbSQLException, VdbLostConnectionException
	{
		m_grantee_obj_id	= resultSet.getInt( 1 );
		m_with_admin_opt	= resultSet.getString( 2 );
		m_privilege	= resultSet.getString( 3 );
		m_version_no	= resultSet.getInt( 4 );
		m_flags	= resultSet.getInt( 5 );
	}

	protected void	bindSelectionParameters(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		stmt.bindParameter( m_cp_id );
	}

	protected void	bindValues(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		// cp_id comes first because it is the first of six columns in the insert, and the
		// remaining binds follow that same list in order.
		stmt.bindParameter( m_cp_id );
		stmt.bindParameter( m_grantee_obj_id );
		stmt.bindParameter( m_with_admin_opt );
		stmt.bindParameter( m_privilege );
		stmt.bindParameter( m_version_no );
		stmt.bindParameter( m_flags );
	}

	public void		writeToPrintStream(PrintStream printStream)
	{
		printStream.println( "Grant CP ID: " + m_cp_id );
		printStream.println( "Grantee Obj Id: " + m_grantee_obj_id );
		printStream.println( "With Admin Opt: " + m_with_admin_opt );
		printStream.println( "Privilege: " + m_privilege );
		printStream.println( "Version No: " + m_version_no );
		printStream.println( "Flags: " + m_flags );
	}
}
