/*
 * Runs one SQL statement through a database session and exposes the cached rows through a
 * forward-only cursor with one-based column indexes. getData must run first: it executes the
 * statement, wraps the cached rows and builds a date parser from the session's NLS timestamp
 * format. next moves the shared row cursor. objectFromResultSet and intFromResultSet turn the
 * string stored at the current row and column into a value chosen by the column's java.sql.Types
 * code. getColumnComparator maps the same codes to a sort comparator, and close releases the
 * cached rows.
 */
package oracle.sysman.viw.viwCM;

import java.math.BigDecimal;
import java.sql.Time;
import java.text.DateFormat;
import java.util.Date;

import oracle.bali.share.sort.BooleanComparator;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.DateComparator;
import oracle.bali.share.sort.NumberComparator;
import oracle.sysman.dateFormat.OracleDateFormat;
import oracle.sysman.vdb.VdbCachedResultSet;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtx.VtxCachedResultSet;

public class ViwResultSet {

  /** 
   *  constructor
   */
  public ViwResultSet(VdbIDLSession sess, String strStmt) {
    // Only stores the session and statement; no query runs until getData, so every reader except
    // intFromResultSet needs getData first.
    m_sess = sess;
    m_strStmt = strStmt;
  }

 /**
  * Connect to database retrieve the data
  *
  */
  public void getData() throws VdbSQLException, VdbLostConnectionException {
    Date dt1 = new Date( System.currentTimeMillis());
           
    ViwUtil.TRACE(this.toString() + ".getData() SQL is:");
    ViwUtil.TRACE(m_strStmt);
    // A SQL error or lost connection propagates to the caller before m_rs or m_df is assigned, so
    // both keep their earlier values.
    VdbCachedResultSet rs = m_sess.executeCachedQueryDF(m_strStmt, true, 0);
    this.m_rs = new VtxCachedResultSet(rs, true);
    try {
      // Any failure to read or parse the session's NLS timestamp format leaves m_df null, which
      // sends DATE and TIMESTAMP parsing to the shared default formatter s_df.
      this.m_df = new OracleDateFormat(m_sess.getNLSTimestampFormat());
    }
    catch (Exception nlsExc) {
      this.m_df = null;
    }

    Date dt2 = new Date( System.currentTimeMillis());
    // Converts elapsed milliseconds to seconds as a float, so 1250 ms is traced as 1.25 seconds.
    float fElapsedTime = (dt2.getTime() - dt1.getTime())/(float)1000;
    ViwUtil.TRACE(this.toString() + " - Elapsed Time:  " + fElapsedTime + " seconds");
  }

 /**
  * releases the cached result set.
  *
  */
  public void close() {
    ViwUtil.VERBOSE_TRACE(this.toString() + ".close()");
    // A second call does nothing because m_rs is already null; after close only intFromResultSet
    // handles the missing rows, by returning 0.
    if (m_rs!=null)
      m_rs.release();

    m_rs = null;
  }

 /**
  * gets the number of columns in the resultset
  *
  */
  public int getColumnCount() {
    return m_rs.getNumColumns();
  }

 /**
  * gets the column label
  *
  */
  public String getColumnLabel(int columnIndex) {
    // Callers pass one-based indexes as in JDBC, while the cached set counts from zero, so column
    // 1 reads cached column 0.
    return m_rs.getColumnLabel(columnIndex-1);
  }

 /**
  * gets the column name
  *
  */
  public String getColumnName(int columnIndex) {
    // There is no separate name, so name and label are always equal here.
    return getColumnLabel(columnIndex);
  }

 /**
  * gets the column type
  *
  */
  public int getColumnType(int columnIndex) {
    return  m_rs.getColumnType(columnIndex-1);
  }

 /**
  * moves the cursor to the next row
  *
  */
  public boolean next() {
    // The cursor starts at -1, so the first call lands on row 0; with 3 rows the calls return true
    // for rows 0, 1 and 2, and false on the fourth call because 3 > 3 fails. Nothing in this class
    // resets the cursor, not even getData, so the rows can be walked only once.
    m_currentRow++;
    return m_rs.getNumRows() > m_currentRow;
  }

 /**
  * returns the number of row
  *
  */
  public int getNumRows() {
   return m_rs.getNumRows();
  }

