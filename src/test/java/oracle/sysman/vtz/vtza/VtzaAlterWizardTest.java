package oracle.sysman.vtz.vtza;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/** The alter wizard, started from its main (needs a display). */
class VtzaAlterWizardTest
{
  @TempDir
  File m_dir;

  /**
   * A plan with a directive that drops the destination's table: after Generate the script page
   * lets the wizard go on, Execute drops the table and Undo makes it again.
   */
  @Test
  void dropsATableAndUndoesIt() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    String tables = "sql " + r.dest + " SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'DEPT'";
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "click Next >;click Create change plan...;text 0 A1;select " + r.dest + ";click Create;pick Change plans for REPO/A1;"
      + "click Next >;node Schema objects;node SCOTT;node Table;node DEPT;click Directive;sleep 2;click Next >;"
      + "node Tables;node SCOTT;node DEPT;click Drop Object from Database...;click Yes;click Next >;click Next >;"
      // the plan's last change and the script's start are told apart by the second
      + "cell " + r.dest + ";click Next >;click Next >;sleep 1;click Generate;wait IMPACT REPORT;click Next >;"
      + "click Execute;wait Keep;" + tables + ";click Undo;wait Execute;" + tables + ";click Finish",
      "oracle.sysman.vtz.vtza.VtzaAlterWizard");
    assertEquals(0, run.status, run.output);
    String[] runs = run.output.split("driver: click Undo");
    assertTrue(!runs[0].contains("sql: DEPT") && runs[1].contains("sql: DEPT"), run.output);
  }

  /**
   * A snapshot of the source that starts its refresh at a date: the definition Edit Directive...
   * shows for it gives that date as a date.
   */
  @Test
  void showsASnapshotsStartDateAsADate() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    r.execute(r.src, "scott", "tiger", "INSERT INTO SYS.DBA_SNAPSHOTS (OWNER, NAME, TABLE_NAME, MASTER_OWNER, MASTER, "
      + "REFRESH_METHOD, TYPE, NEXT, START_WITH, QUERY) VALUES ('SCOTT', 'EMP_SNAP', 'EMP_SNAP', 'SCOTT', 'EMP', "
      + "'PRIMARY KEY', 'COMPLETE', 'SYSDATE + 1', TIMESTAMP '2030-01-02 03:04:05', 'SELECT * FROM SCOTT.EMP')");
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "click Next >;click Create change plan...;text 0 A1;select " + r.src + ";click Create;pick Change plans for REPO/A1;"
      + "click Next >;node Schema objects;node SCOTT;node Snapshot;node EMP_SNAP;click Directive;sleep 2;click Next >;"
      + "node Snapshots;node SCOTT;node EMP_SNAP;click Edit Directive...;wait CREATE SNAPSHOT;show Snapshot",
      "oracle.sysman.vtz.vtza.VtzaAlterWizard");
    assertEquals(0, run.status, run.output);
    assertTrue(run.output.contains("REFRESH COMPLETE START WITH TO_DATE('2030-01-02 03:04:05', 'YYYY-MM-DD HH24:MI:SS') "
                                   + "NEXT SYSDATE + 1"), run.output);
  }
}
