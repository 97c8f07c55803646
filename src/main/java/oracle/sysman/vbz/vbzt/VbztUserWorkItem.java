package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbo.vbox.VboxDependRow;
import oracle.sysman.vbo.vbox.VboxUserDepend;
import oracle.sysman.vbo.vboy.VboyGranteeImpl;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vbo.vboy.VboyUserPackage.AuthenticationType;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyProxyUsersItem;
import oracle.sysman.vbo.vboy.VboyUserPackage.VboyUserQuota;
import oracle.sysman.vbz.vbzu.VbzuAssertionException;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vbz.vbzu.VbzuIntKMOrUnlmDiffValue;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztUserWorkItem extends VbztGranteeWorkItem
{
    /**
     * The rule tables are static and shared by every user work item. NAME is the only attribute
     * marked False for alter.
     */
    private static VbzuRuleHash m_alterHash = new VbzuRuleHash();
    private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

    static
    {
	m_alterHash.put(VbzuDiffAttribute.PROFILE, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.DEF_TABLESPACE, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.TEMP_TABLESPACE, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.IDENTIFIED_BY, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.USERQUOTA_SIZE, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.ROLE_DEFAULT, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.ROLE_ADMIN, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.NAME, VbztDiffRule.False);
	m_alterHash.put(VbzuDiffAttribute.ACCOUNT_LOCKED, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.USER_PASSWORD, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.PASSWORD_EXPIRED, VbztDiffRule.True);
	m_alterHash.put(VbzuDiffAttribute.SYSPRIV_ADMIN, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.OBJPRIV_GRANTABLE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.COLUMNPRIV_GRANTABLE, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.NLS_GLOBAL_ID, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.PROXY_USER, VbztDiffRule.True);
        m_alterHash.put(VbzuDiffAttribute.USER_PROXIED_FOR, VbztDiffRule.True);

	// PROFILE, both tablespaces and NAME get check objects; the other attributes always pass.
	// PROXY_USER and USER_PROXIED_FOR have alter rules but no validity entry.
	m_validityHash.put(VbzuDiffAttribute.PROFILE, new VbztUserProfileVC());
	m_validityHash.put(VbzuDiffAttribute.DEF_TABLESPACE, new VbztUserTablespaceVC());
	m_validityHash.put(VbzuDiffAttribute.TEMP_TABLESPACE, new VbztUserTablespaceVC());
	m_validityHash.put(VbzuDiffAttribute.IDENTIFIED_BY, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.USERQUOTA_SIZE, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.ROLE_DEFAULT, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.ROLE_ADMIN, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.EXISTENCE, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.NAME, new VbztUserNameVC());
	m_validityHash.put(VbzuDiffAttribute.ACCOUNT_LOCKED, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.USER_PASSWORD, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.PASSWORD_EXPIRED, VbztDiffRule.True);
	m_validityHash.put(VbzuDiffAttribute.SYSPRIV_ADMIN, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.OBJPRIV_GRANTABLE, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.COLUMNPRIV_GRANTABLE, VbztDiffRule.True);
        m_validityHash.put(VbzuDiffAttribute.NLS_GLOBAL_ID, VbztDiffRule.True);
    }

	/*
	  Constructors, etc. come from base class.
	*/

    VbztWorkItemStats getWorkItemStats()
    {
        return m_wist.userStats;
    } 


	/*
	  Return the hashmaps for alter and validity from the specific subclass.
	*/
    protected VbzuRuleHash getAlterHash()
    {
	return m_alterHash;
    }	// getAlterHash
    
    protected VbzuRuleHash getValidityHash()
    {
	return m_validityHash;
    }	// getValidityHash
    

	/*
	  Initialize an object within this work item.
	  Logs an impact for users identified by password.
	*/
    public void doExemplarSpecificInit()
     throws VboInitFailureException, VboInsufficientInitException
    {
	// A null impl means the item holds only a name. Base initialisation and the password impact
	// then both do nothing.
	VboyUserImpl user = (VboyUserImpl) getVboDBObjectImpl();

	if (user != null)
	{
	    super.doExemplarSpecificInit();

	    int auth = user.getAuthenticationType();
	    if (auth == AuthenticationType.PASSWORD.value())
	    {
	        m_wist.logImpact("0010", "0003", new VbztComment("2095", getObjectName()),
			 new VbztComment("1039"),
			 getVxxObjectType(), getEntryKey());
	    }
	}	// having an exemplar (more than just a name)

    }	// doExemplarSpecificInit


	/*
	  Check for dependencies and add them to appropriate Wishlist.
	  Returns true if a drop/create is required for the diff.
	*/

    protected boolean checkAndAddDependency(VbztTranslator translator, VbzuDiffEntry diffEntry)
    {
        Object oops = null;
	String elementName				= null;
	String fullListName				= null;
	String dependAttrName				= null;
        boolean isHard                  = true;		// Hard vs. Possible
	String dictOwner                = null;

	// whether a drop/create is required
	boolean forceDropCreateRequired = false;

        VboyUserImpl auser = (VboyUserImpl) getVboDBObjectImpl();

        // Without an exemplar, the impl's name is passed through the schema map before
        // dependencies are recorded. This happens on every call.
        if (!m_wasExemplar)	// map schema without oid info
	{
	    if (auser != null)
		auser.setName(translator.getSchemaMap().applyMap(auser.getName()));
	}

	switch (diffEntry.getAttributeType().getAttributeType())
	{
	  case 39:	// authentication type
	    int oldType = ((VbzuIntegerDiffValue)diffEntry.getOldValue()).intValue();
	    if (oldType == AuthenticationType.PASSWORD.value())
	    {
	        m_wist.logImpact("0010", "0003", new VbztComment("2173", getObjectName()),
			 new VbztComment("1069"),
			 getVxxObjectType(), getEntryKey());
	    }

	    break;

	  case 40:	// default tablespace
	    fullListName = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";	// HARD
	    elementName = ((VbzuStringDiffValue)diffEntry.getNewValue()).stringValue();
	    // An empty new name stands for the default tablespace, so no dependency is recorded. The
	    // null fullListName skips the call below.
	    if (elementName.length() == 0)	// default tablespace
	    {
		elementName = null;
		fullListName = null;
	    }
	    else
	    {
	    	dependAttrName = "DEF_TABLESPACE";
	    }
	    break;

	  case 41:	// temporary tablespace
	    fullListName = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";	// HARD
	    elementName = ((VbzuStringDiffValue)diffEntry.getNewValue()).stringValue();
	    if (elementName.length() == 0 )	// default tablespace
	    {
		elementName = null;
		fullListName = null;
	    }
	    else
	    {
	    	dependAttrName = "TEMP_TABLESPACE";
	    }
	    break;

	  case 43:	// profile
            fullListName = "oracle.sysman.vbz.vbzt.VbztProfileWorkItem";	// HARD
	    elementName = ((VbzuStringDiffValue)diffEntry.getNewValue()).stringValue();
	    dependAttrName = "PROFILE";
	    break;

	  // log an impact, delete the diff and require a drop/create
	  case 246:
	  // Both attribute types take this path. The diff is removed, an impact is logged and the
	  // caller is told a drop/create is needed.
	  case 247:
            m_wist.logImpact("0009", "0003", new VbztComment("2205"),
                             new VbztComment("1047"), getVxxObjectType(),
                             getEntryKey());
            insertDeletedDiffs(diffEntry);
            forceDropCreateRequired = true;
	    break;

	  default:
	    break;
	}

	// Only the tablespace and profile cases set fullListName. Every other attribute adds no
	// dependency.
	if (fullListName != null)
	    addDependentElement(fullListName, null, elementName,
	    	    VxxTypeConstants.typeIndextoName(16),
	    	    null, getObjectName(), isHard, null, dependAttrName, translator);
	
	return forceDropCreateRequired;
    }	// checkAndAddDependency

	/*
	  Add the needed dependencies for the workitem: the default and
	  temporary tablespaces of the user.  Logs an impact if the user
	  has proxy users or is proxied for other users.
	  @param translator the VbztTranslator instance
	*/
	protected void checkAndAddDependency(VbztTranslator translator)
	{
        Object oops = null;
        String typeName = null;
        String elementName = null;
        String fullListName = null;
        String dependAttrName = null;
        boolean isHard = true;			// Hard vs. Possible
	    String dictOwner = null;
        int pos = 1;		
        VbzuDiffEntry f = null;

        VboyUserImpl auser = (VboyUserImpl)getVboDBObjectImpl();
        
        if (auser == null)
          return;

        try
        {

            // Skipping tablespaces leaves the proxy check below running.
            if (!m_ignoreTablespace)
            {
                fullListName = "oracle.sysman.vbz.vbzt.VbztTablespaceWorkItem";		// HARD
                elementName = auser.getDefaultTS();
                // The "<DEFAULT>" marker is matched in any letter case, using the translator's
                // locale. getDefaultTS and getTempTS must not return null here.
                if (!elementName.toUpperCase(translator.getLocale()).equals("<DEFAULT>"))
                    addDependentElement(fullListName, typeName, elementName,
                                        VxxTypeConstants.typeIndextoName(16) , null,
                                        getObjectName(), isHard, null, "DEF_TABLESPACE", translator);

                elementName = auser.getTempTS();
                if (!elementName.toUpperCase(translator.getLocale()).equals("<DEFAULT>"))
                    addDependentElement(fullListName, typeName, elementName,
                                        VxxTypeConstants.typeIndextoName(16) , null,
                                        getObjectName(), isHard, null, "TEMP_TABLESPACE", translator);
            }
            VboyProxyUsersItem[] proxies = auser.getProxyUsers();
            boolean hasProxies = (proxies != null && proxies.length > 0) ? true : false;
            // The users-proxied-for list is read only when there are no proxy users. Either
            // non-empty list logs the same single impact.
            if( ! hasProxies )
            {
              proxies = auser.getUsersProxiedFor();
              hasProxies = (proxies != null && proxies.length >0)? true : false;
            }
            
             if(hasProxies)
             {
            m_wist.logImpact("0009", "0003", new VbztComment("2206"),
                             new VbztComment("1083"), getVxxObjectType(),
                             getEntryKey());
             }
        } 
        catch (VboInsufficientInitException e) 
        {
            // This impact goes to the translator, not to m_wist.
            translator.logImpact("0009", "0002", new VbztComment("0008", "2123"),
                                   new VbztComment("1005"), getVxxObjectType(),
                                   getEntryKey());
          VxxtTRACE.stackTrace(e);
        }
	}	// checkAndAddDependency

	/*
	  Return an oracle.sysman.vbo.VboyUserImpl as the VboDBObjectImpl object.
	*/
    public VboDBObjectImpl getNewDBObjectImpl()
    {
	// The casts to VboyUserImpl throughout this class rely on this factory.
	return new VboyUserImpl();
    }	// getNewDBObjectImpl


	/*
	  Return the VBO object type.
	*/
    public int getVxxObjectType()
    {
	// This is the same value passed to typeIndextoName(16) when recording tablespace and profile
	// dependencies.
	return 16;
    }	// getVxxObjectType


    protected boolean dropCreateHierarchy(VboxDependRow currentRow,
				    VbztWorkItem currentItem)
    {
	int currentType = VxxTypeConstants.
	  typeNameToIndex(currentRow.getType());

	// for these dependent types log an impact and block the drop/create
	if (currentType == 30 ||
	    currentType == 28 ||
	    currentType == 29)
	{
	    m_wist.logImpact("0009", "0002",
		new VbztComment("2096", currentRow.getSchema()+"."+currentRow.getName()),
		new VbztComment("1019"),
		currentType,
		currentRow.getSchema()+"."+currentRow.getName());

	    return false;
	}

	return currentRow.isHard();
    }	// dropCreateHierarchy


	/*
	  See VboxDependQuery, the base class for this query.
	  Returns a VboxUserDepend query controller to the caller.
	*/

    protected VboxDependQuery queryDependents(VbztTranslator translator)
     throws VdbSQLException, VdbLostConnectionException
    {
	VboxUserDepend uQ = new VboxUserDepend(translator.getSession());

	// Users have no base object, so an empty base name is passed.
	uQ.getDependents(getObjectName(), "");	// user doesn't have baseobject name

	return uQ;
    }	// queryDependents


	/*
	  Log impacts for password-identified users whose password is not
	  set by the diffs, and for a changed authentication type.
	*/

    protected void doObjectSpecific(VbzuDBObjectId originalID,
			    VbzuDBObjectId newID)
     throws VdbSQLException, VdbLostConnectionException
    {
	try 
	{
	    VboyUserImpl user = (VboyUserImpl)getVboDBObjectImpl();

	    if (user == null)
		return;

	    int authType = user.getAuthenticationType();
	    // The effective authentication type is the new value when translation changed it,
	    // otherwise the object's current type.
	    VbzuDiffEntry chgdAuthType = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(), VbzuDiffAttribute.IDENTIFIED_BY);
	    if (chgdAuthType != null) 	// authType changed by xlation
		authType = ((VbzuIntegerDiffValue)chgdAuthType.getNewValue()).intValue();

	    if (authType == AuthenticationType.PASSWORD.value())
	    {
		VbzuDiffEntry chgdIdentifiedBy = VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(), VbzuDiffAttribute.USER_PASSWORD);
		// This impact is logged only for password users whose password is not set by a right diff,
		// and only when getType() is non-zero.
		if ((chgdIdentifiedBy == null) &&
		    (getType() != 0))
		{
		    String moniker = (getWasExemplar())? "1039":"1030";

	            m_wist.logImpact(
			"0010", "0003",
			new VbztComment("2056", originalID.getName()),
			new VbztComment(moniker),
			getVxxObjectType(), getEntryKey());
		}
	    }

	    /*
	      Set impact if changing from password authentication.
	    */
	    if (chgdAuthType != null)
	    {
		int oldType =
			((VbzuIntegerDiffValue)chgdAuthType.getOldValue()).intValue();
		if (oldType == AuthenticationType.PASSWORD.value())
		{
        	    m_wist.logImpact("0010", "0003",
			new VbztComment("2173", originalID.getName()),
			new VbztComment("1069"),
			getVxxObjectType(), getEntryKey());
		}

	    }

	}
	catch (VboInsufficientInitException e)
	{
            m_wist.logImpact("0009", "0002", new VbztComment("0008", "2123"),
                                new VbztComment("1005"), getVxxObjectType(),
                                getEntryKey());
	  VxxtTRACE.stackTrace(e);
	}

    }	// doObjectSpecific


	/*
	  User-specific check & return true if the entry should be unloaded/loaded
	  on a name change.
	*/
    public boolean mustUnloadLoad(boolean overrideCmdLine)
    {
	if (super.mustUnloadLoad(overrideCmdLine))
	    return true;

	// Besides the base check, this returns true whenever overrideCmdLine is set. Otherwise it
	// returns true only when the object name equals the new grantee name.
	return overrideCmdLine ? true : getObjectName().equals(getNewGranteeName());
    }	// mustUnloadLoad


	/*
	  Return a drop-the-old-user statement, for use in unload/load of
	  objects in its dependency hierarchy.
	*/
    protected String getDropText(boolean orig)
    {
	String oldName = getObjectName();
	VboDBObjectImpl dbo = getVboDBObjectImpl();

	// orig=true, or no impl object, gives the work item's name. Otherwise the impl's name is used,
	// which may have been schema-mapped.
	if (!orig && dbo != null)	// have an impl object and new name wanted
	    oldName = dbo.getName();

	return "DROP USER "  + "\"" + oldName + "\"";
    }	// getDropText


	/*
	  Return the definition text of the object.
	  A masked password is replaced with a specific string, for users
	  to modify before running the script.
	*/
    protected String getDefinitionText()
     throws VboInsufficientInitException
    {
	String orig = super.getDefinitionText();

	// Only the first masked password is replaced. Example: "X ******** Y" gives pos 2, so the
	// result is "X " + "ChangeThisPassword" + " Y", taken from index 10 on.
	int pos = orig.indexOf("********");

	if (pos < 0)	// no masked password
	    return orig;

	String result = orig.substring(0, pos);
	result += "ChangeThisPassword";
	result += orig.substring(pos+"********".length());

	return result;
    }	// getDefinitionText


	/*
	  Return the SQL text of the object for altering.
	  See note for getDefinitionText.
	*/
    protected String getSQLText()
     throws VboInsufficientInitException
    {
	String orig = super.getSQLText();

	// Same single replacement as in getDefinitionText.
	int pos = orig.indexOf("********");

	if (pos < 0)	// no masked password
	    return orig;

	String result = orig.substring(0, pos);
	result += "ChangeThisPassword";
	result += orig.substring(pos+"********".length());

	return result;
    }	// getSQLText


	/*
	  Return the statement that sets the user's default roles.
	*/
    protected String getRoleListSQL(VboyGranteeImpl user)
     throws VboInsufficientInitException
    {
    
       return user.doSQLText(VboDBObjectImpl.SHOW_SQL, VboyGranteeImpl.DEFAULT_ROLES_ONLY);

    }	// getRoleListSQL

    
	/*
	  Generate default role names on ALTER statement -- the NEW object.
	*/
    public void genDefaultRoleAlter(VbztScript script)
        throws VboInsufficientInitException, VdbSQLException, 
	  		 VdbLostConnectionException
    {
	VboyGranteeImpl dbo = (VboyGranteeImpl) getVboDBObjectImpl();
	if (dbo == null)
	    return;

	String		stdSQL = getRoleListSQL(dbo);
	script.putStep(null, stdSQL, null);
    }	// genDefaultRoleAlter

    /*
      Generate default role names in REVERT statement.
    */
    public void genDefaultRoleRevert(VbztScript script)
        throws VboInsufficientInitException, VdbSQLException, 
	  		 VdbLostConnectionException
    {
	VboyGranteeImpl dbo = (VboyGranteeImpl) getVboDBObjectImpl();
	if (dbo == null)
	    return;


	// apply right attr diff's 
	applyDiffs(getRightDiffs());
	// flip object to use both current and original diffs
	dbo.switchOriginalAndCurrent();
	
	// Only the revert slot of the step is filled.
	script.putStep(null, null, getRoleListSQL(dbo));

	dbo.switchOriginalAndCurrent();	// undo switch of current and orig
	dbo.revert(); 				//  and undo the application of diffs above
    }	// genDefaultRoleRevert


	/*
	  Put the ALTER text with its reversal as a step.
	*/

	public void genLeftAlterCP(VbztScript script)
	  throws VboInsufficientInitException, VdbSQLException,	VdbLostConnectionException
	{

  script.putStep(getLeftComments(), getSQLText(), reverseAlter());

	}	//genLeftAlterCP


	/*
	  Generate the right-side ALTER and its revert statement.
	*/

	public void genRightAlterCP(VbztScript script)
	  throws VboInsufficientInitException, VdbSQLException,	VdbLostConnectionException
	{
	    VboDBObjectImpl dbo = getVboDBObjectImpl();

	    if (dbo == null)
		return;

	    // The object is left in its original orientation with all collected modifications applied.
	    // The sequence is: swap; collect modifications with revokes included; apply the left
	    // diffs; take the revert text; swap and take the alter text; swap back; revert; reapply
	    // the collected diffs; swap again. Each swap must be paired, or later steps read the wrong
	    // side.
	    dbo.switchOriginalAndCurrent();	// server copy to original

	// collect the modifications including revokes
	boolean svIgnoreRevokes = ((VboyGranteeImpl)dbo).getIgnoreRevokesInCompare();
	((VboyGranteeImpl)dbo).setIgnoreRevokesInCompare(false);
	    VbzuDiffCollection allDiffs = dbo.getModifications();	
	((VboyGranteeImpl)dbo).setIgnoreRevokesInCompare(svIgnoreRevokes);

        applyDiffs(getLeftDiffs());

	String revertSQL = getSQLText();

	dbo.switchOriginalAndCurrent();

	String alterSQL = getSQLText();

	dbo.switchOriginalAndCurrent();

	dbo.revert();

	applyDiffs(allDiffs);
	dbo.switchOriginalAndCurrent();

  	script.putStep(getRightComments(), alterSQL, revertSQL);

	}	//genRightAlterCP


	/*
	  Nothing is generated on the left side.
	*/
	public void genLeftDropCreateCP(VbztScript script)
	  throws VboInsufficientInitException
	{
	}	// genLeftDropCreateCP


	public void genRightDropCreateCP(VbztScript script)
	  throws VboInsufficientInitException, VdbSQLException,	VdbLostConnectionException
	{
	  // The forward step creates the user from its definition text. The revert step drops it under
	  // the impl's name.
	  script.putStep(getRightComments(), getDefinitionText(), getDropText(false));
	}	// genRightDropCreateCP


	public void genLeftDropCP(VbztScript script)
	  throws VboInsufficientInitException
	{
	}	// genLeftDropCP


	/*
	  Drop the original user as cleanup.
	*/
	public void genCleanupCP(VbztScript script)
	  throws VboInsufficientInitException, VdbSQLException,
	  VdbLostConnectionException
	{
		// Cleanup drops the user under the original object name.
		script.bodyCleanup(VbztScript.SQL, getDropText(true));
	}	// genCleanupCP


    /*
      No message.
    */
    protected void dropCreateTSMsg(String otherUser, String sizesString,
					String tsName, VbztTranslator translator)
    {
    }


    /*
      Handle the rename of an object the user depends on: the profile,
      default/temporary tablespace or a tablespace quota diffs are adjusted
      to the new name.
     */

    protected void renameMsg(VbzuDBObjectId original,
					 VbzuDBObjectId newObject,
					 String depend_attr,
					 String state_value,
					 VbztTranslator translator)
    {
	VbzuDiffEntry t_delta = null;

	translator.writeLogLine(new VbztComment("3201", getEntryKey(), original.toString(),
					 newObject.toString()));
	// If a right PROFILE diff already targets the old name, it is retargeted to the new name. If
	// it targets another profile, nothing is added. If there is none, a left diff resets the
	// profile to DEFAULT and a new right diff names the new profile.
	if (depend_attr == "PROFILE")
	{
	    t_delta = VbzuDiffCollection.getScalarDiffEntry(
		getRightDiffs(), VbzuDiffAttribute.PROFILE);

	    if (t_delta != null)
	    {
		if ((((VbzuStringDiffValue)t_delta.getNewValue()).stringValue())
			.equals(original.getName()))
		{
		    t_delta.setNewValue(new VbzuStringDiffValue(newObject.getName()));
		}
		else
		    t_delta = null;	//nomeaningful delta
	    }
	    else
	    {
		    t_delta = new VbzuDiffEntry();	// Insert to LEFT
		    t_delta.init(VbzuDiffAttribute.PROFILE,
			    VbzuDiffSubobject.NONE,
			    null, 
			    new VbzuStringDiffValue("DEFAULT"));
		    insertLeftDiffs(t_delta);

		    t_delta = new VbzuDiffEntry();	// new right diff
		    t_delta.init(VbzuDiffAttribute.PROFILE,
			    VbzuDiffSubobject.NONE,
			    null, 
			    new VbzuStringDiffValue(newObject.getName()));
	    }
	}
	else if (depend_attr == "DEF_TABLESPACE")
	{
	    // The left diff moves the user off the renamed tablespace to SYSTEM first.
	    // handleObjectRename then supplies the right diff, which may be null.
	    t_delta = new VbzuDiffEntry();	// insertable left
	    t_delta.init(VbzuDiffAttribute.DEF_TABLESPACE,
		VbzuDiffSubobject.NONE,
		null,
		new VbzuStringDiffValue("SYSTEM"));
	    insertLeftDiffs(t_delta);

	    t_delta = handleObjectRename(VbzuDiffAttribute.DEF_TABLESPACE,
		    original, newObject, translator);
	}
	else if (depend_attr == "TEMP_TABLESPACE")
	{
	    t_delta = new VbzuDiffEntry();	// insertable left
	    t_delta.init(VbzuDiffAttribute.TEMP_TABLESPACE,
		VbzuDiffSubobject.NONE,
		null,
		new VbzuStringDiffValue("SYSTEM"));
	    insertLeftDiffs(t_delta);

	    t_delta = handleObjectRename(VbzuDiffAttribute.TEMP_TABLESPACE,
		    original, newObject, translator);
	}
        // User quota on old tablespace should be changed to
        // quota on New tablespace name
        else if ( depend_attr == "TABLESPACE_QUOTA")
	{
           VboyUserImpl auser = (VboyUserImpl)getVboDBObjectImpl();

           if (auser != null)	
           {
	      try 
	      {
                   // quota on old tablespace must be dropped
                   t_delta = new VbzuDiffEntry( VbzuDiffAttribute.USERQUOTA_SIZE,
                                                VbzuDiffSubobject.USERQUOTA,
                                                original.getName(), 
                                                new VbzuIntKMOrUnlmDiffValue(0, 2));

                   insertLeftDiffs(t_delta);

                   VboyUserQuota quotaObj = auser.getUserQuotaForTablespace(original.getName());
                   VbzuIntKMOrUnlmDiffValue newQuota = new VbzuIntKMOrUnlmDiffValue(quotaObj.size, quotaObj.sizeUnit);

                   // create a new EXISTENCE diff to create the quota on new renamed object
                   t_delta = new VbzuDiffEntry( VbzuDiffAttribute.EXISTENCE,
                                                VbzuDiffSubobject.USERQUOTA,
                                                newObject.getName(),
                                                new VbzuBoolDiffValue( true ) );
                   insertRightDiffs(t_delta);
              
                   // Create a new diff
                   t_delta = new VbzuDiffEntry( VbzuDiffAttribute.USERQUOTA_SIZE,
                                                VbzuDiffSubobject.USERQUOTA,
                                                newObject.getName(),
                                                newQuota );
                }
                catch(VbzuAssertionException e)
                {
                  VxxtTRACE.out("VbzuAssertionException caught while making a VbzuIntKMOrUnlmDiffValue");
                  VxxtTRACE.stackTrace(e);
                }
	   }         

        }
	else
	{
          // Any other dependent attribute logs an impact and adds no diff.
          translator.logImpact("0009", "0002", 
	      new VbztComment("2002", original.toString(), newObject.toString()),
	      new VbztComment("1017"), getVxxObjectType(), getEntryKey());
	}

	if (t_delta != null)
	  insertRightDiffs(t_delta);

    }	// renameMsg
}