 /**
  * given the column index it looks up for
  * the corresponding column type and then gets the object from the result set.
  *
  */
  public Object objectFromResultSet(int columnIndex) {
    int nColumnType = m_rs.getColumnType(columnIndex-1);
    Object value=null;
    // A null or empty item both count as SQL NULL and return null before any conversion is tried.
    String strVal = m_rs.getItem(m_currentRow, columnIndex-1);
    if ((strVal == null) || (strVal.equals("")))
      return null;

    // The numeric wrapper constructors throw NumberFormatException on text they cannot parse. Only
    // DECIMAL, NUMERIC, DATE and TIMESTAMP catch and trace such failures, returning null; the
    // other conversions pass the exception on to the caller.
    switch (nColumnType) {

      // ARRAY, BLOB, CLOB, NULL, REF, STRUCT and DISTINCT columns, and any code not listed, return
      // null.
      case java.sql.Types.ARRAY: {
        break;
      }
      case java.sql.Types.BIGINT: {
        value = new Long( m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      // The binary types and OTHER are returned as the cached string unchanged, the same as the
      // character types.
      case java.sql.Types.BINARY: {
        value = m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.BIT: {
        // Boolean's string constructor gives true only for "true" in any case, so a stored "1"
        // becomes false.
        value = new Boolean(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.BLOB: {
        break;
      }
      case java.sql.Types.CHAR: {
        value =  m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.CLOB: {
        break;
      }
      case java.sql.Types.DATE: {
        try{
          if (m_df != null) {
            // The session's NLS format takes priority; s_df is used only when m_df could not be
            // built.
            value = m_df.parse(m_rs.getItem(m_currentRow, columnIndex-1));
          }
          else {
            value = s_df.parse(m_rs.getItem(m_currentRow, columnIndex-1));
          }
        }
        catch (Exception e) {
          // A parse failure is traced with the raw text and leaves value null.
          ViwUtil.TRACE(" value=" + strVal);
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.DECIMAL: {
        try{
          // BigDecimal keeps every stored digit, so "0.10" stays 0.10 instead of being rounded
          // through a double.
          value = new BigDecimal(m_rs.getItem(m_currentRow, columnIndex-1));
        }
        catch (Exception e) {
          ViwUtil.TRACE(" value=" + m_rs.getItem(m_currentRow, columnIndex-1));
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.DOUBLE: {
        value = new Double(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.FLOAT: {
        // JDBC defines FLOAT as double precision, so it maps to Double like DOUBLE, while REAL
        // below maps to Float.
        value = new Double(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.INTEGER: {
        value = new Integer(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.LONGVARBINARY: {
        value = m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.LONGVARCHAR: {
        value = m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.NULL: {
        break;
      }
      case java.sql.Types.NUMERIC: {
        try{
          value = new BigDecimal(m_rs.getItem(m_currentRow, columnIndex-1));
        }
        catch (Exception e) {
          ViwUtil.TRACE(" value=" + m_rs.getItem(m_currentRow, columnIndex-1));
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.OTHER: {
        value = m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.REAL: {
        value = new Float(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.REF: {
        break;
      }
      case java.sql.Types.SMALLINT: {
        value = new Short(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.STRUCT: {
        break;
      }
      case java.sql.Types.TIME: {
        // Time.valueOf accepts only hh:mm:ss text and throws IllegalArgumentException on anything
        // else, and that exception is not caught here.
        value = Time.valueOf(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.TIMESTAMP: {
        try{
          if (m_df != null)
            value = m_df.parse(m_rs.getItem(m_currentRow, columnIndex-1));
          else
            value = s_df.parse(m_rs.getItem(m_currentRow, columnIndex-1));
        }
        catch (Exception e) {
          ViwUtil.TRACE(" value=" + strVal);
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.TINYINT: {
        value = new Byte(m_rs.getItem(m_currentRow, columnIndex-1));
        break;
      }
      case java.sql.Types.VARBINARY: {
        value = m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.VARCHAR: {
        value = m_rs.getItem(m_currentRow, columnIndex-1);
        break;
      }
      case java.sql.Types.DISTINCT: {
        break;
      }
    }
    return value;
  }

 /**
  * given the column index it looks up for
  * the corresponding column type and then gets the int from the result set.
  *
  */
  public int intFromResultSet(int columnIndex) {
    // This reader tolerates a closed or unfetched result and returns 0. It also returns 0 for
    // non-numeric column types and for unparseable text, so a 0 result does not show which case
    // occurred.
    if (m_rs==null)
      return 0;

    int nColumnType = m_rs.getColumnType(columnIndex-1);
    int i = 0;

    switch (nColumnType) {

      case java.sql.Types.ARRAY: {
        break;
      }
      case java.sql.Types.BIGINT: {
        try {
          // Each numeric or text case parses through Double and truncates toward zero, so "12.9"
          // gives 12 and "-3.7" gives -3. Out-of-range values clamp, so "9999999999" gives
          // 2147483647. A null, empty or non-numeric item is caught, traced and leaves 0.
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.BINARY: {
        break;
      }
      case java.sql.Types.BIT: {
        try {
          // BIT text must be numeric here, so "1" gives 1 while "true" fails to parse and yields
          // 0, unlike objectFromResultSet.
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.BLOB: {
        break;
      }
      case java.sql.Types.CHAR: {
        try {
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.CLOB: {
        break;
      }
      // Date, time, binary and structured types return 0 without reading the item.
      case java.sql.Types.DATE: {
        break;
      }
      case java.sql.Types.DECIMAL: {
        try {
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.DOUBLE: {
        try {
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.FLOAT: {
        try {
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.INTEGER: {
        try {
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.LONGVARBINARY: {
        break;
      }
      case java.sql.Types.LONGVARCHAR: {
        try {
          i = new Double(m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.NULL: {
        break;
      }
      case java.sql.Types.NUMERIC: {
        try {
          i = new Double (m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.OTHER: {
        break;
      }
      case java.sql.Types.REAL: {
        try {
          i = new Double (m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.REF: {
        break;
      }
      case java.sql.Types.SMALLINT: {
        try {
          i = new Double (m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.STRUCT: {
        break;
      }
      case java.sql.Types.TIME: {
        break;
      }
      case java.sql.Types.TIMESTAMP: {
        break;
      }
      case java.sql.Types.TINYINT: {
        try {
          i = new Double (m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.VARBINARY: {
        break;
      }
      case java.sql.Types.VARCHAR: {
        try {
          i = new Double (m_rs.getItem(m_currentRow, columnIndex-1)).intValue();
        } catch (Exception e) {
          ViwUtil.TRACE(e);
        }
        break;
      }
      case java.sql.Types.DISTINCT: {
        break;
      }
    }
    return i;
  }

 /**
  * given the column index it looks up for
  * the corresponding column type and then returns the associated comparator.
  *
  */
  public Comparator getColumnComparator(int columnIndex) {
    // Numeric codes get NumberComparator, BIT gets BooleanComparator, and DATE and TIMESTAMP get
    // DateComparator. These match the Number, Boolean and Date objects that objectFromResultSet
    // builds for those codes. Character, binary, TIME and all other codes return null.
    int nColumnType = m_rs.getColumnType(columnIndex-1);
    Comparator c = null;

    switch (nColumnType) {

      case java.sql.Types.ARRAY: {
        break;
      }
      case java.sql.Types.BIGINT: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.BINARY: {
        break;
      }
      case java.sql.Types.BIT: {
        c = BooleanComparator.getComparator();
        break;
      }
      case java.sql.Types.BLOB: {
        break;
      }
      case java.sql.Types.CHAR: {
        break;
      }
      case java.sql.Types.CLOB: {
        break;
      }
      case java.sql.Types.DATE: {
        c = DateComparator.getComparator();
        break;
      }
      case java.sql.Types.DECIMAL: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.DOUBLE: {
        c = NumberComparator.getComparator();
       break;
      }
      case java.sql.Types.FLOAT: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.INTEGER: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.LONGVARBINARY: {
        break;
      }
      case java.sql.Types.LONGVARCHAR: {
        break;
      }
      case java.sql.Types.NULL: {
        break;
      }
      case java.sql.Types.NUMERIC: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.OTHER: {
        break;
      }
      case java.sql.Types.REAL: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.REF: {
        break;
      }
      case java.sql.Types.SMALLINT: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.STRUCT: {
        break;
      }
      case java.sql.Types.TIME: {
        break;
      }
      case java.sql.Types.TIMESTAMP: {
        c = DateComparator.getComparator();
        break;
      }
      case java.sql.Types.TINYINT: {
        c = NumberComparator.getComparator();
        break;
      }
      case java.sql.Types.VARBINARY: {
        break;
      }
      case java.sql.Types.VARCHAR: {
        break;
      }
      case java.sql.Types.DISTINCT: {
        break;
      }
    }
              
    return c;
  }

  /**
   * Finalize method
   */
  protected void finalize() throws Throwable {
    // Clears references before the superclass finalizer runs; it does not call release on the
    // cached rows, which only close does.
    ViwUtil.VERBOSE_TRACE(this.toString() + ".finalize()");
    m_strStmt = null;
    m_sess = null;
    m_rs = null;
    m_df = null;
    super.finalize();
   }

  /**
   * Shared by every instance as the fallback parser; it uses the default locale's date-time style.
   */
  private static DateFormat s_df = DateFormat.getDateTimeInstance();
  private String m_strStmt = null;
  private VdbIDLSession m_sess = null;
  private VtxCachedResultSet m_rs = null;
  /**
   * -1 places the cursor before the first row, so the first next() lands on row 0.
   */
  private int m_currentRow = -1;
  /**
   * Stays null until getData succeeds in building it, and stays null if the NLS format cannot be
   * used, which selects s_df.
   */
  private OracleDateFormat m_df = null;
}
