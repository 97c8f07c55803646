package oracle.sysman.vdkt.rew;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vdkb.rew.VdkbReorgObject;
import oracle.sysman.vdkb.rew.VdkbReorgObjectPackage.ReorgOptionType;
import oracle.sysman.vt.dbapp.DbappCmdHandler;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxValidationException;

/**
 * The shuttle of the object selection page: the tree of the available
 * objects on the left, the tree of the selected objects on the right and the
 * Add, Remove and Stop buttons between them. Objects moved to the right are
 * added to the reorganization script by the right tree, objects moved back
 * are removed from it. Moves run on a thread of the tree they start from; the
 * shuttle listeners hear when a move starts and ends.
 */
public class VdktReorgDTreeShuttlePanel extends EwtContainer
  implements VdktReorgShuttlePaneListener, ActionListener
{
  /**
   * @param itemIcons icons of the object types; the trees load their own
   * @param obj the reorganization object
   * @param wizObj the wizard
   */
  public VdktReorgDTreeShuttlePanel(Image[] itemIcons, VdkbReorgObject obj,
                                    VdktReorgWizardObject wizObj)
  {
    m_obj = obj;
    m_wizObj = wizObj;

    m_left = new VdktReorgLeftShuttle(obj, wizObj);
    m_right = new VdktReorgRightShuttle(obj, wizObj);
    m_left.addShuttlePaneListener(this);
    m_right.addShuttlePaneListener(this);
    m_left.setParentShuttlePanel(this);
    m_right.setParentShuttlePanel(this);

    m_addButton = new PushButton(s_msgBundle.getMessage("3035", false));
    m_removeButton = new PushButton(s_msgBundle.getMessage("3036", false));
    m_stopButton = new PushButton(s_msgBundle.getMessage("3037", false));
    m_addButton.addActionListener(this);
    m_removeButton.addActionListener(this);
    m_stopButton.addActionListener(this);

    setLayout(new GridBagLayout());
    Insets insets = new Insets(5, 5, 5, 5);
    add(new LWLabel(s_msgBundle.getMessage("3033", false)),
        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(new LWLabel(s_msgBundle.getMessage("3034", false)),
        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                               GridBagConstraints.NONE, insets, 0, 0));
    add(m_left.getPanel(),
        new GridBagConstraints(0, 1, 1, 3, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH, insets, 0, 0));
    add(m_addButton,
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.SOUTH,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(m_removeButton,
        new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(m_stopButton,
        new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                               GridBagConstraints.HORIZONTAL, insets, 0, 0));
    add(m_right.getPanel(),
        new GridBagConstraints(2, 1, 1, 3, 1.0, 1.0, GridBagConstraints.CENTER,
                               GridBagConstraints.BOTH, insets, 0, 0));
    updateButtons();
  }

  /**
   * Only one listener is kept; a later call replaces it.
   */
  public void addShuttleListener(VdktReorgShuttleListener listener)
  {
    m_listener = listener;
  }

  /**
   * Rebuilds both trees empty of selections, after the reorganization option
   * changed.
   */
  public void resetShuttle()
  {
    m_right.deleteExistingTree();
    m_left.reloadTree(m_obj);
    updateButtons();
  }

  /**
   * @return the objects in the selected tree
   */
  public Transferable[] getDestinationItems()
  {
    return m_right.getAllCurrentItems();
  }

  /**
   * Stops a move that is running.
   */
  public void cancelCurrentAction()
  {
    if (m_left.isBusy() || m_moving == m_left)
      m_left.setCancelled(true);
    if (m_right.isBusy() || m_moving == m_right)
      m_right.setCancelled(true);
  }

  protected boolean hasPrivError()
  {
    return m_left.hasPrivError();
  }

  protected String getPrivErrorMessage()
  {
    return m_left.getPrivErrorMessage();
  }

  /**
   * Whether objects of the SYS schema moved next must pass the check that
   * they can be reorganized. A move of a single object turns it on; moving a
   * SYS folder the user has agreed to turns it off for the objects inside.
   */
  public void validateSysObject(boolean validate)
  {
    m_validateSysObject = validate;
  }

  public void actionPerformed(ActionEvent e)
  {
    if (e.getSource() == m_stopButton)
    {
      cancelCurrentAction();
      return;
    }

    VdktReorgShuttlePane from = (e.getSource() == m_addButton) ? (VdktReorgShuttlePane) m_left
                                                               : (VdktReorgShuttlePane) m_right;
    if (m_moving != null || !from.isSelectedItems())
      return;

    m_moving = from;
    m_rejected = new Vector();
    updateButtons();
    if (m_listener != null)
      m_listener.movingNodeProcessStart();
    from.moveSelectedNodes();
  }

  public void shuttlePaneSelectionChanged(ActionEvent ev)
  {
    updateButtons();
  }

  /**
   * Moves one node: from the available tree it goes into the selected tree
   * (and the script), from the selected tree it goes back.
   */
  public void shuttlePaneMoveNode(ActionEvent ev, DTreeSimpleParent node, int nType,
                                  String strSchema, String strObject, int nSubType)
  {
    if (ev.getSource() == m_left)
    {
      if (m_validateSysObject && "SYS".equals(strSchema) && !canReorganize(strSchema, strObject, nType))
      {
        m_rejected.addElement(strSchema + "." + strObject);
        return;
      }
      m_left.removeNode(node, nType, strSchema, strObject, nSubType);
      m_right.addNode(node, nType, strSchema, strObject, nSubType);
    }
    else
    {
      m_right.removeNode(node, nType, strSchema, strObject, nSubType);
      m_left.addNode(node, nType, strSchema, strObject, nSubType);
    }
  }

  public void shuttlePaneMoveSelectedNodesComplete(ActionEvent ev)
  {
    m_moving = null;
    updateButtons();

    if (m_rejected != null && m_rejected.size() > 0)
    {
      StringBuffer msg = new StringBuffer(s_msgBundle.getMessage("3038", false));
      for (int i = 0; i < m_rejected.size(); i++)
        msg.append("\n").append(m_rejected.elementAt(i));
      new AppAlert(VtxWindowsUtil.getFrame(this), msg.toString(), 1, 1).runAlert();
    }
    m_rejected = null;

    if (m_listener != null)
      m_listener.movingNodeProcessDone();
  }

  /**
   * @return whether the object may be reorganized
   */
  private boolean canReorganize(String schema, String object, int type)
  {
    boolean migrate = false;
    try
    {
      migrate = (m_obj.getReorgOption() == ReorgOptionType.REORG_OPTION_MIGRATED);
    }
    catch (VboInsufficientInitException e)
    {
      // option not set yet: the object is checked for a schema reorganization
    }

    try
    {
      return DbappCmdHandler.validateReorganizeObject(VtxWindowsUtil.getFrame(this),
               m_wizObj.getSession(),
               new VdktReorgWizardSelectedItem(schema + "." + object, type), migrate) != null;
    }
    catch (VxxValidationException e)
    {
      return false;
    }
  }

  private void updateButtons()
  {
    boolean idle = (m_moving == null);
    m_addButton.setEnabled(idle && m_left.isSelectedItems());
    m_removeButton.setEnabled(idle && m_right.isSelectedItems());
    m_stopButton.setEnabled(!idle);
  }

  private static MessageBundle s_msgBundle = new MessageBundle("VdktRew");

  private VdkbReorgObject          m_obj;
  private VdktReorgWizardObject    m_wizObj;
  private VdktReorgLeftShuttle     m_left;
  private VdktReorgRightShuttle    m_right;
  private PushButton               m_addButton;
  private PushButton               m_removeButton;
  private PushButton               m_stopButton;
  private VdktReorgShuttleListener m_listener = null;
  /** The tree a move runs from, null when no move runs */
  private VdktReorgShuttlePane     m_moving = null;
  /** Objects the running move could not add */
  private Vector                   m_rejected = null;
  private boolean                  m_validateSysObject = true;
}
