/*
 * Rejects a new object for an index to be built on when an object of that name already exists in
 * the new schema, logging an impact that names schema.object.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztIndexOnObjectVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    boolean onTable = ((VbztIndexWorkItem)item).getNewOnTable();
    String onSchema = ((VbztIndexWorkItem)item).getNewOnSchemaName();
    String onObject = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
    int objtype;
    // The type code passed to the lookup is 13 when the index is on a table, otherwise 0.
    if(onTable)
      objtype = 13;
    else
      objtype = 0;

    if(item.m_wist.isSchemaObjectInDB(objtype, onSchema, onObject, 
                                      item.getVxxObjectType(), item.getEntryKey()))
    {
      item.m_wist.logImpact( "0010", 
                             "0002", 
                             new VbztComment("2009", 
                             onSchema+"."+onObject), 
                             new VbztComment("1021"),
                             item.getVxxObjectType(), item.getEntryKey() );
      return false;
    }
    
    return true;
  }
}
