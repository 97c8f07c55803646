package oracle.sysman.vis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.sysman.emSDK.client.appContainer.ConsoleLauncher;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.integration.Registration;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The integration of ERP-system targets, started by the console (ConsoleLauncher
 * VisIntegrationComponent) for the target SAPPRD: the target type hangs under the node in the
 * navigator, and the target's property page shows its node's agent and operating system and the
 * SAP system's releases (the SAP system's stand-in takes them from the settings of the target).
 */
public class VisIntegrationComponentTest
{
  @Test
  public void registersTheTargetTypeAndShowsATargetsPropertyPage(@TempDir Path dir) throws Exception
  {
    // Keeps the previous settings file property so the finally can put it back.
    String old = useSettings(dir, "SAPPRD");
    Frame frame = null;
    try
    {
      ConsoleLauncher.main(new String[] { VisIntegrationComponent.class.getName() });

      // Read while the console is up, so it reflects what the component registered during the
      // launch.
      Registration reg = (Registration) ClientRuntime.getDefault().getResource("EMSDK_NTG_REG_RSC");
      assertTrue(Arrays.asList(reg.getChildTypes("oracle_sysman_node")).contains("oracle_sysman_sap_container"));
      // Compared as a whole list, so any second child type or a different type fails.
      assertEquals(Arrays.asList("oracle_sysman_sap"), Arrays.asList(reg.getChildTypes("oracle_sysman_sap_container")));

      // Looked up once, right after main returns, with no waiting.
      frame = find("SAPPRD");
      assertNotNull(frame, "window of the target");
      VisSAPPage page = (VisSAPPage) first(frame, VisSAPPage.class);
      assertNotNull(page, "property page of the target");
      String texts = "";
      // Relabelled every 200 ms until "Database Release" appears or 20 seconds pass; on timeout
      // the assertions run on the last text.
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(200))
      {
        texts = texts(page);
        if (texts.contains("Database Release"))
          break;
      }
      // Splitting into lines makes contains an exact whole-label match; e.g. "9.0.1" must be a
      // label of its own, as written in oms.agentVersion.
      List<String> shown = Arrays.asList(texts.split("\n"));
      assertTrue(shown.contains("9.0.1"), texts);
      assertTrue(shown.contains(System.getProperty("os.name")), texts);
      assertTrue(texts.contains("Node node1 monitors SAP system SAPPRD"), texts);
      // The padding between name and value is part of the label; texts trims only the ends.
      assertTrue(shown.contains("SAP R/3 Release:   4.6C"), texts);
      assertTrue(shown.contains("Database Release:  Oracle 8.1.7"), texts);
      assertTrue(shown.contains("Up"), texts);
    }
    finally
    {
      if (frame != null)
        frame.dispose();
      restoreSettings(old);
    }
  }

  /** Settings of a management server that knows the SAP system SAPPRD, launching on the target. */
  private static String useSettings(Path dir, String target) throws Exception
  {
    // Paths are written with forward slashes; the launch target is the one passed in.
    Path settings = dir.resolve("standin.properties");
    Files.write(settings, ("db.datadir=" + dir.resolve("data").toString().replace('\\', '/') + "\n"
                           + "oms.user.SYSMAN.password=sysman\nconsole.user=sysman\nconsole.password=sysman\n"
                           + "oms.node=node1\noms.agentVersion=9.0.1\noms.target.SAPPRD.type=oracle_sysman_sap\n"
                           + "sap.SAPPRD.release=4.6C\nsap.SAPPRD.databaseRelease=Oracle 8.1.7\n"
                           + "console.launch.targetType=oracle_sysman_sap\nconsole.launch.targetIdentifier=" + target + "\n")
                          .getBytes(StandardCharsets.ISO_8859_1));
    // Read before it is overwritten; null when no settings file was set.
    String old = System.getProperty(VxxStandInSettings.FILE_PROPERTY);
    System.setProperty(VxxStandInSettings.FILE_PROPERTY, settings.toString());
    VxxStandInSettings.reload();
    return old;
  }

  private static void restoreSettings(String old)
  {
    // A null old value means none was set, so the property is cleared rather than set to an empty
    // string.
    if (old == null)
      System.clearProperty(VxxStandInSettings.FILE_PROPERTY);
    else
      System.setProperty(VxxStandInSettings.FILE_PROPERTY, old);
    VxxStandInSettings.reload();
  }

  private static Frame find(String title)
  {
    // getFrames can list frames that are not showing, hence the isShowing check.
    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length; i++)
      if (title.equals(frames[i].getTitle()) && frames[i].isShowing())
        return frames[i];
    return null;
  }

  private static Component first(Component c, Class type)
  {
    if (type.isInstance(c))
      return c;
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
      {
        Component found = first(kids[i], type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** The texts of the labels in <code>c</code>, one a line. */
  private static String texts(Component c)
  {
    // Labels with null text add nothing. A JLabel's text is trimmed, and a MultiLineLabel's
    // whitespace runs collapse to single spaces, so a wrapped text becomes one line. Children
    // follow their parent in pre-order, each ending with a newline.
    String text = "";
    if (c instanceof JLabel && ((JLabel) c).getText() != null)
      text = ((JLabel) c).getText().trim() + "\n";
    else if (c instanceof MultiLineLabel && ((MultiLineLabel) c).getText() != null)
      text = ((MultiLineLabel) c).getText().replaceAll("\\s+", " ").trim() + "\n";
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
        text += texts(kids[i]);
    }
    return text;
  }
}
