package oracle.sysman.vtz.vtzg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/**
 * Propagation of a table, custom from the wizard's main and quick by the console's drop of the
 * table on the destination (needs a display).
 */
class VtzgPropagateWizardTest
{
  @TempDir
  File m_dir;

  /**
   * Propagating SCOTT.EMP, an index on it and a sequence from the source to the destination, which
   * has a database link to the source, as a custom propagation generates its script; Execute makes
   * the table in the destination with the source's rows (Copy table data, on the options page the
   * wizard opens at), the index and the sequence, and Undo drops them again.
   */
  @Test
  void propagatesATableAndUndoesIt() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    String columns = "sql " + r.dest + " SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'EMP' UNION ALL "
      + "SELECT INDEX_NAME FROM INFORMATION_SCHEMA.INDEXES WHERE INDEX_NAME = 'EMP_NAME_IX' UNION ALL "
      + "SELECT SEQUENCE_NAME FROM INFORMATION_SCHEMA.SEQUENCES WHERE SEQUENCE_NAME = 'EMP_SEQ'";
    String data = "sql " + r.src + " INSERT INTO EMP VALUES (7, 'SMITH');sql " + r.src + " CREATE INDEX EMP_NAME_IX ON EMP (NAME);sql "
      + r.src + " CREATE SEQUENCE EMP_SEQ;sql " + r.dest + " CREATE DATABASE LINK "
      + r.src + " CONNECT TO scott IDENTIFIED BY tiger USING '" + r.src + "';";
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      data + "click Custom propagation;click Next >;click Next >;select " + r.src + ";click Next >;node Schema objects;node SCOTT;"
      + "node Index;node EMP_NAME_IX;click Exemplar;node Sequence;node EMP_SEQ;click Exemplar;node Table;node EMP;click Exemplar;"
      + "sleep 2;click Next >;click Copy table data;click Next >;click Next >;click Next >;click Next >;sleep 1;"
      + "click Generate;wait IMPACT REPORT;click Next >;click Execute;wait Keep;"
      + columns + ";sql " + r.dest + " SELECT NAME FROM EMP;click Undo;wait Execute;" + columns + ";click Finish",
      "oracle.sysman.vtz.vtzg.VtzgPropagateWizard");
    assertEquals(0, run.status, run.output);
    String[] runs = run.output.split("driver: click Undo");
    assertTrue(runs[0].contains("sql: ID\nsql: NAME\nsql: EMP_NAME_IX\nsql: EMP_SEQ\n") && runs[0].contains("sql: SMITH\n")
               && !runs[1].contains("sql: "), run.output);
  }

  /**
   * The console drops SCOTT.EMP of the source on the destination: after OK in the confirmation the
   * wizard generates the script at once; Execute makes the table with the source's rows, Undo
   * drops it. The table dropped on its own database is refused and starts nothing.
   */
  @Test
  void propagatesATableDroppedOnADatabase() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    drag(r, r.src, r.dest);
    String rows = "sql " + r.dest + " SELECT NAME FROM EMP";
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "sql " + r.src + " INSERT INTO EMP VALUES (7, 'SMITH');sql " + r.dest + " CREATE DATABASE LINK " + r.src
      + " CONNECT TO scott IDENTIFIED BY tiger USING '" + r.src + "';click OK;wait IMPACT REPORT;click Next >;"
      + "click Execute;answer Yes;wait Keep;" + rows + ";click Undo;wait Execute;sql " + r.dest
      + " SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_NAME = 'EMP';click Finish",
      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", "oracle.sysman.vtt.vttz.VttzCmDragDropObject");
    assertEquals(0, run.status, run.output);
    assertTrue(run.output.contains(rows + "\nsql: SMITH\n") && run.output.contains("sql: 0\n"), run.output);

    drag(r, r.src, r.src);
    run = r.run("oracle.sysman.emSDK.client.appContainer.ConsoleLauncher", new String[0],
                "oracle.sysman.vtt.vttz.VttzCmDragDropObject");
    assertEquals(1, run.status, run.output);
    assertTrue(run.output.contains("is refused"), run.output);
  }

  /** The console, logged on, drags SCOTT.EMP of a database onto a database. */
  private static void drag(VbzTestRepository r, String from, String to) throws Exception
  {
    Files.write(r.getSettings().toPath(), ("console.user=SYSMAN\nconsole.password=sysman\n"
      + "console.drag.selectionType=oracle_sysman_table\nconsole.drag.selectionIdentifier=SCOTT.EMP"
      + "\nconsole.drag.targetIdentifier=" + from + "\nconsole.drop.selectionType=oracle_sysman_database"
      + "\nconsole.drop.selectionIdentifier=" + to + "\nconsole.drop.targetIdentifier=" + to + "\n")
      .getBytes(StandardCharsets.ISO_8859_1), StandardOpenOption.APPEND);
  }

  /**
   * Tables of two schemas propagated together: the summary lists each schema's tables under the
   * type's heading, the second schema's too.
   */
  @Test
  void summaryListsTheTypeUnderEachSchema() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "sql " + r.src + " CREATE USER HR PASSWORD 'hr';sql " + r.src + " CREATE SCHEMA HR AUTHORIZATION HR;sql " + r.src
      + " CREATE TABLE HR.JOBS (ID NUMBER(4));click Custom propagation;click Next >;click Next >;select " + r.src
      + ";click Next >;node Schema objects;node HR;click Exemplar;node SCOTT;click Exemplar;sleep 2;click Next >;"
      + "click Next >;click Next >;click Next >;see SCHEMA :HR Table JOBS SCHEMA :SCOTT Table EMP;exit",
      "oracle.sysman.vtz.vtzg.VtzgPropagateWizard");
    assertEquals(0, run.status, run.output);
  }
}
