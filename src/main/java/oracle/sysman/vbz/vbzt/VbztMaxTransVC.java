/*
 * Accepts a maximum-transactions value in 1..255 or -1; any other value, such as 0 or 300, logs an
 * impact and returns false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztMaxTransVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbzuIntegerDiffValue intdval = (VbzuIntegerDiffValue)entry.getNewValue();
    if(intdval.intValue() <= 255 && intdval.intValue() >= 1 || 
       intdval.intValue() == -1) return true;
    
    item.m_wist.logImpact( "0010", "0002", 
             new VbztComment("2091"), new VbztComment("1016"),
             item.getVxxObjectType(), item.getEntryKey() );
    
    return false;
  }
}
