// Stand-in for the VtaDB message bundle of the shared client libraries (English).
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/** The VtaDB messages the callers load by key. */
public class VtaDBMsg extends ListResourceBundle
{
  static final Object[][] contents =
  {
    { "1000", "The user does not have the system privileges this application needs (SELECT ANY TABLE or the DBA role)." },
    { "2001", "The logon to the database failed." },
    { "3003", "The password was given both in the username field and in the password field. Give it only once." },
    { "3004", "The service was given both in the username field and in the service field. Give it only once." },
    { "4000", "Database Logon" },
    { "4001", "Username:" },
    { "4002", "Password:" },
    { "4003", "Service:" },
    { "4004", "Connect as:" },
    { "4006", "Save as preferred credentials" },
    { "4007", "OK" },
    { "4008", "Cancel" },
    { "4100", "Objects of type {0} cannot be reorganized." },
    { "4101", "User {0} needs the DBA role to reorganize objects." },
    { "4102", "{0} does not exist in the database." },
    { "4103", "Reorganize" },
    { "4104", "{0} belongs to a system schema. Reorganize it anyway?" },
    { "4200", "Database" }
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
