/*
 * Work item for a package specification. It keeps the same rule settings as the package body work
 * item in its own static tables, records the owning user as a dependency, and builds the DROP
 * PACKAGE statement. Unlike the body, its class-level dependency step adds only the inherited
 * dependencies plus the owner. Hard dependents are reported through dropCreateHierarchy. A PACKAGE
 * rename promotes an ALTER state to DROPCREATE before the name and schema entries in the right
 * diffs are brought in line with the new identity.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.vbos.VbosPackageImpl;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxPackageDepend;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * This class acts as a work item class for packages
 */
public class VbztPackageWorkItem extends VbztSchemaWorkItem
{

  /**
   * Static table for this class, separate from the body's though filled with the same rules, and
   * shared by every package work item.
   */
  private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash() ;

  static
  {
    // Set default rules for alter

    m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);

    // these are dropAndCreate so they don't matter, they just cause the WI's State to be set
    m_alterHash.put(VbzuDiffAttribute.BODY, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.STATUS, VbztDiffRule.True);

    // Set default rules for validity checks

    m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.ObjectNameVC);
    m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.SchemaNameVC);
    m_validityHash.put(VbzuDiffAttribute.BODY, VbztDiffRule.PLSqlBodyVC);
    m_validityHash.put(VbzuDiffAttribute.STATUS, VbztDiffRule.True);

  }

  VbztWorkItemStats getWorkItemStats()
  {
    // Counts go to the package slot of m_wist, kept apart from package bodies.
    return m_wist.packageStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }

  // UserDepend  None, only OWNER
  // return true if this item must be dropped and recreated
  protected boolean checkAndAddDependency(VbztTranslator t, VbzuDiffEntry e)
  {
    // Only the OWNER attribute (code 31) adds a dependency, with the owner mapped unless this
    // overview was the exemplar. Every path returns false, so no entry forces drop and recreate
    // here.
    String depType = null;
    String depSchema = null;
    String depObject = null;
    String reason = null;
    boolean isHard = false;
    String fkName = null;

    // go through entry and add dependencies to Overview

    switch (e.getAttributeType().getAttributeType())
    {

      case 31: // OWNER
      {
        depType = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
        depObject = ((VbzuStringDiffValue) e.getNewValue()).stringValue();
        if (!m_wasExemplar)  // applyMap only if overview != exemplar
          depObject = t.getSchemaMap().applyMap(depObject);
        // Writing the mapped owner back keeps it in the entry for later steps.
        e.setNewValue(new VbzuStringDiffValue(depObject));
        isHard = true;
        fkName = null;
        reason = "OWNER";
        break;
      }
      default:
        break;
    }

    if (reason != null)
    {
      // Type index 5 matches what getVxxObjectType returns for a package.
      addDependentElement(
        depType, null,
        depObject, VxxTypeConstants.typeIndextoName(5),
        getSchemaName(), getObjectName(), isHard, fkName, reason, t);
    }

    return false;
  }

  /**
   * Adds the inherited dependencies, then the owning schema as a hard OWNER dependency. Unlike the
   * body, no dependency rows from the object image are walked here.
   */
  protected void checkAndAddDependency(VbztTranslator t)
  {
    String depType = null;
    String depSchema = null;
    String depName = null;
    String depMsg = null;
    String depReason = null;
    String refType = null;
    int refType1;
    String refName = null;
    boolean depHard = false;
    String depFKName = null;

    // aggregate addDependentElement() call
    super.checkAndAddDependency(t);

    // add the one dependency that every package has - the schema it lives in
    addDependentElement(
      "oracle.sysman.vbz.vbzt.VbztUserWorkItem", null,
      getSchemaName(), VxxTypeConstants.typeIndextoName(5),
      getSchemaName(), getObjectName(),
      true /* isHardDependency*/, null, "OWNER", t);

  }

  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return (new VbosPackageImpl());
  }

  public int getVxxObjectType()
  {
    return 5; // package
  }

  protected boolean dropCreateHierarchy(VboxDependRow dep, VbztWorkItem w)
  {
    // Returns true exactly for hard dependency rows, whereas the body work item returns false for
    // every row.
    return dep.isHard();
  }

  protected VboxDependQuery queryDependents(VbztTranslator t) throws VdbSQLException,
                                                                     VdbLostConnectionException
  {
    // Runs the package dependents query for this name and schema on the translator's session; SQL
    // and lost-connection errors propagate.
    VboxPackageDepend dq = new VboxPackageDepend(t.getSession());
    dq.getDependents(getObjectName(), getSchemaName());
    return dq;
  }

  protected String getDropText(boolean oldObjectFlag)
  {
    // Same rule as the body, with quoted identifiers, for example DROP PACKAGE "S"."P". With
    // oldObjectFlag false and an image loaded, the image's schema and name replace the work item's
    // own.
    String dropSchema = getSchemaName(), dropName = getObjectName();

    VbosSchemaObjectImpl vbo = (VbosSchemaObjectImpl) getVboDBObjectImpl(); // for renaming, don't use current image

    if (!(oldObjectFlag) && vbo != null) // renaming a new image -- oldImage == null
    {
      dropSchema = vbo.getSchemaName();
      dropName = vbo.getObjectName();
    }

    return ("DROP PACKAGE \"" + dropSchema + "\".\"" + dropName + "\"");
  }

  protected void renameMsg(VbzuDBObjectId oldId, VbzuDBObjectId newId, String andThenUpdate, String dummyFormat, VbztTranslator t)
  {
    // Same dispatch as the body's renameMsg, except that the PACKAGE branch also changes state.
    t.writeLogLine(new VbztComment("3201", getEntryKey(), oldId.toString(), newId.toString()));

    VbzuDiffEntry owner = null;

    if (andThenUpdate == "OWNER")
    {
      owner = handleSchemaRename(oldId, newId, t);
    }
    else if (andThenUpdate == "PACKAGE") // from Package.rename() call
    {
      owner = null;

      // primed (3) becomes modified (4)
      if (getState() == ALTER)
        setState(DROPCREATE);

      VbzuDiffEntry objectName = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(), VbzuDiffAttribute.OBJECT_NAME);
      VbzuDiffEntry schemaName = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(), VbzuDiffAttribute.SCHEMA_NAME);
      VbzuStringDiffValue strVal = null;
      VbzuDiffEntry newEntry;

      // A differing existing name entry is reported, not replaced; a missing one is added with the
      // new id's name.
      if (objectName != null)
      {
        strVal = (VbzuStringDiffValue) objectName.getNewValue();
        if (!strVal.stringValue().equals(newId.getName()))
          t.logImpact("0010", "0003", new VbztComment("2080"),
                      new VbztComment("1028"), this.getVxxObjectType(), this.getEntryKey());
        // or it is just renamed twice, like A->B->A
      }
      else // object name not in rightDiffs, add it
      {
        newEntry = new VbzuDiffEntry();
        newEntry.init(VbzuDiffAttribute.OBJECT_NAME,
                      VbzuDiffSubobject.NONE, null,
                      new VbzuStringDiffValue(newId.getName()));
        insertRightDiffs(newEntry);
      }

      // The schema entry follows the same rule; for example, renaming into schema T adds
      // SCHEMA_NAME T when no entry exists.
      if (schemaName != null)
      {
        strVal = (VbzuStringDiffValue) schemaName.getNewValue();
        if (!strVal.stringValue().equals(newId.getSchema()))
          t.logImpact("0010", "0003", new VbztComment("2081"),
                      new VbztComment("1028"), this.getVxxObjectType(), this.getEntryKey());
      }
      else // schema name not in rightDiffs, add it
      {
        newEntry = new VbzuDiffEntry();
        newEntry.init(VbzuDiffAttribute.SCHEMA_NAME,
                      VbzuDiffSubobject.NONE, null,
                      new VbzuStringDiffValue(newId.getSchema()));
        insertRightDiffs(newEntry);
      }
    }
    else if (andThenUpdate == "REFERENCED")
      t.logImpact("0010", "0003", new VbztComment("2078", oldId.toString(), newId.toString()),
                  new VbztComment("1033"), this.getVxxObjectType(), this.getEntryKey());
    else // unknown
      t.logImpact("0009", "0002", new VbztComment("2002", oldId.toString(), newId.toString()),
                  new VbztComment("1017"), this.getVxxObjectType(), this.getEntryKey());

    // owner holds a value only after the OWNER branch.
    if (owner != null)
      insertRightDiffs(owner);

  }

}
