package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;

    /*
      A diff in the view query text is not checked; an impact is logged
      instead.
    */

class VbztViewQueryTextVC extends VbztDiffRule
{
    public boolean fire(VbzuDiffEntry f, VbztWorkItem myWork)
    {
	
	// Every query-text diff logs this impact and passes.
	myWork.m_wist.logImpact("0010", "0003", new VbztComment("2054"),
		 new VbztComment("1029"),
		 myWork.getVxxObjectType(), myWork.getEntryKey());

        return true;
    }
}
