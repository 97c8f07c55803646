/*
 * Maps one row of vbz$comparison_results, keyed by comparison_id, to public fields. init reads the
 * six selected columns in order, and bindValues binds the key and those six values in the
 * placeholder order of the insert. bindSelectionParameters binds the key for the select and count
 * statements. Deserialization restores the fields and then replaces both the comparison id and the
 * history id through VtzImportingVars.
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

public class VtzxComparisonResults extends VtzxReposObject
{
    static final long serialVersionUID = 6362322553080781650L;
    /**
     * The columns come back as version_no, history_id, date, compare_data, left_version and
     * right_version, matching indexes 1 to 6 in init. The date uses the same mask that writeInfo
     * parses, so m_last_mod_date round-trips as text.
     */
    private static final String getInfo = "select version_no, history_id, to_char( last_mod_date, 'dd-mon-yyyy:hh24:mi:ss'), compare_data, left_version, right_version from vbz$comparison_results where comparison_id = ?";

    private static final String getCount
            = "select count(*) from vbz$comparison_results where comparison_id = ?";

    /**
     * Seven placeholders: comparison_id, then the six columns of getInfo in the same order, which
     * is the order bindValues follows.
     */
    private static final String writeInfo
            = "insert into vbz$comparison_results (comparison_id, version_no, history_id, last_mod_date, compare_data, left_version, right_version )  values (?, ?, ?, to_date(?,'dd-mon-yyyy:hh24:mi:ss'), ?, ?, ?)";

    protected String getReadInfoStatement() { return getInfo; }

    protected String getWriteInfoStatement() { return writeInfo; }

    protected String getCountStatement() { return getCount; }

    public int m_comparison_id;
    public int m_version_no;
    public int m_history_id;
    public String m_last_mod_date;
    public String m_description;
    public byte[] m_compare_data;
    public int m_left_version;
    public int m_right_version;

    public VtzxComparisonResults(int comparison_id)                { super(); m_comparison_id = comparison_id; }

    private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
    {
    	// These are set before defaultReadObject, which assigns only the fields the stream
    	// carries, so either version missing from the stream reads as 0.
    	m_left_version = 0;
    	m_right_version = 0;
        aStream.defaultReadObject();
        m_comparison_id = VtzImportingVars.getRepObjId(m_comparison_id);
        // The history id restored from the stream is remapped like the comparison id, through its
        // own lookup.
        m_history_id = VtzImportingVars.getHistoryId(m_history_id);

    }

    protected void init(VdbResultSet results) throws VdbSQLException, VdbLostConnectionException
    {
        m_version_no = results.getInt(1);
        m_history_id = results.getInt(2);
        m_last_mod_date = results.getString(3);
        m_compare_data = results.getBytes(4);
        // NULL compare_data becomes an empty array, which writeToPrintStream prints as [] and
        // bindValues binds as is.
        if (m_compare_data == null)
            m_compare_data = new byte[0];

        m_left_version = results.getInt(5);
        m_right_version = results.getInt(6);
    }

    protected void bindSelectionParameters(VdbStatement selectDescStatement) throws VdbSQLException, VdbLostConnectionException
    {
    	selectDescStatement.bindParameter(m_comparison_id);
    }

    protected void bindValues(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
    {
    	statement.bindParameter(m_comparison_id);
    	statement.bindParameter(m_version_no);
    	statement.bindParameter(m_history_id);
    	statement.bindParameter(m_last_mod_date);
    	if (m_compare_data == null)
    		m_compare_data = new byte[0];

    	statement.bindParameter(m_compare_data);
    	statement.bindParameter(m_left_version);
    	statement.bindParameter(m_right_version);

    }

    public void writeToPrintStream(PrintStream outStream)
    {
        outStream.println("Comparison ID: " + m_comparison_id);
        outStream.println("Version No:" + m_version_no);
        outStream.println("History Id: " + m_history_id);
        outStream.println("Mod Date: " + m_last_mod_date);
        outStream.println("Compare Data: " + Arrays.toString(m_compare_data));
        outStream.println("Left Version: " + m_left_version);
        outStream.println("Right Version:" + m_right_version);
    }

}
