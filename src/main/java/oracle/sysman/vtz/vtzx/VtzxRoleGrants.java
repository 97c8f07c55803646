/*
 * Carries one row of vbz$role_grants through the import file and reads or writes it through SQL.
 * Reads bind m_cp_id into getInfo and let init fill the other fields; writes bind every field into
 * writeInfo. After deserialization, readObject translates the cp id and the grantee and role
 * object ids through the mappings VtzImportingVars holds at that time.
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

/**
 * VtzxRoleGrants class extends VtzxReposObject to
 * transport vbz$role_grants table information (containing one row of data) or
 * to actually perform table operation (such as insert, select).
 */
public class VtzxRoleGrants extends VtzxReposObject
{
  static final long serialVersionUID = -5624957049086462921L;

  /**
   * m_cp_id fills the one placeholder; cp_id is not selected since the constructor already set it.
   */
  private final static String getInfo = "select grantee_obj_id, with_admin_opt, "
    + "default_flag, role_obj_id, version_no, flags from vbz$role_grants "
    + "where cp_id = ?";

  private final static String getCount = "select count(*) from "
    + "vbz$role_grants where cp_id = ?";

  /**
   * The seven placeholders are bound by bindValues in this column order.
   */
  private final static String writeInfo = "insert into vbz$role_grants "
    + "(cp_id, grantee_obj_id, with_admin_opt, default_flag, role_obj_id, "
    + "version_no, flags) "
    + " values (?, ?, ?, ?, ?, ?, ?)";

  /** Object's Public Fields. **/
  public int m_cp_id;
  public int m_grantee_obj_id;
  public String m_with_admin_opt;
  public String m_default_flag;
  public int m_role_obj_id;
  public int m_version_no;
  public int m_flags;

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

  /** VtzxRoleGrants constructor.
   *
   *  @param cp_id object id of object.
   */
  public VtzxRoleGrants (int cp_id)
  {
    m_cp_id = cp_id;
  }

  private void readObject (ObjectInputStream s)
    throws IOException, ClassNotFoundException
  {
    s.defaultReadObject ();
    // cp_id is translated through getRepObjId, while the grantee and role ids go through
    // getDbObjId. The option and default flags, version and flags keep their serialized values.
    m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
    m_grantee_obj_id = VtzImportingVars.getDbObjId(m_grantee_obj_id);
    m_role_obj_id = VtzImportingVars.getDbObjId(m_role_obj_id);
  }

  protected void init (VdbResultSet rs)
    throws VdbSQLException,VdbLostConnectionException
  {
    // Positions are 1-based and follow getInfo's select list, so reordering either side misassigns
    // columns.
    int index = 1;

    m_grantee_obj_id = rs.getInt (index++);
    m_with_admin_opt = rs.getString (index++);
    m_default_flag = rs.getString (index++);
    m_role_obj_id = rs.getInt (index++);
    m_version_no = rs.getInt (index++);
    m_flags = rs.getInt (index++);
  }

  protected void bindSelectionParameters (VdbStatement statement)
    throws VdbSQLException,VdbLostConnectionException
  {
    statement.bindParameter (m_cp_id);
  }

  /**
   * Binds all seven values in writeInfo's column order, starting with m_cp_id.
   */
  protected void bindValues (VdbStatement statement)
    throws VdbSQLException,VdbLostConnectionException
  {
    statement.bindParameter (m_cp_id);
    statement.bindParameter (m_grantee_obj_id);
    statement.bindParameter (m_with_admin_opt);
    statement.bindParameter (m_default_flag);
    statement.bindParameter (m_role_obj_id);
    statement.bindParameter (m_version_no);
    statement.bindParameter (m_flags);
  }

  /**
   * Prints one labelled line per field.
   */
  public void writeToPrintStream (PrintStream s)
  {
    s.println ("Grant CP ID: " + m_cp_id);
    s.println ("Grantee Obj Id: " + m_grantee_obj_id);
    s.println ("With Admin Opt: " + m_with_admin_opt);
    s.println ("Default Flag: " + m_default_flag);
    s.println ("Role Obj Id: " + m_role_obj_id);
    s.println ("Version No: " + m_version_no);
    s.println ("Flags: " + m_flags);
  }
}
