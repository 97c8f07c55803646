/*
 * Checks a tablespace name assigned to an object. An empty name or <DEFAULT> passes with no
 * lookup. A name found neither in the destination's DBA_TABLESPACES nor among the tablespace work
 * items is logged as an impact. Every path returns true, so a missing tablespace is only reported.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

// triggering subobject == TABLESPACE
// oldValue == (none), newValue == someString
class VbztTablespaceVC extends VbztDiffRule
{
	//	Alteration warns if tablespace does not exist
	public boolean fire(
		VbzuDiffEntry    interestingDifference,
		VbztWorkItem    relatedObject)
	{
		String newTablespaceName = ((VbzuStringDiffValue)interestingDifference.getNewValue()).stringValue();
		if (newTablespaceName.length() == 0) return true;
		// The name is uppercased with the work set's locale, so "<default>" also matches.
		if (newTablespaceName.toUpperCase( relatedObject.m_wist.getLocale()).equals("<DEFAULT>")) return true;

		if (!relatedObject.m_wist.isNonSchemaObjectInDB("SYS.DBA_TABLESPACES", "TABLESPACE_NAME", newTablespaceName, relatedObject.getVxxObjectType(), relatedObject.getEntryKey()) &&
		    relatedObject.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem", newTablespaceName) == null)
		{
			relatedObject.m_wist.logImpact(
				"0010",
				"0002",
				new VbztComment("2058", newTablespaceName),		// TABLESPACE doesn't exist on Destination DB
				new VbztComment("1021"),
				relatedObject.getVxxObjectType(),
				relatedObject.getEntryKey());
		}

		return true;
	}
}
