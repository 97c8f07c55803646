// Stand-in for the UI toolkit class ice.storm.ContentLoader.
package ice.storm;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Loads the content of a URL for a viewport on its own thread, telling the viewport of its
 * progress; it can be stopped.
 */
public class ContentLoader extends Thread
{
  private final Viewport m_viewport;
  private final URL m_url;
  private volatile boolean m_stopped;

  ContentLoader(Viewport viewport, URL url)
  {
    super("ContentLoader " + url);
    m_viewport = viewport;
    m_url = url;
    setDaemon(true);
  }

  /** Stops loading; the viewport keeps what it showed. */
  public void stopLoading()
  {
    m_stopped = true;
    interrupt();
  }

  public boolean isStopped()
  {
    return m_stopped;
  }

  public void run()
  {
    m_viewport.loaderEvent("contentLoading", null, "start");
    try
    {
      URLConnection con = m_url.openConnection();
      int total = con.getContentLength();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      try (InputStream in = con.getInputStream())
      {
        byte[] buf = new byte[8192];
        int n;
        while (!m_stopped && (n = in.read(buf)) > 0)
        {
          out.write(buf, 0, n);
          m_viewport.loaderEvent("contentLoadingProgress", null, m_url + " " + out.size() + " " + total);
        }
      }
      if (m_stopped)
        return;
      String charset = con.getContentEncoding() != null ? con.getContentEncoding() : "UTF-8";
      m_viewport.loaded(this, new String(out.toByteArray(), charset));
      m_viewport.loaderEvent("contentLoading", null, "done");
    }
    catch (Exception e)
    {
      m_viewport.loaderEvent("contentLoading", this, "error");
    }
  }
}
