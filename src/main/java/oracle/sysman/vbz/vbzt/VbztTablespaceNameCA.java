/*
 * For a datafile sub-object, returns true with no further work. Otherwise it has the tablespace
 * work item check its undo drop/create state and returns false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

// triggering attribute type == NAME
class VbztTablespaceNameCA extends VbztDiffRule
{
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		// TABLESPACE_DF subobjects need no further handling
		if (interestingDifference.getSubObjectType().equals(VbzuDiffSubobject.TABLESPACE_DF))
		{
			return true;
		}
		
		((VbztTablespaceWorkItem)relatedObject).checkUndoTSDropCreate();
		
		return false;
	}
}
