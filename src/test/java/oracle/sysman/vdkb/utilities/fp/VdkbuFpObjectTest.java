package oracle.sysman.vdkb.utilities.fp;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.vbog.VbogTablespaceImpl;
import oracle.sysman.vbo.vbos.VbosTableImpl;
import oracle.sysman.vbo.vboy.VboyUserImpl;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbDatabase;
import oracle.sysman.vdkt.VdktStandIns;

/**
 * Space failure prediction: whether the table SCOTT.EMP fits into the tablespace USERS, given
 * the free space there and the owner's quota (10 MB on USERS, unlimited on RBS).
 */
public class VdkbuFpObjectTest
{
  @AfterEach
  public void closeDatabases() throws Exception
  {
    VdktStandIns.shutDown();
  }

  @Test
  public void tableFitsIntoItsTablespace(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    VdkbuFpFit fit = fit("USERS");
    assertTrue(fit.itFits(), fit.whyNot());
  }

  @Test
  public void tableLargerThanTheFreeSpaceDoesNotFit(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    // SCOTT.EMP takes 200 MB; RBS has a file of 25 MB that does not grow
    try (Connection c = VdbDatabase.connect(VdktStandIns.creds("system", "manager", "ORCL"));
         Statement s = c.createStatement())
    {
      s.execute("INSERT INTO SYS.STORAGE$ (OWNER, SEGMENT_NAME, SEGMENT_TYPE, TABLESPACE_NAME, BYTES) "
                + "VALUES ('SCOTT', 'EMP', 'TABLE', 'USERS', 209715200)");
    }
    VdkbuFpFit fit = fit("RBS");
    assertFalse(fit.itFits());
    assertTrue(fit.whyNot().contains("RBS"), fit.whyNot());
  }

  /** Quotas and space that can't be read, the connection being gone, are not taken as none charged. */
  @Test
  public void quotasAndSpaceThatCannotBeReadAreNotTakenAsUnused(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    try (Connection c = VdbDatabase.connect(VdktStandIns.creds("system", "manager", "ORCL"));
         Statement s = c.createStatement())
    {
      s.execute("INSERT INTO SYS.TSQ$ VALUES ('SCOTT', 'USERS', 10485760)");
    }
    VdbAutoCommitSession sess = new VdbAutoCommitSession(VdktStandIns.creds("system", "manager", "ORCL"));
    VboyUserImpl user = new VboyUserImpl();
    user.initExisting(null, sess, "SCOTT", -1);
    VbogTablespaceImpl ts = new VbogTablespaceImpl();
    ts.initExisting(null, sess, "USERS", -1);
    sess.close();
    assertThrows(VboInitFailureException.class, () -> new VdkbuFpQuotaUsage(user, sess));
    assertThrows(VboInitFailureException.class, () -> new VdkbuFpSpaceUsage(ts, sess));
  }

  /** Fits SCOTT.EMP into the tablespace with the space, quota and extents tests on. */
  private static VdkbuFpFit fit(String tablespace) throws Exception
  {
    try (Connection c = VdbDatabase.connect(VdktStandIns.creds("system", "manager", "ORCL"));
         Statement s = c.createStatement())
    {
      s.execute("INSERT INTO SYS.TSQ$ VALUES ('SCOTT', 'USERS', 10485760), ('SCOTT', 'RBS', -1)");
    }
    VdbAutoCommitSession sess = new VdbAutoCommitSession(VdktStandIns.creds("system", "manager", "ORCL"));
    VbogTablespaceImpl ts = new VbogTablespaceImpl();
    ts.initExisting(null, sess, tablespace, -1);
    VboyUserImpl user = new VboyUserImpl();
    user.initExisting(null, sess, "SCOTT", -1);
    VbosTableImpl emp = new VbosTableImpl();
    emp.initExisting(null, sess, "SCOTT.EMP", -1);
    // the table as the script leaves it: moved to the tablespace
    emp.setTablespace(tablespace);

    VdkbuFpObject fp = new VdkbuFpObject();
    fp.setTestsToPerform(true, true, true, true);
    VdkbuFpFit fit = new VdkbuFpFit();
    fp.fitObjectInTS(new VdkbuFpSpaceUsage(ts, sess), new VdkbuFpQuotaUsage(user, sess), fit, emp, sess);
    return fit;
  }
}
