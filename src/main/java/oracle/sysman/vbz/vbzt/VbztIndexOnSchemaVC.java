/*
 * Validates a new schema for an index's base object in two steps, each of which logs an impact and
 * returns false on failure. First the schema must exist as a user in the database or as a pending
 * user work item. Then no object of the new name may already exist in that schema.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

class VbztIndexOnSchemaVC extends VbztDiffRule
{
  public boolean fire( VbzuDiffEntry entry, VbztWorkItem item )
  {
    boolean onTable = ((VbztIndexWorkItem)item).getNewOnTable();
    String onSchema = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
    
    if(!item.m_wist.isNonSchemaObjectInDB( "SYS.DBA_USERS", "USERNAME", onSchema, 
                                           item.getVxxObjectType(), item.getEntryKey()))
    {
      // A schema absent from DBA_USERS is still accepted when a user work item keyed by that name
      // is pending in the same run.
      if(item.m_wist.findEntry("oracle.sysman.vbz.vbzt.VbztUserWorkItem", onSchema) == null)
      {
        item.m_wist.logImpact( "0010", 
                               "0002", 
                               new VbztComment("2008", onSchema), 
                               new VbztComment("1021"),
                               item.getVxxObjectType(), item.getEntryKey() );
        return false;
      }
    }

    int objtype;
    if(onTable)
      objtype = 13;
    else
      objtype = 0;

    String onObject = ((VbztIndexWorkItem)item).getNewOnObjectName();

    // The work item's new object name is used, so a schema and object change made together are
    // checked as a pair.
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
