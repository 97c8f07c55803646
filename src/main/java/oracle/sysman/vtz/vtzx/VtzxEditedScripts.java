/*
 * Moves the edited script stored for one deployment in vbz$edited_scripts. The select, keyed by
 * deployment_id, fills the length and the content, and the insert writes them back with the
 * content sent as a stream. After deserialization only the deployment id is remapped through
 * VtzImportingVars.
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

public class VtzxEditedScripts extends VtzxReposObject
{
  static final long serialVersionUID = -1625441971353917762L;
  private final static String getInfo =
    "select script_length, script_content from vbz$edited_scripts where deployment_id = ?";
  private final static String getCount ="select count(*) from vbz$edited_scripts where deployment_id = ?";
  private final static String writeInfo =
    "insert into vbz$edited_scripts (deployment_id, script_length, script_content)  values (?, ?, ?)";

  protected String getReadInfoStatement() {
    return getInfo;
  }

  protected String getWriteInfoStatement() {
    return writeInfo;
  }

  protected String getCountStatement() {
    return getCount;
  }

  public int m_deployment_id;
  /**
   * Read and written as stored; it is not computed from m_script_content, so the two values can
   * differ.
   */
  public int m_script_length;
  public String m_script_content;

  public VtzxEditedScripts(int deployment_id)
  {
    m_deployment_id = deployment_id;
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException
  {
    in.defaultReadObject();
    m_deployment_id = VtzImportingVars.getRepObjId(m_deployment_id);
  }

  protected void init(VdbResultSet rset) throws VdbSQLException,
      VdbLostConnectionException
  {
    m_script_length = rset.getInt(1);
    m_script_content = rset.getString(2);
  }

  protected void bindSelectionParameters(VdbStatement stmt)
      throws VdbSQLException, VdbLostConnectionException
  {
    stmt.bindParameter(m_deployment_id);

  }

  protected void bindValues(VdbStatement stmt) throws VdbSQLException,
      VdbLostConnectionException
  {
    stmt.bindParameter(m_deployment_id);
    stmt.bindParameter(m_script_length);

    // A null script is sent as an empty string without changing the field, so writeToPrintStream
    // still shows null for it.
    String content = m_script_content == null ? "" : m_script_content;
    // The content is streamed rather than bound as a plain string, and the length passed is the
    // Java char count: "abc" gives 3, whatever m_script_length holds.
    stmt.bindUnicodeStream(new UnicodeByteInputStream(content), content.length());
  }

  public void writeToPrintStream(PrintStream ps)
  {
    ps.println("Edited Script Deployment Id: " + m_deployment_id);
    ps.println("Edited Script Length: " + m_script_length);
    ps.println("Edited Script Content: " + m_script_content);
  }

  
}
