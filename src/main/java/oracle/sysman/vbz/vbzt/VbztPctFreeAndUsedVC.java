/*
 * Validity rule that checks the combined PCTFREE and PCTUSED of a storage object. Each value is
 * taken from the right diffs when changed and otherwise from the loaded image. When the sum passes
 * 100, the rule logs an impact and rejects.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosStorageImpl;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

class VbztPctFreeAndUsedVC extends VbztDiffRule
{
  // PCTFREE + PCTUSED can't exceed 100
  public boolean fire(VbzuDiffEntry e, VbztWorkItem w)
  {
    int pctFreeValue, pctUsedValue;
    VbosStorageImpl existingStorageImpl;
    try
    {
      existingStorageImpl = (VbosStorageImpl) w.getVboDBObjectImpl();
      // With no loaded image there is nothing to compare, so the rule fails without logging.
      if (existingStorageImpl == null) return false;
      pctFreeValue = existingStorageImpl.getPctFree();
      pctUsedValue = existingStorageImpl.getPctUsed();
      // Pending values override current ones; for example, current 10 and 40 with a new PCTUSED of
      // 95 give 105, which fails.
      if (w.getRightDiffs() != null)
      {
        VbzuIntegerDiffValue newPctFreeValue = (VbzuIntegerDiffValue)
          w.getRightDiffs().getScalarAttribute(VbzuDiffAttribute.PCTFREE);
        if (newPctFreeValue != null)
          pctFreeValue = newPctFreeValue.intValue();
        VbzuIntegerDiffValue newPctUsedValue = (VbzuIntegerDiffValue)
          w.getRightDiffs().getScalarAttribute(VbzuDiffAttribute.PCTUSED);
        if (newPctUsedValue != null)
          pctUsedValue = newPctUsedValue.intValue();
      }

      if ((pctFreeValue + pctUsedValue) <= 100)
        return true;

      w.m_wist.logImpact("0010", "0002", new VbztComment("2092"),
                         new VbztComment("1016"), w.getVxxObjectType(), w.getEntryKey());

      return false;

    }
    catch (VboInsufficientInitException ex)
    {
      w.m_wist.logImpact("0009", "0002", new VbztComment("0008", "2123"),
                         new VbztComment("1013"), w.getVxxObjectType(), w.getEntryKey());
      VxxtTRACE.stackTrace(ex);
      return false;
    }
  }
}
