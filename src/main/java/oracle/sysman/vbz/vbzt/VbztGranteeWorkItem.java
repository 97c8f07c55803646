package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vboy.VboyColumnPrivList;
import oracle.sysman.vbo.vboy.VboyGranteeImpl;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyColumnPriv;
import oracle.sysman.vbo.vboy.VboyGranteePackage.VboyObjPriv;
import oracle.sysman.vbo.vboy.VboyObjPrivList;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuGrant;
import oracle.sysman.vbz.vbzu.VbzuGrantId;
import oracle.sysman.vbz.vbzu.VbzuGrants;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbResultSet;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStatement;
import oracle.sysman.vxx.VxxBugCheckException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * VbztGranteeWorkItem is the base class for all types of grantee workitems.
 * It implements aspects common to all grantees like grants.
 *
 * protected fields
 *     protected String               m_newGranteeName;
 *
 * protected methods
 *     protected String               getSQLText() throws VboInsufficientInitException;
 *     protected String               getDefinitionText() throws VboInsufficientInitException;
 *
 * public methods
 *     public void                    doExemplarSpecificInit() throws VboInitFailureException, VboInsufficientInitException;
 *
 *     // Accessor methods
 *     public void                    setGranteeName(String granteeName);
 *     public String                  getNewGranteeName();
 *
 *     // Fired rule methods
 *     public void                    handleSystemGrants(VbztTranslator wist);
 *     public void                    handlePrivChanges(VbztTranslator wist);
 *     public String                  getGrantGrantor(String granteeName, String ownerName, String objectName, String objectPriv, VbztTranslator wist);
 *     public String                  getGrantGrantor(String granteeName, String ownerName, String objectName, String objectPriv, VbztTranslator wist, String columnName);
 *
 *     // Fired rule helper methods
 *     public void                    dropAssociatedFKsAndWarn(String tableSchem, String tabName);
 */
public abstract class VbztGranteeWorkItem extends VbztWorkItem
{
  // --------------------------------------------------------
  // PROTECTED SECTION
  // --------------------------------------------------------
  protected String                     m_newGranteeName = null;


  // --------------------------------------------------------
  // PUBLIC SECTION
  // --------------------------------------------------------
  public void                          doExemplarSpecificInit() throws VboInitFailureException, VboInsufficientInitException
  {
    // The base initialisation runs first. Then the plan's preserve-grants setting becomes the
    // grantee object's ignore-revokes-in-compare flag. Without an object impl the flag is left
    // untouched.
    super.doExemplarSpecificInit();

    VboyGranteeImpl  vboObject = (VboyGranteeImpl)getVboDBObjectImpl();
    boolean          preserveGrants = m_wist.getPlanImpl().getPreserveGrants();

    if(vboObject != null)
      {
        vboObject.setIgnoreRevokesInCompare(preserveGrants);
      }
  }

  public void                          setGranteeName(String name)
  {
    m_newGranteeName = name;
  }

  /**
   * The name is resolved once and then cached. It starts as the object name and is replaced by the
   * new value of a NAME diff in the right diffs, if one exists. A name given through
   * setGranteeName wins, and setting it back to null makes the next call resolve it again.
   */
  public String                        getNewGranteeName()
  {
    VbzuDiffEntry   nameEntry;

    if(m_newGranteeName == null)
      {
        m_newGranteeName = getObjectName();
        if(getRightDiffs() != null)
          {
            nameEntry = getRightDiffs().getScalarDiffEntry(VbzuDiffAttribute.NAME);
            if(nameEntry != null)
              m_newGranteeName = ((VbzuStringDiffValue)nameEntry.getNewValue()).stringValue();
          }
      }

    return(m_newGranteeName);
  }

