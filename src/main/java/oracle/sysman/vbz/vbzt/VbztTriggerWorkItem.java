/*
 * Represents one trigger in a schema comparison, turning its differences and dependencies into
 * translation work and script steps. The dependency passes record the trigger's owner, the object
 * it is defined on, and the rows returned by a dependency query. The object it is defined on is
 * resolved once and cached in the m_onDependent fields, so whichever of the two
 * checkAndAddDependency overloads runs first decides which source fills that cache. When an object
 * it depends on is renamed, or has a column renamed, dropped or retyped, the item rewrites its
 * right-side ON_SCHEMA, ON_OBJECT or UPD_COL_LIST diff entries or logs an impact. repairRowsMsg
 * sets a flag that later makes genLeftAlterCP and genRightAlterCP add a DISABLE/ENABLE trigger
 * step.
 */
package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosTriggerImpl;
import oracle.sysman.vbo.vbos.VbosTriggerPackage.VbosTriOnUpdColumn;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxTriggerDepend;
import oracle.sysman.vbz.vbzu.VbzuBfrOrAftrDiffValue;
import oracle.sysman.vbz.vbzu.VbzuColumnListDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Overrides the schema work item hooks for dependency checks, rename and column messages, and
 * script generation, and reports object type 15 wherever a type index is needed.
 */
public class VbztTriggerWorkItem extends VbztSchemaWorkItem
{
   /**
    * Both rule hashes are static, so every trigger work item shares them. They are filled once by
    * the static block below, which runs after these initializers because static initialization
    * follows textual order.
    */
   private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
   private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

   /**
    * Cache of the object the trigger is defined on (work item class name, object name, schema),
    * filled by setOnDependencies and read right after a true return.
    */
   private String m_onDependentType = null;
   private String m_onDependentName = null;
   private String m_onDependentSchema = null;
   /**
    * Set on the first call to setOnDependencies, even when that call then returns false, so the
    * cache is never recomputed.
    */
   private boolean m_onDependentCheckDone = false;

   /**
    * Returns the trigger slot of the shared statistics held by m_wist.
    */
   VbztWorkItemStats getWorkItemStats()
   {
      return m_wist.triggerStats;
   }

   /**
    * Handles one diff entry and always returns false, whether or not a dependency was added. Only
    * the owner attribute and the three ON attributes produce a dependency; any other attribute
    * type leaves reason null and nothing is added.
    */
   protected boolean checkAndAddDependency(VbztTranslator trans,
      VbzuDiffEntry entry)
   {
      // With no loaded trigger object, no entry is inspected or rewritten.
      VbosTriggerImpl vboTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();

      if (vboTrig == null)
         return false;

      String objType = null;
      String dependType = null; String dependSchema = null;
      String dependName = null; boolean dependHard = true;
      String fkName = null;     String reason = null;

      try
      {
         switch (entry.getAttributeType().getAttributeType())
         {
            // owner changed: depend on the (mapped) new owner
            case 31:
               // The new owner is mapped through the schema map unless this item came from an
               // exemplar, and the entry is overwritten with the result. Later readers of the
               // entry therefore see the mapped name.
               dependName = ((VbzuStringDiffValue)entry.getNewValue()).
                  stringValue();

               if (!m_wasExemplar)
                  dependName = trans.getSchemaMap().applyMap(dependName);
               entry.setNewValue(new VbzuStringDiffValue(dependName));
               dependType = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
               reason = "OWNER";
               break;

            // attributes describing the object the trigger is defined on
            case 62: 
            case 63: 
            case 98:
               // Only the first of these entries to arrive gets a true result, because
               // setOnDependencies runs once. Any later ON entry leaves reason null and adds no
               // second ON_OBJECT dependency.
               if (setOnDependencies(true))
               {
                  dependType = m_onDependentType;
                  dependName = m_onDependentName;
                  dependSchema = m_onDependentSchema;
                  reason = "ON_OBJECT";
               }
               break;
         }
         // For the owner case dependSchema stays null, so the dependency is looked up by name
         // alone.
         if (reason != null)
         {
            this.addDependentElement(dependType, dependSchema, dependName,
               VxxTypeConstants.typeIndextoName(15),
               this.getSchemaName(), this.getObjectName(), dependHard,
               fkName, reason, trans);
         }
      }
      catch (VboInsufficientInitException e)
      {
         // An initialization failure of the trigger object is logged as an impact against this
         // item and traced, and the method still returns false.
         VbztComment comm1 = new VbztComment("0008", "2123");
         VbztComment comm2 = new VbztComment("1005");
         trans.logImpact("0009", "0002", comm1, comm2,
            this.getVxxObjectType(), this.getEntryKey());
         VxxtTRACE.stackTrace(e);
      }
      return false;
   }
   
