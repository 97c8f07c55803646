// Stand-in for the console SDK's database launch context: the connection a database tool is launched with.
package oracle.sysman.emSDK.client.appContainer.contextLibrary;

import oracle.sysman.emSDK.client.appContainer.LaunchContext;

/**
 * A launch context naming a database connection: user, password, service and role.
 */
public class DBContext extends LaunchContext
{
  public String username;
  public String password;
  public String service;
  public String role;

  public DBContext(String username, String password, String service, String role)
  {
    this.username = username;
    this.password = password;
    this.service = service;
    this.role = role;
    this.targetIdentifier = service;
    this.targetType = "oracle_sysman_database";
  }
}
