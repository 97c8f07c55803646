package oracle.sysman.vdkt.rew;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGenerator;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkt.VdktStandIns;

/**
 * The reorganization job: a table picked on the object page is added to the script, the script
 * is generated through the translator, and the Tcl script rebuilds the table.
 */
public class VdktReorgScriptGeneratorTest
{
  @Test
  public void generatesTheTclScriptOfASelectedTable(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    EMClient client = new EMClient(new ApplicationName("oracle.com", "VdktReorgWizardFrame"));
    client.silentLogin("SYSMAN", "sysman", null);
    VdbIDLSession session = new VdbIDLSession(
      EMClient.getBackendVboDBServer().getSession(VdktStandIns.creds("system", "manager", "ORCL")));

    VdktReorgScriptGenerator gen =
      new VdktReorgScriptGenerator(session, EMClient.getBackendVboDBServer(), client);
    gen.addObjectToScript("SCOTT", "EMP", 13);
    gen.generateScript(null, null, ReorgOptionType.REORG_OPTION_SCHEMA);

    // the script page polls the work-in-progress messages until the state is no longer 0
    VdkbReorgScriptGenerator backEnd = gen.getBackendScriptGen();
    int state = 0;
    for (int i = 0; i < 120 && state == 0; i++)
    {
      Thread.sleep(500);
      ReorgWIPMessage[] messages = backEnd.getWIPMessages();
      for (int m = 0; m < messages.length; m++)
        if (messages[m].message_type == 1 && messages[m].state != 0)
          state = messages[m].state;
    }
    String script = gen.getTclScript();
    String report = gen.getImpactReport();
    gen.doCleanup();
    VdktStandIns.shutDown();

    assertEquals(1, state, "state of the translation");
    assertNotNull(script);
    assertTrue(script.contains("DROP TABLE \\\"SCOTT\\\".\\\"EMP\\\" CASCADE CONSTRAINTS"), script);
    assertTrue(script.contains("CREATE TABLE \\\"SCOTT\\\".\\\"EMP\\\""), script);
    assertTrue(report.contains("SCOTT.EMP"), report);
  }
}
