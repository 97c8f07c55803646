// Stand-in for the report writer library: a heading field (listed in the table of contents).
package oracle.sysman.vdk;

/** A heading: written as a heading and, with a table of contents, listed in it. */
public class VdkReportHeader extends VdkReportField
{
  public VdkReportHeader(String id)
  {
    super(id);
  }

  String toHtml()
  {
    return "<td" + VdkReportWriter.widthAttr(m_width) + "><h3>" + m_value + "</h3></td>";
  }
}
