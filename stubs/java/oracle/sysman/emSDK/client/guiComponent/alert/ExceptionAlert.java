// Stand-in for the console SDK's exception alert: an alert that tells of an exception.
package oracle.sysman.emSDK.client.guiComponent.alert;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * An error alert for an exception: the message given, or the exception's own. When detail
 * buttons are on ({@link #showExceptionDetailsButton}), a Details button shows the stack trace.
 */
public class ExceptionAlert extends AppAlert
{
  private static boolean s_showDetails = false;

  private final Throwable m_exception;

  /** Whether exception alerts offer the stack trace. */
  public static void showExceptionDetailsButton(boolean show)
  {
    s_showDetails = show;
  }

  public ExceptionAlert(Window parent, Throwable exception)
  {
    this(parent, exception, null, 0, 1);
  }

  public ExceptionAlert(Window parent, Throwable exception, String message, int kind, int buttons)
  {
    super(parent, (message != null) ? message : describe(exception), kind, buttons);
    m_exception = exception;
    if (s_showDetails)
      addExtraButton("Details", new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          StringWriter trace = new StringWriter();
          m_exception.printStackTrace(new PrintWriter(trace));
          JTextArea text = new JTextArea(trace.toString(), 20, 70);
          text.setEditable(false);
          JOptionPane.showMessageDialog(ExceptionAlert.this, new JScrollPane(text));
        }
      });
  }

  private static String describe(Throwable exception)
  {
    String message = exception.getMessage();
    return (message == null || message.length() == 0) ? exception.toString() : message;
  }
}
