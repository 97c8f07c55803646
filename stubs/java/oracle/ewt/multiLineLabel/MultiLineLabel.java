// Stand-in for the UI toolkit class oracle.ewt.multiLineLabel.MultiLineLabel.
package oracle.ewt.multiLineLabel;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

/**
 * Text broken into lines to fit the width. Alignments: 0 centre, 1 left, 2 right, 3 leading. Its
 * preferred size is laid out to about the preferred width/height ratio.
 */
public class MultiLineLabel extends LWComponent
{
  private String m_text;
  private TextWrapper m_wrapper;
  private int m_alignment = 1;
  private boolean m_fullJustification;
  private float m_aspectRatio = 4.0f;
  private int m_wrapWidth;
  private boolean m_wrappingLocked;
  private Dimension m_lastSize;

  public MultiLineLabel()
  {
    this(WordWrapper.getTextWrapper(), "");
  }

  public MultiLineLabel(String text)
  {
    this(WordWrapper.getTextWrapper(), text);
  }

  public MultiLineLabel(TextWrapper wrapper, String text)
  {
    m_wrapper = wrapper == null ? WordWrapper.getTextWrapper() : wrapper;
    m_text = text == null ? "" : text;
  }

  public String getText()
  {
    return m_text;
  }

  public void setText(String text)
  {
    m_text = text == null ? "" : text;
    getAccessibleContext().setAccessibleName(m_text);
    revalidate();
    repaint();
  }

  public void setTextWrapper(TextWrapper wrapper)
  {
    m_wrapper = wrapper == null ? WordWrapper.getTextWrapper() : wrapper;
    revalidate();
    repaint();
  }

  public void setAlignment(int alignment)
  {
    m_alignment = alignment;
    repaint();
  }

  public void setFullJustification(boolean full)
  {
    m_fullJustification = full;
    repaint();
  }

  public float getPreferredAspectRatio()
  {
    return m_aspectRatio;
  }

  public void setPreferredAspectRatio(float ratio)
  {
    m_aspectRatio = ratio;
    revalidate();
  }

  /** Lays the text out to this width (none: by the aspect ratio). */
  public void setWrapWidth(int width)
  {
    m_wrapWidth = width;
    revalidate();
  }

  /** While locked, the text keeps the lines it has and the size stays as it is. */
  public void setWrappingLocked(boolean locked)
  {
    m_wrappingLocked = locked;
  }

  public Dimension getPreferredSize()
  {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    if (m_wrappingLocked && m_lastSize != null)
      return new Dimension(m_lastSize);
    m_lastSize = computeSize();
    return new Dimension(m_lastSize);
  }

  private Dimension computeSize()
  {
    FontMetrics fm = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", 0, 12));
    Insets in = getInsets();
    int full = 0;
    for (String l : m_text.split("\n", -1))
      full = Math.max(full, fm.stringWidth(l));
    int lineCount = m_text.split("\n", -1).length;
    double area = (double) full * fm.getHeight() * lineCount;
    int width = m_wrapWidth > 0 ? m_wrapWidth - in.left - in.right
                                : (int) Math.min(full, Math.max(50, Math.sqrt(area * m_aspectRatio)));
    String[] lines = m_wrapper.wrap(m_text, fm, width);
    int w = 0;
    for (String l : lines)
      w = Math.max(w, fm.stringWidth(l));
    return new Dimension(w + in.left + in.right, lines.length * fm.getHeight() + in.top + in.bottom);
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    Insets in = getInsets();
    int width = getWidth() - in.left - in.right;
    g.setFont(getFont());
    g.setColor(isEnabled() ? getForeground() : java.awt.Color.gray);
    FontMetrics fm = g.getFontMetrics();
    String[] lines = m_wrapper.wrap(m_text, fm, width);
    int y = in.top + fm.getAscent();
    for (int i = 0; i < lines.length; i++)
    {
      String l = lines[i];
      boolean lastOfParagraph = i == lines.length - 1 || l.length() == 0;
      if (m_fullJustification && !lastOfParagraph && l.indexOf(' ') > 0)
        drawJustified(g, fm, l, in.left, y, width);
      else
      {
        int lw = fm.stringWidth(l);
        int x = in.left;
        if (m_alignment == 0)
          x += (width - lw) / 2;
        else if (m_alignment == 2)
          x += width - lw;
        g.drawString(l, x, y);
      }
      y += fm.getHeight();
    }
  }

  private static void drawJustified(Graphics g, FontMetrics fm, String line, int x, int y, int width)
  {
    String[] words = line.trim().split(" +");
    int used = 0;
    for (String w : words)
      used += fm.stringWidth(w);
    double gap = words.length > 1 ? (double) (width - used) / (words.length - 1) : 0;
    double cx = x;
    for (String w : words)
    {
      g.drawString(w, (int) cx, y);
      cx += fm.stringWidth(w) + gap;
    }
  }
}
