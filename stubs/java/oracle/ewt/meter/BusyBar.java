// Stand-in for the UI toolkit class oracle.ewt.meter.BusyBar.
package oracle.ewt.meter;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import javax.swing.Timer;

/** A bar with a block moving to and fro while work goes on, and a label. */
public class BusyBar extends Meter
{
  private final Timer m_timer;
  private String m_label = "";
  private int m_pos;
  private int m_step = 4;

  public BusyBar()
  {
    m_timer = new Timer(50, e -> {
      m_pos += m_step;
      repaint();
    });
  }

  public void setLabel(String label)
  {
    m_label = label == null ? "" : label;
    repaint();
  }

  /** The pixels the block moves per tick. */
  public void setSpeed(int speed)
  {
    m_step = Math.max(1, speed);
  }

  public void start()
  {
    m_timer.start();
  }

  public void stop()
  {
    m_timer.stop();
    m_pos = 0;
    repaint();
  }

  protected void paintComponent(Graphics g)
  {
    int w = getWidth(), h = getHeight();
    g.setColor(Color.white);
    g.fillRect(0, 0, w, h);
    if (m_timer.isRunning() && w > 30)
    {
      int range = 2 * (w - 30);
      int p = m_pos % range;
      int x = p < w - 30 ? p : range - p;
      g.setColor(new Color(0x31, 0x6a, 0xc5));
      g.fillRect(x, 1, 30, h - 2);
    }
    g.setColor(Color.black);
    FontMetrics fm = g.getFontMetrics();
    g.drawString(m_label, (w - fm.stringWidth(m_label)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
    g.setColor(Color.gray);
    g.drawRect(0, 0, w - 1, h - 1);
  }
}
