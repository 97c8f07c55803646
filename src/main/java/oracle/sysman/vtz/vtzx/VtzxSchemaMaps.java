/*
 * Carries one row of vbz$schemamaps, a left and a right schema keyed by a repository object id,
 * between the database and Java serialization. The three getters hand out the select, count and
 * insert texts. bindSelectionParameters fills the one key placeholder of the select and the count,
 * init copies a result row into the fields, and bindValues fills the three insert placeholders.
 * After deserialization the key is passed through VtzImportingVars before it is used.
 */
package oracle.sysman.vtz.vtzx;

import java.io.PrintStream;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

public class VtzxSchemaMaps extends VtzxReposObject
{
	static final long serialVersionUID = -8831243605205989868L;
	/**
	 * init reads these columns by position, so their order here must match the order of the reads
	 * there.
	 */
	private static final String getInfo	= "select left_schema, right_schema from vbz$schemamaps where ocm_rep_obj_id = ?";
	private static final String getCount = "select count(*) from vbz$schemamaps where ocm_rep_obj_id = ?";
	private static final String writeInfo = "insert into vbz$schemamaps (ocm_rep_obj_id, left_schema, right_schema)  values (?, ?, ?)";
	public int	m_ocm_rep_obj_id;
	public String	m_left_schema;
	public String	m_right_schema;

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

	public	VtzxSchemaMaps(int ocm_rep_obj_id)
	{
		m_ocm_rep_obj_id	= ocm_rep_obj_id;
	}


	private void readObject(java.io.ObjectInputStream is) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		is.defaultReadObject();
		
		// The key read from the stream is replaced with whatever getRepObjId returns for it, so
		// later selects and inserts bind the returned id rather than the serialized one.
		m_ocm_rep_obj_id		= oracle.sysman.vtz.VtzImportingVars.getRepObjId( m_ocm_rep_obj_id );
	}


	protected void	init(VdbResultSet resultSet) throws VdbSQLException, VdbLostConnectionException
	{
		m_left_schema	= resultSet.getString( 1 );
		m_right_schema	= resultSet.getString( 2 );
	}

	protected void	bindSelectionParameters(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		stmt.bindParameter( m_ocm_rep_obj_id );
	}

	protected void	bindValues(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		stmt.bindParameter( m_ocm_rep_obj_id );
		stmt.bindParameter( m_left_schema );
		stmt.bindParameter( m_right_schema);
	}

	public void		writeToPrintStream(PrintStream printStream)
	{
		printStream.println( "OCM Rep Obj Id: " + m_ocm_rep_obj_id );
		printStream.println( "Left Schema: " + m_left_schema );
		printStream.println( "Right Schema: " + m_right_schema );
	}
}
