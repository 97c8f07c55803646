/*
 * When the boolean new value is true, marks the tablespace work item as adding a datafile and logs
 * an impact naming the datafile sub-object. It returns true whether or not the datafile was added.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

// triggering subobject == TABLESPACE_DF
class VbztTablespaceDFExistenceVC extends VbztDiffRule
{
	//	If datafile was added, log it
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		if (((VbzuBoolDiffValue)interestingDifference.getNewValue()).booleanValue())
		{
			((VbztTablespaceWorkItem)relatedObject).setAddingDatafile(true);

			// The flag is set on the work item before the impact is logged.
			relatedObject.m_wist.logImpact(
				"0009",
				"0004",
				new VbztComment("2125", interestingDifference.getSubObjectIdName()),
				new VbztComment("1025"),
				relatedObject.getVxxObjectType(),
				relatedObject.getEntryKey());
		}

		return true;
	}
}
