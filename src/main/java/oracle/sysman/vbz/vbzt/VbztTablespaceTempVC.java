/*
 * When the new boolean value is true and the destination tablespace named by the work item still
 * holds data, logs an impact and returns false. A false new value, or an empty tablespace, returns
 * true.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

// triggering subobject == TABLESPACE_DF
// oldValue == FALSE, newValue == TRUE
class VbztTablespaceTempVC extends VbztDiffRule
{
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		if (((VbzuBoolDiffValue)interestingDifference.getNewValue()).booleanValue())
		{
			// Emptiness is looked up by the work item's object name in the destination, and only
			// on the true transition.
			if (!relatedObject.m_wist.isDestTablespaceEmpty(relatedObject.getObjectName(), relatedObject.getVxxObjectType(), relatedObject.getEntryKey()))
			{
				relatedObject.m_wist.logImpact(
				"0010",
				"0002",
				new VbztComment("2127"),		// WARNING. Cannot create temporary segments for a non-empty tablespace.
				new VbztComment("1021"),
				relatedObject.getVxxObjectType(),
				relatedObject.getEntryKey());

				return false;
			}
		}

		return true;
	}
}