   //Fills m_onDependent* with the object the trigger is defined on. Runs
   //only once; returns false if already done, for database triggers, or
   //when there is no trigger object.
   private boolean setOnDependencies(boolean useDiffs) 
      throws VboInsufficientInitException 
   {
      // A second call returns false even if the first call succeeded, so callers cannot use the
      // result to tell whether a cached value exists.
      if (m_onDependentCheckDone)
         return false;

      // Marked done before the null check, so a missing trigger object also disables every later
      // attempt.
      m_onDependentCheckDone = true;
      VbosTriggerImpl vboTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();

      if (vboTrig == null)
         return false;

      // When useDiffs is false both entries stay null, and every value below comes from the loaded
      // trigger object alone.
      VbzuDiffEntry objTypeEntry = null;
      VbzuDiffEntry onSchemaEntry = null;
      if (useDiffs)
      {
         objTypeEntry = VbzuDiffCollection.getScalarDiffEntry(
            this.getRightDiffs(), VbzuDiffAttribute.OBJECT_TYPE);
         onSchemaEntry = VbzuDiffCollection.getScalarDiffEntry(
            this.getRightDiffs(), VbzuDiffAttribute.ON_SCHEMA);
      }

      // The new OBJECT_TYPE from the right diffs takes precedence over the trigger object's
      // current type.
      String objType = null;
      if (objTypeEntry != null)
         objType = ((VbzuStringDiffValue)objTypeEntry.getNewValue()).stringValue();
      else
         objType = vboTrig.getObjectType();

      if (objType != null)
      {
         // A DATABASE trigger has no object to depend on, so the cache stays empty.
         if (objType.equals("DATABASE"))
            return false;
         else if (objType.equals("SCHEMA"))
         {
            m_onDependentType = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
            // For a SCHEMA trigger the dependency is on the user itself. The name is the mapped
            // new ON_SCHEMA value, or the trigger object's on-schema unmapped, and
            // m_onDependentSchema stays null.
            if (onSchemaEntry != null)
            {
               m_onDependentName = ((VbzuStringDiffValue)
                  onSchemaEntry.getNewValue()).stringValue();

               if (!m_wasExemplar)
                  m_onDependentName = this.m_wist.getSchemaMap().applyMap(
                     m_onDependentName);
            } 
            else
               m_onDependentName = vboTrig.getOnSchema();

            // Unlike the TABLE and VIEW path below, the mapped schema name is not written back
            // into the ON_SCHEMA entry here.
            return true;
         }
         else if (objType.equals("TABLE"))
         {
            // A TABLE trigger whose effective timing equals INSTEAD_OF is treated as depending on
            // a view work item; every other timing selects a table work item.
            if (this.getNewBfrAftrInstdof() ==
                VbzuBfrOrAftrDiffValue.INSTEAD_OF.getWhen())
               m_onDependentType = "oracle.sysman.vbz.vbzt.VbztViewWorkItem";
            else
               m_onDependentType = "oracle.sysman.vbz.vbzt.VbztTableWorkItem";
         } 
         else if (objType.equals("VIEW"))
            m_onDependentType = "oracle.sysman.vbz.vbzt.VbztViewWorkItem";
      }

      // This is reached for TABLE, VIEW, any other type, or a null type. For an unrecognized or
      // null type, m_onDependentType stays null while the name and schema are still filled and
      // true is returned.
      VbzuDiffEntry onObjectEntry = null;
      if (useDiffs)
      {
         onObjectEntry = VbzuDiffCollection.getScalarDiffEntry(
            this.getRightDiffs(), VbzuDiffAttribute.ON_OBJECT);
      }

      if (onObjectEntry != null)
         m_onDependentName = ((VbzuStringDiffValue)
            onObjectEntry.getNewValue()).stringValue();
      else
         m_onDependentName = vboTrig.getOnTable();

      // Without an ON_SCHEMA diff the trigger object's on-schema is used unmapped. A diff value is
      // mapped and written back into the entry unless this item came from an exemplar.
      String onSchemaName = vboTrig.getOnSchema();
      if (onSchemaEntry != null)
      {
         onSchemaName = ((VbzuStringDiffValue)
            onSchemaEntry.getNewValue()).stringValue();
         if (!m_wasExemplar)
         {
            onSchemaName = this.m_wist.getSchemaMap().applyMap(onSchemaName);
            onSchemaEntry.setNewValue(new VbzuStringDiffValue(onSchemaName));
         }
      }

      // For example, a trigger on table EMP with ON_SCHEMA diff HR mapped to HR2 caches the table
      // work item class, EMP, and HR2, and the entry now holds HR2.
      m_onDependentSchema = onSchemaName;
      return true;
   }
   /**
    * Whole-object dependency pass. It adds the superclass dependencies, then the owner, the ON
    * object, and every row of the trigger object's dependency list, all tagged with type name 15
    * and this trigger's schema and name.
    */
   protected void checkAndAddDependency(VbztTranslator trans)
   {
      VbosTriggerImpl vboTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();

      if (vboTrig == null)
         return;

      try
      {
         // The superclass dependencies are added before the object-type check, so they remain even
         // when the check below stops the method early.
         super.checkAndAddDependency(trans);

         // Builds a throwaway entry whose value is the trigger object's type, so the same validity
         // check used for OBJECT_TYPE in m_validityHash can be fired on it.
         VbzuDiffEntry objEntry = new VbzuDiffEntry();
         objEntry.init(VbzuDiffAttribute.ON_OBJECT, VbzuDiffSubobject.NONE,
            null, new VbzuStringDiffValue(vboTrig.getObjectType()));

         VbztTriggerObjTypeVC objTypeVC = new VbztTriggerObjTypeVC();
         // If the validity check rejects the object type, only the superclass dependencies are
         // kept.
         if (!objTypeVC.fire(objEntry, this))
            return;

         boolean before = (vboTrig.getBeforeAfterInsteadof() != 2);

         String dependType = null; String dependSchema = null;
         String dependName = null; boolean dependHard = true;
         String fkName = null;     String reason = null;
         int depend_num = 0;
         VboxDependRow dr = null;

         // The owner here is this item's schema name as stored, with no schema mapping applied.
         dependType = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
         dependName = this.getSchemaName();
         reason = "OWNER";
         this.addDependentElement(dependType, dependSchema, dependName,
            VxxTypeConstants.typeIndextoName(15),
            this.getSchemaName(), this.getObjectName(), dependHard,
            fkName, reason, trans);

         // useDiffs is false, so the cache comes from the loaded trigger object. If the per-entry
         // overload already ran setOnDependencies, this returns false and no ON_OBJECT dependency
         // is added here.
         if (setOnDependencies(false))
         {
            this.addDependentElement(m_onDependentType, m_onDependentSchema,
               m_onDependentName, 
               VxxTypeConstants.typeIndextoName(15),
               this.getSchemaName(), this.getObjectName(), dependHard, 
               fkName, "ON_OBJECT", trans);
         }

         // Each row gives a type converted to a work item class name, a schema mapped through the
         // translator's schema map, a name, a hard flag, a foreign key name and a reason.
         Enumeration tables = vboTrig.getDependencies().elements();
         while (tables.hasMoreElements())
         {
            dr = (VboxDependRow)tables.nextElement();
            dependType = VbztWorkItem.objectStringToClassString(dr.getType());
            dependSchema = trans.getSchemaMap().applyMap(dr.getSchema());
            dependName = dr.getName();

            // An empty mapped schema becomes null, so the dependency is recorded without a schema.
            if (dependSchema.equals(""))
               dependSchema = null;

            dependHard = dr.isHard();
            fkName = dr.getFKName();
            reason = dr.getReason();
            // The extra last argument is "0002" for a hard dependency and "0003" for a soft one.
            this.addDependentElement(dependType, dependSchema, dependName,
               VxxTypeConstants.typeIndextoName(15),
               this.getSchemaName(), this.getObjectName(), dependHard, 
               fkName, reason, trans, dependHard ? "0002" : "0003");
         }
      }
      catch (VboInsufficientInitException e)
      {
         VbztComment comm1 = new VbztComment("0008", "2123");
         VbztComment comm2 = new VbztComment("1005");
         trans.logImpact("0009", "0002", comm1, comm2,
            this.getVxxObjectType(), this.getEntryKey());
         VxxtTRACE.stackTrace(e);
      }
   }

