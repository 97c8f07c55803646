package oracle.sysman.vdkt.itw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/**
 * The index tuning wizard, started from its main with the tuning expert's native library (as the
 * README says) and gone through as a user would: schema SCOTT, generate, implement now. The
 * expert recommends an index for the foreign key that no index starts with, and none for the one
 * an index of its own covers; the report and the scripts hold it and the target has it after, and
 * the tune session saved for the expert keeps the name typed (needs a display).
 */
class VdktItwAppTest
{
  @TempDir
  File m_dir;

  @Test
  void recommendsReportsAndImplementsAnIndex() throws Exception
  {
    VbzTestRepository r = database();
    VbzTestRepository.Run run = run(r, "click Next >;click Next >;"
      + "click Implement the recommendations now;click Save the tuning session;text 1 Keys of SCOTT;click Finish;"
      + "see Tune session saved as Keys of SCOTT;click Close;sleep 5");
    assertEquals(0, run.status, run.output);
    assertTrue(run.output.contains("tree: /SCOTT.EMP/EMP_DEPTNO_IX (DEPTNO)"), run.output);
    assertFalse(run.output.contains("tree: /SCOTT.BONUS"), run.output);

    File out = new File(m_dir, "itw");
    String create = "CREATE INDEX SCOTT.EMP_DEPTNO_IX ON SCOTT.EMP (DEPTNO);";
    assertTrue(read(new File(out, "rpt.html")).contains("<td>EMP_DEPTNO_IX</td>"));
    assertTrue(read(new File(out, "scpt.txt")).contains(create));
    assertTrue(read(new File(out, "itw.sql")).contains(create));
    assertEquals(1, r.query(r.src, "scott", "tiger", "SELECT INDEX_NAME FROM INFORMATION_SCHEMA.INDEXES "
                            + "WHERE TABLE_NAME = 'EMP' AND INDEX_NAME = 'EMP_DEPTNO_IX'").size(), run.output);
    assertEquals("Keys of SCOTT", ((String[]) r.queryRepository("SELECT VDK_NAME FROM VDK_OBJECT WHERE VDK_TYPE = 10").get(0))[0]);
  }

  /** Cancel asks first; once confirmed, the wizard ends with the tune session's list of recommendations gone. */
  @Test
  void cancelAsksThenCleansUp() throws Exception
  {
    VbzTestRepository r = database();
    VbzTestRepository.Run run = run(r, "click Cancel;click Yes;sleep 20");
    assertTrue(run.output.contains("driver: sleep"), run.output);
    assertEquals(0, r.query(r.repo, "repo", "repo", "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES "
                            + "WHERE TABLE_NAME LIKE 'VDK_TMP_RECOMMENDATION%'").size(), run.output);
  }

  /** The tuning repository and the target's tables. */
  private VbzTestRepository database() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    try (Connection c = DriverManager.getConnection(r.url(r.repo) + ";INIT=CREATE SCHEMA IF NOT EXISTS REPO\\;SET SCHEMA REPO",
                                                    "repo", "repo");
         Reader script = new InputStreamReader(getClass().getResourceAsStream("/oracle/sysman/vdkb/itw/repository.sql"),
                                               StandardCharsets.UTF_8))
    {
      RunScript.execute(c, script);
    }
    try (Connection c = DriverManager.getConnection(r.url(r.src) + ";INIT=CREATE SCHEMA IF NOT EXISTS SCOTT\\;SET SCHEMA SCOTT",
                                                    "scott", "tiger");
         Statement s = c.createStatement())
    {
      s.execute("CREATE TABLE DEPT (DEPTNO NUMBER(2) PRIMARY KEY, DNAME VARCHAR2(14))");
      s.execute("CREATE TABLE EMP (EMPNO NUMBER(4) PRIMARY KEY, DEPTNO NUMBER(2) REFERENCES DEPT)");
      s.execute("CREATE TABLE BONUS (EMPNO NUMBER(4) REFERENCES EMP, AMOUNT NUMBER)");
      s.execute("CREATE INDEX BONUS_EMPNO ON BONUS (EMPNO)");
    }
    return r;
  }

  /** Goes to the recommendations from the wizard's main as a user would (schema SCOTT, generate), then does <code>then</code>. */
  private VbzTestRepository.Run run(VbzTestRepository r, String then) throws Exception
  {
    File lib = new File(System.getProperty("java.library.path"));
    return r.run("oracle.sysman.vtz.vtzi.VtziUserDriver",
      new String[] { "-DORACLE_HOME=" + lib.getParent(), "-Djava.library.path=" + lib,
                     "-DITW_DIRECTORY=" + new File(m_dir, "itw") + File.separator, "-DTG_USERNAME=scott",
                     "-DTG_PASSWORD=tiger", "-DTG_SERVICE=" + r.src, "-DTG_CONNECTAS=NORMAL" },
      "wait Next >;click Next >;click Online transaction processing (OLTP);click Next >;"
      + "click The SQL statements of selected schemas;select SCOTT;click >;click Next >;"
      + "click Generate;wait Details...;tree;" + then,
      "oracle.sysman.vdkt.itw.VdktItwApp");
  }

  private static String read(File f) throws Exception
  {
    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
  }
}
