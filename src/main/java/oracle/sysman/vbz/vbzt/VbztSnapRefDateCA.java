package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztSnapRefDateCA extends VbztDiffRule
{

	/**
	  * Returns true when a refresh date is set; warns when there was none before.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		boolean dateSet = !((VbzuStringDiffValue)entry.getNewValue()).stringValue().trim().equals("");
		VbzuStringDiffValue oldValue = (VbzuStringDiffValue)entry.getOldValue();

		// The warning fires only when going from a blank date to a set date. A change between two
		// dates returns true without a warning, and clearing the date returns false.
		if (dateSet && oldValue.stringValue().trim().equals(""))
			((VbztSnapshotWorkItem)item).warnDateOnRecovery(entry);

		return dateSet;
	}
}
