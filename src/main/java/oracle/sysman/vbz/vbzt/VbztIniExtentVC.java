/*
 * Rejects a negative initial-extent value other than -1 and logs an impact.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztIniExtentVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbzuIntegerDiffValue intdval = (VbzuIntegerDiffValue)entry.getNewValue();
    // For example, -5 is rejected while -1, 0 and any positive value are accepted.
    if(intdval.intValue() < 0 && intdval.intValue() != -1)
    {
      item.m_wist.logImpact( "0010", "0002", 
                             new VbztComment("2085"), 
                             new VbztComment("1016"),
                             item.getVxxObjectType(), item.getEntryKey() );
      return false;
    }
    
    return true;
  }
}
