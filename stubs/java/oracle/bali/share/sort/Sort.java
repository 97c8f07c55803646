// Stand-in for the UI toolkit class oracle.bali.share.sort.Sort.
package oracle.bali.share.sort;

/** Sorting of object arrays. */
public class Sort
{
  /** Sorts the first count elements of the array in place by the comparator (quicksort). */
  public static void qSort(Object[] array, int count, Comparator comp)
  {
    qSort(array, 0, count - 1, comp);
  }

  private static void qSort(Object[] a, int lo, int hi, Comparator comp)
  {
    while (lo < hi)
    {
      Object pivot = a[(lo + hi) >>> 1];
      int i = lo, j = hi;
      while (i <= j)
      {
        while (comp.compare(a[i], pivot) < 0)
          i++;
        while (comp.compare(a[j], pivot) > 0)
          j--;
        if (i <= j)
        {
          Object t = a[i];
          a[i] = a[j];
          a[j] = t;
          i++;
          j--;
        }
      }
      if (j - lo < hi - i)
      {
        qSort(a, lo, j, comp);
        lo = i;
      }
      else
      {
        qSort(a, i, hi, comp);
        hi = j;
      }
    }
  }
}
