// Stand-in for the database management application launched from the explorer: a window with the schemas of the databases.
package oracle.sysman.vth;

import java.util.Locale;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.appContainer.contextLibrary.DBContext;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vts.VtsSchemaComponent;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * The database manager: a container window with the schema tree (VtsSchemaComponent). Launched
 * with a DBContext it starts logged on to that database.
 */
public class VthDbmgrApp extends WebApplication
{
  private VtsSchemaComponent m_component;

  public VthDbmgrApp()
  {
  }

  /**
   * Starts the application on a database logon (DBContext: user and service needed) or on the
   * management server's credential (LaunchContext: credentials needed).
   */
  public void setLaunchContext(LaunchContext context) throws InitException
  {
    if (context instanceof DBContext)
    {
      DBContext c = (DBContext) context;
      if (c.username == null || c.username.length() == 0 || c.service == null || c.service.length() == 0)
        throw new InitException("the launch context names no database logon");
    }
    else if (context == null || context.credentials == null)
      throw new InitException("the launch context has no credentials");
    super.setLaunchContext(context);
  }

  public void init()
  {
    super.init();
    setApplicationName(oracle.sysman.emSDK.common.nls.MessageBundle.getMessageBundle("Vth").getMessage("1000", false));
    m_component = new VtsSchemaComponent(this);
    addApplicationComponent(m_component);
    try
    {
      if (getLaunchContext() instanceof DBContext)
      {
        DBContext c = (DBContext) getLaunchContext();
        VdbIDLSession session = new VdbIDLSession(EMClient.getBackendVboDBServer().getSession(
          new VxxTargetCredentials(c.username, c.password, c.service, c.role, Locale.getDefault().toString())));
        m_component.getDbSessionManager().addVdbSession(session);
      }
    }
    catch (Exception e)
    {
      VxxtTRACE.out("VthDbmgrApp: cannot log on with the launch context: " + e.getMessage());
    }
  }
}
