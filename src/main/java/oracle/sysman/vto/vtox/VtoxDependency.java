package oracle.sysman.vto.vtox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoCreationFailureException;
import oracle.sysman.vto.VtoDBObject;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vto.VtoPropertySheet;
import oracle.sysman.vxx.VxxTypeConstants;

/**
 * The dependencies of a database object: the objects it depends on and the objects depending
 * on it, read from the dictionary (SYS.DBA_DEPENDENCIES) of the object's database and shown in
 * two pages of a dependency sheet.
 */
public class VtoxDependency extends VtoDBObject implements ActionListener
{
    /**
     * Page types.
     */
    public static final int DEPENDENCIES = 0;
    public static final int DEPENDENTS   = 1;

    protected static MessageBundle m_vtoxMsgBundle = new MessageBundle("Vto");

    private static final String DEPENDENCIES_SQL =
        "select referenced_owner, referenced_name, referenced_type from sys.dba_dependencies "
        + "where owner = ? and name = ? order by referenced_type, referenced_owner, referenced_name";
    private static final String DEPENDENTS_SQL =
        "select owner, name, type from sys.dba_dependencies "
        + "where referenced_owner = ? and referenced_name = ? order by type, owner, name";

    private int                m_objType;
    private String             m_qName;
    private VdbIDLSession      m_session;
    private ApplicationAdapter m_sysCmdAdapter;
    private EMSelectionManager m_selectionManager;
    private VtoPropertySheet   m_propSheet;
    private EMSelection[]      m_selectionList;

    /**
     * @param type    the type index of the object (VxxTypeConstants)
     * @param qName   the qualified name of the object ("SCHEMA.NAME")
     * @param session the session of the object's database
     * @param server  the database object server
     */
    public VtoxDependency(int type, String qName, VdbIDLSession session, VboDBServer server)
        throws VtoCreationFailureException
    {
        super(server);
        m_objType = type;
        m_qName = qName;
        m_session = session;
    }

    /**
     * @param sysCmdAdapter    the adapter system commands on the listed objects go to
     * @param loader           not used: the sheet gets its loader from the sheet manager
     * @param selectionManager the selection manager the selected objects are handed to
     */
    public VtoxDependency(int type, String qName, VdbIDLSession session, VboDBServer server,
                          ApplicationAdapter sysCmdAdapter, ImageLoader loader,
                          EMSelectionManager selectionManager)
        throws VtoCreationFailureException
    {
        this(type, qName, session, server);
        m_sysCmdAdapter = sysCmdAdapter;
        m_selectionManager = selectionManager;
    }

    public String getType()
    {
        return "oracle_sysman_dependencies";
    }

    public String getDisplayName()
    {
        return m_vtoxMsgBundle.getMessage("5001", false);
    }

    public String getName()
    {
        return m_qName;
    }

    public int getObjectType()
    {
        return m_objType;
    }

    public VdbIDLSession getDependencySession()
    {
        return m_session;
    }

    public int getNumBasicPages()
    {
        return 2;
    }

    public int getNumAdvancedPages()
    {
        return 2;
    }

    public VtoPropertyPage getPageAt(int index)
    {
        if (index == DEPENDENCIES || index == DEPENDENTS)
            return new VtoxDependencyPage(this, index);
        return null;
    }

    public String getPropertySheetDialogTitle()
    {
        return m_vtoxMsgBundle.getMessage("5002", false, new Object[] { m_qName });
    }

    public boolean isCreating()
    {
        return false;
    }

    /**
     * Creates the dependency sheet of this object and remembers it.
     */
    public VtoPropertySheet getPropertySheet(ImageLoader loader)
    {
        m_propSheet = _getPropertySheet(loader);
        return m_propSheet;
    }

    protected VtoPropertySheet _getPropertySheet(ImageLoader loader)
    {
        return new VtoxDependencySheet(loader);
    }

    /**
     * @return the sheet showing this object, or null
     */
    public VtoPropertySheet getPropSheet()
    {
        return m_propSheet;
    }

    /**
     * Reads the objects this object depends on, or the objects depending on it.
     * @param pageType DEPENDENCIES or DEPENDENTS
     * @return one VtoxDependNode-ready row per object: owner, name, dictionary type
     */
    public String[][] queryDependencies(int pageType) throws VdbSQLException, VdbLostConnectionException
    {
        String owner = "";
        String name = m_qName;
        int dot = m_qName.indexOf('.');
        if (dot != -1 && VxxTypeConstants.isSchemaType(m_objType))
        {
            owner = m_qName.substring(0, dot);
            name = m_qName.substring(dot + 1);
        }
        String[][] rows = m_session.executeQueryWithBinds(
            (pageType == DEPENDENCIES) ? DEPENDENCIES_SQL : DEPENDENTS_SQL, new String[] { owner, name });
        return (rows == null) ? new String[0][] : rows;
    }

    /**
     * Maps a dictionary type name (e.g. "PACKAGE BODY") to its type index, or -1.
     */
    public static int dictionaryTypeToIndex(String type)
    {
        String[] names = { "CLUSTER", "DATABASE LINK", "DATAFILE", "FUNCTION", "INDEX", "PACKAGE",
                           "PACKAGE BODY", "PROCEDURE", "PROFILE", "ROLE", "ROLLBACK SEGMENT",
                           "SEQUENCE", "SYNONYM", "TABLE", "TABLESPACE", "TRIGGER", "USER", "VIEW" };
        for (int i = 0; i < names.length; i++)
            if (names[i].equalsIgnoreCase(type))
                return i;
        if ("TYPE".equalsIgnoreCase(type))
            return 30;
        if ("MATERIALIZED VIEW".equalsIgnoreCase(type) || "SNAPSHOT".equalsIgnoreCase(type))
            return 32;
        return -1;
    }

    /**
     * Keeps the nodes selected in a page and hands them to the selection manager.
     */
    void setSelectedNodes(Vector nodes)
    {
        m_selectionList = new EMSelection[nodes.size()];
        for (int i = 0; i < nodes.size(); i++)
        {
            VtoxDependNode node = (VtoxDependNode) nodes.elementAt(i);
            EMSelection sel = new EMSelection(VxxTypeConstants.typeIndextoName(node.getQType()), node.getQName());
            sel.setVxxType(node.getQType());
            sel.setVtoType(VxxTypeConstants.typeIndextoVtoClassName(node.getQType()));
            sel.setTargetSession(m_session);
            if (m_session != null)
                sel.setTargetName(m_session.getService());
            sel.setData(node);
            m_selectionList[i] = sel;
        }
        if (m_selectionManager != null && m_selectionList.length > 0)
            m_selectionManager.setSelections(m_selectionList);
    }

    /**
     * @return the selections of the nodes last selected, or null
     */
    public EMSelection[] getSelectionList()
    {
        return m_selectionList;
    }

    /**
     * @return the adapter system commands on the listed objects go to, or null
     */
    public ApplicationAdapter getSysCmdAdapter()
    {
        return m_sysCmdAdapter;
    }

    /**
     * The sheet's refresh button reads the dependencies again.
     */
    public void actionPerformed(ActionEvent e)
    {
        if (m_propSheet instanceof VtoxDependencySheet
            && e.getSource() == ((VtoxDependencySheet) m_propSheet).getRefreshButton())
            m_propSheet.reinitFromDatasource();
    }
}
