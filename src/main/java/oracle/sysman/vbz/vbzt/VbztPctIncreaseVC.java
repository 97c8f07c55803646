/*
 * Validity rule that accepts a PCTINCREASE from 0 to 100, or -1, and checks extents against the
 * tablespace for items that are not tablespaces. Any other value logs an impact and is rejected.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztPctIncreaseVC extends VbztDiffRule
{

  public boolean fire(VbzuDiffEntry e, VbztWorkItem w)
  {

    VbzuIntegerDiffValue newValue = (VbzuIntegerDiffValue) e.getNewValue();
    // For example, 50 and -1 pass, while 150 and -2 fail.
    if ((newValue.intValue() <= 100 && newValue.intValue() >= 0) || newValue.intValue() == -1)
    {
      // check extent parameters against the tablespace
      if (!(w instanceof VbztTablespaceWorkItem))
        checkExtentParameterAndTablespace(e, w);

      return true;
    }
    else
    {
      w.m_wist.logImpact("0010", "0002", new VbztComment("2087"),
                         new VbztComment("1016"), w.getVxxObjectType(), w.getEntryKey());
      return false;
    }
  }
}
