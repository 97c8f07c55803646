package oracle.sysman.vtz.vtzc;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import oracle.ewt.dTree.DTree;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.plaf.TreeUI;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeSimpleNode;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbz.vbzu.VbzuDBObjectId;
import oracle.sysman.vbz.vbzu.VbzuDiffCollection;
import oracle.sysman.vtaDbApp.VTATreeNode;
import oracle.sysman.vtz.VtzApp;
import oracle.sysman.vtz.VtzAppComponent;
import oracle.sysman.vtz.VtzApplication;

/**
 * Tree node for one compared database object or folder. It holds a compare state, a state icon
 * drawn before its label, and optional comparison results.
 */
public class VtzcItem extends TreeSimpleNode implements VtzAppComponent
{
  private int m_type = -1;
  /**
   * These maps are shared by all nodes. Until a load or set method replaces them, every slot is
   * null, so lookups succeed but give no icon.
   */
  private static Image[] m_stateIcons = new Image[9];
  private static Image[] m_folderStateIcons = new Image[9];
  /**
   * This starts at -1 so the first setState call from init always passes the unchanged-state check
   * and picks an icon.
   */
  private int m_state = -1;

  private Image m_stateIcon;
  private VbzuDiffCollection m_CompResults = null;
  private VbzuDBObjectId  m_dbObjId = null;
  private boolean m_folderFlag = false;

  private static MessageBundle m_msgBundle = new MessageBundle( "Vtz" );
  private VtzApplication m_theApp;

  public VtzcItem(VbzuDBObjectId dbObjId, int state, boolean folder, VtzApplication theApp,
      VtzcGridProxy proxy)
  {
    super(null, null, proxy, null);

    // m_theApp and m_folderFlag must be assigned before init, because setState reads both. The
    // flag picks the folder icon map, and getVtzApp dereferences the application.
    m_theApp = theApp;
    m_folderFlag = folder;
    init(dbObjId, state, folder);
  }

  public VtzcItem(VbzuDBObjectId dbObjId, int state, VtzApplication theApp,
      VtzcAttributeProxy proxy)
  {
    super(null, null, proxy, null);

    m_theApp = theApp;
    // Attribute nodes never use the folder icon map.
    init(dbObjId, state, false);
  }

  public void init(VbzuDBObjectId dbObjId, int state, boolean folder)
  {
    setLabel(dbObjId.getName());
    if (folder)
    {
      // Folders get type 168 whatever the object's own type is. Only types 168 and 167 are
      // reported as expandable.
      m_type = 168;
    }
    else
    {
      m_type = dbObjId.getType();
    }
    setIcon(VTATreeNode.getTypeIcon(m_type));
    setState(state);
    m_dbObjId = dbObjId;
  }

  /**
   * Returns the first child whose label equals the object's name exactly, or null when none
   * matches. Every child must be a VtzcItem or the cast fails.
   */
  public VtzcItem findChild(VbzuDBObjectId dbObjId)
  {
    int numItems = getItemCount();
    for (int i = 0; i < numItems; i++)
    {
      VtzcItem data = ((VtzcItem) (getItem(i)));
      if (data.getLabel().compareTo(dbObjId.getName()) == 0)
        return data;
    }
    return null;
  }

