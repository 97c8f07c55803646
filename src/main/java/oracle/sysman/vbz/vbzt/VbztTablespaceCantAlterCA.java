package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztTablespaceCantAlterCA extends VbztDiffRule
{
  /**
   * Always returns false after marking the work item for a rebuild or a drop/create. The cast
   * requires a VbztTablespaceWorkItem.
   */
  public boolean fire(
    VbzuDiffEntry   interestingDifference,
    VbztWorkItem  relatedObject)
  {
    //If it is a ForceRebuild operation, no need to issue cant alter impact for now
    if (interestingDifference.getAttributeType().equals(VbzuDiffAttribute.FORCE_REBUILD))
    {
      ((VbztTablespaceWorkItem)relatedObject).setForceRebuild (true);
    }
    else
    {
      ((VbztTablespaceWorkItem)relatedObject).setDropCreateReally(true);
    }

    ((VbztTablespaceWorkItem)relatedObject).checkUndoTSDropCreate();
    return false;
  }
}
