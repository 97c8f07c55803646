/*
 * Maps one row of vbz$change_plans, keyed by cp_id, to public fields and back. init fills the
 * fields from a result set in the column order of the select, and bindValues binds them in the
 * placeholder order of the insert. The statement getters return the matching count, select, insert
 * and delete SQL, each keyed by the cp_id that bindSelectionParameters binds. The pmo_value column
 * holds a BLOB that VbozPlanImpl turns into a VbozPMOAttributes on read and back into bytes on
 * write. Java deserialization restores the fields and then rewrites cp_id through
 * VtzImportingVars.
 */
package oracle.sysman.vtz.vtzx;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.sql.SQLException;
import java.util.Arrays;

import oracle.sql.BLOB;
import oracle.sysman.vbo.vboz.VbozPlanImpl;
import oracle.sysman.vbo.vboz.VbozPlanPackage.VbozPMOAttributes;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtz.VtzImportingVars;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtzxChangePlan extends VtzxReposObject
{
    static final long serialVersionUID = -8710876574967273759L;
    /**
     * The date is rendered with the mask 'dd-mon-yyyy:hh24:mi:ss', the same one writeInfo parses
     * with to_date, so m_cp_create_date can be read and written back unchanged as a string.
     * Columns 1 to 12 here are the indexes init reads.
     */
    private static final String getInfo = "select cp_name, cp_user_name, cp_source_db, cp_description, to_char(cp_create_date, 'dd-mon-yyyy:hh24:mi:ss'), cp_options, cp_type, cp_latest_version_no, cp_scope, dm_percentage, pmo_storage_scale, pmo_value from vbz$change_plans where cp_id = ?";

    private static final String getCount
            = "select count(*) from vbz$change_plans where cp_id = ?";

    /**
     * Thirteen placeholders: cp_id first, then the twelve columns in the same order as getInfo;
     * bindValues must bind in exactly this order, so reordering one means reordering the other.
     */
    private static final String writeInfo
            = "insert into vbz$change_plans (cp_id, cp_name, cp_user_name, cp_source_db, cp_description, cp_create_date, cp_options, cp_type, cp_latest_version_no, cp_scope, dm_percentage, pmo_storage_scale, pmo_value)  values (?, ?, ?, ?, ?, to_date(?,'dd-mon-yyyy:hh24:mi:ss'), ?, ?, ?, ?, ?, ?, ?)";

    private static final String deleteStmt
            = "delete from vbz$change_plans where cp_id = ? ";

    protected String getReadInfoStatement() { return getInfo; }

    protected String getWriteInfoStatement() { return writeInfo; }

    protected String getCountStatement() { return getCount; }

    protected String getDeleteStatement() { return deleteStmt; }

    public int m_cp_id;
    public String m_cp_name;
    public String m_cp_user_name;
    public String m_cp_source_db;
    public String m_cp_description;
    public String m_cp_create_date;
    public int m_cp_options;
    public int m_cp_type;
    public int m_cp_lastest_version_no;
    public byte[] m_cp_scope;
    public int m_dm_percentage;   // Data Mover Plan percentage
    public int m_pmo_storage_scale; // PMO storage scale
    public VbozPMOAttributes m_pmo_value;   // stored value

    /**
     * Only the key is set here; the other fields keep Java defaults until init or deserialization
     * fills them.
     */
    public VtzxChangePlan(int replicatableId)                { super(); m_cp_id = replicatableId; }

    private void readObject(ObjectInputStream aStream) throws IOException, ClassNotFoundException
    {
        aStream.defaultReadObject();
        // Runs after defaultReadObject has restored m_cp_id from the stream; the restored id is
        // then replaced by the value getRepObjId returns for it.
        m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
    }

    protected void init(VdbResultSet results) throws VdbSQLException, VdbLostConnectionException
    {
        m_cp_name = results.getString(1);
        m_cp_user_name = results.getString(2);
        m_cp_source_db = results.getString(3);
        m_cp_description = results.getString(4);
        m_cp_create_date = results.getString(5);
        m_cp_options = results.getInt(6);
        m_cp_type = results.getInt(7);
        m_cp_lastest_version_no = results.getInt(8);
        m_cp_scope = results.getBytes(9);
        // A NULL scope column becomes a zero-length array, so later code and writeToPrintStream
        // see an empty array rather than null.
        if (m_cp_scope == null)
            m_cp_scope = new byte[0];

        m_dm_percentage = results.getInt(10);
        m_pmo_storage_scale = results.getInt(11);

        // convert stored value to java object
        try
        {
            byte [] serializedValue = null;
            BLOB blobObj =  results.getBlob(12);
            if (blobObj != null) {
                // BLOB byte positions start at 1, so this reads the whole value, with the length
                // narrowed to int. When the column is NULL, serializedValue stays null and is
                // passed on as such.
                serializedValue = blobObj.getBytes(1, (int)blobObj.length());
            }
            m_pmo_value = VbozPlanImpl.fromByteArray(serializedValue);
        }
        catch(SQLException sql)
        {
        		VxxtTRACE.stackTrace(sql);
            // Errors while reading the BLOB surface as a VdbSQLException, one of the exceptions
            // init declares; the cause goes only to the trace.
            throw new VdbSQLException();
        }
        catch(IOException ex)
        {
        		// The IOException details survive only in the trace. Callers see a plain
        		// VdbSQLException.
        		VxxtTRACE.stackTrace(ex);
        		throw new VdbSQLException();
        }
    }

    protected void bindSelectionParameters(VdbStatement selectInfoStatement)throws VdbSQLException, VdbLostConnectionException
    {
        selectInfoStatement.bindParameter(m_cp_id);
    }

    protected void bindValues(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
    {
        statement.bindParameter(m_cp_id);
        statement.bindParameter(m_cp_name);
        statement.bindParameter(m_cp_user_name);
        statement.bindParameter(m_cp_source_db);
        statement.bindParameter(m_cp_description);
        statement.bindParameter(m_cp_create_date);
        statement.bindParameter(m_cp_options);
        statement.bindParameter(m_cp_type);
        statement.bindParameter(m_cp_lastest_version_no);
        // The same null guard as init, so a plan built by the constructor without a scope binds an
        // empty array.
        if (m_cp_scope == null)
            m_cp_scope = new byte[0];

        statement.bindParameter(m_cp_scope);
        statement.bindParameter(m_dm_percentage);
        statement.bindParameter(m_pmo_storage_scale);
        try {
            statement.bindParameter(VbozPlanImpl.toByteArray(m_pmo_value));
        } catch (IOException ex) {
        		VxxtTRACE.stackTrace(ex);
        }
    }

    public void writeToPrintStream(PrintStream outStream)
    {
        outStream.println("CP ID: " + m_cp_id);
        outStream.println("Owner: " + m_cp_user_name);
        outStream.println("Name: " + m_cp_name);
        outStream.println("SourceDb: " + m_cp_source_db);
        outStream.println("Description: " + m_cp_description);
        outStream.println("Create Date: " + m_cp_create_date);
        outStream.println("Options: " + m_cp_options);
        outStream.println("Type: " + m_cp_type);
        outStream.println("Latest Version: " + m_cp_lastest_version_no);
        outStream.println("Scope: " + Arrays.toString(m_cp_scope));
        outStream.println("Data Mover Plan Percentage:  " + m_dm_percentage);
        outStream.println("PMO Storage Scale:  " + m_pmo_storage_scale);
        // The PMO line is printed only when a value is present; the other fields print even when
        // they are null.
        if (m_pmo_value != null)
            outStream.println("PMO Value:  " + m_pmo_value.toString());
    }
}
