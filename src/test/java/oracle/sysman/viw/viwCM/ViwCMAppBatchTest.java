package oracle.sysman.viw.viwCM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.concurrent.TimeUnit;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.emSDK.client.appContainer.ConsoleLauncher;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vxx.VxxStandInSettings;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * The concurrent-manager reports in their batch test mode, started as the console starts them
 * (ConsoleLauncher ViwCMApp TEST file): the application logs on to the database service named in
 * the test file, runs the nine reports on its concurrent-manager tables and writes each as the
 * HTML or CSV file the test file names, then exits.
 */
public class ViwCMAppBatchTest
{
  private static final String PREFIX = "/com/oracle/sysman/viwcm/test/1/";

  @Test
  public void writesTheNineReportsOfTheConcurrentManagerTables(@TempDir Path dir) throws Exception
  {
    Path settings = dir.resolve("standin.properties");
    Files.write(settings, ("db.datadir=" + dir.resolve("data").toString().replace('\\', '/') + "\n")
                          .getBytes(StandardCharsets.ISO_8859_1));
    createTables(settings);

    Path out = Files.createDirectories(dir.resolve("out"));
    StringBuffer test = new StringBuffer();
    test.append(PREFIX + "username=apps\n" + PREFIX + "password=apps\n" + PREFIX + "service=CMDB\n");
    String[] reports = ViwCMTreeObjReport.availableReports();
    for (int i = 0; i < reports.length; i++)
    {
      String type = (i % 2 == 0) ? "html" : "csv";
      String key = PREFIX + reports[i].replace(' ', '_') + "/output/";
      test.append(key + "dir=" + out.toString().replace('\\', '/') + "\n");
      test.append(key + "name=report" + i + "." + type + "\n" + key + "type=" + type + "\n");
    }
    // advice from two waiting requests in an hour; a summary of runs of a week or longer, which
    // none is; the other reports keep the minimum duration's default, runs of 20 minutes or longer
    test.append(PREFIX + "Tuning_Advisor/tuning_threshold/wait=2\n");
    test.append(PREFIX + "Request_Summary/requests/min_duration=7/Days\n");
    Path testFile = dir.resolve("test.properties");
    Files.write(testFile, test.toString().getBytes(StandardCharsets.ISO_8859_1));

    runBatch(dir, settings, testFile, "-Duser.home=" + dir);

    // tuning advisor: one manager hour with both waiting requests, 70% used
    String advisor = read(out.resolve("report0.html"));
    assertTrue(advisor.matches("(?s).*<tr><td nowrap>Standard Manager</td><td nowrap>\\w+day 9:00-10:00</td>"
                               + "<td>70%</td><td>60</td><td>2</td></tr>.*"), advisor);
    // utilization of the standard manager's one process by hour: 40 + 2 minutes, then 20; 90
    // minutes from 14:45; 5 minutes at 11:30
    String utilization = read(out.resolve("report1.csv"));
    assertTrue(utilization.matches("(?s).*\n09:00-10:00,[^\n]*\"70%\".*\n10:00-11:00,[^\n]*\"33%\".*"
                                   + "\n11:00-12:00,[^\n]*\"8%\".*\n15:00-16:00,[^\n]*\"100%\".*"), utilization);
    assertTrue(read(out.resolve("report2.html")).contains(
      "<td align=left nowrap>Standard Manager</td>\n<td align=left nowrap>Posting</td>\n"
      + "<td align=left nowrap>150</td>"));
    // minutes waited by hour: 20 + 2 at 9:00, 30 at 11:00, 45 at 14:00
    String waiting = read(out.resolve("report3.csv"));
    assertTrue(waiting.matches("(?s).*\n09:00-10:00,[^\n]*\"22\".*\n11:00-12:00,[^\n]*\"30\".*"
                               + "\n14:00-15:00,[^\n]*\"45\".*"), waiting);
    String longRunning = read(out.resolve("report4.html"));
    assertTrue(longRunning.contains("<td align=left nowrap>90.0</td>\n<td align=left nowrap>1003</td>"), longRunning);
    assertTrue(longRunning.contains("<td align=left nowrap>60.0</td>\n<td align=left nowrap>1001</td>"), longRunning);
    assertFalse(longRunning.contains(">1004<"), longRunning);
    assertTrue(read(out.resolve("report5.csv")).contains(
      "\"Trial Balance\",\"30.0\",\"5.0\",\"1004\",\"Normal\",\"Completed\""));
    assertTrue(read(out.resolve("report6.html")).startsWith("Request Summary has no data"));
    String execSummary = read(out.resolve("report7.csv"));
    assertTrue(execSummary.contains("\"General Ledger\",\"Posting\",\"60\",\"60\",\"60.0\",\"60.0\",\"1\",\"Normal\""),
               execSummary);
    assertFalse(execSummary.contains("Trial Balance"), execSummary);
    assertTrue(read(out.resolve("report8.html")).contains(
      "<td align=left nowrap>Posting</td>\n<td align=left nowrap>65</td>\n<td align=left nowrap>32.5</td>"));
  }

