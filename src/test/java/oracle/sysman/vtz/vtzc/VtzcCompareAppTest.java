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
 * differs in a column's type (needs a display).
 */
class VtzcCompareAppTest
{
  @TempDir
  File m_dir;

  @Test
  void runsAStoredComparisonAndWritesItsReport() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    VbzTestRepository.Run setup = r.run("oracle.sysman.vtz.vtzc.VtzcTestComparison", new String[0], r.repo, r.src, r.dest);
    assertEquals(0, setup.status, setup.output);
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
      "pick Change Management Users/SYSMAN/Comparisons/D1;menu Object/Repeat comparison;wait Comparison complete;pick Comparison complete/Table;"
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
}
