// Stand-in for the explorer framework: a node of an object tree that fills itself from its payload.
package oracle.sysman.vtaGallery;

import java.awt.Image;

import oracle.ewt.hTree.HTreeItem;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * A tree node with a payload: the first time it is expanded it reads the payload's children and
 * adds a node for each (buildChildNode). Icons come by object type index from the shared table
 * the applications fill (setTypeIcon), else the default icon.
 */
public class VTATreeNodeBase extends HTreeItem
{
  private static final Image[] s_typeIcons = new Image[256];
  private static Image s_defaultIcon;
  private static Object s_container;

  protected VTAPayloadBase m_payload;
  private boolean m_populated;

  public VTATreeNodeBase()
  {
  }

  public VTATreeNodeBase(String label, int type)
  {
    super(label, getTypeIcon(type));
  }

  public static void setTypeIcon(int type, Image icon)
  {
    s_typeIcons[type] = icon;
  }

  /** The icon of the type, or the default icon. */
  public static Image getTypeIcon(int type)
  {
    Image icon = (type >= 0 && type < s_typeIcons.length) ? s_typeIcons[type] : null;
    return (icon != null) ? icon : s_defaultIcon;
  }

  public static void setDefaultIcon(Image icon)
  {
    s_defaultIcon = icon;
  }

  /** The tree or application window the nodes live in. */
  public static void setContainer(Object container)
  {
    s_container = container;
  }

  public static Object getContainer()
  {
    return s_container;
  }

  public VTAPayloadBase getPayload()
  {
    return m_payload;
  }

  public void setPayload(VTAPayloadBase payload)
  {
    m_payload = payload;
    setExpandable(payload != null);
  }

  /** Reads the children of the payload on the first expansion. */
  public void setExpanded(boolean expanded)
  {
    if (expanded && !m_populated && m_payload != null)
    {
      m_populated = true;
      try
      {
        m_payload.getChildren();
        for (int i = 0; i < m_payload.getNumChildren(); i++)
          addChild(buildChildNode(i, m_payload, m_payload.getChildLabel(i)));
      }
      catch (Exception e)
      {
        VxxtTRACE.stackTrace(e);
        m_populated = false;
      }
    }
    super.setExpanded(expanded);
  }

  /** The node of child <code>i</code> of the payload; <code>data</code> is its label. */
  protected VTATreeNodeBase buildChildNode(int i, VTAPayloadBase parent, Object data)
  {
    VTATreeNodeBase node = new VTATreeNodeBase((String) data, parent.getChildType(i));
    node.setPayload(parent.getChildPayload(i));
    return node;
  }
}
