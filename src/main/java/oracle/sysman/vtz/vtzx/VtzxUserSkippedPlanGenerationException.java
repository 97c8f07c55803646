/*
 * Checked exception whose only constructor fixes the message to plan generation skipped by user.
 */
package oracle.sysman.vtz.vtzx;

public class VtzxUserSkippedPlanGenerationException extends Exception
{
	public VtzxUserSkippedPlanGenerationException()
	{
		super("Plan generation skipped by user");
	}
}
