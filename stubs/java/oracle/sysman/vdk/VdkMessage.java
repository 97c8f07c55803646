// Stand-in for the report writer library: the message of a report writer error.
package oracle.sysman.vdk;

/** The text of a report writer error. */
public class VdkMessage
{
  private final String m_message;

  public VdkMessage(String message)
  {
    m_message = message;
  }

  public String getMessage()
  {
    return m_message;
  }
}
