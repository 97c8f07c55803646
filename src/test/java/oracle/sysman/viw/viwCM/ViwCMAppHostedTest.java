package oracle.sysman.viw.viwCM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.appContainer.ConsoleLauncher;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The concurrent-manager reports hosted by a console logged on to the management server
 * (ConsoleLauncher ViwCMApp with console.user set): the tree holds a node for each database
 * service of the management server; a report drills down to a request's details.
 */
public class ViwCMAppHostedTest
{
  @Test
  public void treeShowsTheServicesOfTheManagementServer(@TempDir Path dir) throws Exception
  {
    Path settings = dir.resolve("standin.properties");
    Files.write(settings, ("db.datadir=" + dir.resolve("data").toString().replace('\\', '/') + "\n"
                           + "db.service.CMDB.url=jdbc:h2:mem:cmdb\ndb.service.HRDB.url=jdbc:h2:mem:hrdb\n"
                           + "oms.user.SYSMAN.password=oem\nconsole.user=sysman\nconsole.password=oem\n")
                          .getBytes(StandardCharsets.ISO_8859_1));

    File log = dir.resolve("log.txt").toFile();
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                   "-cp", System.getProperty("java.class.path"),
                                   "-D" + VxxStandInSettings.FILE_PROPERTY + "=" + settings,
                                   "-Duser.home=" + dir, "-DTRACING.ENABLED=true",
                                   Launch.class.getName())
      .redirectErrorStream(true).redirectOutput(log).start();
    assertTrue(p.waitFor(60, TimeUnit.SECONDS), "the launch ends");
    String out = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    assertEquals(0, p.exitValue(), out);
    assertTrue(out.contains("TREE [CMDB, HRDB]"), out);
  }

  /**
   * Long Running Requests, its first row (request 1003, of a release class) and File > Drill Down
   * show the request's details, read with the outer joins to its class.
   */
  @Test
  public void drillsDownFromALongRunningRequestToItsDetails(@TempDir Path dir) throws Exception
  {
    Path settings = dir.resolve("standin.properties");
    String data = dir.resolve("data").toString().replace('\\', '/');
    Files.write(settings, ("db.datadir=" + data + "\ndb.service.CMDB.url=jdbc:h2:file:" + data + "/CMDB;MODE=Oracle;"
                           + "DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE\n"
                           + "oms.user.SYSMAN.password=oem\nconsole.user=sysman\nconsole.password=oem\n"
                           + "oms.prefcreds.CMDB=apps/apps@CMDB\n").getBytes(StandardCharsets.ISO_8859_1));
    System.setProperty(VxxStandInSettings.FILE_PROPERTY, settings.toString());
    VxxStandInSettings.reload();
    try (Connection conn = VdbDatabase.connect(new VxxTargetCredentials("apps", "apps", "CMDB", "Normal", "en_US")))
    {
      for (String script : new String[] { "fnd-setup.sql", "fnd-drilldown.sql" })
        try (Reader sql = new InputStreamReader(getClass().getResourceAsStream(script), StandardCharsets.UTF_8))
        {
          RunScript.execute(conn, sql);
        }
      conn.createStatement().execute("SHUTDOWN");
    }
    finally
    {
      System.clearProperty(VxxStandInSettings.FILE_PROPERTY);
      VxxStandInSettings.reload();
    }

    File log = dir.resolve("log.txt").toFile();
    Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                                   "-cp", System.getProperty("java.class.path"),
                                   "-D" + VxxStandInSettings.FILE_PROPERTY + "=" + settings, "-Duser.home=" + dir,
                                   "oracle.sysman.vtz.vtzi.VtziUserDriver",
                                   "pick CMDB/Requests/Long Running Requests;click Show Report;row 0;"
                                   + "menu File/&Drill Down;wait Completion Text:;wait 1003",
                                   ConsoleLauncher.class.getName(), ViwCMApp.class.getName())
      .redirectErrorStream(true).redirectOutput(log).start();
    assertTrue(p.waitFor(120, TimeUnit.SECONDS), "the drill-down ends");
    assertEquals(0, p.exitValue(), new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8));
  }

  /** Launches the application as the console does and prints the nodes at the top of its tree. */
  public static class Launch
  {
    public static void main(String[] args) throws Exception
    {
      ConsoleLauncher.main(new String[] {ViwCMApp.class.getName()});
      Container frame = (Container) ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");
      DTreeItem root = findTree(frame).getRoot();
      StringBuffer labels = new StringBuffer();
      for (int i = 0; root != null && i < root.getItemCount(); i++)
        labels.append(i == 0 ? "" : ", ").append(root.getItem(i).getLabel());
      System.out.println("TREE [" + labels + "]");
      System.exit(0);
    }

    private static DataDrivenTree findTree(Component c)
    {
      if (c instanceof DataDrivenTree)
        return (DataDrivenTree) c;
      Component[] children = (c instanceof Container) ? ((Container) c).getComponents() : new Component[0];
      for (int i = 0; i < children.length; i++)
      {
        DataDrivenTree tree = findTree(children[i]);
        if (tree != null)
          return tree;
      }
      return null;
    }
  }
}
