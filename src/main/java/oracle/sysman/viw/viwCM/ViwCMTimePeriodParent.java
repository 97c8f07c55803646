package oracle.sysman.viw.viwCM;

/**
 * An object with an id and a name (a queue, a program) holding one
 * ViwCMTimePeriod per day and hour of the week: 7 columns (days) by 24 rows
 * (hours). A period is created when data is first put into its cell, so an
 * empty cell has no period.
 */
public class ViwCMTimePeriodParent
{
  /**
   * A grid without id and name, used as a cache of cell values.
   */
  public ViwCMTimePeriodParent()
  {
    this(0, null);
  }

  /**
   * @param id id of the object
   * @param name name of the object
   */
  public ViwCMTimePeriodParent(int id, String name)
  {
    m_id = id;
    m_name = name;
    m_periods = new ViwCMTimePeriod[COLUMNS][ROWS];
  }

  public int getID()
  {
    return m_id;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * @return the name, shown in choice lists
   */
  public String toString()
  {
    return m_name;
  }

  /**
   * Two objects are the same object when they have the same id.
   */
  public boolean equals(Object obj)
  {
    return (obj instanceof ViwCMTimePeriodParent) &&
           ((ViwCMTimePeriodParent) obj).m_id == m_id;
  }

  public int hashCode()
  {
    return m_id;
  }

  public int getColumnCount()
  {
    return COLUMNS;
  }

  public int getRowCount()
  {
    return ROWS;
  }

  /**
   * @return the period of the cell, or null when the cell holds nothing
   */
  public ViwCMTimePeriod getTimePeriod(int column, int row)
  {
    return m_periods[column][row];
  }

  /**
   * Adds seconds to a cell and records the child (request) id there.
   * @param childID id of the child, or null to add the seconds only
   */
  public void incrData(int column, int row, int seconds, Integer childID)
  {
    ViwCMTimePeriod period = createTimePeriod(column, row);
    period.incrSeconds(seconds);
    if (childID != null)
      period.addChildID(childID);
  }

  /**
   * Adds aggregated seconds and a number of children to a cell.
   * @param count number of children the seconds belong to
   */
  public void incrData(int column, int row, int seconds, int count)
  {
    ViwCMTimePeriod period = createTimePeriod(column, row);
    period.incrSeconds(seconds);
    period.incrNumChildIDs(count);
  }

  /**
   * @return minutes recorded in the cell
   */
  public double getDuration(int column, int row)
  {
    ViwCMTimePeriod period = m_periods[column][row];
    return (period == null) ? 0 : period.getMinutes();
  }

  /**
   * @return minutes recorded in all cells
   */
  public double getTotalDuration()
  {
    double total = 0;
    for (int i = 0; i < COLUMNS; i++)
      for (int j = 0; j < ROWS; j++)
        total += getDuration(i, j);
    return total;
  }

  /**
   * @return number of children counted in the cell
   */
  public int getNumChildIDs(int column, int row)
  {
    ViwCMTimePeriod period = m_periods[column][row];
    return (period == null) ? 0 : period.getNumChildIDs();
  }

  public void setData(int column, int row, Object data)
  {
    createTimePeriod(column, row).setData(data);
  }

  public Object getData(int column, int row)
  {
    ViwCMTimePeriod period = m_periods[column][row];
    return (period == null) ? null : period.getData();
  }

  /**
   * Removes the child ids from every cell; the counts stay.
   */
  public void removeAllChildIDs()
  {
    for (int i = 0; i < COLUMNS; i++)
      for (int j = 0; j < ROWS; j++)
        if (m_periods[i][j] != null)
          m_periods[i][j].removeAllChildIDs();
  }

  private ViwCMTimePeriod createTimePeriod(int column, int row)
  {
    if (m_periods[column][row] == null)
      m_periods[column][row] = new ViwCMTimePeriod(column, row);
    return m_periods[column][row];
  }

  private static final int COLUMNS = 7;
  private static final int ROWS    = 24;

  private int               m_id;
  private String            m_name;
  private ViwCMTimePeriod[][] m_periods;
}
