/*
 * Carries one row of vbz$object_grants through the import file and reads or writes it through SQL.
 * On the read side, the base class or VtzxReposResultSet binds m_cp_id into getInfo and init fills
 * the remaining fields from the row. On the write side, bindValues fills writeInfo. After
 * deserialization, readObject translates the stored ids through the mappings held in
 * VtzImportingVars at that moment, so the written row uses the translated ids.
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
 * VtzxObjectGrants class extends VtzxReposObject to
 * transport vbz$object_grants table information (containing one row of data) or
 * to actually perform table operation (such as insert, select).
 */
public class VtzxObjectGrants extends VtzxReposObject
{
  /**
   * A fixed serialVersionUID keeps existing import files readable as long as the serialized fields
   * stay compatible.
   */
  static final long serialVersionUID = -8384454662094844690L;

  /**
   * The single placeholder is filled by bindSelectionParameters with m_cp_id. cp_id is not
   * selected because the constructor already set it.
   */
  private final static String getInfo = "select grantor_obj_id, grantee_obj_id, "
    + "with_grant_opt, privilege, target_obj_id, subobject_name, "
    + "version_no, flags from vbz$object_grants "
    + "where cp_id = ?";

  private final static String getCount = "select count(*) from "
    + "vbz$object_grants where cp_id = ?";

  /**
   * The nine placeholders are bound by bindValues in exactly this column order.
   */
  private final static String writeInfo = "insert into vbz$object_grants "
    + "(cp_id, grantor_obj_id, grantee_obj_id, with_grant_opt, privilege, "
    + "target_obj_id, subobject_name, version_no, flags) "
    + " values (?, ?, ?, ?, ?, ?, ?, ?, ?)";

  /** Object's Public Fields. **/
  public int m_cp_id;
  public int m_grantor_obj_id;
  public int m_grantee_obj_id;
  public String m_with_grant_opt;
  public String m_privilege;
  public int m_target_obj_id;
  public String m_subobject_name;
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

  /** VtzxObjectGrants constructor.
   *
   *  @param cp_id object id of object.
   */
  public VtzxObjectGrants (int cp_id)
  {
    m_cp_id = cp_id;
  }

  private void readObject (ObjectInputStream s)
    throws IOException, ClassNotFoundException
  {
    s.defaultReadObject ();
    // cp_id is translated through getRepObjId, while grantor, grantee and target ids go through
    // getDbObjId. The string fields, version and flags keep their serialized values.
    m_cp_id = VtzImportingVars.getRepObjId(m_cp_id);
    m_grantor_obj_id = VtzImportingVars.getDbObjId(m_grantor_obj_id);
    m_grantee_obj_id = VtzImportingVars.getDbObjId(m_grantee_obj_id);
    m_target_obj_id = VtzImportingVars.getDbObjId(m_target_obj_id);
  }

  protected void init (VdbResultSet rs)throws VdbSQLException,VdbLostConnectionException
  {
    // Positions are 1-based and advance in the order of getInfo's select list, so reordering
    // either side misassigns columns.
    int index = 1;

    m_grantor_obj_id = rs.getInt (index++);
    m_grantee_obj_id = rs.getInt (index++);
    m_with_grant_opt = rs.getString (index++);
    m_privilege = rs.getString (index++);
    m_target_obj_id = rs.getInt (index++);
    m_subobject_name = rs.getString (index++);
    m_version_no = rs.getInt (index++);
    m_flags = rs.getInt (index++);
  }

  protected void bindSelectionParameters (VdbStatement statement)throws
    VdbSQLException,VdbLostConnectionException
  {
    statement.bindParameter (m_cp_id);
  }

  /**
   * Binds all nine values in writeInfo's column order, starting with m_cp_id, which init never
   * sets.
   */
  protected void bindValues (VdbStatement statement)throws VdbSQLException,
						  VdbLostConnectionException
  {
    statement.bindParameter (m_cp_id);
    statement.bindParameter (m_grantor_obj_id);
    statement.bindParameter (m_grantee_obj_id);
    statement.bindParameter (m_with_grant_opt);
    statement.bindParameter (m_privilege);
    statement.bindParameter (m_target_obj_id);
    statement.bindParameter (m_subobject_name);
    statement.bindParameter (m_version_no);
    statement.bindParameter (m_flags);
  }

  /**
   * Prints one labelled line per field, including nulls as "null".
   */
  public void writeToPrintStream (PrintStream s)
  {
    s.println ("Grant CP ID: " + m_cp_id);
    s.println ("Grantor Obj Id: " + m_grantor_obj_id);
    s.println ("Grantee Obj Id: " + m_grantee_obj_id);
    s.println ("With Grant Opt: " + m_with_grant_opt);
    s.println ("Privilege: " + m_privilege);
    s.println ("Target Obj Id: " + m_target_obj_id);
    s.println ("Subobject Name: " + m_subobject_name);
    s.println ("Version No: " + m_version_no);
    s.println ("Flags: " + m_flags);
  }
}
