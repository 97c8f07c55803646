// Stand-in for the management console's app container: starts one hosted application, tool or integration by class name.
package oracle.sysman.emSDK.client.appContainer;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JLabel;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.adminObj.client.PropertySheet;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeProxy;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeSimpleNode;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.SystemCommandAdapter;
import oracle.sysman.emSDK.client.guiComponent.menu.MenuFactoryAdapter;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.IntegrationComponent;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.emSDK.client.integration.ServiceNodeInfo;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.InvalidLoginCredentialsException;
import oracle.sysman.emSDK.client.omsClient.OmsStandInServer;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vt.console.app.Console;
import oracle.sysman.vt.console.app.ConsoleComponent;
import oracle.sysman.vtaGallery.dragDrop.VtaEMDropTargetContext;
import oracle.sysman.vtaGallery.dragDrop.VtaEMDropTargetListener;
import oracle.sysman.vtd.VtdChart;
import oracle.sysman.vtd.VtdService;
import oracle.sysman.vtd.VtdServiceType;
import oracle.sysman.vtd.VtdSession;
import oracle.sysman.vtd.VtdTool;
import oracle.sysman.vtm.VtmPmEmbeddedAppContext;
import oracle.sysman.vtm.VtmWinMan;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.VxxTypeConstants;
import oracle.sysman.vxx.VxxTypes;

/**
 * Does the console's part for one hosted class, and no more:
 * <pre>java oracle.sysman.emSDK.client.appContainer.ConsoleLauncher &lt;class&gt; [argument ...]</pre>
 * It creates the class named on the command line (a WebApplication, a Launchable, an
 * IntegrationComponent or a tool of the performance charts), hands it the console's runtime and a
 * launch context (an application started with none of the settings below gets none, as when
 * started on its own), and calls its init and start (an integration component's initialize); a
 * tool also gets a hidden frame to parent its windows; an integration component launched for a target (the settings below) shows
 * the target's detail, as the navigator does when the target is selected. A tool of the
 * performance charts (a VtdTool) is put on the Tools menu of the chart that the arguments name
 * (cartridge, class and chart number of the chart catalog) of the target database service, which
 * the performance manager opens. The process ends when the application or chart window closes or
 * the last launched tool goes away.
 * <p>
 * A drop target listener (a VtaEMDropTargetListener) gets the console's part of a drop: the
 * selection of the settings <code>console.drag.*</code> is dragged onto the one of
 * <code>console.drop.*</code>. The listener is asked, as while dragging, whether an object of the
 * dragged type may be dropped on that selection, then, on the drop, whether this object may, and
 * only then does the drop (on the event thread); a refused drop is printed and starts nothing.
 * The process ends when no window of the drop shows any more.
 * <p>
 * Settings read (see {@link VxxStandInSettings}):
 * <ul>
 * <li><code>console.user</code>, <code>console.password</code>: the management-server user the
 *     console is logged on as (one of <code>oms.user.*</code>); unset: no logon, no client in the
 *     context.</li>
 * <li><code>console.launch.selectionType</code>, <code>console.launch.selectionIdentifier</code>,
 *     <code>console.launch.targetType</code>, <code>console.launch.targetIdentifier</code>: the
 *     selection and target the tool is launched for (a target the management server doesn't know
 *     is refused).</li>
 * <li><code>console.launch.connect</code>: <code>user/password@service[ as ROLE]</code>, a
 *     database session handed to the tool as the context's data.</li>
 * <li><code>console.drag.selectionType</code>, <code>console.drag.selectionIdentifier</code>,
 *     <code>console.drag.targetIdentifier</code>: the object dragged in the navigator (e.g.
 *     <code>oracle_sysman_table</code>, <code>SCOTT.EMP</code>, <code>ORCL</code>, or a schema's
 *     folder <code>oracle_sysman_table_folder</code>, <code>SCOTT</code>) and its database;
 *     <code>console.drop.*</code> the same for the node it is dropped on (e.g.
 *     <code>oracle_sysman_database</code>, <code>DEST</code>, <code>DEST</code>). A selection
 *     carries the object-type number of its type and a session to its database with the
 *     database's preferred credentials.</li>
 * </ul>
 */
public final class ConsoleLauncher
{
  private ConsoleLauncher()
  {
  }

