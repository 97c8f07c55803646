package oracle.sysman.vbz.vbzt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The two translator harnesses translate a plan for its destination again and write the script
 * and the impact report into &lt;plan&gt;_Baseline_Current.html. The plan is the captured baseline B2
 * (SCOTT.EMP of the source), with a destination the command line tool generated for and executed
 * on (forward and back).
 */
class VbztTranslatorHarnessTest
{
  @TempDir
  static File s_dir;
  private static VbzTestRepository s_repo;
  private static String[] s_args;

  @BeforeAll
  static void setUp() throws Exception
  {
    s_repo = VbzTestRepository.create(s_dir);
    s_repo.define();
    assertEquals(0, s_repo.login().status);
    assertEquals(0, s_repo.cli("capture", "B2").status);
    Run gen = s_repo.cli("generate", "B2", s_repo.dest);
    assertEquals(0, gen.status, gen.toString());
    // executed there and taken back: the next translation is of a new version of the plan
    assertEquals(0, s_repo.cli("execute", "B2", s_repo.dest, "-dforward").status);
    assertEquals(0, s_repo.cli("execute", "B2", s_repo.dest, "-dbackward").status);
    s_args = new String[] { "B2", "repo", "repo", s_repo.repo, "scott", "tiger", s_repo.dest, "scott", "tiger", s_repo.src };
  }

  @Test
  void translatorImplWritesTheScriptAndTheImpactReport() throws Exception
  {
    assertWritesScriptAndReport("oracle.sysman.vbz.vbzt.VbztTranslatorImpl");
  }

  @Test
  void regressionTestHarnessWritesTheScriptAndTheImpactReport() throws Exception
  {
    assertWritesScriptAndReport("oracle.sysman.vbz.vbzt.VbztRegressionTestHarness");
  }

  /** A baseline file that is not there ends the harness with a failure status. */
  @Test
  void regressionTestHarnessFailsWithoutItsBaselineFile() throws Exception
  {
    Run run = s_repo.run("oracle.sysman.vbz.vbzt.VbztRegressionTestHarness", new String[0], "B9_Baseline.html");
    assertNotEquals(0, run.status, run.toString());
  }

  /** The script of a plan whose script rows can't be read (the connection is gone) is not returned cut short. */
  @Test
  void scriptIsNotReturnedWhenItsRowsCannotBeRead() throws Exception
  {
    String settings = System.setProperty(VxxStandInSettings.FILE_PROPERTY, s_repo.getSettings().getPath());
    VxxStandInSettings.reload();
    try
    {
      VdbAutoCommitSession session = new VdbAutoCommitSession(new VxxTargetCredentials("repo", "repo", s_repo.repo, "", ""));
      int deployment = session.executeSingletonIntQuery("select max(deployment_id) from vbz$destinations");
      session.close();
      assertThrows(IllegalStateException.class, () -> new VbztPLSQLScript(Locale.getDefault()).getOraTcl(deployment, session));
      assertThrows(IllegalStateException.class, () -> new VbztOraTclScript(Locale.getDefault()).getOraTcl(deployment, session));
    }
    finally
    {
      if (settings == null)
        System.clearProperty(VxxStandInSettings.FILE_PROPERTY);
      else
        System.setProperty(VxxStandInSettings.FILE_PROPERTY, settings);
      VxxStandInSettings.reload();
    }
  }

  private static void assertWritesScriptAndReport(String harness) throws Exception
  {
    File out = new File(s_dir, "B2_Baseline_Current.html");
    out.delete();
    Run run = s_repo.run(harness, new String[0], s_args);
    assertEquals(0, run.status, run.toString());
    String html = new String(Files.readAllBytes(out.toPath()));
    assertTrue(html.contains("Plan Name               : B2"), html);
    assertTrue(html.contains("IMPACT REPORT"), html);
    assertTrue(html.contains("<TD>SCOTT.EMP</TD><TD>Exemplar</TD><TD>Create</TD>"), html);
    // the script's statement, plain or quoted in the Tcl script
    assertTrue(Pattern.compile("CREATE TABLE \\\\?\"SCOTT\\\\?\"\\.\\\\?\"EMP\\\\?\"").matcher(html).find(), html);
  }
}
