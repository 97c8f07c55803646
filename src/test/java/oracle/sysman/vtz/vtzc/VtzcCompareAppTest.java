package oracle.sysman.vtz.vtzc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/**
 * From the explorer, a stored comparison of two databases is run again in the comparison viewer,
 * whose list of tables shows EMP, and its HTML report written: the source's EMP is left only, DEPT
 * differs in a column's type; and the destination is synchronized with the source (needs a display).
 */
class VtzcCompareAppTest
{
  @TempDir
  File m_dir;

  @Test
  void runsAStoredComparisonAndWritesItsReport() throws Exception
  {
    VbzTestRepository r = comparison();
    // DEPT in both, its name column narrower in the destination
    execute(r, r.src, "CREATE TABLE SCOTT.DEPT (ID NUMBER(10), DNAME VARCHAR2(14))");
    execute(r, r.dest, "ALTER TABLE SCOTT.DEPT ADD DNAME VARCHAR2(10)");
    File reports = new File(m_dir, "reports");
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=" + VbzTestRepository.OMS_USER + "\nconsole.password=" + VbzTestRepository.OMS_PASSWORD
              + "\nconsole.reportDir=" + reports.getAbsolutePath().replace("\\", "/") + "\n");
    }
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "pick Change Management Users/SYSMAN/Comparisons/D1;menu Object/Repeat comparison;wait Comparison complete;menu View/Identical;"
      + "pick Comparison complete/Table;"
      + "cell EMP;menu File/Report...;click OK;sleep 3;key ENTER;sleep 5",
      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", "oracle.sysman.vtz.vtzi.VtziExplorerApp");
    assertEquals(0, run.status, run.output);

    File report = new File(reports, "DB_Diff.html");
    assertTrue(report.isFile(), run.output);
    String text = new String(Files.readAllBytes(report.toPath())).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    assertTrue(text.contains("Left Database: " + r.src + " Right Database: " + r.dest), text);
    assertTrue(text.contains("Identical 0 Different 1 Left only 1 Right only 0 Total 2"), text);
    // a character column has a length and no scale
    assertTrue(text.contains("COLUMN {DNAME} COLUMN DATATYPE VARCHAR2(14) VARCHAR2(10)"), text);
  }

  private static void execute(VbzTestRepository r, String service, String sql) throws Exception
  {
    try (Connection c = DriverManager.getConnection(r.url(service), "scott", "tiger");
         Statement st = c.createStatement())
    {
      st.execute(sql);
    }
  }

  /**
   * The synchronization wizard of the comparison viewer makes a plan for the table that is left
   * only; its script, executed, makes the table in the destination, and Undo drops it again.
   */
  @Test
  void synchronizesTheDestinationWithTheSource() throws Exception
  {
    VbzTestRepository r = comparison();
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=" + VbzTestRepository.OMS_USER + "\nconsole.password=" + VbzTestRepository.OMS_PASSWORD + "\n");
    }
    String columns = "sql " + r.dest + " SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'EMP'";
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "pick Change Management Users/SYSMAN/Comparisons/D1;menu Object/Repeat comparison;wait Comparison complete;"
      + "menu Tools/Synchronization wizard...;click Next >;click From: " + r.src + "  To: " + r.dest + ";click Next >;"
      + "cell EMP;click Next >;sleep 1;click Next >;text 0 S1;click Next >;sleep 1;click Generate;wait IMPACT REPORT;"
      + "click Next >;click Execute;wait Keep;" + columns + ";click Undo;wait Execute;" + columns,
      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", "oracle.sysman.vtz.vtzi.VtziExplorerApp");
    assertEquals(0, run.status, run.output);
    String[] runs = run.output.split("driver: click Undo");
    assertTrue(runs[0].contains("sql: ID\nsql: NAME\n") && !runs[1].contains("sql: "), run.output);
  }

  /** The definitions of VbzTestDefinitions and the comparison of VtzcTestComparison. */
  private VbzTestRepository comparison() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    VbzTestRepository.Run setup = r.run("oracle.sysman.vtz.vtzc.VtzcTestComparison", new String[0], r.repo, r.src, r.dest);
    assertEquals(0, setup.status, setup.output);
    return r;
  }

  /**
   * A comparison of some names stored by the explorer's wizard, after going back from the next
   * page to the names and on again, holds each name once.
   */
  @Test
  void storesEachNameOnceAfterGoingBackToTheNames() throws Exception
  {
    VbzTestRepository r = comparison();
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=" + VbzTestRepository.OMS_USER + "\nconsole.password=" + VbzTestRepository.OMS_PASSWORD + "\n");
    }
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "pick Change Management Users/SYSMAN;menu Object/Compare database objects...;"
      + "click Object definitions from 2 databases, 2 baselines or one;click Next >;select " + r.src
      + ";click Next >;pick All schema types;click Next >;wait Yes, map schema names;click Next >;wait All schemas;"
      + "click Next >;click Select all;click Next >;click No, only compare objects with the specified names;"
      + "text 0 EMP;click buttonAdd;text 0 DEPT;click buttonAdd;click Next >;answer No;wait Logical SQL comparison;"
      + "click < Back;click Next >;answer No;wait Logical SQL comparison;click Next >;wait Later;click Later;click Next >;"
      + "text 0 C2;click Finish;click OK;see Names: DEPT, EMP Schema mapping",
      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", "oracle.sysman.vtz.vtzi.VtziExplorerApp");
    assertEquals(0, run.status, run.output);
  }
}
