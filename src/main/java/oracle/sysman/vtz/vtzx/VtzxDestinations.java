/*
 * Maps one row of the vbz$destinations table, keyed by cp_id, to public fields so it can be read
 * from the repository, serialized, inserted again and printed. The three statement getters supply
 * a select, a count and an insert. bindSelectionParameters fills the one placeholder of the select
 * and the count, init copies the selected columns in order, and bindValues fills the insert. When
 * an instance is deserialized, readObject replaces its stored ids with the ids returned by
 * VtzImportingVars before any later write binds them.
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

public class VtzxDestinations extends VtzxReposObject
{
  /**
   * Fixed so that streams written by one build of this class still deserialize in another.
   */
  static final long serialVersionUID = 433581132420025149L;
  /**
   * The twelve columns are listed in the order init reads them, so positions 1 to 12 must stay
   * aligned with that method.
   */
  private final static String getInfo =
    "select db_name, dest_description, options, scratch_ts, version_no, deployment_id, trans_status, trans_history_id, exec_status, exec_history_id, flags, option3_sinceversion from vbz$destinations where cp_id = ?";
  private final static String getCount ="select count(*) from vbz$destinations where cp_id = ?";
  /**
   * Thirteen placeholders: cp_id first, then the twelve columns of getInfo in the same order,
   * matching the bind order in bindValues.
   */
  private final static String writeInfo =
    "insert into vbz$destinations (cp_id, db_name, dest_description, options, scratch_ts, version_no, deployment_id, trans_status, trans_history_id, exec_status, exec_history_id, flags, option3_sinceversion)  values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

  protected String getReadInfoStatement() {
    return getInfo;
  }

  protected String getWriteInfoStatement() {
    return writeInfo;
  }

  protected String getCountStatement() {
    return getCount;
  }

  public int m_cp_id;
  public String m_db_name;
  public String m_dest_description;
  public int m_options;
  public String m_scratch_ts;
  public int m_version_no;
  public int m_deployment_id;
  public int m_trans_status;
  public int m_trans_history_id;
  public int m_exec_status;
  public int m_exec_history_id;
  public int m_flags;
  public int m_option3_sinceversion;

  /**
   * Only the key is set; the other fields keep their defaults until init or deserialization fills
   * them.
   */
  public VtzxDestinations(int cp_id)
  {
    m_cp_id = cp_id;
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException
  {
    // Default reading has to run first so the id fields hold the serialized values before they are
    // remapped.
    in.defaultReadObject();
    m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
    m_deployment_id = VtzImportingVars.getRepObjId(m_deployment_id);
    // History ids go through a separate lookup from the object ids, so the two kinds of id are
    // remapped independently.
    m_trans_history_id = VtzImportingVars.getHistoryId(m_trans_history_id);
    m_exec_history_id = VtzImportingVars.getHistoryId(m_exec_history_id);
  }

  protected void init(VdbResultSet rset) throws VdbSQLException,
      VdbLostConnectionException
  {
    m_db_name = rset.getString(1);
    m_dest_description = rset.getString(2);
    m_options = rset.getInt(3);
    m_scratch_ts = rset.getString(4);
    m_version_no = rset.getInt(5);
    m_deployment_id = rset.getInt(6);
    m_trans_status = rset.getInt(7);
    m_trans_history_id = rset.getInt(8);
    m_exec_status = rset.getInt(9);
    m_exec_history_id = rset.getInt(10);
    m_flags = rset.getInt(11);
    m_option3_sinceversion = rset.getInt(12);
  }

  protected void bindSelectionParameters(VdbStatement stmt) throws VdbSQLException, VdbLostConnectionException
  {
    // Binds the only placeholder of both the select and the count, e.g. cp_id 7 selects rows where
    // cp_id = 7.
    stmt.bindParameter(m_cp_id);

  }

  protected void bindValues(VdbStatement stmt) throws VdbSQLException,
		  VdbLostConnectionException
  {
    // Binding is positional, so this order must match the column list of writeInfo; swapping two
    // lines of the same type would store values in the wrong columns without any error.
    stmt.bindParameter(m_cp_id);
    stmt.bindParameter(m_db_name);
    stmt.bindParameter(m_dest_description);
    stmt.bindParameter(m_options);
    stmt.bindParameter(m_scratch_ts);
    stmt.bindParameter(m_version_no);
    stmt.bindParameter(m_deployment_id);
    stmt.bindParameter(m_trans_status);
    stmt.bindParameter(m_trans_history_id);
    stmt.bindParameter(m_exec_status);
    stmt.bindParameter(m_exec_history_id);
    stmt.bindParameter(m_flags);
    stmt.bindParameter(m_option3_sinceversion);
  }

  public void writeToPrintStream(PrintStream ps)
  {
    ps.println("Destination Id: " + m_deployment_id);
    ps.println("Destination Cp Id: " + m_cp_id);
    ps.println("Destination Database Name: " + m_db_name);
    ps.println("Description: " + m_dest_description);
    ps.println("Options: " + m_options);
    ps.println("Scratch Tablespace: " + m_scratch_ts);
    ps.println("Version No: " + m_version_no);
    ps.println("Last Translation History Id: " + m_trans_history_id);
    ps.println("Last Translation Status: " + m_trans_status);
    ps.println("Last Execution History Id: " + m_exec_history_id);
    ps.println("Last Execution Status: " + m_exec_status);
    ps.println("Flags: " + m_flags);
    ps.println("UE Option3 Version: " + m_option3_sinceversion);
  }

  
}
