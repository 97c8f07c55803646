package oracle.sysman.vtz.vtzb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;

/**
 * The repository migration opens every baseline of the repository and records its outcome
 * (needs a display).
 */
class VtzbMigrateTest
{
  @TempDir
  File m_dir;

  @Test
  void migratesTheBaselinesAndRecordsTheOutcome() throws Exception
  {
    VbzTestRepository repo = VbzTestRepository.create(m_dir);
    repo.define();

    Run run = repo.run("oracle.sysman.vtz.vtzb.VtzbMigrate",
                       new String[] { "-DMIGRATE.CREDENTIALS=repo/repo@" + repo.repo, "-DTRACING.ENABLED=true" });
    assertEquals(0, run.status, run.toString());
    assertTrue(run.output.contains("Migrating Baseline: B1") && run.output.contains("Migrating Baseline: B2"), run.output);
    List rows = repo.queryRepository("select result from ocm$$scope_migration_done");
    assertEquals(1, rows.size());
    assertEquals("NOERROR", ((String[]) rows.get(0))[0], run.output);
  }
}
