package oracle.sysman.vdkt.tem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.grid.Grid;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkt.VdktStandIns;
import oracle.sysman.vdkt.rew.VdktReorgWizardSelectedItem;
import oracle.sysman.vtx.VtxProgressDialog;

/**
 * The tablespace map, launched by the console for a tablespace with a database session: the
 * window lists the segments of the tablespace and draws their extents and the free space; its
 * analysis marks the segments at fault for the reorganization wizard.
 */
public class vdktTEMAppTest
{
  @Test
  public void showsTheSegmentsOfTheTablespace(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    vdktTEMApp app = launch();
    try
    {
      vdktTEMSegList segments = (vdktTEMSegList) find(app.getFrame(), vdktTEMSegList.class);
      assertNotNull(segments, "segment list of the map");
      // SCOTT.EMP and the index of its primary key, and none of the dictionary's own tables
      java.util.List names = new java.util.ArrayList();
      for (int i = 0; i < segments.getSegList().size(); i++)
        names.add(((vdktTEMSegItem) segments.getSegList().elementAt(i)).m_name);
      assertEquals(2, names.size(), names.toString());
      assertTrue(names.contains("SCOTT.EMP") && names.stream().allMatch(n -> ((String) n).startsWith("SCOTT.")
                 && !((String) n).contains("PRIMARY_KEY")), names.toString());
      // in the file of USERS: the two segments' extents of 8 blocks each, then free space
      int[][] chunks = ((vdktTEMMap) find(app.getFrame(), vdktTEMMap.class)).getChunkArray();
      int used = 0, free = 0;
      for (int i = 0; i < chunks[0].length; i++)
        if (chunks[2][i] >= 0)
          used += chunks[0][i];
        else if (chunks[2][i] == -1)
          free += chunks[0][i];
      assertEquals(16, used);
      assertEquals(12800 - 8 - 16, free);
    }
    finally
    {
      app.getFrame().setVisible(false);
      VdktStandIns.shutDown();
    }
  }

  /**
   * The analysis (Tools > Tablespace Analysis, through its progress dialog) marks the tables at
   * their MAXEXTENTS for reorganization, and only those: they are what the reorganization wizard
   * started from the map gets, less a mark the user unticks in the Reorg? column.
   */
  @Test
  public void marksTheSegmentsAtTheirMaxExtentsForTheReorganization(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    try (Connection c = VdbDatabase.connect(VdktStandIns.creds("system", "manager", "ORCL"));
         Statement s = c.createStatement())
    {
      for (String t : new String[] { "HIST1", "HIST2" })
      {
        s.execute("CREATE TABLE SCOTT." + t + " (ID NUMBER(10))");
        s.execute("INSERT INTO SYS.STORAGE$ (OWNER, SEGMENT_NAME, SEGMENT_TYPE, TABLESPACE_NAME, BYTES, INITIAL_EXTENT, "
                  + "NEXT_EXTENT, MIN_EXTENTS, MAX_EXTENTS, PCT_INCREASE) VALUES ('SCOTT', '" + t + "', 'TABLE', 'USERS', "
                  + "196608, 65536, 65536, 1, 3, 0)");
      }
    }
    vdktTEMApp app = launch();
    try
    {
      vdktTEMSegList segments = (vdktTEMSegList) find(app.getFrame(), vdktTEMSegList.class);
      runClosingProgress(() -> segments.tablespaceAnalysis(false, false));
      assertEquals(java.util.List.of("SCOTT.HIST1 13", "SCOTT.HIST2 13"), marked(segments));
      // the user clicks HIST1's Reorg? cell, unticking its mark: only HIST2 is handed on
      Grid grid = (Grid) find(segments, Grid.class);
      int column = ((vdktTEMDataSource) grid.getDataSource()).getColumnInReorg();
      int row = 0;
      while (!"SCOTT.HIST1".equals(((vdktTEMSegItem) segments.getSegList().elementAt(row)).m_name))
        row++;
      Rectangle cell = grid.getCellBounds(column, row);
      SwingUtilities.invokeAndWait(() -> grid.dispatchEvent(new MouseEvent(grid, MouseEvent.MOUSE_PRESSED,
        System.currentTimeMillis(), 0, cell.x + cell.width / 2, cell.y + cell.height / 2, 1, false)));
      assertEquals(java.util.List.of("SCOTT.HIST2 13"), marked(segments));
    }
    finally
    {
      app.getFrame().setVisible(false);
      VdktStandIns.shutDown();
    }
  }

