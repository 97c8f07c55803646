package oracle.sysman.vdkt.tem;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
 * window lists the segments of the tablespace and draws their extents and the free space.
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
      vdktTEMSegList segments = (vdktTEMSegList) find(app.getFrame(), vdktTEMSegList.class);
      assertNotNull(segments, "segment list of the map");
      // SCOTT.EMP and the index of its primary key, and none of the dictionary's own tables
      java.util.List names = new java.util.ArrayList();
      for (int i = 0; i < segments.getSegList().size(); i++)
        names.add(((vdktTEMSegItem) segments.getSegList().elementAt(i)).m_name);
      assertEquals(2, names.size(), names.toString());
      assertTrue(names.contains("SCOTT.EMP") && names.stream().allMatch(n -> ((String) n).startsWith("SCOTT.")
                 && !((String) n).contains("PRIMARY_KEY")), names.toString());
      // in the file of USERS: the two segments' extents of 8 blocks each, then free space
      int[][] chunks = ((vdktTEMMap) find(app.getFrame(), vdktTEMMap.class)).getChunkArray();
      int used = 0, free = 0;
      for (int i = 0; i < chunks[0].length; i++)
        if (chunks[2][i] >= 0)
          used += chunks[0][i];
        else if (chunks[2][i] == -1)
          free += chunks[0][i];
      assertEquals(16, used);
      assertEquals(12800 - 8 - 16, free);
    }
    finally
    {
      app.getFrame().setVisible(false);
      VdktStandIns.shutDown();
    }
  }

  private static Component find(Component c, Class type)
  {
    if (type.isInstance(c))
      return c;
    if (c instanceof Container)
    {
      Component[] kids = ((Container) c).getComponents();
      for (int i = 0; i < kids.length; i++)
      {
        Component found = find(kids[i], type);
        if (found != null)
          return found;
      }
    }
    return null;
  }
}
