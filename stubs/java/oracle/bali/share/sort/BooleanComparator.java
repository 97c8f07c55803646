// Stand-in for the UI toolkit class oracle.bali.share.sort.BooleanComparator.
package oracle.bali.share.sort;

/** Orders booleans, false before true; nulls first. */
public class BooleanComparator implements Comparator
{
  private static final BooleanComparator s_comparator = new BooleanComparator();

  public static Comparator getComparator()
  {
    return s_comparator;
  }

  private static int rank(Object o)
  {
    if (o == null)
      return 0;
    return (o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(o.toString())) ? 2 : 1;
  }

  public int compare(Object a, Object b)
  {
    return rank(a) - rank(b);
  }
}
