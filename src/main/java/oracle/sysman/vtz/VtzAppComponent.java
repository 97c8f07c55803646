package oracle.sysman.vtz;

/**
 * Implemented by the parts of the Change Manager applications that belong to one running
 * application and need to reach it and its shared services.
 */
public interface VtzAppComponent
{
  /**
   * Returns the application this component belongs to.
   */
  public VtzApplication getApp();

  /**
   * Returns the shared services (sessions, alerts, cursors) of that application.
   */
  public VtzApp getVtzApp();
}
