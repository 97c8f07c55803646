/*
 * Callback contract for shuttle components reporting node details and selections.
 */
package oracle.sysman.vtz;

public interface VtzShuttleListener
{
  public void  setNodeDetails(int mode, String nodeName, String nodeDetails, int childrenCount);

  public void  itemsSelectedShuttle(boolean isChildrenPresent);

}