  /**
   * View > Refresh after a table was made in the tablespace: each extent of the map is drawn for
   * the segment of the list that owns it, the new table's too.
   */
  @Test
  public void refreshDrawsEachExtentForItsOwnSegment(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    vdktTEMApp app = launch();
    try
    {
      try (Connection c = VdbDatabase.connect(VdktStandIns.creds("system", "manager", "ORCL"));
           Statement s = c.createStatement())
      {
        s.execute("CREATE TABLE SCOTT.AAA (ID NUMBER(10))");
      }
      vdktTEMSegList segments = (vdktTEMSegList) find(app.getFrame(), vdktTEMSegList.class);
      runClosingProgress(() -> segments.tablespaceAnalysis(true, false));
      java.util.Map listed = new java.util.TreeMap(), drawn = new java.util.TreeMap();
      java.util.Map names = new java.util.HashMap();
      for (int i = 0; i < segments.getSegList().size(); i++)
      {
        vdktTEMSegItem item = (vdktTEMSegItem) segments.getSegList().elementAt(i);
        listed.put(item.m_name, item.m_blocks);
        names.put(item.m_id, item.m_name);
      }
      int[][] chunks = ((vdktTEMMap) find(app.getFrame(), vdktTEMMap.class)).getChunkArray();
      for (int i = 0; i < chunks[0].length; i++)
        if (chunks[2][i] >= 0)
          drawn.merge(names.get(chunks[2][i]), chunks[0][i], (a, b) -> (Integer) a + (Integer) b);
      assertEquals(3, listed.size(), listed.toString());
      assertEquals(listed, drawn);
    }
    finally
    {
      app.getFrame().setVisible(false);
      VdktStandIns.shutDown();
    }
  }

  /**
   * Runs the map's analysis on the event thread, as its menu command does, and closes its progress
   * dialog once it may be, until the run ends.
   */
  private static void runClosingProgress(Runnable analysis) throws Exception
  {
    Thread run = new Thread(() -> {
      try
      {
        SwingUtilities.invokeAndWait(analysis);
      }
      catch (Exception e)
      {
        throw new RuntimeException(e);
      }
    });
    run.start();
    for (int i = 0; i < 600 && run.isAlive(); i++)
    {
      SwingUtilities.invokeAndWait(() -> {
        for (Window w : Window.getWindows())
          if (w instanceof VtxProgressDialog && w.isShowing())
          {
            Component close = findButton(w, "Close");
            if (close != null && close.isEnabled())
              ((AbstractButton) close).doClick();
          }
      });
      Thread.sleep(100);
    }
  }

  /** What the map hands on to the reorganization wizard: "name type" of each marked segment. */
  private static java.util.List marked(vdktTEMSegList segments)
  {
    Vector reorg = segments.getSelectedItems();
    assertNotNull(reorg, "segments marked for reorganization");
    java.util.List marked = new java.util.ArrayList();
    for (int i = 0; i < reorg.size(); i++)
    {
      VdktReorgWizardSelectedItem item = (VdktReorgWizardSelectedItem) reorg.elementAt(i);
      marked.add(item.getName() + " " + item.getType());
    }
    java.util.Collections.sort(marked);
    return marked;
  }

  /** The map of USERS, launched by the console with a session as the database's administrator. */
  private static vdktTEMApp launch() throws Exception
  {
    LaunchContext context = new LaunchContext();
    context.selectionType = "oracle_sysman_tablespace";
    context.selectionIdentifier = "USERS";
    EMClient client = new EMClient(new ApplicationName("oracle.com", "vdktTEMApp"));
    client.silentLogin("SYSMAN", "sysman", null);
    context.client = client;
    context.data = new VdbIDLSession(
      EMClient.getBackendVboDBServer().getSession(VdktStandIns.creds("system", "manager", "ORCL")));

    vdktTEMApp app = new vdktTEMApp();
    app.setLaunchContext(context);
    app.init();
    app.start();
    return app;
  }

  private static Component findButton(Component c, String label)
  {
    if (c instanceof AbstractButton && label.equals(((AbstractButton) c).getText()))
      return c;
    if (c instanceof Container)
      for (Component kid : ((Container) c).getComponents())
      {
        Component found = findButton(kid, label);
        if (found != null)
          return found;
      }
    return null;
  }

  private static Component find(Component c, Class type)
  {
    if (type.isInstance(c))
      return c;
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
      {
        Component found = find(kids[i], type);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
