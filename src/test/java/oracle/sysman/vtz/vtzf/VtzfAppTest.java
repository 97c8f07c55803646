package oracle.sysman.vtz.vtzf;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import oracle.ewt.dataSource.TwoDDataSource;
import oracle.sysman.emSDK.client.dataComponent.multiColumnWidget.MultiColumnWidget;
import oracle.sysman.vtz.vtzp.VtzpStandIns;

import org.junit.jupiter.api.Test;

/** The search for database objects, started from its main. */
class VtzfAppTest
{
  /** Searching for "*" in the source database lists its tables. */
  @Test
  void searchNowListsTheTablesOfTheDatabase() throws Exception
  {
    VtzpStandIns.use();
    VtzpStandIns.startMain(VtzfApp.class);
    VtzpStandIns.logOnIfAsked();
    Window w = VtzpStandIns.window("Search now", 30);
    VtzpStandIns.press(w, "Search now");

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
    assertTrue(found.contains("TABLE SCOTT.DEPT"), "found: " + found);
    w.dispose();
  }
}
