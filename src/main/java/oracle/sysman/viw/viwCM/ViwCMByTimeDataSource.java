package oracle.sysman.viw.viwCM;

import java.text.NumberFormat;
import java.util.Vector;

import oracle.ewt.dataSource.AbstractTwoDDataSource;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;

/**
 *           ViwCMByTimeDataSource class
 */
public abstract class ViwCMByTimeDataSource extends AbstractTwoDDataSource
{
  /**
   * The grid is 7 day columns by 24 hour rows, and each cell covers 3600 seconds.
   */
  static final int m_nDayPeriods = 7;
  static final int m_nTimePeriods = 24;
  static final int m_nSecsPerPeriod = 3600;

  //
  // Constructor
  //
  public ViwCMByTimeDataSource(ViwCMReportView view) 
    throws ViwOperationCancelledException, ViwNoDataException
  {
    super();
    m_nMonday = view.getMetaData().getMonday();

    ViwCMUtil.VERBOSE_TRACE(this.toString()+"()");
    m_view = view;
  } // ViwCMByTimeDataSource

  //
  // Convert Time or Day to an index and reverse
  // Overriding these allow changing the layout.
  //
  protected int timeToIndex (int iTime, int period)
  {
    // Identity mapping: hour h is row h, and period is ignored. Subclasses may override it to
    // change the layout.
    return iTime;
  } // timeToIndex

  protected int indexToTime (int iTime)
  {
    return iTime;
  } // indexToTime

  /**
   * Days run 1 to 7 and columns 0 to 6, with Monday in column 0. Example with m_nMonday = 2: day 2
   * maps to 0 and day 1 maps to -1+7 = 6.
   */
  protected int dayToIndex (int iDay)
  {
    int iRet = iDay - m_nMonday;

    return iRet >= 0 ? iRet : iRet+7;
  } // dayToIndex
  
  /**
   * Inverse of dayToIndex. With m_nMonday = 2, column 6 gives 8-7 = 1.
   */
  protected int indexToDay (int iDay)
  {
    int iRet = iDay + m_nMonday;

    return iRet <= 7 ? iRet : iRet-7;
  } // indexToDay

  //
  // Virtual methods
  //
  // Set the display type of this model.
  // @param the new display type from the XXX_SHOW constants defined in all
  //        subclasses.
  public abstract void setShowType(int iShowType); 

  public abstract int getShowType();

  // Get min, max and average values for data.
  public abstract long getAverage(); 
  public abstract long getMax(); 
  public abstract long getMin();

  // Formatted versions of max and min.
  public Object getMaxDisplay() { return NumberFormat.getNumberInstance().format(getMax()); }
  public Object getMinDisplay() { return NumberFormat.getNumberInstance().format(getMin()); }

  /**
   *   Return the data value at [ixCol, iyRow].
   */
  public abstract long getValue(int ixCol, int iyRow);   

  /**
   *   Get the data into a data cache.
   */
  public abstract void populateData(ViwCMReportView view) throws VdbSQLException, VdbLostConnectionException, ViwOperationCancelledException, ViwNoDataException;

  public abstract void addTimePeriods (Vector vecPer, int ixCol, int iyRow);
  public abstract String addTimePeriods (String strToAdd, int ixCol, int iyRow);

  /**
   *      getCurrentData
   */
  protected Object getCurrentData(int ixCol, int iyRow)
  { 
    // The base version returns null, so updateCache fills every cell with null unless a subclass
    // overrides this.
    return null;
  }
  
  /**
   *      getData
   */
   public Object getData(int ixCol, int iyRow)
   {
     // Refreshes lazily: the cache is rebuilt only when marked stale.
     if ( getStaleCache() )
       updateCache();
 
     return getDataCache().getData(ixCol, iyRow); 
   }

  /**
   *      updateCache
   */
  protected void updateCache ()
   {
     if ( !getStaleCache() )
       return;
 
     for(int i=0; i<m_dataCache.getRowCount(); i++)
     {
       for(int j=0; j<m_dataCache.getColumnCount(); j++)
       {
         // setData takes the column first and then the row.
         m_dataCache.setData(j,i, getCurrentData(j,i));
       }     
     }
     setStaleCache(false);
   }

  /**
   *      Num columns
   */
  public int getColumnCount()
  {
    return m_nDayPeriods;
  }

  /**
   *      Num rows
   */
  public int getRowCount()
  {
    return m_nTimePeriods;
  } // getRowCount

  public int getSecsPerPeriod()
  {
    return m_nSecsPerPeriod;
  } // getSecsPerPeriod

  /**
   *      Stale Cache
   */
   protected void setStaleCache( boolean bStaleCache )
   { m_bStaleCache = bStaleCache; }

  protected boolean getStaleCache() { return m_bStaleCache; }

  protected ViwCMTimePeriodParent getDataCache()
  { return m_dataCache; }

  public ViwCMReportView getView()
  { return m_view; }
  //
  // finalize ()
  //
  protected void finalize () throws Throwable
  {
    ViwCMUtil.VERBOSE_TRACE(this.toString()+".finalize()");

    m_dataCache = null;

    super.finalize();

    m_view = null;
  } // finalize

  // Instance variables
  private boolean m_bStaleCache = false;
  private ViwCMTimePeriodParent m_dataCache = new ViwCMTimePeriodParent();
  private int m_nMonday = 0;

  private ViwCMReportView m_view = null;
}