   /**
    * Runs a trigger dependents query on the translator's session for this trigger's name and
    * schema, and returns the query object holding the results.
    */
   protected VboxDependQuery queryDependents(VbztTranslator trans)
      throws VdbSQLException, VdbLostConnectionException
   {
      VboxTriggerDepend query = new VboxTriggerDepend(trans.getSession());
      query.getDependents(this.getObjectName(), this.getSchemaName());
      return query;
   }

   /**
    * Supplies an empty trigger object for the framework to load.
    */
   public VboDBObjectImpl getNewDBObjectImpl()
   {
      return new VbosTriggerImpl();
   }
   
   public int getVxxObjectType()
   {
      return 15;
   }
   
   /**
    * Builds the drop statement with both names in double quotes. The loaded object's names replace
    * this item's names only when not using the exemplar and an object exists; for example, schema
    * HR and name TRG give DROP TRIGGER "HR"."TRG".
    */
   String getDropText(boolean usingExemplar)
   {
      String sname = this.getSchemaName(), onam = this.getObjectName();
      VbosSchemaObjectImpl rec = (VbosSchemaObjectImpl) this.getVboDBObjectImpl();
      if(!usingExemplar && rec!= null )
      {
         sname = rec.getSchemaName();
         onam = rec.getObjectName();
      }
      return "DROP TRIGGER \"" + sname + "\".\"" + onam + "\"";
   }
 
