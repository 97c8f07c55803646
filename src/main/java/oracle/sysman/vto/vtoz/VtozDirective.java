package oracle.sysman.vto.vtoz;

import oracle.sysman.emSDK.client.dataComponent.dataSource.EMDataSource;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vboz.VbozDirective;
import oracle.sysman.vbo.vboz.VbozDirectiveHelper;
import oracle.sysman.vbz.vbzu.VbzuBoolDiffValue;
import oracle.sysman.vbz.vbzu.VbzuDiffAttribute;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vbz.vbzu.VbzuDiffEntry;
import oracle.sysman.vbz.vbzu.VbzuDiffEntryEnum;
import oracle.sysman.vbz.vbzu.VbzuDiffSubobject;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vto.VtoAdminObjectEvent;
import oracle.sysman.vto.VtoAdminObjectEventList;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Class implementing administration object for an Admin Client directive propagule.
 * <p>
 */
public class VtozDirective extends VtozPropagule
{

    /* Resource bundle of messages specific to the directive propagule. */
    private static MessageBundle   m_vtozMsgBundle = VtozPropertySheet.m_vtozMsgBundle;

    /* A collection of latent changes that cannot be represented in the definition table. */
    private VbzuDiffCollection     m_exceptionDiffs = null;

    /* Instance variable used to store the database server of the backend propagule of this object. */
    private VboDBServer            m_dbServer       = null;

    /* Instance variable used to store the object's general page. */
    private VtozDirectiveGenPage   m_genPage        = null;

    /**
     * Constructor for creating a new directive propagule in-memory.
     */
    public VtozDirective()
    {
    }

    /**
     * Constructor for creating a new directive propagule in-memory.
     * <p>
     * @param type the type of the directive
     * @param creds target credentials for this framework
     * @param vboDBServer a database server object to use during validation
     * @param application an instance of an Admin Client application
     * @exception VtoCreationFailureException if the new VBO backend propagule could not be instantiated
     */
    public VtozDirective( String type, VxxTargetCredentials creds, int backendFlags, VboDBServer vboDBServer, VtzApplication application ) throws VtoCreationFailureException
    {
        // Every constructor also keeps the server locally so getDBServer can return it.
        super("oracle.sysman.vbo.vboz.VbozDirective", type, creds, backendFlags, vboDBServer, application);
        this.m_dbServer = vboDBServer;
    }

    /**
     * Constructor for creating a new VTO propagule for an existing VBO backend propagule.<p>
     *
     * @param creds target credentials for this framework
     * @param vboDBServer a database server object to use during validation
     * @param appliction an instance of an Admin Client application
     * @exception VtoCreationFailureException if the new VBO backend propagule could not be instantiated
     */
    public VtozDirective ( VxxTargetCredentials creds, VboDBServer vboDBServer, VtzApplication application ) throws VtoCreationFailureException
    {
        super("oracle.sysman.vbo.vboz.VbozDirective", creds, vboDBServer, application);
        this.m_dbServer = vboDBServer;
    }

    /**
     * Constructor for creating a Directive from an existing propagule.
     * <p>
     * @param admObj existing admin object
     * @param creds target credentials for this framework
     * @param vboDBServer a database server object to use during validation
     * @param appliction an instance of an Admin Client application
     * @exception VtoCreationFailureException if the new VBO backend propagule could not be instantiated
     */
    public VtozDirective ( VtoObject admObj, VxxTargetCredentials creds, VboDBServer vboDBServer, VtzApplication application ) throws VtoCreationFailureException
    {
        super("oracle.sysman.vbo.vboz.VbozDirective", admObj, creds, vboDBServer, application);
        this.m_dbServer = vboDBServer;
    }

    /**
     * Constructor for creating a backend propagule in-memory, using an IDLSession.
     * <p>
     * @param backendType the type of the propagule to instantiate
     * @param session an open session to use for backend operations
     * @param sessionFlags flags indicating dump or full operations, among other purposes
     * @param validationDbServer a destination database for bootstrap scripting
     * @param application an instance of an Admin Client application
     * @exception VtoCreationFailureException if the new VBO backend propagule could not be instantiated
     */
    public VtozDirective ( String backendType, VdbIDLSession session, int sessionFlags, VboDBServer validationDbServer, VtzApplication application ) throws VtoCreationFailureException
    {
        super("oracle.sysman.vbo.vboz.VbozDirective", backendType, session, sessionFlags, validationDbServer, application);
        this.m_dbServer = validationDbServer;
    }

