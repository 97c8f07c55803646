/*
 * Describes a rollback segment for comparison and script generation. The static block maps each of
 * nine attributes to an alter rule and a validity check; six of those checks are rollback-segment
 * classes, and five of them refuse changes to the segment named SYSTEM. The checkAndAddDependency
 * overloads log an undo-management impact and record a STORAGE dependency on the segment's
 * tablespace. The gen methods write script steps, each with an inverse: an online segment is taken
 * offline before it is dropped, and a new segment is created offline and then brought online.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentImpl;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxRollbackSgmtDepend;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztRollbackSegWorkItem extends VbztWorkItem
{
  /**
   * Static and shared by every rollback-segment work item; filled once when the class loads.
   */
  private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

  static
  {
    // NAME, PUBLIC, TABLESPACE, INIEXTENT and MINEXTENT map to False; ONLINE, NEXTEXTENT,
    // MAXEXTENT and PCTINCREASE map to True.
    m_alterHash.put(VbzuDiffAttribute.NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.PUBLIC, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.TABLESPACE, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.ONLINE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.INIEXTENT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.MINEXTENT, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.True);

    // NEXTEXTENT, PCTINCREASE and MAXEXTENT use the shared VbztDiffRule checks; the other six use
    // rollback-segment classes. The ONLINE check rejects any new value of false, but logs an
    // impact only for SYSTEM.
    m_validityHash.put(VbzuDiffAttribute.NAME, new VbztRollbackSegNameVC());
    m_validityHash.put(VbzuDiffAttribute.PUBLIC, new VbztRollbackSegPublicVC());
    m_validityHash.put(VbzuDiffAttribute.TABLESPACE, new VbztRollbackSegTablespaceVC());
    m_validityHash.put(VbzuDiffAttribute.ONLINE, new VbztRollbackSegOnlineVC());
    m_validityHash.put(VbzuDiffAttribute.INIEXTENT, new VbztRollbackSegIniExtentVC());
    m_validityHash.put(VbzuDiffAttribute.NEXTEXTENT, VbztDiffRule.NextExtentVC);
    m_validityHash.put(VbzuDiffAttribute.PCTINCREASE, VbztDiffRule.PctIncreaseVC);
    m_validityHash.put(VbzuDiffAttribute.MINEXTENT, new VbztRollbackSegMinExtentsVC());
    m_validityHash.put(VbzuDiffAttribute.MAXEXTENT, VbztDiffRule.MaxExtentsVC);
  }


  /**
   * Records into the rollback-segment bucket of the shared m_wist statistics.
   */
  VbztWorkItemStats getWorkItemStats()
  {
    return m_wist.rollbackSegmentStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }


  /**
   * This overload runs two independent steps, in order: the undo-parameter check, then the
   * tablespace dependency. An exception in the second step cannot undo an impact already logged by
   * the first.
   */
  protected void checkAndAddDependency(VbztTranslator translator)
  {
    // Cast to the correct type.  
    VbogRollbackSegmentImpl vboDBObjectImpl = 
      (VbogRollbackSegmentImpl) getVboDBObjectImpl();

    if (vboDBObjectImpl == null)
      return;

    // If the database uses automatic undo management and
    // undo_suppress_errors is off, log an impact.
    String undoManagementString = 
      m_wist.getStringParameterValue("undo_management",null,
                                     getVxxObjectType(), getEntryKey());
    // The null test comes first because the parameter may be absent. Matching is exact, so only
    // the string AUTO triggers the inner check.
    if (undoManagementString!=null && undoManagementString.equals("AUTO"))
    {
      String undoSuppressErrorsString = 
        m_wist.getStringParameterValue("undo_suppress_errors",
                                       "false", 
                                       getVxxObjectType(), getEntryKey());
      // String.equals is case-sensitive, so a value such as FALSE does not log this impact.
      if (undoSuppressErrorsString.equals("false"))
        translator.logImpact("0010", "0002",
          new VbztComment("2234"), new VbztComment("1021"),
          getVxxObjectType(), getEntryKey());
    }


    // Local variables needed to facilitate call to addDependentElement()
    String dependentClass = null,
           dependentObject = null;

    boolean isFatal = true;

    // Unless tablespaces are ignored, depend on the rollback segment's
    // tablespace.
  try {
    // m_ignoreTablespace is inherited; when it is set, no tablespace dependency is recorded.
    if (!m_ignoreTablespace)
    {
      dependentClass = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
      dependentObject = vboDBObjectImpl.getTablespace();

      // The uppercase form is compared using the translator's locale, so <default> in any case is
      // skipped as well as <DEFAULT>.
      if (!dependentObject.toUpperCase(translator.getLocale()).equals("<DEFAULT>"))
      {
        // Type code 10 matches getVxxObjectType, and the dependency is tagged STORAGE, the type
        // renameMsg tests for.
        addDependentElement(dependentClass, null, dependentObject, 
          VxxTypeConstants.typeIndextoName(10),null,
          getObjectName(),isFatal,null,
          "STORAGE",translator);
      }
    }
  } 
  catch(VboInsufficientInitException ex)
  {
    // This path logs through the translator, not m_wist, and then traces the stack; the exception
    // does not reach the caller.
    translator.logImpact("0009", "0002", 
        new VbztComment("0008", "2123"), new VbztComment("1005"), 
        getVxxObjectType(), getEntryKey());
    VxxtTRACE.stackTrace(ex);
  }
  }


  protected boolean checkAndAddDependency(VbztTranslator translator,
                                          VbzuDiffEntry  diffEntry)
  {
    // Local variables needed to facilitate call to addDependentElement()
    String  dependentClass     = null,
            dependentObject    = null,
            dependencyType     = null,
            grantee            = null;

    boolean isFatal            = true;
 
    // Determine what attribute(s) this rule applies to.
    switch(diffEntry.getAttributeType().getAttributeType())
    {
      // Only this attribute code is handled; every other attribute falls to default and adds
      // nothing.
      case 13 :
        // Get the new value for the TABLESPACE attribute.
        String newValue = (((VbzuStringDiffValue)diffEntry.getNewValue()))
                                                         .stringValue();

        // An empty new tablespace adds no dependency, which matches the tablespace validity check
        // accepting an empty value.
        if (newValue.length() != 0)
        {
          dependentObject = newValue;
          dependentClass =  "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";
          dependencyType = "STORAGE";
        }


        break;

      default:
        break;
    }

    if (dependencyType != null)
    {
      addDependentElement(dependentClass, null, dependentObject, 
        VxxTypeConstants.typeIndextoName(10),null, 
        getObjectName(),isFatal,grantee,
        dependencyType,translator);
    }

    // The result is false on every path.
    return false;
  }


  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return new VbogRollbackSegmentImpl();
  }


  public int getVxxObjectType()
  {
    // The same code is passed to typeIndextoName when dependencies are added.
    return 10;
  }


  protected VboxDependQuery queryDependents(VbztTranslator translator)
    throws VdbSQLException, VdbLostConnectionException
  {
    // Binds the dependency query to the translator's session, runs it for this segment's name, and
    // returns it holding the results.
    VboxRollbackSgmtDepend dependencyMaker = 
      new VboxRollbackSgmtDepend(translator.getSession());
    dependencyMaker.getDependents(getObjectName(),"");
    return dependencyMaker;
  } // End of queryDependents()


  protected void renameMsg(VbzuDBObjectId oldObjectId,
                           VbzuDBObjectId newObjectId,
                           String dependencyType, String name,
                           VbztTranslator translator)
  {
    // The rename is always written to the log, whatever the dependency type.
    translator.writeLogLine(new VbztComment("3201",getEntryKey(),
      oldObjectId.toString(), newObjectId.toString())); 

    VbzuDiffEntry diffEntry = null;

    // Only a dependency other than STORAGE also logs a rename impact; a tablespace rename is only
    // written to the log.
    if (dependencyType != "STORAGE")
      translator.logImpact("0009","0002",
         new VbztComment("2002", oldObjectId.toString(), newObjectId.toString()),
         new VbztComment("1017"),
         getVxxObjectType(), getEntryKey());

    if (diffEntry != null)
      insertRightDiffs(diffEntry);
  }

  /**
   * Intentionally does nothing for rollback segments.
   */
  protected void dropCreateTSMsg(String name, String dependencyType, 
                                 String wiClassName, VbztTranslator translator)
  {
  }

  /**
   * With includeIfExists false and an object present, the object's name is used instead of
   * getObjectName(), as genRightCreateCP does for its undo text.
   */
  protected String getDropText(boolean includeIfExists)
  {
    String objectName = getObjectName();

    VboDBObjectImpl vboDBObjectImpl = getVboDBObjectImpl();
    
    if(!includeIfExists && vboDBObjectImpl != null)
      objectName = vboDBObjectImpl.getName();

    return new StringBuffer("DROP ROLLBACK SEGMENT \"")
           .append(objectName)
           .append("\"")
           .toString();
  }

  private static String getDropText(String name)
  {
    return new StringBuffer("DROP ROLLBACK SEGMENT \"")
           .append(name)
           .append("\"")
           .toString();
  }

  private static String getOnOffText(String name, String mode)
  {
    // Example: name RBS1 and mode OFFLINE give ALTER ROLLBACK SEGMENT "RBS1" OFFLINE.
    return new StringBuffer("ALTER ROLLBACK SEGMENT \"")
           .append(name)
           .append("\" ")
           .append(mode)
           .toString();
  }

  public void genLeftDropCP(VbztScript script)
                          throws VboInsufficientInitException
                               , VdbSQLException
                               , VdbLostConnectionException
  {
    // Cast to the correct type.  
    VbogRollbackSegmentImpl     vboDBObjectImpl = 
           (VbogRollbackSegmentImpl)getVboDBObjectImpl();
    
    if (vboDBObjectImpl == null)
      return;
      
    // An online segment is taken offline before it is dropped.
    boolean needOnline = !vboDBObjectImpl.isOffLine();
    // The offline flag is set on the object itself before any step is written, so
    // getDefinitionText, called later as the drop step's undo text, runs while the segment reads
    // as offline.
    if (needOnline)
    {
      vboDBObjectImpl.setOffLine(true);
      // The comment is keyed one past the current step number, ahead of the OFFLINE step written
      // next.
      int commentPhase = script.getStepNo() + 1;
      script.putCommentProceed(commentPhase, new VbztComment("3010"));
      // The OFFLINE step's undo is ONLINE, so reversing the script restores the segment's state.
      script.putStep(null, getOnOffText(getObjectName(), "OFFLINE"),
                           getOnOffText(getObjectName(), "ONLINE"));
    }
    // Passing true makes the drop use getObjectName(), not the object's own name.
    script.putStep(getLeftComments(),getDropText(true), getDefinitionText());

    if (needOnline)
    {
      // Restores the flag, so the object leaves this call in the state it entered.
      vboDBObjectImpl.setOffLine(false);
    }

  }

  public void genLeftDropCreateCP(VbztScript script)
                                throws VboInsufficientInitException
                                     , VdbSQLException
                                     , VdbLostConnectionException
  {
     // On the left side, drop-create only drops; nothing is created here.
     genLeftDropCP(script);

  }

  public void genRightCreateCP(VbztScript script)
                             throws VboInsufficientInitException
                                  , VdbSQLException
                                  , VdbLostConnectionException
  {
    // Cast to the correct type.  
    VbogRollbackSegmentImpl     vboDBObjectImpl = 
           (VbogRollbackSegmentImpl)getVboDBObjectImpl();

    if (vboDBObjectImpl == null)
      return;

    // Create the segment offline, then bring it online in a separate step.
    boolean needOffline = !vboDBObjectImpl.isOffLine();
    if (needOffline)
    {
      // Clearing the online state first makes the create step's text describe an offline segment;
      // the separate ONLINE step below then brings it up.
      vboDBObjectImpl.setOffLine(true);
    }
    // The undo for the create is getDropText(false), which names the segment from the object
    // itself.
    script.putStep(getRightComments(),getDefinitionText(), 
                   getDropText(false));
    if (needOffline)
    {
      vboDBObjectImpl.setOffLine(false);
      // Written only when the flag was changed above. Its undo is OFFLINE, and it uses the
      // object's name, as the drop text does.
      script.putStep(null, getOnOffText(vboDBObjectImpl.getName(), "ONLINE"),
          getOnOffText(vboDBObjectImpl.getName(), "OFFLINE"));
    }

  }

  public void genRightDropCreateCP(VbztScript script)
                                  throws VboInsufficientInitException
                                       , VdbSQLException
                                       , VdbLostConnectionException
  {
    // On the right side, drop-create only creates, mirroring genLeftDropCreateCP.
    genRightCreateCP(script);
  }
}
