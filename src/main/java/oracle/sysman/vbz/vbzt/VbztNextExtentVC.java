/*
 * Validates a next-extent value. For items other than tablespaces, the inherited extent-parameter
 * check runs first and rejects the entry on a true result. Negative values other than -1 are then
 * rejected with an impact, so 0 passes.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;

class VbztNextExtentVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    if((!(item instanceof VbztTablespaceWorkItem)) &&
       checkExtentParameterAndTablespace(entry, item))
      return false;
    
    VbzuIntegerDiffValue intdval = (VbzuIntegerDiffValue)entry.getNewValue();
    if(intdval.intValue() < 0 && intdval.intValue() != -1)
    {
      item.m_wist.logImpact( "0010", "0002", 
                             new VbztComment("2086"), 
                             new VbztComment("1016"),
                             item.getVxxObjectType(), item.getEntryKey() );
      return false;
    }
    
    return true;
  }
}
