package oracle.sysman.vtz.vtzc;

import oracle.bali.share.sort.Comparator;

/**
 * Orders comparison tree nodes (VtzcItem) by their labels in lexical order.
 */
public class VtzcLexicalComparator implements Comparator
{
  /**
   * Negative, zero or positive as the label of o1 sorts before, equal to or after the label of
   * o2. A missing label sorts first.
   */
  public int compare(Object o1, Object o2)
  {
    String label1 = ((VtzcItem) o1).getLabel();
    String label2 = ((VtzcItem) o2).getLabel();

    if (label1 == null)
      return (label2 == null) ? 0 : -1;
    if (label2 == null)
      return 1;
    return label1.compareTo(label2);
  }
}
