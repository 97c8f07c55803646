package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

/**
 * Diff rule for sequence cache value. It does not make sense to
 * have a value 1, as it really means 'don't cache'
 */
class VbztSequenceCacheVC extends VbztDiffRule {

  public boolean fire(VbzuDiffEntry diff, VbztWorkItem wi) {
  int newValue = ((VbzuIntegerDiffValue)diff.getNewValue()).intValue();
    // Rejects 1 and all negative values. 0 passes, as do 2 and above. A rejected value logs an
    // impact and returns false.
    if (newValue < 2 && newValue != 0) {
      wi.m_wist.logImpact("0010", "0002", new VbztComment("2069"),
          new VbztComment("1016"),
          wi.getVxxObjectType(),
          wi.getEntryKey());
      return false;
    }
    return true;
  }
}
