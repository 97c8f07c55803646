package oracle.sysman.vdkt.rew;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.LaunchComponent;
import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.client.omsClient.JobNotification;
import oracle.sysman.emSDK.client.omsClient.JobNotificationListener;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vdkb.rew.VdkbReorgScriptGeneratorPackage.ReorgWIPMessage;
import oracle.sysman.vdkt.VdktStandIns;
import oracle.sysman.vto.VtoWizard;

/**
 * The reorganization wizard launched by the console for a database: a table added to the
 * script, the script generated, and finishing the wizard submits the script as a job on the
 * database; closing the wizard gives the tool back to the console.
 */
public class VdktReorgWizardFrameTest
{
  @Test
  public void finishingSubmitsTheReorganizationJob(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    EMClient client = new EMClient(new ApplicationName("oracle.com", "VdktReorgWizardFrame"));
    client.silentLogin("SYSMAN", "sysman", null);
    final Vector submitted = new Vector();
    client.addNotificationListener(new JobNotificationListener()
    {
      protected void notify(JobNotification n)
      {
        if (n.getStatus() == 1)
          submitted.addElement(n.getTarget().name);
      }
    });
    LaunchContext context = new LaunchContext();
    context.targetType = "oracle_sysman_database";
    context.targetIdentifier = "ORCL";
    context.client = client;
    context.frame = new BufferedFrame();

    final boolean[] gone = { false };
    LaunchComponent launcher = new LaunchComponent();
    launcher.setOnLastRemoved(() -> gone[0] = true);

    VdktReorgWizardFrame frame = new VdktReorgWizardFrame();
    frame.setLaunchContext(context);
    frame.setLaunchComponent(launcher);
    launcher.addLaunchedApp(frame);
    frame.init();
    frame.start();
    try
    {
      VtoWizard wizard = find(frame);
      assertNotNull(wizard, "wizard in the frame");
      VdktReorgWizardObject obj = (VdktReorgWizardObject) wizard.getWizObject();
      VdktReorgScriptGenerator gen = obj.getScriptGenerator();
      gen.addObjectToScript("SCOTT", "EMP", 13);
      gen.generateScript(null, null, ReorgOptionType.REORG_OPTION_SCHEMA);
      int state = 0;
      for (int i = 0; i < 120 && state == 0; i++)
      {
        Thread.sleep(500);
        ReorgWIPMessage[] messages = gen.getBackendScriptGen().getWIPMessages();
        for (int m = 0; m < messages.length; m++)
          if (messages[m].message_type == 1 && messages[m].state != 0)
            state = messages[m].state;
      }
      assertEquals(1, state, "state of the translation");

      obj.updateDataSource();
      for (int i = 0; i < 20 && submitted.isEmpty(); i++)
        Thread.sleep(250);
      assertTrue(submitted.contains("ORCL"), "jobs submitted: " + submitted);

      // closing the wizard's window gives the tool back to the console
      wizard.windowClosing(null);
      assertTrue(gone[0], "the launcher heard the wizard is gone");
      assertFalse(frame.isDisplayable());
    }
    finally
    {
      frame.setVisible(false);
      frame.dispose();
      VdktStandIns.shutDown();
    }
  }

  private static VtoWizard find(Component c)
  {
    if (c instanceof VtoWizard)
      return (VtoWizard) c;
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
      {
        VtoWizard found = find(kids[i]);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
