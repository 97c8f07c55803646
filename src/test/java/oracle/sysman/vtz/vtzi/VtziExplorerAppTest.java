package oracle.sysman.vtz.vtzi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/**
 * The explorer, started by the console launcher logged on as SYSMAN, shows the repository tree:
 * the change-management users and, under SYSMAN, the stored baselines and comparison (needs a
 * display).
 */
class VtziExplorerAppTest
{
  @TempDir
  File m_dir;

  @Test
  void showsTheRepositoryTreeOfTheLoggedOnUser() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    try (FileWriter w = new FileWriter(r.getSettings(), true))
    {
      w.write("\nconsole.user=" + VbzTestRepository.OMS_USER + "\nconsole.password=" + VbzTestRepository.OMS_PASSWORD + "\n");
    }
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0], "tree",
                                      "oracle.sysman.emSDK.client.appContainer.ConsoleLauncher",
                                      "oracle.sysman.vtz.vtzi.VtziExplorerApp");
    assertEquals(0, run.status, run.output);
    String users = "tree: /Change Management Users/SYSMAN";
    assertTrue(run.output.contains(users + "/Baselines/B1\n"), run.output);
    assertTrue(run.output.contains(users + "/Baselines/B2\n"), run.output);
    assertTrue(run.output.contains(users + "/Comparisons/C1\n"), run.output);
  }
}
