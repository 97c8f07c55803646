// Stand-in for the console SDK's splash screen: an image with a caption and a progress line.
package oracle.sysman.emSDK.client.guiComponent.splashScreen;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;

/**
 * Makes splash screens.
 */
public class EMSplashScreen implements EMSplashRenderer
{
  private final Frame m_owner;
  private final Point m_location;
  private final Image m_image;
  private final String m_caption;
  private final JLabel m_progress;
  private JWindow m_window = null;
  private boolean m_cancelled = false;

  private EMSplashScreen(Frame owner, Point location, Image image, String caption, String progress)
  {
    m_owner = owner;
    m_location = location;
    m_image = image;
    m_caption = caption;
    m_progress = new JLabel(progress == null ? " " : progress);
  }

  /** A splash screen centered on the screen. */
  public static EMSplashRenderer create(Image image, String caption, String progress)
  {
    return new EMSplashScreen(null, null, image, caption, progress);
  }

  /** A splash screen over <code>owner</code> at <code>location</code> (centered when null). */
  public static EMSplashRenderer create(Frame owner, Point location, Image image, String caption,
                                        String progress)
  {
    return new EMSplashScreen(owner, location, image, caption, progress);
  }

  /** Shows the splash screen and waits until it is cancelled. */
  public void run()
  {
    synchronized (this)
    {
      if (m_cancelled || GraphicsEnvironment.isHeadless())
        return;
      m_window = new JWindow(m_owner);
      m_window.getContentPane().setLayout(new BorderLayout());
      if (m_image != null)
        m_window.getContentPane().add(new JLabel(new ImageIcon(m_image)), BorderLayout.CENTER);
      if (m_caption != null)
        m_window.getContentPane().add(new JLabel(m_caption, JLabel.CENTER), BorderLayout.NORTH);
      m_window.getContentPane().add(m_progress, BorderLayout.SOUTH);
      m_window.pack();
      if (m_location != null)
        m_window.setLocation(m_location);
      else
        m_window.setLocationRelativeTo(null);
      m_window.setVisible(true);
      while (!m_cancelled)
      {
        try
        {
          wait();
        }
        catch (InterruptedException e)
        {
          m_cancelled = true;
        }
      }
      m_window.dispose();
    }
  }

  public void setProgress(final String message)
  {
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        m_progress.setText(message);
      }
    });
  }

  /** Closes the splash screen. */
  public synchronized void cancelProgress()
  {
    m_cancelled = true;
    notifyAll();
  }
}