    /**
     * Constructor for creating a backend propagule in-memory, using an IDLSession.
     * <p>
     * @param backendType the type of the propagule to instantiate
     * @param session an open session to use for backend operations
     * @param sessionFlags flags indicating dump or full operations, among other purposes
     * @param validationDbServer a destination database for bootstrap scripting
     * @exception VtoCreationFailureException if the new VBO backend propagule could not be instantiated
     */
    public VtozDirective ( String backendType, VdbIDLSession session, int sessionFlags, VboDBServer validationDbServer ) throws VtoCreationFailureException
    {
        // Variant with no application; null is passed to the superclass in its place.
        super("oracle.sysman.vbo.vboz.VbozDirective", backendType, session, sessionFlags, validationDbServer, null);
        this.m_dbServer = validationDbServer;
    }

    /**
     * Constructor for creating a VTO propagule for an existing VBO backend propagule.<p>
     *
     * @param session an open session to the backend database
     * @param vboDBServer a database server object to use during validation
     * @param application an instance of an Admin Client application
     * @exception VtoCreationFailureException if the new VTO propagule could not be instantiated
     */
    public VtozDirective ( VdbIDLSession session, VboDBServer vboDBServer, VtzApplication application ) throws VtoCreationFailureException
    {
        super("oracle.sysman.vbo.vboz.VbozDirective", session, vboDBServer, application);
        this.m_dbServer = vboDBServer;
    }

    /**
     * Constructor for creating a VTO propagule for an existing VBO backend propagule.<p>
     *
     * @param session an open session to the backend database
     * @param vboDBServer a database server object to use during validation
     * @exception VtoCreationFailureException if the new VTO propagule could not be instantiated
     */
    public VtozDirective ( VdbIDLSession session, VboDBServer vboDBServer ) throws VtoCreationFailureException
    {
        super("oracle.sysman.vbo.vboz.VbozDirective", session, vboDBServer, null);
        this.m_dbServer = vboDBServer;
    }

    /**
     * Constructor for creating a VTO propagule from an existing admin object.<p>
     *
     * @param admObj existing admin object
     * @param session an open session to the backend database
     * @param vboDBServer a database server object to use during validation
     * @param application an instance of an Admin Client application
     * @exception VtoCreationFailureException if the new VTO propagule could not be instantiated
     */
    public VtozDirective ( VtoObject admObj, VdbIDLSession session, VboDBServer vboDBServer, VtzApplication application ) throws VtoCreationFailureException
    {
        super("oracle.sysman.vbo.vboz.VbozDirective", admObj, session, vboDBServer, application );
        this.m_dbServer = vboDBServer;
    }

    /**
     * Returns a reference to the underlying <code>VboDBServer</code>.
     * <p>
     * @return a reference to the underlying <code>VboDBServer</code>
     */
    protected VboDBServer getDBServer()
    {
        return m_dbServer;
    }

    /**
     * Returns the string type name of this object.
     * <p>
     * @return the string type name of this object
     */
    public String getType()
    {
        return "oracle_sysman_directive";
    }

    /** 
     * Gets the display name of this type of object.
     * <p>
     * @return the display name of this type of object
     */
    public String getDisplayName()
    {
        return m_vtozMsgBundle.getMessage("3003", false);
    }

    /**
     * Returns the page at the specified index.
     * <p>
     * @param index the index of the page
     * @return the page at the specified index
     */
    public VtoPropertyPage getPageAt(int index)
    {
        // Only index 0 has a page. Each call builds a new general page and replaces the one
        // getGenPage returns.
        VbozDirective backendObj = VbozDirectiveHelper.narrow( getBackendObj() );

        switch (index)
        {
            case 0:
                m_genPage = new VtozDirectiveGenPage(this, backendObj);
                return m_genPage;

            default:
                return null;
        }
    }

