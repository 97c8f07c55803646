// Stand-in for the UI toolkit class oracle.bali.share.sort.Comparator.
package oracle.bali.share.sort;

/** Orders two objects: negative, zero or positive as the first is less, equal or greater. */
public interface Comparator
{
  int compare(Object a, Object b);
}
