/*
 * Rejects a minimum-extents value below 1 unless it is -1, logging an impact; for example, 0 fails
 * while 1 and -1 pass.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztMinExtentsVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbzuIntegerDiffValue intdval = (VbzuIntegerDiffValue)entry.getNewValue();
    if(intdval.intValue() < 1 && intdval.intValue() != -1)
    {
      item.m_wist.logImpact( "0010", "0002", 
                             new VbztComment("2083"), 
                             new VbztComment("1016"),
                             item.getVxxObjectType(), item.getEntryKey() );
      return false;
    }
    
    return true;
  }
}
