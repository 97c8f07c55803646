// Stand-in for the console SDK's tree-detail application component: a navigator tree beside a detail area.
package oracle.sysman.emSDK.client.appComponent;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.sysman.emSDK.client.appContainer.WebApplication;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeSelectionEvent;
import oracle.ewt.dTree.DTreeSelectionListener;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.DataDrivenTree;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

/**
 * A split component with a data-driven tree on the left ({@link #getTreeMaster}) and a detail
 * area on the right ({@link #getTreeDetail}) that shows a banner image or a component; selecting
 * an item shows the detail its proxy gives. The tree knows this component as its app component.
 */
public class TreeDetailAppComponent extends SplitAppComponent
{
  /** The left side: the navigator tree. */
  public static class TreeMaster extends JPanel
  {
    private final DataDrivenTree m_tree;

    TreeMaster(WebApplication container)
    {
      super(new BorderLayout());
      m_tree = new DataDrivenTree();
      m_tree.setImageLoader(container);
      add(new JScrollPane(m_tree), BorderLayout.CENTER);
    }

    public DataDrivenTree getTree()
    {
      return m_tree;
    }
  }

  /** The right side: a banner image or the component of the selection. */
  public static class TreeDetail extends JPanel
  {
    private final CardLayout m_cards = new CardLayout();
    private final JLabel m_banner = new JLabel();
    private final JPanel m_component = new JPanel(new BorderLayout());

    TreeDetail()
    {
      setLayout(m_cards);
      add(m_banner, "banner");
      add(m_component, "component");
    }

    public void showBannerPanel(Image image)
    {
      m_banner.setIcon(image == null ? null : new ImageIcon(image));
      m_cards.show(this, "banner");
    }

    public void showComponent(Component component)
    {
      m_component.removeAll();
      m_component.add(component, BorderLayout.CENTER);
      m_component.revalidate();
      m_cards.show(this, "component");
    }
  }

  private TreeMaster m_master = null;
  private TreeDetail m_detail = null;

  public TreeDetailAppComponent(WebApplication container)
  {
    super(container);
  }

  protected void initClient()
  {
    super.initClient();
    getTreeMaster();
    getTreeDetail();
    setLeftPanel(m_master);
    setRightPanel(m_detail);
  }

  public synchronized TreeMaster getTreeMaster()
  {
    if (m_master == null)
    {
      m_master = new TreeMaster(getContainer());
      final DataDrivenTree tree = m_master.getTree();
      tree.setAppComponent(this);
      tree.addSelectionListener(new DTreeSelectionListener()
      {
        public void dTreeSelectionChanging(DTreeSelectionEvent e)
        {
        }

        public void dTreeSelectionChanged(DTreeSelectionEvent e)
        {
          showDetailOf(e.getNewSelectionRanges().getFirstItem());
        }
      });
    }
    return m_master;
  }

  /** Shows the detail the proxy of <code>item</code> gives for it, when it is a component. */
  private void showDetailOf(DTreeItem item)
  {
    if (!(item instanceof TreeItem) || ((TreeItem) item).getProxy() == null)
      return;
    Object detail = ((TreeItem) item).getProxy().getDetail((TreeItem) item);
    if (detail instanceof Component)
      getTreeDetail().showComponent((Component) detail);
  }

  public synchronized TreeDetail getTreeDetail()
  {
    if (m_detail == null)
      m_detail = new TreeDetail();
    return m_detail;
  }
}
