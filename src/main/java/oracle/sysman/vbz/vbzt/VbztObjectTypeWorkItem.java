/*
 * Work item for an object type that supplies its rule tables, statistics bucket, new object
 * implementation and type code 30. It registers a dependency on the owning user's work item. That
 * dependency comes either from an OWNER diff entry or, when a stored object exists, from the item
 * itself. It also builds the drop statement and handles owner renames.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbos.VbosObjectTypeImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

public class VbztObjectTypeWorkItem extends VbztSchemaWorkItem
{
  /**
   * Static, so every object type work item shares one alter rule table and one validity rule
   * table.
   */
  private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash();
  
  VbztWorkItemStats getWorkItemStats()
  { return( m_wist.objectTypeStats ); }

  protected VbzuRuleHash getAlterHash() { return( m_alterHash ); }
  protected VbzuRuleHash getValidityHash() { return( m_validityHash ); }

  protected boolean checkAndAddDependency( VbztTranslator translator, VbzuDiffEntry entry )
  {
    String depitemtype = null;
    String depitemname = null;
    String depitemattr = null;
    boolean changing = false;
    String subname = null;

    // Only attribute type 31, the owner, adds a dependency; any other attribute leaves depitemattr
    // null and nothing is added.
    switch (entry.getAttributeType().getAttributeType())
    {
      // owner of the object type
      case 31:
        depitemtype = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
        depitemname = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
        // Unless the item came from an exemplar, the owner name is translated through the schema
        // map, and the entry is rewritten so later steps see the mapped owner.
        if (!m_wasExemplar)
        {
          depitemname = translator.getSchemaMap().applyMap(depitemname);
        }
        entry.setNewValue(new VbzuStringDiffValue(depitemname));
        changing = true;
        subname = null;
        depitemattr = "OWNER";
        break;
      default:
        break;
    }

    if (depitemattr != null)
    {
      // Records a changing dependency on the owner's user work item under the attribute OWNER.
      addDependentElement(depitemtype, null, depitemname, VxxTypeConstants.typeIndextoName(getVxxObjectType()),
              getSchemaName(), getObjectName(), changing, subname, depitemattr, translator);
    }

    return false;
  }

  protected void checkAndAddDependency( VbztTranslator translator )
  {
    // Without a stored object, neither the inherited dependencies nor the owner dependency are
    // added.
    if(getVboDBObjectImpl() == null)
      return;

    super.checkAndAddDependency(translator);
    String depitemtype = null;
    String depitemattr = null;
    boolean changing = false;
    String subname = null;
    
    changing = true;
    depitemtype = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
    
    depitemattr = "OWNER";

    subname = null;

    // The owner dependency here uses the item's schema name instead of a value from a diff entry.
    addDependentElement( depitemtype, null, getSchemaName(), VxxTypeConstants.typeIndextoName( getVxxObjectType() ),
                         getSchemaName(), getObjectName(), changing, subname, depitemattr, translator );
    
  }
  
  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return( new VbosObjectTypeImpl() );
  }
  
  public int getVxxObjectType()
  { return( 30 ); }
  
  /**
   * Object types query no dependents; null is returned.
   */
  protected VboxDependQuery queryDependents(VbztTranslator translator)
      throws VdbSQLException, VdbLostConnectionException
  {
    VboxDependQuery dquerytop = null;
    
    return( dquerytop );
  }

  protected String getDropText(boolean source)
  {
    String newschemaname = getSchemaName();
    String newobjectname = getObjectName();
    VbosSchemaObjectImpl schemaobjectimpl = (VbosSchemaObjectImpl)getVboDBObjectImpl();

    // On the target side the stored object's names are used when present, so the drop names the
    // existing object. For example, it yields DROP TYPE "S"."T".
    if( !source && schemaobjectimpl != null )
    {
      newschemaname = schemaobjectimpl.getSchemaName();
      newobjectname = schemaobjectimpl.getObjectName();
    }
    
    StringBuffer dropbuf = new StringBuffer();
    dropbuf.append( "DROP TYPE \"" ).append( newschemaname ).append( "\".\"" ).
        append( newobjectname ).append( "\"" );
    return( dropbuf.toString() );
  }

  protected void renameMsg( VbzuDBObjectId srcobid, VbzuDBObjectId newobid, String attrname, String subentryname,
                            VbztTranslator translator )
  {
    // The rename is written to the translator log before any diff is built.
    translator.writeLogLine(
        new VbztComment( "3201", getEntryKey(), srcobid.toString(), newobid.toString() ) );

    VbzuDiffEntry entry = null;

    // Only an OWNER rename produces a diff entry; a rename of any other attribute is just logged
    // as an impact.
    if (attrname == "OWNER")
    {
      entry = handleSchemaRename(srcobid, newobid, translator);
    }
    else
    {
      translator.logImpact("0009", "0002",
              new VbztComment("2002", srcobid.toString(), newobid.toString()), new VbztComment("1005"),
              getVxxObjectType(), getEntryKey());
    }

    // When no entry was produced, nothing is added to the right diffs.
    if( entry != null )
    {
      insertRightDiffs( entry );
    }
  }
 
}
