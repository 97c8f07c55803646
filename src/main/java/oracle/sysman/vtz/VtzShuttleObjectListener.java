/*
 * Defines the callbacks a shuttle sends: the start and end of a long process, object modification,
 * selection changes in the left or right list, and the start and end of an expansion.
 */
package oracle.sysman.vtz;

import java.util.EventListener;

public interface VtzShuttleObjectListener extends EventListener
{

  public void processStarted(VtzShuttleObjectEvent e);

  public void processDone(VtzShuttleObjectEvent e);

  public void objectModified(VtzShuttleObjectEvent e);

  public void itemsSelectedOnLeftShuttle(VtzShuttleObjectEvent e,
                                         boolean itemsSelected);

  public void itemsSelectedOnRightShuttle(VtzShuttleObjectEvent e,
                                          boolean itemsSelected);

  public void expansionStarted(VtzShuttleObjectEvent e);

  public void expansionDone(VtzShuttleObjectEvent e);

};
