package oracle.sysman.vtz.vtzi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbo.vboz.VbozDestination;
import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vto.vtoz.VtozScriptScriptPage;

/**
 * The explorer, started by the console launcher logged on as SYSMAN: it shows the repository
 * tree (the change-management users and, under SYSMAN, the stored baselines and comparison),
 * shows a baseline the capture wizard makes, recaptures a baseline and shows its versions and
 * its objects, exports and imports, compares databases and submits a script as a job (needs a
 * display).
 */
class VtziExplorerAppTest
{
  @TempDir
  File m_dir;

  @Test
  void showsTheRepositoryTreeOfTheLoggedOnUser() throws Exception
  {
    VbzTestRepository r = repository();
    VbzTestRepository.Run run = explorer(r, "tree");
    String users = "tree: /Change Management Users/SYSMAN";
    assertTrue(run.output.contains(users + "/Baselines/B1\n"), run.output);
    assertTrue(run.output.contains(users + "/Baselines/B2\n"), run.output);
    assertTrue(run.output.contains(users + "/Comparisons/C1\n"), run.output);
  }

  /**
   * Recapture of a stored baseline from the explorer stores the definitions of its objects; then
   * its versions are listed, and Show... opens the version picked.
   */
  @Test
  void recapturesAStoredBaseline() throws Exception
  {
    VbzTestRepository r = repository();
    VbzTestRepository.Run run = explorer(r, "pick Change Management Users/SYSMAN/Baselines/B1;menu Object/Recapture...;sleep 8;"
                                            + "menu Object/Show versions...;grid 2;cell 2;click Show...;"
                                            + "window Baseline viewer -- SYSMAN.B1");
    List rows = r.queryRepository("SELECT n.db_obj_type, n.db_obj_schema, n.db_obj_name FROM vbz$db_obj_names n, "
                                  + "vbz$change_plans p, vbz$exemplars e WHERE n.cp_id = p.cp_id AND e.cp_id = p.cp_id "
                                  + "AND e.db_obj_id = n.db_obj_id AND p.cp_name = 'B1'");
    assertEquals(1, rows.size(), run.output);
    assertEquals(List.of("13", "SCOTT", "EMP"), Arrays.asList((String[]) rows.get(0)));
  }

  /**
   * A baseline made with the capture wizard from the explorer ("Later") shows in the tree at
   * once, selected, as it is stored.
   */
  @Test
  void createsABaselineThatTheTreeShowsAtOnce() throws Exception
  {
    VbzTestRepository r = repository();
    explorer(r, "pick Change Management Users/SYSMAN/Baselines;pick Change Management Users/SYSMAN;"
                + "menu Object/Create baseline...;click Next >;select " + r.src + ";click Next >;click All schema objects;"
                + "click Next >;text 0 SB2;click Next >;click Later;click Finish;"
                + "selected Change Management Users/SYSMAN/Baselines/SB2;click OK");
    assertEquals(1, r.queryRepository("SELECT cp_id FROM vbz$change_plans WHERE cp_name = 'SB2'").size());
  }

  /**
   * Enter on a captured baseline in the tree opens its viewer, as the Object menu's first command
   * does; a captured table picked there shows its page once, and the baseline's SQL is generated.
   */
  @Test
  void entersABaselineToViewIt() throws Exception
  {
    String b1 = "Change Management Users/SYSMAN/Baselines/B1";
    VbzTestRepository.Run run = explorer(repository(), "pick " + b1 + ";menu Object/Recapture...;sleep 8;open " + b1
                                                       + ";window Baseline viewer -- SYSMAN.B1;"
                                                       + "pick B1/Captured Database Objects/Tables/SCOTT/EMP;wait Exemplar for Table:;sleep 2;"
                                                       + "pick B1/Generated SQL;click Generate;see CREATE TABLE \"SCOTT\".\"EMP\"");
    assertFalse(run.output.contains("StackOverflowError"), run.output);
  }

