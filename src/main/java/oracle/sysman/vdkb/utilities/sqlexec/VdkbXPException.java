package oracle.sysman.vdkb.utilities.sqlexec;

/**
 * Failure of the SQL executor of the tuning expert: a failed connect,
 * statement or fetch, with the database message.
 */
public class VdkbXPException extends Exception
{
  public VdkbXPException(String message)
  {
    super(message);
  }
}
