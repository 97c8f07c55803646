package oracle.sysman.vtz.vtzb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/**
 * The capture wizard, started from its main and gone through as a user would (source database,
 * on the scope page the tables named EMP picked in its lists, a name, capture now), stores the
 * baseline and the definitions of the objects in that scope in the repository (needs a display).
 */
class VtzbDBCaptureWizardTest
{
  @TempDir
  File m_dir;

  @Test
  void capturesABaselineIntoTheRepository() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    // beside SCOTT.EMP: an index on it and another table, both out of the scope picked below
    try (Connection c = DriverManager.getConnection(r.url(r.src), "scott", "tiger");
         Statement st = c.createStatement())
    {
      st.execute("CREATE INDEX SCOTT.EMP_NAME_IX ON SCOTT.EMP(NAME)");
      st.execute("CREATE TABLE SCOTT.BONUS (ENAME VARCHAR2(40))");
    }
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "wait Next >;click Next >;select " + r.src + ";click Next >;"
      + "cell Table;click Specified object names;text 0 EMP;click buttonAdd;click OK;click Next >;"
      + "wait What name should the new baseline have?;text 0 NEWBL;text 1 tables named EMP;click Next >;"
      + "wait Now;click Finish;sleep 8",
      "oracle.sysman.vtz.vtzb.VtzbDBCaptureWizard");
    assertEquals(0, run.status, run.output);

    List rows = r.queryRepository("SELECT cp_type, cp_source_db, cp_description FROM vbz$change_plans WHERE cp_name = 'NEWBL'");
    assertEquals(1, rows.size(), run.output);
    assertEquals(List.of("1", r.src, "tables named EMP"), Arrays.asList((String[]) rows.get(0)));
    List exemplars = r.queryRepository("SELECT n.db_obj_type, n.db_obj_schema, n.db_obj_name FROM vbz$db_obj_names n, "
                                       + "vbz$change_plans p, vbz$exemplars e WHERE n.cp_id = p.cp_id AND e.cp_id = p.cp_id "
                                       + "AND e.db_obj_id = n.db_obj_id AND p.cp_name = 'NEWBL'");
    assertEquals(1, exemplars.size(), run.output);
    assertEquals(List.of("13", "SCOTT", "EMP"), Arrays.asList((String[]) exemplars.get(0)));
  }

  @Test
  void capturesTheDatabaseChosenAfterGoingBackFromTheScopePage() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    // the destination first, back from the scope page, then the source: the source's table EMP
    // is captured, not the destination's DEPT
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "wait Next >;click Next >;select " + r.dest + ";click Next >;wait < Back;click < Back;"
      + "select " + r.src + ";click Next >;cell Table;click Next >;"
      + "wait What name should the new baseline have?;text 0 BACKBL;click Next >;"
      + "wait Now;click Finish;sleep 8",
      "oracle.sysman.vtz.vtzb.VtzbDBCaptureWizard");
    assertEquals(0, run.status, run.output);

    List exemplars = r.queryRepository("SELECT n.db_obj_schema, n.db_obj_name FROM vbz$db_obj_names n, "
                                       + "vbz$change_plans p, vbz$exemplars e WHERE n.cp_id = p.cp_id AND e.cp_id = p.cp_id "
                                       + "AND e.db_obj_id = n.db_obj_id AND p.cp_name = 'BACKBL'");
    assertEquals(1, exemplars.size(), run.output);
    assertEquals(List.of("SCOTT", "EMP"), Arrays.asList((String[]) exemplars.get(0)));
  }

  @Test
  void capturesLikeABaselineInTheDatabaseChosenOnceAfterGoingBack() throws Exception
  {
    VbzTestRepository r = VbzTestRepository.create(m_dir);
    r.define();
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "wait Next >;click Next >;select " + r.src + ";click Next >;cell Table;click Next >;"
      + "wait What name should the new baseline have?;text 0 FIRSTBL;click Next >;"
      + "wait Now;click Finish;sleep 8",
      "oracle.sysman.vtz.vtzb.VtzbDBCaptureWizard");
    assertEquals(0, run.status, run.output);
    // like FIRSTBL, back from the database page to the baseline and on again: the database page
    // comes once, and the destination chosen there is the new baseline's source
    run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "wait Next >;click Like an existing baseline;click Next >;cell FIRSTBL;click Next >;"
      + "wait Available database:;click < Back;sleep 2;click Next >;select " + r.dest + ";click Next >;"
      + "wait Which object types should be included in the baseline?;click Table;click Next >;sleep 2;click Next >;"
      + "wait What name should the new baseline have?;text 0 LIKEBL;click Next >;"
      + "wait Now;click Later;click Finish;sleep 5",
      "oracle.sysman.vtz.vtzb.VtzbDBCaptureWizard");
    assertEquals(0, run.status, run.output);

    List rows = r.queryRepository("SELECT cp_source_db FROM vbz$change_plans WHERE cp_name = 'LIKEBL'");
    assertEquals(1, rows.size(), run.output);
    assertEquals(List.of(r.dest), Arrays.asList((String[]) rows.get(0)));
  }
}