  @Test
  public void aWeekStartingBeforeTheEndOfSummerTimeIncludesItsLastDay(@TempDir Path dir) throws Exception
  {
    Path settings = dir.resolve("standin.properties");
    Files.write(settings, ("db.datadir=" + dir.resolve("data").toString().replace('\\', '/') + "\n")
                          .getBytes(StandardCharsets.ISO_8859_1));
    // a one-hour run on Monday 26 October 2026, the last day of the week starting Tuesday 20
    // October, in which summer time ends in Berlin (on Sunday 25 October)
    createTables(settings,
        "INSERT INTO fnd_concurrent_requests (request_id, request_date, requested_by, phase_code, status_code,"
        + " priority, requested_start_date, program_application_id, concurrent_program_id, actual_start_date,"
        + " actual_completion_date, controlling_manager, queue_method_code, single_thread_flag, nls_language,"
        + " number_of_copies, queue_application_id, concurrent_queue_id, request_limit) VALUES (1005,"
        + " TIMESTAMP '2026-10-26 10:00:00', 1001, 'C', 'C', 50, TIMESTAMP '2026-10-26 10:00:00', 101, 20001,"
        + " TIMESTAMP '2026-10-26 10:00:00', TIMESTAMP '2026-10-26 11:00:00', 501, 'I', 'N', 'AMERICAN', 0, 0, 1, 'N')");

    Path out = Files.createDirectories(dir.resolve("out"));
    String key = PREFIX + "Long_Running_Requests/";
    String test = PREFIX + "username=apps\n" + PREFIX + "password=apps\n" + PREFIX + "service=CMDB\n"
                  + key + "output/dir=" + out.toString().replace('\\', '/') + "\n"
                  + key + "output/name=long.html\n" + key + "output/type=html\n"
                  + key + "period/select=One Week Starting:\n" + key + "period/week_start=2026-10-20\n";
    Path testFile = dir.resolve("test.properties");
    Files.write(testFile, test.getBytes(StandardCharsets.ISO_8859_1));

    runBatch(dir, settings, testFile, "-Duser.home=" + dir, "-Duser.timezone=Europe/Berlin");

    String longRunning = read(out.resolve("long.html"));
    assertTrue(longRunning.contains("<td align=left nowrap>60.0</td>\n<td align=left nowrap>1005</td>"), longRunning);
  }

  /** Runs the batch test mode as the console starts it, with the JVM options given; it must end with status 0. */
  private static void runBatch(Path dir, Path settings, Path testFile, String... options) throws Exception
  {
    java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(
      new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("java.class.path"),
      "-D" + VxxStandInSettings.FILE_PROPERTY + "=" + settings));
    command.addAll(java.util.List.of(options));
    command.addAll(java.util.List.of(ConsoleLauncher.class.getName(), ViwCMApp.class.getName(), "TEST", testFile.toString()));
    File log = dir.resolve("log.txt").toFile();
    Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
    assertTrue(p.waitFor(120, TimeUnit.SECONDS), "the batch run ends");
    assertEquals(0, p.exitValue(), read(log.toPath()));
  }

  /**
   * The concurrent-manager tables of the host's stand-in (stubs/resources, fnd-tables.sql) with
   * their rows (fnd-rows.sql), and the rows given, owned by APPS in the service CMDB of the stand-in database.
   */
  static void createTables(Path settings, String... rows) throws Exception
  {
    String old = System.getProperty(VxxStandInSettings.FILE_PROPERTY);
    System.setProperty(VxxStandInSettings.FILE_PROPERTY, settings.toString());
    VxxStandInSettings.reload();
    try (Connection conn = VdbDatabase.connect(new VxxTargetCredentials("apps", "apps", "CMDB", "Normal", "en_US")))
    {
      for (String script : new String[] { "fnd-tables.sql", "fnd-rows.sql" })
        try (Reader sql = new InputStreamReader(ViwCMAppBatchTest.class.getResourceAsStream(script), StandardCharsets.UTF_8))
        {
          RunScript.execute(conn, sql);
        }
      for (String row : rows)
        conn.createStatement().execute(row);
    }
    finally
    {
      if (old == null)
        System.clearProperty(VxxStandInSettings.FILE_PROPERTY);
      else
        System.setProperty(VxxStandInSettings.FILE_PROPERTY, old);
      VxxStandInSettings.reload();
    }
  }

  private static String read(Path file) throws Exception
  {
    return new String(Files.readAllBytes(file), StandardCharsets.UTF_8).replace("\r\n", "\n");
  }
}
