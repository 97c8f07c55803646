package oracle.sysman.vtz.vtzf;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vtz.VtzSessionManager;
import oracle.sysman.vtz.vtzp.VtzpStandIns;

import org.junit.jupiter.api.Test;

/** The search for database objects, started from its main. */
class VtzfAppTest
{
  /**
   * Searching for "EMP*" (typed, then Enter) in the source database lists EMP, with the dates it
   * was created and last changed, and not DEPT; a second search, "DEPT*", lists DEPT laid out as
   * wide as the window, and the index of a one-column unique key once, though the database was
   * opened again; with SYS objects included, "DBMS*" lists a SYS function once. A database
   * without preferred credentials has none, so that the search asks for a logon.
   */
  @Test
  void searchForAPatternListsTheObjectsItMatches() throws Exception
  {
    VtzpStandIns.use();
    try (Connection c = VdbDatabase.connect(new VxxTargetCredentials("scott", "tiger", "CMSRC", "", "")))
    {
      c.createStatement().execute("CREATE TABLE DEPT_LOC (ID NUMBER(2) PRIMARY KEY, LOC VARCHAR2(13) CONSTRAINT DEPT_LOC_UK UNIQUE)");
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
    found = search(w, "DBMS*", "FUNCTION SYS.DBMS_SPACE_UNUSED_SPACE");
    assertTrue(Collections.frequency(found, "FUNCTION SYS.DBMS_SPACE_UNUSED_SPACE") == 1, "found: " + found);
    assertNull(VtzSessionManager.getPrefCredentials(new Target("CMREPO", "oracle_sysman_database")));
    w.dispose();
  }

  /** The rows found for the pattern (type schema.name, then the dates), once it lists <code>expected</code>. */
  private static List<String> search(Window w, String pattern, String expected) throws Exception
  {
    JTextComponent field = VtzpStandIns.fields(w).get(0);
    SwingUtilities.invokeAndWait(() -> {
      field.setText(pattern);
      field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                                       KeyEvent.VK_ENTER, '\n'));
    });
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
