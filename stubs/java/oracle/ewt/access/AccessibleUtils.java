// Stand-in for the UI toolkit class oracle.ewt.access.AccessibleUtils.
package oracle.ewt.access;

import java.awt.Component;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;

/** Accessibility helpers. */
public class AccessibleUtils
{
  /** Records that the component is labelled by the label, for assistive technologies. */
  public static void setLabeledBy(Component comp, Component label)
  {
    AccessibleContext ac = comp.getAccessibleContext();
    AccessibleContext lc = label.getAccessibleContext();
    if (ac != null)
      ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
    if (lc != null)
      lc.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABEL_FOR, comp));
    if (ac != null && ac.getAccessibleName() == null && lc != null)
      ac.setAccessibleName(lc.getAccessibleName());
  }
}
