package oracle.sysman.vtz.vtzf;

/**
 * Enables a shuttle button when items on one side are selected: button 1 is Add, button 2 is
 * Remove.
 */
public interface VtzfShuttleNotify
{
  public void itemsSelected(int button, boolean state);
}
