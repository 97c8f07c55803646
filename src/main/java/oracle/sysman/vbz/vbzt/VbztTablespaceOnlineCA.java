package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

// triggering subobject == TABLESPACE_DF
// oldValue == FALSE, newValue == TRUE
class VbztTablespaceOnlineCA extends VbztDiffRule
{
	//	Default - always fire
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
        // This rule never blocks. Every online-state change is accepted without logging.
        return true;
	}
}
