package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

// triggering subobject == TABLESPACE_DF
class VbztTablespaceDFExistenceCA extends VbztDiffRule
{
	//	If datafile was added, don't do anything
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		// Adding a datafile passes. Removing one runs the undo drop/create check and returns
		// false.
		if (((VbzuBoolDiffValue)interestingDifference.getNewValue()).booleanValue()) return true;

		((VbztTablespaceWorkItem)relatedObject).checkUndoTSDropCreate();

		return false;
	}
}
