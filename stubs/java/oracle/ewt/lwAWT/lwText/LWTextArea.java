// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.LWTextArea.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextListener;
import javax.swing.JTextArea;
import oracle.ewt.painter.BorderPainter;
import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WordWrapper;

/** A multi-line text area. */
public class LWTextArea extends JTextArea implements LWTextComponent
{
  public LWTextArea()
  {
  }

  public LWTextArea(String text)
  {
    super(text);
  }

  public LWTextArea(String text, int rows, int columns)
  {
    super(text, rows, columns);
  }

  public void addTextListener(TextListener l)
  {
    TextEvents.addTextListener(this, l);
  }

  public void addSelectionListener(SelectionListener l)
  {
    TextEvents.addSelectionListener(this, l);
  }

  public void removeSelectionListener(SelectionListener l)
  {
    TextEvents.removeSelectionListener(this, l);
  }

  /** Lays the text out and gives the size it needs: the area's preferred size. */
  public java.awt.Dimension layoutCanvas()
  {
    return super.getPreferredSize();
  }

  public java.awt.Dimension getPreferredSize()
  {
    return isPreferredSizeSet() ? super.getPreferredSize() : layoutCanvas();
  }

  public int getTextLength()
  {
    return getDocument().getLength();
  }

  private TextWrapper m_wrapper;

  public TextWrapper getTextWrapper()
  {
    return m_wrapper;
  }

  /** Wraps lines at the area's width: at words for a word wrapper, else at characters. */
  public void setTextWrapper(TextWrapper wrapper)
  {
    m_wrapper = wrapper;
    setLineWrap(wrapper != null);
    setWrapStyleWord(wrapper instanceof WordWrapper);
  }

  public void setBorderPainter(BorderPainter painter)
  {
    setBorder(painter == null ? null : new oracle.ewt.lwAWT.LWComponent.BorderPainterBorder(painter));
  }

  public void setToolTipValue(Object value)
  {
    setToolTipText(value == null ? null : value.toString());
  }

  public void paintImmediate()
  {
    paintImmediately(0, 0, getWidth(), getHeight());
  }
}
