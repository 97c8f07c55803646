/*
 * Accepts a diff entry only when its new string value is non-blank after trimming, and asks the
 * snapshot item to warn when a blank old value becomes set.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztRGRefDateCA extends VbztDiffRule
{

    public boolean fire(VbzuDiffEntry entry, VbztWorkItem item) 
    {
        boolean newNotNull = !((VbzuStringDiffValue)entry.getNewValue()).stringValue().trim().equals("");
        
        VbzuStringDiffValue oldStr = (VbzuStringDiffValue)entry.getOldValue();
        
        // The cast requires item to be a VbztSnapshotWorkItem; old "  " with new "x" warns and
        // returns true.
        if ( newNotNull && oldStr.stringValue().trim().equals("") )
            ((VbztSnapshotWorkItem) item).warnDateOnRecovery( entry );
            
        return newNotNull;
    }

}
