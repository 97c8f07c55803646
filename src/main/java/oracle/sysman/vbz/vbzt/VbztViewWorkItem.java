package oracle.sysman.vbz.vbzt;

import java.util.Enumeration;
import java.util.Vector;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosSchemaObjectImpl;
import oracle.sysman.vbo.vbos.VbosViewImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxViewDepend;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Work item for a view.
 */
public class VbztViewWorkItem extends VbztSchemaWorkItem
{
   /**
    * Get the workItemStats of this workItem.
    * @return the appropriate workItemStats for this workItem
    */
   VbztWorkItemStats getWorkItemStats()
   {
      // All view work items share the viewStats bucket on m_wist, so their counts accumulate in
      // one place.
      return m_wist.viewStats;
   }

   /**
    * Return which attributes will be set in an ALTER statement and, from those, which ones 
    * are not allowed due to descendancy and which ones cause the object to be recreated.
    * This method defines the correct behavior for each attribute of VIEW
    */
   protected VbzuRuleHash getAlterHash()
   {
      // Returns the one static table shared by every view work item; changing it would change the
      // rules for all views.
      return m_alterHash;
   }

   // Rules for ALTER VIEW (static, fixed contents).
   private static VbzuRuleHash m_alterHash;
   /**
    * Runs once at class load, so the table is full before any instance calls getAlterHash.
    */
   static
   {
      m_alterHash = new VbzuRuleHash();
      m_alterHash.put(VbzuDiffAttribute.QUERY_TEXT,      VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.READ_ONLY,       VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.CHECK_OPTION,    VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.CONSTRAINT_NAME, VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.ALIASES,         VbztDiffRule.True);
      // OBJECT_NAME and SCHEMA_NAME are the only view attributes mapped to False; every other one
      // maps to True.
      m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME,     VbztDiffRule.False);
      m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME,     VbztDiffRule.False);
      m_alterHash.put(VbzuDiffAttribute.FORCE,           VbztDiffRule.True);
      m_alterHash.put(VbzuDiffAttribute.STATUS,          VbztDiffRule.True);
   }

   /**
    * Return which attributes are checked for invalidation, given a VbzuRule object.
    * This method defines the correct behavior for each attribute of VIEW
    */
   protected VbzuRuleHash getValidityHash()
   {
      return m_validityHash;
   }

   // Validity rule hash (static, fixed contents).
   private static VbzuRuleHash m_validityHash;
   static
   {
      m_validityHash = new VbzuRuleHash();
      // Unlike the alter table, QUERY_TEXT and CONSTRAINT_NAME get view-specific validity
      // checkers. The name attributes use the shared name checkers.
      m_validityHash.put(VbzuDiffAttribute.QUERY_TEXT,      new VbztViewQueryTextVC());
      m_validityHash.put(VbzuDiffAttribute.READ_ONLY,       VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.CHECK_OPTION,    VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.CONSTRAINT_NAME, new VbztViewConstraintNameVC());
      m_validityHash.put(VbzuDiffAttribute.ALIASES,         VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.FORCE,           VbztDiffRule.True);
      m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME,     VbztDiffRule.ObjectNameVC); 
      m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME,     VbztDiffRule.SchemaNameVC);
      m_validityHash.put(VbzuDiffAttribute.STATUS,          VbztDiffRule.True);
   }

   /**
    * Type-specific check for dependencies, about which subclasses may implement their own rules.
    * A workItem can determine that the object must be processed as two work Items: a DROP and a CREATE.
    * This method is called while processing each diffEntry.
    * @param anAdjuster     the translator object, logger of messages.
    * @param theDiffEntry   the diffEntry to analyze for dependencies
    * @return whether the workItem must be processed as DROP and CREATE.
    */
   protected boolean checkAndAddDependency(VbztTranslator anAdjuster, VbzuDiffEntry theDiffEntry)
   {
      // With no loaded view object, nothing is registered and the diff entry is left unchanged.
      VbosViewImpl vboViewImpl = (VbosViewImpl) getVboDBObjectImpl();
      if (vboViewImpl == null)
         return false;

      String  theSchemaName     = null;
      String  theDepType        = null;
      String  theObjectName     = null;
      String  theReason         = null;
      boolean theValue          = false;
      String  theFKName         = null;
      boolean constraintIsName = false;

      // Each branch sets only the locals it needs. theReason stays null outside the owner branch,
      // so only that branch adds a dependency below.
      switch(theDiffEntry.getAttributeType().getAttributeType())
      {
      case 31:
         // Add a new dependency on the owner.
         theDepType = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
         theSchemaName = ((VbzuStringDiffValue) theDiffEntry.getNewValue()).stringValue();

         // Unless the workItem was an exemplar, map the schemaName
         if (!m_wasExemplar)
            theSchemaName = anAdjuster.getSchemaMap().applyMap(theSchemaName);
         
         // The mapped name is written back so the diff entry names the same schema as the
         // dependency added below. Exemplars keep the name as given.
         theDiffEntry.setNewValue(new VbzuStringDiffValue(theSchemaName));
         theValue = true;
         theFKName = null;
         theReason = "OWNER";
         break;

      case 94:
         try
         {
            // For an exemplar whose constraints are matched ignoring names, the difference
            // is suppressed; otherwise the new constraint name is registered.
            if (!(m_wasExemplar && anAdjuster.getPlanImpl().getMatchConstsIgnoreNames()))
            {
               // Setting constraintIsName makes the step after the switch release the current
               // name, so the old name is removed while the new one is inserted.
               theObjectName = ((VbzuStringDiffValue) theDiffEntry.getNewValue()).stringValue();
               constraintIsName  = true;
			   anAdjuster.insertName(35, getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME),
				                     theObjectName, getVxxObjectType(), getSchemaName(), getObjectName());
            }
            else
                insertDeletedDiffs(theDiffEntry); // suppress the difference
         }
         catch(VboInsufficientInitException theException)
         {
            // On insufficient initialization an impact is logged and the stack is traced. The
            // method then goes on to the steps after the switch.
            anAdjuster.logImpact(
               "0009", "0002",
               new VbztComment("0008", "2123"),
               new VbztComment("1007"),
               getVxxObjectType(), getEntryKey());
            VxxtTRACE.stackTrace(theException);
         }
         break;

      // Only exemplars are remapped here; doStoredDependencies applies the schema map to each
      // stored row.
      case 91:
         // Remap stored dependencies of an exemplar
         if (m_wasExemplar)
            doStoredDependencies(vboViewImpl, anAdjuster);
         break;
         
      case 93:
         // The new value decides whether the current constraint name is released.
         constraintIsName = ((VbzuBoolDiffValue)theDiffEntry.getNewValue()).booleanValue();
         break;

      default:
         break;
      }

      // Release the current constraint name when required.
      if (constraintIsName)
      {
         try
         {
            // Only a non-empty current name is released; null or "" means there is nothing to
            // remove.
            String curConstraint = vboViewImpl.getConstraint();
            // If there is a current constraint, remove its name.
            if ((curConstraint != null) && (curConstraint.length() != 0))
            {
               anAdjuster.removeName(35, getNewSchemaName(VbzuDiffAttribute.SCHEMA_NAME),
                                     curConstraint, getVxxObjectType(), getSchemaName(), getObjectName());
            }
         }
         catch(VboInsufficientInitException theException)
         {
            anAdjuster.logImpact(
               "0009", "0002",
               new VbztComment("0008", "2123"),
               new VbztComment("1005"),
               getVxxObjectType(), getEntryKey());
            VxxtTRACE.stackTrace(theException);
         }
      }
      
      // Detect and handle dependency.
      if (theReason != null)
         addDependentElement(
            theDepType, null, theSchemaName, VxxTypeConstants.typeIndextoName(17),
            getSchemaName(), getObjectName(), theValue, theFKName, theReason, anAdjuster);
      // Always false, so a view work item is never split into DROP and CREATE by this check.
      return false;
   }

   /**
    * Register the name of the check-option constraint, add a dependency on the OWNER
    * and on the stored dependencies.
    * @param anAdjuster the translator logging this message.
    */
   protected void checkAndAddDependency(VbztTranslator anAdjuster)
   {
      // Returns before the superclass step when no view object is loaded, so nothing at all is
      // registered.
      VbosViewImpl vboViewImpl = (VbosViewImpl) getVboDBObjectImpl();
      if (vboViewImpl == null)
         return;
      super.checkAndAddDependency(anAdjuster);

      // The name of the CONSTRAINT belongs to the schema.
      try
      {
         // A constraint name is registered only for views with a check option, in the namespace of
         // the view's current schema.
         if (vboViewImpl.isWithCheckOption())
         {
            m_wist.insertName(35, getSchemaName(), vboViewImpl.getConstraint(),
                              getVxxObjectType(), getSchemaName(), getObjectName());
         }
      }
      catch(VboInsufficientInitException theException)
      {
         anAdjuster.logImpact(
            "0009", "0002",
            new VbztComment("0008", "2123"),
            new VbztComment("1005"),
            getVxxObjectType(), getEntryKey());
         VxxtTRACE.stackTrace(theException);
      }

      // Add a dependency link between the view and its owner.
      String thePreviousDependsOn = null;
      // The owner link is hard (true) and carries no previous depends-on name.
      addDependentElement(
         "oracle.sysman.vbz.vbzt.VbztUserWorkItem", null, getSchemaName(), VxxTypeConstants.typeIndextoName(17),
         getSchemaName(), getObjectName(), true, thePreviousDependsOn, "OWNER", anAdjuster);

      // Handle stored dependencies.
      doStoredDependencies(vboViewImpl, anAdjuster);
   }

   /**
    * Add a dependent element for each stored dependency of this view.
    */
   private void doStoredDependencies(VbosViewImpl vboViewImpl, VbztTranslator anAdjuster)
   {
      boolean dHardness = false;
      String dFKName   = null;
      String dReason   = null;
      
      Vector   storedDeps = getStoredDependencies();
      // When getStoredDependencies returns null, no enumeration is made and the loop below is
      // skipped.
      Enumeration theEnum = (storedDeps != null) ? storedDeps.elements() : null;

      if (storedDeps != null)
         while (theEnum.hasMoreElements())
         {
            VboxDependRow vboxDependRow = (VboxDependRow) theEnum.nextElement();
            String        newType       = vboxDependRow.getType();
            String        newSchema     = vboxDependRow.getSchema();
            String        newName       = vboxDependRow.getName();

            newType = VbztWorkItem.objectStringToClassString(newType);
            // Stored schema names are always mapped. If the map yields "", the dependency is added
            // with a null schema.
            newSchema = anAdjuster.getSchemaMap().applyMap(newSchema);
            if (newSchema.equals(""))
               newSchema = null;

            // Certain states and types force a hard dependency;
            // otherwise the stored hardness is used.
            if (((getState() == DROPCREATE) && (getType() == 1)) ||
                (getType() == 0))     
               dHardness = true;
            else
               dHardness = vboxDependRow.isHard();

            dFKName = vboxDependRow.getFKName();
            dReason = vboxDependRow.getReason();
            addDependentElement(
               newType, newSchema, newName, VxxTypeConstants.typeIndextoName(17),
               getSchemaName(), getObjectName(), dHardness, dFKName, dReason, anAdjuster, "0003");
         }
   }

   /** 
    * Set the State of an independent WorkItem, with logic particular to each WorkItem class.
    * @param newState the WorkItem state to set
    * @param aRow     the VboxDependRow from which the dependency is being computed
    * @param depWorkItem the related WorkItem.
    * @return true if the state was set, false if the state wasn't set.
    */
   protected boolean setState(int newState, VboxDependRow aRow, VbztWorkItem depWorkItem)
   {
      // Refuses only the move from ALTER to DROPCREATE for a REFERENCED row, returning false. Every
      // other request is applied and returns true.
      boolean setIt = (true);
      if ((newState == DROPCREATE) && 
          (getState() == ALTER) &&
          (aRow.getReason().equals("REFERENCED")))
      {
         setIt = (false);
      }
      else
         setState(newState);
      return setIt;
   }

   /**
    * Add this view to the dependency tree of each view that has a REFERENCED
    * dependency on it.
    */
   protected void cascadeAlter(VbztTranslator anAdjuster)
   {
      // Lines logged until decrLogIndent are indented under this entry; the decrement at the end
      // restores the level.
      anAdjuster.writeLogLine(new VbztComment("3214", getEntryKey()));
      anAdjuster.incrLogIndent();

      String schemaName = null;
      String name = null;
      String teField = null;
      int theType = 0;

      // for all dependencyRows
      Enumeration theEnum = getDependents().elements();
      while (theEnum.hasMoreElements())
      {
         VboxDependRow vboxDependRow = (VboxDependRow) theEnum.nextElement();
 
         theType    = VxxTypeConstants.typeNameToIndex(vboxDependRow.getType());
         schemaName = vboxDependRow.getSchema();
         name       = vboxDependRow.getName();
         teField    = vboxDependRow.getReason();
         vboxDependRow.isHard();

         // Only views that depend through REFERENCED are cascaded; other dependent types and
         // reasons are skipped.
         if ((theType == 17) && (teField.equals("REFERENCED")))
         {
            if (getVboDBObjectImpl() != null)
            {
               // The baseline flag is negated, so the lookup searches the other side. A null
               // result means no matching view work item, and nothing is added.
               VbztViewWorkItem viewWorkItem = (VbztViewWorkItem) anAdjuster.findWorkItem(!anAdjuster.isBaseline(),
                  "oracle.sysman.vbz.vbzt.VbztViewWorkItem",
                  schemaName, name, getVxxObjectType(), getEntryKey());
               if (viewWorkItem != null)
                  viewWorkItem.addToDependencyTree(this);
            }
         }      
      }
      anAdjuster.decrLogIndent();
   }      

   /**
    * Return a new VbosViewImpl object.
    */
   public VboDBObjectImpl getNewDBObjectImpl()
   {
      return new VbosViewImpl();
   }

   /**
    * Return the object type index of a view.
    */
   public int getVxxObjectType()
   {
      return 17;
   }

   /** 
    * Return a VboxViewDepend object.
    * @param theAdjuster the VbztTranslator object.
    * @return the appropriate VboDependQuery object
    */
   protected VboxDependQuery queryDependents(VbztTranslator theAdjuster) throws VdbSQLException, VdbLostConnectionException
   {
      VboxViewDepend theDependQuery = new VboxViewDepend(theAdjuster.getSession());
      theDependQuery.getDependents(getObjectName(), getSchemaName());
      return theDependQuery;
   }

   /**
    * Return a DROP VIEW statement for this view, using the appropriate schema.
    * @param  forVist  if false, use the names of the VboDBObjectImpl object when there is one.
    * @return a String containing the SQL string.
    */
   protected String getDropText(boolean forVist)
   {
      String theSchemaName  = getSchemaName();
      String theObjectName  = getObjectName();
      VbosSchemaObjectImpl theVbosTableImpl = (VbosSchemaObjectImpl) getVboDBObjectImpl();
      // Use the VboDBObjectImpl object only if it exists and forVist is false.
      if ((!forVist && (theVbosTableImpl != null)))
      {
         theSchemaName = theVbosTableImpl.getSchemaName();
         theObjectName = theVbosTableImpl.getObjectName();
      }
      // Example: schema HR and view EMP_V give DROP VIEW "HR"."EMP_V". Both names are
      // double-quoted, so they are used exactly as stored, case included.
      return "DROP VIEW \"" +
         theSchemaName   + "\"." + "\"" +
         theObjectName   + "\"";
   }
   
   /**
    * Message processing that occurs whenever a rename operation needs to take
    * place. An OWNER cause is handled as a schema rename; any other cause
    * logs an impact.
    * @param oldName      the VbzuDBObjectId of the 'old' object
    * @param newName      the VbzuDBObjectId of the 'new' object
    * @param cause        the String indicating the cause, e.g. "OWNER" or "REFERENCED"
    * @param theObstructedNewName the String containing the name (unused)
    * @param anAdjuster the translator logging this message.
    */
   protected void renameMsg(VbzuDBObjectId oldName, VbzuDBObjectId newName, String cause, 
                            String theObstructedNewName, VbztTranslator anAdjuster)
   {
      anAdjuster.writeLogLine(new VbztComment("3201", getEntryKey(), 
                                              oldName.toString(), newName.toString()));
      VbzuDiffEntry theEntry = null;

      // Only an OWNER cause can produce a diff entry; REFERENCED and any other cause only log an
      // impact.
      if (cause == "OWNER")
         theEntry = handleSchemaRename(oldName, newName, anAdjuster);
      else if (cause == "REFERENCED")
      {
         anAdjuster.logImpact("0010", "0003", new VbztComment("2052", 
                                                              oldName.toString(), newName.toString()),
                              new VbztComment("1020"), 
                              getVxxObjectType(), getEntryKey());
      }
      else 
         anAdjuster.logImpact("0009", "0002", new VbztComment("2002", oldName.toString(),
                                                              newName.toString()),
                                                              new VbztComment("1017"),
                              getVxxObjectType(), getEntryKey());
      // Only a schema rename yields an entry to add to the right-hand diffs.
      if (theEntry != null)
         insertRightDiffs(theEntry);
   }

   /**
    * If the reason is REFERENCED, don't say anything;
    * otherwise, log an impact for the changed column datatype.
    * @param aBaselineColumnName  the name of the column undergoing a coercion.
    * @param aPlanColumnName      the name of the column undergoing a coercion.
    * @param theReason            the weakness of the dependence, e.g., "REFERENCED".
    * @param anAdjuster           the translator performing the processing.
    */
   protected void changeColumnDatatypeMsg(String aBaselineColumnName, String aPlanColumnName, 
                                          String theReason, VbztTranslator anAdjuster)
   {
      // An impact is logged for every reason except REFERENCED.
      if (theReason != "REFERENCED")
         anAdjuster.logImpact("0009", "0002", new VbztComment("2024", aBaselineColumnName),
                              new VbztComment("1017"), 
                              getVxxObjectType(), getEntryKey());
   }

}
