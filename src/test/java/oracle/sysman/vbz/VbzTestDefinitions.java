package oracle.sysman.vbz;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozBaseline;
import oracle.sysman.vbo.vboz.VbozBaselineHelper;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vbz.vbzu.VbzuSchemaMap;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vdb.VdbSessionFactory;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Run in a process of its own (see {@link VbzTestRepository#run}): fills the databases of a test
 * folder and stores the definitions the command line tool runs, through the back end that the
 * management server hands out, as the capture and comparison wizards store them.
 * <p>
 * Arguments: repository, source and destination services. The source gets the table SCOTT.EMP,
 * the destination SCOTT.DEPT. Stored for the user SYSMAN: the baselines B1 (the tables and
 * indexes of SCOTT in the source) and B2 (its tables), and the comparison C1 (schema SCOTT of
 * the source with schema SCOTT of the destination).
 */
public class VbzTestDefinitions
{
  public static void main(String[] args) throws Exception
  {
    String repo = args[0], src = args[1], dest = args[2];
    VdbSessionFactory f = new VdbSessionFactory(false, false);
    f.getAutoCommitSession(creds("SCOTT", "tiger", src))
     .executeDML("CREATE TABLE EMP (ID NUMBER(10) NOT NULL, NAME VARCHAR2(40))");
    f.getAutoCommitSession(creds("SCOTT", "tiger", dest)).executeDML("CREATE TABLE DEPT (ID NUMBER(10))");

    VxxTargetCredentials repCreds = creds("repo", "repo", repo);
    VboDBServer server = EMClient.getBackendVboDBServer();
    String scott = VbzuScopeSpec.createEncodedName("SCOTT", false);
    Vector schemas = new Vector();
    schemas.addElement(scott);
    boolean[] types = new boolean[167];
    types[13] = true;
    for (int i = 1; i <= 2; i++)
    {
      VbozBaseline b = VbozBaselineHelper.narrow(server.getObjectForCreate("oracle.sysman.vbo.vboz.VbozBaseline", repCreds));
      b.setCurrentActiveCMUserName(VbzTestRepository.OMS_USER);
      b.setObjectName("B" + i);
      b.setDescription("tables of SCOTT");
      b.setSourceDb(src);
      // B1 takes the indexes too
      types[4] = (i == 1);
      b.setScopeSpec(new VbzuScopeSpec(null, types, schemas, false, null).toByteArray());
      b.addToDataSource();
      server.release(b);
    }

    VbozComparison c = VbozComparisonHelper.narrow(server.getObjectForCreate("oracle.sysman.vbo.vboz.VbozComparison", repCreds));
    VbzuSchemaMap map = new VbzuSchemaMap();
    map.addPair(scott, scott);
    c.setComparisonInfo(VbzTestRepository.OMS_USER, "C1", src, null, dest, null, 0,
                        new VbzuScopeSpec(null, null, schemas, false, map).toByteArray(), false, null, null, -1, -1);
    c.setDescription("SCOTT in both databases");
    c.getComparisonId();
    c.setName("C1");
    c.addToDataSource();
    server.release(c);
    System.exit(0);
  }

  private static VxxTargetCredentials creds(String user, String password, String service)
  {
    return new VxxTargetCredentials(user, password, service, "", Locale.getDefault().toString());
  }
}