    /**
     * Returns the general page associated with this propagule.
     * <p>
     * @return the general associated with this propagule
     */
    public VtozDirectiveGenPage getGenPage()
    {
        // Null until getPageAt(0) has been called.
        return m_genPage;
    }
    /**
     * Gets the directive backend object associated with this admin object.
     * <p>
     * @return a directive backend object.
     */
    public VbozDirective getBackendDirectiveObj()
    {
        return VbozDirectiveHelper.narrow(getBackendObj());
    }
    /**
     * Sets the list of changes to the permanent script of a compiled directive.
     * <p>
     * @param diffs a list of changes
     */
    public void setExceptionDiffs( VbzuDiffCollection diffs )
    {
        // Must be set before a property sheet saves; VtozDirEditPSBase iterates these diffs
        // without checking for null.
        m_exceptionDiffs = diffs;
    }
    /**
     * Gets the list of changes made to the permanent script of a compiled directive.
     * <p>
     * @return a list of changes made to the permanent script of a compiled directive
     */
    public VbzuDiffCollection getExceptionDiffs()
    {
        return m_exceptionDiffs;
    }

    /**
     * Returns the data source that shows the changes made to the definition table.
     *
     * @param changes a list of changes made to the definition table
     */
    public static EMDataSource getChangesDataSource(VbzuDiffCollection changes)
    {
        // Without exceptions, the exception row index of the result is -1.
        return getChangesDataSource(changes, null);
    }

    /**
     * Returns the data source that shows the changes made to the definition table.
     *
     * @param changes a list of changes made to the definition table
     * @param exceptions a list of changes that cannot be represented in the
     *        definition table
     */
    public static VtozDiffsDataSource getChangesDataSource(VbzuDiffCollection changes, VbzuDiffCollection exceptions)
    {
        // Three columns, matching colCount below: subobject or prefix, attribute, new value.
        String[] fields = { m_vtozMsgBundle.getMessage("3004", false),
                            m_vtozMsgBundle.getMessage("3005", false),
                            m_vtozMsgBundle.getMessage("3006", false) };

        String[][] givenDiffs = null;
        int exceptionDiffsRowIndex = -1;
        int rowCount=0, colCount=3;
   
        // Rows are sized for one entry per row. Because an existence entry shares its row with the
        // following attribute of the same subobject, fewer rows may be filled; unused trailing
        // rows stay null.
        if ( changes != null )
            rowCount += changes.getSize();
        if (exceptions != null)
            rowCount += exceptions.getSize();

        givenDiffs = new String[rowCount][colCount];

        // After this call, rowCount is the first free row, which is where the exception rows
        // begin. It stays -1 when there are no exceptions.
        rowCount = composeChanges(changes, givenDiffs, "CURRENT", 0);
        if ( (exceptions != null) && (exceptions.getSize() > 0) )
        {
           exceptionDiffsRowIndex = rowCount;
           rowCount = composeChanges(exceptions, givenDiffs, "EXCEPTION", rowCount);
        }

        return new VtozDiffsDataSource(fields, givenDiffs, exceptionDiffsRowIndex);
    }
    /**
     * This method composes rows and column for a given VbzuDiffCollection object.
     * <p>
     */
    private static int composeChanges(VbzuDiffCollection changes, String[][] givenDiffs, String type, int rowIndex)
    {
        // Stepped back one so the first increment in the loop lands on rowIndex itself.
        rowIndex--;

        if ( (changes != null) && (changes.getSize() > 0) )
        {
            VbzuDiffEntry diffEntry = null;
            VbzuDiffEntryEnum enNext = null;
            VbzuDiffAttribute diffAtt = null;
            String prefix = "";
            boolean isExistenceAttr = false;

            VbzuDiffSubobject lastSubObjectType = null;
            String lastSubObjectName = "";
            boolean sameSubObject = false;

            enNext = changes.elements();
            diffEntry = null;
            while ((diffEntry = enNext.nextEntry()) != null)
            {
               diffAtt = diffEntry.getAttributeType();
                // Entries without a subobject (NONE) never count as the same subobject, so each
                // one gets its own row.
                sameSubObject = (lastSubObjectType == diffEntry.getSubObjectType()) && (lastSubObjectName.equals(diffEntry.getSubObjectIdName())) &&
                                   (lastSubObjectType != VbzuDiffSubobject.NONE);

                // An existence entry leaves columns 1 and 2 empty; the next attribute of the same
                // subobject fills that row instead of starting a new one. Example: an existence
                // entry for X followed by two attributes of X uses 2 rows out of 3 allocated.
                if (sameSubObject && isExistenceAttr)
                {
                    // the attribute goes into the row of the preceding existence entry
                    isExistenceAttr = false;
                }
                else
                {
                    lastSubObjectType = diffEntry.getSubObjectType();
                    lastSubObjectName = diffEntry.getSubObjectIdName();

                    rowIndex++;
                    prefix = "";

                    if (diffAtt.equals(VbzuDiffAttribute.EXISTENCE))
                    {
                        isExistenceAttr = true;

                        // The existence prefix is 3007 when the new value is TRUE, otherwise 3008.
                        if (diffEntry.getNewValue().equals(VbzuBoolDiffValue.TRUE))
                            prefix = m_vtozMsgBundle.getMessage("3007", false) + " ";
                        else
                            prefix = m_vtozMsgBundle.getMessage("3008", false) + " ";
                    }
                    else
                    {
                        isExistenceAttr = false;
                        if (sameSubObject)
                        {
                            prefix = "    ";
                        }
                        else
                            prefix = m_vtozMsgBundle.getMessage("3009", false) + " ";
                    }

                    if ( !diffEntry.getSubObjectType().equals(VbzuDiffSubobject.NONE) && !sameSubObject)
                        givenDiffs[rowIndex][0] = prefix + diffEntry.getSubObjectType() + " " + diffEntry.getSubObjectIdName();
                    else
                        givenDiffs[rowIndex][0] = prefix;
                }

                // Existence rows get their attribute and value only from the following entry. If a
                // different subobject follows, columns 1 and 2 of that row stay null.
                if (!isExistenceAttr)
                {
                    givenDiffs[rowIndex][1] = diffAtt.toString();
                    givenDiffs[rowIndex][2] = diffEntry.getNewValue().toString();
                }
            }
        }

        return ++rowIndex;
    }
    /**
     * Returns the the class name of the property sheet.
     */
    public String getPropertySheetClassName()
    {
        return "oracle.sysman.vto.vtoz.VtozDirectivePropertySheet";
    }

