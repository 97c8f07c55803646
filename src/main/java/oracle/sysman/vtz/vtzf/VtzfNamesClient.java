package oracle.sysman.vtz.vtzf;

/**
 * Told by VtzfNameComponent how many names its selected list holds after each change.
 */
public interface VtzfNamesClient
{
  public void selectedItemCount(int count);
}
