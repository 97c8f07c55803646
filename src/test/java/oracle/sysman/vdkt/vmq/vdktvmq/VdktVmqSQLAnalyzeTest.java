package oracle.sysman.vdkt.vmq.vdktvmq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.Statement;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.emSDK.client.appContainer.ConsoleLauncher;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vdk.VdkSqlAnalysisTool;
import oracle.sysman.vdkt.VdktStandIns;
import oracle.sysman.vxx.VxxStandInSettings;

/**
 * The SQL hand-off from a performance chart, started as the README does (ConsoleLauncher
 * VdktVmqSQLAnalyze DBA 19 154 for the database ORCL): on the Top SQL chart of two statements,
 * the tool with no row selected hands nothing over and says that the statement could not be
 * fetched; with a row selected the SQL analysis tool shows its statement with the statistics of
 * the chart's row.
 */
public class VdktVmqSQLAnalyzeTest
{
  /**
   * Must equal the chart's first column exactly, since waitForRow compares with equals.
   */
  private static final String STATEMENT = "SELECT ENAME FROM SCOTT.EMP WHERE EMPNO = 7369";

  @Test
  public void handsTheSelectedStatementWithItsStatisticsToTheTool(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    // APPEND keeps what VdktStandIns.setUp wrote to the settings file and adds the console logon
    // and the ORCL launch target after it.
    Files.write(Path.of(System.getProperty(VxxStandInSettings.FILE_PROPERTY)),
                ("console.user=SYSMAN\nconsole.password=sysman\n"
                 + "console.launch.targetType=oracle_sysman_database\nconsole.launch.targetIdentifier=ORCL\n")
                  .getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
    // Reloaded so the appended lines are read before the launcher starts.
    VxxStandInSettings.reload();
    // the statements, in a session that keeps the database open
    Connection c = VdbDatabase.connect(VdktStandIns.creds("system", "manager", "ORCL"));
    // Declared outside the try so the finally can dispose the chart even when an assertion fails
    // first.
    JFrame chart = null;
    try (Statement s = c.createStatement())
    {
      // Switched on before any statement runs; the three runs below are what make the row's column
      // 1 read "3".
      s.execute("SET QUERY_STATISTICS TRUE");
      for (int i = 0; i < 3; i++)
        s.executeQuery(STATEMENT).close();
      s.executeQuery("SELECT COUNT(*) FROM SCOTT.EMP").close();

      ConsoleLauncher.main(new String[] {VdktVmqSQLAnalyze.class.getName(), "DBA", "19", "154"});
      chart = (JFrame) window("Top SQL");
      assertNotNull(chart, "Top SQL chart");
      final JTable table = (JTable) first(chart, JTable.class);
      final int row = waitForRow(table, STATEMENT);
      assertTrue(row >= 0, "statement in the chart");
      assertTrue(waitForRow(table, "SELECT COUNT(*) FROM SCOTT.EMP") >= 0, "second statement in the chart");
      // The same menu item serves both clicks: first with no selection, then with the statement's
      // row selected.
      final JMenuItem tool = chart.getJMenuBar().getMenu(0).getItem(0);

      // no row selected: nothing is handed over
      SwingUtilities.invokeAndWait(() -> tool.doClick());
      // Polled by title for up to 20 seconds; null if no showing frame or dialog gets that title.
      JDialog error = (JDialog) waitForWindow("Error");
      assertNotNull(error, "error box");
      String message = String.valueOf(((JOptionPane) first(error, JOptionPane.class)).getMessage());
      error.dispose();
      // The message is compared with the bridge's own resource text, so the check follows that
      // text if it changes.
      assertTrue(message.contains(VdktVmqConverterFactory.getBridge()
                                    .getMessage(VdktVmqTopSQLChartConverter.IDS_VMQBRIDGERES_ERROR_GETTING_FULL_STMT)),
                 message);
      // Checked once, right after the Error box, rather than polled.
      assertTrue(window(VdkSqlAnalysisTool.TITLE) == null, "the tool was started");

      // the selected row's statement and statistics
      SwingUtilities.invokeAndWait(() -> {
        // Selection and click run in one event-thread task, so the click sees the selected row.
        table.setRowSelectionInterval(row, row);
        tool.doClick();
      });
      Window shown = waitForWindow(VdkSqlAnalysisTool.TITLE);
      assertNotNull(shown, "SQL analysis tool");
      String text = "";
      // The text area can fill after the window shows, so it is reread every 200 ms until it holds
      // the statement or 20 seconds pass; on timeout the last text is asserted on and is used as
      // the failure message.
      for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(200))
      {
        text = ((JTextArea) first(shown, JTextArea.class)).getText();
        if (text.contains(STATEMENT))
          break;
      }
      shown.dispose();
      assertTrue(text.contains("1 statement(s)"), text);
      // The statement must stand on its own line, indented two spaces.
      assertTrue(text.contains("\n  " + STATEMENT + "\n"), text);
      assertFalse(text.contains("COUNT(*)"), text);
      assertTrue(text.contains("repo@REPO") && text.contains("system@ORCL"), text);
      assertEquals("3", table.getValueAt(row, 1));
      // Whole digits only, e.g. "1534" passes and "1.5" fails.
      assertTrue(String.valueOf(table.getValueAt(row, 2)).matches("\\d+"), "elapsed time in whole microseconds");
      for (int col = 1; col < table.getColumnCount(); col++)
      {
        Object value = table.getValueAt(row, col);
        // Each statistics column must appear as a line of four spaces, the column name, one or
        // more spaces and the value, with null as empty; e.g. column 1 needs its name followed by
        // spaces and "3". Pattern.quote keeps characters such as parentheses in names literal.
        String line = "\n    " + Pattern.quote(table.getColumnName(col)) + " +"
                      + Pattern.quote(value == null ? "" : value.toString()) + "\n";
        assertTrue(Pattern.compile(line).matcher(text).find(), table.getColumnName(col) + ": " + text);
      }
    }
    finally
    {
      if (chart != null)
        chart.dispose();
      c.close();
      VdktStandIns.shutDown();
    }
  }

  /** The index of the chart's row of the statement, once a sample shows it. */
  private static int waitForRow(JTable table, String statement) throws InterruptedException
  {
    // Rescans every row every 200 ms and returns the first whose column 0 equals the statement; -1
    // after 20 seconds.
    for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(200))
      for (int i = 0; i < table.getRowCount(); i++)
        if (statement.equals(table.getValueAt(i, 0)))
          return i;
    return -1;
  }

  private static Window waitForWindow(String title) throws InterruptedException
  {
    for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(200))
    {
      Window w = window(title);
      if (w != null)
        return w;
    }
    return null;
  }

  /**
   * Only showing JFrames and JDialogs can match; other windows yield a null title, which never
   * equals. The first match in Window.getWindows order wins.
   */
  private static Window window(String title)
  {
    Window[] windows = Window.getWindows();
    for (int i = 0; i < windows.length; i++)
      if (windows[i].isShowing() && (title.equals(windows[i] instanceof JFrame ? ((JFrame) windows[i]).getTitle()
                                                : windows[i] instanceof JDialog ? ((JDialog) windows[i]).getTitle()
                                                : null)))
        return windows[i];
    return null;
  }

  /**
   * Depth-first and pre-order: c itself is returned if it has the type, otherwise the first match
   * among its children in order; null if none.
   */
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
}
