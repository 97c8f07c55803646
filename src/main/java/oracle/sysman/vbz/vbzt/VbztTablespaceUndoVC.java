/*
 * Ignores the difference's contents: every call logs the same impact for the work item and returns
 * false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

// c.c.d rule, triggering object type == UNDOTABLESPACE
class VbztTablespaceUndoVC extends VbztDiffRule
{
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		relatedObject.m_wist.logImpact(
			"0010",
			"0002",
			new VbztComment("2235"),
			new VbztComment("1021"),
			relatedObject.getVxxObjectType(),
			relatedObject.getEntryKey());

		return false;
	}
}
