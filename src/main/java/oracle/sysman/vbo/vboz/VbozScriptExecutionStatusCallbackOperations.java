/*
 * Declares the callbacks through which a script run reports progress text, stop requests and
 * errors back to its caller, every one addressed by an int id.
 */
package oracle.sysman.vbo.vboz;

public abstract interface VbozScriptExecutionStatusCallbackOperations
{
  public abstract void clearTextArea(int id);

  public abstract void updateScriptExecutionStatusText(int id, String text);

  public abstract void stopScriptExecution(int id, boolean stop);

  public abstract void executionError(int id);

  public abstract void reportError(int id, String message);
}
