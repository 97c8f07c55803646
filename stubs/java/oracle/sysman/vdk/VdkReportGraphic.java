// Stand-in for the report writer library: an image field of a report style.
package oracle.sysman.vdk;

/** A field whose value is the path of an image. */
public class VdkReportGraphic extends VdkReportField
{
  public VdkReportGraphic(String id)
  {
    super(id);
  }

  String toHtml()
  {
    return "<td" + VdkReportWriter.widthAttr(m_width) + ">"
           + (m_value.length() == 0 ? "" : "<img src=\"" + m_value + "\">") + "</td>";
  }
}
