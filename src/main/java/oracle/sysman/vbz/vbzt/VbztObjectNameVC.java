/*
 * Validates a new object name, rejecting an empty name and a name already used by an object of the
 * same type in the item's new schema; each rejection logs an impact.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztObjectNameVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    String objname = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
    
    if(objname.length() == 0)
    {
      item.m_wist.logImpact( "0010", "0002", 
                             new VbztComment("2134", objname), 
                             new VbztComment("1021"),
                             item.getVxxObjectType(), item.getEntryKey() );
      return false;
    }

    /* see if another object exists in the destination with that name */
    String schemaName = ((VbztSchemaWorkItem)item).getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME);

    // The schema comes from the item's new SCHEMA_NAME value, so a rename combined with a schema
    // move is checked against the destination schema.
    if(item.m_wist.isSchemaObjectInDB( item.getVxxObjectType(), schemaName, objname, item.getVxxObjectType(), 
                                       item.getEntryKey()) == true)
    {
      item.m_wist.logImpact( "0010", "0002", 
                             new VbztComment("2089", schemaName+"."+objname), 
                             new VbztComment("1021"),
                             item.getVxxObjectType(), item.getEntryKey() );
      return false;
    }
    return true;
  }
}
