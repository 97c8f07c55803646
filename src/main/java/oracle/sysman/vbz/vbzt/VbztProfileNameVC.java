package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

/*****************************************************************************
 * class VbztProfileNameVC
 * this class is used in the hash to check the profile name
 * validity processing
 *****************************************************************************/
class VbztProfileNameVC extends VbztDiffRule
{

	/**
	 * Validity rule for a new profile name. The item supplies the work item stats used for both
	 * lookups and for logging the impact.
	 */
	public boolean fire(VbzuDiffEntry entry, VbztWorkItem item)
	{
	    // The new value must be a VbzuStringDiffValue, or the cast fails.
	    String newName = ((VbzuStringDiffValue)entry.getNewValue() ).stringValue();
        // the name is invalid if it is already in the database
        // or another profile work item already uses it
         if ( item.m_wist.isNonSchemaObjectInDB("SYS.DBA_PROFILES",
                     "PROFILE",
                     newName,
                     item.getVxxObjectType(),item.getEntryKey()) ||  
             (item.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztProfileWorkItem", newName) != null) )
         {
             // A clash logs an impact and returns false. A free name returns true with nothing
             // logged.
             item.m_wist.logImpact("0010","0002",
                     new VbztComment("2076",newName),
                     new VbztComment("1021"),
                     item.getVxxObjectType(),
                     item.getEntryKey());
             return false;
         }
         else 
             return true;
    }
        
}
