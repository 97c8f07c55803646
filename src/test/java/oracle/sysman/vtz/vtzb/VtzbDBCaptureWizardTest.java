package oracle.sysman.vtz.vtzb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbz.VbzTestRepository;

/**
 * The capture wizard, started from its main and gone through as a user would (source database,
 * all schema objects, a name, capture now), stores the baseline and the definitions of the
 * source's objects in the repository (needs a display).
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
    VbzTestRepository.Run run = r.run("oracle.sysman.vtz.vtzi.VtziUserDriver", new String[0],
      "wait Next >;click Next >;select " + r.src + ";click Next >;click All schema objects;click Next >;"
      + "wait What name should the new baseline have?;text 0 NEWBL;text 1 all of the source;click Next >;"
      + "wait Now;click Finish;sleep 8",
      "oracle.sysman.vtz.vtzb.VtzbDBCaptureWizard");
    assertEquals(0, run.status, run.output);

    List rows = r.queryRepository("SELECT cp_type, cp_source_db, cp_description FROM vbz$change_plans WHERE cp_name = 'NEWBL'");
    assertEquals(1, rows.size(), run.output);
    assertEquals(List.of("1", r.src, "all of the source"), Arrays.asList((String[]) rows.get(0)));
    List exemplars = r.queryRepository("SELECT COUNT(*) FROM vbz$exemplars e, vbz$change_plans p "
                                       + "WHERE e.cp_id = p.cp_id AND p.cp_name = 'NEWBL'");
    assertTrue(Integer.parseInt(((String[]) exemplars.get(0))[0]) > 0, run.output);
  }
}
