// Stand-in for the UI toolkit class oracle.ewt.print.PrinterUtils.
package oracle.ewt.print;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.PrintJob;
import java.awt.Toolkit;

/** Prints a component over as many pages as its height needs. */
public class PrinterUtils
{
  /**
   * Prints the component on a print job (started here from the frame, titled with the name, when
   * job is null), keeping the margins in points; the job is ended only if it was started here.
   */
  public static void print(Component comp, Object header, boolean fit, Frame frame, String name,
                           Object footer, Object font, Object props, int top, int left, int bottom, int right)
  {
    PrintJob job = Toolkit.getDefaultToolkit().getPrintJob(frame, name == null ? "" : name, null);
    if (job == null)
      return;
    try
    {
      print(comp, header, fit, job, footer, font, props, top, left, bottom, right);
    }
    finally
    {
      job.end();
    }
  }

  /** Prints the component on the job, page after page, with the margins (top, left, bottom, right). */
  public static void print(Component comp, Object header, boolean fit, PrintJob job,
                           Object footer, Object font, Object props, int top, int left, int bottom, int right)
  {
    if (job == null)
      return;
    Dimension page = job.getPageDimension();
    int pw = page.width - left - right, ph = page.height - top - bottom;
    Dimension size = comp.getPreferredSize();
    if (fit)
      size.width = pw;
    comp.setSize(size);
    comp.doLayout();
    for (int y = 0; y < size.height; y += ph)
    {
      Graphics g = job.getGraphics();
      if (g == null)
        return;
      try
      {
        g.translate(left, top);
        g.clipRect(0, 0, pw, ph);
        g.translate(0, -y);
        comp.printAll(g);
      }
      finally
      {
        g.dispose();
      }
    }
  }
}
