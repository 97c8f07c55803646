package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuNrmTmpImdDiffValue;

// triggering subobject == TABLESPACE_DF
// oldValue == NORMAL, newValue == IMMEDIATE
class VbztTablespaceOfflineHowVC extends VbztDiffRule
{
	//	If value is IMMEDIATE, and the database is not in archivelog mode, warn about it
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		// Only IMMEDIATE together with a NOARCHIVELOG destination is refused. Any other value, or
		// an archiving destination, passes. The mode lookup runs only for IMMEDIATE.
		if (((VbzuNrmTmpImdDiffValue)interestingDifference.getNewValue()).equals(VbzuNrmTmpImdDiffValue.IMMEDIATE) &&
		    relatedObject.m_wist.getDestArchiveLogMode(relatedObject.getVxxObjectType(), relatedObject.getEntryKey()).equals("NOARCHIVELOG"))
		{
			relatedObject.m_wist.logImpact(
				"0010",
				"0002",
				new VbztComment("2126"),		// Warning - Cannot take tablespace offline immediately. Database not in ARCHIVELOG mode.
				new VbztComment("1021"),
				relatedObject.getVxxObjectType(),
				relatedObject.getEntryKey());
			return false;
		}

		return true;
	}
}
