// Stand-in for the shared database library: the values substituted for the %s of a VdbSQLItem.
package oracle.sysman.vdb;

import java.util.Vector;

/**
 * Values for the <code>%s</code> markers of a VdbSQLItem, in order. A value added plainly has
 * its single quotes doubled (it is meant to sit inside a quoted literal); one added with
 * <code>fixQuotes</code> false goes in as it is (a piece of SQL).
 */
public class VdbParamList
{
  private final Vector m_items = new Vector();

  public VdbParamList()
  {
  }

  public void addItem(String value)
  {
    addItem(value, true);
  }

  public void addItem(String value, boolean fixQuotes)
  {
    m_items.addElement(fixQuotes ? VdbSQLItem.fixQuotes(value) : value);
  }

  public void addItem(int value)
  {
    m_items.addElement(Integer.toString(value));
  }

  public void addItem(long value)
  {
    m_items.addElement(Long.toString(value));
  }

  public void clearParameters()
  {
    m_items.removeAllElements();
  }

  public int size()
  {
    return m_items.size();
  }

  public String getItem(int i)
  {
    return (String) m_items.elementAt(i);
  }
}
