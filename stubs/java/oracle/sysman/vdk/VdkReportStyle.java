// Stand-in for the report writer library: a named line layout of a report.
package oracle.sysman.vdk;

import java.util.Vector;

/**
 * A style: the fields written on one line, in column order, with or without a border. A
 * hierarchical style indents up to maxLevels levels.
 */
public class VdkReportStyle
{
  private final String m_name;
  private final Vector m_fields = new Vector();
  boolean m_border;
  boolean m_hierarchical;
  int m_maxLevels;
  int m_width;

  /** A style of the name; type is the number of field kinds it may hold (all kinds: 4, the only kind written). */
  public VdkReportStyle(String name, int type)
  {
    m_name = name;
  }

  public String getName()
  {
    return m_name;
  }

  public void addField(VdkReportField field) throws VdkException
  {
    for (int i = 0; i < m_fields.size(); i++)
      if (((VdkReportField) m_fields.elementAt(i)).getId().equals(field.getId()))
        throw new VdkException("style " + m_name + " already has a field " + field.getId());
    int at = 0;
    while (at < m_fields.size() && ((VdkReportField) m_fields.elementAt(at)).m_column <= field.m_column)
      at++;
    m_fields.insertElementAt(field, at);
  }

  public void setBorder(boolean border)
  {
    m_border = border;
  }

  public void setHierarchical(boolean hierarchical)
  {
    m_hierarchical = hierarchical;
  }

  public void setMaxLevels(int levels)
  {
    m_maxLevels = levels;
  }

  /** The width of the style in columns (0: as wide as the page). */
  public void setWidth(int width)
  {
    m_width = width;
  }

  Vector getFields()
  {
    return m_fields;
  }
}
