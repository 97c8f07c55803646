package oracle.sysman.vdkt.tem;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.sysman.emSDK.client.appContainer.LaunchContext;
import oracle.sysman.emSDK.client.omsClient.ApplicationName;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdkt.VdktStandIns;

/**
 * The tablespace map, launched by the console for a tablespace with a database session: the
 * window lists the segments of the tablespace.
 */
public class vdktTEMAppTest
{
  @Test
  public void showsTheSegmentsOfTheTablespace(@TempDir Path dir) throws Exception
  {
    VdktStandIns.setUp(dir);
    LaunchContext context = new LaunchContext();
    context.selectionType = "oracle_sysman_tablespace";
    context.selectionIdentifier = "USERS";
    EMClient client = new EMClient(new ApplicationName("oracle.com", "vdktTEMApp"));
    client.silentLogin("SYSMAN", "sysman", null);
    context.client = client;
    context.data = new VdbIDLSession(
      EMClient.getBackendVboDBServer().getSession(VdktStandIns.creds("system", "manager", "ORCL")));

    vdktTEMApp app = new vdktTEMApp();
    app.setLaunchContext(context);
    app.init();
    app.start();
    try
    {
      vdktTEMSegList segments = find(app.getFrame());
      assertNotNull(segments, "segment list of the map");
      // SCOTT.EMP and the index of its primary key
      assertTrue(segments.getLength() >= 2, "segments: " + segments.getLength());
    }
    finally
    {
      app.getFrame().setVisible(false);
      VdktStandIns.shutDown();
    }
  }

  private static vdktTEMSegList find(Component c)
  {
    if (c instanceof vdktTEMSegList)
      return (vdktTEMSegList) c;
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
      {
        vdktTEMSegList found = find(kids[i]);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