  // Collects the grantee's grants from the DB and, if the grantee is in the plan,
  // from the plan, and handles the resulting collection.
  public void                          handleSystemGrants(VbztTranslator wist)
  {
    // The grantee is identified by type and name only, with a null schema.
    VbzuDBObjectId               grantee = new VbzuDBObjectId(getVxxObjectType(), null, getObjectName());
    VbzuGrants                   temp;
    VbzuGrants                   merged = new VbzuGrants(0);

    // Get the DB grants first, unless translating a baseline.
    try
      {
        // Each call adds the grants read for one pair of codes to the same collection. A failure
        // stops the remaining reads but keeps what was already added. Baselines skip the DB and
        // use plan grants alone.
        if(!wist.isBaseline())
          {
            merged.initFromDB(wist.getSession(), grantee, 1, 1);
            merged.initFromDB(wist.getSession(), grantee, 3, 1);
            merged.initFromDB(wist.getSession(), grantee, 3, 2);
            merged.initFromDB(wist.getSession(), grantee, 2, 2);
            merged.initFromDB(wist.getSession(), grantee, 2, 1);
          }
        // If grantee is part of plan, then update from plan.
        if(getInPlan())
          {
            // Plan grants are gathered in their own collection, using the same five code pairs in
            // a different order, and are then merged into the DB grants.
            temp = new VbzuGrants(0);
            temp.initFromPlan(wist.getACRepoSession(), wist.getPlanId(), getDbObjId(), wist.getSchemaMap(), 1, 1);
            temp.initFromPlan(wist.getACRepoSession(), wist.getPlanId(), getDbObjId(), wist.getSchemaMap(), 3, 2);
            temp.initFromPlan(wist.getACRepoSession(), wist.getPlanId(), getDbObjId(), wist.getSchemaMap(), 3, 1);
            temp.initFromPlan(wist.getACRepoSession(), wist.getPlanId(), getDbObjId(), wist.getSchemaMap(), 2, 2);
            temp.initFromPlan(wist.getACRepoSession(), wist.getPlanId(), getDbObjId(), wist.getSchemaMap(), 2, 1);
            // Merge the plan grants into the DB grants.
            merged.merge(temp);
          }
      }
    catch(VdbSQLException sqle)
      {
        // SQL and connection failures are only traced. The grant collection is still handled
        // below, and it may be partial or empty.
        VxxtTRACE.stackTrace(sqle);
      }
    catch(VdbLostConnectionException lce)
      {
        VxxtTRACE.stackTrace(lce);
      }

    handleGrantCollection(wist, merged);
  }


  /**
   * Applies the grantee's privilege diffs as grants and revokes in a fixed order: object
   * privileges, column privileges, system privileges, then roles.
   */
  public void                          handlePrivChanges(VbztTranslator wist)
  {
    VbzuDiffCollection           diffs = null;
    VbzuDiffEntryEnum            dee, sdee;
    VbzuDiffEntry                de, sde;
    VbztGrant                    grant = null;

    // Exemplar updates are used instead of the right diffs when the state is CREATE, or when the item
    // was an exemplar and the exemplar option is 0. For example, state CREATE always selects the
    // exemplar updates.
    if((getState() != CREATE) && (!getWasExemplar() || (wist.getExemplarOption() != 0)))
      diffs = getRightDiffs();
    else
      diffs = getExemplarUpdates();

    if(diffs != null)
      {
        dee = diffs.getSubObjectIdEnumeration(VbzuDiffSubobject.OBJPRIV);
        for(de = dee.nextEntry(); de != null; de = dee.nextEntry())
          {
            // Every entry of one subobject is passed the grant returned for the previous entry, so
            // an existence change and a WGO or default change on the same privilege end in one
            // grant. The chain restarts at null for each subobject.
            sdee = diffs.getSubObjectEnumeration(VbzuDiffSubobject.OBJPRIV, de.getSubObjectId());
            for(sde = sdee.nextEntry(), grant = null; sde != null; sde = sdee.nextEntry())
              {
                grant = handleGrantDiff(sde, wist, grant);
              }
          }

        dee = diffs.getSubObjectIdEnumeration(VbzuDiffSubobject.COLUMNPRIV);
        for(de = dee.nextEntry(); de != null; de = dee.nextEntry())
          {
            sdee = diffs.getSubObjectEnumeration(VbzuDiffSubobject.COLUMNPRIV, de.getSubObjectId());
            for(sde = sdee.nextEntry(), grant = null; sde != null; sde = sdee.nextEntry())
              {
                grant = handleGrantDiff(sde, wist, grant);
              }
          }

        dee = diffs.getSubObjectIdEnumeration(VbzuDiffSubobject.SYSPRIV);
        for(de = dee.nextEntry(); de != null; de = dee.nextEntry())
          {
            sdee = diffs.getSubObjectEnumeration(VbzuDiffSubobject.SYSPRIV, de.getSubObjectId());
            for(sde = sdee.nextEntry(), grant = null; sde != null; sde = sdee.nextEntry())
              {
                grant = handleGrantDiff(sde, wist, grant);
              }
          }

        dee = diffs.getSubObjectIdEnumeration(VbzuDiffSubobject.ROLE);
        for(de = dee.nextEntry(); de != null; de = dee.nextEntry())
          {
            sdee = diffs.getSubObjectEnumeration(VbzuDiffSubobject.ROLE, de.getSubObjectId());
            for(sde = sdee.nextEntry(), grant = null; sde != null; sde = sdee.nextEntry())
              {
                grant = handleGrantDiff(sde, wist, grant);
              }
          }
      }
  }


