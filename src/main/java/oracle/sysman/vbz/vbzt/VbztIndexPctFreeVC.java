/*
 * Accepts a percent-free value in 0..100 or -1, and logs an impact and rejects anything else.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztIndexPctFreeVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    VbzuIntegerDiffValue intdval = (VbzuIntegerDiffValue)entry.getNewValue();
    // && binds before ||, so -1 passes outright; 100 passes, while 101 and -2 fail.
    if(intdval.intValue() <= 100 && intdval.intValue() >= 0  || 
       intdval.intValue() == -1) return true;
    
    item.getWist().logImpact( "0010", 
             "0002", 
             new VbztComment("2007"), 
             new VbztComment("1016"),
             item.getVxxObjectType(), item.getEntryKey() );
    return false;
  }
}
