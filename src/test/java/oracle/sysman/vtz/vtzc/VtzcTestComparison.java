package oracle.sysman.vtz.vtzc;

import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vbo.VboDBServer;
import oracle.sysman.vbo.vboz.VbozComparison;
import oracle.sysman.vbo.vboz.VbozComparisonHelper;
import oracle.sysman.vbz.VbzTestRepository;
import oracle.sysman.vbz.vbzu.VbzuScopeSpec;
import oracle.sysman.vxx.VxxTargetCredentials;

/**
 * Run in a process of its own (see {@link VbzTestRepository#run}), after the definitions of
 * VbzTestDefinitions: stores for SYSMAN the comparison D1 of the tables of SCOTT in the source
 * (left) with those in the destination (right), as the comparison wizard stores one of two
 * databases. Arguments: repository, source and destination services.
 */
public class VtzcTestComparison
{
  public static void main(String[] args) throws Exception
  {
    VxxTargetCredentials repCreds = new VxxTargetCredentials("repo", "repo", args[0], "", Locale.getDefault().toString());
    VboDBServer server = EMClient.getBackendVboDBServer();
    Vector schemas = new Vector();
    schemas.addElement(VbzuScopeSpec.createEncodedName("SCOTT", false));
    boolean[] types = new boolean[167];
    types[13] = true;
    VbozComparison c = VbozComparisonHelper.narrow(server.getObjectForCreate("oracle.sysman.vbo.vboz.VbozComparison", repCreds));
    c.setComparisonInfo(VbzTestRepository.OMS_USER, "D1", args[1], null, args[2], null, 0,
                        new VbzuScopeSpec(null, types, schemas, true, null).toByteArray(), false, null, null, -1, -1);
    c.getComparisonId();
    c.setName("D1");
    c.addToDataSource();
    server.release(c);
    System.exit(0);
  }
}