  /**
   * A null column name selects the object privilege query.
   */
  public String                        getGrantGrantor(String granteeName, String ownerName, String objectName, String objectPriv, VbztTranslator wist)
  {
    return(getGrantGrantor(granteeName, ownerName, objectName, objectPriv, wist, null));
  }

  /**
   * Given a grantee and an object privilege of that grantee on the specified object,
   * looks up the grantor of that privilege in the DB.
   *
   * @param granteeName - the name of the grantee
   * @param ownerName - the name of the object owner
   * @param objectName - the name of the object
   * @param objectPriv - the privilege
   * @param wist - the current wist
   * @param columnName - the column name for a column privilege, or null
   * @return  the name of the grantor, or null if none was found
   */
  public String                        getGrantGrantor(String granteeName, String ownerName, String objectName, String objectPriv, VbztTranslator wist, String columnName)
  {
    // The column name decides both the query and whether a fifth parameter is bound. The query
    // text must therefore take grantee, owner, object, privilege and, for columns, the column, in
    // that order.
    VdbStatement                 orstmt = null;
    VdbResultSet                 orrset = null;
    String                       sql;
    String                       grantor = null;

    try
      {
        sql = "GetPrivGrantor";
        if(columnName != null)
          sql = "GetColumnPrivGrantor";
        orstmt = wist.getSession().createStatement(wist.m_sqlList.getSQLItem(sql).getStatement());
        try
          {
            orstmt.bindParameter(granteeName);
            orstmt.bindParameter(ownerName);
            orstmt.bindParameter(objectName);
            orstmt.bindParameter(objectPriv);
            if(columnName != null)
              {
                orstmt.bindParameter(columnName);
              }
            orrset = wist.getSession().executeQuery(orstmt);
            // Only the first row's first column is used, and any further grantors are ignored.
            if(orrset.next())
              {
                grantor = orrset.getString(1);
              }
            else
              {
                // No grantor found
                grantor = null;
              }
          }
        finally
          {
            if(orstmt != null)
              orstmt.close();
          }
      }
    catch(Exception e)
      {
        // Any failure, including a missing SQL item, is logged as an impact and yields null.
        // Callers treat null like no grantor in the DB.
        wist.logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1012"), getVxxObjectType(), getEntryKey());
        VxxtTRACE.stackTrace(e);
      }

    return(grantor);
  }

  /**
   * Does nothing for a baseline, because there is no DB state to read the constraints from.
   */
  public void                          dropAssociatedFKsAndWarn(String tableSchem, String tabName)
  {
    // The grantee lost its REFERENCES privilege on the given table, so each foreign key
    // constraint of the grantee's tables that references it must be dropped, with a warning.
    VdbStatement                 s = null;
    VdbResultSet                 rs = null;
    String                       sql;
    String                       entryTableName, entryForeignKeyName;
    VbztTableWorkItem            tableWorkItem;

    if(m_wist.isBaseline())
      return;
    try
      {

        sql = "GetReferencingConstraints";
        s = m_wist.getSession().createStatement(VbztSQLList.sqlList.getSQLItem(sql).getStatement());
        try
          {
            // Bound in query order: the grantee name, which is also used below as the schema of
            // each referencing table, then the referenced table's schema and name.
            s.bindParameter(getObjectName());
            s.bindParameter(tableSchem);
            s.bindParameter(tabName);
            rs = m_wist.getSession().executeQuery(s);
            while(rs.next())
              {
                entryTableName = rs.getString(1);
                rs.getString(2);
                entryForeignKeyName = rs.getString(3);
                // The referencing child table is handled as if its DDL has changed, since a constraint is dropped.
                tableWorkItem = (VbztTableWorkItem)m_wist.findWorkItem(true, "oracle.sysman.vbz.vbzt.VbztTableWorkItem", getObjectName(), entryTableName, getVxxObjectType(), getEntryKey());
                // Each foreign key found gets its own drop message on its table work item. This
                // grantee is then added to the dependency tree of that table's foreign constraint.
                tableWorkItem.dropFKBecausePrivRevokedMsg(entryForeignKeyName);
                m_wist.findOrCreateForeignConstraint(tableWorkItem).addToDependencyTree(this);
              }
          }
        catch(Exception e)
          {
            // This handler covers binding, the query and each row. The outer one covers creating
            // and closing the statement, and both log the same impact.
            m_wist.logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1004"), getVxxObjectType(), getEntryKey());
            VxxtTRACE.stackTrace(e);
          }
        finally
          {
            if(s != null)
              s.close();
          }
      }
    catch(Exception e)
      {
        m_wist.logImpact("0009", "0002", new VbztComment("0008", e.toString()), new VbztComment("1004"), getVxxObjectType(), getEntryKey());
        VxxtTRACE.stackTrace(e);
      }
  }