   /**
    * Reacts to the rename of an object this trigger refers to. refs names the kind of reference,
    * and each kind either rewrites right-side diff entries so the trigger follows the new name, or
    * only logs an impact.
    */
   protected void renameMsg(VbzuDBObjectId oldId, VbzuDBObjectId newId,
      String refs, String commentStr, VbztTranslator trans)
   {
      // The rename is written to the log before anything else, even when no trigger object is
      // loaded.
      trans.writeLogLine(new VbztComment("3201",
         this.getEntryKey(), oldId.toString(), newId.toString()));

      VbosTriggerImpl objRec = (VbosTriggerImpl)this.getVboDBObjectImpl();
      if (objRec == null)
         return;

      VbzuDiffEntry newEntry = null;
      // refs is compared by reference, so only the exact literal constants reach these branches.
      // Any other String with the same text falls through to the final else.
      if (refs == "OWNER")
         newEntry = this.handleSchemaRename(oldId, newId, trans);
      else if (refs == "ON_OBJECT")
      {
         String objType;
         try
         {
            objType = objRec.getObjectType();
            VbzuDiffEntry objTypeDiff = VbzuDiffCollection.getScalarDiffEntry(
               this.getRightDiffs(), VbzuDiffAttribute.OBJECT_TYPE);

            // The effective object type is the new OBJECT_TYPE diff if present, else the loaded
            // type.
            if (objTypeDiff != null)
               objType = ((VbzuStringDiffValue)objTypeDiff.getNewValue()).
                  stringValue();

            // A type-16 rename only matters for a SCHEMA trigger whose effective on-schema equals
            // the old name. The ON_SCHEMA entry is then created or updated to the new name and
            // inserted into the right diffs.
            if (oldId.getType() == 16)
            {
               if(objType.equals("SCHEMA"))
               {
                  VbzuDiffEntry onSchemaEntry = 
                     VbzuDiffCollection.getScalarDiffEntry(this.getRightDiffs(), 
                     VbzuDiffAttribute.ON_SCHEMA);

                  String onSchema = null;
                  onSchema = objRec.getOnSchema();

                  if (onSchemaEntry != null)
                     onSchema = ((VbzuStringDiffValue)onSchemaEntry.
                     getNewValue()).stringValue();

                  // The comparison uses the effective on-schema, so a schema already changed by an
                  // earlier diff is compared in its new form.
                  if (onSchema.equals(oldId.getName()))
                  {
                     if (onSchemaEntry == null)
                     {
                        onSchemaEntry = new VbzuDiffEntry();
                        onSchemaEntry.init(VbzuDiffAttribute.ON_SCHEMA, 
                           VbzuDiffSubobject.NONE, null,
                           new VbzuStringDiffValue(newId.getName()));
                     }
                     else
                        onSchemaEntry.setNewValue(
                           new VbzuStringDiffValue(newId.getName()));

                     this.insertRightDiffs(onSchemaEntry);
                  }
               }
            } 
            else if ((oldId.getType() == 13) || 
                     (oldId.getType() == 17))
            {
               // For a type 13 or 17 rename, a TABLE or VIEW trigger is updated only when both its
               // effective on-object name and its schema match the old id. For example, a trigger
               // on HR.EMP with a rename of HR.EMP to HR.STAFF ends with ON_OBJECT STAFF and
               // ON_SCHEMA HR.
               if ((objType.equals("TABLE")) || (objType.equals("VIEW")))
               {
                  newEntry = null;

                  VbzuDiffEntry onObjectEntry = 
                     VbzuDiffCollection.getScalarDiffEntry(this.getRightDiffs(), 
                     VbzuDiffAttribute.ON_OBJECT);

                  VbzuDiffEntry onSchemaEntry = 
                     VbzuDiffCollection.getScalarDiffEntry(this.getRightDiffs(), 
                     VbzuDiffAttribute.ON_SCHEMA);

                  String onObject = null;
                  String onSchema = null;
                  onObject = objRec.getOnTable();
                  onSchema = objRec.getOnSchema();

                  if (onObjectEntry != null)
                     onObject = ((VbzuStringDiffValue)onObjectEntry.getNewValue()).
                     stringValue();

                  if (onSchemaEntry != null)
                     onSchema = ((VbzuStringDiffValue)onSchemaEntry.getNewValue()).
                     stringValue();

                  // A match on name alone, with a different schema, leaves both entries untouched.
                  if ((onObject.equals(oldId.getName())) && 
                      (onSchema.equals(oldId.getSchema())))
                  {
                     if (onObjectEntry == null)
                     {
                        onObjectEntry = new VbzuDiffEntry();
                        onObjectEntry.init(VbzuDiffAttribute.ON_OBJECT, 
                           VbzuDiffSubobject.NONE, null,
                           new VbzuStringDiffValue(newId.getName()));
                     }
                     else
                        onObjectEntry.setNewValue(
                           new VbzuStringDiffValue(newId.getName()));

                     if (onSchemaEntry == null)
                     {
                        onSchemaEntry = new VbzuDiffEntry();
                        onSchemaEntry.init(VbzuDiffAttribute.ON_SCHEMA, 
                           VbzuDiffSubobject.NONE, null,
                           new VbzuStringDiffValue(newId.getSchema()));
                     }
                     else
                        onSchemaEntry.setNewValue(
                           new VbzuStringDiffValue(newId.getSchema()));
                     // Both entries are inserted together, so the on-object and on-schema diffs
                     // stay consistent.
                     this.insertRightDiffs(onObjectEntry);
                     this.insertRightDiffs(onSchemaEntry);
                  }
               }
            }
         }
         catch (VboInsufficientInitException e)
         {
            VbztComment comm1 = new VbztComment("0008", "2123");
            VbztComment comm2 = new VbztComment("1005");
            trans.logImpact("0009", "0002", comm1, comm2,
               this.getVxxObjectType(), this.getEntryKey());
            VxxtTRACE.stackTrace(e);
         }
      }
      else if (refs == "REFERENCED")
      {
         // A REFERENCED rename cannot be applied automatically, so only an impact with both ids is
         // logged.
         trans.logImpact(
            "0010", 
            "0003",  new VbztComment(
            "2060",   
               oldId.toString(), newId.toString()), 
            new VbztComment("1031"), 
            this.getVxxObjectType(), this.getEntryKey());
      }
      else
         trans.logImpact(
            "0009", 
            "0002",  new VbztComment(
            "2002", oldId.toString(), 
               newId.toString()), 
            new VbztComment("1017"), 
            this.getVxxObjectType(), this.getEntryKey());

      // Only the OWNER branch sets newEntry. The ON_OBJECT branch inserts its own entries above.
      if (newEntry != null)
         this.insertRightDiffs(newEntry);
   }