  /**
   * A plan made in the explorer (its table and a view as change requests, the destination added
   * in the plan editor) generates its script, and Execute carries it out on the destination, which
   * the task list then shows as pending; Undo takes it back.
   */
  @Test
  void editsAPlanAndExecutesItsScript() throws Exception
  {
    VbzTestRepository r = repository();
    String columns = "SELECT TABLE_NAME || '.' || COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_SCHEMA = 'SCOTT' "
                     + "AND TABLE_NAME LIKE 'EMP%' ORDER BY 1";
    VbzTestRepository.Run run = explorer(r, "sql " + r.src + " CREATE VIEW EMP_V AS SELECT ID, NAME FROM EMP;tree;"
      + "pick Change Management Users/SYSMAN/Plans;menu Object/Create change plan...;click Create manually:;click OK;"
      + "text 0 P1;select " + r.src + ";click Create;"
      // the new plan opens in the plan editor, and the new destination shows there, as they are made
      + "window Plan Editor -- SYSMAN.P1;"
      + "menu Plan/New change requests...;node Schema objects;node SCOTT;node Table;node EMP;click Exemplar;"
      + "node View;node EMP_V;click Exemplar;sleep 2;click Close;"
      + "node Destinations;menu Plan/New destination...;select " + r.dest + ";click Create;node " + r.dest + ";"
      + "node Script;click Generate;wait IMPACT REPORT;node Execute;click Execute;click Yes;wait Keep;menu View/Show history...;grid P1;"
      + "sql " + r.dest + " " + columns
      + ";click Undo;wait Execute;sql " + r.dest + " " + columns);
    String[] runs = run.output.split("driver: click Undo");
    assertTrue(runs[0].contains("sql: EMP.ID\nsql: EMP.NAME\nsql: EMP_V.ID\nsql: EMP_V.NAME\n"), run.output);
    assertTrue(runs[0].contains("grid: P1 | " + r.dest + " | Execution succeeded"), run.output);
    assertFalse(runs[1].contains("sql: "), run.output);
  }

  /**
   * The change options chosen on a destination's Advanced Options page of an executed plan stay
   * chosen: showing the page again, as the plan editor does, changes none of them, and the script
   * generated then keeps them.
   */
  @Test
  void keepsTheAdvancedOptionsOfADestinationWhenShownAgain() throws Exception
  {
    VbzTestRepository r = repository();
    String changes = "click Do not reconcile the differences between the exemplar definition and the\n"
                     + "destination object, but apply the changes that were made:;";
    explorer(r, "pick Change Management Users/SYSMAN/Plans;menu Object/Create change plan...;click Create manually:;click OK;"
      + "text 0 P4;select " + r.src + ";click Create;window Plan Editor -- SYSMAN.P4;"
      + "menu Plan/New change requests...;node Schema objects;node SCOTT;node Table;node EMP;click Exemplar;sleep 2;click Close;"
      + "node Destinations;menu Plan/New destination...;select " + r.dest + ";click Create;node " + r.dest + ";"
      + "node Script;click Generate;wait IMPACT REPORT;node Execute;click Execute;answer Yes;wait Keep;click Keep;sleep 2;"
      + "node Script;click Advanced Options;" + changes + "click since the exemplar was defined;"
      + "click since the script was last run for this destination;click Generate;sleep 8;"
      + "node Execute;node Script;click Advanced Options;sleep 2;click Generate;sleep 8");
    List rows = r.queryRepository("SELECT d.options FROM vbz$destinations d, vbz$change_plans p WHERE d.cp_id = p.cp_id "
                                  + "AND p.cp_name = 'P4' ORDER BY d.version_no DESC");
    // 3: the changes since the script was last run for this destination
    assertEquals("3", column(rows).get(0), column(rows).toString());
  }

  /**
   * On the Advanced Options page of a plan never executed, whose list of versions is empty, the
   * changes since a version of the plan can be chosen, and the script generated then keeps it.
   */
  @Test
  void choosesTheChangesSinceAVersionOfAPlanWithoutVersions() throws Exception
  {
    VbzTestRepository r = repository();
    VbzTestRepository.Run run = explorer(r, "pick Change Management Users/SYSMAN/Plans;menu Object/Create change plan...;"
      + "click Create manually:;click OK;text 0 P5;select " + r.src + ";click Create;window Plan Editor -- SYSMAN.P5;"
      + "menu Plan/New change requests...;node Schema objects;node SCOTT;node Table;node EMP;click Exemplar;sleep 2;click Close;"
      + "node Destinations;menu Plan/New destination...;select " + r.dest + ";click Create;node " + r.dest + ";"
      + "node Script;click Advanced Options;sleep 2;click Do not reconcile the differences between the exemplar definition and the\n"
      + "destination object, but apply the changes that were made:;click since this version of the plan:;sleep 2;"
      + "click Generate;wait Script Generation Successful.");
    assertFalse(run.output.contains("NumberFormatException"), run.output);
    // 2: the changes since a version of the plan
    assertEquals(List.of("2"), column(r.queryRepository("SELECT d.options FROM vbz$destinations d, vbz$change_plans p "
                                                        + "WHERE d.cp_id = p.cp_id AND p.cp_name = 'P5'")));
  }