  // --------------------------------------------------------
  // PRIVATE SECTION
  // --------------------------------------------------------
  private VbzuDiffCollection           m_exUpdates = null;

  /**
   * Exemplar updates are kept separately from the right diffs and are read only by
   * handlePrivChanges.
   */
  void setExemplarUpdates(VbzuDiffCollection exemplarUpdates)
  {
    m_exUpdates = exemplarUpdates;
  }

  VbzuDiffCollection getExemplarUpdates()
  {
    return m_exUpdates;
  }

  /**
   * Turns one privilege diff entry into a grant. Existence entries always build a new grant. WGO
   * and ROLE_DEFAULT entries update the grant passed in or create one. Returns null when a
   * revoke's grantor is not in the DB. Returns the passed grant unchanged when a bug check is
   * raised before a new grant is made.
   */
  private VbztGrant                    handleGrantDiff(VbzuDiffEntry sde, VbztTranslator wist, VbztGrant grant)
  {
    boolean                      isVal;
    boolean                      thisWGOVal;
    boolean                      prevWGOVal = false;
    boolean                      thisDefaultVal;
    boolean                      prevDefaultVal = false;
    String                       granteeName = getObjectName();
    VbzuDBObjectId               granteeId;
    VbzuGrant                    thisGrant;
    VbzuGrantId                  thisGrantId;
    VboyObjPriv                  objPriv;
    VbzuDBObjectId               objId;
    VbzuDBObjectId               grantor;
    // Roles and system privileges have no object or grantor, so this placeholder fills both slots
    // of their grant ids.
    VbzuDBObjectId               zeroId = new VbzuDBObjectId(-1, "", "");
    int                          grantSearchIndex;
    VboyColumnPriv               columnPriv;
    int                          objType;

    objType = getVxxObjectType();
    if(sde.getAttributeType().equals(VbzuDiffAttribute.EXISTENCE))
      {
        isVal = ((VbzuBoolDiffValue)sde.getNewValue()).booleanValue();
        // The grantee id is built before objType is reused for the privilege's target object, so
        // it keeps the grantee's own type.
        granteeId = new VbzuDBObjectId(objType, "", granteeName);
        thisGrantId = null;
        try
          {
            if(sde.getSubObjectType().equals(VbzuDiffSubobject.OBJPRIV))
              {
                objPriv = VboyObjPrivList.createUseName(sde.getSubObjectIdName());
                objType = wist.getSchemaObjectVxxType(objPriv.schemaName, objPriv.objectName, getVxxObjectType(), getEntryKey());
                objId = new VbzuDBObjectId(objType, objPriv.schemaName, objPriv.objectName);
                // The "SYSTEM" name is only a default, and both branches below replace it. A
                // revoke uses the DB grantor and a grant uses the schema owner.
                grantor = new VbzuDBObjectId(16, "", "SYSTEM");
                // Only for a revoke do we need to find the grantor from the db
                if(!isVal)
                  {
                    // Only an object privilege revoke of REFERENCES drops dependent foreign keys;
                    // column privileges take no such step.
                    String foundGrantor = getGrantGrantor(granteeName, objPriv.schemaName, objPriv.objectName, objPriv.privilege, wist);
                    if(foundGrantor == null)
                      return null;
                    else
                      grantor.setName(foundGrantor);   // If not in db, can't ever revoke
                    // Revoking REFERENCES requires dropping the foreign keys that depend on it.
                    if(objPriv.privilege.equals("REFERENCES"))
                      dropAssociatedFKsAndWarn(objPriv.schemaName, objPriv.objectName);
                  }
                else
                  grantor.setName(objPriv.schemaName);
                // Object and column privileges use kind 2, roles use 3 and all other entries use
                // 1. The column slot is empty except for column privileges.
                thisGrantId = new VbzuGrantId(2, objPriv.privilege, granteeId, grantor, objId, "");
              }
            else if(sde.getSubObjectType().equals(VbzuDiffSubobject.COLUMNPRIV))
              {
                columnPriv = VboyColumnPrivList.createUseName(sde.getSubObjectIdName());
                objType = wist.getSchemaObjectVxxType(columnPriv.schemaName, columnPriv.objectName, getVxxObjectType(), getEntryKey());
                objId = new VbzuDBObjectId(objType, columnPriv.schemaName, columnPriv.objectName);
                grantor = new VbzuDBObjectId(16, "", "SYSTEM");
                // Only for a revoke do we need to find the grantor from the db
                if(!isVal)
                  {
                    String foundGrantor = getGrantGrantor(granteeName, columnPriv.schemaName, columnPriv.objectName, columnPriv.privilege, wist, columnPriv.columnName);
                    if(foundGrantor == null)
                      return null;
                    else
                      grantor.setName(foundGrantor);
                  }
                else
                  grantor.setName(columnPriv.schemaName);
                thisGrantId = new VbzuGrantId(2, columnPriv.privilege, granteeId, grantor, objId, columnPriv.columnName);
              }
            else if(sde.getSubObjectType().equals(VbzuDiffSubobject.ROLE))
              thisGrantId = new VbzuGrantId(3, sde.getSubObjectIdName(), granteeId, zeroId, zeroId, "");
            else
              thisGrantId = new VbzuGrantId(1, sde.getSubObjectIdName(), granteeId, zeroId, zeroId, "");

            thisGrant = new VbzuGrant(thisGrantId, true, false, false); // Only for diffs.
            m_grants.searchByKey(thisGrant);

            // The delta flags record where the grant exists. A grant is in the plan but not the
            // DB, and a revoke is in the DB but not the plan.
            grant = new VbztGrant(thisGrant, isVal, wist);
            if(isVal)
              {
                // Add it
                // Delta flag setting
                grant.setPlanGrantFlag(true);
                grant.setDBGrantFlag(false);
              }
            else
              {
                // Revoke it
                // Delta flag setting
                grant.setPlanGrantFlag(false);
                grant.setDBGrantFlag(true); // Revoke it - it is already in the DB
              }
          }
        catch(VxxBugCheckException vbce)
          {
            VxxtTRACE.stackTrace(vbce);
          }
      }
    else
      {
        // Any attribute other than ROLE_DEFAULT is taken as a WGO change. The previous value is
        // the negation of the new one. For example, a new WGO of true is looked up as a grant
        // whose WGO was false.
        thisDefaultVal = thisWGOVal = false;
        isVal = ((VbzuBoolDiffValue)sde.getNewValue()).booleanValue();
        if(sde.getAttributeType().equals(VbzuDiffAttribute.ROLE_DEFAULT))
          {
            prevDefaultVal = !isVal;
            thisDefaultVal = isVal;
          }
        else
          {
            prevWGOVal = !isVal;
            thisWGOVal = isVal;
          }
        granteeId = new VbzuDBObjectId(objType, "", granteeName);
        thisGrantId = null;
        try
          {
            if(sde.getSubObjectType().equals(VbzuDiffSubobject.OBJPRIV))
              {
                objPriv = VboyObjPrivList.createUseName(sde.getSubObjectIdName());
                objType = wist.getSchemaObjectVxxType(objPriv.schemaName, objPriv.objectName, getVxxObjectType(), getEntryKey());
                objId = new VbzuDBObjectId(objType, objPriv.schemaName, objPriv.objectName);
                // For modified privs, we need to get the actual DB grantor in order to grant WGO directly to grantee from the DB grantor!
                String foundGrantor = getGrantGrantor(granteeName, objPriv.schemaName, objPriv.objectName, objPriv.privilege, wist);
                if(foundGrantor == null)
                  foundGrantor = objPriv.schemaName; // Guess that the owner is the DB grantor
                grantor = new VbzuDBObjectId(16, "", foundGrantor);
                thisGrantId = new VbzuGrantId(2, objPriv.privilege, granteeId, grantor, objId, "");
              }
            else if(sde.getSubObjectType().equals(VbzuDiffSubobject.COLUMNPRIV))
              {
                columnPriv = VboyColumnPrivList.createUseName(sde.getSubObjectIdName());
                objType = wist.getSchemaObjectVxxType(columnPriv.schemaName, columnPriv.objectName, getVxxObjectType(), getEntryKey());
                objId = new VbzuDBObjectId(objType, columnPriv.schemaName, columnPriv.objectName);
                // For modified privs, we need to get the actual DB grantor in order to grant WGO directly to grantee from the DB grantor!
                String foundGrantor = getGrantGrantor(granteeName, columnPriv.schemaName, columnPriv.objectName, columnPriv.privilege, wist, columnPriv.columnName);
                if(foundGrantor == null)
                  foundGrantor = columnPriv.schemaName; // Guess
                grantor = new VbzuDBObjectId(16, "", foundGrantor);
                thisGrantId = new VbzuGrantId(2, columnPriv.privilege, granteeId, grantor, objId, columnPriv.columnName);
              }
            else if(sde.getSubObjectType().equals(VbzuDiffSubobject.ROLE))
              thisGrantId = new VbzuGrantId(3, sde.getSubObjectIdName(), granteeId, zeroId, zeroId, "");
            else
              thisGrantId = new VbzuGrantId(1, sde.getSubObjectIdName(), granteeId, zeroId, zeroId, "");

            thisGrant = new VbzuGrant(thisGrantId, true, prevWGOVal, prevDefaultVal); // Only for diffs.
            // An index of -1 means m_grants holds no grant with this key and these previous flag
            // values.
            grantSearchIndex = m_grants.searchByKey(thisGrant);

            // With no grant passed in, a ROLE_DEFAULT change for a grant already in m_grants
            // leaves the result null. Every other case creates a grant, so grant is never null
            // when the index is -1.
            if(grant == null)
              {
                // Must create grant since none was passed in
                thisGrant.setPlanWGOFlag(thisWGOVal);
                thisGrant.setPlanDefaultFlag(thisDefaultVal);
                // A ROLE_DEFAULT change on a grant already known gets no new grant
                if(!sde.getAttributeType().equals(VbzuDiffAttribute.ROLE_DEFAULT) || (grantSearchIndex == -1))
                  grant = new VbztGrant(thisGrant, false, wist);
              }
            else
              {
                // Update the existing grant with the plan values
                grant.setPlanWGOFlag(thisWGOVal);
                grant.setPlanDefaultFlag(thisDefaultVal);
              }
            // A privilege not yet in m_grants is marked as present in both plan and DB.
            if(grantSearchIndex == -1)
              {
                // This is a grant, not a WGO or a default
                // Delta flag setting
                grant.setPlanGrantFlag(true);
                grant.setDBGrantFlag(true);
              }
          }
        catch(VxxBugCheckException vbce)
          {
            // A bug check is only traced, and the grant as built so far is returned.
            VxxtTRACE.stackTrace(vbce);
          }
      }

    return(grant);
  }

  /**
   * Returns null when there is no object impl; otherwise returns the SHOW_SQL text in GRANTEE_ONLY
   * form.
   */
  protected String                     getSQLText() throws VboInsufficientInitException
  {
    VboyGranteeImpl  vboObject = (VboyGranteeImpl)getVboDBObjectImpl();

    if(vboObject == null)
      return(null);

    return(vboObject.doSQLText(VboDBObjectImpl.SHOW_SQL, VboyGranteeImpl.GRANTEE_ONLY));
  }

  /**
   * Same as getSQLText, but in DEFINITION mode.
   */
  protected String                     getDefinitionText() throws VboInsufficientInitException
  {
    VboyGranteeImpl  vboObject = (VboyGranteeImpl)getVboDBObjectImpl();

    if(vboObject == null)
      return(null);

    return(vboObject.doSQLText(VboDBObjectImpl.DEFINITION, VboyGranteeImpl.GRANTEE_ONLY));
  }
}
