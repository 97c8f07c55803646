// Stand-in for the shared database library: a list of named SQL statements.
package oracle.sysman.vdb;

import java.util.HashMap;

/** Subclasses add their statements by name in their constructor; callers look them up by name. */
public class VdbSQLList
{
  private final HashMap m_items = new HashMap();

  public VdbSQLList()
  {
  }

  protected void addSQLItem(String name, String statement)
  {
    m_items.put(name, new VdbSQLItem(name, statement));
  }

  /** The statement of that name; an unknown name is a programming error. */
  public VdbSQLItem getSQLItem(String name)
  {
    VdbSQLItem item = (VdbSQLItem) m_items.get(name);
    if (item == null)
      throw new IllegalArgumentException("no SQL item " + name + " in " + getClass().getName());
    return item;
  }
}
