/*
 * Carries one dependency code from where it is found to where it is reported. Each static factory
 * builds an instance through the private constructor, which fixes the code, and then fills only
 * the fields that code needs. Later, sendMessage switches on the code and calls the matching
 * VbztWorkItem method, adding the reason read from a VboxDependRow and, for some codes, its
 * foreign-key name. The few fields are shared across codes, so what each one holds depends on
 * m_messageType. Only the factories set the private fields, so a message can be built early and
 * sent once the row is at hand.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;

/**
 * This class is used to record information on codes identified in
 * error messages stored in the dependency table.  It is used to
 * communicate a specific dependency code to the class responsible
 * for audit log impact. The class uses static final ints to
 * identify the possible codes.
 *
 */
class VbztDependencyMsg
{
  /**
   * These values are the case labels in sendMessage, so each must stay distinct. NDX_CLUS_TO_HASH
   * and DROP_UK are declared out of numeric order, but the list still uses each value from 0
   * through 17 exactly once.
   */
  public static final int NOT_ASSIGNED= -1;
  public static final int INDEX_DROPPED= 0;
  public static final int RENAME= 1;
  public static final int DROP_CREATE_FK= 2;
  public static final int RENAME_COLUMN= 3;
  public static final int DROP_COLUMN= 4;
  public static final int ADD_COLUMN= 5;
  public static final int COLUMN_POSITION= 6;
  public static final int COLUMN_DATATYPE= 7;
  public static final int DROPPED= 8;
  public static final int REFRESH_GROUP= 9;
  public static final int DROP_CREATE_TS= 10;
  public static final int NDX_CLUS_TO_HASH= 12;
  public static final int DROP_UK= 11;
  public static final int REPAIR_ROWS= 13;
  public static final int ALTER_MOVE= 14;
  public static final int DROP_PARTITION= 15;
  public static final int CONSTRAINT_DEFERRABLE= 16;
  public static final int ADD_PARTITION= 17;

  /**
   * Shares the value -1 with NOT_ASSIGNED, so the two cannot be told apart by value.
   */
  public static final int ENTIRE_TABLE= -1;

  private int m_messageType = NOT_ASSIGNED;

  /**
   * Primary name, which depends on the code: the object, index, column or partition name, the new
   * refresh-group name, or the table name for REPAIR_ROWS.
   */
  private String m_name;
  /**
   * Secondary string: the new column name, the new datatype, the old refresh-group name, the
   * cluster name, or the index name for REPAIR_ROWS.
   */
  private String m_other;
  private VbzuDBObjectId m_oldNameID;
  private VbzuDBObjectId m_newNameID;
  /**
   * Holds the forced-drop flag for REFRESH_GROUP and DROP_UK, and the deferrable flag for
   * CONSTRAINT_DEFERRABLE; it stays false otherwise.
   */
  private boolean m_flag;
  /**
   * Column position or partition number; it stays NOT_ASSIGNED (-1) for every code whose factory
   * does not set it.
   */
  private int m_position;


  /**
   * Private, so instances come only from the factories. Every field is reset here, so each factory
   * only assigns what its code uses.
   */
  private VbztDependencyMsg(int type)
  {
    m_name = null;
    m_other = null;
    m_oldNameID = null;
    m_newNameID = null;
    m_flag = false;
    m_position = NOT_ASSIGNED;

    m_messageType = type;
  }

