// Stand-in for the performance data gatherer library: error boxes.
package oracle.sysman.vtd.guiUtil;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

import oracle.sysman.vxx.vxxt.VxxtTRACE;

/** Shows an error to the user (without a display, writes it to standard error). */
public final class VtdUtil
{
  private VtdUtil()
  {
  }

  public static void displayErrorBox(String message)
  {
    displayErrorBox(message, true);
  }

  /** With wait, returns only after the user closed the box. */
  public static void displayErrorBox(final String message, boolean wait)
  {
    if (GraphicsEnvironment.isHeadless())
    {
      System.err.println(message);
      return;
    }
    Runnable show = new Runnable()
    {
      public void run()
      {
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
      }
    };
    if (wait)
      show.run();
    else
      new Thread(show, "VtdErrorBox").start();
  }

  public static void displayErrorBox(Throwable t, String message, boolean wait)
  {
    VxxtTRACE.stackTrace(t);
    displayErrorBox((message == null ? "" : message + "\n") + t, wait);
  }
}
