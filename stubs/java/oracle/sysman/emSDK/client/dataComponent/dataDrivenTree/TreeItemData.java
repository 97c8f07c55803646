// Stand-in for the console SDK's tree item data: what a tree data source holds for one child.
package oracle.sysman.emSDK.client.dataComponent.dataDrivenTree;

import java.awt.Image;

/**
 * The data of one tree item: its type (null for a plain entry), identifier, label and icon.
 */
public class TreeItemData
{
  /** The node type, e.g. <code>oracle_sysman_database</code>; null for a plain entry. */
  public String type;
  /** The identifier of the object the item stands for. */
  public String id;
  private String m_label;
  private Image m_icon;

  public TreeItemData(String label, Image icon)
  {
    this(null, label, label, icon);
  }

  public TreeItemData(String type, String id, String label, Image icon)
  {
    this.type = type;
    this.id = id;
    m_label = label;
    m_icon = icon;
  }

  public String getLabel()
  {
    return m_label;
  }

  public Image getIcon()
  {
    return m_icon;
  }

  public String getID()
  {
    return id;
  }

  public String toString()
  {
    return m_label;
  }
}
