package oracle.sysman.vtz.vtzc;

/**
 * Implemented by the comparison viewer that starts the synchronization wizard; the wizard calls
 * back when it is cancelled or finished so the viewer can re-enable its controls.
 */
public interface VtzcSynchWizInterface
{
  public void synchWizCancelledOrFinished();
}
