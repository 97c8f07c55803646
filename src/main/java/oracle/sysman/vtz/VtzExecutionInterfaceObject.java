package oracle.sysman.vtz;

/**
 * Implemented by a wizard page that hosts a job page; the job page signals it when the execution
 * of the script has started.
 */
public interface VtzExecutionInterfaceObject
{
  public void executionSignal();
}
