package oracle.sysman.vdkt.rew;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import oracle.ewt.dTree.DTreeSimpleParent;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * A labelled node with an icon in the object trees of the reorganization
 * shuttle. A node whose object is already in the destination tree is drawn
 * grey and cannot be selected; a node removed from the destination tree is
 * marked deleted until the tree drops it.
 */
public class VdktReorgDTreeSimpleNode extends DTreeSimpleParent
{
  public VdktReorgDTreeSimpleNode(String label, Image icon)
  {
    super(label, icon);
  }

  /**
   * @return the name of the object, which is the label
   */
  public String getObjectName()
  {
    return getLabel();
  }

  public void setInDestination(boolean inDestination)
  {
    m_bInDestination = inDestination;
  }

  public boolean objectInDestination()
  {
    return m_bInDestination;
  }

  public void setDeleted(boolean deleted)
  {
    m_bDeleted = deleted;
  }

  public boolean isObjectDeleted()
  {
    return m_bDeleted;
  }

  /**
   * Draws a node in the destination grey and never selected.
   */
  public void paint(Graphics g, boolean sel, boolean hasFocus, int dragX, int dragY)
  {
    if (!m_bInDestination)
    {
      super.paint(g, sel, hasFocus, dragX, dragY);
      return;
    }
    Color color = g.getColor();
    g.setColor(Color.lightGray);
    super.paint(g, false, false, dragX, dragY);
    g.setColor(color);
  }

  /**
   * Names of the object types and their folders in the database tree (keys
   * 3000 clusters, 3004 indexes, 3013 tables, 3019 schemas, 3032 index
   * partitions, 3033 table partitions, 4212 schema object types), shared with
   * the tree's images of the "Vta" bundles.
   */
  protected static MessageBundle m_msgBundle = new MessageBundle("Vta");

  /** Whether the object of this node is in the destination tree */
  protected boolean m_bInDestination = false;
  /** Whether this node was removed from the destination tree */
  protected boolean m_bDeleted = false;
}
