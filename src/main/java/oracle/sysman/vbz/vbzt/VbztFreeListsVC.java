/*
 * Rejects a new free-lists value below 1 unless it is -1: it logs an impact and returns false so
 * the caller skips further processing.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztFreeListsVC extends VbztDiffRule
{
  //=========================================================================
  public boolean fire(VbzuDiffEntry de, VbztWorkItem work)
//=========================================================================
  {
    VbzuIntegerDiffValue intValue = (VbzuIntegerDiffValue)de.getNewValue();

    // For example, 0 or -3 is rejected, while 1 or -1 passes. The cast above assumes the new value
    // is an integer diff value.
    if ((intValue.intValue() < 1) && (intValue.intValue() != -1))
    {
      work.m_wist.logImpact( "0010", "0002",
                             new VbztComment("2093"),
                             new VbztComment("1016"),
                             work.getVxxObjectType(),
                             work.getEntryKey() );

      // Skip other processing
      return false;
    }

    // checks okay, do other processing
    return true;
  }
}
