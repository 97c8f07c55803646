/*
 * Builds a detail component for one tree item, with a properties panel across the top and an image
 * panel for the named image filling the rest.
 */
package oracle.sysman.vis;

import java.awt.BorderLayout;

import oracle.ewt.EwtComponent;
import oracle.sysman.emSDK.client.dataComponent.dataDrivenTree.TreeItem;

public class VisDetailObject extends EwtComponent
{
  private TreeItem m_item;
  private String m_imgStr;

  public VisDetailObject(TreeItem item, String imgStr)
  {
    m_item = item;
    m_imgStr = imgStr;
    // Runs from the constructor, so both child panels exist as soon as the object is created.
    init();
  }

  public void init()
  {
    VisPropertiesPanel propertiesPanel = new VisPropertiesPanel(m_item);
    VisImagePanel imagePanel = new VisImagePanel(m_item, m_imgStr);
    // With BorderLayout, North gets the properties panel's preferred height and Center takes all
    // remaining space for the image.
    setLayout(new BorderLayout());
    add("North", propertiesPanel);
    add("Center", imagePanel);
  }
}
