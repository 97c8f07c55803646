package oracle.sysman.vtz.vtzcli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbo.vboz.VbozDestinationSQLList;
import oracle.sysman.vbo.vboz.VbozTestTrees;
import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;

/**
 * The command line tool (capture, compare, generate, execute) on the database stand-in, logged on
 * to the management-server stand-in as SYSMAN, against definitions stored as the wizards store
 * them (see VbzTestDefinitions: B1 of the tables and indexes, B2 of the tables). The source holds
 * SCOTT.EMP (with a key, a foreign key to DIV and an index), DIV (key, two rows) and T3 (key over
 * its own unique index); the destination SCOTT.DEPT; the destination EXEC a narrower DIV with one
 * row and an index, and BONUS.
 */
class VtzcliMainTest
{
  @TempDir
  static File s_dir;
  private static VbzTestRepository s_repo;

  @BeforeAll
  static void setUp() throws Exception
  {
    s_repo = VbzTestRepository.create(s_dir, "EXEC");
    s_repo.define();
    s_repo.execute(s_repo.src, "scott", "tiger",
      "CREATE TABLE DIV (ID NUMBER(4) NOT NULL, NAME VARCHAR2(30), LOC VARCHAR2(20), CONSTRAINT DIV_PK PRIMARY KEY (ID))",
      "INSERT INTO DIV VALUES (10, 'ACCOUNTING', 'NEW YORK')", "INSERT INTO DIV VALUES (20, 'RESEARCH', 'DALLAS')",
      "ALTER TABLE EMP ADD (DIV_ID NUMBER(4))", "ALTER TABLE EMP ADD CONSTRAINT EMP_PK PRIMARY KEY (ID)",
      "ALTER TABLE EMP ADD CONSTRAINT EMP_DIV_FK FOREIGN KEY (DIV_ID) REFERENCES DIV (ID)",
      "CREATE INDEX EMP_NAME_IX ON EMP (NAME)", "INSERT INTO EMP VALUES (1, 'SMITH', 10)",
      "CREATE TABLE T3 (ID NUMBER(6) NOT NULL, CODE VARCHAR2(10))", "CREATE UNIQUE INDEX T3_PK ON T3 (ID)",
      "ALTER TABLE T3 ADD CONSTRAINT T3_PK PRIMARY KEY (ID)");
    s_repo.execute(s_repo.service("EXEC"), "scott", "tiger",
      "CREATE TABLE DIV (ID NUMBER(4) NOT NULL, NAME VARCHAR2(14))", "INSERT INTO DIV VALUES (10, 'ACCOUNTING')",
      "CREATE INDEX DIV_NAME_IX ON DIV (NAME)", "CREATE TABLE BONUS (ENAME VARCHAR2(10), SAL NUMBER(7,2))");
    Run login = s_repo.login();
    assertEquals(0, login.status, login.toString());
    Run capture = s_repo.cli("capture", "B1");
    assertEquals(0, capture.status, capture.toString());
  }

  /**
   * Capture stores the source's tables and the indexes of their keys under the keys' names (the
   * engine's own indexes of keys are no objects of the user's); generate then creates no other.
   * A capture that fails (wrong password of the source) is not reported as a success.
   */
  @Test
  void captureStoresTheObjectsOfTheSourceInTheBaseline() throws Exception
  {
    Run failed = withPassword(s_repo.src, "wrong", "capture", "B1");
    assertNotEquals(0, failed.status, failed.toString());
    assertFalse(failed.output.contains("completed successfully"), failed.output);

    Run run = s_repo.cli("capture", "B1");
    assertEquals(0, run.status, run.toString());
    assertEquals(List.of("4 SCOTT DIV_PK", "4 SCOTT EMP_NAME_IX", "4 SCOTT EMP_PK", "4 SCOTT T3_PK",
                         "13 SCOTT DIV", "13 SCOTT EMP", "13 SCOTT T3"),
                 rows(s_repo.queryRepository(
      "select distinct n.db_obj_type, n.db_obj_schema, n.db_obj_name from vbz$change_plans p, vbz$db_obj_names n, vbz$exemplars e"
      + " where p.cp_name = 'B1' and p.cp_user_name = 'SYSMAN' and n.cp_id = p.cp_id"
      + " and e.cp_id = n.cp_id and e.db_obj_id = n.db_obj_id and e.def_length > 0 order by 1, 3")));
    assertEquals(List.of("3", "4", "3"), rows(s_repo.queryRepository(
      "select status from vbz$history where object_name = 'B1' and operation = 5 order by history_id")));

    Run gen = s_repo.cli("generate", "B1", s_repo.dest);
    assertEquals(0, gen.status, gen.toString());
    List proceed = scriptLines("B1", s_repo.dest, "PROCEED");
    assertTrue(proceed.stream().anyMatch(l -> ((String) l).contains("\"EMP_PK\"")), proceed.toString());
    assertTrue(proceed.stream().noneMatch(l -> ((String) l).matches("(?s).*(PRIMARY_KEY|_INDEX_).*")), proceed.toString());
    // the key of a created table is added once its index is there (which it uses), not made with
    // the table, which would give the index twice
    int index = firstLine(proceed, "CREATE UNIQUE INDEX \"SCOTT\".\"EMP_PK\"");
    assertTrue(index >= 0 && firstLine(proceed, "ALTER TABLE \"SCOTT\".\"EMP\" ADD CONSTRAINT \"EMP_PK\" PRIMARY KEY") > index,
               proceed.toString());
    assertTrue(proceed.stream().noneMatch(l -> ((String) l).startsWith("CREATE TABLE") && ((String) l).contains("\"EMP_PK\"")),
               proceed.toString());
    // a foreign key to such a key (EMP_DIV_FK to DIV_PK) comes after it
    int key = firstLine(proceed, "ALTER TABLE \"SCOTT\".\"DIV\" ADD CONSTRAINT \"DIV_PK\"");
    assertTrue(key >= 0 && proceed.subList(0, key).stream().noneMatch(l -> ((String) l).contains("\"EMP_DIV_FK\"")),
               proceed.toString());
    // the script creates the missing table, and its way back drops it
    assertTrue(firstLine(proceed, "CREATE TABLE \"SCOTT\".\"EMP\"") >= 0, proceed.toString());
    assertTrue(scriptLines("B1", s_repo.dest, "REVERT").contains("DROP TABLE \"SCOTT\".\"EMP\" CASCADE CONSTRAINTS"));
  }

