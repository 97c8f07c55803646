/*
 * Forwards script execution status callbacks from _VbozScriptExecutionStatusCallbackImplBase to a
 * VbozScriptExecutionStatusCallbackOperations delegate. callbackID is passed on untouched, so any
 * use of it happens in the delegate.
 */
package oracle.sysman.vbo.vboz;

public class _tie_VbozScriptExecutionStatusCallback extends
		_VbozScriptExecutionStatusCallbackImplBase {
	private VbozScriptExecutionStatusCallbackOperations _impl;

	/**
	 * Leaves _impl null; any callback on such an instance throws NullPointerException.
	 */
	public _tie_VbozScriptExecutionStatusCallback() {
		this._impl = null;
	}

	public _tie_VbozScriptExecutionStatusCallback(
			final VbozScriptExecutionStatusCallbackOperations delegate) {
		this._impl = delegate;
	}

	public void clearTextArea(final int callbackID) {
		this._impl.clearTextArea(callbackID);
	}

	public void updateScriptExecutionStatusText(final int callbackID,
			final String status) {
		this._impl.updateScriptExecutionStatusText(callbackID, status);
	}

	public void stopScriptExecution(final int callbackID,
			final boolean stopExecution) {
		this._impl.stopScriptExecution(callbackID, stopExecution);
	}

	public void executionError(final int errRetValue) {
		this._impl.executionError(errRetValue);
	}

	/**
	 * The line number and file name are forwarded together in one call, in this order.
	 */
	public void reportError(final int currentErrorLocationLineNum,
			final String currentErrorFileName) {
		this._impl.reportError(currentErrorLocationLineNum,
				currentErrorFileName);
	}

    public VbozScriptExecutionStatusCallbackOperations _delegate() {
		return this._impl;
	}
}
