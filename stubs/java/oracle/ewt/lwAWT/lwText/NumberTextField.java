// Stand-in for the UI toolkit class oracle.ewt.lwAWT.lwText.NumberTextField.
package oracle.ewt.lwAWT.lwText;

import java.math.BigDecimal;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * A text field for a number: only digits are typed in, a sign when signed and a decimal point
 * when decimal; getNumber() gives the value in the data type set (Integer, Long, ... ).
 */
public class NumberTextField extends LWTextField
{
  private boolean m_signed = true;
  private boolean m_decimal;
  private Class<?> m_dataType = Long.class;

  public NumberTextField(int columns)
  {
    super(columns);
    installFilter();
  }

  public NumberTextField(Number value, int columns)
  {
    this(columns);
    if (value != null)
    {
      m_dataType = value.getClass();
      setNumber(value);
    }
  }

  private void installFilter()
  {
    ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter()
    {
      public void insertString(FilterBypass fb, int off, String s, AttributeSet a) throws BadLocationException
      {
        replace(fb, off, 0, s, a);
      }

      public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException
      {
        String cur = fb.getDocument().getText(0, fb.getDocument().getLength());
        String next = cur.substring(0, off) + (s == null ? "" : s) + cur.substring(off + len);
        if (accepts(next))
          super.replace(fb, off, len, s, a);
        else
          java.awt.Toolkit.getDefaultToolkit().beep();
      }
    });
  }

  private boolean accepts(String s)
  {
    String re = (m_signed ? "-?" : "") + (m_decimal ? "[0-9]*(\\.[0-9]*)?" : "[0-9]*");
    return s.matches(re);
  }

  public void setSigned(boolean signed)
  {
    m_signed = signed;
  }

  public void setDecimal(boolean decimal)
  {
    m_decimal = decimal;
  }

  public void setDataType(Class<?> type)
  {
    m_dataType = type;
  }

  /** The value typed in, in the data type; null when the field is empty or not a number. */
  public Number getNumber()
  {
    String s = getText().trim();
    if (s.length() == 0 || s.equals("-") || s.equals("."))
      return null;
    try
    {
      BigDecimal v = new BigDecimal(s);
      if (m_dataType == Integer.class)
        return Integer.valueOf(v.intValueExact());
      if (m_dataType == Long.class)
        return Long.valueOf(v.longValueExact());
      if (m_dataType == Short.class)
        return Short.valueOf(v.shortValueExact());
      if (m_dataType == Double.class)
        return Double.valueOf(v.doubleValue());
      if (m_dataType == Float.class)
        return Float.valueOf(v.floatValue());
      return v;
    }
    catch (ArithmeticException | NumberFormatException e)
    {
      return null;
    }
  }

  public void setNumber(Number value)
  {
    setText(value == null ? "" : value.toString());
  }
}
