// Stand-in for the UI toolkit class oracle.ewt.dateEditor.DateEditor.
package oracle.ewt.dateEditor;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import oracle.ewt.lwAWT.LWComponent;

/** A field for a date between an optional minimum and maximum, shown in a date format. */
public class DateEditor extends LWComponent
{
  private final SpinnerDateModel m_model = new SpinnerDateModel();
  private final JSpinner m_spinner = new JSpinner(m_model);

  public DateEditor()
  {
    setLayout(new BorderLayout());
    add(m_spinner, BorderLayout.CENTER);
    setDateFormat(DateFormat.getDateInstance(DateFormat.MEDIUM));
  }

  public Date getDate()
  {
    return m_model.getDate();
  }

  public void setDate(Date date)
  {
    m_model.setValue(date);
  }

  @SuppressWarnings("unchecked")
  public void setMinimumDate(Date min)
  {
    m_model.setStart(min);
  }

  @SuppressWarnings("unchecked")
  public void setMaximumDate(Date max)
  {
    m_model.setEnd(max);
  }

  /** Shows the date in the format (its pattern when it is a SimpleDateFormat). */
  public void setDateFormat(DateFormat format)
  {
    String pattern = format instanceof java.text.SimpleDateFormat
      ? ((java.text.SimpleDateFormat) format).toPattern()
      : new java.text.SimpleDateFormat().toPattern();
    m_spinner.setEditor(new JSpinner.DateEditor(m_spinner, pattern));
  }

  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    m_spinner.setEnabled(enabled);
  }
}
