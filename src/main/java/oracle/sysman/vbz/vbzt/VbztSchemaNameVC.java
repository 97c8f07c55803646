package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;

/**
 * Baseline comparison rule that checks whether object is being
 * moved into a vaild shema.  There are three parts to this validation:
 * <list>
 * <li> If the schema name is EMPTY, log an IMPACT and do <b>\not</b>
 * move the object.</li>
 * <li> Check that the destination SCHEMA object exists. If not, log 
 * an IMPACT and do <b>\not</b> move the object.
 * <li> Check that another object with the same name is not already
 * in the destination schema by checking that the name is not found in 
 * the database using the corresponding schema information. If the name
 * is found, log an IMPACT and do not move the object.
 * </list>
 * <P>
 *
 *
 * @see VbztWorkItem
 */
class VbztSchemaNameVC extends VbztDiffRule
{
    /**
     * Validate movement of a dependent object to a new schema.
     * <P>
     * Note that we use the new object name in the validation.
     *
     * @param aRule Diff entry holding the new schema name
     * @param aItem Workitem that is being processed
     * @return boolean true if transformation is ok
     */
    public boolean fire( VbzuDiffEntry aRule, VbztWorkItem aItem )
    {
        // Extract the new diff value
        VbzuStringDiffValue newValue = (VbzuStringDiffValue) aRule.getNewValue();
        // The cast assumes a string diff value. Any other value type throws ClassCastException.
        String lSchemaName = newValue.stringValue();

        // Make sure they have specified an actual schema name
        if( lSchemaName.length() == 0 )
        {                   
            // An empty name is rejected before any database lookup.
            aItem.m_wist.logImpact( "0010", "0002", new VbztComment( "2133", lSchemaName ), new VbztComment( "1021" ), aItem.getVxxObjectType(), aItem.getEntryKey() );
            return false;
        }

        // Check both the current DB and the user workitems for the schema (using a non-schema generic check)
        if( aItem.m_wist.isNonSchemaObjectInDB( "SYS.DBA_USERS", "USERNAME", lSchemaName, 
                                                aItem.getVxxObjectType(), aItem.getEntryKey() ) )
        {
            // User present in the DB
        } 
        else
        {
            // A schema created within the plan counts as existing. The move is refused only when
            // both the database and the plan lack it.
            if( aItem.m_wist.findEntry( "oracle.sysman.vbz.vbzt.VbztUserWorkItem", lSchemaName ) == null )
            {
                // Can't find this schema in the DB or in the user-typed list. Log impact and return false
                aItem.m_wist.logImpact( "0010", "0002", new VbztComment( "2088", lSchemaName ), new VbztComment( "1021" ), aItem.getVxxObjectType(), aItem.getEntryKey() );
                return false;
            }
        }

        // Get the new object name
        String lNewObjectName = aItem.getNewObjectName( VbzuDiffAttribute.OBJECT_NAME );

        // Now perform the check and log impact
        if( aItem.m_wist.isSchemaObjectInDB( aItem.getVxxObjectType(), lSchemaName, lNewObjectName, 
                                             aItem.getVxxObjectType(), aItem.getEntryKey() ) )
        {
            // The collision check uses the new object name. An object that is renamed and moved at
            // once is therefore checked under its final name.
            aItem.m_wist.logImpact( "0010", "0002", new VbztComment( "2089", lSchemaName ), new VbztComment( "1021" ), aItem.getVxxObjectType(), aItem.getEntryKey() );      
            return false;
        }
        
        // true is returned only after all three checks pass.
        return true;
    }
}
