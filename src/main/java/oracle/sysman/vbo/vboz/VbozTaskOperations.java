/*
 * Declares the task calls offered to clients: string-table listings of active, pending and history
 * tasks, lookups of launch ids, destination ids and the date, interruption of a history listing,
 * and removal or purge of records.
 */
package oracle.sysman.vbo.vboz;

import oracle.sysman.vbo.VboDataSourceUpdateException;

public abstract interface VbozTaskOperations extends VbozObjectOperations
{
  public abstract String[][] getActiveTasks(String status);

  public abstract String[][] getPendingTasks(String status);

  public abstract String[][] getHistoryTasks();

  public abstract String[][] getCpLaunchId(String customComponentId, int versionNo);

  public abstract String[][] getDiffLaunchId(String launchId);

  public abstract void setInterrupted(boolean interrupted);

  public abstract void removeHistoryRecords(String launchIds)
    throws VboDataSourceUpdateException;

  public abstract void purgeActiveRecords(String launchingUsers)
    throws VboDataSourceUpdateException;

  public abstract String getDestinationId(String launchId);

  public abstract String getDate();
}
