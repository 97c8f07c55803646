/*
 * Maps rows of vbz$db_obj_names to public fields. Rows are selected and counted by cp_id, which
 * also leads the insert, while db_obj_id is read from each row. init fills the five selected
 * columns by index, and bindValues binds cp_id plus those five in insert order. Deserialization
 * restores the fields and then replaces cp_id and db_obj_id with the values VtzImportingVars
 * returns for them.
 */
package oracle.sysman.vtz.vtzx;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.util.Arrays;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtz.VtzImportingVars;

public class VtzxDbObjNames extends VtzxReposObject
{
	static final long serialVersionUID = -3699983596756852146L;
    /**
     * cp_id is the selection key, not a selected column: the instance already holds it from the
     * constructor or the stream, and init fills only the five listed columns at indexes 1 to 5.
     */
    private static final String getInfo = "select db_obj_id, db_obj_type, db_obj_name, db_obj_schema, db_obj_scope from vbz$db_obj_names where cp_id = ?";

	private static final String getCount
            = "select count(*) from vbz$db_obj_names where cp_id = ?";

	/**
	 * Six placeholders: cp_id, then the five columns of getInfo in the same order, matching the
	 * bind sequence in bindValues.
	 */
	private static final String writeInfo
            = "insert into vbz$db_obj_names (cp_id, db_obj_id, db_obj_type, db_obj_name, db_obj_schema, db_obj_scope)  values (?, ?, ?, ?, ?, ?)";

	protected String getReadInfoStatement() { return getInfo; }

	protected String getWriteInfoStatement() { return writeInfo; }

	protected String getCountStatement() { return getCount; }

	public int m_cp_id;
	public int m_db_obj_id;
	public int m_db_obj_type;
	public String m_db_obj_name;
	public String m_db_obj_schema;
	public byte[] m_db_obj_scope;

	public VtzxDbObjNames(int replicatableId)                { super(); m_cp_id = replicatableId; }

	private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
	{
		aStream.defaultReadObject();
		m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
        // Both ids are rewritten after defaultReadObject restores them, each through its own
        // lookup.
        m_db_obj_id = VtzImportingVars.getDbObjId(m_db_obj_id);
	}

	protected void init(VdbResultSet results) throws VdbSQLException, VdbLostConnectionException
	{
		m_db_obj_id = results.getInt(1);
		m_db_obj_type = results.getInt(2);
		m_db_obj_name = results.getString(3);
		m_db_obj_schema = results.getString(4);
		m_db_obj_scope = results.getBytes(5);
		// A NULL scope becomes a zero-length array, so the scope that is bound or printed is never
		// null.
		if (m_db_obj_scope == null)
			m_db_obj_scope = new byte[0];
	}

	protected void bindSelectionParameters(VdbStatement selectInfoStatement)throws VdbSQLException, VdbLostConnectionException
	{
		selectInfoStatement.bindParameter(m_cp_id);
	}

	protected void bindValues(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
	{
		statement.bindParameter(m_cp_id);
		statement.bindParameter(m_db_obj_id);
		statement.bindParameter(m_db_obj_type);
		statement.bindParameter(m_db_obj_name);
		statement.bindParameter(m_db_obj_schema);
		if (m_db_obj_scope == null)
			m_db_obj_scope = new byte[0];
		statement.bindParameter(m_db_obj_scope);
	}


    public void writeToPrintStream(PrintStream outStream)
    {
        outStream.println("DB OBJ Name ID: " + m_db_obj_id);
        outStream.println("Db Obj CPID: " + m_cp_id);
        outStream.println("Obj Type: " + m_db_obj_type);
        outStream.println("Obj Name: " + m_db_obj_name);
        outStream.println("Obj Schema: " + m_db_obj_schema);
        outStream.println("Obj Scope: " + Arrays.toString(m_db_obj_scope));

    }
}
