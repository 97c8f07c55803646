/*
 * Carries one vbz$exemplars row, keyed by cp_id, between the repository, a serialized stream and a
 * printed dump. Unlike the directive rows it also has options and a data mover predicate. init
 * reads seven columns, bindValues fills the eight-column insert, and readObject remaps the
 * repository id and the database object id after deserialization. The definition bytes are
 * normalized to a non-null array on read and on write.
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

public class VtzxExemplars extends VtzxReposObject
{
  static final long serialVersionUID = -402680150248594187L;
  /**
   * options sits at position 2, so each later column index is one higher than in the directive
   * select: definition is 5 and flags 6.
   */
  private final static String getInfo =
    "select db_obj_id, options, def_length, version_no, definition, flags, dm_predicate from vbz$exemplars where cp_id = ?";
  private final static String getCount ="select count(*) from vbz$exemplars where cp_id = ?";
  private final static String writeInfo =
    "insert into vbz$exemplars (cp_id, db_obj_id, options, def_length, version_no, definition, flags, dm_predicate)  values (?, ?, ?, ?, ?, ?, ?, ?)";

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
  public int m_options;
  public int m_def_length;
  public int m_version_no;
  public byte[] m_definition;
  public int m_flags;
  public String m_dm_predicate;

  public VtzxExemplars(int cp_id)
  {
    m_cp_id = cp_id;
  }

  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException
  {
    in.defaultReadObject();
    m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
    // The database object id uses its own lookup, independent of the repository id.
    m_db_obj_id = VtzImportingVars.getDbObjId(m_db_obj_id);
  }

  protected void init(VdbResultSet rset) throws VdbSQLException,
      VdbLostConnectionException
  {
    m_db_obj_id = rset.getInt(1);
    m_options = rset.getInt(2);
    m_def_length = rset.getInt(3);
    m_version_no = rset.getInt(4);
    // A null column becomes an empty array, so the field is never null after init.
    m_definition = rset.getBytes(5);
    if (m_definition == null)
      m_definition = new byte [0];
    m_flags = rset.getInt(6);
    m_dm_predicate = rset.getString(7);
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
    stmt.bindParameter(m_options);
    stmt.bindParameter(m_def_length);
    stmt.bindParameter(m_version_no);
    // Stores the empty array in the field before binding, so the object itself changes when
    // definition was null.
    if (m_definition == null)
      m_definition = new byte [0];
    stmt.bindParameter(m_definition);
    stmt.bindParameter(m_flags);
    // Bound as is, with no null substitution, unlike the definition above.
    stmt.bindParameter(m_dm_predicate);
  }

  public void writeToPrintStream(PrintStream ps)
  {
    ps.println("Exemplar CP_ID: " + m_cp_id);
    ps.println("Db Obj ID: " + m_db_obj_id);
    ps.println("Option: " + m_options);
    ps.println("Def Length: " + m_def_length);
    ps.println("Version No: " + m_version_no);
    // Bytes print as signed decimals, e.g. [65, 66]; null prints as null if no read or write has
    // run yet.
    ps.println("Definition: " + Arrays.toString(m_definition));
    ps.println("Flags: " + m_flags);
    ps.println("Data Mover Predicate: " + m_dm_predicate);
  }

  
}
