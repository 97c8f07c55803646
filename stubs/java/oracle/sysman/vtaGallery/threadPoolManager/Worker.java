// Stand-in for the explorer framework's worker pool: one thread that runs the work handed to it.
package oracle.sysman.vtaGallery.threadPoolManager;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** A daemon thread that runs one piece of work at a time and then goes back to its pool. */
public class Worker extends Thread
{
  private final ThreadPoolManager m_pool;
  private Runnable m_work;

  Worker(ThreadPoolManager pool, int number)
  {
    super("VtaWorker-" + number);
    m_pool = pool;
    setDaemon(true);
  }

  /** Runs the work on this worker's thread. */
  public synchronized void setWork(Runnable work) throws WorkerBusyException
  {
    if (m_work != null)
      throw new WorkerBusyException(getName() + " is busy");
    m_work = work;
    notifyAll();
  }

  public synchronized boolean isBusy()
  {
    return m_work != null;
  }

  public void run()
  {
    while (true)
    {
      Runnable work;
      synchronized (this)
      {
        while (m_work == null)
        {
          try
          {
            wait();
          }
          catch (InterruptedException e)
          {
            return;
          }
        }
        work = m_work;
      }
      try
      {
        work.run();
      }
      catch (Throwable t)
      {
        VxxtTRACE.stackTrace(t);
      }
      synchronized (this)
      {
        m_work = null;
      }
      m_pool.release(this);
    }
  }
}
