package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztSnapLogTypeCA extends VbztDiffRule
{
	/**
	  * Change of TYPE for SNAPSHOT LOG.
	  * Logs an impact and returns true when the new value is set.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		VbzuBoolDiffValue newValue =
				(VbzuBoolDiffValue)entry.getNewValue();

		if (newValue.booleanValue())
		{
			item.m_wist.logImpact("0009","0004",
				new VbztComment("2176"),
				new VbztComment("1070"),
				item.getVxxObjectType(),
				item.getEntryKey());
		}
		// The result is the new flag itself. An impact is logged only when the flag is true, and
		// false returns silently.
		return newValue.booleanValue();
	}

}