  @Test
  void compareStoresWhatDiffersBetweenTheDatabases() throws Exception
  {
    Run run = s_repo.cli("compare", "C1");
    assertEquals(0, run.status, run.toString());

    Map states = VbozTestTrees.states(s_repo.queryRepositoryBytes(
      "select r.compare_data from vbz$comparisons c, vbz$comparison_results r"
      + " where c.name = 'C1' and c.user_name = 'SYSMAN' and r.comparison_id = c.comparison_id"));
    assertEquals(Integer.valueOf(3), states.get("TABLE SCOTT.EMP"), states.toString());
    assertEquals(Integer.valueOf(4), states.get("TABLE SCOTT.DEPT"), states.toString());
    assertEquals(Integer.valueOf(6), states.get("USER .SCOTT"), states.toString());

    // a comparison that fails (wrong password of the right database) is not reported as a success
    Run failed = withPassword(s_repo.dest, "wrong", "compare", "C1");
    assertNotEquals(0, failed.status, failed.toString());
    assertFalse(failed.output.contains("completed successfully"), failed.output);
  }

  @Test
  void executeChangesTheDestinationToThePlanAndBack() throws Exception
  {
    String exec = s_repo.service("EXEC");
    Run gen = s_repo.cli("generate", "B1", exec);
    assertEquals(0, gen.status, gen.toString());
    List before = shape(exec, "%");
    // the key added to the altered DIV comes after its index (which it uses), and before the
    // foreign key that refers to it
    List proceed = scriptLines("B1", exec, "PROCEED");
    int index = firstLine(proceed, "CREATE UNIQUE INDEX \"SCOTT\".\"DIV_PK\"");
    int key = firstLine(proceed, "ALTER TABLE \"SCOTT\".\"DIV\" ADD CONSTRAINT \"DIV_PK\"");
    assertTrue(index >= 0 && key > index
               && firstLine(proceed, "ALTER TABLE \"SCOTT\".\"EMP\" ADD CONSTRAINT \"EMP_DIV_FK\"") > key, proceed.toString());

    Run failed = withPassword(exec, "wrong", "execute", "B1", exec, "-dforward");
    assertEquals(9, failed.status, failed.toString());
    assertFalse(failed.output.contains("Script executed successfully"), failed.output);
    assertEquals(before, shape(exec, "%"));
    // the destination's state, as the plan editor shows it, tells both the generation and the failure
    String state = VbozDestinationSQLList.sqlList.getSQLItem("GetDestinationStateText").getStatement().replace("?",
      "(select max(d.deployment_id) from vbz$change_plans p, vbz$destinations d where p.cp_name = 'B1'"
      + " and d.cp_id = p.cp_id and d.db_name = '" + exec + "')");
    assertEquals(List.of("Script generated: no errors Execution failed."), rows(s_repo.queryRepository(state)));

    Run forward = s_repo.cli("execute", "B1", exec, "-dforward");
    assertEquals(0, forward.status, forward.toString());
    assertTrue(forward.output.contains("Script executed successfully"), forward.output);
    assertEquals(shape(s_repo.src, "EMP"), shape(exec, "EMP"));
    assertEquals(shape(s_repo.src, "T3"), shape(exec, "T3"));
    // DIV keeps its index that is not in the plan
    List div = shape(s_repo.src, "DIV");
    div.add("DIV DIV_NAME_IX NONUNIQUE");
    div.sort(null);
    List execDiv = shape(exec, "DIV");
    execDiv.sort(null);
    assertEquals(div, execDiv);
    assertEquals(List.of("10 ACCOUNTING null"), rows(s_repo.query(exec, "scott", "tiger", "select * from div")));
    // the execution is recorded as succeeded (9)
    assertEquals("9", ((String[]) s_repo.queryRepository(
      "select status from vbz$history where object_name = 'B1' and operation = 2 order by history_id desc").get(0))[0]);

    Run backward = s_repo.cli("execute", "B1", exec, "-dbackward");
    assertEquals(0, backward.status, backward.toString());
    assertEquals(before, shape(exec, "%"));
    assertEquals(List.of("10 ACCOUNTING"), rows(s_repo.query(exec, "scott", "tiger", "select * from div")));

    Run cleanup = s_repo.cli("execute", "B1", exec, "-dcleanup");
    assertEquals(0, cleanup.status, cleanup.toString());
    assertEquals(before, shape(exec, "%"));
  }

