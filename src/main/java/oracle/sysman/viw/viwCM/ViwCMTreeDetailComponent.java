package oracle.sysman.viw.viwCM;

import java.awt.Image;
import java.io.File;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSimpleRoot;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeRootNode;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The tree of the concurrent manager reports: one node per database service
 * (the Applications instance), holding the tuning advisor and the folders of
 * queue, request and program reports. Opens reports, connects the selected
 * service and keeps the report options as preferences.
 *
 * Preference keys: preferences of a direct login are kept in the file
 * viwcm.properties in the user's home directory, under
 * "report/&lt;internal label&gt;/&lt;option key&gt;". Test preferences given
 * by setPreferenceTESTING are read under
 * "&lt;prefix&gt;&lt;service&gt;/report/&lt;internal label&gt;/&lt;option key&gt;".
 */
public class ViwCMTreeDetailComponent extends ViwTreeDetailComponent
{
  public ViwCMTreeDetailComponent(ViwApp app)
  {
    super(app);
  }

  protected String getType()
  {
    return "oracle_sysman_viw_viwCM";
  }

  protected ApplicationName createApplicationName()
  {
    return new ApplicationName("oracle.com", ViwCMUtil.getMessage("3000"));
  }

  protected String getLaunchContextType()
  {
    return SERVICE_TYPE;
  }

  protected Image getRHSImage()
  {
    return ViwCMUtil.getImage("1000");
  }

  protected Image getAppTitleImage()
  {
    return ViwCMUtil.getImage("1015");
  }

  protected void showAboutBox()
  {
    new ViwCMAboutDialog((BufferedFrame) getApp().getFrame()).runAlert();
  }

  /**
   * Creates the invisible root and a node for each service to start with:
   * the service of a direct login, else the target of the launch context,
   * else every database target of the management server.
   */
  protected void initTree()
  {
    getTreeMaster().getTree().setRoot(new DTreeSimpleRoot());

    if (m_client.wasAlternateLogin())
    {
      VxxTargetCredentials cred = m_client.getCredentials();
      if (cred != null)
        addNode(cred.service);
      return;
    }

    try
    {
      Object context = getApp().getLaunchContext();
      if (context instanceof LaunchContext &&
          ((LaunchContext) context).targetIdentifier != null)
      {
        addNode(((LaunchContext) context).targetIdentifier);
        return;
      }

      Target[] targets = m_client.getTargetManager().getTargets(SERVICE_TYPE);
      for (int i = 0; targets != null && i < targets.length; i++)
        addNode(targets[i].name);
    }
    catch (Exception e)
    {
      // no targets: services are added through Add Connection
      ViwUtil.TRACE(e);
    }
  }

  /**
   * Opens a report window on the selected report, for the service of the
   * selection; connects first if the service has no session.
   */
  public void openItem(ViwTreeObj item)
  {
    if (!(item instanceof ViwCMTreeObjReport))
      return;

    String service = getSelectedServiceName();
    if (service == null)
      return;

    if (getSessionManager().getTargetSession(service) == null)
      return;

    new ViwCMReportFrame(service, (ViwCMTreeObjReport) item, getApp());
  }

  /**
   * Selects and expands the node of the service, adding it when missing.
   */
  public void expandNode(String nodeName)
  {
    TreeRootNode node = findNode(nodeName);
    if (node == null)
    {
      addNode(nodeName);
      node = findNode(nodeName);
    }
    getTreeMaster().getTree().getSelection().selectItem(node);
    node.setExpanded(true);
  }

  /**
   * Adds a node for the service unless it has one, and selects the node.
   */
  public void addNode(String nodeName)
  {
    TreeRootNode node = findNode(nodeName);
    DataDrivenTree tree = getTreeMaster().getTree();
    if (node == null)
    {
      if (tree.getRoot() == null)
        tree.setRoot(new DTreeSimpleRoot());
      node = new TreeRootNode(nodeName,
                              new ViwCMRootProxy(tree),
                              new ViwCMRootDataSource(tree),
                              ViwCMUtil.getImage("1003"),
                              SERVICE_TYPE);
      ((DTreeSimpleRoot) tree.getRoot()).addItem(node);
    }
    tree.getSelection().selectItem(node);
  }