  /**
   * The Script Summary page of a destination, filled again as the plan editor does at each
   * generation, holds one view of the script, not one more each time.
   */
  @Test
  void fillsTheScriptSummaryAgainInOneView() throws Exception
  {
    VbozDestination dest = (VbozDestination) Proxy.newProxyInstance(VbozDestination.class.getClassLoader(),
      new Class[] { VbozDestination.class }, (p, m, a) -> m.getName().equals("getCurrentHistoryId") ? Integer.valueOf(-1) : null);
    VtozScriptScriptPage page = new VtozScriptScriptPage(dest, null);
    Method fill = VtozScriptScriptPage.class.getDeclaredMethod("initializePage");
    fill.setAccessible(true);
    for (int i = 0; i < 3; i++)
      fill.invoke(page);
    assertEquals(1, page.getComponentCount());
  }

  /** A generated impact report saved where the write fails (a full disk) is reported, not left cut short. */
  @Test
  void tellsThatTheSavedImpactReportCouldNotBeWritten() throws Exception
  {
    VbzTestRepository r = repository();
    explorer(r, "pick Change Management Users/SYSMAN/Plans;menu Object/Create change plan...;click Create manually:;click OK;"
      + "text 0 P3;select " + r.src + ";click Create;window Plan Editor -- SYSMAN.P3;"
      + "menu Plan/New change requests...;node Schema objects;node SCOTT;node Table;node EMP;click Exemplar;sleep 2;click Close;"
      + "node Destinations;menu Plan/New destination...;select " + r.dest + ";click Create;node " + r.dest + ";"
      + "node Script;click Generate;wait IMPACT REPORT;click Save As...;wait Enter file name:;text 2 /dev/full;click Save;"
      + "wait Error opening the file /dev/full;click OK");
  }

  /** The deploy wizard of the plan editor generates a plan's script for a database and executes it. */
  @Test
  void deploysAPlan() throws Exception
  {
    VbzTestRepository r = repository();
    String columns = "sql " + r.dest + " SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'EMP'";
    VbzTestRepository.Run run = explorer(r, "pick Change Management Users/SYSMAN/Plans;menu Object/Create change plan...;"
      + "click Create manually:;click OK;text 0 P2;select " + r.src + ";click Create;pick Change Management Users/SYSMAN/Plans/P2;"
      + "menu Object/Edit change plan...;window Plan Editor -- SYSMAN.P2;menu Plan/New change requests...;"
      + "node Schema objects;node SCOTT;node Table;node EMP;click Exemplar;sleep 2;click Close;"
      + "menu Tools/DB Deploy...;cell " + r.dest + ";click Next >;click Next >;sleep 1;click Generate;wait IMPACT REPORT;"
      + "click Next >;click Execute;wait Keep;" + columns + ";click Undo;wait Execute;" + columns);
    String[] runs = run.output.split("driver: click Undo");
    assertTrue(runs[0].contains("sql: ID\nsql: NAME\n") && !runs[1].contains("sql: "), run.output);
  }

  /**
   * Tools > Export writes the stored baselines and comparison to a file; Tools > Import reads the
   * file into another repository.
   */
  @Test
  void exportsToAFileThatAnotherRepositoryImports() throws Exception
  {
    VbzTestRepository r = repository();
    explorer(r, "menu Tools/Export plans/baselines/comparisons...;click Select all;click OK;wait Enter file name:;"
                + "text 2 all.cm92dmp;click Save;wait Export complete;click OK");
    File file = new File(r.getDir(), "all.cm92dmp");
    assertTrue(file.isFile());

    VbzTestRepository other = repository(new File(m_dir, "other"), false);
    explorer(other, "menu Tools/Import plans/baselines/comparisons...;wait Enter file name:;text 2 "
                    + file.getAbsolutePath() + ";click OK;click Select all;click OK;wait Import complete;click OK");
    assertEquals(List.of("B1", "B2"), column(other.queryRepository(
      "SELECT cp_name FROM vbz$change_plans WHERE cp_user_name = 'SYSMAN' ORDER BY cp_name")));
    assertEquals(List.of("C1"), column(other.queryRepository("SELECT name FROM vbz$comparisons WHERE user_name = 'SYSMAN'")));
  }

