// Stand-in for the UI toolkit class oracle.bali.share.sort.NumberComparator.
package oracle.bali.share.sort;

/** Orders numbers (or their text) by value; nulls and non-numbers first. */
public class NumberComparator implements Comparator
{
  private static final NumberComparator s_comparator = new NumberComparator();

  public static Comparator getComparator()
  {
    return s_comparator;
  }

  private static Double value(Object o)
  {
    if (o instanceof Number)
      return ((Number) o).doubleValue();
    if (o == null)
      return null;
    try
    {
      return Double.valueOf(o.toString().trim().replace(",", ""));
    }
    catch (NumberFormatException e)
    {
      return null;
    }
  }

  public int compare(Object a, Object b)
  {
    Double x = value(a), y = value(b);
    if (x == null || y == null)
      return x == null ? (y == null ? 0 : -1) : 1;
    return Double.compare(x, y);
  }
}
