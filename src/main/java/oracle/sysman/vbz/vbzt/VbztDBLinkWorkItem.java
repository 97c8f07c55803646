/*
 * Work item for a database link that keeps its alter and validity rules in two static hashes
 * shared by every instance. The script generation methods write a drop step on the left side and a
 * create step on the right, both built from getDropText and getDefinitionText. Dependency checks
 * add the owning schema as a required user work item, or the new owner when a diff changes it.
 * Link type 3 causes an impact comment both at initialisation and during diff interpretation. Many
 * methods that read the implementation return early when it is null.
 */
package oracle.sysman.vbz.vbzt;

import oracle.sysman.vbo.VboDBObjectImpl;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.vbos.VbosDBLinkImpl;
import oracle.sysman.vbo.vbox.VboxDBLinkDepend;
import oracle.sysman.vbo.vbox.VboxDependQuery;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuIntegerDiffValue;
import oracle.sysman.vbz.vbzu.VbzuRuleHash;
import oracle.sysman.vbz.vbzu.VbzuStringDiffValue;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vxx.VxxString;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VbztDBLinkWorkItem extends VbztSchemaWorkItem
{
  /**
   * Filled once by the static initialisers below and returned by getAlterHash; every one of the
   * seven link attributes maps to False.
   */
  private static VbzuRuleHash m_alterHash    = new VbzuRuleHash();
  /**
   * Returned by getValidityHash: object and schema names get their own checks, while the other
   * five attributes are tolerated outright with True.
   */
  private static VbzuRuleHash m_validityHash = new VbzuRuleHash();

  static
  {
    // These attribute rules represent those translator
    // changes which can be applied in place.

    m_alterHash.put(VbzuDiffAttribute.OBJECT_NAME,    VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.SCHEMA_NAME,    VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.PUBLIC,         VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.USER,           VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.PASSWORD,       VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.CONNECT_STRING, VbztDiffRule.False);
    m_alterHash.put(VbzuDiffAttribute.LINK_TYPE,      VbztDiffRule.False);
  }
  static
  {
    // The validity rules represent what changes tolerated in the database
    // from design.

    m_validityHash.put(VbzuDiffAttribute.OBJECT_NAME,    VbztDiffRule.ObjectNameVC);
    m_validityHash.put(VbzuDiffAttribute.SCHEMA_NAME,    VbztDiffRule.SchemaNameVC);

    m_validityHash.put(VbzuDiffAttribute.PUBLIC,         VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.USER,           VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.PASSWORD,       VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.CONNECT_STRING, VbztDiffRule.True);
    m_validityHash.put(VbzuDiffAttribute.LINK_TYPE,      VbztDiffRule.True);
  }

  //// Modifier Methods ////

  VbztWorkItemStats getWorkItemStats()
  {
    // Link counts are kept in the dblinkStats slot of the shared m_wist.
    return m_wist.dblinkStats;
  }

  protected VbzuRuleHash getAlterHash()
  { return m_alterHash; }


  protected VbzuRuleHash getValidityHash()
  { return m_validityHash; }


  //// Overriden Methods ////

  public void doExemplarSpecificInit()
    throws VboInitFailureException, VboInsufficientInitException
  {
    // Without an implementation, both the parent initialisation and the link type check are
    // skipped.
    VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

    if (impl != null)
    {
      super.doExemplarSpecificInit();

      // Link type 3 is a connected-user link
      if (impl.getLinkType() == 3)
      {
        m_wist.logImpact(
          "0010",
          "0003",
          new VbztComment("2095", getObjectName()),
          new VbztComment("1039"),
          getVxxObjectType(), getEntryKey());
      }
    }
  }

  /**
   * Returns early without an implementation; otherwise the parent's dependencies are added first
   * and then the owning schema.
   */
  protected void checkAndAddDependency(VbztTranslator translator)
  {
    VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

    if (impl == null)
      return;

    super.checkAndAddDependency(translator);

    String schemaName = getSchemaName();
    String objectName = getObjectName();

    // The owning schema is a required dependency
    addDependentElement(
        "oracle.sysman.vbz.vbzt.VbztUserWorkItem", //className
        null,                              // idKey
        schemaName,                        // name
        VxxTypeConstants.typeIndextoName(1),
                                           // typeString
        schemaName,                        // nameOfOwnerSchema
        objectName,                        // ownerObjectName
        true,                              // required
        null,                              // altName
        "OWNER",                           // diffKey -- (Dep. type)
        translator);                       // translator
    // Return value ignored (the schema is required)
  }

  /**
   * Looks at a single diff entry and adds a dependency only for attribute type 31; it returns
   * false in every case, whether or not a dependency was added.
   */
  protected boolean checkAndAddDependency(
    VbztTranslator translator, VbzuDiffEntry entry)
  {
    String className = null;
    String name      = null;
    String altName   = null;
    String diffKey   = null;
    boolean required = false;

    switch (entry.getAttributeType().getAttributeType())
    {
      case 31:
        // A changed owner makes the new schema a dependency
        className = "oracle.sysman.vbz.vbzt.VbztUserWorkItem";
        // The new value must be a string diff value holding the new owner's name, which becomes
        // the dependency's name while this item's current schema is passed as the owner schema.
        name      = ((VbzuStringDiffValue)entry.getNewValue()).stringValue();
        required  = true;
        altName   = null;
        diffKey   = "OWNER";
        break;
      default:
        break;
    }

    if (diffKey != null)
    {
      addDependentElement(
        className, null, // idKey
        name, VxxTypeConstants.typeIndextoName(1),
        getSchemaName(), getObjectName(),
        required, altName, diffKey, translator);
    }
    return false;
  }

  //  Object-specific diff interpretation.
  //
  // A change to a scalar may require a comment.  This method will determine
  // if any comments should be added.

  protected void doObjectSpecific(
      VbzuDBObjectId id, VbzuDBObjectId id1)
    throws VdbSQLException, VdbLostConnectionException
  {
    try
    {
      VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

      if (impl == null)
        return;

      // The link type starts as the implementation's and is replaced by the new value of a
      // LINK_TYPE diff in the right diffs; for example, an implementation type of 1 with a diff to
      // 3 gives newType 3, which can trigger the comment below.
      int newType = impl.getLinkType();
      VbzuDiffEntry de =
        VbzuDiffCollection.getScalarDiffEntry(
          getRightDiffs(), VbzuDiffAttribute.LINK_TYPE);

      if (de != null)
      {
        newType = ((VbzuIntegerDiffValue)de.getNewValue()).intValue();
      }

      if (newType == 3 &&
          VbzuDiffCollection.getScalarDiffEntry(getRightDiffs(), VbzuDiffAttribute.PASSWORD) == null &&
          getType() != 0)
      {
        // The link ends up connected, the password didn't change and this
        // is not a create, so add a comment

        String commentKey = null;

        // The second comment's key depends on getWasExemplar, and the first comment is built from
        // id's name rather than this item's object name.
        if (getWasExemplar())
          commentKey = "1039";
        else
          commentKey = "1030";

        m_wist.logImpact(
          "0010",
          "0003",
          new VbztComment("2095", id.getName()),
          new VbztComment(commentKey),
          getVxxObjectType(), getEntryKey());
      }
    }
    catch (VboInsufficientInitException e)
    {
      // impl.getLinkType() may throw.
      m_wist.logImpact(
        "0009",
        "0002",
        new VbztComment("0008", "2123"),
        new VbztComment("1005"),
        getVxxObjectType(), getEntryKey());

      VxxtTRACE.stackTrace(e);
    }
  }


  public VboDBObjectImpl getNewDBObjectImpl()
  { return new VbosDBLinkImpl(); }


  public int getVxxObjectType()
  { return 1; }


  //// Overridden Methods ////

  protected VboxDependQuery queryDependents(VbztTranslator translator)
    throws VdbSQLException, VdbLostConnectionException
  {
    // Dependents are looked up through the translator's session by this link's object and schema
    // names.
    VboxDBLinkDepend depend = new VboxDBLinkDepend(translator.getSession());
    depend.getDependents(getObjectName(), getSchemaName());
    return depend;
  }


  /**
   * With original true, the name comes from this work item and the public flag from the
   * implementation's original value; with false, both come from the implementation's current
   * values. A public link named L1 gives DROP PUBLIC DATABASE LINK "L1", and null is returned when
   * there is no implementation.
   */
  protected String getDropText(boolean original)
    throws VboInsufficientInitException
  {
    getSchemaName();
    String  objectName = getObjectName();

    VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

    if (impl == null)
      return null;

    boolean isPublic;
    if (original)
    {
      isPublic = impl.getOriginalPublic();
    }
    else
    {
      impl.getSchemaName();
      objectName = impl.getObjectName();
      isPublic   = impl.getPublic();
    }

    String dropText = (isPublic ?
      "DROP PUBLIC DATABASE LINK \"" : "DROP DATABASE LINK \"");

    dropText += objectName + "\"";

    return dropText;
  }

  // Replaces the hidden password in the definition with a placeholder
  protected String getDefinitionText()
    throws VboInsufficientInitException
  {
    String superText = super.getDefinitionText();

    // Only the first run of eight asterisks is replaced, and 8 is its length, so abc********xyz
    // becomes abcChangeThisPasswordxyz; text without the mask is returned unchanged.
    int i = superText.indexOf("********");
    if (i < 0)
      return superText;

    return superText.substring(0, i) +
        "ChangeThisPassword" +
        superText.substring(i + 8);
  }


  public void genLeftDropCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

    if (impl == null)
      return;

    // A link that was public originally gets no schema argument, while a private one passes
    // getSchemaName as the step's schema.
    if (impl.getOriginalPublic())
      script.putStep(getLeftComments(), getDropText(true), getDefinitionText());
    else
      script.putStep(getLeftComments(), getDropText(true), getDefinitionText(),
        getSchemaName());
  }


  /**
   * Writes the same drop step as genLeftDropCP, using the original public flag.
   */
  public void genLeftDropCreateCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

    if (impl == null)
      return;

    if (impl.getOriginalPublic())
      script.putStep(getLeftComments(), getDropText(true), getDefinitionText());
    else
      script.putStep(getLeftComments(), getDropText(true), getDefinitionText(),
        getSchemaName());
  }


  public void genRightCreateCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    VbosDBLinkImpl impl = (VbosDBLinkImpl)getVboDBObjectImpl();

    if (impl == null)
      return;

    // Public links are written without an owner; a private link gets an owner argument chosen
    // below.
    if (impl.getPublic())
    {
      script.putStep(getRightComments(), getDefinitionText(),
        getDropText(false));
      // Alter is nothing different than drop/create
    }
    else
    {
      String owner = null;
      // When a link that was public becomes private, the owner is the destination credential's
      // user name, upper-cased unless quoted; otherwise the implementation's schema name is used.
      if (impl.getOriginalPublic())
        owner = VxxString.upCaseIfNotQuoted(m_wist.getDestCred().username);
      else
        owner = impl.getSchemaName();

      script.putStep(getRightComments(), getDefinitionText(),
        getDropText(false), owner);
      // Alter is nothing different than drop/create
    }
  }


  /**
   * The right side of a drop and create is identical to a plain create.
   */
  public void genRightDropCreateCP(VbztScript script)
    throws VboInsufficientInitException, VdbSQLException, VdbLostConnectionException
  {
    genRightCreateCP(script);
  }
}