  /**
   * Any state outside 0..8, including a negative one, ends the application with message 7323. Slot
   * 0 is returned only if exitApp comes back.
   */
  public static Image getMappedStateIcon(int state, VtzApp app)
  {
    try
    {
      return m_stateIcons[state];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      //exit function
      String states = state + " ";
      Object[] args = new Object[] {states};
      app.exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_msgBundle.getMessage("7323", false, args));
      return m_stateIcons[0];
    }
  }

  public static Image getMappedFolderStateIcon(int state, VtzApp app)
  {
    try
    {
      return m_folderStateIcons[state];
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      //exit function
      String states = state + " ";
      Object[] args = new Object[] {states};
      app.exitApp(VtzApp.EXIT_USERS_DISCRETION, true, m_msgBundle.getMessage("7323", false, args));
      return m_folderStateIcons[0];
    }
  }

  public static void setStateIconMap(Image[] icons)
  {
    m_stateIcons = icons;
  }

  public static void setFolderStateIconMap(Image[] icons)
  {
    m_folderStateIcons = icons;
  }

  /**
   * Builds the nine state icons and registers them under tracker ID 1, so the caller can wait for
   * them before sizes are measured. It then installs them as the shared map. Slots 2 and 4 use the
   * same image.
   */
  public static Image[] loadStateIconMap(ImageLoader loader, MediaTracker mt)
  {
    ImageBundle bundle = new ImageBundle(loader, "Vtzc");
    Image[] images = new Image[9];

    //Order of images matters! Maps icons to states.
    images[0] = bundle.getImage("1009");
    images[1] = bundle.getImage("1017");
    images[2] = bundle.getImage("1013");
    images[3] = bundle.getImage("1012");
    images[4] = bundle.getImage("1013");
    images[5] = bundle.getImage("1011");
    images[6] = bundle.getImage("1010");
    images[7] = bundle.getImage("1019");
    images[8] = bundle.getImage("1018");

    if (mt != null)
    {
      mt.addImage(images[0], 1);
      mt.addImage(images[1], 1);
      mt.addImage(images[2], 1);
      mt.addImage(images[3], 1);
      mt.addImage(images[4], 1);
      mt.addImage(images[5], 1);
      mt.addImage(images[6], 1);
      mt.addImage(images[7], 1);
      mt.addImage(images[8], 1);
    }
    setStateIconMap(images);

    return images;
  }

  /**
   * This has the same layout as loadStateIconMap. Slots 1 to 4 share images with it, while slots 0
   * and 5 to 8 have folder variants.
   */
  public static Image[] loadFolderStateIconMap(ImageLoader loader, MediaTracker mt)
  {
    ImageBundle bundle = new ImageBundle(loader, "Vtzc");
    Image[] images = new Image[9];

    //Order of images matters! Maps icons to states.
    images[0] = bundle.getImage("1025");
    images[1] = bundle.getImage("1017");
    images[2] = bundle.getImage("1013");
    images[3] = bundle.getImage("1012");
    images[4] = bundle.getImage("1013");
    images[5] = bundle.getImage("1027");
    images[6] = bundle.getImage("1026");
    images[7] = bundle.getImage("1029");
    images[8] = bundle.getImage("1028");

    if (mt != null)
    {
      mt.addImage(images[0], 1);
      mt.addImage(images[1], 1);
      mt.addImage(images[2], 1);
      mt.addImage(images[3], 1);
      mt.addImage(images[4], 1);
      mt.addImage(images[5], 1);
      mt.addImage(images[6], 1);
      mt.addImage(images[7], 1);
      mt.addImage(images[8], 1);
    }
    setFolderStateIconMap(images);

    return images;
  }

  // Sets the state of the node together with its matching state icon, then
  // updates the ancestors if the node is in a tree.
  public void setState(int state)
  {
    // Returning on an unchanged state is what stops the upward propagation. Each ancestor is
    // touched only while its state actually changes.
    if (m_state ==  state)
      return;
    m_state = state;
    if (m_folderFlag)
      setStateIcon(getMappedFolderStateIcon(m_state, getVtzApp()));
    else
      setStateIcon(getMappedStateIcon(m_state, getVtzApp()));
    // Outside a tree there are no ancestors to update, so parents are left alone until the node is
    // in a tree.
    if (getTree() != null)
      updateParentState();
  }

  public int getState()
  {
    return m_state;
  }

  // This function is used to recursively update the state of a node and
  // all of its ancestors.
  public void updateParentState()
  {
    // The visible root has no VtzcItem parent to update, which ends the recursion.
    if (isVisibleRoot())
      return;
    VtzcItem node = getNonRootParent();
    int parentState = node.getState();
    int childState = getState();
    // Rules: 0 gives the parent 5 if it was 5 or 8, else 0. 1 or 2 give 0, and 3 gives 5. 7 gives
    // 8 if the parent was 5, else 7. 8 gives 8, 6 scans the siblings, and any other state gives 5.
    if (childState == 0)
    {
      if (parentState == 5 || parentState == 8)
        node.setState(5);
      else
        node.setState(0);
    }
    else if (childState == 1 || childState == 2)
    {
      node.setState(0);
    }
    else if (childState == 3)
    {
      node.setState(5);
    }
    else if (childState == 7)
    {
      if (parentState == 5)
      {
        node.setState(8);
      }
      else
      {
        node.setState(7);
      }
    }
    else if (childState == 8)
    {
      node.setState(8);
    }
    else if (childState == 6)
    {
      // The parent takes state 5 if any child is in state 5, 3 or 4;
      // otherwise 0 if any child is in state 0, else 6.
      boolean hasPristine = false;
      int numchild = node.getItemCount();
      // The scan includes this node, whose own state 6 matches neither test.
      for (int i = 0; i < node.getItemCount(); i ++)
      {
        VtzcItem data = ((VtzcItem) (node.getItem(i)));
        childState = data.getState();
        if (childState == 5 || childState == 3
          || childState == 4)
        {
          node.setState(5);
          return;
        }
        if (childState == 0)
          hasPristine = true;
      }
      if (hasPristine)
        node.setState(0);
      else
        node.setState(6);
    }
    else
    {
      node.setState(5);
    }
  }

  public void setCompResults(VbzuDiffCollection results)
  {
    m_CompResults = results;
  }

  public VbzuDiffCollection getCompResults()
  {
    return m_CompResults;
  }

  public VbzuDBObjectId getDbObjId()
  {
    return m_dbObjId;
  }

  /**
   * Indicates whether this node can be expanded. If true, expansion handles are
   * displayed.
   */
  public boolean isExpandable()
  {
    return ((m_type ==  168) | (m_type ==  167));
  }

  /**
   * Indicates whether children can be added under this object.
   */
  public boolean canExpand()
  {
    return ((m_type ==  168) | (m_type ==  167));
  }

  /**
   * Indicates whether this node has any children already added.
   */
  public boolean hasChildren()
  {
    return (getItemCount() != 0);
  }

  /** Easy access to the node's name */
  public String getName()
  {
    return getLabel();
  }
  // Get the depth of the node in relation to the root
  public int getDepth()
  {
    // The visible root has depth 0 and each step up adds 1. Outside a tree isVisibleRoot is always
    // false, so every ancestor up to a null parent is counted.
    int depth = 0;
    VtzcItem temp = this;
    while ((temp != null) && (!temp.isVisibleRoot()))
    {
      depth += 1;
      temp = temp.getNonRootParent();
    }
    return depth;
  }

  // A node is the visible root if it is the first child of the tree's internal root.
  public boolean isVisibleRoot()
  {
    VtzcTree tree = (VtzcTree)(getTree());
    if (tree ==  null)
      return false;
    return (this == tree.getFirstRootChild());
  }

  // returns the parent node
  // may return null if you are the root
  public VtzcItem getNonRootParent()
  {
    if (isVisibleRoot())
      return null;
    else
      return (VtzcItem)(super.getParent());
  }

  /**
   * The children must already be sorted by the comparator. Scanning back from the end, the new
   * item goes right after the last child that compares lower, so it lands before children that
   * compare equal. For example, inserting "c" into [a, c, c] gives index 1. A null comparator
   * appends at the end.
   */
  public void addItem(VtzcItem data, VtzcLexicalComparator comparator)
  {
    // this is an insertion sort
    int numItems = getItemCount();
    int index = numItems;
    if (comparator !=  null)
    {
      while (index > 0)
      {
        if (comparator.compare(data, getItem(index - 1)) > 0)
          break;
        --index;
      }
    }
    addItem(data, index);
  }

  // A node is visible if the tree shows it.
  public boolean isVisible()
  {
    DTree myTree = getTree();
    return DTree.isItemVisible(this);
  }

  public int getTypeIndex()
  {
    return m_type;
  }

  public Image getStateIcon()
  {
    return m_stateIcon;
  }

  public void setStateIcon(Image stateIcon)
  {
    // Only a different icon reference invalidates the row, and only when the node is in a tree.
    // The repaint covers just this item's slot in its parent.
    if (stateIcon != m_stateIcon)
    {
      m_stateIcon = stateIcon;
      DTree tree = getTree();
      if (tree != null)
      {
        tree.itemsInvalidated(getParent(), getIndex(), 1);
      }
    }
  }

  // Override this method to include where we draw the state icon as well.
  public Dimension getSize()
  {
    // A node with no parent, or whose parent is hidden, reports zero size.
    if ((getParent() != null) && (DTree.isItemVisible(getParent())))
    {
      DTree tree = getTree();
      Painter painter = ((TreeUI)(tree.getUI())).getItemPainter(tree, this);

      Dimension mySize = new Dimension(0, 0);
      // if we are visible, get acutal size
      if (isVisible())
      {
        mySize = painter.getPreferredSize(getPaintContext());
      }

      // if we have an image, update width and height to contain the image
      Image image = getStateIcon();
      // The icon widens the row and can raise its height. For example, an 80x16 label with a 16x20
      // icon gives 96x20.
      if (image != null)
      {
        mySize.width += image.getWidth(tree);
        mySize.height = Math.max(image.getHeight(tree), mySize.height);
      }
      return mySize;
    }
    else // otherwise there's no point in wasting time
    {
      return new Dimension(0, 0);
    }
  }

  // Override this method to draw the state icon in front of the item.
  public void paint(Graphics g, boolean sel, boolean exp, int w, int h)
  {
    DTree tree = getTree();
    Painter painter = ((TreeUI)(tree.getUI())).getItemPainter(tree, this);
    PaintContext pc = getPaintContext(sel, exp);

    // deal with drawing the image
    Image m_stateIcon = getStateIcon();
    int iconWidth = 0;
    if (m_stateIcon != null)
    {
      iconWidth = m_stateIcon.getWidth(tree);
      // Centers the icon vertically. For example, row height 20 and icon height 16 give y = 2.
      int y = (h - m_stateIcon.getHeight(tree)) / 2;
      g.drawImage(m_stateIcon, 0, y, tree);
    }

    // paint the item next to the icon
    painter.paint(pc, g, iconWidth, 0, w - iconWidth, h);
  }

    public VtzApplication getApp()
    {
      return m_theApp;
    }

    public VtzApp getVtzApp()
    {
      // m_theApp must be set before this is called, since setState calls it during construction.
      return m_theApp.getVtzApp();
    }

}
