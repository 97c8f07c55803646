package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;

class VbztSnapLogFilterColsCA extends VbztDiffRule
{
	/**
	  * Change of FILTER COLUMNS for SNAPSHOT LOG.
	  * Logs an impact and returns true when the new value is set.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		// Only FILTER_COLUMN subobjects are handled. Any other subobject returns false without
		// logging.
		if (entry.getSubObjectType().equals(
						VbzuDiffSubobject.FILTER_COLUMN))
		{
			VbzuBoolDiffValue newValue =
					(VbzuBoolDiffValue)entry.getNewValue();

			if (newValue.booleanValue())
			{
				item.m_wist.logImpact("0009","0004",
					new VbztComment("2177"),
					new VbztComment("1070"),
					item.getVxxObjectType(),
					item.getEntryKey());
			}
			// The result is the new flag: true only when it is set, and then only after the impact
			// has been logged.
			return newValue.booleanValue();
		}
		else
			return false;

	}

}
