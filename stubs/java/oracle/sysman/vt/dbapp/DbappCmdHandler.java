// Stand-in for the database application framework: the command handler of database objects.
package oracle.sysman.vt.dbapp;

import javax.swing.JOptionPane;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdkt.rew.VdktReorgWizardSelectedItem;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vto.VtoApp;
import oracle.sysman.vto.VtoDBObjectCommandHandler;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxValidationException;

/** The object commands of the database applications, and the check before a reorganization. */
public class DbappCmdHandler extends VtoDBObjectCommandHandler
{
  public DbappCmdHandler(BufferedFrame frame, ImageLoader loader, EMSelectionManager selectionManager,
                         VtaDbSessionManager sessionManager, VtoApp app, VboDBServer server, EMClient client)
  {
    super(frame, loader, selectionManager, sessionManager, app, server, client);
  }

  /**
   * Checks that an object may be reorganized: a tablespace, table, index, cluster or table or
   * index partition that exists in the database of the session, whose user holds the DBA role.
   * Returns the object to reorganize: for a segment, the object that owns it (an index of an
   * index-organized table, LOB or overflow segment stands for its table); a failed check throws
   * VxxValidationException with the reason. With confirmSystem, an object of SYS or SYSTEM is
   * reorganized only when the user confirms it (null otherwise).
   */
  public static VdktReorgWizardSelectedItem validateReorganizeObject(java.awt.Frame frame, VdbIDLSession session,
                                                                     VdktReorgWizardSelectedItem item,
                                                                     boolean confirmSystem)
    throws VxxValidationException
  {
    MessageBundle msgs = MessageBundle.getMessageBundle("VtaDB");
    try
    {
      if (item.isSegment())
        item = owningObject(session, item);
    }
    catch (VdbSQLException e)
    {
      throw new VxxValidationException(e.reason);
    }
    catch (VdbLostConnectionException e)
    {
      throw new VxxValidationException(e.reason);
    }
    int type = item.getType();
    String name = item.getName();
    try
    {
      if (type != 14 && type != 13 && type != 4 && type != 0 && type != 36 && type != 37)
        throw new VxxValidationException(msgs.getMessage("4100", true, new Object[] { VxxTypeConstants.typeIndextoDisplayName(type) }));
      if (!session.hasCMPrivs())
        throw new VxxValidationException(msgs.getMessage("4101", true, new Object[] { session.getUsername() }));
      if (!exists(session, name, type))
        throw new VxxValidationException(msgs.getMessage("4102", true, new Object[] { name }));
    }
    catch (VdbSQLException e)
    {
      throw new VxxValidationException(e.reason);
    }
    catch (VdbLostConnectionException e)
    {
      throw new VxxValidationException(e.reason);
    }
    if (confirmSystem && type != 14 && (name.startsWith("SYS.") || name.startsWith("SYSTEM."))
        && JOptionPane.showConfirmDialog(frame, msgs.getMessage("4104", false, new Object[] { name }),
                                         msgs.getMessage("4103", false), JOptionPane.YES_NO_OPTION)
           != JOptionPane.YES_OPTION)
      return null;
    return item;
  }

  /**
   * The object a segment of the tablespace map belongs to; the segment's type is the map's code
   * (0 table, 4 cluster, 13 index, 83 table partition, 84 index partition, 79 LOB segment, others
   * rollback, cache and LOB index segments). A table's segment is the table; an index that is the
   * top of an index-organized table, a LOB segment and an overflow table stand for their table.
   */
  private static VdktReorgWizardSelectedItem owningObject(VdbIDLSession session, VdktReorgWizardSelectedItem seg)
    throws VdbSQLException, VdbLostConnectionException
  {
    int[][] codes = { { 0, 13 }, { 4, 0 }, { 13, 4 }, { 83, 37 }, { 84, 36 }, { 10, 10 }, { 36, 10 }, { 37, 10 } };
    int type = -1;
    for (int i = 0; i < codes.length; i++)
      if (codes[i][0] == seg.getType())
        type = codes[i][1];
    String[] parts = seg.getName().split("\\.", 2);
    if (parts.length < 2)
      return new VdktReorgWizardSelectedItem(seg.getName(), type);
    String[][] rows = null;
    if (type == 4)
      rows = session.executeQueryWithBinds(
        "SELECT TABLE_OWNER, TABLE_NAME FROM SYS.DBA_INDEXES WHERE OWNER = ? AND INDEX_NAME = ? AND INDEX_TYPE = 'IOT - TOP'",
        parts);
    else if (type == 13)
      rows = session.executeQueryWithBinds(
        "SELECT OWNER, IOT_NAME FROM SYS.DBA_TABLES WHERE OWNER = ? AND TABLE_NAME = ? AND IOT_TYPE = 'IOT_OVERFLOW'",
        parts);
    if (rows == null || rows.length == 0)
      rows = session.executeQueryWithBinds(
        "SELECT OWNER, TABLE_NAME FROM SYS.DBA_LOBS WHERE OWNER = ? AND SEGMENT_NAME = ?", parts);
    if (rows.length > 0)
      return new VdktReorgWizardSelectedItem(rows[0][0] + "." + rows[0][1], 13);
    return new VdktReorgWizardSelectedItem(seg.getName(), type);
  }

  /** Whether the object (a tablespace by name, else SCHEMA.NAME[.PARTITION]) is in the dictionary. */
  private static boolean exists(VdbIDLSession session, String name, int type)
    throws VdbSQLException, VdbLostConnectionException
  {
    if (type == 14)
      return session.executeQueryWithBinds("SELECT 1 FROM SYS.DBA_TABLESPACES WHERE TABLESPACE_NAME = ?",
                                           new String[] { name }).length > 0;
    String[] parts = name.split("\\.", 3);
    if (parts.length < 2)
      return false;
    if (type == 37)
      return session.executeQueryWithBinds("SELECT 1 FROM SYS.DBA_TAB_PARTITIONS WHERE TABLE_OWNER = ? AND TABLE_NAME = ? AND PARTITION_NAME = ?",
                                           new String[] { parts[0], parts[1], parts.length > 2 ? parts[2] : "" }).length > 0;
    if (type == 36)
      return session.executeQueryWithBinds("SELECT 1 FROM SYS.DBA_IND_PARTITIONS WHERE INDEX_OWNER = ? AND INDEX_NAME = ? AND PARTITION_NAME = ?",
                                           new String[] { parts[0], parts[1], parts.length > 2 ? parts[2] : "" }).length > 0;
    return session.executeQueryWithBinds("SELECT 1 FROM SYS.DBA_OBJECTS WHERE OWNER = ? AND OBJECT_NAME = ? AND OBJECT_TYPE = ?",
                                         new String[] { parts[0], parts[1], VxxTypeConstants.typeIndextoName(type) }).length > 0;
  }
}
