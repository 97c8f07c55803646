// Stand-in for the shared database library: the values substituted for the %s of a VdbSQLItem.
package oracle.sysman.vdb;

import java.util.Vector;

/**
 * Values for the <code>%s</code> markers of a VdbSQLItem, in order. A value goes in as it is (a
 * piece of SQL, or a value the statement quotes itself); one added with <code>quote</code> true
 * goes in as a string literal (in single quotes, its own quotes doubled).
 */
public class VdbParamList
{
  private final Vector m_items = new Vector();

  public VdbParamList()
  {
  }

  public void addItem(String value)
  {
    addItem(value, false);
  }

  public void addItem(String value, boolean quote)
  {
    m_items.addElement(quote ? "'" + VdbSQLItem.fixQuotes(value) + "'" : value);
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
