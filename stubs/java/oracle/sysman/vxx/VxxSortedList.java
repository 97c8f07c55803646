// Stand-in for the shared client library: a list kept sorted by a subclass's comparison.
package oracle.sysman.vxx;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A list kept in order by compareWithMask; search finds an element (or a key the comparison
 * accepts) by binary search. The masks select which parts of a key count.
 */
public abstract class VxxSortedList
{
  protected int keyMask;
  protected int compareMask;
  private final Vector m_elements;

  protected VxxSortedList(int defaultCapacity)
  {
    m_elements = new Vector(defaultCapacity);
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
    int high = m_elements.size();
    while (low < high)
    {
      int mid = (low + high) >>> 1;
      if (compareWithMask(m_elements.elementAt(mid), o, compareMask) <= 0)
        low = mid + 1;
      else
        high = mid;
    }
    m_elements.insertElementAt(o, low);
  }

  /** The index of an element equal to the key, or -1. */
  public synchronized int search(Object key)
  {
    int low = 0;
    int high = m_elements.size() - 1;
    while (low <= high)
    {
      int mid = (low + high) >>> 1;
      int c = compareWithMask(m_elements.elementAt(mid), key, compareMask);
      if (c == 0)
        return mid;
      if (c < 0)
        low = mid + 1;
      else
        high = mid - 1;
    }
    return -1;
  }

  public Object elementAt(int index)
  {
    return m_elements.elementAt(index);
  }

  public Enumeration elements()
  {
    return m_elements.elements();
  }

  public int size()
  {
    return m_elements.size();
  }
}