   /**
    * Handles the rename of a column. For the ON object, the trigger's update-column list is
    * rewritten in place. For REFERENCED and other attributes, an impact is only logged.
    */
   protected void renameColumnMsg(String oldCol, String newCol, 
      String tableName, String attribute, VbztTranslator trans)
   {
      VbosTriggerImpl objRec = (VbosTriggerImpl)this.getVboDBObjectImpl();
      if (objRec == null)
         return;

      VbzuDiffEntry newEntry = null;

      try
      {
         if (attribute == "ON_OBJECT")
         {
            // An existing UPD_COL_LIST diff is edited directly. Otherwise a new list is built from
            // the trigger object's update columns that fire the trigger.
            VbzuDiffEntry updEntry = VbzuDiffCollection.getScalarDiffEntry(
               this.getRightDiffs(), VbzuDiffAttribute.UPD_COL_LIST);
            VbzuColumnListDiffValue updColList = null;

            if (updEntry == null)
            {
               updColList = new VbzuColumnListDiffValue();
               VbosTriOnUpdColumn [] uList = null;
               uList = objRec.getOnUpdColumns();

               // Only columns with fireTrigger set enter the list, so a column that does not fire
               // the trigger is never renamed here.
               for (int i = 0; i < uList.length; i++)
		  if (uList[i].fireTrigger)
                     updColList.addEntry(uList[i].name);

               updEntry = new VbzuDiffEntry(VbzuDiffAttribute.UPD_COL_LIST,
                  VbzuDiffSubobject.NONE, (VbzuDiffSubobjectId)null, updColList);
            }
            else
               updColList = (VbzuColumnListDiffValue)updEntry.getNewValue();

            String [] list = updColList.getEntries();
            // Only the first matching column is replaced, at the same index. For example, SAL,DEPT
            // with DEPT renamed to DEPTNO becomes SAL,DEPTNO.
            for (int i = 0; i < list.length; i++)
            {
               if (list[i].equals(oldCol))
               {
                  // The new name is removed and reinserted at index i, so list order is kept. The
                  // loop breaks right away because the array was read before the change.
                  updColList.removeEntryAt(i);
                  updColList.insertEntryAt(newCol, i);
                  newEntry = updEntry;
                  break;
               }
            }
         }
         else if (attribute == "REFERENCED")
         {
            trans.logImpact("0010", 
               "0003", new VbztComment(
               "2061", oldCol.toString(), 
               newCol.toString()),         
               new VbztComment("1020"), 
               this.getVxxObjectType(), this.getEntryKey());
         }
         else
            trans.logImpact(
               "0009", 
               "0002",
               new VbztComment("2004",           
               oldCol.toString(), newCol.toString()), new VbztComment(
               "1017"),
               this.getVxxObjectType(), this.getEntryKey());
      }
      catch (VboInsufficientInitException e)
      {
         // Here an initialization failure is only traced, not logged as an impact.
         VxxtTRACE.stackTrace(e);
      }

      // When no column matched, a newly built list is discarded and the right diffs are unchanged.
      if (newEntry != null)
         this.insertRightDiffs(newEntry);
   }

