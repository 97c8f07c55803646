// Stand-in for the console SDK's print graphics: the pages of one AWT print job.
package oracle.sysman.emSDK.client.util.printComponent;

import java.awt.Graphics;
import java.awt.PrintJob;

/**
 * The page being printed of a print job; {@link #newPage} finishes it and starts the next.
 */
public class PrintGraphics
{
  private final PrintJob m_job;
  private Graphics m_page;

  public PrintGraphics(PrintJob job)
  {
    m_job = job;
    m_page = job.getGraphics();
  }

  /** The graphics of the current page (a java.awt.PrintGraphics). */
  public Graphics getGraphics()
  {
    return m_page;
  }

  /** Finishes the current page and returns the graphics of the next. */
  public Graphics newPage()
  {
    if (m_page != null)
      m_page.dispose();
    m_page = m_job.getGraphics();
    return m_page;
  }

  /** Finishes the last page and the job. */
  public void end()
  {
    if (m_page != null)
      m_page.dispose();
    m_page = null;
    m_job.end();
  }
}
