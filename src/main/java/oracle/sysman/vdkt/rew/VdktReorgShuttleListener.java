/*
 * Callback interface told when a shuttle node move starts and finishes.
 */
package oracle.sysman.vdkt.rew;

public interface VdktReorgShuttleListener
{
	public void movingNodeProcessStart();

	public void movingNodeProcessDone();
}
