package oracle.sysman.vtz;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.dTree.DTreeItem;
import oracle.ewt.dTree.DTreeRange;
import oracle.ewt.dTree.DTreeRangeSet;
import oracle.ewt.dTree.DTreeSingleSelection;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.wizard.WizardPage;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;
import oracle.sysman.vtx.VtxImageCanvas;

/*
 * Class defines generic wizard page setup processing.
 */

public abstract class VtzBaseWizardPage extends WizardPage implements WindowListener, ActionListener, VtzSelectable, ComponentListener
{
  //attributes
  public String helpTitle = "";
  public String helpInfoTitle = "";
  public String helpString = "";

  protected VtzBaseWizard wiz = null;

  protected EwtContainer myPanel = null;

  private EwtContainer mainWizardPanel = null;

  private EwtContainer imagePanel = null;

  private EwtContainer imageStringPanel = null;

  private EwtContainer dataPanel = null;

  private VtxImageCanvas topCanvas = null;

  private int windowHeight = 265;

  private int windowWidth = 600;

  private String title = "";

  private boolean displayImagePanel = true;

  //operations
  /**
   * Constructor
   *
   * @param wiz is the wizard that this page is part of
   */
  public VtzBaseWizardPage(EwtContainer pageParentPanel, String sTitle, VtzBaseWizard wiz)
  {
    super(pageParentPanel, sTitle);
    this.wiz = wiz;
    this.myPanel = pageParentPanel;

    // Listening on the content means onShow runs each time this page is shown.
    getContent().addComponentListener(this);
  }
  
  /**
   * wizard layout
   */
  public void wizardLayout(EwtContainer leftPanel, EwtContainer data)
  {
    myPanel.setLayout(new BorderLayout(5, 5));

    // Without a wizard the left panel is left out and the data is added without a constraint.
    if (wiz != null)
    {
      myPanel.add(leftPanel, BorderLayout.WEST);
    }

    if (wiz != null)
    {
      myPanel.add(data, BorderLayout.CENTER);
    }
    else
    {
      myPanel.add(data);
    }
  }

  /**
   * preprocessing before deselection of page
   */
  public void onDeselection()
  {
  }

  /**
   * preprocessing before selection of page
   */
  public void onSelection() throws VtzException
  {
    // A previousPage of -1 means no page was shown before. Otherwise that page must be a
    // VtzBaseWizardPage and is deselected before this one is set up.
    if (wiz.previousPage != -1)
    {
      VtzBaseWizardPage pageOld = (VtzBaseWizardPage) wiz.pages.elementAt(wiz.previousPage);
      pageOld.onDeselection();
    }
  }

  /**
   * Method to do something with the buttons
   * @param evt is the Action Event
   */
  public void actionPerformed(ActionEvent evt)
  {
  }

  /**
   * Window Listener
   *
   * @param event is the window event
   */
  public void windowClosing(WindowEvent event)
  {

  }
  public void windowActivated(WindowEvent event)
  {
  }
  public void windowClosed(WindowEvent event)
  {
  }
  public void windowDeactivated(WindowEvent event)
  {
  }
  public void windowDeiconified(WindowEvent event)
  {
  }

  public void windowIconified(WindowEvent event)
  {
  }
  public void windowOpened(WindowEvent event)
  {
  }

  public void onPreviousPage()
  {
  }
  /*
   * Method to select an item in the tree
   */
  public void selectPlan(DTreeSingleSelection ss, DTreeItem parent, String planName)
  {
    if( parent != null && planName != null)
    {
      int iResult = parent.getItemCount();
      TreeItem planResult = null;
      for (int i = 0; i < iResult; i++)
      {
        TreeItem item = (TreeItem) parent.getItem(i);
        // Exact, case-sensitive match on the label. Only the first matching child is selected and
        // expanded; if none matches, the selection is unchanged. Every child must be a TreeItem
        // with a non-null label.
        if( item.getLabel().equals(planName) ) // match
        {
          ss.selectItem(item);
          item.setExpanded(true);
          break;
        }
      }
    }
  }

  /*
   * Get selected item from tree
   */
  protected DTreeItem getTreeSelectedItem(DTreeSingleSelection ss)
  {
    DTreeItem currentItem = null;
    DTreeRangeSet ranges = ss.getSelectionRanges();
    // Returns null when nothing is selected, otherwise the first item of the first selection
    // range.
    if (ranges.getCount() > 0)
    {
      DTreeRange range = ranges.getRange(0);
      currentItem = range.getParent().getItem(range.getStartIndex());
    }
    return currentItem;
  }
  /**
   * common method to create a tight fit panel, each item can be null
   *
   * @param northItem is the northern container item
   * @param centerItem is the center container item
   * @param southItem is the southern container item
   */
  protected EwtContainer createFixedBorderPanel(EwtContainer northItem, EwtContainer centerItem, EwtContainer southItem)
  {
    EwtContainer parentPanel = new EwtContainer();
    parentPanel.setLayout( new BorderLayout() );
    // Leaves a 10-pixel margin on every side. A null item leaves its region empty.
    parentPanel.setBorderPainter(new FixedBorderPainter(10,10,10,10));

    if (northItem != null)
    {
      parentPanel.add(northItem, BorderLayout.NORTH);
    }

    if (centerItem != null)
    {
      parentPanel.add(centerItem, BorderLayout.CENTER);
    }

    if (southItem != null)
    {
      parentPanel.add(southItem, BorderLayout.SOUTH);
    }

    return parentPanel;
  }
  /**
   * common method to create a tight fit panel without a center item, this is a convenience method
   *
   * @param northItem is the northern container item
   * @param southItem is the southern container item
   */
  protected EwtContainer createFixedBorderPanel(EwtContainer northItem, EwtContainer southItem)
  {
    return createFixedBorderPanel(northItem, null, southItem);
  }

  public void componentHidden(ComponentEvent e)
  {
  }
  public void componentMoved(ComponentEvent e)
  {
  }
  public void componentResized(ComponentEvent e)
  {
  }
  public void componentShown(ComponentEvent e)
  {
    onShow();
  }
  protected void onShow()
  {
  }
}
