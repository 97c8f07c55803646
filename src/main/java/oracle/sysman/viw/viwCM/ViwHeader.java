package oracle.sysman.viw.viwCM;

/**
 * One item of a report header: the text shown and a help text.
 */
public class ViwHeader
{
  public ViwHeader(String text, String helpText)
  {
    m_text     = text;
    m_helpText = helpText;
  }

  /**
   * @return the displayed text; headers are painted and exported through it
   */
  public String toString()
  {
    return m_text;
  }

  private String m_text;
  private String m_helpText;
}
