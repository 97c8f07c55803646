// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.TextEvents.
package oracle.ewt.lwAWT.lwText;

import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

/** Adapts Swing text notifications to the toolkit's text and selection listeners. */
class TextEvents
{
  /** Calls the listener with a TEXT_VALUE_CHANGED event from the component on each edit. */
  static void addTextListener(final JTextComponent c, final TextListener l)
  {
    c.getDocument().addDocumentListener(new DocumentListener()
    {
      private void fire()
      {
        l.textValueChanged(new TextEvent(c, TextEvent.TEXT_VALUE_CHANGED));
      }

      public void insertUpdate(DocumentEvent e)
      {
        fire();
      }

      public void removeUpdate(DocumentEvent e)
      {
        fire();
      }

      public void changedUpdate(DocumentEvent e)
      {
      }
    });
  }

  /** Calls the listener with the new selection each time the caret or selection moves. */
  static void addSelectionListener(final JTextComponent c, final SelectionListener l)
  {
    c.addCaretListener(new SelectionAdapter(c, l));
  }

  static void removeSelectionListener(JTextComponent c, SelectionListener l)
  {
    for (CaretListener cl : c.getCaretListeners())
      if (cl instanceof SelectionAdapter && ((SelectionAdapter) cl).m_listener == l)
        c.removeCaretListener(cl);
  }

  private static class SelectionAdapter implements CaretListener
  {
    private final JTextComponent m_comp;
    final SelectionListener m_listener;

    SelectionAdapter(JTextComponent comp, SelectionListener l)
    {
      m_comp = comp;
      m_listener = l;
    }

    public void caretUpdate(CaretEvent e)
    {
      m_listener.selectionChanged(new SelectionEvent(m_comp, Math.min(e.getDot(), e.getMark()), Math.max(e.getDot(), e.getMark())));
    }
  }

  /** Keeps the text at most max characters long (no limit when max is 0 or less). */
  static void setMaximumChars(JTextComponent c, final int max)
  {
    ((AbstractDocument) c.getDocument()).setDocumentFilter(max <= 0 ? null : new DocumentFilter()
    {
      public void insertString(FilterBypass fb, int off, String s, AttributeSet a) throws BadLocationException
      {
        replace(fb, off, 0, s, a);
      }

      public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException
      {
        int room = max - (fb.getDocument().getLength() - len);
        if (s != null && s.length() > room)
          s = s.substring(0, Math.max(0, room));
        super.replace(fb, off, len, s, a);
      }
    });
  }
}
