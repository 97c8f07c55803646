/*
 * Validates a maximum-extents value, which may be unlimited; unlimited passes once the shared
 * check below allows it.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntUnlimDiffValue;

class VbztMaxExtentsVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    // For items other than tablespaces, the inherited extent-parameter check runs first, and a
    // true result rejects the entry before its value is read.
    if((!(item instanceof VbztTablespaceWorkItem)) &&
       checkExtentParameterAndTablespace(entry, item))
      return false;
    
    VbzuIntUnlimDiffValue intdval = (VbzuIntUnlimDiffValue)entry.getNewValue();
    
    if(intdval.isUnlimited()) return true;
    // A limited value below 1 other than -1 fails, so 0 is rejected while 1 and -1 pass.
    if(!intdval.isUnlimited() &&
       intdval.getInteger().intValue() < 1 && intdval.getInteger().intValue() != -1)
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
