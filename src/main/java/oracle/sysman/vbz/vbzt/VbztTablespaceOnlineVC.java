/*
 * When a datafile's new online value is false and the destination is in NOARCHIVELOG mode, logs an
 * impact and returns false. Any other combination returns true.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

class VbztTablespaceOnlineVC extends VbztDiffRule
{
	//	If value is changing from online to offline, log it
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		// The conditions short-circuit, so the archive log mode is looked up only for a datafile
		// whose new value is false.
		if (interestingDifference.getSubObjectType().equals(VbzuDiffSubobject.TABLESPACE_DF) &&
		    !((VbzuBoolDiffValue)interestingDifference.getNewValue()).booleanValue() &&
		    relatedObject.m_wist.getDestArchiveLogMode(relatedObject.getVxxObjectType(), relatedObject.getEntryKey()).equals("NOARCHIVELOG"))
		{
			relatedObject.m_wist.logImpact(
				"0010",
				"0002",
				new VbztComment("2140"),
				new VbztComment("1021"),
				relatedObject.getVxxObjectType(),
				relatedObject.getEntryKey());
			return false;
		}

		return true;
	}
}
