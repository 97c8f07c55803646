package oracle.sysman.vtz.vtzcli;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbo.vboz.VbozTestTrees;
import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;

/**
 * The command line tool (capture, compare, generate, execute) on the database stand-in, logged on
 * to the management-server stand-in as SYSMAN, against definitions stored as the wizards store
 * them (see VbzTestDefinitions): the source holds SCOTT.EMP, the destination SCOTT.DEPT.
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
    Run login = s_repo.login();
    assertEquals(0, login.status, login.toString());
    Run capture = s_repo.cli("capture", "B2");
    assertEquals(0, capture.status, capture.toString());
  }

  /**
   * Capture stores the source's table and the index of its primary key, under the key's name (the
   * engine's own indexes of keys are no objects of the user's); generate then creates no other.
   */
  @Test
  void captureStoresTheObjectsOfTheSourceInTheBaseline() throws Exception
  {
    try (Connection c = DriverManager.getConnection(s_repo.url(s_repo.src), "scott", "tiger");
         Statement st = c.createStatement())
    {
      st.execute("ALTER TABLE SCOTT.EMP ADD CONSTRAINT EMP_PK PRIMARY KEY (ID)");
      st.execute("ALTER TABLE SCOTT.EMP ADD MGR NUMBER(10)");
      st.execute("ALTER TABLE SCOTT.EMP ADD CONSTRAINT EMP_MGR_FK FOREIGN KEY (MGR) REFERENCES SCOTT.EMP (ID)");
    }
    Run run = s_repo.cli("capture", "B1");
    assertEquals(0, run.status, run.toString());

    List rows = s_repo.queryRepository(
      "select n.db_obj_type, n.db_obj_schema, n.db_obj_name from vbz$change_plans p, vbz$db_obj_names n, vbz$exemplars e"
      + " where p.cp_name = 'B1' and p.cp_user_name = 'SYSMAN' and n.cp_id = p.cp_id"
      + " and e.cp_id = n.cp_id and e.db_obj_id = n.db_obj_id and e.def_length > 0 order by n.db_obj_name");
    assertEquals(2, rows.size());
    assertEquals("13 SCOTT EMP", String.join(" ", (String[]) rows.get(0)));
    assertEquals("4 SCOTT EMP_PK", String.join(" ", (String[]) rows.get(1)));
    assertEquals("3", ((String[]) s_repo.queryRepository(
      "select status from vbz$history where object_name = 'B1' and operation = 5").get(0))[0]);

    Run gen = s_repo.cli("generate", "B1", s_repo.dest);
    assertEquals(0, gen.status, gen.toString());
    List proceed = scriptLines("B1", s_repo.dest, "PROCEED");
    assertTrue(proceed.stream().anyMatch(l -> ((String) l).contains("\"EMP_PK\"")), proceed.toString());
    assertTrue(proceed.stream().noneMatch(l -> ((String) l).matches("(?s).*(PRIMARY_KEY|_INDEX_).*")), proceed.toString());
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
  }

  @Test
  void generateStoresTheScriptThatCreatesTheMissingTable() throws Exception
  {
    Run run = s_repo.cli("generate", "B2", s_repo.dest);
    assertEquals(0, run.status, run.toString());

    List proceed = scriptLines("B2", s_repo.dest, "PROCEED");
    assertTrue(proceed.stream().anyMatch(l -> ((String) l).startsWith("CREATE TABLE \"SCOTT\".\"EMP\"")), proceed.toString());
    assertTrue(scriptLines("B2", s_repo.dest, "REVERT").contains("DROP TABLE \"SCOTT\".\"EMP\" CASCADE CONSTRAINTS"));
  }

  @Test
  void executeRunsTheScriptForwardAndBackwardOnTheDestination() throws Exception
  {
    String exec = s_repo.service("EXEC");
    Run gen = s_repo.cli("generate", "B2", exec);
    assertEquals(0, gen.status, gen.toString());

    Run forward = s_repo.cli("execute", "B2", exec, "-dforward");
    assertEquals(0, forward.status, forward.toString());
    assertEquals(1, empTables(exec));
    // the execution is recorded as succeeded (9)
    assertEquals("9", ((String[]) s_repo.queryRepository(
      "select status from vbz$history where object_name = 'B2' and operation = 2").get(0))[0]);

    Run backward = s_repo.cli("execute", "B2", exec, "-dbackward");
    assertEquals(0, backward.status, backward.toString());
    assertEquals(0, empTables(exec));
  }

  private static int empTables(String service) throws Exception
  {
    return Integer.parseInt(((String[]) s_repo.query(service, "scott", "tiger",
      "select count(*) from information_schema.tables where table_schema = 'SCOTT' and table_name = 'EMP'").get(0))[0]);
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