   protected void dropColumnMsg(String column, String tableName, 
      String attribute, VbztTranslator trans)
   {
      // A dropped column of the ON object is removed from the update
      // column list; other references are only logged.
      VbosTriggerImpl objRec = (VbosTriggerImpl)this.getVboDBObjectImpl();

      if (objRec == null)
         return;

      getRightDiffs();
      VbzuDiffEntry newEntry = null;

      try
      {
         if (attribute == "ON_OBJECT")
         {
            VbzuDiffEntry updEntry = VbzuDiffCollection.getScalarDiffEntry(
               this.getRightDiffs(), VbzuDiffAttribute.UPD_COL_LIST);
            VbzuColumnListDiffValue updColList = null;

            // As in renameColumnMsg, the list comes from the existing UPD_COL_LIST diff or is
            // rebuilt from the firing update columns of the trigger object.
            if (updEntry == null)
            {
               updColList = new VbzuColumnListDiffValue();
               VbosTriOnUpdColumn [] uList = null;
               uList = objRec.getOnUpdColumns();

               for (int i = 0; i < uList.length; i++)
                  if (uList[i].fireTrigger)
                     updColList.addEntry(uList[i].name);

               updEntry = new VbzuDiffEntry(VbzuDiffAttribute.UPD_COL_LIST,
                  VbzuDiffSubobject.NONE, (VbzuDiffSubobjectId)null, updColList);
            }
            else
               updColList = (VbzuColumnListDiffValue)updEntry.getNewValue();

            String [] list = updColList.getEntries();
            for (int i = 0; i < list.length; i++)
            {
               if (list[i].equals(column))
               {
                  // Only the first occurrence is removed. For example, SAL,DEPT with DEPT dropped
                  // becomes SAL, and an impact naming DEPT is logged.
                  updColList.removeEntryAt(i);
                  trans.logImpact("0010", 
                     "0003", 
                     new VbztComment("2062", column), 
                     new VbztComment("1032"), 
                     this.getVxxObjectType(), 
                     this.getEntryKey());
                  newEntry = updEntry;
                  break;
               }
            }
         }
         else if (attribute == "REFERENCED")
         {
            // A dropped column that is only referenced is logged with the same message as above
            // but a different second comment, and no diff changes.
            trans.logImpact(
               "0010", 
               "0003", 
               new VbztComment("2062", column), 
               new VbztComment("1033"), 
               this.getVxxObjectType(), 
               this.getEntryKey());
         }
         else
            trans.logImpact(
               "0009", 
               "0002", 
               new VbztComment("2046", column),
               new VbztComment("1017"), 
               this.getVxxObjectType(), 
               this.getEntryKey());
      }
      catch (VboInsufficientInitException e)
      {
         VxxtTRACE.stackTrace(e);
      }

      if (newEntry != null)
         this.insertRightDiffs(newEntry);
   }

   /**
    * A datatype change on a column of the ON object needs no action and is silently accepted.
    * REFERENCED and all other attributes only log an impact.
    */
   protected void changeColumnDatatypeMsg(String column, String tableName, 
      String attribute, VbztTranslator trans)
   {
      if (attribute == "REFERENCED")
         trans.logImpact(
                "0010", 
             "0003",
             new VbztComment("2145", column,
             tableName), new VbztComment("1027"),
             this.getVxxObjectType(), this.getEntryKey());

      else if (attribute != "ON_OBJECT")
         trans.logImpact(
             "0009", 
             "0002", 
             new VbztComment("2024", column), 
             new VbztComment("1017"), 
             this.getVxxObjectType(), this.getEntryKey());
   }

   /**
    * Builds a rename statement with every name in double quotes. For example, owner HR, old name A
    * and new name B give ALTER TRIGGER "HR"."A" RENAME TO "B".
    */
   public static String getRenameText(String owner, String oldName, 
      String newName)
   {
      String text = "ALTER TRIGGER \"" + owner + "\".\"" + 
      oldName + "\" RENAME TO " + "\"" + newName + "\"";
      return text;
   }

