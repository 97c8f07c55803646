/*
 * Maps one row of vbz$comparisons, keyed by comparison_id, to public fields for a left and a right
 * side, each with a name, owner and version. init reads the twelve selected columns by index, and
 * bindValues binds the key and the same twelve values in insert order. The getters supply select,
 * count, insert and delete SQL keyed by comparison_id. Both the constructor and deserialization
 * apply setDefaults first, so the left and right versions hold -1 until a row or the stream sets
 * them.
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

public class VtzxComparisons extends VtzxReposObject
{
    static final long serialVersionUID = -3072918222792869802L;
    /**
     * Twelve columns, read by init at indexes 1 to 12 in this order; writeInfo lists the same
     * columns after comparison_id.
     */
    private static final String getInfo = "select user_name, name, left_name, left_owner, left_version_no, right_name, right_owner, right_version_no, options, latest_version_no, scope, description from vbz$comparisons where comparison_id = ?";

    private static final String getCount
            = "select count(*) from vbz$comparisons where comparison_id = ?";

    /**
     * Thirteen placeholders: bindValues binds comparison_id and then the twelve columns in getInfo
     * order, so reordering either one must reorder the other.
     */
    private static final String writeInfo
            = "insert into vbz$comparisons (comparison_id, user_name, name, left_name, left_owner, left_version_no, right_name, right_owner, right_version_no, options, latest_version_no, scope, description)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    private static final String deleteStmt
    	= "delete from vbz$comparisons where comparison_id = ? ";

    protected String getReadInfoStatement() { return getInfo; }

    protected String getWriteInfoStatement() { return writeInfo; }

    protected String getCountStatement() { return getCount; }

    protected String getDeleteStatement() { return deleteStmt; }

    public int m_comparison_id;
    public String m_user_name;
    public String m_name;
    public String m_left_name;
    public String m_left_owner;
    public int m_left_version;
    public String m_right_name;
    public String m_right_owner;
    public int m_right_version;
    public int m_options;
    public int m_lastest_version_no;
    public byte[] m_scope;
    public String m_description;

    public VtzxComparisons(int replicatableId)
    {
        super();
        setDefaults();
        m_comparison_id = replicatableId;
    }

    private void setDefaults()
    {
    	// Both versions hold -1 until init or deserialization assigns them.
    	m_left_version = -1;
        m_right_version = -1;
    }

    private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
    {
    	// This must come before defaultReadObject, which assigns only the fields present in the
    	// stream. Fields the stream does not carry then keep -1 instead of the JVM default 0,
    	// because the constructor does not run on deserialization.
    	setDefaults();
        aStream.defaultReadObject();
        m_comparison_id = VtzImportingVars.getRepObjId(m_comparison_id);

    }

    protected void init(VdbResultSet results) throws VdbSQLException, VdbLostConnectionException
    {
        m_user_name = results.getString(1);
        m_name = results.getString(2);
        m_left_name = results.getString(3);
        m_left_owner = results.getString(4);
        m_left_version = results.getInt(5);
        m_right_name = results.getString(6);
        m_right_owner = results.getString(7);
        m_right_version = results.getInt(8);
        m_options = results.getInt(9);
        m_lastest_version_no = results.getInt(10);
        m_scope = results.getBytes(11);
        // A NULL scope becomes a zero-length array, and bindValues applies the same guard, so the
        // scope that is bound or printed is never null.
        if (m_scope == null)
            m_scope = new byte[0];

        m_description = results.getString(12);
    }

    protected void bindSelectionParameters(VdbStatement selectDescStatement) throws VdbSQLException, VdbLostConnectionException
    {
    	selectDescStatement.bindParameter(m_comparison_id);
    }

    protected void bindValues(VdbStatement statement)
       	throws VdbSQLException, VdbLostConnectionException
    {
    	statement.bindParameter(m_comparison_id);
    	statement.bindParameter(m_user_name);
    	statement.bindParameter(m_name);
    	statement.bindParameter(m_left_name);
    	statement.bindParameter(m_left_owner);
    	statement.bindParameter(m_left_version);
    	statement.bindParameter(m_right_name);
    	statement.bindParameter(m_right_owner);
    	statement.bindParameter(m_right_version);
    	statement.bindParameter(m_options);
    	statement.bindParameter(m_lastest_version_no);
    	if (m_scope == null)
            m_scope = new byte[0];

    	statement.bindParameter(m_scope);
    	statement.bindParameter(m_description);

	}

    public void writeToPrintStream(PrintStream outStream)
    {
        outStream.println("Comparison ID: " + m_comparison_id);
        outStream.println("Owner: " + m_user_name);
        outStream.println("Name: " + m_name);
        outStream.println("Left Name: " + m_left_name);
        outStream.println("Left Owner: " + m_left_owner);
        outStream.println("Left Version: " + m_left_version);
        outStream.println("Right Name: " + m_right_name);
        outStream.println("Right Version: " + m_right_version);
        outStream.println("Options: " + m_options);
        outStream.println("Latest Version: " + m_lastest_version_no);
        outStream.println("Scope: " + Arrays.toString(m_scope));
        outStream.println("Description: " + m_description);
    }
}