  /** The shell gets the connect string in a file that only its owner can read. */
  @Test
  void executeHandsTheConnectStringToTheShellInAFileOnlyItsOwnerReads() throws Exception
  {
    File shell = new File(s_dir, "shell");
    shell.mkdirs();
    File log = new File(s_dir, "creds.log");
    File stubs = new File("stubs/oratcl");
    Files.copy(new File(stubs, "ocm_oratclsh").toPath(), new File(shell, "ocm_oratclsh").toPath());
    Files.write(new File(shell, "oratclsh").toPath(), ("#!/bin/sh\nstat -c %a \"$2\" >> '" + log.getAbsolutePath() + "'\nexec '"
                                                       + new File(stubs, "oratclsh").getAbsolutePath() + "' \"$@\"\n").getBytes());
    new File(shell, "oratclsh").setExecutable(true);
    new File(shell, "ocm_oratclsh").setExecutable(true);
    String exec = s_repo.service("EXEC");
    assertEquals(0, s_repo.cli("generate", "B1", exec).status);

    Run run = s_repo.run("oracle.sysman.vtz.vtzcli.VtzcliMain", new String[] { "-DOCM_ORATCLSH_HOME=" + shell.getAbsolutePath() },
                         "execute", "B1", exec, "-dcleanup");
    assertEquals(0, run.status, run.toString());
    assertEquals("600", new String(Files.readAllBytes(log.toPath())).trim());
  }

  /**
   * The columns, keys and indexes (as the dictionary shows them) of the user tables of SCOTT
   * named like the pattern.
   */
  private static List shape(String service, String tables) throws Exception
  {
    String like = " table_schema = 'SCOTT' and table_name like '" + tables + "' and table_name not like 'VBZ$%'";
    List shape = rows(s_repo.query(service, "scott", "tiger",
      "select table_name, column_name, data_type, character_maximum_length, numeric_precision, is_nullable"
      + " from information_schema.columns where" + like + " order by 1, ordinal_position"));
    shape.addAll(rows(s_repo.query(service, "scott", "tiger",
      "select table_name, constraint_name, constraint_type from information_schema.table_constraints where"
      + like + " order by 1, 2")));
    shape.addAll(rows(s_repo.query(service, "scott", "tiger",
      "select table_name, index_name, uniqueness from sys.dba_indexes where owner = 'SCOTT' and table_name like '"
      + tables + "' and table_name not like 'VBZ$%' order by 1, 2")));
    return shape;
  }

  /** Runs the tool with the settings giving the password for a service, then puts the settings back. */
  private static Run withPassword(String service, String password, String... args) throws Exception
  {
    byte[] settings = Files.readAllBytes(s_repo.getSettings().toPath());
    try
    {
      Files.write(s_repo.getSettings().toPath(), (new String(settings) + "\noms.prefcreds." + service + "=scott/"
                                                  + password + "@" + service + "\n").getBytes());
      return s_repo.cli(args);
    }
    finally
    {
      Files.write(s_repo.getSettings().toPath(), settings);
    }
  }

  private static List rows(List result)
  {
    List rows = new ArrayList();
    for (int i = 0; i < result.size(); i++)
      rows.add(String.join(" ", (String[]) result.get(i)));
    return rows;
  }

  /** The position of the first line that starts so, or -1. */
  private static int firstLine(List lines, String start)
  {
    for (int i = 0; i < lines.size(); i++)
      if (((String) lines.get(i)).startsWith(start))
        return i;
    return -1;
  }

  private static List scriptLines(String plan, String destination, String section) throws Exception
  {
    List rows = s_repo.queryRepository(
      "select s.script_line from vbz$change_plans p, vbz$destinations d, vbz$scripts s"
      + " where p.cp_name = '" + plan + "' and d.cp_id = p.cp_id and d.db_name = '" + destination + "'"
      + " and s.deployment_id = d.deployment_id and s.script_section = '" + section + "' order by s.script_line_no");
    List lines = new ArrayList();
    for (int i = 0; i < rows.size(); i++)
      lines.add(((String[]) rows.get(i))[0]);
    return lines;
  }
}