   /**
    * Returns the shared static hash filled in the static block.
    */
   protected VbzuRuleHash getAlterHash()
   {
      return m_alterHash;
   }

   protected VbzuRuleHash getValidityHash()
   {
      return m_validityHash;
   }

   /**
    * Assigns each trigger attribute a rule: True or False in the alter hash, and either True or a
    * validity check in the validity hash. Attributes not listed in a hash have no rule in it.
    */
   static
   {
      m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME, VbztDiffRule.False);
      m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME, VbztDiffRule.False);
      m_alterHash.put(VbzuDiffAttribute.TIME, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.DELETE, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.INSERT, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.UPDATE, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.TRIGGER_EVENT, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.ON_OBJECT, VbztDiffRule.False);
      m_alterHash.put(VbzuDiffAttribute.ON_SCHEMA, VbztDiffRule.False);
      m_alterHash.put(VbzuDiffAttribute.BODY, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.UPD_COL_LIST, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.FOR_EACH_ROW, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.OLD_REF, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.NEW_REF, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.WHEN_CONDITION, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.ENABLED, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.STATUS, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.OBJECT_TYPE, VbztDiffRule.False);

      // Object and schema names use name validity checks. TRIGGER_EVENT, ON_OBJECT, ON_SCHEMA,
      // UPD_COL_LIST, FOR_EACH_ROW and STATUS get no validity rule.
      m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME, 
         VbztDiffRule.ObjectNameVC);

      m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME, 
         VbztDiffRule.SchemaNameVC);

      m_validityHash.put(VbzuDiffAttribute.TIME, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.DELETE, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.INSERT, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.UPDATE, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.BODY, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.OLD_REF, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.NEW_REF, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.WHEN_CONDITION, VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.ENABLED, VbztDiffRule.True);
      // OBJECT_TYPE uses the same trigger object-type check that checkAndAddDependency fires on
      // the loaded trigger.
      m_validityHash.put(VbzuDiffAttribute.OBJECT_TYPE, 
         new VbztTriggerObjTypeVC());
   }

   /**
    * Set by repairRowsMsg and never cleared in this class. It decides whether both alter passes
    * add the trigger disable/enable step.
    */
   private boolean m_repairRows = false;

   void setRepairRows()
   {
      m_repairRows = true;
   }

   public boolean getRepairRows()
   {
      return m_repairRows;
   }

   /**
    * Only an ON_OBJECT message marks this trigger for repair and links it to the table work item
    * found for the given owner and name. REFERENCED does nothing, and any other attribute logs an
    * impact.
    */
   protected void repairRowsMsg(String tableOwner, String tableName, 
      String attribute, boolean invalid, VbztTranslator trans)
   {
      if (attribute == "ON_OBJECT")
      {
         this.setRepairRows();
         String classString = null;

         VbztTableWorkItem tempItem = null; 
         classString = VbztWorkItem.vxxObjTypeToWorkItemString(13);

         // The first argument to findWorkItem is true, and the result is cast to a table work item
         // because the class string is built from type 13.
         tempItem = (VbztTableWorkItem)trans.findWorkItem(true, 
            classString, tableOwner, tableName, 
            this.getVxxObjectType(), this.getEntryKey());

         // The found table item is added to this item's dependency tree.
         this.addToDependencyTree(tempItem);
      } 
      else if (attribute != "REFERENCED")
         trans.logImpact("0009", "0002", 
            new VbztComment("3502", 
            attribute, tableName), new VbztComment(
            "1017"), this.
            getVxxObjectType(), this.getEntryKey());
   }

   /**
    * The superclass steps come first. The repair step is then appended only when a trigger object
    * is loaded and repair was requested.
    */
   protected void genLeftAlterCP(VbztScript script)
      throws VboInsufficientInitException, VdbSQLException,
      VdbLostConnectionException
   {
      super.genLeftAlterCP(script);
      VbosTriggerImpl vboTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();

      if (vboTrig == null)
         return;

      if (getRepairRows())
         repairRowsTriggerLeft(vboTrig, script);
   }

   /**
    * Adds one script step whose forward text disables the trigger and whose revert text enables
    * it. The owner comes from this item's schema name and the trigger name from the loaded object.
    */
   public void repairRowsTriggerLeft(VbosTriggerImpl vboTrig,
      VbztScript script) throws VboInsufficientInitException,
      VdbSQLException, VdbLostConnectionException
   {
      String trigName = null;
      String trigOwner = null;
      int stepNum = 0;

      trigName = vboTrig.getObjectName();
      trigOwner = this.getSchemaName();
      stepNum = script.getStepNo();
      script.putStep(null, repairRowsStep1Text(trigName, trigOwner),
         repairRowsRevert1Text(trigName, trigOwner));
   }

   /**
    * Names pass through getQuotedName rather than the literal quoting used in getDropText.
    */
   protected String repairRowsStep1Text(String trigName, String trigOwner)
   {
      return "ALTER TRIGGER " + getQuotedName(trigOwner) + "." + 
      getQuotedName(trigName) + " DISABLE";
   }

   protected String repairRowsRevert1Text(String trigName, 
      String trigOwner)
   {
      return "ALTER TRIGGER " + getQuotedName(trigOwner) + "." + 
      getQuotedName(trigName) + " ENABLE";
   }

   /**
    * Mirror of genLeftAlterCP for the right-side script, using the same repair flag.
    */
   protected void genRightAlterCP(VbztScript script)
      throws VboInsufficientInitException, VdbSQLException,
      VdbLostConnectionException
   {
      super.genRightAlterCP(script);
      VbosTriggerImpl vboTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();

      if (vboTrig == null)
         return;

      if (getRepairRows())
         repairRowsTriggerRight(vboTrig, script);
   }

   public void repairRowsTriggerRight(VbosTriggerImpl vboTrig,
      VbztScript script) throws VboInsufficientInitException, 
      VdbSQLException, VdbLostConnectionException
   {
      String trigName = null;
      String trigOwner = null;
      int stepNum = 0;

      trigName = vboTrig.getObjectName();
      trigOwner = this.getSchemaName();
      stepNum = script.getStepNo();
      // The texts are swapped compared with repairRowsTriggerLeft: the step enables the trigger
      // and its revert disables it.
      script.putStep(null, repairRowsRevert1Text(trigName, trigOwner),
         repairRowsStep1Text(trigName, trigOwner));
   }

   /**
    * Returns the trigger timing from the TIME diff if present, else from the loaded trigger. It
    * returns 0 when there is no object, or when initialization fails, in which case an impact is
    * also logged.
    */
   public int getNewBfrAftrInstdof()
   {
      VbzuDiffValue trigTime = VbzuDiffCollection.getScalarAttribute(
         this.getRightDiffs(), VbzuDiffAttribute.TIME);

      // The diff value is assumed to be a before-or-after value whenever TIME is present.
      if (trigTime == null)
      {
         try
         {
            VbosTriggerImpl objTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();
            if(objTrig == null)
		return 0; 
	
            return objTrig.getBeforeAfterInsteadof();
         }
         catch (VboInsufficientInitException e)
         {
            this.m_wist.logImpact("0009", 
               "0002", new VbztComment( 
               "0008", "2123"), 
               new VbztComment("1010"), 
               this.getVxxObjectType(), this.getEntryKey());
            VxxtTRACE.stackTrace(e);
            return 0;
         }
      }
      else
         return ((VbzuBfrOrAftrDiffValue)trigTime).getWhen();
   }
   
   /**
    * Returns the new ON_OBJECT from the right diffs, else the loaded trigger's on-table. It gives
    * null when no object is loaded but an empty string after an initialization failure, so callers
    * can tell the two apart.
    */
   public String getNewOnObjectName()
   {
      VbzuDiffValue objectValue = VbzuDiffCollection.getScalarAttribute(
         this.getRightDiffs(), VbzuDiffAttribute.ON_OBJECT);

      if (objectValue == null)
      {
         try 
         {
            VbosTriggerImpl objTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();
            if(objTrig == null)
		return null; 	
            return objTrig.getOnTable();
         } 
         catch (VboInsufficientInitException e)
         {
            this.m_wist.logImpact("0009", 
               "0002", new VbztComment( 
               "0008", "2123"), 
               new VbztComment("1010"),    
               this.getVxxObjectType(), this.getEntryKey());
            VxxtTRACE.stackTrace(e);
            return "";
         }
      }
      else
         return ((VbzuStringDiffValue)objectValue).stringValue();
   }

   /**
    * Same lookup as getNewOnObjectName for ON_SCHEMA, with null for no object and an empty string
    * after an initialization failure.
    */
   public String getNewOnSchemaName()
   {
      VbzuDiffValue schValue = VbzuDiffCollection.getScalarAttribute(
         this.getRightDiffs(), VbzuDiffAttribute.ON_SCHEMA);

      if (schValue == null)
      {
         try 
         {
	    VbosTriggerImpl objTrig = (VbosTriggerImpl)this.getVboDBObjectImpl();
            if(objTrig == null)
		return null; 	
            return objTrig.getOnSchema();
         } 
         catch (VboInsufficientInitException e)
         {
            this.m_wist.logImpact("0009", 
               "0002", new VbztComment( 
               "0008", "2123"), 
               new VbztComment("1010"),     
               this.getVxxObjectType(), this.getEntryKey());
            VxxtTRACE.stackTrace(e);
            return "";
         }
      }
      else
         return ((VbzuStringDiffValue)schValue).stringValue();
   }
}
