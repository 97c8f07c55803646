// Stand-in for the explorer framework's worker pool: hands out idle worker threads.
package oracle.sysman.vtaGallery.threadPoolManager;

import java.util.Vector;

/**
 * A pool of worker threads. The conservation policy (0 to 100) limits how many may exist: at
 * 100 one, at 0 the pool's maximum; a worker is handed out only while the limit allows.
 */
public class ThreadPoolManager
{
  private final int m_maximum;
  private final Vector m_idle = new Vector();
  private int m_count;
  private int m_policy;

  public ThreadPoolManager(int maximum)
  {
    m_maximum = maximum;
  }

  public synchronized void setResourceConservationPolicy(int percent)
  {
    m_policy = Math.max(0, Math.min(100, percent));
  }

  private int limit()
  {
    return Math.max(1, m_maximum - (m_maximum - 1) * m_policy / 100);
  }

  /** An idle worker, a new one if the limit allows, else NoAvailabilityException. */
  public synchronized Worker getWorker() throws NoAvailabilityException
  {
    if (!m_idle.isEmpty())
      return (Worker) m_idle.remove(m_idle.size() - 1);
    if (m_count >= limit())
      throw new NoAvailabilityException("all " + m_count + " workers are busy");
    Worker w = new Worker(this, ++m_count);
    w.start();
    return w;
  }

  synchronized void release(Worker w)
  {
    m_idle.addElement(w);
  }
}
