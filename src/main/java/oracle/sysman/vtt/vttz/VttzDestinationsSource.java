/*
 * Tree source that places two fixed, unsorted children under a plan's destinations node: scripts
 * first, then jobs, each with its own icon. When the tree asks for a child, the matching script or
 * job proxy is built from the current plan id, database name, version and access flags. That proxy
 * is wrapped in a destination child node. Version updates for the same plan change the version
 * given to proxies created afterwards.
 */
package oracle.sysman.vtt.vttz;

import java.awt.Image;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.VtzVersionUpdateEvent;
import oracle.sysman.vtz.VtzVersionUpdateListener;

public class VttzDestinationsSource extends VttzDbStaticItemSource
  implements VtzVersionUpdateListener
{
  private String m_cpid = "";
  private String m_dbname = "";
  private int m_isPlanUpdatable;
  private ImageBundle imgBundle;
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private VttzScriptProxy m_sproxy = null;
  private VttzScriptSource m_sds = null;
  private VttzJobProxy m_jproxy = null;
  private VttzJobSource m_jds = null;

  VttzDestinationsSource(DataDrivenTree tree, VdbIDLSession session, String cpid, String dbname, String name, VtzApplication application, int isPlanUpdatable)
  {
    super(tree, session, application, name);

    this.m_cpid = cpid;
    this.m_dbname = dbname;
    this.m_isPlanUpdatable = isPlanUpdatable;
    // Keeping insertion order makes index 0 the script item and index 1 the job item, which
    // getImage relies on.
    setSorted(false);
    this.imgBundle = new ImageBundle(tree.getImageLoader(), "Vtoz");
    application.getVtzApp().getVersionUpdateAdapter().addVtzVersionUpdateListener(this);
  }

  protected void populateItemList()
  {
    addItem(m_vtzMsgBundle.getMessage("8032", false), "oracle_sysman_script");
    addItem(m_vtzMsgBundle.getMessage("8033", false), "oracle_sysman_job");
  }

  protected Image getImage(int index)
  {
    // Any index other than 0 or 1 gets no image.
    if (index == 0)
      return this.imgBundle.getImage("1008");
    if (index == 1)
      return this.imgBundle.getImage("1009");
    return null;
  }

  protected DTreeItem internal_createStaticItem(String label, String type)
  {
    if (type.equals("oracle_sysman_script"))
    {
      // m_versionNo is inherited from the superclass and is the value versionUpdated keeps
      // current. Each call replaces the proxy and source held in these fields.
      this.m_sproxy = new VttzScriptProxy(getTree(), this.m_cpid, this.m_dbname, this.m_versionNo, getApp(), this.m_isPlanUpdatable);
      this.m_sds = new VttzScriptSource(getTree(), getSession());

      return new VttzSubObjectDestinationChildNode(this.m_sproxy, type, getSession(), this.m_cpid);
    }if (type.equals("oracle_sysman_job"))
    {
      this.m_jproxy = new VttzJobProxy(getTree(), this.m_cpid, this.m_dbname, this.m_versionNo, getApp(), this.m_isPlanUpdatable);
      this.m_jds = new VttzJobSource(getTree(), getSession());

      return new VttzSubObjectDestinationChildNode(this.m_jproxy, type, getSession(), this.m_cpid);
    }

    // Types other than the script and job types yield no item.
    return null;
  }

  public void versionUpdated(VtzVersionUpdateEvent event, int planId, int oldVersion, int newVersion)
  {
    // Only this plan's events count. A proxy already created keeps its own version copy and
    // updates it through its own listener.
    if (Integer.parseInt(this.m_cpid) != planId)
    {
      return;
    }

    this.m_versionNo = new Integer(newVersion).toString();
  }
}
