// Stand-in for the console SDK's launch component: the console part that keeps the tools it launched.
package oracle.sysman.emSDK.client.appContainer;

import java.util.Vector;

/**
 * Keeps the tools launched in this process. When the last of them is removed the host is told,
 * so that a console started for one tool ends with it.
 */
public class LaunchComponent
{
  private static LaunchComponent s_default = null;

  private final Vector m_launched = new Vector();
  private Runnable m_onLastRemoved = null;

  /** The launch component of this process. */
  public static synchronized LaunchComponent getDefault()
  {
    if (s_default == null)
      s_default = new LaunchComponent();
    return s_default;
  }

  /** Records a launched tool. */
  public void addLaunchedApp(Launchable app)
  {
    if (!m_launched.contains(app))
      m_launched.addElement(app);
  }

  /** Forgets a launched tool; when none is left, runs what the host asked for. */
  public void removeLaunchedApp(Launchable app)
  {
    m_launched.removeElement(app);
    if (m_launched.isEmpty() && m_onLastRemoved != null)
      m_onLastRemoved.run();
  }

  /** What to do when the last launched tool has been removed (the host's part). */
  public void setOnLastRemoved(Runnable action)
  {
    m_onLastRemoved = action;
  }
}
