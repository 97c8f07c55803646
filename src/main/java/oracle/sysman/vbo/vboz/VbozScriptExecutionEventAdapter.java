/*
 * Fans script execution events out to registered listeners and keeps bookkeeping for each
 * execution. It implements the listener interface itself, so an executor can report to one
 * adapter, which passes each callback on to every listener held by the ListenerManager.
 * Separately, four Hashtables keyed by execution ID record each run's thread, shell process,
 * repository session and direction. Each table is created on its first add; before that, lookups
 * return null (or -1 for direction) and removals do nothing.
 */
package oracle.sysman.vbo.vboz;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ewt.event.ListenerManager;
import oracle.sysman.vdb.VdbAutoCommitSession;

/** 
 * An adapter that adds and removes any listeners for the script editor.
 */

public class VbozScriptExecutionEventAdapter implements VbozScriptExecutionListener
{
	/**
	 * Created on the first addVbozScriptExecutionListener call; until then every event method
	 * returns without doing anything.
	 */
	private ListenerManager listenerManager = null;
	/**
	 * Maps the execution ID, boxed as an Integer, to the Thread running it.
	 */
	private Hashtable m_runningExecutions = null;
	private Hashtable m_oratclshellProcesses = null;
	private Hashtable m_alternateReposSessions = null;
	private Hashtable m_execDirections = null;

	/**
	 * Default constructor
	 */
	public VbozScriptExecutionEventAdapter()
	{
	}

	/** 
	 * Registers a class that implements vbozScriptExecutionListener. 
	 */
	public void addVbozScriptExecutionListener(VbozScriptExecutionListener listener)
	{
		// listeners can be added now.
		if (listenerManager == null)
		{
			listenerManager = new ListenerManager();
		}
		listenerManager.addListener(listener);
	}

	/** 
	 * Removes the specified class as a listener for the adapter. 
	 */
	public void removeVbozScriptExecutionListener(VbozScriptExecutionListener listener)
	{
		// Removing a listener before any was added does nothing.
		if (listenerManager != null)
		{
			listenerManager.removeListener(listener);
		}
	}

	/** 
	 * Adapter's implementation for the script execution start callback. 
	 */
	public void startScriptExecution(VbozScriptExecutionEvent src, int executionId, String direction)
	{
		if (listenerManager == null) 
			return;

		// Listeners are called on the caller's thread in the order the enumeration gives. An
		// exception from one listener stops delivery to the rest.
		Enumeration enumList = listenerManager.getListeners();
		if (enumList == null) 
			return;

		while (enumList.hasMoreElements())
		{
			VbozScriptExecutionListener listener = (VbozScriptExecutionListener)enumList.nextElement();
			listener.startScriptExecution(src, executionId, direction);
		}
	}

	/** 
	 * Forwards a status update to all registered listeners. 
	 */
	public void updateStatus(VbozScriptExecutionEvent src, int executionId, String status)
	{
		// Uses the same null guards and fan-out as startScriptExecution.
		if (listenerManager == null) 
			return;

		Enumeration enumList = listenerManager.getListeners();
		if (enumList == null) 
			return;

		while (enumList.hasMoreElements())
		{
			VbozScriptExecutionListener listener = (VbozScriptExecutionListener)enumList.nextElement();
			listener.updateStatus(src, executionId, status);
		}
	}

	/** 
	 * Callback invoked by the execution of the SQL/TCL script.
	 */
	public void executionError(VbozScriptExecutionEvent src, int executionId)
	{
		// Uses the same null guards and fan-out as startScriptExecution.
		if (listenerManager == null) 
			return;

		Enumeration enumList = listenerManager.getListeners();
		if (enumList == null) 
			return;

		while (enumList.hasMoreElements())
		{
			VbozScriptExecutionListener listener = (VbozScriptExecutionListener)enumList.nextElement();
			listener.executionError(src, executionId);
		}
	}

