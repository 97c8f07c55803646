/*
 * Checks a name difference. For a datafile in a destination whose archive log mode is
 * NOARCHIVELOG, it logs an impact and returns false. For a tablespace, it returns true only when
 * the new name is free; otherwise it logs an impact naming the conflict and returns false.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

// triggering subobject == TABLESPACE
// oldValue == someString, newValue == someOtherString
class VbztTablespaceNameVC extends VbztDiffRule
{
	//	If new name conflicts with an existing tablespace, warn about it
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		String newTablespaceName = ((VbzuStringDiffValue)interestingDifference.getNewValue()).stringValue();

		if (interestingDifference.getSubObjectType().equals(VbzuDiffSubobject.TABLESPACE_DF))
		{
			// Only the exact text NOARCHIVELOG triggers this impact.
			if (relatedObject.m_wist.getDestArchiveLogMode(relatedObject.getVxxObjectType(), relatedObject.getEntryKey()).equals("NOARCHIVELOG"))
			{
				relatedObject.m_wist.logImpact(
					"0010",
					"0002",
					new VbztComment("2141"),
					new VbztComment("1021"),
					relatedObject.getVxxObjectType(),
					relatedObject.getEntryKey());
				return false;
			}
		}
		else
		{
			// The new name is free only if it is absent from the destination's SYS.DBA_TABLESPACES
			// and is not the key of any tablespace work item; either match counts as a conflict.
			if (!relatedObject.m_wist.isNonSchemaObjectInDB("SYS.DBA_TABLESPACES", "TABLESPACE_NAME", newTablespaceName, relatedObject.getVxxObjectType(), relatedObject.getEntryKey()) &&
			    relatedObject.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem", newTablespaceName) == null)
			{
				return true;
			}

			relatedObject.m_wist.logImpact(
				"0010",
				"0002",
				new VbztComment("2065", newTablespaceName),
				new VbztComment("1021"),
				relatedObject.getVxxObjectType(),
				relatedObject.getEntryKey());
		}

		// Reached after the conflict impact, and also for a datafile whose archive log mode is not
		// NOARCHIVELOG, where nothing is logged.
		return false;
	}
}
