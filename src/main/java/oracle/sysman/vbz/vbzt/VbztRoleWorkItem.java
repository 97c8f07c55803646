/*
 * Describes a database role for comparison and script generation, and logs an impact wherever
 * password authentication affects the result. The static block fills two shared rule tables once,
 * and getAlterHash and getValidityHash return them. doExemplarSpecificInit and doObjectSpecific
 * read the role's authentication type, which an IDENTIFIED_BY diff can override, and log impacts
 * through m_wist. getDefinitionText and getSQLText replace the masked password in the inherited
 * text with a fixed placeholder. queryDependents gathers the role's dependents over the
 * translator's session.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxRoleDepend;
import oracle.sysman.vbo.vboy.VboyRoleImpl;
import oracle.sysman.vbo.vboy.VboyRolePackage.AuthenticationType;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztRoleWorkItem extends VbztGranteeWorkItem
{
  /**
   * Both tables are static, so every role work item shares the same rule objects; the static block
   * below fills them once when the class loads.
   */
  private static VbzuRuleHash m_alterHash    = new VbzuRuleHash();
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

  static
  {
    // NAME is the only attribute mapped to False here; the other six map to True.
    m_alterHash.put(VbzuDiffAttribute.NAME, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.IDENTIFIED_BY, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.ROLE_PASSWORD, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.SYSPRIV_ADMIN, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.ROLE_ADMIN, VbztDiffRule.True);
    m_alterHash.put(VbzuDiffAttribute.COLUMNPRIV_GRANTABLE, VbztDiffRule.True);

    // The validity table lacks COLUMNPRIV_GRANTABLE, which the alter table has, and NAME uses a
    // role-specific check instead of a constant rule.
    m_validityHash.put(VbzuDiffAttribute.NAME, new VbztRoleNameVC());
    m_validityHash.put(VbzuDiffAttribute.IDENTIFIED_BY, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.ROLE_PASSWORD, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.SYSPRIV_ADMIN, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.ROLE_ADMIN, VbztDiffRule.True);
  }


  /**
   * Role work items record into the role bucket of the shared m_wist statistics.
   */
  VbztWorkItemStats getWorkItemStats()
  {
    return m_wist.roleStats;
  }

  protected VbzuRuleHash getAlterHash()
  {
    return m_alterHash;
  }

  protected VbzuRuleHash getValidityHash()
  {
    return m_validityHash;
  }

  public VboDBObjectImpl getNewDBObjectImpl()
  {
    return new VboyRoleImpl();
  }

  protected boolean checkAndAddDependency(VbztTranslator translator,
                                          VbzuDiffEntry  diffEntry)
  {
    // Local variables needed to facilitate call to addDependentElement()
    String                      schemaName      = null,
                                dependentObject = null,
                                dependencyType  = null,
                                grantee         = null;

    boolean                     isFatal         = true;

    VboyRoleImpl                vboDBObjectImpl = (VboyRoleImpl) getVboDBObjectImpl();

    // Determine what attribute(s) this rule applies to.
    switch(diffEntry.getAttributeType().getAttributeType())
    {
    // The old value is cast to VbzuIntegerDiffValue, so a diff of another value type here throws
    // ClassCastException; the old side is treated as the exemplar's authentication type.
    case 39 :
      // IDENTIFIED BY changed
      int exemplarAuthType =
               ((VbzuIntegerDiffValue)diffEntry.getOldValue()).intValue();
      // Only a change away from PASSWORD on the old side logs this impact; any other old value is
      // ignored.
      if (exemplarAuthType == AuthenticationType.PASSWORD.value())
        m_wist.logImpact("0010", "0003",
          new VbztComment("2174", getObjectName()),
          new VbztComment("1069"),
          getVxxObjectType(), getEntryKey());
      break;
    }

    if (dependencyType != null)
    {
      addDependentElement(schemaName, null, dependentObject,
          VxxTypeConstants.typeIndextoName(9), null, getObjectName(),
          isFatal, grantee, dependencyType, translator);
    }

    // The result is false on every path, whatever the attribute.
    return false;
  }//end checkAndAddDependency()

  public void     doExemplarSpecificInit()
           throws VboInitFailureException
                , VboInsufficientInitException
  {
    // Cast to the correct type.
    VboyRoleImpl    vboDBObjectImpl = (VboyRoleImpl)getVboDBObjectImpl();

    // Returning here also skips the superclass initialisation, so an item without an object gets
    // no base init at all.
    if (vboDBObjectImpl == null)
    {
      return;
    }

    // There will no be WorkItems created for members of a role yet
    // so we need to check right now if this object has password.
    // If it does, then add an impact.
    super.doExemplarSpecificInit();

    // Read after super.doExemplarSpecificInit(), so the object has been through base
    // initialisation first.
    int authType = vboDBObjectImpl.getAuthenticationType();

    if (authType == AuthenticationType.PASSWORD.value())
    {
      m_wist.logImpact("0010", "0003",
        new VbztComment("2095", getObjectName()), new VbztComment("1039"),
        getVxxObjectType(), getEntryKey());
    }
  }//end doExemplarSpecificInit()


  protected void doObjectSpecific(VbzuDBObjectId rightDBObjectID,
                                  VbzuDBObjectId leftDBObjectID)
    throws VdbSQLException
         , VdbLostConnectionException
  {
    try
    {
      // A null object makes the method return at once, so no impact is logged for it.
      VboyRoleImpl    vboDBObjectImpl =
        (VboyRoleImpl) getVboDBObjectImpl();

      if (vboDBObjectImpl == null)
      {
          return;
      }
  
      // Starts from the object's own authentication type; a scalar IDENTIFIED_BY diff replaces it
      // with that diff's new value. Example: the object says PASSWORD but the diff's new value is
      // something else, so no missing-password impact is logged here.
      int lAuthType = vboDBObjectImpl.getAuthenticationType();
  
      VbzuDiffEntry lDiffEntry = VbzuDiffCollection.getScalarDiffEntry(
          getRightDiffs(), VbzuDiffAttribute.IDENTIFIED_BY);
      
      if(lDiffEntry != null)
        lAuthType = (((VbzuIntegerDiffValue) lDiffEntry.getNewValue()).intValue());
  
      if (lAuthType == AuthenticationType.PASSWORD.value())
      {
        // The right role is identified by password but no password
        // is specified for it -- so it will not be created from
        // the impacted dep file
        VbzuDiffEntry diffEntry = VbzuDiffCollection.getScalarDiffEntry(
          getRightDiffs(), VbzuDiffAttribute.ROLE_PASSWORD);
    
        // Logged only when no ROLE_PASSWORD diff supplies a password and getType() is nonzero.
        if (diffEntry == null && this.getType() != 0)
        {
          String bundlePath = null;
    
          // The second comment differs only by whether this item was an exemplar.
          if (getWasExemplar())
            bundlePath = "1039"; // somewhere else
          else
            bundlePath = "1030"; // exclusively impacted (aka 'dep' diffs)
  
          m_wist.logImpact( "0010", "0003",
              new VbztComment("2135", leftDBObjectID.getName()) ,
              new VbztComment(bundlePath),
              getVxxObjectType(), getEntryKey());
        }
      }
          
      // Independent of the check above, so one call can log both impacts: for example, a diff
      // whose old and new values are both PASSWORD with no ROLE_PASSWORD diff.
      if (lDiffEntry != null)
      {
        int rAuthType = ((VbzuIntegerDiffValue)lDiffEntry.getOldValue()).intValue();
  
        if (rAuthType == AuthenticationType.PASSWORD.value())
          m_wist.logImpact("0010", "0003",
            new VbztComment("2174", leftDBObjectID.getName()),
            new VbztComment("1069"),
            getVxxObjectType(), getEntryKey());
      }
    } 
    catch(VboInsufficientInitException ex)
    {
      // The exception is absorbed here, so callers never see it from this method; they get an
      // impact entry and a stack trace instead.
      m_wist.logImpact("0009", "0002",
        new VbztComment("0008", "2123"), new VbztComment("1005"),
        getVxxObjectType(), getEntryKey());
      VxxtTRACE.stackTrace(ex);
    }
  }

  /**
   * The same type code is passed to typeIndextoName in checkAndAddDependency.
   */
  public int getVxxObjectType()
  {
    return 9;
  }

  /**
   * With includeIfExists false and an object present, the object's own name replaces
   * getObjectName(). Example: name HR_ADMIN gives DROP ROLE "HR_ADMIN".
   */
  protected String getDropText(boolean includeIfExists)
  {
    String objectName = getObjectName();

    VboDBObjectImpl vboDBObjectImpl = getVboDBObjectImpl();

    if(!includeIfExists && vboDBObjectImpl != null)
      objectName = vboDBObjectImpl.getName();

    return new StringBuffer("DROP ROLE \"")
           .append(objectName)
           .append("\"")
           .toString();
  }

  private static String getDropText(String name)
  {
    return new StringBuffer("DROP ROLE \"")
           .append(name)
           .append("\"")
           .toString();
  }

  // replace the ******** used to hide the IDENTIFIED BY PASSWORD string
  // with ChangeThisPassword for the definition text.
  //
  protected String getDefinitionText() throws VboInsufficientInitException
  {
    String definitionText = super.getDefinitionText();
    // Only the first occurrence is replaced, and the 8 skipped after it is the length of the mask.
    // Example: "...IDENTIFIED BY ********" becomes "...IDENTIFIED BY ChangeThisPassword".
    int i = definitionText.indexOf("********");
    if (i < 0)
      return definitionText;
    return new StringBuffer(definitionText.substring(0, i)).append("ChangeThisPassword")
                                               .append(definitionText.substring(i + 8))
                                               .toString();
  }

  // replace the ******** used to hide the IDENTIFIED BY PASSWORD string
  // with ChangeThisPassword for the sql text.
  //
  protected String getSQLText() throws VboInsufficientInitException
  {
    // Applies the same first-occurrence replacement to the SQL text, independently of
    // getDefinitionText.
    String sqlText = super.getSQLText();
    int i = sqlText.indexOf("********");
    if (i < 0)
      return sqlText;
    return new StringBuffer(sqlText.substring(0, i)).append("ChangeThisPassword")
                                               .append(sqlText.substring(i + 8))
                                               .toString();
  }

  protected VboxDependQuery queryDependents(VbztTranslator translator)
                                  throws VdbSQLException
                                       , VdbLostConnectionException
  {
    // The dependency query is bound to the translator's session, run for this role's name with an
    // empty second argument, and returned with its results.
    VboxRoleDepend     dependencyMaker = 
                       new VboxRoleDepend(translator.getSession());
    dependencyMaker.getDependents(getObjectName(),"");
    return dependencyMaker;
  } //end queryDependents()

}