	/** 
	 * Forwards the end of a script execution to all registered listeners. 
	 */
	public void stopScriptExecution(
		VbozScriptExecutionEvent src, int executionId, boolean deleteScript, String contents)
	{
		// Uses the same null guards and fan-out as startScriptExecution; deleteScript and contents
		// are passed on unchanged.
		if (listenerManager == null) 
			return;
                
		Enumeration enumList = listenerManager.getListeners();
		if (enumList == null)
			return;

		while (enumList.hasMoreElements())
		{
			VbozScriptExecutionListener listener = (VbozScriptExecutionListener)enumList.nextElement();
			listener.stopScriptExecution(src, executionId, deleteScript, contents);
		}
	}

	/** 
	 * Bookkeeping of the threads, processes and sessions of running executions. 
	 */
	public void addScriptExecutionThread(int executionId, Thread thread)
	{
		if (m_runningExecutions == null)
		{
			m_runningExecutions = new Hashtable();
		}
		// A second add with the same ID replaces the earlier thread.
		m_runningExecutions.put(new Integer(executionId), thread);
	}

	public void addOraTclShellProcess(int executionId, Process proc)
	{
		if (m_oratclshellProcesses == null)
		{
			m_oratclshellProcesses = new Hashtable();
		}
		m_oratclshellProcesses.put(new Integer(executionId), proc);
	}

	public void addAlternateReposSession(int executionId, VdbAutoCommitSession session)
	{
		if (m_alternateReposSessions == null)
		{
			m_alternateReposSessions = new Hashtable();
		}
		m_alternateReposSessions.put(new Integer(executionId), session);
	}

	public Thread getScriptExecutionThread(int executionId)
	{
		if (m_runningExecutions != null)
		{
			// Returns null both when nothing has ever been added and when this ID has no entry.
			return (Thread)m_runningExecutions.get(new Integer(executionId));
		}
		return null;
	}

	public Process getOraTclShellProcess(int executionId)
	{
		if (m_oratclshellProcesses != null)
		{
			return (Process)m_oratclshellProcesses.get(new Integer(executionId));
		}
		return null;
	}

	public VdbAutoCommitSession getAlternateReposSession(int executionId)
	{
		if (m_alternateReposSessions != null)
		{
			return (VdbAutoCommitSession)m_alternateReposSessions.get(new Integer(executionId));
		}
		return null;
	}

	public void removeScriptExecutionThread(int executionId)
	{
		if (m_runningExecutions != null)
		{
			// Only the table entry is dropped; the thread itself is not touched.
			m_runningExecutions.remove(new Integer(executionId));
		}
	}

	public void removeOraTclShellProcess(int executionId)
	{
		if (m_oratclshellProcesses != null)
		{
			// The process is only forgotten here, not stopped.
			m_oratclshellProcesses.remove(new Integer(executionId));
		}
	}

	public void removeAlternateReposSession(int executionId)
	{
		if (m_alternateReposSessions != null)
		{
			// The session is only forgotten here, not closed.
			m_alternateReposSessions.remove(new Integer(executionId));
		}
	}

	/** 
	 * Management of the script direction.
	 */
	public void registerExecDirection(int execId, int iType)
	{
		if (m_execDirections == null)
		{
			m_execDirections = new Hashtable();
		}
		// The direction is stored as a boxed int code; registering the same ID again overwrites
		// it.
		m_execDirections.put(new Integer(execId), new Integer(iType));
	}

	// Returns -1 when no direction is registered for the execution.
	public int getExecDirection(int execId)
	{
		if (m_execDirections != null)
		{
			Object direction = m_execDirections.get(new Integer(execId));
			if (direction != null)
				return ((Integer)direction).intValue();
			else
				return -1;
		}
		// Returns -1 when no direction has ever been registered, so the table was never created.
		return -1;
	}

	
	public void removeExecDirection(int execId)
	{
		if (m_execDirections != null)
		{
			m_execDirections.remove(new Integer(execId));
		}
	}

	
	
	
}
