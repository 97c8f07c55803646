// Stand-in for the report writer library: a report could not be written.
package oracle.sysman.vdk;

/** A report writer error; its message object carries the text. */
public class VdkException extends Exception
{
  private final VdkMessage m_message;

  public VdkException(String message)
  {
    super(message);
    m_message = new VdkMessage(message);
  }

  public VdkMessage getVdkMessage()
  {
    return m_message;
  }
}