  /**
   * Imported again into a repository that keeps its names unique, as a server's does, a comparison
   * whose new name typed in the rename prompt is taken too is offered the next free name.
   */
  @Test
  void importOffersAFreeNameAfterATakenOneIsTyped() throws Exception
  {
    VbzTestRepository r = repository();
    explorer(r, "menu Tools/Export plans/baselines/comparisons...;click Select all;click OK;wait Enter file name:;"
                + "text 2 all.cm92dmp;click Save;wait Export complete;click OK");
    r.execute(r.repo, "repo", "repo", "CREATE UNIQUE INDEX CP_NAME_UK ON VBZ$CHANGE_PLANS (CP_USER_NAME, CP_NAME, CP_TYPE)",
              "CREATE UNIQUE INDEX CMP_NAME_UK ON VBZ$COMPARISONS (USER_NAME, NAME)");
    explorer(r, "menu Tools/Import plans/baselines/comparisons...;wait Enter file name:;text 2 "
                + new File(r.getDir(), "all.cm92dmp").getAbsolutePath() + ";click OK;click Select all;click OK;"
                + "window Resolve;click Skip baseline;sleep 1;window Resolve;click Skip baseline;sleep 1;window Resolve;"
                + "text 0 C1;click Change name;wait C1_2;click Change name;wait Import complete;click OK");
    assertEquals(List.of("C1", "C1_2"), column(r.queryRepository(
      "SELECT name FROM vbz$comparisons WHERE user_name = 'SYSMAN' ORDER BY name")));
  }

