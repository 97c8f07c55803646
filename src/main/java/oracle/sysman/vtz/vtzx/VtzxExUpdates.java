/*
 * Carries one vbz$ex_updates row, keyed by cp_id, with the same column layout as the directive
 * rows. The select fills the fields through init, bindValues fills the six-column insert, and
 * readObject remaps the repository id and the database object id after deserialization. The
 * definition bytes are kept non-null whenever a row is read or written.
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

public class VtzxExUpdates extends VtzxReposObject
{
  static final long serialVersionUID = -3740966879246293750L;
  /**
   * Five columns read by init at positions 1 to 5; the key cp_id is only in the where clause, so
   * it is not read back.
   */
  private final static String getInfo =
    "select db_obj_id, def_length, version_no, definition, flags from vbz$ex_updates where cp_id = ?";
  private final static String getCount ="select count(*) from vbz$ex_updates where cp_id = ?";
  private final static String writeInfo =
    "insert into vbz$ex_updates (cp_id, db_obj_id, def_length, version_no, definition, flags)  values (?, ?, ?, ?, ?, ?)";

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
  public int m_db_obj_id;
  public int m_def_length;
  public int m_version_no;
  public byte[] m_definition;
  public int m_flags;

  public VtzxExUpdates(int cp_id)
  {
    m_cp_id = cp_id;
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException
  {
    in.defaultReadObject();
    m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
    // The database object id uses a lookup separate from the repository id.
    m_db_obj_id = VtzImportingVars.getDbObjId(m_db_obj_id);
  }

  protected void init(VdbResultSet rset) throws VdbSQLException,
      VdbLostConnectionException
  {
    m_db_obj_id = rset.getInt(1);
    m_def_length = rset.getInt(2);
    m_version_no = rset.getInt(3);
    // A null column becomes an empty array, so printing and later binds get a non-null value.
    m_definition = rset.getBytes(4);
    if (m_definition == null)
      m_definition = new byte [0];
    m_flags = rset.getInt(5);
  }

  protected void bindSelectionParameters(VdbStatement stmt)
      throws VdbSQLException, VdbLostConnectionException
  {
    stmt.bindParameter(m_cp_id);

  }

  protected void bindValues(VdbStatement stmt) throws VdbSQLException,
      VdbLostConnectionException
  {
    stmt.bindParameter(m_cp_id);
    stmt.bindParameter(m_db_obj_id);
    stmt.bindParameter(m_def_length);
    stmt.bindParameter(m_version_no);
    // The replacement is stored in the field itself, so after a write the object holds an empty
    // array rather than null.
    if (m_definition == null)
      m_definition = new byte [0];
    stmt.bindParameter(m_definition);
    stmt.bindParameter(m_flags);
  }

  public void writeToPrintStream(PrintStream ps)
  {
    ps.println("Exemplar CP_ID: " + m_cp_id);
    ps.println("Db Obj ID: " + m_db_obj_id);
    ps.println("Def Length: " + m_def_length);
    ps.println("Version No: " + m_version_no);
    // Bytes print as signed decimals, e.g. [65, 66]; a definition that was never read or written
    // can still be null and prints as null.
    ps.println("Definition: " + Arrays.toString(m_definition));
    ps.println("Flags: " + m_flags);
  }

  
}
