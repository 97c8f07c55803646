package oracle.sysman.vtz.vtzf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.ewt.lwAWT.LWChoice;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vtz.vtzp.VtzpStandIns;

import org.junit.jupiter.api.Test;

/** The search for database objects, started from its main. */
class VtzfAppTest
{
  /**
   * Searching for "EMP*" (typed, then Enter) in the source database lists EMP, with the dates it
   * was created and last changed, and not DEPT; a second search, "DEPT*", lists DEPT laid out as
   * wide as the window, and the index of a one-column unique key once, though the database was
   * opened again; with SYS objects included, "DBMS*" lists a SYS function. A search in a database
   * without preferred credentials (CMWORK) asks for a logon, and then lists its objects.
   */
  @Test
  void searchForAPatternListsTheObjectsItMatches() throws Exception
  {
    File dir = VtzpStandIns.use();
    File settings = new File(dir, "find.properties");
    Files.write(settings.toPath(), (new String(Files.readAllBytes(new File(dir, "standin.properties").toPath()))
                                    + "db.service.CMWORK.url=jdbc:h2:file:" + new File(dir, "data/CMWORK").getAbsolutePath()
                                    + ";MODE=Oracle;DEFAULT_NULL_ORDERING=HIGH;NON_KEYWORDS=VALUE,LIMIT,INTERVAL;AUTO_SERVER=TRUE\n")
                                   .getBytes());
    System.setProperty("oracle.sysman.settings", settings.getAbsolutePath());
    VxxStandInSettings.reload();
    try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("scott", "tiger", "CMSRC", "", "")))
    {
      c.createStatement().execute("CREATE TABLE DEPT_LOC (ID NUMBER(2) PRIMARY KEY, LOC VARCHAR2(13) CONSTRAINT DEPT_LOC_UK UNIQUE)");
    }
    try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("scott", "tiger", "CMWORK", "", "")))
    {
      c.createStatement().execute("CREATE TABLE BONUS (ENAME VARCHAR2(10), SAL NUMBER(7,2))");
    }
    VtzpStandIns.startMain(VtzfApp.class);
    VtzpStandIns.logOnIfAsked();
    Window w = VtzpStandIns.window("Search now", 30);

    List<String> found = search(w, "EMP*", "TABLE SCOTT.EMP");
    assertTrue(!found.contains("TABLE SCOTT.DEPT"), "found: " + found);
    assertTrue(!found.get(found.indexOf("TABLE SCOTT.EMP") + 1).contains("*"), "dates: " + found);

    found = search(w, "DEPT*", "TABLE SCOTT.DEPT");
    assertTrue(found.contains("INDEX SCOTT.DEPT_LOC_UK") && !found.toString().contains("_INDEX_"), "found: " + found);
    assertTrue(VtzpStandIns.waitFor(() -> {
      for (Component c : VtzpStandIns.components(w))
        if (c instanceof MultiColumnWidget && c.isShowing())
          return c.getWidth() > w.getWidth() / 2 && c.getHeight() > 50;
      return false;
    }, 10), "results not laid out");

    for (Component c : VtzpStandIns.components(w))
      if (c instanceof AbstractButton && String.valueOf(((AbstractButton) c).getText()).startsWith("Exclude SYS"))
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) c).doClick());
    search(w, "DBMS*", "FUNCTION SYS.DBMS_SPACE_UNUSED_SPACE");

    for (Component c : VtzpStandIns.components(w))
      if (c instanceof LWChoice && c.isShowing())
        SwingUtilities.invokeAndWait(() -> ((LWChoice) c).select("CMWORK"));
    type(w, "BONUS*");
    Window logon = VtzpStandIns.window("Database Logon", 30);
    List<JTextComponent> f = VtzpStandIns.fields(logon);
    SwingUtilities.invokeAndWait(() -> {
      f.get(0).setText("scott");
      f.get(1).setText("tiger");
    });
    VtzpStandIns.press(logon, "OK");
    found = results(w, "TABLE SCOTT.BONUS");
    assertTrue(!found.contains("TABLE SCOTT.EMP"), "found: " + found);
    w.dispose();
    VtzpStandIns.use();
  }

  /** The rows found for the pattern (type schema.name, then the dates), once it lists <code>expected</code>. */
  private static List<String> search(Window w, String pattern, String expected) throws Exception
  {
    type(w, pattern);
    return results(w, expected);
  }

  /** Types the pattern into the search field and presses Enter (later, as a logon it asks for holds the press). */
  private static void type(Window w, String pattern)
  {
    JTextComponent field = VtzpStandIns.fields(w).get(0);
    SwingUtilities.invokeLater(() -> {
      field.setText(pattern);
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                       KeyEvent.VK_ENTER, '\n'));
    });
  }

  /** The rows found (type schema.name, then the dates), once they list <code>expected</code>. */
  private static List<String> results(Window w, String expected) throws Exception
  {
    List<String> found = new ArrayList<String>();
    assertTrue(VtzpStandIns.waitFor(() -> {
      found.clear();
      for (Component c : VtzpStandIns.components(w))
        if (c instanceof MultiColumnWidget && c.isShowing())
        {
          TwoDDataSource ds = ((MultiColumnWidget) c).getDataSource();
          for (int r = 0; r < ds.getRowCount(); r++)
          {
            found.add(ds.getData(0, r) + " " + ds.getData(1, r) + "." + ds.getData(2, r));
            found.add(ds.getData(3, r) + " " + ds.getData(4, r));
          }
        }
      return found.contains(expected);
    }, 30), "found: " + found);
    return found;
  }
}
