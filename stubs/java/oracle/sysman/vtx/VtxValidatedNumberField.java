// Stand-in for the shared GUI library: a number field held within a range.
package oracle.sysman.vtx;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import oracle.ewt.lwAWT.lwText.NumberTextField;

/**
 * A field that takes whole numbers only; when it loses the focus a value outside
 * [minimum, maximum] is set to the nearer bound.
 */
public class VtxValidatedNumberField extends NumberTextField
{
  private final long m_min;
  private final long m_max;

  public VtxValidatedNumberField(int columns, long min, long max)
  {
    super(columns);
    m_min = min;
    m_max = max;
    setSigned(min < 0);
    addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        validateValue();
      }
    });
  }

  /** Brings the value into the range. */
  public void validateValue()
  {
    String text = getText().trim();
    if (text.length() == 0)
      return;
    try
    {
      long v = Long.parseLong(text);
      if (v < m_min)
        setText(Long.toString(m_min));
      else if (v > m_max)
        setText(Long.toString(m_max));
    }
    catch (NumberFormatException e)
    {
      setText(Long.toString(m_min));
    }
  }
}