    /**
     * Constructs and returns a corresponding admin event that represents the modification
     * of this object with the Admin Client.
     * <p>
     * @return the modified event of this object
     */
    protected VtoAdminObjectEvent constructModifiedEvent()
    {
        VbozDirective backendObj = VbozDirectiveHelper.narrow(getBackendObj());

        // The event carries the backend directive's name and this object's type.
        return new VtoAdminObjectEventList(this, 1,
                                           getType(), backendObj.getName(), null);
    }
    /**
     * Returns the version diffCollection for a given directive.
     * @param theDiffs the diffs to compare against the version
     * @param versionNo the version number
     */
    public VbzuDiffCollection getVersionDiffCollection(VbzuDiffCollection theDiffs, int versionNo)
    {
        byte[]                           diffs = null;
        VbzuDiffCollection               result = null;
        VbozDirective                vbozDirective  = null;

        vbozDirective = VbozDirectiveHelper.narrow( getBackendObj() );

        // On VboInitFailureException the trace is printed and 9109 is shown; diffs then stays null
        // when it is passed on.
        try
        {
            diffs = vbozDirective.getVersionDiffCollection(theDiffs.toByteArray(), versionNo);
        }
        catch ( VboInitFailureException ie )
        {
            ie.printStackTrace();
            showAlert(m_vtozMsgBundle.getMessage("9109", false));
        }

        result = VbzuDiffCollection.fromByteArray(diffs);

        return result;
    }
    /**
     * Method for showing an alert dialog with the given string.
     * <p>
     * @param someMessage the message to show
     */
    private void showAlert(String someMessage)
    {
        AppAlert tmpAlert = getVtzApp().getEwtAlert(someMessage, 0, 4);
        tmpAlert.runAlert();
        // Disposed only after runAlert returns.
        tmpAlert.dispose();
    }
}
