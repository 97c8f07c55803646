/*
 * Carries one script line of vbz$scripts, keyed by deployment id, between the database and Java
 * serialization. The getters supply the select, count and insert texts. bindSelectionParameters
 * binds the deployment id for the select and the count, init copies a five-column row into the
 * fields, and bindValues binds all six insert values. Serialization sends the line text through
 * m_charArray instead of the String field. Deserialization rebuilds the String and passes the
 * deployment id through VtzImportingVars.
 */
package oracle.sysman.vtz.vtzx;

import java.io.PrintStream;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;

public class VtzxScripts extends VtzxReposObject
{
	static final long serialVersionUID = 1241105037857304631L;
	private static final String getInfo	= "select script_line_no, script_step_no, script_line_type, script_section, script_line from vbz$scripts where deployment_id = ?";
	private static final String getCount = "select count(*) from vbz$scripts where deployment_id = ?";
	private static final String writeInfo = "insert into vbz$scripts (deployment_id, script_line_no, script_step_no, script_line_type, script_section, script_line)  values (?, ?, ?,?, ?, ?)";
	public int	m_deployment_id;
	public int	m_script_line_no;
	public int	m_script_step_no;
	public String	m_script_line_type;
	public String	m_script_section;
	public String	m_script_line;

	/**
	 * Holds a copy of the line's characters and is filled only by writeObject and read only by
	 * readObject; it is not transient, so it is written to the stream.
	 */
	private char[] m_charArray = null;
	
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

	public	VtzxScripts(int deployment_id)
	{
		m_deployment_id	= deployment_id;
	}


	private void readObject(java.io.ObjectInputStream is) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		is.defaultReadObject();
		
		m_deployment_id		= oracle.sysman.vtz.VtzImportingVars.getRepObjId( m_deployment_id );
		// The String is rebuilt only when the stream gave no line but did give characters, as in a
		// stream made by writeObject, which writes the line field as null.
		if( ( m_script_line == null)&&( m_charArray != null) )
			m_script_line = new String(m_charArray);
	}

	private void writeObject(java.io.ObjectOutputStream os) throws java.io.IOException
	{
		if(m_script_line != null )
		{
			m_charArray = m_script_line.toCharArray();
		}
		String temp_script_line = m_script_line;
		// Blanking the field makes defaultWriteObject send the text only as the char array; the
		// saved reference is put back right after, so the live object keeps its line.
		m_script_line = null;
		os.defaultWriteObject();
		m_script_line = temp_script_line;
	}
	
	protected void	init(VdbResultSet resultSet) throws VdbSQLException, VdbLostConnectionException
	{
		m_script_line_no	= resultSet.getInt( 1 );
		m_script_step_no	= resultSet.getInt( 2 );
		m_script_line_type	= resultSet.getString( 3 );
		m_script_section	= resultSet.getString( 4 );
		m_script_line	= resultSet.getString( 5 );
	}

	protected void	bindSelectionParameters(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		stmt.bindParameter( m_deployment_id );
	}

	protected void	bindValues(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
	{
		// The bind order follows the insert's column list: id, line number, step number, type,
		// section, and then the line.
		stmt.bindParameter( m_deployment_id );
		stmt.bindParameter( m_script_line_no );
		stmt.bindParameter( m_script_step_no );
		stmt.bindParameter( m_script_line_type);
		stmt.bindParameter( m_script_section);
		// The line goes as a Unicode stream with its length counted in chars; a null line goes as
		// an empty one.
		String line = m_script_line == null ? "" : m_script_line;
		stmt.bindUnicodeStream( new oracle.sysman.vxx.vxxx.UnicodeByteInputStream(line), line.length() );
	}

	public void		writeToPrintStream(PrintStream printStream)
	{
		printStream.println( "Script Deployment Id: " + m_deployment_id );
		printStream.println( "Script Line No: " + m_script_line_no );
		printStream.println( "Script Step No: " + m_script_step_no );
		printStream.println( "Script Line Type: " + m_script_line_type ); 
		printStream.println( "Script Section: " + m_script_section );
		printStream.println( "Script Line: " + m_script_line );
	}
}
