// Stand-in for the shared database library: one named SQL statement of a VdbSQLList.
package oracle.sysman.vdb;

/** A named SQL text; its <code>%s</code> markers are filled from a VdbParamList by doSubs. */
public class VdbSQLItem
{
  private final String m_name;
  private final String m_statement;

  public VdbSQLItem(String name, String statement)
  {
    m_name = name;
    m_statement = statement;
  }

  public String getName()
  {
    return m_name;
  }

  public String getStatement()
  {
    return m_statement;
  }

  /**
   * The statement with its n-th <code>%s</code> replaced by the n-th value of the list.
   * Markers beyond the list's values stay as they are.
   */
  public String doSubs(VdbParamList params)
  {
    StringBuffer buf = new StringBuffer(m_statement.length() + 64);
    int next = 0;
    int from = 0;
    int at;
    while ((at = m_statement.indexOf("%s", from)) != -1 && next < params.size())
    {
      buf.append(m_statement, from, at).append(params.getItem(next++));
      from = at + 2;
    }
    buf.append(m_statement.substring(from));
    return buf.toString();
  }

  /** The text with each single quote doubled, fit to go inside a SQL string literal. */
  public static String fixQuotes(String value)
  {
    return (value == null) ? null : value.replace("'", "''");
  }

  public String toString()
  {
    return m_name + ": " + m_statement;
  }
}
