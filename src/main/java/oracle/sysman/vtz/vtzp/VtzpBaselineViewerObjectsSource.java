package oracle.sysman.vtz.vtzp;

import oracle.ewt.dTree.DTreeItem;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vtaGallery.vtaEmTree.VtaEmTreeSQLParentNode;
import oracle.sysman.vtt.vttz.VttziCMSingleBaselineSource;
import oracle.sysman.vtt.vttz.VttziCommandHandler;
import oracle.sysman.vtz.VtzApplication;

/**
 * Custom objects source for the Baseline Viewer object tree
 */
public class VtzpBaselineViewerObjectsSource extends VtzpPlanManObjectsSource
{
  /**
   * One bundle shared by all instances, loaded when the class is initialised.
   */
  private static MessageBundle m_vtzMsgBundle = new MessageBundle("Vtz");
    //private variables
  private VdbIDLSession m_sess = null;
  /**
   * Replaced by the constructor argument, which may be null.
   */
  private String m_cpid        = "";


  /**
   * constructor that passes the variables to the superclass
   *@param  dataTree   The Handle to the Tree
   *@param  versionNo  ChangePlan Agent Version Number
   *@param  userName   Plan Table owner
   *@param  plnObjId   Plan object id
   *@param  planName   Plan Name
   */
  public VtzpBaselineViewerObjectsSource(DataDrivenTree dataTree, String versionNo,
                              String userName, String plnObjId,
                              String planName, VtzApplication app,
                              VdbIDLSession sess, int isPlanUpdatable, String cpid)
  {
    super(dataTree, versionNo, userName, plnObjId, planName, app, sess, isPlanUpdatable, cpid);
    m_sess = sess;
    m_cpid = cpid;
  }


  /** populateItemlist()
   *  Adds the baseline container item.
   */
  protected void populateItemList()
  {
      // Message 10051 takes _target as its single argument.
      Object[] arg1 = new Object[1];
      arg1[0] = _target;
      // This key must match the one tested in internal_createStaticItem, or no node is built for
      // the item.
      addItem(m_vtzMsgBundle.getMessage("10051",false, arg1),
                  "oracle_sysman_changeplans_container");
  }

  /** internal_createStaticItem(String text, String key) implementation
   * @param  text string
   * @param  key  string
   * @return DTreeItem
   */
  protected DTreeItem internal_createStaticItem(String text, String key)
  {
      // A null key throws here; any other key yields null.
      if(key.equals("oracle_sysman_changeplans_container"))
      {
          VttziCMSingleBaselineSource source = new VttziCMSingleBaselineSource
                                                  (this.getTree(), m_sess, m_versionno, m_username, m_planname,
                                                        getApp(), VttziCommandHandler.BASELINE,
                                                        m_isPlanUpdatable, m_cpid);
          // The node and its single-baseline source share m_sess, the session given to the
          // constructor.
          return new VtaEmTreeSQLParentNode(source, null, key, m_sess);
      }
      return null;
  }
}
