/*
 * The test drops CP_SCOPE from a freshly defined repository to give it the earlier form, then runs
 * the migration twice: first without MIGRATE.CREDENTIALS, then with them. After each run it checks
 * whether the column exists and what ocm$$scope_migration_done holds. The order matters because
 * the run without credentials must leave the schema as it was, so the second run starts from the
 * earlier form.
 */
package oracle.sysman.vtz.vtzb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.VbzTestRepository.Run;

/**
 * The repository migration brings the repository that its command line names from the earlier
 * form (no scope of a change plan) to the current one, opens every baseline and records its
 * outcome; without credentials it records nothing (needs a display).
 */
class VtzbMigrateTest
{
  /**
   * Returns one row when CP_SCOPE exists and none otherwise, so its row count serves as a
   * yes-or-no probe.
   */
  private static final String SCOPE_COLUMN =
    "select column_name from information_schema.columns where table_name = 'VBZ$CHANGE_PLANS' and column_name = 'CP_SCOPE'";

  @TempDir
  File m_dir;

  @Test
  void migratesTheNamedRepositoryOfTheEarlierFormAndRecordsTheOutcome() throws Exception
  {
    VbzTestRepository repo = VbzTestRepository.create(m_dir);
    repo.define();
    try (Connection c = DriverManager.getConnection(repo.url(repo.repo), "repo", "repo");
         Statement s = c.createStatement())
    {
      // The checks of the column's absence and later presence both depend on this drop.
      s.execute("ALTER TABLE REPO.VBZ$CHANGE_PLANS DROP COLUMN CP_SCOPE");
    }

    Run none = repo.run("oracle.sysman.vtz.vtzb.VtzbMigrate", new String[] { "-DTRACING.ENABLED=true" });
    assertTrue(none.output.contains("MIGRATE.CREDENTIALS not specified"), none.toString());
    assertEquals(0, repo.queryRepository("select result from ocm$$scope_migration_done").size(), none.output);
    assertEquals(0, repo.queryRepository(SCOPE_COLUMN).size());

    // The credentials take the form user/password@service and name the repository's own service.
    Run run = repo.run("oracle.sysman.vtz.vtzb.VtzbMigrate",
                       new String[] { "-DMIGRATE.CREDENTIALS=repo/repo@" + repo.repo, "-DTRACING.ENABLED=true" });
    assertEquals(0, run.status, run.toString());
    assertTrue(run.output.contains("Migrating Baseline: B1") && run.output.contains("Migrating Baseline: B2"), run.output);
    assertEquals(1, repo.queryRepository(SCOPE_COLUMN).size(), run.output);
    List rows = repo.queryRepository("select result from ocm$$scope_migration_done");
    // Exactly one outcome row must be recorded for the whole run, not one per baseline.
    assertEquals(1, rows.size());
    assertEquals("NOERROR", ((String[]) rows.get(0))[0], run.output);
  }
}
