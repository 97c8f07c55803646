package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztClusterColumnNameVC extends VbztDiffRule
{
  /**
   * The item must be a VbztClusterWorkItem or the cast throws. The rule fails only when analysis
   * is pending and column names repeat.
   */
  public boolean fire(VbzuDiffEntry diffEntry, VbztWorkItem item)
  {
    // Col names checked UNLESS the cluster analysis has been done
    if ( !((VbztClusterWorkItem)item).isClusterAnalysisDone() &&
         !((VbztClusterWorkItem)item).areColumnNamesUnique() )
    {
      item.m_wist.logImpact("0010", "0002",
                    new VbztComment("2040"), new VbztComment("1021"),
                              item.getVxxObjectType(), item.getEntryKey());
      return false; // generate an impact for this rule
    }
    return true; // rule passes
  }
}
