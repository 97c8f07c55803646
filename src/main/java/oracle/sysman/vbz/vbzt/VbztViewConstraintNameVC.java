package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

    /*
      Check whether the constraint named by the diff is in the new schema
      of the view.
    */

class VbztViewConstraintNameVC extends VbztDiffRule
{
    public boolean fire(VbzuDiffEntry f, VbztWorkItem myWork)
    {
      // myWork must be a VbztSchemaWorkItem, or this cast throws.
      String smName=((VbztSchemaWorkItem)myWork).getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME),
	coName=((VbzuStringDiffValue) f.getNewValue()).stringValue();

      myWork.m_wist.isConstraintInSchema(coName, smName,
	myWork.getVxxObjectType(), myWork.getEntryKey());

      // The rule always returns true, whatever the check finds.
      return true;
    }
}
