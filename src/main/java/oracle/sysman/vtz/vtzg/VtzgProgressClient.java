package oracle.sysman.vtz.vtzg;

/**
 Interface for implementers of tasks for the
 VtzgProgress display class.
 */
public interface VtzgProgressClient {

	/**
	 * Execute returns false to stop the run. Cancel returns true to mark the run cancelled.
	 */
	public boolean Execute(VtzgProgress p) throws Exception;

	public boolean Cancel(VtzgProgress p);

	public void CancelCleanup(VtzgProgress p);

	public void Refresh(VtzgProgress p);

}
