package oracle.sysman.vtz.vtzf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.vtz.vtzp.VtzpStandIns;

import org.junit.jupiter.api.Test;

/** The search for database objects, started from its main. */
class VtzfAppTest
{
  /** Searching for "EMP*" (typed, then Enter) in the source database lists EMP and not DEPT. */
  @Test
  void searchForAPatternListsTheObjectsItMatches() throws Exception
  {
    VtzpStandIns.use();
    VtzpStandIns.startMain(VtzfApp.class);
    VtzpStandIns.logOnIfAsked();
    Window w = VtzpStandIns.window("Search now", 30);
    JTextComponent pattern = VtzpStandIns.fields(w).get(0);
    SwingUtilities.invokeAndWait(() -> {
      pattern.setText("EMP*");
      pattern.dispatchEvent(new KeyEvent(pattern, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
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
            found.add(ds.getData(0, r) + " " + ds.getData(1, r) + "." + ds.getData(2, r));
        }
      return found.contains("TABLE SCOTT.EMP");
    }, 30), "found: " + found);
    assertTrue(!found.contains("TABLE SCOTT.DEPT"), "found: " + found);
    w.dispose();
  }
}
