// Stand-in for the shared client library: a list kept sorted by a subclass's comparison.
package oracle.sysman.vxx;

import java.util.Vector;

/**
 * A vector kept in order by compareWithMask: insertElement puts an element at its place and
 * search finds one (or a key the comparison accepts) by binary search. The masks select which
 * parts of a key count.
 */
public abstract class VxxSortedList extends Vector
{
  protected int keyMask;
  protected int compareMask;

  protected VxxSortedList(int defaultCapacity)
  {
    super(defaultCapacity);
  }

  /** Less than, equal to or more than 0 as o1 sorts before, with or after o2. */
  public abstract int compareWithMask(Object o1, Object o2, int mask);

  /** Throws ClassCastException for an element of the wrong class. */
  public abstract void checkInstanceOf(Object o) throws ClassCastException;

  protected void setMask(int mask)
  {
    keyMask = mask;
    compareMask = mask;
  }

  /** Inserts the element at its place (after equal ones). */
  public synchronized void insertElement(Object o)
  {
    checkInstanceOf(o);
    int low = 0;
    int high = size();
    while (low < high)
    {
      int mid = (low + high) >>> 1;
      if (compareWithMask(elementAt(mid), o, compareMask) <= 0)
        low = mid + 1;
      else
        high = mid;
    }
    insertElementAt(o, low);
  }

  /** The index of an element equal to the key, or -1 (also for no key: no element equals it). */
  public synchronized int search(Object key)
  {
    if (key == null)
      return -1;
    int low = 0;
    int high = size() - 1;
    while (low <= high)
    {
      int mid = (low + high) >>> 1;
      int c = compareWithMask(elementAt(mid), key, compareMask);
      if (c == 0)
        return mid;
      if (c < 0)
        low = mid + 1;
      else
        high = mid - 1;
    }
    return -1;
  }
}