  /**
   * Connects to the service of the selected node and expands the node.
   */
  public void doConnect()
  {
    String service = getSelectedServiceName();
    if (service == null)
      return;

    if (getSessionManager().getTargetSession(service, true) != null)
      expandNode(service);
  }

  /**
   * @return metadata of the service of the selection, or null when nothing is selected
   */
  public ViwCMMetaData getSelectedMetaData()
  {
    String service = getSelectedServiceName();
    return (service == null) ? null : getSessionManager().getMetaData(service);
  }

  /**
   * Keeps test preferences for the reports of a service; each report of the
   * service reads them when it is first selected.
   * @param serviceName service whose reports get the preferences
   * @param properties test properties
   * @param prefix key prefix, followed by the service name and separator
   * @param seperator key separator
   */
  public void setPreferenceTESTING(String serviceName, Properties properties,
                                   String prefix, String seperator)
  {
    getTestPreferences().put(serviceName.toUpperCase(),
                             new Object[] { properties, prefix + serviceName + seperator, seperator });
  }

  /**
   * Hands the preferences to a report the first time it is selected.
   */
  public void updateCurrentSelection(ViwTreeObj obj)
  {
    if (obj instanceof ViwTreeObjReport && !getPreferenceReports().contains(obj))
    {
      ViwTreeObjReport report = (ViwTreeObjReport) obj;
      getPreferenceReports().addElement(report);

      if (m_bPreference)
        report.setPreference(true, getProperties(), getPreferencePrefix(), getPreferenceSeperator());

      String service = getSelectedServiceName();
      Object[] test = (service == null) ? null
                      : (Object[]) getTestPreferences().get(service.toUpperCase());
      if (test != null)
        report.setPreference(true, (Properties) test[0], (String) test[1], (String) test[2]);
    }
    super.updateCurrentSelection(obj);
  }

  /**
   * Enabling lets reports read the preferences; disabling writes the options
   * of every report shown into the preferences, before they are saved.
   */
  protected void setPreference(boolean enable)
  {
    if (!enable && m_bPreference)
    {
      Vector reports = getPreferenceReports();
      for (int i = 0; i < reports.size(); i++)
        ((ViwTreeObjReport) reports.elementAt(i)).setPreference(false, getProperties(),
                                                             getPreferencePrefix(),
                                                             getPreferenceSeperator());
    }
    m_bPreference = enable;
  }

  protected String getPreferenceFileName()
  {
    return new File(System.getProperty("user.home"), "viwcm.properties").getPath();
  }

  protected String getPreferenceComments()
  {
    return ViwCMUtil.getMessage("3226");
  }

  /**
   * @return the service of the selected node or of the node above the selection
   */
  private String getSelectedServiceName()
  {
    DTreeItem item = getTreeMaster().getTree().getSelection()
                                   .getSelectionRanges().getFirstItem();
    while (item != null && !(item instanceof TreeRootNode))
      item = item.getParent();
    return (item == null) ? null : ((TreeRootNode) item).getLabel();
  }

  /**
   * @return the node of the service, matched without regard to case, or null
   */
  private TreeRootNode findNode(String nodeName)
  {
    DTreeSimpleRoot root = (DTreeSimpleRoot) getTreeMaster().getTree().getRoot();
    for (int i = 0; root != null && i < root.getItemCount(); i++)
    {
      TreeRootNode node = (TreeRootNode) root.getItem(i);
      if (node.getLabel().equalsIgnoreCase(nodeName))
        return node;
    }
    return null;
  }

  private ViwSessionManager getSessionManager()
  {
    return (ViwSessionManager) m_client.getDbSessionManager();
  }

  // Created on first use: the base constructor may log on before the
  // fields of this class are initialized.
  private Vector getPreferenceReports()
  {
    if (m_prefReports == null)
      m_prefReports = new Vector();
    return m_prefReports;
  }

  private Hashtable getTestPreferences()
  {
    if (m_testPrefs == null)
      m_testPrefs = new Hashtable();
    return m_testPrefs;
  }

  /** Target type of the service nodes */
  private static final String SERVICE_TYPE = "oracle_sysman_database";

  /** Reports that were selected, which read and write the preferences */
  private Vector    m_prefReports;
  /** Test preferences by upper case service name: properties, prefix, separator */
  private Hashtable m_testPrefs;
  /** Whether the user's preferences are in use */
  private boolean   m_bPreference;
}
