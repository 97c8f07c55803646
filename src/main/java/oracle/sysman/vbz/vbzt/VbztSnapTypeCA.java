package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

class VbztSnapTypeCA extends VbztDiffRule
{
	/**
	  * A change of TYPE for SNAPSHOT is always rejected.
	  */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
		// Returns false for every entry, whatever its old or new value.
		return false;
	}

}
