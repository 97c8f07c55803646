// Stand-in for the shared database library: misuse or failure of a read-write transaction.
package oracle.sysman.vdb;

/** A transaction could not be started, used or ended. */
public final class VdbTransactionException extends Exception
{
  public String reason;

  public VdbTransactionException(String reason)
  {
    super(reason);
    this.reason = reason;
  }
}
