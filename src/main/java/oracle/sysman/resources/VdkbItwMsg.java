package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * English (base) messages of the back end of the index tuning wizard:
 * connection failures and the steps of the tuning expert. Values with {n}
 * placeholders are java.text.MessageFormat patterns.
 */
public class VdkbItwMsg extends ListResourceBundle implements VdkbItwMsgID
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"1000", "The home directory of the product is not set or is not valid (ORACLE_HOME = {0}). Set ORACLE_HOME to the directory the product is installed in."},
    {"1001", "The user name and password of the tuning repository are missing."},
    {"1002", "The logon to the management server failed: the domain, user name or password is missing or not valid."},
    {"1003", "The connection to the management server failed."},
    {"1004", "The session key of the management server is not valid. Log on again."},
    {"1005", "A library of the tuning expert is missing: {0}"},
    {"1006", "No target database is given. Set the target database of the tuning session."},
    {"1007", "The user name and password of the target database are missing."},
    {"3000", "Tuning session started."},
    {"3001", "Tuning session cancelled."},
    {"3004", "Generating the script of the recommendations"},
    {"3005", "Implementing the recommendations"},
    {"3006", "Saving the tuning session"}
  };
}
