/*
 * Carries one row of vbz$version, keyed by repository object id, between the database and Java
 * serialization. The getters supply the select, count and insert texts. bindSelectionParameters
 * binds the key, init copies the flags, version number, modification date and description from a
 * row, and bindValues binds the five insert values. The date travels as text in both directions.
 * After deserialization the key is passed through VtzImportingVars.
 */
package oracle.sysman.vtz.vtzx;

import java.io.PrintStream;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

public class VtzxVersion extends VtzxReposObject
{
	static final long serialVersionUID = -9074214098497329709L;
	/**
	 * to_char turns the date into text with the mask dd-mon-yyyy:hh24:mi:ss, and the insert's
	 * to_date parses it with the same mask, so a value read here can be written back as is; a
	 * string set by hand must match that mask for the insert to parse it.
	 */
	private static final String getInfo	=	"select flags, version_no, to_char(last_mod_date,'dd-mon-yyyy:hh24:mi:ss'), description from vbz$version where ocm_rep_obj_id = ?";
	private static final String getCount =	"select count(*) from vbz$version where ocm_rep_obj_id = ?";
	private static final String writeInfo =	"insert into vbz$version (ocm_rep_obj_id, flags, version_no, last_mod_date, description)  values (?, ?, ?, to_date(?,'dd-mon-yyyy:hh24:mi:ss'), ?)";
	public int	m_ocm_rep_obj_id;
	public int	m_flags;
	public int	m_version_no;
	public String	m_last_mod_date;
	public String	m_description;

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

	public	VtzxVersion(int ocm_rep_obj_id)
	{
		m_ocm_rep_obj_id	= ocm_rep_obj_id;
	}


	private void readObject(java.io.ObjectInputStream is) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		is.defaultReadObject();
		
		// The deserialized key is swapped for the id getRepObjId returns, and later binds use that
		// id.
		m_ocm_rep_obj_id		= oracle.sysman.vtz.VtzImportingVars.getRepObjId( m_ocm_rep_obj_id );
	}


	protected void	init(VdbResultSet resultSet) throws VdbSQLException, VdbLostConnectionException
	{
		m_flags	= resultSet.getInt( 1 );
		m_version_no	= resultSet.getInt( 2 );
		m_last_mod_date	= resultSet.getString( 3 );
		m_description	= resultSet.getString( 4 );
	}

	protected void	bindSelectionParameters(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		stmt.bindParameter( m_ocm_rep_obj_id );
	}

	protected void	bindValues(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		stmt.bindParameter( m_ocm_rep_obj_id );
		stmt.bindParameter( m_flags );
		stmt.bindParameter( m_version_no );
		stmt.bindParameter( m_last_mod_date );
		stmt.bindParameter( m_description );
	}

	public void		writeToPrintStream(PrintStream printStream)
	{
		printStream.println( "Rep Obj Id: " + m_ocm_rep_obj_id );
		printStream.println( "Flags: " + m_flags );
		printStream.println( "Version Number: " + m_version_no );
		printStream.println( "Last Mod Date: " + m_last_mod_date );
		printStream.println( "Description: " + m_description );
	}
}
