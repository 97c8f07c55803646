/*
 * Opens a VdkbSqlExec connection to the target database described by the shared attributes object
 * and lists its schema owners. The connection type comes from the attributes' connect-as setting:
 * SYSDBA and SYSOPER map to the class constants, and any other value uses NORMAL.
 * getTargetDBSchemas opens its own connection and always disconnects when it finishes, so it does
 * not depend on an earlier connectTargetDB call.
 */
package oracle.sysman.vdkb.itw;

import java.awt.List;

import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdkb.utilities.sqlexec.VdkbSqlExec;
import oracle.sysman.vdkb.utilities.sqlexec.VdkbXPException;

public class VdkbItwTargetDB
{
  /**
   * Connection type codes passed to VdkbSqlExec when the connect-as setting is SYSDBA or SYSOPER.
   */
  public static final int SYSDBA = 2;
  public static final int SYSOPER = 4;

  public VdkbItwTargetDB(VdkbItwAttributesObject currAttrs)
  {
    m_currAttrs = currAttrs;
  }

  public void connectTargetDB(String targetDBUser, String targetDBPwd, String targetName)
    throws VdkbItwTargetException
  {
    // A null target name is accepted only when the TG_NAME system property supplies one; otherwise
    // message 1006 is raised.
    if (targetName == null)
    {
      String globalTargetName =  System.getProperty("TG_NAME");
      if (globalTargetName == null)
        throw new VdkbItwTargetException(m_msgBundle.getMessage("1006",false));
    }

    // Both user and password are required; after these checks the connection itself uses the
    // connect string from the attributes object.
    if ( targetDBUser == null || targetDBPwd == null)
    {
      throw new VdkbItwTargetException(m_msgBundle.getMessage("1007",true));
    }

    else
    {
      if (m_currAttrs.getTraceMode())
      {
        System.out.println(" > Target Db Display Name: " + System.getProperty("TG_NAME"));
        System.out.println(" > Target Db Alias: " + m_currAttrs.getTargDbSvcAlias());
        System.out.println(" > Target Db HPS: " + m_currAttrs.getTargDbSvcHPS());
        System.out.println(" > Target Db Connect Descriptor:\n" + m_currAttrs.getTargDbSvcConnDesc() + "\n");
      }


      m_targetSqlExec = new VdkbSqlExec(false);
      try
      {
        int connType = VdkbSqlExec.NORMAL;

        if (m_currAttrs.getTargDbSvcConnectAs().equals("SYSDBA"))
          connType = VdkbItwTargetDB.SYSDBA;

        else if (m_currAttrs.getTargDbSvcConnectAs().equals("SYSOPER"))
          connType = VdkbItwTargetDB.SYSOPER;

        m_targetSqlExec.connectTarget(m_currAttrs.getTargDbConnStr(), connType);
      }

      catch (Exception e)
      {
        throw new VdkbItwTargetException( e.getMessage());
      }
    }
  }

  public void disconnectTarget()
  {
    try
    {
      m_targetSqlExec.disconnectTarget();
    }
    catch (VdkbXPException e)
    {
    }
  }

  public String[] getTargetDBSchemas()
    throws VdkbItwTargetException
  {
    // Names are collected in an AWT List so that getItems can return them as a String array.
    List uList = new List();

    StringBuffer sql = new StringBuffer();
    // Selects each distinct user that owns at least one object in the data dictionary.
    sql.append("SELECT DISTINCT(U.NAME) ");
    sql.append("FROM SYS.OBJ$ O, SYS.USER$ U ");
    sql.append("WHERE O.OWNER#=U.USER#");

    try
    {
      int connType = VdkbSqlExec.NORMAL;

      if (m_currAttrs.getTargDbSvcConnectAs().equals("SYSDBA"))
        connType = VdkbItwTargetDB.SYSDBA;

      else if (m_currAttrs.getTargDbSvcConnectAs().equals("SYSOPER"))
        connType = VdkbItwTargetDB.SYSOPER;

      m_targetSqlExec.connectTarget(m_currAttrs.getTargDbConnStr(),connType);

      m_targetSqlExec.statement(sql.toString());

      m_targetSqlExec.addOutputArgString(); // 0: User name
      m_targetSqlExec.openStream();

      while (m_targetSqlExec.fetchStream())
      {
        uList.addItem((m_targetSqlExec.getOutputString(0))); // user name
      }
    }
    catch (VdkbXPException e)
    {
      throw new VdkbItwTargetException(e.getMessage());
    }
    finally
    {
      try
      {
        m_targetSqlExec.closeStream();
      }
      catch (VdkbXPException e2)
      {}
      finally
      {
        m_targetSqlExec.clearArguments();
        try
        {
          // The target is disconnected after every call, whether the query succeeded or failed.
          m_targetSqlExec.disconnectTarget();
        }
        catch (VdkbXPException e3)
        {}
      }
    }
    return uList.getItems();
  }

  // PRIVATE MEMBERS
  private VdkbSqlExec m_targetSqlExec = null;
  private VdkbItwAttributesObject m_currAttrs = null;
  private static MessageBundle m_msgBundle = new MessageBundle("VdkbItw");
}