  /**
   * On a management server whose repository lacks the product the explorer is refused with the
   * reason, asks for a logon again and, cancelled, ends (before the driver's last step, which
   * would wait for the explorer's tree in vain).
   */
  @Test
  void isRefusedOnARepositoryWithoutTheProductAndEndsWhenTheLogonIsCancelled() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir, "BARE");
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=" + VbzTestRepository.OMS_USER + "\nconsole.password=" + VbzTestRepository.OMS_PASSWORD
              + "\noms.repository=repo/repo@" + r.service("BARE") + "\n");
    }
    explorer(r, "wait holds no schema of product OCM: it lacks the table VBZ$CHANGE_PLANS;click Close;"
                + "wait Management server:;click Cancel;wait Change Management Users");
  }

  private static List column(List rows)
  {
    List values = new java.util.ArrayList();
    for (int i = 0; i < rows.size(); i++)
      values.add(((String[]) rows.get(i))[0]);
    return values;
  }

  /** The steps of the comparison wizard from the explorer: the source with the destination, all schema types and schemas. */
  private static String compareWizard(VbzTestRepository r)
  {
    return "pick Change Management Users/SYSMAN;menu Object/Compare database objects...;"
           + "click Object definitions from 2 databases, 2 baselines or one;click Next >;select " + r.src
           + ";click Next >;pick All schema types;click Next >;wait Yes, map schema names;click Next >;wait All schemas;"
           + "click Next >;click Select all;click Next >;wait Yes, compare objects regardless of name;click Next >;"
           + "wait Logical SQL comparison;click Next >;wait Later;";
  }

  /** A comparison made in the explorer's wizard finds the tables that only one database holds. */
  @Test
  void comparesTwoDatabasesFromTheWizard() throws Exception
  {
    VbzTestRepository r = repository();
    VbzTestRepository.Run run = explorer(r, compareWizard(r) + "click Finish;window Comparison viewer;pick Comparison complete/Table;grid EMP");
    assertTrue(run.output.contains("grid: 3 | TABLE | SCOTT | EMP\n"), run.output);
    assertTrue(run.output.contains("grid: 4 | TABLE | SCOTT | DEPT\n"), run.output);
  }

  /**
   * A comparison stored by the wizard ("Later") and repeated: the differing query texts of a view,
   * compared logically, are shown side by side, the changed lines marked and counted.
   */
  @Test
  void showsTheTextDifferenceOfAView() throws Exception
  {
    VbzTestRepository r = repository();
    r.execute(r.src, "scott", "tiger", "CREATE VIEW V1 AS SELECT ID, NAME FROM EMP WHERE ID > 10");
    r.execute(r.dest, "scott", "tiger", "CREATE VIEW V1 AS SELECT ID FROM DEPT");
    VbzTestRepository.Run run = explorer(r, compareWizard(r) + "click Later;click Next >;text 0 C2;click Finish;click OK;"
      + "menu View/Refresh;pick Change Management Users/SYSMAN/Comparisons/C2;menu Object/Repeat comparison;"
      + "window Comparison viewer;pick Comparison complete/View/SCOTT/V1;cell Double-click to show text differences...;"
      + "menu Tools/Show text difference;window Text difference viewer;show Text difference viewer");
    // the viewer counts one difference: the view's lines after SELECT, red on both sides
    String red = " " + java.awt.Color.red + "\nshow: ", black = " " + java.awt.Color.black + "\nshow: ";
    assertTrue(run.output.contains("show: Total number of differences : 1"), run.output);
    assertTrue(run.output.contains("show: SELECT" + black + "    \"ID\"," + red + "    \"NAME\"" + red
                                   + "FROM \"SCOTT\".\"EMP\"" + red), run.output);
    assertTrue(run.output.contains("show: SELECT" + black + "    \"ID\"" + red + "FROM \"SCOTT\".\"DEPT\"" + red),
               run.output);
  }

  /**
   * A script generated by a quick change, submitted as a job to run at once, runs through the
   * management server's OraTcl shell and changes the destination; the task list shows the job,
   * its buttons whole in its window.
   * (The script is generated a moment after the plan is saved, as by a user: in the same second
   * the plan counts as changed since.)
   */
  @Test
  void submitsAScriptAsAJob() throws Exception
  {
    VbzTestRepository r = repository();
    VbzTestRepository.Run run = explorer(r, "pick Change Management Users/SYSMAN;menu Tools/DB Quick Change...;"
      + "click Next >;pick " + r.dest + "/Schema objects/SCOTT/Table/DEPT;click Next >;wait Show Changes;"
      + "click Columns;text 0 BONUS;text 1 7;click Add;click Next >;text 0 QC_DEPT;click Next >;sleep 2;"
      + "click Generate;click Next >;click Submit as Job...;click Yes;text 0 JOB_DEPT;click Submit;sleep 15;"
      + "menu View/Show history...;click History;grid Job submitted;whole Refresh;whole Close");
    assertTrue(run.output.matches("(?s).*grid: QC_DEPT \\| Plan \\| SYSMAN \\| [^\n]* \\| Job submitted \\|.*"), run.output);
    List cols = r.query(r.dest, "scott", "tiger", "SELECT COLUMN_NAME FROM INFORMATION_SCHEMA.COLUMNS WHERE TABLE_NAME = 'DEPT' AND COLUMN_NAME = 'BONUS'");
    assertEquals(1, cols.size(), run.output);
  }

  /** The definitions of VbzTestDefinitions, with the console logged on as SYSMAN. */
  private VbzTestRepository repository() throws Exception
  {
    return repository(m_dir, true);
  }

  /** A repository in the folder, with the definitions or none, and the console logged on as SYSMAN. */
  private static VbzTestRepository repository(File dir, boolean define) throws Exception
  {
    dir.mkdirs();
    VbzTestRepository r = VbzTestRepository.create(dir);
    if (define)
      r.define();
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=" + VbzTestRepository.OMS_USER + "\nconsole.password=" + VbzTestRepository.OMS_PASSWORD + "\n");
    }
    return r;
  }

  /** The explorer, started by the console launcher and driven by the commands of VtziUserDriver. */
  private static VbzTestRepository.Run explorer(VbzTestRepository r, String commands) throws Exception
  {
    // the file dialog drawn by the toolkit itself, whose fields the driver fills in
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[] { "-Dsun.awt.disableGtkFileDialogs=true" }, commands,
                                      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher",
                                      "oracle.sysman.vtz.vtzi.VtziExplorerApp");
    assertEquals(0, run.status, run.output);
    return run;
  }
}