  public static void main(String[] args) throws Exception
  {
    if (args.length == 0)
    {
      System.err.println("usage: ConsoleLauncher <class> [argument ...]");
      System.exit(2);
    }
    String[] appArgs = new String[args.length - 1];
    System.arraycopy(args, 1, appArgs, 0, appArgs.length);

    ClientRuntime runtime = ClientRuntime.getDefault();
    runtime.setResource(SystemCommandAdapter.RESOURCE, new SystemCommandAdapter(null));
    runtime.setResource(EMSelectionManager.RESOURCE, new EMSelectionManager());
    runtime.setResource(MenuFactoryAdapter.RESOURCE, new MenuFactoryAdapter());
    runtime.setResource("EMSDK_NTG_REG_RSC", new Registration());

    LaunchContext context = new LaunchContext();
    boolean launched = false;
    context.selectionType = VxxStandInSettings.get("console.launch.selectionType", null);
    context.selectionIdentifier = VxxStandInSettings.get("console.launch.selectionIdentifier", null);
    context.targetType = VxxStandInSettings.get("console.launch.targetType", null);
    context.targetIdentifier = VxxStandInSettings.get("console.launch.targetIdentifier", null);
    // the console launches only on the targets of its navigator: those the management server knows
    if (context.targetType != null && context.targetIdentifier != null
        && !OmsStandInServer.isKnown(new Target(context.targetIdentifier, context.targetType)))
      throw new IllegalArgumentException("the management server knows no target " + context.targetIdentifier
                                         + " of type " + context.targetType);
    launched = context.selectionType != null || context.selectionIdentifier != null
      || context.targetType != null || context.targetIdentifier != null;

    String user = VxxStandInSettings.get("console.user", null);
    if (user != null)
    {
      EMClient client = new EMClient(new ApplicationName("oracle.com", args[0]));
      try
      {
        client.silentLogin(user, VxxStandInSettings.get("console.password", ""), null);
      }
      catch (InvalidLoginCredentialsException e)
      {
        // the console does not start for a user the management server refuses
        System.err.println(e.getMessage());
        System.exit(1);
      }
      runtime.setResource("EMSDK_CLIENT_RSC", client);
      context.client = client;
      context.credentials = client.getCredential();
      launched = true;
    }

    String connect = VxxStandInSettings.get("console.launch.connect", null);
    if (connect != null)
    {
      String[] c = OmsStandInServer.parseConnect(connect, context.targetIdentifier);
      VxxTargetCredentials creds = new VxxTargetCredentials(c[0], c[1], c[2], c[3],
                                                            Locale.getDefault().toString());
      context.data = new VdbIDLSession(EMClient.getBackendVboDBServer().getSession(creds));
      launched = true;
    }

    Object hosted = Class.forName(args[0]).getDeclaredConstructor().newInstance();
    if (hosted instanceof WebApplication)
    {
      WebApplication app = (WebApplication) hosted;
      app.setCommandLineArgs(appArgs);
      if (launched)
        app.setLaunchContext(context);
      app.init();
      app.start();
      if (app.getFrame() == null)
        System.exit(1);
      app.getFrame().addWindowListener(new WindowAdapter()
      {
        public void windowClosed(WindowEvent e)
        {
          exitAfterJobs();
        }
      });
    }
    else if (hosted instanceof Launchable)
    {
      Launchable tool = (Launchable) hosted;
      LaunchComponent launcher = LaunchComponent.getDefault();
      launcher.setOnLastRemoved(new Runnable()
      {
        public void run()
        {
          exitAfterJobs();
        }
      });
      context.frame = new oracle.ewt.lwAWT.BufferedFrame();
      tool.setLaunchContext(context);
      tool.setLaunchComponent(launcher);
      launcher.addLaunchedApp(tool);
      tool.init();
      tool.start();
    }
    else if (hosted instanceof IntegrationComponent)
    {
      new ConsoleComponent(new Console());
      ((IntegrationComponent) hosted).initialize(runtime, 7);
      if (context.targetType != null && context.targetIdentifier != null)
        showTarget(runtime, context.targetType, context.targetIdentifier);
    }
    else if (hosted instanceof VtdTool)
    {
      if (appArgs.length != 3 || context.targetType == null || context.targetIdentifier == null)
        throw new IllegalArgumentException("usage: ConsoleLauncher <tool> <cartridge> <class> <chart>, "
                                           + "with console.launch.targetType and console.launch.targetIdentifier");
      VtdSession session = new VtdSession(VtmPmEmbeddedAppContext.getAppContext(null, (EMClient) context.client));
      VtdService service = new VtdService(session, context.targetIdentifier,
                                          VtdServiceType.getServiceType(context.targetType));
      service.connectToService();
      VtdChart chart = new VtdChart();
      chart.setExtCartridge(appArgs[0]);
      chart.setExtClass(Integer.parseInt(appArgs[1]));
      chart.setId(Integer.parseInt(appArgs[2]));
      chart.getExtChartHeader(service);
      chart.loadAncestors(service);
      Vector tools = new Vector();
      tools.addElement(hosted);
      VtmWinMan.launch(null, chart, tools).addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          System.exit(0);
        }
      });
    }
    else if (hosted instanceof VtaEMDropTargetListener)
      drop((VtaEMDropTargetListener) hosted, context);
    else
      throw new IllegalArgumentException(args[0] + " is not a class the console hosts");
  }

  /**
   * Drops the dragged selection on the other, as the navigator does when the listener accepts
   * both, then ends when no window shows.
   */
  private static void drop(final VtaEMDropTargetListener listener, LaunchContext context) throws Exception
  {
    final EMSelection dragged = selection("console.drag.");
    final EMSelection target = selection("console.drop.");
    if (!listener.isDropAllowed(dragged.getType(), target) || !listener.isDropAllowed(dragged, target))
    {
      System.err.println("the drop of " + dragged + " on " + target + " is refused");
      System.exit(1);
    }
    final VtaEMDropTargetContext drop = new VtaEMDropTargetContext(new BufferedFrame(), context.credentials);
    EventQueue.invokeAndWait(new Runnable()
    {
      public void run()
      {
        listener.drop(dragged, target, drop);
      }
    });
    Toolkit.getDefaultToolkit().addAWTEventListener(e -> exitWhenNoWindowShows(), AWTEvent.WINDOW_EVENT_MASK);
    exitWhenNoWindowShows();
  }

  private static void exitWhenNoWindowShows()
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++)
      if (windows[i].isShowing())
        return;
    exitAfterJobs();
  }

  /** A selection of the navigator: <code>&lt;prefix&gt;selectionType</code>, ... of the settings. */
  private static EMSelection selection(String prefix) throws Exception
  {
    String type = VxxStandInSettings.get(prefix + "selectionType", null);
    String id = VxxStandInSettings.get(prefix + "selectionIdentifier", null);
    String target = VxxStandInSettings.get(prefix + "targetIdentifier", null);
    if (type == null || id == null || target == null)
      throw new IllegalArgumentException("a drop needs " + prefix + "selectionType, " + prefix
                                         + "selectionIdentifier and " + prefix + "targetIdentifier");
    if (!OmsStandInServer.isKnown(new Target(target, OmsStandInServer.DATABASE_TYPE)))
      throw new IllegalArgumentException("the management server knows no database " + target);
    EMSelection selection = new EMSelection(type, id);
    selection.setTargetName(target);
    selection.setTargetType(OmsStandInServer.DATABASE_TYPE);
    selection.setVxxType(VxxTypeConstants.emTypeStringToTypeIndex(VxxTypes.getInstanceType(type)));
    String[] c = OmsStandInServer.getPreferredCredential(target);
    if (c != null)
      selection.setTargetSession(new VdbIDLSession(EMClient.getBackendVboDBServer().getSession(
        new VxxTargetCredentials(c[0], c[1], c[2], c[3], Locale.getDefault().toString()))));
    return selection;
  }

  /** Ends the console once the jobs it submitted to the management server in this process have run. */
  private static void exitAfterJobs()
  {
    try
    {
      OmsStandInServer.awaitJobs();
    }
    catch (InterruptedException e)
    {
      // ends at once
    }
    System.exit(0);
  }

  /**
   * Does what the navigator does when a target is selected: the proxy registered for the target's
   * type shows the target's detail (its property page) in the detail area, here a window of its own.
   */
  private static void showTarget(ClientRuntime runtime, String type, String name) throws Exception
  {
    ServiceNodeInfo[] infos = ((Registration) runtime.getResource("EMSDK_NTG_REG_RSC")).getServiceNodes();
    ServiceNodeInfo info = null;
    for (int i = 0; i < infos.length; i++)
      if (infos[i].type.equals(type))
        info = infos[i];
    if (info == null)
      throw new IllegalArgumentException("no target type " + type + " is registered");
    DataDrivenTree tree = new DataDrivenTree();
    TreeProxy proxy = (TreeProxy) Class.forName(info.proxyClassName).getConstructor(DataDrivenTree.class)
                                       .newInstance(tree);
    TreeSimpleNode node = new TreeSimpleNode(name, null, proxy, type);
    Object detail = proxy.getDetail(node);
    BufferedFrame frame = new BufferedFrame();
    frame.setTitle(name);
    frame.add(detail instanceof Component ? (Component) detail : new JLabel(String.valueOf(detail)));
    frame.setSize(640, 480);
    frame.addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent e)
      {
        System.exit(0);
      }
    });
    frame.setVisible(true);
    Object sheet = (detail instanceof ScrollBox) ? ((ScrollBox) detail).getContent() : detail;
    if (sheet instanceof PropertySheet)
      ((PropertySheet) sheet).reinit();
  }
}
