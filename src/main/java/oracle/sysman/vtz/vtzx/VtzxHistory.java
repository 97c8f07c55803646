/*
 * Maps one row of the vbz$history table, keyed by history_id, to public fields and back. The SQL
 * accessors supply select, count, insert and delete text, each keyed on history_id. init copies a
 * selected row into the fields in select-list order, bindSelectionParameters binds the key, and
 * bindValues binds every column in insert order. Dates travel as strings in the
 * dd-mon-yyyy:hh24:mi:ss format on both read and write, so a record that was read can be written
 * back unchanged. When the object is deserialized, readObject remaps the history and repository
 * object ids through VtzImportingVars.
 */
package oracle.sysman.vtz.vtzx;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.PrintStream;

import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vtz.VtzImportingVars;

public class VtzxHistory extends VtzxReposObject
{
    /**
     * Fixed, so the class's stream identity does not change when its members are edited.
     */
    static final long serialVersionUID = -4121834294360868606L;
    /**
     * history_id is not in the select list, because it is the bound key and is already set by the
     * constructor.
     */
    private static final String getInfo =
        "select " +
            "action_owner, " +
            "object_type, " +
            "object_owner, " +
            "object_name, " +
            "object_version, " +
            "operation, " +
            "operand_1, " +
            "operand_2, " +
            "status, " +
            "monitored, " +
            "to_char(start_date, 'dd-mon-yyyy:hh24:mi:ss'), " +
            "to_char(end_date, 'dd-mon-yyyy:hh24:mi:ss'), " +
            "rep_obj_id " +
        "from " +
            "vbz$history " +
        "where " +
            "history_id = ? ";

    private static final String getCount =
        "select " +
            "count(*) " +
        "from " +
            "vbz$history " +
        "where " +
            "history_id = ?";

    /**
     * Fourteen placeholders, in the order bindValues binds them; the two dates are parsed with the
     * same mask that getInfo formats them with.
     */
    private static final String writeInfo =
        "insert into vbz$history " +
            "(history_id, " +
            "action_owner, " +
            "object_type, " +
            "object_owner, " +
            "object_name, " +
            "object_version, " +
            "operation, " +
            "operand_1, " +
            "operand_2, " +
            "status, " +
            "monitored, " +
            "start_date, " +
            "end_date, " +
            "rep_obj_id) " +
        " values " +
            "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, to_date(?,'dd-mon-yyyy:hh24:mi:ss'), to_date(?,'dd-mon-yyyy:hh24:mi:ss'), ?)";

    private static final String deleteStmt =
        "delete from " +
            "vbz$history " +
        "where " +
            "history_id = ? ";

    public int m_history_id;
    public String m_action_owner;
    public int m_object_type;
    public String m_object_owner;
    public String m_object_name;
    public int m_object_version;
    public int m_operation;
    public String m_operand_1;
    public String m_operand_2;
    public int m_status;
    public int m_monitored;
    public String m_start_date;
    public String m_end_date;
    public int m_rep_obj_id;

    protected String getReadInfoStatement()
    {
        return getInfo;
    }

    protected String getWriteInfoStatement()
    {
        return writeInfo;
    }

    protected String getCountStatement()
    {
        return getCount;
    }

    protected String getDeleteStatement()
    {
        return deleteStmt;
    }
    
    /**
     * Only the key is set; the other fields keep their defaults until init fills them.
     */
    public VtzxHistory(int history_id)
    {
        m_history_id = history_id;
    }
    
    /**
     * After the default fields are read, the two ids are replaced with the values VtzImportingVars
     * returns for them, so later writes use those ids instead of the ones in the stream.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException{
        ois.defaultReadObject();

        m_history_id = VtzImportingVars.getHistoryId(m_history_id);
        m_rep_obj_id = VtzImportingVars.getRepObjId(m_rep_obj_id);
    }

    /**
     * Result columns 1 to 13 follow getInfo's select list, so reordering either one breaks the
     * mapping.
     */
    protected void init(VdbResultSet vRet) throws VdbSQLException, VdbLostConnectionException
    {
        m_action_owner = vRet.getString(1);
        m_object_type = vRet.getInt(2);
        m_object_owner = vRet.getString(3);
        m_object_name = vRet.getString(4);
        m_object_version = vRet.getInt(5);
        m_operation = vRet.getInt(6);
        m_operand_1 = vRet.getString(7);
        m_operand_2 = vRet.getString(8);
        m_status = vRet.getInt(9);
        m_monitored = vRet.getInt(10);
        m_start_date = vRet.getString(11);
        m_end_date = vRet.getString(12);
        m_rep_obj_id = vRet.getInt(13);
    }

    protected void bindSelectionParameters(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
    {
        statement.bindParameter(m_history_id);
    }

    protected void bindValues(VdbStatement statement) throws VdbSQLException, VdbLostConnectionException
    {
        // The order must match the column list in writeInfo, starting with the key.
        statement.bindParameter(m_history_id);
        statement.bindParameter(m_action_owner);
        statement.bindParameter(m_object_type);
        statement.bindParameter(m_object_owner);
        statement.bindParameter(m_object_name);
        statement.bindParameter(m_object_version);
        statement.bindParameter(m_operation);
        statement.bindParameter(m_operand_1);
        statement.bindParameter(m_operand_2);
        statement.bindParameter(m_status);
        statement.bindParameter(m_monitored);
        statement.bindParameter(m_start_date);
        statement.bindParameter(m_end_date);
        statement.bindParameter(m_rep_obj_id);
    }

    /**
     * Writes one labelled line per field, key first, printing codes and date strings as stored.
     */
    public void writeToPrintStream(PrintStream ps)
    {
        ps.println("History Record: " + m_history_id);
        ps.println("Action Owner: " + m_action_owner);
        ps.println("Object Type: " + m_object_type);
        ps.println("Object Owner: " + m_object_owner);
        ps.println("Object Name: " + m_object_name);
        ps.println("Object Version: " + m_object_version);
        ps.println("Operation: " + m_operation);
        ps.println("Operand 1: " + m_operand_1);
        ps.println("Operand 2: " + m_operand_2);
        ps.println("Status: " + m_status);
        ps.println("Monitored: " + m_monitored);
        ps.println("Start Date: " + m_start_date);
        ps.println("End Date: " + m_end_date);
        ps.println("Rep Obj Id: " + m_rep_obj_id);
    }
}
