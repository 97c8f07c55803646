package oracle.sysman.vbo.vboz;

import java.util.EventListener;

/**
 * This class contains all the interfaces that receive events from
 * the adapter, VbozScriptExecutionEventAdapter. 
 */


public interface VbozScriptExecutionListener extends EventListener
{
	/**
	 * The adapter passes a direction as the third argument here, and deleteScript and contents to
	 * stopScriptExecution.
	 */
	public void startScriptExecution(VbozScriptExecutionEvent originalEvent, int jobId, String scriptContents);
	public void updateStatus(VbozScriptExecutionEvent originalEvent, int jobId, String statusMessage);
	public void executionError(VbozScriptExecutionEvent originalEvent, int jobId);
	public void stopScriptExecution(VbozScriptExecutionEvent originalEvent, int jobId, boolean bDelFromHashTable,
		String oracleOutput);
	}