  public static VbztDependencyMsg createIndexDroppedMsg(String name)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(INDEX_DROPPED);
    msg.m_name = name;
    return msg;
  }

  public static VbztDependencyMsg createRenameMsg(VbzuDBObjectId old,
                                                  VbzuDBObjectId neww)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(RENAME);
    msg.m_oldNameID = old;
    msg.m_newNameID = neww;
    return msg;
  }

  public static VbztDependencyMsg createDroppedMsg(String name)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(DROPPED);
    msg.m_name = name;
    return msg;
  }

  public static VbztDependencyMsg createRenameColumnMsg(String oldName,
                                                        String newName)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(RENAME_COLUMN);
    msg.m_name = oldName;
    msg.m_other = newName;
    return msg;
  }

  public static VbztDependencyMsg createDropColumnMsg(String name)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(DROP_COLUMN);
    msg.m_name = name;
    return msg;
  }

  public static VbztDependencyMsg createAddColumnMsg(String name)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(ADD_COLUMN);
    msg.m_name = name;
    return msg;
  }

  public static VbztDependencyMsg createColumnPositionMsg(String name,
                                                          int position)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(COLUMN_POSITION);
    msg.m_name = name;
    msg.m_position = position;
    return msg;
  }

  public static VbztDependencyMsg createColumnDatatypeMsg(String name,
                                                          String newType)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(COLUMN_DATATYPE);
    msg.m_name = name;
    msg.m_other = newType;
    return msg;
  }

  public static VbztDependencyMsg createSnapshotRefGroupMsg(String oldName,
                                                            String newName,
                                                            boolean forcedDrop)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(REFRESH_GROUP);
    // The names are stored swapped: newName goes into m_name and oldName into m_other. Because
    // sendMessage passes m_other and then m_name, the work item receives (oldName, newName), the
    // same order as the factory parameters.
    msg.m_name = newName;
    msg.m_other = oldName;
    msg.m_flag = forcedDrop;
    return msg;
  }

  public static VbztDependencyMsg createDropCreateTSMsg(String name)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(DROP_CREATE_TS);
    msg.m_name = name;
    return msg;
  }

  public static VbztDependencyMsg createDropUKMsg(String name,
                                                  boolean forcedDrop)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(DROP_UK);
    msg.m_name = name;
    msg.m_flag = forcedDrop;
    return msg;
  }

  public static VbztDependencyMsg createIndexClusterToHashMsg(String clusterName,
                                                              String indexName)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(NDX_CLUS_TO_HASH);
    // The index goes into m_name and the cluster into m_other. sendMessage passes them as
    // (m_other, m_name), so the work item receives (clusterName, indexName).
    msg.m_name = indexName;
    msg.m_other = clusterName;
    return msg;
  }

  public static VbztDependencyMsg createRepairRowsMsg(String indexName,
                                                      String tableName)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(REPAIR_ROWS);
    // The table goes into m_name and the index into m_other, so sendMessage delivers (indexName,
    // tableName), matching this factory's parameter order.
    msg.m_name = tableName;
    msg.m_other = indexName;
    return msg;
  }

  public static VbztDependencyMsg createAlterMoveMsg(int movedPartitionNumber)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(ALTER_MOVE);
    // Only m_position is set here. That is enough because the ALTER_MOVE branch reads neither the
    // name fields nor vdr.
    msg.m_position = movedPartitionNumber;
    return msg;
  }

  public static VbztDependencyMsg createDropPartitionMsg(String name,
                                                         int partitionNumber)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(DROP_PARTITION);
    msg.m_name = name;
    msg.m_position = partitionNumber;
    return msg;
  }

  public static VbztDependencyMsg createConstraintDeferrableMsg(String name,
                                                                boolean deferrableType)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(CONSTRAINT_DEFERRABLE);
    msg.m_name = name;
    msg.m_flag = deferrableType;
    return msg;
  }

  public static VbztDependencyMsg createAddPartitionMsg(String name)
  {
    VbztDependencyMsg msg = new VbztDependencyMsg(ADD_PARTITION);
    msg.m_name = name;
    return msg;
  }

  /**
   * This methods sends an appropriate message through the work item,
   * the reason is taken from the VboxDependRow object.
   */
  public void sendMessage( VbztWorkItem  wi, VboxDependRow vdr)
  {
    // Any code without a case, including NOT_ASSIGNED, falls to default and sends nothing. Every
    // case except ALTER_MOVE reads vdr, so vdr must be non-null for those codes.
    switch ( m_messageType )
    {
      case INDEX_DROPPED:
        // The literal true fills the flag argument here, as it also does for DROP_CREATE_FK and
        // REPAIR_ROWS.
        wi.indexBeingDroppedMsg( m_name, vdr.getReason(), true, wi.getWist());
        break;
      case RENAME:
        wi.renameMsg( m_oldNameID, m_newNameID, vdr.getReason(), vdr.getFKName(), wi.getWist());
        break;
      case DROP_CREATE_FK:
        wi.dropCreateFKMsg( m_name, vdr.getReason(), true, wi.getWist());
        break;
      case RENAME_COLUMN:
        // Here and for DROP_COLUMN, the FK name comes before the reason, while RENAME and
        // DROP_CREATE_TS pass the reason first. Keep each call's argument order when editing.
        wi.renameColumnMsg( m_name, m_other, vdr.getFKName(), vdr.getReason(),  wi.getWist());
        break;
      case DROP_COLUMN:
        wi.dropColumnMsg( m_name, vdr.getFKName(), vdr.getReason(), wi.getWist());
        break;
      case ADD_COLUMN:
        wi.addColumnMsg( m_name, vdr.getReason(), wi.getWist());
        break;
      case COLUMN_POSITION:
        wi.changeColumnPositionMsg( m_name, m_position, vdr.getReason(), wi.getWist());
        break;
      case COLUMN_DATATYPE:
        wi.changeColumnDatatypeMsg( m_name, m_other, vdr.getReason(), wi.getWist());
        break;
      case DROPPED:
        wi.dropMsg( m_name, vdr.getReason(), wi.getWist());
        break;
      case REFRESH_GROUP:
        wi.snapshotRefGroupMsg( m_other, m_name, m_flag, vdr.getReason(), wi.getWist());
        break;
      case DROP_CREATE_TS:
        wi.dropCreateTSMsg( m_name, vdr.getReason(), vdr.getFKName(), wi.getWist());
        break;
      case NDX_CLUS_TO_HASH:
        wi.indexClusterToHashMsg( m_other, m_name, vdr.getReason(), wi.getWist());
        break;
      case DROP_UK:
        wi.dropUKMsg( m_name, m_flag, vdr.getReason(), wi.getWist());
        break;
      case REPAIR_ROWS:
        wi.repairRowsMsg( m_other, m_name, vdr.getReason(), true, wi.getWist());
        break;
      case ALTER_MOVE:
        wi.alterMoveMsg( m_position, wi.getWist());
        break;
      case DROP_PARTITION:
        wi.dropPartitionMsg( m_name, m_position, vdr.getReason(), wi.getWist());
        break;
      case CONSTRAINT_DEFERRABLE:
        wi.constraintDeferrableMsg( m_name, m_flag, vdr.getReason(), wi.getWist());
        break;
      case ADD_PARTITION:
        wi.addPartitionMsg( m_name, vdr.getReason(), wi.getWist());
        break;
      default:
        break;
    }
    return;
  }

}
