// Stand-in for the report writer library: a text field of a report style.
package oracle.sysman.vdk;

/** A text field; justification 1 left, 2 centre, 3 right; vertical 1 top, 2 middle, 3 bottom. */
public class VdkReportString extends VdkReportField
{
  private boolean m_underline;
  private int m_justification = 1;
  private int m_vertical = 1;

  public VdkReportString(String id)
  {
    super(id);
  }

  public void setUnderline(boolean underline)
  {
    m_underline = underline;
  }

  public void setDataJustification(int justification)
  {
    m_justification = justification;
  }

  public void setVerticalJustification(int justification)
  {
    m_vertical = justification;
  }

  /** The value as plain text: characters special to HTML are written as such. */
  public void setValueWithTransform(String value)
  {
    setValue(VdkReportWriter.escape(value));
  }

  String toHtml()
  {
    String align = (m_justification == 3) ? "right" : (m_justification == 2) ? "center" : "left";
    String valign = (m_vertical == 3) ? "bottom" : (m_vertical == 2) ? "middle" : "top";
    String v = m_value;
    if (m_underline)
      v = "<u>" + v + "</u>";
    if (m_bold)
      v = "<b>" + v + "</b>";
    return "<td align=\"" + align + "\" valign=\"" + valign + "\"" + VdkReportWriter.widthAttr(m_width) + ">" + v + "</td>";
  }
}
