/*
 * Carries one line of vbz$output_log through the import file and reads or writes it through SQL. A
 * deployment can have many lines, so reading goes through VtzxReposResultSet, with init filling
 * history id, line number and text from each row. After deserialization, readObject translates the
 * deployment and history ids through VtzImportingVars before bindValues writes them.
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
import oracle.sysman.vxx.vxxx.UnicodeByteInputStream;

/**
 * VtzxOutputLog class extends VtzxReposObject to
 * transport vbz$output_log table information (containing one row of data) or
 * to actually perform table operation (such as insert, select).
 */
public class VtzxOutputLog extends VtzxReposObject
{
  static final long serialVersionUID = -8919746379767368911L;

  /**
   * Matches every log line of one deployment; m_deployment_id fills the placeholder and is not
   * re-read from the row.
   */
  private final static String getInfo = "select history_id, log_line_no, log_line from "
    + "vbz$output_log where deployment_id = ?";

  private final static String getCount = "select count(*) from "
    + "vbz$output_log where deployment_id = ?";

  private final static String writeInfo = "insert into vbz$output_log "
    + "(deployment_id, history_id, log_line_no, log_line) "
    + " values (?, ?, ?, ?)";

  /** Object's Public Fields. **/
  public int m_deployment_id;
  public int m_history_id;
  public int m_log_line_no;
  public String m_log_line;

  protected String getReadInfoStatement ()
  {
    return getInfo;
  }

  protected String getWriteInfoStatement ()
  {
    return writeInfo;
  }

  protected String getCountStatement ()
  {
    return getCount;
  }

  /** VtzxOutputLog constructor.
   *
   *  @param deployment_id deployment id of the log.
   */
  public VtzxOutputLog (int deployment_id)
  {
    m_deployment_id = deployment_id;
  }

  private void readObject (ObjectInputStream s)
    throws IOException, ClassNotFoundException
  {
    s.defaultReadObject ();

    // The deployment id is translated by getRepObjId and the history id by getHistoryId; the line
    // number and text are kept as serialized.
    m_deployment_id = VtzImportingVars.getRepObjId(m_deployment_id);
    m_history_id = VtzImportingVars.getHistoryId(m_history_id);
  }

  protected void init (VdbResultSet rs)
    throws VdbSQLException,VdbLostConnectionException
  {
    int index = 1;

    m_history_id = rs.getInt (index++);
    m_log_line_no = rs.getInt (index++);
    m_log_line = rs.getString (index++);
  }

  protected void bindSelectionParameters (VdbStatement statement)
    throws VdbSQLException,VdbLostConnectionException
  {
    statement.bindParameter (m_deployment_id);
  }

  /**
   * Binds in the column order of writeInfo, with the log text sent as a Unicode stream rather than
   * a plain parameter.
   */
  protected void bindValues (VdbStatement statement)
    throws VdbSQLException,VdbLostConnectionException
  {
    statement.bindParameter (m_deployment_id);
    statement.bindParameter (m_history_id);
    statement.bindParameter (m_log_line_no);
    // A null line is bound as an empty string so the stream and its length are always defined; the
    // length passed is the character count of line.
    String line = m_log_line == null ? "" : m_log_line;
    statement.bindUnicodeStream (new UnicodeByteInputStream(
                line), line.length());
  }

  public void writeToPrintStream (PrintStream s)
  {
    s.println ("Output Log Deployment Id: " + m_deployment_id);
    s.println ("Output Log History Id: " + m_history_id);
    s.println ("Output Log Line No: " + m_log_line_no);
    s.println ("Output Log Line: " + m_log_line);
  }
}
