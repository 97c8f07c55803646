package oracle.sysman.viw.viwCM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.grid.Grid;
import oracle.ewt.header.Header;
import oracle.ewt.table.SpreadTable;
import oracle.sysman.emSDK.client.appContainer.ConsoleLauncher;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vtz.vtzp.VtzpStandIns;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The concurrent-manager reports hosted by a console logged on to the management server
 * (ConsoleLauncher ViwCMApp with console.user set): the tree holds a node for each database
 * service of the management server; a report picked there and shown with its default options
 * (Request Summary, the last week) lists the requests of the concurrent-manager tables, and in the
 * Utilization report each value stands beside the hour it belongs to; Connect on a node logs on
 * with the account typed in the Connect dialog (its password goes to the back end encrypted for
 * the console's session); a report drills down to a request's details and prints on the printer.
 */
public class ViwCMAppHostedTest
{
  @Test
  public void treeShowsTheServicesOfTheManagementServer(@TempDir Path dir) throws Exception
  {
    String out = launch(dir, Launch.class, "oms.prefcreds.CMDB=apps/apps@CMDB\n");
    assertTrue(out.contains("TREE [CMDB, HRDB]"), out);
    assertTrue(out.contains("Request Summary: 4 requests"), out);
    assertTrue(out.contains("Utilization: 70% beside 09:00-10:00"), out);
  }

  @Test
  public void connectsToAServiceWithTheAccountTypedInTheConnectDialog(@TempDir Path dir) throws Exception
  {
    String out = launch(dir, Connect.class, "");
    assertTrue(out.contains("CONNECTED CMDB"), out);
  }

  /**
   * A refresh of a report (File > Properties, OK) that the database refuses shows its error; once
   * the table is back, the next refresh shows the requests again.
   */
  @Test
  public void refreshesAReportAgainAfterARefreshThatFailed(@TempDir Path dir) throws Exception
  {
    String out = launch(dir, RefreshAfterError.class, "oms.prefcreds.CMDB=apps/apps@CMDB\n");
    assertTrue(out.contains("FIRST REFRESH: alert "), out);
    assertTrue(out.contains("SECOND REFRESH: 2 records retrieved, 2 rows"), out);
  }

  /**
   * Without a console logon the application's own logon dialog comes: a direct logon to CMDB with
   * a wrong password is refused, then the management server's logon in the same dialog is
   * accepted; CMDB's node then connects with its preferred credentials, as after that logon alone.
   */
  @Test
  public void connectsWithThePreferredCredentialsAfterARefusedDirectLogon(@TempDir Path dir) throws Exception
  {
    String out = launch(dir, LogonAfterRefusal.class, "oms.prefcreds.CMDB=apps/apps@CMDB\n", "");
    assertTrue(out.contains("CMDB: connected"), out);
  }

  private static String launch(Path dir, Class main, String extra) throws Exception
  {
    return launch(dir, main, extra, "console.user=sysman\nconsole.password=oem\n");
  }

  private static String launch(Path dir, Class main, String extra, String console) throws Exception
  {
    Path settings = dir.resolve("standin.properties");
    String data = dir.resolve("data").toString().replace('\\', '/');
    Files.write(settings, ("db.datadir=" + data + "\n"
                           + "db.service.CMDB.url=jdbc:h2:file:" + data + "/CMDB;MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;"
                           + "NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE\n"
                           + "db.service.HRDB.url=jdbc:h2:mem:hrdb\n" + extra
                           + "oms.user.SYSMAN.password=oem\n" + console)
                          .getBytes(StandardCharsets.ISO_8859_1));
    ViwCMAppBatchTest.createTables(settings);

    File log = dir.resolve("log.txt").toFile();
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                   "-cp", System.getProperty("java.class.path"),
                                   "-D" + VxxStandInSettings.FILE_PROPERTY + "=" + settings,
                                   "-Duser.home=" + dir, "-DTRACING.ENABLED=true", main.getName())
      .redirectErrorStream(true).redirectOutput(log).start();
    assertTrue(p.waitFor(120, TimeUnit.SECONDS), "the launch ends");
    String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    assertEquals(0, p.exitValue(), out);
    return out;
  }

  /**
   * Long Running Requests, its first row (request 1003, of a release class) and File > Drill Down
   * show the request's details, read with the outer joins to its class: its program under Name and
   * its requestor.
   */
  @Test
  public void drillsDownFromALongRunningRequestToItsDetails(@TempDir Path dir) throws Exception
  {
    String out = drive(dir, "", "pick CMDB/Requests/Long Running Requests;click Show Report;row 0;"
                                + "menu File/Drill Down;wait Completion Text:;wait 1003;show Request Details");
    assertTrue(out.contains("show: Request ID:\nshow: 1003\nshow: Name:\nshow: Posting\n"), out);
    assertTrue(out.contains("show: Requestor:\nshow: SYSADMIN\n"), out);
  }

  /**
   * File > Print of a report, Print in the print dialog: the printer of printer.file holds the
   * report's pages (A4, 72 dots an inch), drawn on.
   */
  @Test
  public void printsAReportOnThePrinterOfTheSettings(@TempDir Path dir) throws Exception
  {
    File printed = dir.resolve("printed.png").toFile();
    drive(dir, "printer.file=" + printed.getPath().replace('\\', '/') + "\n",
          "pick CMDB/Requests/Long Running Requests;click Show Report;cell 1003;menu File/Print;click Print;wait Close");
    BufferedImage pages = ImageIO.read(printed);
    assertTrue(pages.getWidth() >= 595 && pages.getHeight() >= 842, pages.getWidth() + "x" + pages.getHeight());
    int drawn = 0;
    for (int y = 0; y < 842; y++)
      for (int x = 0; x < 595; x++)
        drawn += (pages.getRGB(x, y) & 0xffffff) == 0xffffff ? 0 : 1;
    assertTrue(drawn > 1000, drawn + " dots drawn on the first page");
  }

  /**
   * Creates the concurrent-manager tables of CMDB (the host's stand-in, with its rows) and runs the
   * reports hosted through the user driver with those commands, returning what the driver printed;
   * the settings take the extra lines.
   */
  private String drive(Path dir, String extra, String commands) throws Exception
  {
    Path settings = dir.resolve("standin.properties");
    String data = dir.resolve("data").toString().replace('\\', '/');
    Files.write(settings, ("db.datadir=" + data + "\ndb.service.CMDB.url=jdbc:h2:file:" + data + "/CMDB;MODE=Oracle;"
                           + "DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE\n"
                           + "oms.user.SYSMAN.password=oem\nconsole.user=sysman\nconsole.password=oem\n"
                           + "oms.prefcreds.CMDB=apps/apps@CMDB\n" + extra).getBytes(StandardCharsets.ISO_8859_1));
    ViwCMAppBatchTest.createTables(settings);

    File log = dir.resolve("log.txt").toFile();
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                   "-cp", System.getProperty("java.class.path"),
                                   "-D" + VxxStandInSettings.FILE_PROPERTY + "=" + settings, "-Duser.home=" + dir,
                                   "oracle.sysman.vtz.vtzi.VtziUserDriver", commands,
                                   ConsoleLauncher.class.getName(), ViwCMApp.class.getName())
      .redirectErrorStream(true).redirectOutput(log).start();
    assertTrue(p.waitFor(120, TimeUnit.SECONDS), "the driver ends");
    String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    assertEquals(0, p.exitValue(), out);
    return out;
  }

  /**
   * Launches the application as the console does and prints the nodes at the top of its tree; then
   * shows two reports of CMDB from the tree and prints what they show.
   */
  public static class Launch
  {
    public static void main(String[] args) throws Exception
    {
      ConsoleLauncher.main(new String[] {ViwCMApp.class.getName()});
      Container frame = (Container) ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
      DataDrivenTree tree = (DataDrivenTree) find(frame, DataDrivenTree.class);
      DTreeItem root = tree.getRoot();
      StringBuffer labels = new StringBuffer();
      for (int i = 0; root != null && i < root.getItemCount(); i++)
        labels.append(i == 0 ? "" : ", ").append(root.getItem(i).getLabel());
      System.out.println("TREE [" + labels + "]");

      // the requests of the last week, in the one month they fall in (the requests column)
      Grid summary = showReport(tree, (Window) frame, "CMDB/Requests/Request Summary");
      System.out.println("Request Summary: " + (summary == null ? "no report" : summary.getDataSource().getData(3, 0) + " requests"));

      // the hour label at the height of the 70% value, as the user sees the two side by side
      Grid grid = showReport(tree, (Window) frame, "CMDB/Queues/Utilization");
      String[] beside = { "no report" };
      VtzpStandIns.waitFor(() -> {
        for (int r = 0; grid != null && r < grid.getRowCount(); r++)
          for (int c = 0; c < grid.getColumnCount(); c++)
            if ("70%".equals(grid.getDataSource().getData(c, r)))
            {
              Header hours = ((SpreadTable) grid.getParent()).getRowHeader();
              int y = grid.getLocationOnScreen().y + grid.getCellBounds(c, r).y + grid.getRowHeight(r) / 2
                      - hours.getLocationOnScreen().y;
              beside[0] = String.valueOf(hours.getDataSource().getData(hours.getItemAt(0, y)));
              return true;
            }
        return false;
      }, 30);
      System.out.println("Utilization: 70% beside " + beside[0]);
      System.exit(0);
    }

    /**
     * Selects the tree's node of the path, presses Show Report and returns the grid of the report
     * window that opens, or null when an alert opens instead.
     */
    private static Grid showReport(DataDrivenTree tree, Window frame, String path) throws Exception
    {
      List<Window> before = new ArrayList<Window>();
      for (Window w : Window.getWindows())
        if (w.isShowing())
          before.add(w);
      SwingUtilities.invokeAndWait(() -> {
        List<Object> items = new ArrayList<Object>();
        items.add(tree.getRoot());
        for (String label : path.split("/"))
        {
          DTreeItem parent = (DTreeItem) items.get(items.size() - 1);
          parent.setExpanded(true);
          for (int n = 0; n < parent.getItemCount(); n++)
            if (label.equals(parent.getItem(n).getLabel()))
              items.add(parent.getItem(n));
        }
        tree.setSelectionPath(new TreePath(items.toArray()));
      });
      VtzpStandIns.press(frame, "Show Report");
      Window[] opened = new Window[1];
      assertTrue(VtzpStandIns.waitFor(() -> {
        for (Window w : Window.getWindows())
          if (w.isShowing() && !before.contains(w))
            for (Component c : VtzpStandIns.components(w))
              if ((c instanceof Grid && ((Grid) c).getRowCount() > 0) || w instanceof AppAlert)
                opened[0] = w;
        return opened[0] != null;
      }, 60), "a report or an alert opens for " + path);
      for (Component c : VtzpStandIns.components(opened[0]))
        if (c instanceof Grid && ((Grid) c).getRowCount() > 0)
          return (Grid) c;
      return null;
    }

    /** The first component of that class in <code>c</code>. */
    static Component find(Component c, Class type)
    {
      if (type.isInstance(c))
        return c;
      Component[] children = (c instanceof Container) ? ((Container) c).getComponents() : new Component[0];
      for (int i = 0; i < children.length; i++)
      {
        Component found = find(children[i], type);
        if (found != null)
          return found;
      }
      return null;
    }
  }

  /**
   * Shows Long Running Requests of CMDB, refreshes it while its requests table is renamed, then
   * again once the table has its name back; prints what each refresh showed.
   */
  public static class RefreshAfterError
  {
    public static void main(String[] args) throws Exception
    {
      ConsoleLauncher.main(new String[] {ViwCMApp.class.getName()});
      Container frame = (Container) ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
      DataDrivenTree tree = (DataDrivenTree) Launch.find(frame, DataDrivenTree.class);
      Grid grid = Launch.showReport(tree, (Window) frame, "CMDB/Requests/Long Running Requests");
      ViwReportFrame report = (ViwReportFrame) SwingUtilities.getWindowAncestor(grid);
      sql("ALTER TABLE fnd_concurrent_requests RENAME TO fnd_requests_away");
      System.out.println("FIRST REFRESH: " + refresh(report, grid));
      sql("ALTER TABLE fnd_requests_away RENAME TO fnd_concurrent_requests");
      System.out.println("SECOND REFRESH: " + refresh(report, grid));
      System.exit(0);
    }

    private static void sql(String statement) throws Exception
    {
      try (java.sql.Connection c = oracle.sysman.vdb.VdbDatabase.connect(
             new oracle.sysman.vxx.VxxTargetCredentials("apps", "apps", "CMDB", "Normal", "en_US")))
      {
        c.createStatement().execute(statement);
      }
    }

    /**
     * Once the report shows its status, File > Properties and OK; returns the text of the alert
     * that comes (answered OK), or the report's status and rows.
     */
    private static String refresh(ViwReportFrame report, Grid grid) throws Exception
    {
      assertTrue(VtzpStandIns.waitFor(() -> status(report) != null, 30), "the report shows its status");
      SwingUtilities.invokeLater(() -> report.getReportView().doProperties(report));
      Window[] opened = { null };
      VtzpStandIns.waitFor(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof ViwReportProperties && w.isShowing())
            opened[0] = w;
        return opened[0] != null;
      }, 30);
      Window properties = opened[0];
      VtzpStandIns.press(properties, "OK");
      VtzpStandIns.waitFor(() -> {
        boolean[] gone = new boolean[1];
        SwingUtilities.invokeAndWait(() -> gone[0] = !properties.isShowing());
        return gone[0];
      }, 30);
      String[] shown = { null };
      VtzpStandIns.waitFor(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof AppAlert && w.isShowing())
          {
            shown[0] = "alert " + VtzpStandIns.fields(w).get(0).getText();
            VtzpStandIns.press(w, "OK");
            return true;
          }
        if (status(report) != null)
          shown[0] = status(report) + ", " + grid.getRowCount() + " rows";
        return shown[0] != null;
      }, 60);
      return shown[0];
    }

    /** The report's status line, or null while it shows none. */
    private static String status(ViwReportFrame report)
    {
      for (Component c : VtzpStandIns.components(report))
        if (c instanceof JLabel && c.isShowing() && String.valueOf(((JLabel) c).getText()).contains("records retrieved"))
          return ((JLabel) c).getText().trim();
      return null;
    }
  }

  /**
   * Launches the application with no console logon; in its logon dialog logs on directly as
   * apps with a wrong password (OK on the error), then to the management server as SYSMAN; expands
   * CMDB's node and prints whether it connected or a Connect dialog asked for an account.
   */
  public static class LogonAfterRefusal
  {
    public static void main(String[] args) throws Exception
    {
      VtzpStandIns.startMain(ConsoleLauncher.class, ViwCMApp.class.getName());
      Window logon = VtzpStandIns.window("Service:", 30);
      List<JTextComponent> f = VtzpStandIns.fields(logon);
      SwingUtilities.invokeAndWait(() -> {
        f.get(0).setText("apps");
        f.get(1).setText("wrong");
        f.get(2).setText("CMDB");
      });
      VtzpStandIns.press(logon, "OK");
      Window alert = VtzpStandIns.window("ORA-01017", 30);
      VtzpStandIns.press(alert, "OK");
      SwingUtilities.invokeAndWait(() -> ((JComboBox) Launch.find(logon, JComboBox.class)).setSelectedIndex(1));
      List<JTextComponent> oms = VtzpStandIns.fields(VtzpStandIns.window("Management server:", 30));
      SwingUtilities.invokeAndWait(() -> {
        oms.get(0).setText("SYSMAN");
        oms.get(1).setText("oem");
        oms.get(2).setText("localhost");
      });
      VtzpStandIns.press(logon, "OK");
      DataDrivenTree[] tree = { null };
      assertTrue(VtzpStandIns.waitFor(() -> {
        Object frame = ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
        tree[0] = (frame == null) ? null : (DataDrivenTree) Launch.find((Component) frame, DataDrivenTree.class);
        return tree[0] != null && tree[0].getRoot() != null && tree[0].getRoot().getItemCount() > 0;
      }, 30), "the tree shows the services");
      ViwCMTreeDetailComponent app = (ViwCMTreeDetailComponent) tree[0].getAppComponent();
      SwingUtilities.invokeLater(() -> app.expandNode("CMDB"));
      String[] seen = { null };
      VtzpStandIns.waitFor(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof ViwLogonDialog && w.isShowing())
            seen[0] = "a Connect dialog asks for an account";
        SwingUtilities.invokeAndWait(() -> {
          if (((ViwSessionManager) app.getClientComponent().getDbSessionManager()).isExistingSession("CMDB"))
            seen[0] = "connected";
        });
        return seen[0] != null;
      }, 30);
      System.out.println("CMDB: " + seen[0]);
      System.exit(0);
    }
  }

  /**
   * Launches the application on a service with the concurrent-manager tables, chooses File > Connect
   * on its node and logs on as apps/apps in the Connect dialog; prints the service once connected.
   */
  public static class Connect
  {
    public static void main(String[] args) throws Exception
    {
      ConsoleLauncher.main(new String[] {ViwCMApp.class.getName()});
      DataDrivenTree tree = (DataDrivenTree) Launch.find((Component) ClientRuntime.getDefault()
                                                         .getResource("EMSDK_APP_FRM_RSC"), DataDrivenTree.class);
      ViwCMTreeDetailComponent app = (ViwCMTreeDetailComponent) tree.getAppComponent();
      app.addNode("CMDB");
      // File > Connect on the selected node
      SwingUtilities.invokeLater(() -> app.getApp().m_connectMenuItem.doClick());
      ViwLogonDialog dialog = null;
      for (long end = System.currentTimeMillis() + 20000; dialog == null && System.currentTimeMillis() < end; Thread.sleep(200))
        for (Window w : Window.getWindows())
          if (w instanceof ViwLogonDialog && w.isShowing())
            dialog = (ViwLogonDialog) w;
      if (dialog == null)
        System.exit(0);
      ((JTextField) Launch.find(dialog, LWTextField.class)).setText("apps");
      ((JTextField) Launch.find(dialog, LWPasswordField.class)).setText("apps");
      ((LWButton) Launch.find(dialog, LWButton.class)).doClick();
      for (long end = System.currentTimeMillis() + 20000; dialog.isShowing() && System.currentTimeMillis() < end; )
        Thread.sleep(200);
      if (!dialog.isShowing() && app.getSelectedMetaData() != null)
        System.out.println("CONNECTED CMDB");
      System.exit(0);
    }
  }
}
