package oracle.sysman.vtz.vtzp;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.VttDbStaticItemSource;
import oracle.sysman.vtt.vttz.VttziCMSinglePlanSource;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;
import oracle.sysman.vtz.vtzi.VtziExplorerApp;

/**
 * Supplies a tree with one fixed container item, labelled with the target name. When the tree
 * builds that item, internal_createStaticItem() creates a single-plan data source from the stored
 * user, plan, version, plan id and access flags. It wraps that source in a SQL parent node, so the
 * plan's contents load through that source. The VtzAppComponent methods hand callers the owning
 * application and its repository session.
 */
public class VtzpPlanManObjectsSource extends VttDbStaticItemSource
implements VtzAppComponent
{
  protected String _target;

  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
  private VtzApplication m_theApp;
  protected VdbIDLSession m_sess = null;
  protected String m_username="";
  protected String m_planname="";
  protected String m_versionno="";
  protected String m_cpid = "";
  private VttziCMSinglePlanSource m_ds = null;
  /**
   * Defaults to no access, though the constructor always replaces it with the caller's value.
   */
  protected int m_isPlanUpdatable = VtziExplorerApp.NO_ACCESS;
  

  public VtzpPlanManObjectsSource(DataDrivenTree tree, String versionno, String target, 
  								String username, String planname, VtzApplication theApp, 
  								VdbIDLSession sess, int  isPlanUpdatable, String cpid)
  {
    super(tree, null);
    _target = target;
    m_theApp = theApp;
    m_username = username;
    m_planname = planname;
    m_versionno = versionno;
    m_sess = sess;
    m_isPlanUpdatable = isPlanUpdatable;
    m_cpid = cpid;
  }
  
  protected void populateItemList()
  {
    Object arg[] = { _target };
    // The type string given here must match the one tested in internal_createStaticItem(), or the
    // item is never built.
    addItem(m_vtzMsgBundle.getMessage("8031", false, arg), "oracle_sysman_changeplans_container");
  }
  
  protected DTreeItem internal_createStaticItem(String itemName,
                                                String itemType)
  {
  
    if (itemType.equals("oracle_sysman_changeplans_container"))
    {
      // Always built as a plan source; each call replaces the source kept in m_ds.
      m_ds = new VttziCMSinglePlanSource(getTree(), m_sess, m_versionno, m_username, 
      									m_planname, this.getApp(), 
      									VttziCommandHandler.PLAN, m_isPlanUpdatable, m_cpid);
      // Any other item type yields null.
      return new VtaEmTreeSQLParentNode(m_ds, null, itemType, m_sess);
    }
    else
      return null;
  }
  
	public VtzApplication getApp()
	{
		return m_theApp;
	}

	public VtzApp getVtzApp()
	{
		return m_theApp.getVtzApp();
	}

	public VdbIDLSession getVboRepositorySession()
	throws VdbSQLException
	{
		return m_theApp.getVtzApp().getVboRepositorySession();
	}

}
