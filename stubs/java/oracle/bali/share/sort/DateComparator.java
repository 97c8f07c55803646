// Stand-in for the UI toolkit class oracle.bali.share.sort.DateComparator.
package oracle.bali.share.sort;

import java.util.Date;

/** Orders dates; nulls and non-dates first. */
public class DateComparator implements Comparator
{
  private static final DateComparator s_comparator = new DateComparator();

  public static Comparator getComparator()
  {
    return s_comparator;
  }

  public int compare(Object a, Object b)
  {
    boolean da = a instanceof Date, db = b instanceof Date;
    if (!da || !db)
      return da ? 1 : (db ? -1 : 0);
    return ((Date) a).compareTo((Date) b);
  }
}
