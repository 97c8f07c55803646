/*
 * Validity rule that logs one impact for the work item each time it fires and always lets the
 * change stand.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztPLSqlBodyVC extends VbztDiffRule
{
  public boolean fire(VbzuDiffEntry entry, VbztWorkItem workItem)
  {
    workItem.m_wist.logImpact("0010", "0003", new VbztComment("2003"),
                              new VbztComment("1029"), workItem.getVxxObjectType(), workItem.getEntryKey());

    return true;
  }
}
